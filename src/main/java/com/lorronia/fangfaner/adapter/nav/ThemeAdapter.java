/*
 * Binds hot-theme entries to a card showing the theme name, subtitle and image. The divider is
 * visible only on odd positions. A tap sets a placeholder animation on the image and reports the
 * theme ID with type 11 through DataRequests. It then opens ShareWebDetailsActivity with the
 * theme's URL, image, name and subtitle as extras.
 */
package com.lorronia.fangfaner.adapter.nav;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity;
import com.lorronia.fangfaner.entity.IndexHotThemeBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;

public class ThemeAdapter extends BaseQuickAdapter<IndexHotThemeBean.DataBean, BaseViewHolder> {

    public ThemeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final IndexHotThemeBean.DataBean bean) {
        holder.setText(R.id.tv_theme_name, bean.getThemeName());
        holder.setText(R.id.tv_vice_theme_name, bean.getViceThemeName());

        RoundImageView imageView = holder.getView(R.id.riv_theme);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.theme__placeholder, bean.getTitleImg(), imageView);

        // Positions 0 and 2 hide the divider, while 1 and 3 show it. Both branches set visibility
        // so recycled cards stay correct.
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.getView(R.id.divider_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.divider_line).setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            // The animation is loaded fresh on each tap and attached to the theme image.
            Animation plaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.layout_placeholder_animation);
            holder.getView(R.id.riv_theme).setAnimation(plaAnimation);
            // Unlike the banner, this request is sent before the screen starts and does not depend
            // on the theme URL being non-empty.
            DataRequests.requestInfoDetail(bean.getID(),11);
            Intent intent = new Intent(mContext, ShareWebDetailsActivity.class);
            intent.putExtra("url", bean.getThemeUrl());
            intent.putExtra("image",bean.getTitleImg());
            intent.putExtra("name",bean.getThemeName());
            intent.putExtra("content",bean.getViceThemeName());
            ActivityUtils.startActivity(intent);

        });

    }
}
