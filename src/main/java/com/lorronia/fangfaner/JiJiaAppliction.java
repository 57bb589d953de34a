/*
 * Sets up the app's process-wide state by giving the base application class a base address and
 * four HTTP interceptors, then starting the third-party SDKs when the app starts. onCreate runs in
 * every process of the app. Work that must happen once is gated on the main process: the WebSocket
 * connection, which also needs a logged-in user, and push registration. A single broadcast
 * receiver handles two events from onCreate onward: a finished download, which may install the
 * update APK, and WebSocket messages, which it turns into system notifications.
 */
package com.lorronia.fangfaner;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.webkit.WebView;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.entity.IMHouseBean;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.Rom;
import com.drarodor.androidbaselibrary.untils.WebSocketHelp;
import com.drarodor.androidbaselibrary.untils.WebSocketUntils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorronia.fangfaner.interceptor.SaveCookieInterceptor;
import com.lorronia.fangfaner.interceptor.SavedCookieInterceptor;
import com.lorronia.fangfaner.interceptor.SignHeaderInterceptor;
import com.lorronia.fangfaner.interceptor.UrlRedirectInterceptor;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.NotificationHelper;
import com.lorronia.fangfaner.utils.ToastHelper;
import com.lorronia.fangfaner.utils.WeChatShareHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.yokeyword.fragmentation.Fragmentation;

import okhttp3.Interceptor;

