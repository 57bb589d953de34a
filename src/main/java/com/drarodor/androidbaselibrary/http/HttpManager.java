/*
 * Builds EasyHttp GET requests from a full URL given by the caller.
 */
package com.drarodor.androidbaselibrary.http;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.request.GetRequest;

/**
 * 不走项目根地址的请求，调用方自己设置baseUrl
 */
public class HttpManager {

    public static GetRequest get(String url) {
        return EasyHttp.get(url);
    }
}
