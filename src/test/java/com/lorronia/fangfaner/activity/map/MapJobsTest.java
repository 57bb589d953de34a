/*
 * Drives the map house-finding screen NewMapHouseActivity, opened from the home menu as a user
 * would, against seeded listings near the Jiangtou station. The tests move the Baidu map camera
 * with moveTo and wait for the markers the screen adds at each zoom level. They tap markers at
 * screen points taken from the map projection, draw a circle with synthetic touch events, and
 * inspect dialogs, wheels and toasts. homeWithMenu must return before a menu entry is tapped,
 * since it also waits for the second-hand filter options stored under esfhouseScreen. The helpers
 * at the bottom turn views, markers and toasts into the strings and counts the assertions compare.
 */
package com.lorronia.fangfaner.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.JobTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 地图找房（首页菜单打开）：江头一带的房源、“列表”按钮、画圈找房、点小区看它的房源、租房、地铁线。
 */
public class MapJobsTest extends JobTestBase {

    /** 江头站一带。 */
    private static final LatLng JIANGTOU = new LatLng(24.5, 118.13);

    /**
     * 切到租房再切回二手房（重新套用筛选项，位置为不限），移到江头：16 级有江头商圈、17 级有江头新村的标记；
     * “列表”打开带着地图筛选的二手房列表。
     */
    @Test
    public void mapFindsHousesAroundJiangtouAndOpensTheList() throws Exception {
        Activity map = openMapFromTheMenu();
        // Switching to rentals and back makes the screen apply the second-hand filters again. The
        // next assertion checks that the location is still unrestricted.
        tap(map, "租房");
        tap(map, "二手房");
        assertEquals("位置区域", ((TextView) view(map, "tv_housescreen_qu")).getText().toString());
        moveTo(map, JIANGTOU, 16f);
        // At zoom 16 the area marker is recognised by the mapCode string in its extra bundle, not
        // by its title.
        waitFor("16 级的江头商圈", () -> markers(map).stream().anyMatch(m -> "121".equals(m.getExtraInfo().getString("mapCode"))));
        moveTo(map, JIANGTOU, 17f);
        // At zoom 17 the markers are communities, found by title.
        waitFor("17 级的小区", () -> marker(map, "江头新村") != null);

        // The "列表" button is found by its visible text in the decor view.
        click(find(map.getWindow().getDecorView(), "列表"));
        Intent list = next("activity.list.SecondHouseActivity");
        // The list intent must carry isIndex true and HouseType 2, the extras the map passes on
        // with its filters.
        assertTrue(list.getBooleanExtra("isIndex", false));
        assertEquals(2, list.getIntExtra("HouseType", 0));
    }

    /** 15 级画一个圈：只数圈里的房源；画着圈时点租房，提示先退出画圈；点重置后再点租房就切过去。 */
    @Test
    public void drawACircleToSearch() throws Exception {
        Activity map = openMapFromTheMenu();
        moveTo(map, JIANGTOU, 15f);
        // freeHandLayout turns on drawing, and the drawing view becomes visible.
        click(map, "freeHandLayout");
        View pen = view(map, "freeHandView");
        assertEquals(View.VISIBLE, pen.getVisibility());

        // 以屏幕中心（江头）为圆心、150 像素为半径画一圈
        int x = pen.getWidth() / 2;
        int y = pen.getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        // Sends 13 events, 20 ms apart, at 30 degree steps: DOWN at step 0, UP at step 12, and
        // MOVE in between. Step 12 lands on the starting angle, which closes the loop. Step 3, for
        // example, has angle pi/2 and goes to (x, y+150).
        for (int step = 0; step <= 12; step++) {
            double angle = Math.PI * 2 * step / 12;
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + step * 20L, action,
                    (float) (x + 150 * Math.cos(angle)), (float) (y + 150 * Math.sin(angle)), 0);
            pen.dispatchTouchEvent(event);
            // Each obtained event is recycled once it has been dispatched.
            event.recycle();
        }
        // 地图挪动时发出的请求可能晚到，它的提示会盖过圈的提示：看显示过的全部提示
        waitFor("圈里的房源", () -> toasted("为您找到2套房源"));

        // While the circle is still shown, switching to rentals is refused with a toast.
        tap(map, "租房");
        waitFor("画圈时的提示", () -> toasted("请先退出画圈找房"));

