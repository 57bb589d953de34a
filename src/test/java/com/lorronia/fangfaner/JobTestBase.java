package com.lorronia.fangfaner;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.lorronia.fangfaner.activity.personal.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 各页面族的工作测试共用的：每个测试起一台替身服务器（经由代理设置），结束时停掉它并清掉登录状态；
 * 按来源页所建的 intent 打开页面、点视图、等请求回来、读屏上的文字和提示。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected static final String PKG = "com.lorronia.fangfaner.";
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @After
    public void stopServer() {
        if (server != null) {
            StartApp.stopServer(server);
        }
        // 登录状态不带进后面的测试
        SPUtils.getInstance().clear();
    }

    /** 应用里的页面（类名相对 com.lorronia.fangfaner.）。 */
    protected static Intent screen(String name) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), PKG + name);
    }

    /** 建出页面直到 RESUMED，让主线程跑完已到的任务。 */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.RESUMED, ((LifecycleOwner) activity).getLifecycle().getCurrentState());
        return activity;
    }

    /** 来源页刚打开的页面的 intent（含它放的 extras），类名相对 com.lorronia.fangfaner.。 */
    protected static Intent next(String name) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("没有打开 " + name, next);
        assertEquals(PKG + name, next.getComponent().getClassName());
        return next;
    }

    /** 打开来源页刚要打开的页面。 */
    protected static <T extends Activity> T openNext(String name) throws Exception {
        return open(next(name));
    }

    protected static View view(Activity activity, String id) {
        View view = activity.findViewById(id(activity, id));
        assertNotNull(id, view);
        return view;
    }

    /** 点一个视图，让主线程跑完它引起的任务。 */
    protected static void click(Activity activity, String id) {
        click(view(activity, id));
    }

    protected static void click(View view) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, String id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /**
     * 推进主线程直到条件成立（最多 10 秒；请求在后台线程上返回），不成立即失败。等的时候条件还查不了
     * （要查的列表还没显示、还没有适配器）只算还没成立；到时再查一次，仍查不了就报出那个错。
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        StartApp.waitFor(() -> {
            try {
                return condition.getAsBoolean();
            } catch (AssertionError | RuntimeException notYet) {
                return false;
            }
        }, 10000);
        assertTrue("等不到：" + what, condition.getAsBoolean());
    }

    /** 给视图一个手机屏的大小并排好（列表只为排出的行建视图）。 */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** 视图树里可见的文字。 */
    protected static List<String> texts(View root) {
        return StartApp.texts(root);
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** 最近一条提示的文字（Toast 的文字，或自带视图的 Toast 所显示的文字），没有则为 null。 */
    protected static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        List<String> shown = StartApp.texts(toast.getView());
        return shown.isEmpty() ? null : String.join(" ", shown);
    }

    /** 正在显示的最近一个对话框，没有则为 null。 */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** 像新用户那样用短信验证码登录：登录页要码，填入服务器发出的码，等登录页关闭。 */
    protected void login(String phone) throws Exception {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, "edit_phone", phone);
        click(login, "text_send_code");
        waitFor("验证码", () -> server.lastSmsCode(phone) != null);
        type(login, "edit_code", server.lastSmsCode(phone));
        click(login, "button_login");
        waitFor("登录", login::isFinishing);
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
    }

    protected static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
