/*
 * Vertical wheel picker built on RecyclerView. The adapter pads the data with visibleRadius blank
 * rows at each end, so every real item can reach the middle of the 2 * visibleRadius + 1 rows on
 * screen. As a result, the top row's adapter position equals the data index of the middle row,
 * which is what selected holds. A scroll listener restyles the visible rows while moving and, once
 * scrolling stops, snaps to the nearest row and reports the selection; DividerDecoration draws a
 * band over the middle row.
 */
package com.lorronia.fangfaner.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.drarodor.androidbaselibrary.R;
import com.lorronia.fangfaner.entity.WheelBean;

import java.util.ArrayList;
import java.util.List;

public class WheelRecyclerView extends RecyclerView {

    private final int itemWidth = dpToPx(300);//选择器的宽度
    private final int defaultItemHeight = dpToPx(50);//默认节点高度
    private final int defaultSelectedTextColor = Color.parseColor("#12b04d");
    private final int accentColor = getResources().getColor(R.color.colorAccent);
    private final int defaultSelectedTextSize = spToPx(14);
    private final int defaultTextSize = spToPx(14);
    private final int defaultDividerStrokeWidth = SizeUtils.dp2px(1f);
    private final int defaultDividerColor = Color.parseColor("#11999999");
    private int itemHeight;//节点高度
    private int visibleRadius;//可见节点数的一半（总可见节点数为1 + 2 * visibleRadius）
    private List<WheelBean> items;
    private int selected;//选中位置
    private int selectedTextColor;//选中颜色
    private int textColor;//文字颜色
    private int dividerColor; //分隔线颜色
    private float selectedTextSize;//选中字体大小
    private float textSize;//文字字体大小
    private float dividerStrokeWidth;//分隔线宽度
    private float dividerLength; //分隔线长度
    private WheelAdapter adapter;//适配器
    private LinearLayoutManager layoutManager;
    private Paint dividerPaint;//画笔
    private OnSelectListener selectListener;

