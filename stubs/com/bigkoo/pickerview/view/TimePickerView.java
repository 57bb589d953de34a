// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): a date/time picker on the platform's NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * 时间选择器：自定义布局（CustomListener 里处理按钮）加上年、月、日、时、分、秒滚轮，按 type 显示。
 * 自定义布局里有 id 为 timepicker 的 ViewGroup 时滚轮放在其中，否则放在自定义布局下面。
 * 滚轮每次变化都回调 OnTimeSelectChangeListener。
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();
    private boolean keyBackCancelable = true;
    private boolean updating;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(builder.outSideColor);
        rootView.setOnClickListener(v -> {
            if (this.builder.outSideCancelable) {
                dismiss();
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(builder.bgColor);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ViewGroup wheelParent = null;
        // Without a custom layout nothing is inflated, so no title bar with confirm and cancel
        // buttons appears, unlike the library's default layout. Nothing in this stub calls the
        // OnTimeSelectListener either, while the library calls it from its confirm button.
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            int pickerId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View picker = pickerId != 0 ? custom.findViewById(pickerId) : null;
            if (picker instanceof ViewGroup) {
                wheelParent = (ViewGroup) picker;
            }
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            final String label = builder.labels != null && i < builder.labels.length && builder.labels[i] != null
                    ? builder.labels[i] : "";
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setFormatter(value -> value + label);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    context.getResources().getDisplayMetrics()));
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (wheelParent == null) {
            wheelParent = contentContainer;
        }
        wheelParent.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheelParent.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setKeyBackCancelable(true);
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    /**
     * 设置滚轮显示的时间（在起止范围内）
     */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        if (builder.startDate != null && current.before(builder.startDate)) {
            current.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && current.after(builder.endDate)) {
            current.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        updateWheels();
    }

    public void show() {
        show(true);
    }

    /**
     * withAnim is ignored here: the view is added at once, where the library slides it in when
     * withAnim is true.
     */
    public void show(boolean withAnim) {
        if (isShowing()) {
            return;
        }
        if (builder.isDialog) {
            dialog = new Dialog(builder.context);
            dialog.setContentView(rootView);
            dialog.setCancelable(keyBackCancelable);
            dialog.show();
            return;
        }
        ViewGroup parent = builder.decorView;
        if (parent == null && builder.context instanceof Activity) {
            parent = ((Activity) builder.context).findViewById(android.R.id.content);
        }
        if (parent != null) {
            parent.addView(rootView);
            rootView.requestFocus();
        }
    }

    /**
     * The view is removed at once, with no exit animation, unlike the library, which animates out
     * before removing it when animation is on.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    /**
     * 返回键能否关闭选择器
     */
    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
        rootView.setFocusable(cancelable);
        rootView.setFocusableInTouchMode(cancelable);
        if (cancelable) {
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            });
        } else {
            rootView.setOnKeyListener(null);
        }
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    private void onWheelChanged() {
        if (updating) {
            return;
        }
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int value = wheels[i].getValue();
            if (i == 1) {
                current.set(Calendar.MONTH, value - 1);
            } else if (i == 2) {
                day = value;
            } else {
                current.set(FIELDS[i], value);
            }
        }
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        setDate(current);
        if (builder.timeSelectChangeListener != null) {
            builder.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /**
     * 按当前时间和起止范围重设每个滚轮的取值范围和值
     */
    private void updateWheels() {
        updating = true;
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH) + 1;
        boolean startYear = start != null && year == start.get(Calendar.YEAR);
        boolean endYear = end != null && year == end.get(Calendar.YEAR);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == end.get(Calendar.MONTH) + 1;
        setWheel(0, start != null ? start.get(Calendar.YEAR) : 1900, end != null ? end.get(Calendar.YEAR) : 2100, year);
        setWheel(1, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, month);
        setWheel(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH),
                current.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, current.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, current.get(Calendar.MINUTE));
        setWheel(5, 0, 59, current.get(Calendar.SECOND));
        updating = false;
    }

    private void setWheel(int index, int min, int max, int value) {
        NumberPicker wheel = wheels[index];
        if (wheel == null) {
            return;
        }
        wheel.setMinValue(min);
        wheel.setMaxValue(Math.max(min, max));
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }
}
