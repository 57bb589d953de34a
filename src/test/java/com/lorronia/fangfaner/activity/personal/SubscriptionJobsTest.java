/*
 * Robolectric tests for subscriptions reached from the home menu, and for the older intention and
 * requirements screens. Most tests go through subscribeRent. It calls cacheHouseScreens to fill
 * both filter-tree caches for city 1, then opens the subscribe screen's rental tab, drags the
 * budget bar and clicks an area and a room count. It waits for the server's match count, confirms,
 * and returns the recommendation screen that opens. Other tests open PriceRangeActivity,
 * IntentionaAreaActivity or ModifyRequirementsActivity with the intents their callers build, and
 * use pick and pickHubinNorth to set wheel dialogs to the item with the given text.
 */
package com.lorronia.fangfaner.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaygoo.widget.RangeSeekBar;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.fragment.SubscribeFragment;
import com.lorronia.fangfaner.presenter.HouseScreenPresenter;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 订阅：首页菜单的各个入口，订阅租房并看推荐（列表、地图、委托找房），修改、取消订阅，今日新上，
 * 以及旧的意向向导（意向区域）。
 */
public class SubscriptionJobsTest extends JobTestBase {

    /**
     * Account number for these tests, separate from the one used in the other personal tests.
     */
    private static final String PHONE = "13800003333";

    /** 首页菜单有 app 处理的每个编号，含订阅、卖房委托、房价评估；未订阅时点订阅打开订阅页。 */
    @Test
    public void homeMenuOffersEveryCode() throws Exception {
        Activity main = home();
        // Lays out again on each poll, because menu items added after loading have no size until
        // laid out and could not be found or tapped.
        waitFor("首页菜单", () -> {
            layout(main.getWindow().getDecorView());
            return find(main.getWindow().getDecorView(), "房贷计算") != null;
        });
        tap(main, "卖房委托");
        // The sell entry passes sellhouse as entrust_type to the shared entrust screen.
        assertEquals("sellhouse", next("activity.personal.RentOutSellHouseActivity").getStringExtra("entrust_type"));
        tap(main, "房价评估");
        next("activity.personal.AssessmentActivity");
        // Without a subscription, the subscribe menu item opens the subscribe form, not the
        // recommendation screen.
        tap(main, "订阅");
        next("activity.personal.SubscribeActivity");
    }

    /** 租房筛选树（缓存还空时由 HouseScreenPresenter 取来）存在租房的 czfhouseScreenLn 下，不写进二手房的 esfhouseScreenLn。 */
    @Test
    public void rentScreenCachedUnderRentKey() throws Exception {
        // Built with house type 3; with both caches empty, getHttpData is expected to fetch the
        // rental tree.
        HouseScreenPresenter rent = new HouseScreenPresenter(3);
        rent.setCityId(1);
        rent.getHttpData();
        waitFor("租房筛选树", () -> SPUtils.getInstance().getString("czfhouseScreenLn").contains("\"HouseType\":3"));
        // The second-hand key must stay empty, so the rental tree was not stored under it.
        assertEquals("", SPUtils.getInstance().getString("esfhouseScreenLn"));
    }

    /** 订阅页的租房：湖滨北、2室，预算拖到 2500元/月，数出的是租房（1套），提交后打开订阅推荐，存下的预算是 500-2500元/月。 */
    @Test
    public void subscribeForRent() throws Exception {
        login(PHONE);
        Activity recommendation = subscribeRent();
        // Both the count of one house and the stored budget range must appear on the
        // recommendation screen.
        waitFor("优选房源", () -> shown(recommendation).containsAll(java.util.Arrays.asList("属于您的优选房源（1套）", "500-2500元/月")));
    }

