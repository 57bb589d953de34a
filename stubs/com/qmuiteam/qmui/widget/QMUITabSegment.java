// Stand-in for QMUI Android (com.qmuiteam.qmui.widget.QMUITabSegment): a tab strip of TextViews with an indicator, bound to a ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签栏：MODE_FIXED 时各标签等分宽度，MODE_SCROLLABLE 时按内容宽度排开、可横向滚动。
 * 选中的标签用选中颜色，指示线画在选中标签的文字下（或上）方。
 * setupWithViewPager 后标签和 ViewPager 的页面互相跟随。
 */
public class QMUITabSegment extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private static final long DOUBLE_TAP_TIMEOUT = 300L;

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final TabContainer container;
    private final Paint indicatorPaint = new Paint();
    private int mode = MODE_FIXED;
    private int selectedIndex = -1;
    private boolean hasIndicator = true;
    private boolean indicatorTop;
    private boolean indicatorWidthAdjustContent = true;
    private int itemSpaceInScrollMode;
    private final int indicatorHeight;
    private final int defaultTextSize;
    private ViewPager viewPager;
    private boolean selectingFromPager;
    private int lastClickIndex = -1;
    private long lastClickTime;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        defaultTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        container = new TabContainer(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    /**
     * 一个标签：文字、普通和选中时的颜色、字号（px）
     */
    public static class Tab {
        private CharSequence text;
        private int normalColor = 0xFF666666;
        private int selectedColor = 0xFF000000;
        private int textSize = Integer.MIN_VALUE;
        private TextView view;

        public Tab(CharSequence text) {
            this.text = text;
        }

        public void setTextColor(int normalColor, int selectedColor) {
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        /**
         * 文字在标签栏内容中的左边位置
         */
        public int getContentLeft() {
            return view == null ? 0 : view.getLeft() + (view.getWidth() - getContentWidth()) / 2;
        }

        /**
         * 文字的宽度
         */
        public int getContentWidth() {
            if (view == null || text == null) {
                return 0;
            }
            return Math.min(view.getWidth(), (int) view.getPaint().measureText(text, 0, text.length()));
        }
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
    }

    public Tab getTab(int index) {
        return tabs.get(index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            notifyDataChanged();
        }
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        container.invalidate();
    }

    /**
     * @param isIndicatorTop true 时指示线在上方，false 时在下方
     */
    public void setIndicatorPosition(boolean isIndicatorTop) {
        this.indicatorTop = isIndicatorTop;
        container.invalidate();
    }

    /**
     * @param indicatorWidthAdjustContent true 时指示线和文字一样宽，false 时和标签一样宽
     */
    public void setIndicatorWidthAdjustContent(boolean indicatorWidthAdjustContent) {
        this.indicatorWidthAdjustContent = indicatorWidthAdjustContent;
        container.invalidate();
    }

    public void setItemSpaceInScrollMode(int space) {
        this.itemSpaceInScrollMode = space;
        notifyDataChanged();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 隐藏标签上的未读数。这里的标签不显示未读数，没有要隐藏的。
     */
    public void hideSignCountView(int index) {
    }

    public void updateTabText(int index, String text) {
        Tab tab = tabs.get(index);
        tab.text = text;
        if (tab.view != null) {
            tab.view.setText(text);
        }
        container.invalidate();
    }

    /**
     * 和 ViewPager 联动。useAdapterTitle 为 true 时标签取适配器的页面标题。
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        // Nothing here selects the pager's current page, so no tab is selected until selectTab
        // runs; QMUI selects the tab matching the pager's current item during setup.
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            tabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(new Tab(adapter.getPageTitle(i)));
            }
            notifyDataChanged();
        }
        // Only page selection is followed here, so the indicator and colours jump once the page
        // settles; QMUI also follows page scrolling, sliding the indicator and blending the tab
        // colours mid-drag.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selectedIndex && position < tabs.size()) {
                    selectingFromPager = true;
                    selectTab(position);
                    selectingFromPager = false;
                }
            }
        });
    }

    /**
     * 按当前的标签重建标签视图
     */
    public void notifyDataChanged() {
        container.removeAllViews();
        setFillViewport(mode == MODE_FIXED);
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            Tab tab = tabs.get(i);
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setSingleLine();
            view.setText(tab.text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, tab.textSize != Integer.MIN_VALUE ? tab.textSize : defaultTextSize);
            view.setOnClickListener(v -> onTabClick(index));
            tab.view = view;
            LinearLayout.LayoutParams lp;
            if (mode == MODE_FIXED) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (i > 0) {
                    lp.leftMargin = itemSpaceInScrollMode;
                }
            }
            container.addView(view, lp);
        }
        if (selectedIndex >= tabs.size()) {
            selectedIndex = -1;
        }
        updateColors();
    }

    private void onTabClick(int index) {
        long now = SystemClock.uptimeMillis();
        if (index == lastClickIndex && now - lastClickTime < DOUBLE_TAP_TIMEOUT) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onDoubleTap(index);
            }
        }
        lastClickIndex = index;
        lastClickTime = now;
        selectTab(index);
    }

    public void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        int previous = selectedIndex;
        if (previous == index) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(index);
            }
            return;
        }
        selectedIndex = index;
        updateColors();
        if (viewPager != null && !selectingFromPager && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous >= 0) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(index);
        }
    }

    private void updateColors() {
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            if (tab.view != null) {
                tab.view.setTextColor(i == selectedIndex ? tab.selectedColor : tab.normalColor);
            }
        }
        container.invalidate();
    }

    /**
     * 放标签视图的容器，在选中标签处画指示线
     */
    private class TabContainer extends LinearLayout {
        TabContainer(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (!hasIndicator || selectedIndex < 0 || selectedIndex >= tabs.size()) {
                return;
            }
            Tab tab = tabs.get(selectedIndex);
            if (tab.view == null) {
                return;
            }
            int left = indicatorWidthAdjustContent ? tab.getContentLeft() : tab.view.getLeft();
            int width = indicatorWidthAdjustContent ? tab.getContentWidth() : tab.view.getWidth();
            int top = indicatorTop ? 0 : getHeight() - indicatorHeight;
            indicatorPaint.setColor(tab.selectedColor);
            canvas.drawRect(left, top, left + width, top + indicatorHeight, indicatorPaint);
        }
    }
}
