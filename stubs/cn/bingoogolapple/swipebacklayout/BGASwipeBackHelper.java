// Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper): init, the forward transition and the back action of an activity.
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
    private Activity mActivity;
    private Delegate mDelegate;

    /**
     * 滑动返回的回调，由页面实现
     */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
    }

    /**
     * 是否正在滑动（这里没有滑动手势，始终为false）
     */
    public boolean isSliding() {
        return false;
    }

    /**
     * 关闭页面并播放返回动画
     */
    public void backward() {
        mActivity.finish();
        mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 滑动返回执行完毕后关闭页面，不再播放动画
     */
    public void swipeBackward() {
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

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
            // Plays the platform fade animations, whereas the library plays its own slide
            // animations. mDelegate is stored here but never called back.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
