/*
 * Runs the new-house jobs end to end through the JobTestBase helpers. Each test opens a screen
 * from an Intent and waits for known texts to appear. It then taps views or texts and checks the
 * next Intent's extras, the texts shown, a dialog, a toast or the clipboard. Tests whose outcome
 * the server must remember (follow, discount) log in with PHONE first, then build a fresh details
 * screen with details() to see the state again. Tests that start from a project page go through
 * details(), which waits until project 1001 has loaded. Taps on header views go through tapView so
 * that the header is laid out first.
 */
package com.lorronia.fangfaner.newhouse;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorronia.fangfaner.JobTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 新房：楼盘列表（首页菜单“新房”打开它）、搜索、楼盘详情与详情页上的各项（关注动态、开盘提醒、优惠领取、
 * 户型、动态、介绍、团购、置业顾问），经由替身服务器。
 */
public class NewHouseJobsTest extends JobTestBase {

    /**
     * A class name relative to the app package, as screen() takes it. The search test passes the
     * same string to openNext, because picking a suggestion opens a new list screen.
     */
    private static final String LIST = "newhouse.activity.NewHouseActivity";
    /**
     * Phone used by every logged-in test here; the reminder dialog shows it masked as 138******21,
     * keeping the first three and last two digits.
     */
    private static final String PHONE = "13812345621";

    @Test
    public void browseProjects() throws Exception {
        // 首页菜单：JumpActivity(NewHouseActivity::class.java)，不用下拉，打开就加载
        Activity list = open(screen(LIST));
        // The wait comes before the absence check, so assertFalse runs against a loaded list
        // rather than an empty one.
        waitFor("楼盘列表", () -> shown(list).contains("湖心公馆"));
        assertFalse("别的城市的楼盘", shown(list).contains("龙池天誉"));
        // 点一行：带着楼盘 id 打开详情（列表项的封面作共享元素）
        tap(list, "湖心公馆");
        Intent details = next("newhouse.activity.NewHouseDetailsActivity");
        // Read with a default of 0, so a missing extra, or one put as another type, fails here.
        // 1002 differs from the 1001 that details() opens.
        assertEquals(1002L, details.getLongExtra("houseId", 0));
        assertEquals("湖心公馆", details.getStringExtra("houseTitle"));
    }

    @Test
    public void metroStationAndTotalPriceNarrowTheList() throws Exception {
        Activity list = open(screen(LIST));
        waitFor("楼盘列表", () -> shown(list).contains("湖心公馆"));
        // 地铁 1号线 五缘湾站：只剩站旁的楼盘，别的站、别的城市的都不在
        click(list, "flt_area");
        tap(list, "地铁");
        tap(list, "1号线");
        tap(list, "五缘湾站");
        // Waiting on both presence and absence keeps the unfiltered list, which still holds 湖心公馆,
        // from passing early.
        waitFor("五缘湾站的楼盘", () -> shown(list).contains("海湾一号") && !shown(list).contains("湖心公馆"));
        // 价格面板的总价一组：900万以上，标签随之改，站旁的楼盘户型都不到 900 万
        click(list, "flt_sell_total_price");
        tap(list, "总价");
        tap(list, "900万以上");
        // The empty-state text is the signal: the price group combines with the station filter,
        // which leaves no project.
        waitFor("总价筛选", () -> shown(list).contains("暂无数据"));
        // The price tab's label, tv_price, now shows the chosen bracket instead of its default.
        assertEquals("900万以上", ((TextView) view(list, "tv_price")).getText().toString());
    }

    @Test
    public void morePickNarrowsTheList() throws Exception {
        Activity list = open(screen(LIST));
        // Both projects must be present first; otherwise the later absence of 海湾一号 would prove
        // nothing.
        waitFor("楼盘列表", () -> shown(list).containsAll(Arrays.asList("海湾一号", "湖心公馆")));
        // 更多：开盘时间选 2027年2月，确定后只剩那个月开盘的湖心公馆
        click(list, "flt_more");
        tap(list, "2027年2月");
        tap(list, "确定");
        waitFor("2027年2月开盘的楼盘", () -> shown(list).contains("湖心公馆") && !shown(list).contains("海湾一号"));
        // 再开更多：重置后确定，两个楼盘都回来
        click(list, "flt_more");
        // Reset alone is not checked; the list is expected to change back only after 确定.
        tap(list, "重置");
        tap(list, "确定");
        waitFor("不限开盘时间的楼盘", () -> shown(list).containsAll(Arrays.asList("海湾一号", "湖心公馆")));
    }

