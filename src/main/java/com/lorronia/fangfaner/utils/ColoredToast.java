/*
 * Shows short text toasts from any thread by posting the work to the main looper, reusing one
 * Toast instance and restyling its message view each time. The static setters only store values,
 * which take effect on the next show call. The sentinels -1 (position, text size, background
 * resource) and 0xFEFFFFFF (colors) mean the toast keeps its own look for that setting. Before
 * showing on API 25, display swaps the toast view's context for a wrapper whose window manager
 * logs a BadTokenException from addView instead of letting it propagate.
 */
package com.lorronia.fangfaner.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;

public class ColoredToast {

    /**
     * Created on the first show and reused afterwards. It is only read or changed inside runnables
     * posted to mainHandler, so all access runs on the main thread.
     */
    private static Toast toast;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 位置
    private static int gravity = -1;
    /**
     * If any of gravity, xOffset or yOffset differs from -1, postToast calls Toast.setGravity with
     * all three values as stored.
     */
    private static int xOffset = -1;
    private static int yOffset = -1;

    // 背景
    private static int backgroundColor = 0xFEFFFFFF;
    /**
     * A background resource other than -1 takes precedence over backgroundColor in
     * applyBackground.
     */
    private static int backgroundResId = -1;
    // 消息颜色
    private static int textColor = 0xFEFFFFFF;
    // 消息大小
    private static int textSize = -1;

    /**
     * Stored only; applied to the toast on the next show. Passing -1 for all three leaves the
     * toast at its default position.
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ColoredToast.gravity = gravity;
        ColoredToast.xOffset = xOffset;
        ColoredToast.yOffset = yOffset;
    }

    /**
     * 设置文字颜色
     *
     * @param color 文字颜色
     */

    public static void setTextColor(@ColorInt int color) {
        textColor = color;
    }


    @SuppressLint("ShowToast")
    private static void postToast(CharSequence text, int duration) {
        // Creation and styling run on the main looper, so show may be called from a background
        // thread, and calls are handled in the order they were posted.
        mainHandler.post(() -> {
            // A later show reuses the same toast and only swaps its text and duration, so a newer
            // message replaces the one on screen instead of queuing a second toast.
            if (toast == null) {
                toast = Toast.makeText(Utils.getApp(), text, duration);
                // Hosts that show text toasts themselves give no view: the message view is made here.
                if (toast.getView() == null) {
                    TextView message = new TextView(Utils.getApp());
                    message.setId(android.R.id.message);
                    message.setText(text);
                    toast.setView(message);
                }
            } else {
                toast.setText(text);
                toast.setDuration(duration);
            }

            // The styling steps below need a TextView with id android.R.id.message, which the
            // creation branch above supplies when the toast has no view.
            TextView textView = (TextView) toast.getView().findViewById(android.R.id.message);
            // 文字颜色
            if (textColor != 0xFEFFFFFF) {
                textView.setTextColor(textColor);
            }
            // 文字大小
            if (textSize != -1) {
                textView.setTextSize(textSize);
            }
            // 位置
            if (gravity != -1 || xOffset != -1 || yOffset != -1) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            // 背景颜色
            applyBackground(textView);
            display();
        });
    }

    public static void setBackgroundColor(@ColorInt int color) {
        backgroundColor = color;
    }

    public static void show(final CharSequence text) {
        // A null text is shown as the literal string "null".
        postToast(text == null ? "null" : text, Toast.LENGTH_SHORT);
    }

    /**
     * With a color set, existing drawables are tinted with SRC_IN, which keeps their shape (such
     * as rounded corners) and replaces only the color. A plain color fill is used only when
     * neither view has a background drawable.
     */
    private static void applyBackground(@NonNull final TextView textView) {
        if (backgroundResId != -1) {
            toast.getView().setBackgroundResource(backgroundResId);
            textView.setBackgroundColor(Color.TRANSPARENT);
        } else if (backgroundColor != 0xFEFFFFFF) {
            View toastView = toast.getView();
            Drawable toastDrawable = toastView.getBackground();
            Drawable messageDrawable = textView.getBackground();
            // When both the toast view and the message have drawables, only the outer one is
            // tinted and the message's background is cleared, so a single colored shape shows.
            if (toastDrawable != null && messageDrawable != null) {
                toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                textView.setBackgroundColor(Color.TRANSPARENT);
            } else if (toastDrawable != null) {
                toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else if (messageDrawable != null) {
                messageDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else {
                toastView.setBackgroundColor(backgroundColor);
            }
        }
    }

    /**
     * If looking up or setting the field throws, the error is only printed and the toast is shown
     * with its normal context.
     */
    private static void display() {
        // Android 7.1 上替换 Toast 视图的 Context，以拦截 BadTokenException
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Field mTN = View.class.getDeclaredField("mContext");
                mTN.setAccessible(true);
                // After this, lookups made through the view's context, and through its
                // getApplicationContext, reach ToastContextWrapper.
                mTN.set(toast.getView(), new ToastContextWrapper());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        toast.show();
    }

    /**
     * Wraps the application context so that a WINDOW_SERVICE lookup yields a WindowManagerWrapper.
     * getApplicationContext returns the wrapper itself, so a lookup through the application
     * context is wrapped as well. Other services come from the base context unchanged.
     */
    private static final class ToastContextWrapper extends ContextWrapper {

        ToastContextWrapper() {
            super(Utils.getApp());
        }

        @Override
        public Object getSystemService(@NonNull String name) {
            if (Context.WINDOW_SERVICE.equals(name)) {
                return new WindowManagerWrapper((WindowManager) getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }

        @Override
        public Context getApplicationContext() {
            return this;
        }

        /**
         * Forwards each call to the real window manager; only addView catches exceptions.
         */
        private static final class WindowManagerWrapper implements WindowManager {

            private final WindowManager delegate;

            private WindowManagerWrapper(@NonNull WindowManager windowManager) {
                this.delegate = windowManager;
            }

            @Override
            public void addView(View view, ViewGroup.LayoutParams params) {
                try {
                    // A BadTokenException, raised when the window token is no longer valid, is
                    // logged and dropped, so the toast is not shown and the app does not crash.
                    // Any other throwable is logged with its stack trace.
                    delegate.addView(view, params);
                } catch (BadTokenException e) {
                    Log.e("WindowManagerWrapper", e.getMessage());
                } catch (Throwable throwable) {
                    Log.e("WindowManagerWrapper", "[addView]", throwable);
                }
            }

            @Override
            public Display getDefaultDisplay() {
                return delegate.getDefaultDisplay();
            }

            @Override
            public void removeView(View view) {
                delegate.removeView(view);
            }

            @Override
            public void removeViewImmediate(View view) {
                delegate.removeViewImmediate(view);
            }

            @Override
            public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
                delegate.updateViewLayout(view, params);
            }

            // The platform's other abstract WindowManager methods, passed on as they are.
            @Override
            public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
                delegate.requestAppKeyboardShortcuts(receiver, deviceId);
            }

            @Override
            public android.graphics.Region getCurrentImeTouchRegion() {
                return delegate.getCurrentImeTouchRegion();
            }
        }
    }
}
