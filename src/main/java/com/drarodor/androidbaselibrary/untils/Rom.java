package com.drarodor.androidbaselibrary.untils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 手机系统（ROM）判断
 */
public class Rom {

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui"));
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    /*系统名称：EMUI、MIUI，其他返回厂商名*/
    public static String getPhoneSystem() {
        if (isEmui()) {
            return "EMUI";
        }
        if (isMiui()) {
            return "MIUI";
        }
        return Build.MANUFACTURER;
    }

    private static String getProp(String name) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return "";
        }
    }
}
