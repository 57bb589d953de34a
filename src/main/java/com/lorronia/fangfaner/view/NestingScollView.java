package com.lorronia.fangfaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Plain ScrollView subclass. Every constructor chains to the three-argument one with null attrs
 * and style 0.
 */
public class NestingScollView extends ScrollView {

    public NestingScollView(Context context) {
        this(context, null);
    }

    public NestingScollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestingScollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
