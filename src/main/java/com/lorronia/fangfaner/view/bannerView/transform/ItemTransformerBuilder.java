package com.lorronia.fangfaner.view.bannerView.transform;

import android.view.View;

import com.lorronia.fangfaner.view.bannerView.DiscreteScrollView;

/**
 * Builds a transformer that scales each item by its distance from the centre: full size in the
 * centre, minScale one item away.
 */
public class ItemTransformerBuilder {
    private float minScale = 0.8f;

    public ItemTransformerBuilder setMinScale(float minScale) {
        this.minScale = minScale;
        return this;
    }

    public DiscreteScrollView.ItemTransformer build() {
        final float min = minScale;
        return new DiscreteScrollView.ItemTransformer() {
            @Override
            public void transformItem(View item, float position) {
                float closeness = 1f - Math.min(1f, Math.abs(position));
                float scale = min + (1f - min) * closeness;
                item.setScaleX(scale);
                item.setScaleY(scale);
            }
        };
    }
}
