/*
 * Sends a phone number and verification code to updateMobile and routes the parsed reply. A reply
 * with data goes to the view's onNewPhoneBound. A reply without data shows the server's own msg.
 * Any other outcome, including a network error, shows a fixed message. The constructor casts the
 * view to Context for those messages, so the callback object must itself be a Context such as an
 * activity.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.content.Context;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.BindPhoneCallback;
import com.lorronia.fangfaner.entity.BindNewPhoneBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class BindNewPhonePresenter extends BasePresenter {

  String phone;
  Context context;

  public BindNewPhonePresenter(String phone, String code, BindPhoneCallback view) {
    this.phone = phone;
    this.code = code;
    this.view = view;
    // The cast throws ClassCastException when view is not a Context; context is used only to show
    // messages.
    context = (Context) view;
  }

  BindPhoneCallback view;
  String code;

  @Override public void getHttpData(Dialog loadingDialog) {
    super.getHttpData(loadingDialog);
    HttpApi.getInstance().updateMobile(phone, code).execute(new AppCallBack<String>(loadingDialog) {
      @Override public void onNetworkError(ApiException e) {
        super.onNetworkError(e);
        AppCommonUtils.showToastOrDialog(context, "网络连接失败，请检查网络设置");
      }

      @Override public void onSuccess(String s) {
        super.onSuccess(s);
        BindNewPhoneBean bindNewPhoneBean = GsonUtils.toBean(s, BindNewPhoneBean.class);
        // Three cases: a bean with data goes to the view, a bean with null data shows its msg, and
        // a null bean falls through to the final fixed message.
        if (null != bindNewPhoneBean && null != bindNewPhoneBean.getData()) {
          view.onNewPhoneBound(bindNewPhoneBean);
        } else if (null != bindNewPhoneBean && null == bindNewPhoneBean.getData()) {
          AppCommonUtils.showToastOrDialog(context, bindNewPhoneBean.getMsg());
        } else {
          AppCommonUtils.showToastOrDialog(context, "操作失败，请稍后再试");
        }
      }
    });
  }
}
