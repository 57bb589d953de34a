/*
 * Home screen fragment that gathers data from many presenters and shows it in one vertical
 * RecyclerView whose header view holds almost every section, with the preferred or recommended
 * houses as the list rows. onCreateView builds the views, wires the listeners, creates the
 * presenters and calls loadIndexData. Pull-to-refresh and every city change call loadIndexData
 * again. The presenters answer through the callback methods near the end, which show, hide or fill
 * their sections. The recommend and preferred answers can arrive in either order and are joined
 * through recommendLoaded and preferredLoaded. A Handler times the banner autoplay, the location
 * timeout and the subscribe tip's return, a BroadcastReceiver reacts to app-wide actions, and
 * SPUtils holds the switches and the two-level page data that other screens also read.
 */
package com.lorronia.fangfaner.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.ClassicsHeader;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.drarodor.androidbaselibrary.view.CustomPopWindow;
import com.drarodor.androidbaselibrary.view.NoLastItemDividerItemDecoration;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.lorronia.fangfaner.MainActivity;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity;
import com.lorronia.fangfaner.activity.list.JiangYuActivity;
import com.lorronia.fangfaner.activity.list.RentHouseActivity;
import com.lorronia.fangfaner.activity.list.SecondHouseActivity;
import com.lorronia.fangfaner.activity.map.NewMapHouseActivity;
import com.lorronia.fangfaner.activity.personal.SubscribeActivity;
import com.lorronia.fangfaner.activity.personal.SubscriptionRecommendationActivity;
import com.lorronia.fangfaner.adapter.nav.BannerAdapter;
import com.lorronia.fangfaner.adapter.nav.CityAdapter;
import com.lorronia.fangfaner.adapter.nav.HotNewHouseAdapter;
import com.lorronia.fangfaner.adapter.nav.NavMenuAdapter;
import com.lorronia.fangfaner.adapter.nav.NearHouseAdapter;
import com.lorronia.fangfaner.adapter.nav.PreferredHouseAdapter;
import com.lorronia.fangfaner.adapter.nav.ThemeAdapter;
import com.lorronia.fangfaner.callback.ActivityByTypeCallback;
import com.lorronia.fangfaner.callback.HomePageCallback;
import com.lorronia.fangfaner.callback.RefreshCallback;
import com.lorronia.fangfaner.entity.ActivityByTypeBean;
import com.lorronia.fangfaner.entity.BaseHouseDetailBean;
import com.lorronia.fangfaner.entity.Data;
import com.lorronia.fangfaner.entity.IndexBannerBean;
import com.lorronia.fangfaner.entity.IndexCityBean;
import com.lorronia.fangfaner.entity.IndexConfigBean;
import com.lorronia.fangfaner.entity.IndexHotNewHouseBean;
import com.lorronia.fangfaner.entity.IndexHotThemeBean;
import com.lorronia.fangfaner.entity.IndexNearHouseBean;
import com.lorronia.fangfaner.entity.IndexPreferredBean;
import com.lorronia.fangfaner.entity.IndexPreferredDataBean;
import com.lorronia.fangfaner.entity.NavMenuBackBean;
import com.lorronia.fangfaner.entity.NearbyHousingBean;
import com.lorronia.fangfaner.entity.RecommendHouseBean;
import com.lorronia.fangfaner.entity.SelectHotKeyWordsBean;
import com.lorronia.fangfaner.entity.SelectMarketDataBean;
import com.lorronia.fangfaner.entity.SubscribeTipBean;
import com.lorronia.fangfaner.newhouse.activity.NewHouseActivity;
import com.lorronia.fangfaner.newhouse.activity.NewHouseDetailsActivity;
import com.lorronia.fangfaner.presenter.ActivityPresenter;
import com.lorronia.fangfaner.presenter.HotKeyWordsPresenter;
import com.lorronia.fangfaner.presenter.IndexHotNewHousePresenter;
import com.lorronia.fangfaner.presenter.IndexPresenter2;
import com.lorronia.fangfaner.presenter.NavMenuPresenter;
import com.lorronia.fangfaner.presenter.IndexHotThemePresenter;
import com.lorronia.fangfaner.presenter.SelectMarketPresenter;
import com.lorronia.fangfaner.presenter.NearbyHousingPresenter;
import com.lorronia.fangfaner.presenter.IndexPreferredPresenter;
import com.lorronia.fangfaner.presenter.RecommendHousePresenter;
import com.lorronia.fangfaner.presenter.IndexPresenter;
import com.lorronia.fangfaner.search.SearchKotlinActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.MyTwoLevelHeader;
import com.lorronia.fangfaner.utils.StatisticsUtils;
import com.lorronia.fangfaner.utils.WeChatShareHelper;
import com.lorronia.fangfaner.view.BetterRecyclerView;
import com.lorronia.fangfaner.view.MarqueeLocationView;
import com.lorronia.fangfaner.view.bannerView.DiscreteScrollView;
import com.lorronia.fangfaner.view.bannerView.InfiniteScrollAdapter;
import com.lorronia.fangfaner.view.bannerView.Orientation;
import com.lorronia.fangfaner.view.bannerView.transform.ItemTransformerBuilder;
import com.lorronia.fangfaner.view.marquee.HotWordMarqueeFactory;
import com.lorronia.fangfaner.view.marquee.MarqueeFactory;
import com.lorronia.fangfaner.view.marquee.MarqueeItemClickListener;
import com.lorronia.fangfaner.view.marquee.MarqueeView;
import com.lorronia.fangfaner.view.marquee.NearbyMarqueeFactory;
import com.zhouyou.http.utils.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the click listener for most header views and as the callback target of the
 * presenters, so each presenter's result lands in one of the on... methods below.
 */
