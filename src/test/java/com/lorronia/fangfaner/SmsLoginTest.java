package com.lorronia.fangfaner;

import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.lorronia.fangfaner.activity.personal.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 短信验证码登录：登录页向替身服务器要验证码，填入服务器发出的那个码后登录，应用记下登录状态和 CookieId。
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Test
    public void smsCodeLogsIn() throws Exception {
        StandInServer server = StartApp.startServer();
        try {
            String phone = "13912345678";
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
            login.findViewById(R.id.text_send_code).performClick();
            StartApp.waitFor(() -> server.lastSmsCode(phone) != null, 10000);
            String code = server.lastSmsCode(phone);
            assertNotNull("服务器没有发出验证码", code);

            ((EditText) login.findViewById(R.id.edit_code)).setText(code);
            login.findViewById(R.id.button_login).performClick();
            StartApp.waitFor(login::isFinishing, 10000);
            assertTrue("登录页没有在登录成功后关闭", login.isFinishing());
            assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
            assertFalse(SPUtils.getInstance().getString("CookieId").isEmpty());
        } finally {
            StartApp.stopServer(server);
            // 登录状态不带进后面的测试
            SPUtils.getInstance().clear();
        }
    }
}
