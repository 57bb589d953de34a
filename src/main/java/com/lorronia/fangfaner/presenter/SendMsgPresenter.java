/*
 * Requests an SMS code for a phone with the given content through sendSmsCode and reports the
 * parsed ApiSendMsgBean to a SendMsgLoginCallback. The view is also cast to Context for failure
 * messages, so it must be a Context. An empty reply or a null bean shows a fixed message instead.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.content.Context;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class SendMsgPresenter extends BasePresenter {
  String phone;
  String content;
  Context context;
  SendMsgLoginCallback view;

  public SendMsgPresenter(String phone, String content, SendMsgLoginCallback view) {
    this.phone = phone;
    this.content = content;
    this.view = view;
    context = (Context) view;
  }

  /**
   * super.getHttpData is not called here; the dialog is used only by AppCallBack and by onEmpty.
   */
  @Override public void getHttpData(Dialog loadingDialog) {
    HttpApi.getInstance().sendSmsCode(phone, content).execute(new AppCallBack<String>(loadingDialog) {
      @Override public void onEmpty() {
        if (null != loadingDialog) {
          loadingDialog.dismiss();
        }
        AppCommonUtils.showToastOrDialog(context, "操作失败，请稍后再试");
      }

      @Override public void onStart() {
        super.onStart();
      }

      @Override public void onSuccess(String s) {
        super.onSuccess(s);
        ApiSendMsgBean apiSendMsgBean = GsonUtils.toBean(s, ApiSendMsgBean.class);
        if (null != apiSendMsgBean) {
          view.onSendMsgResult(apiSendMsgBean);
        } else {
          AppCommonUtils.showToastOrDialog(context, "操作失败，请稍后再试");
        }
      }
    });
  }
}
