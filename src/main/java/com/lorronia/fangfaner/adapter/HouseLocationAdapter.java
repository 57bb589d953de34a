/*
 * Shows a list of location options, each with an icon and a label whose look follows the item's
 * checked flag. A checked item gets its "on" image and the main color; an unchecked one gets its
 * "off" image and grey #999999.
 */
package com.lorronia.fangfaner.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseLocationInfo;

public class HouseLocationAdapter extends BaseQuickAdapter<HouseLocationInfo,BaseViewHolder> {
    public HouseLocationAdapter() {
        super(R.layout.houselocation_adapter_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseLocationInfo item) {
        helper.setText(R.id.houselocationtv,item.getText());
        // Both branches set both the image and the color, so a recycled row never shows the
        // previous item's selection state.
        if(item.ischeck())
        {
            helper.setImageResource(R.id.houselocationiv,item.getImage_on());
            helper.setTextColor(R.id.houselocationtv, ContextCompat.getColor(mContext, com.drarodor.androidbaselibrary.R.color.maincolor));
        }
        else
        {
            helper.setImageResource(R.id.houselocationiv,item.getImage_off());
            helper.setTextColor(R.id.houselocationtv, Color.parseColor("#999999"));
        }

    }
}
