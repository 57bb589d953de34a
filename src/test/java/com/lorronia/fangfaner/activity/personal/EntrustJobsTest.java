/*
 * Checks entrustments and demands as seen in "my entrustments": entrust posts a sale or rental
 * from the community page, demand posts a buy or rent demand from the empty sale tab.
 * MyEntrustSecActivity is then reopened and read one tab at a time through fragment, which finds
 * the tab's fragment by class. tab and card wait until that fragment's list has rows, and
 * assertEmptyTab waits a fixed time before it checks for none. Viewings are added through
 * server.entrustViewing, and every test logs in as PHONE.
 */
package com.lorronia.fangfaner.activity.personal;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.fragment.MyEntrustFragment;
import com.lorronia.fangfaner.fragment.MyEntrustLeaseFragment;
import com.lorronia.fangfaner.fragment.MyEntrustOverviewFragment;
import com.lorronia.fangfaner.fragment.MyEntrustRentFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 委托与需求：小区详情的出售、出租委托，我的委托里发布买房、租房需求，我的委托四个标签各列各的，
 * 委托编号可复制，委托的进度和带看记录。
 */
public class EntrustJobsTest extends JobTestBase {

    /**
     * Every test logs in with this number. entrustRentOut, postBuyDemand and demandNeedsArea
     * expect some tabs to be empty, so each test relies on starting with no entrustments for it.
     */
    private static final String PHONE = "13800002222";

    /** 小区详情点出售：填价格和姓名提交，我的委托的卖房标签列出这条出售委托。 */
    @Test
    public void entrustSale() throws Exception {
        login(PHONE);
        entrust("sellButton", "300");
        List<String> sale = tab(MyEntrustFragment.class);
        // The price is shown as a decimal: 300 typed in the form comes back as 300.0.
        assertTrue(sale.toString(), sale.contains("出售委托") && sale.contains("期望售价：") && sale.contains("300.0"));
    }

    /** 小区详情点出租：出租委托只在我的委托的出租标签里，卖房标签仍是空的。 */
    @Test
    public void entrustRentOut() throws Exception {
        login(PHONE);
        entrust("leaseButton", "3800");
        List<String> rentOut = tab(MyEntrustRentFragment.class);
        assertTrue(rentOut.toString(), rentOut.contains("出租委托") && rentOut.contains("期望租金：") && rentOut.contains("3800.0"));
        assertEmptyTab(MyEntrustFragment.class);
    }

    /** 我的委托（空的卖房标签）点买房：选区域和户型提交，买房标签列出这条求购委托。 */
    @Test
    public void postBuyDemand() throws Exception {
        login(PHONE);
        demand("my_entrust_buy_house_ll");
        List<String> buy = tab(MyEntrustOverviewFragment.class);
        assertTrue(buy.toString(), buy.contains("求购委托") && buy.contains("意向区域：") && buy.contains("湖滨区"));
        // 户型、价格留在不限：卡片照表单的写法
        assertTrue(buy.toString(), buy.contains("不限室不限厅不限卫") && buy.contains("不限"));
        assertEmptyTab(MyEntrustLeaseFragment.class);
    }

    /** 我的委托点租房：租房标签列出这条求租委托。 */
    @Test
    public void postRentDemand() throws Exception {
        login(PHONE);
        demand("my_entrust_rent_house_ll");
        List<String> rent = tab(MyEntrustLeaseFragment.class);
        assertTrue(rent.toString(), rent.contains("求租委托") && rent.contains("意向租金："));
        assertEmptyTab(MyEntrustOverviewFragment.class);
    }

