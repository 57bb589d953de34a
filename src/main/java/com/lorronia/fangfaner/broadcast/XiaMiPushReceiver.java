/*
 * Handles Xiaomi push SDK callbacks. A pass-through message's content is parsed as
 * XGTextMessageBean and forwarded as an "xgTextMessage" broadcast carrying "MsgGroup", the same
 * way XGBaseReceiver does. A successful "register" command stores the first command argument under
 * "XMToken". A permission request from the SDK opens PermissionActivity on Android M and later.
 * The arrival and click overrides only call the superclass.
 */
package com.lorronia.fangfaner.broadcast;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.sdk.base.module.permission.PermissionActivity;
import com.lorronia.fangfaner.entity.XGTextMessageBean;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送
 */

public class XiaMiPushReceiver extends PushMessageReceiver{



    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        LogUtils.d(message.getContent());
        // Any exception is caught and swallowed, including a NullPointerException when parsing
        // gives null or the payload has no user data, so such a message produces no broadcast.
        // Unlike XGBaseReceiver, the whole message content is parsed, not a custom-content field.
        try {
            XGTextMessageBean textMessageBean = GsonUtils.toBean(message.getContent(), XGTextMessageBean.class);

            Intent it = new Intent();
            it.setAction("xgTextMessage");
            it.putExtra("MsgGroup", textMessageBean.getUserData().getMsgGroup());
            context.sendBroadcast(it);
        }catch (Exception e){

        }

    }


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The registration id is the first command argument. When the list is null or empty it is
        // null, and a successful result would then pass null to the store.
        String mRegId = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Only the "register" command is handled; other command results delivered here are
        // ignored.
        if ("register".equals(command)){
            // Result code 0 counts as success. Any other code shows a short toast and logs the
            // code followed by the reason.
            if (message.getResultCode() == 0){
                SPUtils.getInstance().put("XMToken", mRegId);
                LogUtils.d("注册成功mRegId="+mRegId);
            }else{
                ToastUtils.showShort("小米推送注册失败");
                LogUtils.d("小米推送注册失败"+message.getResultCode()+message.getReason());
            }
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);

        // Runtime permission dialogs exist from M onward. The device version and the app's
        // targetSdkVersion must both be at least M; otherwise nothing is launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.putExtra("permissions", permissions);
                // The component combines this app's package name with PermissionActivity's class
                // name, so that activity must be declared in this app's manifest for startActivity
                // to resolve it.
                intent.setComponent(new ComponentName(context.getPackageName(), PermissionActivity.class.getCanonicalName()));
                // NEW_TASK is required because a receiver's context is not an Activity.
                // EXCLUDE_FROM_RECENTS keeps the permission screen out of the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            }
        }
    }
}
