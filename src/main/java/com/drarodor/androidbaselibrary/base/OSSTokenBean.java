/*
 * Holder for temporary storage-upload credentials: access key pair, security token and expiry,
 * plus a message, success flag and code. Setters return this for chaining. String getters return
 * "" instead of null, so callers need no null checks on those fields.
 */
package com.drarodor.androidbaselibrary.base;

public class OSSTokenBean {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;
    private String Msg;
    private boolean Success;
    private String code;

    public OSSTokenBean setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
        return this;
    }

    public OSSTokenBean setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
        return this;
    }

    public OSSTokenBean setExpiration(String expiration) {
        Expiration = expiration;
        return this;
    }

    public OSSTokenBean setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
        return this;
    }

    public OSSTokenBean setMsg(String msg) {
        Msg = msg;
        return this;
    }

    public OSSTokenBean setSuccess(boolean success) {
        Success = success;
        return this;
    }

    public OSSTokenBean setCode(String code) {
        this.code = code;
        return this;
    }

    public String getAccessKeyId() {
        // An unset field comes back as "", so an empty key looks the same as a missing one.
        return AccessKeyId == null ? "" : AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret == null ? "" : AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration == null ? "" : Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken == null ? "" : SecurityToken;
    }

    public String getMsg() {
        return Msg == null ? "" : Msg;
    }

    public boolean isSuccess() {
        return Success;
    }

    public String getCode() {
        return code == null ? "" : code;
    }
}
