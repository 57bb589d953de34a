/*
 * Shows the deal history of one building, fetched page by page, and lets the user narrow it by
 * price, room type and floor area through one shared filter panel. Filter options arrive from
 * ParameterPresenter in onParameter, and the list arrives from ClinchListPresenter in onClinchList
 * or onClinchListFailed; this activity is the callback for both. Each tab copies its committed
 * "saved" option list into a working list, and the grid edits that working list. Confirm runs
 * applyFilter, which turns the working selection into query fields and tab labels, commits it,
 * then reloads page 1. Which tab is open is told by comparing the grid adapter's data with each
 * working list.
 */
package com.lorronia.fangfaner.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorronia.fangfaner.entity.ClinchListBean;
import com.lorronia.fangfaner.entity.ParameterBean;
import com.lorronia.fangfaner.entity.RequestClinchListBean;
import com.lorronia.fangfaner.adapter2.ParameterAdapter;
import com.lorronia.fangfaner.adapter2.ClinchListAdapter;
import com.lorronia.fangfaner.callback.ClinchListCallback;
import com.lorronia.fangfaner.presenter.ClinchListPresenter;
import com.lorronia.fangfaner.presenter.ParameterPresenter;
import com.lorronia.fangfaner.querydeal.activity.DealDetailActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区成交历史页面
 */
public class CommunityDealHistoryActivity extends BaseActivity implements View.OnClickListener, ClinchListCallback {

    private ImageView backButton;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;
    private LinearLayout filterPanel;
    /**
     * 灰色区域
     */
    private View maskView;
    private TextView filterTitleText;
    private LinearLayout pricePanel;
    private EditText minPriceEdit;
    private EditText maxPriceEdit;
    private TextView resetButton;
    private TextView confirmButton;
    private RecyclerView filterGrid;
    /**
     * Typed price bounds last committed by confirm. Opening the price tab writes them back into
     * the two inputs, and 0 is shown as an empty field.
     */
    private double savedMaxPrice;
    private double savedMinPrice;

    /**
     * 价格
     */
    private LinearLayout priceTab;
    private TextView priceText;
    private ImageView priceArrow;
    /**
     * 户型
     */
    private LinearLayout roomTypeTab;
    private TextView roomTypeText;
    private ImageView roomTypeArrow;
    /**
     * 面积
     */
    private LinearLayout areaTab;
    private TextView areaText;
    private ImageView areaArrow;

    /**
     * Working option lists shown in the filter grid. Opening a tab rebuilds its list from copies
     * of the saved list, so taps here are discarded unless confirm commits them.
     */
    private List<ParameterBean.DataBeanX.DataBean> priceItems = new ArrayList<>();
    private List<ParameterBean.DataBeanX.DataBean> areaItems = new ArrayList<>();
    private List<ParameterBean.DataBeanX.DataBean> roomTypeItems = new ArrayList<>();

    /**
     * 筛选是否打开
     */
    private boolean filterOpen;
    private ParameterAdapter filterAdapter;
    /**
     * Committed option lists that hold the selection state as of the last confirm. onParameter
     * fills them with copies of the server options.
     */
    private List<ParameterBean.DataBeanX.DataBean> savedPriceItems = new ArrayList<>();
    private List<ParameterBean.DataBeanX.DataBean> savedAreaItems = new ArrayList<>();
    private List<ParameterBean.DataBeanX.DataBean> savedRoomTypeItems = new ArrayList<>();
    private ClinchListPresenter presenter;
    private ClinchListAdapter listAdapter;
    /**
     * 1-based page number sent with each list request. Page 1 replaces the list, and later pages
     * are appended to it.
     */
    private int pageIndex = 1;
    /**
     * Passed to the presenter as its show-loading flag. It is false for the first load,
     * pull-to-refresh and confirm set it to true, and this class never sets it back.
     */
    boolean isRefreshing;
    /**
     * Typed price bounds sent with the request; 0 means that bound is unset.
     */
    private double minPrice, maxPrice;
    /**
     * Comma-joined ParamID values of the selected chips, e.g. "3,7"; an empty string means no
     * filter of that kind.
     */
    private String areaRangeId = "";
    private String priceRangeId = "";
    private String roomTypeIds = "";
    /**
     * Building whose deals are listed, read from the "BuildingCode" intent extra; it is 0 when the
     * extra is absent.
     */
    private int buildingCode;

