/*
 * Pages through a list of prebuilt views supplied by the caller, adding each to the pager when
 * needed and removing it when destroyed. Each view object is its own page key, compared by
 * identity in isViewFromObject. setPrimaryItem records the page currently shown so that
 * getCurrentView can return it. Taps on a page report its position to an optional
 * PositionCallback.
 */
package com.lorronia.fangfaner.adapter2;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lorronia.fangfaner.callback.PositionCallback;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    View currentView;
    /**
     * Starts empty, so a pager built with the no-argument constructor shows nothing until setViews
     * is called.
     */
    private List<View> views = new ArrayList<>();

    /**
     * Replaces the page list and refreshes the pager; a null list gives a count of 0.
     */
    public void setViews(List<View> views) {
        this.views = views;
        this.notifyDataSetChanged();
    }

    public ViewPagerAdapter() {
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page object is the view itself, so it is removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {

        if (views == null) {
            return 0;
        }
        return views.size();

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Not reached in normal paging, since an empty list gives a count of 0.
        if (views.size() == 0) {
            return null;
        } else {
            View view = views.get(position);

            // Each instantiation sets the listener again with the current position.
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPosition(position);
                }
            });

            // addView throws if the view still has a parent, so each view must be detached, as
            // destroyItem does, before it is added again.
            container.addView(view);

            return view;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated each time the pager sets its primary page; null until then.
        currentView = (View) object;

    }

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    private PositionCallback clickListener;

    public void setOnItemClickListener(PositionCallback listener) {
        this.clickListener = listener;
    }

    /**
     * Returns null before any page has been made primary.
     */
    public View getCurrentView() {
        return currentView;
    }
}
