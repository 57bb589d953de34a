package com.lorronia.fangfaner.entity;

/**
 * WeChat's answer to exchanging a login code: the user's openid and an access token for the
 * user-info request.
 */
public class WXUnionIDBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
