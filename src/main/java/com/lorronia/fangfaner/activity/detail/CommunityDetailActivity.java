/*
 * Shows the detail screen for one residential community, identified by the BuildingCode intent
 * extra. A CommunityDetailPresenter fetches a CommunityDetailBean, and onCommunityDetail fans it
 * out into the image banner, basic info, introduction, features, surrounding-map section,
 * lowest-price listing, second-hand and rental lists, latest deal and hot communities. Most click
 * handlers read buildingDetail and the fields derived from it, so they return early until the
 * first response has been bound. Actions that need a login (follow, deal query, agent chat) set a
 * pending flag and start fast login, and the login broadcast or onActivityResult later refetches
 * the data and replays that action. Before opening list screens, saveFilterState takes a snapshot
 * of the shared house filters, and onDestroy restores it while those list screens are still in the
 * back stack.
 */
package com.lorronia.fangfaner.activity.detail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.drarodor.androidbaselibrary.entity.IMHouseBean;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.ColorTextView;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daasuu.bl.BubbleLayout;
import com.lorronia.fangfaner.activity.list.CommunityListActivity;
import com.lorronia.fangfaner.activity.list.MyConcernActivity;
import com.lorronia.fangfaner.activity.list.RentHouseActivity;
import com.lorronia.fangfaner.activity.list.RentTwoHouseListActivity;
import com.lorronia.fangfaner.activity.list.SecondHouseActivity;
import com.lorronia.fangfaner.activity.list.SecondTwoHouseListActivity;
import com.lorronia.fangfaner.activity.map.HouseLocationMapActivity;
import com.lorronia.fangfaner.activity.map.NewMapHouseActivity;
import com.lorronia.fangfaner.activity.personal.AssessmentActivity;
import com.lorronia.fangfaner.activity.personal.RentOutSellHouseActivity;
import com.lorronia.fangfaner.adapter.ImageListAdapter;
import com.lorronia.fangfaner.adapter2.BuildingFeatureAdapter;
import com.lorronia.fangfaner.adapter2.HotBuildingAdapter;
import com.lorronia.fangfaner.adapter2.PeripheryIconAdapter;
import com.lorronia.fangfaner.adapter2.RentHouseAdapter;
import com.lorronia.fangfaner.adapter2.SecondHandAdapter;
import com.lorronia.fangfaner.callback.ApiResultCallback;
import com.lorronia.fangfaner.callback.CommunityDetailCallback;
import com.lorronia.fangfaner.entity.CommunityBigImageBean;
import com.lorronia.fangfaner.entity.CommunityDetailBean;
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.entity.PeripheryIconBean;
import com.lorronia.fangfaner.presenter.CommunityDetailPresenter;
import com.lorronia.fangfaner.presenter.HouseActionRequest;
import com.lorronia.fangfaner.querydeal.activity.QueryDealActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.BannerImageLoader;
import com.lorronia.fangfaner.utils.DataRequests;
import com.lorronia.fangfaner.utils.FastLoginPresenter;
import com.lorronia.fangfaner.utils.VrAnimationsKt;
import com.lorronia.fangfaner.utils.WeChatShareHelper;
import com.lorronia.fangfaner.view.MaxHeightLayout;
import com.lorronia.fangfaner.view.SlideHolderScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 小区详情
 */

public class CommunityDetailActivity extends BaseActivity implements CommunityDetailCallback, View.OnClickListener, ApiResultCallback {

    /**
     * Scroll container for the whole page; its scroll offset drives the title bar fade and the
     * bottom-of-page bubble, and collapsing the features scrolls it back to scrollTop.
     */
    private SlideHolderScrollView scrollView;
    /**
     * Top of featureContainer, recorded on every window focus change. Collapsing the feature list
     * scrolls back here so the shrunken section stays in view.
     */
    private int scrollTop;//滚动距离
    /**
     * Toggled by the feature expand control; true means BuildingFeatureAdapter shows every item,
     * false means it shows one.
     */
    private boolean featureExpanded;//标签是否展开
    /**
     * Toggled by the introduction expand control; true lifts introText's line limit, false caps it
     * at three lines.
     */
    private boolean introExpanded;//简介是否展开

    /**
     * 滚动内容视图
     */
    private LinearLayout esfLowContainer;//低价
    private ConstraintLayout agentContainer;//经纪人
    private ConstraintLayout vrContainer;//vr
    private LinearLayout esfListContainer;//二手房列表
    private LinearLayout czfListContainer;//出租房列表
    private LinearLayout dealContainer;//该小区成交记录
    private LinearLayout hotContainer;//热门小区
    private LinearLayout featureContainer;//标签
    private LinearLayout listContainer;//租房 二手房 列表

    private ImageView agentContactButton;//联系经纪人

    private RelativeLayout secondHouseListLayout;//小区二手房更多
    private RelativeLayout rentHouseListLayout;//小区出租房更多
    private RelativeLayout secondMoreLayout;//二手房更多
    private RelativeLayout rentMoreLayout;//租房更多
    private RelativeLayout dealQueryLayout;//查看更多成交记录
    private RelativeLayout queryDealLayout;//查询成交
    private RelativeLayout feeLayout; //费用测算

    //周边房源地图 周边信息  附近小区
    private RelativeLayout peripheryContainer;
    /**
     * Price tip bubble. AppCommonUtils.showBubbleTip shows it once when the page reaches the
     * bottom, and any finger lift in dispatchTouchEvent hides it.
     */
    private BubbleLayout priceTipBubble;

    /**
     * 基本信息
     */
    private TextView buildingNameText; //小区名称
    private TextView avgPriceText;//小区均价
    private TextView purposeText;//小区类型
    private TextView esfCountText;//二手房数量
    private TextView czfCountText;//出租房数量
    private TextView clinchCountText;//成交数量
    private TextView addressText; //小区地址
    private LinearLayout mapLayout; //地图点击
    private TextView completionDateText;//建造年份
    private TextView areaCoveredText; //占地面积
    private TextView buildingAreaText; //建筑面积
    private TextView greeningRateText; //绿化率
    private TextView householdsText; //总户数

    private TextView introText; //简介
    private TextView agentNameText;//经纪人名称
    private TextView feedbackRateText;//推荐率
    private TextView agentRoleText;//经纪人身份
    private BuildingFeatureAdapter featureAdapter;//标签适配器
    private HotBuildingAdapter esfHouseLayout;//热门小区列表
    private SecondHandAdapter esfListAdapter;//二手房列表适配器
    private RentHouseAdapter czfListAdapter;//出租房列表适配器
    private RecyclerView houseRecycler; //租房 二手房  recyclerView

    private RoundImageView agentAvatar; //经纪人头像
    private ImageView houseImage;//低价房源图片
    private LinearLayout esfHouseButton;//低价房源
    private ImageView tvHouseIcon;
    private ImageView agentCallButton;//打电话
    private RecyclerView qrRecycler; //二维码recycler
    private ImageView agentQrButton;//经纪人二维码按钮

    /**
     * 导航栏
     */
    private LinearLayout titleBar; //标题
    private TextView headerTitle;
    private ImageView backIcon;//返回
    private ImageView titleIconLeft;
    private ImageView titleIconRight;
    private ImageView shareButton;//分享
    private ImageView followButton;//关注
    private ImageView followIcon; //关注按钮图标

    /**
     * 图片轮播布局
     */
    private TextView imageCounter;
    private Banner imageBanner;

    /**
     * 附近房源
     */
    private TextView nearbyBuildingName; //附近小区名
    private ImageView mapSnapshot;//地图快照
    private TextView xqAddressText;//小区地址
    private RecyclerView peripheryRecycler;//配套

    /**
     * 该小区成交记录
     */
    private ImageView dealImage;//小区图片
    private TextView dealTitleText;//标题
    private TextView dealAreaText; //建筑面积
    private TextView dealPriceText;//成交总价
    private TextView dealCountText;//同小区成交数量
    private TextView contractDateText;//签约时间

    /**
     * Guards the bottom-of-page bubble so it is attempted at most once per activity instance. It
     * is set even when the network is unavailable, so a later scroll to the bottom does not retry.
     */
    private boolean loadedDetail;//是否已显示过提示气泡
    /**
     * Follow state of this community. It is seeded from isIsFollow in each response and flipped
     * only by the collect and cancel-collect callbacks. followHouse uses it to choose between
     * collect and cancel, and the scroll listener uses it to pick the follow icon.
     */
    private boolean following;//是否已关注

    /**
     * Grouped image data from the latest response. It is null until the first response, so tapping
     * the banner before then does nothing.
     */
    private List<CommunityDetailBean.DataBean.BuildImgListBean> buildImages;
    private ConstraintLayout qrInfoContainer; //二维码布局
    private TextView qrTabTitle; //二维码tab

    private MaxHeightLayout mhlHouseLabels;//标签

    private TagFlowLayout tagLayout;//标签
    private CommonDialog agentDialog; //二维码dialog
    /**
     * esfHouseScreen and czfHouseScreen hold the stored screen strings that saveFilterState
     * removed from SPUtils; onDestroy writes them back.
     */
    String esfHouseScreen = "";
    String czfHouseScreen = "";
    private ImageListAdapter agentQrAdapter; //二维码适配器

    private TextView communityInfoView;

