/*
 * Computes the height cap once, at construction. maxHeight comes from an XML dimension if one is
 * given and is then limited to heightRatio times the screen height, so it never exceeds that share
 * of the screen. onMeasure rewrites only the height spec before handing layout to LinearLayout.
 */
package com.lorronia.fangfaner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorronia.fangfaner.R;

/**
 * Caps its measured height at maxHeight, keeping the parent's measure mode but lowering the size
 * it passes on; an unspecified height is measured at most maxHeight.
 */
public class MaxHeightLayout extends LinearLayout {
    private float heightRatio = 0.6f;
    private float maxHeight = 0;

    public MaxHeightLayout(Context context) {
        super(context);
        updateMaxHeight();
    }

    /**
     * On a 2000 px screen with ratio 0.6 the limit is 1200. No attribute (0) gives 1200, 1500
     * gives 1200, and 800 stays 800.
     */
    private void updateMaxHeight() {
        if (maxHeight <= 0) {
            maxHeight = heightRatio * getScreenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight, (heightRatio * getScreenHeight(getContext())));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // EXACTLY and AT_MOST are passed through with only the size clamped. UNSPECIFIED becomes
        // AT_MOST maxHeight, since its size is otherwise ignored.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // An exact 1500 with a cap of 1200 is measured as exactly 1200; exact sizes below the cap
        // are kept.
        if (mode == MeasureSpec.EXACTLY) {
            if (height > maxHeight) {
                height = (int) maxHeight;
            }
        }

        if (mode == MeasureSpec.UNSPECIFIED) {
            // The cast drops the fraction; for example, a cap of 1199.4 becomes 1199.
            height = (int) maxHeight;
            mode = MeasureSpec.AT_MOST;
        }

        if (mode == MeasureSpec.AT_MOST) {
            if (height > maxHeight) {
                height = (int) maxHeight;
            }
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));
    }

    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

    public MaxHeightLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read first so that the XML maxHeight and ratio feed into updateMaxHeight.
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {

            int attr = a.getIndex(i);
            // Compares raw indices of the MaxHeightView styleable: index 1 is read as the float
            // ratio and index 0 as the dimension.
            if (attr == 1) {
                heightRatio = a.getFloat(attr, 0.6f);
            } else if (attr == 0) {
                maxHeight = a.getDimension(attr, 0);
            }
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        a.recycle();
    }

    public MaxHeightLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        updateMaxHeight();
    }
}
