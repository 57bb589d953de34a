// Stand-in for the RxEasyHttp library's GetRequest (com.zhouyou.http), written from the app's callers; sends over okhttp3.
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET with the parameters in the query string.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(HttpUrl url, Map<String, String> params) {
        return new Request.Builder().url(withQuery(url, params)).get().build();
    }
}
