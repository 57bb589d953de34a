/*
 * Builds a themed dialog around a given content view, then sizes and positions its window, all in
 * one static call.
 */
package com.drarodor.androidbaselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用弹窗：传入内容布局、宽高和显示位置
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * @param width                  宽（像素或MATCH_PARENT/WRAP_CONTENT）
     * @param height                 高
     * @param gravity                显示位置，如Gravity.BOTTOM
     * @param canceledOnTouchOutside 点击外面是否关闭
     */
    public static CommonDialog getDialog(Context context, int themeResId, View view, int width, int height,
                                         int gravity, boolean canceledOnTouchOutside) {
        CommonDialog dialog = new CommonDialog(context, themeResId);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Window attributes are applied after setContentView. Width and height are raw pixels or
        // the MATCH_PARENT/WRAP_CONTENT constants, written into the window's existing attributes
        // so its other settings remain. If getWindow returns null, the dialog is returned without
        // sizing or gravity.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
        return dialog;
    }
}
