/*
 * Second-hand and rental house details are exercised through the base class's helpers against the
 * server. The tests cover guest access, following the house and its agent, the compare list, VR
 * and video in the gallery, the viewing timeline, feedback votes, calling, the surroundings map,
 * navigation, the budget row and a deep link. Most of them reach the page through openDetail(),
 * which waits until the title and last-viewing text are filled in. Persistence is checked by
 * opening a fresh detail or reopening the same intent. Outside apps for dialling and maps are
 * simulated by registering intent filters in the shadow package manager.
 */
package com.lorronia.fangfaner.activity.detail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.list.HouseBaseActivity;
import com.lorronia.fangfaner.api.HttpApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 二手房、租房详情和由详情打开的：关注、对比、图集里的 VR 与视频、带看时间轴、带看反馈的“有用”、联系经纪人、周边与导航。
 */
public class HouseDetailJobsTest extends JobTestBase {

    /**
     * This is the title the first house's detail shows.
     */
    private static final String TITLE_1 = "湖光花园 3室1厅 南北 简装";

    /** 未登录的用户从列表进入二手房详情：显示房源，不提示登录（游客的对比数为 0）。 */
    @Test
    public void guestOpensSecondHandDetailFromTheList() throws Exception {
        Activity list = open(screen("activity.list.SecondHouseActivity"));
        // The wait is on adapter data, and the layout pass that follows creates the row views
        // before the click.
        waitFor("房源", () -> ((HouseBaseActivity) list).houseAdapter.getData().size() > 0);
        layout(list.getWindow().getDecorView());
        HouseBaseActivity houses = (HouseBaseActivity) list;
        // The item click listener is called directly for position 0, rather than by dispatching a
        // touch.
        houses.houseAdapter.getOnItemClickListener().onItemClick(houses.houseAdapter, houses.houseListView, 0);

        Activity detail = openNext("activity.detail.SecondHouseDetailActivity");
        waitFor("详情", () -> texts(detail).contains(TITLE_1));
        assertTrue(texts(detail).contains("加入对比"));
        // The toast may be null; the test only requires that it is not the login prompt.
        assertNotEquals("请先登录", toast());
    }

    /** 租房列表点一行进入租房详情，显示租金。 */
    @Test
    public void rentalDetailFromTheList() throws Exception {
        Activity list = open(screen("activity.list.RentHouseActivity"));
        waitFor("租房", () -> ((HouseBaseActivity) list).houseAdapter.getData().size() > 0);
        layout(list.getWindow().getDecorView());
        HouseBaseActivity houses = (HouseBaseActivity) list;
        houses.houseAdapter.getOnItemClickListener().onItemClick(houses.houseAdapter, houses.houseListView, 0);

        Activity detail = openNext("activity.detail.RentHouseDeatilActivity");
        waitFor("租房详情", () -> texts(detail).contains("湖光花园 2室1厅 南北 简装"));
        assertTrue(texts(detail).contains("租金"));
    }

    /** 详情的心形：关注，服务器记下（再打开仍是已关注）；再点取消关注。 */
    @Test
    public void followAndUnfollowAHouse() throws Exception {
        login("13900000020");
        Activity detail = openDetail(1);
        click(detail, "followIcon");
        // The icon state is read from the resource the drawable was created from.
        waitFor("已关注", () -> followIcon(detail) == R.mipmap.ic_house_follow_selected);
        // A fresh detail proves the follow was stored on the server.
        assertEquals(R.mipmap.ic_house_follow_selected, followIcon(openDetail(1)));

        // The unfollow happens on the original activity, which still shows the followed state.
        click(detail, "followIcon");
        waitFor("取消关注", () -> followIcon(detail) == R.mipmap.ic_house_follow_normal);
        assertEquals(R.mipmap.ic_house_follow_normal, followIcon(openDetail(1)));
    }

    /** 未登录时点心形先去登录，登录后关注这套房。 */
    @Test
    public void followAskedBeforeLoginIsMadeAfterIt() throws Exception {
        Activity detail = openDetail(1);
        click(detail, "followIcon");
        // Without a login, the click starts the login page instead of following.
        next("activity.personal.LoginActivity");

        login("13900000021");
        // The detail left open carries out the pending follow once login() completes, and this
        // wait watches that same page.
        waitFor("登录后关注", () -> followIcon(detail) == R.mipmap.ic_house_follow_selected);
        assertEquals(R.mipmap.ic_house_follow_selected, followIcon(openDetail(1)));
    }

