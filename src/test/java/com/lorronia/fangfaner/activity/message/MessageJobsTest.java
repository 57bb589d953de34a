/*
 * Drives the app's message, push-setting and chat screens under Robolectric as a user would, by
 * opening activities by name, clicking views found by resource name and waiting on shown text,
 * toasts, dialogs or the test server's records. The private helpers build on each other.
 * messageTab logs in and selects bottom tab index 2. agentMessages and followMessages start from
 * it, create data (a sale commission or a follow), then pull-to-refresh until the group's unread
 * badge appears and open that group. The @Before hook disposes the static IM connection so each
 * test starts without one. Small view helpers find the layer of a row that takes clicks, the swipe
 * menu's delete button and the first push switch, and deliver a real down/up touch at a view's
 * centre.
 */
package com.lorronia.fangfaner.activity.message;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.untils.WebSocketUntils;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.api.HttpApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 消息与聊天：消息页的分组（系统消息、资讯活动、经纪人消息），推送设置，从消息页登录后的 IM 连接，
 * 和经纪人聊天、在聊天里发一套关注的房源。
 */
public class MessageJobsTest extends JobTestBase {

    /**
     * Every login in this class uses this number, and messageCentre expects the system message to
     * contain it, so both change together.
     */
    private static final String PHONE = "13800004444";

    /** 像新起的进程那样没有 IM 连接（静态的连接状态会从前面的测试带过来，连的是已停掉的服务器）。 */
    @Before
    public void noImConnection() {
        WebSocketUntils.disposeCon();
    }

    /** 推送设置：开关一项提示已开启、开关显示开着，重新打开后这一项是开着的，再点提示已关闭、开关显示关着。 */
    @Test
    public void choosePushNotifications() throws Exception {
        login(PHONE);
        // 系统通知是开着的
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        Activity setting = open(screen("activity.personal.SettingActivity"));
        click(setting, "setting_push_rl");
        Activity push = openNext("activity.personal.PushSettingActivity");
        click(firstSwitch(push));
        waitFor("已开启", () -> "该推送消息已开启".equals(toast()));
        assertFalse(switchOff(push));
        // A newly opened settings screen must show the switch on, which checks the state was kept
        // and not only drawn on the first screen.
        Activity again = open(screen("activity.personal.PushSettingActivity"));
        assertFalse(switchOff(again));
        click(firstSwitch(again));
        waitFor("已关闭", () -> "该推送消息已关闭".equals(toast()));
        assertTrue(switchOff(again));
    }

    /** 消息页（登录后）：列出各分组，点系统消息看到登录的那条消息。 */
    @Test
    public void messageCentre() throws Exception {
        Activity main = messageTab();
        // containsAll checks only that the four group titles are present, not their order.
        waitFor("消息分组", () -> shown(main).containsAll(java.util.Arrays.asList("资讯活动", "关注动态", "系统消息", "经纪人消息")));
        click(item(main, "系统消息"));
        Activity system = openNext("activity.message.MessageSecondLevelActivity");
        waitFor("系统消息", () -> shown(system).contains("欢迎使用，登录手机号 " + PHONE));
    }

    /** 资讯活动分组：显示最新的资讯，点开是资讯页，列着同一条资讯。 */
    @Test
    public void readActivityMessages() throws Exception {
        Activity main = messageTab();
        waitFor("资讯活动", () -> shown(main).contains("武汉楼市12月成交回暖"));
        click(item(main, "资讯活动"));
        Activity news = openNext("activity.message.MessageActivityThirdInfo");
        waitFor("资讯", () -> shown(news).contains("武汉楼市12月成交回暖"));
    }

    /** 小区提醒：关注小区后，关注动态里有小区新上的消息，点开是这个小区的在售房源。 */
    @Test
    public void communityAlerts() throws Exception {
        Activity follows = followMessages("1", "1");
        waitFor("小区新上", () -> shown(follows).contains("小区新上"));
        tap(follows, "小区新上");
        Activity alerts = openNext("activity.message.MsgCommunityAvtivity");
        waitFor("小区的在售房源", () -> shown(alerts).containsAll(java.util.Arrays.asList("3室1厅/114㎡/南北", "593万", "52000元/㎡")));
    }