    /** 订阅推荐：列出符合的租房，地图找房和一键转委托租房带着订阅条件打开。 */
    @Test
    public void seeRecommendations() throws Exception {
        login(PHONE);
        Activity recommendation = subscribeRent();
        RecyclerView houses = (RecyclerView) view(recommendation, "subscriptionRv");
        // Waits for the rental header and for the adapter to hold exactly one house.
        waitFor("推荐的租房", () -> shown(recommendation).contains("意向房源推荐(租房)") && ((BaseQuickAdapter<?, ?>) houses.getAdapter()).getData().size() == 1);
        tap(recommendation, "一键转委托租房");
        Intent entrust = next("activity.personal.RentingBuyHouseActivity");
        assertEquals("rentinghouse", entrust.getStringExtra("entrust_type"));
        // The room count reaches the entrust screen as a string extra, not an int.
        assertEquals("2", entrust.getStringExtra("ExtraCountF"));
        tap(recommendation, "地图找房");
        // The map screen must open in the rental house type.
        assertEquals(3, next("activity.map.NewMapHouseActivity").getIntExtra("HouseType", 0));
    }

    /** 修改订阅：编辑打开租房标签（带原条件），改选湖滨南（商圈可多选：先点掉湖滨北，再点湖滨南）、加选 3室 后提交，推荐页是新条件。 */
    @Test
    public void editSubscription() throws Exception {
        login(PHONE);
        Activity recommendation = subscribeRent();
        waitFor("订阅", () -> shown(recommendation).contains("（租房）"));
        // 修改是一个笔形图标（没有字）：排好后它显示着、有大小才点
        View modify = view(recommendation, "modifyTv");
        // Lays out the screen first so the icon-only modify view has a size and is shown before it
        // is tapped.
        layout(recommendation.getWindow().getDecorView());
        tap(modify);
        Activity edit = openNext("activity.personal.SubscribeActivity");
        View form = rentForm(edit);
        // Areas are multi-select, so the first click removes the existing area before the second
        // adds the new one.
        click(item(form, "湖滨北"));
        click(item(form, "湖滨南"));
        click(item(form, "3室"));
        click(form.findViewById(id(edit, "confirmTv")));
        // openWhenStarted waits for the recommendation screen to be started and then opens it.
        Activity changed = openWhenStarted("activity.personal.SubscriptionRecommendationActivity");
        // The room text joins both choices with a slash, and the listed house must still match.
        waitFor("新条件", () -> shown(changed).containsAll(java.util.Arrays.asList("湖滨区(湖滨南)", "2室/3室", "南湖名苑")));
    }

    /** 取消订阅后首页刷新不再当作有订阅：菜单的订阅打开订阅页，而不是空的推荐页。 */
    @Test
    public void cancelSubscription() throws Exception {
        login(PHONE);
        Activity recommendation = subscribeRent();
        // Opening home after subscribing is expected to set hasSubscribe, which the wait below
        // checks before cancelling.
        Activity main = home();
        waitFor("首页的订阅提示", () -> SPUtils.getInstance().getBoolean("hasSubscribe"));
        tap(recommendation, "取消订阅");
        click(dialog().findViewById(id(recommendation, "subscribe_cancel")));
        waitFor("取消订阅", recommendation::isFinishing);
        // Gives the home refresh time to run; the flag must then still be false, so the refresh
        // did not set it again.
        pause(2000);
        assertFalse(SPUtils.getInstance().getBoolean("hasSubscribe"));
        tap(main, "订阅");
        next("activity.personal.SubscribeActivity");
    }

    /** 今日新上：推荐页的今日新上（1套），点开是今日新上的租房。 */
    @Test
    public void todayNewHouses() throws Exception {
        login(PHONE);
        Activity recommendation = subscribeRent();
        waitFor("今日新上", () -> shown(recommendation).contains("(1套)"));
        tap(recommendation, "今日新上");
        Activity today = openNext("activity.personal.TodayHouseActivity");
        waitFor("今日新上房源", () -> shown(today).contains("今日新上房源(1套)"));
    }

