/*
 * Community screens are driven through the base class's helpers against the server: open a screen
 * by class path, click by view id name, tap by shown text, and poll until the shown texts match
 * names the server serves. The list tests cover the area, average-price and sort panels; the
 * detail tests cover the description, following, the photo album and the facts page. Following
 * logs in first, then reopens the detail to check that the server kept the state.
 */
package com.lorronia.fangfaner.activity.detail;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorronia.fangfaner.JobTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 小区：小区找房列表（首页菜单“小区”打开它）及其筛选、小区详情、关注小区、相册与小区信息，经由替身服务器。
 */
public class CommunityJobsTest extends JobTestBase {

    /**
     * These paths are what screen(), next() and openNext() are given to name the activities.
     */
    private static final String LIST = "activity.list.CommunityListActivity";
    private static final String DETAIL = "activity.detail.CommunityDetailActivity";

    @Test
    public void browseCommunities() throws Exception {
        // 首页菜单：JumpActivity(CommunityListActivity::class.java)
        Activity list = open(screen(LIST));
        // The rows arrive asynchronously, so the test polls until all three names are shown.
        waitFor("小区列表", () -> shown(list).containsAll(Arrays.asList("湖光花园", "江头新村", "五缘海景")));
        // 区域：江头区的五缘湾
        click(list, "flt_area");
        tap(list, "江头区");
        tap(list, "五缘湾");
        // Requiring the other two names to be gone proves the filter was applied, not just that
        // the target row is still listed.
        waitFor("五缘湾的小区", () -> shown(list).contains("五缘海景") && !shown(list).contains("湖光花园") && !shown(list).contains("江头新村"));
        // 点一行：带着小区编号打开详情
        tap(list, "五缘海景");
        // The started detail intent must carry the tapped row's code; a missing extra reads as 0
        // and fails.
        assertEquals(4, next(DETAIL).getIntExtra("BuildingCode", 0));
    }

    @Test
    public void averagePriceOptionsAreTheCommunities() throws Exception {
        Activity list = open(screen(LIST));
        waitFor("小区列表", () -> shown(list).contains("江头新村"));
        // 均价面板是小区均价的选项（元/㎡），不是二手房总价
        click(list, "flt_home_type");
        List<String> options = shown(list);
        // All four price bands must appear, and the custom-range entry must not.
        assertTrue(options.toString(), options.containsAll(Arrays.asList("3万以下", "3-5万", "5-7万", "7万以上")));
        assertFalse(options.toString(), options.contains("自定义"));
        tap(list, "5-7万");
        waitFor("均价 5-7 万的小区", () -> shown(list).containsAll(Arrays.asList("湖光花园", "南湖名苑")) && !shown(list).contains("江头新村")
                && !shown(list).contains("五缘海景"));
    }

    @Test
    public void sortByAveragePrice() throws Exception {
        Activity list = open(screen(LIST));
        waitFor("小区列表", () -> shown(list).contains("江头新村"));
        // 排序面板是小区列表自己的排序；均价从高到低：73000、61000、52000、38000
        click(list, "flt_more");
        tap(list, "均价从高到低");
        List<String> byPrice = Arrays.asList("五缘海景", "南湖名苑", "湖光花园", "江头新村");
        // Filtering keeps only the four names, in screen order, so other texts do not matter and
        // only their relative order is compared.
        waitFor("按均价从高到低", () -> shown(list).stream().filter(byPrice::contains).collect(java.util.stream.Collectors.toList()).equals(byPrice));
    }

    @Test
    public void communityDetail() throws Exception {
        Activity details = details(1);
        List<String> shown = shown(details);
        // 在售最低的一套：单价带单位
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("湖光花园 2室1厅 东南 毛坯", "551万", "53500元/㎡")));
        // All texts are joined, so any view rendering the word null fails the test.
        assertFalse(shown.toString(), String.join(" ", shown).contains("null"));
    }

    @Test
    public void followCommunity() throws Exception {
        // Following needs a logged-in user, so login comes before the detail opens.
        login("13812345622");
        Activity details = details(2);
        click(details, "followButton");
        waitFor("已关注", () -> followed(details));
        // 服务器记下了：再打开仍是已关注
        assertTrue(followed(details(2)));
    }

    @Test
    public void albumAndFacts() throws Exception {
        Activity details = details(1);
        // 轮播图一点：全部图片
        ViewPager banner = (ViewPager) ((ViewGroup) view(details, "imageBanner")).getChildAt(0);
        click(banner.getChildAt(0));
        Activity album = openNext("activity.detail.CommunityAllImageActivity");
        waitFor("小区相册", () -> shown(album).contains("小区图(1)"));
        // 小区信息：物业费按页面的写法（数加“元/月/㎡”）
        click(details, "communityInfoView");
        Activity facts = openNext("activity.detail.CommunityInfoActivity");
        List<String> shown = shown(facts);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("1.8元/月/㎡", "湖光物业", "1号线  湖滨东站  400米", "920户")));
    }

    /** 列表一行所建的 intent：小区编号。 */
    private static Activity details(int buildingCode) throws Exception {
        // The wait is on a sentence from the community's description, so callers only read a
        // detail once its data has arrived.
        Activity details = open(screen(DETAIL).putExtra("BuildingCode", buildingCode));
        waitFor("小区详情", () -> String.join(" ", shown(details)).contains("交通便利，配套成熟"));
        return details;
    }

    /** 标题栏的关注图标是已关注的那张。 */
    private static boolean followed(Activity details) {
        ImageView icon = (ImageView) view(details, "followIcon");
        // A null drawable counts as not followed; otherwise the drawable's source resource id must
        // equal the fixed id.
        return icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == 2131558433;
    }
}
