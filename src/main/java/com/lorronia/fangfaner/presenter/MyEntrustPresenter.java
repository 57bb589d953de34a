/*
 * Loads the entrustment list for the current status through getEntrustList and shows it through
 * the StateManager and the MyEntrustCallback. The response is checked in a fixed order: data items
 * first, then code 2000 with no data, then everything else as an error, with code 2001 also
 * calling Utils.LoginOut. entrustView is used without a null check, so setEntrustView must run
 * before a response arrives.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.Utils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.MyEntrustCallback;
import com.lorronia.fangfaner.entity.MyEntrustBean;

public class MyEntrustPresenter extends BasePresenter {
    StateManager stateManager;
    MyEntrustCallback entrustView;
    /**
     * 0 until setStatus is called; sent as the request's only parameter.
     */
    int status;

    public MyEntrustPresenter(Object layout) {
        this.stateManager = getStateManage(layout);
    }

    public MyEntrustPresenter setStatus(int status) {
        this.status = status;
        return this;
    }


    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getEntrustList(status).execute(new StateAppCallBack<String>(stateManager) {
            @Override
            public void onSuccessOk(String json) {

            }

            @Override
            public void onSuccess(String json) {
                MyEntrustBean entrustBean = GsonUtils.toBean(json, MyEntrustBean.class);
                // A null bean reaches only the view's showEmpty; the state manager is left as it
                // was.
                if (entrustBean == null) {
                    entrustView.showEmpty();
                    return;
                }
                // Non-empty data wins whatever the code is: for example, code 2001 with one item
                // still shows content.
                if (entrustBean.getData() != null && entrustBean.getData().size() != 0) {
                    stateManager.showContent();
                    entrustView.onMyEntrust(entrustBean);
                } else if (entrustBean.getCode() == 2000) {
                    stateManager.showContent();
                    entrustView.showEmpty();
                } else {
                    stateManager.showError();
                    // Code 2001 with no data shows the error state and then calls Utils.LoginOut.
                    if (entrustBean.getCode() == 2001) {
                        Utils.LoginOut();
                    }
                }
            }

        });
    }

    public void setEntrustView(MyEntrustCallback entrustView) {
        this.entrustView = entrustView;
    }
}
