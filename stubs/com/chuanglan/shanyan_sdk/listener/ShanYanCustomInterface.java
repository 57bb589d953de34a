// Stand-in for the one-click login SDK's ShanYanCustomInterface: a tap on a view the app added to the login page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {

    void onClick(Context context, View view);
}
