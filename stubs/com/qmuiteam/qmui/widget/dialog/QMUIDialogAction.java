// Stand-in for QMUI Android (com.qmuiteam.qmui.widget.dialog.QMUIDialogAction): one action button of a QMUIDialog.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Button;

/**
 * 对话框底部的一个操作：文字和点击回调（回调里自行决定是否关闭对话框）。
 */
public class QMUIDialogAction {
    private final Context context;
    private final CharSequence text;
    private final ActionListener listener;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    public QMUIDialogAction(Context context, CharSequence text, ActionListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    Button buildActionView(final QMUIDialog dialog, final int index) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, index);
            }
        });
        return button;
    }
}
