/*
 * Runs the app's home screen: a bottom bar with four tabs, each backed by a fragment shown or
 * hidden in one container. The message tab at index 2 needs a login; while logged out, selecting
 * it starts a login and sets a pending flag. A login broadcast later uses that flag to open the
 * tab. A version request fills the update fields and builds the update dialog. The home page calls
 * showUpdateDialogIfNeeded when its turn comes, and the order of the two calls does not matter.
 * Broadcast receivers keep the unread badge and red dot current. Deep-link and notification
 * intents are handled on create and on every new intent.
 */
package com.lorronia.fangfaner;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.db.FriendDBUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.WebSocketUntils;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity;
import com.lorronia.fangfaner.activity.list.RentHouseActivity;
import com.lorronia.fangfaner.activity.list.SecondHouseActivity;
import com.lorronia.fangfaner.adapter4.StringAdapter;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.NewVersionCallback;
import com.lorronia.fangfaner.entity.IndexConfigBean;
import com.lorronia.fangfaner.entity.MessageMDBean;
import com.lorronia.fangfaner.entity.NewVersionsBean;
import com.lorronia.fangfaner.fragment.IndexFragment;
import com.lorronia.fangfaner.fragment.JiInformationFragment;
import com.lorronia.fangfaner.fragment.MessageFragment;
import com.lorronia.fangfaner.fragment.PersonalFragment;
import com.lorronia.fangfaner.newhouse.activity.NewHouseDetailsActivity;
import com.lorronia.fangfaner.presenter.HouseScreenPresenter;
import com.lorronia.fangfaner.presenter.MySubscribePresenter;
import com.lorronia.fangfaner.presenter.NewVersionPresenter;
import com.lorronia.fangfaner.presenter.PushMessagePresenter;
import com.lorronia.fangfaner.utils.ApkDownloader;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;
import com.lorronia.fangfaner.utils.FastLoginPresenter;
import com.lorronia.fangfaner.utils.HouseSubscribeNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the version callback and the bar's tab listener. Its package-private fields are
 * read and written by UpdateButtonListener and its helper listeners.
 */
public class MainActivity extends BaseLoctionActivity implements NewVersionCallback, BottomNavigationBar.OnTabSelectedListener {
    BottomNavigationBar tabBar;
    ImageView redDotImage;
    RelativeLayout adLayout;
    ImageView adImage;
    private UpdateReceiver updateReceiver;
    /**
     * Time of the last back press that showed the exit toast, or 0 before any press.
     */
    long lastBackPressTime = 0;
    PushMessagePresenter pushMessagePresenter = new PushMessagePresenter();
    CommonDialog updateDialog;
    /**
     * Despite its name, this holds the download progress dialog that UpdateButtonListener builds.
     * UpdateReceiver and CancelClickListener dismiss it.
     */
    CommonDialog forceUpdateDialog;
    public CommonDialog adDialog;
    private int unreadCount;
    /**
     * 当前选中的选项卡的索引
     **/
    private int currentTab;
    /**
     * Set when a logged-out user tapped the message tab, or through setPendingJump. After login,
     * the tab is opened and the flag is cleared.
     */
    private boolean pendingTabSelect;
    /**
     * 消息tab栏的外部引用
     **/
    private BottomNavigationItem messageTabItem;
    /**
     * 页面碎片的引用
     **/
    private IndexFragment indexFragment;
    private MessageFragment messageFragment;
    private PersonalFragment personalFragment;

    /**
     * The order must match the tab bar items: home, news, messages, mine. Tab positions are used
     * directly as indexes into this list.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * The numeric unread badge on the message tab. The red dot image is the fallback shown when
     * there is no count.
     */
    TextBadgeItem messageBadge = new TextBadgeItem();
    ShapeBadgeItem shapeBadge = new ShapeBadgeItem();
    String updateUrl;
    private String versionName;
    private List<String> updateMessages;
    private double apkSize;
    /**
     * Stays false until onNewVersion stores version data. showUpdateDialogIfNeeded checks it so it
     * never shows a dialog that was not built.
     */
    private boolean hasNewVersion;
    // 首页的弹窗顺序已轮到更新弹窗（版本的答复晚到时，到了再弹）
    private boolean updateDialogDue;
    /**
     * A value of 1 marks a forced update. It hides the update dialog's close button and the
     * progress dialog's cancel button, and it makes UpdateReceiver leave the progress dialog open.
     */
    int forceUpdateFlag=0;
    private Context context = this;

