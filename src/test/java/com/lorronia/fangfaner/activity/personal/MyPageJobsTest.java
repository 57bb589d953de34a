/*
 * Robolectric tests that drive the My tab of the main screen and the account screens it opens.
 * Each test first sets up the account by calling login, or sets up server-side data through
 * HttpApi calls wrapped in await. It then clicks views looked up by resource name. It checks the
 * results through shown text, toasts, SharedPreferences values and the intents the app starts. The
 * started method drains Robolectric's started-activity queue into the opened list, so intents
 * taken out by earlier checks can still be found later in the same test. The personalInfo,
 * viewHouse, rentals and rentalPage helpers hold the navigation and view lookups that several
 * tests share.
 */
package com.lorronia.fangfaner.activity.personal;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.entity.AddFeedBackRequestBean;
import com.lorronia.fangfaner.entity.ConcernBean;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的页面（主页的“我的”标签）和由它打开的账户页面：活动图、语音验证码登录、个人资料（昵称、性别和生日、
 * 解绑微信）、我的关注、我的经纪人、历史足迹、看房记录、产品反馈和反馈的回复。
 */
public class MyPageJobsTest extends JobTestBase {

    /**
     * Account number used by every logged-in test here; unlike the seven-digit value typed in
     * voiceCodeLogsIn, it is expected to pass the login screen's format check.
     */
    private static final String PHONE = "13912345678";

    /** 我的页：两张活动图（ActivityType 9）显示出来，点左边那张打开它的活动页。 */
    @Test
    public void myPageShowsBannersAndATapOpensTheActivity() throws Exception {
        Activity main = myTab();
        // Both images must be visible before the click; clicking the left image before the banner
        // data has arrived would give next no detail screen to return.
        waitFor("活动图", () -> view(main, "banner_container").getVisibility() == View.VISIBLE
                && view(main, "large_image_right").getVisibility() == View.VISIBLE);
        click(main, "large_image_left");
        Intent page = next("activity.detail.ShareWebDetailsActivity");
        // The detail screen gets the banner's link and title only through these two extras.
        assertEquals("http://wap.houseapp.example/activity/7.html", page.getStringExtra("url"));
        assertEquals("我的页活动：新房特惠", page.getStringExtra("name"));
    }

    /** 未登录时点“我的经纪人”先去登录，登录后我的页接着打开经纪人列表。 */
    @Test
    public void aTapWhileLoggedOutOpensTheTargetAfterLogin() throws Exception {
        Activity main = myTab();
        // 装好后首次打开时点了允许（一键登录要读手机状态）
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // The click happens while logged out, so the first screen started is the login screen, not
        // the agent list.
        click(main, "rv_agent_list");
        // Uses started instead of next because other intents may be queued ahead of the login one;
        // started drains the whole queue and searches everything collected so far.
        waitFor("登录页", () -> started("activity.personal.LoginActivity"));
        login(PHONE);
        // The opened list still holds the login intent, so this only passes once AgentListActivity
        // has also been started after login.
        waitFor("经纪人列表", () -> started("activity.personal.AgentListActivity"));
    }

