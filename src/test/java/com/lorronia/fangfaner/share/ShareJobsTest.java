package com.lorronia.fangfaner.share;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.lorronia.fangfaner.JobTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 分享：网页（文章、活动、VR）和应用分享到朋友圈、房源与小区的分享、把房源发给经纪人，以及网页里的 js:// 调用。
 * 设备上装有微信时，分享请求打开微信的入口页，请求里的场景 0 是聊天，1 是朋友圈。
 */
public class ShareJobsTest extends JobTestBase {

    /**
     * Intent extra keys under which the WeChat request carries its scene and the shared object's
     * title.
     */
    private static final String SCENE = "_wxapi_sendmessagetowx_req_scene";
    private static final String TITLE = "_wxobject_title";

    /** 活动页的分享面板：朋友圈发到朋友圈，微信发到聊天，都带页面的标题。 */
    @Test
    public void webPageSharesToMomentsAndChats() throws Exception {
        installWeChat();
        Activity page = open(activityPage());
        click(page, "home_more_bt");
        // The panel is a dialog, so its button is looked up in the dialog using an id resolved
        // from the page.
        click(dialog().findViewById(id(page, "iv_share_friends")));
        Intent moments = sentToWeChat();
        assertEquals(1, moments.getIntExtra(SCENE, -1));
        // The title is the name extra that activityPage() put into the Intent.
        assertEquals("新春购房节", moments.getStringExtra(TITLE));

        click(page, "home_more_bt");
        click(dialog().findViewById(id(page, "iv_share_wechat")));
        assertEquals(0, sentToWeChat().getIntExtra(SCENE, -1));
    }

