/*
 * Searches listings by keyword as the user types and opens the chosen result, keeping a stored
 * search history per category. Each text change calls searchKeyword, which sends the keyword and
 * the current houseType through searchPresenter; replies arrive in showSearchCommunity and fill
 * the suggestion list. Picking a suggestion, using the keyboard search action or tapping a history
 * tag puts a SearchHistoryBean at the front of historyList, then calls openSearchResult, which
 * finishes this screen. Suggestions and keyboard searches also go to reportSearchBehavior and trim
 * the list to 9 entries. historyList is loaded from AppCommonUtils by houseType and the map flag,
 * and saved back on a type switch and in onDestroy.
 */
package com.lorronia.fangfaner.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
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

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.CustomPopWindow;
import com.drarodor.androidbaselibrary.view.NoLastItemDividerItemDecoration;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.entity.RequestSearchBuildingListBean;
import com.lorronia.fangfaner.entity.SearchCommunityBean;
import com.lorronia.fangfaner.entity.SearchHistoryBean;
import com.lorronia.fangfaner.entity.SearchHouseTypeList;
import com.lorronia.fangfaner.adapter2.SearchCommunityAdapter;
import com.lorronia.fangfaner.adapter.search.SearchHouseTypeAdapter;
import com.lorronia.fangfaner.callback.SearchCommunityView;
import com.lorronia.fangfaner.presenter.SearchCommunityRequest;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHouseListActivity extends BaseActivity implements TextWatcher, SearchCommunityView {

    SearchCommunityRequest searchPresenter;//搜索小区presenter
    CustomPopWindow popWindow;
    SearchCommunityAdapter suggestionAdapter;//suggestion adapter
    SearchHouseTypeAdapter houseTypeAdapter;//房源类型adapter
    HistoryTagAdapter historyAdapter;//历史记录标签Adapter

    private EditText keywordEditText;//输入框
    private RecyclerView suggestionRecycler;//列表
    private TagFlowLayout historyFlowLayout;//装载历史的容器
    private ImageView arrowImage;//小箭头
    private RelativeLayout historyLayout;//历史显示层
    private TextView selectedTypeText;//所选类型文字
    private RelativeLayout filterLayout;//筛选类型
    /**
     * fromIndex shows the type filter and starts the result screen directly instead of returning
     * it. fromMap turns off keyboard searches and typed-keyword history tags, and selects a
     * separate stored history.
     */
    private boolean fromIndex;
    private boolean fromMap;
    private QMUIRadiusImageView clearButton;//清楚按钮
    RequestSearchBuildingListBean requestBean = new RequestSearchBuildingListBean();
    /**
     * Current category id, 2 by default. It is the key for the stored history and is sent with
     * each search and report. Popup position 0 holds id 2 and position 1 holds id 3.
     */
    private int houseType = 2;
    private LinearLayout emptyHistoryView;

    /**
     * Newest entry first. After setup it is the same list object historyAdapter shows, so a type
     * switch clears and refills it in place.
     */
    private List<SearchHistoryBean> historyList = new ArrayList<>();


    @Override
    public void afterTextChanged(Editable s) {
        // The clear button follows the raw text length, while the search uses the trimmed text, so
        // a field of only spaces shows the button but clears the suggestions.
        if (keywordEditText.getText().toString().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
        searchKeyword(s.toString().trim());
    }

    private void bindEditorAction() {
        keywordEditText.setOnEditorActionListener(((v, actionId, event) -> {
            // From the map, keyboard search is not handled here; returning false lets the default
            // handling run.
            if(fromMap){
                return false;
            }
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            String searchName = keywordEditText.getText().toString().trim();
            // Typed searches are recorded with search type 6, which openSearchResult and the tag
            // click treat as a plain keyword.
            searchHistoryBean.setKeyWord(searchName)
                    .setSearchType(6)
                    .setHouseType(houseType)
                    .setHistoyName(searchName);
            if (historyList != null) {
                if (!historyList.contains(searchHistoryBean)) {
                    // A blank keyword that is not already in the list is not recorded, though the
                    // result is still opened below.
                    if(!StringUtils.isTrimEmpty(searchName)){
                        historyList.add(0, searchHistoryBean);
                    }
                } else {
                    historyList.remove(historyList.indexOf(searchHistoryBean));
                    historyList.add(0, searchHistoryBean);
                }
                // Adding at the front and trimming the last entry keeps the 9 newest: a full list
                // of 9 plus a new keyword reaches 10 and drops the oldest.
                if (historyList.size()>9){
                    historyList.remove(historyList.size()-1);
                }

                openSearchResult(searchHistoryBean);
                // Reported as behavior 1, a search, with an empty info code, which
                // reportSearchBehavior sends as "-1".
                reportSearchBehavior(1, "", 1, searchHistoryBean.getKeyWord(), keywordEditText.getText().toString().trim());
            }
            return true;
        }));


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {    }

    /**
     * 清除历史记录
     * @param view
     */
    public void DeleteHistoyAction(View view) {
        // Removes the stored history for the current category and map flag, then empties the
        // in-memory list and the shown tags.
        AppCommonUtils.removeSearchHistory(houseType,fromMap);
        historyList.clear();
        historyAdapter.notifyDataChanged();
    }

    public void SearchCancleAction(View view) {
        onBackPressed();
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        commonTitleTb.setVisibility(View.GONE);
        fromIndex = getIntent().getBooleanExtra("isIndex", false);
        fromMap = getIntent().getBooleanExtra("isMap", false);
        houseType = getIntent().getIntExtra("HouseType", 2);
        String mKeyWord = getIntent().getStringExtra("keyWord");
        // The views and the text listener must exist before the keyword is set, because setText
        // fires afterTextChanged and starts a search.
        initView();
        if (!StringUtils.isEmpty(mKeyWord)) {
            keywordEditText.setText(mKeyWord);
            keywordEditText.setSelection(keywordEditText.getText().toString().length());
        }
        // From the index the filter starts at position 0 whatever houseType was passed. Otherwise
        // houseType 2 maps to position 0 and any other value to position 1.
        if (fromIndex) {
            filterLayout.setVisibility(View.VISIBLE);
            selectHouseType(0);
        } else {
            filterLayout.setVisibility(View.GONE);
            if (houseType == 2) {
                selectHouseType(0);
            } else {
                selectHouseType(1);
            }
        }
        // History is loaded after houseType is read from the intent, so it belongs to that
        // category.
        historyList = AppCommonUtils.getSearchHistory(houseType,fromMap);
        if(historyList.size()==0){
            historyLayout.setVisibility(View.GONE);
            emptyHistoryView.setVisibility(View.VISIBLE);
        }else {
            historyLayout.setVisibility(View.VISIBLE);
            emptyHistoryView.setVisibility(View.GONE);
        }

        historyAdapter = new HistoryTagAdapter(historyList);
        historyFlowLayout.setAdapter(historyAdapter);
        // A tapped tag reopens its search and moves to the front of the list, which onDestroy then
        // saves. From the map, typed-keyword entries (type 6) are ignored, but the tap is still
        // consumed.
        historyFlowLayout.setOnTagClickListener((view, position, parent) -> {
            SearchHistoryBean searchHistoryBean = historyAdapter.getItem(position);
            if(fromMap&&searchHistoryBean.getSearchType() == 6){
                return true;
            }
            openSearchResult(searchHistoryBean);
            historyList.remove(position);
            historyList.add(0, searchHistoryBean);
            return true;
        });

    }

    public void initView() {
        clearButton = findViewById(R.id.ac_search_clear_iv);
        keywordEditText = findViewById(R.id.ac_search_editview);
        TextView cancelTextView = findViewById(R.id.ac_search_cancel);
        historyFlowLayout = findViewById(R.id.id_flowlayout);
        historyLayout = findViewById(R.id.ac_search_headlayout);
        ImageView historyClear = findViewById(R.id.ac_search_history_clearbtn);
        selectedTypeText = findViewById(R.id.ac_search_selected_housingtype);
        suggestionRecycler = findViewById(R.id.ac_search_recyclerview);
        arrowImage = findViewById(R.id.ac_search_selected_housingtype_imgview);
        filterLayout = findViewById(R.id.ac_search_housingtype_layout);
        emptyHistoryView = findViewById(R.id.ll_tab_history);
        keywordEditText.addTextChangedListener(this);

        bindEditorAction();

        searchPresenter = new SearchCommunityRequest();
        searchPresenter.setListener(this);

        // The popup is built once here and reused by the filter toggle below.
        initPopupWindow();

        //RecyclerView
        suggestionRecycler.setLayoutManager(new LinearLayoutManager(this));
        suggestionAdapter = new SearchCommunityAdapter();
        suggestionRecycler.setAdapter(suggestionAdapter);
        suggestionAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            // A missing type name falls back to a fixed label. The entry then shows as name-type,
            // so a building X with type T is shown as "X-T".
            String typeName = suggestionAdapter.getItem(position).getSearchTypeName();
            if (StringUtils.isTrimEmpty(typeName)) {
                typeName = "小区";
            }
            searchHistoryBean.setKeyWord(suggestionAdapter.getItem(position).getBuildingName())
                    .setHistoyName(suggestionAdapter.getItem(position).getBuildingName() + "-" + typeName)
                    .setSearchType(suggestionAdapter.getItem(position).getSearchType())
                    .setId(suggestionAdapter.getItem(position).getBuildingCode())
                    .setSuperId(suggestionAdapter.getItem(position).getFatherNode())
                    .setLat(suggestionAdapter.getItem(position).getLatitude())
                    .setLon(suggestionAdapter.getItem(position).getLongitude())
                    .setHouseType(houseType);

            if (historyList!=null){
                // An entry that is already in the list is removed and re-added at the front, so
                // each entry appears once.
                if (!historyList.contains(searchHistoryBean)){
                    historyList.add(0,searchHistoryBean);
                }else {
                    historyList.remove(historyList.indexOf(searchHistoryBean));
                    historyList.add(0,searchHistoryBean);
                }

                if (historyList.size()>9){
                    historyList.remove(historyList.size()-1);
                }

                // Maps the suggestion's search type to the report's InfoType codes: 1 to 7, 2 to
                // 8, 3 to 9, 4 to 10 and 5 to 1; any other value is sent unchanged. A second-hand
                // suggestion (2) is reported as 8.
                int searchType = searchHistoryBean.getSearchType();
                if (searchType == 1) {//百科、小区
                    searchType = 7;
                } else if (searchType == 2) {//二手房
                    searchType = 8;
                }else if (searchType == 3) {//租房
                    searchType = 9;
                }else if (searchType == 4) {//编年史
                    searchType = 10;
                }else if (searchType == 5) {//规划
                    searchType = 1;
                }

                // Behavior 0 marks a chosen suggestion, and the numeric id becomes the info code
                // string.
                reportSearchBehavior(0, searchHistoryBean.getId() + "", searchType, searchHistoryBean.getKeyWord(), keywordEditText.getText().toString().trim());
                openSearchResult(searchHistoryBean);

            }

        });

        // Toggles the popup; its dismiss listener restores the down arrow however the popup
        // closes.
        filterLayout.setOnClickListener(v -> {
            //房源类型
            if (!popWindow.getPopupWindow().isShowing()) {
                popWindow.showAsDropDown(filterLayout, 0, 20);
                arrowImage.setImageResource(R.mipmap.ic_arrow_up);
            } else {
                popWindow.dissmiss();
            }
        });

        clearButton.setOnClickListener(v -> {
            keywordEditText.setText("");

        });

    }

    @Override
    public void onBackPressed() {
        onSysBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSuperLayoutId(R.layout.activity_super_view);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onDestroy() {
        if (popWindow != null && popWindow.getPopupWindow().isShowing()) {
            popWindow.dissmiss();
        }
        super.onDestroy();

        // Saved after the window cleanup with the current houseType, so changes since the last
        // type switch are stored under the category in use.
        AppCommonUtils.saveSearchHistory(houseType, historyList,fromMap);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {    }

    /**
     * 清楚联想搜索列表
     */
    public void clearSuggestions() {
        // The adapter's own data list is cleared in place before the list is hidden.
        suggestionAdapter.getData().clear();
        suggestionAdapter.notifyDataSetChanged();
        suggestionRecycler.setVisibility(View.GONE);
    }

    /**
     * 创建houseType list
     * @return
     */
    public List<SearchHouseTypeList> createHouseTypes() {
        // The order matters: position 0 is id 2 and position 1 is id 3, and selectHouseType's
        // callers rely on this.
        List<SearchHouseTypeList> houseTypeLists = new ArrayList<SearchHouseTypeList>();

        SearchHouseTypeList houseTypeList = new SearchHouseTypeList();
        houseTypeList.setHouseTypeId(2).setHouseTypeName("二手房");//二手房

        SearchHouseTypeList houseTypeList2 = new SearchHouseTypeList();
        houseTypeList2.setHouseTypeId(3).setHouseTypeName("出租房");//出租房


        houseTypeLists.add(houseTypeList);
        houseTypeLists.add(houseTypeList2);
        return houseTypeLists;
    }

    /**
     * 初始化popupwindow列表
     */
    public void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_search_housingtype, null);
        RecyclerView popupRecyclerView = contentView.findViewById(R.id.view_search_housingtype_recyclerview);
        popupRecyclerView.addItemDecoration(new NoLastItemDividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        houseTypeAdapter = new SearchHouseTypeAdapter();
        popupRecyclerView.setAdapter(houseTypeAdapter);
        houseTypeAdapter.setNewData(createHouseTypes());
        popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).setOutsideTouchable(true).setFocusable(false).create();
        popWindow.getPopupWindow().setOnDismissListener(() -> {
            arrowImage.setImageResource(R.mipmap.searchdown_icon);
        });
        // On a type pick, the current history is saved under the old houseType before houseType
        // changes, and then the new category's history is loaded in place. Saving after the change
        // would store the old entries under the new key. The current text is then searched again
        // for the new type.
        houseTypeAdapter.setOnItemChildClickListener((((adapter, view, position) -> {
            selectHouseType(position);
            arrowImage.setImageResource(R.mipmap.searchdown_icon);
            selectedTypeText.setText(houseTypeAdapter.getItem(position).getHouseTypeName());
            popWindow.dissmiss();
            AppCommonUtils.saveSearchHistory(houseType, historyList,fromMap);
            houseType = houseTypeAdapter.getItem(position).getHouseTypeId();
            searchKeyword(keywordEditText.getText().toString());
            historyList.clear();
            historyList.addAll(AppCommonUtils.getSearchHistory(houseType,fromMap));
            historyAdapter.notifyDataChanged();
        })));
    }

    /**
     * 选择houseType
     * @param position
     */
    public void selectHouseType(int position) {
        // Marks only the item at position as selected and clears the rest; a position outside the
        // list leaves none selected.
        for (int i = 0; i < houseTypeAdapter.getData().size(); i++) {
            SearchHouseTypeList houseTypeList = houseTypeAdapter.getItem(i);
            if (i == position) {
                houseTypeList.setSelecte(true);
            } else {
                houseTypeList.setSelecte(false);
            }
            houseTypeAdapter.getData().set(i, houseTypeList);
            houseTypeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 打开搜索结果
     * @param searchHistoryBean
     */
    public void openSearchResult(SearchHistoryBean searchHistoryBean) {
        // Here houseType is the entry's own category, shadowing the field. Category 1 with type 6
        // returns the keyword to the caller, and other category-1 entries open the detail screen
        // by building code. Category 2 goes to the second-hand list and any other category to the
        // rental list; these are started directly from the index and returned as a result
        // otherwise. Every path finishes this screen.
        int id = searchHistoryBean.getId();
        int houseType = searchHistoryBean.getHouseType();
        int searchType = searchHistoryBean.getSearchType();
        Intent intent = new Intent();
        if (houseType == 1) {//小区
            if(searchType==6){
                intent.setClass(this,CommunityListActivity.class);
                intent.putExtra("KeyWord",searchHistoryBean.getKeyWord());
                setResult(RESULT_OK,intent);
                finish();
            }else {
                intent.setClass(this, CommunityDetailActivity.class);
                intent.putExtra("BuildingCode",id);
                JumpActivity(intent);
                finish();

            }

        } else {
            if (houseType == 2) {
                intent.setClass(this, SecondHouseActivity.class);

            } else {
                intent.setClass(this, RentHouseActivity.class);
            }
            intent.putExtra("SearchId",id);
            intent.putExtra("SearchSuperId", searchHistoryBean.getSuperId());
            intent.putExtra("SearchName", searchHistoryBean.getKeyWord());
            intent.putExtra("SearchType", searchType);
            intent.putExtra("SearchLat", searchHistoryBean.getLat());
            intent.putExtra("SearchLon", searchHistoryBean.getLon());
            if (fromIndex) {
                JumpActivity(intent);
                finish();
            } else {
                setResult(RESULT_OK, intent);
                finish();
            }
        }


    }

    /**
     * 搜索数据
     * @param keyword
     */
    public void searchKeyword(String keyword) {
        // requestBean is reused, so each call overwrites its keyword and category before
        // searching. Blank input clears the suggestions instead of sending a query.
        if (!StringUtils.isTrimEmpty(keyword)) {
            requestBean.setKeyWord(keyword);
            requestBean.setHouseType(houseType);
            searchPresenter.setRequest(requestBean);
            searchPresenter.search();
            suggestionAdapter.setKeyword(keyword);

        } else {
            clearSuggestions();
        }
    }

    /**
     * 上报搜索行为
     * @param behaviorType :0选择联想词 1搜索  2点击（列表）
     * @param infoCode:小区codez
     * @param InfoType：搜索类型 , 0 普通扫描，1：模糊扫描 。2-居住，3-街道，4-区域，5-开发商，6-第三方宣传，7-百科，8-二手房，9出租房，10-编年史
     * @param InfoName:填写搜索关键词，
     * @param searchWord:填写搜索词
     */
    public void reportSearchBehavior(int behaviorType, String infoCode, int InfoType, String InfoName, String searchWord) {
        // Blank info codes are sent as "-1". The category sent is the field's current value, not
        // the entry's. The record is turned into JSON and uploaded.
        MDPhoneDateInfo mdPhoneDateInfo = new MDPhoneDateInfo();
        mdPhoneDateInfo.setBehaviorType(behaviorType);
        mdPhoneDateInfo.setInfoCode(StringUtils.isTrimEmpty(infoCode) ? "-1" : infoCode);
        mdPhoneDateInfo.setInfoType(InfoType);

        mdPhoneDateInfo.setKeywords(searchWord);
        mdPhoneDateInfo.setInfoName(InfoName);
        mdPhoneDateInfo.setHouseType(houseType);
        String content = GsonUtils.toJson(mdPhoneDateInfo);
        HttpApi.getInstance().uploadData(content,2);
    }

    @Override
    public void showSearchCommunity(SearchCommunityBean searchCommunityBean) {
        // A null response, empty data or a field cleared meanwhile hides the list instead of
        // leaving old suggestions.
        if (!StringUtils.isTrimEmpty(keywordEditText.getText().toString()) && searchCommunityBean != null && searchCommunityBean.getData() != null && searchCommunityBean.getData().size() > 0) {
            suggestionAdapter.setNewData(searchCommunityBean.getData());
            suggestionRecycler.setVisibility(View.VISIBLE);
        } else {
            clearSuggestions();
        }
    }

    //标签adapter
    class HistoryTagAdapter extends TagAdapter<SearchHistoryBean> {

        public HistoryTagAdapter(List<SearchHistoryBean> mDatas) {
            super(mDatas);
        }

        /**
         * Each tag shows the entry's history name: the keyword for typed searches and name-type
         * for chosen suggestions.
         */
        @Override
        public View getView(FlowLayout parent, int position, SearchHistoryBean t) {
            View tv = LayoutInflater.from(SearchHouseListActivity.this).inflate(R.layout.item_search_history_tag, historyFlowLayout, false);
            TextView textView = tv.findViewById(R.id.tv_item_history);
            textView.setText(t.getHistoyName());

            return tv;
        }

    }

}