    /** 关注的新房有了楼盘动态：关注动态里有这条动态，点开是这个楼盘的详情。 */
    @Test
    public void newHouseMessageOpensTheProject() throws Exception {
        Activity follows = followMessages("1001", "5");
        String message = "海湾一号样板间开放，欢迎到售楼处咨询。";
        waitFor("楼盘动态", () -> shown(follows).contains(message));
        tap(follows, message);
        // The new-house detail reads houseId as a long, while the second-hand detail below reads
        // it as an int; the default 0 makes a missing or wrongly typed extra fail the assertion.
        assertEquals(1001L, next("newhouse.activity.NewHouseDetailsActivity").getLongExtra("houseId", 0));
    }

    /** 关注的房源降价：关注动态里有降价的消息，点开是这套房的详情。 */
    @Test
    public void priceCutOpensTheHouse() throws Exception {
        // 3 号二手房从 615 万降到 586 万
        Activity follows = followMessages("3", "2");
        String message = "您关注的南湖名苑 2室1厅 东 精装降价了：615→586万";
        waitFor("降价的消息", () -> shown(follows).contains(message));
        tap(follows, message);
        assertEquals(3, next("activity.detail.SecondHouseDetailActivity").getIntExtra("houseId", 0));
    }

    /** 删除会话：左滑经纪人的会话点删除，会话从消息页消失。 */
    @Test
    public void deleteConversation() throws Exception {
        Activity main = messageTab();
        pause(1500);
        // The reply is addressed to the CookieId that login stored, so it can only be sent after
        // login.
        server.agentReply("agent1", SPUtils.getInstance().getString("CookieId"), "您好，房子还在");
        waitFor("经纪人的回复", () -> shown(main).contains("您好，房子还在"));
        SwipeMenuLayout row = (SwipeMenuLayout) item(main, "您好，房子还在");
        // smoothOpenRightMenu only starts a scroll; after the pause, computeScroll advances the
        // scroller by hand so the menu is open and its delete button is laid out.
        row.smoothOpenRightMenu();
        pause(500);
        row.computeScroll();
        // The click goes to the parent of the text view labelled 删除, the layer expected to hold
        // the listener.
        click((View) deleteButton(row).getParent());
        waitFor("会话删除", () -> !shown(main).contains("您好，房子还在"));
    }

    /** 经纪人消息分组：委托后经纪人发来受理的消息，点开是经纪人消息页，带经纪人和消息；点电话咨询问是否拨打他的电话。 */
    @Test
    public void readAgentMessages() throws Exception {
        Activity agents = agentMessages();
        // The list of shown texts is the failure message, so a missing rating line prints what was
        // on screen.
        assertTrue(shown(agents).toString(), shown(agents).stream().anyMatch(t -> t.startsWith("评分：")));
        // Granted before the tap so the app's permission check passes and the confirm dialog with
        // the agent's number can appear.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        tap(agents, "电话咨询");
        waitFor("拨打电话", () -> dialogWith("是否拨打电话：13800000002") != null);
    }

