/*
 * Runs the deal-query jobs through the JobTestBase helpers, reading the deal list through its
 * adapter data rather than its views. rows() gives the titles of the loaded deals, and most tests
 * wait on the row count: 8 for the full list and 2 for a price bracket or a single community.
 * openRecord logs in, waits for the full list and clicks the row whose title matches exactly,
 * opening the deal details. pickCommunity types a keyword and waits until the first search result
 * is for that keyword before clicking it. Other tests cover the login prompt for guests, the
 * search history, the VR photo counter and copying a deal number.
 */
package com.lorronia.fangfaner.querydeal;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.querydeal.entity.DealListBean;
import com.lorronia.fangfaner.querydeal.entity.DealSearchListBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 查成交（首页菜单 10）：成交列表和它的总价筛选、按小区搜成交、成交详情，以及小区详情里的“成交查询”。
 * 成交由种子里各小区的二手房（和已售出的 deals）推出，成交价为挂牌价的 97%（如湖光花园 593 万的那套成交 575 万）。
 */
public class DealJobsTest extends JobTestBase {

    /** 成交列表：总价一栏列出价格档，选 300-500 万后只剩这一档的两笔成交。 */
    @Test
    public void queryFiltersByTotalPrice() throws Exception {
        Activity deals = open(screen("querydeal.activity.QueryDealActivity"));
        // 8 is the number of deals in the full, unfiltered list.
        waitFor("成交列表", () -> rows(deals).size() == 8);
        click(deals, "flt_sell_total_price");
        // The price panel has just opened; laying it out puts its options in the tree so texts()
        // can read them.
        layout(deals.getWindow().getDecorView());
        assertTrue(texts(deals).containsAll(List.of("0-200万", "200-300万", "300-500万", "500万以上")));

        tap(deals, "300-500万");
        // shownView picks the con_sub instance that is on screen, in case the id occurs more than
        // once.
        click(shownView(deals, "con_sub"));
        waitFor("这一档的成交", () -> rows(deals).size() == 2);
        // Both remaining deals are in 江头新村, so the 300-500万 bracket holds only that community's
        // sales.
        for (String title : rows(deals)) {
            assertTrue(title, title.startsWith("江头新村"));
        }
    }

    /** 搜成交：输入小区名，点选搜到的小区，打开这个小区的成交列表。 */
    @Test
    public void searchOpensTheCommunityDeals() throws Exception {
        Activity deals = open(screen("querydeal.activity.QueryDealActivity"));
        click(deals, "tv_homechuzu_biaoti");
        Activity search = openNext("querydeal.activity.SearchDealActivity");
        type(search, "etSearch", "南湖");
        RecyclerView results = (RecyclerView) view(search, "rvSearchList");
        // 南湖 matches exactly one community.
        waitFor("搜到的小区", () -> results.getAdapter().getItemCount() == 1);
        layout(search.getWindow().getDecorView());
        // findViewHolderForAdapterPosition returns null unless the list has been laid out, so the
        // layout call above is required.
        click(results.findViewHolderForAdapterPosition(0).itemView);
        Activity community = openNext("querydeal.activity.QueryDealActivity");
        waitFor("小区的成交", () -> rows(community).size() == 2);
        assertTrue(texts(community).contains("南湖名苑"));
    }

    /** 成交详情（登录后点成交列表的一行）：成交价、单价，和同小区在售房源的单价带单位。 */
    @Test
    public void recordShowsTheDeal() throws Exception {
        // The title must equal a row title exactly; otherwise indexOf gives -1 and no view holder
        // is found.
        Activity record = openRecord("13900000231", "湖光花园 3室1厅 南北 简装");
        waitFor("成交详情", () -> texts(record).contains("575万"));
        assertTrue(texts(record).contains("50440元/㎡"));
        assertTrue(texts(record).contains("52000元/㎡"));
        for (String text : texts(record)) {
            // Every shown text is scanned, so a field left unset and joined into a string as
            // "null" fails the test.
            assertFalse(text, text.contains("null"));
        }
    }

    /** 带 VR 的成交（南湖名苑 2室1厅，成交编号 201）：图集的 VR 页之外，成交价和经纪人照样显示。 */
    @Test
    public void recordWithVrShowsPriceAndAgent() throws Exception {
        Activity record = openRecord("13900000233", "南湖名苑 2室1厅 东 精装");
        waitFor("成交经纪人", () -> texts(record).contains("黄志强"));
        assertEquals("568万", ((TextView) view(record, "tv_detail_price")).getText().toString());
    }

    /** 带 VR 的成交的图集：首页是 VR，不显示照片计数；翻到第一张照片是 1/3（只数照片）。 */
    @Test
    public void vrRecordCountsPhotosOnly() throws Exception {
        Activity record = openRecord("13900000233", "南湖名苑 2室1厅 东 精装");
        waitFor("成交经纪人", () -> texts(record).contains("黄志强"));
        TextView counter = (TextView) view(record, "tv_image_num");
        // The pager starts on the VR page, where the photo counter is hidden.
        assertEquals(View.GONE, counter.getVisibility());
        ((ViewPager) view(record, "detail_image_banner")).setCurrentItem(1);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("1/3", counter.getText().toString());
    }

