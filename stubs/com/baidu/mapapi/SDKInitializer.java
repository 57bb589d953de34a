// Stand-in for the Baidu map SDK's initializer: keeps the application context; no map engine or key check.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }

    /** The context given to initialize (used to load marker icons from resources). */
    public static Context getContext() {
        return context;
    }
}
