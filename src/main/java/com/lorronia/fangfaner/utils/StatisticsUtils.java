package com.lorronia.fangfaner.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * Click statistics of the home page entries. No statistics service is reachable here, so a click
 * is only written to the log.
 */
public class StatisticsUtils {

    /**
     * type tells the entry apart: 13 a market block, 14 a hot new house.
     */
    public static void recordClick(int id, int type) {
        LogUtils.d("click " + type + ": " + id);
    }

    public static void recordActivityClick(int activityId) {
        LogUtils.d("activity click: " + activityId);
    }
}
