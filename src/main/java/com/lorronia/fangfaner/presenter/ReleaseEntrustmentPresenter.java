/*
 * Submits an AddDemandBean through addDemand and routes the outcome. A parsed result with success
 * set and code 2000 goes to onReleaseEntrustment, and any other parsed result shows its msg in a
 * long centered toast. An unparseable body shows a fixed long toast, and API errors pass their
 * message to onReleaseMessage. The demand comes from the constructor and the dialog from
 * getHttpData. setView must run first.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ReleaseEntrustmentCallback;
import com.lorronia.fangfaner.entity.AddDemandBean;
import com.lorronia.fangfaner.entity.ReleaseEntrustmentBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class ReleaseEntrustmentPresenter extends BasePresenter {
    /**
     * The initializer is replaced by the constructor argument, so the request always carries the
     * caller's demand.
     */
    AddDemandBean demand = new AddDemandBean();
    ReleaseEntrustmentCallback view;

    public ReleaseEntrustmentPresenter(AddDemandBean demand) {
        this.demand = demand;
    }

    public void setView(ReleaseEntrustmentCallback view) {
        this.view = view;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance()
                .addDemand(demand)
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The base onError runs first; the view then gets only the exception's
                        // message text.
                        view.onReleaseMessage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        ReleaseEntrustmentBean releaseEntrustment = GsonUtils.toBean(json, ReleaseEntrustmentBean.class);
                        if (releaseEntrustment != null) {
                            // Both checks must hold: e.g. success true with code 4000, or code
                            // 2000 with success false, still ends in the toast branch.
                            if (releaseEntrustment.isSuccess() && releaseEntrustment.getCode() == 2000) {
                                view.onReleaseEntrustment(releaseEntrustment);
                            } else {
                                // setToastCenter runs before each toast so the message appears
                                // centered.
                                AppCommonUtils.setToastCenter();
                                ToastUtils.showLong(releaseEntrustment.getMsg());
                            }
                        } else {
                            AppCommonUtils.setToastCenter();
                            ToastUtils.showLong("委托异常");
                        }
                    }
                });
    }
}
