/*
 * Exposes the refresh library's classic header under this package with its two constructors. It
 * adds no behavior of its own.
 */
package com.drarodor.androidbaselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 布局里使用的经典下拉刷新头部
 */
public class ClassicsHeader extends com.scwang.smartrefresh.layout.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
