/*
 * Exercises the shop and office listing screens, where each list sits in a fragment page of a
 * ViewPager. currentPage finds the current fragment's view. page() lays out the window and returns
 * that page's texts, or an empty list while the page is not ready. Tests poll page() until the
 * seeded listings appear. They then check that sale and rent listings stay apart, that rows and
 * menu items start the expected screens with their extras, and that filters preset by extras show
 * as single choices.
 */
package com.lorronia.fangfaner.store;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 商铺办公（首页菜单 13）：首页按菜单分页列出各类房源，菜单打开商铺、写字楼、厂房的租售列表，点一行打开详情。
 * 种子里出售的商铺 380 万（湖光花园），出租的商铺 12500 元/月（江头新村）。
 */
public class StoreJobsTest extends JobTestBase {

    /**
     * Row texts of the one shop for sale and the one shop for rent. Finding one and not the other
     * tells the two lists apart.
     */
    private static final String SALE_SHOP = "湖光花园 临街商铺 115㎡";
    private static final String RENT_SHOP = "江头新村 临街商铺 185㎡";

    /** 商铺办公首页：第一页“商铺出租”列出出租的商铺，不列出售的。 */
    @Test
    public void homeListsShopsForRent() throws Exception {
        Activity home = open(screen("store.activity.StorePageIndexActivity"));
        // page() returns an empty list until the pager and its fragment view exist, so this poll
        // does not throw while loading.
        waitFor("商铺出租", () -> page(home, "vpHouseList").contains(RENT_SHOP));
        assertTrue(page(home, "vpHouseList").contains("12500元/月"));
        assertFalse(page(home, "vpHouseList").contains(SALE_SHOP));
    }

    /** 菜单“商铺出售”打开商铺列表的出售页；切到出租页列出出租的。 */
    @Test
    public void menuOpensSaleAndRentListings() throws Exception {
        Activity home = open(screen("store.activity.StorePageIndexActivity"));
        RecyclerView menu = (RecyclerView) view(home, "rlStoreMenu");
        // Waits for all six menu items, then lays out the window so the holder at position 1
        // exists to be clicked.
        waitFor("菜单", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 6);
        layout(home.getWindow().getDecorView());
        click(menu.findViewHolderForAdapterPosition(1).itemView);
        Activity shops = openNext("store.activity.StoreActivity");
        // The sale menu item passes HType 102, while presetFiltersStaySingleChoices opens the list
        // with 101.
        assertEquals(102, shops.getIntent().getIntExtra("HType", 0));
        waitFor("出售的商铺", () -> page(shops, "vpStore").contains(SALE_SHOP));
        assertFalse(page(shops, "vpStore").contains(RENT_SHOP));

        click(shops, "rbTabLeft");
        waitFor("出租的商铺", () -> page(shops, "vpStore").contains(RENT_SHOP));
        assertFalse(page(shops, "vpStore").contains(SALE_SHOP));
    }

    /** 点首页列表的一行（带共享元素的图）打开商铺详情。 */
    @Test
    public void rowOpensTheDetail() throws Exception {
        Activity home = open(screen("store.activity.StorePageIndexActivity"));
        waitFor("商铺出租", () -> page(home, "vpHouseList").contains(RENT_SHOP));
        // The row list is found inside the current page's view, since each page has its own
        // rlStoreIndex.
        RecyclerView list = currentPage(home, "vpHouseList").findViewById(id(home, "rlStoreIndex"));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = openNext("activity.detail.OfficeDetailActivity");
        assertEquals(3, detail.getIntent().getIntExtra("InfoType", 0));
        waitFor("商铺详情", () -> texts(detail).contains(RENT_SHOP));
    }

    /** 详情的“查看全部”带来区域和价格段（AreaID、ShangQuanID、PriceRange）：区域面板只选着恢复的那一项，价格面板点确定仍是那个价格段。 */
    @Test
    public void presetFiltersStaySingleChoices() throws Exception {
        Activity shops = open(screen("store.activity.StoreActivity").putExtra("HType", 101)
                .putExtra("AreaID", 12).putExtra("ShangQuanID", 121).putExtra("PriceRange", 2));
        View rent = currentPage(shops, "vpStore");
        // Waits until the filter bar shows the restored area and price range, which are the labels
        // tapped next.
        waitFor("预设的筛选", () -> texts(rent).containsAll(Arrays.asList("江头", "100-200万")));

        tap(rent, "江头");
        RecyclerView areas = shownView(shops, "rl_two");
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < areas.getChildCount(); i++) {
            TextView row = areas.getChildAt(i).findViewById(id(shops, "tv_filter_values"));
            // A row counts as chosen when its text has the main color.
            if (row.getCurrentTextColor() == shops.getResources().getColor(R.color.maincolor)) {
                chosen.add(row.getText().toString());
            }
        }
        assertEquals(Collections.singletonList("江头区"), chosen);

        tap(rent, "100-200万");
        tap(rent, "确定");
        assertEquals("100-200万", ((TextView) rent.findViewById(id(shops, "tvPrice"))).getText().toString());
    }

    /** 分页控件当前一页的视图。 */
    private static View currentPage(Activity activity, String pager) {
        ViewPager vp = (ViewPager) view(activity, pager);
        // getView() is null until the fragment's view is created, which page() checks for.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** 当前一页所显示的文字（先排出视图）。 */
    private static List<String> page(Activity activity, String pager) {
        // Laying out first makes the texts match the current views.
        layout(activity.getWindow().getDecorView());
        ViewPager vp = (ViewPager) view(activity, pager);
        if (vp.getAdapter() == null || currentPage(activity, pager) == null) {
            return java.util.Collections.emptyList();
        }
        return texts(currentPage(activity, pager));
    }
}
