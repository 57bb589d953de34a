/*
 * Drives the home tab the way a first-time user would: launch from the launcher, pass the splash
 * countdown, land on MainActivity and wait for the home list and the opening-ad download. Each
 * test starts with launchHome, which clears the cached ad and grants every permission the manifest
 * requests. Several tests first set the baidu.location system property to fake the device
 * location, and clearLocation removes it after each test so no location carries over. Results are
 * checked through what is shown, values saved in SPUtils (city_id, city_name, XQ, TwoFloorUrl,
 * OpeningAdvert) and the intents of the activities that get started.
 */
package com.lorronia.fangfaner.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.entity.RequestAddUserSubscribeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页标签：新用户从桌面启动进入首页后的各项工作——切换城市、定位城市提示、附近小区、优选的新房、
 * 热搜词进入搜索、行情块、功能菜单、二楼、订阅提示，以及缓存了开屏广告后的第二次启动。
 */
public class HomeTabTest extends JobTestBase {

    /**
     * Runs after every test, including those that never set a location, so the next test starts
     * with no faked location.
     */
    @After
    public void clearLocation() {
        System.clearProperty("baidu.location");
    }

    /**
     * 点城市标签弹出服务器给的城市，选西港：标题和列表头都显示西港，城市存下给之后的请求用；首页换成西港的
     * 优选房源、热搜词和新房，武汉的专题不再显示。
     */
    @Test
    public void cityLabelSwitchesToAServedCity() throws Exception {
        Activity main = launchHome();
        // 列表头（广告、专题）之下是优选房源：像用户那样滑下去看，再滑回列表头
        RecyclerView list = (RecyclerView) view(main, "mainRecycler");
        // Scrolling happens inside the poll, so each retry scrolls down again once the listings
        // have arrived below the header.
        waitFor("武汉的优选房源", () -> {
            list.scrollToPosition(1);
            return shown(main).contains("五缘海景 2室1厅 东南 毛坯");
        });
        list.scrollToPosition(0);
        assertTrue(shown(main).contains("地铁房"));
        // The Wuhan banner has three indicator dots; after switching to 西港 the same layout should
        // hold two.
        assertEquals(3, ((ViewGroup) view(main, "bannerIndicatorLayout")).getChildCount());
        click(main, "cityLayout");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        RecyclerView cities = popup.getContentView().findViewById(id(main, "cityRecycler"));
        // The popup's cities come from the server, so this waits for both of them before laying
        // the popup out and reading its texts.
        waitFor("城市列表", () -> cities.getAdapter().getItemCount() == 2);
        // The popup is not attached to the activity's own layout pass, so its rows must be laid
        // out before texts can see them.
        layout(popup.getContentView());
        assertEquals(Arrays.asList("武汉", "西港"), texts(popup.getContentView()));

        click(item(popup.getContentView(), "西港"));
        assertFalse(popup.isShowing());
        // Counts 西港 under the page container, where it must appear twice: once in the title and
        // once in the list header.
        assertEquals(2, texts(view(main, "fl_page_container")).stream().filter("西港"::equals).count());
        // 西港 is the second city in the list, so its id is 2.
        assertEquals(2, SPUtils.getInstance().getInt("city_id"));
        assertEquals("西港", SPUtils.getInstance().getString("city_name"));

        waitFor("西港的优选房源", () -> {
            list.scrollToPosition(1);
            return shown(main).contains("龙池华府 3室1厅 南 精装");
        });
        answered();
        list.scrollToPosition(0);
        assertFalse(shown(main).contains("地铁房"));
        assertEquals(2, ((ViewGroup) view(main, "bannerIndicatorLayout")).getChildCount());
        // Only the first marquee entry is checked, and it may be either of 西港's hot words.
        String hotWord = texts(view(main, "hotMarquee")).get(0);
        assertTrue(hotWord, Arrays.asList("胜利小区", "龙池华府").contains(hotWord));
        click(main, "newHouseTab");
        waitFor("西港的新房", () -> {
            list.scrollToPosition(1);
            return shown(main).contains("龙池天誉");
        });
        // 海湾一号 is a Wuhan project, as the new-house test below shows, so it must be gone after the
        // switch.
        assertFalse(shown(main).contains("海湾一号"));
    }

