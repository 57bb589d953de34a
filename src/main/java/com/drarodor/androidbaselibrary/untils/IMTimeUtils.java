/*
 * Turns a timestamp string into chat-list display text by comparing its calendar day with the
 * device's current day. getTimeStr fixes the pattern to "yyyy-MM-dd HH:mm:ss", and
 * DateFormatDefault does the parsing and picks one of four outputs. All parsing and formatting use
 * the default time zone and locale.
 */
package com.drarodor.androidbaselibrary.untils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 聊天时间显示：今天显示时分，昨天显示“昨天 时分”，今年显示月日，更早显示年月日
 */
public class IMTimeUtils {

    /*时间字符串（yyyy-MM-dd HH:mm:ss，可带T）转为显示时间*/
    public static String getTimeStr(String time) {
        return DateFormatDefault(time, "yyyy-MM-dd HH:mm:ss");
    }

    /*按pattern解析时间字符串，转为显示时间，解析失败原样返回*/
    @SuppressLint("SimpleDateFormat")
    public static String DateFormatDefault(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date;
        try {
            // Every "T" is replaced by a space, so ISO-style input with a T between date and time
            // still matches the space-separated pattern. Input that cannot be parsed is returned
            // as it came in.
            date = new SimpleDateFormat(pattern).parse(time.replace("T", " "));
        } catch (ParseException e) {
            return time;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar yesterday = Calendar.getInstance();
        // Yesterday is checked by both year and day-of-year first, so the last day of the previous
        // year still counts as yesterday when today is the first day of the year. The same-year
        // branch below cannot catch that case.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // A difference of 0 gives HH:mm and 1 gives the yesterday text. Any other value,
            // including negative ones for future days, gives MM-dd; e.g. today day 64 and message
            // day 62 gives 2, so month-day is shown.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm").format(date);
            } else if (days == 1) {
                return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
            }
            return new SimpleDateFormat("MM-dd").format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