public class JiJiaAppliction extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the context is attached. It loads the secondary
        // dex files before any later code, including onCreate, touches classes stored in them.
        MultiDex.install(this);
    }

    @Override
    public void initHttpParams() {
        setBaseURL("http://appapi.example/");
    }

    /**
     * 添加一个获取接收到的 cookie 的拦截器
     * 保存cookie
     */
    @Override
    public Interceptor getReceivedCookiesInterceptor() {
        return new SaveCookieInterceptor();
    }

    /**
     * 添加一个可以向 header 里添加 cookie 的拦截器
     * 加载cookie
     */
    @Override
    public Interceptor getAddCookiesInterceptor() {
        return new SavedCookieInterceptor();
    }

    @Override
    public Interceptor getHeaderInterceptor() {
        return new SignHeaderInterceptor();
    }

    /**
     * 添加一个切换ip和崩溃重试的拦截器
     */
    @Override
    public Interceptor getRetryAndChangeIpInterceptor() {
        return new UrlRedirectInterceptor();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate() {
        // The base class setup runs first, so everything below can rely on it.
        super.onCreate();
        SDKInitializer.initialize(getApplicationContext());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 将应用的appId注册到微信
        WeChatShareHelper.createWxApi().registerApp(getString(R.string.WEIXIN_APP_ID));
        // Each extra process also runs onCreate, so the main-process check keeps a second
        // connection from being opened there.
        if (AppCommonUtils.isLoggedIn() && ProcessUtils.isMainProcess()) {
            WebSocketUntils.OpenWebSoket();
        }
        if (ProcessUtils.isMainProcess()) {
            initPush();
        }
        ToastHelper.init(this);
        // The receiver is registered in every process. The message branch filters itself to the
        // main process, but the download branch does not.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WebSocketUntils.MessageNotification);
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(messageReceiver, intentFilter);
        Fragmentation.builder()
                .stackViewMode(1)
                .debug(true)
                .install();
        UMConfigure.init(this, 1, "");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // 18000 ms is 18 seconds. Coming back within that time after leaving the app counts as the
        // same analytics session.
        MobclickAgent.setSessionContinueMillis(18000L);
        MobclickAgent.setCatchUncaughtExceptions(true);
        // 非主进程的 WebView 使用独立的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!"com.lorronia.fangfaner".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        OneKeyLoginManager.getInstance().set(getApplicationContext(),"YOUR_SHANYAN_APP_ID","YOUR_SHANYAN_APP_KEY");
        AutoSize.initCompatMultiProcess(this);//屏幕适配和任意进程操作
        AutoSizeConfig.getInstance().setCustomFragment(true).setUseDeviceSize(true);
    }

    /**
     * 处理下载完成安装和消息通知
     */
    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The download ID defaults to -1 when the extra is missing, and the query then finds
            // no row. The "Update" broadcast is still sent in that case.
            if (StringUtils.equals(intent.getAction(), DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long myDwonloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                DownloadManager mDownManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(myDwonloadID);
                Cursor c = mDownManager.query(query);
                // When the row exists, the stored "mReqId" is cleared even if the download failed.
                // Only STATUS_SUCCESSFUL triggers installation.
                if (c.moveToFirst()) {
                    SPUtils.getInstance().put("mReqId", "");
                    if (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        // The file name is the fixed prefix plus the current version code plus
                        // ".apk". For version code 12 it ends in "12.apk", inside the app's
                        // external Downloads folder.
                        AppUtils.installApp(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "房范儿" + AppUtils.getAppVersionCode() + ".apk"));
                    }
                }
                c.close();
                AppCommonUtils.sendBroadcastAction("Update", context);
            } else if (StringUtils.equals(intent.getAction(), WebSocketUntils.MessageNotification)) {
                // Only the main process posts notifications, even though every process receives
                // this broadcast.
                if (!ProcessUtils.isMainProcess())
                    return;
                String tittle = intent.getStringExtra("tittle");
                String content = intent.getStringExtra("content");
                // If "code" is missing, 200 is used. It is then compared with the WebSocketHelp
                // constants like any other value.
                int code = intent.getIntExtra("code", 200);
                NotificationHelper notificationHelper = new NotificationHelper(BaseApplication.getInstance());
                if (code == WebSocketHelp.IMHouse) {
                    // For house messages the content is JSON. If parsing yields null, no
                    // notification is posted.
                    IMHouseBean imHouseBean = GsonUtils.toBean(content, IMHouseBean.class);
                    if (imHouseBean == null)
                        return;
                    notificationHelper.showNotification(tittle, imHouseBean.getBuildingname());
                } else if (code == WebSocketHelp.IMImage) {
                    // Image and voice messages show fixed placeholder text instead of their raw
                    // content.
                    notificationHelper.showNotification(tittle, "[图片]");
                } else if (code == WebSocketHelp.IMVoice) {
                    notificationHelper.showNotification(tittle, "[语音]");
                } else {
                    // Any other code shows the raw content string as the notification body.
                    notificationHelper.showNotification(tittle, content);
                }
            }
        }
    };

    /**
     * 初始化推送
     */
    private void initPush() {
        // All three stored token keys are removed before registering, so none from an earlier
        // launch survives this start.
        SPUtils.getInstance().remove("XGToken");
        SPUtils.getInstance().remove("HWToken");
        SPUtils.getInstance().remove("XMToken");
        // EMUI devices get no registration here. MIUI devices register with MiPush, and all other
        // devices register with TPush.
        if (!Rom.isEmui()) {
            if (Rom.isMiui()) {
                MiPushClient.registerPush(this,  getString(R.string.XIAOMI_APP_ID),  getString(R.string.XIAOMI_APP_KEY));
                /**
                 * 设置小米推送 SDK 的日志输出
                 */
                LoggerInterface newLogger = new LoggerInterface() {

                    @Override
                    public void setTag(String tag) {
                        // ignore
                    }

                    @Override
                    public void log(String content) {
                        LogUtils.d(content);
                    }

                    @Override
                    public void log(String content, Throwable t) {
                        LogUtils.d(content);
                    }
                };
                // MiPush log output goes to LogUtils at debug level. The tag is ignored and the
                // Throwable passed with a message is dropped.
                Logger.setLogger(this, newLogger);
            } else {
                // Debug mode is on. A successful registration logs the device token, and a failed
                // one is silently ignored.
                XGPushConfig.enableDebug(this, true);
                XGPushManager.registerPush(this, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Log.d("TPush", "注册成功，设备token为：" + data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                    }
                });
            }
        }
    }

    /**
     * Finds the running-process entry whose pid equals this process's pid and returns its name. It
     * returns null for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Undoes the registerReceiver call made in onCreate.
        unregisterReceiver(messageReceiver);
    }
}
