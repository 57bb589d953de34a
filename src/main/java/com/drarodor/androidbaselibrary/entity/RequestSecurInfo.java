/*
 * Holds a response with a message, an integer status and a list of DataBean entries. Each entry
 * gives accessid, acl, dir, expire, host, key, policy, scenetype and signature. getData never
 * returns null: a missing list comes back as a new empty ArrayList. Only setData and
 * DataBean.setScenetype return their object; the other setters are void and cannot be chained.
 */
package com.drarodor.androidbaselibrary.entity;

import java.util.ArrayList;
import java.util.List;

public class RequestSecurInfo {

    private String message;
    private int status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        // The empty list is a fresh object on each call and is not stored, so items added to it
        // are lost. Call setData to attach a list.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMessage() {
        // message has no null default, unlike getData, so callers must handle null.
        return message;
    }

    public int getStatus() {
        return status;
    }

    public RequestSecurInfo setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private String accessid;
        private String acl;
        private String dir;
        private long expire;
        private String host;
        private String key;
        private String policy;
        /**
         * scenetype is 0 when never set. setScenetype returns the DataBean, so it can follow
         * construction, as in new DataBean().setScenetype(1).
         */
        private int scenetype;
        private String signature;

        public String getAccessid() {
            return accessid;
        }

        public String getAcl() {
            return acl;
        }

        public String getDir() {
            return dir;
        }

        public long getExpire() {
            return expire;
        }

        public String getHost() {
            return host;
        }

        public String getKey() {
            return key;
        }

        public String getPolicy() {
            return policy;
        }

        public int getScenetype() {
            return scenetype;
        }

        public String getSignature() {
            return signature;
        }

        public void setAccessid(String accessid) {
            this.accessid = accessid;
        }

        public void setAcl(String acl) {
            this.acl = acl;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public DataBean setScenetype(int scenetype) {
            this.scenetype = scenetype;
            return this;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
