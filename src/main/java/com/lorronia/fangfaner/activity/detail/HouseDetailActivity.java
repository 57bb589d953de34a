/*
 * Drives an abstract house detail screen whose subclass chooses the house type: 2 gets the
 * compare, history and unit-price branches, and 3 gets the rental rows. initVariables finds and
 * wires the views, works out houseId from the intent extras, and calls initPresenter. Results then
 * arrive through bindDetailData, bindHouseInfo, bindHouseImages, bindAgentInfo, onConsultAgent and
 * the other callbacks, which fill those views. Actions that need login store one pending flag and
 * start login. loginReceiver reloads the data and replays that action once login succeeds. The
 * fields detailData, houseInfo, detailImages and agentA are shared across the callbacks, and so is
 * the global BaseAndroidUntils.HouseInfoJson.
 */
package com.lorronia.fangfaner.activity.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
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
import com.drarodor.androidbaselibrary.db.HouseListHistoryDBUtils;
import com.drarodor.androidbaselibrary.entity.HouseListHistoryInfo;
import com.drarodor.androidbaselibrary.entity.IMHouseBean;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.drarodor.androidbaselibrary.view.PileLayout;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daasuu.bl.BubbleLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.lorronia.fangfaner.activity.TXPlayVideoActivity;
import com.lorronia.fangfaner.activity.VRWebViewActivity;
import com.lorronia.fangfaner.activity.compare.CompareListActivity;
import com.lorronia.fangfaner.activity.list.MyConcernActivity;
import com.lorronia.fangfaner.activity.list.SecondHouseActivity;
import com.lorronia.fangfaner.activity.list.ShareAgentListActivity;
import com.lorronia.fangfaner.activity.map.HouseLocationMapActivity;
import com.lorronia.fangfaner.activity.message.IMChatActivity;
import com.lorronia.fangfaner.activity.personal.AgentListActivity;
import com.lorronia.fangfaner.activity.personal.CalculatorActivity;
import com.lorronia.fangfaner.adapter.ImageListAdapter;
import com.lorronia.fangfaner.adapter2.AgentCardAdapter;
import com.lorronia.fangfaner.adapter2.CollectImageTypeAdapter;
import com.lorronia.fangfaner.adapter2.ConsultAgentAdapter;
import com.lorronia.fangfaner.adapter2.GuessLikeAdapter;
import com.lorronia.fangfaner.adapter2.MarkTagAdapter;
import com.lorronia.fangfaner.adapter2.PeripheryIconAdapter;
import com.lorronia.fangfaner.adapter2.ViewPagerAdapter;
import com.lorronia.fangfaner.callback.HouseDetailsCallback;
import com.lorronia.fangfaner.callback.LoadStateView;
import com.lorronia.fangfaner.callback.PositionCallback;
import com.lorronia.fangfaner.entity.BaseHouseDetailBean;
import com.lorronia.fangfaner.entity.ConsultAgentBean;
import com.lorronia.fangfaner.entity.DetailsImageBean;
import com.lorronia.fangfaner.entity.GuessLikeBean;
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean;
import com.lorronia.fangfaner.entity.ImgTypesBean;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.entity.PeripheryIconBean;
import com.lorronia.fangfaner.presenter.ContrastPresenter;
import com.lorronia.fangfaner.presenter.HouseActionRequest;
import com.lorronia.fangfaner.presenter.ResultCallback;
import com.lorronia.fangfaner.querydeal.activity.DealDetailActivity;
import com.lorronia.fangfaner.querydeal.activity.QueryDealActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;
import com.lorronia.fangfaner.utils.FastLoginPresenter;
import com.lorronia.fangfaner.utils.GyroscopeTiltManager;
import com.lorronia.fangfaner.utils.ScaledBitmapTransform;
import com.lorronia.fangfaner.utils.SpanText;
import com.lorronia.fangfaner.utils.VrAnimationsKt;
import com.lorronia.fangfaner.utils.WeChatShareHelper;
import com.lorronia.fangfaner.view.AgentDialog;
import com.lorronia.fangfaner.view.BetterRecyclerView;
import com.lorronia.fangfaner.view.CodeLabel;
import com.lorronia.fangfaner.view.DotIndicatorListener;
import com.lorronia.fangfaner.view.GyroscopeImageView;
import com.lorronia.fangfaner.view.MarqueeView;
import com.lorronia.fangfaner.view.SlideHolderScrollView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.utils.Utils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Subclasses supply getHouseType, initPresenter and loadGuessLike. The binding methods below read
 * views that initTitleViews, initMainViews and createPagerViews assign, so data callbacks must not
 * run before initVariables has finished.
 */
public abstract class HouseDetailActivity extends BaseActivity implements HouseDetailsCallback, ResultCallback, LoadStateView, PositionCallback {

    /**
     * 已关注
     */
    public boolean followed;
    /**
     * Holds the agent dialog layout most recently inflated by the bottom consult button; each
     * press inflates a new one. updateAgentFollowButton does nothing while this is null.
     */
    View agentDialogView;
    /**
     * Badge over badgeTarget showing the compare-list count. showContent adds 1, showEmpty
     * subtracts 1, and showStatus and the compare-list result set it outright.
     */
    Badge compareBadge;
    /**
     * Created only when the agent dialog is opened with C-agents (bindAgentRecycler).
     * loginReceiver uses it to replay a pending agent follow, and onConsultAgent refreshes it when
     * it exists.
     */
    ConsultAgentAdapter consultAgentAdapter;
    LinearLayout infoContainer;
    LinearLayout indicatorLayout;
    PileLayout pileLayout;
    /**
     * The full detail response stored by bindDetailData. openHouseMap and onPosition dereference
     * it without a null check, so they expect bindDetailData to have run.
     */
    HouseDetailsResponseBean.DataBean detailData;
    /**
     * Source tag read from the "fm" extra and passed along to DataRequests.requestInfo.
     */
    String fromSource;
    int agentId;
    ViewPagerAdapter imagePagerAdapter;
    /**
     * Expand state of the online-agent card list; each tap on expandAgentLayout flips it.
     */
    boolean expandedAgents;
    TextView agentCountText;
    View agentFeedbackLayout;
    TextView feedbackText;
    TextView listedTimeText;
    QMUIFontFitTextView floorText;
    TextView orientationText;
    TextView ladderText;
    TextView completionText;
    TextView lastEditText;
    TextView purposeText;
    TextView decorateText;
    TextView hasElevatorText;
    TextView lastDealText;
    QMUIFontFitTextView roomPartsText;
    TextView hasLoanText;
    TextView landTimeText;
    TextView produceEvidenceText;
    TextView propertyRightsText;
    TextView certificationIdText;
    /**
     * Flat list with one entry per image across all groups, in group order, built by
     * bindHouseImages. Pager page i, type tab lookup and onPosition all index into it.
     */
    List<DetailsImageBean> detailImages;
    /**
     * The grouped image list as received; it goes unchanged to the image preview screen next to
     * the flat list.
     */
    List<HouseDetailsResponseBean.DataBean.HouseImgBean> houseImgList;
    ContrastPresenter contrastPresenter;
    /**
     * Primary consult agent from onConsultAgent; null means there is none. When set, setAgentAData
     * points actionRequest at this agent.
     */
    ConsultAgentBean.DataBean.AgentABean agentA;
    /**
     * Avatar and name entries for the marquee. bindAgentList appends to this list, and onResume
     * restarts the marquee only when it holds more than one entry.
     */
    List<CodeLabel> marqueeItems = new ArrayList<>();
    /**
     * Replaced wholesale by onConsultAgent. The agent button treats it as empty when its size is
     * 0.
     */
    List<ConsultAgentBean.DataBean.AgentCBean> agentCList = new ArrayList<>();
    /**
     * One request object shared by the house follow and the agent follow. Its type and id are
     * whatever was set last, so callers must set both before sending.
     */
    HouseActionRequest actionRequest = new HouseActionRequest();
    /**
     * House summary that buildHouseInfoJson fills and serializes into the global HouseInfoJson for
     * the chat screen.
     */
    IMHouseBean imHouseBean = new IMHouseBean();
    /**
     * Flat position in detailImages of the first image whose group in bindHouseImages is neither
     * VR (11) nor video (12). It stays -1 until such a group is seen and is only set while it is
     * still -1. The image counter subtracts it from the page position.
     */
    int firstNormalIndex = -1;

