/*
 * Renders each feature entry as one colored tag in a list row, passing its name, text color and
 * background color from the entity straight to the ColorTextView in the item layout.
 */
package com.lorronia.fangfaner.adapter;

import com.drarodor.androidbaselibrary.view.ColorTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.newhouse.entity.FeaturesNameAndColor;

public class FeatureTagAdapter extends BaseQuickAdapter<FeaturesNameAndColor, BaseViewHolder> {
    public FeatureTagAdapter() {
        super(R.layout.feautre_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeaturesNameAndColor item) {
       ColorTextView tagTv=helper.getView(R.id.tagTv);
       tagTv.setCtvTitleText(item.getName());
       tagTv.setCtvTitleTextColor(item.getColor());
       tagTv.setCtvBackgroundColor(item.getBgColor());
    }
}
