// Stand-in for the analytics SDK's UMConfigure: nothing is recorded or sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
