package com.lorronia.fangfaner.entity;

/**
 * WeChat user info: nickname, unionid and avatar URL. A new instance holds nulls.
 */
public class WXUserInfoBean {

    private String nickname;
    private String unionid;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
