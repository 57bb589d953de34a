package com.lorronia.fangfaner.interceptor

import com.blankj.utilcode.util.SPUtils
import com.drarodor.androidbaselibrary.untils.GsonUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Function: 保存服务器返回的 cookie
 * A reply with Set-Cookie headers replaces the stored cookies ("CookieTwo", a JSON array of the
 * header values) that SavedCookieInterceptor and the web pages send back; a reply without any
 * leaves them as they are.
 */
class SaveCookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cookies = response.headers("Set-Cookie")
        if (cookies.isNotEmpty()) {
            SPUtils.getInstance().put("CookieTwo", GsonUtils.toJson(cookies))
        }
        return response
    }
}
