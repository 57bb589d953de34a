/*
 * A FrameLayout holding four state views plus, once attached, the wrapped content view, and
 * showing one of them at a time. StateManager creates it, supplies the views and decides when the
 * content is added. Texts are set by looking up a title TextView by id inside the matching state
 * view.
 */
package com.drarodor.androidbaselibrary.view.statemanager;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.R;

/**
 * 包住内容布局，在内容、加载中、空数据、错误、网络错误之间切换，同一时间只显示一个
 */
public class StateLayout extends FrameLayout {
    private View contentView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View netErrorView;

    StateLayout(Context context, View loadingView, View emptyView, View errorView, View netErrorView) {
        super(context);
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.netErrorView = netErrorView;
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        addView(netErrorView);
        // contentView is still null at this point, so no child matches and every state view starts
        // GONE until the first show call.
        show(null);
    }

    void setContentView(View contentView) {
        this.contentView = contentView;
        // Index 0 puts the content beneath the state views in drawing order, and MATCH_PARENT
        // makes it fill the layout.
        addView(contentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    View getContentView() {
        return contentView;
    }

    View getLoadingView() {
        return loadingView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    View getErrorView() {
        return errorView;
    }

    View getNetErrorView() {
        return netErrorView;
    }

    void setLoadingText(String text) {
        setTitle(loadingView, R.id.loading_title, text);
    }

    public void setEmptyText(String text) {
        setTitle(emptyView, R.id.empty_title, text);
    }

    void setErrorText(String text) {
        setTitle(errorView, R.id.error_title, text);
    }

    void setNetErrorText(String text) {
        setTitle(netErrorView, R.id.net_error_title, text);
    }

    private void setTitle(View stateView, int titleId, String text) {
        TextView title = stateView.findViewById(titleId);
        // A custom state layout without the expected title id ignores the text.
        if (title != null) {
            title.setText(text);
        }
    }

    /*只显示传入的那一个，null时只显示内容*/
    void show(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Passing a view that is not a child of this layout hides every child.
            boolean visible = view == null ? child == contentView : child == view;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
