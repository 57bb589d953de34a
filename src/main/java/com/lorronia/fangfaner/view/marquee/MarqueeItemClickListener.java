package com.lorronia.fangfaner.view.marquee;

import android.view.View;

/**
 * A tap on the marquee's current item, with the item's data and position.
 */
public interface MarqueeItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int position);
}
