// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize): screen adaptation entry; here it only records the setting.
package me.jessyan.autosize;

import android.content.Context;

/**
 * 屏幕适配入口。这里只记下初始化，布局按原尺寸显示。
 */
public final class AutoSize {
    private static boolean initialized;

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init(context.getApplicationContext());
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
