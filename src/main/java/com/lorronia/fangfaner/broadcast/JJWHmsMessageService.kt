/*
 * Receives push messages and push-token updates from the HMS push service. onMessageReceived logs
 * any data payload and notification body, then parses the data map into an XGTextMessageBean and
 * broadcasts an "xgTextMessage" intent carrying its message group. onNewToken keeps the latest
 * token in shared preferences under "HWToken".
 */
package com.lorronia.fangfaner.broadcast

import android.content.Intent
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.lorronia.fangfaner.entity.XGTextMessageBean

class JJWHmsMessageService : HmsMessageService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        if (remoteMessage != null) {
            // Check whether a message contains data.
            if (remoteMessage.data?.isNotEmpty() == true) {
                LogUtils.d("Message data payload: " + remoteMessage.data)
            }

            if (remoteMessage.notification != null) {
                LogUtils.d("Message Notification Body: " + remoteMessage.notification!!.body)
            }
        }

        // Parsing runs outside the null check above, so a null message also reaches toBean, and
        // the safe call on tpnsMsg below covers a null result.
        val tpnsMsg = GsonUtils.toBean(remoteMessage?.data, XGTextMessageBean::class.java)
        if (tpnsMsg?.userData != null) {
            val intent = Intent()
            // Any receiver must register for exactly this action string to get the message group.
            intent.action = "xgTextMessage"
            // A parsed payload without userData is ignored, so the broadcast is only sent when
            // userData is present.
            intent.putExtra("MsgGroup", tpnsMsg.userData!!.msgGroup)
            sendBroadcast(intent)
        }

    }

    override fun onNewToken(token: String?) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither one overwrites a stored
        // token.
        if (!TextUtils.isEmpty(token)) {
            SPUtils.getInstance().put("HWToken", token)

        }

    }
}
