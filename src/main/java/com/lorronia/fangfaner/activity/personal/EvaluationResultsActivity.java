/*
 * Shows a building's valuation result, passed in as a parcelable extra, and lets the user rate it,
 * report it, browse related deals and listings, and start sell or rent entrustments. initVariables
 * binds the views, creates the three list adapters, then runs initData to fill the page from
 * assessmentResult and setListeners to wire clicks; that order matters because both later steps
 * use the adapters. Like, dislike and the post-login reload all go through loadData, which sends
 * infoId and feedbackType to an UpdateAssessmentPresenter, and onAssessmentUpdated reads
 * feedbackType to decide what to show. A login-success broadcast and onResume both re-check the
 * stored login flag and reload when pendingRefresh was set by the retry button. Back and reassess
 * navigation also write static flags on AssessmentActivity.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.activity.list.RentHouseActivity;
import com.lorronia.fangfaner.activity.list.SecondHouseActivity;
import com.lorronia.fangfaner.entity.SelectAssessmentResultBean;
import com.lorronia.fangfaner.entity.UpdateAssessmentBean;
import com.lorronia.fangfaner.adapter4.AgentAdapter;
import com.lorronia.fangfaner.adapter4.BuildingRecordAdapter;
import com.lorronia.fangfaner.adapter4.RentalListAdapter;
import com.lorronia.fangfaner.adapter4.SaleListAdapter;
import com.lorronia.fangfaner.callback.UpdateAssessmentCallback;
import com.lorronia.fangfaner.presenter.UpdateAssessmentPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.FastLoginPresenter;

/**
 * Evaluation results screen.
 * Presents the assessment outcome for a building and offers actions such as
 * correcting info, viewing similar listings, and posting new entrustments.
 */
public class EvaluationResultsActivity extends BaseActivity implements View.OnClickListener, UpdateAssessmentCallback {
    private ImageView backIcon;
    private TextView reassessText;
    private TextView buildingNameText;
    private TextView infoText;
    private TextView avgPriceText;
    private TextView increaseText;
    private TextView percentText;
    private TextView priceText;
    private ImageView trendIcon;

    /**
     * Report-error block; shown only while the building's IsCorrect value is 0, and hidden after
     * any successful like or dislike.
     */
    private RelativeLayout correctLayout;
    /**
     * Like and dislike buttons; onAssessmentUpdated swaps their images to mark which one was
     * chosen.
     */
    private ImageView likeIcon;
    private ImageView dislikeIcon;

    /**
     * Each section is an instance of the same child layout, so its list, 'more' row and title are
     * looked up inside the section view in initVariables.
     */
    private RelativeLayout recordSection;
    private RecyclerView recordList;
    private RelativeLayout recordMore;
    private RelativeLayout saleSection;
    private RecyclerView saleList;
    private RelativeLayout saleMore;
    private RelativeLayout rentalSection;
    private RecyclerView rentalList;
    private RelativeLayout rentalMore;

    /**
     * Hidden when the result carries a null or empty agent list.
     */
    private RelativeLayout agentLayout;
    private RecyclerView agentList;
    private RelativeLayout sellButton;
    private RelativeLayout rentButton;
    private RelativeLayout communityLayout;

    /**
     * Created in initVariables before initData runs, since initData adds items to them and
     * setListeners attaches item clicks to the sale and rental ones.
     */
    private BuildingRecordAdapter recordAdapter;
    private SaleListAdapter saleAdapter;
    private RentalListAdapter rentalAdapter;

    /**
     * Prompt shown while the stored isLogin flag is false; retryText inside it starts login.
     */
    private RelativeLayout loginLayout;
    private TextView retryText;

    /**
     * Set when the user chooses to re-evaluate.
     */
    public static boolean reassessed;
    /**
     * Created after setListeners; the retry handler checks it for null, and onResume dismisses its
     * loading dialog if it is still showing.
     */
    private FastLoginPresenter loginHelper;

