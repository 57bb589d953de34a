/*
 * Submits a SelectAssessmentRequestBean through selectAssessment and passes the parsed
 * SelectAssessmentResultBean to an AssessmentResultCallback. Only the Dialog overload of
 * getHttpData is overridden, and the dialog goes to the AppCallBack as well as to the base
 * presenter. A failure appears as a long toast of the exception message. setListener returns this
 * so it can be chained onto the constructor.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.entity.SelectAssessmentRequestBean;
import com.lorronia.fangfaner.entity.SelectAssessmentResultBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.AssessmentResultCallback;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class SelectAssessmentPresenter extends BasePresenter {
    /**
     * The default instance is immediately replaced by the constructor argument, so the request
     * sent is always the caller's object.
     */
    SelectAssessmentRequestBean request = new SelectAssessmentRequestBean();
    AssessmentResultCallback listener;

    public SelectAssessmentPresenter(SelectAssessmentRequestBean request) {
        this.request = request;
    }

    public SelectAssessmentPresenter setListener(AssessmentResultCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().selectAssessment(request).execute(new AppCallBack<String>(dialog) {

            @Override
            public void onError(ApiException e) {
                // The base error handling runs before the toast, and the listener is not told of
                // the failure.
                super.onError(e);
                AppCommonUtils.setToastCenter();
                ToastUtils.showLong(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // The base handling runs before parsing. When parsing yields null, no callback
                // runs, so the listener hears nothing.
                super.onSuccess(result);
                SelectAssessmentResultBean assessmentResultBean = GsonUtils.toBean(result, SelectAssessmentResultBean.class);
                if (assessmentResultBean != null) {
                    listener.onAssessmentResult(assessmentResultBean);
                }
            }
        });
    }
}