    private ImageView vrBadgeLeft;//vr楼层图标左边
    private ImageView vrBadgeRight;//vr楼层图标右边


    /**
     * Community id from the launching intent, -1 when the extra is absent; it is sent to the
     * presenter and put into every outgoing list, deal and entrust intent.
     */
    private int buildingCode; //小区编号
    /**
     * Set by bindBasicInfo and 0 before the first response. List and deal intents add a CityID
     * extra only when this is positive and differs from the stored city_id.
     */
    private int cityId;//城市ID
    private String areaName;//区域
    private String shangQuanName;//商圈
    /**
     * The four agent fields are cached when the contact button is pressed, so that loginReceiver
     * can open the chat with the same agent after a login completes.
     */
    private String agentName;//经纪人名称
    private String agentSysCode;
    private String agentMobile;
    private int agentId;

    private CommunityDetailBean communityDetail;//小区详情详情
    private CommunityDetailBean.DataBean.BuildingDetailBean buildingDetail; //小区基本信息
    private PeripheryIconAdapter peripheryAdapter;//周边配套适配器
    /**
     * Every image URL from buildImages, flattened in group, entry and URL order. Banner page i
     * maps to the bigImages entry whose number is i, because both lists are built by the same
     * traversal.
     */
    private ArrayList<String> imageUrls;

    /**
     * Rebuilt on each response: houseImageTypes gets one entry per image group, and bigImages gets
     * one entry per URL with a running number. Both are handed to CommunityAllImageActivity when
     * the banner is tapped.
     */
    private ArrayList<HouseDetailsResponseBean.DataBean.HouseImgBean> houseImageTypes = new ArrayList<>();
    private ArrayList<CommunityBigImageBean> bigImages = new ArrayList<>();

    /**
     * One flag per action waiting on login. The matching replay clears its flag, and the follow,
     * contact and deal-price entry points clear the other two so that only the latest request
     * runs.
     */
    private boolean pendingQueryDeal;
    private boolean pendingContactAgent;
    private boolean pendingFollow;
    /**
     * 筛选
     */
    private HttpParams houseFilter = new HttpParams();

    /**
     * Fast-login helper created in initVariables. startLogin begins the login flow, and onResume
     * dismisses its loading dialog if it is still showing on return.
     */
    private FastLoginPresenter instance;