    @Test
    public void quickTagNarrowsTheList() throws Exception {
        Activity list = open(screen(LIST));
        waitFor("楼盘列表", () -> shown(list).containsAll(Arrays.asList("海湾一号", "湖心公馆")));
        // 列表上方的快捷标签“在售”：待售的湖心公馆不在了
        click(item(view(list, "rlScreenHistory"), "在售"));
        waitFor("在售的楼盘", () -> shown(list).contains("海湾一号") && !shown(list).contains("湖心公馆"));
    }

    @Test
    public void searchProjects() throws Exception {
        // 列表的搜索栏：SearchAction 打开 SearchKotlinActivity {HouseType=5}
        Activity list = open(screen(LIST));
        // tv_homechuzu_biaoti is the list's search bar; tapping it must launch the search screen
        // checked by openNext.
        click(list, "tv_homechuzu_biaoti");
        Activity search = openNext("search.SearchKotlinActivity");
        type(search, "screenEditText", "五缘湾");
        // 输入框里也是“五缘湾”：等的是建议里显示它的那一行（tap 所点的，不算输入框）
        waitFor("搜索建议", () -> {
            // Lays out the decor view on each poll, so that suggestion rows bound after the typing
            // exist in the tree when find runs.
            layout(search.getWindow().getDecorView());
            return find(search.getWindow().getDecorView(), "五缘湾") != null;
        });
        tap(search, "五缘湾");
        Activity found = openNext(LIST);
        waitFor("五缘湾的楼盘", () -> shown(found).contains("海湾一号"));
        assertFalse("湖滨区的楼盘", shown(found).contains("湖心公馆"));
    }

    @Test
    public void projectDetail() throws Exception {
        Activity details = details();
        List<String> shown = shown(details);
        // The price range and room range match the two floor plans that floorPlans() lists, 666
        // and 870 万 with 3 and 4 rooms.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("海湾一号", "68000元/㎡", "约666-870万/套", "3-4室", "精装修")));
    }

    @Test
    public void followDynamics() throws Exception {
        login(PHONE);
        Activity details = details();
        // Only a logged-in user is set up here; the follow has to reach the server for the reopen
        // check below to hold.
        tapView(details, "attentionDynamicsRl");
        waitFor("已关注", () -> shown(details).contains("已关注"));
        // 服务器记下了：再打开详情仍是已关注
        Activity again = details();
        assertTrue(shown(again).contains("已关注"));
    }

    @Test
    public void openingReminderWhenLoggedIn() throws Exception {
        login(PHONE);
        Activity details = details();
        tapView(details, "ivNHOffer");
        // 登录用户一点即登记，弹出带打码手机号的成功框
        waitFor("开盘提醒成功框", () -> dialogWith("138******21") != null);
    }

    @Test
    public void openingReminderByPhoneChecksTheNumberAndTheCode() throws Exception {
        Activity details = details();
        tapView(details, "ivNHOffer");
        // The reminder dialog's fields are looked up in its own window, but their ids are resolved
        // through the details activity's resources.
        View notice = dialog().getWindow().getDecorView();
        // 没填手机号就要验证码：提示，不发码
        click(notice.findViewById(id(details, "verificationCodeTv")));
        assertTrue(told("请填写手机号码"));
        ((EditText) notice.findViewById(id(details, "phoneET"))).setText(PHONE);
        click(notice.findViewById(id(details, "verificationCodeTv")));
        // Polls until the server has recorded a code for PHONE; that code is then typed in, so the
        // test never needs to know its value.
        waitFor("验证码短信", () -> server.lastSmsCode(PHONE) != null);
        ((EditText) notice.findViewById(id(details, "verificationCodeET"))).setText(server.lastSmsCode(PHONE));
        click(notice.findViewById(id(details, "confirmTv")));
        waitFor("订阅成功", () -> told("订阅成功，开盘时将短信通知您"));
    }

