/*
 * Base for a panel that drops down over a dimming overlay: show slides the panel container in and
 * fades the overlay up, and hide reverses both and then hides the root view. Subclasses add
 * content through createPanelContent and refresh it in onItemSelected. While an animation runs,
 * the animating flag makes the touch handlers swallow input. Outer and inner listeners hear about
 * visibility once an animation ends, and hide also calls one per-menu callback chosen by menuId.
 */
package com.lorronia.fangfaner.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.drarodor.androidbaselibrary.untils.AnimationAdapter;
import com.drarodor.androidbaselibrary.untils.ViewHelper;
import com.lorronia.fangfaner.R;

/**
 * 实现了清晰控件间的层级关系，和控制两者间的同步动画
 */
public abstract class SlidePanelFragment extends BaseFragment2 {
    View overlayView;
    FrameLayout panelContainer;

    /**
     * Flips at the start of show or hide, before the animation ends, so repeated calls see the new
     * state at once.
     */
    public boolean visible;
    /**
     * Last id passed to show; hide uses it to pick which hidden callback to fire.
     */
    public int menuId;//点击位置
    /**
     * True from the start of an animation until its end callback; touches are ignored meanwhile.
     */
    public boolean animating = false;
    int translateDuration = 300;
    int alphaDuration = 200;

    PanelOuterListener outerListener;
    PanelInnerListener innerListener;
    private View rootView;

    public interface PanelOuterListener {
        void onVisibilityChanged(boolean visible);

        void onPriceHidden();

        void onMoreHidden();

        void onLocationHidden();

        void onHouseTypeHidden();
    }

    public interface PanelInnerListener {
        void onVisibilityChanged(boolean visible);

        void onPriceHidden();

        void onRegionHidden();

        void onAreaHidden();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListeners() {
        // The root consumes every touch and, when idle, forwards the event by hand to each child
        // in order; during an animation the event goes nowhere.
        rootView.setOnTouchListener((v, event) -> {
            if (animating) {
                return true;
            }
            ViewGroup parent = (ViewGroup) rootView;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                view.dispatchTouchEvent(event);
            }
            return true;
        });
        // Every overlay event is consumed so nothing below reacts; only a finger lift outside an
        // animation closes the panel.
        overlayView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (animating) {
                    return true;
                }
                hide();
                return true;
            }
            return true;
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_slide_panel, container, false);
        // Starts hidden; show makes it visible.
        rootView.setVisibility(View.GONE);
        overlayView = rootView.findViewById(R.id.slidePanelOverlayView);
        panelContainer = (FrameLayout) rootView.findViewById(R.id.slidePanelContainer);
        initTouchListeners();
        // Runs after the overlay and container are found and the touch handlers are set.
        createPanelContent(inflater, container, savedInstanceState);
        return rootView;
    }

    public abstract void createPanelContent(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Empty hook; hide calls it only for the last menu id it checks.
     */
    public void onHidden() {

    }

    /**
     * 子类在此处理double-show
     */
    protected abstract void onItemSelected(int menuId);

    /**
     * hide the slide panel.
     */
    public void hide() {
        if (!visible) {
            return;
        }
        // visible goes false now, so a second hide during the animation returns at the guard
        // above.
        animating = true;
        visible = false;

        AnimationAdapter animationAdapter = new AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The root disappears, and listeners hear of it, only when the slide-out ends.
                rootView.setVisibility(View.GONE);
                animating = false;
                if (outerListener != null) {
                    outerListener.onVisibilityChanged(false);
                }
                if (innerListener != null) {
                    innerListener.onVisibilityChanged(false);
                }
            }
        };

        ViewHelper.createTranslateAtY(panelContainer, 0, -1, translateDuration, animationAdapter);
        ViewHelper.createAlphaAnim(overlayView, 1, 0, alphaDuration);
        // The per-menu callbacks below run right away, before the slide-out ends. The first four
        // ids go to the outer listener, the next three to the inner one, and any other id fires
        // none.
        ViewHelper.HideKeyboard(getView());

        // 调用回调接口
        if (menuId == R.id.topbarRight) {
            outerListener.onHouseTypeHidden();
        } else if (menuId == R.id.btnRescanCamera) {
            outerListener.onMoreHidden();
        } else if (menuId == R.id.itemSave) {
            outerListener.onLocationHidden();
        } else if (menuId == R.id.itemCancel) {
            outerListener.onPriceHidden();
        } else {
            if (menuId == R.id.subitemConfirm) {
                innerListener.onRegionHidden();
            } else if (menuId == R.id.subitemCancel) {
                innerListener.onAreaHidden();
            } else if (menuId == 2131297517) {
                innerListener.onPriceHidden();
                onHidden();
            }
        }
    }

    /**
     * 显示slidepanel
     */
    public void show(int menuId) {
        // Stored even when already visible, so a later hide reports the most recent menu.
        this.menuId = menuId;
        if (visible) {
            // 子fragment刷新数据
            onItemSelected(menuId);
            return;
        }
        animating = true;
        // The root is made visible and the subclass fills its content before the slide-in starts.
        visible = true;
        rootView.setVisibility(View.VISIBLE);
        onItemSelected(menuId);

        AnimationAdapter animationAdapter = new AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (outerListener != null) {
                    outerListener.onVisibilityChanged(true);
                }
                if (innerListener != null) {
                    innerListener.onVisibilityChanged(true);
                }
                // Cleared after the listeners run, unlike hide, which clears it before them.
                animating = false;
            }
        };
        ViewHelper.createTranslateAtY(panelContainer, -1, 0, translateDuration, animationAdapter);
        ViewHelper.createAlphaAnim(overlayView, 0, 1, alphaDuration);
    }

    public void setOuterListener(PanelOuterListener listener) {
        this.outerListener = listener;
    }

    /**
     * Returns this so the call can be chained; setOuterListener returns nothing.
     */
    public SlidePanelFragment setInnerListener(PanelInnerListener slideListener) {
        this.innerListener = slideListener;
        return this;
    }
}
