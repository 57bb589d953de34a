/*
 * Keeps separate keyword histories for two house categories, stored as encoded strings through
 * SPUtils, and shows the active one as tags with the newest first. initVariables calls initViews,
 * initData and bindListeners in that order. initViews finds the views and decodes both histories,
 * initData builds the type options and a 15-row sample result list, and bindListeners attaches the
 * handlers. Submitting from the keyboard or tapping a tag goes through saveHistory, which updates
 * the list in place and returns its encoded form to store. searchMode is set from the type picked
 * in the popup and decides which history the tags, saves and clear button act on.
 */
package com.lorronia.fangfaner.activity.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.CustomPopWindow;
import com.drarodor.androidbaselibrary.view.NoLastItemDividerItemDecoration;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.MovieTestBean;
import com.lorronia.fangfaner.entity.SearchHouseTypeList;
import com.lorronia.fangfaner.adapter3.SimpleTextAdapter;
import com.lorronia.fangfaner.adapter.search.SearchHouseTypeAdapter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {


    private TextView cancelView;
    private RelativeLayout filterLayout;//筛选类型
    private TextView selectedTypeText;
    private RecyclerView resultRecyclerView;
    private TagFlowLayout historyFlowLayout;
    private RelativeLayout historyLayout;
    private ImageView clearHistoryButton;
    private ImageView arrowImage;
    private EditText searchEditText;
    private CustomPopWindow popWindow;

    private TagAdapter historyAdapter;
    /**
     * Encoded form of secondHandHistoryList as stored under the "secondhandhistory" key;
     * rentalHistory plays the same role for the rental list.
     */
    private String secondHandHistory;
    private String rentalHistory;
    private String searchType;

    List<SearchHouseTypeList> houseTypes = new ArrayList<SearchHouseTypeList>();
    private SimpleTextAdapter resultAdapter;


    /**
     * Type id of the active history: 2 selects the second-hand list and 3 the rental list,
     * matching the ids from loadHouseTypes. It starts at 2.
     */
    private int searchMode = 2;
    List<String> secondHandHistoryList = new ArrayList<>();
    List<String> rentalHistoryList = new ArrayList<>();
    /**
     * Copy of the active history, reversed so the newest entry comes first. It backs
     * historyAdapter and is only cleared and refilled, never reassigned, so the adapter keeps
     * showing this same list.
     */
    List<String> displayedHistory = new ArrayList<>();
    List<MovieTestBean> sampleBeans=new ArrayList<>();

    /**
     * Toggled on each filter click and again when a type is picked, so it records whether the last
     * filter click opened the popup.
     */
    boolean popupShowing = false;



    private void bindTagClick() {
        // A tapped tag is fed back through saveHistory, which moves it to the newest end of the
        // active list; the displayed copy is then rebuilt and reversed so the tag appears first.
        historyFlowLayout.setOnTagClickListener(((view1, position, parent) -> {
            String searKeyWord = displayedHistory.get(position);
            if (searchMode == 2) {
                secondHandHistory = saveHistory(secondHandHistoryList, secondHandHistory, searKeyWord);
                SPUtils.getInstance().put("secondhandhistory", secondHandHistory);
                displayedHistory.clear();
                displayedHistory.addAll(secondHandHistoryList);
            } else if (searchMode == 3) {
                rentalHistory = saveHistory(rentalHistoryList, rentalHistory, searKeyWord);
                SPUtils.getInstance().put("rentalhousehistory", rentalHistory);
                displayedHistory.clear();
                displayedHistory.addAll(rentalHistoryList);
            }
            Collections.reverse(displayedHistory);
            historyAdapter.notifyDataChanged();
            return true;
        }));
    }

    private void initData() {
        loadHouseTypes();

        //模拟数据
        for (int i=0;i<15;i++){
            MovieTestBean model=new MovieTestBean();
            model.name="这是第"+i+"条";

            sampleBeans.add(model);
        }
        resultAdapter=new SimpleTextAdapter(android.R.layout.simple_expandable_list_item_1);
        resultAdapter.addData(sampleBeans);

        resultRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultRecyclerView.setAdapter(resultAdapter);
    }

    private void addSearchTextWatcher() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void afterTextChanged(Editable editable) {
                // Non-blank text shows the result list and hides the history. Text that trims to
                // empty restores the history, and this also happens after a submit clears the
                // field.
                resultRecyclerView.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.GONE);
                historyFlowLayout.setVisibility(View.GONE);
                if (StringUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    resultRecyclerView.setVisibility(View.GONE);
                    historyLayout.setVisibility(View.VISIBLE);
                    historyFlowLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void bindEditorAction() {
        searchEditText.setOnEditorActionListener(((textView, actionId, keyEvent) -> {
            // Handles the send action or an Enter key event; any other action returns false so the
            // default handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (null != keyEvent && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // the soft keyboard's send action comes without a key event
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // The Enter key's down event is consumed too, but only its up event records
                    // the keyword, so one press is saved once.
                    historyFlowLayout.setVisibility(View.VISIBLE);
                    String searKeyWord = searchEditText.getText().toString().trim();
                    if (StringUtils.isEmpty(searKeyWord)) {
                        // blank input is not recorded in history
                    } else if (searchMode == 2) {
                        secondHandHistory = saveHistory(secondHandHistoryList, secondHandHistory, searKeyWord);
                        SPUtils.getInstance().put("secondhandhistory", secondHandHistory);
                        displayedHistory.clear();
                        displayedHistory.addAll(secondHandHistoryList);
                        Collections.reverse(displayedHistory);
                        historyAdapter.notifyDataChanged();
                    } else if (searchMode == 3) {
                        rentalHistory = saveHistory(rentalHistoryList, rentalHistory, searKeyWord);
                        SPUtils.getInstance().put("rentalhousehistory", rentalHistory);
                        displayedHistory.clear();
                        displayedHistory.addAll(rentalHistoryList);
                        Collections.reverse(displayedHistory);
                        historyAdapter.notifyDataChanged();
                    }
                    // Clearing the field fires afterTextChanged, which hides the result list and
                    // shows the history again.
                    searchEditText.setText("");
                }
                return true;
            }
            return false;

        }));

    }

    private void initViews() {
        if (StringUtils.equals("communityType", searchType) || StringUtils.equals("ESType", searchType)) {
        } else if (StringUtils.equals("ZFType", searchType)) {
        }
        commonTitleTb.setVisibility(View.GONE);
        searchEditText = findViewById(R.id.ac_search_editview);
        cancelView = findViewById(R.id.ac_search_cancel);
        historyFlowLayout = findViewById(R.id.id_flowlayout);
        historyLayout = findViewById(R.id.ac_search_headlayout);
        clearHistoryButton = findViewById(R.id.ac_search_history_clearbtn);
        selectedTypeText = findViewById(R.id.ac_search_selected_housingtype);
        resultRecyclerView = findViewById(R.id.ac_search_recyclerview);
        arrowImage = findViewById(R.id.ac_search_selected_housingtype_imgview);
        filterLayout = findViewById(R.id.ac_search_housingtype_layout);

        // Both histories are read here even though only the second-hand one is shown first, so
        // switching types in the popup needs no further reads.
        secondHandHistory = SPUtils.getInstance().getString("secondhandhistory");
        rentalHistory = SPUtils.getInstance().getString("rentalhousehistory");
        // If decoding throws, each list not yet assigned keeps the empty list it was created with.
        try {
            secondHandHistoryList = AppCommonUtils.decodeList(secondHandHistory);
            rentalHistoryList = AppCommonUtils.decodeList(rentalHistory);
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        // The first display uses the second-hand history because searchMode starts at 2.
        displayedHistory.addAll(secondHandHistoryList);

        Collections.reverse(displayedHistory);
        historyAdapter = createTagAdapter(displayedHistory);
        historyFlowLayout.setAdapter(historyAdapter);


    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
        clearHistoryButton.setOnClickListener(this);
        filterLayout.setOnClickListener(this);

        bindEditorAction();
        addSearchTextWatcher();
        bindTagClick();

    }


    @Override
    public void initVariables(Bundle savedInstanceState) {
        // Views must be found in initViews before initData and bindListeners use them.
        searchType = getIntent().getStringExtra("searchtype");
        getIntent().getStringExtra("where");

        initViews();
        initData();
        bindListeners();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_search_cancel:
                finish();
                break;
            case R.id.ac_search_history_clearbtn:
                // Clearing removes the stored key and the in-memory list for the current mode
                // only; the other category's history is left as it is.
                if (searchMode == 2) {
                    SPUtils.getInstance().remove("secondhandhistory");
                    secondHandHistoryList.clear();
                } else if (searchMode == 3) {
                    SPUtils.getInstance().remove("rentalhousehistory");
                    rentalHistoryList.clear();
                }
                displayedHistory.clear();
                historyAdapter.notifyDataChanged();

                break;
            case R.id.ac_search_housingtype_layout:
                // The popup content and window are built anew each time it opens; the else branch
                // only resets the arrow icon.
                popupShowing = !popupShowing;
                if (popupShowing) {
                    arrowImage.setImageResource(R.mipmap.ic_arrow_up);
                    View contentView = LayoutInflater.from(this).inflate(R.layout.view_search_housingtype, null);
                    setupPopupList(contentView);

                    // The popup is not focusable, closes on outside touches and drops down below
                    // the filter row with a vertical offset of 20.
                    popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).setOutsideTouchable(true).setFocusable(false).create();
                    popWindow.showAsDropDown(filterLayout, 0, 20);
                } else {
                    arrowImage.setImageResource(R.mipmap.searchdown_icon);

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setSuperLayoutId(R.layout.activity_super_view);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A popup that is still showing is dismissed so it does not outlive the activity.
        if (popWindow != null && popWindow.getPopupWindow().isShowing()) {
            popWindow.dissmiss();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public View getStateView() {
        return null;
    }

    public void loadHouseTypes() {
        // Appends the two options shown in the type popup; their ids 2 and 3 become searchMode
        // when picked. Each call appends again, and initData calls it once.
        SearchHouseTypeList houseTypeList = new SearchHouseTypeList();
        houseTypeList.setHouseTypeId(2);
        houseTypeList.setHouseTypeName("二手房");//二手房

        SearchHouseTypeList houseTypeList2 = new SearchHouseTypeList();
        houseTypeList2.setHouseTypeId(3);
        houseTypeList2.setHouseTypeName("出租房");//出租房

        houseTypes.add(houseTypeList);
        houseTypes.add(houseTypeList2);

    }

    private TagAdapter createTagAdapter(List<String> list) {
        // Each tag is a TextView inflated against the flow layout, which gives it that layout's
        // params without attaching it; the adapter reads the list it was given.
        return new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                TextView tagTextView = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_history_tag, historyFlowLayout, false);
                tagTextView.setText(keyWord);
                return tagTextView;
            }
        };
    }

    //头部 弹窗样式布局
    private void setupPopupList(View view) {
        RecyclerView housingTypeRecyclerView = view.findViewById(R.id.view_search_housingtype_recyclerview);
        housingTypeRecyclerView.addItemDecoration(new NoLastItemDividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        housingTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SearchHouseTypeAdapter housingTypeAdapter = new SearchHouseTypeAdapter();
        housingTypeRecyclerView.setAdapter(housingTypeAdapter);
        housingTypeAdapter.replaceData(houseTypes);
        // Picking a type sets searchMode to its id, swaps the tags to that type's history with the
        // newest first, and closes the popup. It also flips popupShowing back so the next filter
        // click opens the popup again.
        housingTypeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            selectedTypeText.setText(housingTypeAdapter.getItem(position).getHouseTypeName());
            searchMode = housingTypeAdapter.getItem(position).getHouseTypeId();
            displayedHistory.clear();
            displayedHistory.addAll(searchMode == 3 ? rentalHistoryList : secondHandHistoryList);
            Collections.reverse(displayedHistory);
            historyAdapter.notifyDataChanged();
            popWindow.dissmiss();
            arrowImage.setImageResource(R.mipmap.searchdown_icon);
            popupShowing = !popupShowing;
        });


    }

    private String saveHistory(List<String> myList, String history, String mString) {
        // Moves or appends mString to the newest end of myList and returns the list's encoded
        // form. A new keyword in a full list of 9 first drops index 0, the oldest entry, so the
        // list never exceeds 9. A keyword already present is removed and re-added, which moves it
        // to the end without a duplicate: [a, b, c] with b gives [a, c, b]. If encoding fails, the
        // history string passed in is returned unchanged.
        if (myList.size() > 0) {
            if (!myList.contains(mString)) {
                if (myList.size() == 9) {
                    myList.remove(0);  //移除最先的数据
                }
                myList.add(mString);  //新增最新的数据
            } else {
                myList.remove(mString);//移除该数据
                myList.add(mString);//添加新增数据
            }

        } else {
            myList.add(mString);
        }
        try {
            history = AppCommonUtils.encodeList(myList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return history;
    }

}