    /** 订阅表单不选户型就提交：提示请选择宜居户型，服务器上没有订阅。 */
    @Test
    public void subscribeNeedsRoomCount() throws Exception {
        login(PHONE);
        cacheHouseScreens();
        // SubscribeType 3 opens the form for rentals.
        Activity subscribe = open(screen("activity.personal.SubscribeActivity").putExtra("SubscribeType", 3));
        View form = rentForm(subscribe);
        click(item(form, "湖滨区"));
        click(form.findViewById(id(subscribe, "confirmTv")));
        // The form refuses to submit without a room count.
        assertEquals("请选择宜居户型", toast());
        Activity main = home();
        pause(2000);
        // No subscription should have been saved, so hasSubscribe stays false after home
        // refreshes.
        assertFalse(SPUtils.getInstance().getBoolean("hasSubscribe"));
    }

    /** 在地铁栏点重置后回到区域栏：选湖滨区湖滨北、2室提交，订阅的是区域，打开订阅推荐。 */
    @Test
    public void resetOnMetroTabSubscribesTheArea() throws Exception {
        login(PHONE);
        cacheHouseScreens();
        Activity subscribe = open(screen("activity.personal.SubscribeActivity"));
        View form = rentForm(subscribe);
        click(form.findViewById(id(subscribe, "metroTv")));
        // Reset is pressed on the metro tab, and the selections below are made on the area tab.
        click(form.findViewById(id(subscribe, "resetTv")));
        // Lays the form out again after the reset, so the area items can be found and clicked.
        layout(form);
        click(item(form, "湖滨区"));
        click(item(form, "湖滨北"));
        click(item(form, "2室"));
        click(form.findViewById(id(subscribe, "confirmTv")));
        Activity recommendation = openWhenStarted("activity.personal.SubscriptionRecommendationActivity");
        waitFor("订阅的区域", () -> shown(recommendation).contains("湖滨区(湖滨北)"));
    }

