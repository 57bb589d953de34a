// Stand-in for the RxEasyHttp library's DownloadProgressCallBack (com.zhouyou.http), written from the app's callers.
package com.zhouyou.http.callback;

/**
 * Callback of a download (DownloadRequest): onStart, update with the bytes read so far (done is
 * true once, at the end), then onComplete with the saved file's path; or onError.
 */
public abstract class DownloadProgressCallBack<T> extends CallBack<T> {

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    @Override
    public void onSuccess(T response) {
    }

    @Override
    public void onCompleted() {
    }
}
