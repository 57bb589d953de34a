package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.BindingCodeCallBackBean;
import com.lorronia.fangfaner.entity.ExtensionCodeBean;

/**
 * Whether an extension code is bound, and the result of binding one.
 */
public interface ExtensionCodeCallback {
    void onExtensionCode(ExtensionCodeBean bean);

    void onBindingCode(BindingCodeCallBackBean bean);
}