    /** 搜成交的历史：清空后再选一个小区，历史里只有它，清掉的不再回来。 */
    @Test
    public void clearedSearchHistoryStaysCleared() throws Exception {
        Activity search = open(screen("querydeal.activity.SearchDealActivity"));
        pickCommunity(search, "南湖");
        // Clearing the input brings the history back into view so that ivHistoryClear can be
        // clicked.
        type(search, "etSearch", "");
        layout(search.getWindow().getDecorView());
        click(search, "ivHistoryClear");
        pickCommunity(search, "湖光");
        List<?> history = ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(search, "rvSearchHistory")).getAdapter()).getData();
        // Only the community picked after the clear remains in the history.
        assertEquals(1, history.size());
        // The stored history under dealHistoryList is checked too, so the clear must also reach
        // preferences, not just the adapter.
        assertFalse(SPUtils.getInstance().getString("dealHistoryList").contains("南湖"));
    }

    /** 游客点成交列表的一行：先要登录，不打开详情。 */
    @Test
    public void guestIsAskedToLogIn() throws Exception {
        Activity deals = open(screen("querydeal.activity.QueryDealActivity"));
        waitFor("成交列表", () -> rows(deals).size() == 8);
        layout(deals.getWindow().getDecorView());
        click(((RecyclerView) view(deals, "nhRecyclerView")).findViewHolderForAdapterPosition(0).itemView);
        // next() requires the login screen to be the one launched; no details screen is expected.
        next("activity.personal.LoginActivity");
    }

    /** 成交详情的基本信息第二页：点复制，成交编号进了剪贴板。 */
    @Test
    public void copyTheDealNumber() throws Exception {
        Activity record = openRecord("13900000233", "湖光花园 3室1厅 南北 简装");
        waitFor("成交详情", () -> texts(record).contains("575万"));
        ((ViewPager) view(record, "detail_basedata_vp")).setCurrentItem(1);
        click(shownView(record, "tv_copy_jjbh1"));
        assertTrue(told("复制成功"));
        ClipboardManager clipboard = (ClipboardManager) record.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the deal number shown on that page, JJW00000101.
        assertEquals(((TextView) shownView(record, "tv_jjbh")).getText().toString(), clipboard.getText().toString());
        assertEquals("JJW00000101", clipboard.getText().toString());
    }

    /** 小区详情的“成交查询”（登录后）打开这个小区的成交列表。 */
    @Test
    public void communityDealsFromTheCommunity() throws Exception {
        login("13900000232");
        Activity community = open(screen("activity.detail.CommunityDetailActivity").putExtra("BuildingCode", 1));
        waitFor("小区详情", () -> texts(community).contains("湖光花园"));
        // moreEntryLayout is looked up inside dealContainer, so another section's entry with the
        // same id is not clicked.
        click(view(community, "dealContainer").findViewById(id(community, "moreEntryLayout")));
        Activity deals = openNext("querydeal.activity.QueryDealActivity");
        waitFor("小区的成交", () -> rows(deals).size() == 2);
        for (String title : rows(deals)) {
            assertTrue(title, title.startsWith("湖光花园"));
        }
    }

    /** 搜成交里输入关键字，点选搜到的第一个小区（打开它的成交列表）。 */
    private static void pickCommunity(Activity search, String keyword) throws Exception {
        type(search, "etSearch", keyword);
        RecyclerView results = (RecyclerView) view(search, "rvSearchList");
        // 等到这次搜索的结果（上一次的结果还留在隐藏的列表里）
        waitFor("搜到的小区", () -> {
            // Results from the previous keyword stay in the adapter, so a non-empty list alone
            // does not show that the new search has finished.
            List<?> found = ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData();
            return !found.isEmpty() && ((DealSearchListBean.DataBean) found.get(0)).getBuildingName().contains(keyword);
        });
        layout(search.getWindow().getDecorView());
        click(results.findViewHolderForAdapterPosition(0).itemView);
        // The opened list is not used; the search screen stays available for the next pick.
        openNext("querydeal.activity.QueryDealActivity");
    }

    /** 成交列表各行的标题。 */
    private static List<String> rows(Activity deals) {
        // The titles come from the adapter's data rather than from views, so rows that are off
        // screen are still counted.
        layout(deals.getWindow().getDecorView());
        List<String> titles = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(deals, "nhRecyclerView")).getAdapter()).getData()) {
            // Every adapter item is assumed to be a HouseListBean; any other type would fail this
            // cast.
            titles.add(((DealListBean.DataBean.HouseListBean) o).getTitle());
        }
        return titles;
    }

    /** 登录后在成交列表里点这一行，打开它的成交详情。 */
    private Activity openRecord(String phone, String row) throws Exception {
        // Each caller uses its own phone, so every record test logs in fresh before opening the
        // list.
        login(phone);
        Activity deals = open(screen("querydeal.activity.QueryDealActivity"));
        waitFor("成交列表", () -> rows(deals).size() == 8);
        layout(deals.getWindow().getDecorView());
        click(((RecyclerView) view(deals, "nhRecyclerView")).findViewHolderForAdapterPosition(rows(deals).indexOf(row)).itemView);
        return openNext("querydeal.activity.DealDetailActivity");
    }
}
