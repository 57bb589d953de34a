// Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly.crashreport): a service that is not
// rebuilt here. The served SDK installs an uncaught-exception handler that ends the process
// (System.exit), which takes the whole test JVM down; this stand-in reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
