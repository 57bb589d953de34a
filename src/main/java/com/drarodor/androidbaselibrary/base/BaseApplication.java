/*
 * Base application that sets up shared services in onCreate: HTTP client, websocket config,
 * utility libraries, greenDAO database, logging, swipe-back and emoji support. Subclasses supply
 * the interceptors and call the setters from initHttpParams. That call runs before the websocket
 * and HTTP setup read baseURL, TAG, timeOut and httpParams. getInstance exposes the running
 * instance and getDaoSession or getDb the shared database objects.
 */
package com.drarodor.androidbaselibrary.base;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.drarodor.androidbaselibrary.db.BaseOpenHelper;
import com.dhh.websocket.Config;
import com.dhh.websocket.RxWebSocket;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lorronia.fangfaner.greendao.DaoMaster;
import com.lorronia.fangfaner.greendao.DaoSession;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.greenrobot.greendao.query.QueryBuilder;

public abstract class BaseApplication extends Application {
    private BaseOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * Null until onCreate runs; it holds the single process-wide application object.
     */
    private static BaseApplication singleton;
    //项目根地址
    private String baseURL;
    //项目打印TAG
    private String TAG = "BaseAndroid";
    //网络超时时长
    private int timeOut = 60;
    //全局参数
    private HttpParams httpParams = new HttpParams();

    public abstract void initHttpParams();

    public abstract Interceptor getHeaderInterceptor();

    public abstract Interceptor getAddCookiesInterceptor();

    public abstract Interceptor getReceivedCookiesInterceptor();

    public abstract Interceptor getRetryAndChangeIpInterceptor();

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //指定为经典Header
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static BaseApplication getInstance() {
        return singleton;
    }

    private void setDatabase() {
        // The database file is named "jijiamessage"; the helper handles creation and upgrades.
        mHelper = new BaseOpenHelper(this, "jijiamessage", null);
        //获取可写数据库
        db = mHelper.getWritableDatabase();
        //通过DaoMaster创建DaoSession，用于增删改查
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
        // Makes greenDAO log the SQL of each built query and its bound values.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public void initWebSocket(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The client sends a ping every 60 seconds; the websocket library reconnects 3 seconds
        // after a drop.
        builder.pingInterval(60, TimeUnit.SECONDS);

        Config config = new Config.Builder()
                .setShowLog(true, TAG)//show log
                .setClient(builder.build())//set the okhttpClient
                .setReconnectInterval(3, TimeUnit.SECONDS)//set reconnect Interval
                .build();

        RxWebSocket.setConfig(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the subclass hooks and libraries called below can already use
        // getInstance.
        singleton = this;
        // Subclasses set baseURL, TAG, timeOut and httpParams here, because the lines below read
        // them. A setter called after onCreate does not change the client already configured.
        initHttpParams();
        initWebSocket();
        Utils.init(this);
        EasyHttp.init(this);
        // The header, add-cookies and received-cookies interceptors are added in that order.
        EasyHttp.getInstance()
                .setBaseUrl(baseURL)
                .debug(TAG, true)
                .setReadTimeOut(timeOut * 1000)
                .setWriteTimeOut(timeOut * 1000)
                .setConnectTimeout(timeOut * 1000) //连接超时时间
                .addCommonParams(httpParams)
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(getAddCookiesInterceptor())
                .addInterceptor(getReceivedCookiesInterceptor());

        // Opens a writable database synchronously during application start, so getDaoSession and
        // getDb return usable objects once onCreate has finished.
        setDatabase();

        LogUtils.getConfig().setLogSwitch(true).setConsoleSwitch(true).setGlobalTag(TAG);
        BGASwipeBackHelper.init(this, null);
        EmojiManager.install(new GoogleEmojiProvider());
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setHttpParams(HttpParams httpParams) {
        this.httpParams = httpParams;
    }
}
