package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.ApiSendMsgBean;

/**
 * Result of asking for a verification code.
 */
public interface SendMsgCallback {
    void onSendMsg(ApiSendMsgBean bean);
}