    /** 旧的意向向导（按它的 intent 打开）：区域是所在城市（西港）的，选好后下一步是意向单位；不选区域提示至少选择一个区域。 */
    @Test
    public void legacyIntentionWizard() throws Exception {
        // The wizard uses the stored city, so city 2 makes it list that city's districts.
        SPUtils.getInstance().put("city_id", 2);
        Activity area = open(screen("activity.personal.IntentionaAreaActivity").putExtra("subscribeType", 3));
        assertTrue(shown(area).contains("完成"));
        // Submitting before choosing any area only toasts.
        click(area, "action_submit");
        assertEquals("至少选择一个区域", toast());
        waitFor("区域", () -> {
            // Keeps clicking the filter until a dialog opens, because the area data arrives after
            // the screen does.
            click(area, "filter");
            return dialog() != null;
        });
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("芗江区"));
        click(dialog().findViewById(id(area, "btnConfirm")));
        assertTrue(shown(area).contains("芗江区-胜利路"));
        click(area, "action_submit");
        // The next step carries the subscription type forward as an int.
        assertEquals(3, next("activity.personal.IntentionalUnitActivity").getIntExtra("subscribeType", 0));
    }

    /** 旧的意向向导的预算页（按它的 intent 打开）订的租房不带户型：推荐页的地图找房照样打开租房地图，修改照样打开租房表单。 */
    @Test
    public void subscriptionWithoutRoomCountOpensTheMapAndTheEdit() throws Exception {
        login(PHONE);
        cacheHouseScreens();
        Activity price = open(screen("activity.personal.PriceRangeActivity").putExtra("subscribeType", 3));
        // Confirms the default budget with no room count chosen, so the rental subscription is
        // saved without one.
        click(price, "btn_confirm");
        waitFor("订阅", price::isFinishing);
        Activity recommendation = open(screen("activity.personal.SubscriptionRecommendationActivity"));
        waitFor("订阅推荐", () -> shown(recommendation).contains("（租房）"));
        tap(recommendation, "地图找房");
        assertEquals(3, next("activity.map.NewMapHouseActivity").getIntExtra("HouseType", 0));
        layout(recommendation.getWindow().getDecorView());
        tap(view(recommendation, "modifyTv"));
        // rentForm throws if no rental tab fragment exists, so reaching this check proves the edit
        // opened the rental form.
        assertNotNull(rentForm(openNext("activity.personal.SubscribeActivity")));
    }

    /**
     * 订了买房后，修改需求页（订阅房源页按它的 intent 打开）订租房：租房还没有订阅，是新订阅。选湖滨区湖滨北、2室、
     * 2500元/月以下，订阅推荐页列出这些条件。
     */
    @Test
    public void newSubscriptionFromTheRequirementsKeepsItsFilter() throws Exception {
        login(PHONE);
        // A buy subscription, type 2, is saved first, so the rental type still has no
        // subscription.
        subscribeOnBudgetPage(2);
        Activity form = open(requirementsForm());
        pickHubinNorth(form);
        click(form, "rl_select_room_count");
        View rooms = dialog().getWindow().getDecorView();
        // Chooses the wheel item whose text is 2 in the room-count dialog.
        pick(rooms, id(form, "wv_room_num"), "2");
        click(rooms.findViewById(id(form, "tv_done")));
        ((RangeSeekBar) view(form, "re3")).setValue(0, 2500);
        click(form, "btn_submit");
        // The toast must be the new-subscription message, not the edit message.
        waitFor("订阅租房", () -> "订阅成功".equals(toast()));

        Activity recommendation = open(screen("activity.personal.SubscriptionRecommendationActivity"));
        // All four conditions, including the budget shown as an upper limit, must appear on the
        // recommendation screen.
        waitFor("订阅的条件", () -> shown(recommendation).containsAll(java.util.List.of("（租房）", "湖滨区(湖滨北)", "2室", "2500元/月 以下")));
    }

    /**
     * 没有标签的租房订阅（预算页订的）在修改需求页（订阅房源页按它的 intent 打开）里打开：表单填上这个订阅，可以修改。
     * 选上湖滨区湖滨北、确定修改；再打开修改需求页，表单带着这个意向区域。
     */
    @Test
    public void subscriptionWithoutTagsOpensForEditing() throws Exception {
        login(PHONE);
        // The default budget page saves a rental subscription with no area or room tags.
        subscribeOnBudgetPage(3);
        Activity form = open(requirementsForm());
        // The form must open in edit mode, loaded with the existing subscription.
        waitFor("修改订阅", () -> shown(form).containsAll(java.util.List.of("确定修改", "我要买房")));
        pickHubinNorth(form);
        click(form, "btn_submit");
        waitFor("修改订阅", () -> "修改成功".equals(toast()));

        Activity again = open(requirementsForm());
        // A fresh form must load the saved area, so the edit reached the server.
        waitFor("意向区域", () -> shown(again).toString().contains("湖滨北"));
    }

    /** 预算页（PriceRangeActivity）按默认预算订阅这一种（2 买房、3 租房）。 */
    private static void subscribeOnBudgetPage(int subscribeType) throws Exception {
        // Confirms the page's default budget and waits for the page to finish, which marks the
        // subscription as saved.
        Activity price = open(screen("activity.personal.PriceRangeActivity").putExtra("subscribeType", subscribeType));
        click(price, "btn_confirm");
        waitFor("预算页订阅", price::isFinishing);
    }

    /** 订阅房源页打开修改需求页（租房）的 intent。 */
    private static Intent requirementsForm() {
        // subscribeid 0 and the SubscribeHouseActivity class name are what the subscribed-houses
        // screen passes to this form.
        return screen("activity.personal.ModifyRequirementsActivity")
                .putExtra("subscribeType", 3).putExtra("subscribeid", 0).putExtra("classname", "SubscribeHouseActivity");
    }

    /** 修改需求页的意向区域选湖滨区湖滨北。 */
    private static void pickHubinNorth(Activity form) {
        waitFor("区域", () -> {
            // Keeps clicking the area row until a dialog opens, because the area data loads in the
            // background.
            click(form, "re_1");
            return dialog() != null;
        });
        View areas = dialog().getWindow().getDecorView();
        pick(areas, id(form, "wv_area_city"), "湖滨区");
        // The district is picked before the area, because the area wheel is expected to list the
        // areas of the chosen district.
        pick(areas, id(form, "wv_area_town"), "湖滨北");
        click(areas.findViewById(id(form, "tv_done")));
    }

    /** 滚轮停在显示这段文字的一项。 */
    private static void pick(View root, int wheel, String name) {
        com.wx.wheelview.widget.WheelView view = root.findViewById(wheel);
        com.wx.wheelview.adapter.BaseWheelAdapter<?> items = (com.wx.wheelview.adapter.BaseWheelAdapter<?>) view.getAdapter();
        // Waits until the wheel's adapter holds an item with this text, then selects its index.
        waitFor(name, () -> {
            for (int i = 0; i < items.getDataCount(); i++) {
                if (name.equals(items.getItem(i))) {
                    view.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        // Then waits until the wheel's current selection maps back to the same text, so later
        // reads see the new choice.
        waitFor("滚轮停在" + name, () -> name.equals(items.getItem(view.getSelection())));
    }

    /** 从订阅页的租房标签订阅湖滨北、2室、预算 500-2500元/月（先看到服务器数出的套数），返回它打开的订阅推荐页。 */
    private Activity subscribeRent() throws Exception {
        cacheHouseScreens();
        Activity subscribe = open(screen("activity.personal.SubscribeActivity"));
        View form = rentForm(subscribe);
        // 租房预算条（0～5000元/月）的右滑块在 2000，按住它拖到条的正中：2500元/月
        RangeSeekBar budget = form.findViewById(id(subscribe, "czf_price_seekbar"));
        // The right thumb at 2000 on a 0 to 5000 bar sits at 2000 / 5000 = 0.4 of the width;
        // dragging it to half the width gives 2500.
        float from = budget.getWidth() * 0.4f, middle = budget.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // The down, move and up events share the same down time t, 50 ms apart, so the bar sees
        // one continuous drag.
        budget.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, budget.getHeight() / 2f, 0));
        budget.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, middle, budget.getHeight() / 2f, 0));
        budget.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, middle, budget.getHeight() / 2f, 0));
        click(item(form, "湖滨区"));
        click(item(form, "湖滨北"));
        click(item(form, "2室"));
        // The server's match count must arrive before confirming, so the subscription is made with
        // the count known.
        waitFor("房源套数", () -> "系统已为您筛选到1套".equals(toast()));
        click(form.findViewById(id(subscribe, "confirmTv")));
        return openWhenStarted("activity.personal.SubscriptionRecommendationActivity");
    }

    /** 主页（首页标签）。 */
    private static Activity home() throws Exception {
        // Opens the main screen and switches to the home tab, where the menu lives.
        Activity main = open(screen("MainActivity"));
        ((BottomNavigationBar) view(main, "tab_bar")).selectTab(0);
        return main;
    }

    /** 订阅页切到租房标签，返回租房表单。 */
    private static View rentForm(Activity subscribe) {
        ((QMUITabSegment) view(subscribe, "titleTab")).selectTab(1);
        // Finds the fragment created with houseType 3 among the activity's fragments, lays it out
        // so its items can be clicked, and returns its view.
        for (Fragment f : ((FragmentActivity) subscribe).getSupportFragmentManager().getFragments()) {
            if (f instanceof SubscribeFragment && f.getArguments().getInt("houseType") == 3) {
                layout(f.getView());
                return f.getView();
            }
        }
        // Fails the test if the rental tab produced no matching fragment.
        throw new AssertionError("没有租房表单");
    }

    /** 订阅表单用首页选的城市（武汉）和首页缓存的二手房、租房筛选树：像首页那样让 app 的 HouseScreenPresenter 缓存好。 */
    private static void cacheHouseScreens() {
        // The form uses the stored city, so city 1 is set before the filter trees for city 1 are
        // fetched.
        SPUtils.getInstance().put("city_id", 1);
        HouseScreenPresenter screens = new HouseScreenPresenter(2);
        screens.setCityId(1);
        screens.getHttpData();
        // getHttpData fills the second-hand tree and cacheRentScreen the rental one; the wait
        // requires both keys to be non-empty.
        screens.cacheRentScreen();
        waitFor("筛选树", () -> !SPUtils.getInstance().getString("esfhouseScreenLn").isEmpty()
                && !SPUtils.getInstance().getString("czfhouseScreenLn").isEmpty());
    }
}
