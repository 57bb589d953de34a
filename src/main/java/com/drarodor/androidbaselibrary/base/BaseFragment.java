/*
 * Base support fragment that supplies navigation helpers with the swipe-back forward animation, a
 * loading dialog, and a prebuilt StateManager. getMyActivity is the single source of the host
 * activity for all of these. It falls back to the top activity tracked by ActivityUtils when the
 * fragment is not attached.
 */
package com.drarodor.androidbaselibrary.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.view.JiJiaLoadingDialog;
import com.drarodor.androidbaselibrary.view.statemanager.StateListener;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends Fragment {
    /**
     * Null until onActivityCreated runs.
     */
    public QMUITipDialog tipDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Activity getMyActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            // Covers detached fragments, for example after an async callback; the fallback may be
            // a different activity from the one that hosted this fragment.
            activity = ActivityUtils.getTopActivity();
        }
        return activity;
    }

    /*跳转到新的页面*/
    public void JumpActivity(Class<? extends Activity> activity) {
        ActivityUtils.startActivity(activity);
        // The animation plays on the activity from getMyActivity, not necessarily on the one that
        // started the new screen.
        BGASwipeBackHelper.executeForwardAnim(getMyActivity());
    }

    public void JumpActivity(Intent intent) {
        ActivityUtils.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim(getMyActivity());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        BGASwipeBackHelper.executeForwardAnim(getMyActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreate so that the host activity is available as the dialog
        // context.
        tipDialog = new JiJiaLoadingDialog.CustomBuilder(getMyActivity()).create();
    }

    /**
     * content is the target that the StateManager covers with its state views. The loading, empty,
     * error and net-error states each get a layout and a caption, and the last three show a short
     * toast when tapped.
     */
    public StateManager getmStateManage(Object content) {
        return StateManager.builder(getMyActivity())
                .setContent(content)
                .setLoadingView(R.layout.state_loading)
                .setLoadingText("加载我只服你…")
                .setEmptyView(R.layout.state_empty)
                .setEmptyText("大爷，实在是没有数据了")
                .setEmptyOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShort("没有数据");
                    }
                })
                .setErrorView(R.layout.state_error)
                .setErrorText("大爷，出错了")
                .setErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShort("页面错误");
                    }
                })
                .setNetErrorView(R.layout.state_net_error)
                .setNetErrorText("大爷，有人拔网线了")
                .setNetErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShort("网络异常");
                    }
                })
                .build();
    }
}
