// Stand-in for NewbieGuide (com.app.hubert.guide.core.Controller): shows the guide pages over the activity, once per label.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

/**
 * 引导控制：show() 时若该标签还没显示过，就把引导层盖在 Activity 内容上，逐页显示；
 * 显示过的标签记在 SharedPreferences 里，之后不再显示。
 */
public class Controller {
    private static final String SP_NAME = "NewbieGuide";

    private final Builder builder;
    private FrameLayout currentLayout;
    private int current;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Activity activity = builder.activity != null ? builder.activity
                : (builder.fragment != null ? builder.fragment.getActivity() : null);
        if (activity == null || builder.guidePages.isEmpty() || currentLayout != null) {
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sp.getInt(builder.label, 0) >= 1) {
            return;
        }
        sp.edit().putInt(builder.label, sp.getInt(builder.label, 0) + 1).apply();
        current = 0;
        showPage(activity);
    }

    private void showPage(Activity activity) {
        // The overlay is added to the content view, whereas the library adds it to the window's
        // decor view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        GuidePage page = builder.guidePages.get(current);
        GuideLayout layout = new GuideLayout(activity, page);
        if (page.layoutResId != 0) {
            View pageView = LayoutInflater.from(activity).inflate(page.layoutResId, layout, false);
            layout.addView(pageView);
            for (int id : page.clickToDismissIds) {
                View target = pageView.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(v -> nextPage(activity));
                }
            }
        }
        layout.setClickable(true);
        layout.setOnClickListener(v -> {
            if (page.everywhereCancelable) {
                nextPage(activity);
            }
        });
        currentLayout = layout;
        content.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void nextPage(Activity activity) {
        remove();
        current++;
        if (current < builder.guidePages.size()) {
            showPage(activity);
        }
    }

    public void remove() {
        if (currentLayout != null && currentLayout.getParent() != null) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }

    /**
     * 引导层：画背景色，高亮的视图处挖空，再交给 HighlightOptions 的回调在其上绘制。
     */
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(page.backgroundColor);
            int[] own = new int[2];
            getLocationInWindow(own);
            for (int i = 0; i < page.highLights.size(); i++) {
                View view = page.highLights.get(i);
                if (view == null) {
                    continue;
                }
                int[] location = new int[2];
                view.getLocationInWindow(location);
                RectF rectF = new RectF(location[0] - own[0], location[1] - own[1],
                        location[0] - own[0] + view.getWidth(), location[1] - own[1] + view.getHeight());
                // Each highlight is cleared as a plain rectangle the size of the view. The library
                // can also cut circles, ovals or rounded rectangles, with padding.
                canvas.drawRect(rectF, clearPaint);
                HighlightOptions options = page.highLightOptions.get(i);
                if (options != null && options.onHighlightDrewListener != null) {
                    options.onHighlightDrewListener.onHighlightDrew(canvas, rectF);
                }
            }
        }
    }
}
