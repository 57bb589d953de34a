package com.lorronia.fangfaner.interceptor

import com.lorronia.fangfaner.presenter.AuthHeaderGenerator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Function: 给每个请求加上签名头
 * Signs every request with the same Authorization header (md5 of the credentials and the time,
 * with the time) that the device token upload sends.
 */
class SignHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .header("Authorization", AuthHeaderGenerator().buildAuthorization())
                .build()
        return chain.proceed(request)
    }
}