    /**
     * Handles push, login, friend-list and unread broadcasts. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtils.equals(intent.getAction(), "xgTextMessage")) {
                if (messageFragment != null) {
                    messageFragment.reloadFriends(intent.getStringExtra("MsgGroup"));
                } else {
                    // With no message fragment to refresh, only the red dot signals the new
                    // message. setRedDotVisible still hides it when there is an unread count.
                    setRedDotVisible(true);
                }
            } else if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.loginok")) {
                if (AppCommonUtils.isLoggedIn()) {
                    WebSocketUntils.OpenWebSoket();
                    // Waits one second before opening the message tab, and only if this activity
                    // is back on top and a message-tab selection is still pending.
                    new Handler().postDelayed(() -> {
                        if (ActivityUtils.getTopActivity().getLocalClassName().equals(getLocalClassName()) && pendingTabSelect) {
                            tabBar.selectTab(2);
                            pendingTabSelect = false;
                        }
                    }, 1000L);
                } else {
                    // On logout, the socket is closed and the stored friends are deleted, and both
                    // unread markers are cleared.
                    WebSocketUntils.disposeCon();
                    FriendDBUntils.getInstance().DelFriend();
                    messageBadge.hide();
                    redDotImage.setVisibility(View.GONE);
                }
            } else if (StringUtils.equals(intent.getAction(), WebSocketUntils.UpdateFriend)
                    || StringUtils.equals(intent.getAction(), "JumpLinkMan")
                    || StringUtils.equals(intent.getAction(), WebSocketUntils.UpdateOneFriend)) {// 刷新未读消息数
                // The count is read back from the friend database rather than carried in the
                // intent. A positive count shows the badge and hides the red dot so the two
                // markers never show together.
                unreadCount = FriendDBUntils.getInstance().UnAllReadNum();
                messageBadge.setText(String.valueOf(unreadCount));
                if (unreadCount > 0) {
                    messageBadge.show();
                    redDotImage.setVisibility(View.GONE);
                } else {
                    messageBadge.hide();
                }
            } else if (StringUtils.equals(intent.getAction(), "getXGPulsh")) {
                // A push always ends on the message tab, with the red dot turned on first.
                if (redDotImage.getVisibility() != View.VISIBLE) {
                    redDotImage.setVisibility(View.VISIBLE);
                }
                tabBar.selectTab(2);
            }
        }
    };
    ApkDownloader updateManager;
    BDLocation location;

    /**
     * 创建页面Fragment
     */
    private ArrayList<Fragment> createFragments() {
        // The casts below depend on this order: index 0 is IndexFragment, 2 is MessageFragment and
        // 3 is PersonalFragment.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(IndexFragment.newInstance());
        fragments.add(new JiInformationFragment());
        fragments.add(MessageFragment.newInstance());
        fragments.add(PersonalFragment.newInstance());
        indexFragment = (IndexFragment) fragments.get(0);
        messageFragment = (MessageFragment) fragments.get(2);
        personalFragment = (PersonalFragment) fragments.get(3);
        return fragments;
    }

    /**
     * 请求应用程序版本
     */
    private void requestAppVersion() {
        // The result arrives later through onNewVersion, because this activity is set as the
        // listener.
        NewVersionPresenter newVersionPresenter = new NewVersionPresenter();
        newVersionPresenter.setChannel("1.0.1");
        newVersionPresenter.setListener(this);
        newVersionPresenter.getHttpData();
    }

    /**
     * 初始化底部导航栏
     */
    private void initBottomNavigation() {
        // Both badges start hidden. The unread broadcast decides later whether the numeric badge
        // shows.
        messageBadge.setBorderWidth(0)
                .setAnimationDuration(0)
                .setBackgroundColorResource(R.color.red_f93d3d)
                .setHideOnSelect(false)
                .hide();
        shapeBadge.setShape(ShapeBadgeItem.SHAPE_OVAL)
                .setShapeColorResource(R.color.red_f93d3d)
                .setEdgeMarginInPixels((int) getResources().getDimension(R.dimen.x12))
                .setSizeInPixels((int) getResources().getDimension(R.dimen.x17), (int) getResources().getDimension(R.dimen.x17))
                .setAnimationDuration(0)
                .setGravity(Gravity.RIGHT)
                .setHideOnSelect(false)
                .hide();
        tabBar.setTabSelectedListener(this);
        tabBar.setMode(BottomNavigationBar.MODE_FIXED);
        tabBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // A reference to the message item is kept so that its badge can be attached while the bar
        // is built.
        messageTabItem = new BottomNavigationItem(R.mipmap.icon_message_n, "消息").setActiveColorResource(R.color.maincolor);
        tabBar.addItem(new BottomNavigationItem(R.mipmap.icon_home_n, "首页").setActiveColorResource(R.color.maincolor))
                .addItem(new BottomNavigationItem(R.mipmap.icon_info_n, "房讯").setActiveColorResource(R.color.maincolor))
                .addItem(messageTabItem.setBadgeItem(messageBadge))
                .addItem(new BottomNavigationItem(R.mipmap.icon_new, "我的").setActiveColorResource(R.color.maincolor))
                .setFirstSelectedPosition(0)
                .initialise();
        AppCommonUtils.styleBottomNavigation(tabBar, 6, 22, 12);
        // The fragment list must exist before showTabFragment(0) indexes into it, and currentTab
        // is still 0 at this point.
        fragments = createFragments();
        showTabFragment(0);
    }

