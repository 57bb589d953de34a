/*
 * Gives OkHttp calls one fallback retry. The request runs once. If the response is unsuccessful
 * and the URL contains one of five primary service hosts, the same request is sent again to the
 * matching backup host. The retried response is returned as it comes, with no further fallback.
 */
package com.lorronia.fangfaner.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Function: 请求失败时切换到备用域名重新请求
 */
class UrlRedirectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response = chain.proceed(request)
        // isSuccessful covers only codes 200 to 299. Exceptions thrown by proceed are not caught
        // here, so network failures get no retry.
        if (!response.isSuccessful) {
            var newUrl: String = request.url().toString()
            if (request.url().toString().contains("http://appapi.primary-host.example/")) {
                newUrl = newUrl.replace(
                    "http://appapi.primary-host.example/", "http://appapi.backup-host.example/"
                )
            }else if (request.url().toString().contains("http://userapi.primary-host.example/")) {
                newUrl = newUrl.replace(
                    "http://userapi.primary-host.example/", "http://userapi.backup-host.example/"
                )
            }else if (request.url().toString().contains("http://messagecenter.primary-host.example/")) {
                newUrl = newUrl.replace(
                    "http://messagecenter.primary-host.example/", "http://messagecenter.backup-host.example/"
                )
            }else if (request.url().toString().contains("http://flume.primary-host.example/")) {
                newUrl = newUrl.replace(
                    "http://flume.primary-host.example/", "http://flume.backup-host.example/"
                )
            }else if (request.url().toString().contains("http://newhouseapi.primary-host.example/")) {
                newUrl = newUrl.replace(
                    "http://newhouseapi.primary-host.example/", "http://newhouseapi.backup-host.example/"
                )
            }

            // A URL that matches no prefix is left unchanged, and its failed response is returned.
            if (newUrl != request.url().toString()) {
                val newRequest: Request = response.request().newBuilder().url(newUrl).build()
                // The first response must be closed before proceeding again, because OkHttp
                // refuses a new request while the previous response is still open.
                response.close()
                response = chain.proceed(newRequest)
            }
        }
        return response
    }
}
