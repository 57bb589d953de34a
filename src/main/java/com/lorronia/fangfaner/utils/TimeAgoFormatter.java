/*
 * Turns a "yyyy.MM.dd HH:mm:ss" timestamp into a coarse Chinese "visited … ago" label. It measures
 * the time elapsed from that moment until now and picks the first bucket the elapsed time fits,
 * from one year down to "just now".
 */
package com.lorronia.fangfaner.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAgoFormatter {

    public static String formatTimeAgo(String publishTime) {
        Date publishDate = parseDate(publishTime);
        Date currentDate = new Date();

        // Days and hours are fractional floats, so the buckets compare the exact elapsed time
        // rather than whole days.
        float days = (currentDate.getTime() - publishDate.getTime()) / (24 * 60 * 60 * 1000f);
        float hours = (currentDate.getTime() - publishDate.getTime()) / (60 * 60 * 1000f);
        long minutes = (currentDate.getTime() - publishDate.getTime()) / (60 * 1000);
        long seconds = (currentDate.getTime() - publishDate.getTime()) / 1000;
        String timeAgo;

        // Buckets by elapsed days: over 365 gives the one-year label, over 180 half a year, over
        // 90 three months, over 30 one month, and over 15 half a month. From 7 to 15 days gives
        // one week and from 3 to under 7 days gives three days. Under 3 days, at least 1 hour
        // gives the "recently" label, and under an hour, including a time in the future, gives
        // "just came". Example: 50 hours is 2.08 days and at least 1 hour, so it is labelled
        // "recently".
        if (days <= 365) {
            if (days <= 180) {
                if (days <= 90) {
                    if (days <= 30) {
                        if (days <= 15) {
                            if (days < 7) {
                                if (days >= 3) {
                                    timeAgo = "3天前浏览过";
                                } else if (hours < 72 && hours >= 1) {
                                    timeAgo = "最近浏览过";
                                } else {
                                    timeAgo = "刚刚来过";
                                }
                            } else {
                                timeAgo = "1周前浏览过";
                            }
                        } else {
                            timeAgo = "半月前浏览过";
                        }
                    } else {
                        timeAgo = "1个月前浏览过";
                    }
                } else {
                    timeAgo = "3个月前浏览过";
                }
            } else {
                timeAgo = "半年前浏览过";
            }
        } else {
            timeAgo = "1年前浏览过";
        }

        return timeAgo;
    }

    /**
     * A string that cannot be parsed is printed and replaced by the current time, so the caller
     * gets the "just came" label.
     */
    @SuppressLint("SimpleDateFormat")
    private static Date parseDate(String input) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        try {
            return outputFormat.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }
}