    private TextView buildingNameText;
    private TextView totalPriceText;
    private RelativeLayout bottomAgentLayout;
    /**
     * Business-area id from bindHouseInfo; loginReceiver passes it to loadGuessLike to reload
     * recommendations.
     */
    private int shangQuanId;
    private ImageView compareIcon;
    private RelativeLayout contentLayout;
    private ImageView badgeTarget;
    private ImageView followIcon;
    private ViewPager imageViewPager;
    private TextView certificationText;
    private TextView imageCounterText;
    private TextView titleText;
    private LinearLayout collectLayout;
    private TextView compareText;
    private TagFlowLayout tagFlowLayout;
    private LinearLayout markTagLayout;
    private QMUIViewPager infoViewPager;
    private TextView seeCountText;
    private TextView lastSeeText;
    private TextView seenSevenText;
    private TextView seenNumText;
    private TextView followNumText;
    private TextView stateRemarkText;
    private View alphaView;
    private RecyclerView imgTypeRecycler;
    private LinearLayout topBarLayout;
    private ConstraintLayout agentCardLayout;
    private RoundImageView agentCardAvatar;
    private TextView agentCardName;
    private TextView agentCardDesc;
    private ImageView agentCardChat;
    private ImageView agentCardCall;
    private ConstraintLayout nearAgentLayout;
    private RoundImageView nearAgentAvatar;
    private TextView nearAgentName;
    private TextView nearAgentDesc;
    private ImageView nearAgentChat;
    private ImageView nearAgentCall;
    private LinearLayout dealLayout;
    private TextView buildingNameSmall;
    private TextView avgPriceText;
    private TextView houseCountText;
    private TextView metroLabel;
    private TextView metroText;
    private TextView busLabel;
    private TextView busText;
    private QMUIRadiusImageView nearHouseImage;
    private TextView nearHouseTitle;
    private TextView nearHouseInfoText;
    private TextView nearPriceText;
    /**
     * Recent nearby deal from bindDetailData; HistoryDealAction and the pending-deal replay read
     * its sysCode.
     */
    private HouseDetailsResponseBean.DataBean.SaleHouseNearClichBean nearHouse;
    private RecyclerView peripheryRecycler;
    private RoundImageView peripheryImage;
    private TextView nearBuildingName;
    private TextView xqAddressText;
    private RelativeLayout peripheryLayout;
    private PeripheryIconAdapter peripheryAdapter;
    private TextView guessTitle;
    private BetterRecyclerView guessRecycler;
    private RoundImageView houseImageView;
    private TextView roomCountText;
    private TextView areaSizeText;
    private TextView priceText;
    private TextView priceLabel;
    private TextView addressText;
    /**
     * List item passed in the "listdata" extra so the header can be filled before the network
     * detail arrives; it may be null.
     */
    private BaseHouseDetailBean houseDetailBean;
    /**
     * Identifier sent to the presenter. Depending on the intent it holds a numeric id, a system
     * code or a deep-link value, and buildHouseInfoJson later overwrites it with the numeric ID
     * from houseInfo.
     */
    private String houseId;
    /**
     * Empty until setSysCode is called; AgetnLookFeedcAction and HouseTimeShaftAction do nothing
     * while it is blank.
     */
    private String sysCode;
    private String shareImageUrl;
    private String shareTitle;
    private String shareDescription;
    /**
     * Image count of the VR group (type 11) and, below, of the video group (type 12). The page
     * counter subtracts both from the total so it counts only ordinary photos.
     */
    private int vrImageCount;
    private int videoImageCount;
    private ConstraintLayout vrBadgeLayout;
    private ImageView tvIcon;
    private LinearLayout rentDetailLayout;
    private LinearLayout rentTypeLayout;
    private LinearLayout currentSituationLayout;
    private LinearLayout seeStateLayout;
    private LinearLayout propertyFeeLayout;
    private LinearLayout certIdLayout;
    private TextView furnitureText;
    private TextView paymentText;
    private TextView currentSituationText;
    private TextView seeStateText;
    private TextView propertyFeeText;
    private TextView certIdText;
    private TextView copyCertButton;
    private TextView payValueText;
    private TextView expensesText;
    private TextView propertyFeeValueText;
    private TextView certCopyText;
    /**
     * Whether this house is in the compare list; the compare button checks it to choose
     * cancelContrast or addContrast.
     */
    private boolean inCompare;
    /**
     * Building code from bindDetailData. The value 0 makes BuildDetailAction and openQueryDeal
     * return without navigating.
     */
    private int buildingCode;
    /**
     * Network house info assigned by bindHouseInfo. Sharing, the map, the preview and history
     * saving read it.
     */
    private HouseDetailsResponseBean.DataBean.HouseInfoBean houseInfo;
    private CommonDialog shareDialog;
    /**
     * Share payload (type, id, link, title, description, image). ShareAction fills it and the
     * share dialog's buttons read it at click time.
     */
    private int shareType;
    private int shareId;
    private String shareLink;
    private RelativeLayout compareListLayout;
    /**
     * How many times the house was shown, from bindAgentInfo; above 1 it shows the "more" icon and
     * the counted text.
     */
    private int houseSeeCount;
    private TextView onSaleLabel;
    private QMUIRoundButton agentButton;
    /**
     * The house's city from bindHouseInfo; it is passed to sharing and compared with the saved
     * city in openQueryDeal.
     */
    private int cityId;
    /**
     * Set by onConsultAgent when there are no agents at all, so that the bottom button dials
     * customer service instead.
     */
    private boolean customerServiceOnly;
    /**
     * Set when the consult-agent result arrives. Before that, with network available, the bottom
     * button only shows a "loading" toast.
     */
    private boolean consultLoaded;
    private BubbleLayout priceTipBubble;
    private TextView priceTipText;
    /**
     * Makes the end-of-scroll price bubble a one-time event for this activity instance.
     */
    private boolean bubbleShown;
    private TextView unitPriceText;
    private LinearLayout unitPriceLayout;
    private MarqueeView marqueeView;
    private FastLoginPresenter loginHelper;
    /**
     * Pending actions to replay after login. The entry points that set one of these flags clear
     * all the others, so only the most recent request is replayed.
     */
    private boolean pendingFollow;
    private int pendingPosition;
    private boolean pendingDeal;
    private boolean pendingBuildOver;
    private boolean pendingContact;
    private boolean pendingIm;
    /**
     * Chat target saved by startIMChat while logged out; loginReceiver uses it to build the chat
     * intent.
     */
    private String pendingUserId;
    private String pendingUserName;
    private int pendingAgentId;
    private String pendingAgentMobile;
    private RecyclerView agentRecycler;
    private RelativeLayout expandAgentLayout;
    private ImageView expandIcon;
    private AgentCardAdapter agentCardAdapter;
    private ConstraintLayout agentListLayout;
    private ConsultAgentBean.DataBean.AgentInfoBean agentInfo;
    private RoundImageView agentAvatar;
    private TextView agentNameText;
    private TextView agentBrandText;
    private TextView consultButton;
    private TextView agentDetailButton;
    private ConstraintLayout agentTipLayout;
    private RelativeLayout agentBarLayout;
    private TextView budgetText;
    private RelativeLayout budgetLayout;
    /**
     * Top of the online-agent list, used to scroll back to it when the list collapses.
     */
    private int scrollTopOffset;
    private ImageView vrIconLeft;
    private ImageView vrIconRight;
    private CollectImageTypeAdapter collectImageTypeAdapter;
    private LinearLayout validationLayout;
    private ImageView validationIcon;
    private TextView validationMarkText;
    private ImageView validationQrIcon;
    private TextView validationStatusText;
    private CommonDialog validationDialog;
    private CommonDialog agentRecordDialog;
    private ImageView nearAgentValidIcon;
    private ImageView agentValidIcon;
    private ConstraintLayout recordTipLayout;
    private TextView recordTitleText;
    private ImageListAdapter imageListAdapter;
    private RecyclerView recordRecycler;
    /**
     * Picasso instance created lazily for VR pages with the shared OkHttp client; onDestroy shuts
     * it down.
     */
    private Picasso vrPicasso;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it also receives broadcasts while
     * the screen is in the background. After a successful login it reloads the recommendations and
     * the detail data, then replays the one pending action. "updateAgent" only reloads the
     * recommendations.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.loginok")) {
                if (AppCommonUtils.isLoggedIn()) {
                    // Data fetched while logged out may differ, so both loads run again before any
                    // pending action is replayed.
                    loadGuessLike(shangQuanId);
                    initPresenter(houseId);
                    //执行登录前待定的操作
                    if (pendingFollow) {
                        if (pendingFollow) {
                            pendingFollow = false;
                            // pendingPosition was stored by onAgentFollowClicked, so this follows
                            // the same adapter row the user tapped.
                            consultAgentAdapter.followAgent(consultAgentAdapter.getItem(pendingPosition));
                        }
                    }
                    // The deal price was shown as "登录后查看" while logged out; now it is replaced
                    // with the formatted price and unit, and the text stops being clickable.
                    if (detailData != null && detailData.getSaleHouseNearClich() != null) {
                        nearPriceText.setText(AppCommonUtils.formatPrice(detailData.getSaleHouseNearClich().getPrice())
                                + detailData.getSaleHouseNearClich().getPriceUnit());
                        nearPriceText.setClickable(false);
                    }
                    if (pendingBuildOver) {
                        pendingBuildOver = false;
                        // Same path as BuildOverAction for a logged-in user; openQueryDeal still
                        // returns when buildingCode is 0.
                        openQueryDeal();
                    }
                    if (pendingContact) {
                        pendingContact = false;
                        // The replayed house action always posts a follow (sendCollect), whatever
                        // the current state. Type and id are reset because setAgentAData may have
                        // pointed the request at an agent.
                        actionRequest.setType(String.valueOf(getHouseType()));
                        actionRequest.setHouseId(String.valueOf(houseId));
                        actionRequest.sendCollect();
                    }
                    if (pendingIm) {
                        pendingIm = false;
                        // Rebuilds the chat intent that startIMChat would have sent, from the
                        // values it stored.
                        Intent intent1 = new Intent(HouseDetailActivity.this, IMChatActivity.class);
                        intent1.putExtra("toUserId", pendingUserId);
                        intent1.putExtra("toUserName", pendingUserName);
                        intent1.putExtra("agentMobile", pendingAgentMobile);
                        intent1.putExtra("AgentId", pendingAgentId);
                        JumpActivity(intent1);
                    }
                    if (pendingDeal) {
                        pendingDeal = false;
                        Intent intent1 = new Intent(HouseDetailActivity.this, DealDetailActivity.class);
                        // Replays HistoryDealAction's navigation using the nearby deal's sysCode.
                        intent1.putExtra("id", "" + nearHouse.getSysCode());
                        JumpActivity(intent1);
                    }
                }
            } else if (StringUtils.equals(intent.getAction(), "updateAgent")) {
                // Sent when an agent follow changes elsewhere; only the recommendations are
                // reloaded.
                loadGuessLike(shangQuanId);
            }
        }
    };
    /**
     * Certificate number that both copy buttons put on the clipboard. The two page binders and
     * bindHouseInfo each overwrite it, and the empty initial value makes copyText do nothing.
     */
    private String certificationId = "";

    /**
     * Builds the bottom share dialog once, with full width. A single listener switches on the
     * clicked view id, and every handled id dismisses the dialog. Both share-helper branches pass
     * the clicked id itself, which the helper uses to tell the targets apart. Every branch reads
     * the share fields at click time, so ShareAction must fill them before the dialog is shown.
     */
    private void initShareDialog() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(2131427535, null);
        shareDialog = CommonDialog.getDialog(this, 2131755315, view, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y360), Gravity.BOTTOM, true);
        View.OnClickListener clickListener = v -> {
            switch (v.getId()) {
                case 2131296562:
                    shareDialog.dismiss();
                    break;
                case 2131298432: {
                    Intent intent = new Intent(this, ShareAgentListActivity.class);
                    intent.putExtra("CityID", cityId);
                    JumpActivity(intent);
                    shareDialog.dismiss();
                    break;
                }
                case 2131298433:
                    WeChatShareHelper.shareHouseDetail(cityId, shareType, shareId, shareTitle, shareDescription, shareImageUrl, 2131298433, shareLink, this, "");
                    shareDialog.dismiss();
                    break;
                case 2131298437:
                    //发送短信
                    sendSms(shareTitle + "\n" + shareDescription + "\n【安居宝】点击详情链接" + shareLink);
                    shareDialog.dismiss();
                    break;
                case 2131298439:
                    WeChatShareHelper.shareHouseDetail(cityId, shareType, shareId, shareTitle, shareDescription, shareImageUrl, 2131298439, shareLink, this, "");
                    shareDialog.dismiss();
                    break;
                default:
                    break;
            }
        };
        view.findViewById(2131298439).setOnClickListener(clickListener);
        view.findViewById(2131298433).setOnClickListener(clickListener);
        view.findViewById(2131298432).setOnClickListener(clickListener);
        view.findViewById(2131298437).setOnClickListener(clickListener);
        view.findViewById(2131296562).setOnClickListener(clickListener);
    }

    /**
     * Only second-hand houses (type 2) go into the viewing history, which stores the ID, the
     * current price and the current time. Needs houseInfo, which bindHouseInfo sets before calling
     * this.
     */
    private void saveHouseHistory() {
        if (getHouseType() == 2) {
            HouseListHistoryInfo historyInfo = new HouseListHistoryInfo();
            int houseId = houseInfo.getID();
            double housePrice = houseInfo.getPrice();
            historyInfo.setHouseId(houseId);
            historyInfo.setLastSeePrice(housePrice);
            historyInfo.setLastSeeTimeStr(AppCommonUtils.getCurrentDateTimeDots());
            HouseListHistoryDBUtils.getInstance().saveHouse(historyInfo);
        }
    }

    /**
     * Shows the surroundings section: a static map image built from the latitude and longitude,
     * and a six-column icon grid that never scrolls by itself. The first icon starts selected.
     * Icon i opens the map with position i + 1, because position 0 belongs to the map image and
     * MapNearAction.
     */
    private void bindLocationInfo() {
        String latitude = String.valueOf(houseInfo.getLatitude());
        String longitude = String.valueOf(houseInfo.getLongitude());
        peripheryLayout.setVisibility(View.VISIBLE);
        AppCommonUtils.loadImage(this, AppCommonUtils.getStaticMapUrl(latitude, longitude), peripheryImage);
        xqAddressText.setText(houseInfo.getXQAddress());
        GridLayoutManager manager = new GridLayoutManager(this, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        peripheryRecycler.setLayoutManager(manager);
        peripheryAdapter = new PeripheryIconAdapter();
        peripheryRecycler.setAdapter(peripheryAdapter);
        List<PeripheryIconBean> data = AppCommonUtils.getPeripheryIcons();
        data.get(0).setSelect(true);
        peripheryAdapter.setNewData(data);
        peripheryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openHouseMap(position + 1);
            }
        });
        peripheryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHouseMap(0);
            }
        });
    }

    //只针对关注/取消关注房源后的刷新
    private void refreshListsAfterChange() {
        if (getHouseType() == 2) {
            if (ActivityUtils.isActivityExistsInStack(MyConcernActivity.class)) {
                AppCommonUtils.sendBroadcastAction("updateSecondHouse", this);
            }
            if (ActivityUtils.isActivityExistsInStack(SecondHouseActivity.class)) {
                Intent intent = new Intent();
                intent.setAction("refreshESFList");
                intent.putExtra("houseId", houseId);
                intent.putExtra(houseId, followed);
                sendBroadcast(intent);
            }
        } else if (getHouseType() == 3 && ActivityUtils.isActivityExistsInStack(MyConcernActivity.class)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("updateRentHouse"));
        }
    }

    /**
     * Opens the agent feedback list for this house, passing sysCode, the type and houseId; nothing
     * happens while sysCode is blank. The View parameter is unused.
     */
    public void AgetnLookFeedcAction(View view) {
        if (!StringUtils.isTrimEmpty(sysCode)) {
            Intent intent = new Intent(this, AgentFeedbackActivity.class);
            intent.putExtra("HouseSysCode", sysCode);
            intent.putExtra("houseType", getHouseType());
            intent.putExtra("houseID", houseId);
            JumpActivity(intent);
        }
    }

    /**
     * Toggles the house follow when logged in; results arrive at onCollectSuccess (followed) or
     * onCancelCollectSuccess (unfollowed). When logged out, pendingContact is recorded, and after
     * login it always follows.
     */
    public void AttentionHouseActon(View view) {
        // Both values are set before branching because setAgentAData may have pointed the shared
        // request at an agent (type 4).
        actionRequest.setType(String.valueOf(getHouseType()));
        actionRequest.setHouseId(String.valueOf(houseId));
        if (AppCommonUtils.isLoggedIn()) {
            if (followed) {
                actionRequest.sendCancelCollect();
            } else {
                actionRequest.sendCollect();
            }
        } else {
            pendingContact = true;
            pendingFollow = false;
            pendingBuildOver = false;
            pendingIm = false;
            pendingDeal = false;
            loginHelper.startLogin();
        }
    }

    /**
     * Wires the bottom consult bar. With no agentA and no C-agents, the button only shows a
     * loading toast (result not yet loaded, network up) or dials customer service
     * (customerServiceOnly). Otherwise each press inflates a new agent dialog and makes it the
     * current agentDialogView.
     */
    public void bindTopViews() {
        bottomAgentLayout = (RelativeLayout) findViewById(2131296494);
        pileLayout = (PileLayout) findViewById(2131297000);
        agentCountText = (TextView) findViewById(2131299019);
        agentButton = (QMUIRoundButton) findViewById(2131296718);
        marqueeView = (MarqueeView) findViewById(2131297662);
        // An empty listener still makes the bar clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        bottomAgentLayout.setOnClickListener(v -> {
        });
        agentButton.setOnClickListener(v -> {
            if (agentA == null && agentCList.size() == 0) {
                boolean connect = Utils.isNetworkAvailable(this);
                if (!consultLoaded && connect) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort("经纪人信息正在加载，请稍后");
                } else if (customerServiceOnly) {
                    AppCommonUtils.callPhone(this, AppCommonUtils.getCustomerServicePhone(), "");
                }
            } else {
                agentDialogView = LayoutInflater.from(this).inflate(2131427355, null);
                View bottomLayout = agentDialogView.findViewById(2131299148);
                LinearLayout viewLayout = (LinearLayout) agentDialogView.findViewById(2131297528);
                RecyclerView recyclerView = (RecyclerView) agentDialogView.findViewById(2131298286);
                ImageView backIcon = (ImageView) agentDialogView.findViewById(2131297342);
                RelativeLayout rightHeader = (RelativeLayout) agentDialogView.findViewById(2131298237);
                AgentDialog dialog = new AgentDialog(this, agentDialogView);
                dialog.show();
                backIcon.setOnClickListener(v1 -> dialog.dismiss());
                // With a primary agent the header is filled and the bottom strip hidden.
                // setAgentAData also retargets actionRequest to that agent, and this affects the
                // next house follow unless it resets the request.
                if (agentA != null) {
                    setAgentAData(agentDialogView);
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    agentDialogView.findViewById(2131297526).setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    if (agentCList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                // The C-agent list is bound only when it has entries; otherwise its toggle row is
                // hidden.
                if (agentCList.size() <= 0) {
                    viewLayout.setVisibility(View.GONE);
                } else {
                    bindAgentRecycler(recyclerView, dialog, agentA);
                }
                // Tapping the toggle row reveals the list and the right header, and removes the
                // row itself.
                viewLayout.setOnClickListener(v1 -> {
                    recyclerView.setVisibility(View.VISIBLE);
                    viewLayout.setVisibility(View.GONE);
                    rightHeader.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    /**
     * Opens the community page for buildingCode; it does nothing until bindDetailData has set a
     * nonzero code.
     */
    public void BuildDetailAction(View view) {
        if (buildingCode == 0) {
            return;
        }
        Intent intent = new Intent(this, CommunityDetailActivity.class);
        intent.putExtra("BuildingCode", buildingCode);
        JumpActivity(intent);
    }

    /**
     * Logged-in users go straight to openQueryDeal; otherwise pendingBuildOver is stored as the
     * only pending action and login starts.
     */
    public void BuildOverAction(View view) {
        if (AppCommonUtils.isLoggedIn()) {
            openQueryDeal();
        } else {
            pendingBuildOver = true;
            pendingFollow = false;
            pendingContact = false;
            pendingIm = false;
            pendingDeal = false;
            loginHelper.startLogin();
        }
    }

    /**
     * Finds and configures the main body views. It reads badgeTarget and compareListLayout from
     * initTitleViews and calls contrastPresenter, so initVariables must create the presenter and
     * call initTitleViews first.
     */
    public void initMainViews() {
        validationLayout = (LinearLayout) findViewById(2131299119);
        LinearLayout validationContent = (LinearLayout) findViewById(2131299122);
        validationIcon = (ImageView) findViewById(2131299121);
        validationMarkText = (TextView) findViewById(2131299124);
        validationQrIcon = (ImageView) findViewById(2131299120);
        validationStatusText = (TextView) findViewById(2131299123);
        findViewById(2131297154);
        agentFeedbackLayout = findViewById(2131297151);
        feedbackText = (TextView) findViewById(2131298886);
        houseImageView = (RoundImageView) findViewById(2131297352);
        RelativeLayout lyBack = (RelativeLayout) findViewById(2131298256);
        RelativeLayout lyGroupImage = (RelativeLayout) findViewById(2131298242);

        //类型列表
        imgTypeRecycler = (RecyclerView) findViewById(2131296269);
        imgTypeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imgTypeRecycler.setNestedScrollingEnabled(false);
        collectImageTypeAdapter = new CollectImageTypeAdapter();
        imgTypeRecycler.setAdapter(collectImageTypeAdapter);

        imageViewPager = (ViewPager) findViewById(2131296800);
        imagePagerAdapter = new ViewPagerAdapter();
        imagePagerAdapter.setOnItemClickListener(this);
        imageViewPager.setAdapter(imagePagerAdapter);
        // Keeps the photo counter and the type tabs in step with the pager. On a VR or video page
        // the counter is hidden. On a photo page it shows position + 1 - firstNormalIndex over the
        // photo total. Example: VR 2 images, video 1, photos 5 gives detailImages size 8 and
        // firstNormalIndex 3; page 3 shows "1/5" and page 7 shows "5/5".
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onPageSelected(int position) {
                // The current page is also stored as the pager's tag.
                imageViewPager.setTag(position);
                if (detailImages != null && detailImages.size() > 0) {
                    if (detailImages.get(position).getCollectImageType() != 11
                            && detailImages.get(position).getCollectImageType() != 12) {
                        imageCounterText.setVisibility(View.VISIBLE);
                        imageCounterText.setText(String.format("%d/%d", position + 1 - firstNormalIndex,
                                detailImages.size() - videoImageCount - vrImageCount));
                    } else {
                        imageCounterText.setVisibility(View.GONE);
                    }
                }
                // Selects the tab whose collect type equals the current page's type and clears the
                // rest, then redraws all tabs.
                int size = collectImageTypeAdapter.getData().size();
                for (int i = 0; i < size; i++) {
                    if (detailImages.get(position).getCollectImageType() == collectImageTypeAdapter.getData().get(i).getCollectImageType()) {
                        collectImageTypeAdapter.getData().get(i).setSelect(true);
                    } else {
                        collectImageTypeAdapter.getData().get(i).setSelect(false);
                    }
                }
                collectImageTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        certificationText = (TextView) findViewById(2131298971);
        imageCounterText = (TextView) findViewById(2131298963);
        addressText = (TextView) findViewById(2131298874);
        titleText = (TextView) findViewById(2131298922);
        collectLayout = (LinearLayout) findViewById(2131297525);
        compareText = (TextView) findViewById(2131298872);
        tagFlowLayout = (TagFlowLayout) findViewById(2131297159);
        markTagLayout = (LinearLayout) findViewById(2131297504);
        infoViewPager = (QMUIViewPager) findViewById(2131296799);
        indicatorLayout = (LinearLayout) findViewById(2131296831);
        findViewById(2131297475);
        seeCountText = (TextView) findViewById(2131298913);
        lastSeeText = (TextView) findViewById(2131298919);
        seenSevenText = (TextView) findViewById(2131298989);
        seenNumText = (TextView) findViewById(2131298992);
        followNumText = (TextView) findViewById(2131298889);
        findViewById(2131297475);
        stateRemarkText = (TextView) findViewById(2131297140);
        dealLayout = (LinearLayout) findViewById(2131297542);
        buildingNameSmall = (TextView) findViewById(2131298955);
        TextView nearHouseLabel = (TextView) findViewById(2131298960);
        avgPriceText = (TextView) findViewById(2131298959);
        houseCountText = (TextView) findViewById(2131299047);
        onSaleLabel = (TextView) findViewById(2131298908);
        metroLabel = (TextView) findViewById(2131299013);
        metroText = (TextView) findViewById(2131299012);
        busLabel = (TextView) findViewById(2131299011);
        busText = (TextView) findViewById(2131299010);
        nearHouseImage = (QMUIRadiusImageView) findViewById(2131297377);
        nearHouseTitle = (TextView) findViewById(2131298961);
        nearHouseInfoText = (TextView) findViewById(2131298962);
        TextView dealLabel = (TextView) findViewById(2131298954);
        nearPriceText = (TextView) findViewById(2131298957);
        findViewById(2131297475);
        guessTitle = (TextView) findViewById(2131298918);
        guessRecycler = (BetterRecyclerView) findViewById(2131298248);
        roomCountText = (TextView) findViewById(2131298916);
        areaSizeText = (TextView) findViewById(2131298914);
        priceText = (TextView) findViewById(2131298920);
        Typeface typeface = ResourcesCompat.getFont(this, 2131230720);
        roomCountText.setTypeface(typeface);
        areaSizeText.setTypeface(typeface);
        priceText.setTypeface(typeface);
        seenSevenText.setTypeface(typeface);
        seenNumText.setTypeface(typeface);
        followNumText.setTypeface(typeface);
        vrBadgeLayout = (ConstraintLayout) findViewById(2131297426);
        ImageView vrNumIcon = (ImageView) findViewById(2131299163);
        vrIconLeft = (ImageView) findViewById(2131297332);
        vrIconRight = (ImageView) findViewById(2131297331);
        tvIcon = (ImageView) findViewById(2131299131);
        priceLabel = (TextView) findViewById(2131298921);
        // Two info pages, both bound by createPagerViews before the adapter gets them; the dot
        // indicator is sized to that count.
        List<View> viewList = createPagerViews();
        infoViewPager.setAdapter(new ViewPagerAdapter(viewList));
        ViewPager pager = infoViewPager;
        pager.addOnPageChangeListener(new DotIndicatorListener(this, pager, indicatorLayout, viewList.size()));
        // Second-hand houses load the compare count and show compare controls and page dots. Other
        // types hide compare and disable swiping, so only the first info page can be seen.
        if (getHouseType() == 2) {
            //二手房
            contrastPresenter.loadContrastNum();
            collectLayout.setVisibility(View.VISIBLE);
            badgeTarget.setVisibility(View.VISIBLE);
            indicatorLayout.setVisibility(View.VISIBLE);
            onSaleLabel.setText("在售房源：");
        } else {
            //租房
            priceLabel.setText("租金");
            infoViewPager.setSwipeable(false);
            collectLayout.setVisibility(View.GONE);
            compareListLayout.setVisibility(View.GONE);
            indicatorLayout.setVisibility(View.GONE);
            onSaleLabel.setText("在租房源：");
        }
        // Fills the header from the intent's list data right away; bindHouseInfo overwrites the
        // same views later.
        bindHouseBaseDetail();
        peripheryRecycler = (RecyclerView) findViewById(2131297913);
        peripheryImage = (RoundImageView) findViewById(2131297914);
        nearBuildingName = (TextView) findViewById(2131297644);
        xqAddressText = (TextView) findViewById(2131297642);
        BubbleLayout peripheryBubble = (BubbleLayout) findViewById(2131296533);
        peripheryLayout = (RelativeLayout) findViewById(2131297645);

        //带看经纪人
        agentCardLayout = (ConstraintLayout) findViewById(2131296338);
        agentCardAvatar = (RoundImageView) agentCardLayout.findViewById(2131296346);
        agentCardName = (TextView) agentCardLayout.findViewById(2131296349);
        agentCardDesc = (TextView) agentCardLayout.findViewById(2131296360);
        agentCardChat = (ImageView) agentCardLayout.findViewById(2131296347);
        agentCardCall = (ImageView) agentCardLayout.findViewById(2131296350);
        // Empty listener so taps on the card body are consumed.
        agentCardLayout.setOnClickListener(v -> {
        });

        //近期成交经纪人
        nearAgentLayout = (ConstraintLayout) dealLayout.findViewById(2131296338);
        nearAgentAvatar = (RoundImageView) dealLayout.findViewById(2131296346);
        nearAgentName = (TextView) dealLayout.findViewById(2131296349);
        nearAgentDesc = (TextView) dealLayout.findViewById(2131296360);
        nearAgentChat = (ImageView) dealLayout.findViewById(2131296347);
        nearAgentCall = (ImageView) dealLayout.findViewById(2131296350);
        nearAgentValidIcon = (ImageView) dealLayout.findViewById(2131296337);

        //线上经纪人
        agentListLayout = (ConstraintLayout) findViewById(2131298119);
        agentRecycler = (RecyclerView) agentListLayout.findViewById(2131296336);
        expandAgentLayout = (RelativeLayout) agentListLayout.findViewById(2131297717);
        expandIcon = (ImageView) agentListLayout.findViewById(2131297716);
        TextView expandText = (TextView) agentListLayout.findViewById(2131297718);
        // Vertical scrolling is disabled so the list lays out all rows inside the outer scroll
        // view.
        LinearLayoutManager agentManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        agentRecycler.setLayoutManager(agentManager);
        agentCardAdapter = new AgentCardAdapter();
        agentRecycler.setAdapter(agentCardAdapter);

        budgetLayout = (RelativeLayout) findViewById(2131296551);
        budgetText = (TextView) budgetLayout.findViewById(2131297587);
        agentBarLayout = (RelativeLayout) findViewById(2131298102);
        agentAvatar = (RoundImageView) findViewById(2131298101);
        agentNameText = (TextView) findViewById(2131298103);
        agentBrandText = (TextView) findViewById(2131298104);
        consultButton = (TextView) findViewById(2131296335);
        agentDetailButton = (TextView) findViewById(2131296326);
        agentTipLayout = (ConstraintLayout) findViewById(2131298632);
        agentValidIcon = (ImageView) findViewById(2131299117);
    }

    /**
     * Request code 94 is the one onActivityResult handles, to update the compare badge and state.
     */
    public void ContrastAction(View view) {
        Intent intent = new Intent(this, CompareListActivity.class);
        intent.putExtra("HouseId", houseId);
        startActivityForResult(intent, 94);
    }

    /**
     * Finds the title bar views and binds the compare badge to badgeTarget. It must run before
     * initMainViews, which uses badgeTarget and compareListLayout.
     */
    public void initTitleViews() {
        buildingNameText = (TextView) findViewById(2131298666);
        totalPriceText = (TextView) findViewById(2131298671);
        topBarLayout = (LinearLayout) findViewById(2131298700);
        LinearLayout titleLayout = (LinearLayout) findViewById(2131297537);
        alphaView = findViewById(2131296801);
        ImageView backIcon = (ImageView) findViewById(2131297363);
        ImageView backIconWhite = (ImageView) findViewById(2131297362);
        ImageView shareIcon = (ImageView) findViewById(2131297417);
        badgeTarget = (ImageView) findViewById(2131297358);
        followIcon = (ImageView) findViewById(2131297344);
        ImageView compareListIcon = (ImageView) findViewById(2131297348);
        ImageView shareIconWhite = (ImageView) findViewById(2131297418);
        ImageView compareIconWhite = (ImageView) findViewById(2131297359);
        compareListLayout = (RelativeLayout) findViewById(2131298241);
        ImageView followIconWhite = (ImageView) findViewById(2131297345);
        infoContainer = (LinearLayout) findViewById(2131298250);
        compareBadge = new QBadgeView(this).bindTarget(badgeTarget).setShowShadow(true).setBadgePadding(1.0F, true)
                .setBadgeBackground(ContextCompat.getDrawable(this, 2131165593));
        priceTipBubble = (BubbleLayout) findViewById(2131296482);
        priceTipText = (TextView) findViewById(2131298665);
        // Empty listener so taps on the top bar are consumed and do not reach the content below.
        topBarLayout.setOnClickListener(v -> {
        });
    }

    /**
     * Only acts when the agent dialog has been inflated. Requires agentA. The button's own text is
     * the state read at click time: "已关注" unfollows (sendCancelCollect), anything else follows
     * (sendCollect).
     */
    public void updateAgentFollowButton() {
        View view = agentDialogView;
        if (view != null) {
            QMUIRoundButton followButton = (QMUIRoundButton) view.findViewById(2131296526);
            ImageView tickIcon = (ImageView) agentDialogView.findViewById(2131297338);
            QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) followButton.getBackground();
            if (agentA.isFollow()) {
                drawable.setStrokeData(1, ColorStateList.valueOf(Color.parseColor("#999999")));
                followButton.setText("已关注");
                followButton.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2));
                tickIcon.setVisibility(View.VISIBLE);
            } else {
                drawable.setStrokeData(1, ColorStateList.valueOf(Color.parseColor("#5CA52A")));
                followButton.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                followButton.setText("+关注");
                tickIcon.setVisibility(View.GONE);
            }
            followButton.setBackground(drawable);
            followButton.setOnClickListener(v -> {
                if (AppCommonUtils.isLoggedIn()) {
                    if (StringUtils.equals(followButton.getText().toString(), "已关注")) {
                        actionRequest.sendCancelCollect();
                    } else {
                        actionRequest.sendCollect();
                    }
                } else {
                    loginHelper.startLogin();
                }
            });
        }
    }

    /**
     * Pre-fills the header from the list item passed in the intent and returns when there is none.
     * bindHouseInfo later rewrites the same title, tags, counts, area, price and address from
     * network data.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void bindHouseBaseDetail() {
        BaseHouseDetailBean detailBean = houseDetailBean;
        if (detailBean == null) {
            return;
        }
        AppCommonUtils.loadImageWithPlaceholder(this, 2131558546, detailBean.getImageUrl(), houseImageView);
        titleText.setText(houseDetailBean.getTitle());
        if (houseDetailBean.getMarkNameAndColor() != null && houseDetailBean.getMarkNameAndColor().size() > 0) {
            tagFlowLayout.setAdapter(new MarkTagAdapter<>(houseDetailBean.getMarkNameAndColor(), this));
            markTagLayout.setVisibility(View.VISIBLE);
        } else {
            markTagLayout.setVisibility(View.GONE);
            tagFlowLayout.setVisibility(View.GONE);
        }
        setRoomCounts(houseDetailBean.getCountF(), houseDetailBean.getCountT(), houseDetailBean.getCountW());
        setAreaText(houseDetailBean.getProducingArea());
        setPriceText(houseDetailBean.getPrice(), houseDetailBean.getPriceUnit());
        // Non-second-hand houses label the price as rent and keep the info pager on its first
        // page.
        if (getHouseType() != 2) {
            priceLabel.setText("租金");
            infoViewPager.setSwipeable(false);
        }
        addressText.setText(houseDetailBean.getXQAddress());
    }

    /**
     * Copies houseInfo into imHouseBean and serializes it into the global HouseInfoJson used by
     * chat. It also replaces houseId with the numeric ID, so a screen opened by system code or
     * deep link afterwards refers to the house by ID.
     */
    public void buildHouseInfoJson() {
        if (houseInfo == null) {
            return;
        }
        houseId = "" + houseInfo.getID();
        imHouseBean.setHouseid("" + houseInfo.getID());
        imHouseBean.setHousetype(getHouseType());
        imHouseBean.setHousepurposeName(houseInfo.getPurposeTypeName());
        imHouseBean.setHousepurpose(houseInfo.getPurposeType());
        imHouseBean.setBuildingname(houseInfo.getTitle());
        imHouseBean.setImgurl(houseInfo.getImageUrl());
        imHouseBean.setLayout(houseInfo.getCountF() + "室" + houseInfo.getCountT() + "厅" + houseInfo.getCountW() + "卫");
        imHouseBean.setPrice(AppCommonUtils.formatPrice(houseInfo.getPrice()) + houseInfo.getPriceUnit());
        imHouseBean.setSquare(AppCommonUtils.formatPrice(houseInfo.getProducingArea()) + "m²");
        imHouseBean.setSyscode(houseInfo.getSysCode());
        imHouseBean.setOrientation(houseInfo.getOrientation());
        imHouseBean.setDecorateType(houseInfo.getDecorateTypeName());
        imHouseBean.setRenovation(houseInfo.getDecorateTypeName());
        imHouseBean.setAreaname(houseInfo.getAreaName());
        imHouseBean.setShangquanname(houseInfo.getShangQuanName());
        imHouseBean.setManual(false);
        imHouseBean.setCityid(houseInfo.getCityID());
        // Average price is added only for second-hand houses with a positive unit price, e.g.
        // 25000 becomes "25000元/m²".
        if (getHouseType() == 2 && houseInfo.getUnitPrice() > 0) {
            imHouseBean.setAvgprice(houseInfo.getUnitPrice() + "元/m²");
        }
        BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(imHouseBean);
    }

    /**
     * Logged out, it stores pendingDeal alone and starts login. Logged in, it opens the deal
     * detail for nearHouse's sysCode, or does nothing when there is no nearby deal.
     */
    public void HistoryDealAction(View view) {
        if (!AppCommonUtils.isLoggedIn()) {
            loginHelper.startLogin();
            pendingDeal = true;
            pendingIm = false;
            pendingFollow = false;
            pendingBuildOver = false;
            pendingContact = false;
        } else {
            if (nearHouse == null) {
                return;
            }
            Intent intent = new Intent(this, DealDetailActivity.class);
            intent.putExtra("id", "" + nearHouse.getSysCode());
            JumpActivity(intent);
        }
    }

    /**
     * Opens the house timeline for sysCode and the type; a blank sysCode does nothing.
     */
    public void HouseTimeShaftAction(View view) {
        if (!StringUtils.isTrimEmpty(sysCode)) {
            Intent intent = new Intent(this, HouseTimeAxisActivity.class);
            intent.putExtra("syscode", sysCode);
            intent.putExtra("houseType", getHouseType());
            JumpActivity(intent);
        }
    }

    public void MapNearAction(View view) {
        openHouseMap(0);
    }

    /**
     * Builds the share payload and shows the dialog. It prefers the intent's list data and falls
     * back to houseInfo, returning when both are missing. For type 2 the title ends with the unit
     * price in 元/㎡; for other types it ends with the total price and its unit.
     */
    public void ShareAction(View view) {
        shareType = getHouseType();
        BaseHouseDetailBean detailBean = houseDetailBean;
        if (detailBean == null) {
            if (houseInfo == null) {
                return;
            }
            if (shareType == 2) {
                shareTitle = houseInfo.getTitle() + "  " + AppCommonUtils.formatPrice(houseInfo.getProducingArea()) + "m²  "
                        + AppCommonUtils.formatPrice((double) houseInfo.getUnitPrice()) + "元/㎡";
            } else {
                shareTitle = houseInfo.getTitle() + "  " + AppCommonUtils.formatPrice(houseInfo.getProducingArea()) + "m²  "
                        + AppCommonUtils.formatPrice(houseInfo.getPrice()) + houseInfo.getPriceUnit();
            }
            shareId = houseInfo.getID();
            shareDescription = houseInfo.getCountF() + "室" + houseInfo.getCountT() + "厅" + houseInfo.getCountW() + "卫"
                    + AppCommonUtils.formatPrice(houseInfo.getPrice()) + houseInfo.getPriceUnit();
        } else {
            shareImageUrl = detailBean.getImageUrl();
            if (shareType == 2) {
                shareTitle = houseDetailBean.getTitle() + "  " + AppCommonUtils.formatPrice(houseDetailBean.getProducingArea()) + "m²  "
                        + AppCommonUtils.formatPrice(houseDetailBean.getUnitPrice()) + "元/㎡";
            } else {
                shareTitle = houseDetailBean.getTitle() + "  " + AppCommonUtils.formatPrice(houseDetailBean.getProducingArea()) + "m²  "
                        + AppCommonUtils.formatPrice(houseDetailBean.getPrice()) + houseDetailBean.getPriceUnit();
            }
            shareId = houseDetailBean.getID();
            shareDescription = houseDetailBean.getCountF() + "室" + houseDetailBean.getCountT() + "厅" + houseDetailBean.getCountW() + "卫"
                    + AppCommonUtils.formatPrice(houseDetailBean.getPrice()) + houseDetailBean.getPriceUnit();
        }
        // When network info is present it decides the image: the VR share image for VR houses, the
        // cover image otherwise. This replaces any list-data image.
        if (houseInfo != null) {
            if (houseInfo.isVrHouse()) {
                shareImageUrl = houseInfo.getShareVrHouseImageUrl();
            } else {
                shareImageUrl = houseInfo.getImageUrl();
            }
        }
        shareDialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                priceTipBubble.setVisibility(View.GONE);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finishAfterTransition() {
        setResult(Activity.RESULT_OK);
        super.finishAfterTransition();
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        loginHelper = new FastLoginPresenter(this);
        agentId = getIntent().getIntExtra("AgentId", 0);
        getIntent().getBooleanExtra("isFromIM", false);
        actionRequest.setDialog(tipDialog);
        actionRequest.setResultCallback(this);
        //跳转的时候用到的房源详细
        houseDetailBean = (BaseHouseDetailBean) getIntent().getSerializableExtra("listdata");
        //添加对比
        contrastPresenter = new ContrastPresenter();
        contrastPresenter.setListener(this);
        contrastPresenter.setDialog(tipDialog);
        initTitleViews();
        initMainViews();
        bindTopViews();
        initShareDialog();
        compareIcon = (ImageView) findViewById(2131297336);
        contentLayout = (RelativeLayout) findViewById(2131298256);
        // Points the presenter at the current houseId on each tap, then adds or removes by
        // inCompare; results come back through showContent and showEmpty.
        collectLayout.setOnClickListener(v -> {
            contrastPresenter.setContrastId(String.valueOf(houseId));
            if (inCompare) {
                contrastPresenter.cancelContrast();
            } else {
                contrastPresenter.addContrast();
            }
        });
        if (houseDetailBean != null) {
            houseId = String.valueOf(houseDetailBean.getID());
        } else {
            // Without list data the int "houseId" extra picks the source. A negative value uses
            // the "syscode" string extra, 0 reads the deep-link query, and a positive value is
            // used as is, e.g. 1234 becomes "1234".
            int houseIdInt = getIntent().getIntExtra("houseId", 0);
            if (houseIdInt < 0) {
                //通过系统码请求
                houseId = getIntent().getStringExtra("syscode");
            } else if (houseIdInt == 0) {
                houseId = getHouseIdFromIntent();
            } else {
                houseId = String.valueOf(houseIdInt);
            }
        }
        fromSource = getIntent().getStringExtra("fm");
        // The last argument to requestInfo is 6 for second-hand houses and 5 for other types.
        if (getHouseType() == 2) {
            if (StringUtils.isTrimEmpty(fromSource)) {
                DataRequests.requestInfo(houseId, fromSource, 6);
            } else {
                DataRequests.requestInfo(houseId, fromSource, 6);
            }
        } else if (StringUtils.isTrimEmpty(fromSource)) {
            DataRequests.requestInfo(houseId, fromSource, 5);
        } else {
            DataRequests.requestInfo(houseId, fromSource, 5);
        }
        initPresenter(houseId);
        ((SlideHolderScrollView) findViewById(2131298330)).setScrollViewListener((scrollView, x, y, oldX, oldY) -> {
            float alphaValue = y / getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y145);
            if (alphaValue < 1.0F) {
                alphaView.setAlpha(alphaValue);
                topBarLayout.setAlpha(alphaValue);
            } else {
                alphaView.setAlpha(1.0F);
                topBarLayout.setAlpha(1.0F);
            }
            //滑到底部时提示一次
            if (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() == y && !bubbleShown) {
                bubbleShown = true;
                if (Utils.isNetworkAvailable(this)) {
                    AppCommonUtils.showBubbleTip(priceTipText, priceTipBubble, getHouseType(), followed, this);
                }
            }
        });
        initRecordDialog();
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (data != null) {
            int pageIndex = data.getIntExtra("pageIndex", imageViewPager.getCurrentItem());
            imageViewPager.setCurrentItem(pageIndex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode != 100 && requestCode != 102 && requestCode != 103
                && requestCode != 105 && requestCode == 94) {
            int pkNum = data.getIntExtra("pkNum", 0);
            boolean isComparison = data.getBooleanExtra("isComparison", false);
            HouseDetailsResponseBean.DataBean bean = detailData;
            if (bean == null) {
                return;
            }
            bean.setComparison(isComparison);
            compareBadge.setBadgeNumber(pkNum);
            if (isComparison) {
                inCompare = true;
                compareIcon.setImageResource(2131558406);
                compareText.setText("已加入对比");
                compareText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
            } else {
                inCompare = false;
                compareIcon.setImageResource(2131558404);
                compareText.setText("加入对比");
                compareText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2));
            }
        }
    }

    @Override
    public void onBackPressed() {
        houseImageView.setAlpha(1.0F);
        onSysBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSuperLayoutId(2131427363);
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zfw.jijia.loginok");
        filter.addAction("updateAgent");
        registerReceiver(loginReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProgressDialog progressDialog = WeChatShareHelper.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        CommonDialog dialog = validationDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        CommonDialog recordDialog = agentRecordDialog;
        if (recordDialog != null) {
            recordDialog.dismiss();
        }
        CommonDialog dialogShare = shareDialog;
        if (dialogShare != null) {
            dialogShare.dismiss();
        }
        BaseAndroidUntils.HouseInfoJson = "";
        if (vrPicasso != null) {
            vrPicasso.shutdown();
            vrPicasso = null;
        }
        unregisterReceiver(loginReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GyroscopeTiltManager.getInstance().unregister(this);
        marqueeView.stopFlipping();
        marqueeView.stopMarquee();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GyroscopeTiltManager.getInstance().register(this);
        if (marqueeItems.size() > 1) {
            marqueeView.startMarquee();
        }
        IMHouseBean bean = imHouseBean;
        if (bean != null && !StringUtils.equals(bean.getHouseid(), "0")) {
            BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(imHouseBean);
        }
        FastLoginPresenter helper = loginHelper;
        if (helper != null) {
            Dialog loginDialog = helper.loadingDialog;
            if (loginDialog != null && loginDialog.isShowing()) {
                loginHelper.loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        scrollTopOffset = agentListLayout.getTop();
    }

    /**
     * Fills the agent dialog header for agentA: avatar, name, brand, feedback, registration text,
     * chat and call buttons. As a side effect the shared actionRequest now targets this agent
     * (type 4, agent ID). The chat button and its gap are hidden when isConfinement is 1.
     */
    public void setAgentAData(View agentView) {
        RoundImageView agentAvatarView = (RoundImageView) agentView.findViewById(2131297341);
        TextView agentName = (TextView) agentView.findViewById(2131298877);
        TextView agentBrand = (TextView) agentView.findViewById(2131298875);
        TextView agentCode = (TextView) agentView.findViewById(2131298879);
        TextView agentFeedBack = (TextView) agentView.findViewById(2131296965);
        LinearLayout imButton = (LinearLayout) agentView.findViewById(2131297543);
        View agentButtonGap = agentView.findViewById(2131299150);
        // The chat target is agentA, but the mobile passed along comes from agentInfo.
        imButton.setOnClickListener(v -> startIMChat(String.valueOf(agentA.getSysCode()), agentA.getAgentName(), agentA.getID(),
                agentInfo.getMobile()));
        ((LinearLayout) agentView.findViewById(2131297560)).setOnClickListener(v -> {
            // The call is tagged with a phone position: 3 for second-hand, 7 for rental; other
            // types leave the field unset.
            MDPhoneDateInfo info = new MDPhoneDateInfo();
            info.setAgentID(agentA.getID());
            info.setHouseID(houseId);
            if (getHouseType() == 2) {
                info.setPhonePosition(3);
            } else if (getHouseType() == 3) {
                info.setPhonePosition(7);
            }
            String mdJson = GsonUtils.toJson(info);
            AppCommonUtils.callPhone(this, agentA.getMobile(), mdJson);
        });
        //关注
        updateAgentFollowButton();
        actionRequest.setHouseId(String.valueOf(agentA.getID()));
        actionRequest.setType(String.valueOf(4));
        AppCommonUtils.loadImageWithPlaceholder(this, 2131558413, agentA.getImageUrl(), agentAvatarView);
        agentName.setText(agentA.getAgentName());
        agentBrand.setText(agentA.getBrandName());
        agentFeedBack.setText(agentA.getFeedbackRateStr());
        agentCode.setText(agentA.getRegTypeStr());
        agentAvatarView.setOnClickListener(v -> openAgentDetail(agentA.getID()));
        if (agentA.getIsConfinement() == 1) {
            imButton.setVisibility(View.GONE);
            agentButtonGap.setVisibility(View.GONE);
        } else {
            imButton.setVisibility(View.VISIBLE);
            agentButtonGap.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the views of the first info page and fills them from the list item when there is one.
     * For rentals it shows the rent, situation, viewing, fee and certificate rows, hides
     * completion and unit price, and makes the pager taller (y555) to fit. Situation, viewing
     * state and fee start as "--" until bindHouseInfo replaces them.
     */
    public void setVPIndexinitData(View view) {
        //设置viewpage中的item中数据
        rentDetailLayout = (LinearLayout) view.findViewById(2131297546);
        rentTypeLayout = (LinearLayout) view.findViewById(2131297576);
        furnitureText = (TextView) view.findViewById(2131298974);
        paymentText = (TextView) view.findViewById(2131299071);
        listedTimeText = (TextView) view.findViewById(2131298945);
        floorText = (QMUIFontFitTextView) view.findViewById(2131298935);
        orientationText = (TextView) view.findViewById(2131299021);
        ladderText = (TextView) view.findViewById(2131299054);
        completionText = (TextView) view.findViewById(2131298969);
        TextView completionLabel = (TextView) view.findViewById(2131298970);
        LinearLayout completionLayout = (LinearLayout) view.findViewById(2131297544);
        lastEditText = (TextView) view.findViewById(2131299072);
        purposeText = (TextView) view.findViewById(2131298937);
        decorateText = (TextView) view.findViewById(2131299073);
        hasElevatorText = (TextView) view.findViewById(2131298925);
        unitPriceText = (TextView) view.findViewById(2131299065);
        unitPriceLayout = (LinearLayout) view.findViewById(2131297572);
        currentSituationLayout = (LinearLayout) view.findViewById(2131297569);
        currentSituationText = (TextView) view.findViewById(2131299051);
        seeStateLayout = (LinearLayout) view.findViewById(2131297548);
        seeStateText = (TextView) view.findViewById(2131298975);
        propertyFeeLayout = (LinearLayout) view.findViewById(2131297575);
        propertyFeeText = (TextView) view.findViewById(2131299070);
        certIdLayout = (LinearLayout) view.findViewById(2131297545);
        certIdText = (TextView) view.findViewById(2131298973);
        copyCertButton = (TextView) view.findViewById(2131298904);
        ViewGroup.LayoutParams layoutParams = infoViewPager.getLayoutParams();
        if (getHouseType() == 3) {
            rentDetailLayout.setVisibility(View.VISIBLE);
            rentTypeLayout.setVisibility(View.VISIBLE);
            completionLayout.setVisibility(View.GONE);
            unitPriceLayout.setVisibility(View.GONE);
            currentSituationLayout.setVisibility(View.VISIBLE);
            seeStateLayout.setVisibility(View.VISIBLE);
            propertyFeeLayout.setVisibility(View.VISIBLE);
            certIdLayout.setVisibility(View.VISIBLE);
            layoutParams.height = (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y555);
            infoViewPager.setLayoutParams(layoutParams);
        }
        copyCertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(certificationId);
            }
        });
        BaseHouseDetailBean detailBean = houseDetailBean;
        if (detailBean == null) {
            return;
        }
        listedTimeText.setText(detailBean.getListedTimeStr());
        floorText.setText(houseDetailBean.getLouCengStr());
        orientationText.setText(houseDetailBean.getOrientation());
        ladderText.setText(houseDetailBean.getLadderHouseholds());
        lastEditText.setText(houseDetailBean.getLastEditDateStr());
        purposeText.setText(houseDetailBean.getPurposeTypeName());
        decorateText.setText(houseDetailBean.getDecorateTypeName());
        hasElevatorText.setText(houseDetailBean.getHasElevator());
        completionText.setText(houseDetailBean.getCompletionDateStr());
        furnitureText.setText(houseDetailBean.getFurniture());
        paymentText.setText(houseDetailBean.getPayment());
        unitPriceText.setText(houseDetailBean.getUnitPrice() + "元/㎡");
        currentSituationText.setText("--");
        seeStateText.setText("--");
        propertyFeeText.setText("--");
        certIdText.setText(houseDetailBean.getCertificationID());
        certificationId = houseDetailBean.getCertificationID();
    }

    /**
     * Finds the views of the second info page, wires its copy button, and shows the certificate id
     * from the list item when there is one.
     */
    public void setVPTwoinitData(View view) {
        lastDealText = (TextView) view.findViewById(2131299035);
        roomPartsText = (QMUIFontFitTextView) view.findViewById(2131298933);
        hasLoanText = (TextView) view.findViewById(2131298924);
        landTimeText = (TextView) view.findViewById(2131299053);
        produceEvidenceText = (TextView) view.findViewById(2131298911);
        propertyRightsText = (TextView) view.findViewById(2131298909);
        certificationIdText = (TextView) view.findViewById(2131298972);
        payValueText = (TextView) view.findViewById(2131298934);
        expensesText = (TextView) view.findViewById(2131299048);
        propertyFeeValueText = (TextView) view.findViewById(2131298938);
        certCopyText = (TextView) view.findViewById(2131298905);
        certCopyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(certificationId);
            }
        });
        BaseHouseDetailBean detailBean = houseDetailBean;
        if (detailBean == null) {
            return;
        }
        certificationIdText.setText(detailBean.getCertificationID());
        certificationId = houseDetailBean.getCertificationID();
    }

    /**
     * Both pages are bound before the list is returned. The binders assign the text fields that
     * bindHouseInfo writes to later, so this must run before any network data is bound.
     */
    public List<View> createPagerViews() {
        View itemView1 = getLayoutInflater().inflate(2131427499, null);
        View itemView2 = getLayoutInflater().inflate(2131427500, null);
        List<View> viewList = new ArrayList<>();
        viewList.add(itemView1);
        viewList.add(itemView2);
        setVPIndexinitData(itemView1);
        setVPTwoinitData(itemView2);
        return viewList;
    }

    /**
     * Returns this so the call can be chained.
     */
    public HouseDetailActivity setSysCode(String sysCode) {
        this.sysCode = sysCode;
        return this;
    }

    /**
     * Opens the deal query for this building, or returns when buildingCode is 0. A city id is
     * passed only when the house's city is positive and differs from the saved "city_id" (default
     * 0). Example: saved 1, house 5 passes CityID 5; house 1 passes none.
     */
    public void openQueryDeal() {
        if (buildingCode == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, QueryDealActivity.class);
        intent.putExtra("isHasBuiding", false);
        intent.putExtra("BuildingCode", buildingCode);
        int userCityId = SPUtils.getInstance().getInt("city_id", 0);
        int houseCityId = cityId;
        if (houseCityId > 0 && houseCityId != userCityId) {
            intent.putExtra("CityID", houseCityId);
        }
        JumpActivity(intent);
    }

    /**
     * Builds the filing dialog once. It holds a horizontal pager that snaps one QR image at a
     * time. While scrolling, the first visible position chooses the title and which indicator is
     * highlighted: position 0 is the agent filing, any other position the company filing.
     */
    public void initRecordDialog() {
        ViewGroup groupView = (ConstraintLayout) LayoutInflater.from(this).inflate(2131427506, null);
        agentRecordDialog = CommonDialog.getDialog(this, 2131755315, groupView,
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y540),
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y730), Gravity.CENTER, true);
        recordTipLayout = (ConstraintLayout) groupView.findViewById(2131297232);
        View indicator1 = groupView.findViewById(2131297229);
        View indicator2 = groupView.findViewById(2131297230);
        recordTitleText = (TextView) groupView.findViewById(2131299111);
        recordRecycler = (RecyclerView) groupView.findViewById(2131296278);
        recordRecycler.setVisibility(View.VISIBLE);
        recordRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recordRecycler);
        imageListAdapter = new ImageListAdapter();
        recordRecycler.setAdapter(imageListAdapter);
        recordRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                        indicator1.setBackgroundColor(getResources().getColor(2131034455));
                        indicator2.setBackgroundColor(getResources().getColor(2131034467));
                        recordTitleText.setText("经纪人备案信息");
                    } else {
                        indicator1.setBackgroundColor(getResources().getColor(2131034467));
                        indicator2.setBackgroundColor(getResources().getColor(2131034455));
                        recordTitleText.setText("企业备案信息");
                    }
                }
            }
        });
        ((ImageView) groupView.findViewById(2131299110)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agentRecordDialog.dismiss();
            }
        });
    }

    /**
     * Builds one pager page per flat image, choosing the layout by collect type: 11 is a gyroscope
     * VR page with animated icons, 12 a video cover, and anything else a plain photo. Page order
     * and count match detailImages, which the counter and onPosition index into.
     */
    public List<View> buildImagePages() {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < detailImages.size(); i++) {
            if (detailImages.get(i).getCollectImageType() == 11) {
                //VR
                View vrPageView = getLayoutInflater().inflate(2131427645, null);
                ImageView vrIconTop = (ImageView) vrPageView.findViewById(2131297332);
                ImageView vrIconBottom = (ImageView) vrPageView.findViewById(2131297331);
                VrAnimationsKt.vrAnimationTop(vrIconTop);
                VrAnimationsKt.vrAnimationBottom(vrIconBottom);
                GyroscopeImageView gyroscopeImageView = (GyroscopeImageView) vrPageView.findViewById(2131297035);
                // VR images go through the shared Picasso instance, scaled to the x690 by y518
                // dimensions, with the same drawable as placeholder and error image.
                getVrPicasso()
                        .load(detailImages.get(i).getImageUrl()).placeholder(2131558538).error(2131558538)
                        .transform(new ScaledBitmapTransform(getResources()
                                .getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.x690),
                                getResources().getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y518)))
                        .into(gyroscopeImageView);
                pages.add(vrPageView);
            } else if (detailImages.get(i).getCollectImageType() == 12) {
                //视频
                ViewGroup videoView = (ConstraintLayout) getLayoutInflater().inflate(2131427648, null);
                RoundImageView videoImageView = (RoundImageView) videoView.findViewById(2131299130);
                AppCommonUtils.loadImageWithPlaceholder(this, 2131558850, detailImages.get(i).getImageUrl(), videoImageView);
                pages.add(videoView);
            } else {
                ViewGroup imageView = (ConstraintLayout) getLayoutInflater().inflate(2131427646, null);
                RoundImageView pageImageView = (RoundImageView) imageView.findViewById(2131297200);
                AppCommonUtils.loadImageWithPlaceholder(this, 2131558538, detailImages.get(i).getImageUrl(), pageImageView);
                pages.add(imageView);
            }
        }
        return pages;
    }

    /**
     * Created on first use and reused by every VR page; onDestroy shuts it down.
     */
    private Picasso getVrPicasso() {
        if (vrPicasso == null) {
            vrPicasso = new Picasso.Builder(this).downloader(new OkHttp3Downloader(EasyHttp.getOkHttpClient())).build();
        }
        return vrPicasso;
    }

    /**
     * Reads the "houseId" query parameter of the launch Uri. It returns "" when there is no Uri,
     * and null when the Uri lacks the parameter.
     */
    public String getHouseIdFromIntent() {
        Uri data = getIntent().getData();
        String houseId;
        if (data != null) {
            data.toString();
            houseId = data.getQueryParameter("houseId");
        } else {
            houseId = "";
        }
        return houseId;
    }

    /**
     * Shows the type tabs only for more than one type and preselects the first; with 0 or 1 type
     * the row is hidden. A tab click jumps the pager to the first image of that type, marks only
     * that tab selected and redraws both adapters.
     */
    public void setImgTypes(List<ImgTypesBean> collectImageTypes) {
        if (collectImageTypes != null && collectImageTypes.size() > 1) {
            imgTypeRecycler.setVisibility(View.VISIBLE);
            collectImageTypes.get(0).setSelect(true);
            collectImageTypeAdapter.setNewData(collectImageTypes);
        } else {
            imgTypeRecycler.setVisibility(View.GONE);
        }
        collectImageTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int size = detailImages.size();
                for (int i = 0; i < size; i++) {
                    if (detailImages.get(i).getCollectImageType() == collectImageTypes.get(position).getCollectImageType()) {
                        imageViewPager.setCurrentItem(i);
                        break;
                    }
                }
                int listSize = collectImageTypes.size();
                for (int i = 0; i < listSize; i++) {
                    if (i == position) {
                        collectImageTypes.get(i).setSelect(true);
                    } else {
                        collectImageTypes.get(i).setSelect(false);
                    }
                }
                imagePagerAdapter.notifyDataSetChanged();
                collectImageTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    //取消关注经纪人回调
    @Override
    public void onCancelCollectAgentSuccess(BaseApiResult apiResult) {
        agentA.setFollow(false);
        updateAgentFollowButton();
        if (ActivityUtils.isActivityExistsInStack(AgentListActivity.class)) {
            AppCommonUtils.sendBroadcastAction("updateAgent", this);
        }
    }

    /**
     * 已加入对比
     */
    @Override
    public void showContent() {
        Badge badge = compareBadge;
        badge.setBadgeNumber(badge.getBadgeNumber() + 1);
        inCompare = true;
        compareIcon.setImageResource(2131558406);
        compareText.setText("已加入对比");
        compareText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
    }

    /**
     * Writes counts as 室/厅/卫 text, with setRelativeSize(1.8F) after each number. The 卫 part is
     * left out when countW is 0 or less, e.g. 3,2,0 gives "3室2厅".
     */
    private void setRoomCounts(int countF, int countT, int countW) {
        if (countW > 0) {
            TextView view = roomCountText;
            SpanText.SpanBuilder builder = SpanText.of("" + countF);
            builder.setRelativeSize(1.8F);
            builder.append("室");
            builder.append("" + countT);
            builder.setRelativeSize(1.8F);
            builder.append("厅");
            builder.append("" + countW);
            builder.setRelativeSize(1.8F);
            builder.append("卫");
            view.setText(builder.build());
        } else {
            TextView view = roomCountText;
            SpanText.SpanBuilder builder = SpanText.of("" + countF);
            builder.setRelativeSize(1.8F);
            builder.append("室");
            builder.append("" + countT);
            builder.setRelativeSize(1.8F);
            builder.append("厅");
            view.setText(builder.build());
        }
    }

    //地图找房(传递当前数据)
    private void openHouseMap(int position) {
        if (houseInfo == null) {
            return;
        }
        if (houseDetailBean == null) {
            houseDetailBean = new BaseHouseDetailBean();
        }
        Intent intent = new Intent();
        intent.setClass(this, HouseLocationMapActivity.class);
        intent.putExtra("Lat", houseInfo.getLatitude());
        intent.putExtra("Lon", houseInfo.getLongitude());
        intent.putExtra("BuildingName", detailData.getBuildInfo().getBuildingName());
        intent.putExtra("Address", houseDetailBean.getXQAddress());
        intent.putExtra("Position", position);
        if (detailData.getBuildInfo().getAvgPrice() > 0) {
            intent.putExtra("price", detailData.getBuildInfo().getAvgPrice() + detailData.getBuildInfo().getAvgPriceUnit());
        } else {
            intent.putExtra("price", "暂无均价");
        }
        intent.putExtra("BuidingId", detailData.getBuildInfo().getBuildingCode());
        intent.putExtra("houseType", getHouseType());
        JumpActivity(intent);
    }

    @Override
    public void showStatus(int newStatus) {
        compareBadge.setBadgeNumber(newStatus);
    }

    /**
     * Null or empty text is ignored; otherwise the value is placed on the clipboard and a success
     * toast is shown.
     */
    private void copyText(String valueText) {
        if (valueText != null && !valueText.isEmpty()) {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(valueText);
            ToastUtils.showShort("复制成功");
        }
    }

    /**
     * Opens the agent detail page, giving it both a page URL built from the agent id and the id
     * itself.
     */
    public void openAgentDetail(int agentId) {
        Intent intent = new Intent(this, AgentDetailsActivity.class);
        intent.putExtra("url", "http://appapi.housing.example/Agent/Index?id=" + agentId);
        intent.putExtra("AgentID", agentId);
        JumpActivity(intent);
    }

    //取消关注房源回调
    @Override
    public void onCancelCollectSuccess(BaseApiResult apiResult) {
        followed = false;
        followIcon.setImageResource(2131558458);
        refreshListsAfterChange();
    }

    //备案信息对话框
    private void showRecordDialog(String agentQrUrl, String brandQrUrl) {
        if (agentRecordDialog != null) {
            ArrayList<String> imageUrls = new ArrayList<>();
            if (StringUtils.isEmpty(agentQrUrl) && StringUtils.isEmpty(brandQrUrl)) {
                ToastUtils.showShort("经纪人备案信息异常");
                return;
            }
            if (StringUtils.isEmpty(brandQrUrl)) {
                imageUrls.add(agentQrUrl);
                imageListAdapter.setNewData(imageUrls);
                recordRecycler.scrollToPosition(0);
                recordTitleText.setText("经纪人备案信息");
                recordTipLayout.setVisibility(View.GONE);
            } else if (StringUtils.isEmpty(agentQrUrl)) {
                imageUrls.add(brandQrUrl);
                imageListAdapter.setNewData(imageUrls);
                recordRecycler.scrollToPosition(0);
                recordTitleText.setText("企业备案信息");
                recordTipLayout.setVisibility(View.GONE);
            } else {
                imageUrls.add(agentQrUrl);
                imageUrls.add(brandQrUrl);
                imageListAdapter.setNewData(imageUrls);
                recordRecycler.scrollToPosition(0);
                recordTitleText.setText("经纪人备案信息");
                recordTipLayout.setVisibility(View.VISIBLE);
            }
            agentRecordDialog.show();
        }
    }

    @SuppressLint("DefaultLocale")
    public void bindHouseImages(List<HouseDetailsResponseBean.DataBean.HouseImgBean> imgBeans) {
        detailImages = new ArrayList<>();
        houseImgList = imgBeans;
        for (int i = 0; i < imgBeans.size(); i++) {
            if (imgBeans.get(i).getCollectImageType() == 11) {
                // The counts are assigned, not added, so a second group with the same type
                // replaces the first group's count.
                vrImageCount = imgBeans.get(i).getImageList().size();
            } else if (imgBeans.get(i).getCollectImageType() == 12) {
                videoImageCount = imgBeans.get(i).getImageList().size();
            }
            if (imgBeans.get(i).getCollectImageType() != 11 && imgBeans.get(i).getCollectImageType() != 12 && firstNormalIndex == -1) {
                firstNormalIndex = detailImages.size();
            }
            // The group's image list is copied before the inner loop reads it.
            List<HouseDetailsResponseBean.DataBean.HouseImgBean.ImageListBean> imageList = new ArrayList<>(imgBeans.get(i).getImageList());
            for (int j = 0; j < imageList.size(); j++) {
                DetailsImageBean imageBean = new DetailsImageBean();
                imageBean.setGroupCount(imgBeans.get(i).getGroupCount())
                        .setImageTypeName(imgBeans.get(i).getImageTypeName())
                        .setImageType(imgBeans.get(i).getImageType())
                        .setCollectImageType(imgBeans.get(i).getCollectImageType());
                imageBean.setImageUrl(imageList.get(j).getImageUrl())
                        .setCreatDate(imageList.get(j).getCreatDate())
                        .setPhotoAddress(imageList.get(j).getPhotoAddress())
                        .setPhotoDevice(imageList.get(j).getPhotoDevice())
                        .setPhotoPerson(imageList.get(j).getPhotoPerson())
                        .setPhotoTime(imageList.get(j).getPhotoTime());
                detailImages.add(imageBean);
            }
        }
        if (detailImages.size() <= 0) {
            houseImageView.setAlpha(1.0F);
        } else {
            // onPageSelected only fires on a page change, so the counter starts at "1/n" here when
            // the first group already holds photos.
            if (firstNormalIndex == 0) {
                imageCounterText.setVisibility(View.VISIBLE);
                imageCounterText.setText(String.format("%d/%d", 1, detailImages.size() - videoImageCount - vrImageCount));
            }
            AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
            animation.setDuration(500L);
            animation.setFillAfter(true);
            houseImageView.startAnimation(animation);
            AlphaAnimation animation2 = new AlphaAnimation(0.0F, 1.0F);
            animation2.setDuration(500L);
            animation2.setFillAfter(true);
            imageViewPager.startAnimation(animation2);
        }
        imagePagerAdapter.setViews(buildImagePages());
    }

    //关注经纪人回调
    @Override
    public void onCollectAgentSuccess(BaseApiResult apiResult) {
        agentA.setFollow(true);
        updateAgentFollowButton();
        if (ActivityUtils.isActivityExistsInStack(AgentListActivity.class)) {
            AppCommonUtils.sendBroadcastAction("updateAgent", this);
        }
    }

    /**
     * Opens an SMS composer with the body pre-filled and no recipient. Any exception, such as
     * having no app for SENDTO, is caught and ignored.
     */
    public void sendSms(String message) {
        try {
            Uri uri = Uri.parse("smsto:");
            Intent intent = new Intent("android.intent.action.SENDTO", uri);
            intent.putExtra("sms_body", message);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    //关注房源回调
    @Override
    public void onCollectSuccess(BaseApiResult apiResult) {
        followed = true;
        followIcon.setImageResource(2131558459);
        refreshListsAfterChange();
    }

    @Override
    public void showEmpty() {
        inCompare = false;
        compareIcon.setImageResource(2131558404);
        compareText.setText("加入对比");
        compareText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2));
        Badge badge = compareBadge;
        badge.setBadgeNumber(badge.getBadgeNumber() - 1);
    }

    /**
     * Binds the C-agent list in the agent dialog with a new adapter each time the dialog opens,
     * plus a header whose share link is hidden when the first agent came from chat. Child clicks
     * branch on view id: one id opens chat, another opens the agent detail, and any other child
     * dials the agent.
     */
    public void bindAgentRecycler(RecyclerView recyclerView, AgentDialog dialog, ConsultAgentBean.DataBean.AgentABean data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        consultAgentAdapter = new ConsultAgentAdapter();
        recyclerView.setAdapter(consultAgentAdapter);
        consultAgentAdapter.setNewData(agentCList);
        //关注回调
        consultAgentAdapter.setFollowListener(this);
        View headerView = LayoutInflater.from(this).inflate(2131427586, null);
        ImageView backIcon = (ImageView) headerView.findViewById(2131297339);
        TextView headerShare = (TextView) headerView.findViewById(2131298880);
        if (agentCList.size() > 0) {
            if (agentCList.get(0).getIsFromIM() == 1) {
                headerShare.setVisibility(View.GONE);
            } else {
                headerShare.setVisibility(View.VISIBLE);
            }
        }
        backIcon.setOnClickListener(v -> dialog.dismiss());
        consultAgentAdapter.addHeaderView(headerView);
        consultAgentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == 2131297523) {
                // The chat receives the row agent's id and name but agentInfo's mobile.
                startIMChat(String.valueOf(consultAgentAdapter.getItem(position).getSysCode()), consultAgentAdapter.getItem(position).getAgentName(),
                        consultAgentAdapter.getItem(position).getID(), agentInfo.getMobile());
            } else if (view.getId() == 2131297341) {
                openAgentDetail(consultAgentAdapter.getItem(position).getID());
            } else {
                MDPhoneDateInfo info = new MDPhoneDateInfo();
                info.setAgentID(consultAgentAdapter.getItem(position).getID());
                info.setHouseID(houseId);
                if (getHouseType() == 2) {
                    info.setPhonePosition(3);
                } else if (getHouseType() == 3) {
                    info.setPhonePosition(7);
                }
                String mdJson = GsonUtils.toJson(info);
                AppCommonUtils.callPhone(this, consultAgentAdapter.getItem(position).getMobile(), mdJson);
            }
        });
    }

    /**
     * Fills the recommendation grid and shows its title only when the list is non-empty. A tap
     * opens another detail screen of the same type, passing the tapped item converted to the
     * list-data bean.
     */
    public void onGuessLike(GuessLikeBean data) {
        if (data == null) {
            return;
        }
        if (data.getData().size() > 0) {
            guessTitle.setVisibility(View.VISIBLE);
        }
        guessRecycler = (BetterRecyclerView) findViewById(2131298248);
        guessRecycler.setNestedScrollingEnabled(false);
        guessRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        GuessLikeAdapter guessLikeAdapter = new GuessLikeAdapter();
        guessRecycler.setAdapter(guessLikeAdapter);
        guessLikeAdapter.setNewData(data.getData());
        guessLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            if (getHouseType() == 2) {
                intent.setClass(this, SecondHouseDetailActivity.class);
            } else {
                intent.setClass(this, RentHouseDeatilActivity.class);
            }
            intent.putExtra("listdata", (Serializable) AppCommonUtils.convertBean(guessLikeAdapter.getItem(position), BaseHouseDetailBean.class));
            JumpActivity(intent);
        });
    }

    //未登录时关注经纪人
    @Override
    public void onAgentFollowClicked(int position) {
        pendingPosition = position;
        pendingFollow = true;
        pendingBuildOver = false;
        pendingContact = false;
        pendingIm = false;
        pendingDeal = false;
        loginHelper.startLogin();
    }

    /**
     * Shows the area with the number enlarged 1.8 times followed by "m²".
     */
    private void setAreaText(double producingArea) {
        TextView view = areaSizeText;
        SpanText.SpanBuilder builder = SpanText.of(AppCommonUtils.formatPrice(producingArea));
        builder.setRelativeSize(1.8F);
        builder.append("m²");
        view.setText(builder.build());
    }

    //咨询线上经纪人回调
    public void onConsultAgent(ConsultAgentBean.DataBean data) {
        if (data == null) {
            return;
        }
        consultLoaded = true;
        if (!data.getSystemTagNameMark().isEmpty()) {
            TextView agentTag = (TextView) findViewById(2131298784);
            agentTag.setText(data.getSystemTagNameMark());
            agentTag.setVisibility(View.VISIBLE);
        }
        agentA = data.getAgentA();
        agentCList = data.getAgentC();
        agentInfo = data.getAgentInfo();
        ConsultAgentBean.DataBean.AgentInfoBean agentInfoBean = agentInfo;
        if (agentInfoBean != null) {
            //有经纪人
            AppCommonUtils.loadImageWithPlaceholder(this, 2131558413, agentInfoBean.getImageUrl(), agentAvatar);
            agentAvatar.setOnClickListener(v -> openAgentDetail(agentInfo.getID()));
            // The filing icon shows only when a validation id exists; its click opens the QR
            // dialog.
            if (!StringUtils.isEmpty(agentInfo.getAgentValidationID())) {
                agentValidIcon.setVisibility(View.VISIBLE);
            } else {
                agentValidIcon.setVisibility(View.GONE);
            }
            agentValidIcon.setOnClickListener(v -> showRecordDialog(agentInfo.getAgentValidationQRUrl(), agentInfo.getBrandValidationQRUrl()));
            agentNameText.setText(agentInfo.getAgentName().length() > 4 ? agentInfo.getAgentName().substring(0, 4)
                    : agentInfo.getAgentName());
            agentBrandText.setText(agentInfo.getBrandName());
            consultButton.setOnClickListener(v -> {
                MDPhoneDateInfo info = new MDPhoneDateInfo();
                info.setAgentID(agentInfo.getID());
                info.setHouseID(houseId);
                if (getHouseType() == 2) {
                    info.setPhonePosition(3);
                } else if (getHouseType() == 3) {
                    info.setPhonePosition(7);
                }
                String mdJson = GsonUtils.toJson(info);
                AppCommonUtils.callPhone(this, agentInfo.getMobile(), mdJson);
            });
            agentDetailButton.setOnClickListener(v -> startIMChat(String.valueOf(agentInfo.getSysCode()), agentInfo.getAgentName(),
                    agentInfo.getID(), agentInfo.getMobile()));
        } else {
            //无经纪人
            agentBarLayout.setVisibility(View.GONE);
            // Without an agent, bottom padding of y140 is added to the content.
            contentLayout.setPadding(0, 0, 0, (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y140));
            agentTipLayout.setVisibility(View.VISIBLE);
            agentTipLayout.setOnClickListener(v -> AppCommonUtils.callPhone(this, AppCommonUtils.getCustomerServicePhone(), ""));
        }
        if (bottomAgentLayout.getVisibility() == View.GONE) {
            bottomAgentLayout.setVisibility(View.VISIBLE);
            // With no agents at all the button takes the full width and becomes a customer-service
            // call.
            if (agentA == null && agentCList.size() <= 0) {
                pileLayout.setVisibility(View.GONE);
                agentCountText.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = agentButton.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                agentButton.setLayoutParams(layoutParams);
                agentButton.setText("咨询客服");
                customerServiceOnly = true;
            } else {
                pileLayout.setVisibility(View.VISIBLE);
                agentCountText.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = agentButton.getLayoutParams();
                layoutParams.width = (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x240);
                agentButton.setLayoutParams(layoutParams);
                agentButton.setText("免费咨询");
                bindAgentList(data);
            }
        } else {
            //刷新list
            if (consultAgentAdapter != null) {
                consultAgentAdapter.setNewData(agentCList);
            }
            if (agentA != null) {
                updateAgentFollowButton();
            }
        }
        // The inline agent card list is used only when there is no primary agent. It starts
        // limited to two cards, and the expand row appears only when there are more than two.
        if (agentA == null) {
            List<ConsultAgentBean.DataBean.AgentCBean> agentCBeans = agentCList;
            if (agentCBeans != null && agentCBeans.size() > 0) {
                agentListLayout.setVisibility(View.VISIBLE);
                agentCardAdapter.setItemLimit(2);
                if (agentA != null) {
                    ConsultAgentBean.DataBean.AgentCBean agentC = new ConsultAgentBean.DataBean.AgentCBean();
                    agentC.setAgentName(agentA.getAgentName());
                    agentC.setImageUrl(agentA.getImageUrl());
                    agentC.setBrandName(agentA.getBrandName());
                    agentC.setFeedbackRateStr(agentA.getFeedbackRateStr());
                    agentC.setMobile(agentA.getMobile());
                    agentC.setSysCode(agentA.getSysCode());
                    agentC.setID(agentA.getID());
                    agentC.setEvaluationPersonNum(agentA.getEvaluationPersonNum());
                    agentC.setSignTypeStr(agentA.getSignTypeStr());
                    agentCList.add(0, agentC);
                }
                agentCardAdapter.setNewData(agentCList);
                if (agentCList.size() <= 2) {
                    expandAgentLayout.setVisibility(View.GONE);
                } else {
                    expandAgentLayout.setVisibility(View.VISIBLE);
                }
            } else {
                agentListLayout.setVisibility(View.GONE);
            }
        } else {
            agentListLayout.setVisibility(View.GONE);
        }
        // Expanding raises the limit to every card. Collapsing returns to two and scrolls the page
        // back to the list's top, so the user is not left below the shortened list.
        expandAgentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedAgents = !expandedAgents;
                if (expandedAgents) {
                    agentCardAdapter.setItemLimit(agentCardAdapter.getData().size());
                    agentCardAdapter.notifyDataSetChanged();
                    expandIcon.setImageResource(2131558841);
                } else {
                    agentCardAdapter.setItemLimit(2);
                    agentCardAdapter.notifyDataSetChanged();
                    expandIcon.setImageResource(2131558498);
                    scrollTopOffset = agentListLayout.getTop();
                    ((SlideHolderScrollView) findViewById(2131298330)).scrollTo(0, scrollTopOffset);
                }
            }
        });
        // A card's call button dials that agent with a position tag of 3 or 7; its filing icon
        // opens the QR dialog.
        agentCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == 2131296350) {
                    MDPhoneDateInfo info = new MDPhoneDateInfo();
                    info.setAgentID(agentCardAdapter.getData().get(position).getID());
                    info.setHouseID(houseId);
                    if (getHouseType() == 2) {
                        info.setPhonePosition(3);
                    } else if (getHouseType() == 3) {
                        info.setPhonePosition(7);
                    }
                    String mdJson = GsonUtils.toJson(info);
                    AppCommonUtils.callPhone(HouseDetailActivity.this, agentCardAdapter.getData().get(position).getMobile(), mdJson);
                } else if (view.getId() == 2131296337) {
                    showRecordDialog(agentCardAdapter.getData().get(position).getAgentValidationQRUrl(),
                            agentCardAdapter.getData().get(position).getBrandValidationQRUrl());
                }
            }
        });
    }

    /**
     * Shows the formatted price with its number enlarged 1.8 times, followed by the unit text.
     */
    private void setPriceText(double price, String unit) {
        TextView view = priceText;
        SpanText.SpanBuilder builder = SpanText.of(AppCommonUtils.formatPrice(price));
        builder.setRelativeSize(1.8F);
        builder.append(unit);
        view.setText(builder.build());
    }

    /**
     * Makes sure the chat screen has the house JSON, then opens chat when logged in. Otherwise it
     * saves the target and sets pendingIm alone so loginReceiver can open it after login.
     */
    public void startIMChat(String toUserId, String nickName, int agentId, String agentMobile) {
        if (StringUtils.isEmpty(BaseAndroidUntils.HouseInfoJson)) {
            IMHouseBean bean = imHouseBean;
            if (bean != null && !StringUtils.equals(bean.getHouseid(), "0")) {
                BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(imHouseBean);
            }
        }
        if (AppCommonUtils.isLoggedIn()) {
            Intent intent = new Intent(this, IMChatActivity.class);
            intent.putExtra("toUserId", toUserId);
            intent.putExtra("toUserName", nickName);
            intent.putExtra("AgentId", agentId);
            intent.putExtra("agentMobile", agentMobile);
            JumpActivity(intent);
        } else {
            pendingIm = true;
            pendingDeal = false;
            pendingFollow = false;
            pendingBuildOver = false;
            pendingContact = false;
            pendingUserId = toUserId;
            pendingUserName = nickName;
            pendingAgentId = agentId;
            pendingAgentMobile = agentMobile;
            loginHelper.startLogin();
        }
    }

    //点击图片
    @Override
    public void onPosition(int position) {
        Intent intent = new Intent();
        shareDescription = "全景看房 | " + detailData.getBuildInfo().getBuildingName() + " " + houseInfo.getCountF() + "室"
                + houseInfo.getCountT() + "厅 ";
        intent.putExtra("url", houseInfo.getHouseVRUrl());
        intent.putExtra("content", "看房不出门，一触即到");
        intent.putExtra("name", shareDescription);
        intent.putExtra("shareUrl", houseInfo.getShareHouseVRUrl());
        intent.putExtra("videoUrl", houseInfo.getHouseTVUrl());
        intent.putExtra("videoSign", houseInfo.getHouseTVSign());
        List<DetailsImageBean> images = detailImages;
        if (images != null) {
            if (images.get(position).getCollectImageType() == 11) {
                intent.putExtra("image", houseInfo.getShareVrImageUrl());
                intent.setClass(this, VRWebViewActivity.class);
            } else {
                if (detailImages.get(position).getCollectImageType() == 12) {
                    intent.setClass(this, TXPlayVideoActivity.class);
                    intent.putExtra("image", houseInfo.getImageUrl());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityUtils.startActivity(intent,
                                ActivityOptions.makeSceneTransitionAnimation(this, imageViewPager, "viewpage").toBundle());
                    } else {
                        JumpActivity(intent);
                    }
                    return;
                }
                intent.setClass(this, PreviewImageActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("imageBeans", (Serializable) detailImages);
                intent.putExtra("houseImgBeans", (Serializable) houseImgList);
                intent.putExtra("image", houseInfo.getImageUrl());
                // The transition uses the photo view of the page the adapter reports as current.
                RoundImageView imageView = (RoundImageView) imagePagerAdapter.getCurrentView().findViewById(2131297200);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent,
                            ActivityOptions.makeSceneTransitionAnimation(this, imageView, "PhotoView").toBundle());
                    return;
                }
            }
            JumpActivity(intent);
        }
    }

    /**
     * Fills the showing-agent card, or hides the card and the feedback section when there is no
     * agent. Chat is hidden when isConfinement is 1. The name keeps at most four characters. Calls
     * are tagged 1 for second-hand and 6 for rental.
     */
    public void bindAgentInfo(HouseDetailsResponseBean.DataBean.AgentInfoBean agentInfoBean) {
        ImageView moreSeeIcon = (ImageView) findViewById(2131297423);
        //带看经纪人信息
        if (agentInfoBean != null) {
            if (agentInfoBean.getIsConfinement() == 0) {
                agentCardChat.setVisibility(View.VISIBLE);
            } else if (agentInfoBean.getIsConfinement() == 1) {
                agentCardChat.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(agentInfoBean.getAgentValidationID())) {
                agentCardLayout.findViewById(2131296337).setVisibility(View.VISIBLE);
            } else {
                agentCardLayout.findViewById(2131296337).setVisibility(View.GONE);
            }
            agentCardLayout.findViewById(2131296337)
                    .setOnClickListener(v -> showRecordDialog(agentInfoBean.getAgentValidationQRUrl(), agentInfoBean.getBrandValidationQRUrl()));
            houseSeeCount = agentInfoBean.getHouseSeeCount();
            // More than one showing inserts the count into a format string resource and shows the
            // "more" icon; otherwise a fixed label is used.
            if (houseSeeCount > 1) {
                moreSeeIcon.setVisibility(View.VISIBLE);
                seeCountText.setText(String.format(getString(2131689595), agentInfoBean.getHouseSeeCount()));
            } else {
                seeCountText.setText("经纪人带看反馈");
            }
            lastSeeText.setText(MessageFormat.format("最新带看 {0}", agentInfoBean.getLastSeeTime()));
            feedbackText.setText(agentInfoBean.getFeedbackInfo());
            agentCardLayout.setVisibility(View.VISIBLE);
            AppCommonUtils.loadImageWithPlaceholder(this, 2131558413, agentInfoBean.getImageUrl(), agentCardAvatar);
            agentCardName.setText(agentInfoBean.getAgentName().length() > 4 ? agentInfoBean.getAgentName().substring(0, 4)
                    : agentInfoBean.getAgentName());
            agentCardDesc.setText("最近带看，我很熟悉房子");
            agentCardCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MDPhoneDateInfo info = new MDPhoneDateInfo();
                    info.setAgentID(agentInfoBean.getAgentID());
                    info.setHouseID(houseId);
                    if (getHouseType() == 2) {
                        info.setPhonePosition(1);
                    } else if (getHouseType() == 3) {
                        info.setPhonePosition(6);
                    }
                    String mdJson = GsonUtils.toJson(info);
                    AppCommonUtils.callPhone(HouseDetailActivity.this, agentInfoBean.getAgentMobile(), mdJson);
                }
            });
            agentCardAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HouseDetailActivity.this, AgentDetailsActivity.class);
                    intent.putExtra("url", "http://appapi.housing.example/Agent/Index?id=" + agentInfoBean.getAgentID());
                    intent.putExtra("AgentID", agentInfoBean.getAgentID());
                    JumpActivity(intent);
                }
            });
            agentCardChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppCommonUtils.openChatWithAgentId(HouseDetailActivity.this, agentInfoBean.getSysCode(), agentInfoBean.getAgentID(),
                            agentInfoBean.getAgentName(), agentInfoBean.getAgentMobile());
                }
            });
        } else {
            agentFeedbackLayout.setVisibility(View.GONE);
            agentCardLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("DefaultLocale")
    public void bindHouseInfo(HouseDetailsResponseBean.DataBean.HouseInfoBean houseInfo) {
        infoContainer.setVisibility(View.VISIBLE);
        shareLink = houseInfo.getShareUrl();
        cityId = houseInfo.getCityID();
        shangQuanId = houseInfo.getShangQuanID();
        this.houseInfo = houseInfo;
        if (!StringUtils.isTrimEmpty(houseInfo.getCertificationID())) {
            certificationText.setText(MessageFormat.format("安居宝认证编号【{0}】", houseInfo.getCertificationID()));
        }
        //基本信息
        titleText.setText(houseInfo.getTitle());
        //标签
        if (houseInfo.getMarkNameAndColor() != null && houseInfo.getMarkNameAndColor().size() > 0) {
            tagFlowLayout.setAdapter(new MarkTagAdapter<>(houseInfo.getMarkNameAndColor(), this));
            markTagLayout.setVisibility(View.VISIBLE);
        } else {
            markTagLayout.setVisibility(View.GONE);
            tagFlowLayout.setVisibility(View.GONE);
        }
        setRoomCounts(houseInfo.getCountF(), houseInfo.getCountT(), houseInfo.getCountW());
        setAreaText(houseInfo.getProducingArea());
        setPriceText(houseInfo.getPrice(), houseInfo.getPriceUnit());
        addressText.setText(houseInfo.getXQAddress());
        listedTimeText.setText(houseInfo.getListedTime());
        floorText.setText(houseInfo.getLouCengStr());
        orientationText.setText(houseInfo.getOrientation());
        ladderText.setText(houseInfo.getLadderHouseholds());
        lastEditText.setText(houseInfo.getLastEditDateStr());
        purposeText.setText(houseInfo.getPurposeTypeName());
        decorateText.setText(houseInfo.getDecorateTypeName());
        hasElevatorText.setText(houseInfo.getHasElevator());
        // Rentals fill the furnishing, payment, situation, viewing, fee and certificate rows;
        // other types fill completion and the whole-number unit price instead.
        if (getHouseType() == 3) {
            rentDetailLayout.setVisibility(View.VISIBLE);
            rentTypeLayout.setVisibility(View.VISIBLE);
            furnitureText.setText(houseInfo.getFurniture());
            paymentText.setText(houseInfo.getPayment());
            currentSituationText.setText(houseInfo.getCurrentSituationName());
            seeStateText.setText(houseInfo.getSeeState());
            propertyFeeText.setText(houseInfo.getPropertyFee());
            certIdText.setText(houseInfo.getCertificationID());
        } else {
            completionText.setText(houseInfo.getCompletionDateStr());
            unitPriceText.setText(String.format("%d元/㎡", houseInfo.getUnitPrice()));
        }
        lastDealText.setText(houseInfo.getLastDealTime());
        roomPartsText.setText(houseInfo.getRoomParts());
        hasLoanText.setText(houseInfo.getHasLoan());
        landTimeText.setText(houseInfo.getLandTime());
        produceEvidenceText.setText(houseInfo.getProduceEvidence());
        propertyRightsText.setText(houseInfo.getPropertyRights());
        certificationIdText.setText(houseInfo.getCertificationID());
        // Empty payment, expenses or fee values show "--".
        payValueText.setText(StringUtils.isEmpty(houseInfo.getPayment()) ? "--" : houseInfo.getPayment());
        expensesText.setText(StringUtils.isEmpty(houseInfo.getExpenses()) ? "--" : houseInfo.getExpenses());
        propertyFeeValueText.setText(!StringUtils.isEmpty(houseInfo.getPropertyFee()) ? houseInfo.getPropertyFee() : "--");
        certificationId = houseInfo.getCertificationID();
        seenSevenText.setText(String.valueOf(houseInfo.getSeeSevenNum()));
        seenNumText.setText(String.valueOf(houseInfo.getSeeNum()));
        followNumText.setText(String.valueOf(houseInfo.getFollowNum()));
        buildHouseInfoJson();
        //保存历史记录
        saveHouseHistory();
        bindLocationInfo();
        // The budget row appears only for a positive down payment. Its click passes 70% of the
        // price, cut to an int, to the calculator: a price of 123.5 passes 86.
        if (houseInfo.getDownPayment() > 0.0) {
            budgetText.setText("预算参考：最低首付" + AppCommonUtils.formatPrice(houseInfo.getDownPayment())
                    + houseInfo.getDownPaymentUnit() + "，月供" + houseInfo.getMonthlyMortgagePayment()
                    + houseInfo.getMonthlyMortgageUnit());
            budgetLayout.setVisibility(View.VISIBLE);
            budgetLayout.setOnClickListener(v -> {
                Intent intent = new Intent(this, CalculatorActivity.class);
                ConsultAgentBean.DataBean.AgentInfoBean agentInfoBean = agentInfo;
                if (agentInfoBean != null) {
                    intent.putExtra("AgentBean", agentInfoBean);
                }
                intent.putExtra("Payment", (int) (houseInfo.getPrice() * 0.7));
                intent.putExtra("houseId", houseId);
                JumpActivity(intent);
            });
        } else {
            budgetLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public void bindDetailData(HouseDetailsResponseBean.DataBean data) {
        detailData = data;
        buildingCode = data.getBuildInfo().getBuildingCode();
        if (data.isFollow()) {
            followed = true;
            followIcon.setImageResource(2131558459);
        } else {
            followed = false;
            followIcon.setImageResource(2131558458);
        }
        if (data.isComparison()) {
            inCompare = true;
            compareIcon.setImageResource(2131558406);
            compareText.setText("已加入对比");
            compareText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
        } else {
            inCompare = false;
            compareIcon.setImageResource(2131558404);
            compareText.setText("加入对比");
            compareText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2));
        }
        HouseDetailsResponseBean.DataBean.BuildInfoBean buildInfo = data.getBuildInfo();
        buildingNameText.setText(buildInfo.getBuildingName());
        totalPriceText.setText(AppCommonUtils.formatPrice(data.getHouseInfo().getPrice()) + data.getHouseInfo().getPriceUnit());
        buildingNameSmall.setText(buildInfo.getBuildingName());
        avgPriceText.setText(buildInfo.getAvgPriceStr());
        if (getHouseType() == 2) {
            houseCountText.setText(buildInfo.getEsfNum() + "套");
        } else {
            houseCountText.setText(buildInfo.getCzfNum() + "套");
        }
        String emptyText = "";
        //地铁
        if (StringUtils.isTrimEmpty(buildInfo.getMetroName()) || StringUtils.isTrimEmpty(buildInfo.getMetroSiteName())) {
            metroLabel.setVisibility(View.GONE);
            metroText.setVisibility(View.GONE);
        } else {
            metroText.setText(buildInfo.getMetroName() + buildInfo.getMetroSiteName() + "  "
                    + (buildInfo.getBeApartFromMetro() == 0 ? "" : buildInfo.getBeApartFromMetro() + "米"));
        }
        //公交
        if (!StringUtils.isTrimEmpty(buildInfo.getBusSite())) {
            busLabel.setVisibility(View.VISIBLE);
            busText.setVisibility(View.VISIBLE);
            busText.setText(buildInfo.getBusSite() + "  "
                    + (buildInfo.getBusSiteDistance() == 0 ? "" : buildInfo.getBusSiteDistance() + "米"));
        } else {
            busLabel.setVisibility(View.GONE);
            busText.setVisibility(View.GONE);
        }
        //近期成交
        nearHouse = data.getSaleHouseNearClich();
        HouseDetailsResponseBean.DataBean.SaleHouseNearClichBean dealHouse = nearHouse;
        if (dealHouse != null) {
            // A VR house shows the animated VR badge; otherwise the video icon follows isTvHouse.
            if (dealHouse.isVrHouse()) {
                vrBadgeLayout.setVisibility(View.VISIBLE);
                VrAnimationsKt.vrAnimationTop(vrIconLeft);
                VrAnimationsKt.vrAnimationBottom(vrIconRight);
            } else {
                vrBadgeLayout.setVisibility(View.GONE);
                if (nearHouse.isTvHouse()) {
                    tvIcon.setVisibility(View.VISIBLE);
                } else {
                    tvIcon.setVisibility(View.GONE);
                }
            }
            AppCommonUtils.loadImageWithPlaceholder(this, 2131558546, nearHouse.getImageUrl(), nearHouseImage);
            String orientation = !StringUtils.isEmpty(nearHouse.getOrientationName()) ? "/" + nearHouse.getOrientationName() : emptyText;
            nearHouseTitle.setText(nearHouse.getTitle());
            nearHouseInfoText.setText(nearHouse.getCountF() + "室" + nearHouse.getCountT() + "厅/" + AppCommonUtils.formatPrice(nearHouse.getProducingArea()) + "m²"
                    + orientation + "/" + nearHouse.getAreaName() + "  " + nearHouse.getShangQuanName());
            // Logged out, the deal price is hidden behind a login prompt; loginReceiver fills it
            // in after login.
            if (AppCommonUtils.isLoggedIn()) {
                nearPriceText.setText(AppCommonUtils.formatPrice(nearHouse.getPrice()) + nearHouse.getPriceUnit());
                nearPriceText.setClickable(false);
            } else {
                nearPriceText.setText("登录后查看");
                nearPriceText.setClickable(true);
            }
            //近期成交经纪人
            if (nearHouse.getAgentInfo() == null) {
                nearAgentLayout.setVisibility(View.GONE);
            } else {
                nearAgentLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(nearHouse.getAgentInfo().getAgentValidationID())) {
                    nearAgentValidIcon.setVisibility(View.VISIBLE);
                } else {
                    nearAgentValidIcon.setVisibility(View.GONE);
                }
                nearAgentValidIcon.setOnClickListener(v -> showRecordDialog(nearHouse.getAgentInfo().getAgentValidationQRUrl(),
                        nearHouse.getAgentInfo().getBrandValidationQRUrl()));
                if (nearHouse.getAgentInfo().getIsConfinement() == 0) {
                    nearAgentChat.setVisibility(View.VISIBLE);
                } else if (nearHouse.getAgentInfo().getIsConfinement() == 1) {
                    nearAgentChat.setVisibility(View.GONE);
                }
                AppCommonUtils.loadImageWithPlaceholder(this, 2131558413, nearHouse.getAgentInfo().getImageUrl(), nearAgentAvatar);
                String name = nearHouse.getAgentInfo().getAgentName();
                // Unlike the other agent cards, a name over four characters is cut to four and
                // gets "...".
                nearAgentName.setText(name.length() > 4 ? name.substring(0, 4) + "..." : name);
                nearAgentDesc.setText("最近成交信息，我了解最多");
                nearAgentCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MDPhoneDateInfo info = new MDPhoneDateInfo();
                        info.setAgentID(nearHouse.getAgentInfo().getAgentID());
                        info.setHouseID(houseId);
                        info.setPhonePosition(2);
                        String json = GsonUtils.toJson(info);
                        String agentMobile = nearHouse.getAgentInfo().getAgentMobile();
                        AppCommonUtils.callPhone(HouseDetailActivity.this, agentMobile, json);
                    }
                });
                nearAgentAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HouseDetailActivity.this, AgentDetailsActivity.class);
                        intent.putExtra("url", "http://appapi.housing.example/Agent/Index?id=" + nearHouse.getAgentInfo().getAgentID());
                        intent.putExtra("AgentID", nearHouse.getAgentInfo().getAgentID());
                        JumpActivity(intent);
                    }
                });
                nearAgentChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppCommonUtils.openChatWithAgentId(HouseDetailActivity.this, nearHouse.getAgentInfo().getSysCode(),
                                nearHouse.getAgentInfo().getAgentID(),
                                nearHouse.getAgentInfo().getAgentName(),
                                nearHouse.getAgentInfo().getAgentMobile());
                    }
                });
            }
        } else {
            dealLayout.setVisibility(View.GONE);
        }
        // The price prompt starts login with every pending flag cleared, so the only effect after
        // login is the price reveal in loginReceiver.
        nearPriceText.setOnClickListener(v -> {
            if (!AppCommonUtils.isLoggedIn()) {
                loginHelper.startLogin();
                pendingFollow = false;
                pendingBuildOver = false;
                pendingContact = false;
                pendingIm = false;
                pendingDeal = false;
            }
        });
        nearBuildingName.setText(data.getBuildInfo().getBuildingName());
    }

    /**
     * Sets the agent count text and feeds the avatar marquee. The count is the C-agents plus one
     * if agentA exists, e.g. three C-agents and an agentA give "等4名经纪人". The agentA entry comes
     * first, and entries are appended to marqueeItems.
     */
    public void bindAgentList(ConsultAgentBean.DataBean data) {
        ConsultAgentBean.DataBean.AgentABean agentABean = data.getAgentA();
        List<ConsultAgentBean.DataBean.AgentCBean> agentC = data.getAgentC();
        int size = agentC.size();
        int i = 0;
        int total = size + (agentABean != null ? 1 : 0);
        agentCountText.setText(MessageFormat.format("等{0}名经纪人", total));
        if (agentABean != null) {
            CodeLabel agent = new CodeLabel();
            agent.setImageUrl(agentABean.getImageUrl());
            agent.setName(agentABean.getAgentName());
            marqueeItems.add(agent);
        }
        for (; i < agentC.size(); i++) {
            CodeLabel agent = new CodeLabel();
            agent.setImageUrl(agentC.get(i).getImageUrl());
            agent.setName(agentC.get(i).getAgentName());
            marqueeItems.add(agent);
        }
        marqueeView.setImage(true);
        marqueeView.startWithList(marqueeItems);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
            }
        });
    }

    /**
     * Shows the latest timeline remark; a null log leaves the text unchanged.
     */
    public void bindTimeAxis(HouseDetailsResponseBean.DataBean.TimeAxisLogBean timeAxisLog) {
        if (timeAxisLog != null) {
            stateRemarkText.setText(timeAxisLog.getStateRemark());
        }
    }

    /**
     * Builds a new QR dialog on each call. Without validation info the section is hidden. When the
     * house is validated the QR image loads and the section opens the dialog; otherwise the icon
     * changes, the QR hint is hidden and taps do nothing.
     */
    public void bindValidation(HouseDetailsResponseBean.DataBean.ValidationInfoBean info) {
        ViewGroup groupView = (ConstraintLayout) LayoutInflater.from(this).inflate(2131427544, null);
        validationDialog = CommonDialog.getDialog(this, 2131755315, groupView,
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y540),
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y730), Gravity.CENTER, true);
        ImageView qrCodeImage = (ImageView) groupView.findViewById(2131299109);
        ((ImageView) groupView.findViewById(2131299110)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validationDialog.dismiss();
            }
        });
        if (info != null) {
            validationLayout.setVisibility(View.VISIBLE);
            validationMarkText.setText(info.getHouseValidationMark());
            if (info.isHouseValidation()) {
                validationIcon.setImageResource(2131558848);
                validationQrIcon.setVisibility(View.VISIBLE);
                validationStatusText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                AppCommonUtils.loadImage(this, info.getHouseValidationQRUrl(), qrCodeImage);
            } else {
                validationIcon.setImageResource(2131558849);
                validationQrIcon.setVisibility(View.GONE);
                validationStatusText.setTextColor(getResources().getColor(2131034461));
            }
            validationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.isHouseValidation()) {
                        validationDialog.show();
                    }
                }
            });
        } else {
            validationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called from initVariables and again by loginReceiver after login, with the current houseId.
     */
    public abstract void initPresenter(String houseId);

    /**
     * Called by loginReceiver with shangQuanId after login and on "updateAgent".
     */
    public abstract void loadGuessLike(int shangQuanId);

    @Override
    protected int getLayoutId() {
        return 2131427394;
    }

    @Override
    public View getStateView() {
        return null;
    }

    /**
     * Branches in this class test 2 for second-hand behaviour and 3 for rental-specific rows;
     * other values fall into the non-second-hand branches.
     */
    public abstract int getHouseType();
}
