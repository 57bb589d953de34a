/*
 * Exercises the news tab, the second tab of MainActivity, and the news screens it leads to:
 * recommended, local and guide feeds, opening an article, reading history and news search. Each
 * test reaches the feed either through newsTab or by opening a screen directly, then reads rows
 * from the adapter data through rows, which also lays the list out so paging can start. A few
 * tests change the fake server's data by reflection through addNews, or drive the WebView's client
 * by hand with the link that shareCall pulls out of the page. Timing of the pull tip is checked by
 * advancing the main looper clock by fixed steps.
 */
package com.lorronia.fangfaner.fragment.information;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.entity.RecommendMSGBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 房讯标签（主页第二个标签）：推荐、本地、导购三栏，打开资讯和资讯的网页回调、历史浏览、搜索资讯。
 * 种子里武汉（所选的城市）有 8 条资讯（本地），另有 3 个购房活动（导购），推荐把两类按时间混排，一页 10 条。
 */
public class NewsJobsTest extends JobTestBase {

    /** 推荐：首屏 10 条，上拉加载更早的 1 条；下拉刷新只带来新发的资讯，不重复已有的。 */
    @Test
    public void recommendedFeedPagesWithoutRepeats() throws Exception {
        // The recommended column is shown first, so the feed is ready as soon as newsTab returns.
        Activity main = newsTab();
        RecyclerView feed = shownView(main, "rvRecommend");
        // 首屏排出后滑到底，加载更多随之而来，不满一页即到底
        waitFor("推荐的两页", () -> rows(feed).size() == 11);
        // 11 rows are the first page of 10 plus the single older item, and the HashSet size of 11
        // shows that no title repeats.
        List<String> titles = rows(feed);
        assertEquals("武汉楼市12月成交回暖", titles.get(0));
        assertEquals(11, new HashSet<>(titles).size());

        // A news item dated after every seeded one, so a refresh should put it at the top.
        addNews("{\"ID\":10,\"Title\":\"今日楼市快讯\",\"Descriptions\":\"快讯\",\"SourceInfo\":\"武汉房产报\",\"ImageUrl\":\"http://img.example/news/10.png\","
                + "\"NewsLink\":\"http://wap.houseapp.example/news/10.html\",\"CreateTime\":\"2026-12-16\",\"ClickNum\":\"1\",\"CityID\":1}");
        ((SmartRefreshLayout) view(main, "refreshRecommend")).autoRefresh();
        // 12 rows means the refresh added only the new item and fetched none of the existing 11
        // again.
        waitFor("刷新带来的新资讯", () -> rows(feed).size() == 12);
        assertEquals("今日楼市快讯", rows(feed).get(0));
        // The refresh tip counts only the items the refresh brought.
        assertTrue(texts(main).contains("找到1条推荐"));

        ((SmartRefreshLayout) view(main, "refreshRecommend")).finishRefresh();
        ((SmartRefreshLayout) view(main, "refreshRecommend")).autoRefresh();
        // A second refresh finds nothing new and reports that there is no more.
        waitFor("没有新的", () -> texts(main).contains("没有更多了"));
        assertEquals(12, rows(feed).size());
    }

