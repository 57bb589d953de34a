/*
 * Base class for the job tests. In @Before it clears the static list filters, creates the
 * manifest's providers, and only then starts the StandInServer. Screens are laid out at a fixed
 * 1080x1920, so row views exist and the visibility checks in tap work. Waiting always means idling
 * the main looper until a condition holds. Lookups by id or text fail with an assertion naming
 * what was missing, except find, findItem, toast, dialog and dialogWith, which return null.
 * Navigation tracking relies on clearing the started-activity queue before each open or click, so
 * next() only sees what that step started.
 */
package com.lorronia.fangfaner;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.lorronia.fangfaner.activity.personal.LoginActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.request.BaseRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 各页面族的工作测试共用的：每个测试起一台替身服务器（经由代理设置），结束时停掉它并清掉登录状态；
 * 按来源页所建的 intent 打开页面、点视图、等请求回来、读屏上的文字和提示。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    /**
     * Prefix joined to relative class names in screen and next, and to the class looked up in
     * loadedHouse.
     */
    protected static final String PKG = "com.lorronia.fangfaner.";
    /**
     * Set per test in startServer. login reads the SMS code from it.
     */
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        clearListFilters();
        startProviders();
        server = StartApp.startServer();
    }

    /**
     * 宿主在应用启动时建好清单里的内容提供者（Robolectric 默认不建）：如 Picasso 的提供者，它在 onCreate 里
     * 给 Picasso.get() 记下应用的 context。文件提供者（utilcode 的）除外：它把建它时的目录（每个测试
     * 不同）存在静态缓存里，后面的测试就找不到自己的文件；它不建也照样由包管理器答出地址。
     */
    @SuppressWarnings("unchecked")
    private static void startProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The providers declared in this app's manifest, as the package manager lists them.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Setup fails with ClassNotFoundException if a declared provider class is not on the
            // test classpath.
            Class<?> type = Class.forName(provider.name);
            if (!FileProvider.class.isAssignableFrom(type)) {
                // create(provider) attaches the provider info and runs the provider's onCreate.
                Robolectric.buildContentProvider((Class<ContentProvider>) type).create(provider);
            }
        }
    }

    @After
    public void stopServer() {
        // Null if startServer threw before assigning it.
        if (server != null) {
            StartApp.stopServer(server);
        }
        // 登录状态不带进后面的测试
        SPUtils.getInstance().clear();
        clearListFilters();
    }

    /** 列表、地图页关闭时（onDestroy）清掉的共用筛选参数（应用的静态状态）；测试里页面不关，由这里清掉。 */
    private static void clearListFilters() {
        // These maps are static and outlive a test, so without clearing one test's filters would
        // carry into the next.
        AppCommonUtils.defaultParams.clear();
        AppCommonUtils.esfParams.clear();
        AppCommonUtils.czfParams.clear();
        AppCommonUtils.newHouseParams.clear();
    }

    /** 应用里的页面（类名相对 com.lorronia.fangfaner.）。 */
    protected static Intent screen(String name) {
        // Only the class name is set. Callers add extras, as loadedHouse adds houseId.
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), PKG + name);
    }

    /** 建出页面直到 RESUMED，让主线程跑完已到的任务。 */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        // Uses the class named in the intent, so an intent from next() opens exactly the screen
        // the app asked for.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Forgets earlier starts so that next() afterwards sees only what this screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs tasks posted during the lifecycle calls before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A screen that finishes itself during startup is not RESUMED, so this fails.
        assertEquals(Lifecycle.State.RESUMED, ((LifecycleOwner) activity).getLifecycle().getCurrentState());
        return activity;
    }

    /** 来源页刚打开的页面的 intent（含它放的 extras），类名相对 com.lorronia.fangfaner.。 */
    protected static Intent next(String name) {
        // Takes the intent off the queue, so a second call gets the next one, or fails if there is
        // none.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("没有打开 " + name, next);
        assertEquals(PKG + name, next.getComponent().getClassName());
        return next;
    }

    /** 打开来源页刚要打开的页面。 */
    protected static <T extends Activity> T openNext(String name) throws Exception {
        return open(next(name));
    }

    /** 等来源页在请求回来后打开下一个页面，再打开它。 */
    protected static <T extends Activity> T openWhenStarted(String name) throws Exception {
        // peek leaves the intent queued for openNext to take.
        waitFor("打开 " + name, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return openNext(name);
    }

    /** 打开 1 号二手房的详情（intent 带 houseId），等服务器的详情到来（知道了小区编号）。 */
    protected static Activity loadedHouse() throws Exception {
        Activity detail = open(screen("activity.detail.SecondHouseDetailActivity").putExtra("houseId", 1));
        // getDeclaredField sees only fields declared on that exact class, so the field is looked
        // up on HouseDetailActivity rather than on the screen's own class.
        Field buildingCode = Class.forName(PKG + "activity.detail.HouseDetailActivity").getDeclaredField("buildingCode");
        buildingCode.setAccessible(true);
        waitFor("房源详情", () -> {
            try {
                // Stays 0 until the detail reply sets the building code.
                return buildingCode.getInt(detail) != 0;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return detail;
    }

    /** 主页（闪屏所开的 MainActivity），点下“我的”标签，等我的页出来。 */
    protected static Activity myTab() throws Exception {
        Activity main = open(screen("MainActivity"));
        ((BottomNavigationBar) view(main, "tab_bar")).selectTab(3);
        // rv_setting is found only once the tab's page is in the view tree.
        waitFor("我的页", () -> main.findViewById(id(main, "rv_setting")) != null);
        return main;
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
        // Clears earlier starts so that next() afterwards sees only what this click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // performClick calls the listener directly, with no touch events and no visibility checks.
        // The tap helpers add those checks.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 点可见的、显示这段文字的视图：列表里点它所在的那一行，否则点它或它最近的可点的父视图。 */
    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** 同上，在一个视图树里（如对话框的）；那段文字要显示着、有大小，用户才看得到。 */
    protected static void tap(View root, String text) {
        layout(root);
        View view = find(root, text);
        assertNotNull("看不到：" + text, view);
        assertSeen(view, text);
        // Stops at a direct child of a RecyclerView, which is a row, even if the row is not
        // clickable. Otherwise it stops at the first clickable view, or at the root if none is
        // clickable.
        while (!(view.getParent() instanceof RecyclerView) && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** 点一个看得见的视图，如没有字的图标：它要显示着、有大小，不在滚不到的屏幕外。 */
    protected static void tap(View view) {
        assertSeen(view, String.valueOf(view));
        click(view);
    }

    private static void assertSeen(View view, String what) {
        // Zero width or height means the view was never laid out or is collapsed, so a user could
        // not see it.
        assertTrue("看不到：" + what, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertFalse("在屏幕外，也滚不到：" + what, offScreen(view));
    }

    /** 整个落在 1080x1920 的屏幕下面或右面，而它外面没有能往那边滚的视图。 */
    private static boolean offScreen(View view) {
        // Absolute position: each ancestor adds its offset and subtracts its own scroll. The
        // view's own scroll does not move it.
        int x = 0, y = 0;
        for (View p = view; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            x += p.getLeft() - (p == view ? 0 : p.getScrollX());
            y += p.getTop() - (p == view ? 0 : p.getScrollY());
        }
        // Only positions below or to the right of the screen count, and only when no ancestor can
        // scroll that way. For example, y 2000 inside a view that can scroll vertically passes.
        return y >= 1920 && !scrolls(view, false) || x >= 1080 && !scrolls(view, true);
    }

    private static boolean scrolls(View view, boolean across) {
        for (View p = view.getParent() instanceof View ? (View) view.getParent() : null; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (across ? p.canScrollHorizontally(1) || p.canScrollHorizontally(-1) : p.canScrollVertically(1) || p.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    protected static void type(Activity activity, String id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /**
     * 推进主线程直到条件成立（最多 10 秒；请求在后台线程上返回），不成立即失败。等的时候条件还查不了
     * （要查的列表还没显示、还没有适配器）只算还没成立；到时再查一次，仍查不了就报出那个错。
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Errors while the condition cannot be checked yet count as false, so the wait goes on up
        // to 10 s.
        StartApp.waitFor(() -> {
            try {
                return condition.getAsBoolean();
            } catch (AssertionError | RuntimeException notYet) {
                return false;
            }
        }, 10000);
        // Checked once more outside the catch, so a lasting error surfaces with its own message,
        // and a plain false fails with what.
        assertTrue("等不到：" + what, condition.getAsBoolean());
    }

    /** 给视图一个手机屏的大小并排好（列表只为排出的行建视图）。 */
    protected static void layout(View view) {
        // EXACTLY forces the 1080x1920 size that offScreen assumes for the screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** 让主线程走一段时间（等后台的请求回来）。 */
    protected static void pause(long millis) {
        // Polled through waitFor, whose 10 s limit also applies here: a longer pause fails.
        long end = System.currentTimeMillis() + millis;
        waitFor("时间", () -> System.currentTimeMillis() >= end);
    }

    /** 等应用已发出的请求都答完、回调都跑完，用户的下一步才不会和晚到的答复交错。 */
    protected static void answered() {
        StartApp.settle();
    }

    /** 经由应用的 HttpApi 发一个请求，等它回来。 */
    protected static void await(BaseRequest<?> request) {
        // An array so the anonymous callback can write to it.
        boolean[] done = {false};
        // Only onSuccess is overridden, so a request that does not succeed leaves done false and
        // waitFor fails after 10 s.
        request.execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                done[0] = true;
            }
        });
        waitFor("请求", () -> done[0]);
    }

    /** 视图树里可见的文字。 */
    protected static List<String> texts(View root) {
        return StartApp.texts(root);
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** 排好视图后可见的文字（列表只为排出的行建视图）。 */
    protected static List<String> shown(Activity activity) {
        // Lays out first so list rows exist before the texts are read.
        layout(activity.getWindow().getDecorView());
        return texts(activity);
    }

    /** 视图树里可见的、文字就是这段文字的第一个文字视图（不算输入框），没有则为 null。 */
    protected static View find(View view, String text) {
        // An INVISIBLE or GONE view hides its whole subtree, so the search skips it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matched after trimming. EditTexts are skipped so typed text is not taken for a label.
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        // Depth first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 视图树里显示着这段文字的最里层的那一行列表项（排好版后找），没有即失败。 */
    protected static View item(View root, String text) {
        layout(root);
        View found = findItem(root, text);
        if (found == null) {
            // The failure lists the visible texts, showing what was on screen instead.
            throw new AssertionError("没有 " + text + "：" + texts(root));
        }
        return found;
    }

    protected static View item(Activity activity, String text) {
        return item(activity.getWindow().getDecorView(), text);
    }

    /** 视图树里显示着这段文字的最里层的那一行列表项，没有则为 null。 */
    protected static View findItem(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Children are searched first, so in nested lists the innermost row wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findItem(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Only a direct child of a RecyclerView counts, and only if its visible texts include the
        // whole string.
        return view.getParent() instanceof RecyclerView && texts(view).contains(text) ? view : null;
    }

    /** 排好页面后第一个显示着的这个 id 的视图（几个面板、几栏各有一份同 id 的视图），没有即失败。 */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T shownView(Activity activity, String id) {
        layout(activity.getWindow().getDecorView());
        View found = shownView(activity.getWindow().getDecorView(), id(activity, id));
        assertNotNull("没有显示的 " + id, found);
        return (T) found;
    }

    private static View shownView(View view, int id) {
        // isShown also checks the ancestors, so a copy inside a hidden panel is skipped.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 最近一条提示的文字（Toast 的文字，或自带视图的 Toast 所显示的文字），没有则为 null。 */
    protected static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // An empty text falls back to the texts of the toast's own view.
        if (text != null && !text.isEmpty()) {
            return text;
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        List<String> shown = StartApp.texts(toast.getView());
        // The texts of a custom toast view, joined by single spaces.
        return shown.isEmpty() ? null : String.join(" ", shown);
    }

    /** 正在显示的最近一个对话框，没有则为 null。 */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog that has already been dismissed counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * 应用给用户的提示（AppCommonUtils.showToastOrDialog）：读得出通知权限时是 Toast，否则是一个显示这句话的对话框。
     */
    protected static boolean told(String text) {
        // The toast is checked first, then any showing dialog containing the text.
        return text.equals(toast()) || dialogWith(text) != null;
    }

    /** 正在显示、显示着这段文字的对话框（它之后弹出又关掉的框，如加载框，不挡住它），没有则为 null。 */
    protected static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Checks every dialog shown so far, not only the latest one.
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** 经由代理（替身服务器）取回一个地址的内容，如同系统下载服务那样。 */
    protected static byte[] fetch(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** 手机上装着微信：系统报出包名 com.tencent.mm 和微信的签名（SDK 所核对的那个）。 */
    protected static void installWeChat() throws Exception {
        // The expected signature is read from the SDK class itself, so it matches what the SDK
        // compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Registers the package with Robolectric's package manager, so lookups of that package
        // name find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** 像新用户那样用短信验证码登录：登录页要码，填入服务器发出的码，等登录页关闭。 */
    protected void login(String phone) throws Exception {
        // Opened directly with an explicit intent, not reached from another screen.
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, "edit_phone", phone);
        click(login, "text_send_code");
        // The code is whatever the server recorded for this phone.
        waitFor("验证码", () -> server.lastSmsCode(phone) != null);
        type(login, "edit_code", server.lastSmsCode(phone));
        click(login, "button_login");
        waitFor("登录", login::isFinishing);
        // isLogin lives in SPUtils, which stopServer clears after the test.
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
    }

    protected static int id(Context context, String name) {
        // Looks the name up among this package's ids, giving 0 when there is no such id.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
