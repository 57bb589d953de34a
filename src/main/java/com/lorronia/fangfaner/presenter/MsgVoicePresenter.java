/*
 * Fetches a message voice segment with getMsgVoiceSegment, passing the loading dialog to
 * AppCallBack, and hands the parsed MsgVoiceBean to the VoiceCallback. Errors run the AppCallBack
 * default handling first, then show the exception's message as a centred long toast.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.VoiceCallback;
import com.lorronia.fangfaner.entity.MsgVoiceBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class MsgVoicePresenter extends BasePresenter {
  VoiceCallback view;

  /**
   * setView must run before a reply arrives, because onSuccess calls view directly.
   */
  public MsgVoicePresenter setView(VoiceCallback view) {
    this.view = view;
    return this;
  }

  @Override public void getHttpData(Dialog loadingDialog) {
    super.getHttpData(loadingDialog);
    HttpApi.getInstance().getMsgVoiceSegment().execute(new AppCallBack<String>(loadingDialog) {
      @Override public void onError(ApiException e) {
        super.onError(e);
        AppCommonUtils.setToastCenter();
        ToastUtils.showLong(e.getMessage());
      }

      @Override public void onSuccess(String s) {
        super.onSuccess(s);
        MsgVoiceBean bean = GsonUtils.toBean(s, MsgVoiceBean.class);
        view.onMessageVoice(bean);
      }
    });
  }
}
