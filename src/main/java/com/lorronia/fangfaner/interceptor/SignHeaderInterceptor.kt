package com.lorronia.fangfaner.interceptor

import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.drarodor.androidbaselibrary.base.BaseApplication
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Function: 给每个请求加上签名头
 * Signs every request with the Owin-* headers that the web pages get (WebViewActivity.getRequestHeaders):
 * the city in city_id, a random string, the time in seconds, the device id and their sign.
 */
class SignHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val rand = BaseAndroidUntils.getRandom()
        val timestamp = System.currentTimeMillis().toString().substring(0, 10)
        val granted = ContextCompat.checkSelfPermission(BaseApplication.getInstance(),
                android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        val imei: String = (if (granted) PhoneUtils.getIMEI() else null) ?: BaseAndroidUntils.getUniquePsuedoID()
        val request = chain.request().newBuilder()
                .header("Owin-RequestT", "android")
                .header("Owin-Version", "V1")
                .header("Owin-WebVersion", "1")
                .header("Owin-City", SPUtils.getInstance().getInt("city_id", 1).toString())
                .header("Owin-Rand", rand)
                .header("Owin-Sign", BaseAndroidUntils.getSign(rand, timestamp, imei, "SecurityKey"))
                .header("Owin-Ts", timestamp)
                .header("Owin-Uid", imei)
                .build()
        return chain.proceed(request)
    }
}
