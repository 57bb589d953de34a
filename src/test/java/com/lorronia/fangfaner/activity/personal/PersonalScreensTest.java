/*
 * Smoke tests that open personal-center and message screens with intents built the way their
 * callers build them, carrying the extras each screen reads. Each test asserts that the screen
 * reaches the resumed state and contains one main view, found by resource name. The local open
 * overload wraps the base open and adds the view check. Where a screen is reached by a tap, the
 * test clicks that entry on the source screen and opens the intent returned by next.
 * subscriptionScreens first fills both filter-tree caches through HouseScreenPresenter, because
 * the subscribe form reads them.
 */
package com.lorronia.fangfaner.activity.personal;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.lorronia.fangfaner.JobTestBase;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/**
 * 个人中心和消息的页面：每个页面由通向它的页面所建的 intent（带它放的 extras）打开，到 RESUMED
 * 并有它的主要视图；能点的入口就点来源页的视图。
 */
public class PersonalScreensTest extends JobTestBase {

    /** 个人中心的个人资料（PersonalFragment）、改名，和一键登录页的“换个手机号”打开的短信登录。 */
    @Test
    public void accountScreens() throws Exception {
        // The back button is used as the main view to prove the layout inflated.
        Activity info = open(screen("activity.personal.PersonalInfoActivity"), "common_back");
        click(info, "item_name_layout");
        // next takes the intent that the name click started, and open then takes that screen to
        // RESUMED.
        open(next("activity.personal.EditUserNameActivity"), "username_edit");
        // changePhone set to true opens the SMS login variant instead of the one-tap login.
        open(screen("activity.personal.LoginActivity").putExtra("changePhone", true), "edit_phone");
    }

    /** 设置（PersonalFragment）和它的推送设置。 */
    @Test
    public void settingScreens() throws Exception {
        open(screen("activity.personal.SettingActivity"), "setting_push_rl");
        open(screen("activity.personal.PushSettingActivity"), "id_push_recyclerView");
    }

    /** 房贷计算器（首页菜单、个人中心）和商贷页所开的年限、利率选择。 */
    @Test
    public void calculatorScreens() throws Exception {
        open(screen("activity.personal.CalculatorActivity"), "tabSegment");
        // The year list reads RateType, so the commercial loan type is passed.
        open(screen("activity.personal.LoanYearActivity").putExtra("RateType", "business"), "loan_list");
        // The rate list needs both the chosen year and the rate type.
        open(screen("activity.personal.LoanRateActivity").putExtra("year", 30).putExtra("RateType", "business"), "loan_list");
    }

    /** 我的委托（个人中心）和委托出售（委托列表的“卖房”）。 */
    @Test
    public void entrustScreens() throws Exception {
        open(screen("activity.personal.MyEntrustSecActivity"), "myEntrustTab");
        // entrust_type selects the sell form of the shared entrust screen.
        open(screen("activity.personal.RentOutSellHouseActivity").putExtra("entrust_type", "sellhouse"), "btn_commit");
    }

    /** 订阅（首页菜单；它的表单用首页已缓存的二手房和租房筛选树）和订阅推荐。 */
    @Test
    public void subscriptionScreens() throws Exception {
        // Built reflectively with house type 2; getHttpData fills the second-hand tree and
        // cacheRentScreen fills the rental tree, and the wait below requires both preferences to
        // be non-empty.
        Object screens = Class.forName("com.lorronia.fangfaner.presenter.HouseScreenPresenter").getConstructor(int.class).newInstance(2);
        screens.getClass().getMethod("setCityId", int.class).invoke(screens, 1);
        screens.getClass().getMethod("getHttpData").invoke(screens);
        screens.getClass().getMethod("cacheRentScreen").invoke(screens);
        waitFor("筛选树", () -> !SPUtils.getInstance().getString("esfhouseScreenLn").isEmpty()
                && !SPUtils.getInstance().getString("czfhouseScreenLn").isEmpty());
        open(screen("activity.personal.SubscribeActivity"), "titleTab");
        open(screen("activity.personal.SubscriptionRecommendationActivity"), "subscriptionRv");
    }

    /** 我的合同（个人中心）和合同详情（合同链接的 contractID）。 */
    @Test
    public void contractScreens() throws Exception {
        open(screen("activity.personal.ContractListActivity"), "contractRV");
        // ConstraintID is passed as an int.
        open(screen("activity.personal.ConstraintDetailActivity").putExtra("ConstraintID", 1), "contentLayout");
    }

    /** 产品反馈（个人中心），点开吐槽和反馈历史。 */
    @Test
    public void feedbackScreens() throws Exception {
        Activity feedback = open(screen("activity.personal.ProductFeedbackActivity"), "history_feedback_tv");
        click(feedback, "make_complaints_iv");
        open(next("activity.personal.ProblemActivity"), "problem_et");
        // The feedback screen is still live after ProblemActivity opened, so its history entry can
        // be clicked next.
        click(feedback, "history_feedback_tv");
        open(next("activity.personal.HistoryFeedbackActivity"), "history_feedback_rv");
    }

    /** 消息页的分组：推荐资讯（GroupID 1）、普通分组和经纪人分组（GroupName、GroupID）。 */
    @Test
    public void messageScreens() throws Exception {
        // GroupID 1 opens the recommended-news group, which has the tjTv view.
        open(screen("activity.message.MessageActivityThirdInfo").putExtra("GroupID", 1), "tjTv");
        // The ordinary and agent groups each need both GroupName and GroupID.
        open(screen("activity.message.MessageSecondLevelActivity").putExtra("GroupName", "系统消息").putExtra("GroupID", 2), "rvList");
        open(screen("activity.message.MessageAgentActivity").putExtra("GroupName", "经纪人").putExtra("GroupID", 5), "rvList");
    }

    /** 打开页面（到 RESUMED），再看主要视图在不在。 */
    private static Activity open(Intent intent, String mainView) throws Exception {
        Activity activity = open(intent);
        // The view name is the failure message, so a missing view says which one it was.
        assertNotNull(mainView, activity.findViewById(id(activity, mainView)));
        return activity;
    }
}