    /**
     * 创建更新弹窗
     */
    private void showUpdateDialog() {
        RelativeLayout updateLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_get_update, null);
        // Builds the dialog without showing it. showUpdateDialogIfNeeded shows it when the home
        // page's dialog order reaches the update.
        updateDialog = CommonDialog.getDialog(this, R.style.MyDialog, updateLayout, (int) getResources().getDimension(R.dimen.x580), WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, false);
        Button updateButton = updateLayout.findViewById(R.id.tv_update);
        TextView versionTextView = updateLayout.findViewById(R.id.tv_version);
        versionTextView.setText("版本号" + versionName);
        RecyclerView messageRecyclerView = updateLayout.findViewById(R.id.rv_data);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> stringAdapter = new StringAdapter(R.layout.string_adapter);
        messageRecyclerView.setAdapter(stringAdapter);
        stringAdapter.addData(updateMessages);
        ImageView closeButton = updateLayout.findViewById(R.id.iv_close_dialog);
        // In a forced update (flag 1), the close button is removed, so the update button is the
        // only way out.
        closeButton.setVisibility(forceUpdateFlag==1?View.GONE:View.VISIBLE);
        TextView appSizeTextView = updateLayout.findViewById(R.id.tv_size);
        appSizeTextView.setText(AppCommonUtils.formatPrice(apkSize) + "MB");
        // With cancel turned off, the back key and outside taps do not close the dialog, so the
        // close button rule above holds.
        updateDialog.setCancelable(false);

