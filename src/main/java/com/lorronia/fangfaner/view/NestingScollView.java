package com.lorronia.fangfaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Plain ScrollView subclass. Every constructor chains to the three-argument one with the default
 * scroll view style attribute.
 */
public class NestingScollView extends ScrollView {

    public NestingScollView(Context context) {
        this(context, null);
    }

    public NestingScollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public NestingScollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
