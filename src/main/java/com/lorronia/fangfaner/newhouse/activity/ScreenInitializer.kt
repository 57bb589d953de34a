package com.lorronia.fangfaner.newhouse.activity

/**
 * 新房列表：筛选数据请求前的准备
 */
object ScreenInitializer {
    // The list request carries the city the screen was opened for; CityID falls back to 0 when
    // the intent lacks it, as on the other list screens.
    fun initScreen(activity: NewHouseActivity) {
        activity.request.setCityID(activity.intent.getIntExtra("CityID", 0).toLong())
        // The quick tags (Speedy) come back to the list through onBaseDataLoaded
        activity.presenter.setPriceListener(activity)
    }
}