        // The update button dismisses this dialog and moves on to the download progress dialog.
        updateButton.setOnClickListener(new UpdateButtonListener(this));
        closeButton.setOnClickListener(v -> updateDialog.dismiss());
    }

    public BDLocation getLocation() {
        return location;
    }

    /**
     * 初始化广告弹窗
     */
    public void initAdDialog() {
        View popLayout = LayoutInflater.from(this).inflate(R.layout.dialog_ad, null);
        ImageView closeButton = popLayout.findViewById(R.id.iv_close_dialog);
        adImage = popLayout.findViewById(R.id.iv_ad_image);
        adDialog = CommonDialog.getDialog(this, R.style.MyDialog, popLayout, -1, -1, Gravity.CENTER, false);
        closeButton.setOnClickListener(v -> adDialog.dismiss());
        // Closing the ad, whether by the close button or by a tap on the image, moves on to the
        // home page guide.
        adDialog.setOnDismissListener(dialog -> indexFragment.showGuide());
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        QMUIFontFitTextView centralTitle = findViewById(R.id.tv_common_title);
        redDotImage = findViewById(R.id.iv_red_dot);
        adLayout = findViewById(R.id.rl_ad_layout);
        tabBar = findViewById(R.id.tab_bar);
        initBottomNavigation();
    }

    /**
     * Returns false before initAdDialog has built the ad dialog.
     */
    public boolean isDialogShowing() {
        if (adDialog != null) {
            return adDialog.isShowing();
        }
        return false;
    }

    /**
     * 处理深度链接
     */
    public void handleDeepLink() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // When a message ID is present, it is reported before any navigation happens.
            String messageId = uri.getQueryParameter("MessageID");
            if (!StringUtils.isEmpty(messageId)) {
                MessageMDBean messageMDBean = new MessageMDBean();
                messageMDBean.setMessageID(messageId);
                HttpApi.getInstance().uploadData(GsonUtils.toJson(messageMDBean), 16);
            }
            String houseId = uri.getQueryParameter("houseId");
            String pageType = uri.getQueryParameter("pageType");
            // This branch is entered when houseId is blank or pageType is given, so a link with
            // only a houseId does nothing. Each detail page below also needs a non-blank houseId.
            if (StringUtils.isTrimEmpty(houseId) || !StringUtils.isTrimEmpty(pageType)) {
                if (StringUtils.isTrimEmpty(pageType)) {
                    // A link with no page type opens the message tab.
                    tabBar.selectTab(2);
                } else if (StringUtils.equals(pageType, "WebActivity")) {
                    String url = uri.getQueryParameter("Url");
                    Intent webIntent = new Intent(this, ShareWebDetailsActivity.class);
                    webIntent.putExtra("url", url);
                    JumpActivity(webIntent);
                } else if (StringUtils.equals(pageType, "SecondHouseActivity")) {
                    startActivity(new Intent(this, SecondHouseActivity.class));
                } else if (StringUtils.equals(pageType, "SubHouseNotification")) {
                    new HouseSubscribeNavigator().fromSubHouseNotification(this);
                } else if (StringUtils.equals(pageType, "RentHouseActivity")) {
                    startActivity(new Intent(this, RentHouseActivity.class));
                } else if (StringUtils.equals(pageType, "NewHouseDetails") && !StringUtils.isTrimEmpty(houseId)) {
                    Intent intent = new Intent();
                    // New-house details take a long ID, while second-hand and rental details take
                    // an int. A houseId that is not a number throws NumberFormatException.
                    intent.putExtra("houseId", Long.valueOf(houseId));
                    intent.setClass(MainActivity.this, NewHouseDetailsActivity.class);
                    startActivity(intent);
                } else if (StringUtils.equals(pageType, "SecondHouseDetail") && !StringUtils.isTrimEmpty(houseId)) {
                    Intent secondIntent = new Intent(this, SecondHouseDetailActivity.class);
                    secondIntent.putExtra("houseId", Integer.valueOf(houseId));
                    startActivity(secondIntent);
                } else if (StringUtils.equals(pageType, "RentHouseDeatil") && !StringUtils.isTrimEmpty(houseId)) {
                    Intent rentIntent = new Intent(this, RentHouseDeatilActivity.class);
                    rentIntent.putExtra("houseId", Integer.valueOf(houseId));
                    startActivity(rentIntent);
                }
            }
        }
    }

    /**
     * 处理通知意图
     */
    public void handleNotificationIntent() {
        if (getIntent().getBooleanExtra("notification", false)) {
            tabBar.selectTab(2);
        }
    }

    /**
     * 显示更新弹窗,如果需要
     */
    public void showUpdateDialogIfNeeded() {
        // The flag is recorded even when no version data has arrived yet, so a later onNewVersion
        // can show the dialog itself.
        updateDialogDue = true;
        if (hasNewVersion && updateDialog != null && !updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        commonTitleTb.setVisibility(View.GONE);
        // The views, and so tabBar, must exist before the notification and deep-link handlers
        // below call selectTab.
        initViews();//初始化视图
        resumeLocation();//重新开始定位
        new MySubscribePresenter(this).getHttpData(tipDialog);//请求订阅数据
        // The downloader is created here, before the version reply can arrive, because
        // UpdateDialogLayoutListener later starts the download through it.
        updateManager = new ApkDownloader(this);//初始化更新管理器
        requestAppVersion();//请求应用程序版本
        handleNotificationIntent();//处理通知意图
        AppCommonUtils.registerPushToken();//注册推送令牌
        handleDeepLink();//处理深度链接
    }

    @Override
    public void onBackPressed() {
        // While the home fragment's second level is open, back closes it. Otherwise, two presses
        // within 3 seconds exit.
        if (!indexFragment.isTwoLevelOpen) {
            // For example, a first press at 10000 ms stores the time and shows the toast. A second
            // press at 12000 ms differs by 2000 ≤ 3000, so the activity finishes. A press at 14000
            // ms instead would show the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 3000L) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort("再按一次返回键退出房范儿");
            } else {
                super.onBackPressed();
            }
        } else {
            indexFragment.closeTwoLevel();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSuperLayoutId(R.layout.activity_tab);
        super.onCreate(savedInstanceState);
        isNetWorkDialog();
        //注册消息通知广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("xgTextMessage");
        intentFilter.addAction("com.zfw.jijia.loginok");
        intentFilter.addAction(WebSocketUntils.UpdateFriend);
        intentFilter.addAction(WebSocketUntils.UpdateOneFriend);
        intentFilter.addAction("JumpLinkMan");
        intentFilter.addAction("getXGPulsh");
        registerReceiver(receiver, intentFilter);
        //注册更新广播
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("Update");
        updateReceiver = new UpdateReceiver();
        registerReceiver(updateReceiver, intentFilter1);
        // The ad dialog is built up front so the home page can check and show it through adDialog
        // and isDialogShowing.
        initAdDialog();
        pushMessagePresenter.updateUnreadBadge(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The update dialog is dismissed before the window goes away.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        unregisterReceiver(receiver);
        unregisterReceiver(updateReceiver);
    }

    /**
     * Because createFragments makes new fragments on every create, saved fragments would otherwise
     * be restored by the fragment manager next to the new ones.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不调用super,不保存Fragment状态
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is replaced first so that both handlers read the new intent through
        // getIntent.
        setIntent(intent);
        handleNotificationIntent();
        handleDeepLink();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The download observer is registered only while the activity is visible. onResume and
        // UpdateDialogLayoutListener register it again.
        if (updateManager != null) {
            updateManager.unregisterObserver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen clears the stored map point, the cached house filters and
        // the shared query params. It also closes a login loading dialog left open by
        // onTabSelected.
        AppCommonUtils.defaultParams.clear();
        if (updateManager != null) {
            updateManager.registerObserver();
        }
        SPUtils.getInstance().remove("MapLat");
        SPUtils.getInstance().remove("MapLon");
        clearSearchFilters();
        AppCommonUtils.defaultParams.clear();
        AppCommonUtils.esfParams.clear();
        // Each link in the chain is checked, because fastLoginPresenter exists only after a
        // logged-out tap on the message tab.
        if (fastLoginPresenter != null && fastLoginPresenter.loadingDialog != null && fastLoginPresenter.loadingDialog.isShowing()) {
            fastLoginPresenter.loadingDialog.dismiss();
        }
    }

    @Override
    public void onTabReselected(int position) {
        // Tapping the current tab again runs the same path, including the login check.
        onTabSelected(position);
    }

    FastLoginPresenter fastLoginPresenter;

    @Override
    public void onTabSelected(int position) {
        // Logged out, the bar is set back to the current tab without a callback. switchTab then
        // keeps the current page visible, and the login starts with the selection marked as
        // pending.
        if (!AppCommonUtils.isLoggedIn()&& position == 2) {
            tabBar.selectTab(currentTab,false);
            switchTab(position);
            fastLoginPresenter = new FastLoginPresenter(context);
            fastLoginPresenter.startLogin();
            pendingTabSelect = true;
        } else {
            switchTab(position);
        }
        // Any tab change clears the personal page's pending targets, so an earlier request does
        // not fire later.
        if (personalFragment != null) {
            personalFragment.setPendingConcern(false);
            personalFragment.setPendingHouseRecord(false);
            personalFragment.setPendingAgent(false);
            personalFragment.setPendingEntrust(false);
            personalFragment.setPendingContract(false);
            personalFragment.setPendingFeedback(false);
            personalFragment.setPendingPersonalInfo(false);
        }
    }

    @Override
    public void onTabUnselected(int position) {
        // When logged out, nothing is hidden here. switchTab does the hiding itself.
        if (!AppCommonUtils.isLoggedIn()) return;
        if (fragments != null) {
            if (position < fragments.size()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.hide(fragments.get(position));
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 清除搜索过滤器
     */
    public void clearSearchFilters() {
        // The three cached filter sets are removed, then the presenter fetches the house filter
        // data again.
        SPUtils.getInstance().remove("esfhouseScreen");
        SPUtils.getInstance().remove("czfhouseScreen");
        SPUtils.getInstance().remove("NHhouseScreen");
        HouseScreenPresenter houseScreenPresenter = new HouseScreenPresenter(2);
        houseScreenPresenter.setMode(3);
        houseScreenPresenter.getHttpData();
        houseScreenPresenter.cacheRentScreen();
        houseScreenPresenter.loadNewHouseScreen();
    }

    /**
     * 请求首页配置(首页加载时)
     */
    public void requestConfig() {
        new MySubscribePresenter(this).getHttpData(tipDialog);
    }

    /**
     * 重新加载筛选数据(首页下拉刷新、切换城市时)
     */
    public void reloadData() {
        clearSearchFilters();
    }

    /**
     * 显示指定索引的Fragment
     */
    private void showTabFragment(int position) {
        // This is used only at startup, with position 0 while currentTab is 0.
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_page_container, fragments.get(currentTab)).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    public View getStateView() {
        return null;
    }

    /**
     * 更新广播接收器
     */
    private class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The progress dialog is closed on the update broadcast unless the update is forced.
            // Nothing happens before the dialog has been built.
            if (forceUpdateDialog != null) {
                if (forceUpdateFlag == 1) {
                    return;
                }
                forceUpdateDialog.dismiss();
            }
        }
    }

    /**
     * 设置广告可见性
     */
    public void setAdVisible(boolean visible) {
        if (visible) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置红点可见性
     */
    public void setRedDotVisible(boolean visible) {
        if (redDotImage != null) {
            // The red dot shows only when there is no unread count. With a count, the numeric
            // badge shows instead and the dot stays hidden whatever is asked.
            if (unreadCount <= 0) {
                if (visible) {
                    redDotImage.setVisibility(View.VISIBLE);
                } else {
                    redDotImage.setVisibility(View.GONE);
                }
            } else {
                redDotImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLocationError(String error) {
        super.onLocationError(error);
        if (indexFragment != null) {
            indexFragment.onLocationFailed(error);
        }
    }

    @Override
    public void onLocationReceived(BDLocation bdLocation) {
        double latitude = bdLocation.getLatitude();
        double longitude = bdLocation.getLongitude();
        float radius = bdLocation.getRadius();
        int locationType = bdLocation.getLocType();
        // The latest coordinates are saved as strings and the location is kept for getLocation,
        // before the home fragment is told.
        SPUtils.getInstance().put("LatStr", String.valueOf(latitude));
        SPUtils.getInstance().put("LonStr", String.valueOf(longitude));
        this.location = bdLocation;
        if (indexFragment != null) {
            indexFragment.onLocationReceived(bdLocation);
        }
    }

    /**
     * 切换选项卡
     */
    public void switchTab(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment hideFragment;
        Fragment showFragment;
        // In the logged-out message-tab case, currentTab stays unchanged and the current page
        // stays visible. Otherwise, the old tab is hidden and currentTab moves to position.
        if(!AppCommonUtils.isLoggedIn()&& position == 2){
            hideFragment = fragments.get(position);
            showFragment = fragments.get(currentTab);
        }else {
            hideFragment = fragments.get(currentTab);
            showFragment = fragments.get(position);
            currentTab = position;
        }
        // A fragment shown for the first time is added to the page container in the same
        // transaction.
        if (!showFragment.isAdded()) {
            ft.hide(hideFragment).add(R.id.fl_page_container, fragments.get(position)).show(showFragment).commit();
        } else {
            ft.hide(hideFragment).show(showFragment).commit();
        }
    }

    /**
     * 设置广告图片及点击跳转
     */
    public void showFloatingAd(IndexConfigBean.DataBean.SecondfloorInfoBean data) {
        // Nothing is bound when there is no ad data, or before initAdDialog has found the image
        // view.
        if (data == null) {
            return;
        }
        if (adImage == null) {
            return;
        }
        AppCommonUtils.loadRoundImage(data.getActivityImg(), adImage);
        adImage.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, ShareWebDetailsActivity.class);
            intent.putExtra("url", data.getActivityLink());
            intent.putExtra("name", data.getActivityName());
            intent.putExtra("content", data.getContents());
            intent.putExtra("image", data.getActivityImg());
            JumpActivity(intent);
            // Opening the ad is reported by its ID. Dismissing the dialog then triggers the guide
            // through the dismiss listener.
            DataRequests.requestDetail(data.getID());
            if (adDialog != null) {
                adDialog.dismiss();
            }
        });
    }

    /**
     * 设置待处理的选项卡选择
     */
    public MainActivity setPendingJump(boolean pending) {
        // Returns this so the caller can chain further calls.
        pendingTabSelect = pending;
        return this;
    }

    @Override
    public void onNewVersion(NewVersionsBean newVersionsBean) {
        if (newVersionsBean.getData().isIsNewVersion() == false) {
            hasNewVersion = true;
            updateUrl = newVersionsBean.getData().getUpdateAddress();
            versionName = newVersionsBean.getData().getVNumber();
            updateMessages = newVersionsBean.getData().getUpdateMsg();
            apkSize = newVersionsBean.getData().getApkSize();
            forceUpdateFlag = newVersionsBean.getData().getIsForceUpdate();
            // The dialog is built first, so that it can be shown at once if the home page already
            // reached the update step through showUpdateDialogIfNeeded.
            showUpdateDialog();
            if (updateDialogDue) {
                showUpdateDialogIfNeeded();
            }
        }
    }
}
