/*
 * Pages through a list of large images, each page being an inflated layout whose PhotoView is
 * loaded from the bean's URL. A tap on an image reports its page position to an optional
 * PositionCallback. The pager adds a page through instantiateItem and removes it through
 * destroyItem, and isViewFromObject pairs them because the page view itself is used as the key
 * object.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.photoview.PhotoView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.callback.PositionCallback;
import com.lorronia.fangfaner.entity.CommunityBigImageBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Holds the caller's list reference, so getCount reflects its size each time it is called.
     */
    List<CommunityBigImageBean> imageBeans;
    /**
     * May stay null, in which case taps on images are ignored.
     */
    PositionCallback listener;


    public ImagePagerAdapter(Context context, List<CommunityBigImageBean> imageBeans) {
        this.context = context;
        this.imageBeans = imageBeans;
    }

    public void setListener(PositionCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imageBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast is valid since every key handed out is a page view.
        container.removeView((View) object);
    }

    @android.support.annotation.NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent, so it is not attached here; it is added to the container
        // explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_image_big_details, null);
        PhotoView photoView = view.findViewById(R.id.photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the page was built still
                // receives the tap.
                if(listener!=null){
                    // Reports the position captured when this page was created.
                    listener.onPosition(position);
                }
            }
        });
        CommunityBigImageBean item = imageBeans.get(position);
        AppCommonUtils.loadImageWithPlaceholder(context, R.drawable.icon_ercond_details_null, item.getImgUrl(), photoView);
        // The page must be attached to the container before it is returned as its key.
        container.addView(view);
        return view;
    }
}
