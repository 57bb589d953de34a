/*
 * Each navigateWith* call builds one map app's deep link from the destination coordinates and the
 * URI-encoded address, which is empty when null. open then starts that link pinned to the app's
 * package. open does not check that the package is installed, and Android throws
 * ActivityNotFoundException when nothing handles the intent, so the matching is*Available check
 * should come first. Coordinates go into the links exactly as given.
 */
package com.lorronia.fangfaner.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 调起手机上的地图应用导航到目的地（百度、高德、腾讯），都没有时交给系统处理 geo 链接。
 * Baidu takes the app's own (BD-09) coordinates; Gaode, Tencent and the default take GCJ-02, see
 * convertLatLng.
 */
object MapNavigator {
    private const val BAIDU_PACKAGE = "com.baidu.BaiduMap"
    private const val GAODE_PACKAGE = "com.autonavi.minimap"
    private const val TENCENT_PACKAGE = "com.tencent.map"

    fun isBaiduAvailable(): Boolean = AppUtils.isAppInstalled(BAIDU_PACKAGE)

    fun isGaodeAvailable(): Boolean = AppUtils.isAppInstalled(GAODE_PACKAGE)

    fun isTencentAvailable(): Boolean = AppUtils.isAppInstalled(TENCENT_PACKAGE)

    fun navigateWithBaidu(context: Context, latLng: LatLng, address: String?) {
        open(context, "baidumap://map/direction?destination=latlng:${latLng.latitude},${latLng.longitude}|name:${Uri.encode(address ?: "")}&mode=driving", BAIDU_PACKAGE)
    }

    fun navigateWithGaode(context: Context, latLng: LatLng, address: String?) {
        open(context, "amapuri://route/plan/?dlat=${latLng.latitude}&dlon=${latLng.longitude}&dname=${Uri.encode(address ?: "")}&dev=0&t=0", GAODE_PACKAGE)
    }

    fun navigateWithTencent(context: Context, latLng: LatLng, address: String?) {
        open(context, "qqmap://map/routeplan?type=drive&to=${Uri.encode(address ?: "")}&tocoord=${latLng.latitude},${latLng.longitude}", TENCENT_PACKAGE)
    }

    /**
     * With no map app installed: any app that handles a geo link, else a toast.
     */
    fun openDefaultNavigation(context: Context, latLng: LatLng, address: String?) {
        // The geo link has no package set, so the system picks among the apps that handle it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${latLng.latitude},${latLng.longitude}?q=${Uri.encode(address ?: "")}"))
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            ToastUtils.showShort("未找到可用的地图应用")
        }
    }

    /**
     * BD-09 (Baidu) to GCJ-02 (Gaode, Tencent).
     */
    fun convertLatLng(latLng: LatLng): LatLng {
        // Works in polar form: shift the point by the fixed offsets, correct radius z and angle
        // theta slightly, then convert back with latitude = z·sin(theta) and longitude =
        // z·cos(theta). For latitude 39.915 and longitude 116.404, the shifted point is 39.909,
        // 116.3975, and the corrections move it by less than 0.0005°.
        val piX = Math.PI * 3000.0 / 180.0
        val x = latLng.longitude - 0.0065
        val y = latLng.latitude - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * piX)
        val theta = atan2(y, x) - 0.000003 * cos(x * piX)
        return LatLng(z * sin(theta), z * cos(theta))
    }

    private fun open(context: Context, uri: String, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.setPackage(packageName)
        // NEW_TASK lets open start the app from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