    /**
     * Hides the price bubble on every finger lift anywhere on the screen, then dispatches
     * normally, so the tap that dismisses the bubble still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                priceTipBubble.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Views must be found before setListener and before any response callback touches them, which
     * is why findViews runs first. The receiver registered at the end is unregistered in
     * onDestroy.
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        buildingCode = getIntent().getIntExtra("BuildingCode", -1);
        loggedIn = SPUtils.getInstance().getBoolean("isLogin");
        findViews();
        requestHttpData();
        setListener();
        initAgentQrDialog();
        instance = new FastLoginPresenter(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zfw.jijia.loginok");
        filter.addAction("UpdataFollow");
        registerReceiver(loginReceiver, filter);
    }

    /**
     * Handles two actions. After either action, a logged-in state causes a refetch, which among
     * other things reloads the follow state from the server. Only the login action replays pending
     * work: the deal query, then follow, then agent chat, each clearing its own flag.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does nothing unless an instance of this activity is still in the activity stack.
            if (ActivityUtils.isActivityExistsInStack(CommunityDetailActivity.class)) {
                loggedIn = SPUtils.getInstance().getBoolean("isLogin");
                if (loggedIn) {
                    requestHttpData();

                    if (intent.getAction().equals("com.zfw.jijia.loginok")) {
                        if (pendingQueryDeal) {
                            pendingQueryDeal = false;
                            Intent intent1 = new Intent(CommunityDetailActivity.this, QueryDealActivity.class);
                            intent1.putExtra("isHasBuiding", false);
                            intent1.putExtra("BuildingCode", buildingCode);
                            JumpActivity(intent1);
                        }

                        if (pendingFollow && AppCommonUtils.isLoggedIn()) {
                            pendingFollow = false;
                            followHouse();
                        }

                        if (pendingContactAgent && AppCommonUtils.isLoggedIn()) {
                            pendingContactAgent = false;
                            AppCommonUtils.openChatWithAgent(CommunityDetailActivity.this, agentSysCode, agentName, agentMobile, agentId);
                        }
                    }
                }
            }
        }
    };

    /**
     * Result handling for request codes 102 and 103. For 102, an OK result runs followHouse. For
     * 103, an OK result reveals the stored deal price, and when the user is also logged in it
     * opens QueryDealActivity for this community. loggedIn is refreshed first so later checks see
     * the post-login state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loggedIn = SPUtils.getInstance().getBoolean("isLogin");

        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                followHouse();
            }
        }
        if (requestCode == 103) {
            //成功
            if (resultCode == RESULT_OK) {
                dealPriceText.setText(clinchPrice);
            }
            if (resultCode == RESULT_OK && AppCommonUtils.isLoggedIn()) {
                Intent intent1 = new Intent(CommunityDetailActivity.this, QueryDealActivity.class);
                intent1.putExtra("isHasBuiding", false);
                intent1.putExtra("BuildingCode", buildingCode);
                JumpActivity(intent1);
            }
        }

    }

    /**
     * Single click listener registered in setListener. It dispatches on view id; each case id
     * matches an id that findViews looked up, for example the back and follow ids in the title
     * layout. currentCityId is the stored city, defaulting to 0, and is compared with the
     * community's own cityId.
     */
    @Override
    public void onClick(View v) {
        int currentCityId = SPUtils.getInstance().getInt("city_id", 0);
        switch (v.getId()) {
            case 2131297348:
                //返回
                finish();
                break;
            // When logged out, only pendingFollow stays set, so the login broadcast replays the
            // follow and nothing else.
            case 2131297345:
                //关注
                if (loggedIn) {
                    followHouse();
                } else {
                    pendingFollow = true;
                    pendingQueryDeal = false;
                    pendingContactAgent = false;
                    instance.startLogin();
                }
                break;
            // Opens the rental list filtered to this community (SearchType 5 with this building
            // code). Worked case: cityId 3 with stored city 1 adds CityID 3; cityId 1 with stored
            // city 1 adds nothing.
            case 2131298161:
                //租房小区详情
                if (buildingDetail == null) return;
                saveFilterState();
                Intent czfIntent = new Intent(this, RentTwoHouseListActivity.class);
                czfIntent.putExtra("SearchId", buildingCode);
                czfIntent.putExtra("SearchName", buildingName);
                czfIntent.putExtra("SearchType", 5);
                czfIntent.putExtra("isSearch", true);
                if (cityId > 0 && cityId != currentCityId) {
                    czfIntent.putExtra("CityID", cityId);
                }
                JumpActivity(czfIntent);
                break;
            // Same as the rental case, but opens the second-hand list. The guard on buildingDetail
            // ensures buildingName and cityId have been filled in.
            case 2131298305:
                //进入二手房页面
                if (buildingDetail == null) return;
                saveFilterState();
                Intent esfIntent = new Intent(this, SecondTwoHouseListActivity.class);
                esfIntent.putExtra("SearchId", buildingCode);
                esfIntent.putExtra("SearchName", buildingName);
                esfIntent.putExtra("SearchType", 5);
                esfIntent.putExtra("isSearch", true);
                if (cityId > 0 && cityId != currentCityId) {
                    esfIntent.putExtra("CityID", cityId);
                }
                JumpActivity(esfIntent);
                break;
            // Deal query. A logged-in user goes straight to QueryDealActivity; otherwise
            // pendingQueryDeal is set and login starts. This path does not clear the other pending
            // flags.
            case 2131296783:
                if (buildingDetail == null) return;
                if (AppCommonUtils.isLoggedIn()) {
                    Intent intent1 = new Intent(CommunityDetailActivity.this, QueryDealActivity.class);
                    intent1.putExtra("isHasBuiding", false);
                    intent1.putExtra("BuildingCode", buildingCode);
                    if (cityId > 0 && cityId != currentCityId) {
                        intent1.putExtra("CityID", cityId);
                    }
                    JumpActivity(intent1);
                } else {
                    pendingQueryDeal = true;
                    instance.startLogin();
                }
                break;
            // Entrust-to-rent form. CityID is put here and again inside putBuildingExtras, both
            // times with the same cityId.
            case 2131296773:
                //出租房源
                if (buildingDetail == null) return;
                Intent intent = new Intent(this, RentOutSellHouseActivity.class);
                intent.putExtra("CityID", cityId);
                intent.putExtra("entrust_type", "leasehouse");
                putBuildingExtras(intent);
                JumpActivity(intent);
                break;
            // Entrust-to-sell form. It also passes the raw average price, which the rent case
            // omits.
            case 2131296925:
                //出售房源
                if (buildingDetail == null) return;
                Intent sellIntent = new Intent(this, RentOutSellHouseActivity.class);
                sellIntent.putExtra("CityID", cityId);
                sellIntent.putExtra("entrust_type", "sellhouse");
                sellIntent.putExtra("AvgPrice", buildingDetail.getAvgPrice());
                putBuildingExtras(sellIntent);
                JumpActivity(sellIntent);
                break;
            // The share title is area + business district + two spaces + name + two spaces + price
            // text; the price text is "暂无均价" when the average price is zero or less. The
            // description always formats the average price whatever its value. The image falls
            // back to an empty string when any link in the detail chain is null.
            case 2131297418:
                //分享
                if (buildingDetail != null) {
                    String title;
                    String price;
                    if (buildingDetail.getAvgPrice() <= 0) {
                        price = "暂无均价";
                    } else {
                        price = AppCommonUtils.formatNumber(buildingDetail.getAvgPrice());
                        price = price + buildingDetail.getAvgPriceUnit();
                    }
                    title = buildingDetail.getAreaName() + buildingDetail.getShangQuanName() + "  " + buildingDetail.getBuildingName() + "  " + price;
                    String description = "小区均价" + AppCommonUtils.formatNumber(buildingDetail.getAvgPrice()) + buildingDetail.getAvgPriceUnit();
                    int partnerId = buildingDetail.getCityID();
                    int id = buildingDetail.getBuildingCode();
                    showShareDialog(CommunityDetailActivity.this, title, description, communityDetail != null && communityDetail.getData() != null && communityDetail.getData().getBuildingDetail() != null ? communityDetail.getData().getBuildingDetail().getImageUrl() : "", buildingDetail.getShareUrl(), partnerId, id).show();
                }
                break;
            case 2131296693:
                //地图页面
                openHouseMap(0);
                break;
            // esfHouseId is 0 until bindEsfLow has bound a lowest-price listing, so tapping before
            // that opens nothing.
            case 2131296675:
                //低价房源详情
                if (esfHouseId != 0) {
                    Intent esfHouseIntent = new Intent(this, SecondHouseDetailActivity.class);
                    esfHouseIntent.putExtra("houseId", esfHouseId);
                    JumpActivity(esfHouseIntent);
                }
                break;
            default: {
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427373;
    }

    /**
     * Builds a fresh presenter on each call, with this activity as listener, so every call ends in
     * onCommunityDetail rebinding the whole screen. It is called once at start and again from the
     * login receiver.
     */
    private void requestHttpData() {
        CommunityDetailPresenter presenter = new CommunityDetailPresenter(buildingCode);
        presenter.setListener(this);
        presenter.getHttpData();
    }

    /**
     * Builds the six surrounding-facility tabs in a fixed order. Their list index plus one becomes
     * the map Position, leaving 0 for the plain map. Tapping 学校 (index 2), for example, opens the
     * map at Position 3.
     */
    private List<PeripheryIconBean> buildPeripheryIcons() {
        List<PeripheryIconBean> traveItemBeanList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            PeripheryIconBean traveItemBean = new PeripheryIconBean();
            if (i == 0) {
                traveItemBean.setPeripheryTitle("地铁");
            } else if (i == 1) {
                traveItemBean.setPeripheryTitle("公交");
            } else if (i == 2) {
                traveItemBean.setPeripheryTitle("学校");
            } else if (i == 3) {
                traveItemBean.setPeripheryTitle("餐饮");
            } else if (i == 4) {
                traveItemBean.setPeripheryTitle("购物");
            } else if (i == 5) {
                traveItemBean.setPeripheryTitle("医院");
            }
            traveItemBeanList.add(traveItemBean);
        }
        return traveItemBeanList;
    }

    /**
     * Wires every click and scroll listener. It dereferences the view fields, so it must run after
     * findViews.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        backIcon.setOnClickListener(this);
        followButton.setOnClickListener(this);

        secondHouseListLayout.setOnClickListener(this);
        rentHouseListLayout.setOnClickListener(this);
        leaseButton.setOnClickListener(this);
        sellButton.setOnClickListener(this);
        queryDealLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        mapLayout.setOnClickListener(this);
        esfHouseButton.setOnClickListener(this);
        //简介展开和收起
        introExpandLayout.setOnClickListener(v -> {
            // Expanded removes the line limit; collapsed returns to three lines, the same
            // threshold bindIntroduction uses to show this control.
            introExpanded = !introExpanded;
            if (introExpanded) {
                introText.setMaxLines(Integer.MAX_VALUE);
                introExpandText.setText("收起");
                introExpandIcon.setImageResource(2131558834);
            } else {
                introText.setMaxLines(3);
                introExpandText.setText("展开");
                introExpandIcon.setImageResource(2131558501);
            }
        });
        //标签展开和收起
        featureExpandLayout.setOnClickListener(v -> {
            // The item limit is a static setting on BuildingFeatureAdapter, followed by
            // notifyDataSetChanged to re-render. Collapsing also scrolls back to scrollTop, so the
            // user is not left below a section that just got shorter.
            featureExpanded = !featureExpanded;
            if (featureExpanded) {
                BuildingFeatureAdapter.setMaxItemCount(featureAdapter.getData().size());
                featureAdapter.notifyDataSetChanged();
                featureExpandText.setText("收起");
                featureExpandIcon.setImageResource(2131558834);
            } else {
                BuildingFeatureAdapter.setMaxItemCount(1);
                featureAdapter.notifyDataSetChanged();
                featureExpandText.setText("展开");
                featureExpandIcon.setImageResource(2131558501);
                scrollView.scrollTo(0, scrollTop);
            }
        });
        //滚动监听，改变标题栏的样式
        scrollView.setScrollViewListener((scrollView, x, y, oldX, oldY) -> {
            // Fades the title bar in as the banner scrolls away. With a 600px banner and y = 300,
            // the title bar alpha becomes 0.5 and the floating back, follow and share buttons 0.5
            // each. At y of 600 or more the bar is opaque, the floating buttons are fully
            // transparent and the title icons switch set. A zero banner height makes the ratio
            // Infinity or NaN, neither of which is below 1, so the opaque branch runs.
            float scrollPercent = y / (float) imageBanner.getHeight();
            if (scrollPercent < 1.0f) {
                titleBar.setAlpha(scrollPercent);
                backIcon.setAlpha(1 - scrollPercent);
                followButton.setAlpha(1 - scrollPercent);
                shareButton.setAlpha(1 - scrollPercent);
                titleIconLeft.setImageResource(2131558622);
                titleIconRight.setImageResource(2131558811);
                if (following) {
                    followIcon.setImageResource(2131558433);
                } else {
                    followIcon.setImageResource(2131558434);
                }
            } else {
                titleBar.setAlpha(1.0f);
                backIcon.setAlpha(0f);
                followButton.setAlpha(0f);
                shareButton.setAlpha(0f);
                titleIconLeft.setImageResource(2131558621);
                titleIconRight.setImageResource(2131558805);
                if (following) {
                    followIcon.setImageResource(2131558433);
                } else {
                    followIcon.setImageResource(2131558431);
                }
            }
            //滚动到底部时显示提示气泡
            int scrollOverBanner = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
            // Content height minus viewport height is the largest scroll offset. With content of
            // 3000 and a viewport of 1800 it is 1200, and y equal to 1200 means the bottom of the
            // page.
            if (scrollOverBanner == y && !loadedDetail) {
                loadedDetail = true;
                if (Utils.isNetworkAvailable(this)) {
                    AppCommonUtils.showBubbleTip(headerTitle, priceTipBubble, 1, following, this);
                }
            }
        });

        //二手房更多
        secondMoreLayout.setOnClickListener(v -> {
            // The more-second-hand and more-rental links open the filtered lists without a
            // buildingDetail guard and never add a CityID extra.
            saveFilterState();
            Intent intent = new Intent(this, SecondTwoHouseListActivity.class);
            intent.putExtra("SearchId", buildingCode);
            intent.putExtra("SearchName", buildingName);
            intent.putExtra("SearchType", 5);
            intent.putExtra("isSearch", true);
            JumpActivity(intent);
        });
        //租房更多
        rentMoreLayout.setOnClickListener(v -> {
            saveFilterState();
            Intent intent = new Intent(this, RentTwoHouseListActivity.class);
            intent.putExtra("SearchId", buildingCode);
            intent.putExtra("SearchName", buildingName);
            intent.putExtra("SearchType", 5);
            intent.putExtra("isSearch", true);
            JumpActivity(intent);
        });
        // The rental and second-hand tabs swap the adapter on the shared houseRecycler and recolor
        // both tabs. moreHouseText later checks which adapter is attached to choose its target.
        rentTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseRecycler.setAdapter(czfListAdapter);
                moreHouseText.setText("更多出租房");
                rentTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                secondTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));


            }
        });

        secondTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseRecycler.setAdapter(esfListAdapter);
                moreHouseText.setText("更多二手房");
                secondTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                rentTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
            }
        });
        // Starts from the rental list class and switches to the second-hand class only when the
        // second-hand adapter is attached. If neither adapter is attached, it opens the rental
        // list.
        moreHouseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buildingDetail != null) {
                    saveFilterState();
                    Intent intent = new Intent(CommunityDetailActivity.this, RentTwoHouseListActivity.class);
                    //当前显示的是租房--- 更多
                    if (houseRecycler.getAdapter() == czfListAdapter) {
                        intent.setClass(CommunityDetailActivity.this, RentTwoHouseListActivity.class);
                    } else if (houseRecycler.getAdapter() == esfListAdapter) {
                        //二手房
                        intent.setClass(CommunityDetailActivity.this, SecondTwoHouseListActivity.class);
                    }
                    intent.putExtra("SearchId", buildingCode);
                    intent.putExtra("SearchName", buildingName);
                    intent.putExtra("SearchType", 5);
                    intent.putExtra("isSearch", true);
                    if (cityId > 0 && cityId != SPUtils.getInstance().getInt("city_id", 0)){
                        intent.putExtra("CityID", cityId);
                    }
                    JumpActivity(intent);
                }
            }
        });
        // A logged-in tap does nothing. A logged-out tap queues the deal query and starts login,
        // which later replays the query.
        dealPriceText.setOnClickListener(view -> {
            if (!loggedIn) {
                pendingQueryDeal = true;
                pendingFollow = false;
                pendingContactAgent = false;
                instance.startLogin();
            }
        });
        // Opens the community list, adding CityID only when this community's city differs from the
        // stored one.
        hotMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(CommunityDetailActivity.this, CommunityListActivity.class);
                int currentCityId = SPUtils.getInstance().getInt("city_id", 0);
                if (cityId > 0 && cityId != currentCityId){
                    intent.putExtra("CityID", cityId);
                }
                JumpActivity(intent);
            }
        });
        // Same login gate as the deal-query click, but without the buildingDetail guard or a
        // CityID extra.
        dealQueryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //成交查询详情
                if (AppCommonUtils.isLoggedIn()) {
                    Intent intent = new Intent(CommunityDetailActivity.this, QueryDealActivity.class);
                    intent.putExtra("isHasBuiding", false);
                    intent.putExtra("BuildingCode", buildingCode);
                    JumpActivity(intent);
                } else {
                    pendingQueryDeal = true;
                    instance.startLogin();
                }

            }
        });
        //费用测算
        feeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built regardless, but it is started only when buildingDetail
                // exists, so a tap before the first response does nothing.
                Intent intent = new Intent(CommunityDetailActivity.this, AssessmentActivity.class);
                if (buildingDetail != null) {
                    intent.putExtra("CommunityID", buildingDetail.getBuildingCode());
                    intent.putExtra("CommunityName", buildingDetail.getBuildingName());
                    JumpActivity(intent);
                }
            }
        });
        //小区信息
        communityInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole buildingDetail bean as an extra; nothing opens before the first
                // response.
                if (buildingDetail != null) {
                    Intent intent = new Intent(CommunityDetailActivity.this, CommunityInfoActivity.class);
                    intent.putExtra("buildingDetail", buildingDetail);
                    JumpActivity(intent);
                }
            }
        });
    }

    /**
     * Re-read on each focus change so the value reflects layout after the content has been bound.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        scrollTop = featureContainer.getTop();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSuperLayoutId(2131427363);
        super.onCreate(savedInstanceState);
    }

    /**
     * Filter state consumed by saveFilterState is put back only when a second-hand or rental list
     * activity is still in the stack, so that screen finds its filters again. The receiver is
     * unregistered and the agent dialog dismissed before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (ActivityUtils.isActivityExistsInStack(SecondHouseActivity.class) || ActivityUtils.isActivityExistsInStack(RentHouseActivity.class)) {
            AppCommonUtils.defaultParams = houseFilter;
            SPUtils.getInstance().put("esfhouseScreen", esfHouseScreen);
            SPUtils.getInstance().put("czfhouseScreen", czfHouseScreen);
        }

        if (loginReceiver != null) unregisterReceiver(loginReceiver);
        if (agentDialog != null) agentDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Refreshes loggedIn after returning from another screen, and closes the fast-login loading
     * dialog if login left it open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loggedIn = SPUtils.getInstance().getBoolean("isLogin");
        if (instance != null && instance.loadingDialog != null && instance.loadingDialog.isShowing()) {
            instance.loadingDialog.dismiss();
        }
    }

    /**
     * onStart and onStop tie banner autoplay to the visible lifetime of the screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        imageBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        imageBanner.stopAutoPlay();
    }

    /**
     * Looks views up inside their section containers rather than from the root, because several
     * sections reuse the same child ids, such as the recycler id and the "more" layout id. Most
     * nested recyclers get layout managers that refuse vertical scrolling, so only the outer
     * scroll view scrolls.
     */
    private void findViews() {

        scrollView = findViewById(2131296660);
        scrollView.setFocusable(false);

        //顶部标题栏
        RelativeLayout titleLayout = findViewById(2131296661);

        backIcon = titleLayout.findViewById(2131297348);
        titleIconLeft = titleLayout.findViewById(2131297362);
        followIcon = titleLayout.findViewById(2131297344);
        followButton = titleLayout.findViewById(2131297345);
        shareButton = titleLayout.findViewById(2131297418);
        titleIconRight = titleLayout.findViewById(2131297417);
        ImageView iconIcon = titleLayout.findViewById(2131297363);
        titleBar = titleLayout.findViewById(2131297537);
        priceTipBubble = findViewById(2131296482);

        headerTitle = findViewById(2131298665);
        leaseButton = findViewById(2131296773);
        sellButton = findViewById(2131296925);
        imageCounter = findViewById(2131298963);
        imageBanner = findViewById(2131296659);
        // Pages advance every 3000 ms with the built-in indicator turned off; imageCounter shows
        // the position instead.
        imageBanner.setImageLoader(new BannerImageLoader()).setDelayTime(3000).setBannerStyle(BannerConfig.NOT_INDICATOR);
        // Opens the full image gallery with the grouped beans, the numbered flat list and the
        // per-group type info. It is a no-op until a response has set buildImages.
        imageBanner.setOnBannerListener(position -> {
            if (buildImages != null) {
                Intent intent = new Intent();
                intent.setClass(this, CommunityAllImageActivity.class);
                intent.putExtra("imageBeans", (Serializable) buildImages);
                intent.putExtra("imageList", bigImages);
                intent.putExtra("imageTypeBeans", houseImageTypes);
                JumpActivity(intent);
            }
        });
        imageBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onPageSelected(int i) {
                // Shows a one-based position over the total, so the third of twelve images reads
                // "3/12". The counter stays hidden while there are no images.
                if (imageUrls.size() > 0) {
                    imageCounter.setVisibility(View.VISIBLE);
                    imageCounter.setText(String.format("%d/%d", (i + 1), imageUrls.size()));
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        LinearLayout esfHouseInfo = findViewById(2131296665);
        buildingNameText = esfHouseInfo.findViewById(2131296677);
        avgPriceText = esfHouseInfo.findViewById(2131296436);
        addressText = esfHouseInfo.findViewById(2131296647);
        mapLayout = esfHouseInfo.findViewById(2131296693);
        secondHouseListLayout = esfHouseInfo.findViewById(2131298305);
        rentHouseListLayout = esfHouseInfo.findViewById(2131298161);
        queryDealLayout = esfHouseInfo.findViewById(2131296783);
        esfCountText = esfHouseInfo.findViewById(2131298304);
        czfCountText = esfHouseInfo.findViewById(2131298160);
        clinchCountText = esfHouseInfo.findViewById(2131296782);
        purposeText = esfHouseInfo.findViewById(2131298077);
        completionDateText = esfHouseInfo.findViewById(2131296698);
        areaCoveredText = esfHouseInfo.findViewById(2131296393);
        buildingAreaText = esfHouseInfo.findViewById(2131296536);
        greeningRateText = esfHouseInfo.findViewById(2131297054);
        householdsText = esfHouseInfo.findViewById(2131298543);
        feeLayout = esfHouseInfo.findViewById(2131296945);
        communityInfoView = esfHouseInfo.findViewById(2131296666);

        LinearLayout introContainer = findViewById(2131296680);
        introText = introContainer.findViewById(2131296537);
        introExpandLayout = introContainer.findViewById(2131297724);
        introExpandText = introContainer.findViewById(2131297725);
        introExpandIcon = introContainer.findViewById(2131297723);

        featureContainer = findViewById(2131296679);
        RecyclerView featureRecycler = featureContainer.findViewById(2131297915);
        featureExpandLayout = featureContainer.findViewById(2131297724);
        featureExpandText = featureContainer.findViewById(2131297725);
        featureExpandIcon = featureContainer.findViewById(2131297723);
        //附近房源
        TextView feeText = featureContainer.findViewById(2131296853);
        peripheryRecycler = featureContainer.findViewById(2131297913);
        mapSnapshot = featureContainer.findViewById(2131297914);
        nearbyBuildingName = featureContainer.findViewById(2131297644);
        xqAddressText = featureContainer.findViewById(2131297642);
        BubbleLayout feeTipBubble = featureContainer.findViewById(2131296533);
        peripheryContainer = featureContainer.findViewById(2131297645);
        TextView footTextView = featureContainer.findViewById(2131297912);

        // Non-scrolling vertical manager for the feature list, so its items lay out in full inside
        // the scroll view.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        featureRecycler.setLayoutManager(manager);
        featureAdapter = new BuildingFeatureAdapter(2131427709);
        featureRecycler.setAdapter(featureAdapter);

        esfLowContainer = findViewById(2131296676);
        houseImage = esfLowContainer.findViewById(2131297404);
        titleText = esfLowContainer.findViewById(2131298955);
        layoutDetailText = esfLowContainer.findViewById(2131298953);
        priceText = esfLowContainer.findViewById(2131299063);
        unitPriceText = esfLowContainer.findViewById(2131299065);
        tagLayout = esfLowContainer.findViewById(2131297160);
        mhlHouseLabels = esfLowContainer.findViewById(2131297012);
        agentContainer = esfLowContainer.findViewById(2131296338);
        agentAvatar = esfLowContainer.findViewById(2131296346);
        agentNameText = esfLowContainer.findViewById(2131296349);
        feedbackRateText = esfLowContainer.findViewById(2131296325);
        agentRoleText = esfLowContainer.findViewById(2131296360);
        agentContactButton = esfLowContainer.findViewById(2131296347);
        agentCallButton = esfLowContainer.findViewById(2131296350);
        esfHouseButton = esfLowContainer.findViewById(2131296675);
        vrContainer = esfLowContainer.findViewById(2131297426);
        tvHouseIcon = esfLowContainer.findViewById(2131299131);
        ImageView esfHouseBadge = esfLowContainer.findViewById(2131299163);
        vrBadgeLeft = esfLowContainer.findViewById(2131297332);
        vrBadgeRight = esfLowContainer.findViewById(2131297331);
        agentQrButton = esfLowContainer.findViewById(2131296337);

        esfListContainer = findViewById(2131296683);
        secondMoreLayout = esfListContainer.findViewById(2131298252);
        RecyclerView esfRecycler = esfListContainer.findViewById(2131296736);
        esfRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        esfListAdapter = new SecondHandAdapter(2131427676);
        esfRecycler.setAdapter(esfListAdapter);

        czfListContainer = findViewById(2131296681);
        rentTitleText = czfListContainer.findViewById(com.drarodor.androidbaselibrary.R.id.tv_title);
        rentMoreLayout = czfListContainer.findViewById(2131298252);
        RecyclerView czfRecycler = czfListContainer.findViewById(2131296736);
        czfRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rentTitleText.setText("小区在租房源");
        czfListAdapter = new RentHouseAdapter(2131427676);
        czfRecycler.setAdapter(czfListAdapter);

        listContainer = findViewById(2131296664);
        rentTabText = listContainer.findViewById(2131299031);
        secondTabText = listContainer.findViewById(2131299034);
        houseRecycler = listContainer.findViewById(2131296736);
        moreHouseText = listContainer.findViewById(2131297017);

        // houseRecycler gets a layout manager here but no adapter; onCommunityDetail or a tab
        // click attaches the second-hand or rental adapter.
        LinearLayoutManager houseManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        houseRecycler.setLayoutManager(houseManager);

        dealContainer = findViewById(2131296657);
        dealImage = dealContainer.findViewById(2131297404);
        dealTitleText = dealContainer.findViewById(2131298955);
        dealAreaText = dealContainer.findViewById(2131298953);
        dealPriceText = dealContainer.findViewById(2131299063);
        layoutInfoText = dealContainer.findViewById(2131298888);
        contractDateText = dealContainer.findViewById(2131296784);
        dealQueryLayout = dealContainer.findViewById(2131298252);
        dealCountText = dealContainer.findViewById(2131298687);


        hotContainer = findViewById(2131296663);
        TextView hotTitleText = hotContainer.findViewById(com.drarodor.androidbaselibrary.R.id.tv_title);
        hotMoreLayout = hotContainer.findViewById(2131298252);
        RecyclerView hotRecycler = hotContainer.findViewById(2131296736);
        hotRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        hotTitleText.setText("热门小区");
        esfHouseLayout = new HotBuildingAdapter(2131427668);
        hotRecycler.setAdapter(esfHouseLayout);
    }

    private RelativeLayout featureExpandLayout;
    private TextView featureExpandText;
    private ImageView featureExpandIcon;

    private TextView layoutInfoText; //房屋信息
    //租房/二手房tab
    private TextView rentTitleText; //出租房列表标题
    private RelativeLayout introExpandLayout;//简介展开收起
    private TextView introExpandText;
    private ImageView introExpandIcon;
    private TextView rentTabText;//租房 tab
    private TextView secondTabText; //二手房 tab
    private TextView moreHouseText; //更多二手房与更多出租房
    private RelativeLayout hotMoreLayout;//热门小区 查看更多

    private TextView leaseButton;//出租房源
    private TextView sellButton;//出售房源

    //低价房源
    private TextView titleText;
    private TextView layoutDetailText;
    private TextView priceText;
    private TextView unitPriceText;

    private boolean loggedIn;

    //低价楼盘详情
    private int esfHouseId;

    private String buildingName;
    private int areaId;
    private String address;
    private int shangQuanId;

    /**
     * Sends collect or cancel-collect for this community depending on following, with type "1".
     * The result comes back through onCollectSuccess or onCancelCollectSuccess. Without
     * buildingDetail it only shows a load-failure toast.
     */
    private void followHouse() {
        HouseActionRequest request = new HouseActionRequest();
        if (buildingDetail != null) {
            request.setHouseId(String.valueOf(buildingDetail.getBuildingCode()));
            request.setType(String.valueOf(1));
            request.setListener(this);
            request.setDialog(tipDialog);
            if (following) {
                request.sendCancelCollect();
            } else {
                request.sendCollect();
            }

        } else {
            ToastUtils.showLong("数据加载失败，请稍后再试");
        }
    }

    /**
     * Called just before opening a filtered list. It copies AppCommonUtils.defaultParams into
     * houseFilter (cleared first, so each call replaces the last snapshot), captures both stored
     * screen strings, then removes them from SPUtils so the opened list starts without them.
     * onDestroy restores all three.
     */
    public void saveFilterState() {
        houseFilter.clear();
        houseFilter.put(AppCommonUtils.defaultParams);
        esfHouseScreen = SPUtils.getInstance().getString("esfhouseScreen");
        czfHouseScreen = SPUtils.getInstance().getString("czfhouseScreen");
        SPUtils.getInstance().remove("esfhouseScreen");
        SPUtils.getInstance().remove("czfhouseScreen");
    }

    /**
     * Builds the agent registration dialog once. It uses a horizontal recycler whose
     * PagerSnapHelper snaps one QR image per page, two tab indicators and a title that follow the
     * visible page, and a close button. bindEsfLow's QR click fills the pages and shows it.
     */
    public void initAgentQrDialog() {
        ConstraintLayout qrDialogLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(2131427506, null);
        agentDialog = CommonDialog.getDialog(this, 2131755315, qrDialogLayout, (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y540), (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y730), Gravity.CENTER, true);
        qrInfoContainer = qrDialogLayout.findViewById(2131297232);
        View firstTabQr = qrDialogLayout.findViewById(2131297229);
        View secondTabQr = qrDialogLayout.findViewById(2131297230);
        qrTabTitle = qrDialogLayout.findViewById(2131299111);
        qrRecycler = qrDialogLayout.findViewById(2131296278);
        qrRecycler.setVisibility(View.VISIBLE);
        LinearLayoutManager qrManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        qrRecycler.setLayoutManager(qrManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(qrRecycler);
        agentQrAdapter = new ImageListAdapter();
        qrRecycler.setAdapter(agentQrAdapter);
        // On each scroll, the first visible position picks the highlighted indicator and title:
        // page 0 is the agent registration page, any later page the company registration page.
        qrRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    if (position == 0) {
                        firstTabQr.setBackgroundColor(getResources().getColor(2131034455));
                        secondTabQr.setBackgroundColor(getResources().getColor(2131034467));
                        qrTabTitle.setText("经纪人备案信息");
                    } else {
                        firstTabQr.setBackgroundColor(getResources().getColor(2131034467));
                        secondTabQr.setBackgroundColor(getResources().getColor(2131034455));
                        qrTabTitle.setText("企业备案信息");
                    }
                }
            }
        });
        ImageView qrDialogClose = qrDialogLayout.findViewById(2131299110);
        qrDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agentDialog.dismiss();
            }
        });

    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindBuildingDetail(CommunityDetailBean.DataBean.BuildingDetailBean buildingDetail) {


        if (buildingDetail != null) {
            // With details, features are reset to a one-item collapsed view, a static map snapshot
            // is loaded for the coordinates, and the six-column facility grid is rebuilt with its
            // first tab selected. Without details, the feature expander and surrounding section
            // are hidden.
            peripheryContainer.setVisibility(View.VISIBLE);

            // Features replace whatever data the adapter already holds.
            featureAdapter.getData().clear();
            featureAdapter.addData(buildingDetail.getBuildingFeature());
            BuildingFeatureAdapter.setMaxItemCount(1);
            featureAdapter.notifyDataSetChanged();

            String mapUrl = AppCommonUtils.getStaticMapUrl(String.valueOf(buildingDetail.getLatitude()), String.valueOf(buildingDetail.getLongitude()));
            AppCommonUtils.loadImage(this, mapUrl, mapSnapshot);
            nearbyBuildingName.setText(buildingDetail.getBuildingName());
            xqAddressText.setText(buildingDetail.getXQAddress());

            // Six columns fit the six facility tabs from buildPeripheryIcons in a single row.
            GridLayoutManager peripheryManager = new GridLayoutManager(this, 6) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            peripheryRecycler.setLayoutManager(peripheryManager);
            peripheryAdapter = new PeripheryIconAdapter();
            peripheryRecycler.setAdapter(peripheryAdapter);

            List<PeripheryIconBean> landmarkList = buildPeripheryIcons();
            landmarkList.get(0).setSelect(true);

            peripheryAdapter.setNewData(landmarkList);

            // Grid taps open the map with Position = index + 1; the snapshot tap opens it at 0.
            peripheryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openHouseMap(position + 1);
                }
            });
            mapSnapshot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openHouseMap(0);
                }
            });
        } else {
            featureExpandLayout.setVisibility(View.GONE);
            peripheryContainer.setVisibility(View.GONE);
        }
    }

    private void bindIntroduction(CommunityDetailBean.DataBean.BuildingDetailBean buildingDetail) {
        // A blank or whitespace-only introduction shows a placeholder. Otherwise the text gets an
        // eight-space lead-in, and the expand control is made visible only when introText reports
        // more than three lines. This method never hides the control.
        String introduction = buildingDetail.getBuildingIntroduce();
        if (StringUtils.isTrimEmpty(introduction)) {
            introText.setText("暂无简介");
        } else {
            introText.setText("        " + introduction);
            int lines = introText.getLineCount();
            if (lines > 3) {
                introExpandLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindEsfLow(CommunityDetailBean.DataBean.EsfLowBean esfLowFirst) {
        // A null listing hides the whole section. Otherwise the VR badge takes precedence: when
        // the house is VR the TV icon is left as it was, and only non-VR houses set the TV icon
        // from isTvHouse.
        if (esfLowFirst == null) {
            esfLowContainer.setVisibility(View.GONE);
        } else {
            esfLowContainer.setVisibility(View.VISIBLE);
            if (esfLowFirst.isVrHouse() ) {
                vrContainer.setVisibility(View.VISIBLE);
                VrAnimationsKt.vrAnimationTop(vrBadgeLeft);
                VrAnimationsKt.vrAnimationBottom(vrBadgeRight);
            } else {
                vrContainer.setVisibility(View.GONE);
                if (esfLowFirst.isTvHouse() ) {
                    tvHouseIcon.setVisibility(View.VISIBLE);
                } else {
                    tvHouseIcon.setVisibility(View.GONE);
                }
            }
            AppCommonUtils.loadImageWithPlaceholder(this, 2131558546, esfLowFirst.getImageUrl(), houseImage);
            String position = esfLowFirst.getAreaName() + "  " + esfLowFirst.getShangQuanName();
            // The detail line joins rooms, halls and baths, the formatted area, orientation and
            // position. Worked case: 3, 2, 1, an area that formatPrice renders as 89, orientation
            // 南, area A and district B give "3室2厅1卫/89㎡/南/A  B".
            String layout = esfLowFirst.getCountF() + "室" + esfLowFirst.getCountT() + "厅" + esfLowFirst.getCountW() + "卫/" + AppCommonUtils.formatPrice(esfLowFirst.getProducingArea()) + "㎡/" + esfLowFirst.getOrientationName() + "/" + position;
            String unitPrice = AppCommonUtils.formatPrice(esfLowFirst.getUnitPrice()) + esfLowFirst.getAvgPriceUnit();
            String price = AppCommonUtils.formatPrice(esfLowFirst.getPrice()) + esfLowFirst.getPriceUnit();
            esfHouseId = esfLowFirst.getID();
            titleText.setText(esfLowFirst.getTitle());
            layoutDetailText.setText(layout);
            priceText.setText(price);
            unitPriceText.setText(unitPrice);
            bindTags(esfLowFirst);
            if (esfLowFirst.getBuildingLowAgent() != null) {
                // Confinement value 0 shows the contact button and 1 hides it. Any other value
                // leaves its visibility as it was.
                if (esfLowFirst.getBuildingLowAgent().getIsConfinement() == 0) {
                    agentContactButton.setVisibility(View.VISIBLE);
                } else if (esfLowFirst.getBuildingLowAgent().getIsConfinement() == 1) {
                    agentContactButton.setVisibility(View.GONE);
                }
                agentContainer.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(esfLowFirst.getBuildingLowAgent().getAgentValidationID())) {
                    agentQrButton.setVisibility(View.VISIBLE);
                } else {
                    agentQrButton.setVisibility(View.GONE);
                }
                // Fills the QR pager from the two registration URLs. Both empty shows a toast and
                // no dialog. Only the agent URL, or only the company URL, gives one page with the
                // tab strip hidden and the matching title. Both give two pages, agent first, with
                // the strip shown. scrollToPosition(0) makes the visible page match the title just
                // set.
                agentQrButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String agentQrStr = esfLowFirst.getBuildingLowAgent().getAgentValidationQRUrl();
                        String companyQrStr = esfLowFirst.getBuildingLowAgent().getBrandValidationQRUrl();

                        if (agentDialog != null) {
                            List<String> qrData = new ArrayList<>();

                            if (StringUtils.isEmpty(agentQrStr) && StringUtils.isEmpty(companyQrStr)) {
                                ToastUtils.showShort("经纪人备案信息异常");
                                return;
                            } else {
                                if (StringUtils.isEmpty(companyQrStr)) {

                                    qrData.add(agentQrStr);
                                    agentQrAdapter.setNewData(qrData);
                                    qrRecycler.scrollToPosition(0);
                                    qrTabTitle.setText("经纪人备案信息");
                                    qrInfoContainer.setVisibility(View.GONE);

                                } else {
                                    if (StringUtils.isEmpty(agentQrStr)) {

                                        qrData.add(companyQrStr);
                                        agentQrAdapter.setNewData(qrData);
                                        qrRecycler.scrollToPosition(0);
                                        qrTabTitle.setText("企业备案信息");
                                        qrInfoContainer.setVisibility(View.GONE);

                                    } else {
                                        qrData.add(agentQrStr);
                                        qrData.add(companyQrStr);
                                        agentQrAdapter.setNewData(qrData);
                                        qrRecycler.scrollToPosition(0);
                                        qrTabTitle.setText("经纪人备案信息");
                                        qrInfoContainer.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            agentDialog.show();
                        }
                    }
                });
                AppCommonUtils.loadImageWithPlaceholder(this, 2131558413, esfLowFirst.getBuildingLowAgent().getImageUrl(), agentAvatar);
                String agentName = esfLowFirst.getBuildingLowAgent().getAgentName();
                // The displayed name is cut to its first four characters, so "ABCDEF" shows as
                // "ABCD".
                agentNameText.setText(agentName.length() > 4 ? agentName.substring(0, 4) : agentName);
                feedbackRateText.setVisibility(View.VISIBLE);
                feedbackRateText.setText(esfLowFirst.getBuildingLowAgent().getFeedbackRateStr());
                agentRoleText.setText("房源维护人");
                agentCallButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a JSON payload with the agent id, house id and a fixed position
                        // value, and passes it with the agent's mobile to
                        // AppCommonUtils.callPhone.
                        MDPhoneDateInfo phoneDateInfo = new MDPhoneDateInfo();
                        phoneDateInfo.setAgentID(esfLowFirst.getBuildingLowAgent().getID());
                        phoneDateInfo.setHouseID(esfLowFirst.getID() + "");
                        phoneDateInfo.setPhonePosition(17);
                        String jsonStr = GsonUtils.toJson(phoneDateInfo);
                        AppCommonUtils.callPhone(CommunityDetailActivity.this, esfLowFirst.getBuildingLowAgent().getMobile(), jsonStr);
                    }
                });
                agentAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommunityDetailActivity.this, AgentDetailsActivity.class);
                        intent.putExtra("url", "http://appapi.example/Agent/Index?id=" + esfLowFirst.getBuildingLowAgent().getID());
                        intent.putExtra("AgentID", esfLowFirst.getBuildingLowAgent().getID());
                        JumpActivity(intent);
                    }
                });
                // Stores the house card JSON and caches the agent fields, sets pendingContactAgent
                // and clears the other flags, and only then checks login. A logged-in user gets
                // the chat immediately; otherwise the login broadcast replays it using the cached
                // fields.
                agentContactButton.setOnClickListener(view -> {
                    saveIMHouseInfo(esfLowFirst);
                    pendingContactAgent = true;
                    pendingQueryDeal = false;
                    pendingFollow = false;
                    agentSysCode = esfLowFirst.getBuildingLowAgent().getSysCode();
                    CommunityDetailActivity.this.agentName = esfLowFirst.getBuildingLowAgent().getAgentName();
                    agentMobile = esfLowFirst.getBuildingLowAgent().getMobile();
                    agentId = esfLowFirst.getBuildingLowAgent().getID();
                    if (AppCommonUtils.isLoggedIn()) {
                        AppCommonUtils.openChatWithAgent(CommunityDetailActivity.this, esfLowFirst.getBuildingLowAgent().getSysCode(), esfLowFirst.getBuildingLowAgent().getAgentName(), esfLowFirst.getBuildingLowAgent().getMobile(), esfLowFirst.getBuildingLowAgent().getID());
                    } else {
                        instance.startLogin();
                    }
                });
            } else {
                agentContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the location map for this community. pos 0 is the plain map and 1 to 6 select a
     * facility tab. The price text matches the share dialog's: a formatted average plus unit, or
     * 暂无均价 when the average is zero or less.
     */
    private void openHouseMap(int pos) {
        if (buildingDetail == null) return;
        Intent intent = new Intent(this, HouseLocationMapActivity.class);
        intent.putExtra("Lat", buildingDetail.getLatitude());
        intent.putExtra("Lon", buildingDetail.getLongitude());
        intent.putExtra("BuildingName", buildingDetail.getBuildingName());
        intent.putExtra("Position", pos);
        if (buildingDetail.getAvgPrice() > 0) {
            intent.putExtra("price", AppCommonUtils.formatNumber(buildingDetail.getAvgPrice()) + buildingDetail.getAvgPriceUnit());
        } else {
            intent.putExtra("price", "暂无均价");
        }
        intent.putExtra("BuidingId", buildingDetail.getBuildingCode());
        intent.putExtra("houseType", 2);
        intent.putExtra("Address", buildingDetail.getXQAddress());
        JumpActivity(intent);
    }

    private void setHotList(List<CommunityDetailBean.DataBean.BuildHotListBean> buildHotList) {
        esfHouseLayout.setNewData(buildHotList);
    }

    /**
     * An OK result marks the community as followed and updates the icon. The updateVillage
     * broadcast goes out only when the followed-list or map screen is in the back stack. A failed
     * result shows the server message and leaves following unchanged.
     */
    @Override
    public void onCollectSuccess(BaseApiResult body) {
        if (body.isOk()) {
            followIcon.setImageResource(2131558433);
            following = true;
            if (ActivityUtils.isActivityExistsInStack(MyConcernActivity.class) || ActivityUtils.isActivityExistsInStack(NewMapHouseActivity.class)) {
                AppCommonUtils.sendBroadcastAction("updateVillage", this);
            }
        } else {
            ToastUtils.showLong(body.getMsg());
        }
    }

    private void setEsfList(List<CommunityDetailBean.DataBean.EsfListBean> esfList) {
        esfListAdapter.setNewData(esfList);
    }

    /**
     * Shows the tag row only when the listing has at least one tag. Each tag is inflated as a
     * ColorTextView with its own text and background colors taken from the bean.
     */
    private void bindTags(CommunityDetailBean.DataBean.EsfLowBean esfLowBean) {
        if (esfLowBean.getMarkNameAndColor().size() > 0) {
            mhlHouseLabels.setVisibility(View.VISIBLE);
            tagLayout.setAdapter(new TagAdapter<CommunityDetailBean.DataBean.EsfLowBean.MarkNameAndColorBean>(esfLowBean.getMarkNameAndColor()) {
                @Override
                public View getView(FlowLayout parent, int position, CommunityDetailBean.DataBean.EsfLowBean.MarkNameAndColorBean markNameAndColorBean) {
                    ColorTextView ctv = (ColorTextView) LayoutInflater.from(CommunityDetailActivity.this).inflate(2131427656, parent, false);
                    ctv.setCtvTitleText(markNameAndColorBean.getName());
                    ctv.setCtvTitleTextColor(markNameAndColorBean.getColor());
                    ctv.setCtvBackgroundColor(markNameAndColorBean.getBgColor());
                    return ctv;
                }
            });
        } else {
            mhlHouseLabels.setVisibility(View.GONE);
        }
    }


    /**
     * Central binding for a presenter response. It rebuilds the image structures, restarts the
     * banner, and sets the follow state and the derived community fields before the section
     * binders run. It then chooses which list tab starts visible and binds or hides the deal and
     * hot sections.
     */
    @Override
    public void onCommunityDetail(CommunityDetailBean body) {
        communityDetail = body;

        DataRequests.requestInfoDetail(body.getData().getBuildingDetail().getBuildingCode(), 0);

        buildImages = body.getData().getBuildImgList();
        houseImageTypes.clear();
        bigImages.clear();

        // Worked case: group A has two entries holding 2 and 1 URLs, and group B one entry with 1
        // URL. houseImageTypes gets 2 items, and bigImages gets 4 items numbered 0 to 3 in that
        // order. Null image lists are skipped.
        if (buildImages != null && buildImages.size() > 0) {
            int number = 0;
            for (int i = 0; i < buildImages.size(); i++) {
                HouseDetailsResponseBean.DataBean.HouseImgBean houseImgBean = new HouseDetailsResponseBean.DataBean.HouseImgBean();
                houseImgBean.setImageTypeName(buildImages.get(i).getImageTypeName());
                houseImgBean.setGroupCount(buildImages.get(i).getGroupCount());
                // These lists are cleared before the loop, so a second response replaces what the
                // first one left.
                houseImageTypes.add(houseImgBean);
                for (int j = 0; buildImages.get(i).getImgList() != null && j < buildImages.get(i).getImgList().size(); j++) {
                    for (int k = 0; buildImages.get(i).getImgList().get(j).getImgUrl() != null && k < buildImages.get(i).getImgList().get(j).getImgUrl().size(); k++) {
                        CommunityBigImageBean imageBean = new CommunityBigImageBean();
                        imageBean.setImageType(buildImages.get(i).getImageType());
                        imageBean.setImageTypeName(buildImages.get(i).getImageTypeName());
                        imageBean.setImgUrl(buildImages.get(i).getImgList().get(j).getImgUrl().get(k));
                        imageBean.setRoomNum(buildImages.get(i).getImgList().get(j).getRoomNum());
                        imageBean.setNumber(number);
                        bigImages.add(imageBean);
                        number++;
                    }

                }

            }
        }


        // A second pass over the same order collects the bare URLs, so imageUrls index i lines up
        // with the bigImages entry whose number is i.
        imageUrls = new ArrayList<>();

        if (buildImages != null) {
            for (int i = 0; i < buildImages.size(); i++) {
                if (buildImages.get(i).getImgList() != null) {
                    for (int j = 0; j < buildImages.get(i).getImgList().size(); j++) {
                        if (buildImages.get(i).getImgList().get(j).getImgUrl() != null)
                            for (int k = 0; k < buildImages.get(i).getImgList().get(j).getImgUrl().size(); k++) {
                                imageUrls.add(buildImages.get(i).getImgList().get(j).getImgUrl().get(k));
                            }
                    }
                }
            }
        }

        // Restarts the banner with the new URL list, replacing pages from any earlier response.
        imageBanner.setImages(imageUrls).start();
        following = body.getData().isIsFollow();
        if (following) {
            followIcon.setImageResource(2131558433);
        } else {
            followIcon.setImageResource(2131558434);
        }
        // These derived fields feed putBuildingExtras and the list intents; cityId is set
        // separately in bindBasicInfo.
        buildingDetail = body.getData().getBuildingDetail();
        buildingName = buildingDetail.getBuildingName();
        areaName = buildingDetail.getAreaName();
        shangQuanName = buildingDetail.getShangQuanName();
        areaId = buildingDetail.getAreaID();
        address = buildingDetail.getXQAddress();
        shangQuanId = buildingDetail.getShangQuanID();

        CommunityDetailBean.DataBean.EsfLowBean esfLowFirst = body.getData().getEsfLow();
        CommunityDetailBean.DataBean.EsfClichBean esfClichBean = body.getData().getEsfClich();
        List<CommunityDetailBean.DataBean.CzfListBean> czfListBeans = body.getData().getCzfList();
        List<CommunityDetailBean.DataBean.EsfListBean> esfListBeans = body.getData().getEsfList();
        List<CommunityDetailBean.DataBean.BuildHotListBean> buildHotListBeans = body.getData().getBuildHotList();

        bindBasicInfo(buildingDetail);
        bindIntroduction(buildingDetail);
        bindBuildingDetail(buildingDetail);
        bindEsfLow(esfLowFirst);

        // When second-hand listings exist, they become the initial tab with the second-hand
        // adapter attached.
        if (esfListBeans != null && esfListBeans.size() > 0) {
            setEsfList(esfListBeans);
            listContainer.setVisibility(View.VISIBLE);
            secondTabText.setVisibility(View.VISIBLE);
            secondTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
            houseRecycler.setAdapter(esfListAdapter);
            moreHouseText.setText("更多二手房");
            moreHouseText.setVisibility(View.VISIBLE);
        } else {
            esfListContainer.setVisibility(View.GONE);
            secondTabText.setVisibility(View.GONE);
        }

        if (czfListBeans != null && czfListBeans.size() > 0) {
            listContainer.setVisibility(View.VISIBLE);
            setCzfList(czfListBeans);
            rentTabText.setVisibility(View.VISIBLE);
            // The rental tab becomes the initial one only when there are no second-hand listings;
            // otherwise it stays as the alternative tab.
            if (esfListBeans == null || esfListBeans.size() == 0) {
                houseRecycler.setAdapter(czfListAdapter);
                moreHouseText.setText("更多出租房");
                moreHouseText.setVisibility(View.VISIBLE);
                rentTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
            }
        } else {
            czfListContainer.setVisibility(View.GONE);
            rentTabText.setVisibility(View.GONE);
        }
        // The deal count shows the community's deal total, or "0" with the deal section hidden
        // when there is no deal data.
        if (esfClichBean != null) {
            bindDealInfo(esfClichBean);
            clinchCountText.setText(String.valueOf(esfClichBean.getBuildClinchCount()));
        } else {
            clinchCountText.setText("0");
            dealContainer.setVisibility(View.GONE);
        }
        // Only a null hot list hides the section; an empty list keeps it visible with no rows.
        if (buildHotListBeans != null) {
            setHotList(buildHotListBeans);
        } else {
            hotContainer.setVisibility(View.GONE);
        }
    }


    /**
     * An ok result here marks the community as not followed, the opposite of onCollectSuccess. The
     * same refresh broadcast goes out under the same back-stack condition. A failed result only
     * shows the server message and leaves following unchanged.
     */
    @Override
    public void onCancelCollectSuccess(BaseApiResult body) {
        // Also reached through followHouse when following was true.
        if (body.isOk()) {
            followIcon.setImageResource(2131558434);
            following = false;
            if (ActivityUtils.isActivityExistsInStack(MyConcernActivity.class) || ActivityUtils.isActivityExistsInStack(NewMapHouseActivity.class)) {
                AppCommonUtils.sendBroadcastAction("updateVillage", this);
            }
        } else {
            ToastUtils.showLong(body.getMsg());
        }
    }

    private void setCzfList(List<CommunityDetailBean.DataBean.CzfListBean> czfList) {
        czfListAdapter.setNewData(czfList);
    }

    /**
     * Sets cityId first, then fills the header and facts. Empty strings and zero numbers show
     * "--", so an area of 0 shows "--" rather than "0m²", and 120 households show "120户".
     */
    private void bindBasicInfo(CommunityDetailBean.DataBean.BuildingDetailBean buildingDetail) {
        cityId = buildingDetail.getCityID();
        buildingNameText.setText(buildingDetail.getBuildingName());
        avgPriceText.setText(buildingDetail.getAvgPriceStr());
        purposeText.setText(StringUtils.isEmpty(buildingDetail.getPurposeTypeName()) ? "--" : buildingDetail.getPurposeTypeName());
        esfCountText.setText(String.valueOf(buildingDetail.getEsfNum()));
        czfCountText.setText(String.valueOf(buildingDetail.getCzfNum()));
        addressText.setText(buildingDetail.getXQAddress());
        String metro = buildingDetail.getMetroName();
        String bus = buildingDetail.getBusSite();

        completionDateText.setText(StringUtils.isEmpty(buildingDetail.getCompletionDateStr()) ? "--" : buildingDetail.getCompletionDateStr());
        areaCoveredText.setText(buildingDetail.getAreaCovered() == 0 ? "--" : AppCommonUtils.formatPrice(buildingDetail.getAreaCovered()) + "m²");
        buildingAreaText.setText(buildingDetail.getBuildingArea() == 0 ? "--" : AppCommonUtils.formatPrice(buildingDetail.getBuildingArea()) + "m²");
        greeningRateText.setText(StringUtils.isEmpty(buildingDetail.getGreeningRate()) ? "--" : buildingDetail.getGreeningRate());
        householdsText.setText(buildingDetail.getSumHouseholds() != 0 ? buildingDetail.getSumHouseholds() + "户" : "--");
    }


    /**
     * The formatted deal price from bindDealInfo, kept so onActivityResult can reveal it after
     * login.
     */
    private String clinchPrice;

    /**
     * Worked case for the layout line: 2, 1, 1 and an area that formatPrice renders as 75 give
     * "2室1厅1卫/75㎡". The detail line is floor text, decoration and then "/orientation" only when an
     * orientation exists. The price appears only when logged in; otherwise a login prompt is
     * shown.
     */
    private void bindDealInfo(CommunityDetailBean.DataBean.EsfClichBean esfCjInfo) {
        dealCountText.setText("同小区成交(" + esfCjInfo.getBuildClinchCount() + "套)");
        AppCommonUtils.loadImageWithPlaceholder(this, 2131558546, esfCjInfo.getImageUrl(), dealImage);

        String layout = esfCjInfo.getCountF() + "室" + esfCjInfo.getCountT() + "厅" +
                esfCjInfo.getCountW() + "卫/" +
                AppCommonUtils.formatPrice(esfCjInfo.getProducingArea()) + "㎡";
        String head = StringUtils.isEmpty(esfCjInfo.getOrientationName())
                ? "" : "/" + esfCjInfo.getOrientationName();

        String detail = esfCjInfo.getLouCengStr() + "/" + esfCjInfo.getDecorateTypeName()
                + head;

        clinchPrice = AppCommonUtils.formatPrice(esfCjInfo.getPrice()) + esfCjInfo.getPriceUnit();
        dealTitleText.setText(esfCjInfo.getTitle());
        dealAreaText.setText(layout);
        if (loggedIn) {
            dealPriceText.setText(clinchPrice);
        } else {
            dealPriceText.setText("登录后可查看");
        }
        layoutInfoText.setText(detail);
        contractDateText.setText(esfCjInfo.getSignContractDateStr() + "  成交");
    }


    public void saveIMHouseInfo(CommunityDetailBean.DataBean.EsfLowBean esfLowFirst) {
        // Returns without changes for a null listing; otherwise it overwrites
        // BaseAndroidUntils.HouseInfoJson with this listing's card.
        if (esfLowFirst == null) return;
        IMHouseBean imHouseBean = new IMHouseBean();
        imHouseBean.setHouseid(esfLowFirst.getID() + "");
        imHouseBean.setHousetype(2);
        imHouseBean.setBuildingname(esfLowFirst.getTitle());
        imHouseBean.setImgurl(esfLowFirst.getImageUrl());
        imHouseBean.setLayout(esfLowFirst.getCountF() + "室" + esfLowFirst.getCountT() + "厅" + esfLowFirst.getCountW() + "卫");
        imHouseBean.setPrice(AppCommonUtils.formatPrice(esfLowFirst.getPrice()) + esfLowFirst.getPriceUnit());
        imHouseBean.setSquare(AppCommonUtils.formatPrice(esfLowFirst.getProducingArea()) + "m²");
        imHouseBean.setSyscode(esfLowFirst.getSysCode());
        imHouseBean.setOrientation(esfLowFirst.getOrientationName());
        imHouseBean.setDecorateType(esfLowFirst.getDecorateTypeName());
        imHouseBean.setRenovation(esfLowFirst.getDecorateTypeName());
        imHouseBean.setHousepurpose(esfLowFirst.getPurposeType());
        imHouseBean.setAreaname(esfLowFirst.getAreaName());
        imHouseBean.setShangquanname(esfLowFirst.getShangQuanName());
        imHouseBean.setManual(false);
        imHouseBean.setHousepurposeName(esfLowFirst.getPurposeTypeName());
        // The city comes from the stored community detail, so this runs only after a response has
        // been bound.
        imHouseBean.setCityid(communityDetail.getData().getBuildingDetail().getCityID());
        // The unit price is appended unformatted, with a "元/m²" suffix, and only when it is
        // positive; otherwise no average price is set.
        if (esfLowFirst.getUnitPrice() > 0) {
            imHouseBean.setAvgprice(esfLowFirst.getUnitPrice() + "元/m²");
        }
        // Serialized into a static field rather than returned; the agent-contact click calls this
        // just before opening or queuing the chat.
        BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(imHouseBean);
    }

    public CommonDialog showShareDialog(Context context, String title, String description, String image, String shareurl, int partnerId, int id) {
        // Builds a bottom-anchored share dialog and returns it without showing it; the share click
        // calls show(). The two share buttons each pass their own view id to
        // WeChatShareHelper.shareHouseDetail as the target and then dismiss the dialog; the third
        // button only dismisses.
        LinearLayout shareLayout = (LinearLayout) LayoutInflater.from(context).inflate(2131427536, null);
        CommonDialog dialog = CommonDialog.getDialog(context, 2131755315, shareLayout, -1, (int) context.getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y360), Gravity.BOTTOM, true);
        View.OnClickListener onClickListener = v -> {
            int i = v.getId();
            if (i == 2131298439) {
                WeChatShareHelper.shareHouseDetail(partnerId, 1, id, title, description, image, 2131298439, shareurl, context,"");
                dialog.dismiss();
            } else if (i == 2131298433) {
                WeChatShareHelper.shareHouseDetail(partnerId, 1, id, title, description, image, 2131298433, shareurl, context,"");
                dialog.dismiss();
            } else if (i == 2131296562) {
                dialog.dismiss();
            }
        };
        shareLayout.findViewById(2131298433).setOnClickListener(onClickListener);
        shareLayout.findViewById(2131298439).setOnClickListener(onClickListener);
        shareLayout.findViewById(2131296562).setOnClickListener(onClickListener);
        return dialog;
    }

    /*
     * @param intent 要跳转的页面的 intent，放入小区信息
     */
    private void putBuildingExtras(Intent intent) {
        // Values come from the fields set in onCommunityDetail and bindBasicInfo, so callers guard
        // on buildingDetail first.
        intent.putExtra("AreaID", areaId);
        intent.putExtra("BuildingAddress", address);
        intent.putExtra("BuildingCode", buildingCode);
        intent.putExtra("BuildingName", buildingName);
        intent.putExtra("ShangQuanID", shangQuanId);
        intent.putExtra("ShangQuanName", shangQuanName);
        intent.putExtra("AreaName", areaName);
        // Both entrust callers already put CityID with this same value, so this put repeats it.
        intent.putExtra("CityID", cityId);
    }
}
