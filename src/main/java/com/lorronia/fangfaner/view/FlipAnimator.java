/*
 * Flips between two views around the Y axis in two halves. frontAnimator turns the showing view
 * from 0 to 90 degrees; at 90 its listener hides that view, shows the other one and starts
 * backAnimator, which turns the other view from -90 to 0. At 0 the two view fields are swapped so
 * the next flip runs the other way, the busy flag is cleared and the listener is told.
 * flipIfIdle() ignores calls while a flip runs, but startFlip() has no such guard.
 */
package com.lorronia.fangfaner.view;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/**
 * 翻转动画
 */

public class FlipAnimator {
    private OnFlipListener listener;
    private Context context;
    private View frontView;
    private View backView;
    private ObjectAnimator frontAnimator;
    private ObjectAnimator backAnimator;
    /**
     * Toggled at the end of each flip; it starts true to match the visibility set in the
     * constructor.
     */
    private boolean frontShowing = true;
    private boolean animating = false;
    private int duration = 500;

    public FlipAnimator(Context ct, View frontView, View backView) {
        this.context = ct;
        this.frontView = frontView;
        this.backView = backView;

        frontView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.GONE);

        applyCameraDistance();
        initAnimators();
    }

    // 改变相机距离，使翻转更平滑
    private void applyCameraDistance() {
        // Scales a fixed distance by screen density; for example, 16000 * 3.0 = 48000 on a
        // density-3 screen.
        float cd = context.getResources().getDisplayMetrics().density * 16000;
        frontView.setCameraDistance(cd);
        backView.setCameraDistance(cd);
    }

    private void initAnimators() {
        backAnimator = new ObjectAnimator();
        backAnimator.setFloatValues(-90f, 0f);
        // Each half lasts duration / 2, which is 250 ms by default, so a whole flip takes 500 ms.
        backAnimator.setDuration(duration / 2);
        backAnimator.setPropertyName("rotationY");
        backAnimator.setInterpolator(new IdentityInterpolator());

        frontAnimator = new ObjectAnimator();
        frontAnimator.setFloatValues(0f, 90f);
        frontAnimator.setDuration(duration / 2);
        frontAnimator.setPropertyName("rotationY");
        frontAnimator.setInterpolator(new IdentityInterpolator());

        frontAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The last frame of a linear animator from 0 to 90 yields exactly 90f, so this
                // runs once, at the end of the first half.
                if ((float) animation.getAnimatedValue() == 90f) {
                    backView.setVisibility(View.VISIBLE);
                    frontView.setVisibility(View.GONE);
                    backAnimator.start();
                }
            }
        });

        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if ((float) animation.getAnimatedValue() == 0f) {
                    View temp = frontView;
                    frontView = backView;
                    backView = temp;
                    frontShowing = !frontShowing;
                    animating = false;
                    if (null != listener) {
                        listener.onFlipFinished();
                    }
                }
            }
        });
    }

    public void startFlip() {
        // Targets are set again on every flip because the view fields are swapped after each one.
        backAnimator.setTarget(backView);
        frontAnimator.setTarget(frontView);
        frontAnimator.start();
    }


    // 防止多次点击
    public void flipIfIdle() {
        if (animating) return;
        animating = true;
        startFlip();
    }

    public void setOnFlipListener(OnFlipListener listener) {
        this.listener = listener;
    }

    public interface OnFlipListener {
        void onFlipFinished();
    }

    // 线性插值器
    class IdentityInterpolator implements TimeInterpolator {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    }
}
