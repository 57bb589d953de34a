// Stand-in for the RxEasyHttp library's ProgressResponseCallBack (com.zhouyou.http), written from the app's callers.
package com.zhouyou.http.body;

/**
 * Progress of a file being uploaded, called on the thread that writes the request body.
 */
public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
