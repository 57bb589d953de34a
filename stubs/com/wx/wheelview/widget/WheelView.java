// Stand-in for WheelView (com.wx.wheelview.widget.WheelView): a wheel picker on the platform's ListView.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 滚轮选择器：显示 wheelSize 行，中间一行是选中项，滚动停下后对齐到最近的一行。
 * 选中项改变（setSelection、setWheelData 之后或滚动停下）时回调 OnWheelItemSelectedListener；
 * join 的滚轮随之换成 joinDatas 中以选中项为键的数据，并回到第一行。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class WheelView extends ListView {
    public enum Skin {
        Common, Holo, None
    }

    /**
     * 滚轮样式，-1 表示不设置
     */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private BaseWheelAdapter wheelAdapter;
    private int wheelSize = 3;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private boolean loop;
    private int selection;
    private int itemHeight;
    private OnWheelItemSelectedListener listener;
    private WheelView joinWheelView;
    private HashMap<String, ? extends List> joinMap;
    private final Paint borderPaint = new Paint();
    private final Runnable applySelection = this::applySelection;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setClipToPadding(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshStyles();
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        wheelAdapter = adapter;
        wheelAdapter.setLoop(loop);
        super.setAdapter(adapter);
        postApply();
    }

    public void setWheelSize(int wheelSize) {
        if (wheelSize < 1 || wheelSize % 2 == 0) {
            throw new IllegalArgumentException("wheel size must be an odd number.");
        }
        this.wheelSize = wheelSize;
        requestLayout();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style != null ? style : new WheelViewStyle();
        if (this.style.backgroundColor != -1) {
            setBackgroundColor(this.style.backgroundColor);
        }
        refreshStyles();
        invalidate();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (wheelAdapter != null) {
            wheelAdapter.setLoop(loop);
            postApply();
        }
    }

    public void setWheelData(List list) {
        if (wheelAdapter == null) {
            throw new IllegalStateException("wheel adapter is null, call setWheelAdapter first.");
        }
        wheelAdapter.setData(list);
        if (selection >= wheelAdapter.getDataCount()) {
            selection = 0;
        }
        postApply();
    }

    /**
     * 选中第 selection 项（数据中的位置）
     */
    @Override
    public void setSelection(int selection) {
        this.selection = Math.max(0, selection);
        postApply();
    }

    public int getSelection() {
        return selection;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 关联的滚轮：本滚轮选中项变化时，它的数据换成 joinDatas 中对应的列表
     */
    public void join(WheelView wheelView) {
        joinWheelView = wheelView;
    }

    public void joinDatas(HashMap<String, ? extends List> map) {
        joinMap = map;
    }

    private void postApply() {
        removeCallbacks(applySelection);
        post(applySelection);
    }

    private int rowOf(int dataPosition) {
        int count = wheelAdapter.getDataCount();
        if (loop && count > 0) {
            return count * (BaseWheelAdapter.LOOP_TIMES / 2) + dataPosition;
        }
        return dataPosition;
    }

    private void applySelection() {
        if (wheelAdapter == null || wheelAdapter.getDataCount() == 0) {
            return;
        }
        if (selection >= wheelAdapter.getDataCount()) {
            selection = 0;
        }
        setSelectionFromTop(rowOf(selection), 0);
        notifySelected();
    }

    /**
     * 滚动停下：把离中间一行最近的项对齐到中间，并作为选中项
     */
    private void settle() {
        if (wheelAdapter == null || wheelAdapter.getDataCount() == 0 || getChildCount() == 0) {
            return;
        }
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            int distance = Math.abs(getChildAt(i).getTop() - getPaddingTop());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        int offset = getChildAt(best).getTop() - getPaddingTop();
        if (Math.abs(offset) > 1) {
            smoothScrollBy(offset, 100);
            return;
        }
        int position = wheelAdapter.dataPosition(getFirstVisiblePosition() + best);
        if (position != selection) {
            selection = position;
            notifySelected();
        }
        refreshStyles();
    }

    private void notifySelected() {
        Object item = wheelAdapter.getItem(selection);
        if (joinWheelView != null && joinMap != null) {
            List joined = joinMap.get(String.valueOf(item));
            if (joined != null) {
                joinWheelView.selection = 0;
                joinWheelView.setWheelData(joined);
            }
        }
        if (listener != null) {
            listener.onItemSelected(selection, item);
        }
        refreshStyles();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = measureItemHeight();
        int padding = height * (wheelSize / 2);
        if (getPaddingTop() != padding || getPaddingBottom() != padding) {
            setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height * wheelSize, MeasureSpec.EXACTLY));
    }

    private int measureItemHeight() {
        if (itemHeight == 0 && wheelAdapter != null && wheelAdapter.getCount() > 0) {
            View child = wheelAdapter.getView(0, null, this);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = child.getMeasuredHeight();
        }
        if (itemHeight > 0) {
            return itemHeight;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        refreshStyles();
    }

    /**
     * 中间一行用选中样式，其余用普通样式
     */
    private void refreshStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = Math.abs(child.getTop() - getPaddingTop()) < Math.max(1, child.getHeight() / 2);
            TextView textView = findTextView(child);
            if (textView == null) {
                continue;
            }
            int color = selected ? style.selectedTextColor : style.textColor;
            int size = selected ? style.selectedTextSize : style.textSize;
            if (color != -1) {
                textView.setTextColor(color);
            }
            if (size != -1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Only Holo draws anything here: two lines around the middle row. Common is drawn the same
        // as None, while the library gives Common its own background.
        if (skin == Skin.Holo) {
            int height = measureItemHeight();
            borderPaint.setColor(style.holoBorderColor != -1 ? style.holoBorderColor : 0xFFDDDDDD);
            borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    getResources().getDisplayMetrics()));
            float top = getPaddingTop();
            canvas.drawLine(0, top, getWidth(), top, borderPaint);
            canvas.drawLine(0, top + height, getWidth(), top + height, borderPaint);
        }
    }
}
