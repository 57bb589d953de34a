// Stand-in for the one-click login SDK's OneKeyLoginManager. One-click login needs the carrier's
// network check: here the system property shanyan.phone names the phone's own number (as the
// carrier would find it). With it, a login start answers, later on the main thread, with code 1000
// and the token fields; without it, with a failure code, so the app falls back to its SMS login.
// No login page is shown.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OneKeyLoginManager {

    /** Result code of a login that cannot be done: one-click login is unavailable. */
    public static final int CODE_UNAVAILABLE = 1023;

    /** Result code of a login that gave a token. */
    public static final int CODE_TOKEN = 1000;

    /** The system property that names the phone's number, e.g. 13912345678. */
    public static final String PHONE_PROPERTY = "shanyan.phone";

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

    /**
     * The token that the app hands to its server stands in for the carrier's: the phone's number in
     * Base64, which the stand-in server reads back.
     */
    public void LoginStart(boolean autoFinish) {
        final OneKeyLoginListener current = listener;
        if (current == null) {
            return;
        }
        String phone = System.getProperty(PHONE_PROPERTY, "").trim();
        if (!phone.matches("1\\d{10}")) {
            handler.post(() -> current.getPhoneCode(CODE_UNAVAILABLE,
                    "{\"innerCode\":" + CODE_UNAVAILABLE + ",\"innerDesc\":\"one-click login unavailable\"}"));
            return;
        }
        final String result;
        try {
            result = new JSONObject()
                    .put("appId", appId)
                    .put("accessToken", Base64.encodeToString(phone.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))
                    .put("telecom", "CMCC")
                    .put("timestamp", String.valueOf(System.currentTimeMillis()))
                    .put("randoms", UUID.randomUUID().toString())
                    .put("version", "stand-in")
                    .put("device", Build.MODEL)
                    .put("sign", "")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> current.getPhoneCode(CODE_TOKEN, result));
    }

    /** Closes the login page: there is none open here. */
    public void finishAuthActivity() {
    }
}