    /** 语音验证码：号码不对时提示；号码对了，提示将打来的号码，确认来电后服务器发出验证码，用它登录。 */
    @Test
    public void voiceCodeLogsIn() throws Exception {
        Activity login = open(new Intent(app(), LoginActivity.class));
        // Seven digits fail the format check, so the voice button should only toast and open no
        // dialog.
        type(login, "edit_phone", "1391234");
        click(login, "text_voice");
        assertTrue(told("手机号码格式不正确"));

        type(login, "edit_phone", PHONE);
        click(login, "text_voice");
        // Waits for a dialog that actually contains the confirm button, since dialog() may be null
        // or a different dialog while the screen is still reacting.
        waitFor("来电提示", () -> dialog() != null && dialog().findViewById(id(login, "btn_voice_confirm")) != null);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("亲，我们将以电话形式告知您验证码，您将会接到【400-000-0002】电话，请放心接听"));
        click(dialog().findViewById(id(login, "btn_voice_confirm")));
        // Needs both a code recorded by the server for this number and the screen's toast; the
        // code is then read back from the server to be typed in.
        waitFor("语音验证码", () -> server.lastSmsCode(PHONE) != null && told("接听语音验证码"));
        type(login, "edit_code", server.lastSmsCode(PHONE));
        click(login, "button_login");
        // A successful login is seen as the login screen finishing, and the isLogin preference
        // then confirms the session was stored.
        waitFor("登录", login::isFinishing);
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
    }

    /** 改昵称：空着保存提示“请输入昵称”；填了保存后页面关闭，个人资料显示新昵称。 */
    @Test
    public void nicknameChanges() throws Exception {
        login(PHONE);
        Activity info = personalInfo();
        click(info, "item_name_layout");
        Activity edit = openNext("activity.personal.EditUserNameActivity");
        // Saving with the field empty must toast and leave the editor open.
        click(edit, "save_btn");
        assertTrue(told("请输入昵称"));
        type(edit, "username_edit", "小林");
        click(edit, "save_btn");
        waitFor("保存昵称", edit::isFinishing);
        // Opens a fresh PersonalInfoActivity, so the nickname must come from what the screen loads
        // when it is created, not from the old screen.
        assertTrue(texts(open(screen("activity.personal.PersonalInfoActivity"))).contains("小林"));
    }

    /** 性别选“女”，生日滚到 1990 年再确定：两项都显示新值。 */
    @Test
    public void genderAndBirthdayChange() throws Exception {
        login(PHONE);
        Activity info = personalInfo();
        click(info, "item_gender_layout");
        // The dialog's option ids are resolved through info because they share the app's resource
        // ids.
        click(dialog().findViewById(id(info, "female_no")));
        waitFor("性别", () -> texts(info).contains("女"));

        click(info, "item_birthday_layout");
        Dialog picker = dialog();
        // The year is taken as the first picker found; pickers walks the tree depth first, so the
        // order follows the dialog layout.
        NumberPicker year = pickers(picker.getWindow().getDecorView()).get(0);
        int old = year.getValue();
        // setValue does not fire the change listener, so the next line calls the listener the
        // shadow captured, with the old and new year, to act like a user scroll.
        year.setValue(1990);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, old, 1990);
        click(picker.findViewById(id(info, "title_sure_btn")));
        // The stored Birthday string must start with the chosen year; the next line checks that
        // the same string is shown on screen.
        waitFor("生日", () -> SPUtils.getInstance().getString("Birthday").startsWith("1990-"));
        assertTrue(texts(info).contains(SPUtils.getInstance().getString("Birthday")));
    }

    /** 已绑定微信的账户在个人资料里解绑：确认后显示“未绑定”。 */
    @Test
    public void weChatUnbinds() throws Exception {
        login(PHONE);
        // Binds WeChat on the server before the My tab opens, so the account info the tab loads
        // reports the binding and sets WeiXinIsBinding.
        await(HttpApi.getInstance().bindWeChat("小林", "open-1", "", "union-1"));
        Activity main = myTab();
        waitFor("账户信息", () -> SPUtils.getInstance().getBoolean("WeiXinIsBinding"));
        click(main, "rv_person_info");
        Activity info = openNext("activity.personal.PersonalInfoActivity");
        assertTrue(texts(info).contains("已绑定"));
        click(info, "item_wechat_layout");
        // After confirming, both the on-screen label and the WeiXinIsBinding preference must show
        // the account as unbound.
        click(dialog().findViewById(id(info, "common_sure_text")));
        waitFor("解绑", () -> texts(info).contains("未绑定"));
        assertFalse(SPUtils.getInstance().getBoolean("WeiXinIsBinding"));
    }

    /** 我的关注：关注过的二手房列在二手房标签下；没有关注的各类（如新房户型）不报错。 */
    @Test
    public void myFollowsListTheFollowedHouse() throws Exception {
        login(PHONE);
        // Sets up a single follow on the server, so the list has exactly one house to show and the
        // other categories stay empty.
        await(HttpApi.getInstance().collectInfo("3", "2"));
        Activity main = myTab();
        click(main, "rv_attension_collect");
        Activity follows = openNext("activity.list.MyConcernActivity");
        waitFor("关注的房源", () -> shown(follows).contains("南湖名苑 2室1厅 东 精装"));
        // Lets every pending request finish first, so a failure from an empty category would
        // already have toasted before the null check.
        answered();
        assertNull(toast());
    }

    /** 我的关注的租房一栏：全选后取消勾选一套，再点全选，两套又都选中。 */
    @Test
    public void rentalFollowsSelectAllAgainAfterUncheckingOne() throws Exception {
        login(PHONE);
        // Two rental follows are set up, so one row stays selected after the other is unchecked.
        await(HttpApi.getInstance().collectInfo("1", "3"));
        await(HttpApi.getInstance().collectInfo("2", "3"));
        Activity follows = open(screen("activity.list.MyConcernActivity"));
        ((QMUITabSegment) view(follows, "tabSegment")).selectTab(2);
        // Waits for the pager to reach item 2 and for that fragment's view to exist; rentalPage
        // returns null until the view is created.
        waitFor("租房一栏", () -> ((ViewPager) view(follows, "pager")).getCurrentItem() == 2 && rentalPage(follows) != null);
        RecyclerView rows = rentalPage(follows).findViewById(id(follows, "concern_recycler_view"));
        waitFor("关注的两套", () -> rentals(rows).size() == 2);
        // The edit action is waited for separately because it is only shown once the list has
        // loaded.
        waitFor("编辑", () -> view(follows, "tv_right").isShown());
        click(follows, "tv_right");
        View selectAll = rentalPage(follows).findViewById(id(follows, "select_all_layout"));
        click(selectAll);
        // Lays out the window so the RecyclerView has row views; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        layout(follows.getWindow().getDecorView());
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id(follows, "iv_item_sf")));
        // Clicking select-all a second time, after one row was unchecked, must leave every bean
        // selected; the loop checks each one.
        click(selectAll);
        for (Object house : rentals(rows)) {
            assertTrue(((ConcernBean.DataBean.CzfListBean) house).isSelecte());
        }
    }

    /**
     * Returns the adapter's backing data list; the caller casts each item to the rental bean type.
     */
    private static List<?> rentals(RecyclerView rows) {
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
    }

    /**
     * Looks up the fragment for pager position 2 through the pager's adapter and returns its view,
     * which is null before that view has been created.
     */
    private static View rentalPage(Activity follows) {
        return ((FragmentPagerAdapter) ((ViewPager) view(follows, "pager")).getAdapter()).getItem(2).getView();
    }

    /** 我的经纪人“我关注的”：关注的经纪人一行写着城市、门店和商圈。 */
    @Test
    public void myAgentsShowCityStoreAndArea() throws Exception {
        login(PHONE);
        await(HttpApi.getInstance().collectInfo("2", "4"));
        Activity main = myTab();
        click(main, "rv_agent_list");
        Activity agents = openNext("activity.personal.AgentListActivity");
        // 关注过的经纪人也列在“服务过我”里，那一栏先到时也有林雅婷：要等“我关注的”那一栏的行（带商圈）
        waitFor("关注的经纪人", () -> shown(agents).contains("林雅婷") && shown(agents).contains("武汉  湖滨北"));
        // The city and store are separated by four spaces and the city and area by two; the
        // message prints all shown text if the match fails.
        assertTrue(shown(agents).toString(), shown(agents).contains("武汉    门店2"));
        assertTrue(shown(agents).toString(), shown(agents).contains("武汉  湖滨北"));
    }

    /** 历史足迹：未登录时看过的二手房列在足迹里。 */
    @Test
    public void browsingHistoryListsTheViewedHouse() throws Exception {
        // The house is viewed while logged out, so the footprint recorded in ClickHouseHistory
        // belongs to no account.
        viewHouse(3);
        Activity main = myTab();
        click(main, "rv_history_browse");
        Activity history = openNext("activity.personal.HistoricalBrowsingActivity");
        waitFor("足迹", () -> shown(history).contains("南湖名苑 2室1厅 东 精装"));
    }

    /** 看房记录：登录后看过的房源按经纪人列出，带看房套数。 */
    @Test
    public void viewingRecordsListTheViewedHouse() throws Exception {
        login(PHONE);
        // This view happens after login, so it is expected in the account's viewing records,
        // counted per agent.
        viewHouse(3);
        Activity main = myTab();
        click(main, "rv_setfraction");
        Activity records = openNext("activity.personal.PersonalHouseRecordActivity");
        waitFor("看房记录", () -> shown(records).contains("南湖名苑 2室1厅 东 精装"));
        assertTrue(shown(records).contains("线下看房1套"));
    }

    /** 产品反馈：描述不足 15 字时提示；选好场景、写够描述后提交，转到历史反馈。 */
    @Test
    public void feedbackIsSent() throws Exception {
        login(PHONE);
        Activity main = myTab();
        click(main, "rv_product_feedback");
        Activity feedback = openNext("activity.personal.ProductFeedbackActivity");
        click(feedback, "make_complaints_iv");
        Activity problem = openNext("activity.personal.ProblemActivity");
        RecyclerView types = (RecyclerView) view(problem, "problem_type_rv");
        waitFor("反馈场景", () -> shown(problem).contains("功能建议"));
        // Picks the scenario in the second row; getChildAt only sees laid-out rows, which is why
        // the wait above comes first.
        click(types.getChildAt(1).findViewById(id(problem, "item_canshu")));
        // Four characters is under the 15-character minimum, so commit should only toast.
        type(problem, "problem_et", "列表太慢");
        click(problem, "commit_btn");
        assertTrue(told("亲，描述至少15个字以上哦！"));

        type(problem, "problem_et", "二手房列表翻页的时候加载得太慢了，希望改进");
        click(problem, "commit_btn");
        waitFor("提交反馈", problem::isFinishing);
        // After a successful submit, next must find the history feedback screen started.
        next("activity.personal.HistoryFeedbackActivity");
    }

    /** 反馈的回复：我的页标出有新回复，历史反馈里显示客服的回复。 */
    @Test
    public void feedbackReplyShows() throws Exception {
        login(PHONE);
        // The feedback is submitted through the API rather than the form; the test then expects a
        // staff reply to it to be flagged on the My tab.
        await(HttpApi.getInstance().addFeedback(new AddFeedBackRequestBean()
                .setContents("二手房列表翻页的时候加载得太慢了").setFeedbackType("功能建议").setImage("")));
        Activity main = myTab();
        // iv_feedback_tips becoming visible is the My tab's marker for an unread reply.
        waitFor("新回复标记", () -> view(main, "iv_feedback_tips").getVisibility() == View.VISIBLE);
        click(main, "rv_product_feedback");
        Activity feedback = openNext("activity.personal.ProductFeedbackActivity");
        click(feedback, "history_feedback_tv");
        Activity history = openNext("activity.personal.HistoryFeedbackActivity");
        waitFor("回复", () -> shown(history).contains("已收到您的反馈，我们会尽快处理。"));
    }

    /** 我的页点头像一栏打开的个人资料。 */
    private static Activity personalInfo() throws Exception {
        Activity main = myTab();
        click(main, "rv_person_info");
        return openNext("activity.personal.PersonalInfoActivity");
    }

    /** 打开二手房详情（小区页等所建的 intent：houseId），等它记下浏览足迹。 */
    private static void viewHouse(int id) throws Exception {
        // Builds the detail screen's class name from PKG and passes houseId as an int extra.
        open(new Intent(app(), Class.forName(PKG + "activity.detail.SecondHouseDetailActivity")).putExtra("houseId", id));
        // ClickHouseHistory becoming non-empty is taken as the sign that the footprint was saved.
        waitFor("浏览足迹", () -> !SPUtils.getInstance().getString("ClickHouseHistory").isEmpty());
    }

    /** 应用已打开过的页面（取走 Robolectric 记下的 intent 后存在这里）。 */
    private final List<String> opened = new ArrayList<>();

    /** 应用有没有打开过这个页面（类名相对 com.lorronia.fangfaner.）。 */
    private boolean started(String name) {
        Intent next;
        // Each call empties Robolectric's queue, so every intent is moved into opened and stays
        // findable by later calls.
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            opened.add(next.getComponent().getClassName());
        }
        // Compares full class names, so the name passed in must be relative to PKG.
        return opened.contains(PKG + name);
    }

    /**
     * Collects every NumberPicker under root depth first; a view that is neither a picker nor a
     * group adds nothing.
     */
    private static List<NumberPicker> pickers(View root) {
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(pickers(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