    /** Value sent with the update request (0 = reload, 1 = like, 2 = dislike). */
    int feedbackType = 0;
    /** Set once feedback has been sent, to prevent repeated submissions. */
    boolean feedbackSent;

    /**
     * Refreshed from the stored isLogin preference in onResume and in loginReceiver.
     */
    private Boolean loggedIn;
    /** Set when login was started from this screen; data is reloaded once logged in. */
    boolean pendingRefresh;

    /** Assessment ID used for update requests. */
    private int infoId;

    /** Building ID passed to the community detail page and the agent list. */
    private int buildingCode;

    /** Building info used for entrustment and list pages. */
    private SelectAssessmentResultBean.DataBean.BuildingInfoBean buildingInfo;

    /**
     * Filled only from the launching intent; when it is null, initData leaves the views untouched
     * and the 'more' handlers do nothing.
     */
    SelectAssessmentResultBean assessmentResult;

    /**
     * Fills the header, price trend and the four lists from assessmentResult, and captures
     * buildingInfo, infoId and buildingCode, so update requests, entrustment buttons and
     * navigation depend on this having run with a non-null result.
     */
    private void initData() {
        if (assessmentResult == null) {
            return;
        }
        buildingNameText.setText(assessmentResult.getData().getBuildingInfo().getBuildingName());
        buildingInfo = assessmentResult.getData().getBuildingInfo();
        infoId = assessmentResult.getData().getBuildingInfo().getId();
        buildingCode = assessmentResult.getData().getBuildingInfo().getBuildingID();
        int cityId = assessmentResult.getData().getBuildingInfo().getCityID();
        //IsCorrect 0 show error reporting, 1 hide the corrected block
        int isCorrect = assessmentResult.getData().getBuildingInfo().getIsCorrect();
        // Example: IsCorrect 0 shows the report block; any other value, such as 1, hides it.
        correctLayout.setVisibility(isCorrect == 0 ? View.VISIBLE : View.GONE);

        double area = assessmentResult.getData().getBuildingInfo().getArea();
        int countF = assessmentResult.getData().getBuildingInfo().getCountF();
        int countT = assessmentResult.getData().getBuildingInfo().getCountT();
        int countW = assessmentResult.getData().getBuildingInfo().getCountW();
        int floorNum = assessmentResult.getData().getBuildingInfo().getFloorNum();
        int sumFloor = assessmentResult.getData().getBuildingInfo().getSumFloor();
        // Each count adds its piece only when non-negative: counts 3, 2, 1 join to 3室2厅1卫, a count
        // of -1 drops that piece, and 0 still shows as 0.
        String roomStr = "";
        if (countF >= 0) {
            roomStr = countF + "室";
        }
        String hallStr = "";
        if (countT >= 0) {
            hallStr = countT + "厅";
        }
        String itchenStr = "";
        if (countW >= 0) {
            itchenStr = countW + "卫";
        }
        // Area goes through formatPrice and is followed by the room pieces and floorNum/sumFloor;
        // floor 5 of 18 gives 5/18层.
        String areaStr = AppCommonUtils.formatPrice(area) + "㎡  " + roomStr + hallStr + itchenStr + " " + floorNum + "/" + sumFloor + "层";
        infoText.setText(areaStr);
        double sprice = assessmentResult.getData().getBuildingInfo().getPrice();
        double pchange = assessmentResult.getData().getBuildingInfo().getPriceIncrease();
        double pchangeper = assessmentResult.getData().getBuildingInfo().getPricePercent();
        double avgPrice = assessmentResult.getData().getBuildingInfo().getAvgPrice();
        // The sign of the price increase picks the trend. A negative value switches to absolute
        // values with the falling icon, a positive one keeps the values with the rising icon, and
        // zero hides the icon, amount and percent. Example: increase -1.5 with percent -2.3 passes
        // 1.5 and 2.3 to formatPrice with the falling wording.
        if (pchange < 0) {
            pchange = Math.abs(pchange);
            double perchangePrice = Math.abs(pchangeper);
            percentText.setText("单价较上月跌" + AppCommonUtils.formatPrice(perchangePrice) + "%");
            trendIcon.setImageResource(R.mipmap.fal);
            trendIcon.setVisibility(View.VISIBLE);
            increaseText.setVisibility(View.VISIBLE);
            percentText.setVisibility(View.VISIBLE);
        } else if (pchange > 0) {
            percentText.setText("单价较上月涨" + AppCommonUtils.formatPrice(pchangeper) + "%");
            trendIcon.setImageResource(R.mipmap.ris);
            trendIcon.setVisibility(View.VISIBLE);
            increaseText.setVisibility(View.VISIBLE);
            percentText.setVisibility(View.VISIBLE);
        } else {
            trendIcon.setVisibility(View.GONE);
            increaseText.setVisibility(View.GONE);
            percentText.setVisibility(View.GONE);
        }
        // These run after the branch so increaseText receives the absolute value chosen above;
        // when the change is zero the text is still set but stays hidden.
        priceText.setText(AppCommonUtils.formatPrice(sprice));
        increaseText.setText(AppCommonUtils.formatPrice(pchange) + "万元");
        avgPriceText.setText("单价" + AppCommonUtils.formatPrice(avgPrice) + "元/㎡");
        // Agents scroll horizontally, and a fresh adapter is built on each call and given
        // buildingCode as its house id.
        if (assessmentResult.getData().getAgentList() != null && assessmentResult.getData().getAgentList().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            agentList.setLayoutManager(linearLayoutManager);
            AgentAdapter agentAdapter = new AgentAdapter(R.layout.layout_com_agent_item);
            agentAdapter.setHouseId(buildingCode);
            agentAdapter.addData(assessmentResult.getData().getAgentList());
            agentList.setAdapter(agentAdapter);
        } else {
            agentLayout.setVisibility(View.GONE);
        }
        // Records go into the adapter created in initVariables; addData appends, so a repeated
        // call of initData would add to the existing items rather than replace them.
        if (assessmentResult.getData().getBuildingRecordList() != null && assessmentResult.getData().getBuildingRecordList().size() > 0) {
            LinearLayoutManager recordLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            recordList.setLayoutManager(recordLayoutManager);
            recordAdapter.addData(assessmentResult.getData().getBuildingRecordList());
            recordList.setAdapter(recordAdapter);
            // The 'more' row appears only when there are over three records: 4 shows it, 3 hides
            // it. The whole section is hidden when the list is null or empty.
            if (assessmentResult.getData().getBuildingRecordList().size() > 3) {
                recordMore.setVisibility(View.VISIBLE);
            } else {
                recordMore.setVisibility(View.GONE);
            }
        } else {
            recordSection.setVisibility(View.GONE);
        }

        // Same rule as the records: null or empty hides the sale section, and more than three
        // items shows its 'more' row.
        if (assessmentResult.getData().getSaleList() != null && assessmentResult.getData().getSaleList().size() > 0) {
            if (assessmentResult.getData().getSaleList().size() > 3) {
                saleMore.setVisibility(View.VISIBLE);
            } else {
                saleMore.setVisibility(View.GONE);
            }
            LinearLayoutManager saleLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            saleList.setLayoutManager(saleLayoutManager);
            saleAdapter.addData(assessmentResult.getData().getSaleList());
            saleList.setAdapter(saleAdapter);
        } else {
            saleSection.setVisibility(View.GONE);
        }
        // Rentals follow the same rule as sales: null or empty hides the section, and more than
        // three items shows the 'more' row.
        if (assessmentResult.getData().getRentalList() != null && assessmentResult.getData().getRentalList().size() > 0) {
            if (assessmentResult.getData().getRentalList().size() > 3) {
                rentalMore.setVisibility(View.VISIBLE);
            } else {
                rentalMore.setVisibility(View.GONE);
            }
            LinearLayoutManager rentalLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            rentalList.setLayoutManager(rentalLayoutManager);
            rentalAdapter.addData(assessmentResult.getData().getRentalList());
            rentalList.setAdapter(rentalAdapter);
        } else {
            rentalSection.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the fixed buttons to onClick and gives the three 'more' rows and the two listing
     * adapters their own handlers; it must run after the adapters exist.
     */
    private void setListeners() {
        backIcon.setOnClickListener(this);
        likeIcon.setOnClickListener(this);
        dislikeIcon.setOnClickListener(this);
        communityLayout.setOnClickListener(this);
        retryText.setOnClickListener(this);
        sellButton.setOnClickListener(this);
        rentButton.setOnClickListener(this);
        reassessText.setOnClickListener(this);
        recordMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the deal list for this building by its BuildingID; nothing happens when no
                // result was passed in.
                if (assessmentResult == null) return;
                Intent intent = new Intent(EvaluationResultsActivity.this, CommunityDealActivity.class);
                intent.putExtra("BuildingCode", assessmentResult.getData().getBuildingInfo().getBuildingID());
                JumpActivity(intent);
            }
        });
        saleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (assessmentResult != null) {
                    Intent intent = new Intent(EvaluationResultsActivity.this, SecondHouseActivity.class);
                    intent.putExtra("SearchId", assessmentResult.getData().getBuildingInfo().getBuildingID());
                    intent.putExtra("SearchName", assessmentResult.getData().getBuildingInfo().getBuildingName());
                    // SearchType 5 with isSearch true, together with the building id and name,
                    // sets up the list page as a search for this building.
                    intent.putExtra("SearchType", 5);
                    intent.putExtra("isSearch", true);
                    // When the building's city is set and differs from the stored city_id (default
                    // 0), the city is passed along and both stored list-filter keys are removed.
                    // Example: building city 3 with stored city 1 adds CityID 3 and clears the
                    // filters; building city 0 adds nothing.
                    int nowCityId = SPUtils.getInstance().getInt("city_id", 0);
                    if (buildingInfo.getCityID() > 0 && buildingInfo.getCityID() != nowCityId) {
                        intent.putExtra("CityID", buildingInfo.getCityID());
                        SPUtils.getInstance().remove("esfhouseScreen");
                        SPUtils.getInstance().remove("czfhouseScreen");
                    }
                    JumpActivity(intent);
                }
            }
        });
        rentalMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (assessmentResult == null) return;
                Intent intent = new Intent(EvaluationResultsActivity.this, RentHouseActivity.class);
                intent.putExtra("SearchId", assessmentResult.getData().getBuildingInfo().getBuildingID());
                intent.putExtra("SearchName", assessmentResult.getData().getBuildingInfo().getBuildingName());
                intent.putExtra("SearchType", 5);
                intent.putExtra("isSearch", true);
                int nowCityId = SPUtils.getInstance().getInt("city_id", 0);
                // Same city rule as the sale handler, so switching city from the rental list also
                // clears both stored filters.
                if (buildingInfo.getCityID() > 0 && buildingInfo.getCityID() != nowCityId) {
                    intent.putExtra("CityID", buildingInfo.getCityID());
                    SPUtils.getInstance().remove("esfhouseScreen");
                    SPUtils.getInstance().remove("czfhouseScreen");
                }
                JumpActivity(intent);
            }
        });
        // One Intent is shared by both item handlers; each click overwrites its houseId extra and
        // target class, so every launch carries the tapped item's id and page.
        final Intent intent = new Intent();
        saleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from the adapter's own data by position and passes its ID
                // as houseId.
                SelectAssessmentResultBean.DataBean.SaleListBean bean = (SelectAssessmentResultBean.DataBean.SaleListBean) saleAdapter.getData().get(position);
                int houseId = bean.getID();
                //跳转二手房详情页面  传二手房的houseid
                intent.putExtra("houseId", houseId);
                intent.setClass(EvaluationResultsActivity.this, SecondHouseDetailActivity.class);
                JumpActivity(intent);
            }
        });
        rentalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectAssessmentResultBean.DataBean.RentalListBean bean = (SelectAssessmentResultBean.DataBean.RentalListBean) rentalAdapter.getData().get(position);
                int houseId = bean.getID();
                //跳转租房详情页面  传租房的houseid
                intent.putExtra("houseId", houseId);
                intent.setClass(EvaluationResultsActivity.this, RentHouseDeatilActivity.class);
                JumpActivity(intent);
            }
        });
    }


    /**
     * Each call builds a new presenter from the current infoId and feedbackType, so feedbackType
     * must be set before calling. The activity registers itself as the view, and
     * onAssessmentUpdated is the callback method this class implements for it; tipDialog is handed
     * over for the request.
     */
    private void loadData() {
        UpdateAssessmentPresenter updateAssessmentPresenter = new UpdateAssessmentPresenter(infoId, feedbackType);
        updateAssessmentPresenter.setView(this);
        updateAssessmentPresenter.getHttpData(tipDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_results;
    }

    /**
     * Initialize UI elements and listeners.
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The result arrives under the key AssessmentResul; without it assessmentResult stays null
        // and initData returns at once.
        if (getIntent().getParcelableExtra("AssessmentResul") != null) {
            assessmentResult = getIntent().getParcelableExtra("AssessmentResul");
        }

        communityLayout = (RelativeLayout) findViewById(R.id.communityLayout);

        backIcon = (ImageView) findViewById(R.id.backIcon);
        reassessText = (TextView) findViewById(R.id.reassessText);
        buildingNameText = (TextView) findViewById(R.id.buildingNameText);
        infoText = (TextView) findViewById(R.id.infoText);
        avgPriceText = (TextView) findViewById(R.id.avgPriceText);
        increaseText = (TextView) findViewById(R.id.increaseText);
        percentText = (TextView) findViewById(R.id.percentText);
        priceText = (TextView) findViewById(R.id.priceText);
        trendIcon = (ImageView) findViewById(R.id.trendIcon);
        loginLayout = (RelativeLayout) findViewById(R.id.loginLayout);
        retryText = (TextView) findViewById(R.id.retryText);
        correctLayout = (RelativeLayout) findViewById(R.id.correctLayout);
        likeIcon = (ImageView) findViewById(R.id.likeIcon);
        dislikeIcon = (ImageView) findViewById(R.id.dislikeIcon);
        agentLayout = (RelativeLayout) findViewById(R.id.agentLayout);
        agentList = (RecyclerView) findViewById(R.id.agentList);
        sellButton = (RelativeLayout) findViewById(R.id.sellButton);
        rentButton = (RelativeLayout) findViewById(R.id.rentButton);
        recordSection = (RelativeLayout) findViewById(R.id.recordSection);
        // Lookups go through each section view because the three sections share child ids; an
        // activity-wide findViewById would return the first match.
        recordList = (RecyclerView) recordSection.findViewById(R.id.dataList);
        recordMore = (RelativeLayout) recordSection.findViewById(R.id.loadMore);
        TextView recordTitleText = (TextView) recordSection.findViewById(R.id.titleText);
        recordTitleText.setText("小区最近成交");
        TextView recordMoreText = (TextView) recordSection.findViewById(R.id.moreText);
        recordMoreText.setText("查看更多近6个月成交");
        saleSection = (RelativeLayout) findViewById(R.id.saleSection);
        saleList = (RecyclerView) saleSection.findViewById(R.id.dataList);
        saleMore = (RelativeLayout) saleSection.findViewById(R.id.loadMore);

        TextView saleTitleText = (TextView) saleSection.findViewById(R.id.titleText);
        saleTitleText.setText("小区在售");
        TextView saleMoreText = (TextView) saleSection.findViewById(R.id.moreText);
        saleMoreText.setText("查看更多");
        rentalSection = (RelativeLayout) findViewById(R.id.rentalSection);
        rentalList = (RecyclerView) rentalSection.findViewById(R.id.dataList);
        rentalMore = (RelativeLayout) rentalSection.findViewById(R.id.loadMore);

        TextView rentalTitleText = (TextView) rentalSection.findViewById(R.id.titleText);
        rentalTitleText.setText("小区在租");
        TextView rentalMoreText = (TextView) rentalSection.findViewById(R.id.moreText);
        rentalMoreText.setText("查看更多");

        // Adapters must exist before initData and setListeners, which both use them.
        recordAdapter = new BuildingRecordAdapter(R.layout.layout_record);
        saleAdapter = new SaleListAdapter(R.layout.layout_esf);
        rentalAdapter = new RentalListAdapter(R.layout.layout_esf);
        initData();
        setListeners();
        loginHelper = new FastLoginPresenter(this);
        IntentFilter intentFilter = new IntentFilter();
        // 登录成功后更新登录状态
        intentFilter.addAction("com.zfw.jijia.loginok");
        // Registered here and unregistered in onDestroy; the receiver acts only on the
        // login-success action.
        registerReceiver(loginReceiver, intentFilter);
    }


    /**
     * super.onBackPressed runs first. When AssessmentActivity is not in its empty state, it is
     * finished too only if canSubmitDirectly is set, and this screen finishes; in the empty state
     * only AssessmentActivity is finished here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!AssessmentActivity.inEmptyState) {
            if (AssessmentActivity.canSubmitDirectly) {
                ActivityUtils.finishActivity(AssessmentActivity.class);
            }
            finish();
        } else {
            ActivityUtils.finishActivity(AssessmentActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIcon:
                onBackPressed();
                break;
            case R.id.reassessText:
                // Reassess marks AssessmentActivity as empty, sets reassessed, clears its building
                // name and closes this screen.
                AssessmentActivity.inEmptyState = true;
                reassessed = true;
                AssessmentActivity.setBuildingName("");
                finish();
                break;
            case R.id.likeIcon:
                // Taps are ignored once feedbackSent is true; it is set only after a successful
                // like or dislike response, so a failed request leaves both buttons usable.
                if (feedbackSent) {
                    break;
                }
                // feedbackType must be set before loadData, which reads it when building the
                // presenter; 1 is like, 2 below is dislike.
                feedbackType = 1;
                loadData();
                break;
            case R.id.dislikeIcon:
                if (feedbackSent) {
                    break;
                }
                feedbackType = 2;
                loadData();
                break;
            case R.id.communityLayout:
                // Community detail receives buildingCode, which stays 0 if initData returned
                // early.
                Intent communityIntent = new Intent(this, CommunityDetailActivity.class);
                communityIntent.putExtra("BuildingCode", buildingCode);
                JumpActivity(communityIntent);
                break;
            case R.id.retryText:
                // Marks that data should reload after login; the reload happens in onResume or
                // loginReceiver once the stored isLogin flag is true.
                pendingRefresh = true;
                if (loginHelper != null) {
                    loginHelper.startLogin();
                }
                break;
            case R.id.sellButton:
                // Both entrustment buttons need buildingInfo from initData and send the same
                // building fields to RentOutSellHouseActivity; they differ in the entrust_type
                // value and in AvgPrice, which only the sell button sends.
                if (buildingInfo == null) break;
                Intent sellButtonIntent = new Intent(this, RentOutSellHouseActivity.class);
                sellButtonIntent.putExtra("entrust_type", "sellhouse");
                sellButtonIntent.putExtra("AreaID", buildingInfo.getAreaID());
                sellButtonIntent.putExtra("BuildingAddress", buildingInfo.getXQAddress());
                sellButtonIntent.putExtra("BuildingCode", buildingInfo.getBuildingID());
                sellButtonIntent.putExtra("BuildingName", buildingInfo.getBuildingName());
                sellButtonIntent.putExtra("ShangQuanID", buildingInfo.getShangQuanID());
                sellButtonIntent.putExtra("ShangQuanName", buildingInfo.getShangQuanName());
                sellButtonIntent.putExtra("AreaName", buildingInfo.getAreaName());
                sellButtonIntent.putExtra("CityID", buildingInfo.getCityID());
                sellButtonIntent.putExtra("AvgPrice", buildingInfo.getAvgPrice());
                JumpActivity(sellButtonIntent);
                break;
            case R.id.rentButton:
                if (buildingInfo == null) break;
                Intent rentButtonIntent =new Intent(this, RentOutSellHouseActivity.class);
                rentButtonIntent.putExtra("entrust_type", "leasehouse");
                rentButtonIntent.putExtra("AreaID", buildingInfo.getAreaID());
                rentButtonIntent.putExtra("BuildingAddress", buildingInfo.getXQAddress());
                rentButtonIntent.putExtra("BuildingCode", buildingInfo.getBuildingID());
                rentButtonIntent.putExtra("BuildingName", buildingInfo.getBuildingName());
                rentButtonIntent.putExtra("ShangQuanID", buildingInfo.getShangQuanID());
                rentButtonIntent.putExtra("ShangQuanName", buildingInfo.getShangQuanName());
                rentButtonIntent.putExtra("AreaName", buildingInfo.getAreaName());
                rentButtonIntent.putExtra("CityID", buildingInfo.getCityID());
                JumpActivity(rentButtonIntent);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The wrapper layout id is set before the base onCreate runs, so it is in place for that
        // call.
        setSuperLayoutId(R.layout.base_activity_layout_white_status_bar);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initVariables.
        unregisterReceiver(loginReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads login state on every resume, so the login prompt updates when the user comes
        // back to this screen.
        loggedIn = SPUtils.getInstance().getBoolean("isLogin");
        loginLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        // Reloads with feedbackType 0 when login was started from the retry button and the user is
        // now logged in.
        if (loggedIn && pendingRefresh) {
            //已经登录  并且 点击过 登录查看弹窗，点击重试后需要刷新数据
            feedbackType = 0;
            loadData();
        }
        // Closes the login helper's loading dialog if it is still showing when the screen comes
        // back.
        if (loginHelper != null && loginHelper.loadingDialog != null && loginHelper.loadingDialog.isShowing()) {
            loginHelper.loadingDialog.dismiss();
        }
    }

    @Override
    public void onAssessmentUpdated(UpdateAssessmentBean updateAssessmentResult) {
        // A null response shows a generic failure toast, centered by setToastCenter.
        if (updateAssessmentResult == null) {
            AppCommonUtils.setToastCenter();
            ToastUtils.showLong("操作失败");
            return;
        }
        if (updateAssessmentResult.isSuccess()) {
            // A successful reload (type 0) changes nothing on screen; only like or dislike update
            // the icons.
            if (feedbackType == 0) {
                return;
            }
            if (feedbackType == 1) {
                // Like pairs the selected like image with the unselected dislike image; dislike
                // swaps the pair.
                likeIcon.setImageResource(R.mipmap.xb_curtn1);
                dislikeIcon.setImageResource(R.mipmap.xb_curtn4);
            } else if (feedbackType == 2) {
                dislikeIcon.setImageResource(R.mipmap.xb_curtn3);
                likeIcon.setImageResource(R.mipmap.xb_curtn2);
            }
            // After any successful feedback the report block hides and feedbackSent blocks further
            // votes.
            correctLayout.setVisibility(View.GONE);
            feedbackSent = true;
            AppCommonUtils.setToastCenter();
            ToastUtils.showLong("感谢您的反馈");
        } else {
            AppCommonUtils.setToastCenter();
            // On failure the server message is shown and feedbackSent stays false, so the user can
            // vote again.
            ToastUtils.showLong(updateAssessmentResult.getMsg());
        }
    }

    // 收到登录成功广播后刷新登录状态
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action before acting, then repeats the onResume login check, reloading
            // with feedbackType 0 if pendingRefresh is set.
            if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.loginok")) {
                loggedIn = SPUtils.getInstance().getBoolean("isLogin");
                loginLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
                if (loggedIn && pendingRefresh) {
                    //已经登录  并且点击过登录查看弹窗，点击重试后需要刷新数据
                    feedbackType = 0;
                    loadData();
                }
            }
        }
    };
}