    /**
     * 首页菜单的“资讯”：首屏的提示显示一秒后下拉刷新，刷新的提示显示满它自己的 1500 ms（前一条的计时到了也不收起），
     * 然后收起。
     */
    @Test
    public void pullTipInTheMenuNewsStaysItsTime() throws Exception {
        // Opens MainActivity directly; its home menu supplies the news entry.
        Activity main = open(screen("MainActivity"));
        waitFor("首页菜单", () -> {
            layout(main.getWindow().getDecorView());
            return find(main.getWindow().getDecorView(), "地图找房") != null;
        });
        // 菜单第二行（地图找房、查成交、房贷计算、资讯、订阅）横着划到“资讯”
        View row = find(main.getWindow().getDecorView(), "地图找房");
        // Climbs from the menu label up to the horizontal RecyclerView that holds this menu row,
        // so it can be scrolled.
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((RecyclerView) row).scrollToPosition(3);
        // Tapping by text needs the 资讯 entry to be on screen, which the scroll to position 3
        // brings about.
        tap(main, "资讯");
        Activity news = openNext("activity.message.MessageActivityThirdInfo");
        // 资讯页盖住了主页：系统让主页停下（首页的轮播不再走）
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        // 时钟只在这里推进：请求答完时不走时钟
        answered();
        // Right after the first page the tip reports 10 items.
        TextView tip = shownView(news, "toastTV");
        assertEquals("找到10条推荐", tip.getText().toString());
        // 1000 ms is less than the 1500 ms a tip stays, so the first tip is still showing when the
        // refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        ((SmartRefreshLayout) shownView(news, "refreshRecommend")).autoRefresh();
        answered();
        String second = tip.getText().toString();
        // The refresh replaces the tip text, so it must differ from the first one.
        assertFalse(second, second.equals("找到10条推荐"));
        // By now 2000 ms have passed since the first tip, beyond its 1500 ms, but only 1000 ms
        // since the refresh tip, so it must still be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue("刷新的提示早早收起", tip.isShown() && tip.getText().toString().equals(second));
        // 1000 + 600 = 1600 ms since the refresh tip, past its 1500 ms, so the tip must be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(tip.isShown());
    }

    /** 资讯页（首页菜单）的导购栏：列表头部有三个类型，点第一个打开导购分组的二级资讯。 */
    @Test
    public void guideHeaderOpensTheGuideGroup() throws Exception {
        Activity news = open(screen("activity.message.MessageActivityThirdInfo"));
        click(news, "dgTv");
        // The guide column holds the 3 seeded activities.
        waitFor("导购", () -> rows(shownView(news, "rvRecommend")).size() == 3);
        click(shownView(news, "firstLayout"));
        // GroupID must be 3; getIntExtra falls back to 0 when the extra is missing.
        assertEquals(3, next("activity.message.MessageActivitySecInfo").getIntExtra("GroupID", 0));
    }

    /** 资讯页的导购栏（列表有头部）：点第一行打开的是第一行的活动，不是它下面的一行。 */
    @Test
    public void guideRowOpensItsOwnActivity() throws Exception {
        Activity news = open(screen("activity.message.MessageActivityThirdInfo"));
        click(news, "dgTv");
        waitFor("导购", () -> rows(shownView(news, "rvRecommend")).size() == 3);
        RecyclerView guide = shownView(news, "rvRecommend");
        // 头部占了第 0 位，第一行在第 1 位
        clickRow(guide, 1);
        // The opened page's name must be the title of data item 0, the item at adapter position 1
        // below the header.
        assertEquals(rows(guide).get(0), next("activity.detail.ShareWebDetailsActivity").getStringExtra("name"));
    }

    /** 本地（以城市命名的那一栏）只列资讯。 */
    @Test
    public void localTabListsTheNews() throws Exception {
        Activity main = newsTab();
        click(main, "bdTv");
        // Wuhan's 8 news items, with no guide activities among them.
        waitFor("本地资讯", () -> rows(shownView(main, "rvRecommend")).size() == 8);
        assertTrue(rows(shownView(main, "rvRecommend")).contains("首套房贷利率下调"));
        assertFalse(rows(shownView(main, "rvRecommend")).contains("新春购房节"));
    }

    /** 导购只列购房活动。 */
    @Test
    public void guideTabListsTheActivities() throws Exception {
        Activity main = newsTab();
        click(main, "dgTv");
        waitFor("导购", () -> rows(shownView(main, "rvRecommend")).size() == 3);
        // The first guide row is 新春购房节.
        assertEquals("新春购房节", rows(shownView(main, "rvRecommend")).get(0));
    }

