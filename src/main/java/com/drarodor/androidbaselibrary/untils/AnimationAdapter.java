/*
 * Abstract AnimationListener with empty bodies for all three callbacks, so subclasses override
 * only the ones they need.
 */
package com.drarodor.androidbaselibrary.untils;

import android.view.animation.Animation;

/**
 * 动画监听的空实现，只重写需要的方法
 */
public abstract class AnimationAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
