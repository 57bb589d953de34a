/*
 * Changes views found by id under a root view, and offers static helpers for the soft keyboard and
 * for one-shot view animations. The instance methods work on the root held in mContentView, which
 * only builder(view) sets, and each returns this so calls can be chained. The static helpers take
 * the view to act on, or the parent to search, as an argument and keep no state.
 */
package com.drarodor.androidbaselibrary.untils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class ViewHelper {
    /**
     * Root view whose descendants the instance methods look up by id; set once in the private
     * constructor.
     */
    View mContentView;

    private ViewHelper(View contentView) {
        this.mContentView = contentView;
    }
    /**
     * 隐藏输入法
     * @param view
     */
    public static void HideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method manager reports itself active; the 0 flag asks for no
        // extra hide behaviour.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

        }
    }

    /**
     * The constructor is private, so this is the only way to get an instance, e.g.
     * builder(root).setBackgroundColor(a, c).setMargins(b, 0, 8, 0, 8).
     */
    public static ViewHelper builder(View view) {

        return new ViewHelper(view);
    }

    /**
     * 弹出输入法
     * @param context
     * @param view
     */
    public static void showInputMethod(Context context,View view){
        InputMethodManager imm = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view,0);
    }

    public static void createTranslateAtY(View view, float y, float toY, int duration, AnimationAdapter adapter) {
        // X stays at 0 and the Y offsets are fractions of the view's own height, so y=0 and toY=1
        // slides the view down by exactly one height.
        TranslateAnimation ta = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, y,
                TranslateAnimation.RELATIVE_TO_SELF, toY);
        ta.setDuration(duration);
        ta.setAnimationListener(adapter);
        // Keeps the view at the end position once the animation ends instead of snapping back to
        // where it started.
        ta.setFillAfter(true);
        view.startAnimation(ta);
    }

    public static void createAlphaAnim(View view, float fromAlpha, float toAlpha, int duration) {
        // Passes a null listener, which the five-argument version skips.
        createAlphaAnim(view, fromAlpha, toAlpha, duration, null);
    }

    public static void createAlphaAnim(View view, float fromAlpha, float toAlpha, int duration, AnimationAdapter adapter) {
        AlphaAnimation aa = new AlphaAnimation(fromAlpha, toAlpha);
        // Linear interpolation changes alpha at a constant rate over the whole duration.
        aa.setInterpolator(new LinearInterpolator());
        aa.setDuration(duration);
        aa.setFillAfter(true);
        if (adapter != null) {
            aa.setAnimationListener(adapter);
        }
        view.startAnimation(aa);
    }

    public static void setText(View view, @IdRes int id, @NonNull CharSequence charSequence) {
        // The id must resolve to a TextView inside view, because the result is cast before use.
        TextView textView = (TextView) view.findViewById(id);
        textView.setText(charSequence);
    }

    public static void setVisibility(View view, @IdRes int id, int visibility) {
        View textView = view.findViewById(id);
        textView.setVisibility(visibility);
    }

    public ViewHelper setBackgroundColor(@IdRes int id, @ColorRes int color) {
        View v = mContentView.findViewById(id);
        // The color argument is a resource id applied through setBackgroundResource, not a raw
        // ARGB value.
        v.setBackgroundResource(color);
        return this;
    }

    public ViewHelper setMargins(@IdRes int id, int left, int top, int right, int bottom) {
        View v = mContentView.findViewById(id);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        // Existing margin params are reused so their other fields stay; otherwise the width and
        // height from lp are copied into new MarginLayoutParams.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) lp;
        } else {
            params = new ViewGroup.MarginLayoutParams(lp);
        }
        params.setMargins(left, top, right, bottom);
        // Setting the params again is what makes the view request a layout with the new margins,
        // even when they were changed in place.
        v.setLayoutParams(params);
        return this;
    }


}
