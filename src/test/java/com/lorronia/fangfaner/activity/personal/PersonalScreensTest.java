package com.lorronia.fangfaner.activity.personal;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.lorronia.fangfaner.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 个人中心和消息的页面：每个页面由通向它的页面所建的 intent（带它放的 extras）打开，到 RESUMED
 * 并有它的主要视图；能点的入口就点来源页的视图。
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {

    private static final String PKG = "com.lorronia.fangfaner.activity.";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start().useAsProxy();
    }

    @After
    public void stopServer() {
        if (server != null) {
            StartApp.stopServer(server);
        }
    }

    /** 个人中心的个人资料（PersonalFragment）、改名，和一键登录页的“换个手机号”打开的短信登录。 */
    @Test
    public void accountScreens() throws Exception {
        Activity info = open(screen("personal.PersonalInfoActivity"), "common_back");
        click(info, "item_name_layout");
        open(next("personal.EditUserNameActivity"), "username_edit");
        open(screen("personal.LoginActivity").putExtra("changePhone", true), "edit_phone");
    }

    /** 设置（PersonalFragment）和它的推送设置。 */
    @Test
    public void settingScreens() throws Exception {
        open(screen("personal.SettingActivity"), "setting_push_rl");
        open(screen("personal.PushSettingActivity"), "id_push_recyclerView");
    }

    /** 房贷计算器（首页菜单、个人中心）和商贷页所开的年限、利率选择。 */
    @Test
    public void calculatorScreens() throws Exception {
        open(screen("personal.CalculatorActivity"), "tabSegment");
        open(screen("personal.LoanYearActivity").putExtra("RateType", "business"), "loan_list");
        open(screen("personal.LoanRateActivity").putExtra("year", 30).putExtra("RateType", "business"), "loan_list");
    }

    /** 我的委托（个人中心）和委托出售（委托列表的“卖房”）。 */
    @Test
    public void entrustScreens() throws Exception {
        open(screen("personal.MyEntrustSecActivity"), "myEntrustTab");
        open(screen("personal.RentOutSellHouseActivity").putExtra("entrust_type", "sellhouse"), "btn_commit");
    }

    /** 订阅（首页菜单；它的表单用首页已缓存的二手房和租房筛选树）和订阅推荐。 */
    @Test
    public void subscriptionScreens() throws Exception {
        Object screens = Class.forName("com.lorronia.fangfaner.presenter.HouseScreenPresenter").getConstructor(int.class).newInstance(2);
        screens.getClass().getMethod("setCityId", int.class).invoke(screens, 1);
        screens.getClass().getMethod("getHttpData").invoke(screens);
        screens.getClass().getMethod("cacheRentScreen").invoke(screens);
        waitFor(() -> !SPUtils.getInstance().getString("esfhouseScreenLn").isEmpty()
                && !SPUtils.getInstance().getString("czfhouseScreenLn").isEmpty());
        open(screen("personal.SubscribeActivity"), "titleTab");
        open(screen("personal.SubscriptionRecommendationActivity"), "subscriptionRv");
    }

    /** 我的合同（个人中心）和合同详情（合同链接的 contractID）。 */
    @Test
    public void contractScreens() throws Exception {
        open(screen("personal.ContractListActivity"), "contractRV");
        open(screen("personal.ConstraintDetailActivity").putExtra("ConstraintID", 1), "contentLayout");
    }

    /** 产品反馈（个人中心），点开吐槽和反馈历史。 */
    @Test
    public void feedbackScreens() throws Exception {
        Activity feedback = open(screen("personal.ProductFeedbackActivity"), "history_feedback_tv");
        click(feedback, "make_complaints_iv");
        open(next("personal.ProblemActivity"), "problem_et");
        click(feedback, "history_feedback_tv");
        open(next("personal.HistoryFeedbackActivity"), "history_feedback_rv");
    }

    /** 消息页的分组：推荐资讯（GroupID 1）、普通分组和经纪人分组（GroupName、GroupID）。 */
    @Test
    public void messageScreens() throws Exception {
        open(screen("message.MessageActivityThirdInfo").putExtra("GroupID", 1), "tjTv");
        open(screen("message.MessageSecondLevelActivity").putExtra("GroupName", "系统消息").putExtra("GroupID", 2), "rvList");
        open(screen("message.MessageAgentActivity").putExtra("GroupName", "经纪人").putExtra("GroupID", 5), "rvList");
    }

    private static Intent screen(String name) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), PKG + name);
    }

    /** 建出页面直到 RESUMED，让主线程跑完已到的任务，再看主要视图在不在。 */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent, String mainView) throws Exception {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.RESUMED, ((LifecycleOwner) activity).getLifecycle().getCurrentState());
        assertNotNull(mainView, activity.findViewById(activity.getResources().getIdentifier(mainView, "id", activity.getPackageName())));
        return activity;
    }

    private static void click(Activity activity, String view) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(activity.getResources().getIdentifier(view, "id", activity.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 推进主线程直到条件成立（最多 10 秒；请求在后台线程上返回）。 */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("等候超时", condition.getAsBoolean());
    }

    /** 来源页刚打开的页面的 intent（含它放的 extras）。 */
    private static Intent next(String screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("没有打开 " + screen, next);
        assertEquals(PKG + screen, next.getComponent().getClassName());
        return next;
    }
}
