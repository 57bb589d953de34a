// Stand-in for the one-click login SDK's OneKeyLoginListener: the result of a one-click login.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    /**
     * @param code   1000 when the login page gave a token, 1011 when the user left the page,
     *               other codes when one-click login failed
     * @param result JSON text with the token fields, or the reason of the failure
     */
    void getPhoneCode(int code, String result);
}
