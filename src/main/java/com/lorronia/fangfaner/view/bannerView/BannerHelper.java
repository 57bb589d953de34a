package com.lorronia.fangfaner.view.bannerView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * The endless adapter of a DiscreteScrollView, under the name the subscription screen uses.
 */
public class BannerHelper<T extends RecyclerView.ViewHolder> extends InfiniteScrollAdapter<T> {

    public static <T extends RecyclerView.ViewHolder> BannerHelper<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new BannerHelper<>(adapter);
    }

    public BannerHelper(@NonNull RecyclerView.Adapter<T> wrapped) {
        super(wrapped);
    }
}
