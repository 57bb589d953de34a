/*
 * Lets the user pick a premise by name and returns the pick to the caller as an activity result.
 * Typing queries the presenter on every text change and lists the matches, while a stored history
 * tag can be tapped instead. History is read from the disk cache under "jyhistoryList" at start,
 * de-duplicated by premise id, shown as tags, and written back to the same key in onDestroy. Every
 * pick path sets selectedId and selectedName and then calls finishWithSelection; a keyboard search
 * sends id 0 with the last typed keyword.
 */
package com.lorronia.fangfaner.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter2.SearchPremiseAdapter;
import com.lorronia.fangfaner.callback.SearchJiangyuView;
import com.lorronia.fangfaner.entity.SearchJYHistoryBean;
import com.lorronia.fangfaner.entity.SearchJiangyuListBean;
import com.lorronia.fangfaner.presenter.SearchJiangyuPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchJiangYuListActivity extends BaseActivity
        implements TextWatcher, SearchJiangyuView {

    private EditText searchEditText;
    private TagFlowLayout historyTagLayout;
    private RelativeLayout historyLayout;
    private RecyclerView resultRecyclerView;
    private RelativeLayout hintLayout;
    private LinearLayout emptyHistoryLayout;

    /**
     * In-memory history, newest first. initVariables replaces it with the cached list, and the tag
     * adapter is built on it, so edits show up in the tags after a notify.
     */
    private List<SearchJYHistoryBean> historyList = new ArrayList<>();
    private HistoryTagAdapter historyAdapter;
    private SearchPremiseAdapter resultAdapter;
    private SearchJiangyuPresenter searchPresenter;

    /**
     * Trimmed text from the last afterTextChanged call. The keyboard search action returns this
     * value rather than re-reading the field.
     */
    private String keyword;
    /**
     * Premise id of the pick; 0 marks a free-text keyboard search.
     */
    private int selectedId;
    private String selectedName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_jiangyu;
    }

    // 删除ArrayList中重复元素，保持顺序
    public static List<SearchJYHistoryBean> removeDuplicateHistory(List<SearchJYHistoryBean> list) {
        // Keeps the first entry for each premise id and removes later ones in place. j runs from
        // the end down, so a removal never shifts an index still to be checked. Example with ids
        // [5,3,5,7,3]: i=0 removes index 2, giving [5,3,7,3]; i=1 removes index 3, giving [5,3,7];
        // then the loop stops. An empty or one-item list skips the loop, since size()-1 is at most
        // 0.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getPremiseId() == list.get(i).getPremiseId()) {
                    list.remove(j);
                }
            }
        }
        // Returns the same list object it was given, now shortened.
        return list;
    }

    /**
     * 设置搜索结果并返回到主页
     */

    private void finishWithSelection() {
        // The intent goes back to the caller through setResult; the class set on it starts no
        // screen here. The id travels as a string, so 0 becomes "0".
        Intent intent = new Intent();
        intent.setClass(SearchJiangYuListActivity.this, JiangYuActivity.class);
        intent.putExtra("SearchId", String.valueOf(selectedId));
        intent.putExtra("SearchName", selectedName);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 键盘搜索事件
     */

    private void setupEditorAction() {
        // Only the IME search action is handled here. Returning false for any other action leaves
        // it to the default handling.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String str = searchEditText.getText().toString().trim();
                // A keyboard search has no chosen premise, so id 0 is sent with the keyword
                // captured by the text watcher.
                selectedId = 0;
                selectedName = keyword;
                finishWithSelection();
                return true;
            }
            return false;
        });
    }

    /**
     * 加载历史搜索
     */

    private List<SearchJYHistoryBean> loadHistory() {
        // The cast relies on the key holding a serializable list of history beans. A missing entry
        // comes back null and is replaced by an empty list, so callers never get null.
        List<SearchJYHistoryBean> list = (List<SearchJYHistoryBean>) CacheDiskUtils.getInstance().getSerializable("jyhistoryList");
        if (list == null) {
            list = new ArrayList<>();
        }
        removeDuplicateHistory(list);
        return list;
    }

    private void initViews() {

        searchEditText = findViewById(R.id.search_name);
        TextView cancelButton = findViewById(R.id.btn_search_cancel);
        historyTagLayout = findViewById(R.id.tfl_search_history);
        historyLayout = findViewById(R.id.layout_search_history);
        ImageView deleteHistoryButton = findViewById(R.id.iv_delete_history);
        TextView deleteHistoryLabel = findViewById(R.id.tv_delete_history);
        resultRecyclerView = findViewById(R.id.rlv_search_list);
        ImageView hintImage = findViewById(R.id.iv_hint);
        hintLayout = findViewById(R.id.rl_hint);
        emptyHistoryLayout = findViewById(R.id.ll_search_null);

        // Results appear in a vertical list that is filled only through showSearchJiangyu.
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        resultAdapter = new SearchPremiseAdapter(R.layout.item_search_jiangyu);
        resultRecyclerView.setAdapter(resultAdapter);

        searchEditText.addTextChangedListener(this);
        setupEditorAction();

        // The presenter is created and given this view before any text is typed, since
        // afterTextChanged calls it on the first edit.
        searchPresenter = new SearchJiangyuPresenter();
        searchPresenter.setView(this);


        // A tapped result goes to the front of the history before the screen finishes. Once the
        // list holds nine or more entries, the last one is dropped first. The cache write here
        // comes before the list changes; onDestroy writes the list again after them.
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedName = resultAdapter.getData().get(position).getPremiseName();
            selectedId = resultAdapter.getData().get(position).getPremiseId();

            SearchJYHistoryBean bean = new SearchJYHistoryBean();
            bean.setPremiseName(selectedName);
            bean.setPremiseId(selectedId);

            CacheDiskUtils.getInstance().put("jyhistoryList", (Serializable) historyList);
            if (historyList != null && historyList.size() >= 9) {
                historyList.remove(historyList.size() - 1);
            }
            historyList.add(0, bean);

            finishWithSelection();
        });

    }

    /**
     * Clears history both on disk and in memory. The adapter wraps the same list, so
     * notifyDataChanged redraws an empty tag area before the empty-state view replaces it.
     */
    public void DeleteHistoyAction(View view) {
        CacheDiskUtils.getInstance().remove("jyhistoryList");
        historyList.clear();
        historyAdapter.notifyDataChanged();
        historyLayout.setVisibility(View.GONE);
        emptyHistoryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Cancel behaves like the back key and sets no result.
     */
    public void SearchCancleAction(View view) {
        onBackPressed();
    }

    // 历史搜索标签
    class HistoryTagAdapter extends TagAdapter<SearchJYHistoryBean> {

        public HistoryTagAdapter(List<SearchJYHistoryBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, SearchJYHistoryBean bean) {
            // Each tag inflates its own view, using historyTagLayout only for layout params
            // without attaching to it, and shows the premise name.
            View view = LayoutInflater.from(SearchJiangYuListActivity.this)
                    .inflate(R.layout.item_tag_searchhistory, historyTagLayout, false);
            TextView nameView = view.findViewById(R.id.tag_view);
            nameView.setText(bean.getPremiseName());
            return view;
        }
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The base title bar is hidden, since this layout carries its own search field and cancel
        // button.
        commonTitleTb.setVisibility(View.GONE);

        initViews();

        hintLayout.setVisibility(View.GONE);

        // History is loaded after initViews so the visibility switch below can use the views found
        // there.
        historyList = loadHistory();
        if (historyList.size() == 0) {
            historyLayout.setVisibility(View.GONE);
            emptyHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            emptyHistoryLayout.setVisibility(View.GONE);
        }

        // The adapter is built on the loaded list itself, the same object that the click handlers
        // and onDestroy use.
        historyAdapter = new HistoryTagAdapter(historyList);
        historyTagLayout.setAdapter(historyAdapter);
        historyTagLayout.setOnTagClickListener((view, position, parent) -> {

            // Finish is called before the reorder. finish does not stop this handler, so the
            // tapped tag still moves to the front and is saved by onDestroy. Returning true marks
            // the click handled.
            SearchJYHistoryBean selected = historyAdapter.getItem(position);
            selectedId = selected.getPremiseId();
            selectedName = selected.getPremiseName();
            finishWithSelection();

            historyList.remove(position);
            historyList.add(0, selected);

            return true;
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSuperLayoutId(R.layout.activity_background_custom_titlebar);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Saves the in-memory history, including any reorder done by the click handlers, under the
        // key loadHistory reads.
        CacheDiskUtils.getInstance().put("jyhistoryList", (Serializable) historyList);
    }

    /**
     * 清空搜索结果
     */

    public void clearResults() {

        // Empties the adapter's list in place and hides the list view.
        resultAdapter.getData().clear();
        resultAdapter.notifyDataSetChanged();

        resultRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 展示搜索结果
     */

    @Override
    public void showSearchJiangyu(SearchJiangyuListBean result) {
        // A null bean, null data or an empty list all clear and hide the results rather than show
        // an empty list.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            resultAdapter.setNewData(result.getData());
            resultRecyclerView.setVisibility(View.VISIBLE);
        } else {
            clearResults();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Runs on every edit, including one that empties the field. Each keystroke sends the
        // trimmed text to the presenter and starts a request, and the results come back through
        // showSearchJiangyu.
        keyword = searchEditText.getText().toString().trim();
        searchPresenter.setKeyword(keyword);
        searchPresenter.getHttpData();
    }

}
