/*
 * Wraps a View, an Activity's content or a support Fragment's view in a StateLayout, so the screen
 * can switch between content, loading, empty, error and network-error states. The Builder collects
 * layout ids (with defaults), optional texts and click listeners. The constructor inflates the
 * four state views and creates the StateLayout at once, but the content moves into it only on the
 * first show call that finds the content attached to a parent. Every public show method runs
 * attach and then asks StateLayout to show one view.
 */
package com.drarodor.androidbaselibrary.view.statemanager;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarodor.androidbaselibrary.R;

/**
 * 状态布局管理：content可以是View、Activity（其内容布局）或Fragment（其根布局）。
 * 第一次切换状态时，用StateLayout替换content在父布局中的位置，content放进StateLayout里。
 */
public class StateManager {
    /**
     * Holds a View, Activity or support Fragment; content of any other type, or null, is never
     * wrapped.
     */
    private Object content;
    private StateLayout stateLayout;

    private StateManager(Builder builder) {
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        // The loading view gets no click listener. The other three forward clicks to their builder
        // listener when one is set.
        View loadingView = stateView(inflater, builder.loadingLayout, null);
        View emptyView = stateView(inflater, builder.emptyLayout, builder.emptyListener);
        View errorView = stateView(inflater, builder.errorLayout, builder.errorListener);
        View netErrorView = stateView(inflater, builder.netErrorLayout, builder.netErrorListener);
        content = builder.content;
        stateLayout = new StateLayout(builder.context, loadingView, emptyView, errorView, netErrorView);
        // A null text leaves the text from the state layout file in place.
        if (builder.loadingText != null) {
            stateLayout.setLoadingText(builder.loadingText);
        }
        if (builder.emptyText != null) {
            stateLayout.setEmptyText(builder.emptyText);
        }
        if (builder.errorText != null) {
            stateLayout.setErrorText(builder.errorText);
        }
        if (builder.netErrorText != null) {
            stateLayout.setNetErrorText(builder.netErrorText);
        }
    }

    private static View stateView(LayoutInflater inflater, int layoutId, final StateListener.OnClickListener listener) {
        // The view is inflated without a parent, so the layout file's root layout params are
        // dropped. StateLayout then gives each view FrameLayout's default params, which fill the
        // parent.
        View view = inflater.inflate(layoutId, null);
        if (listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
        return view;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public StateLayout getStateLayout() {
        return stateLayout;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(stateLayout.getLoadingView());
    }

    public void showEmpty() {
        show(stateLayout.getEmptyView());
    }

    public void showError() {
        show(stateLayout.getErrorView());
    }

    public void showNetError() {
        show(stateLayout.getNetErrorView());
    }

    private void show(View view) {
        // attach runs before every switch, so wrapping happens lazily. If the content is not on
        // screen yet, the state still changes, but inside a StateLayout that is not yet shown.
        attach();
        stateLayout.show(view);
    }

    /*content已在界面上时，把它放进StateLayout；还没有时等下次切换再放*/
    private void attach() {
        // Once the content sits inside the StateLayout, later calls return here immediately.
        if (stateLayout.getContentView() != null) {
            return;
        }
        View contentView = null;
        if (content instanceof View) {
            contentView = (View) content;
        } else if (content instanceof Activity) {
            // For an Activity, the wrapped view is the first child of the android.R.id.content
            // frame, i.e. the root of its setContentView layout. Before setContentView there is no
            // child, so nothing is wrapped.
            ViewGroup decorContent = ((Activity) content).findViewById(android.R.id.content);
            if (decorContent != null && decorContent.getChildCount() > 0) {
                contentView = decorContent.getChildAt(0);
            }
        } else if (content instanceof Fragment) {
            // getView returns null until the fragment's view has been created, so an early show
            // call defers wrapping.
            contentView = ((Fragment) content).getView();
        }
        // Without a ViewGroup parent there is no slot to swap into, so wrapping is retried on the
        // next show call.
        if (contentView == null || !(contentView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // The index and layout params are read before removal, so the StateLayout takes exactly
        // the content's slot and sizing in its parent; a LinearLayout weight, for example, carries
        // over.
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The content must leave its old parent first, because ViewGroup.addView throws
        // IllegalStateException for a view that still has a parent.
        parent.removeViewAt(index);
        stateLayout.setContentView(contentView);
        parent.addView(stateLayout, index, params);
    }

    public static class Builder {
        private Context context;
        private Object content;
        /**
         * These default state layouts apply when no setter replaces them. A text setter has an
         * effect only if the layout contains the matching title id.
         */
        private int loadingLayout = R.layout.state_loading;
        private int emptyLayout = R.layout.state_empty;
        private int errorLayout = R.layout.state_error;
        private int netErrorLayout = R.layout.state_net_error;
        private String loadingText;
        private String emptyText;
        private String errorText;
        private String netErrorText;
        private StateListener.OnClickListener emptyListener;
        private StateListener.OnClickListener errorListener;
        private StateListener.OnClickListener netErrorListener;

        /**
         * The constructor is package-private; callers obtain a Builder through
         * StateManager.builder(context).
         */
        Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(Object content) {
            this.content = content;
            return this;
        }

        public Builder setLoadingView(int layoutId) {
            this.loadingLayout = layoutId;
            return this;
        }

        public Builder setLoadingText(String text) {
            this.loadingText = text;
            return this;
        }

        public Builder setEmptyView(int layoutId) {
            this.emptyLayout = layoutId;
            return this;
        }

        public Builder setEmptyText(String text) {
            this.emptyText = text;
            return this;
        }

        public Builder setEmptyOnClickListener(StateListener.OnClickListener listener) {
            this.emptyListener = listener;
            return this;
        }

        public Builder setErrorView(int layoutId) {
            this.errorLayout = layoutId;
            return this;
        }

        public Builder setErrorText(String text) {
            this.errorText = text;
            return this;
        }

        public Builder setErrorOnClickListener(StateListener.OnClickListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder setNetErrorView(int layoutId) {
            this.netErrorLayout = layoutId;
            return this;
        }

        public Builder setNetErrorText(String text) {
            this.netErrorText = text;
            return this;
        }

        public Builder setNetErrorOnClickListener(StateListener.OnClickListener listener) {
            this.netErrorListener = listener;
            return this;
        }

        public StateManager build() {
            return new StateManager(this);
        }
    }
}
