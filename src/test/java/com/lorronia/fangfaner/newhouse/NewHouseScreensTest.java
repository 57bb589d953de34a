/*
 * Smoke-tests that each new-house, deal-query and store screen reaches RESUMED under Robolectric
 * when built from the Intent its calling screen would make, and that its main views exist. @Before
 * starts the test server as a proxy and grants the location, phone and storage permissions; @After
 * stops the server. In the new-house test the details screen is opened first and its loaded
 * details bean is pulled out by reflection. The screens opened after it take parts of that bean as
 * extras. Screen classes and bean getters are reached only by name, through activityClass and get.
 */
package com.lorronia.fangfaner.newhouse;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.lorronia.fangfaner.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 新房、成交查询、商铺办公的页面：每个页面用引出它的页面所建的 Intent（及其附带的参数）打开，
 * 到达 RESUMED，并带着它的主要视图。请求经由替身服务器。
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseScreensTest {

    /**
     * Full package prefixes: screen() sets this as the component class name, and activityClass
     * loads it with Class.forName.
     */
    private static final String NEWHOUSE = "com.lorronia.fangfaner.newhouse.activity.";
    private static final String QUERYDEAL = "com.lorronia.fangfaner.querydeal.activity.";
    private static final String STORE = "com.lorronia.fangfaner.store.activity.";

    private StandInServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        // Every test's requests go to this server; it is replaced for each test and stopped in
        // stopServer.
        server = StandInServer.start().useAsProxy();
        app = RuntimeEnvironment.getApplication();
        // 用户已给过定位、电话与存储权限（BaseLoctionActivity 所要的），页面不再去申请
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        StartApp.stopServer(server);
    }

    @Test
    public void newHouseScreensOpenFromTheScreensThatLeadToThem() {
        // 首页菜单：JumpActivity(NewHouseActivity::class.java)
        open(screen(NEWHOUSE + "NewHouseActivity"), "nhRefreshLayout", "nhRecyclerView", "rlScreenHistory");
        // 新房列表的一项：楼盘 id、名称和封面
        Intent toDetails = screen(NEWHOUSE + "NewHouseDetailsActivity")
                .putExtra("houseId", 1001L).putExtra("houseTitle", "海湾一号")
                .putExtra("houseImage", "http://img.example/newhouse/1001.png");
        Activity details = open(toDetails, "rlNHDetails", "detailImageBannerBase", "topInfoLayout", "call_phone_layout");
        // Blocks until the details screen has loaded (up to 10 seconds). The screens opened after
        // it need this bean.
        Serializable nhDetails = loadedDetails(details);
        // The inner data bean supplies the agent info, mobile numbers and IM flag passed on below.
        Serializable data = (Serializable) get(nhDetails, "getData");

        // 详情页的“楼盘介绍”“更多户型”“更多置业顾问”“最新动态”和户型列表一项
        Bundle info = new Bundle();
        // The extra keys and value types must match what each screen reads; a wrong key would
        // leave that screen without its input.
        info.putSerializable("nhHouseDetails", nhDetails);
        open(screen(NEWHOUSE + "NewHouseInfoActivity").putExtras(info), "title_tv", "new_house_info_basic_layout");
        Bundle agent = new Bundle();
        agent.putSerializable("nhAgentInfo", (Serializable) get(data, "getAgentInfo"));
        open(screen(NEWHOUSE + "NewHouseTypeListActivity").putExtra("HouseTypeID", 1001L)
                        .putExtra("Mobile", (String) get(data, "getMobile"))
                        .putExtra("MobileMark", (String) get(data, "getMobileMark"))
                        .putExtra("IsNewHouseIM", (int) get(data, "isNewHouseIM")).putExtras(agent),
                "new_house_type_rv", "new_house_type_list_rv");
        open(screen(NEWHOUSE + "NewHouseAgentListActivity").putExtra("NHDetails", data), "nhAgentRV");
        // Here houseId is the String "1001", while the details screen gets a long 1001. Each
        // screen is given the type its own caller puts.
        open(screen(NEWHOUSE + "NHDynamicsActivity").putExtra("Mobile", (String) get(data, "getMobile"))
                        .putExtra("MobileMark", (String) get(data, "getMobileMark")).putExtra("houseId", "1001")
                        .putExtra("IsNewHouseIM", (int) get(data, "isNewHouseIM")).putExtras(agent),
                "contentRv", "refreshLayout");
        open(screen(NEWHOUSE + "HouseTypeActivity").putExtra("housetypeId", 10011), "rlNHDetails", "topInfoLayout");
        // 动态里的一张图片；新房列表的搜索（BaseScreenActivity.SearchAction）
        open(screen(NEWHOUSE + "NHDynamicsImageActivity")
                        .putStringArrayListExtra("ImageList", new ArrayList<>(Arrays.asList("http://img.example/d/1.png", "http://img.example/d/2.png")))
                        .putExtra("index", 0).putExtra("content", "主体封顶").putExtra("mobileMark", "转1")
                        .putExtra("houseId", "1001").putExtra("IsNewHouseIM", 0).putExtras(agent),
                "rv_pic", "titleTv", "closeIv");
        open(screen(NEWHOUSE + "NewHouseSearchActivity"), "search_ed", "search_flowlayout", "search_text_change_rv");
    }

    @Test
    public void dealQueryScreensOpenFromTheScreensThatLeadToThem() {
        // 首页菜单：JumpActivity(QueryDealActivity::class.java)；列表页的搜索与一条成交
        open(screen(QUERYDEAL + "QueryDealActivity"), "nhRefreshLayout", "nhRecyclerView");
        open(screen(QUERYDEAL + "SearchDealActivity"), "etSearch", "rvSearchHistory", "rvSearchList");
        open(screen(QUERYDEAL + "DealDetailActivity").putExtra("id", "1"), "scview_detail", "detail_image_banner", "BottomAgentMsg");
    }

    @Test
    public void storeScreensOpenFromTheScreensThatLeadToThem() {
        // 首页菜单：JumpActivity(StorePageIndexActivity::class.java)；其菜单按类型打开三类列表（HType）
        open(screen(STORE + "StorePageIndexActivity"), "rlStoreMenu", "rlStoreTab", "vpHouseList");
        open(screen(STORE + "StoreActivity").putExtra("HType", 101), "rgTab", "vpStore", "rbTabLeft");
        open(screen(STORE + "OfficeActivity").putExtra("HType", 104), "rgTab", "vpStore", "rbTabRight");
        open(screen(STORE + "FactoryActivity").putExtra("HType", 105), "rgTab", "vpStore");
    }

    /** 建出页面直到 RESUMED，并确认它的主要视图都在。 */
    private Activity open(Intent intent, String... views) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() takes the controller through create, start, postCreate, resume and visible in
        // one go, so the state check below is meaningful.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        String name = activity.getClass().getSimpleName();
        // The screen name is the assertion message. The cast assumes every screen tested is a
        // FragmentActivity, since only that exposes getLifecycle here.
        assertEquals(name, Lifecycle.State.RESUMED, ((FragmentActivity) activity).getLifecycle().getCurrentState());
        for (String view : views) {
            // getIdentifier returns 0 for an unknown name, and findViewById then finds nothing;
            // either way the assertion names the missing view.
            int id = activity.getResources().getIdentifier(view, "id", activity.getPackageName());
            assertNotNull(name + " 缺少 " + view, activity.findViewById(id));
        }
        return activity;
    }

    /** 引出页面所建的 Intent：指向该页面的类。 */
    private Intent screen(String className) {
        // The class name must be fully qualified; the package prefixes above supply that.
        return new Intent().setClassName(app, className);
    }

    /** 读一个 bean 的 getter。 */
    private static Object get(Object bean, String getter) {
        try {
            // Only public no-argument getters are found; any reflection failure becomes an
            // AssertionError so the test fails with its cause.
            return bean.getClass().getMethod(getter).invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // getComponent is set by screen(), so it is not null for intents built there.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** 等详情页从服务器拿到楼盘详情（最多 10 秒），后面几个页面的参数取自它。 */
    private static Serializable loadedDetails(Activity details) {
        // A 10-second wall-clock deadline; each pass idles the looper 100 ms and may sleep 50 ms
        // more.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs queued main-thread work, such as a delivered server response, for up to 100 ms
            // of simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // While the details are not loaded the getter throws; that exception arrives
                // wrapped in InvocationTargetException and means try again.
                return (Serializable) details.getClass().getMethod("getNhDetails").invoke(details);
            } catch (InvocationTargetException notYet) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and keeps polling until the deadline.
                    Thread.currentThread().interrupt();
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("详情页没有拿到楼盘详情");
    }
}
