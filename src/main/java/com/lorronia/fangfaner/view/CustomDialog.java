/*
 * Builds a themed dialog around an inflated layout. The Builder inflates the layout in its
 * constructor, and its chained setters only record the title, message and button labels with their
 * listeners. create() then fills the layout's views and installs the layout as the dialog's
 * content, so every setter must be called before create(). A button with a null label is hidden
 * together with a divider, and a null title hides the title view.
 */
package com.lorronia.fangfaner.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorronia.fangfaner.R;

public class CustomDialog extends Dialog {

    /**
     * Only passes the theme on to Dialog; the Builder in this file supplies a fixed theme resource
     * id.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String title;
        private String positiveString;
        private String negativeString;
        private OnClickListener positiveClickListener;
        private OnClickListener negativeClickListener;
        View contentView;
        private View customView;

        /**
         * Inflates layoutRes without a parent, so the root's XML layout params are not applied;
         * create() later attaches it with full width and wrapped height. The layout must hold the
         * title, message, btn_positive, btn_negative and divider_positive views, because create()
         * looks each one up and casts it.
         */
        public Builder(Context context, int layoutRes) {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(layoutRes, null);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * A null label hides the negative button in create(). A non-null label with a null
         * listener shows the button with no click handler.
         */
        public Builder setNegativeButton(String string, OnClickListener listener) {
            this.negativeString = string;
            this.negativeClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String string, OnClickListener listener) {
            this.positiveString = string;
            this.positiveClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context, 2131755208);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) contentView.findViewById(R.id.title)).setText(title);
            // set the confirm button
            if (positiveString != null) {
                ((Button) contentView.findViewById(R.id.btn_positive)).setText(positiveString);
                // The click only forwards the dialog and BUTTON_POSITIVE to the listener. Nothing
                // here dismisses the dialog, so the listener has to do that if it is wanted.
                if (positiveClickListener != null) {
                    contentView.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                contentView.findViewById(R.id.btn_positive).setVisibility(View.GONE);
                // Hides the positive divider together with the missing positive button.
                contentView.findViewById(R.id.divider_positive).setVisibility(View.GONE);
            }
            // set the cancel button
            if (negativeString != null) {
                ((Button) contentView.findViewById(R.id.btn_negative)).setText(negativeString);
                if (negativeClickListener != null) {
                    contentView.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                contentView.findViewById(R.id.btn_negative).setVisibility(
                        View.GONE);
                // This branch hides divider_positive too, so that divider is gone whenever either
                // button has no label.
                contentView.findViewById(R.id.divider_positive).setVisibility(
                        View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) contentView.findViewById(R.id.message)).setText(message);
            } else if (customView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) contentView.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) contentView.findViewById(R.id.content))
                        .addView(customView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The title text was already set above; this step only decides visibility, showing the
            // title when it is non-null.
            if (title != null) {
                ((TextView) contentView.findViewById(R.id.title)).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.title)).setText(title);
            } else {
                ((TextView) contentView.findViewById(R.id.title)).setVisibility(View.GONE);
            }
            // Installs the filled contentView as the dialog's whole content, after every view has
            // been set up.
            dialog.setContentView(contentView);
            return dialog;
        }

    }


}