    @Test
    public void claimDiscountWhenLoggedIn() throws Exception {
        login(PHONE);
        Activity details = details();
        tapView(details, "discountLayout");
        waitFor("领取成功框", () -> dialogWith("添加微信") != null);
        // Checked first on the same screen, then on a freshly loaded one below, to cover both the
        // local update and the stored claim.
        assertFalse("优惠已领，不能再点", view(details, "discountLayout").isClickable());
        // 服务器记下了：再打开详情，优惠仍是已领
        assertFalse(view(details(), "discountLayout").isClickable());
    }

    @Test
    public void floorPlans() throws Exception {
        Activity types = openFromDetails("tvNHAll", "newhouse.activity.NewHouseTypeListActivity");
        // Each room layout is checked together with its price: 3 rooms at about 666万 and 4 rooms
        // at about 870万.
        waitFor("户型列表", () -> shown(types).containsAll(Arrays.asList("3室2厅2卫", "约666万/套", "4室2厅2卫", "约870万/套")));
    }

    /** 户型页点最后一个居室标签（4居）：只列出四居的户型。 */
    @Test
    public void lastRoomTabFiltersThePlans() throws Exception {
        Activity types = openFromDetails("tvNHAll", "newhouse.activity.NewHouseTypeListActivity");
        // The tab text carries a count; 4居(1) means one four-room plan, and waiting for it ensures
        // the tabs have been built before the tap.
        waitFor("居室标签", () -> shown(types).contains("4居(1)"));
        tap(types, "4居(1)");
        waitFor("四居户型", () -> shown(types).contains("4室2厅2卫") && !shown(types).contains("3室2厅2卫"));
    }

    @Test
    public void projectNews() throws Exception {
        Activity news = openFromDetails("dynamicConstraintLayout", "newhouse.activity.NHDynamicsActivity");
        waitFor("楼盘动态", () -> shown(news).containsAll(Arrays.asList("海湾一号样板间开放，欢迎到售楼处咨询。", "海湾一号加推新房源，欢迎到售楼处咨询。")));
    }

    @Test
    public void introduction() throws Exception {
        Activity info = openFromDetails("tvNHIntroduction", "newhouse.activity.NewHouseInfoActivity");
        List<String> shown = shown(info);
        // Developer, investor, 70-year term and 2.8 are all read from the loaded introduction; any
        // one missing fails with the full shown list.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("海湾开发", "海湾投资", "70年", "2.8")));
    }

    @Test
    public void buyerGroup() throws Exception {
        Activity group = openFromDetails("tvNHGroupBuy", "activity.detail.GroupBuyingActivity");
        click(group, "copyTv");
        // The clipboard is read through the group screen's own context, right after the copy
        // click.
        ClipboardManager clipboard = (ClipboardManager) group.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_account", clipboard.getText().toString());
        assertTrue(told("复制成功"));
    }

    @Test
    public void consultants() throws Exception {
        Activity agents = openFromDetails("moreAgentLayout", "newhouse.activity.NewHouseAgentListActivity");
        waitFor("置业顾问", () -> shown(agents).containsAll(Arrays.asList("陈晓明", "林雅婷", "黄志强")));
    }

    /** 在楼盘详情上点一项，打开它所引出的页面。 */
    private Activity openFromDetails(String id, String next) throws Exception {
        // Every call builds a fresh details screen, so tests using this helper never share an
        // activity.
        Activity details = details();
        tapView(details, id);
        // The item tapped must be what launches the given class; openNext fails otherwise.
        return openNext(next);
    }

    /** 列表一行所建的 intent：楼盘 id、名称和封面。 */
    private static Activity details() throws Exception {
        // The same three extras that a list row puts. The image URL is carried along but never
        // asserted.
        Activity details = open(screen("newhouse.activity.NewHouseDetailsActivity").putExtra("houseId", 1001L)
                .putExtra("houseTitle", "海湾一号").putExtra("houseImage", "http://img.example/newhouse/1001.png"));
        // The address is the load-finished signal; callers can tap or read the page without
        // waiting again.
        waitFor("楼盘详情", () -> shown(details).contains("江头区五缘湾大道8号"));
        return details;
    }

    /** 点详情页头部（列表的头）里的视图：先排好，让头部挂上窗口。 */
    private static void tapView(Activity activity, String id) {
        // Without this layout the header views are not attached to the window, so the click would
        // not reach them.
        layout(activity.getWindow().getDecorView());
        click(activity, id);
    }
}
