/*
 * Delivers the recommendation list and the detail for a shop or office, as two separately typed
 * beans.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.ShopOfficeDetailBean
import com.lorronia.fangfaner.entity.ShopOfficeRecommendBean

/**
 * 请求写字楼商铺详情
 */
interface ShopOfficeCallback {

    fun onShopOfficeRecommend(bean: ShopOfficeRecommendBean)

    fun onShopOfficeDetail(bean: ShopOfficeDetailBean)
}
