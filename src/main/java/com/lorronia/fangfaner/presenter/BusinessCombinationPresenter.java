/*
 * Sends a combination-fund calculation and reports the outcome to a CountCombinationView. The
 * request object comes from the constructor and is sent as it stands when getHttpData runs. The
 * dialog passed in goes to the AppCallBack, and both callbacks run their super versions first.
 * setView must be called before a response arrives, since both callbacks use the view without a
 * null check.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.CountCombinationView;
import com.lorronia.fangfaner.entity.CountCombinationBean;
import com.lorronia.fangfaner.entity.RequestBusinessCombinationFund;
import com.zhouyou.http.exception.ApiException;

public class BusinessCombinationPresenter extends BasePresenter {
    CountCombinationView view;
    /**
     * The initializer is replaced in the only constructor, so the request sent is always the
     * caller's object.
     */
    RequestBusinessCombinationFund request = new RequestBusinessCombinationFund();

    public BusinessCombinationPresenter(RequestBusinessCombinationFund request) {
        this.request = request;
    }

    public BusinessCombinationPresenter setView(CountCombinationView view) {
        this.view = view;
        return this;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance()
                .calculateCombinationFund(request)
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Every API error reaches the view as onCountError, after the base
                        // handling.
                        view.onCountError();
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        CountCombinationBean countCombination = GsonUtils.toBean(json, CountCombinationBean.class);
                        // A body that parses to null reaches neither the result nor the error
                        // method of the view.
                        if (countCombination != null) {
                            view.showCountCombination(countCombination);
                        }
                    }
                });
    }
}
