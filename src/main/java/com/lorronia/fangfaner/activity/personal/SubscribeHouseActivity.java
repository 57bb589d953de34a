/*
 * Shows the user's house subscription and the houses that match it. `loadSubscribeInfo` fetches
 * the subscription, and `onMySubscribe` answers it. That callback builds the requirement sentence
 * and tag chips in `fillSubscribeInfo`, then starts `loadSubscribeList`. `onMySubscribeList` fills
 * one RecyclerView with either the second-hand adapter (type 2) or the rental adapter, and later
 * pages come from the adapters' load-more callbacks. `pageNum` is shared by pull-to-refresh,
 * load-more and the rollback in `onSubscribeDone`. A full reload happens on any RESULT_OK in
 * `onActivityResult` or when the static `needReload` is set before `onResume`, and cancelling goes
 * through a dialog to `onCancelSubscribe`.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.ColorTextView;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.adapter4.MySubscribeRentAdapter;
import com.lorronia.fangfaner.adapter4.MySubscribeSecondHandAdapter;
import com.lorronia.fangfaner.callback.MySubscribeCallback;
import com.lorronia.fangfaner.entity.CancelUserSubscribeBean;
import com.lorronia.fangfaner.entity.MySubscribeBean;
import com.lorronia.fangfaner.entity.MySubscribeListBean;
import com.lorronia.fangfaner.presenter.CancelSubscribePresenter;
import com.lorronia.fangfaner.presenter.MySubscribeListPresenter;
import com.lorronia.fangfaner.presenter.MySubscribePresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements `MySubscribeCallback` so the info, list and cancel presenters all report back to this
 * instance, and handles clicks for the header views itself.
 */
public class SubscribeHouseActivity extends BaseActivity implements MySubscribeCallback, View.OnClickListener {

    private LinearLayout tagContainer;
    private TextView modifyText;
    private TextView entrustText;
    private TextView listTitle;
    private TextView rightText;
    private TextView requirementText;
    private Button editButton;
    private Button cancelButton;
    private RefreshLayout refreshLayout;
    private RecyclerView houseRecyclerView;
    private RelativeLayout noDataLayout;
    private RelativeLayout emptyLayout;
    private RelativeLayout contentLayout;
    private CardView infoCard;
    private TagFlowLayout tagLayout;
    /**
     * 1-based page index sent with the next list request. It is raised before each load-more,
     * reset to 1 on refresh or reload, and lowered again in `onSubscribeDone` so a page that did
     * not load is requested with the same number next time.
     */
    private int pageNum = 1;
    /**
     * Id of the loaded subscription, passed on to the modify screen; it keeps its default 0 until
     * `onMySubscribe` has run.
     */
    private int subscribeId;
    /**
     * 2 selects second-hand houses and 3 rentals throughout this class. It is overwritten from the
     * server in `fillSubscribeInfo` and by the type dialog before it opens the area screen.
     */
    private int subscribeType;
    /**
     * Tag data shown in `tagLayout`. `fillSubscribeInfo` replaces this reference, so it also
     * builds a new `TagAdapter` over the new list.
     */
    private List<MySubscribeBean.DataBean.MarkNameAndColorBean> markList = new ArrayList<>();
    private CommonDialog typeDialog;
    private CommonDialog cancelDialog;
    private TagAdapter<MySubscribeBean.DataBean.MarkNameAndColorBean> tagAdapter;
    private MySubscribeSecondHandAdapter secondHouseAdapter;
    private MySubscribeRentAdapter rentHouseAdapter;
    private MySubscribePresenter infoPresenter;
    private MySubscribeListPresenter listPresenter;
    private MySubscribeBean.DataBean subscribeBean;
    /**
     * Built in `onMySubscribe` from the part before the first comma of each position string;
     * `shangQuanIds` below collects the part after it.
     */
    private String areaIds = "";
    private String shangQuanIds = "";
    /**
     * Passed to the list presenter's `setLoading`. Pull-to-refresh sets it true; only the two
     * reload paths set it back to false.
     */
    boolean isRefresh;

