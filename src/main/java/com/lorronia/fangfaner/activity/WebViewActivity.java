/*
 * Hosts a web page in a ProgressWebView and bridges it to native screens. initVariables wires
 * things up in order. It registers the login receiver and takes the start URL from the "url"
 * extra. It then finds views, applies settings, lets subclasses build views, copies stored cookies
 * and loads the page with signed headers. Links with the "js" scheme are intercepted and
 * dispatched by authority: they open detail or list screens, place calls, start chat, start a
 * login that later calls back into the page, or fill the public share fields. Subclasses customise
 * behaviour through empty hooks such as initView, showShareDialog, onShareInfoUpdated and
 * showErrorView.
 */
package com.lorronia.fangfaner.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.inter.WebViewInterface;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.ProgressWebView;
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity;
import com.lorronia.fangfaner.activity.detail.OfficeDetailActivity;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.activity.list.RentHouseActivity;
import com.lorronia.fangfaner.activity.list.SecondHouseActivity;
import com.lorronia.fangfaner.activity.personal.AgentListActivity;
import com.lorronia.fangfaner.newhouse.activity.NewHouseDetailsActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.FastLoginPresenter;
import com.zhouyou.http.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class WebViewActivity extends BaseActivity implements WebViewInterface {

    public TextView titleView;
    public ProgressWebView webView;
    ImageView backButton;
    private LinearLayout errorLayout;
    /**
     * 标题
     */
    public String shareTitle = "";
    /**
     * 分享圖片 url
     */
    public String shareTitleImage = "";
    /**
     * 分享解釋
     */
    public String shareDescription = "";
    /**
     * 分享網頁 url
     */
    public String shareUrl = "";
    /**
     * Set together with shareCityId by the "share" link; onShareInfoReady fires only when both are
     * non-empty.
     */
    public String shareInfoId;
    public String shareCityId;
    /**
     * Each of these three flags is set to true by its matching share link before readShareParams
     * copies that link's share data.
     */
    public boolean shareFriends;
    public boolean shareWeb;
    public boolean shareWechat;
    /**
     * Replaced in initVariables by the "url" intent extra, which may be null. It is the page
     * loadHomePage loads and the only host whose requests get signed headers.
     */
    private String homeUrl = "http://wap.fangfaner.com/";
    private FastLoginPresenter loginHelper;
    /**
     * True from a loginWithCallback link until the next login-success broadcast while logged in,
     * so the callback runs once per request.
     */
    private boolean awaitingLogin;
    /**
     * Starts empty, which fails isCallbackName, so no page function is called until a
     * loginWithCallback link supplies a name.
     */
    private String loginCallback = "";
    /**
     * Accepts one identifier or a dotted chain of them. For example, "app.onLogin" matches, while
     * "onLogin()" or "a b" do not, so the receiver only ever builds a plain "javascript:name()"
     * call.
     */
    private static final Pattern CALLBACK_NAME =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    private static boolean isCallbackName(String name) {
        return name != null && CALLBACK_NAME.matcher(name).matches();
    }

    /**
     * Registered in initVariables and unregistered in onDestroy. On the login-success action it
     * acts only when the user is logged in and a page asked for login.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.loginok")) {
                if (AppCommonUtils.isLoggedIn()) {
                    if (awaitingLogin) {
                        //刷新
                        awaitingLogin = false;
                        // Cookies are resynced for the page now shown, so the new session is in
                        // place before the page callback runs.
                        syncCookies(webView.getUrl());
                        if (isCallbackName(loginCallback)) {
                            webView.loadUrl("javascript:" + loginCallback + "()", getRequestHeaders());
                        }
                    }
                }
            }
        }
    };


    /**
     * The error layout's click listener calls this again, so it doubles as the retry action.
     */
    private void loadHomePage() {
        if (Utils.isNetworkAvailable(this)) {
            errorLayout.setVisibility(View.GONE);
            webView.loadUrl(homeUrl, getRequestHeaders());
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            showErrorView();
        }
    }


    //返回
    public void CloseAction(View view) {
        // Ignored while a swipe-back gesture is in progress. Unlike onBackPressed, it does not
        // step back through web history first.
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }

    @Override
    protected int getLayoutId() {
        // A subclass returning 0 gets the default layout; the base getContentLayoutId returns that
        // same value.
        int id = getContentLayoutId();
        if (id == 0) {
            return 2131427956;
        }
        return id;
    }

    public void syncCookies(String url) {
        // The preference holds a JSON array of cookie strings, and each one is set for the given
        // URL.
        String secureCookie = SPUtils.getInstance().getString("CookieTwo");
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // All existing cookies are cleared first, so an empty preference leaves the WebView with
        // no cookies at all.
        cookieManager.removeAllCookie();
        if (!StringUtils.isEmpty(secureCookie)) {
            List<String> list = GsonUtils.parseJsonArrayWithGson(secureCookie, String[].class);
            for (int j = 0; j < list.size(); j++) {
                cookieManager.setCookie(url, list.get(j));
            }
        }
        // From API 21 flush persists cookies; older versions need CookieSyncManager, which is why
        // it is created above on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            cookieSyncManager.sync();
        }
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The login helper and receiver must exist before any page can send a loginWithCallback
        // link.
        loginHelper = new FastLoginPresenter(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zfw.jijia.loginok");
        registerReceiver(loginReceiver, filter);
        commonTitleTb.setVisibility(View.GONE);
        // If the extra is absent, homeUrl becomes null, cookies are not synced, and
        // shouldOverrideUrlLoading sends no signed headers to any host.
        homeUrl = getIntent().getStringExtra("url");
        webView = (ProgressWebView) findViewById(R.id.webView);
        titleView = (TextView) findViewById(R.id.tb_title_tv);
        RelativeLayout mTopLayout = (RelativeLayout)
                findViewById(R.id.common_title_tb);
        errorLayout = (LinearLayout) findViewById(R.id.layout_error);
        backButton = (ImageView) findViewById(R.id.title_left);
        backButton.setOnClickListener(view -> {
            finish();
        });
        // Settings and the subclass initView run after the view lookups, so both can use webView
        // and the title views.
        initWebSetting();
        initView();
        if (!StringUtils.isEmpty(homeUrl)) {
            // Cookies are copied before loadHomePage so the first request already carries them.
            syncCookies(homeUrl);
        }
        webView.setWebViewInterface(this);
        loadHomePage();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page goes to the onPageLoaded hook first, then its share values
                // are read from page functions.
                onPageLoaded(view, url);
                fetchShareInfo();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                boolean urlFromMainFrame = request.isForMainFrame();
                // HTTP errors are currently not handled
                if (!urlFromMainFrame && request.getUrl().getPath().endsWith("/favicon.ico")) {
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never follows a link on its own;
                // non-js links are loaded here by hand.
                Uri requestUrl = Uri.parse(url);
                if ("js".equals(requestUrl.getScheme())) {
                    if (StringUtils.equals(getString(R.string.linktohousedetail),
                            requestUrl.getAuthority())) {
                        String id = requestUrl.getQueryParameter("id");
                        String housetype = requestUrl.getQueryParameter("housetype");
                        String purposetype = requestUrl.getQueryParameter("purposetype");
                        Intent intent = new Intent();
                        intent.putExtra("houseId", Integer.parseInt(id));
                        // Purpose types 3, 4 and 7 open the office detail screen, with housetype
                        // as InfoType. Otherwise, housetype 2 opens second-hand detail and 3 opens
                        // rental detail.
                        if (StringUtils.equals(purposetype, "3")
                                || StringUtils.equals(purposetype, "4")
                                || StringUtils.equals(purposetype, "7")
                                ) {
                            intent.putExtra("InfoType", Integer.parseInt(housetype));
                            intent.setClass(WebViewActivity.this, OfficeDetailActivity.class);
                        } else {
                            if (StringUtils.equals(housetype, "2")) {
                                intent.setClass(WebViewActivity.this, SecondHouseDetailActivity.class);
                            } else if (StringUtils.equals(housetype, "3")) {
                                intent.setClass(WebViewActivity.this, RentHouseDeatilActivity.class);
                            }
                        }
                        JumpActivity(intent);
                    } else if (StringUtils.equals("returnuserhouselook",
                            requestUrl.getAuthority())) {
                        WebViewActivity.this.finish();
                    } else if (StringUtils.equals("esfDetail",
                            requestUrl.getAuthority())) {
                        String houseInfoCodeStr = requestUrl.getQueryParameter("id");
                        int houseInfoCode = Integer.valueOf(houseInfoCodeStr);
                        Intent mIntent = new Intent(WebViewActivity.this, SecondHouseDetailActivity.class);
                        mIntent.putExtra("houseId", houseInfoCode);
                        JumpActivity(mIntent);
                    } else if (StringUtils.equals("czfDetail",
                            requestUrl.getAuthority())) {
                        String houseInfoCodeStr = requestUrl.getQueryParameter("id");
                        int houseInfoCode = Integer.valueOf(houseInfoCodeStr);
                        Intent mIntent = new Intent(WebViewActivity.this, RentHouseDeatilActivity
                                .class);
                        mIntent.putExtra("houseId", houseInfoCode);
                        JumpActivity(mIntent);
                    } else if ("mobile".equals(requestUrl.getAuthority())) {
                        String mobile = requestUrl.getQueryParameter("Mobile");
                        AppCommonUtils.callPhone(WebViewActivity.this, mobile, "");
                    } else if ("lineconsult".equals(requestUrl.getAuthority())) {
                        BaseAndroidUntils.HouseInfoJson = "";
                        // AgentID must be a number, since it is parsed to an int before the chat
                        // opens.
                        String hxAccount = requestUrl.getQueryParameter("AgentSysCode");
                        String agentName = requestUrl.getQueryParameter("AgentName");
                        String mobile = requestUrl.getQueryParameter("Mobile");
                        String AgentIDTemp = requestUrl.getQueryParameter("AgentID");
                        int AgentID = Integer.valueOf(AgentIDTemp);
                        AppCommonUtils.openChatWithAgentId(WebViewActivity.this, hxAccount, AgentID, agentName, mobile);
                    } else if ("rentalhouselist".equals(requestUrl.getAuthority())) {
                        String AgentID = requestUrl.getQueryParameter("AgentID");
                        Intent mIntent = new Intent(WebViewActivity.this, RentHouseActivity.class);
                        mIntent.putExtra("AgentID", Integer.valueOf(AgentID));
                        JumpActivity(mIntent);
                    } else if ("salehouselist".equals(requestUrl.getAuthority())) {
                        String AgentID = requestUrl.getQueryParameter("AgentID");
                        Intent mIntent = new Intent(WebViewActivity.this, SecondHouseActivity.class);
                        mIntent.putExtra("AgentID", Integer.valueOf(AgentID));
                        JumpActivity(mIntent);
                    } else if ("loginWithCallback".equals(requestUrl.getAuthority())) {
                        // Stores the callback name and marks login as pending; loginReceiver
                        // finishes the flow when the success broadcast arrives.
                        loginCallback = requestUrl.getQueryParameter("callback");
                        loginHelper.startLogin();
                        awaitingLogin = true;
                    } else if ("sethtmltitle".equals(requestUrl.getAuthority())) {
                        String s = requestUrl.getQueryParameter("p");
                        // Only p=1 and p=2 map to fixed titles; any other value leaves the title
                        // as it is.
                        if (s.equals("1")) {
                            setTittle("经纪人评价");
                        } else if (s.equals("2")) {
                            setTittle("房源评价");
                        }
                    } else if ("isattention".equals(requestUrl.getAuthority())) {
                        // The updateAgent broadcast goes out only when at least one of these three
                        // screens is in the activity stack.
                        if (ActivityUtils.isActivityExistsInStack(AgentListActivity.class)
                                || ActivityUtils.isActivityExistsInStack(SecondHouseDetailActivity.class)
                                || ActivityUtils.isActivityExistsInStack(RentHouseDeatilActivity.class)) {
                            AppCommonUtils.sendBroadcastAction("updateAgent", WebViewActivity.this);
                        }
                    } else if ("share".equals(requestUrl.getAuthority())) {
                        // Title and Descriptions overwrite the fields only when non-empty, with
                        // U+FFFD turned back into "%". TitleImage, Url, InfoID and CityID are
                        // always overwritten and may become null.
                        if (!StringUtils.isEmpty(requestUrl.getQueryParameter("Title"))) {
                            shareTitle = requestUrl.getQueryParameter("Title")
                                    .replace("\uFFFD", "%");
                        }
                        shareTitleImage = requestUrl.getQueryParameter("TitleImage");
                        if (!StringUtils.isEmpty(requestUrl.getQueryParameter("Descriptions"))) {
                            shareDescription = requestUrl.getQueryParameter("Descriptions")
                                    .replace("\uFFFD", "%");
                        }
                        shareUrl = requestUrl.getQueryParameter("Url");
                        shareInfoId = requestUrl.getQueryParameter("InfoID");
                        shareCityId = requestUrl.getQueryParameter("CityID");
                        // onShareInfoReady needs both InfoID and CityID, while onShareInfoUpdated
                        // runs on every share link.
                        if (!StringUtils.isEmpty(shareInfoId) && !StringUtils.isEmpty(shareCityId)) {
                            onShareInfoReady();
                        }
                        LogUtils.d("Title==" + shareTitle);
                        onShareInfoUpdated();
                    } else if ("shareVR".equals(requestUrl.getAuthority())) {
                        // The base hook does nothing; the VR subclass shows its bottom share
                        // dialog.
                        showShareDialog();
                    } else if ("shareFriends".equals(requestUrl.getAuthority())) {
                        shareFriends = true;
                        readShareParams(requestUrl);
                    } else if ("shareWeb".equals(requestUrl.getAuthority())) {
                        shareWeb = true;
                        readShareParams(requestUrl);
                    } else if ("shareWechat".equals(requestUrl.getAuthority())) {
                        shareWechat = true;
                        readShareParams(requestUrl);
                    } else if ("newsClick".equals(requestUrl.getAuthority())) {
                        // news clicks need no handling here
                    } else if ("newhouseInfo".equals(requestUrl.getAuthority())) {
                        //新房详情页
                        String id = requestUrl.getQueryParameter("id");
                        Intent mIntent = new Intent(WebViewActivity.this, NewHouseDetailsActivity.class);
                        // Nothing opens without an id. The id is parsed as a long here, but as an
                        // int for buildingDetails.
                        if (id != null) {
                            mIntent.putExtra("houseId", Long.valueOf(id));
                            startActivity(mIntent);
                        }
                    } else if ("buildingDetails".equals(requestUrl.getAuthority())) {
                        //小区详情
                        String id = requestUrl.getQueryParameter("id");
                        Intent mIntent = new Intent(WebViewActivity.this, CommunityDetailActivity.class);
                        if (id != null) {
                            mIntent.putExtra("BuildingCode", Integer.valueOf(id));
                            startActivity(mIntent);
                        }
                    } else if ("back".equals(requestUrl.getAuthority())) {
                        // Steps back in page history before closing, like onBackPressed but
                        // without the swipe-back helper.
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            WebViewActivity.this.finish();
                        }
                    }
                    return true;
                } else if (url.startsWith("tel:")) {
                    // For "tel:4001234", lastIndexOf("/") is -1, so the substring starts at index
                    // 4, right after "tel:".
                    String phone = url.substring(url.lastIndexOf("/") + 5);
                    AppCommonUtils.callPhone(WebViewActivity.this, phone, "");
                } else {
                    // Signed headers go only to the homeUrl host; any other host gets an empty
                    // header map.
                    view.loadUrl(url, homeUrl != null && StringUtils.equals(requestUrl.getHost(),
                            Uri.parse(homeUrl).getHost()) ? getRequestHeaders() : new HashMap<>());
                    // The back button shows only while the WebView has history to return to.
                    if (view.canGoBack()) {
                        backButton.setVisibility(View.VISIBLE);
                    } else {
                        backButton.setVisibility(View.GONE);
                    }
                }
                return true;
            }
        });

        errorLayout.setOnClickListener(view -> loadHomePage());
    }

    /**
     * WebView设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, compatibility mode lets an https page load some http resources that
            // would otherwise be blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // 设置WebView字体无论如何缩放字体大小都不变
        webSettings.setTextZoom(100);
        // 开启 DOM storage
        webSettings.setDomStorageEnabled(true);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        String userAgent = webSettings.getUserAgentString();
        // The suffix is appended to the default agent string, so pages can tell they run inside
        // this WebView.
        webSettings.setUserAgentString(userAgent + ";originFromAndWebView");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The back key walks page history first. Only when there is none does the swipe-back
        // helper close the screen, and not while a swipe is in progress.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (mSwipeBackHelper.isSliding()) {
                return;
            }
            mSwipeBackHelper.backward();
        }
    }


    @Override
    protected void onDestroy() {
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the login helper's loading dialog is still showing when the activity resumes, it is
        // dismissed here.
        if (loginHelper != null && loginHelper.loadingDialog != null && loginHelper.loadingDialog.isShowing()) {
            loginHelper.loadingDialog.dismiss();
        }
    }

    @Override
    public void setTittle(String titlestr) {
        // Subclasses may override this; the VR screen always passes an empty title.
        titleView.setText(titlestr);
    }

    /**
     * Asks four page functions for share values. evaluateJavascript needs API 19, so nothing is
     * read on older versions.
     */
    public void fetchShareInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:" + "shareTitle()", value -> {
                // Results come back as JSON, so strings arrive quoted and the quotes are stripped;
                // an empty or "null" result keeps the previous value.
                if (!value.isEmpty() && !"null".equals(value)) {
                    shareTitle = value.replace("\"", "");
                }
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:" + "shareTitleImage()", value -> {
                if (!value.isEmpty() && !"null".equals(value)) {
                    shareTitleImage = value.replace("\"", "");
                }
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:" + "shareDescriptions()", value -> {
                if (!value.isEmpty() && !"null".equals(value)) {
                    shareDescription = value.replace("\"", "");
                }
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:" + "shareUrl()", value -> {
                if (!value.isEmpty() && !"null".equals(value)) {
                    shareUrl = value.replace("\"", "");
                }
            });
        }
        // evaluateJavascript delivers its results later on the UI thread, so this hook sees the
        // fields as they were before the four calls.
        onShareInfoUpdated();
    }

    /**
     * Hook run after share data may have changed; it is empty here.
     */
    public void onShareInfoUpdated() {

    }

    public void showShareDialog() {

    }

    /**
     * Hook run with each finished page, before share values are fetched.
     */
    public void onPageLoaded(WebView webView, String url) {

    }

    /**
     * Hook run from initVariables after view lookup and settings, before cookie sync and the first
     * load.
     */
    public void initView() {

    }

    /**
     * The default layout; getLayoutId also falls back to it when this returns 0.
     */
    public int getContentLayoutId() {
        return 2131427956;
    }

    /**
     * Hook run when a share link carries both InfoID and CityID.
     */
    public void onShareInfoReady() {

    }

    /**
     * Hook run when loadHomePage finds no network, right after the error layout is shown.
     */
    public void showErrorView() {

    }

    /**
     * 获取请求头
     */
    public Map<String, String> getRequestHeaders() {
        String rand = BaseAndroidUntils.getRandom();
        String timestamp = System.currentTimeMillis() + "";
        // currentTimeMillis gives a 13-digit string, so its first 10 digits are the time in whole
        // seconds.
        String timestamp10 = timestamp.substring(0, 10);
        String imei;
        // The device id is the IMEI when READ_PHONE_STATE is granted and the IMEI is readable;
        // otherwise it is the pseudo id from BaseAndroidUntils.
        if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), android.Manifest
                .permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            imei = PhoneUtils.getIMEI();
            if (imei == null) {
                imei = BaseAndroidUntils.getUniquePsuedoID();
            }
        } else {
            imei = BaseAndroidUntils.getUniquePsuedoID();
        }
        // The signature covers rand, the seconds timestamp and the device id, which are also sent
        // below as Owin-Rand, Owin-Ts and Owin-Uid.
        String sign = BaseAndroidUntils.getSign(rand, timestamp10, imei, "SecurityKey");
        Map<String, String> headers = new HashMap<>();
        headers.put("Owin-RequestT", "android");
        headers.put("Owin-Version", "V1");
        headers.put("Owin-WebVersion", "1");
        // The city comes from the stored city_id, or 1 when none is stored.
        headers.put("Owin-City", SPUtils.getInstance().getInt("city_id", 1) + "");
        headers.put("Owin-Rand", rand);
        headers.put("Owin-Sign", sign);
        headers.put("Owin-Ts", timestamp10);
        headers.put("Owin-Uid", imei);
        return headers;
    }

    /**
     * Follows the same rules as the share link. Title and Descriptions change only when non-empty,
     * with U+FFFD turned into "%", while TitleImage and Url are always overwritten. No hook is
     * called here.
     */
    public void readShareParams(Uri uri) {
        if (!StringUtils.isEmpty(uri.getQueryParameter("Title"))) {
            shareTitle = uri.getQueryParameter("Title").replace("\uFFFD", "%");
        }
        shareTitleImage = uri.getQueryParameter("TitleImage");
        if (!StringUtils.isEmpty(uri.getQueryParameter("Descriptions"))) {
            shareDescription = uri.getQueryParameter("Descriptions")
                    .replace("\uFFFD", "%");
        }
        shareUrl = uri.getQueryParameter("Url");
    }
}
