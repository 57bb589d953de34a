/*
 * Submits the stored phone to bindExtensionCode and hands the parsed BindingCodeCallBackBean to an
 * ExtensionCodeCallback. Neither callback calls the AppCallBack super method; each dismisses the
 * loading dialog itself. Failures appear as centred long toasts. setView must run before the reply
 * arrives, because onSuccess calls view directly.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ExtensionCodeCallback;
import com.lorronia.fangfaner.entity.BindingCodeCallBackBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class BindingCodePresenter extends BasePresenter{

  String phone;
  ExtensionCodeCallback view;

  public BindingCodePresenter(String phone) {
    this.phone = phone;
  }

  /**
   * Returns this so construction and setView can be chained in one expression.
   */
  public BindingCodePresenter setView(ExtensionCodeCallback view) {
    this.view = view;
    return this;
  }


  @Override public void getHttpData(Dialog loadingDialog) {
    super.getHttpData(loadingDialog);

    HttpApi.getInstance().bindExtensionCode(phone).execute(new AppCallBack<String>(loadingDialog) {
      @Override public void onError(ApiException e) {
        if (null != loadingDialog) {
          loadingDialog.dismiss();
        }
        AppCommonUtils.setToastCenter();
        // The toast shows the exception's own message text, set to centre by the line above.
        ToastUtils.showLong(e.getMessage());
      }

      @Override public void onSuccess(String s) {
        if (null != loadingDialog) {
          loadingDialog.dismiss();
        }
        BindingCodeCallBackBean bean = GsonUtils.toBean(s, BindingCodeCallBackBean.class);
        // Only a null bean shows the fixed toast; any parsed bean, whatever its contents, is
        // passed to the view.
        if (null != bean) {
          view.onBindingCode(bean);
        } else {
          AppCommonUtils.setToastCenter();
          ToastUtils.showLong("绑定异常");
        }
      }
    });
  }
}
