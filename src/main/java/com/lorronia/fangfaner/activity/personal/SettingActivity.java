/*
 * Runs the settings screen: it reads the saved login flag, wires each settings row to one click
 * handler, and fills the cache size, update badge and bound-agent views from presenter callbacks.
 * initVariables starts the version check and, when logged in, the agent lookup; the promo-code
 * dialog later starts a code lookup and a binding request, which report back through onPromoCode
 * and onBindingCode. Login state lives in isLoggedIn and is kept current by UpdateReceiver, which
 * hears the login broadcast this screen also sends on logout. Cache clearing runs on a worker
 * thread and returns to the UI thread through clearCacheHandler.
 */
package com.lorronia.fangfaner.activity.personal;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.WebViewActivity;
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity;
import com.lorronia.fangfaner.adapter4.StringAdapter;
import com.lorronia.fangfaner.api.ApiUrls;
import com.lorronia.fangfaner.callback.AgentPromoCodeCallback;
import com.lorronia.fangfaner.callback.ExtensionCodeCallback;
import com.lorronia.fangfaner.callback.NewVersionCallback;
import com.lorronia.fangfaner.entity.AgentForPromoCodeBean;
import com.lorronia.fangfaner.entity.BindingCodeCallBackBean;
import com.lorronia.fangfaner.entity.ExtensionCodeBean;
import com.lorronia.fangfaner.entity.NewVersionsBean;
import com.lorronia.fangfaner.presenter.BindingCodePresenter;
import com.lorronia.fangfaner.presenter.ExtensionCodePresenter;
import com.lorronia.fangfaner.presenter.NewVersionPresenter;
import com.lorronia.fangfaner.presenter.PromoCodePresenter;
import com.lorronia.fangfaner.utils.ApkDownloader;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.CacheUtils;
import com.lorronia.fangfaner.utils.FastLoginPresenter;
import com.lorronia.fangfaner.utils.SpanText;
import com.lorronia.fangfaner.utils.WeChatShareHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements View.OnClickListener, ExtensionCodeCallback, NewVersionCallback, AgentPromoCodeCallback {

    /**
     * Broadcast action both sent by the logout branch of onClick and handled by UpdateReceiver, so
     * logging out here refreshes this same screen.
     */
    private static final String ACTION_LOGIN_OK = "com.zfw.jijia.loginok";
    /**
     * Compared with startsWith after clearing, so any size text beginning with 0, such as "0.0MB",
     * counts as cleared.
     */
    private static final String CACHE_ZERO_TEXT = "0";
    private static final int CACHE_CLEANED_WHAT = 0;
    /**
     * Passed by the update listener as the download's name and title.
     */
    static final String APP_NAME = "安居宝";
    static final String DOWNLOAD_TITLE = "版本更新";


    Context context = this;

    private ImageView backButton;
    private RelativeLayout pushSettingRow;
    private RelativeLayout clearCacheRow;
    private RelativeLayout updateRow;
    private RelativeLayout aboutRow;
    private RelativeLayout callRow;
    private RelativeLayout agentRow;

    private ImageView updateBadge;

    private TextView cacheSizeText;
    private TextView loginButton;

    private TextView bindText;
    private RelativeLayout shareRow;
    private RelativeLayout marketRow;

    /**
     * Replaced by the notes list from onNewVersion and shown line by line in the version dialog.
     */
    private List<String> versionNotes = new ArrayList();
    /**
     * Set only when onNewVersion stores an update; onClick shows the version dialog when it is
     * non-empty and a toast otherwise.
     */
    String updateUrl;
    private String versionNumber;
    /**
     * Rebuilt on every click of the update row; package-visible so UpdateDialogClickListener can
     * dismiss it.
     */
    Dialog versionDialog;

    /**
     * Created before the views so onResume and the update listener find it non-null.
     */
    ApkDownloader apkDownloader;

    /**
     * Shown in the version dialog as formatPrice(apkSize) followed by "MB".
     */
    private double apkSize;  //apk包文件大小
    private RoundImageView agentAvatar;
    private TextView agentTitle;
    private RelativeLayout agentBadgeLayout;
    /**
     * Assigned by UpdateDialogClickListener; dismissed by the "Update" broadcast and in onDestroy.
     */
    CommonDialog progressDialog;
    private boolean isLoggedIn;
    private FastLoginPresenter loginHelper;
    private CommonDialog promoDialog;
    private EditText promoCodeInput;
    /**
     * True only after a successful onPromoCode; every edit of the code resets it, so the confirm
     * button binds only a code whose lookup has succeeded.
     */
    private boolean promoValid;
    private CommonDialog shareDialog;
    private TextView promoAgentName;
    private TextView promoStoreName;
    private ImageView promoAvatar;
    private ConstraintLayout promoResultLayout;
    private RelativeLayout promoEmptyLayout;
    private ImageView bindIndicator;
    /**
     * Decides whether the agent row opens the agent page or the promo-code dialog.
     */
    private boolean isAgentBound;
    private int agentId;
    private Dialog callDialog;
    /**
     * Set when the push-settings row starts a login, so the login broadcast can open push settings
     * afterwards; the other login paths clear it.
     */
    private boolean pendingPushSetting;
    private CommonDialog clearCacheDialog;
    /**
     * With isBusiness 0 these defaults keep the agent page closed until a server response sets
     * isDel 0 and isBusiness 1.
     */
    private int isDel = 1;
    private int isBusiness = 0;
    private Dialog tempDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Nullable
    @Override
    public View getStateView() {
        return null;
    }

    /**
     * Order matters: isLoggedIn is read before initViews, which picks the logged-in or logged-out
     * labels from it, and the receiver registered at the end is unregistered in onDestroy.
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        isLoggedIn = SPUtils.getInstance().getBoolean("isLogin");
        apkDownloader = new ApkDownloader(this);
        initViews();
        refreshCacheSize();
        initShareDialog();
        bindClickListeners();
        if (isLoggedIn) {
            requestAgentInfo();
        }
        loginHelper = new FastLoginPresenter(this);
        NewVersionPresenter versionPresenter = new NewVersionPresenter();
        // The channel string equals the version text shown in initViews.
        versionPresenter.setChannel("1.0.1");
        versionPresenter.setListener(this);
        versionPresenter.getHttpData();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Update");
        intentFilter.addAction(ACTION_LOGIN_OK);
        updateReceiver = new UpdateReceiver();
        registerReceiver(updateReceiver, intentFilter);
    }

    private void initViews() {
        setTittile("设置");
        pushSettingRow = (RelativeLayout) findViewById(R.id.setting_push_rl);
        clearCacheRow = (RelativeLayout) findViewById(R.id.setting_clear_rl);
        updateRow = (RelativeLayout) findViewById(R.id.setting_update_rl);
        aboutRow = (RelativeLayout) findViewById(R.id.setting_about_rl);
        callRow = (RelativeLayout) findViewById(R.id.setting_call_rl);
        agentRow = (RelativeLayout) findViewById(R.id.bind_agent_rl);
        loginButton = (TextView) findViewById(R.id.logoff);
        cacheSizeText = (TextView) findViewById(R.id.cache);
        TextView versionText = (TextView) findViewById(R.id.version);
        bindIndicator = (ImageView) findViewById(R.id.need_binding);
        bindText = (TextView) findViewById(R.id.bind_agent);
        versionText.setText("1.0.1");
        updateBadge = (ImageView) findViewById(R.id.update_point);
        shareRow = (RelativeLayout) findViewById(R.id.share_rl);
        marketRow = (RelativeLayout) findViewById(R.id.market_rl);
        backButton = (ImageView) findViewById(R.id.toback);
        agentBadgeLayout = (RelativeLayout) findViewById(R.id.id_card_rl);
        agentTitle = (TextView) findViewById(R.id.bind_agent_name);
        agentAvatar = (RoundImageView) findViewById(R.id.bind_agent_headphoto);
        TextView callText = findViewById(R.id.call_number);
        callText.setText(AppCommonUtils.getCustomerServicePhone());
        // Logged out, the agent badge is hidden and the bind prompt shown; the logged-in layout is
        // finished later by onExtensionCode.
        if (isLoggedIn) {
            loginButton.setText("退出登录");
            bindText.setVisibility(View.VISIBLE);
        } else {
            loginButton.setText("登录账号");
            agentBadgeLayout.setVisibility(View.GONE);
            bindIndicator.setVisibility(View.VISIBLE);
            bindText.setText("点击绑定");
        }
        // The promo dialog is built once here and reused by every click of the agent row.
        setupPromoCodeDialog();
    }

    /**
     * An exact "0.0MB" leaves the text empty, and onClick reads that empty text as nothing left to
     * clear; any failure only prints the stack trace and keeps the old text.
     */
    public void refreshCacheSize() {
        try {
            String totalCacheSize = CacheUtils.getTotalCacheSize(SettingActivity.this);
            if (StringUtils.equals("0.0MB", totalCacheSize)) {
                cacheSizeText.setText("");
            } else cacheSizeText.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new confirmation dialog on each call; confirming starts CacheClearTask on a new
     * thread instead of clearing on the UI thread.
     */
    private void showClearCacheDialog() {
        LinearLayout clearCacheView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        clearCacheDialog = CommonDialog.getDialog(this, R.style.ActionSheetDialogStyle, clearCacheView, (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x580),
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y410), Gravity.CENTER, true);
        TextView cancelButton = clearCacheView.findViewById(R.id.dialog_cancel_tv);
        TextView confirmButton = clearCacheView.findViewById(R.id.dialog_confirm_tv);

        cancelButton.setOnClickListener(view -> clearCacheDialog.dismiss());
        confirmButton.setOnClickListener(view -> new Thread(new CacheClearTask()).start());
        clearCacheDialog.show();
    }

    /**
     * Clears, waits 500 ms, and re-reads the size; it signals the handler when the new size starts
     * with "0" or clearing threw, and otherwise sends nothing, so the dialog stays open.
     */
    class CacheClearTask implements Runnable {
        @Override
        public void run() {
            try {
                CacheUtils.clearAllCache(SettingActivity.this);
                Thread.sleep(500);
                String totalCacheSize = CacheUtils.getTotalCacheSize(SettingActivity.this);
                if (totalCacheSize.startsWith(CACHE_ZERO_TEXT)) {
                    clearCacheHandler.sendEmptyMessage(CACHE_CLEANED_WHAT);
                }
            } catch (Exception e) {
                e.printStackTrace();
                clearCacheHandler.sendEmptyMessage(CACHE_CLEANED_WHAT);
            }
        }
    }

    /**
     * Created during construction on the main thread and with no Looper argument, so it uses that
     * thread's Looper and handleMessage runs on the UI thread, where touching views is allowed.
     */
    android.os.Handler clearCacheHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == CACHE_CLEANED_WHAT) {
                clearCacheDialog.dismiss();
                // Re-reading the size empties the label, so the next click on the clear row shows
                // the already-clean toast.
                refreshCacheSize();
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });


    /**
     * Builds the dialog but does not show it; the caller shows it. The number is drawn in one
     * colour at twice the size, followed by a "free" suffix in a second colour.
     */
    private void showCallDialog() {
        LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_contactus, null);
        SpanText.SpanBuilder spanBuilder = SpanText.of(AppCommonUtils.getCustomerServicePhone());
        spanBuilder.setForegroundColor(getResources().getColor(R.color.fd_assure));
        spanBuilder.setRelativeSize(2.0F);
        spanBuilder.append("  免费");
        spanBuilder.setForegroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
        SpannableStringBuilder spannableString = spanBuilder.build();

        TextView callNumber = (TextView) dialogLayout.findViewById(R.id.ContactUsInformationActivity_wkPhone);
        TextView canceButton = (TextView) dialogLayout.findViewById(R.id.ContactUsInformationActivity_cancel);
        callNumber.setText(spannableString);
        callDialog = CommonDialog.getDialog(this, R.style.ActionSheetDialogStyle, dialogLayout, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, true);
        new Dialog(this, R.style.ActionSheetDialogStyle);
        canceButton.setOnClickListener(v -> callDialog.dismiss());
        // Tapping the number hands it to the system dialer; the dialog stays open.
        callNumber.setOnClickListener(v -> {
            PhoneUtils.dial(AppCommonUtils.getCustomerServicePhone());
        });

    }

    /**
     * Fills the dialog from the version number, notes and size that onNewVersion stored; the
     * caller shows it.
     */
    private void showVersionDialog() {
        RelativeLayout upgradeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_upgrade, null);
        versionDialog = CommonDialog.getDialog(this, R.style.ActionSheetDialogStyle, upgradeLayout, (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x580),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, false);
        Button updateButton = (Button) upgradeLayout.findViewById(R.id.update_bt);
        TextView versionText = upgradeLayout.findViewById(R.id.update_version);
        versionText.setText("版本号" + versionNumber);
        RecyclerView recyclerView = upgradeLayout.findViewById(R.id.update_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter baseQuickAdapter = new StringAdapter(R.layout.item_version);
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.addData(versionNotes);
        ImageView updateClose = (ImageView) upgradeLayout.findViewById(R.id.update_close);
        TextView updateSize = (TextView) upgradeLayout.findViewById(R.id.update_size);
        updateSize.setText(AppCommonUtils.formatPrice(apkSize) + "MB");
        // Non-cancelable, so only the close icon or the update button below can dismiss it.
        versionDialog.setCancelable(false);

        // 更新按钮的点击事件处理
        updateButton.setOnClickListener(new UpdateDialogClickListener(this));
        updateClose.setOnClickListener(v -> versionDialog.dismiss());
    }

    /**
     * Built once and shown from the share row; each share action or cancel dismisses the sheet.
     */
    private void initShareDialog() {
        LinearLayout shareLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_share_panel, null);
        shareDialog = CommonDialog.getDialog(this, R.style.BottomShareDialogStyle, shareLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y360), Gravity.BOTTOM, true);
        View.OnClickListener shareClickListener = view -> {
            switch (view.getId()) {
                case R.id.share_cancel_tv:
                    shareDialog.dismiss();
                    break;
                case R.id.share_timeline:
                    WeChatShareHelper.shareWebpage("https://wap.homefinder.example/Home/DownLoadApp/", R.id.share_timeline,
                            "安居宝，简单买房，有范生活",
                            "海量真实房源，安全优质保障。",
                            "jijia", this);
                    shareDialog.dismiss();
                    break;
                case R.id.share_sms:
                    sendSms("安居宝，简单买房，有范生活"
                            + "，点击下载APP链接"
                            + "https://wap.homefinder.example/Home/DownLoadApp/");
                    shareDialog.dismiss();
                    break;
                case R.id.share_wechat:
                    WeChatShareHelper.shareWebpage("https://wap.homefinder.example/Home/DownLoadApp/", R.id.share_wechat,
                            "互连每个理想家",
                            "海量真实房源，安全优质保障。",
                            "jijia", this);
                    shareDialog.dismiss();
                    break;
                default:
                    break;
            }
        };
        shareLayout.findViewById(R.id.share_wechat).setOnClickListener(shareClickListener);
        shareLayout.findViewById(R.id.share_timeline).setOnClickListener(shareClickListener);
        // The QQ entry gets no listener and is hidden.
        shareLayout.findViewById(R.id.share_qq).setVisibility(View.GONE);
        shareLayout.findViewById(R.id.share_sms).setOnClickListener(shareClickListener);
        shareLayout.findViewById(R.id.share_cancel_tv).setOnClickListener(shareClickListener);
    }

    private void bindClickListeners() {
        pushSettingRow.setOnClickListener(this);
        clearCacheRow.setOnClickListener(this);
        updateRow.setOnClickListener(this);
        aboutRow.setOnClickListener(this);
        callRow.setOnClickListener(this);
        agentRow.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        shareRow.setOnClickListener(this);
        marketRow.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toback:
                finish();
                break;
            case R.id.setting_push_rl:
                // Logged-out users are sent to login and pendingPushSetting is set, so
                // UpdateReceiver opens push settings once login succeeds.
                if (isLoggedIn) {
                    JumpActivity(PushSettingActivity.class);
                } else {
                    pendingPushSetting = true;
                    loginHelper.startLogin();
                }
                break;
            case R.id.setting_clear_rl:
                // An empty label means refreshCacheSize found "0.0MB", so a toast replaces the
                // confirm dialog.
                if (StringUtils.isEmpty(cacheSizeText.getText())) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort("亲，已清理完毕，好清爽呀！");
                } else {
                    showClearCacheDialog();
                }
                break;

            case R.id.setting_update_rl:
                if (!StringUtils.isEmpty(updateUrl)) {
                    showVersionDialog();
                    versionDialog.show();
                } else {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort("当前已是最新版本");
                }
                break;
            case R.id.setting_about_rl:
                Intent aboutIntent = new Intent(this, WebViewActivity.class);
                aboutIntent.putExtra("url", ApiUrls.aboutUrl);
                JumpActivity(aboutIntent);

                break;
            case R.id.setting_call_rl:
                showCallDialog();
                callDialog.show();
                break;
            case R.id.bind_agent_rl:
                // Cleared so a login started here does not also open push settings.
                pendingPushSetting = false;
                if (isLoggedIn) {
                    if (isAgentBound) {
                        // Opens the agent page only for the same isDel 0 and isBusiness 1 pair
                        // that makes the indicator visible; any other pair does nothing.
                        if (isDel == 0 && isBusiness == 1) {
                            Intent intent = new Intent(this, AgentDetailsActivity.class);
                            String urlString = "http://appapi.homefinder.example/Agent/Index?id=" + agentId;
                            intent.putExtra("url", urlString);
                            intent.putExtra("AgentID", agentId);
                            JumpActivity(intent);
                        }
                    } else {
                        // A blank bind label stops here and no dialog is shown.
                        if (StringUtils.isEmpty(bindText.getText().toString().trim())) {
                            return;
                        }

                        promoDialog.show();
                        KeyboardUtils.showSoftInput(promoCodeInput);
                    }
                } else {
                    loginHelper.startLogin();
                }

                break;
            case R.id.logoff:
                pendingPushSetting = false;
                if (isLoggedIn) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort("退出登录");
                    AppCommonUtils.clearLoginData();
                    // The broadcast reaches UpdateReceiver, which re-reads the cleared login flag
                    // and switches the screen to logged-out labels.
                    AppCommonUtils.sendBroadcastAction(ACTION_LOGIN_OK, this);
                } else {

                    loginHelper.startLogin();
                }

                break;
            case R.id.share_rl:
                shareDialog.show();
                break;
            case R.id.market_rl:
                BaseAndroidUntils.OpenMarketGrad();
                break;
        }
    }

    /**
     * One PromoCodePresenter is shared by every edit, and its results arrive in onPromoCode
     * through setListener(this).
     */
    private void setupPromoCodeDialog() {
        PromoCodePresenter promoCodePresenter = new PromoCodePresenter();
        promoCodePresenter.setListener(this);
        ConstraintLayout bindLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.bindfailure, null);
        promoDialog = CommonDialog.getDialog(this, R.style.BindCodeDialogStyle, bindLayout, (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x580),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, true);
        promoEmptyLayout = (RelativeLayout) bindLayout.findViewById(R.id.tips_rl);
        promoResultLayout = (ConstraintLayout) bindLayout.findViewById(R.id.bind_succeed_cl);
        promoAvatar = (ImageView) bindLayout.findViewById(R.id.bind_succeed_imageview);
        promoAgentName = (TextView) bindLayout.findViewById(R.id.bind_succeed_name);
        promoStoreName = (TextView) bindLayout.findViewById(R.id.bind_succeed_store);
        promoCodeInput = (EditText) bindLayout.findViewById(R.id.code_et);
        promoCodeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Invalidated before each lookup, so a stale success cannot approve a changed code
                // while the new lookup is pending.
                promoValid = false;
                // Trimmed text decides: a non-blank code is sent for lookup, and blank input
                // resets the card to the empty state and placeholder image.
                if (promoCodeInput.getText().toString().trim().length() > 0) {
                    promoCodePresenter.setPromoCode(promoCodeInput.getText().toString().trim());
                    promoCodePresenter.getHttpData();
                } else {
                    promoResultLayout.setVisibility(View.GONE);
                    promoEmptyLayout.setVisibility(View.VISIBLE);
                    promoAvatar.setImageResource(R.mipmap.defaullt_img);
                }

            }
        });
        // Checks are ordered: network, then a non-blank code, then promoValid; only when all pass
        // does a BindingCodePresenter send the code, with this activity receiving the result in
        // onBindingCode.
        bindLayout.findViewById(R.id.sure_bt).setOnClickListener(view -> {
            if (!NetworkUtils.isConnected()) {
                AppCommonUtils.showToastOrDialog(SettingActivity.this, "暂无网络，请稍后再试");
                return;
            }
            if (!StringUtils.isEmpty(promoCodeInput.getText().toString().trim())) {
                if (promoValid) {
                    BindingCodePresenter bindingCodePresenter = new BindingCodePresenter(promoCodeInput.getText().toString().trim());
                    bindingCodePresenter.setView(SettingActivity.this);
                    bindingCodePresenter.getHttpData(tipDialog);


                } else {
                    AppCommonUtils.showToastOrDialog(SettingActivity.this, "请输入正确的经纪人推广码");

                }
            } else {
                AppCommonUtils.setToastCenter();
                ToastUtils.showShort("请填写推广码");

            }

        });
        promoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the text also fires afterTextChanged, whose blank branch resets the
                // same views and promoValid.
                promoCodeInput.setText("");
                promoResultLayout.setVisibility(View.GONE);
                promoEmptyLayout.setVisibility(View.VISIBLE);
                promoAvatar.setImageResource(R.mipmap.defaullt_img);
            }
        });
    }

    /**
     * The result arrives in onExtensionCode; called at start-up when logged in and again by
     * UpdateReceiver after each login.
     */
    private void requestAgentInfo() {
        ExtensionCodePresenter extensionCodePrenter = new ExtensionCodePresenter();
        extensionCodePrenter.setListener(this);
        extensionCodePrenter.getHttpData(tipDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tempDialog != null) {
            tempDialog.dismiss();
        }
        if (versionDialog != null) {
            versionDialog.dismiss();
        }
        if (callDialog != null) {
            callDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (clearCacheDialog != null) {
            clearCacheDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Pairs with registerReceiver in initVariables.
        unregisterReceiver(updateReceiver);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is in place when the base onCreate runs.
        setSuperLayoutId(R.layout.base_fullscreen);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (apkDownloader != null) {
            // Registered on resume and unregistered in onPause, so the downloader's observer is
            // only active while this screen is in front.
            apkDownloader.registerObserver();
        }
        // Closes the login helper's loading dialog if it is still showing when the screen returns.
        if (loginHelper != null && loginHelper.loadingDialog != null && loginHelper.loadingDialog.isShowing()) {
            loginHelper.loadingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (apkDownloader != null) {
            apkDownloader.unregisterObserver();
        }
    }

    /**
     * An "smsto:" URI with no number opens a message composer with the text filled in; if no app
     * can take the intent, the exception is ignored and nothing is shown.
     */
    public void sendSms(String s) {
        try {
            String SCHEME = "smsto:";
            Uri uri = Uri.parse(SCHEME);
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            it.putExtra("sms_body", s);//设置短信的内容
            startActivity(it); //调用系统发送信息的界面并填充短信息内容

        } catch (Exception e) {
        }
    }

    @Override
    public void onExtensionCode(ExtensionCodeBean extensionCodeBean) {
        if (extensionCodeBean != null) {
            // The login flag is checked again, so a reply that arrives after logout does not
            // change the screen.
            if (AppCommonUtils.isLoggedIn()) {
                if (extensionCodeBean.isSuccess()) {
                    agentBadgeLayout.setVisibility(View.VISIBLE);
                    bindText.setVisibility(View.GONE);
                    AppCommonUtils.loadImageWithPlaceholder(SettingActivity.this, R.mipmap.agent_head_default, extensionCodeBean.getData().getImageUrl(), agentAvatar);
                    agentTitle.setText("专属经纪人-" + extensionCodeBean.getData().getAgentName());
                    agentId = extensionCodeBean.getData().getAgentId();
                    isAgentBound = true;
                    // Stored for onClick's agent-page check; e.g. isBusiness 1 with isDel 0 shows
                    // the indicator and enables the jump, while isDel 1 hides the indicator and
                    // leaves the row doing nothing.
                    isDel = extensionCodeBean.getData().getIsDel();
                    isBusiness = extensionCodeBean.getData().getIsBusiness();
                    if (isBusiness == 1 && isDel == 0) {
                        bindIndicator.setVisibility(View.VISIBLE);
                    } else {
                        bindIndicator.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // Failure leaves the agent unbound, so the next click on the row opens the
                    // promo-code dialog.
                    bindIndicator.setVisibility(View.VISIBLE);
                    bindText.setText("点击绑定");
                    isAgentBound = false;
                }
            }

        }

    }

    /**
     * Only a success response with data, a result state of 1 and a logged-in user binds the agent;
     * every other case shows the server message as a toast.
     */
    @Override
    public void onBindingCode(BindingCodeCallBackBean bindingCodeCallBackBean) {
        if (bindingCodeCallBackBean == null) return;
        if (bindingCodeCallBackBean.isSuccess()) {
            if (bindingCodeCallBackBean.getData() != null) {
                if (!bindingCodeCallBackBean.isSuccess()) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort(bindingCodeCallBackBean.getMsg());
                    return;
                }
                if (bindingCodeCallBackBean.getData().getResultState() == 1 && AppCommonUtils.isLoggedIn()) {
                    isAgentBound = true;
                    // isDel is forced to 0 here rather than read from the response, so only
                    // isBusiness decides the indicator and the agent-page jump.
                    isDel = 0;
                    bindText.setVisibility(View.GONE);
                    agentBadgeLayout.setVisibility(View.VISIBLE);
                    agentTitle.setText("专属经纪人-" + bindingCodeCallBackBean.getData().getAgentName());
                    AppCommonUtils.loadImageWithPlaceholder(SettingActivity.this, R.mipmap.agent_head_default, bindingCodeCallBackBean.getData().getImageUrl(), agentAvatar);
                    agentId = bindingCodeCallBackBean.getData().getAgentId();
                    isBusiness = bindingCodeCallBackBean.getData().getIsBusiness();
                    // Closing the dialog runs its dismiss listener, which clears the entered code.
                    promoDialog.dismiss();
                    if (isBusiness == 1 && isDel == 0) {
                        bindIndicator.setVisibility(View.VISIBLE);
                    } else {
                        bindIndicator.setVisibility(View.INVISIBLE);
                    }

                } else {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort(bindingCodeCallBackBean.getMsg());
                }
            } else {
                AppCommonUtils.setToastCenter();
                ToastUtils.showShort(bindingCodeCallBackBean.getMsg());
            }
        } else {
            AppCommonUtils.setToastCenter();
            ToastUtils.showShort(bindingCodeCallBackBean.getMsg());
        }
    }

    private UpdateReceiver updateReceiver;




    @Override
    public void onNewVersion(NewVersionsBean newVersionsBean) {
        // Update details are stored only when the flag is false; otherwise updateUrl stays null
        // and the update row reports the current version.
        if (!newVersionsBean.getData().isIsNewVersion()) {
            updateUrl = newVersionsBean.getData().getUpdateAddress();
            versionNumber = newVersionsBean.getData().getVNumber();
            versionNotes = newVersionsBean.getData().getUpdateMsg();
            updateBadge.setVisibility(View.VISIBLE);
            apkSize = newVersionsBean.getData().getApkSize();
        }
    }

    @Override
    public void onPromoCode(AgentForPromoCodeBean agentForPromoCodeBean) {
        // A null result only invalidates the code and leaves the card as it was.
        if (agentForPromoCodeBean == null) {
            promoValid = false;
            return;
        }
        // Missing data and a failed lookup both reset the card to the empty state; only success
        // sets promoValid and shows the agent's photo, name and store.
        if (agentForPromoCodeBean.getData() != null) {
            if (!agentForPromoCodeBean.isSuccess()) {
                promoValid = false;
                promoResultLayout.setVisibility(View.GONE);
                promoEmptyLayout.setVisibility(View.VISIBLE);
                promoAvatar.setImageResource(R.mipmap.defaullt_img);

            } else {
                promoValid = true;
                promoEmptyLayout.setVisibility(View.GONE);
                promoResultLayout.setVisibility(View.VISIBLE);
                AppCommonUtils.loadImageWithPlaceholder(SettingActivity.this, R.mipmap.agent_head_default, agentForPromoCodeBean.getData().getImageUrl(), promoAvatar);
                promoAgentName.setText(agentForPromoCodeBean.getData().getAgentName());
                promoStoreName.setText(agentForPromoCodeBean.getData().getStoreName());
            }


        } else {
            promoValid = false;
            promoResultLayout.setVisibility(View.GONE);
            promoEmptyLayout.setVisibility(View.VISIBLE);
            promoAvatar.setImageResource(R.mipmap.defaullt_img);
        }

    }

    /**
     * Handles two actions: the login broadcast refreshes login-dependent views, and "Update"
     * dismisses the download progress dialog.
     */
    private class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The login flag is re-read from preferences because the same action arrives after
            // both login and logout.
            if (StringUtils.equals(intent.getAction(), ACTION_LOGIN_OK)) {
                isLoggedIn = SPUtils.getInstance().getBoolean("isLogin");
                if (isLoggedIn) {
                    requestAgentInfo();

                    loginButton.setText("退出登录");
                    // Opens push settings only when that row started the login, and clears the
                    // flag so it happens once.
                    if (pendingPushSetting) {
                        pendingPushSetting = false;
                        JumpActivity(PushSettingActivity.class);
                    }

                } else {
                    loginButton.setText("登录账号");
                    bindText.setVisibility(View.VISIBLE);
                    bindText.setText("点击绑定");
                    agentBadgeLayout.setVisibility(View.GONE);
                }

            } else if (StringUtils.equals(intent.getAction(), "Update")) {
                // Null until the update button has created the progress dialog.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    }


}
