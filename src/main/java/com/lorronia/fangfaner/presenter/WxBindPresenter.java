/*
 * Binds a WeChat account by sending unionId, openId, avatar and nickName through bindWeChat. An
 * error forwards the exception's message to view.onError. A reply reaches onWeChatBound only when
 * it parses to a bean with non-null data; otherwise nothing is reported.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.WeChatBindCallback;
import com.lorronia.fangfaner.entity.WXbindBean;
import com.zhouyou.http.exception.ApiException;

public class WxBindPresenter extends BasePresenter {

  String unionId, openId, nickName, avatar;
  WeChatBindCallback view;

  /**
   * The parameter order is avatar before nickName. bindWeChat receives them in that same
   * order.
   */
  public WxBindPresenter(String unionId, String openId, String avatar, String nickName, WeChatBindCallback view) {
    this.unionId = unionId;
    this.openId = openId;
    this.view = view;
    this.nickName = nickName;
    this.avatar = avatar;
  }

  @Override public void getHttpData() {
    // No dialog is passed to AppCallBack here, and super.getHttpData is not called.
    HttpApi.getInstance().bindWeChat(unionId, openId, avatar, nickName).execute(new AppCallBack<String>() {
      @Override public void onError(ApiException e) {
        super.onError(e);
        view.onError(e.getMessage());
      }

      @Override public void onSuccess(String s) {
        super.onSuccess(s);
        WXbindBean bean = GsonUtils.toBean(s, WXbindBean.class);
        if (null != bean && null != bean.getData()) {
          view.onWeChatBound(GsonUtils.toBean(s, WXbindBean.class));
        }
      }
    });
  }
}
