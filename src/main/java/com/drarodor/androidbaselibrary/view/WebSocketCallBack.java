package com.drarodor.androidbaselibrary.view;

/**
 * IM连接状态回调
 */
public interface WebSocketCallBack {
    /*连接成功*/
    void openOk();

    /*正在登录*/
    void logining();

    /*登录成功*/
    void loginOk();

    /*重新连接*/
    void onReconnect();

    /*错误提示*/
    void onErrorTips(String tips);
}
