/*
 * Adds the stored cookies to each request before passing it on. An empty or missing stored value
 * sends the request unchanged. Otherwise each entry of the JSON array becomes a separate Cookie
 * header, added alongside any that the request already has.
 */
package com.lorronia.fangfaner.interceptor

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.untils.GsonUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Function: 请求时带上保存的 cookie
 * Each cookie stored by SaveCookieInterceptor goes out as its own Cookie header.
 */
class SavedCookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val cookies = SPUtils.getInstance().getString("CookieTwo")
        if (!StringUtils.isEmpty(cookies)) {
            for (cookie in GsonUtils.parseJsonArrayWithGson(cookies, Array<String>::class.java)) {
                builder.addHeader("Cookie", cookie)
            }
        }
        return chain.proceed(builder.build())
    }
}
