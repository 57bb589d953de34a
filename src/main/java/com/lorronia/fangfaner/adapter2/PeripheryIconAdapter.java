/*
 * Shows nearby-facility entries as a label with an icon chosen by exact match of the title against
 * six fixed names, each with its own mipmap icon.
 */
package com.lorronia.fangfaner.adapter2;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.PeripheryIconBean;

public class PeripheryIconAdapter extends BaseQuickAdapter<PeripheryIconBean, BaseViewHolder> {
    public PeripheryIconAdapter() {
        super(R.layout.item_house_details_periphery);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeripheryIconBean item) {
        helper.setText(R.id.tv_periphery, item.getPeripheryTitle());
        ImageView imageView = helper.getView(R.id.iv_periphery);
        // StringUtils.equals accepts a null title. A title matching none of the six names leaves
        // the ImageView unchanged, so it keeps whatever image it already had.
        if (StringUtils.equals(item.getPeripheryTitle(), "地铁")) {
            imageView.setImageResource(R.mipmap.ic_houseround_subway);
        } else if (StringUtils.equals(item.getPeripheryTitle(), "学校")) {
            imageView.setImageResource(R.mipmap.ic_houseround_school);
        } else if (StringUtils.equals(item.getPeripheryTitle(), "购物")) {
            imageView.setImageResource(R.mipmap.ic_houseround_mall);
        } else if (StringUtils.equals(item.getPeripheryTitle(), "医院")) {
            imageView.setImageResource(R.mipmap.ic_houseround_hospital);
        } else if (StringUtils.equals(item.getPeripheryTitle(), "餐饮")) {
            imageView.setImageResource(R.mipmap.ic_houseround_food);
        } else if (StringUtils.equals(item.getPeripheryTitle(), "公交")) {
            imageView.setImageResource(R.mipmap.ic_houseround_bus);
        }
    }
}
