/*
 * Wraps an integer code, a message of unspecified type, a success flag and a list of DataBean
 * entries, each an integer premise id with a name.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class SearchJiangyuListBean {

    private int code;
    /**
     * Typed as Object, so callers must check its runtime type before using it as text.
     */
    private Object message;
    private boolean success;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Unlike SearchCommunityBean, this returns null when no list was set, so callers must check
     * before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private int premiseId;
        private String premiseName;

        public int getPremiseId() {
            return premiseId;
        }

        public String getPremiseName() {
            return premiseName;
        }

        public void setPremiseId(int premiseId) {
            this.premiseId = premiseId;
        }

        public void setPremiseName(String premiseName) {
            this.premiseName = premiseName;
        }
    }
}