    /** 点开一条资讯：网页载入后回调 js://share，资讯记入历史浏览。 */
    @Test
    public void readingAnArticleRecordsHistory() throws Exception {
        Activity main = newsTab();
        RecyclerView feed = shownView(main, "rvRecommend");
        // Waits for at least the first page before clicking a row.
        waitFor("推荐", () -> rows(feed).size() >= 10);
        clickRow(feed, 1);
        Activity article = openNext("activity.detail.ShareWebDetailsActivity");
        WebView web = (WebView) view(article, "webView");
        ShadowWebView page = shadowOf(web);
        // The article opens its own news page URL.
        assertEquals("http://wap.houseapp.example/news/2.html", page.getLastLoadedUrl());
        // 浏览器执行页面的脚本：页面跳到 js://share，交给应用的 WebViewClient
        page.getWebViewClient().shouldOverrideUrlLoading(web, shareCall(page.getLastLoadedUrl()));

        // The history button on the news tab opens the history list.
        click(main, "ivHistorySearch");
        Activity history = openNext("activity.list.InformationHistoryActivity");
        // Only an article whose share callback went through appears in the history.
        waitFor("历史浏览", () -> texts(history).contains("首套房贷利率下调"));
    }

    /** 历史浏览：还没读过资讯的游客看到“暂无历史记录”。 */
    @Test
    public void emptyHistoryForAGuest() throws Exception {
        Activity history = open(screen("activity.list.InformationHistoryActivity"));
        waitFor("空的历史", () -> texts(history).contains("暂无历史记录"));
        // An empty history must show the empty message, not the load error.
        assertFalse(texts(history).contains("加载失败，点击重试"));
    }

    /** 搜索资讯：房讯顶部的搜索框打开搜索页，输入关键词后列出标题含它的资讯。 */
    @Test
    public void searchNews() throws Exception {
        Activity main = newsTab();
        click(main, "searchRl");
        Activity search = openNext("search.SearchInformationActivity");
        // Only titles that contain the keyword should match.
        type(search, "screenEditText", "利率");
        waitFor("搜索结果", () -> texts(search).contains("首套房贷利率下调"));
        // This title lacks the keyword, so it must not be listed.
        assertFalse(texts(search).contains("武汉楼市12月成交回暖"));
    }

    private Activity newsTab() throws Exception {
        Activity main = open(screen("MainActivity"));
        ((BottomNavigationBar) view(main, "tab_bar")).selectTab(1);
        // 推荐栏（先显示的那一栏）的列表要等第一页到了才显示出来
        waitFor("房讯", () -> main.findViewById(id(main, "bdTv")) != null && shownView(main, "rvRecommend") != null);
        // One layout pass so the caller can click and read the tab's views.
        layout(main.getWindow().getDecorView());
        return main;
    }

    /** 列表各行的标题，并让列表排出（排到底时触发加载更多）。 */
    private static List<String> rows(RecyclerView list) {
        layout(list.getRootView());
        List<String> titles = new ArrayList<>();
        // Reads the adapter data, not the views, so rows off screen are counted as well; every
        // item must be an ActivityDataBean or the cast throws.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((RecommendMSGBean.DataBean.ActivityDataBean) o).getMsgTitle());
        }
        return titles;
    }

    private static void clickRow(RecyclerView list, int position) {
        layout(list.getRootView());
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // which is why the layout above comes first.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** 取回网页（经代理到替身），找出它的脚本要跳去的 js://share 地址。 */
    private static String shareCall(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            Matcher m = Pattern.compile("\"(js://share\\?[^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue("网页没有回调 js://share", m.find());
            return m.group(1);
        }
    }

    /** 替身服务器上新发一条资讯（服务器的资讯集合）。 */
    private void addNews(String json) throws Exception {
        // Reads the private state field of the server from JobTestBase by reflection.
        Field stateField = server.getClass().getDeclaredField("state");
        stateField.setAccessible(true);
        Object state = stateField.get(server);
        // Calls the state's private list method for the news collection; adding to that JsonArray
        // makes the item visible to the next request.
        Method list = state.getClass().getDeclaredMethod("list", String.class);
        list.setAccessible(true);
        ((com.google.gson.JsonArray) list.invoke(state, "news")).add(new com.google.gson.JsonParser().parse(json));
    }
}