    /** 我的委托：委托卡片带委托编号，点复制把编号放进剪贴板。 */
    @Test
    public void trackEntrustmentsAndCopyNumber() throws Exception {
        login(PHONE);
        entrust("sellButton", "300");
        Activity entrusts = open(screen("activity.personal.MyEntrustSecActivity"));
        View card = card(entrusts, MyEntrustFragment.class);
        String label = texts(card).stream().filter(t -> t.endsWith("复制)")).findFirst().orElse("");
        // The label has the form "(WT" plus digits, two spaces and 复制 in parentheses.
        assertTrue(label, label.matches("\\(WT\\d+  复制\\)"));
        click(card.findViewById(id(entrusts, "txt_bianhao")));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // substring(1, indexOf(' ')) drops the opening parenthesis and stops at the first space,
        // so "(WT123  复制)" gives "WT123", which must be what the copy put on the clipboard.
        assertEquals(label.substring(1, label.indexOf(' ')), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** 经纪人带看后：卡片出现带看一行（次数），点开是带看详情，点委托状态是带看进度。 */
    @Test
    public void entrustProgressAndViewings() throws Exception {
        login(PHONE);
        entrust("sellButton", "300");
        server.entrustViewing(PHONE, "290");
        Activity entrusts = open(screen("activity.personal.MyEntrustSecActivity"));
        assertTrue(texts(card(entrusts, MyEntrustFragment.class)).contains("1"));
        tap(entrusts, "带看");
        Activity look = openNext("activity.personal.EntrustHasLookActivity");
        waitFor("带看记录", () -> shown(look).contains("有意向"));
        assertTrue(shown(look).toString(), shown(look).contains("290万"));
        tap(entrusts, "经纪人带看中");
        Activity progress = openNext("activity.personal.EntrustHouseStateActivity");
        waitFor("带看进度", () -> shown(progress).stream().anyMatch(t -> t.contains("带客户看房（第1次）")));
    }

    /** 我的委托：联系经纪人打开和受理经纪人的聊天，电话图标拨的是经纪人的电话。 */
    @Test
    public void contactTheEntrustAgent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        login(PHONE);
        entrust("sellButton", "300");
        Activity entrusts = open(screen("activity.personal.MyEntrustSecActivity"));
        // The phone icon is found before 联系经纪人 opens the chat screen, so the later tap goes to the
        // card that is still on the entrust screen.
        View call = card(entrusts, MyEntrustFragment.class).findViewById(id(entrusts, "img_phone"));
        tap(entrusts, "联系经纪人");
        // The chat is opened with the id of the agent who took the entrustment.
        assertEquals("agent2", openNext("activity.message.IMChatActivity").getIntent().getStringExtra("toUserId"));
        tap(call);
        assertNotNull(dialogWith("是否拨打电话：13800000002"));
    }

    /** 需求表单没选区域就提交：提示请选择意向区域，服务器上没有新的委托。 */
    @Test
    public void demandNeedsArea() throws Exception {
        login(PHONE);
        Activity form = open(screen("activity.personal.RentingBuyHouseActivity").putExtra("entrust_type", "buyhouse"));
        click(form, "entrust_submit_button");
        assertEquals("请选择意向区域", toast());
        // The empty check also shows that the rejected form posted no buy demand.
        assertEmptyTab(MyEntrustOverviewFragment.class);
    }

    /** 从小区详情（湖光花园）点出售或出租，填价格和姓名提交，等提交成功。 */
    private void entrust(String button, String price) throws Exception {
        Activity community = open(screen("activity.detail.CommunityDetailActivity").putExtra("BuildingCode", 1));
        waitFor("小区详情", () -> texts(community).contains("湖光花园"));
        click(community, button);
        Activity form = openNext("activity.personal.RentOutSellHouseActivity");
        type(form, "et_price", price);
        type(form, "et_name", "陈先生");
        click(form, "btn_commit");
        waitFor("提交成功", () -> "提交成功".equals(toast()));
    }

    /** 从我的委托的卖房标签（空）点买房或租房，选区域、户型提交，等提交成功。 */
    private void demand(String entry) throws Exception {
        Activity entrusts = open(screen("activity.personal.MyEntrustSecActivity"));
        View sale = fragment(entrusts, MyEntrustFragment.class).getView();
        // The buy and rent entries live in the empty-tab layout, so the test waits until that
        // layout is visible.
        waitFor("空的卖房标签", () -> sale.findViewById(id(entrusts, "entrust_empty_layout")).getVisibility() == View.VISIBLE);
        click(sale.findViewById(id(entrusts, entry)));
        Activity form = openNext("activity.personal.RentingBuyHouseActivity");
        // The area click is repeated until a dialog appears, because the area list may not be
        // ready at once.
        waitFor("区域", () -> {
            click(form, "entrust_layout_area");
            return dialog() != null;
        });
        // Both dialogs are confirmed at their default wheel positions, which leaves the room
        // layout and price at 不限.
        click(dialog().findViewById(id(form, "public_wheel_view_sure_tv")));
        click(form, "entrust_layout_kind");
        click(dialog().findViewById(id(form, "public_wheel_view_sure_tv")));
        type(form, "entrust_name_input", "陈先生");
        click(form, "entrust_submit_button");
        waitFor("提交成功", () -> "提交成功".equals(toast()));
    }

    /** 重新打开我的委托，某个标签的列表所显示的文字（等列出委托）。 */
    private List<String> tab(Class<? extends Fragment> type) throws Exception {
        Activity entrusts = open(screen("activity.personal.MyEntrustSecActivity"));
        View view = fragment(entrusts, type).getView();
        RecyclerView list = view.findViewById(id(entrusts, "contentRv"));
        // Rows come from the server, so this waits until the adapter exists and has at least one
        // item.
        waitFor("委托列表", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Layout binds the rows, so that texts reads the card contents and not an empty list.
        layout(view);
        return texts(list);
    }

    /** 重新打开我的委托，某个标签的列表在服务器回答后仍是空的。 */
    private void assertEmptyTab(Class<? extends Fragment> type) throws Exception {
        Activity entrusts = open(screen("activity.personal.MyEntrustSecActivity"));
        RecyclerView list = fragment(entrusts, type).getView().findViewById(id(entrusts, "contentRv"));
        // An empty list cannot be told apart from one still loading, so this waits a fixed 1.5 s
        // and only then expects zero items.
        long end = System.currentTimeMillis() + 1500;
        waitFor("服务器回答", () -> System.currentTimeMillis() >= end);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** 某个标签列表里的第一张委托卡片。 */
    private View card(Activity entrusts, Class<? extends Fragment> type) {
        View view = fragment(entrusts, type).getView();
        RecyclerView list = view.findViewById(id(entrusts, "contentRv"));
        waitFor("委托卡片", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(view);
        // After layout, child 0 is the first card on screen.
        return list.getChildAt(0);
    }

    private static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        // It returns the first attached fragment that is an instance of type, and fails the test
        // with AssertionError if there is none.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("没有 " + type.getSimpleName());
    }
}
