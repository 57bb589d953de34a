/*
 * Handles callbacks from the XG push SDK. It saves the registration token to shared preferences
 * and turns shown notifications and pass-through messages into local broadcasts. For pass-through
 * messages, the custom content is parsed into XGTextMessageBean, and only its message group is
 * forwarded on an "xgTextMessage" broadcast. XiaMiPushReceiver uses the same action and extra, so
 * one listener can serve both push channels. The remaining callbacks do nothing.
 */
package com.lorronia.fangfaner.broadcast;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.lorronia.fangfaner.entity.XGTextMessageBean;

/**
 * 信鸽推送的广播接收器
 */

public class XGBaseReceiver extends XGPushBaseReceiver {

  /**
   * 通知展示时的回调
   *
   * @param context          广播接收器上下文对象
   * @param xgPushShowedResult 展示结果
   */
  @Override
  public void onNotificationShowedResult(Context context,
                                         XGPushShowedResult xgPushShowedResult) {
    // Listeners get a bare "getXGPulsh" broadcast with no extras, so they learn only that some
    // notification was shown. No package is set on this intent.
    LogUtils.d(xgPushShowedResult.toString());
    context.sendBroadcast(new Intent("getXGPulsh"));
  }

  /**
   * 注册信鸽的回调，保存token
   *
   * @param context           广播接收器上下文对象
   * @param errorCode         错误码
   * @param xgPushRegisterResult 注册结果
   */
  @Override
  public void onRegisterResult(Context context, int errorCode,
                               XGPushRegisterResult xgPushRegisterResult) {
    // A null result or an empty token returns early, so a previously saved "XGToken" is kept
    // rather than overwritten with an empty value. errorCode itself is not inspected.
    if (xgPushRegisterResult == null || TextUtils.isEmpty(xgPushRegisterResult.getToken())) {
      return;
    }
    // Saved under "XGToken" in the default SPUtils store; each later successful registration
    // overwrites it.
    SPUtils.getInstance().put("XGToken", xgPushRegisterResult.getToken());
    LogUtils.dTag("信鸽Toke", xgPushRegisterResult.getToken());
  }

  /**
   * 透传消息接收时的回调
   *
   * @param context           广播接收器上下文对象
   * @param xgPushTextMessage 消息内容
   */
  @Override
  public void onTextMessage(Context context,
                            XGPushTextMessage xgPushTextMessage) {
    LogUtils.d(xgPushTextMessage.toString());
    XGTextMessageBean textMessageBean = GsonUtils.toBean(xgPushTextMessage.getCustomContent(), XGTextMessageBean.class);
    // A null bean or a payload without user data ends here, so no broadcast is sent for it.
    if (textMessageBean == null || textMessageBean.getUserData() == null) {
      return;
    }
    Intent it = new Intent();
    it.setAction("xgTextMessage");
    // Only the message group travels on; the rest of the parsed payload is dropped.
    it.putExtra("MsgGroup", textMessageBean.getUserData().getMsgGroup());
    context.sendBroadcast(it);
  }

  /**
   * The account, tag, click and unregister callbacks are empty overrides, so those events have no
   * effect in this app.
   */
  @Override
  public void onDeleteAccountResult(Context context, int errorCode, String account) {

  }

  @Override
  public void onDeleteTagResult(Context context, int errorCode, String tagName) {

  }

  @Override
  public void onNotificationClickedResult(Context context,
                                          XGPushClickedResult xgPushClickedResult) {

  }

  @Override
  public void onSetAccountResult(Context context, int errorCode,
                                 String account) {

  }

  @Override
  public void onSetTagResult(Context context, int errorCode, String tagName) {

  }

  @Override
  public void onUnregisterResult(Context context, int errorCode) {

  }

}
