/*
 * Sends a new nickname through updateNickName, passing the loading dialog to AppCallBack, and
 * gives the parsed UserNameCallBack to the view from onSuccessOk. setUsername and setView return
 * this and must both run before getHttpData.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.UserNameView;
import com.lorronia.fangfaner.entity.UserNameCallBack;

public class UserNamePresenter extends BasePresenter {
  /**
   * username is read when getHttpData runs, so the latest setUsername value is the one sent.
   */
  private String username;
  private UserNameView view;

  @Override public void getHttpData(Dialog loadingDialog) {
    super.getHttpData(loadingDialog);
    HttpApi.getInstance().updateNickName(username).execute(new AppCallBack<String>(loadingDialog) {
      @Override public void onSuccessOk(String s) {
        super.onSuccessOk(s);
        UserNameCallBack callBack = GsonUtils.toBean(s, UserNameCallBack.class);
        view.showUserName(callBack);
      }
    });
  }

  public UserNamePresenter setUsername(String username) {
    this.username = username;
    return this;
  }

  public UserNamePresenter setView(UserNameView view) {
    this.view = view;
    return this;
  }
}
