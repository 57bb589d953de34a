/*
 * Writes a logged-out flag and an empty cookie id through SPUtils, then sends a broadcast from the
 * application context. The preferences are written before the broadcast is sent.
 */
package com.drarodor.androidbaselibrary.untils;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.base.BaseApplication;

public class Utils {

    /**
     * 登录失效：清除登录状态，并发登录状态广播（收到后断开IM、清空联系人）
     */
    public static void LoginOut() {
        SPUtils.getInstance().put("isLogin", false);
        SPUtils.getInstance().put("CookieId", "");
        BaseApplication.getInstance().sendBroadcast(new Intent("com.zfw.jijia.loginok"));
    }
}
