/*
 * startWithList rebuilds every row from the items. Each row is a horizontal LinearLayout holding
 * an optional 20dp image loaded by Glide and a one-line name. Flipping then restarts with fade
 * animations. setImage must be called before startWithList, because the flag is read only while
 * the rows are built. A click reports the row's list position and its name view. The listener is
 * read at click time, so it can be set before or after the list.
 */
package com.lorronia.fangfaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.lorronia.fangfaner.R;

import java.util.List;

/**
 * Flips through a list of names (the house's agents), one every 3 seconds, each with its image
 * when setImage(true) was called.
 */
public class MarqueeView extends ViewFlipper {
    private boolean showImage;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View textView);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setImage(boolean showImage) {
        this.showImage = showImage;
    }

    public void startWithList(List<CodeLabel> items) {
        // Stopping and clearing first lets the list be replaced while it is flipping. An empty
        // list leaves no rows, and nothing flips.
        stopFlipping();
        removeAllViews();
        // At density 2, images are 40 px, and the name starts 10 px after the image (imageSize /
        // 4).
        int imageSize = Math.round(20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            // Each row's click handler captures its own copy of the position.
            final int position = i;
            LinearLayout itemLayout = new LinearLayout(getContext());
            itemLayout.setGravity(Gravity.CENTER_VERTICAL);
            if (showImage) {
                ImageView imageView = new ImageView(getContext());
                itemLayout.addView(imageView, new LinearLayout.LayoutParams(imageSize, imageSize));
                Glide.with(getContext()).load(items.get(i).getImageUrl()).into(imageView);
            }
            final TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setPadding(imageSize / 4, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.mainback));
            textView.setText(items.get(i).getName());
            itemLayout.addView(textView);
            itemLayout.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(itemLayout);
        }
        startMarquee();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Flips only with more than one item.
     */
    public void startMarquee() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopMarquee() {
        stopFlipping();
    }
}