    /** 从消息页登录（未登录时点消息标签去登录）：IM 连上，经纪人的回复出现在消息页的联系人里，点开是聊天。 */
    @Test
    public void chatAfterLoginFromMessageTab() throws Exception {
        // 装好后首次打开时允许了清单里的权限
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity main = open(screen("MainActivity"));
        ((BottomNavigationBar) view(main, "tab_bar")).selectTab(2);
        // While logged out, selecting the message tab starts the login screen, which this waits
        // for.
        waitFor("登录页", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity login = openNext("activity.personal.LoginActivity");
        type(login, "edit_phone", PHONE);
        click(login, "text_send_code");
        waitFor("验证码", () -> server.lastSmsCode(PHONE) != null);
        type(login, "edit_code", server.lastSmsCode(PHONE));
        click(login, "button_login");
        waitFor("登录", login::isFinishing);
        pause(1500);
        server.agentReply("agent1", SPUtils.getInstance().getString("CookieId"), "您好，房子还在");
        ((BottomNavigationBar) view(main, "tab_bar")).selectTab(2);
        waitFor("经纪人的回复", () -> shown(main).contains("您好，房子还在"));
        // The row found by its text is a swipe layout; clickable descends to the visible content
        // layer that carries the click listener.
        click(clickable(item(main, "您好，房子还在")));
        Activity chat = openNext("activity.message.IMChatActivity");
        assertEquals("agent1", chat.getIntent().getStringExtra("toUserId"));
    }

    /** 经纪人消息里点聊天，选一套关注的二手房发出：房源卡片到了服务器，也显示在聊天里。 */
    @Test
    public void sendFollowedHouseInChat() throws Exception {
        Activity agents = agentMessages();
        // Follows second-hand house 2 through the app's own HttpApi so the chat's house list has
        // one house to pick.
        await(HttpApi.getInstance().collectInfo("2", "2"));
        tap(agents, "在线咨询");
        Activity chat = openNext("activity.message.IMChatActivity");
        String agent = chat.getIntent().getStringExtra("toUserId");
        click(chat, "ll_house_list");
        // The intent is kept and opened separately because the same request intent must be handed
        // back to the chat in receiveResult.
        Intent pick = next("activity.list.MSGConcernActivity");
        Activity concern = open(pick);
        // 点这一行看得见的勾选框
        touch(concern, item(concern, "湖光花园 2室1厅 东南 毛坯").findViewById(id(concern, "ivMark")));
        click(concern, "send_tv");
        assertTrue(concern.isFinishing());
        // Robolectric does not return results between activities by itself, so the concern
        // screen's result code and intent are delivered to the chat here.
        shadowOf(chat).receiveResult(pick, shadowOf(concern).getResultCode(), shadowOf(concern).getResultIntent());
        // Matches the JSON fragment "houseid":"2" in the raw text the agent received, i.e. the
        // card for the house followed above.
        waitFor("房源卡片到服务器", () -> server.messagesToAgent(agent).stream().anyMatch(m -> m.contains("\"houseid\":\"2\"")));
        waitFor("聊天里的房源卡片", () -> shown(chat).contains("湖光花园 2室1厅 东南 毛坯"));
    }

    /** 未关注房源时，聊天的房源列表什么都不选就点发送：不返回聊天，服务器没收到卡片。 */
    @Test
    public void sendingNeedsAPickedHouse() throws Exception {
        login(PHONE);
        Activity chat = open(new Intent().setClassName(RuntimeEnvironment.getApplication(), PKG + "activity.message.IMChatActivity")
                .putExtra("toUserId", "agent1").putExtra("toUserName", "陈晓明"));
        click(chat, "ll_house_list");
        Activity concern = openNext("activity.list.MSGConcernActivity");
        click(concern, "send_tv");
        // Both must hold: the list screen stays open and the agent has received nothing.
        assertTrue(!concern.isFinishing() && server.messagesToAgent("agent1").isEmpty());
    }

    /** 行里显示着文字、接着点击的那一层（会话行的内容在左滑菜单的外层里面）。 */
    private static View clickable(View row) {
        // A row that has its own click listener, or is a leaf view, is the answer as it is.
        if (row.hasOnClickListeners() || !(row instanceof ViewGroup)) {
            return row;
        }
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View child = ((ViewGroup) row).getChildAt(i);
            // Takes the first visible child that shows any text other than 删除, so a swipe row's
            // menu child is skipped and the content child is searched.
            if (child.getVisibility() == View.VISIBLE && !texts(child).isEmpty() && !texts(child).contains("删除")) {
                return clickable(child);
            }
        }
        // When no child qualifies, the row itself is returned.
        return row;
    }