    /** 定位在另一个开通的城市（城市列表的第二个）：提示“检测到您的定位城市为【西港】”，按钮是“切换”，确认后切到西港。 */
    @Test
    public void locatedServedCityIsOfferedAndSwitchedTo() throws Exception {
        // Six comma-separated fields; the location must be set before launch so the home page
        // reads it on start.
        System.setProperty("baidu.location", "24.51,117.65,中国,福建,西港市,龙池路");
        Activity main = launchHome();
        View window = citySwitchDialog(main);
        // The dialog's texts in order: message, highlighted city, cancel button, confirm button.
        assertEquals(Arrays.asList("检测到您的定位城市为", "【西港】", "暂不切换", "切换"), texts(window));

        click(window.findViewById(id(main, "dialogConfirmText")));
        // isShown turns false once the dialog's window has been dismissed.
        assertFalse(window.isShown());
        assertEquals("西港", ((TextView) view(main, "cityText")).getText().toString());
        assertEquals(2, SPUtils.getInstance().getInt("city_id"));
    }

    /** 在城市弹框里选武汉（城市 1）后重新启动：标题仍是武汉，定位在武汉的用户看到附近房源。 */
    @Test
    public void cityOneKeepsItsNameAfterARestart() throws Exception {
        // The first launch runs with no faked location and only stores city 1 through the popup.
        Activity first = launchHome();
        click(first, "cityLayout");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView cities = popup.getContentView().findViewById(id(first, "cityRecycler"));
        waitFor("城市列表", () -> cities.getAdapter().getItemCount() == 2);
        layout(popup.getContentView());
        click(item(popup.getContentView(), "武汉"));
        answered();

        // The location is set only before the second launch, so the nearby houses come from this
        // run.
        System.setProperty("baidu.location", "24.4812,118.0912,中国,湖北,武汉市,湖滨北路");
        Activity main = launchHome();
        assertEquals("武汉", ((TextView) view(main, "cityText")).getText().toString());
        RecyclerView near = (RecyclerView) view(main, "nearHouseRecycler");
        // Four nearby houses, the same count that nearbyHousesCountOnlyTheNearOnes expects from
        // this location.
        waitFor("附近房源", () -> ((BaseQuickAdapter<?, ?>) near.getAdapter()).getData().size() == 4);
    }

    /** 定位在未开通的城市：提示暂未开通，可切到默认城市（城市列表的第一个）。 */
    @Test
    public void locatedCityNotServedOffersTheDefaultCity() throws Exception {
        // A city name not among the served cities, which leads to the not-yet-served message.
        System.setProperty("baidu.location", "23.1,113.3,中国,广东,南岭市,南岭路");
        Activity main = launchHome();
        View window = citySwitchDialog(main);
        assertEquals(Arrays.asList("当前定位城市 【南岭】\n暂未开通服务，敬请期待！", "取消", "切换至默认城市"), texts(window));

        // Here the confirm button is "切换至默认城市", and the default city is 武汉, the first in the list.
        click(window.findViewById(id(main, "dialogConfirmText")));
        assertEquals("武汉", ((TextView) view(main, "cityText")).getText().toString());
    }

    /** 定位在所显示的城市里：附近小区一行滚动显示离我最近的小区和距离。 */
    @Test
    public void nearbyCommunitiesShowTheClosestOne() throws Exception {
        // 首页默认显示武汉（城市 1），定位也在这个城市，靠近湖光花园
        System.setProperty("baidu.location", "24.4812,118.0912,中国,湖北,武汉市,湖滨北路");
        Activity main = launchHome();
        // 首次启动时定位可能先于首页菜单（它存下“小区”开关 XQ）答完，附近小区那时不显示：菜单好了再点定位那一行重新定位
        waitFor("首页菜单", () -> SPUtils.getInstance().getBoolean("XQ"));
        click(main, "locationText");
        waitFor("附近小区", () -> view(main, "nearbyView").getVisibility() == View.VISIBLE);
        ViewGroup marquee = (ViewGroup) view(main, "nearbyMarquee");
        assertTrue(texts(marquee).get(0).startsWith("湖光花园"));
        // The distance must read as "(距离您" followed by whole metres and "m)", for example
        // (距离您120m).
        assertTrue(((TextView) view(main, "distanceText")).getText().toString().matches("\\(距离您\\d+m\\)"));
    }