public class IndexFragment extends BaseFragment2 implements View.OnClickListener, HomePageCallback, RefreshCallback, ActivityByTypeCallback {
    private TextView locationText;
    /**
     * Set only by onLocationReceived and cleared by a tap on the location text. While it is false,
     * a pending timeout message with the current request number still counts as a failure.
     */
    private boolean locationSuccess;
    private boolean subscribeHiddenByTwoLevel;
    private ImageView jiangYuImage;
    private RecommendHousePresenter recommendHousePresenter;
    private TextView cityText;
    /**
     * Set by the timeout branch of the handler. While true, onLocationReceived ignores every fix,
     * so a late answer cannot overwrite the failure text until the user taps to locate again,
     * which resets the flag.
     */
    private boolean locationFailed;
    //二手房，租房，新房 开关
    private boolean esfEnabled;
    private TextView headerCityText;
    private RecyclerView navRecycler;
    private boolean rentEnabled;
    private CustomPopWindow cityPopWindow;
    private NavMenuAdapter navMenuAdapter;
    private boolean newHouseEnabled;
    private RecyclerView cityRecycler;
    private NavMenuPresenter indexConfigPresenter;
    private LinearLayout mapEntryLayout;
    private LinearLayout bannerIndicatorLayout;
    private Controller guideController;//引导逻辑
    /**
     * Cleared by onRefresh and changeCity, set by onRecommendHouse and onRecommendHouseFailed. The
     * preferred callbacks check it to know whether the new-house list is already in.
     */
    private boolean recommendLoaded;
    private ImageView cityIcon;
    /**
     * Cleared together with recommendLoaded and set first thing in onPreferred, so
     * onRecommendHouse renders only after a preferred answer, even an empty one, has arrived.
     */
    private boolean preferredLoaded;
    private ConstraintLayout titleLayout;
    private ImageView shareImage;
    private RelativeLayout titleBar;
    /**
     * Makes the update dialog in onIndexConfig run only for the first successful config of this
     * fragment instance.
     */
    private boolean configLoaded;
    private LinearLayout noNetworkLayout;
    private MarqueeLocationView locationMarquee;
    private RelativeLayout hotNewHouseLayout;
    /**
     * True while the list rows are new houses. It decides where the "more" footer leads, and
     * onRecommendHouse keeps the new-house view when it is already selected.
     */
    private boolean isNewHouseMode;
    /**
     * House type of the first item of the preferred list as it arrived, 2 or 3. Kept separately
     * from houseType so the recommend callbacks can pick the tab even when houseType has been
     * changed since.
     */
    private int preferredHouseType;
    private ImageView activityImage;
    private ActivityPresenter activityPresenter;
    private CityAdapter cityAdapter;
    private CityAdapter.CityItemClickListener cityClickListener;
    private ActivityByTypeBean activityBean;
    private ThemeAdapter themeAdapter;
    private MarqueeLocationView nearbyLocationMarquee;
    private PreferredHouseAdapter preferredAdapter;
    private TextView distanceText;
    private NearHouseAdapter nearHouseAdapter;
    private RelativeLayout nearbyLayout;
    /**
     * ID of the two-level activity from the config, recorded as an activity click each time the
     * two-level page loads.
     */
    private int twoFloorId;
    private ImageView cityArrowImage;
    private RelativeLayout marketLayout;
    private RelativeLayout cityLayout;
    private RoundImageView marketImage1;
    public MyTwoLevelHeader twoLevelHeader;
    private RoundImageView marketImage2;
    private TextView marketName1;
    MarqueeView nearbyMarquee;
    private double longitude;
    private TextView marketName2;
    MarqueeView headerHotMarquee;
    private double latitude;
    private TextView marketDesc1;
    MarqueeView titleHotMarquee;
    private TextView marketDesc2;
    View nearbyView;
    private SelectMarketPresenter marketPresenter;
    HotKeyWordsPresenter hotKeyWordsPresenter;
    private BDLocation location;
    private RelativeLayout marketBlock2;
    TextView titleSearchHint;
    private String street;
    private RelativeLayout marketBlock1;
    TextView headerSearchHint;
    private RelativeLayout nearHouseLayout;
    private SelectMarketDataBean marketData;
    private BetterRecyclerView nearHouseRecycler;
    private RelativeLayout subscribeLayout;
    private RelativeLayout themeLayout;
    private ImageView subscribeCloseImage;
    private View rootView;
    private BetterRecyclerView themeRecycler;
    private TextView subscribeText;
    private IndexPresenter2 bannerPresenter;
    private RelativeLayout recommendLayout;
    private ObjectAnimator hideSubscribeAnimator;
    private IndexPreferredPresenter preferredPresenter;
    private RecyclerView mainRecycler;
    private ObjectAnimator showSubscribeAnimator;
    private DiscreteScrollView bannerView;
    /**
     * Type of the selected tab for the "more" footer: 2 opens the second-hand list, 3 the rent
     * list. changeCity sets it to 0, and then the footer does nothing unless new-house mode is on.
     */
    private int houseType;
    private ImageView bannerDefaultImage;
    private TextView moreText;
    private BannerAdapter bannerAdapter;
    private RelativeLayout moreLayout;
    private String locationCity;
    private InfiniteScrollAdapter infiniteAdapter;
    private TextView esfTab;
    private CommonDialog citySwitchDialog;
    private TextView rentTab;
    private TextView dialogCityText;
    private SmartRefreshLayout refreshLayout;
    private TextView newHouseTab;
    private TextView dialogCancelText;
    private WebView webView;
    private BetterRecyclerView hotNewHouseRecycler;
    private TextView dialogConfirmText;
    private FrameLayout twoLevelContent;
    private HotNewHouseAdapter hotNewHouseAdapter;
    private TextView dialogTitleText;
    private ClassicsHeader classicsHeader;
    private boolean citySwitchShown;
    private CommonDialog shareDialog;
    private boolean showJiangYu;
    private IndexPresenter subscribeTipPresenter;
    private RelativeLayout esfEntryLayout;
    private ImageView locationImage;
    private RelativeLayout rentEntryLayout;
    private Animation rotateAnimation;
    /**
     * Public so other code can see whether the two-level web page is open. Set in the open
     * listener and cleared in onRefreshLayout.
     */
    public boolean isTwoLevelOpen = false;
    List<SelectHotKeyWordsBean.HotKeyData> hotKeyWords = new ArrayList<>();//当前显示的热搜词
    /**
     * True while the subscribe tip is translated out of view by the hide animator. The view stays
     * VISIBLE during that time, so checks on GONE do not see this state.
     */
    boolean subscribeHidden = false;
    private List<ImageView> indicatorViews = new ArrayList<>();
    /**
     * Starts empty and gets one blank placeholder bean in initViews, so the banner adapter always
     * has an item. onBanner replaces this reference with the list from the response.
     */
    private List<IndexBannerBean.DataBean> bannerList = new ArrayList<>();
    private List<IndexPreferredDataBean> preferredList = new ArrayList<>();
    private List<IndexPreferredDataBean> esfList = new ArrayList<>();
    private List<IndexPreferredDataBean> rentList = new ArrayList<>();
    private List<IndexCityBean.DataBean.CitiesBean> cityList = new ArrayList<>();
    private List<IndexNearHouseBean.DataBean> nearHouseList = new ArrayList<>();
    private List<IndexHotThemeBean.DataBean> hotThemeList = new ArrayList<>();
    private List<IndexPreferredDataBean> newHouseList = new ArrayList<>();
    /**
     * Default city name, used when no city other than ID 1 is stored. initViews replaces it with
     * the stored city_name when city_id is greater than 1.
     */
    private String cityName = "\u6b66\u6c49";
    /**
     * Passed once to the CityAdapter constructor. Later selection is kept in the beans' select
     * flag, not here.
     */
    private int selectedCityIndex = -1;
    private int cityId = 1;
    private String defaultCityName = "\u6b66\u6c49";
    private boolean showNearHouseToast = true;
    /**
     * House type passed to the map screen. Defaults to 2 and is overwritten by the first item of
     * each near-house or nearby-housing answer.
     */
    private int mapHouseType = 2;
    /**
     * Counts location taps. Each timeout message carries the count of its own tap in arg1, and the
     * handler acts only when it still equals this field. Example: two taps post messages with arg1
     * 1 and 2; when the first fires the count is 2, so it is ignored.
     */
    private int locationRequestCount = 0;
    /**
     * False while the fragment is hidden. The banner autoplay and the delayed guide check it so
     * they stay still when the page is not shown.
     */
    private boolean fragmentVisible = true;
    // 0：定位超时，12：轮播图自动滚动，20：重新显示订阅提示
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // A Message built with new Message() has what 0, so the location timeout arrives as
            // what 0 and needs no explicit code.
            int what = message.what;
            if (what != 0) {
                if (what != 12) {
                    if (what == 20) {
                        // A tip closed by the user is GONE and must not slide back in.
                        if (IndexFragment.this.subscribeLayout.getVisibility() == View.GONE) {
                            return;
                        }
                        IndexFragment.this.showSubscribeAnimator.start();
                        IndexFragment.this.subscribeHidden = false;
                    }
                } else if (IndexFragment.this.bannerList.size() > 1 && IndexFragment.this.fragmentVisible) {
                    int current = IndexFragment.this.infiniteAdapter.getRealCurrentPosition();
                    // Wraps from the last real banner to the first. Example with 3 banners: real
                    // position 2 becomes -1, plus one gives real index 0, and getClosestPosition
                    // finds the nearest adapter position showing it, so the loop goes on forward.
                    int position = current == IndexFragment.this.bannerList.size() - 1 ? -1 : current;
                    int target = IndexFragment.this.infiniteAdapter.getClosestPosition(position + 1);
                    IndexFragment.this.bannerView.smoothScrollToPosition(target);
                    // Drops any other pending tick first, so calls from onStart, onResume and
                    // onBanner that each post one cannot build up into a faster autoplay.
                    IndexFragment.this.handler.removeMessages(12);
                    IndexFragment.this.handler.sendEmptyMessageDelayed(12, 2000L);
                }
            } else if (!IndexFragment.this.locationSuccess && IndexFragment.this.locationRequestCount == message.arg1) {
                ((MainActivity) IndexFragment.this.getActivity()).stopLocation();
                IndexFragment.this.locationFailed = true;
                IndexFragment.this.locationText.setText("\u5b9a\u4f4d\u5931\u8d25");
                IndexFragment.this.locationImage.clearAnimation();
                // The icon shown after a failure is the same image that success and
                // onLocationFailed set; only the rotation stops.
                IndexFragment.this.locationImage.setImageResource(2131558778);
            }
        }
    };
    /**
     * Starts as an empty bean whose data is assumed to be null, so showCitySwitchDialog returns
     * early until onCityList stores a real list.
     */
    private IndexCityBean cityBean = new IndexCityBean();
    /**
     * Set when the user closes the tip. From then on SubscribeChange broadcasts no longer reload
     * it for this fragment instance.
     */
    private boolean subscribeClosed = false;
    /**
     * Registered on the host activity at the end of initViews for five actions and unregistered in
     * onDestroy.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After login the location is restarted and the subscribe tip reloaded, since its
            // content depends on the user.
            if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.loginok")) {
                ((MainActivity) IndexFragment.this.getActivity()).startLocation();
                if (IndexFragment.this.subscribeTipPresenter != null) {
                    IndexFragment.this.subscribeTipPresenter.getHttpData();
                }
            } else if (StringUtils.equals(intent.getAction(), "SelectCity")) {
                // The city is taken from the extras, with 1 as the ID fallback. Unlike a tap in
                // the popup, this path does not write city_id or city_name to SPUtils itself.
                IndexFragment.this.cityName = intent.getStringExtra("cityName");
                IndexFragment.this.cityId = intent.getIntExtra("cityId", 1);
                IndexFragment.this.changeCity(IndexFragment.this.cityName);
            } else if (StringUtils.equals(intent.getAction(), "SubscribeChange")) {
                if (IndexFragment.this.subscribeTipPresenter != null && !IndexFragment.this.subscribeClosed) {
                    IndexFragment.this.subscribeTipPresenter.getHttpData();
                }
            } else if (StringUtils.equals(intent.getAction(), "RequestHotKeyWords")) {
                // The null check matters because hotKeyWordsPresenter only exists once
                // loadIndexData has run.
                if (IndexFragment.this.hotKeyWordsPresenter != null) {
                    IndexFragment.this.requestHotKeyWords();
                }
            } else if (StringUtils.equals(intent.getAction(), "RecommendHouse")) {
                // The three switches are refreshed here before the three lists are requested, so
                // the callbacks that follow filter with the new values.
                IndexFragment.this.esfEnabled = SPUtils.getInstance().getBoolean("Esf");
                IndexFragment.this.rentEnabled = SPUtils.getInstance().getBoolean("Czf");
                IndexFragment.this.newHouseEnabled = SPUtils.getInstance().getBoolean("NH");
                if (IndexFragment.this.recommendHousePresenter != null) {
                    IndexFragment.this.recommendHousePresenter.getHttpData();
                }
                if (IndexFragment.this.preferredPresenter != null) {
                    // Asks again for the type of the current tab. After changeCity houseType is 0,
                    // and that 0 is what gets passed.
                    IndexFragment.this.preferredPresenter.setType(IndexFragment.this.houseType);
                    IndexFragment.this.preferredPresenter.getHttpData();
                }
                if (IndexFragment.this.hotNewHousePresenter != null) {
                    IndexFragment.this.hotNewHousePresenter.getHttpData();
                }
            }
        }
    };
    /**
     * Created with the fragment itself, so it exists before onCreateView and loadIndexData can
     * call it without a null check.
     */
    IndexHotThemePresenter indexPresenter = new IndexHotThemePresenter(this);
    IndexHotNewHousePresenter hotNewHousePresenter = new IndexHotNewHousePresenter();

    /**
     * Builds the bottom share dialog. The URL, title, text and image are read from SPUtils when
     * this runs and kept by the listener, so the method is run again after onIndexConfig and on
     * the offline retry to pick up new values.
     */
    private void initShareDialog() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(2131427536, null);
        int height = (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y360);
        shareDialog = CommonDialog.getDialog(getContext(), 2131755315, layout, ViewGroup.LayoutParams.MATCH_PARENT, height,
                Gravity.BOTTOM, true);
        String url = SPUtils.getInstance().getString("TwoFloorUrl", "");
        String title = SPUtils.getInstance().getString("SecondFloorTitle");
        String contents = SPUtils.getInstance().getString("SecondFloorContents");
        String imageUrl = SPUtils.getInstance().getString("TwoFloorImgUrl");
        // Two of the buttons share the page, each passing its own view ID to WeChatShareHelper as
        // the target, then close the dialog. The third button only closes it.
        View.OnClickListener listener = view -> {
            int id = view.getId();
            if (id != 2131296562) {
                if (id != 2131298433) {
                    if (id == 2131298439) {
                        WeChatShareHelper.shareWebpage(url, 2131298439, title, contents, imageUrl, getContext());
                        shareDialog.dismiss();
                    }
                } else {
                    WeChatShareHelper.shareWebpage(url, 2131298433, title, contents, imageUrl, getContext());
                    shareDialog.dismiss();
                }
            } else {
                shareDialog.dismiss();
            }
        };
        layout.findViewById(2131298439).setOnClickListener(listener);
        layout.findViewById(2131298433).setOnClickListener(listener);
        layout.findViewById(2131296562).setOnClickListener(listener);
    }

    /**
     * Must run after initViews, because every view, adapter and header used here is created there,
     * including cityAdapter built by initCityPopup.
     */
    private void initListeners() {
        esfEntryLayout.setOnClickListener(this);
        rentEntryLayout.setOnClickListener(this);
        mapEntryLayout.setOnClickListener(this);
        locationText.setOnClickListener(this);
        jiangYuImage.setOnClickListener(this);
        cityIcon.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        noNetworkLayout.setOnClickListener(this);
        moreText.setOnClickListener(this);
        esfTab.setOnClickListener(this);
        rentTab.setOnClickListener(this);
        newHouseTab.setOnClickListener(this);
        activityImage.setOnClickListener(this);
        marketBlock1.setOnClickListener(this);
        marketBlock2.setOnClickListener(this);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // The two-level content fades in with the footer drag percent, from 0 at rest to 1
                // when fully pulled.
                IndexFragment.this.twoLevelContent.setAlpha(percent);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                // When the refresh header finishes, banner autoplay restarts after 2000 ms,
                // replacing any pending tick.
                IndexFragment.this.handler.removeMessages(12);
                IndexFragment.this.handler.sendEmptyMessageDelayed(12, 2000L);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // The title bar is hidden while the header is pulled down (offset above 0) so it
                // does not cover the header, and comes back at offset 0.
                if (offset <= 0) {
                    IndexFragment.this.titleBar.setVisibility(View.VISIBLE);
                } else {
                    IndexFragment.this.titleBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Both flags are cleared first so the recommend and preferred answers of this
                // refresh are joined again, instead of using the state from the last load.
                IndexFragment.this.recommendLoaded = false;
                IndexFragment.this.preferredLoaded = false;
                AppCommonUtils.sendBroadcastAction("RefreshMenu", IndexFragment.this.getContext());
                IndexFragment.this.loadIndexData();
                ((MainActivity) IndexFragment.this.getMyActivity()).reloadData();
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {}

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {}

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {}

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {}

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {}

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {}

            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState,
                    @NonNull RefreshState newState) {}
        });
        // Fired when the user pulls far enough to open the second level. Returning false keeps the
        // page closed. The background, fade-in and web settings are applied before the URL check,
        // so they run even when the page does not open.
        twoLevelHeader.setOnTwoLevelListener(layout -> {
            twoLevelContent.setBackgroundColor(Color.parseColor("#080f21"));
            twoLevelContent.animate().alpha(1.0F).setDuration(1000L);
            initWebSettings();
            String url = SPUtils.getInstance().getString("TwoFloorUrl", "");
            if (StringUtils.isTrimEmpty(url)) {
                return false;
            }
            // Remembered so onRefreshLayout restores the tip only if this hid it.
            if (subscribeLayout.getVisibility() == View.VISIBLE) {
                subscribeLayout.setVisibility(View.GONE);
                subscribeHiddenByTwoLevel = true;
            }
            // Offline, the page is not loaded and the retry layout is shown. A tap on it goes
            // through the retry case in onClick.
            if (Utils.isNetworkAvailable(getContext())) {
                noNetworkLayout.setVisibility(View.GONE);
                webView.loadUrl(url, getHeaders());
                StatisticsUtils.recordActivityClick(twoFloorId);
            } else {
                noNetworkLayout.setVisibility(View.VISIBLE);
            }
            // Opening hides the main list and the activity's ad. onRefreshLayout reverses both
            // when the level closes.
            isTwoLevelOpen = true;
            ((MainActivity) getMyActivity()).setAdVisible(false);
            mainRecycler.setVisibility(View.GONE);
            return true;
        });
        bannerView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder holder, int position) {
                // The indicator row is only built for two or more banners, so with one banner the
                // loop has no views to change.
                if (IndexFragment.this.bannerList.size() > 0) {
                    int current = IndexFragment.this.infiniteAdapter.getRealCurrentPosition();
                    // Exactly one indicator gets the selected image, the one whose index equals
                    // the real banner position. Example: 4 banners, real position 2 gives index 2
                    // selected and 0, 1 and 3 unselected.
                    for (int index = 0; index < IndexFragment.this.indicatorViews.size(); index++) {
                        if (index == current) {
                            IndexFragment.this.indicatorViews.get(index).setImageResource(2131165288);
                        } else {
                            IndexFragment.this.indicatorViews.get(index).setImageResource(2131165287);
                        }
                    }
                }
            }
        });
        bannerView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<BaseViewHolder>() {
            @Override
            public void onScrollEnd(@NonNull BaseViewHolder holder, int position) {
                // A finished scroll, by hand or by autoplay, schedules the next tick after 3000
                // ms. Any scroll in progress removes the pending tick, so a finger drag pauses
                // autoplay until it ends.
                IndexFragment.this.handler.sendEmptyMessageDelayed(12, 3000L);
            }

            @Override
            public void onScroll(float scrollPosition, int currentIndex, int newIndex, @Nullable BaseViewHolder currentHolder, @Nullable BaseViewHolder newHolder) {
                IndexFragment.this.handler.removeMessages(12);
            }

            @Override
            public void onScrollStart(@NonNull BaseViewHolder holder, int position) {}
        });
        preferredAdapter.setOnHouseClickListener(bean -> {
            Intent intent = new Intent();
            // In new-house mode only the ID, widened to long, is passed to the new-house detail.
            // Otherwise type 2 opens the second-hand detail and every other type the rent detail,
            // with the bean converted to BaseHouseDetailBean.
            if (!isNewHouseMode) {
                intent.putExtra("fm", "100_100");
                if (bean.getHouseType() == 2) {
                    intent.setClass(getMyActivity(), SecondHouseDetailActivity.class);
                } else {
                    intent.setClass(getMyActivity(), RentHouseDeatilActivity.class);
                }
                intent.putExtra("listdata", AppCommonUtils.convertBean(bean, BaseHouseDetailBean.class));
            } else {
                intent.putExtra("houseId", (long) bean.getID());
                intent.setClass(getMyActivity(), NewHouseDetailsActivity.class);
            }
            JumpActivity(intent);
        });
        // Same type rule as the preferred list, without the source extra.
        nearHouseAdapter.setOnHouseClickListener(bean -> {
            Intent intent = new Intent();
            if (bean.getHouseType() == 2) {
                intent.setClass(getMyActivity(), SecondHouseDetailActivity.class);
            } else {
                intent.setClass(getMyActivity(), RentHouseDeatilActivity.class);
            }
            intent.putExtra("listdata", AppCommonUtils.convertBean(bean, BaseHouseDetailBean.class));
            JumpActivity(intent);
        });
        // The listener is also kept in cityClickListener so the confirm button of the switch
        // dialog can run the same steps.
        cityAdapter.setOnCityClickListener(cityClickListener = (bean, position) -> {
            // Exactly one city ends up selected, and the coordinates of the chosen city are stored
            // as strings. The position must be valid in cityList, which is the list the adapter
            // shows after onCityList.
            for (int index = 0; index < cityList.size(); index++) {
                if (index == position) {
                    cityList.get(position).setSelect(true);
                    cityId = cityList.get(position).getCityID();
                    cityName = cityList.get(position).getCityName();
                    SPUtils.getInstance().put("City_Lat", String.valueOf(cityList.get(position).getLatitude()));
                    SPUtils.getInstance().put("City_Lon", String.valueOf(cityList.get(position).getLongitude()));
                } else {
                    cityList.get(index).setSelect(false);
                }
            }
            // ID and name are stored and the ChangeCity broadcast goes out before changeCity
            // reloads, so listeners reading SPUtils see the new city.
            SPUtils.getInstance().put("city_id", cityId);
            SPUtils.getInstance().put("city_name", cityName);
            Intent intent = new Intent();
            intent.setAction("ChangeCity");
            getContext().sendBroadcast(intent);
            changeCity(bean.getCityName());
        });
        hotNewHouseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each tap records a click with category 14 for the item, then opens the theme page in
            // ShareWebDetailsActivity.
            StatisticsUtils.recordClick(hotNewHouseAdapter.getData().get(position).getID(), 14);
            Intent intent = new Intent(getMyActivity(), ShareWebDetailsActivity.class);
            intent.putExtra("url", hotNewHouseAdapter.getData().get(position).getThemeUrl());
            intent.putExtra("image", hotNewHouseAdapter.getData().get(position).getTitleImg());
            intent.putExtra("name", hotNewHouseAdapter.getData().get(position).getThemeName());
            intent.putExtra("content", hotNewHouseAdapter.getData().get(position).getViceThemeName());
            startActivity(intent);
        });
    }

    /**
     * cityList is usually still empty here; the popup's rows arrive later through onCityList.
     * Closing the popup by any path resets the arrow image.
     */
    private void initCityPopup() {
        View view = LayoutInflater.from(getContext()).inflate(2131427853, null);
        cityRecycler = (RecyclerView) view.findViewById(2131298004);
        cityRecycler.addItemDecoration(new NoLastItemDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        cityRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext()).setView(view).setOutsideTouchable(true).create();
        cityPopWindow.getPopupWindow().setOnDismissListener(() -> cityArrowImage.setImageResource(2131558444));
        cityAdapter = new CityAdapter(2131427710, selectedCityIndex, getContext());
        cityRecycler.setAdapter(cityAdapter);
        cityAdapter.addData(cityList);
    }

    /**
     * Cancel only closes. Confirm picks the located city, or the first city when the located one
     * is not served, as a tap on the popup does.
     */
    private void initCitySwitchDialog() {
        View view = LayoutInflater.from(getContext()).inflate(com.lorronia.fangfaner.R.layout.dialog_city_switch, null);
        citySwitchDialog = CommonDialog.getDialog(getContext(), 2131755315, view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, true);
        dialogTitleText = (TextView) view.findViewById(com.lorronia.fangfaner.R.id.dialogTitleText);
        dialogCityText = (TextView) view.findViewById(com.lorronia.fangfaner.R.id.dialogCityText);
        dialogCancelText = (TextView) view.findViewById(com.lorronia.fangfaner.R.id.dialogCancelText);
        dialogConfirmText = (TextView) view.findViewById(com.lorronia.fangfaner.R.id.dialogConfirmText);
        dialogCancelText.setOnClickListener(v -> citySwitchDialog.dismiss());
        dialogConfirmText.setOnClickListener(v -> {
            citySwitchDialog.dismiss();
            // Index stays 0 when the located city is not in the list, which picks the first city.
            // If a name occurs twice, the last match wins.
            int index = 0;
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getCityName().equals(locationCity)) {
                    index = i;
                }
            }
            // With no cities loaded the confirm button only closes the dialog.
            if (cityList.size() > 0) {
                cityClickListener.onItemClick(cityList.get(index), index);
            }
        });
    }

    /**
     * Run on create, on refresh and on every city change. Each run creates new banner and hot-word
     * presenters. The cached banner JSON is parsed before the network request, so saved banners
     * appear at once. indexConfigPresenter, marketPresenter and activityPresenter must already
     * exist, which onCreateView ensures.
     */
    private void loadIndexData() {
        ((MainActivity) getMyActivity()).requestConfig();
        // bannerPresenter is created only here, so loadIndexConfig and requestCityList can only be
        // called on it after this method has run.
        bannerPresenter = new IndexPresenter2(this);
        bannerPresenter.parseBanner(SPUtils.getInstance().getString("index_banner"));
        bannerPresenter.getHttpData();
        hotKeyWordsPresenter = new HotKeyWordsPresenter();
        hotKeyWordsPresenter.setHotKeyWordsView(this);
        requestHotKeyWords();
        // Only the listener is set on the nav menu presenter here. The config request itself goes
        // through MainActivity.requestConfig above.
        indexConfigPresenter.setListener(this);
        indexPresenter.getHttpData();
        hotNewHousePresenter.indexFrgView = this;
        // The recommend presenter is created and wired but not asked for data here. Its request is
        // sent by the RecommendHouse broadcast.
        recommendHousePresenter = new RecommendHousePresenter();
        recommendHousePresenter.setListener(this);
        marketPresenter.setListener(this);
        marketPresenter.getHttpData();
        activityPresenter.setView(this);
        // Asks for activity type 8; the answer arrives in onActivityByType and fills the activity
        // image.
        activityPresenter.setActivityType(8);
        activityPresenter.getHttpData();
        // Uses the value from the last onIndexConfig. Before any config it is false, so the image
        // starts hidden.
        if (showJiangYu) {
            jiangYuImage.setVisibility(View.VISIBLE);
        } else {
            jiangYuImage.setVisibility(View.GONE);
        }
    }

    /**
     * Finds every view, builds the adapters and the header and footer, restores the city and
     * registers the receiver. It must run before initListeners and before loadIndexData, which
     * both use these fields.
     */
    private void initViews() {
        View scrollTitleView = rootView.findViewById(2131297451);
        titleSearchHint = (TextView) rootView.findViewById(2131298321);
        subscribeLayout = (RelativeLayout) rootView.findViewById(2131298509);
        subscribeCloseImage = (ImageView) rootView.findViewById(2131296624);
        subscribeText = (TextView) rootView.findViewById(2131297053);
        new ObjectAnimator();
        // The hide animator moves the tip down by the y130 dimension and the show animator moves
        // it back to 0, each in 500 ms. Both only translate, so the tip stays VISIBLE.
        hideSubscribeAnimator = ObjectAnimator.ofFloat(subscribeLayout, "translationY",
                new float[]{0.0F, getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y130)});
        hideSubscribeAnimator.setDuration(500L);
        new ObjectAnimator();
        showSubscribeAnimator = ObjectAnimator.ofFloat(subscribeLayout, "translationY",
                new float[]{getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y130), 0.0F});
        showSubscribeAnimator.setDuration(500L);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(2131297028);
        refreshLayout.setEnableLoadMore(false);
        classicsHeader = (ClassicsHeader) rootView.findViewById(2131297027);
        twoLevelHeader = (MyTwoLevelHeader) rootView.findViewById(2131299075);
        twoLevelHeader.setFinishListener(this);
        webView = (WebView) rootView.findViewById(2131298372);
        twoLevelContent = (FrameLayout) rootView.findViewById(2131298370);
        noNetworkLayout = (LinearLayout) rootView.findViewById(2131297559);
        ImageView closeTwoLevelImage = (ImageView) rootView.findViewById(2131297368);
        shareImage = (ImageView) rootView.findViewById(2131297417);
        // Two-level pull is possible only when a non-blank URL is stored. The last-refresh time is
        // shown only while two-level is off; onIndexConfig applies the same rule to fresh data.
        if (StringUtils.isTrimEmpty(SPUtils.getInstance().getString("TwoFloorUrl"))) {
            twoLevelHeader.setEnableTwoLevel(false);
            classicsHeader.setEnableLastTime(true);
        } else {
            twoLevelHeader.setEnableTwoLevel(true);
            classicsHeader.setEnableLastTime(false);
        }
        closeTwoLevelImage.setOnClickListener(view -> closeTwoLevel());
        shareImage.setOnClickListener(this);
        webView.setBackgroundColor(Color.parseColor("#080f21"));
        mainRecycler = (RecyclerView) rootView.findViewById(2131297026);
        mainRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // A closed or hidden tip ignores scrolling, so the animators never run on a GONE
                // view.
                if (IndexFragment.this.subscribeLayout.getVisibility() == View.GONE) {
                    return;
                }
                // Drag start cancels a pending reshow and hides the tip once. Idle reshows it after
                // 2000 ms.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    IndexFragment.this.handler.removeMessages(20);
                    if (!IndexFragment.this.subscribeHidden) {
                        IndexFragment.this.hideSubscribeAnimator.start();
                        IndexFragment.this.subscribeHidden = true;
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Reshow is only scheduled if this scroll hid the tip. The handler's what 20
                    // case then slides it back unless it became GONE in the meantime.
                    if (IndexFragment.this.subscribeHidden) {
                        IndexFragment.this.handler.sendEmptyMessageDelayed(20, 2000L);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // The compact title appears once the list has scrolled more than 200 px and
                // disappears at 200 px or less.
                int computeVerticalScrollOffset = IndexFragment.this.mainRecycler.computeVerticalScrollOffset();
                IndexFragment.this.bannerView.getHeight();
                if (computeVerticalScrollOffset > 200) {
                    scrollTitleView.setVisibility(View.VISIBLE);
                } else {
                    scrollTitleView.setVisibility(View.GONE);
                }
            }
        });
        subscribeCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag stops later SubscribeChange broadcasts from reloading the tip. Clearing
                // the animation and setting GONE take it out at once, even mid-slide.
                IndexFragment.this.subscribeClosed = true;
                IndexFragment.this.subscribeLayout.clearAnimation();
                IndexFragment.this.subscribeLayout.setVisibility(View.GONE);
            }
        });
        subscribeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recommendation page is opened only when a subscription was stored and the
                // user is logged in. Otherwise the subscribe page opens.
                if (SPUtils.getInstance().getBoolean("hasSubscribe") && AppCommonUtils.isLoggedIn()) {
                    IndexFragment.this.JumpActivity(SubscriptionRecommendationActivity.class);
                } else {
                    IndexFragment.this.JumpActivity(SubscribeActivity.class);
                }
            }
        });
        preferredAdapter = new PreferredHouseAdapter(2131427676, getContext());
        themeAdapter = new ThemeAdapter(2131427669);
        nearHouseAdapter = new NearHouseAdapter(2131427694);
        mainRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mainRecycler.setAdapter(preferredAdapter);
        // The title marquee and the header marquee share one view ID and are told apart only by
        // the root they are searched in: rootView for the title, the header view for the header.
        // The two search hints follow the same rule.
        titleHotMarquee = (MarqueeView) rootView.findViewById(2131297661);
        // The header is inflated with mainRecycler as parent only for its layout parameters and is
        // not attached. It joins the list through addHeaderView further down.
        View headerView = LayoutInflater.from(getContext()).inflate(2131427615, mainRecycler, false);
        headerHotMarquee = (MarqueeView) headerView.findViewById(2131297661);
        headerSearchHint = (TextView) headerView.findViewById(2131298321);
        mapEntryLayout = (LinearLayout) headerView.findViewById(2131297547);
        recommendLayout = (RelativeLayout) headerView.findViewById(2131296593);
        this.bannerView = (DiscreteScrollView) headerView.findViewById(2131297208);
        bannerIndicatorLayout = (LinearLayout) headerView.findViewById(2131297233);
        bannerDefaultImage = (ImageView) headerView.findViewById(2131296455);
        rentEntryLayout = (RelativeLayout) headerView.findViewById(2131297227);
        esfEntryLayout = (RelativeLayout) headerView.findViewById(2131297213);
        headerCityText = (TextView) headerView.findViewById(2131297214);
        activityImage = (ImageView) headerView.findViewById(2131296449);
        cityText = (TextView) rootView.findViewById(2131297214);
        cityIcon = (ImageView) rootView.findViewById(2131297225);
        cityArrowImage = (ImageView) rootView.findViewById(2131297223);
        cityLayout = (RelativeLayout) rootView.findViewById(2131297224);
        titleLayout = (ConstraintLayout) rootView.findViewById(2131297450);
        titleBar = (RelativeLayout) rootView.findViewById(2131297226);
        titleLayout.setOnClickListener(view -> {});
        titleSearchHint.setOnClickListener(view -> toSearch(titleSearchHint));
        headerSearchHint.setOnClickListener(view -> toSearch(headerSearchHint));
        this.bannerView.setOrientation(Orientation.HORIZONTAL);
        bannerAdapter = new BannerAdapter();
        // One blank placeholder, so the looping wrapper always has something to show before the
        // first banner answer.
        bannerList.add(new IndexBannerBean.DataBean());
        bannerAdapter.setNewData(bannerList);
        // The wrapper makes the banner loop without end. getRealCurrentPosition and
        // getClosestPosition convert between its positions and indexes in bannerList.
        infiniteAdapter = InfiniteScrollAdapter.wrap(bannerAdapter);
        this.bannerView.setAdapter(infiniteAdapter);
        this.bannerView.setItemTransitionTimeMillis(200);
        ItemTransformerBuilder transformerBuilder = new ItemTransformerBuilder();
        transformerBuilder.setMinScale(0.9F);
        this.bannerView.setItemTransformer(transformerBuilder.build());
        esfTab = (TextView) headerView.findViewById(2131298942);
        rentTab = (TextView) headerView.findViewById(2131298941);
        newHouseTab = (TextView) headerView.findViewById(2131298943);
        navRecycler = (RecyclerView) headerView.findViewById(2131297670);
        navMenuAdapter = new NavMenuAdapter();
        initCityPopup();
        initCitySwitchDialog();
        // A stored ID above 1 restores its stored name. Otherwise the default name is kept. Both
        // values are then written back, so SPUtils always holds a city after the first start.
        cityId = SPUtils.getInstance().getInt("city_id", 1);
        if (cityId > 1) {
            defaultCityName = SPUtils.getInstance().getString("city_name");
            cityName = defaultCityName;
        }
        cityText.setText(defaultCityName);
        headerCityText.setText(defaultCityName);
        SPUtils.getInstance().put("city_id", cityId);
        SPUtils.getInstance().put("city_name", defaultCityName);
        nearHouseLayout = (RelativeLayout) headerView.findViewById(2131297790);
        nearHouseRecycler = (BetterRecyclerView) headerView.findViewById(2131297789);
        locationText = (TextView) headerView.findViewById(2131297784);
        locationImage = (ImageView) headerView.findViewById(2131297783);
        // The location icon rotates with a linear interpolator while a fix is pending. The
        // timeout, the failure callback and a fix all clear it.
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), 2130772054);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        locationImage.setAnimation(rotateAnimation);
        locationMarquee = (MarqueeLocationView) headerView.findViewById(2131297779);
        locationMarquee.setImage(true);
        locationMarquee.setItemLayout(2131427466);
        nearbyView = headerView.findViewById(2131297782);
        nearbyMarquee = (MarqueeView) headerView.findViewById(2131297660);
        nearbyLocationMarquee = (MarqueeLocationView) headerView.findViewById(2131297778);
        distanceText = (TextView) headerView.findViewById(2131298759);
        nearbyLayout = (RelativeLayout) headerView.findViewById(2131296627);
        nearbyLocationMarquee.setImage(true);
        nearbyLocationMarquee.setItemLayout(2131427466);
        jiangYuImage = (ImageView) headerView.findViewById(2131297427);
        themeLayout = (RelativeLayout) headerView.findViewById(2131297105);
        themeRecycler = (BetterRecyclerView) headerView.findViewById(2131297106);
        LinearLayoutManager nearManager = new LinearLayoutManager(getActivity());
        nearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        nearHouseRecycler.setLayoutManager(nearManager);
        nearHouseRecycler.setAdapter(nearHouseAdapter);
        // Themes are shown in a two-column grid.
        GridLayoutManager themeManager = new GridLayoutManager(getContext(), 2);
        themeRecycler.setLayoutManager(themeManager);
        themeRecycler.setAdapter(themeAdapter);
        hotNewHouseRecycler = (BetterRecyclerView) headerView.findViewById(2131298295);
        hotNewHouseLayout = (RelativeLayout) headerView.findViewById(2131298246);
        LinearLayoutManager hotNewHouseManager = new LinearLayoutManager(getContext());
        hotNewHouseManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Three items of the horizontal hot new-house row are prefetched, so they are ready as
        // they scroll in.
        hotNewHouseManager.setInitialPrefetchItemCount(3);
        hotNewHouseRecycler.setLayoutManager(hotNewHouseManager);
        hotNewHouseAdapter = new HotNewHouseAdapter();
        hotNewHouseRecycler.setAdapter(hotNewHouseAdapter);
        View footerView = LayoutInflater.from(getContext()).inflate(2131427614, mainRecycler, false);
        moreText = (TextView) footerView.findViewById(2131297017);
        moreLayout = (RelativeLayout) footerView.findViewById(2131297016);
        // The "more" footer starts hidden and is only shown once a list has 10 or more rows.
        moreLayout.setVisibility(View.GONE);
        preferredAdapter.addHeaderView(headerView);
        preferredAdapter.addFooterView(footerView);
        marketLayout = (RelativeLayout) headerView.findViewById(2131297652);
        marketImage1 = (RoundImageView) headerView.findViewById(2131297648);
        this.marketImage2 = (RoundImageView) headerView.findViewById(2131297649);
        marketName1 = (TextView) headerView.findViewById(2131297656);
        marketName2 = (TextView) headerView.findViewById(2131297657);
        marketDesc1 = (TextView) headerView.findViewById(2131297653);
        marketDesc2 = (TextView) headerView.findViewById(2131297654);
        marketBlock2 = (RelativeLayout) headerView.findViewById(2131297651);
        marketBlock1 = (RelativeLayout) headerView.findViewById(2131297650);
        // The guide highlights the map entry in the header, found by the same view ID as
        // mapEntryLayout. showGuide shows it later under its own conditions.
        HighlightOptions options = AppCommonUtils.createHighlightOptions();
        guideController = NewbieGuide.with(this).setLabel("indexjumpmaps")
                .addGuidePage(GuidePage.newInstance()
                .addHighLightWithOptions(preferredAdapter.getHeaderLayout().findViewById(2131297547), options)
                .setEverywhereCancelable(false).setLayoutRes(2131427583, 2131297380)).build();
        // The five actions match the branches in receiver.onReceive; an action added here needs a
        // branch there.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zfw.jijia.loginok");
        filter.addAction("SelectCity");
        filter.addAction("SubscribeChange");
        filter.addAction("RequestHotKeyWords");
        filter.addAction("RecommendHouse");
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * Fallback view that shows the new-house list or empties the section. Needs the new-house list
     * to be non-empty and the switch on. Example: 9 houses keep the footer hidden and 10 show it.
     */
    private void showRecommendHouses() {
        if (newHouseList.size() > 0 && newHouseEnabled) {
            recommendLayout.setVisibility(View.VISIBLE);
            if (newHouseList.size() < 10) {
                moreLayout.setVisibility(View.GONE);
            } else {
                moreLayout.setVisibility(View.VISIBLE);
            }
            preferredAdapter.setNewHouse(true);
            isNewHouseMode = true;
            moreText.setText("\u67e5\u770b\u66f4\u591a\u697c\u76d8");
            rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
            esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
            newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
            // In this mode the second-hand and rent tabs are hidden, even if their lists were
            // loaded.
            esfTab.setVisibility(View.GONE);
            rentTab.setVisibility(View.GONE);
            preferredAdapter.setNewData(newHouseList);
            preferredAdapter.notifyDataSetChanged();
        } else {
            recommendLayout.setVisibility(View.GONE);
            esfTab.setVisibility(View.GONE);
            rentTab.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
            preferredAdapter.setNewData(null);
            preferredAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Offers at most once per fragment instance, and changeCity also sets the flag, so a manual
     * city change stops the offer. Before the city list arrives, or when the located city equals
     * the shown one, it returns without setting the flag so a later call can try again.
     */
    private void showCitySwitchDialog() {
        if (citySwitchShown) {
            return;
        }
        if (cityBean.getData() == null) {
            return;
        }
        int size = cityBean.getData().getCities().size();
        if (size > 0 && !locationCity.equals(cityText.getText().toString().trim())) {
            int index = 0;
            // The loop leaves the right text in place. Example: cities A and B, located B: index 0
            // writes the "not served" texts, index 1 matches, writes the switch texts and stops.
            // Located C: every city writes the "not served" texts and the loop runs out.
            while (index < size) {
                if (!locationCity.equals(cityBean.getData().getCities().get(index).getCityName())) {
                    dialogCityText.setVisibility(View.GONE);
                    dialogTitleText.setText("\u5f53\u524d\u5b9a\u4f4d\u57ce\u5e02 \u3010" + locationCity
                            + "\u3011\n\u6682\u672a\u5f00\u901a\u670d\u52a1\uff0c\u656c\u8bf7\u671f\u5f85\uff01");
                    dialogConfirmText.setVisibility(View.VISIBLE);
                    dialogConfirmText.setText("\u5207\u6362\u81f3\u9ed8\u8ba4\u57ce\u5e02");
                    dialogCancelText.setText("\u53d6\u6d88");
                    index++;
                    continue;
                }
                dialogTitleText.setText("\u68c0\u6d4b\u5230\u60a8\u7684\u5b9a\u4f4d\u57ce\u5e02\u4e3a");
                dialogCityText.setVisibility(View.VISIBLE);
                dialogConfirmText.setVisibility(View.VISIBLE);
                dialogConfirmText.setText("\u5207\u6362");
                dialogCancelText.setText("\u6682\u4e0d\u5207\u6362");
                dialogCityText.setText("\u3010" + locationCity + "\u3011");
                break;
            }
            // The dialog is shown whether the city matched or not; only the texts and the
            // visibility of the city line differ.
            citySwitchShown = true;
            citySwitchDialog.show();
            return;
        }
    }

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    /**
     * The guide needs a non-empty near-house list, a live MainActivity with no dialog showing, and
     * the built controller. The 500 ms delay lets layout settle, visibility is checked again when
     * it fires, and any exception from show is dropped.
     */
    public void showGuide() {
        if (nearHouseList.size() > 0) {
            MainActivity myActivity = (MainActivity) getMyActivity();
            if (myActivity != null && !myActivity.isDialogShowing() && guideController != null) {
                new Handler().postDelayed(() -> {
                    try {
                        if (fragmentVisible) {
                            guideController.show();
                        }
                    } catch (Exception ignored) {}
                }, 500L);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // One case per view wired to this listener; the view IDs are the ones used by findViewById
        // in initViews.
        switch (view.getId()) {
            case 2131296449:
                {
                    // This image is only visible after onActivityByType stored a bean with at
                    // least one item, and only that first item is read here.
                    Intent intent = new Intent(getContext(), ShareWebDetailsActivity.class);
                    intent.putExtra("url", activityBean.getData().get(0).getActivityLink());
                    intent.putExtra("image", activityBean.getData().get(0).getActivityImg());
                    intent.putExtra("content", activityBean.getData().get(0).getContents());
                    intent.putExtra("name", activityBean.getData().get(0).getActivityName());
                    JumpActivity(intent);
                    StatisticsUtils.recordActivityClick(activityBean.getData().get(0).getID());
                    break;
                }
            case 2131297017:
                {
                    // In new-house mode the footer opens the new-house list. Otherwise houseType 2
                    // or 3 picks the list, and any other value such as 0 after a city change does
                    // nothing.
                    if (isNewHouseMode) {
                        JumpActivity(NewHouseActivity.class);
                        break;
                    }
                    int type = this.houseType;
                    if (type == 2) {
                        JumpActivity(SecondHouseActivity.class);
                        break;
                    }
                    if (type == 3) {
                        JumpActivity(RentHouseActivity.class);
                    }
                    break;
                }
            case 2131297213:
                JumpActivity(SecondHouseActivity.class);
                break;
            case 2131297224:
            // Both the city row and the icon open the popup right under the city row.
            case 2131297225:
                cityPopWindow.showAsDropDown(cityLayout, 0, 0);
                break;
            case 2131297227:
                JumpActivity(RentHouseActivity.class);
                break;
            case 2131297417:
                shareDialog.show();
                break;
            case 2131297427:
                JumpActivity(JiangYuActivity.class);
                break;
            case 2131297547:
                {
                    AppCommonUtils.resetPriceFilter();
                    AppCommonUtils.resetMoreFilter();
                    Intent intent = new Intent();
                    intent.setClass(getMyActivity(), NewMapHouseActivity.class);
                    intent.putExtra("HouseType", mapHouseType);
                    intent.putExtra("BDLocation", location);
                    intent.putExtra("isIndexs", true);
                    JumpActivity(intent);
                    break;
                }
            case 2131297559:
                {
                    // Retry for the offline two-level page. The share icon is shown on success
                    // without the four-field check used in onIndexConfig.
                    initShareDialog();
                    String url = SPUtils.getInstance().getString("TwoFloorUrl", "");
                    if (Utils.isNetworkAvailable(getContext())) {
                        shareImage.setVisibility(View.VISIBLE);
                        noNetworkLayout.setVisibility(View.GONE);
                        webView.loadUrl(url, getHeaders());
                        StatisticsUtils.recordActivityClick(twoFloorId);
                        break;
                    }
                    noNetworkLayout.setVisibility(View.VISIBLE);
                    break;
                }
            case 2131297650:
                {
                    if (this.marketData != null && this.marketData.getData() != null && this.marketData.getData().size() > 0) {
                        Intent intent = new Intent(getContext(), ShareWebDetailsActivity.class);
                        intent.putExtra("url",
                                this.marketData.getData().get(0).getMarketDataUrl());
                        intent.putExtra("image",
                                this.marketData.getData().get(0).getMarketImg());
                        intent.putExtra("content",
                                this.marketData.getData().get(0).getViceMarketName());
                        intent.putExtra("name",
                                this.marketData.getData().get(0).getMarketName());
                        JumpActivity(intent);
                        StatisticsUtils.recordClick(this.marketData.getData().get(0).getID(), 13);
                    }
                    break;
                }
            case 2131297651:
                {
                    if (this.marketData != null && this.marketData.getData() != null && this.marketData.getData().size() > 1) {
                        Intent intent = new Intent(getContext(), ShareWebDetailsActivity.class);
                        intent.putExtra("url",
                                this.marketData.getData().get(1).getMarketDataUrl());
                        intent.putExtra("image",
                                this.marketData.getData().get(1).getMarketImg());
                        intent.putExtra("content",
                                this.marketData.getData().get(1).getViceMarketName());
                        intent.putExtra("name",
                                this.marketData.getData().get(1).getMarketName());
                        JumpActivity(intent);
                        StatisticsUtils.recordClick(this.marketData.getData().get(1).getID(), 13);
                    }
                    break;
                }
            case 2131297784:
                {
                    ((MainActivity) getActivity()).startLocation();
                    locationSuccess = false;
                    locationFailed = false;
                    locationText.setText("\u6b63\u5728\u83b7\u53d6...");
                    locationImage.setImageResource(2131558778);
                    locationImage.startAnimation(rotateAnimation);
                    // 定位超时处理，arg1 区分每次定位请求
                    Message message = new Message();
                    locationRequestCount++;
                    message.arg1 = locationRequestCount;
                    handler.sendMessageDelayed(message, 6000L);
                    break;
                }
            case 2131298941:
                {
                    // A tab with no data ignores the tap, so the selected tab never shows an empty
                    // list. The footer appears only for 10 or more rows.
                    if (rentList != null && rentList.size() > 0) {
                        preferredAdapter.setNewHouse(false);
                        isNewHouseMode = false;
                        preferredAdapter.setNewData(rentList);
                        preferredAdapter.notifyDataSetChanged();
                        rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                        esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                        newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                        moreText.setText("\u67e5\u770b\u5168\u90e8\u51fa\u79df\u623f");
                        // houseType changes with the tab so the footer leads to the matching list.
                        this.houseType = 3;
                        if (rentList.size() < 10) {
                            moreLayout.setVisibility(View.GONE);
                            break;
                        }
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            case 2131298942:
                {
                    if (esfList != null && esfList.size() > 0) {
                        preferredAdapter.setNewHouse(false);
                        isNewHouseMode = false;
                        preferredAdapter.setNewData(esfList);
                        preferredAdapter.notifyDataSetChanged();
                        esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                        rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                        newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                        moreText.setText("\u67e5\u770b\u5168\u90e8\u4e8c\u624b\u623f");
                        this.houseType = 2;
                        if (esfList.size() < 10) {
                            moreLayout.setVisibility(View.GONE);
                            break;
                        }
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            case 2131298943:
                {
                    // The new-house tab leaves houseType as it was. isNewHouseMode alone routes
                    // the footer to the new-house list.
                    if (newHouseList != null && newHouseList.size() > 0) {
                        preferredAdapter.setNewHouse(true);
                        isNewHouseMode = true;
                        preferredAdapter.setNewData(newHouseList);
                        preferredAdapter.notifyDataSetChanged();
                        rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                        esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                        newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                        if (newHouseList.size() < 10) {
                            moreLayout.setVisibility(View.GONE);
                        } else {
                            moreLayout.setVisibility(View.VISIBLE);
                        }
                        moreText.setText("\u67e5\u770b\u66f4\u591a\u697c\u76d8");
                    }
                    break;
                }
            default:
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        // The layout is inflated without a parent. The framework attaches the returned view.
        rootView = inflater.inflate(2131427567, null);
        BarUtils.getStatusBarHeight();
        // Both stored switches reset to false on each view creation. onIndexConfig writes the
        // fast-login key with the same spelling, leading space included, so the two must stay
        // identical.
        SPUtils.getInstance().put("IsShowJRoom", false);
        SPUtils.getInstance().put(" IsOpenFastLogin", false);
        initViews();
        initListeners();
        // These presenters must exist before loadIndexData, which sets their listeners and calls
        // them.
        indexConfigPresenter = new NavMenuPresenter();
        preferredPresenter = new IndexPreferredPresenter(this);
        activityPresenter = new ActivityPresenter();
        marketPresenter = new SelectMarketPresenter();
        loadIndexData();
        // Called after loadIndexData because bannerPresenter is created inside it.
        bannerPresenter.loadIndexConfig();
        bannerPresenter.requestCityList();
        // The subscribe presenter is created last. The receiver's null checks cover broadcasts
        // that arrive before this line.
        this.subscribeTipPresenter = new IndexPresenter();
        subscribeTipPresenter.indexFrgView = this;
        subscribeTipPresenter.getHttpData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The receiver was registered on the host activity in initViews, and getContext here is
        // that same host.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When hidden, autoplay and the three flipping marquees stop. When shown again they
        // restart, with the banner resuming after 2000 ms.
        super.onHiddenChanged(hidden);
        if (hidden) {
            fragmentVisible = false;
            handler.removeMessages(12);
            if (nearbyMarquee != null) {
                nearbyMarquee.stopMarquee();
            }
            if (headerHotMarquee != null) {
                headerHotMarquee.stopMarquee();
            }
            if (titleHotMarquee != null) {
                titleHotMarquee.stopMarquee();
            }
        } else {
            fragmentVisible = true;
            handler.sendEmptyMessageDelayed(12, 2000L);
            if (nearbyMarquee != null) {
                nearbyMarquee.startFlipping();
            }
            if (headerHotMarquee != null) {
                headerHotMarquee.startFlipping();
            }
            if (titleHotMarquee != null) {
                titleHotMarquee.startFlipping();
            }
        }
    }

    @Override
    public void onPause() {
        // The two location marquees scroll only while resumed, and the banner tick is cancelled so
        // it does not fire in the background.
        super.onPause();
        if (locationMarquee != null) {
            locationMarquee.stopScroll();
        }
        if (nearbyLocationMarquee != null) {
            nearbyLocationMarquee.stopScroll();
        }
        handler.removeMessages(12);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hot words are asked for again on each resume, so a house type chosen on another screen
        // is picked up.
        if (hotKeyWordsPresenter != null) {
            requestHotKeyWords();
        }
        if (locationMarquee != null) {
            locationMarquee.startScroll();
        }
        if (nearbyLocationMarquee != null) {
            nearbyLocationMarquee.startScroll();
        }
        // onStart also posts a tick. The handler's what 12 case removes other pending ticks each
        // time it fires, so the two merge into one chain.
        if (bannerList.size() > 0 && fragmentVisible) {
            handler.sendEmptyMessageDelayed(12, 3000L);
        }
    }

    @Override
    public void onStart() {
        // The flipping marquees follow start and stop, while the location marquees follow resume
        // and pause.
        super.onStart();
        if (nearbyMarquee != null) {
            nearbyMarquee.startFlipping();
        }
        if (headerHotMarquee != null) {
            headerHotMarquee.startFlipping();
        }
        if (titleHotMarquee != null) {
            titleHotMarquee.startFlipping();
        }
        if (bannerList.size() > 0 && fragmentVisible) {
            handler.sendEmptyMessageDelayed(12, 3000L);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (nearbyMarquee != null) {
            nearbyMarquee.stopMarquee();
        }
        if (headerHotMarquee != null) {
            headerHotMarquee.stopMarquee();
        }
        if (titleHotMarquee != null) {
            titleHotMarquee.stopMarquee();
        }
        handler.removeMessages(12);
    }

    // 二楼网页请求头，带签名
    public Map<String, String> getHeaders() {
        // Builds the headers sent with the two-level page. The random value, the timestamp and the
        // device ID all go into the sign.
        String random = BaseAndroidUntils.getRandom();
        // Keeps the first 10 digits of the millisecond time. For a 13-digit value such as
        // 1234567890123 the result is "1234567890", the whole seconds.
        String timestamp = ("" + System.currentTimeMillis()).substring(0, 10);
        String imei;
        // The device ID is used only when READ_PHONE_STATE is granted
        // and the IMEI is non-null. In every other case the pseudo ID is used. The same value goes
        // into the sign and into Owin-Uid, so the two always agree.
        if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            imei = PhoneUtils.getIMEI();
            if (imei == null) {
                imei = BaseAndroidUntils.getUniquePsuedoID();
            }
        } else {
            imei = BaseAndroidUntils.getUniquePsuedoID();
        }
        // The sign is made from the random value, the seconds timestamp, the device ID and the
        // fixed key string, and the same random value and timestamp are sent as their own headers.
        String sign = BaseAndroidUntils.getSign(random, timestamp, imei, "SecurityKey");
        Map<String, String> map = new HashMap<>();
        map.put("Owin-RequestT", "android");
        map.put("Owin-Version", "V1");
        map.put("Owin-WebVersion", "1");
        // City header comes from the stored city_id, with 1 when none is stored.
        map.put("Owin-City", "" + SPUtils.getInstance().getInt("city_id", 1));
        map.put("Owin-Rand", random);
        map.put("Owin-Sign", sign);
        map.put("Owin-Ts", timestamp);
        map.put("Owin-Uid", imei);
        return map;
    }

    /**
     * Applied each time two-level opens. Media autoplay without a gesture is allowed from API 17.
     */
    public void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Default cache mode uses cached pages when valid and otherwise loads from the network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public void onRecommendHouseFailed() {
        // New houses failed, so their tab goes away and recommendLoaded is still set. A preferred
        // answer that comes later renders without waiting.
        newHouseTab.setVisibility(View.GONE);
        recommendLoaded = true;
        // If the preferred answer is not in yet, nothing is drawn here and onPreferred does it. If
        // it is in but its type is switched off, the section keeps its current state.
        if (preferredLoaded) {
            if (preferredList.size() <= 0) {
                recommendLayout.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                preferredAdapter.setNewData(null);
                preferredAdapter.notifyDataSetChanged();
            } else {
                recommendLayout.setVisibility(View.VISIBLE);
                if (preferredHouseType == 2 && esfEnabled) {
                    houseType = 2;
                    esfTab.setVisibility(View.VISIBLE);
                    moreText.setText("\u67e5\u770b\u5168\u90e8\u4e8c\u624b\u623f");
                    esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                    rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    isNewHouseMode = false;
                    preferredAdapter.setNewHouse(false);
                    preferredAdapter.setNewData(preferredList);
                    preferredAdapter.notifyDataSetChanged();
                    if (preferredList.size() < 10) {
                        moreLayout.setVisibility(View.GONE);
                    } else {
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                } else if (preferredHouseType == 3 && rentEnabled) {
                    houseType = 3;
                    rentTab.setVisibility(View.VISIBLE);
                    moreText.setText("\u67e5\u770b\u5168\u90e8\u51fa\u79df\u623f");
                    esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                    newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    isNewHouseMode = false;
                    preferredAdapter.setNewHouse(false);
                    preferredAdapter.setNewData(preferredList);
                    preferredAdapter.notifyDataSetChanged();
                    if (preferredList.size() < 10) {
                        moreLayout.setVisibility(View.GONE);
                    } else {
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onPreferredHouseFailed() {
        // Only the tabs are hidden. preferredLoaded stays false, so a later onRecommendHouse only
        // updates the new-house tab. If the recommend answer is already in, its list is shown as
        // the fallback.
        esfTab.setVisibility(View.GONE);
        rentTab.setVisibility(View.GONE);
        if (recommendLoaded) {
            showRecommendHouses();
        }
    }

    @Override
    public void onBannerFailed() {
        // The refresh spinner stops even on failure. With no cached banner JSON a single
        // placeholder is shown. Otherwise the cache is sent through onBanner as if it had just
        // arrived.
        refreshLayout.finishRefresh();
        String cache = SPUtils.getInstance().getString("index_banner");
        if (StringUtils.isEmpty(cache)) {
            bannerList.clear();
            bannerList.add(new IndexBannerBean.DataBean());
            bannerIndicatorLayout.setVisibility(View.GONE);
            bannerAdapter.setNewData(bannerList);
            infiniteAdapter.notifyDataSetChanged();
        } else {
            onBanner(GsonUtils.toBean(cache, IndexBannerBean.class));
        }
    }

    @Override
    public void onMarketDataFailed() {
        marketLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHotKeyWordsFailed() {
        // Hints are hidden only when words are already shown, so the marquees keep the old words.
        // With no words the hints stay as they were.
        if (hotKeyWords.size() > 0) {
            titleSearchHint.setVisibility(View.GONE);
            headerSearchHint.setVisibility(View.GONE);
        }
    }

    /**
     * Precondition: hotKeyWordsPresenter exists, i.e. loadIndexData has run. Type 5 is requested
     * as 4, and every other type is passed through unchanged. Always position type 1.
     */
    public void requestHotKeyWords() {
        int type = SPUtils.getInstance().getInt("HouseType", 2);
        if (type == 5) {
            hotKeyWordsPresenter.setHouseType(4);
        } else {
            hotKeyWordsPresenter.setHouseType(type);
        }
        hotKeyWordsPresenter.setPositionType(1);
        hotKeyWordsPresenter.loadHotKeyWords();
    }

    public void closeTwoLevel() {
        // Closing runs through the header, and onRefreshLayout then undoes what opening did.
        twoLevelHeader.finishTwoLevel();
    }

    private void toSearch(View view) {
        Intent intent = new Intent(getActivity(), SearchKotlinActivity.class);
        // From Lollipop the search screen opens with a shared element transition named "Search"
        // from the tapped view. Older versions use a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(getMyActivity(), view, "Search").toBundle());
        } else {
            JumpActivity(intent);
        }
    }

    @Override
    public void onIndexConfigFailed() {
        // Without a live MainActivity nothing changes. Otherwise the update dialog gets its
        // chance, the image hidden by a missing config goes away, and the guide may show.
        // configLoaded is not set here.
        MainActivity myActivity = (MainActivity) getMyActivity();
        if (myActivity == null) {
            return;
        }
        myActivity.showUpdateDialogIfNeeded();
        jiangYuImage.setVisibility(View.GONE);
        showGuide();
    }

    private void changeCity(String name) {
        // Marking the switch offer as shown means a city picked by the user is never followed by
        // an automatic offer.
        citySwitchShown = true;
        recommendLoaded = false;
        preferredLoaded = false;
        // The near-house sections are hidden because they belong to the old city.
        // checkLocationCity decides again once a fix arrives.
        nearHouseLayout.setVisibility(View.GONE);
        nearHouseRecycler.setVisibility(View.GONE);
        nearbyView.setVisibility(View.GONE);
        preferredAdapter.setNewHouse(false);
        isNewHouseMode = false;
        cityAdapter.notifyDataSetChanged();
        cityText.setText(name);
        headerCityText.setText(name);
        cityPopWindow.dissmiss();
        cityArrowImage.setImageResource(2131558444);
        houseType = 0;
        // The lists are emptied in place. When the adapter was given one of these same lists,
        // notifyDataSetChanged then shows an empty section until the new answers arrive.
        newHouseList.clear();
        rentList.clear();
        esfList.clear();
        preferredList.clear();
        preferredAdapter.notifyDataSetChanged();
        // Reloads the same data as a pull-to-refresh plus the config and city list, then resets
        // every tab to hidden and unselected for the new answers.
        loadIndexData();
        ((MainActivity) getMyActivity()).reloadData();
        bannerPresenter.loadIndexConfig();
        bannerPresenter.requestCityList();
        rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
        esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
        newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
        rentTab.setVisibility(View.GONE);
        esfTab.setVisibility(View.GONE);
        newHouseTab.setVisibility(View.GONE);
        moreLayout.setVisibility(View.GONE);
        hotNewHouseLayout.setVisibility(View.GONE);
    }

    public void onLocationFailed(String message) {
        // The text and icon show failure but locationFailed stays false, so a fix arriving later
        // is still shown.
        locationText.setText("\u5b9a\u4f4d\u5931\u8d25");
        locationImage.clearAnimation();
        locationImage.setImageResource(2131558778);
    }

    @Override
    public void onRefreshLayout(RefreshLayout layout) {
        // Loading a blank page stops the two-level page from running after the level closes.
        webView.loadUrl("about:blank");
        isTwoLevelOpen = false;
        ((MainActivity) getMyActivity()).setAdVisible(true);
        mainRecycler.setVisibility(View.VISIBLE);
        // The tip comes back only if opening the level hid it; a tip closed by the user stays
        // GONE.
        if (subscribeHiddenByTwoLevel) {
            subscribeHiddenByTwoLevel = false;
            subscribeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the preferred list under the tab of its first item's type. The list must be non-empty.
     * With both second-hand and rent off the section is left as it is. A type whose switch is off
     * empties the section.
     */
    private void showPreferredList(List<IndexPreferredDataBean> list) {
        if (!esfEnabled && !rentEnabled) {
            return;
        }
        recommendLayout.setVisibility(View.VISIBLE);
        // Both type fields take the first item's type, and the list is stored as that tab's data,
        // so later tab taps show it.
        preferredHouseType = list.get(0).getHouseType();
        houseType = list.get(0).getHouseType();
        if (houseType == 2 && esfEnabled) {
            esfList = list;
            esfTab.setVisibility(View.VISIBLE);
            esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
            rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
            newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
            moreText.setText("\u67e5\u770b\u5168\u90e8\u4e8c\u624b\u623f");
            preferredAdapter.setNewData(esfList);
            preferredAdapter.notifyDataSetChanged();
            if (list.size() < 10) {
                moreLayout.setVisibility(View.GONE);
            } else {
                moreLayout.setVisibility(View.VISIBLE);
            }
        } else if (houseType == 3 && rentEnabled) {
            rentList = list;
            rentTab.setVisibility(View.VISIBLE);
            rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
            esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
            newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
            moreText.setText("\u67e5\u770b\u5168\u90e8\u51fa\u79df\u623f");
            preferredAdapter.setNewData(rentList);
            preferredAdapter.notifyDataSetChanged();
            if (list.size() < 10) {
                moreLayout.setVisibility(View.GONE);
            } else {
                moreLayout.setVisibility(View.VISIBLE);
            }
        } else {
            recommendLayout.setVisibility(View.GONE);
            esfTab.setVisibility(View.GONE);
            rentTab.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
            preferredAdapter.setNewData(null);
            preferredAdapter.notifyDataSetChanged();
        }
    }

    public void checkLocationCity(String city) {
        // Nearby housing is requested only when the located city name contains the shown city and
        // both coordinates are above 0. Otherwise the near-house list is emptied and hidden, since
        // it would belong to another city.
        if (city.contains(cityText.getText().toString())) {
            double lon = this.longitude;
            if (lon > 0.0) {
                double lat = this.latitude;
                if (lat > 0.0) {
                    // A new presenter per call, built with the last fix. Both of its loads run,
                    // and the results arrive in onNearbyHousing and onNearHouse.
                    NearbyHousingPresenter nearbyPresenter = new NearbyHousingPresenter(lon, lat, this);
                    nearbyPresenter.getHttpData();
                    nearbyPresenter.loadNearbyHousing();
                }
            }
        } else {
            nearHouseAdapter.getData().clear();
            nearHouseAdapter.notifyDataSetChanged();
            nearHouseLayout.setVisibility(View.GONE);
            nearHouseRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectedPreferred(IndexPreferredBean bean) {
        List<IndexPreferredDataBean> data = bean.getData();
        if (data != null && data.size() > 0) {
            int type = data.get(0).getHouseType();
            if (type == 2 && esfEnabled) {
                esfList = data;
                esfTab.setVisibility(View.VISIBLE);
                if (recommendLoaded && !newHouseEnabled && !rentEnabled) {
                    preferredAdapter.setNewHouse(false);
                    preferredAdapter.setNewData(esfList);
                    recommendLayout.setVisibility(View.VISIBLE);
                    // The footer and the selected tab colour are set only for 10 or more rows.
                    // With fewer, the footer keeps its current visibility.
                    if (esfList.size() >= 10) {
                        moreLayout.setVisibility(View.VISIBLE);
                        moreText.setText("\u67e5\u770b\u5168\u90e8\u4e8c\u624b\u623f");
                        esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                    }
                }
            } else if (type == 3 && rentEnabled) {
                rentList = data;
                rentTab.setVisibility(View.VISIBLE);
                if (recommendLoaded && !newHouseEnabled && !esfEnabled) {
                    preferredAdapter.setNewHouse(false);
                    preferredAdapter.setNewData(rentList);
                    recommendLayout.setVisibility(View.VISIBLE);
                    if (rentList.size() >= 10) {
                        moreLayout.setVisibility(View.VISIBLE);
                        moreText.setText("\u67e5\u770b\u5168\u90e8\u51fa\u79df\u623f");
                        rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                    }
                }
            }
        }
    }

    public void onLocationReceived(BDLocation bdLocation) {
        this.location = bdLocation;
        // After a timeout (locationFailed) the fix is stored in location but not shown. Otherwise
        // it becomes the shown street and coordinates.
        if (!locationFailed) {
            locationSuccess = true;
            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();
            street = bdLocation.getAddress().street;
            locationImage.clearAnimation();
            locationImage.setImageResource(2131558778);
            locationText.setText(street);
            if (!StringUtils.isEmpty(bdLocation.getCity())) {
                // Every occurrence of one character is removed from the city name so it can be
                // compared with the served city names.
                locationCity = bdLocation.getCity().replace("\u5e02", "");
                // The nearby check runs only while MainActivity is the top activity, while the
                // switch dialog is tried whenever a city name is present.
                if (ActivityUtils.getTopActivity() instanceof MainActivity) {
                    checkLocationCity(locationCity);
                }
                showCitySwitchDialog();
            }
        }
    }

    /**
     * The popup's rows and the located-city check both read the served cities. A location that
     * came first gets its check now.
     */
    @Override
    public void onCityList(IndexCityBean bean) {
        cityBean = bean;
        // cityList now points at the list the adapter shows, so the setSelect calls of the click
        // listener change the popup's rows directly.
        cityList = bean.getData().getCities();
        cityAdapter.setNewData(cityList);
        if (locationCity != null) {
            showCitySwitchDialog();
        }
    }

    @Override
    public void onActivityByType(ActivityByTypeBean bean) {
        // Only the first activity is used, both here and in the click case. An empty or missing
        // list hides the image.
        if (bean.getData() != null && bean.getData().size() > 0) {
            activityBean = bean;
            activityImage.setVisibility(View.VISIBLE);
            AppCommonUtils.loadImageWithPlaceholder(getContext(), 2131558437, bean.getData().get(0).getActivityImg(), activityImage);
        } else {
            activityImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBanner(IndexBannerBean bean) {
        // The spinner stops even for a null bean, which otherwise changes nothing.
        refreshLayout.finishRefresh();
        if (bean == null) {
            return;
        }
        // The response list replaces the field, so later size checks and the autoplay see the new
        // banners.
        bannerList = bean.getData();
        if (bannerList.size() > 0) {
            bannerIndicatorLayout.removeAllViews();
            indicatorViews.clear();
            // Old indicators and the pending tick are removed before rebuilding, so a reload never
            // leaves extra dots or two tick chains.
            handler.removeMessages(12);
            bannerAdapter.setNewData(bannerList);
            infiniteAdapter.notifyDataSetChanged();
            bannerDefaultImage.setVisibility(View.GONE);
            // Indicators and autoplay exist only for two or more banners. Example: 3 banners give
            // 3 dots with the first selected and a tick in 3000 ms; 1 banner gives neither.
            if (bannerList.size() > 1) {
                for (int index = 0; index < bannerList.size(); index++) {
                    ImageView view = new ImageView(getContext());
                    view.setPadding(6, 0, 6, 0);
                    if (index == 0) {
                        view.setImageResource(2131165288);
                    } else {
                        view.setImageResource(2131165287);
                    }
                    indicatorViews.add(view);
                    bannerIndicatorLayout.addView(view);
                }
                bannerIndicatorLayout.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(12, 3000L);
            }
        } else {
            // An empty answer shows the default image, and the response list itself is reused to
            // hold the single placeholder.
            bannerDefaultImage.setVisibility(View.VISIBLE);
            bannerList.clear();
            bannerList.add(new IndexBannerBean.DataBean());
            bannerIndicatorLayout.setVisibility(View.GONE);
            bannerAdapter.setNewData(bannerList);
            infiniteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHotNewHouse(IndexHotNewHouseBean bean) {
        refreshLayout.finishRefresh();
        // The section appears only with the new-house switch on and at least one item. A response
        // whose data is null leaves the section as it is.
        if (bean != null && newHouseEnabled) {
            if (bean.getData() != null) {
                if (bean.getData().size() > 0) {
                    hotNewHouseLayout.setVisibility(View.VISIBLE);
                    hotNewHouseAdapter.setNewData(bean.getData());
                } else {
                    hotNewHouseLayout.setVisibility(View.GONE);
                }
            }
        } else {
            hotNewHouseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecommendHouse(RecommendHouseBean bean) {
        // A callback that arrives after the fragment has left its activity is dropped, since the
        // resource lookups below need an attached fragment.
        if (!isAdded()) {
            return;
        }
        recommendLoaded = true;
        newHouseList = bean.getData();
        // Until the preferred answer is in, only the new-house tab is updated, and onPreferred
        // later decides the rows.
        if (preferredLoaded) {
            // Both lists empty empties the section. An empty preferred list with new houses shows
            // new houses. Otherwise the order is: stay in new-house mode, the preferred type if
            // its switch is on, new houses, then the stored second-hand and rent lists.
            if (newHouseList.size() <= 0 && preferredList.size() <= 0) {
                recommendLayout.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                preferredAdapter.setNewData(null);
                preferredAdapter.notifyDataSetChanged();
            } else if (preferredList.size() <= 0) {
                if (newHouseList.size() > 0 && newHouseEnabled) {
                    recommendLayout.setVisibility(View.VISIBLE);
                    esfTab.setVisibility(View.GONE);
                    rentTab.setVisibility(View.GONE);
                    newHouseTab.setVisibility(View.VISIBLE);
                    newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                    rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    isNewHouseMode = true;
                    preferredAdapter.setNewHouse(true);
                    moreText.setText("\u67e5\u770b\u66f4\u591a\u697c\u76d8");
                    if (newHouseList.size() < 10) {
                        moreLayout.setVisibility(View.GONE);
                    } else {
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                    preferredAdapter.setNewData(newHouseList);
                    preferredAdapter.notifyDataSetChanged();
                }
            } else {
                if (newHouseList.size() > 0 && newHouseEnabled) {
                    newHouseTab.setVisibility(View.VISIBLE);
                } else {
                    newHouseTab.setVisibility(View.GONE);
                }
                if (isNewHouseMode && newHouseEnabled) {
                    recommendLayout.setVisibility(View.VISIBLE);
                    newHouseTab.setVisibility(View.VISIBLE);
                    newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                    rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    moreText.setText("\u67e5\u770b\u66f4\u591a\u697c\u76d8");
                    if (newHouseList.size() < 10) {
                        moreLayout.setVisibility(View.GONE);
                    } else {
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                    preferredAdapter.setNewData(newHouseList);
                    preferredAdapter.notifyDataSetChanged();
                } else if (preferredHouseType == 2 && esfEnabled) {
                    recommendLayout.setVisibility(View.VISIBLE);
                    houseType = 2;
                    esfTab.setVisibility(View.VISIBLE);
                    moreText.setText("\u67e5\u770b\u5168\u90e8\u4e8c\u624b\u623f");
                    esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                    rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    isNewHouseMode = false;
                    preferredAdapter.setNewHouse(false);
                    preferredAdapter.setNewData(preferredList);
                    preferredAdapter.notifyDataSetChanged();
                    if (preferredList.size() < 10) {
                        moreLayout.setVisibility(View.GONE);
                    } else {
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                } else if (preferredHouseType == 3 && rentEnabled) {
                    recommendLayout.setVisibility(View.VISIBLE);
                    houseType = 3;
                    rentTab.setVisibility(View.VISIBLE);
                    moreText.setText("\u67e5\u770b\u5168\u90e8\u51fa\u79df\u623f");
                    esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                    newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    isNewHouseMode = false;
                    preferredAdapter.setNewHouse(false);
                    preferredAdapter.setNewData(preferredList);
                    preferredAdapter.notifyDataSetChanged();
                    if (preferredList.size() < 10) {
                        moreLayout.setVisibility(View.GONE);
                    } else {
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                } else if (newHouseList.size() > 0 && newHouseEnabled) {
                    isNewHouseMode = true;
                    preferredAdapter.setNewHouse(true);
                    recommendLayout.setVisibility(View.VISIBLE);
                    newHouseTab.setVisibility(View.VISIBLE);
                    newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                    rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    moreText.setText("\u67e5\u770b\u66f4\u591a\u697c\u76d8");
                    if (newHouseList.size() < 10) {
                        moreLayout.setVisibility(View.GONE);
                    } else {
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                    preferredAdapter.setNewData(newHouseList);
                    preferredAdapter.notifyDataSetChanged();
                } else {
                    // Last fallback. Second-hand is set first and rent after it, so when both
                    // lists are present with both switches on, the rows and footer text end on
                    // rent. The footer texts here differ from the ones on the tab paths.
                    isNewHouseMode = false;
                    preferredAdapter.setNewHouse(false);
                    if (esfList.size() > 0 && esfEnabled) {
                        recommendLayout.setVisibility(View.VISIBLE);
                        esfTab.setVisibility(View.VISIBLE);
                        esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                        preferredAdapter.setNewData(esfList);
                        moreText.setText("\u67e5\u770b\u66f4\u591a\u4e8c\u624b\u623f");
                        if (esfList.size() < 10) {
                            moreLayout.setVisibility(View.GONE);
                        } else {
                            moreLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    if (rentList.size() > 0 && rentEnabled) {
                        recommendLayout.setVisibility(View.VISIBLE);
                        rentTab.setVisibility(View.VISIBLE);
                        rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                        preferredAdapter.setNewData(rentList);
                        moreText.setText("\u67e5\u770b\u66f4\u591a\u51fa\u79df\u623f");
                        if (rentList.size() < 10) {
                            moreLayout.setVisibility(View.GONE);
                        } else {
                            moreLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else if (newHouseList.size() > 0 && newHouseEnabled) {
            newHouseTab.setVisibility(View.VISIBLE);
        } else {
            newHouseTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHotKeyWords(SelectHotKeyWordsBean bean) {
        if (bean == null) {
            return;
        }
        // The same data feeds both marquees, and the plain hints are hidden while words are
        // present because the marquees show them instead.
        hotKeyWords = bean.getData();
        setupHotKeyMarquee(headerHotMarquee, bean);
        setupHotKeyMarquee(titleHotMarquee, bean);
        if (!bean.getData().isEmpty()) {
            titleSearchHint.setVisibility(View.GONE);
            headerSearchHint.setVisibility(View.GONE);
        } else {
            titleSearchHint.setVisibility(View.VISIBLE);
            headerSearchHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMarketData(SelectMarketDataBean data) {
        // The data list must hold at least one item, since the first one is read without a check.
        // The second block shows only for two or more.
        marketLayout.setVisibility(View.VISIBLE);
        this.marketData = data;
        AppCommonUtils.loadImageWithPlaceholder(getContext(), 2131558546, data.getData().get(0).getMarketImg(), marketImage1);
        marketName1.setText(data.getData().get(0).getMarketName());
        marketDesc1.setText(data.getData().get(0).getViceMarketName());
        if (data.getData().size() > 1) {
            marketBlock2.setVisibility(View.VISIBLE);
            AppCommonUtils.loadImageWithPlaceholder(getContext(), 2131558546, data.getData().get(1).getMarketImg(), marketImage2);
            marketName2.setText(data.getData().get(1).getMarketName());
            marketDesc2.setText(data.getData().get(1).getViceMarketName());
        } else {
            marketBlock2.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a new factory for the given marquee and starts it. Before the fragment has
     * an activity nothing happens.
     */
    public void setupHotKeyMarquee(MarqueeView view, SelectHotKeyWordsBean bean) {
        if (getActivity() == null) {
            return;
        }
        MarqueeFactory<View, SelectHotKeyWordsBean.HotKeyData> factory = new HotWordMarqueeFactory(getActivity());
        factory.setData(bean.getData());
        view.setMarqueeFactory(factory);
        view.startFlipping();
        view.setOnItemClickListener((MarqueeItemClickListener<View, SelectHotKeyWordsBean.HotKeyData>) (itemView, data, position) -> {
            if (data == null) {
                return;
            }
            Intent intent = new Intent(getContext(), SearchKotlinActivity.class);
            // Only items with the config flag pass their name as the search keyword. Other items
            // open an empty search.
            if (data.isConfig()) {
                intent.putExtra("keyWord", data.getInfoName());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startActivity(intent,
                        ActivityOptions.makeSceneTransitionAnimation(getMyActivity(), view, "Search").toBundle());
            } else {
                JumpActivity(intent);
            }
        });
    }

    @Override
    public void onNavMenu(NavMenuBackBean bean) {
        // The grid uses navCol columns, or 4 when navCol is 0 or below, while the adapter is given
        // navCol as received.
        int navCol = bean.getData().getNavCol();
        if (bean.getData().getNavMenu() != null && bean.getData().getNavMenu().size() > 0) {
            if (navCol > 0) {
                navRecycler.setLayoutManager(new GridLayoutManager(getContext(), navCol));
            } else {
                navRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
            }
            navRecycler.setAdapter(navMenuAdapter);
            navMenuAdapter.setSpanCount(navCol);
            navMenuAdapter.setNewData(bean.getData().getNavMenu());
        } else {
            navMenuAdapter.getData().clear();
            navMenuAdapter.notifyDataSetChanged();
        }
        // An empty menu leaves the Esf/Czf switches as previously stored. A NavUrl that is not an
        // integer string is skipped.
        List<NavMenuBackBean.DataBean.NavMenuBean> navMenu = bean.getData().getNavMenu();
        // NavUrl values become switches: 1 turns on second-hand, 2 rent, and 3 keeps house type 5.
        // Example: NavUrls "1", "3" and "x" give the list [1, 3], so Esf becomes true and Czf
        // false; a stored HouseType of 3 then falls back to 2 and hot words are asked for again.
        if (navMenu != null && !navMenu.isEmpty()) {
            List<Integer> list = new ArrayList<>();
            for (int index = 0; index < navMenu.size(); index++) {
                try {
                    list.add(Integer.valueOf(navMenu.get(index).getNavUrl()));
                } catch (NumberFormatException e) {
                    // 跳过非数字项
                }
            }
            if (list.contains(1)) {
                SPUtils.getInstance().put("Esf", true);
            } else {
                SPUtils.getInstance().put("Esf", false);
            }
            if (list.contains(2)) {
                SPUtils.getInstance().put("Czf", true);
            } else {
                SPUtils.getInstance().put("Czf", false);
                // With rent switched off, a stored rent house type would ask for words of a hidden
                // type, so it falls back to 2.
                if (SPUtils.getInstance().getInt("HouseType", 2) == 3) {
                    SPUtils.getInstance().put("HouseType", 2);
                    requestHotKeyWords();
                }
            }
            if (!list.contains(3) && SPUtils.getInstance().getInt("HouseType", 2) == 5) {
                SPUtils.getInstance().put("HouseType", 2);
                requestHotKeyWords();
            }
        }
    }

    /**
     * Preferred-list result. preferredLoaded is set before the null check, so even an empty or
     * null response releases onRecommendHouse to render. If the recommend list is already
     * in, this method decides the display. Otherwise it only stores state and leaves rendering to
     * the recommend callback.
     */
    @Override
    public void onPreferred(IndexPreferredBean bean) {
        preferredLoaded = true;
        refreshLayout.finishRefresh();
        if (bean == null) {
            return;
        }
        preferredList = bean.getData();
        if (recommendLoaded) {
            if (preferredList.size() <= 0) {
                showRecommendHouses();
            } else {
                // The first item's house type names the whole list. A type-2 list becomes esfList
                // and the other type (3) is requested next. Type 3 is the mirror case. The second
                // answer arrives in onSelectedPreferred.
                this.houseType = preferredList.get(0).getHouseType();
                int type = this.houseType;
                if (type == 2) {
                    esfList = preferredList;
                    preferredPresenter.setType(3);
                    preferredPresenter.loadSelectedPreferred();
                    if (esfEnabled) {
                        esfTab.setVisibility(View.VISIBLE);
                    }
                } else if (type == 3) {
                    rentList = preferredList;
                    preferredPresenter.setType(2);
                    preferredPresenter.loadSelectedPreferred();
                    if (rentEnabled) {
                        rentTab.setVisibility(View.VISIBLE);
                    }
                }
                if (isNewHouseMode) {
                    // New-house mode is kept while new houses exist and are switched on. Otherwise
                    // the rows are left as they are, while the follow-up request above still goes
                    // out.
                    if (newHouseList.size() > 0 && newHouseEnabled) {
                        recommendLayout.setVisibility(View.VISIBLE);
                        if (newHouseList.size() < 10) {
                            moreLayout.setVisibility(View.GONE);
                        } else {
                            moreLayout.setVisibility(View.VISIBLE);
                        }
                        preferredAdapter.setNewHouse(true);
                        isNewHouseMode = true;
                        moreText.setText("\u67e5\u770b\u66f4\u591a\u697c\u76d8");
                        rentTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                        esfTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                        newHouseTab.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                        preferredAdapter.setNewData(newHouseList);
                        preferredAdapter.notifyDataSetChanged();
                    }
                } else if (preferredList.get(0).getHouseType() == 2 && esfEnabled || preferredList.get(0).getHouseType() == 3 && rentEnabled) {
                    showPreferredList(preferredList);
                } else {
                    showRecommendHouses();
                }
            }
        } else if (preferredList.size() <= 0) {
            // An empty preferred list before the recommend answer only hides the two tabs.
            // onRecommendHouse will see the empty list and choose.
            rentTab.setVisibility(View.GONE);
            esfTab.setVisibility(View.GONE);
        } else {
            // Recommend list not loaded yet. The type is remembered for onRecommendHouse /
            // onRecommendHouseFailed to pick the tab. The other-type request is still sent.
            preferredHouseType = preferredList.get(0).getHouseType();
            int type = preferredHouseType;
            if (type == 2) {
                esfList = preferredList;
                preferredPresenter.setType(3);
                if (esfEnabled) {
                    esfTab.setVisibility(View.VISIBLE);
                }
            } else if (type == 3) {
                rentList = preferredList;
                preferredPresenter.setType(2);
                if (rentEnabled) {
                    rentTab.setVisibility(View.VISIBLE);
                }
            }
            // Here the follow-up request is sent once after either type, while a type other than 2
            // or 3 sends it with the type left as it was.
            preferredPresenter.loadSelectedPreferred();
        }
    }

    @Override
    public void onHotTheme(IndexHotThemeBean bean) {
        // A missing bean or list leaves the section as it was, and the spinner stops either way.
        if (bean != null && bean.getData() != null) {
            if (hotThemeList != null) {
                hotThemeList.clear();
            }
            hotThemeList = bean.getData();
            if (hotThemeList != null && hotThemeList.size() > 0) {
                themeLayout.setVisibility(View.VISIBLE);
                themeRecycler.setVisibility(View.VISIBLE);
                themeAdapter.setNewData(hotThemeList);
            } else {
                themeLayout.setVisibility(View.GONE);
                themeRecycler.setVisibility(View.GONE);
                themeAdapter.setNewData(hotThemeList);
            }
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void onNearbyHousing(NearbyHousingBean bean) {
        // Nearby housing is shown only when the stored XQ switch is on, and the data must not be
        // null since its size is read directly.
        boolean showNearby = SPUtils.getInstance().getBoolean("XQ", false);
        if (bean != null && bean.getData().size() > 0 && showNearby) {
            mapHouseType = bean.getData().get(0).getHouseType();
            if (nearbyView != null) {
                nearbyView.setVisibility(View.VISIBLE);
            }
            MarqueeFactory<View, Data> factory = new NearbyMarqueeFactory(getActivity());
            factory.setData(bean.getData());
            // The distance label starts with the first item. The view-count listener rewrites it
            // with the item at the marquee's current position as it flips.
            distanceText.setText(MessageFormat.format("(\u8ddd\u79bb\u60a8{0}{1})",
                    Integer.valueOf(bean.getData().get(0).getDistance()),
                    bean.getData().get(0).getDistanceUnit()));
            if (nearbyMarquee != null) {
                nearbyMarquee.setMarqueeFactory(factory);
                nearbyMarquee.startFlipping();
                nearbyMarquee.setOnItemClickListener((MarqueeItemClickListener<View, Data>) (itemView, data, position) -> {
                    AppCommonUtils.resetPriceFilter();
                    AppCommonUtils.resetMoreFilter();
                    Intent intent = new Intent(getActivity(), NewMapHouseActivity.class);
                    // A tapped item opens the map on that building with search type 5, its
                    // coordinates and its own house type.
                    intent.putExtra("SearchId", data.getBuildingCode());
                    intent.putExtra("SearchName", data.getBuildingName());
                    intent.putExtra("SearchType", 5);
                    intent.putExtra("SearchLat", data.getLatitude());
                    intent.putExtra("SearchLon", data.getLongitude());
                    intent.putExtra("HouseType", data.getHouseType());
                    intent.putExtra("isIndexs", true);
                    JumpActivity(intent);
                });
                nearbyMarquee.setOnViewCountListener(position -> distanceText.setText(MessageFormat.format("(\u8ddd\u79bb\u60a8{0}{1})",
                        Integer.valueOf(bean.getData().get(position).getDistance()),
                        bean.getData().get(position).getDistanceUnit())));
            }
            if (nearbyLayout != null) {
                nearbyLayout.setOnClickListener(clickView -> {
                    AppCommonUtils.resetPriceFilter();
                    AppCommonUtils.resetMoreFilter();
                    Intent intent = new Intent();
                    intent.setClass(getMyActivity(), NewMapHouseActivity.class);
                    // The nearby row opens the general map with the current map house type and the
                    // last fix, like the map entry in the header.
                    intent.putExtra("HouseType", mapHouseType);
                    intent.putExtra("BDLocation", location);
                    intent.putExtra("isIndexs", true);
                    JumpActivity(intent);
                });
            }
        } else {
            if (nearbyView != null) {
                nearbyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNearHouse(IndexNearHouseBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getData() != null && bean.getData().size() > 0) {
            mapHouseType = bean.getData().get(0).getHouseType();
            nearHouseLayout.setVisibility(View.VISIBLE);
            nearHouseRecycler.setVisibility(View.VISIBLE);
            nearHouseList = bean.getData();
            nearHouseAdapter.setNewData(nearHouseList);
            // The count in the message comes from the paging data, not from the number of items
            // shown.
            Spanned spanned = Html.fromHtml("\u4e3a\u60a8\u627e\u5230\u9644\u8fd1<font color='#FF6A03'>"
                    + bean.getPM().getTotalCount() + "</font>\u5957\u623f\u6e90");
            // The toast shows once per fragment instance. Later reloads only update the list.
            if (showNearHouseToast) {
                AppCommonUtils.showSpannedToast(spanned);
                showNearHouseToast = false;
            }
            showGuide();
        } else {
            nearHouseLayout.setVisibility(View.GONE);
            nearHouseRecycler.setVisibility(View.GONE);
            // The adapter's list is emptied in place and redrawn by the notify call below.
            nearHouseAdapter.getData().clear();
        }
        nearHouseAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onIndexConfig(IndexConfigBean bean) {
        // The config must carry data; every block below reads it without a check. Nothing is
        // stored when MainActivity is gone.
        IndexConfigBean.DataBean data = bean.getData();
        MainActivity myActivity = (MainActivity) getMyActivity();
        if (myActivity == null) {
            return;
        }
        myActivity.showFloatingAd(data.getActivityInfo());
        // The stored flag also drives loadIndexData, which reapplies this visibility after each
        // reload.
        if (data.getIsShowJRoom() > 0) {
            showJiangYu = true;
            jiangYuImage.setVisibility(View.VISIBLE);
        } else {
            showJiangYu = false;
            jiangYuImage.setVisibility(View.GONE);
        }
        if (data.getIsOpenFastLogin() > 0) {
            SPUtils.getInstance().put(" IsOpenFastLogin", true);
        } else {
            SPUtils.getInstance().put(" IsOpenFastLogin", false);
        }
        if (data.getSecondfloorInfo() != null) {
            twoFloorId = data.getSecondfloorInfo().getID();
            String activityImg = data.getSecondfloorInfo().getActivityImg();
            String activityLink = data.getSecondfloorInfo().getActivityLink();
            String activityName = data.getSecondfloorInfo().getActivityName();
            String contents = data.getSecondfloorInfo().getContents();
            if (!StringUtils.isTrimEmpty(activityImg)) {
                SPUtils.getInstance().put("TwoFloorImgUrl", activityImg);
            }
            // The URL is stored even when blank, which turns two-level off for initViews on the
            // next start. Image, title and text are stored only when not blank, so older values
            // stay.
            if (StringUtils.isTrimEmpty(activityLink)) {
                twoLevelHeader.setEnableTwoLevel(false);
                classicsHeader.setEnableLastTime(true);
            } else {
                twoLevelHeader.setEnableTwoLevel(true);
                classicsHeader.setEnableLastTime(false);
            }
            SPUtils.getInstance().put("TwoFloorUrl", activityLink);
            if (!StringUtils.isTrimEmpty(activityName)) {
                SPUtils.getInstance().put("SecondFloorTitle", activityName);
            }
            if (!StringUtils.isTrimEmpty(contents)) {
                SPUtils.getInstance().put("SecondFloorContents", contents);
            }
            // The share icon needs all four values in this answer. The dialog is rebuilt either
            // way so it reads the stored values.
            if (!StringUtils.isTrimEmpty(activityImg) && !StringUtils.isTrimEmpty(activityLink)
                    && !StringUtils.isTrimEmpty(activityName) && !StringUtils.isTrimEmpty(contents)) {
                shareImage.setVisibility(View.VISIBLE);
            }
            initShareDialog();
        } else {
            // Without second-floor info all four stored values are blanked and two-level is turned
            // off.
            twoLevelHeader.setEnableTwoLevel(false);
            classicsHeader.setEnableLastTime(true);
            SPUtils.getInstance().put("TwoFloorImgUrl", "");
            SPUtils.getInstance().put("TwoFloorUrl", "");
            SPUtils.getInstance().put("SecondFloorTitle", "");
            SPUtils.getInstance().put("SecondFloorContents", "");
        }
        // The activity's ad dialog is shown only for an activity with an image and only if it is
        // not already showing.
        if (data.getActivityInfo() != null && !StringUtils.isTrimEmpty(data.getActivityInfo().getActivityImg())) {
            if (myActivity.adDialog != null && !myActivity.adDialog.isShowing()) {
                myActivity.adDialog.show();
            }
        }
        if (data.getOpeningAdvert() != null) {
            if (!StringUtils.isTrimEmpty(data.getOpeningAdvert().getActivityImg())) {
                String activityImg = data.getOpeningAdvert().getActivityImg();
                String activityLink = data.getOpeningAdvert().getActivityLink();
                String contents = data.getOpeningAdvert().getContents();
                String endTime = data.getOpeningAdvert().getEndTime();
                String activityName = data.getOpeningAdvert().getActivityName();
                // Advert fields are stored and the image downloaded only with a non-blank image.
                // The link is stored in that same case, and an advert without an image clears the
                // stored advert data.
                if (!StringUtils.isTrimEmpty(activityImg)) {
                    SPUtils.getInstance().put("AppActivityID", data.getOpeningAdvert().getID());
                    SPUtils.getInstance().put("AppActivityImge", activityImg);
                    SPUtils.getInstance().put("AppActivityContents", contents);
                    SPUtils.getInstance().put("AppActivityEndTime", endTime);
                    SPUtils.getInstance().put("AppActivityName", activityName);
                    AppCommonUtils.downloadAdvert(activityImg);
                }
                SPUtils.getInstance().put("AppActivityUrl", activityLink);
            } else {
                AppCommonUtils.clearActivityData();
            }
        } else {
            AppCommonUtils.clearActivityData();
        }
        if (!configLoaded) {
            configLoaded = true;
            myActivity.showUpdateDialogIfNeeded();
        }
    }

    @Override
    public void onSubscribeTip(SubscribeTipBean bean) {
        // A count above 0 shows the tip and marks a subscription, -1 hides it and marks none, and
        // any other count hides it while still marking one. A failed or empty answer only hides
        // the tip.
        if (bean.isSuccess()) {
            if (bean.getData() != null) {
                if (bean.getData().getHouseNum() > 0) {
                    subscribeLayout.setVisibility(View.VISIBLE);
                    subscribeText.setText(Html.fromHtml("\u6709 <font color='#FEBF00'>" + bean.getData().getHouseNum()
                            + "</font> \u5957\u623f\u6e90\u7b26\u5408\u60a8\u7684\u8ba2\u9605"));
                    SPUtils.getInstance().put("hasSubscribe", true);
                } else if (bean.getData().getHouseNum() == -1) {
                    subscribeLayout.clearAnimation();
                    subscribeLayout.setVisibility(View.GONE);
                    SPUtils.getInstance().put("hasSubscribe", false);
                } else {
                    subscribeLayout.setVisibility(View.GONE);
                    SPUtils.getInstance().put("hasSubscribe", true);
                }
            } else {
                subscribeLayout.setVisibility(View.GONE);
            }
        } else {
            subscribeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNavMenuFailed() {}
}
