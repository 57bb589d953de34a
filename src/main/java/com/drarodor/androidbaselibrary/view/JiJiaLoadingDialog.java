/*
 * A QMUI tip dialog whose content is the dialog_loading layout. CustomBuilder.create builds it and
 * returns it typed as the QMUITipDialog supertype.
 */
package com.drarodor.androidbaselibrary.view;

import android.content.Context;

import com.drarodor.androidbaselibrary.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 请求时显示的加载框：转圈和“加载中...”
 */
public class JiJiaLoadingDialog extends QMUITipDialog {

    public JiJiaLoadingDialog(Context context) {
        super(context);
    }

    public static class CustomBuilder {
        private Context mContext;

        public CustomBuilder(Context context) {
            mContext = context;
        }

        public QMUITipDialog create() {
            JiJiaLoadingDialog dialog = new JiJiaLoadingDialog(mContext);
            dialog.setContentView(R.layout.dialog_loading);
            // Touches outside the dialog do not dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