    /** 定位在湖光花园旁：附近房源只算 3 公里内的（湖光花园、南湖名苑各两套），提示找到 4 套。 */
    @Test
    public void nearbyHousesCountOnlyTheNearOnes() throws Exception {
        System.setProperty("baidu.location", "24.4812,118.0912,中国,湖北,武汉市,湖滨北路");
        Activity main = launchHome();
        // Waits on the toast text, which reports only the houses within 3 km.
        waitFor("附近房源", () -> "为您找到附近4套房源".equals(toast()));
        RecyclerView near = (RecyclerView) view(main, "nearHouseRecycler");
        assertEquals(4, ((BaseQuickAdapter<?, ?>) near.getAdapter()).getData().size());
    }

    /** 优选房源的“新房”标签列出推荐楼盘（名称、区域与面积段），点一个进入新房详情。 */
    @Test
    public void newHouseTabListsRecommendedProjects() throws Exception {
        Activity main = launchHome();
        click(main, "newHouseTab");
        RecyclerView list = (RecyclerView) view(main, "mainRecycler");
        // 列表头（入口、行情）之下是楼盘：像用户那样往下滑到第一个
        list.scrollToPosition(1);
        // Scrolling only requests a position, so a layout pass is needed before the first
        // project's row exists.
        layout(list);
        assertTrue(texts(list).containsAll(Arrays.asList("海湾一号", "江头区  五缘湾/98-128㎡")));

        click(item(list, "海湾一号"));
        // getLongExtra falls back to 0, so any other value than 1001 means the wrong project or no
        // id was sent.
        assertEquals(1001L, next("newhouse.activity.NewHouseDetailsActivity").getLongExtra("houseId", 0));
    }

    /** 点滚动的热搜词打开搜索页，词作为提示；直接搜索就按这个词找二手房。 */
    @Test
    public void hotWordOpensTheSearchWithIt() throws Exception {
        Activity main = launchHome();
        ViewGroup marquee = (ViewGroup) view(main, "hotMarquee");
        waitFor("热搜词", () -> marquee.getChildCount() > 0);
        String word = texts(marquee).get(0);
        // A ViewFlipper shows one child at a time, so the click goes to the entry that is
        // currently visible.
        click(((android.widget.ViewFlipper) marquee).getCurrentView());

        Activity search = openNext("search.SearchKotlinActivity");
        TextView box = (TextView) view(search, "screenEditText");
        assertEquals(word, box.getHint().toString());
        // Fires the search key with the box still empty, so the search has to fall back to the
        // hint word.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Intent list = next("activity.list.SecondHouseActivity");
        assertEquals(word, list.getStringExtra("SearchName"));
        // The search must use type 6; getIntExtra falls back to 0 when the extra is missing.
        assertEquals(6, list.getIntExtra("SearchType", 0));
    }

    /** 行情块打开它的行情页（可分享的网页），带名称与图片。 */
    @Test
    public void marketBlockOpensItsPage() throws Exception {
        Activity main = launchHome();
        // The market blocks appear only after their data has arrived, so clicking earlier would
        // find a hidden block.
        waitFor("行情", () -> view(main, "marketLayout").getVisibility() == View.VISIBLE);
        click(main, "marketBlock1");
        Intent page = next("activity.detail.ShareWebDetailsActivity");
        // The page gets the configured market page URL and the block's name.
        assertEquals("http://wap.houseapp.example/market/1.html", page.getStringExtra("url"));
        assertEquals("二手房均价", page.getStringExtra("name"));
    }

    /** 首页菜单的图标（每行五个横排）：点“新房”打开新房列表，点“小区”打开小区列表。 */
    @Test
    public void menuIconsOpenNewHousesAndCommunities() throws Exception {
        Activity main = launchHome();
        waitFor("首页菜单", () -> {
            // Each poll lays the window out again so the menu rows are built before find searches
            // them by text.
            layout(main.getWindow().getDecorView());
            return find(main.getWindow().getDecorView(), "小区") != null;
        });
        tap(main, "新房");
        next("newhouse.activity.NewHouseActivity");
        tap(main, "小区");
        next("activity.list.CommunityListActivity");
    }