    // 视图
    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_clinch_list;
    }

    /**
     * Finds every view and sets up the deal list and the four-column filter grid. It then wires
     * the listeners and starts the filter-option request and the page-1 list request.
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("小区成交历史");
        buildingCode = getIntent().getIntExtra("BuildingCode", 0);

        LinearLayout ladingLayout = (LinearLayout) findViewById(R.id.llLading);
        priceTab = (LinearLayout) findViewById(R.id.layout_price);
        priceText = (TextView) findViewById(R.id.text_price);
        priceArrow = (ImageView) findViewById(R.id.arrow_price);

        roomTypeTab = (LinearLayout) findViewById(R.id.layout_room_type);
        roomTypeText = (TextView) findViewById(R.id.text_room_type);
        roomTypeArrow = (ImageView) findViewById(R.id.arrow_room_type);

        areaTab = (LinearLayout) findViewById(R.id.layout_area);
        areaText = (TextView) findViewById(R.id.text_area);
        areaArrow = (ImageView) findViewById(R.id.arrow_area);

        backButton = (ImageView) findViewById(R.id.ib_button); // 返回
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout); // 刷新控件
        // Paging is driven by the list adapter's load-more listener, so the refresh layout only
        // handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        listView = (RecyclerView) findViewById(R.id.rv_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ClinchListAdapter(R.layout.item_deal_clinch_list);
        listView.setAdapter(listAdapter);
        filterPanel = (LinearLayout) findViewById(R.id.filter_panel); // 筛选面板
        maskView = findViewById(R.id.mask_view); // 蒙层

        filterTitleText = (TextView) filterPanel.findViewById(R.id.text_filter_title); // 筛选标题
        pricePanel = (LinearLayout) filterPanel.findViewById(R.id.filter_price_layout);
        minPriceEdit = (EditText) filterPanel.findViewById(R.id.et_low_price);
        maxPriceEdit = (EditText) filterPanel.findViewById(R.id.et_high_price);
        resetButton = (TextView) filterPanel.findViewById(R.id.text_filter_reset); // 重置
        confirmButton = (TextView) filterPanel.findViewById(R.id.text_filter_confirm); // 确定
        filterGrid = (RecyclerView) filterPanel.findViewById(R.id.rv_filter_list); // 筛选列表
        filterGrid.setLayoutManager(new GridLayoutManager(this, 4));
        filterAdapter = new ParameterAdapter(R.layout.item_filte_grid_cell);
        filterGrid.setAdapter(filterAdapter);

        // Logic
        presenter = new ClinchListPresenter(refreshLayout);
        // Listeners are wired before either request is made, and each request's result comes back
        // through a callback method of this activity.
        bindListeners();
        requestParameters();
        requestClinchList();
    }

    /**
     * Handles taps on the back button, the three tabs, the mask, and the panel's reset and confirm
     * buttons. Each tab toggles: tapping it while its own list is in the grid closes the panel.
     * Otherwise the panel opens on that tab, replacing whichever tab was open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_button:
                finish();
                break;
            case R.id.layout_price:
                // The panel counts as open on this tab only when filterOpen is set and the grid
                // shows priceItems. List.equals compares element by element, so two working lists
                // with equal contents, such as two empty ones, would both match here and in the
                // other branches.
                if (filterOpen && filterAdapter.getData().equals(priceItems)) {
                    filterOpen = false;
                    filterPanel.setVisibility(View.GONE);
                    maskView.setVisibility(View.GONE);
                    // A tab whose label still shows its default text has no committed filter, so
                    // it goes back to the plain colour. A tab with a filter keeps its highlight
                    // after the panel closes.
                    if (StringUtils.equals(priceText.getText(), "价格")) {
                        priceText.setTextColor(getResources().getColor(R.color.mainback));
                        priceArrow.setImageResource(R.mipmap.down_arrow);
                    }
                } else {
                    filterOpen = true;
                    pricePanel.setVisibility(View.VISIBLE);
                    filterPanel.setVisibility(View.VISIBLE);
                    priceText.setTextColor(getResources().getColor(R.color.maincolor));
                    priceArrow.setImageResource(R.mipmap.up_arrow);

                    // The other two tabs are dimmed only if they carry no committed filter, so a
                    // tab with an active filter stays highlighted while another tab is open.
                    if (StringUtils.equals(roomTypeText.getText(), "户型")) {
                        roomTypeText.setTextColor(getResources().getColor(R.color.mainback));
                        roomTypeArrow.setImageResource(R.mipmap.down_arrow);
                    }

                    if (StringUtils.equals(areaText.getText(), "建筑面积")) {
                        areaText.setTextColor(getResources().getColor(R.color.mainback));
                        areaArrow.setImageResource(R.mipmap.down_arrow);
                    }

                    filterTitleText.setText("售价");
                    // The working list is rebuilt from copies made with the DataBean copy
                    // constructor, so chip taps in this session change only these copies until
                    // confirm commits them.
                    priceItems.clear();
                    for (int i = 0; i < savedPriceItems.size(); i++) {
                        priceItems.add(i, new ParameterBean.DataBeanX.DataBean(savedPriceItems.get(i)));
                    }

                    filterAdapter.setNewData(priceItems);
                    // Committed typed bounds go back into the inputs; 0 stands for no bound and
                    // shows as an empty field.
                    maxPriceEdit.setText(savedMaxPrice == 0 ? "" : AppCommonUtils.formatPrice(savedMaxPrice));
                    minPriceEdit.setText(savedMinPrice == 0 ? "" : AppCommonUtils.formatPrice(savedMinPrice));
                    maskView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_room_type:
                // Hides any keyboard opened from the price inputs before the panel switches away
                // from the price tab.
                KeyboardUtils.hideSoftInput(priceTab);
                if (filterOpen && filterAdapter.getData().equals(roomTypeItems)) {
                    filterOpen = false;
                    filterPanel.setVisibility(View.GONE);
                    maskView.setVisibility(View.GONE);
                    if (StringUtils.equals(roomTypeText.getText(), "户型")) {
                        roomTypeText.setTextColor(getResources().getColor(R.color.mainback));
                        roomTypeArrow.setImageResource(R.mipmap.down_arrow);
                    }
                } else {
                    filterOpen = true;
                    // The price inputs belong to the price tab only, so they are hidden for room
                    // type and area.
                    pricePanel.setVisibility(View.GONE);
                    filterPanel.setVisibility(View.VISIBLE);
                    roomTypeText.setTextColor(getResources().getColor(R.color.maincolor));
                    roomTypeArrow.setImageResource(R.mipmap.up_arrow);

                    if (StringUtils.equals(priceText.getText(), "价格")) {
                        priceText.setTextColor(getResources().getColor(R.color.mainback));
                        priceArrow.setImageResource(R.mipmap.down_arrow);
                    }

                    if (StringUtils.equals(areaText.getText(), "建筑面积")) {
                        areaText.setTextColor(getResources().getColor(R.color.mainback));
                        areaArrow.setImageResource(R.mipmap.down_arrow);
                    }

                    filterTitleText.setText("户型");
                    roomTypeItems.clear();
                    for (int i = 0; i < savedRoomTypeItems.size(); i++) {
                        roomTypeItems.add(i, new ParameterBean.DataBeanX.DataBean(savedRoomTypeItems.get(i)));
                    }
                    filterAdapter.setNewData(roomTypeItems);
                    maskView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_area:
                KeyboardUtils.hideSoftInput(priceTab);
                if (filterOpen && filterAdapter.getData().equals(areaItems)) {
                    filterOpen = false;
                    filterPanel.setVisibility(View.GONE);
                    maskView.setVisibility(View.GONE);
                    if (StringUtils.equals(areaText.getText(), "建筑面积")) {
                        areaText.setTextColor(getResources().getColor(R.color.mainback));
                        areaArrow.setImageResource(R.mipmap.down_arrow);
                    }
                } else {
                    filterOpen = true;
                    pricePanel.setVisibility(View.GONE);
                    filterPanel.setVisibility(View.VISIBLE);
                    areaText.setTextColor(getResources().getColor(R.color.maincolor));
                    areaArrow.setImageResource(R.mipmap.up_arrow);

                    if (StringUtils.equals(roomTypeText.getText(), "户型")) {
                        roomTypeText.setTextColor(getResources().getColor(R.color.mainback));
                        roomTypeArrow.setImageResource(R.mipmap.down_arrow);
                    }

                    if (StringUtils.equals(priceText.getText(), "价格")) {
                        priceText.setTextColor(getResources().getColor(R.color.mainback));
                        priceArrow.setImageResource(R.mipmap.down_arrow);
                    }

                    filterTitleText.setText("建筑面积");
                    areaItems.clear();
                    for (int i = 0; i < savedAreaItems.size(); i++) {
                        areaItems.add(i, new ParameterBean.DataBeanX.DataBean(savedAreaItems.get(i)));
                    }
                    filterAdapter.setNewData(areaItems);
                    maskView.setVisibility(View.VISIBLE);
                }
                break;
            // Tapping the grey mask closes the panel without applying the pending selection. The
            // working list is rebuilt from the saved one the next time that tab opens.
            case R.id.mask_view:
                resetFilterViews();
                break;
            // Reset clears only the tab that is currently open; see clearFilter.
            case R.id.text_filter_reset:
                clearFilter();
                break;
            case R.id.text_filter_confirm:
                pageIndex = 1;
                // applyFilter returns true when the typed minimum exceeds the maximum. In that
                // case the panel stays open with the toast shown, and no request is made.
                if (applyFilter()) return;
                resetFilterViews();
                // Every confirmed change reloads from page 1 with the loading indicator enabled.
                pageIndex = 1;
                isRefreshing = true;
                requestClinchList();
                break;
            default:
                break;
        }
    }

    /**
     * 重置筛选框控件
     */
    private void resetFilterViews() {
        // Closes the panel and mask, dims every tab whose label still shows its default text, and
        // hides the keyboard. The pending selection in the working lists is left as it is.
        filterOpen = false;
        filterPanel.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        if (StringUtils.equals(roomTypeText.getText(), "户型")) {
            roomTypeText.setTextColor(getResources().getColor(R.color.mainback));
            roomTypeArrow.setImageResource(R.mipmap.down_arrow);
        }

        if (StringUtils.equals(priceText.getText(), "价格")) {
            priceText.setTextColor(getResources().getColor(R.color.mainback));
            priceArrow.setImageResource(R.mipmap.down_arrow);
        }

        if (StringUtils.equals(areaText.getText(), "建筑面积")) {
            areaText.setTextColor(getResources().getColor(R.color.mainback));
            areaArrow.setImageResource(R.mipmap.down_arrow);
        }
        KeyboardUtils.hideSoftInput(listView);
    }

    /**
     * 清除筛选
     */
    private void clearFilter() {
        // Only the list currently in the grid is cleared. Its query field is emptied here at once,
        // but the tab label and the saved list change only when confirm runs applyFilter.
        if (filterAdapter.getData().equals(roomTypeItems)) {
            roomTypeIds = "";
            for (int i = 0; i < roomTypeItems.size(); i++) {
                roomTypeItems.get(i).setSelecte(false);
            }
        }

        if (filterAdapter.getData().equals(areaItems)) {
            areaRangeId = "";
            for (int i = 0; i < areaItems.size(); i++) {
                areaItems.get(i).setSelecte(false);
            }
        }

        // For price, the typed bounds and both inputs are cleared too, so a confirm afterwards
        // reads no bound.
        if (filterAdapter.getData().equals(priceItems)) {
            maxPrice = 0;
            minPrice = 0;
            priceRangeId = "";
            for (int i = 0; i < priceItems.size(); i++) {
                priceItems.get(i).setSelecte(false);
            }
            minPriceEdit.setText("");
            maxPriceEdit.setText("");
        }

        // Redraws the grid so the unchecked chips show.
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * 请求成交历史列表数据
     */
    private void requestClinchList() {
        // Builds the request from the current filter fields; CountF carries the comma-joined
        // room-type IDs.
        RequestClinchListBean clinchListRequest = new RequestClinchListBean();
        clinchListRequest.setAreaRangeID(areaRangeId);
        clinchListRequest.setBuildingCode(buildingCode);
        clinchListRequest.setCountF(roomTypeIds);
        clinchListRequest.setMaxPrice(maxPrice);
        clinchListRequest.setMinPrice(minPrice);
        clinchListRequest.setPriceRangeID(priceRangeId);
        clinchListRequest.setPageIndex(pageIndex);
        presenter.setRequest(clinchListRequest);
        presenter.setListener(this);
        // Page 1 calls getHttpData with no argument, while later pages pass the activity's
        // tipDialog.
        presenter.setShowLoading(isRefreshing);
        if (pageIndex == 1) {
            presenter.getHttpData();
        } else {
            presenter.getHttpData(tipDialog);
        }
    }

    /**
     * 请求筛选数据
     */
    private void requestParameters() {
        // A local presenter, separate from the list presenter field; its result arrives in
        // onParameter.
        ParameterPresenter presenter = new ParameterPresenter();
        presenter.setListener(this);
        presenter.getHttpData();
    }

    private void bindListeners() {
        priceTab.setOnClickListener(this);
        roomTypeTab.setOnClickListener(this);
        areaTab.setOnClickListener(this);
        maskView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Grid taps toggle a chip in whichever working list is showing.
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // 仅当该列表正在显示时切换选中状态
            private void toggleSelection(int position, List<ParameterBean.DataBeanX.DataBean> dataList) {
                if (filterAdapter.getData().equals(dataList)) {
                    if (dataList.get(position).isSelecte()) {
                        dataList.get(position).setSelecte(false);
                    } else {
                        dataList.get(position).setSelecte(true);
                    }
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a price chip clears both typed bounds and their focus, because
                // applyFilter ignores chips whenever either typed bound is above 0.
                if (filterAdapter.getData().equals(priceItems)) {
                    maxPriceEdit.setText("");
                    minPriceEdit.setText("");
                    minPriceEdit.clearFocus();
                    maxPriceEdit.clearFocus();
                    KeyboardUtils.hideSoftInput(listView);
                }
                // Each call toggles only if its list is the one in the grid, so only the shown
                // list changes for a given tap.
                toggleSelection(position, priceItems);
                toggleSelection(position, roomTypeItems);
                toggleSelection(position, areaItems);
                filterAdapter.notifyDataSetChanged();
            }
        });

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 with the current filter fields.
                pageIndex = 1;
                isRefreshing = true;
                requestClinchList();
            }
        });

        // 上拉加载
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is moved forward before the request. onClinchListFailed moves it back
                // if the request ends without data.
                pageIndex++;
                requestClinchList();
            }
        }, listView);


        // Opens the detail screen for the tapped deal, passing its SysCode under the "id" extra.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(CommunityDealHistoryActivity.this, DealDetailActivity.class);
            intent.putExtra("id", listAdapter.getData().get(position).getSysCode());
            JumpActivity(intent);
        });

        minPriceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, the other field's text is read. If the other bound is still empty or
                // 0, the chips are cleared, which starts a typed-price entry.
                if (hasFocus) {
                    String inputMaxPrice = maxPriceEdit.getText().toString().trim();
                    if (parsePrice(inputMaxPrice) == 0) {
                        for (int i = 0; i < priceItems.size(); i++) {
                            priceItems.get(i).setSelecte(false);
                        }
                        filterAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        maxPriceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors the minimum field's listener: focusing the maximum clears the chips when
                // the minimum is empty or 0.
                if (hasFocus) {
                    String inputMinPrice = minPriceEdit.getText().toString().trim();
                    if (parsePrice(inputMinPrice) == 0) {
                        for (int i = 0; i < priceItems.size(); i++) {
                            priceItems.get(i).setSelecte(false);
                        }
                        filterAdapter.notifyDataSetChanged();
                    }
                }
            }
        });


        // The same watcher is attached to both inputs, and its three callbacks do nothing.
        TextWatcher mytextwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };

        //最低价格输入框设置
        minPriceEdit.addTextChangedListener(mytextwatcher);
        //最高价格输入框设置
        maxPriceEdit.addTextChangedListener(mytextwatcher);
    }

    // Empty or unreadable text gives 0, which means no bound.
    private double parsePrice(String input) {
        if (StringUtils.isEmpty(input)) return 0;
        try {
            // For example, "85.5" gives 85.5, while "abc" throws and gives 0.
            return Double.parseDouble(input);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 应用筛选
     */
    private boolean applyFilter() {
        // Turns the working selection of the open tab into query fields and a tab label, then
        // copies it into the saved list. It returns true only to reject a typed minimum above the
        // maximum; every other path returns false.
        if (filterAdapter.getData().equals(priceItems)) {
            // The previous values are kept so a rejected range can be rolled back.
            double previousMinPrice = minPrice;
            double previousMaxPrice = maxPrice;
            String previousPriceRangeId = priceRangeId;
            // Empty or unreadable input gives 0, meaning that bound is unset.
            String inputMinPrice = minPriceEdit.getText().toString().trim();
            minPrice = parsePrice(inputMinPrice);
            String inputMaxPrice = maxPriceEdit.getText().toString().trim();
            maxPrice = parsePrice(inputMaxPrice);
            // 最小、最大值  其中之一不为空时
            if (((minPrice > 0) || (maxPrice > 0))) {
                // Typed bounds take priority over chips: any bound above 0 clears the chip
                // selection and the range ID.
                priceRangeId = "";
                for (int i = 0; i < priceItems.size(); i++) {
                    priceItems.get(i).setSelecte(false);
                    filterAdapter.notifyDataSetChanged();
                }

                // Label examples: 50 and 80 give "50-80万元", 50 alone gives "50万元以上", 80 alone
                // gives "80万元以下", and 60 with 60 gives "60万元". The exact digits come from
                // AppCommonUtils.formatPrice.
                if ((minPrice > 0) && (maxPrice > 0) && (minPrice < maxPrice)) {
                    priceText.setText(AppCommonUtils.formatPrice(minPrice) + "-" + AppCommonUtils.formatPrice(maxPrice) + "万元");
                } else if ((minPrice > 0) && (maxPrice == 0)) {
                    priceText.setText(AppCommonUtils.formatPrice(minPrice) + "万元以上");
                } else if ((maxPrice > 0) && (minPrice == 0)) {
                    priceText.setText(AppCommonUtils.formatPrice(maxPrice) + "万元以下");
                } else if ((maxPrice > 0) && (minPrice > 0) && (maxPrice == minPrice)) {
                    priceText.setText(AppCommonUtils.formatPrice(minPrice) + "万元");
                } else if ((minPrice > 0) && (maxPrice > 0) && (minPrice > maxPrice)) {
                    // For a minimum of 90 and a maximum of 50, all three price fields go back to
                    // their values from before this confirm. The method returns before the saved
                    // list and saved bounds are touched.
                    minPrice = previousMinPrice;
                    maxPrice = previousMaxPrice;
                    priceRangeId = previousPriceRangeId;
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showLong("最低价格不得大于最高价格");
                    return true;
                }

            } else {
                // With no typed bound, the selected chips decide; e.g. chips with IDs 3 and 7
                // build "3,7,", which is trimmed to "3,7".
                priceRangeId = "";
                String price = "";
                for (int i = 0; i < priceItems.size(); i++) {
                    if (priceItems.get(i).isSelecte()) {
                        priceRangeId += priceItems.get(i).getParamID() + ",";
                        price += priceItems.get(i).getParamName() + ",";
                    }
                }
                if (!StringUtils.isEmpty(priceRangeId)) {
                    // The last comma is cut from both the ID string and the name string.
                    priceRangeId = priceRangeId.substring(0, priceRangeId.lastIndexOf(","));
                    price = price.substring(0, price.lastIndexOf(","));
                }
                // With no chip selected the label is the default "价格", with one chip it is that
                // chip's name, and with several it is the multi-select label. A single name is
                // told apart from several by the presence of a comma.
                if (StringUtils.isEmpty(price)) {
                    priceText.setText("价格");
                } else if (!price.contains(",")) {
                    priceText.setText(price);
                } else {
                    priceText.setText("价格(多选)");
                }

            }
            // The committed list receives the working item objects themselves. The next opening
            // copies them again, so later taps don't reach the committed list.
            savedPriceItems.clear();
            savedPriceItems.addAll(priceItems);
            savedMaxPrice = maxPrice;
            savedMinPrice = minPrice;
        }

        // Same join and labelling as the price chips, applied to room types, with the result
        // stored in roomTypeIds.
        if (filterAdapter.getData().equals(roomTypeItems)) {
            roomTypeIds = "";
            String roomType = "";
            for (int i = 0; i < roomTypeItems.size(); i++) {
                if (roomTypeItems.get(i).isSelecte()) {
                    roomTypeIds += roomTypeItems.get(i).getParamID() + ",";
                    roomType += roomTypeItems.get(i).getParamName() + ",";
                }
            }
            if (!StringUtils.isEmpty(roomTypeIds)) {
                roomTypeIds = roomTypeIds.substring(0, roomTypeIds.lastIndexOf(","));
                roomType = roomType.substring(0, roomType.lastIndexOf(","));
            }
            if (StringUtils.isEmpty(roomType)) {
                roomTypeText.setText("户型");
            } else if (!roomType.contains(",")) {
                roomTypeText.setText(roomType);
            } else {
                roomTypeText.setText("户型(多选)");
            }
            savedRoomTypeItems.clear();
            savedRoomTypeItems.addAll(roomTypeItems);
        }


        // Same handling for the area chips, with the result stored in areaRangeId.
        if (filterAdapter.getData().equals(areaItems)) {
            areaRangeId = "";
            String area = "";
            for (int i = 0; i < areaItems.size(); i++) {
                if (areaItems.get(i).isSelecte()) {
                    areaRangeId += areaItems.get(i).getParamID() + ",";
                    area += areaItems.get(i).getParamName() + ",";
                }
            }
            if (!StringUtils.isEmpty(areaRangeId)) {
                areaRangeId = areaRangeId.substring(0, areaRangeId.lastIndexOf(","));
                area = area.substring(0, area.lastIndexOf(","));
            }
            if (StringUtils.isEmpty(area)) {
                areaText.setText("建筑面积");
            } else if (!area.contains(",")) {
                areaText.setText(area);
            } else {
                areaText.setText("建筑面积(多选)");
            }
            savedAreaItems.clear();
            savedAreaItems.addAll(areaItems);
        }
        return false;
    }


    /**
     * 筛选回调
     */
    @Override
    public void onParameter(ParameterBean parameterBean) {
        // Takes the groups named "价格", "面积" and "户型". Each group's list becomes the working list
        // itself, and copies of its items fill the matching saved list. Items are inserted by
        // index starting at 0, so that saved list is expected to be empty here.
        List<ParameterBean.DataBeanX> data = parameterBean.getData();

        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (StringUtils.equals(data.get(i).getParamName(), "价格")) {
                    priceItems = data.get(i).getData();
                    for (int j = 0; j < priceItems.size(); j++) {
                        savedPriceItems.add(j, new ParameterBean.DataBeanX.DataBean(priceItems.get(j)));
                    }
                }

                if (StringUtils.equals(data.get(i).getParamName(), "面积")) {
                    areaItems = data.get(i).getData();
                    for (int j = 0; j < areaItems.size(); j++) {
                        savedAreaItems.add(j, new ParameterBean.DataBeanX.DataBean(areaItems.get(j)));
                    }
                }

                if (StringUtils.equals(data.get(i).getParamName(), "户型")) {
                    roomTypeItems = data.get(i).getData();
                    for (int j = 0; j < roomTypeItems.size(); j++) {
                        savedRoomTypeItems.add(j, new ParameterBean.DataBeanX.DataBean(roomTypeItems.get(j)));
                    }
                }
            }
            // 移除 isShow 为 1 的价格选项
            for (int i = 0; i < priceItems.size(); i++) {
                // Price options with isShow equal to 1 are removed from both lists at the same
                // index, which relies on the two lists holding the same items in the same order. i
                // is stepped back so the item shifted into slot i is checked too.
                if (priceItems.get(i).getIsShow() == 1) {
                    priceItems.remove(i);
                    savedPriceItems.remove(i);
                    i--;
                }
            }
            // No typed price bounds are committed after fresh options load.
            savedMaxPrice = 0;
            savedMinPrice = 0;
        }
    }

    @Override
    public void onClinchListFailed() {
        // Ends any pull-to-refresh and marks the load-more as failed.
        refreshLayout.finishRefresh();
        listAdapter.loadMoreFail();
        // Steps back the page that onLoadMoreRequested advanced, so a retry asks for the same
        // page; page 1 is never lowered.
        if (pageIndex != 1)
            pageIndex--;
    }

    /**
     * 成交历史列表回调
     */
    @Override
    public void onClinchList(ClinchListBean clinchListBean, int count) {
        // Page 1, or a count of 1, replaces the whole list and ends the refresh. Any other result
        // is appended as a further page.
        if (pageIndex == 1 || count == 1) {
            listAdapter.setNewData(clinchListBean.getData());
            refreshLayout.finishRefresh();
        } else {
            // ==0为暂无数据   <10为不足一页  >=10为满页
            if (clinchListBean.getData() != null && clinchListBean.getData().size() >= 0 && clinchListBean.getData().size() < 10) {
                // Fewer than 10 rows, including 0, is taken as the last page: e.g. 4 rows on page
                // 3 are appended and load-more stops. 10 or more rows keeps load-more enabled for
                // the next page.
                listAdapter.addData(clinchListBean.getData());
                listAdapter.loadMoreEnd();
            } else if (clinchListBean.getData() != null && clinchListBean.getData().size() >= 10) {
                listAdapter.addData(clinchListBean.getData());
                listAdapter.loadMoreComplete();
            } else {
                // Null data adds nothing but still completes the load-more.
                listAdapter.loadMoreComplete();
            }
            listAdapter.notifyDataSetChanged();
        }
    }

}
