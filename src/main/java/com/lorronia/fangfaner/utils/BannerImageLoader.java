/*
 * Displays carousel images, picking the image source and placeholder from the runtime type of each
 * banner item.
 */
package com.lorronia.fangfaner.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.DetailsImageBean;
import com.lorronia.fangfaner.entity.IndexBannerBean;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载器
 */
public class BannerImageLoader extends ImageLoader {
    private int imageResId;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Bean items load their own URL with a placeholder, and strings are treated as URLs. Items
        // of any other type display nothing.
        if (path instanceof DetailsImageBean) {
            AppCommonUtils.loadImageWithPlaceholder(context, R.mipmap.banner_load_fail, ((DetailsImageBean) path).getImageUrl(), imageView);
        } else if (path instanceof IndexBannerBean.DataBean) {
            AppCommonUtils.loadImageWithPlaceholder(context, R.mipmap.banner_default_icon, ((IndexBannerBean.DataBean) path).getImgUrl(), imageView);
        } else if (path instanceof String) {
            AppCommonUtils.loadImageWithPlaceholder(context, R.mipmap.banner_load_fail, path, imageView);
        } else if (path instanceof Integer) {
            // While imageResId is 0, the resource loads without a placeholder; a nonzero value is
            // used as the placeholder.
            if (imageResId == 0)
                AppCommonUtils.loadImage(context, path, imageView);
            else AppCommonUtils.loadImageWithPlaceholder(context, imageResId, path, imageView);
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }

}
