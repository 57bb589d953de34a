/*
 * Exercises the second-hand and rental house lists under Robolectric against seeded Wuhan
 * listings: eight second-hand houses and four rentals. It covers loading on open, the room type
 * and price panel, metro line and station choice, an agent page link, and
 * HouseListFragmentActivity after it is recreated. Most tests open a list, wait until houses()
 * reports the full count of 8, act through views and visible labels, then wait for the filtered
 * count and check each remaining bean. The two recreation tests build the activity with an
 * ActivityController so that controller can recreate it. They then read rows through listed(),
 * which finds the HouseListFragment among the attached fragments.
 */
package com.lorronia.fangfaner.activity.list;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.fragment.HouseListFragment;
import com.lorronia.fangfaner.fragment.HouseMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 二手房、租房列表：首页菜单打开时即载入（位置不限）、户型和价格筛选、地铁线和站、经纪人主页链接打开的经纪人房源。
 */
public class HouseListJobsTest extends JobTestBase {

    /** 首页菜单“二手房”：打开即载入所选城市（武汉）的全部房源，位置为“位置区域”（不限），点一行进入二手房详情。 */
    @Test
    public void secondHandListLoadsOnOpenForAnyDistrict() throws Exception {
        Activity list = open(screen("activity.list.SecondHouseActivity"));
        // 8 is every seeded second-hand house, which shows no district restriction is applied on
        // open.
        waitFor("房源", () -> houses(list).size() == 8);
        // The location header keeps its placeholder label while no district, line or station is
        // chosen.
        assertEquals("位置区域", ((TextView) view(list, "tv_housescreen_qu")).getText().toString());

        // Lays out the list so the RecyclerView has children. The item click listener is then
        // called directly for position 0, and next() checks that the started intent targets the
        // second-hand detail screen.
        layout(list.getWindow().getDecorView());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) view(list, "houselistview")).getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, view(list, "houselistview"), 0);
        next("activity.detail.SecondHouseDetailActivity");
    }

    /** 首页菜单“租房”：打开即载入武汉的全部租房。 */
    @Test
    public void rentalListLoadsOnOpen() throws Exception {
        Activity list = open(screen("activity.list.RentHouseActivity"));
        waitFor("租房", () -> houses(list).size() == 4);
        assertTrue(texts(list).contains("800元/月"));
    }

    /** 户型报价面板选“三室”再确定：只剩三室的房源。 */
    @Test
    public void roomTypeFilterLeavesThoseRooms() throws Exception {
        Activity list = open(screen("activity.list.SecondHouseActivity"));
        waitFor("房源", () -> houses(list).size() == 8);

        // flt_home_type opens the panel that holds both room types and prices. A label is tapped
        // to choose it, and con_sub confirms and reloads.
        click(list, "flt_home_type");
        tap(list, "三室");
        click(list, "con_sub");
        // 3 of the 8 seeded houses have three rooms, and the loop checks getCountF is 3 for each
        // one left.
        waitFor("三室", () -> houses(list).size() == 3);
        for (HouseListBean.DataBean.ListDataBean house : houses(list)) {
            assertEquals(3, house.getCountF());
        }
        // The panel's header shows the chosen room type after confirming.
        assertEquals("三室", ((TextView) view(list, "tv_housescreen_type")).getText().toString());
    }

    /** 价格：“500万以上”按万计（不是租金的元）；自填的 500-600 万走最低、最高价两个参数。 */
    @Test
    public void priceRangesAndOwnBoundsAreInTenThousands() throws Exception {
        Activity list = open(screen("activity.list.SecondHouseActivity"));
        waitFor("房源", () -> houses(list).size() == 8);

        click(list, "flt_home_type");
        tap(list, "500万以上");
        click(list, "con_sub");
        // Prices on the beans are compared in units of ten thousand. 7 of the 8 houses are at 500
        // or above.
        waitFor("500万以上", () -> houses(list).size() == 7);
        for (HouseListBean.DataBean.ListDataBean house : houses(list)) {
            assertTrue(house.getPrice() >= 500);
        }

        // Reopens the panel and types bounds instead of tapping a preset. The expected 4 houses
        // all lie in 500 to 600 inclusive, as the loop checks.
        click(list, "flt_home_type");
        type(list, "et_min", "500");
        type(list, "et_max", "600");
        click(list, "con_sub");
        waitFor("500-600万", () -> houses(list).size() == 4);
        for (HouseListBean.DataBean.ListDataBean house : houses(list)) {
            assertTrue(house.getPrice() >= 500 && house.getPrice() <= 600);
        }
    }

    /** 位置区域 → 地铁 → 1号线 → 江头站：只剩该站旁小区的房源；站的第 0 项“不限”即全线。 */
    @Test
    public void metroLineAndStationCanBeChosen() throws Exception {
        Activity list = open(screen("activity.list.SecondHouseActivity"));
        waitFor("房源", () -> houses(list).size() == 8);

        click(list, "flt_area");
        tap(list, "地铁");
        // Line and station are tapped in order inside the location panel opened by flt_area.
        tap(list, "1号线");
        tap(list, "江头站");
        // Only 2 houses sit near this station, and both belong to the 江头新村 building.
        waitFor("江头站", () -> houses(list).size() == 2);
        for (HouseListBean.DataBean.ListDataBean house : houses(list)) {
            assertEquals("江头新村", house.getBuildingName());
        }
        assertEquals("江头站", ((TextView) view(list, "tv_housescreen_qu")).getText().toString());

        click(list, "flt_area");
        // "不限" is the station list's unrestricted entry. Choosing it falls back to the whole line,
        // so all 8 houses return and the header shows the line name.
        tap(list, "不限");
        waitFor("1号线全线", () -> houses(list).size() == 8);
        assertEquals("1号线", ((TextView) view(list, "tv_housescreen_qu")).getText().toString());
    }

    /** 经纪人主页的“在售房源”链接（js://salehouselist）打开该经纪人的二手房列表：他的 3 套都在。 */
    @Test
    public void agentPageLinkListsAllTheAgentsHouses() throws Exception {
        // 详情页经纪人卡片打开经纪人主页时所建的 intent
        Activity agentPage = open(screen("activity.detail.AgentDetailsActivity")
                .putExtra("url", "http://appapi.housing.example/Agent/Index?id=1").putExtra("AgentID", 1));
        WebView web = (WebView) view(agentPage, "webView");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "js://salehouselist?AgentID=1");

        // openNext opens the list activity the agent page started, with the intent's extras.
        Activity list = openNext("activity.list.SecondHouseActivity");
        waitFor("经纪人的房源", () -> houses(list).size() == 3);
        List<Integer> ids = new ArrayList<>();
        for (HouseListBean.DataBean.ListDataBean house : houses(list)) {
            ids.add(house.getID());
        }
        // Together with the size check of 3, containsAll proves the list holds exactly houses 1, 4
        // and 7.
        assertTrue(ids.containsAll(java.util.Arrays.asList(1, 4, 7)));
    }

    /** 房源列表页重建（如转屏）后，从搜索带回一个小区：列表只剩这个小区的房源。 */
    @Test
    public void buildingSearchAfterRecreationFiltersTheList() throws Exception {
        // setup() runs the activity through create, start and resume. The controller is kept
        // because recreate() goes through it.
        ActivityController<HouseListFragmentActivity> controller = Robolectric.buildActivity(HouseListFragmentActivity.class,
                screen("activity.list.HouseListFragmentActivity")).setup();
        waitFor("房源", () -> listed(controller.get()).size() == 8);
        // recreate() replaces the instance, so controller.get() must be called again. The earlier
        // reference is the destroyed activity.
        controller.recreate();
        HouseListFragmentActivity list = controller.get();
        waitFor("重建后的房源", () -> listed(list).size() == 8);

        click(list, "tv_homechuzu_biaoti");
        // next() returns the intent the list started for the search screen. Handing that same
        // intent to receiveResult lets the result reach the list's pending request.
        Intent search = next("activity.list.SearchHouseListActivity");
        shadowOf(list).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("SearchId", 1).putExtra("SearchName", "湖光花园").putExtra("SearchType", 5));
        // The list has to shrink below the full 8, and every row left must belong to the building
        // named in the result.
        waitFor("湖光花园的房源", () -> listed(list).size() < 8
                && listed(list).stream().allMatch(house -> "湖光花园".equals(house.getBuildingName())));
    }

    /** 在地图上时页面重建（如转屏）：重建后的地图照样按定位移到所在的位置。 */
    @Test
    public void mapAfterRecreationMovesToTheFix() throws Exception {
        // The property holds the location fix this test expects: latitude 24.4812, longitude
        // 118.0912, then place names. The finally block clears it so later tests in the same JVM
        // start without it.
        System.setProperty("baidu.location", "24.4812,118.0912,中国,湖北,武汉市,湖滨北路");
        try {
            ActivityController<HouseListFragmentActivity> controller = Robolectric.buildActivity(HouseListFragmentActivity.class,
                    screen("activity.list.HouseListFragmentActivity")).setup();
            waitFor("房源", () -> listed(controller.get()).size() == 8);
            // map_filter_layout switches the top fragment from the list to the map, and the next
            // wait confirms the switch before recreating.
            click(controller.get(), "map_filter_layout");
            waitFor("地图", () -> controller.get().getTopFragment() instanceof HouseMapFragment);
            controller.recreate();
            HouseListFragmentActivity list = controller.get();
            waitFor("移到定位", () -> {
                BaiduMap map = ((HouseMapFragment) list.getTopFragment()).baiduMap;
                // Exact double comparison works here because the expected values are the same
                // literals placed in the property.
                return map.getMapStatus().target.latitude == 24.4812 && map.getMapStatus().target.longitude == 118.0912;
            });
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    /** 房源列表页（HouseListFragmentActivity）里列表 Fragment 显示的房源。 */
    private static List<HouseListBean.DataBean.ListDataBean> listed(HouseListFragmentActivity list) {
        // Scans the attached fragments for the list fragment and reads its adapter data. If none
        // is attached, it fails with an AssertionError instead of returning null.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseListFragment) {
                return ((HouseListFragment) f).adapter.getData();
            }
        }
        throw new AssertionError("没有列表");
    }

    @SuppressWarnings("unchecked")
    private static List<HouseListBean.DataBean.ListDataBean> houses(Activity list) {
        // Every activity passed here is cast to HouseBaseActivity, so callers pass only list
        // screens built on it.
        return ((HouseBaseActivity) list).houseAdapter.getData();
    }
}
