/*
 * Deletes one house assessment by id and passes the parsed result to an AssessmentCallback. The
 * dialog given to getHttpData is handed to AppCallBack, and network errors add a centered toast on
 * top of the base handling.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.AssessmentCallback;
import com.lorronia.fangfaner.entity.DeleteHouseAssessmentBean;
import com.zhouyou.http.exception.ApiException;

public class DeleteAssessmentPresenter extends BasePresenter {

    int assessmentId;
    /**
     * Called without a null check once a body parses, so set it before getHttpData.
     */
    AssessmentCallback listener;

    /**
     * The id is fixed at construction and sent to deleteAssessment on every getHttpData call.
     */
    public DeleteAssessmentPresenter(int assessmentId) {
        this.assessmentId = assessmentId;
    }

    public DeleteAssessmentPresenter setListener(AssessmentCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().deleteAssessment(assessmentId)
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // A body that parses to null is ignored, with no callback.
                        DeleteHouseAssessmentBean bean = GsonUtils.toBean(s, DeleteHouseAssessmentBean.class);
                        if (bean != null)
                            listener.onAssessmentDeleted(bean);
                    }

                    // Only network errors get the extra toast; other failures fall through to
                    // AppCallBack's default handling.
                    @Override
                    public void onNetworkError(ApiException e) {
                        super.onNetworkError(e);
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.showShort("网络异常");
                    }
                });
    }
}
