/*
 * Drives the keyword search screens end to end through the JobTestBase helpers. Each test opens a
 * screen from an Intent, types into the search box and waits for the result list, which fills
 * asynchronously. It then presses the keyboard search action or clicks a row, and checks either
 * the Intent started next or the houses that the opened list loads. The private helpers hold the
 * shared waiting and layout steps, so a RecyclerView is laid out before any child is read or
 * clicked. History written by one search is read back when the same test reopens the search
 * screen.
 */
package com.lorronia.fangfaner.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.JobTestBase;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.entity.SearchCommunityBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 关键词搜索（SearchKotlinActivity，由首页打开时不带参数）、搜索历史、新房的搜索，和从列表页的搜索
 * （SearchHouseListActivity 把选中的结果交回列表页）。
 */
public class SearchJobsTest extends JobTestBase {

    /** 输入“江头”后按键盘的搜索：打开二手房列表，按这个词搜出江头的房源。 */
    @Test
    public void keywordSearchListsTheMatchingHouses() throws Exception {
        Activity search = open(screen("search.SearchKotlinActivity"));
        type(search, "screenEditText", "江头");
        // The returned list is not used here. The call is made for its wait, so the search key is
        // pressed only after the suggestions for 江头 have arrived.
        results(search);
        pressSearch(search);

        Activity list = openNext("activity.list.SecondHouseActivity");
        List<String> shown = houses(list);
        // The list's text is the failure message, so a failing run shows what was loaded.
        assertTrue(shown.toString(), shown.size() > 0);
        // Each entry joins the title, community, area and business district, so the keyword may
        // match in any of those fields.
        assertTrue(shown.toString(), shown.stream().allMatch(text -> text.contains("江头")));
    }

    /** 结果里的小区标为“小区”；点它打开这个小区的二手房（列表头是小区，房源都在这个小区）。 */
    @Test
    public void communityResultListsItsHouses() throws Exception {
        Activity search = open(screen("search.SearchKotlinActivity"));
        type(search, "screenEditText", "湖光");
        RecyclerView results = results(search);
        // Pins every text of the result list in order, so 湖光 must give exactly this one row, which
        // ends with the 小区 label.
        assertEquals("[52000, 2, 湖滨区湖滨北路10号, 湖光花园, 小区]", texts(results).toString());
        click(results.getChildAt(0));

        Intent picked = next("activity.list.SecondHouseActivity");
        // SearchType 5 marks a community search. The same value is put into the list Intent in
        // searchFromAListChangesTheList.
        assertEquals(5, picked.getIntExtra("SearchType", 0));
        Activity list = open(picked);
        List<String> shown = houses(list);
        assertTrue(shown.toString(), shown.size() > 0 && shown.stream().allMatch(text -> text.contains("湖光花园")));
    }

    /** 选区域“江头区”：二手房列表按这个区域筛选。 */
    @Test
    public void areaResultFiltersTheList() throws Exception {
        Activity search = open(screen("search.SearchKotlinActivity"));
        type(search, "screenEditText", "江头");
        RecyclerView results = results(search);
        assertEquals("江头区", texts(results.getChildAt(0)).get(1));
        click(results.getChildAt(0));

        Activity list = openNext("activity.list.SecondHouseActivity");
        List<String> shown = houses(list);
        assertTrue(shown.toString(), shown.stream().allMatch(text -> text.contains("江头区")));
    }

    /** 空的搜索框按搜索：框里只有“请输入…”提示时打开不带关键词的列表，也不记入历史。 */
    @Test
    public void emptyBoxOpensTheWholeListWithoutHistory() throws Exception {
        Activity search = open(screen("search.SearchKotlinActivity"));
        pressSearch(search);
        // An empty box sends SearchName as the empty string, not the hint text.
        assertEquals("", next("activity.list.SecondHouseActivity").getStringExtra("SearchName"));

        Activity again = open(screen("search.SearchKotlinActivity"));
        // A fresh search screen shows the stored history, so an empty list proves that nothing was
        // recorded.
        assertTrue(texts(view(again, "rlvHistorySearch")).isEmpty());
    }

    /** 新房列表的搜索栏打开新房的搜索：提示楼盘名称，空框搜索回到新房列表。 */
    @Test
    public void newHouseListSearchesNewHouses() throws Exception {
        Activity newHouses = open(screen("newhouse.activity.NewHouseActivity"));
        // SearchAction is called by reflection with the title view, in the same way its click
        // would call it.
        newHouses.getClass().getMethod("SearchAction", View.class).invoke(newHouses, view(newHouses, "tv_homechuzu_biaoti"));
        Activity search = openNext("search.SearchKotlinActivity");
        assertEquals("请输入楼盘名称/商圈/地铁站", ((TextView) view(search, "screenEditText")).getHint().toString());

        pressSearch(search);
        next("newhouse.activity.NewHouseActivity");
        // Besides starting the new-house list, the empty search closes this search screen.
        assertTrue(search.isFinishing());
    }

