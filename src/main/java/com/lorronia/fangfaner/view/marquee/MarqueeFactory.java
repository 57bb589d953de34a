/*
 * Keeps a data list and the view made for each item at the same index, so view i belongs to data
 * item i. setData rebuilds both lists from scratch, and a MarqueeView adds the views as its
 * children.
 */
package com.lorronia.fangfaner.view.marquee;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one marquee item view per data item.
 */
public abstract class MarqueeFactory<V extends View, E> {
    protected Context mContext;
    private final List<E> dataList = new ArrayList<>();
    private final List<V> marqueeViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract V generateMarqueeItemView(E data);

    /**
     * A null list just empties both lists. Items are copied into this list, so later changes to
     * the list passed in are not seen.
     */
    public void setData(List<E> data) {
        dataList.clear();
        marqueeViews.clear();
        if (data != null) {
            for (E item : data) {
                dataList.add(item);
                marqueeViews.add(generateMarqueeItemView(item));
            }
        }
    }

    /**
     * Returns the live list, which the next setData rebuilds.
     */
    public List<E> getData() {
        return dataList;
    }

    public List<V> getMarqueeViews() {
        return marqueeViews;
    }
}
