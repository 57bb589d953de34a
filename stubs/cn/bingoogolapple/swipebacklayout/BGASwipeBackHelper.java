// Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper): init and the forward transition.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动返回的帮助类：记下初始化参数，打开新页面时播放进入动画。
 */
public class BGASwipeBackHelper {
    private static Application sApplication;
    private static final List<Class<? extends View>> sProblemViewClassList = new ArrayList<>();

    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
        sApplication = application;
        sProblemViewClassList.clear();
        if (problemViewClassList != null) {
            sProblemViewClassList.addAll(problemViewClassList);
        }
    }

    /**
     * 执行跳转到下一个 Activity 的动画
     */
    public static void executeForwardAnim(Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
