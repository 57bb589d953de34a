/*
 * Changes one push-notification setting and reports back through a PushSettingCallback, the same
 * callback type PushSettingPresenter uses for loading. The id and value are fixed at construction,
 * and the dialog given to getHttpData goes to the AppCallBack. Network failures show a short
 * centered toast after the base handling. setView must be called before the response, since
 * success calls the view with no null check.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.PushSettingCallback;
import com.lorronia.fangfaner.entity.PushSettingUpdateBean;
import com.zhouyou.http.exception.ApiException;

/**
 * Sends settingId and settingValue through updatePushSetting. A non-null parsed result goes to
 * onPushSettingUpdated.
 */
public class PushSettingUpdatePresenter extends BasePresenter {
    int settingId;
    int settingValue;
    PushSettingCallback view;

    public PushSettingUpdatePresenter(int settingId, int settingValue) {
        this.settingId = settingId;
        this.settingValue = settingValue;
    }

    public void setView(PushSettingCallback view) {
        this.view = view;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance()
                .updatePushSetting(settingId, settingValue)
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onNetworkError(ApiException e) {
                        super.onNetworkError(e);
                        // Gravity is set on the default toast maker before showing, so this
                        // message appears centered.
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        PushSettingUpdateBean pushSettingUpdate = GsonUtils.toBean(json, PushSettingUpdateBean.class);
                        // A body that does not parse is dropped with no toast and no view call.
                        if (pushSettingUpdate != null) {
                            view.onPushSettingUpdated(pushSettingUpdate);
                        }
                    }
                });
    }
}
