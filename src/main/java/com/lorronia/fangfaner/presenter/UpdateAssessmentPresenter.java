/*
 * Submits a status for one assessment through submitAssessmentCorrect, handing the loading dialog
 * to AppCallBack, and passes the parsed UpdateAssessmentBean to the view. A network error shows a
 * short centred toast with a fixed message; other errors are left to AppCallBack. setView must run
 * before the reply arrives.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.UpdateAssessmentCallback;
import com.lorronia.fangfaner.entity.UpdateAssessmentBean;
import com.zhouyou.http.exception.ApiException;

public class UpdateAssessmentPresenter extends BasePresenter {

  UpdateAssessmentCallback view;
  /**
   * Both values are stored as given and sent unchanged on every getHttpData call.
   */
  int status, assessmentId;

  /**
   * The argument order is assessmentId then status, the same order submitAssessmentCorrect receives,
   * although the fields are declared the other way round.
   */
  public UpdateAssessmentPresenter(int assessmentId, int status) {
    this.assessmentId = assessmentId;
    this.status = status;
  }

  public UpdateAssessmentPresenter setView(UpdateAssessmentCallback view) {
    this.view = view;
    return this;
  }

  @Override public void getHttpData(Dialog loadingDialog) {
    super.getHttpData(loadingDialog);
    HttpApi.getInstance().submitAssessmentCorrect(assessmentId, status).execute(new AppCallBack<String>(loadingDialog) {
      @Override public void onNetworkError(ApiException e) {
        super.onNetworkError(e);
        // This changes the shared default toast maker's gravity, so later default ToastUtils
        // toasts also appear centred until something resets it.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort("网络异常");
      }

      @Override public void onSuccess(String s) {
        super.onSuccess(s);
        UpdateAssessmentBean updateAssessmentBean = GsonUtils.toBean(s, UpdateAssessmentBean.class);
        view.onAssessmentUpdated(updateAssessmentBean);
      }
    });
  }
}
