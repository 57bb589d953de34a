// Stand-in for the Tencent push SDK's XGPushManager. There is no push service here: a registration
// fails, later on the main thread, and no device token is ever given.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

    /** Error code of a registration that cannot reach a push service. */
    private static final int ERROR_NO_SERVICE = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onFail(null, ERROR_NO_SERVICE, "push service unavailable"));
        }
    }
}
