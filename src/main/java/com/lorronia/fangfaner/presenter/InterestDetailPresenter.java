/*
 * Requests loan-interest details for a latitude, longitude and interest type fixed at
 * construction. It delivers the parsed bean or an error signal to an InterestDetailView. Both
 * entry points send the same request. getHttpData(Dialog) passes the dialog to the callback and
 * calls the base handlers first, while getHttpData() uses no dialog and no super calls. setView
 * must come first because every callback uses the view directly.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.InterestDetailView;
import com.lorronia.fangfaner.entity.InterestDetailBean;
import com.zhouyou.http.exception.ApiException;

public class InterestDetailPresenter extends BasePresenter {
    InterestDetailView view;
    double latitude;
    double longitude;
    int interestType;

    public InterestDetailPresenter(double latitude, double longitude, int interestType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.interestType = interestType;
    }

    public void setView(InterestDetailView view) {
        this.view = view;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance()
                .calculateLoan(latitude,longitude,interestType)
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Any API error, after the base handling, becomes onInterestError, with no
                        // details passed on.
                        view.onInterestError();
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        InterestDetailBean interestDetail = GsonUtils.toBean(json, InterestDetailBean.class);
                        // Only a non-null bean reaches showInterestDetail; an unparseable body
                        // produces no view call at all.
                        if (interestDetail != null) {
                            view.showInterestDetail(interestDetail);
                        }
                    }
                });
    }

    @Override
    public void getHttpData() {
        // Unlike the dialog variant, super.getHttpData() is not called and the AppCallBack base
        // onError/onSuccess are bypassed, so whatever the base classes do there does not run.
        HttpApi.getInstance()
                .calculateLoan(latitude,longitude,interestType)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        view.onInterestError();
                    }

                    @Override
                    public void onSuccess(String json) {
                        InterestDetailBean interestDetail = GsonUtils.toBean(json, InterestDetailBean.class);
                        if (interestDetail != null) {
                            view.showInterestDetail(interestDetail);
                        }
                    }
                });
    }
}
