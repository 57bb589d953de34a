/*
 * Wraps a PopupWindow configured through a builder. The builder collects a content view and two
 * flags, both true by default, and create passes the builder to the private constructor, which
 * builds a wrap-content popup. Callers then show the popup with showAsDropDown and close it with
 * dissmiss, or reach the underlying PopupWindow through getPopupWindow.
 */
package com.drarodor.androidbaselibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow的简单封装，用PopupWindowBuilder创建
 */
public class CustomPopWindow {
    private PopupWindow mPopupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        // Size is WRAP_CONTENT in both directions, so the popup takes its size from the content
        // view's measurement. The builder has no size setting.
        mPopupWindow = new PopupWindow(builder.contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点外面关闭需要背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(builder.outsideTouchable);
        // A focusable popup receives key events, so the back key closes it. With outsideTouchable
        // true, together with the background set above, a touch outside the popup dismisses it.
        mPopupWindow.setFocusable(builder.focusable);
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        // Returns this so that creating and showing can be chained, e.g.
        // builder.create().showAsDropDown(anchor, 0, 0).
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private Context context;
        private View contentView;
        /**
         * These defaults apply when the matching setter is never called.
         */
        private boolean outsideTouchable = true;
        private boolean focusable = true;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
