/*
 * Runs a phone-number one-key login and falls back to the regular LoginActivity. startLogin
 * debounces clicks, checks a stored preference flag and the READ_PHONE_STATE permission, and then
 * calls startOneKeyLogin. That method shows the loading dialog, installs the result listener and
 * starts the login SDK. handleOneKeyResult turns a successful result into a FlashLoginRequest sent
 * through FlashLoginPresenter with this object as the callback, so the server's answer arrives in
 * onLogin. onLogin saves the account data or shows a failure message.
 */
package com.lorronia.fangfaner.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.view.JiJiaLoadingDialog;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.lorronia.fangfaner.activity.list.ShareAgentListActivity;
import com.lorronia.fangfaner.activity.message.IMChatActivity;
import com.lorronia.fangfaner.activity.personal.LoginActivity;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.LoginCallback;
import com.lorronia.fangfaner.entity.FlashLoginRequest;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.presenter.FlashLoginPresenter;

import org.json.JSONObject;

public class FastLoginPresenter implements LoginCallback {

    /**
     * Shown when the one-key flow starts, and dismissed in the SDK callback and in the fallback
     * paths.
     */
    public QMUITipDialog loadingDialog;
    /**
     * Time of the last accepted startLogin call in milliseconds; the initial 0 lets the first call
     * through.
     */
    private long lastClickTime = 0L;
    private boolean loginPending;
    Context context;

    public FastLoginPresenter(Context context) {
        this.context = context;
        loadingDialog = new JiJiaLoadingDialog.CustomBuilder(context).create();
    }

    /**
     * The listener is installed and the UI config is set before LoginStart, so the result callback
     * is in place when the SDK reports back.
     */
    private void startOneKeyLogin() {
        loadingDialog.show();
        OneKeyLoginManager.getInstance().setOneKeyLoginListener(10, new OneKeyLoginListener() {
            @Override
            public void getPhoneCode(int code, String result) {
                // Closing the dialog before handling the result means each result branch starts
                // with the dialog already dismissed.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                handleOneKeyResult(code, result);
            }
        });
        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginUiConfig.buildLoginUiConfig(context));
        OneKeyLoginManager.getInstance().LoginStart(true);
    }


    @SuppressLint("WrongConstant")
    public void startLogin() {
        // Debounce example: after a call accepted at t=10000 ms, a call at 11500 ms returns here
        // and one at 12100 ms proceeds. Ignored calls do not move lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 2000L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // If the preference flag is off, or absent (default false), the one-key flow is skipped
        // and LoginActivity opens directly.
        if (SPUtils.getInstance().getBoolean(" IsOpenFastLogin", false)) {
            // Without the phone-state permission, the flow waits for the system prompt: granting
            // starts the one-key login, and denying falls back to LoginActivity.
            if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                // When the permission library asks for a rationale, the request is repeated at
                // once without showing an explanation.
                PermissionUtils
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                startOneKeyLogin();
                            }

                            @Override
                            public void onDenied() {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                loginPending = false;
                                ActivityUtils.startActivity(new Intent(context, LoginActivity.class));
                            }
                        })
                        .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                        .request();
            } else {
                startOneKeyLogin();
            }
        } else {
            ActivityUtils.startActivity(new Intent(context, LoginActivity.class));
        }
    }


    /**
     * Only code 1000 goes on to the server. Code 1011 closes ShareAgentListActivity and
     * IMChatActivity if they are in the back stack and opens no screen. Any other code opens
     * LoginActivity.
     */
    private void handleOneKeyResult(int code, String result) {
        if (code == 1000) {
            try {
                // optString turns missing keys into empty strings, so a partial result is still
                // sent. A result that is not valid JSON is only printed and leads to no screen.
                JSONObject json = new JSONObject(result);
                String appId = json.optString("appId");
                String accessToken = json.optString("accessToken");
                String telecom = json.optString("telecom");
                String timestamp = json.optString("timestamp");
                String randoms = json.optString("randoms");
                String version = json.optString("version");
                String device = json.optString("device");
                String sign = json.optString("sign");

                requestFlashLogin(appId, accessToken, telecom, timestamp, randoms, sign, version, device);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 1011) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (ActivityUtils.isActivityExistsInStack(ShareAgentListActivity.class)) {
                ActivityUtils.finishActivity(ShareAgentListActivity.class);
            }
            if (ActivityUtils.isActivityExistsInStack(IMChatActivity.class)) {
                ActivityUtils.finishActivity(IMChatActivity.class);
            }
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ActivityUtils.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Each value goes through a named setter, so the chain order does not matter as long as
     * callers follow the parameter order. Passing this as the login view routes the server
     * response to onLogin.
     */
    private void requestFlashLogin(String appId, String accessToken, String telecom, String timestamp, String randoms, String sign, String version, String device) {
        FlashLoginPresenter flashLoginPresenter = new FlashLoginPresenter();
        FlashLoginRequest request = new FlashLoginRequest();
        request.setAppId(appId)
                .setAccessToken(accessToken)
                .setTelecom(telecom)
                .setRandoms(randoms)
                .setSign(sign)
                .setVersion(version)
                .setDevice(device)
                .setTimestamp(timestamp);
        flashLoginPresenter.setRequest(request);
        flashLoginPresenter.setContext(context);
        flashLoginPresenter.setLoginView(this);
        flashLoginPresenter.getHttpData();
    }

    @Override
    public void onLogin(LoginBean loginBean) {
        // On success, the returned user data is stored through AppCommonUtils and a login record
        // built from the mobile number is uploaded, with the constants 5 and 8 passed on as they
        // are. Otherwise the user is told to try another login method.
        if (loginBean.isSuccess()) {
            AppCommonUtils.saveLoginInfo(loginBean.getData().getCookieId(), loginBean.getData().getUserName(),
                    loginBean.getData().getMobile(), loginBean.getData().getUserImg(),
                    loginBean.getData().isWeiXinIsBinding(), loginBean.getData().getWeiXinUnionID(), loginBean.getData().getSex(),loginBean.getData().getBirthday());
            HttpApi.getInstance().uploadData(DataRequests.buildLoginJson(loginBean.getData().getMobile(), 5), 8);
        } else {
            AppCommonUtils.showToastOrDialog(context, "未登录成功，请尝试其他登录方式");
        }
    }
}
