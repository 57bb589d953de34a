/*
 * Shows a two-line custom toast with a title and a subtitle, placed in the upper part of the
 * screen. init must run before showToast, because showToast builds a new CustomToastView from the
 * stored application context on each call. That view inflates the custom_toastview layout, fills
 * its two TextViews and shows the toast with the short duration.
 */
package com.lorronia.fangfaner.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lorronia.fangfaner.R;

public class ToastHelper {
    /**
     * Set only by init and null until then.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
    }

    public static void showToast(String title, String message) {
        // Each call inflates a fresh layout and creates a new Toast, so toasts shown in a row
        // queue up instead of replacing each other.
        CustomToastView customToastView = new CustomToastView(appContext);
        customToastView.display(title, message);
    }

    static class CustomToastView {
        Context context;
        TextView titleView;
        TextView subtitleView;
        Toast toast;

        @SuppressLint("InflateParams")
        public CustomToastView(Context context) {
            this.context = context.getApplicationContext();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Inflated without a parent because the toast owns the view as its content.
            View view = inflater.inflate(R.layout.custom_toastview, null);
            titleView = (TextView) view.findViewById(R.id.textView);
            subtitleView = (TextView) view.findViewById(R.id.subtitleTextView);

            toast = new Toast(this.context);
            toast.setView(view);
        }

        public void display(String title, String message) {
            titleView.setText(title);
            subtitleView.setText(message);
            // 获取屏幕高度
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Example: on a 1920 px tall display, the toast's top sits 1920 × 2 / 5 = 768 px below
            // the top edge.
            int height = wm.getDefaultDisplay().getHeight();
            // Toast的Y坐标是屏幕高度的2/5，这样来显示
            toast.setGravity(Gravity.TOP, 0, height * 2 / 5);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
