package com.lorronia.fangfaner.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text that shows its first lines when shrunk and all of it when expanded. A tap toggles the
 * state when the text is longer than the shrunk lines at the width given to setContent.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {
    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    private static final int MAX_LINES_ON_SHRINK = 3;

    private int expandState = STATE_SHRINK;
    private boolean expandable;
    private OnExpandListener expandListener;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * A width of 0 (not measured yet) counts as fitting, so the text shows in full until a later
     * bind gives the width.
     */
    public void setContent(CharSequence text, int width, int state) {
        CharSequence content = text == null ? "" : text;
        expandable = width > 0 && new StaticLayout(content, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                1f, 0f, false).getLineCount() > MAX_LINES_ON_SHRINK;
        expandState = state;
        setMaxLines(expandable && state == STATE_SHRINK ? MAX_LINES_ON_SHRINK : Integer.MAX_VALUE);
        setText(content);
    }

    public int getExpandState() {
        return expandState;
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!expandable) {
            return;
        }
        if (expandState == STATE_SHRINK) {
            expandState = STATE_EXPAND;
            setMaxLines(Integer.MAX_VALUE);
            if (expandListener != null) {
                expandListener.onExpand(this);
            }
        } else {
            expandState = STATE_SHRINK;
            setMaxLines(MAX_LINES_ON_SHRINK);
            if (expandListener != null) {
                expandListener.onShrink(this);
            }
        }
    }
}
