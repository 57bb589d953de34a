/*
 * Drives the brand apartment screens under Robolectric against seeded data that holds three rooms.
 * It covers the room list, narrowing that list by picking a premise in the search screen, and the
 * apartment column of the follows screen. Each test opens a screen, waits on a row count read from
 * an adapter, and then acts through views looked up by resource name. follow() posts the CookieId
 * it reads from SPUtils, so the follow test logs in before following. It also sets both SPUtils
 * switches before apartmentTab() opens the follows screen, which expects the column at tab and
 * page index 5.
 */
package com.lorronia.fangfaner.activity.list;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.api.ApiUrls;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 品牌公寓（首页菜单 12）：房间列表、按楼盘搜索；我的关注里的品牌公寓一栏（关注在公寓详情网页上点）。
 * 种子里三套房间：湖光花园公寓 201、南湖名苑公寓 202、江头新村公寓 203。
 */
public class ApartmentJobsTest extends JobTestBase {

    /** 品牌公寓列表列出三套房间。 */
    @Test
    public void listShowsTheRooms() throws Exception {
        Activity rooms = open(screen("activity.list.JiangYuActivity"));
        // rowCount counts the adapter's data list, so 3 here is the full set of seeded rooms.
        waitFor("房间", () -> rowCount(rooms) == 3);
        assertTrue(texts(rooms).contains("湖滨区湖滨北路10号"));
    }

    /** 搜索框打开公寓搜索，点选搜到的楼盘后列表只剩这个楼盘的房间。 */
    @Test
    public void searchByPremise() throws Exception {
        Activity rooms = open(screen("activity.list.JiangYuActivity"));
        waitFor("房间", () -> rowCount(rooms) == 3);
        // The list title acts as the search box and starts the apartment search screen that
        // openNext picks up.
        click(rooms, "tv_homechuzu_biaoti");
        Activity search = openNext("activity.list.SearchJiangYuListActivity");
        type(search, "search_name", "南湖");
        RecyclerView results = (RecyclerView) view(search, "rlv_search_list");
        // Only one seeded premise matches "南湖", so exactly one result row is expected.
        waitFor("搜到的楼盘", () -> results.getAdapter().getItemCount() == 1);
        // Without a layout pass the RecyclerView has no bound holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        layout(search.getWindow().getDecorView());
        click(results.findViewHolderForAdapterPosition(0).itemView);
        // Picking a result finishes the search screen, and the result it set is then read with
        // getResultIntent.
        assertTrue(search.isFinishing());
        // Robolectric does not pass results between activities by itself. The first intent names
        // the search screen's class so it matches the request rooms started, and the search
        // screen's result intent is delivered to rooms.
        shadowOf(rooms).receiveResult(new Intent(search, search.getClass()), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // After the premise result arrives, the list reloads to the single room of that premise.
        waitFor("楼盘的房间", () -> rowCount(rooms) == 1);
        assertTrue(texts(rooms).contains("湖滨区湖滨南路20号"));
    }

    /**
     * 关注两套房间后，我的关注的品牌公寓一栏列出它们；“编辑”后不选就取消，提示先选；选中一套取消，
     * 这一行消失，再打开也不在了。
     */
    @Test
    public void followAndUnfollowInMyFollows() throws Exception {
        // follow() sends the CookieId stored in SPUtils, so login has to come first.
        login("13900000023");
        follow("201");
        follow("202");
        // 首页菜单含商铺办公（13）和品牌公寓（12）时记下的开关：我的关注有六栏，品牌公寓在最后
        SPUtils.getInstance().put("IsShowOffice", true);
        SPUtils.getInstance().put("IsShowJRoom", true);

        Activity follows = apartmentTab();
        waitFor("关注的两套", () -> apartmentRows(follows).getAdapter().getItemCount() == 2);
        waitFor("编辑", () -> view(follows, "tv_right").isShown());
        click(follows, "tv_right");
        // The cancel button is looked up inside the apartment page view, not the whole activity.
        // Pressing it with nothing selected should only show a toast and remove nothing.
        click(apartmentPage(follows).findViewById(id(follows, "tv_removeall")));
        assertEquals("请选择要取消关注的房源", toast());

        RecyclerView rows = apartmentRows(follows);
        layout(follows.getWindow().getDecorView());
        // The second row's first text is saved before the first row is removed, so the survivor
        // can be checked after the screen is reopened.
        String kept = texts(rows.findViewHolderForAdapterPosition(1).itemView).get(0);
        // In edit mode a tap on a row selects it for removal instead of opening it.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        click(apartmentPage(follows).findViewById(id(follows, "tv_removeall")));
        waitFor("取消后剩一套", () -> rows.getAdapter().getItemCount() == 1);

        // A fresh follows screen reloads the column, which shows the removal persisted beyond the
        // first screen's adapter.
        Activity again = apartmentTab();
        waitFor("再打开", () -> apartmentRows(again).getAdapter().getItemCount() == 1);
        layout(again.getWindow().getDecorView());
        assertEquals(kept, texts(apartmentRows(again).findViewHolderForAdapterPosition(0).itemView).get(0));
    }

    /** 我的关注，切到最后一栏品牌公寓。 */
    private Activity apartmentTab() throws Exception {
        Activity follows = open(screen("activity.list.MyConcernActivity"));
        ((QMUITabSegment) view(follows, "tabSegment")).selectTab(5);
        // Both checks are needed: the pager must be on page 5, and that page's fragment must
        // already have a view, because apartmentPage returns null until it does.
        waitFor("品牌公寓一栏", () -> ((ViewPager) view(follows, "pager")).getCurrentItem() == 5 && apartmentPage(follows) != null);
        return follows;
    }

    private static View apartmentPage(Activity follows) {
        return ((FragmentPagerAdapter) ((ViewPager) view(follows, "pager")).getAdapter()).getItem(5).getView();
    }

    private static RecyclerView apartmentRows(Activity follows) {
        return apartmentPage(follows).findViewById(id(follows, "recyclerView"));
    }

    private static int rowCount(Activity rooms) {
        // The window is laid out before the count, but the count comes from getData(), so rows
        // scrolled out of view still count.
        layout(rooms.getWindow().getDecorView());
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(rooms, "recyclerView")).getAdapter()).getData().size();
    }

    /** 公寓详情网页上的“关注”：网页带着登录用户的 CookieID 请求关注接口。 */
    private static void follow(String roomId) throws Exception {
        // Posts the same form the apartment detail page sends when following a room, straight to
        // the follow endpoint.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.updateAttentionStateUrl).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("roomId=" + roomId + "&followType=1&CookieID=" + SPUtils.getInstance().getString("CookieId")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // A follow only counts as done when the status is 200 and the JSON body does not carry
        // "Code":2001.
        assertFalse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"Code\":2001"));
    }
}