    /**
     * Static so it can be raised without a reference to this instance; `onResume` clears it and
     * reloads everything once.
     */
    public static boolean needReload;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_house;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        initViews();
        listPresenter = new MySubscribeListPresenter(refreshLayout);
        infoPresenter = new MySubscribePresenter(contentLayout);
        SPUtils.getInstance().getString("city_name");
        loadSubscribeInfo();
        bindListeners();
    }

    private void bindListeners() {
        modifyText.setOnClickListener(this);
        entrustText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        // Pull-to-refresh reloads only the house list from page 1, not the subscription summary
        // above it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                isRefresh = true;
                loadSubscribeList();
            }
        });
        // Each adapter advances `pageNum` and asks for the next page through `loadMoreHouses`,
        // which shows the tip dialog while loading.
        secondHouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                loadMoreHouses();
            }
        }, houseRecyclerView);
        rentHouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                loadMoreHouses();
            }
        },houseRecyclerView);
        // One Intent is shared by both item listeners. Each click overwrites its "houseId" extra
        // and its target class before jumping, so a stale value is never sent.
        final Intent intent = new Intent();
        secondHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int houseId = secondHouseAdapter.getData().get(position).getID();
                intent.putExtra("houseId", houseId);
                intent.setClass(SubscribeHouseActivity.this, SecondHouseDetailActivity.class);
                JumpActivity(intent);
            }
        });
        rentHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int houseId = rentHouseAdapter.getData().get(position).getID();
                intent.putExtra("houseId", houseId);
                intent.setClass(SubscribeHouseActivity.this, RentHouseDeatilActivity.class);
                JumpActivity(intent);
            }
        });
    }

    /**
     * Rebuilt on every click of the title's right text. Confirming dismisses the dialog and starts
     * a new `CancelSubscribePresenter` with this activity as listener, so its outcome arrives in
     * `onCancelSubscribe`. Its size comes from the x536 and y260 dimensions.
     */
    private void initCancelDialog() {
        RelativeLayout cancelLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_more_six, null);//引入的是dialog的布局
        cancelDialog = CommonDialog.getDialog(this, R.style.DialogTheme, cancelLayout,
                (int) getResources().getDimension(R.dimen.x536), (int) getResources().getDimension(R.dimen.y260), Gravity.CENTER, true);//设置位置以及屏幕的有效像素

        cancelDialog.findViewById(R.id.cancel_yes_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.dismiss();
                CancelSubscribePresenter giveUpBuyPresenter = new CancelSubscribePresenter();
                giveUpBuyPresenter.setListener(SubscribeHouseActivity.this);
                giveUpBuyPresenter.getHttpData(tipDialog);
            }
        });
        cancelDialog.findViewById(R.id.cancel_no_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.dismiss();
            }
        });
    }

    /**
     * Full-screen chooser rebuilt on each click. Both choices store the picked type (2 or 3) in
     * `subscribeType` and open `IntentionaAreaActivity` with it through `JumpActivity`, without a
     * request code, so no result comes back to `onActivityResult` from here.
     */
    private void initTypeDialog() {
        RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_select_area_up, null);//引入的是dialog的布局
        typeDialog = CommonDialog.getDialog(this, R.style.DialogTheme, itemLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER, true);//设置位置以及屏幕的有效像素

        typeDialog.findViewById(R.id.type_second_house).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                typeDialog.dismiss();
                subscribeType = 2;
                Intent intent = new Intent(SubscribeHouseActivity.this, IntentionaAreaActivity.class);
                intent.putExtra("subscribeType",subscribeType);
                JumpActivity(intent);
            }
        });
        typeDialog.findViewById(R.id.type_rent_house).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeDialog.dismiss();
                subscribeType = 3;
                Intent intent = new Intent(SubscribeHouseActivity.this, IntentionaAreaActivity.class);
                intent.putExtra("subscribeType",subscribeType);
                JumpActivity(intent);
            }
        });
        typeDialog.findViewById(R.id.cancel_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeDialog.dismiss();
            }
        });
    }

    /**
     * The listener is registered before the request so `onMySubscribe` or `showEmpty` receives the
     * answer.
     */
    private void loadSubscribeInfo() {
        infoPresenter.setListener(this);
        infoPresenter.getHttpData();
    }

    /**
     * Used for the first page and pull-to-refresh; no tip dialog is passed, unlike
     * `loadMoreHouses`. Page, loading flag and listener are set again each time because the same
     * presenter object is reused for every page.
     */
    private void loadSubscribeList() {
        listPresenter.setPageIndex(pageNum);
        listPresenter.setLoading(isRefresh);
        listPresenter.setListener(this);
        listPresenter.getHttpData();
    }

    private void loadMoreHouses() {
        listPresenter.setPageIndex(pageNum);
        listPresenter.setLoading(isRefresh);
        listPresenter.setListener(this);
        listPresenter.getHttpData(tipDialog);
    }

    /**
     * Finds all views and creates both list adapters plus an initial tag adapter over the
     * still-empty `markList`.
     */
    private void initViews() {
        setTittile("订阅房源");
        rightText = setRightText("", R.dimen.x30);
        rightText.setTextColor(getResources().getColor(R.color.maincolor));
        houseRecyclerView = findViewById(R.id.house_recycler_view);
        infoCard = findViewById(R.id.info_card);
        refreshLayout = (RefreshLayout) findViewById(R.id.house_refresh_layout);
        noDataLayout = findViewById(R.id.no_data_layout);
        editButton = findViewById(R.id.edit_text);
        listTitle = findViewById(R.id.subscribe_list_title);
        modifyText = findViewById(R.id.modify_text);
        entrustText = findViewById(R.id.enturst_text);

        // Paging is driven by the adapters' load-more callbacks, so the refresh layout's own
        // footer loading is turned off.
        refreshLayout.setEnableLoadMore(false);

        emptyLayout = findViewById(R.id.empty_layout);
        cancelButton = findViewById(R.id.cancel_subscribe_text);
        requirementText = findViewById(R.id.requirement_text);
        tagLayout = findViewById(R.id.tag_layout);
        tagContainer = findViewById(R.id.tag_container);
        contentLayout = findViewById(R.id.content_layout);
        houseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        secondHouseAdapter = new MySubscribeSecondHandAdapter(R.layout.recyclerview_item_house_list_new);
        rentHouseAdapter = new MySubscribeRentAdapter(R.layout.recyclerview_item_house_list_new);
        tagAdapter = new TagAdapter<MySubscribeBean.DataBean.MarkNameAndColorBean>(markList) {
            @Override
            public View getView(FlowLayout parent, int position, MySubscribeBean.DataBean.MarkNameAndColorBean markNameText) {
                ColorTextView colorTextView = (ColorTextView) LayoutInflater.from(SubscribeHouseActivity.this).inflate(R.layout.flowlayout_color_text_view, parent, false);
                colorTextView.setCtvTitleText(markNameText.getName());
                colorTextView.setCtvTitleTextColor(markNameText.getColor());
                colorTextView.setCtvBackgroundColor(markNameText.getBgColor());
                return colorTextView;
            }
        };
        tagLayout.setAdapter(tagAdapter);
    }

    /**
     * Opened for result with request code 92. `onActivityResult` reloads on RESULT_OK without
     * checking that code.
     */
    private void openModifyPage() {
        Intent intent = new Intent(this, ModifyRequirementsActivity.class);
        intent.putExtra("subscribeType", subscribeType);
        intent.putExtra("subscribeid", subscribeId);
        intent.putExtra("classname", "SubscribeHouseActivity");
        startActivityForResult(intent, 92);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            pageNum = 1;
            isRefresh = false;
            markList.clear();
            secondHouseAdapter.getData().clear();
            rentHouseAdapter.getData().clear();
            secondHouseAdapter.notifyDataSetChanged();
            rentHouseAdapter.notifyDataSetChanged();
            loadSubscribeInfo();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify_text:
                openModifyPage();
                break;
            case R.id.edit_text:
                openModifyPage();
                break;
            case R.id.cancel_subscribe_text:
                initTypeDialog();
                typeDialog.show();
                break;
            case R.id.rightText:
                initCancelDialog();
                cancelDialog.show();
                break;
            case R.id.enturst_text:
                // Type 3 opens the entrust screen in "rentinghouse" mode and any other type in
                // "buyhouse" mode. Both pass `subscribeBean`, which stays null until
                // `onMySubscribe` has stored one.
                if (subscribeType == 3) {
                    Intent intent = new Intent(SubscribeHouseActivity.this, SubscribeRentingBuyHouseActivity.class);
                    intent.putExtra("entrust_type", "rentinghouse");
                    intent.putExtra("subscribeBean", subscribeBean);
                    JumpActivity(intent);
                } else {
                    Intent intent = new Intent(SubscribeHouseActivity.this, SubscribeRentingBuyHouseActivity.class);
                    intent.putExtra("entrust_type", "buyhouse");
                    intent.putExtra("subscribeBean", subscribeBean);
                    JumpActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            needReload = false;
            pageNum = 1;
            isRefresh = false;
            markList.clear();
            secondHouseAdapter.getData().clear();
            rentHouseAdapter.getData().clear();
            secondHouseAdapter.notifyDataSetChanged();
            rentHouseAdapter.notifyDataSetChanged();
            loadSubscribeInfo();
        }
    }

    @Override
    public void showEmpty() {
        refreshLayout.setEnableRefresh(false);
        emptyLayout.setVisibility(View.VISIBLE);
        infoCard.setVisibility(View.GONE);
    }

    @Override
    public void onSubscribeDone() {
        secondHouseAdapter.loadMoreFail();
        rentHouseAdapter.loadMoreFail();
        refreshLayout.finishRefresh();
        if (pageNum != 1) {
            pageNum--;
        }
    }


    @Override
    public void onMySubscribe(MySubscribeBean subscribeBean) {
        if (subscribeBean.getData() != null) {
            rightText.setText("取消订阅");
            emptyLayout.setVisibility(View.GONE);
            infoCard.setVisibility(View.VISIBLE);
            subscribeId = subscribeBean.getData().getId();

            this.subscribeBean = subscribeBean.getData();
            // Reset before rebuilding so a reload does not append to ids from an earlier response.
            areaIds = "";
            shangQuanIds = "";
            // Each position string is split at its first comma only. For example, position1
            // "12,34" and position2 "56,78", with position3 holding no comma, give `areaIds`
            // "12,56" and `shangQuanIds` "34,78". "1,2,3" would give "1" and "2,3". A position
            // without a comma adds nothing.
            if (this.subscribeBean.getPosition1().contains(",")) {
                areaIds = this.subscribeBean.getPosition1().substring(0, this.subscribeBean.getPosition1().indexOf(","));
                shangQuanIds = this.subscribeBean.getPosition1().substring(this.subscribeBean.getPosition1().indexOf(",") + 1, this.subscribeBean.getPosition1().length());
            }
            if (this.subscribeBean.getPosition2().contains(",")) {
                // A separating comma is prepended only when earlier positions already contributed
                // ids.
                areaIds = (areaIds.isEmpty() ? "" : areaIds + ",") + this.subscribeBean.getPosition2().substring(0, this.subscribeBean.getPosition2().indexOf(","));
                shangQuanIds = (shangQuanIds.isEmpty() ? "" : shangQuanIds + ",") + this.subscribeBean.getPosition2().substring(this.subscribeBean.getPosition2().indexOf(",") + 1, this.subscribeBean.getPosition2().length());
            }
            if (this.subscribeBean.getPosition3().contains(",")) {
                areaIds = (areaIds.isEmpty() ? "" : areaIds + ",") + this.subscribeBean.getPosition3().substring(0, this.subscribeBean.getPosition3().indexOf(","));
                shangQuanIds = (shangQuanIds.isEmpty() ? "" : shangQuanIds + ",") + this.subscribeBean.getPosition3().substring(this.subscribeBean.getPosition3().indexOf(",") + 1, this.subscribeBean.getPosition3().length());
            }
            // The joined ids are written back onto the stored bean, which is the object later
            // handed to the entrust screen.
            this.subscribeBean.setAreaId(areaIds);
            this.subscribeBean.setShangQuanId(shangQuanIds);
            // The summary must be filled before the list loads, because `fillSubscribeInfo` sets
            // `subscribeType`, which picks the adapter in `onMySubscribeList`.
            fillSubscribeInfo(subscribeBean.getData());
            loadSubscribeList();
        } else {
            refreshLayout.setEnableRefresh(false);
            emptyLayout.setVisibility(View.VISIBLE);
            infoCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMySubscribeList(MySubscribeListBean subscribeList, int pageIndex) {
        // `&&` binds tighter than `||`, so this reads as null data or both the second-hand and
        // rental lists being empty, checked only when `pageNum` is 1.
        if (pageNum == 1 && (subscribeList.getData() == null || (subscribeList.getData().getEsfList().size() == 0) && (subscribeList.getData().getCzfList().size() == 0))) {
            noDataLayout.setVisibility(View.VISIBLE);
            listTitle.setVisibility(View.GONE);
            tagContainer.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
        } else if (subscribeList.getData() == null) {
            if (subscribeType == 2) {
                secondHouseAdapter.loadMoreEnd();
            } else {
                rentHouseAdapter.loadMoreEnd();
            }
        } else {
            refreshLayout.setEnableRefresh(true);
            rightText.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            listTitle.setVisibility(View.VISIBLE);
            houseRecyclerView.setVisibility(View.VISIBLE);
            tagContainer.setVisibility(View.VISIBLE);
            if (subscribeType == 2) {
                // A first page replaces the RecyclerView adapter and its data and stops the
                // refresh spinner. Later pages are appended after setting the load-more state.
                if (pageNum == 1 || pageIndex == 1) {
                    houseRecyclerView.setAdapter(secondHouseAdapter);
                    secondHouseAdapter.setNewData(subscribeList.getData().getEsfList());
                    refreshLayout.finishRefresh();
                } else {
                    // A later page with fewer than 10 items is treated as the last one. For
                    // example, 7 items ends load-more, while 10 leaves it open for another
                    // request.
                    if ((subscribeList.getData().getEsfList().size()) >= 0 && (subscribeList.getData().getEsfList().size()) < 10) {
                        secondHouseAdapter.loadMoreEnd();
                    } else {
                        secondHouseAdapter.loadMoreComplete();
                    }
                    secondHouseAdapter.addData(subscribeList.getData().getEsfList());
                }
                secondHouseAdapter.notifyDataSetChanged();
            } else {
                // Mirrors the second-hand branch using the rental adapter and `getCzfList`.
                if (pageNum == 1 || pageIndex == 1) {
                    houseRecyclerView.setAdapter(rentHouseAdapter);
                    rentHouseAdapter.setNewData(subscribeList.getData().getCzfList());
                    refreshLayout.finishRefresh();
                } else {
                    if (subscribeList.getData().getCzfList().size() >= 0 && subscribeList.getData().getCzfList().size() < 10) {
                        rentHouseAdapter.loadMoreEnd();
                    } else {
                        rentHouseAdapter.loadMoreComplete();
                    }
                    rentHouseAdapter.addData(subscribeList.getData().getCzfList());
                }
                rentHouseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCancelSubscribe(CancelUserSubscribeBean cancelBean) {
        if (cancelBean.isSuccess()) {
            emptyLayout.setVisibility(View.VISIBLE);
            infoCard.setVisibility(View.GONE);
            rightText.setText("");
            markList.clear();
            // Setting the same adapter again makes the flow layout rebuild its chips from the
            // now-empty list.
            tagLayout.setAdapter(tagAdapter);
            tagAdapter.notifyDataChanged();
            secondHouseAdapter.getData().clear();
            rentHouseAdapter.getData().clear();
            secondHouseAdapter.notifyDataSetChanged();
            rentHouseAdapter.notifyDataSetChanged();
            houseRecyclerView.setVisibility(View.GONE);
        } else {
            ToastUtils.showShort(cancelBean.getMsg());
        }
    }

    /**
     * Builds one sentence in the order districts, rooms, area, price, then the "的房源" suffix, and
     * also updates `subscribeType`, the entrust label and the tag chips. A count of -1 means not
     * set and is left out.
     */
    public void fillSubscribeInfo(MySubscribeBean.DataBean data) {
        String firstStr = "";
        String secondStr = "";
        String thirdStr = "";
        String districtStr = "";
        String priceStr = "";
        String priceStr2 = "";
        String temp = "";
        String priceTva = "";
        String areaTva = "";

        // For example, countF 3, countT 2 and countW -1 give "3室" and "2厅" with no "卫" part.
        if (data.getCountF() != -1) {
            if (data.getCountW() != -1 || data.getCountT() != -1) {
                firstStr = String.valueOf(data.getCountF()) + "室";
            } else {
                firstStr = String.valueOf(data.getCountF()) + "室";
            }
        }

        if (data.getCountT() != -1) {
            temp = String.valueOf(data.getCountT());
            if (data.getCountW() == -1) {
                secondStr = temp + "厅";
            } else {
                secondStr = temp + "厅";
            }
        }
        if (data.getCountW() != -1) {
            thirdStr = String.valueOf(data.getCountW()) + "卫";
        }


        String cityName = data.getCityName();
        data.getPosition1();
        data.getPosition2();
        data.getPosition3();
        String pois;
        String pois1;
        String pois2;
        pois = data.getPosition1Name();
        pois1 = data.getPosition2Name();
        pois2 = data.getPosition3Name();
        // Position names have the form "district,shangquan" and the comma becomes "-". If both
        // halves are "不限", the city name is used. If only the second half is, just the district is
        // kept; otherwise "district-shangquan" stays. For example, "A,不限" yields "A".
        if (pois.contains(",")) {
            districtStr = pois.replace(",", "-");
            if (districtStr.substring(0, districtStr.indexOf("-")).equals("不限")
                    && districtStr.substring(districtStr.indexOf("-") + 1, districtStr.length()).equals("不限")) {
                districtStr = cityName;
            } else if (districtStr.substring(districtStr.indexOf("-") + 1, districtStr.length()).equals("不限")) {
                districtStr = districtStr.substring(0, districtStr.indexOf("-"));
            }
        }
        // The second and third positions go through the same rules, but each is appended after a
        // full-width comma.
        if (pois1.contains(",")) {
            String poisStr = pois1.replace(",", "-");
            if (poisStr.substring(0, poisStr.indexOf("-")).equals("不限")
                    && poisStr.substring(poisStr.indexOf("-") + 1, poisStr.length()).equals("不限")) {
                districtStr = districtStr + "，" + cityName;
            } else if (poisStr.substring(poisStr.indexOf("-") + 1, poisStr.length()).equals("不限")) {
                districtStr = districtStr + "，" + poisStr.substring(0, poisStr.indexOf("-"));
            } else {
                districtStr = districtStr + "，" + poisStr;
            }
        }
        if (pois2.contains(",")) {
            String poisStr = pois2.replace(",", "-");
            if (poisStr.substring(0, poisStr.indexOf("-")).equals("不限")
                    && poisStr.substring(poisStr.indexOf("-") + 1, poisStr.length()).equals("不限")) {
                districtStr = districtStr + "，" + cityName;
            } else if (poisStr.substring(poisStr.indexOf("-") + 1, poisStr.length()).equals("不限")) {
                districtStr = districtStr + "，" + poisStr.substring(0, poisStr.indexOf("-"));
            } else {
                districtStr = districtStr + "，" + poisStr;
            }
        }


        // Type 3 prices are read per month, and any other type in the 万元 unit. Only type 2 is
        // labelled "总价为"; the rest use "租金为".
        if (data.getSubscribeType() == 3) {
            priceTva = "元/月";
        } else {
            priceTva = "万元";
        }
        if (data.getSubscribeType() == 2) {
            priceStr = "，总价为";
        } else {
            priceStr = "，租金为";
        }
        // A max of 0 means no upper bound. Min > 0 alone gives "以上". Both set gives a "min—max"
        // range. Max alone gives "以下". When both are 0 the price part is omitted entirely.
        if (data.getPriceMax() == 0) {
            if (data.getPriceMin() > 0) {
                priceStr2 = priceStr + AppCommonUtils.formatPrice(data.getPriceMin()) + priceTva + "以上";
            }
        } else {
            if (data.getPriceMin() > 0) {
                priceStr2 = priceStr + AppCommonUtils.formatPrice(data.getPriceMin()) + "—" + AppCommonUtils.formatPrice(data.getPriceMax()) + priceTva;
            } else {
                priceStr2 = priceStr + AppCommonUtils.formatPrice(data.getPriceMax()) + priceTva + "以下";
            }
        }
        // Area follows the same 0-means-unbounded rules, with m² as the unit.
        if (data.getAreaMax() == 0) {
            if (data.getAreaMin() > 0) {
                areaTva = "，" + AppCommonUtils.formatPrice((double) data.getAreaMin()) + "m²以上";
            }
        } else {
            if (data.getAreaMin() > 0) {
                areaTva = "，" + AppCommonUtils.formatPrice((double) data.getAreaMin()) + "—" + AppCommonUtils.formatPrice((double) data.getAreaMax()) + "m²";
            } else {
                areaTva = "，" + AppCommonUtils.formatPrice((double) data.getAreaMax()) + "m²以下";
            }
        }

        // A comma separates the districts from the rooms only when at least one room count is
        // present.
        if (!StringUtils.isEmpty(firstStr) || !StringUtils.isEmpty(secondStr) || !StringUtils.isEmpty(thirdStr)) {
            districtStr = districtStr + "，";
        }
        // For example, one district, "3室2厅" and an area range give district + "，3室2厅" +
        // "，min—maxm²" + price text + "的房源".
        String finalStr = districtStr + firstStr + secondStr + thirdStr + areaTva + priceStr2 + "的房源";
        requirementText.setText(finalStr);
        // Taking the type from the server here lets the list callback that follows choose the
        // matching adapter.
        subscribeType = data.getSubscribeType();
        if (data.getSubscribeType() == 3) {
            entrustText.setText("委托租房");
        } else {
            entrustText.setText("委托买房");
        }

        // The list reference is replaced, so a new adapter is built over it and set on the flow
        // layout; the old adapter would still point at the previous list.
        markList = data.getMarkNameAndColor();
        tagAdapter = new TagAdapter<MySubscribeBean.DataBean.MarkNameAndColorBean>(markList) {
            @Override
            public View getView(FlowLayout parent, int position, MySubscribeBean.DataBean.MarkNameAndColorBean markNameText) {
                ColorTextView colorTextView = (ColorTextView) LayoutInflater.from(SubscribeHouseActivity.this).inflate(R.layout.flowlayout_color_text_view, parent, false);
                colorTextView.setCtvTitleText(markNameText.getName());
                colorTextView.setCtvTitleTextColor(markNameText.getColor());
                colorTextView.setCtvBackgroundColor(markNameText.getBgColor());
                return colorTextView;
            }
        };
        tagLayout.setAdapter(tagAdapter);
        tagAdapter.notifyDataChanged();
    }
}
