package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.WXbindBean;

/**
 * Result of binding WeChat, or the error message.
 */
public interface WeChatBindCallback {
    void onWeChatBound(WXbindBean bean);

    void onError(String message);
}