    /** 下拉到二楼：打开配置里的二楼网页。 */
    @Test
    public void pullingToTheSecondFloorOpensItsPage() throws Exception {
        Activity main = launchHome();
        // The second-floor URL is stored once the config has arrived; until then there is no page
        // to open.
        waitFor("二楼配置", () -> !SPUtils.getInstance().getString("TwoFloorUrl").isEmpty());
        com.scwang.smartrefresh.layout.header.TwoLevelHeader header =
                (com.scwang.smartrefresh.layout.header.TwoLevelHeader) view(main, "twoLevelHeader");
        // 用户下拉过了二楼的位置再松手
        header.onStateChanged((SmartRefreshLayout) view(main, "refreshLayout"), RefreshState.ReleaseToTwoLevel, RefreshState.TwoLevelReleased);
        // Runs whatever the header posted to the main looper, so the WebView load happens before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) view(main, "webView");
        assertEquals("http://wap.houseapp.example/activity/6.html", shadowOf(page).getLastLoadedUrl());
    }

    /** 登录并订阅了二手房后，首页提示有多少套房源符合订阅，点它进入订阅推荐。 */
    @Test
    public void subscriptionTipLeadsToTheRecommendations() throws Exception {
        login("13900000019");
        RequestAddUserSubscribeBean subscription = new RequestAddUserSubscribeBean();
        subscription.setCityID(1);
        subscription.setSubscribeType(2); // 2 买房（二手房），3 租房
        // The subscription is stored before launch, so the first home load can already count the
        // matching houses.
        await(HttpApi.getInstance().addSubscription(subscription));

        Activity main = launchHome();
        waitFor("订阅提示", () -> view(main, "subscribeLayout").getVisibility() == View.VISIBLE);
        String tip = ((TextView) view(main, "subscribeText")).getText().toString();
        // The tip must have the form 有 N 套房源符合您的订阅, with N in digits.
        assertTrue(tip, tip.matches("有 \\d+ 套房源符合您的订阅"));
        tap(main, tip);
        next("activity.personal.SubscriptionRecommendationActivity");
    }

    /** 第一次启动时下载了开屏广告；第二次启动的闪屏显示这张图，倒计时后照常进入主页。 */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cachedOpeningAdShowsOnTheNextLaunch() throws Exception {
        // The first launch downloads the opening ad and, through launchHome, waits until
        // OpeningAdvert is saved.
        launchHome();

        Application app = RuntimeEnvironment.getApplication();
        // The second launch opens the launcher intent directly, because launchHome would clear the
        // cached ad first.
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        layout(splash.getWindow().getDecorView());
        // The NATIVE graphics mode on this test lets the cached image be decoded into a real
        // drawable.
        assertNotNull(((ImageView) view(splash, "adImage")).getDrawable());
        // Four seconds of main-looper time are enough to get past the splash countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        next("MainActivity");
    }

    /**
     * 新用户从桌面启动（清单里的权限都已授予，没有缓存的开屏广告），闪屏倒计时后进入主页，等首页主列表到来，
     * 也等配置里的开屏广告下载完（不留到后面的测试里）。
     */
    private Activity launchHome() throws Exception {
        // An empty OpeningAdvert means no cached ad, and it lets the wait at the end detect a
        // fresh download.
        SPUtils.getInstance().put("OpeningAdvert", "");
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so no permission prompt interrupts the
        // launch.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity main = openNext("MainActivity");
        RecyclerView list = (RecyclerView) view(main, "mainRecycler");
        waitFor("首页主列表", () -> list.getAdapter().getItemCount() > 2);
        // Waiting here keeps the ad download of this test from finishing during a later test.
        waitFor("开屏广告下载", () -> !SPUtils.getInstance().getString("OpeningAdvert").isEmpty());
        return main;
    }

    /** 等定位城市的提示框弹出，返回它的视图。 */
    private static View citySwitchDialog(Activity main) {
        // A one-element array lets the lambda hand the found window back to this method.
        View[] window = {null};
        waitFor("定位城市提示", () -> {
            // Checks every dialog that has been shown and keeps the last one that is still showing
            // and has the title view; any other dialog is ignored.
            for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                View root = dialog.getWindow().getDecorView();
                if (dialog.isShowing() && root.findViewById(id(main, "dialogTitleText")) != null) {
                    window[0] = root;
                }
            }
            return window[0] != null;
        });
        return window[0];
    }
}