    /** 搜过的词记在历史里：再打开搜索页时显示，点它再搜一次。 */
    @Test
    public void historyRepeatsAnEarlierSearch() throws Exception {
        Activity search = open(screen("search.SearchKotlinActivity"));
        type(search, "screenEditText", "江头");
        results(search);
        pressSearch(search);

        Activity again = open(screen("search.SearchKotlinActivity"));
        RecyclerView history = (RecyclerView) view(again, "rlvHistorySearch");
        // The history list must be laid out before its children exist. Child 0 is the 历史记录 header,
        // so the keyword is child 1.
        layout(history);
        assertEquals("[历史记录, 江头]", texts(history).toString());
        click(history.getChildAt(1));
        assertEquals("江头", next("activity.list.SecondHouseActivity").getStringExtra("SearchName"));
    }

    /** 小区详情打开的二手房列表上搜索，选中另一个小区交回列表：列表换成那个小区的房源。 */
    @Test
    public void searchFromAListChangesTheList() throws Exception {
        // These extras make the list behave as if it were opened from a community's detail,
        // already filtered to 湖光花园.
        Intent fromCommunity = screen("activity.list.SecondTwoHouseListActivity")
                .putExtra("SearchId", 1).putExtra("SearchName", "湖光花园").putExtra("SearchType", 5).putExtra("isSearch", true);
        Activity list = open(fromCommunity);
        assertTrue(houses(list).stream().allMatch(text -> text.contains("湖光花园")));

        list.getClass().getMethod("SearchAction", View.class).invoke(list, view(list, "tv_homechuzu_biaoti"));
        // The search screen is started for a result, so its Intent comes from the for-result
        // queue. It is kept so the result can be handed back later.
        Intent toSearch = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity search = open(toSearch);
        // This search screen is found by its ac_search_* ids, not by the ids used on
        // SearchKotlinActivity.
        RecyclerView results = (RecyclerView) view(search, "ac_search_recyclerview");
        // 搜索页先搜带入的小区名；等它的结果到了再输入，免得它晚到盖过新的结果
        waitFor("带入的小区", () -> texts(results).contains("湖光花园"));
        // 换成另一个小区
        type(search, "ac_search_editview", "南湖");
        waitFor("搜索结果", () -> texts(results).contains("南湖名苑"));
        layout(results);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) results.getAdapter();
        int position = 0;
        // Steps through the adapter data until the building name matches. The wait above
        // guarantees a match; without it, the loop would run past the end and throw.
        while (!"南湖名苑".equals(((SearchCommunityBean.DataBean) adapter.getData().get(position)).getBuildingName())) {
            position++;
        }
        // Calls the adapter's click listener with the found position, so the row need not be a
        // laid-out child.
        adapter.getOnItemClickListener().onItemClick(adapter, results, position);
        assertTrue(search.isFinishing());

        // Robolectric does not deliver results by itself. This passes the search screen's result
        // Intent, with RESULT_OK, back to the list under the Intent that started the search.
        shadowOf(list).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The list reloads asynchronously, so this polls until every house is in 南湖名苑.
        waitFor("南湖名苑的房源", () -> houses(list).stream().allMatch(text -> text.contains("南湖名苑")));
    }

    /** 等搜索结果到来并排好。 */
    private static RecyclerView results(Activity search) {
        RecyclerView results = (RecyclerView) view(search, "rlvSearchList");
        // Polls until the adapter holds at least one result, then lays out the whole window so the
        // rows exist as children.
        waitFor("搜索结果", () -> results.getAdapter().getItemCount() > 0);
        layout(search.getWindow().getDecorView());
        return results;
    }

    private static void pressSearch(Activity search) {
        ((TextView) view(search, "screenEditText")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs the work posted by the editor action, such as starting the
        // next screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** 等列表载入房源，返回每套房源的标题、小区、区域和商圈。 */
    private static List<String> houses(Activity list) {
        RecyclerView houses = (RecyclerView) view(list, "houselistview");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) houses.getAdapter();
        // Waits until the adapter has data. Every item is then cast to the house bean.
        waitFor("房源", () -> adapter.getData().size() > 0);
        List<String> shown = new ArrayList<>();
        for (Object item : adapter.getData()) {
            HouseListBean.DataBean.ListDataBean house = (HouseListBean.DataBean.ListDataBean) item;
            shown.add(house.getTitle() + " " + house.getBuildingName() + " " + house.getAreaName() + " " + house.getShangQuanName());
        }
        return shown;
    }
}
