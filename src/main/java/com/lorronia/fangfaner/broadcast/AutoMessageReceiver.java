/*
 * Listens for incoming SMS broadcasts, rebuilds each message from its PDUs, and looks for the
 * first message whose body contains both fixed keywords. From that body it takes the first run of
 * digits with extractFirstNumber and checks it with isAllDigits. It then rebroadcasts the digits
 * on an intent limited to this app's own package and stops. Messages that fail any check are
 * skipped, and no broadcast goes out.
 */
package com.lorronia.fangfaner.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 过滤SMS接收者
        if ("android.provider.Telephony.SMS_RECEIVED".equals(action)) {
            //获取信息数据
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // 获取短信数据
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus != null && pdus.length > 0) {
                    // 构建短信对象数组
                    SmsMessage[] mges = new SmsMessage[pdus.length];
                    // All PDUs are decoded before any body is examined. Each PDU becomes its own
                    // SmsMessage, so the keyword and digit checks run on each part separately.
                    for (int i = 0, length = mges.length; i < length; i++) {
                        // 获取单条短信内容
                        mges[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    }

                    // The first message that passes wins: the return after sending means later
                    // messages in the same broadcast are never examined.
                    for (SmsMessage msg : mges) {
                        // 获取短信内容
                        String content = msg.getMessageBody();
                        // 获取短信来源号码
                        String sender = msg.getOriginatingAddress();
                        // 若短信内容不为空且内容关键词吻合
                        if (!TextUtils.isEmpty(content)
                                && content.contains("房范儿") && content.contains("验证码")) {
                            //通过正则表达式提取验证码
                            String verifyCode = extractFirstNumber(content);
                            //若验证码不为空且为纯数字
                            if (!TextUtils.isEmpty(verifyCode)&&isAllDigits(verifyCode)) {
                                // 通过广播发送验证码
                                Intent it = new Intent("com.lorronia.fangfaner.smscode");
                                // The extra key is the same string as the action, so receivers
                                // must read the code with that exact key.
                                it.putExtra("com.lorronia.fangfaner.smscode", verifyCode);
                                // setPackage limits delivery to components of this app, so other
                                // installed apps do not receive the code.
                                it.setPackage(context.getPackageName());
                                context.sendBroadcast(it);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 判断字符是否为纯数字
     */
    public static boolean isAllDigits(String str) {
        // With matches(), the whole string must consist of the digits 0-9, but "[0-9]*" also
        // accepts "", which is why onReceive checks for emptiness first. For example, "1234" gives
        // true and "12a4" gives false.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()){
            return false;
        }
        return true;
    }

    /**
     * 用regex正则表达式提取字符串中第一组连续的数字
     * @param  content 需要提取的字符串
     * @return 第一组连续的数字，没有则为空字符串
     */
    public String extractFirstNumber(String content){
        // 创建 正则 对象并匹配
        Pattern p = Pattern.compile("\\d+");
        // find() scans left to right, and the loop body returns on the first hit, so it acts as a
        // single if. For "code 123456, valid 5 min" it returns "123456", not "5"; a body with no
        // digits yields "".
        Matcher m = p.matcher(content);
        while (m.find()){
            return m.group(0);         //返回第一组获取到的数字
        }
        return "";
    }
}