    /** 网页里的 js:// 调用：js://shareFriends 按页面给的标题分享到朋友圈，js://esfDetail 打开那套二手房。 */
    @Test
    public void webPageCallsTheAppThroughJsLinks() throws Exception {
        installWeChat();
        Activity page = open(activityPage());
        WebView web = (WebView) view(page, "webView");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "js://shareFriends?Title=%E8%B4%AD%E6%88%BF%E8%8A%82%E5%A5%BD%E7%A4%BC&Url=http%3A%2F%2Fwap.houseapp.example%2Factivity%2F1.html");
        Intent moments = sentToWeChat();
        assertEquals(1, moments.getIntExtra(SCENE, -1));
        assertEquals("购房节好礼", moments.getStringExtra(TITLE));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "js://esfDetail?id=3");
        // The id parameter of the link becomes the houseId extra.
        assertEquals(3, next("activity.detail.SecondHouseDetailActivity").getIntExtra("houseId", 0));
    }

    /** 分享应用（我的页的“分享APP”）：分享面板的朋友圈发到朋友圈，微信好友发到聊天；点的都是看得到的视图。 */
    @Test
    public void appSharesToMomentsAndChats() throws Exception {
        installWeChat();
        tap(myTab(), "分享APP");
        Activity share = openNext("activity.personal.ShareAppActivity");
        tap(share, "分享给好友");
        // The panel lives in the dialog's own window, so its text is searched in that decor view
        // rather than in the activity.
        tap(dialog().getWindow().getDecorView(), "朋友圈");
        Intent moments = sentToWeChat();
        assertEquals(1, moments.getIntExtra(SCENE, -1));
        assertEquals("简单买房，有范生活", moments.getStringExtra(TITLE));

        tap(share, "分享给好友");
        tap(dialog().getWindow().getDecorView(), "微信好友");
        assertEquals(0, sentToWeChat().getIntExtra(SCENE, -1));
    }

    /** 二手房详情的分享：朋友圈发出这套房源的标题。 */
    @Test
    public void listingSharesToMoments() throws Exception {
        installWeChat();
        Activity detail = loadedHouse();
        // ShareAction is called with a null View, so the share path is exercised without any view
        // argument.
        detail.getClass().getMethod("ShareAction", View.class).invoke(detail, (View) null);
        click(dialog().findViewById(id(detail, "weixin_friend")));
        Intent moments = sentToWeChat();
        assertEquals(1, moments.getIntExtra(SCENE, -1));
        assertTrue(moments.getStringExtra(TITLE), moments.getStringExtra(TITLE).startsWith("湖光花园"));
    }

    /** 小区详情的分享：朋友圈发出小区名和均价。 */
    @Test
    public void communitySharesToMoments() throws Exception {
        installWeChat();
        Activity community = open(screen("activity.detail.CommunityDetailActivity").putExtra("BuildingCode", 1));
        // buildingDetail is read by reflection; once it is no longer null, the details have loaded
        // and the share can use them. Reflection errors are rethrown as AssertionError because the
        // lambda cannot throw checked exceptions.
        Field detail = community.getClass().getDeclaredField("buildingDetail");
        detail.setAccessible(true);
        waitFor("小区详情", () -> {
            try {
                return detail.get(community) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(community, "shareButton");
        click(dialog().findViewById(id(community, "weixin_friend")));
        Intent moments = sentToWeChat();
        assertEquals(1, moments.getIntExtra(SCENE, -1));
        assertTrue(moments.getStringExtra(TITLE), moments.getStringExtra(TITLE).contains("湖光花园"));
    }

    /** 分享面板的“经纪人”：列出这个城市的经纪人，选一个打开聊天，房源卡片发给了他。 */
    @Test
    public void listingIsSentToAnAgent() throws Exception {
        // 主页在底下，登录后它连上聊天服务
        open(screen("MainActivity"));
        login("13900000191");
        Activity detail = loadedHouse();
        detail.getClass().getMethod("ShareAction", View.class).invoke(detail, (View) null);
        // In this panel, the button with id share_qq is the one that opens the agent list.
        click(dialog().findViewById(id(detail, "share_qq")));

        Activity agents = openNext("activity.list.ShareAgentListActivity");
        RecyclerView list = (RecyclerView) view(agents, "rv_list");
        waitFor("经纪人", () -> list.getAdapter().getItemCount() > 0);
        layout(list);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("陈晓明") && shown.contains("林雅婷"));
        // The first row is the agent whose chat opens with toUserId agent1.
        click(list.getChildAt(0));

        Activity chat = openNext("activity.message.IMChatActivity");
        assertEquals("agent1", chat.getIntent().getStringExtra("toUserId"));
        // Polls the test server until a message to agent1 mentions 湖光花园, since the card is sent
        // asynchronously.
        waitFor("房源卡片", () -> server.messagesToAgent("agent1").stream().anyMatch(m -> m.contains("湖光花园")));
    }

    /** 没登录时打开经纪人列表先去登录。 */
    @Test
    public void guestIsAskedToLogInBeforeChoosingAnAgent() throws Exception {
        // Only a CityID is given and nobody has logged in, so the login screen must be the next
        // one started.
        open(screen("activity.list.ShareAgentListActivity").putExtra("CityID", 1));
        next("activity.personal.LoginActivity");
    }

    /** 首页活动图打开的活动页（ShareWebDetailsActivity 所读的 extras）。 */
    private static Intent activityPage() {
        return screen("activity.detail.ShareWebDetailsActivity")
                .putExtra("url", "http://wap.houseapp.example/activity/1.html").putExtra("name", "新春购房节")
                .putExtra("content", "购房节").putExtra("image", "http://img.example/activity/1.png");
    }

    /** 等分享请求到达微信的入口页，返回那个 intent。 */
    private static Intent sentToWeChat() {
        // A one-element array lets the lambda hand out the Intent it finds.
        Intent[] sent = {null};
        waitFor("分享到微信", () -> {
            // Each poll takes one started activity off the queue, and any that is not for WeChat
            // is dropped, so this must run right after the share action.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The component check skips implicit Intents, whose component is null.
            if (next != null && next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                sent[0] = next;
            }
            return sent[0] != null;
        });
        return sent[0];
    }
}