    /** 详情的经纪人弹窗：关注这位经纪人，再点取消关注。 */
    @Test
    public void followAndUnfollowTheAgentInTheDialog() throws Exception {
        login("13900000023");
        Activity detail = openDetail(1);
        // The click is repeated inside the wait, so the button is retried until the agent data has
        // loaded and a dialog appears.
        waitFor("经纪人弹窗", () -> {
            click(detail, "agentButton");
            return dialog() != null;
        });
        // The dialog's view is found by an id name resolved in the activity's package.
        TextView follow = dialog().findViewById(id(detail, "agentFollowButton"));
        click(follow);
        waitFor("已关注", () -> follow.getText().toString().equals("已关注"));
        click(follow);
        waitFor("取消关注", () -> follow.getText().toString().equals("+关注"));
    }

    /** 两套房加入对比，在对比清单里勾选开始对比；只勾一套时提示至少选 2 套。 */
    @Test
    public void compareTwoHouses() throws Exception {
        login("13900000022");
        // Houses 1 and 2 are each added through their own detail page before the compare list is
        // opened.
        for (int id : new int[]{1, 2}) {
            Activity detail = openDetail(id);
            click(detail, "collectLayout");
            waitFor("已加入对比", () -> texts(detail).contains("已加入对比"));
        }
        Activity detail = openDetail(2);
        click(detail, "compareListLayout");
        Activity compare = openNext("activity.compare.CompareListActivity");
        RecyclerView rows = (RecyclerView) view(compare, "rv_compare_list");
        waitFor("对比清单", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        // The layout pass creates the row views, so getChildAt can reach them.
        layout(compare.getWindow().getDecorView());

        click(rows.getChildAt(0).findViewById(R.id.iv_close));
        layout(compare.getWindow().getDecorView());
        // The remove drawable on the close icon marks a row as ticked.
        assertEquals(R.drawable.remove, shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.iv_close)).getDrawable()).getCreatedFromResId());
        click(compare, "ll_start_compare");
        // With only one row ticked, starting the compare shows a dialog asking for at least two
        // houses.
        assertTrue(String.join("", texts(dialog().getWindow().getDecorView())).contains("请至少选择2套房源进行对比"));
        // The dialog is dismissed, so the next dialog() lookup cannot return it.
        dialog().dismiss();

        click(rows.getChildAt(1).findViewById(R.id.iv_close));
        tap(compare, "开始对比");
        // 对比页按所选两套房的编号列出它们的小区、总价、面积和户型
        Activity web = openNext("activity.WebViewActivity");
        // The page's URL is fetched from the server and decoded as UTF-8, then checked for both
        // ticked houses.
        String page = new String(fetch(shadowOf((WebView) view(web, "webView")).getLastLoadedUrl()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("湖光花园：总价 593万，面积 114㎡，3室1厅2卫") && page.contains("湖光花园：总价 551万，面积 103㎡，2室1厅1卫"));
    }

    /** 图集第一页：有全景的房源是 VR，点开全景页；有视频的房源是视频，点开播放页。 */
    @Test
    public void galleryOpensVrAndVideo() throws Exception {
        Activity vrHouse = openDetail(3);
        // House 3 is served with a panorama and house 4 with a video, so the first photo opens a
        // different page for each.
        tapFirstPhoto(vrHouse);
        Intent vr = next("activity.VRWebViewActivity");
        assertEquals("http://vr.houseapp.example/esf/3.html", vr.getStringExtra("url"));
        // The intent is opened, to show that the target page can be built from these extras.
        open(vr);

        Activity videoHouse = openDetail(4);
        tapFirstPhoto(videoHouse);
        Intent video = next("activity.TXPlayVideoActivity");
        assertEquals("http://img.example/esf/4.mp4", video.getStringExtra("videoUrl"));
        open(video);
    }

    /** 最近带看 → 带看时间轴：上架和每次带看。 */
    @Test
    public void viewingTimeline() throws Exception {
        Activity detail = openDetail(2);
        click(detail, "lastSeeText");
        Activity timeline = openNext("activity.detail.HouseTimeAxisActivity");
        waitFor("时间轴", () -> texts(timeline).contains("2026-11-12 房源上架"));
        assertTrue(texts(timeline).contains("2026-12-03 经纪人带看"));
    }

    /** 带看反馈：点“有用”，数字加一，服务器记下（再打开仍是 1）。 */
    @Test
    public void agentFeedbackCanBeMarkedUseful() throws Exception {
        Activity detail = openDetail(1);
        click(detail, "agentFeedbackLayout");
        Intent intent = next("activity.detail.AgentFeedbackActivity");
        // The intent is kept, so the same feedback page can be reopened later to check the
        // server's count.
        Activity feedback = open(intent);
        waitFor("反馈", () -> texts(feedback).contains("有用(0)"));
        layout(feedback.getWindow().getDecorView());
        RecyclerView rows = (RecyclerView) view(feedback, "rv_agent_feedback");

        // Voting acts on the first row's count view, which exists only after the layout pass
        // above.
        click(rows.getChildAt(0).findViewById(R.id.tv_usefulCount));
        waitFor("有用(1)", () -> texts(feedback).contains("有用(1)"));
        Activity again = open(intent);
        waitFor("服务器记下", () -> texts(again).contains("有用(1)"));
    }

    /** 带看经纪人卡片的电话：确认后拨给经纪人。 */
    @Test
    public void callTheViewingAgent() throws Exception {
        // Both permissions are granted beforehand, so the call is not blocked by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        IntentFilter tel = new IntentFilter(Intent.ACTION_CALL);
        tel.addCategory(Intent.CATEGORY_DEFAULT);
        tel.addDataScheme("tel");
        // A package whose activity accepts ACTION_CALL with tel data is registered, so the call
        // intent resolves.
        installApp("org.example.phone", tel);
        Activity detail = openDetail(1);
        click(detail, "imgView_call");
        Dialog call = dialog();
        assertNotNull("拨号确认", call);
        assertTrue(texts(call.getWindow().getDecorView()).contains("是否拨打电话：13800000001"));

        // On this dialog btn_negative is the confirming button, as the started ACTION_CALL below
        // shows.
        click(call.findViewById(R.id.btn_negative));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    /** 周边：打开小区位置的地图页，“导航”交给手机上的地图应用。 */
    @Test
    public void surroundingsAndNavigation() throws Exception {
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        // A geo-scheme handler is registered, so the navigation intent has an app to go to.
        installApp("org.example.maps", geo);

        Activity detail = openDetail(1);
        click(detail, "peripheryLayout");
        Intent intent = next("activity.map.HouseLocationMapActivity");
        assertEquals("湖光花园", intent.getStringExtra("BuildingName"));
        Activity map = open(intent);

        click(map, "tv_right");
        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("导航", navigation);
        // The data must use the geo scheme and carry the building name in percent-encoded form.
        assertTrue(navigation.getDataString(), navigation.getDataString().startsWith("geo:") && navigation.getDataString().contains("%E6%B9%96%E5%85%89%E8%8A%B1%E5%9B%AD"));
        // No toast means no error message was shown.
        assertNull(toast());
    }

    /** 对比清单里点添加、从关注房源中添加：关注的两套可以勾选，点对比后两套都在对比清单里。 */
    @Test
    public void compareHousesAddedFromFollows() throws Exception {
        login("13900000023");
        // Two follows are created through the API and awaited before the UI opens, so the follows
        // page has exactly two rows.
        await(HttpApi.getInstance().collectInfo("1", "2"));
        await(HttpApi.getInstance().collectInfo("2", "2"));
        Activity detail = openDetail(1);
        click(detail, "compareListLayout");
        Activity compare = openNext("activity.compare.CompareListActivity");
        // The add control appears only once the empty compare list has loaded.
        waitFor("空的对比清单", () -> view(compare, "tvAdd").isShown());
        click(compare, "tvAdd");
        click(dialog().findViewById(R.id.tv_sheet_attention));
        Activity follows = openNext("activity.compare.AttentionHouseActivity");
        RecyclerView rows = (RecyclerView) view(follows, "rv_list");
        waitFor("关注的房源", () -> rows.getAdapter().getItemCount() == 2);
        layout(follows.getWindow().getDecorView());
        for (int i = 0; i < 2; i++) {
            ImageView tick = rows.getChildAt(i).findViewById(R.id.iv_close);
            click(tick);
            // Each tick must switch the icon to the remove drawable.
            assertEquals("勾上", R.drawable.remove, shadowOf(tick.getDrawable()).getCreatedFromResId());
        }
        click(follows, "ll_compare");
        // The follows page closes after adding its ticked houses to the compare list.
        waitFor("加入对比", follows::isFinishing);
        RecyclerView list = (RecyclerView) view(compare, "rv_compare_list");
        waitFor("对比清单里的两套", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        layout(compare.getWindow().getDecorView());
        // Both houses are in the same community, so its name must appear as exactly two whole
        // texts.
        assertEquals(2, texts(list).stream().filter("湖光花园"::equals).count());
    }

    /** 周边的“学校”：地图上标出 1.5 公里内的学校，点标记显示它的名字。 */
    @Test
    public void surroundingsListPlaces() throws Exception {
        Activity detail = openDetail(1);
        click(detail, "peripheryLayout");
        Activity map = openNext("activity.map.HouseLocationMapActivity");
        click(item(view(map, "categoryList"), "学校"));
        MapView mapView = (MapView) view(map, "textureMapView");
        BaiduMap baiduMap = mapView.getMap();
        // places() counts only the surrounding markers, so one match is the single school within
        // range.
        waitFor("学校的标记", () -> places(baiduMap).size() == 1);
        layout(map.getWindow().getDecorView());
        // The marker's map position is projected to screen pixels, and the tap lands 2 px above
        // that point.
        Point at = baiduMap.getProjection().toScreenLocation(places(baiduMap).get(0).getPosition());
        long now = SystemClock.uptimeMillis();
        // A down event followed by an up event at the same point 50 ms later forms a tap on the
        // marker.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 2, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 2, 0));
        waitFor("学校的名字", () -> texts(mapView).contains("湖滨北小学"));
        // told() checks whether that message was shown, which would mean no places were found.
        assertFalse(told("附近什么都没有哦"));
    }

    /** 详情的预算参考：最低首付为总价的三成，月供按商贷年利率 3.45%、30 年等额本息；点开是带着这套房经纪人的房贷计算器。 */
    @Test
    public void budgetRowShowsTheMonthlyPayment() throws Exception {
        Activity detail = openDetail(1);
        // The whole sentence must be a single shown text, so any change to its wording or rounding
        // breaks the match.
        assertTrue(shown(detail).toString(), shown(detail).contains("预算参考：最低首付178万，月供18524元/月"));
        answered();
        tap(detail, "预算参考：最低首付178万，月供18524元/月");
        Activity calc = openNext("activity.personal.CalculatorActivity");
        assertTrue(shown(calc).toString(), shown(calc).contains("陈晓明"));
    }

    /** 推送或网页里的深度链接带二手房详情和房源编号：主页打开这套房的详情。 */
    @Test
    public void deepLinkOpensTheSecondHandDetail() throws Exception {
        open(screen("MainActivity").setData(android.net.Uri.parse("fangfaner://main?pageType=SecondHouseDetail&houseId=1")));
        // Started intents are drained in order until the second-hand detail turns up; the empty
        // body just skips the others.
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !started.getComponent().getClassName().endsWith(".activity.detail.SecondHouseDetailActivity")) {
        }
        // null means the queue ran out without any detail being started.
        assertNotNull("没有打开二手房详情", started);
        assertEquals(1, started.getIntExtra("houseId", 0));
    }

    /** 地图上的周边标记（带下标的标记，楼盘自己的标记没有）。 */
    private static java.util.List<Marker> places(BaiduMap baiduMap) {
        java.util.List<Marker> places = new java.util.ArrayList<>();
        // Only markers inside the map's current visible bounds are considered.
        for (Marker marker : baiduMap.getMarkersInBounds(baiduMap.getMapStatus().bound)) {
            // The building's own marker has no index entry, so it is excluded.
            if (marker.getExtraInfo() != null && marker.getExtraInfo().containsKey("index")) {
                places.add(marker);
            }
        }
        return places;
    }

    /** 二手房详情（网页里的房源链接所建的 intent），等服务器的详情到来。 */
    private Activity openDetail(int houseId) throws Exception {
        Activity detail = open(screen("activity.detail.SecondHouseDetailActivity").putExtra("houseId", houseId));
        // Both texts must be filled in, because callers read the title and the last-viewing text
        // as soon as this returns.
        waitFor("详情 " + houseId, () -> !((TextView) view(detail, "titleText")).getText().toString().isEmpty()
                && !((TextView) view(detail, "lastSeeText")).getText().toString().isEmpty());
        return detail;
    }

    /** 手机上装着一个接这类 intent 的应用（拨号、地图）。 */
    private static void installApp(String pkg, IntentFilter filter) throws Exception {
        ComponentName app = new ComponentName(pkg, pkg + ".MainActivity");
        // The activity is added before its filter, so the filter has a registered activity to
        // attach to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    private static int followIcon(Activity detail) {
        return shadowOf(((ImageView) view(detail, "followIcon")).getDrawable()).getCreatedFromResId();
    }

    private static void tapFirstPhoto(Activity detail) {
        layout(detail.getWindow().getDecorView());
        ViewPager pager = (ViewPager) view(detail, "imageViewPager");
        // The layout pass runs again once pages exist, so the ViewPager creates its page views.
        waitFor("图集", () -> pager.getAdapter().getCount() > 0);
        layout(detail.getWindow().getDecorView());
        assertEquals(0, pager.getCurrentItem());
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The leftmost child is chosen as the first page, because child order need not follow
            // page positions.
            if (page == null || pager.getChildAt(i).getLeft() < page.getLeft()) {
                page = pager.getChildAt(i);
            }
        }
        assertNotNull("图集第一页", page);
        click(page);
    }
}
