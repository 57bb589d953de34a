package com.lorronia.fangfaner;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.lorronia.fangfaner.activity.personal.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
        waitFor("验证码", () -> server.lastSmsCode(phone) != null);
        String code = server.lastSmsCode(phone);
        assertNotNull("服务器没有发出验证码", code);

        type(login, "edit_code", code);
        click(login, "button_login");
        waitFor("登录", login::isFinishing);
        assertTrue("登录页没有在登录成功后关闭", login.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
        assertFalse(SPUtils.getInstance().getString("CookieId").isEmpty());
    }
}
