package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.entity.LoginBean;

/**
 * Results of asking for a verification code and of logging in with it.
 */
public interface SendMsgLoginCallback {
    void onSendMsgResult(ApiSendMsgBean bean);

    void onLoginResult(LoginBean bean);
}
