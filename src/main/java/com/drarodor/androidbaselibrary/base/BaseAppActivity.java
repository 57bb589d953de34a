/*
 * Base activity that adds swipe-to-go-back through BGASwipeBackHelper, with the activity as its
 * own delegate. The back key and finished swipes both leave through the helper, while
 * onSysBackPressed goes straight to the platform's back handling. Subclasses turn swiping off by
 * overriding isSupportSwipeBack.
 */
package com.drarodor.androidbaselibrary.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * 滑动返回：子类重写isSupportSwipeBack返回false可关闭
 */
public abstract class BaseAppActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    /**
     * Created in onCreate; onBackPressed and the swipe callbacks dereference it, so they are used
     * only after onCreate.
     */
    protected BGASwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 必须在super.onCreate之前初始化滑动返回
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        super.onCreate(savedInstanceState);
    }

    /*是否支持滑动返回*/
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    /*滑动返回执行完毕，关闭当前界面*/
    @Override
    public void onSwipeBackLayoutExecuted() {
        // The swipe already moved the page away, so swipeBackward finishes without playing the
        // back animation again.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回时不响应返回键
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // backward closes the activity through the helper.
        mSwipeBackHelper.backward();
    }

    /*系统返回：不经过滑动返回，直接执行系统的返回*/
    public void onSysBackPressed() {
        super.onBackPressed();
    }
}
