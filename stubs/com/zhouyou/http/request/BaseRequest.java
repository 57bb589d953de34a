// Stand-in for the RxEasyHttp library's request builders (com.zhouyou.http), written from the app's callers; sends over okhttp3.
package com.zhouyou.http.request;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * What GET, POST and download requests share: URL, own base URL, parameters, headers, and
 * execute, which sends the request on an IO thread and answers the callback on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Gson GSON = new Gson();
    /** reads the envelope's Code, Data and Msg into ApiResult's code, data and msg */
    private static final Gson ENVELOPE_GSON = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.STATIC)
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();

    protected final String url;
    protected String baseUrl;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected boolean accessToken;
    protected boolean timeStamp;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /**
     * Base URL for this request only, in place of the global one.
     */
    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.put(httpParams.urlParamsMap);
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * Asks for an access token parameter; no token is set up in this app, so none is added.
     */
    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    /**
     * Adds the parameter timeStamp (milliseconds now) when the request is sent.
     */
    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    /**
     * Sends the request. With CallBack&lt;String&gt; onSuccess gets the body as it is (the app's
     * callbacks read the envelope themselves); with another type the body is read as the envelope
     * {"Code","Data","Msg"} and Data parsed into that type reaches onSuccess, or the envelope's Code
     * and Msg reach onError. Disposing the result cancels the call.
     */
    public <T> Disposable execute(final CallBack<T> callBack) {
        final Type type = callBackType(callBack);
        Observable<Object[]> observable = Observable.create(new ObservableOnSubscribe<Object[]>() {
            @Override
            public void subscribe(ObservableEmitter<Object[]> emitter) {
                try {
                    String body = call(emitter);
                    emitter.onNext(new Object[]{parse(body, type)});
                    emitter.onComplete();
                } catch (Throwable t) {
                    emitter.tryOnError(toApiException(t));
                }
            }
        });
        callBack.onStart();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object[]>() {
                    @Override
                    public void accept(Object[] result) {
                        callBack.onSuccess((T) result[0]);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        callBack.onError(toApiException(t));
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        callBack.onCompleted();
                    }
                });
    }

    /**
     * The request that execute sends, built from the URL and all parameters.
     */
    protected abstract Request buildRequest(HttpUrl url, Map<String, String> params);

    /**
     * Runs the call (cancelled when the emitter is disposed) and returns the body text.
     */
    private String call(ObservableEmitter<?> emitter) throws IOException, ApiException {
        Response response = newCall(emitter).execute();
        ResponseBody body = response.body();
        try {
            if (!response.isSuccessful()) {
                throw new ApiException("服务异常 HTTP " + response.code() + " " + response.message(),
                        ApiException.HTTP_ERROR, null);
            }
            return body == null ? "" : body.string();
        } finally {
            if (body != null) {
                body.close();
            }
        }
    }

    protected Call newCall(ObservableEmitter<?> emitter) {
        final Call call = EasyHttp.getOkHttpClient().newCall(createRequest());
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() {
                call.cancel();
            }
        });
        return call;
    }

    protected Request createRequest() {
        Map<String, String> all = new LinkedHashMap<>(EasyHttp.getCommonParams().urlParamsMap);
        all.putAll(params.urlParamsMap);
        if (timeStamp) {
            all.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        }
        Request request = buildRequest(resolveUrl(), all);
        if (headers.isEmpty()) {
            return request;
        }
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    /**
     * An absolute URL as it is; a relative one after the request's or the global base URL.
     */
    protected HttpUrl resolveUrl() {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        String base = baseUrl != null ? baseUrl.trim() : EasyHttp.getBaseUrl();
        if (base == null) {
            throw new IllegalStateException("no base URL for " + url);
        }
        String path = url == null ? "" : url.trim();
        if (base.endsWith("/") && path.startsWith("/")) {
            path = path.substring(1);
        } else if (!base.endsWith("/") && !path.startsWith("/") && !path.isEmpty()) {
            path = "/" + path;
        }
        HttpUrl resolved = HttpUrl.parse(base + path);
        if (resolved == null) {
            throw new IllegalArgumentException("bad URL: " + base + path);
        }
        return resolved;
    }

    protected static HttpUrl withQuery(HttpUrl url, Map<String, String> params) {
        if (params.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = url.newBuilder();
        if ("".equals(url.encodedQuery())) {
            // a URL written with a bare "?" gets its parameters right after it
            builder.encodedQuery(null);
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    private static Object parse(String body, Type type) throws ApiException {
        if (type == String.class) {
            return body;
        }
        ApiResult<JsonElement> result;
        try {
            result = ENVELOPE_GSON.fromJson(body, new TypeToken<ApiResult<JsonElement>>() {
            }.getType());
            if (result != null && result.isOk()) {
                return GSON.fromJson(result.getData(), type);
            }
        } catch (RuntimeException e) {
            throw new ApiException("解析错误", ApiException.PARSE_ERROR, e);
        }
        if (result == null) {
            throw new ApiException("解析错误", ApiException.PARSE_ERROR, null);
        }
        throw new ApiException(result.getMsg(), result.getCode(), null);
    }

    protected static ApiException toApiException(Throwable t) {
        if (t instanceof ApiException) {
            return (ApiException) t;
        }
        if (t instanceof IOException) {
            return new ApiException("网络异常", ApiException.NETWORK_ERROR, t);
        }
        return new ApiException(String.valueOf(t.getMessage()), ApiException.UNKNOWN, t);
    }

    /**
     * The T of the callback's class (CallBack&lt;T&gt; as its subclasses give it); String when it
     * can't be told.
     */
    private static Type callBackType(Object callBack) {
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        Class<?> type = callBack.getClass();
        while (type != null && type != CallBack.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                TypeVariable<?>[] variables = ((Class<?>) parameterized.getRawType()).getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length && i < arguments.length; i++) {
                    Type argument = arguments[i];
                    if (argument instanceof TypeVariable && resolved.containsKey(argument)) {
                        argument = resolved.get(argument);
                    }
                    resolved.put(variables[i], argument);
                }
            }
            type = type.getSuperclass();
        }
        Type t = resolved.get(CallBack.class.getTypeParameters()[0]);
        if (t == null || t instanceof TypeVariable || t == Object.class) {
            return String.class;
        }
        return t;
    }
}
