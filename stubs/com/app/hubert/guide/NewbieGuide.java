// Stand-in for NewbieGuide (com.app.hubert.guide.NewbieGuide): entry point of a newbie guide over an activity.
package com.app.hubert.guide;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

/**
 * 新手引导入口
 */
public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
