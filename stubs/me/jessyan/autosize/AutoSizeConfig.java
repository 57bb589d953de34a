// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig): holds the adaptation settings the app sets.
package me.jessyan.autosize;

import android.content.Context;

/**
 * 适配配置，只保存设置。
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Context application;
    private boolean customFragment;
    private boolean useDeviceSize;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    void init(Context application) {
        this.application = application;
    }

    /**
     * Only stores the flag; in the library it changes how screens are adapted.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }
}
