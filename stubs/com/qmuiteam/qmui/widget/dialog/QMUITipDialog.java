// Stand-in for QMUI Android (com.qmuiteam.qmui.widget.dialog.QMUITipDialog): a small tip/loading Dialog with an icon and a word.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qmuiteam.qmui.R;

/**
 * 提示框：加载中、成功、失败、信息图标加一行文字，或自定义布局。
 */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        this(context, R.style.QMUI_TipDialog);
    }

    public QMUITipDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
    }

    private static LinearLayout createBox(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = dp(context, 18);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(dp(context, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xC0000000);
        background.setCornerRadius(dp(context, 15));
        box.setBackground(background);
        return box;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 图标加文字的提示框
     */
    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        private final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            LinearLayout box = createBox(context);
            int iconSize = dp(context, 32);
            if (iconType == ICON_TYPE_LOADING) {
                // A platform ProgressBar shows the loading state here, while QMUI's tip dialog
                // shows its own white loading view.
                box.addView(new ProgressBar(context), new LinearLayout.LayoutParams(iconSize, iconSize));
            } else if (iconType != ICON_TYPE_NOTHING) {
                ImageView icon = new ImageView(context);
                // These are platform drawables, unlike QMUI, whose tip dialog shows its own
                // success, fail and info icons.
                icon.setImageResource(iconType == ICON_TYPE_SUCCESS ? android.R.drawable.checkbox_on_background
                        : iconType == ICON_TYPE_FAIL ? android.R.drawable.ic_delete : android.R.drawable.ic_dialog_info);
                box.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            }
            if (tipWord != null && tipWord.length() > 0) {
                TextView word = new TextView(context);
                word.setText(tipWord);
                word.setTextColor(Color.WHITE);
                word.setGravity(Gravity.CENTER);
                word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (iconType != ICON_TYPE_NOTHING) {
                    lp.topMargin = dp(context, 12);
                }
                box.addView(word, lp);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }

    /**
     * 内容为自定义布局的提示框
     */
    public static class CustomBuilder {
        private final Context context;
        private int contentLayoutId;

        public CustomBuilder(Context context) {
            this.context = context;
        }

        public CustomBuilder setContent(int layoutId) {
            this.contentLayoutId = layoutId;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            LinearLayout box = createBox(context);
            if (contentLayoutId != 0) {
                LayoutInflater.from(context).inflate(contentLayoutId, box, true);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }
}
