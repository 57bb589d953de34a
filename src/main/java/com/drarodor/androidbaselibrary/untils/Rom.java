/*
 * Detects the phone's vendor system by reading system properties through reflection on the hidden
 * android.os.SystemProperties class. A non-empty value for a vendor's version property means that
 * system is present, and getPhoneSystem maps the result to 1, 2 or 0.
 */
package com.drarodor.androidbaselibrary.untils;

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

    /*系统：EMUI 1、MIUI 2，其他 0*/
    public static int getPhoneSystem() {
        // EMUI is tested first, so a device reporting both properties yields 1.
        if (isEmui()) {
            return 1;
        }
        if (isMiui()) {
            return 2;
        }
        return 0;
    }

    private static String getProp(String name) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            // Any failure, from class lookup to invocation, yields an empty string, which both
            // checks read as "not this system".
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return "";
        }
    }
}
