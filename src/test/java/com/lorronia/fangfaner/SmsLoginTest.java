/*
 * Two tests drive the login page through the base class's helpers against the server held in its
 * `server` field. The first asks for a code, reads back the code the server recorded for that
 * phone number, and logs in. It then checks the saved login flag and the CookieId. The second
 * sends an ordered SMS broadcast while the page waits for a code, and checks that a lower-priority
 * receiver still gets it.
 */
package com.lorronia.fangfaner;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lorronia.fangfaner.activity.personal.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 短信验证码登录：登录页向替身服务器要验证码，填入服务器发出的那个码后登录，应用记下登录状态和 CookieId。
 */
public class SmsLoginTest extends JobTestBase {

    @Test
    public void smsCodeLogsIn() throws Exception {
        String phone = "13912345678";
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, "edit_phone", phone);
        click(login, "text_send_code");
        // The code request finishes in the background, and lastSmsCode stays null until the server
        // has handled it, so the test polls for it instead of reading it once.
        waitFor("验证码", () -> server.lastSmsCode(phone) != null);
        String code = server.lastSmsCode(phone);
        assertNotNull("服务器没有发出验证码", code);

        type(login, "edit_code", code);
        click(login, "button_login");
        // Login also completes in the background; the page finishing is the signal that the login
        // response was handled.
        waitFor("登录", login::isFinishing);
        assertTrue("登录页没有在登录成功后关闭", login.isFinishing());
        // Both keys are read from the default SPUtils store, so the login flow must have written
        // them there before the page closed.
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
        assertFalse(SPUtils.getInstance().getString("CookieId").isEmpty());
    }

    /**
     * 等验证码时来了一条与应用无关的普通短信（系统按顺序发给各接收者）：应用不截下它，排在后面的短信应用照样收到。
     */
    @Test
    public void unrelatedSmsStillReachesMessagingApp() throws Exception {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, "edit_phone", "13912345678");
        click(login, "text_send_code");
        List<Intent> inbox = new ArrayList<>();
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Priority -1 ranks this receiver after receivers left at the default priority of 0, so it
        // gets the ordered broadcast only if no earlier receiver aborts it.
        filter.setPriority(-1);
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                inbox.add(intent);
            }
        }, filter);
        // 13800138000 发来的“明天下午三点开会”（GSM 的 SMS-DELIVER，UCS2 编码）
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The receiver side reads "pdus" as an Object array whose elements are raw PDU byte
        // arrays, so the hex text is turned into bytes before it is attached.
        sms.putExtra("pdus", new Object[]{ConvertUtils.hexString2Bytes("00040B813108108300F0000899309251619580" + "10660E59294E0B53484E0970B95F004F1A")});
        sms.putExtra("format", "3gpp");
        // No receiver permission is given, so every registered receiver whose filter matches the
        // action gets the broadcast, one after another in priority order.
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms, null);
        // The test is satisfied only once the low-priority receiver has recorded exactly one
        // intent.
        waitFor("短信应用收到这条短信", () -> inbox.size() == 1);
    }
}