    /** 像手指那样在这个看得见的视图中间按下、抬起：点到的是那里能点的视图。 */
    private static void touch(Activity activity, View view) {
        View window = activity.getWindow().getDecorView();
        // The decor view is laid out first so the target has a size and a window position; the
        // assertion then rejects hidden or zero-sized targets.
        layout(window);
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The event lands at the view's centre in window coordinates; a 40×20 view at (100,
            // 200) is pressed at (120, 210), and the window's normal dispatch decides which view
            // receives it.
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling the main looper runs the work the touch posted, such as the click handler.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 会话行里文字为“删除”的那个视图（左滑菜单的按钮）。 */
    private static View deleteButton(View view) {
        // contentEquals compares with the CharSequence from getText, so it works whether or not
        // the text is a String.
        if (view instanceof TextView && "删除".contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first search that returns the first match and null when the subtree has none.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = deleteButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 登录后打开主页的消息标签。 */
    private Activity messageTab() throws Exception {
        Activity main = open(screen("MainActivity"));
        login(PHONE);
        ((BottomNavigationBar) view(main, "tab_bar")).selectTab(2);
        return main;
    }

    /** 从小区详情委托出售（经纪人受理），再从消息页的经纪人消息分组打开经纪人消息页。 */
    private Activity agentMessages() throws Exception {
        Activity main = messageTab();
        // The community detail is opened for BuildingCode 1, the community whose name the wait
        // expects.
        Activity community = open(screen("activity.detail.CommunityDetailActivity").putExtra("BuildingCode", 1));
        waitFor("小区详情", () -> texts(community).contains("湖光花园"));
        click(community, "sellButton");
        Activity form = openNext("activity.personal.RentOutSellHouseActivity");
        type(form, "et_price", "300");
        type(form, "et_name", "陈先生");
        click(form, "btn_commit");
        waitFor("提交成功", () -> "提交成功".equals(toast()));
        ((BottomNavigationBar) view(main, "tab_bar")).selectTab(2);
        // 消息标签自己的下拉刷新（首页的同名刷新藏在它后面）
        SmartRefreshLayout refresh = shownView(main, "refreshLayout");
        // autoRefresh is called on every poll because the group's badge changes only when the tab
        // refreshes; the wait ends once it reads exactly one unread message.
        waitFor("经纪人消息", () -> {
            refresh.autoRefresh();
            return texts(item(main, "经纪人消息")).contains("【1条】");
        });
        click(item(main, "经纪人消息"));
        Activity agents = openNext("activity.message.MessageAgentActivity");
        waitFor("经纪人的消息", () -> shown(agents).contains("已受理您的湖光花园 出售委托，将与您电话联系"));
        return agents;
    }

    /** 第一项的开关显示的是关着的图。 */
    private static boolean switchOff(Activity push) {
        ImageView image = (ImageView) firstSwitch(push);
        // Compares the resource the image's drawable was created from with the mipmap named
        // toggle_off, looked up by name in the app's package.
        return shadowOf(image.getDrawable()).getCreatedFromResId() == push.getResources().getIdentifier("toggle_off", "mipmap", push.getPackageName());
    }

    private static View firstSwitch(Activity push) {
        RecyclerView list = (RecyclerView) view(push, "id_push_recyclerView");
        // The switch exists only after the adapter has items and the window has been laid out,
        // since a RecyclerView creates rows only during layout.
        waitFor("推送设置", () -> list.getAdapter().getItemCount() > 0);
        layout(push.getWindow().getDecorView());
        // getChildAt(0) is the first attached row, which is item 0 while the list is scrolled to
        // the top.
        return list.getChildAt(0).findViewById(id(push, "iv_jpush"));
    }

    /**
     * 像详情页的关注按钮那样经 app 的 HttpApi 关注（InfoType 1 小区、2 二手房、5 新房），消息页下拉到关注动态有未读的，
     * 点开关注动态。
     */
    private Activity followMessages(String infoId, String infoType) throws Exception {
        Activity main = messageTab();
        // await makes the follow finish before polling starts, so the refreshes can see the new
        // follow.
        await(HttpApi.getInstance().collectInfo(infoId, infoType));
        // 消息标签自己的下拉刷新（首页的同名刷新藏在它后面）
        SmartRefreshLayout refresh = shownView(main, "refreshLayout");
        waitFor("关注动态", () -> {
            refresh.autoRefresh();
            // Any unread count is accepted here, since the number of updates depends on what was
            // followed.
            return texts(item(main, "关注动态")).stream().anyMatch(t -> t.matches("【\\d+条】"));
        });
        click(item(main, "关注动态"));
        return openNext("activity.message.MessageSecondLevelActivity");
    }
}
