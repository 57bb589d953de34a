// Stand-in for the Xiaomi push SDK's MiPushClient. There is no push service here: a registration
// is accepted and never answered, so no registration id is given.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