    public WheelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, com.lorronia.fangfaner.R.styleable.WheelRecyclerView);

        // The styleable is read by raw index, and each value falls back to the default fields
        // above when its attribute is absent.
        itemHeight = (int) array.getDimension(3, defaultItemHeight);
        selectedTextColor = array.getColor(4, defaultSelectedTextColor);
        textColor = array.getColor(6, accentColor);
        selectedTextSize = array.getDimension(5, defaultSelectedTextSize);
        textSize = array.getDimension(7, defaultTextSize);
        // The default radius of 1 shows three rows.
        visibleRadius = array.getInteger(8, 1);
        // -1 marks an unset length, which onMeasure replaces with the measured width.
        dividerLength = array.getDimension(2, -1);
        dividerStrokeWidth = array.getDimension(1, defaultDividerStrokeWidth);
        dividerColor = array.getColor(0, defaultDividerColor);

        array.recycle();

        items = new ArrayList<>();
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerStrokeWidth);

        setupRecycler();
    }

    public int getSelected() {
        return selected;
    }

    public List<WheelBean> getmDatas() {
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        // Without an exact height the view sizes itself; for example, radius 1 and 50 dp rows give
        // 150 dp. With an exact height the rows are resized instead; for example, 600 px and
        // radius 2 give 120 px rows.
        if (mode != MeasureSpec.EXACTLY) {
            int visibleCount = visibleRadius * 2 + 1;
            height = visibleCount * itemHeight;
        } else {
            itemHeight = (height / (visibleRadius * 2 + 1));
        }
        //measure自身
        int width = getDefaultSize(itemWidth, widthMeasureSpec);
        if (dividerLength == -1) {
            dividerLength = width;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * A null list is ignored and keeps the current data; otherwise the items are copied into the
     * internal list.
     */
    public void setData(List<? extends WheelBean> list) {
        if (list == null) return;
        items.clear();
        items.addAll(list);
        // After the refresh, setSelect(0) puts blank row 0 on top, so data item 0 sits in the
        // middle row.
        adapter.notifyDataSetChanged();
        //初始化位置回到第一个
        setSelect(0);
        scrollTo(0, 0);
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelect(int position) {
        this.selected = position;
        // The given position becomes the top row; because of the padding rows, this places data
        // item position in the middle row.
        layoutManager.scrollToPositionWithOffset(selected, 0);
    }

    private void updateTextStyles() {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == RecyclerView.NO_POSITION) return;
        Rect rect = new Rect();
        View view = layoutManager.findViewByPosition(firstVisibleItem);
        view.getHitRect(rect);

        //如果item滚动过了一半就更新下一个
        boolean updateNext = false;
        // rect.top is negative when the first row is partly scrolled off. If more than half of
        // that row is hidden, the row below it is treated as the top one.
        if (Math.abs(rect.top) > itemHeight / 2) {
            updateNext = true;
        }
        for (int i = 0; i < visibleRadius * 2 + 1; i++) {
            TextView textView;
            if (updateNext) {
                textView = (TextView) layoutManager.findViewByPosition(firstVisibleItem + i + 1);
            } else {
                textView = (TextView) layoutManager.findViewByPosition(firstVisibleItem + i);
            }
            // Index visibleRadius counts down from the top to the middle row, which gets the
            // selected style.
            if (i == visibleRadius) {
                textView.setTextColor(selectedTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            } else {
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getContext());
        this.setLayoutManager(layoutManager);
        // dividerLength is still -1 here when unset, so the band is added unless an attribute
        // gives a zero color, width or length.
        if (dividerColor != 0 && dividerStrokeWidth != 0 && dividerLength != 0) {
            this.addItemDecoration(new DividerDecoration());
        }

        adapter = new WheelAdapter();
        this.setAdapter(adapter);
        this.addOnScrollListener(new WheelScrollListener());
    }

    private class WheelAdapter extends RecyclerView.Adapter<WheelAdapter.ItemViewHolder> {

        @Override
        public int getItemCount() {
            // Empty data yields no rows at all, not even the padding rows.
            if (items.size() == 0) {
                return 0;
            }
            //真正的数据总数是源数据总数+2倍可视化数
            return items.size() + visibleRadius * 2;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // With radius 1 and 3 items there are 5 rows: rows 0 and 4 are blank, and rows 1 to 3
            // show items 0 to 2.
            if (position < visibleRadius || position > items.size() + visibleRadius - 1) {
                holder.textView.setText("");
            } else {
                //下标从visibleRadius开始
                holder.textView.setText(items.get(position - visibleRadius).getName());
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflated layout must contain a TextView with id tv_item; each row is given the
            // current itemHeight.
            ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(getContext()).inflate(2131427750, parent, false));
            holder.textView.getLayoutParams().height = itemHeight;
            return holder;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(com.lorronia.fangfaner.R.id.tv_item);
            }
        }
    }

    private class DividerDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            // The band spans the middle row, from itemHeight * visibleRadius down one row, and is
            // centred horizontally with width dividerLength. For example, with 150 px rows and
            // radius 1 it runs from 150 to 300.
            float l = getMeasuredWidth() / 2 - dividerLength / 2;
            float t = itemHeight * visibleRadius;
            float r = getMeasuredWidth() / 2 + dividerLength / 2;
            float b = itemHeight * (visibleRadius + 1);
            c.drawLine(l, t, r, t, dividerPaint);
            // With the Paint's default fill style this fills the band with dividerColor; the two
            // lines trace its top and bottom edges.
            c.drawRect(l, t, r, b, dividerPaint);
            c.drawLine(l, b, r, b, dividerPaint);
        }
    }

    private class WheelScrollListener extends OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == SCROLL_STATE_IDLE) {//停止滚动时对齐到最近的节点
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem == RecyclerView.NO_POSITION) return;

                Rect rect = new Rect();
                View view = layoutManager.findViewByPosition(firstVisibleItem);
                view.getHitRect(rect);

                // If more than half of the top row is hidden, scrolling by rect.bottom brings the
                // next row to the top. Otherwise, scrolling by rect.top (zero or negative) pulls
                // the current row fully back. In both cases the top row's position is the data
                // index of the middle row.
                if (Math.abs(rect.top) > itemHeight / 2) {
                    smoothScrollBy(0, rect.bottom);
                    selected = firstVisibleItem + 1;
                } else {
                    smoothScrollBy(0, rect.top);
                    selected = firstVisibleItem;
                }
                //有选择值
                if (selectListener != null) {
                    // selected is a data index here, so it reads items directly. The snap scroll
                    // ends in another idle state, so this can run again with the row already
                    // aligned and report the same selection.
                    selectListener.onSelect(selected, items.get(selected).getName());
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateTextStyles();
        }
    }

    public int dpToPx(float dps) {
        // Adds 0.5 before truncating to round to the nearest pixel; for example, 50 dp at density
        // 2.75 gives 137.5 + 0.5 = 138 px.
        return (int) (dps * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public int spToPx(float sps) {
        return (int) (sps * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public interface OnSelectListener {
        /**
         * id is the data index of the selected item, and text is its name.
         */
        void onSelect(int id, String text);
    }

}