        // After the reset button clears the circle, the rental tab switch goes through and
        // rentLine becomes visible.
        click(shownView(map, "resetButton"));
        tap(map, "租房");
        assertEquals(View.VISIBLE, view(map, "rentLine").getVisibility());
    }

    /** 点租房：17 级点江头新村，列出它的出租房源。 */
    @Test
    public void rentTabShowsRentals() throws Exception {
        Activity map = openMapFromTheMenu();
        tap(map, "租房");
        moveTo(map, JIANGTOU, 17f);
        waitFor("小区标记", () -> marker(map, "江头新村") != null);
        tapMarker(map, "江头新村");
        // The summary text ends with the rental count for the tapped community, so the check uses
        // endsWith.
        waitFor("出租房源", () -> shown(map).stream().anyMatch(t -> t.endsWith("1套出租房源")));
        assertTrue(shown(map).contains("江头新村 1室1厅 东 精装"));
    }

    /** 17 级点江头新村的小区标记：底部列出它的两套房，点一套是它的详情。 */
    @Test
    public void tapACommunityToSeeItsHouses() throws Exception {
        Activity map = openMapFromTheMenu();
        moveTo(map, JIANGTOU, 17f);
        waitFor("小区标记", () -> marker(map, "江头新村") != null);

        tapMarker(map, "江头新村");
        RecyclerView houses = (RecyclerView) view(map, "houseListView");
        // The bottom list holds the community's two houses once its data arrives.
        waitFor("小区的房源", () -> ((BaseQuickAdapter<?, ?>) houses.getAdapter()).getData().size() == 2);
        tap(map, "江头新村 4室1厅 北 毛坯");
        // The detail intent for the tapped house carries houseId 5.
        assertEquals(5, next("activity.detail.SecondHouseDetailActivity").getIntExtra("houseId", 0));
    }

    /** 位置区域 → 地铁 → 1号线 → 江头站：地图上画出 1号线的三个站。 */
    @Test
    public void metroLinePickDrawsItsStations() throws Exception {
        Activity map = openMapFromTheMenu();
        tap(map, "位置区域");
        tap(map, "地铁");
        tap(map, "1号线");
        tap(map, "江头站");
        BaiduMap baiduMap = ((MapView) view(map, "mapView")).getMap();
        // A fixed box from 24.4 to 24.6 latitude and 118.0 to 118.2 longitude covers all three
        // stations, whatever the current camera shows. containsAll lets other markers be present
        // too.
        LatLngBounds city = new LatLngBounds.Builder().include(new LatLng(24.4, 118.0)).include(new LatLng(24.6, 118.2)).build();
        waitFor("1号线的站", () -> baiduMap.getMarkersInBounds(city).stream().map(Marker::getTitle)
                .collect(Collectors.toList()).containsAll(Arrays.asList("湖滨东站", "江头站", "五缘湾站")));
    }

    /**
     * 二手房列表选 1号线 → 五缘湾站后点地图图标；“切换地铁”里把站的滚轮拨回不限、取消；切到租房再切回二手房
     * （重新套用列表所选的地铁），再打开“切换地铁”：两个滚轮中间高亮的一行是 1号线、五缘湾站。
     */
    @Test
    public void metroSwitchWheelsShowTheListsLineAndStation() throws Exception {
        Activity main = homeWithMenu("二手房");
        tap(main, "二手房");
        Activity list = openNext("activity.list.SecondHouseActivity");
        tap(list, "位置区域");
        tap(list, "地铁");
        tap(list, "1号线");
        tap(list, "五缘湾站");
        // The map icon on the list opens the map screen with the list's metro choice.
        tap(view(list, "iv_rightpark_pageselect"));
        Activity map = openNext("activity.map.NewMapHouseActivity");
        tap(map, "切换地铁");
        // The metro switch sheet is a dialog, so its wheels are looked up in the dialog's decor
        // view. That view is laid out first so the wheels have sizes and children.
        View sheet = dialog().getWindow().getDecorView();
        layout(sheet);
        RecyclerView lines = sheet.findViewById(id(map, "metroLineWheel"));
        RecyclerView stations = sheet.findViewById(id(map, "metroStationWheel"));
        // 手指按住站的滚轮往下拖到头
        long t = SystemClock.uptimeMillis();
        // Y runs from 10 to 510 in 100 pixel steps. Math.min keeps the UP event (step 6) at 510,
        // the same point as the last MOVE. Dragging down scrolls the wheel to its top entry.
        for (int step = 0; step <= 6; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + step * 100L, action, stations.getWidth() / 2f, 10 + Math.min(step, 5) * 100, 0);
            stations.dispatchTouchEvent(event);
            event.recycle();
        }
        // The scroll has to settle before the middle row is read, or it may still be moving.
        waitFor("滚轮停下", () -> stations.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("不限", middleRow(stations));
        // Cancelling discards the wheel change, so the list's station should come back later.
        tap(sheet, "取消");

        tap(map, "租房");
        tap(map, "二手房");
        tap(map, "切换地铁");
        layout(sheet);
        // After the rental and second-hand switch, the wheels show the list's line and station,
        // not the "不限" dragged to before cancelling.
        assertEquals("1号线", middleRow(lines));
        assertEquals("五缘湾站", middleRow(stations));
    }

    /** 启动到首页，等菜单里显出 entry，且为地图预取的二手房筛选项已存下（MainActivity.clearSearchFilters）。 */
    private static Activity homeWithMenu(String entry) throws Exception {
        Activity main = open(screen("MainActivity"));
        waitFor("首页菜单", () -> {
            layout(main.getWindow().getDecorView());
            return find(main.getWindow().getDecorView(), entry) != null;
        });
        // The menu entry alone is not enough. The test also waits until the stored second-hand
        // filter options are non-empty.
        waitFor("筛选项", () -> !SPUtils.getInstance().getString("esfhouseScreen").isEmpty());
        return main;
    }

    /** 滚轮正中那一行（选中时高亮的一行）的文字。 */
    private static String middleRow(RecyclerView wheel) {
        // Reads the child under the wheel's center point. Each wheel row is cast to TextView, so
        // rows must be plain text views.
        return ((TextView) wheel.findChildViewUnder(wheel.getWidth() / 2f, wheel.getHeight() / 2f)).getText().toString();
    }

    /** 像用户那样：启动后在首页菜单点“地图找房”。 */
    private static Activity openMapFromTheMenu() throws Exception {
        Activity main = homeWithMenu("地图找房");
        tap(main, "地图找房");
        Activity map = openNext("activity.map.NewMapHouseActivity");
        // Lays out the map screen so views have sizes before tests tap or read them.
        layout(map.getWindow().getDecorView());
        return map;
    }

    /** 用户把地图挪到这里、缩放到这一级。 */
    private static void moveTo(Activity map, LatLng target, float zoom) {
        BaiduMap baiduMap = ((MapView) view(map, "mapView")).getMap();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(zoom).build()));
        // The wait compares the camera's zoom exactly with the requested float, since setMapStatus
        // may apply the change later.
        waitFor("地图移到 " + zoom, () -> baiduMap.getMapStatus().zoom == zoom);
    }

    private static java.util.List<Marker> markers(Activity map) {
        BaiduMap baiduMap = ((MapView) view(map, "mapView")).getMap();
        // Only markers inside the current camera's visible bounds are returned.
        return baiduMap.getMarkersInBounds(baiduMap.getMapStatus().bound);
    }

    private static Marker marker(Activity map, String title) {
        for (Marker marker : markers(map)) {
            // Returns the first marker whose title matches, or null. Callers wait for a non-null
            // result before tapping.
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    /** 用户点地图上的这个标记。 */
    private static void tapMarker(Activity map, String title) {
        MapView mapView = (MapView) view(map, "mapView");
        // The marker's position is turned into screen pixels through the map projection, and the
        // tap goes 2 pixels above that point.
        Point at = mapView.getMap().getProjection().toScreenLocation(marker(map, title).getPosition());
        tapAt(mapView, at.x, at.y - 2);
    }

    /** 这个测试里显示过这段提示（Toast 的文字，或自带视图的 Toast 所显示的文字）。 */
    private static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast with its own view is matched by joining all its texts with single spaces.
            // Plain-text toasts fall through to ShadowToast.showedToast.
            if (toast.getView() != null && String.join(" ", texts(toast.getView())).equals(text)) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }

    private static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // DOWN and UP go to the same point 50 ms apart, which the view handles as a tap rather
        // than a drag.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        waitFor("点下", () -> true);
    }
}
