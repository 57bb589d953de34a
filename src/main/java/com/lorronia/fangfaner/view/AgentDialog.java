/*
 * All window setup happens in the constructor, so the dialog can be shown as soon as it is built.
 */
package com.lorronia.fangfaner.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom sheet that shows the house's agents. The caller inflates the content view and binds it.
 */
public class AgentDialog extends Dialog {

    public AgentDialog(Context context, View contentView) {
        super(context);
        // This has to run before setContentView, because Android refuses window features once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // A transparent window leaves only the content view's own background visible, with no
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
