// Stand-in for the RxEasyHttp library's CallBack (com.zhouyou.http), written from the app's callers.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * Answer of a request, on the main thread: onStart when it is sent, then onSuccess and
 * onCompleted, or onError. With T = String onSuccess gets the whole body; with another T it gets
 * the envelope's Data parsed into T (see BaseRequest).
 */
public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
