/*
 * Shared harness for launching the app under Robolectric: it starts the server as the JVM's HTTP
 * proxy, builds the manifest launcher activity, and advances the main looper's clock until the
 * splash opens the next page. It then selects bottom tabs and snapshots the visible texts, list
 * sizes, started activity and dialog. RxJava's io scheduler is replaced once per class load by a
 * counted thread pool, which lets settle() wait until no request is in flight. Callers follow the
 * order startServer, launch, countDownIntoNext, openTab, and call stopServer in a finally block,
 * as start() and StartTest do.
 */
package com.lorronia.fangfaner;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarodor.androidbaselibrary.untils.WebSocketUntils;
import com.lorronia.fangfaner.view.bannerView.InfiniteScrollAdapter;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动运行器（README 的启动命令）：起替身服务器，从清单里的启动入口（JiJiaAppliction 中的
 * AdvertisementActivity）启动应用，让闪屏倒计时进入主页，依次打开四个标签，打印每个标签所显示的
 * 文字和列表条数，最后停掉服务器。类名不以 Test 结尾，普通的测试运行不会跑它。
 * StartTest 用同样的这些方法走同一条路。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** 主页底部的四个标签，按顺序。 */
    static final String[] TABS = {"首页", "房讯", "消息", "我的"};

    @Test
    public void start() throws Exception {
        // The server starts first, so the proxy settings are in place before the app sends its
        // first request.
        StandInServer server = startServer();
        try {
            Activity splash = launch();
            System.out.println("== 闪屏 " + splash.getClass().getSimpleName() + ": " + texts(splash.getWindow().getDecorView()));
            Activity main = countDownIntoNext(splash);
            System.out.println("== 进入 " + main.getClass().getSimpleName());
            // Each openTab call clears the recorded started activities first, so a screen's
            // `opened` only reflects what that tab's click started.
            for (int i = 0; i < TABS.length; i++) {
                Screen screen = openTab(main, i);
                System.out.println("== 标签 " + TABS[i] + ": " + screen);
            }
        } finally {
            // This runs in finally, so the socket, pending callbacks and pooled connections are
            // torn down even when a step throws.
            stopServer(server);
        }
    }

    /** 在空闲端口起替身服务器，并让本 JVM 的 HTTP 请求经由它（http.proxyHost / http.proxyPort）。 */
    static StandInServer startServer() throws Exception {
        return StandInServer.start().useAsProxy();
    }

    /**
     * 应用的请求在 Schedulers.io 的线程上发出、读完答复、把回调交给主线程；测试里 io 换成这些线程，
     * 记着有几件在做，收尾时等它们做完（各个测试同在一个沙盒里，这些都是共用的）。
     */
    private static final AtomicInteger ioBusy = new AtomicInteger();
    /**
     * The threads are daemons, so a request that never returns cannot keep the JVM alive after the
     * tests. The cached pool creates threads as work arrives.
     */
    private static final ExecutorService ioThreads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "test-io");
        t.setDaemon(true);
        return t;
    });
    private static final Scheduler io = Schedulers.from(command -> {
        // The counter is raised before the task is handed off, so settle() can never see zero
        // between submission and the start of the run.
        ioBusy.incrementAndGet();
        try {
            ioThreads.execute(() -> {
                try {
                    command.run();
                } finally {
                    // Decrementing in finally keeps the count right even when the task throws.
                    ioBusy.decrementAndGet();
                }
            });
        } catch (RuntimeException e) {
            // A rejected execute means the task never runs, so the increment is undone here;
            // otherwise ioBusy would stay above zero and every settle() would wait out its full 5
            // seconds.
            ioBusy.decrementAndGet();
            throw e;
        }
    });

    static {
        // The handler ignores the default scheduler and returns the counted one for every
        // Schedulers.io() lookup made after this class is loaded.
        RxJavaPlugins.setIoSchedulerHandler(ignored -> io);
    }

    /**
     * 一个测试的收尾：即时通讯的连接像退出登录时那样断开（不然它每 3 秒重连一次，连到后面测试的
     * 服务器上）；这个测试发出、还在路上的请求先答完，回调在这个测试里执行，不落进后面的测试；
     * 然后停服务器，连接池里经由它（代理）的连接也不留给后面的测试。
     */
    public static void stopServer(StandInServer server) {
        // The socket is disposed first, so its reconnect timer cannot reach the next test's
        // server.
        WebSocketUntils.disposeCon();
        settle();
        server.stop();
        // Eviction happens after the stop, so no pooled keep-alive connection to the stopped proxy
        // is reused later.
        EasyHttp.getOkHttpClient().connectionPool().evictAll();
    }

    /** 让主线程跑完到了的任务，直到后台没有在做的请求、主线程也没有新到的回调（最多 5 秒）。 */
    static void settle() {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // idle() runs every task already due without moving the clock, which lets callbacks
            // posted by io threads run.
            shadowOf(Looper.getMainLooper()).idle();
            // && binds tighter than ||, so the method returns when the io work and the looper are
            // both idle, or when the 5-second wall-clock deadline has passed, whichever comes
            // first.
            if (ioBusy.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the wait ends early rather than swallowing
                // the interrupt.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * 按清单里 MAIN/LAUNCHER 的入口建出启动页（应用对象是清单里的 application）；清单里申请的权限
     * 都已由用户授予，如同装好后首次打开时点了允许。
     */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // PackageInfo.requestedPermissions is null when the manifest requests none, hence the
        // guard below.
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) {
            shadowOf(app).grantPermissions(permissions);
        }
        // This resolves the MAIN/LAUNCHER activity from the manifest; build() depends on the
        // intent carrying an explicit component.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return build(launcher);
    }

    /** 推进主线程的时钟，直到闪屏关闭，再建出它打开的下一个页面。 */
    static Activity countDownIntoNext(Activity splash) throws Exception {
        // At most ten one-second steps of the looper clock are taken, stopping as soon as the
        // splash is finishing. For example, a 3-second countdown ends after three rounds.
        for (int second = 0; second < 10 && !splash.isFinishing(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // getNextStartedActivity removes and returns the oldest recorded start; null means the
        // splash closed, or timed out, without starting anything.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("闪屏没有打开下一个页面");
        }
        return build(next);
    }

    /** 点下主页底部第 index 个标签，等内容从服务器到来，返回它所显示的内容。 */
    static Screen openTab(Activity main, int index) {
        BottomNavigationBar tabBar = main.findViewById(id(main, "tab_bar"));
        // Clearing first means the started-activity lookup below only sees what selecting this tab
        // caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tabBar.selectTab(index);
        ViewGroup pages = main.findViewById(id(main, "fl_page_container"));
        // This overload waits for the visible content to stop changing, not just for io to go
        // quiet, because a tab can load in several rounds.
        settle(pages);
        Screen screen = new Screen();
        screen.texts = texts(pages);
        screen.lists = lists(pages);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An implicit intent has no component, and then `opened` stays null.
        if (started != null && started.getComponent() != null) {
            screen.opened = started.getComponent().getShortClassName();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may belong to an earlier tab, so it is recorded only while it is still
        // showing.
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            screen.dialog = texts(window) + " 图片 " + images(window);
        }
        return screen;
    }

    /** 一个标签所显示的：可见的文字、可见列表的条数，以及它打开的页面或弹窗（如登录）。 */
    static class Screen {
        /**
         * Fields left null are left out of toString(), so a screen with no started page or dialog
         * prints only texts and lists.
         */
        List<String> texts;
        Map<String, Integer> lists;
        String opened;
        String dialog;

        @Override
        public String toString() {
            return "文字 " + texts + "，列表 " + lists
                    + (opened != null ? "，打开 " + opened : "")
                    + (dialog != null ? "，弹窗 " + dialog : "");
        }
    }

    /** 等一个视图树安定下来：所显示的文字和列表连续 1.5 秒不变（最多 10 秒）。 */
    static void settle(View root) {
        // These are single-element arrays because the lambda can only capture effectively final
        // locals but must update both values between polls.
        final String[] last = {""};
        final long[] since = {System.currentTimeMillis()};
        waitFor(() -> {
            // Texts and list sizes share one snapshot, so a change to either restarts the
            // 1.5-second quiet period. For example, a list growing from 0 to 10 rows at 2 s delays
            // the return until about 3.5 s.
            String now = texts(root) + " " + lists(root);
            if (!now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
            }
            // `last` starts empty, so the first non-empty snapshot always counts as a change and
            // restarts the timer.
            return System.currentTimeMillis() - since[0] >= 1500;
        }, 10000);
    }

    /** 让主线程跑完已到的任务并推进时钟，直到条件成立或超时（后台线程上的请求在此期间返回）。 */
    static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Each round advances the virtual clock by 100 ms, so delayed posts fire; the real 50
            // ms sleep below gives background threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // On timeout this returns just like on success, so callers must check the condition
            // again if they need it.
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** 视图树里可见的非空文字（自身与各层父视图都是 VISIBLE），按出现的顺序。 */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Passing a null map makes collect() gather texts only.
        collect(root, out, null);
        return out;
    }

    /** 视图树里可见且有图的 ImageView 个数。 */
    static int images(View view) {
        // A hidden view hides its whole subtree, even children that are themselves marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // An ImageView with no drawable is not counted.
        int count = view instanceof ImageView && ((ImageView) view).getDrawable() != null ? 1 : 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += images(group.getChildAt(i));
            }
        }
        return count;
    }

    /** 视图树里可见的列表：id 名 -> 条数（BaseQuickAdapter 取数据条数，不算头尾；循环轮播取真实条数）。 */
    static Map<String, Integer> lists(View root) {
        Map<String, Integer> out = new LinkedHashMap<>();
        // The LinkedHashMap keeps tree order; two lists with the same name leave only the later
        // count.
        collect(root, null, out);
        return out;
    }

    private static void collect(View view, List<String> texts, Map<String, Integer> lists) {
        // Returning here prunes the whole subtree, which is how the rule that every ancestor must
        // be visible is kept.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && texts != null) {
            CharSequence text = ((TextView) view).getText();
            // Text is trimmed, so whitespace-only views are skipped and stored entries carry no
            // surrounding spaces.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof RecyclerView && lists != null && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            // A BaseQuickAdapter counts data items without header or footer rows, an
            // InfiniteScrollAdapter counts its real items rather than the looped total, and any
            // other adapter uses getItemCount().
            int count = adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size()
                    : adapter instanceof InfiniteScrollAdapter ? ((InfiniteScrollAdapter<?>) adapter).getRealItemCount()
                    : adapter.getItemCount();
            lists.put(name(view), count);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, lists);
            }
        }
    }

    private static String name(View view) {
        // Views without an id are keyed by their class's simple name, so two such lists of one
        // class collide in the map.
        if (view.getId() == View.NO_ID) {
            return view.getClass().getSimpleName();
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    private static int id(Activity activity, String name) {
        // getIdentifier returns 0 when no id of that name exists, and the lookup through
        // findViewById then finds no view.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @SuppressWarnings("unchecked")
    private static Activity build(Intent intent) throws ClassNotFoundException {
        // This needs an explicit component; the class is loaded by name and cast without a check.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be searched right away.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
