/*
 * Makes the activity the price listener of its own presenter.
 */
package com.lorronia.fangfaner.activity.list;

/**
 * 房源列表筛选的准备：在筛选项首次请求之前，让快捷筛选的数据回到列表界面
 */
public class HouseBaseActivityHelper {

    public static void prepare(HouseBaseActivity activity) {
        activity.presenter.setPriceListener(activity);
    }
}
