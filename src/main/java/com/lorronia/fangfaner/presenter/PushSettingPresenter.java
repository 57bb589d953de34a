/*
 * Loads push-notification settings and drives a page StateManager. On success it shows content and
 * hands the parsed settings to a PushSettingCallback; when the body or its data is missing, it
 * shows the error state. The StateManager comes from getStateManage on the constructor's object
 * and is passed to StateAppCallBack. setView must run before the response, as success calls the
 * view directly.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.PushSettingCallback;
import com.lorronia.fangfaner.entity.PushSettingBean;

public class PushSettingPresenter extends BasePresenter {
    PushSettingCallback view;
    StateManager stateManager;

    public PushSettingPresenter(Object object) {
        stateManager = getStateManage(object);
    }

    public void setView(PushSettingCallback view) {
        this.view = view;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance()
                .getMsgConfig("V1")
                .execute(new StateAppCallBack<String>(stateManager) {
                    @Override
                    public void onSuccessOk(String json) {
                        PushSettingBean pushSetting = GsonUtils.toBean(json, PushSettingBean.class);
                        // Both a null bean and a null data part count as failure, so a parsed body
                        // with no data still shows the error state.
                        if (pushSetting != null && pushSetting.getData() != null) {
                            // Content is shown before onPushSetting, so the view fills a layout
                            // that is already visible.
                            stateManager.showContent();
                            view.onPushSetting(pushSetting);
                        } else {
                            stateManager.showError();
                        }
                    }
                });
    }
}
