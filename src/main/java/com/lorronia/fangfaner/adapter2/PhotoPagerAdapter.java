/*
 * Pages through a list of detail images, inflating one zoomable photo page per position with
 * optional VR badge and watermark overlays. instantiateItem adds each new page to the pager and
 * returns the page view itself as its key. isViewFromObject compares that key by identity, and
 * destroyItem removes the view again. Taps on a photo report the page position to an optional
 * PositionCallback.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.photoview.PhotoView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.callback.PositionCallback;
import com.lorronia.fangfaner.entity.DetailsImageBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.VrAnimationsKt;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Held by reference; getCount reads its current size, so changes to the list need a pager
     * refresh.
     */
    List<DetailsImageBean> images;
    private Context context;

    public PhotoPagerAdapter(Context context, List<DetailsImageBean> images) {
        this.context = context;
        this.images = images;
    }

    PositionCallback clickListener;

    /**
     * Can be set after pages exist, since each tap reads the field at click time.
     */
    public void setOnItemClickListener(PositionCallback listener) {
        this.clickListener = listener;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * Throws for a position outside the list.
     */
    public DetailsImageBean getItem(int position) {
        return images.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // A new page is inflated on every call, so no page view is reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic3, null);
        PhotoView imageView = view.findViewById(R.id.details_bg);

        View iv_vr=view.findViewById(R.id.iv_vr);

        ImageView iv_watermark=view.findViewById(R.id.iv_watermark);

        ImageView iv_vr_top = view.findViewById(R.id.iv_vr_top);
        ImageView iv_vr_bottom = view.findViewById(R.id.iv_vr_bottom);

        // type 11 shows the VR badge, type 12 the watermark
        if(images.get(position).getCollectImageType()==11){
            iv_vr.setVisibility(View.VISIBLE);
            // The badge animations start only on type 11 pages.
            VrAnimationsKt.vrAnimationTop(iv_vr_top);
            VrAnimationsKt.vrAnimationBottom(iv_vr_bottom);
        }else {
            iv_vr.setVisibility(View.GONE);
        }

        if(images.get(position).getCollectImageType()==12){
            iv_watermark.setVisibility(View.VISIBLE);
        }else {
            iv_watermark.setVisibility(View.GONE);
        }

        // Captures this page's position, so the callback gets the index of the tapped image.
        imageView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onPosition(position);
            }
        });

        AppCommonUtils.loadImageWithPlaceholder(context, R.mipmap.logo_ffn, images.get(position).getImageUrl(), imageView);
        // The page is added to the container before it is returned.
        container.addView(view);
        return view;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
