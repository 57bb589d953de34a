/*
 * Receives the user-name response, as a UserNameCallBack, for display.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.UserNameCallBack;

public interface UserNameView {
    void showUserName(UserNameCallBack userNameCallBack);
}
