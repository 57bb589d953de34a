/*
 * Callback reporting an ObservableScrollView's new and previous scroll offsets.
 */
package com.lorronia.fangfaner.view

interface ScrollListener {
    fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldX: Int, oldY: Int)
}
