// Stand-in for the one-click login SDK's OneKeyLoginManager. One-click login needs the carrier's
// network check, which is not available here: a login start answers, later on the main thread,
// with a failure code, so the app falls back to its SMS login. No login page is shown.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    /** Result code of a login that cannot be done: one-click login is unavailable. */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;
    private String appKey;
    private OneKeyLoginListener listener;
    private ShanYanUIConfig authThemeConfig;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the application's context and its one-click login account. */
    public void set(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    public void init() {
    }

    /** Getting the phone number ahead of the login page: not possible here, nothing is kept. */
    public void PreInitiaStart() {
    }

    /** The listener that gets the result of the next login start; timeout in seconds. */
    public void setOneKeyLoginListener(int timeoutSeconds, OneKeyLoginListener listener) {
        this.listener = listener;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.authThemeConfig = config;
    }

    public void LoginStart(boolean autoFinish) {
        final OneKeyLoginListener current = listener;
        if (current != null) {
            handler.post(() -> current.getPhoneCode(CODE_UNAVAILABLE,
                    "{\"innerCode\":" + CODE_UNAVAILABLE + ",\"innerDesc\":\"one-click login unavailable\"}"));
        }
    }

    /** Closes the login page: there is none open here. */
    public void finishAuthActivity() {
    }
}
