// Stand-in for the RxEasyHttp library's EasyHttp (com.zhouyou.http), written from the app's callers; sends over okhttp3.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point: the global settings (base URL, common parameters, interceptors, time-outs) and the
 * request builders. Relative request URLs are put after the base URL; absolute ones are sent as
 * they are. The client keeps OkHttp's default proxy selector, so the JVM's http.proxyHost and
 * http.proxyPort are honoured.
 */
public final class EasyHttp {
    private static volatile EasyHttp singleton;
    private static Application context;

    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private final HttpParams commonParams = new HttpParams();
    private volatile OkHttpClient okHttpClient;
    private String baseUrl;
    private String tag = "EasyHttp";
    private boolean debug;

    private EasyHttp() {
    }

    public static void init(Application app) {
        context = app;
    }

    /**
     * Here this gives null when init was never called, with no check, unlike RxEasyHttp, which
     * throws an ExceptionInInitializerError asking for init to be called in the Application.
     */
    public static Context getContext() {
        return context;
    }

    public static EasyHttp getInstance() {
        if (singleton == null) {
            synchronized (EasyHttp.class) {
                if (singleton == null) {
                    singleton = new EasyHttp();
                }
            }
        }
        return singleton;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Logs each request and its answer under the given tag.
     */
    public EasyHttp debug(String tag, boolean isPrintException) {
        this.tag = tag;
        this.debug = isPrintException;
        okHttpClient = null;
        return this;
    }

    /** Milliseconds. */
    public EasyHttp setReadTimeOut(long readTimeOut) {
        okHttpClientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    /** Milliseconds. */
    public EasyHttp setWriteTimeOut(long writeTimeout) {
        okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    /** Milliseconds. */
    public EasyHttp setConnectTimeout(long connectTimeout) {
        okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    /**
     * Parameters sent with every request (a request's own parameters of the same name win).
     */
    public EasyHttp addCommonParams(HttpParams commonParams) {
        if (commonParams != null) {
            this.commonParams.put(commonParams.urlParamsMap);
        }
        return this;
    }

    public EasyHttp addInterceptor(Interceptor interceptor) {
        okHttpClientBuilder.addInterceptor(interceptor);
        okHttpClient = null;
        return this;
    }

    public static String getBaseUrl() {
        return getInstance().baseUrl;
    }

    public static HttpParams getCommonParams() {
        return getInstance().commonParams;
    }

    /**
     * The client built from the settings above (built again after a setting changes).
     */
    public static OkHttpClient getOkHttpClient() {
        EasyHttp http = getInstance();
        OkHttpClient client = http.okHttpClient;
        if (client == null) {
            synchronized (http) {
                client = http.okHttpClient;
                if (client == null) {
                    OkHttpClient.Builder builder = http.okHttpClientBuilder.build().newBuilder();
                    if (http.debug) {
                        builder.addInterceptor(new LogInterceptor(http.tag));
                    }
                    client = builder.build();
                    http.okHttpClient = client;
                }
            }
        }
        return client;
    }

    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    private static final class LogInterceptor implements Interceptor {
        private final String tag;

        LogInterceptor(String tag) {
            this.tag = tag;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.nanoTime();
            Log.d(tag, "--> " + request.method() + " " + request.url());
            try {
                Response response = chain.proceed(request);
                Log.d(tag, "<-- " + response.code() + " " + request.url() + " ("
                        + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                return response;
            } catch (IOException e) {
                Log.d(tag, "<-- HTTP FAILED: " + request.url() + " " + e);
                throw e;
            }
        }
    }
}
