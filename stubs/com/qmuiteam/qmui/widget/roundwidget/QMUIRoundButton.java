// Stand-in for QMUI Android (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton): a Button on a QMUIRoundButtonDrawable background.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

/**
 * 圆角按钮，背景是按布局属性生成的 QMUIRoundButtonDrawable。
 */
public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, android.R.attr.buttonStyle);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setGravity(Gravity.CENTER);
        int left = getPaddingLeft(), top = getPaddingTop(), right = getPaddingRight(), bottom = getPaddingBottom();
        setBackground(QMUIRoundButtonDrawable.fromAttributeSet(context, attrs, defStyleAttr));
        setPadding(left, top, right, bottom);
    }
}
