// Stand-in for QMUI Android (com.qmuiteam.qmui.widget.QMUIFontFitTextView): a one-line TextView that shrinks its text to fit its width.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 文字过长时缩小字号（最小 5sp，最大为布局里的字号），使一行放得下。
 */
public class QMUIFontFitTextView extends AppCompatTextView {
    private final Paint testPaint = new Paint();
    private final float maxTextSize;
    private final float minTextSize;

    public QMUIFontFitTextView(Context context) {
        this(context, null);
    }

    public QMUIFontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setMaxLines(1);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics());
    }

    private void refitText(CharSequence text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || text == null) {
            return;
        }
        testPaint.set(getPaint());
        float size = maxTextSize;
        testPaint.setTextSize(size);
        while (size > minTextSize && testPaint.measureText(text, 0, text.length()) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText(), w);
        }
    }
}
