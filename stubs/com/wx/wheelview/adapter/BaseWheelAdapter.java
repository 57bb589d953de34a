// Stand-in for WheelView (com.wx.wheelview.adapter.BaseWheelAdapter): the rows of a wheel, bound by the subclass's bindView.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮的适配器。mList 是数据；循环时行数很大，位置按数据个数取模后交给 bindView。
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {
    /** 循环滚动时的重复倍数 */
    public static final int LOOP_TIMES = 1000;

    protected List<T> mList = new ArrayList<>();
    protected boolean mLoop;

    protected abstract View bindView(int position, View convertView, ViewGroup parent);

    public final void setData(List<T> list) {
        mList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public final void setLoop(boolean loop) {
        if (mLoop != loop) {
            mLoop = loop;
            notifyDataSetChanged();
        }
    }

    public final int getDataCount() {
        return mList.size();
    }

    /**
     * 行位置对应的数据位置
     */
    public final int dataPosition(int position) {
        return mList.isEmpty() ? 0 : position % mList.size();
    }

    @Override
    public final int getCount() {
        return mLoop && !mList.isEmpty() ? mList.size() * LOOP_TIMES : mList.size();
    }

    @Override
    public final T getItem(int position) {
        return mList.isEmpty() ? null : mList.get(dataPosition(position));
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return bindView(dataPosition(position), convertView, parent);
    }
}
