// Stand-in for the RxEasyHttp library's HttpParams (com.zhouyou.http), written from the app's callers.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters, kept in the order they were put.
 */
public class HttpParams {
    /** The parameters; the app reads and removes entries here directly. */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(Map<String, String> params) {
        if (params != null) {
            urlParamsMap.putAll(params);
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
        }
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
    }

    public void clear() {
        urlParamsMap.clear();
    }
}
