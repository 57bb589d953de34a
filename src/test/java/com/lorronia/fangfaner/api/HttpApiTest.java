/*
 * Sends real requests built by HttpApi through AppCallBack and checks what reaches the callback.
 * One test checks that a normal answer arrives with the expected text. The other marks the user as
 * logged in, calls an endpoint that needs a login, and expects the error path to run, no data to
 * arrive and the stored isLogin flag to be cleared. Both poll with waitFor from JobTestBase,
 * because the answer comes back asynchronously.
 */
package com.lorronia.fangfaner.api;

import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.lorronia.fangfaner.JobTestBase;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 应用自己的请求（HttpApi 建，AppCallBack 收）经 JVM 的代理设置到达本机的替身服务器，回答再回到回调。
 */
public class HttpApiTest extends JobTestBase {

    @Test
    public void answerReachesTheCallback() {
        // A one-element array lets the anonymous callback store the answer, since it may only
        // capture effectively final locals.
        final String[] data = {null};
        HttpApi.getInstance().getHomePageTheme().execute(new AppCallBack<String>() {
            @Override
            public void onSuccessOk(String answer) {
                data[0] = answer;
            }
        });
        // Polls until the callback has stored something; the assertNotNull after it reports a
        // timeout with a clear message.
        waitFor("回答", () -> data[0] != null);
        assertNotNull("没有回答", data[0]);
        assertTrue(data[0], data[0].contains("地铁房"));
    }

    /** 要登录的请求在未登录时得到 2001：回调不收到数据，应用登出（isLogin 置 false）。 */
    @Test
    public void notLoggedInAnswerLogsOut() {
        // The flag must start true, so the final assertFalse shows that the not-logged-in answer
        // actually cleared it.
        SPUtils.getInstance().put("isLogin", true);
        final String[] data = {null};
        // Set only by onErrorMsg; the test needs the 2001 answer to arrive there and not in
        // onSuccessOk.
        final boolean[] done = {false};
        HttpApi.getInstance().getMyUserInfo().execute(new AppCallBack<String>() {
            @Override
            public void onSuccessOk(String answer) {
                data[0] = answer;
            }

            @Override
            public void onErrorMsg(String msg) {
                done[0] = true;
            }
        });
        waitFor("未登录的回答", () -> done[0]);
        assertTrue("没有收到未登录的回答", done[0]);
        // No data may reach onSuccessOk for this answer.
        assertNull(data[0]);
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
    }
}
