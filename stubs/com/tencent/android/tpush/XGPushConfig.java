// Stand-in for the Tencent push SDK's XGPushConfig: push settings (there is no push service here).
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableDebug(Context context, boolean debug) {
    }
}
