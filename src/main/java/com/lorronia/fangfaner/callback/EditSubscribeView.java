/*
 * Receives the result returned after editing a user subscription.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.EditUserSubscribeReturnBean;

public interface EditSubscribeView {
    void showSubscribeResult(EditUserSubscribeReturnBean returnBean);
}
