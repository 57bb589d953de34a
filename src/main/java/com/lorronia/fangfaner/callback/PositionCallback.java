package com.lorronia.fangfaner.callback;

/**
 * A tap on a pager page.
 */
public interface PositionCallback {
    void onPosition(int position);
}
