/*
 * Binds closed-deal house records into rows with a photo, title, a slash-joined description, the
 * signing date, the total price with its unit and the unit price per square metre.
 */
package com.lorronia.fangfaner.adapter2;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.ClinchListBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class ClinchListAdapter extends BaseQuickAdapter<ClinchListBean.DataBean, BaseViewHolder> {
    public ClinchListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClinchListBean.DataBean item) {
        // The orientation segment and its slash are dropped when orientation is empty, so the text
        // then starts with the floor number; floor 5 of 18, for example, gives "5楼层/18层/" followed
        // by the formatted area and "㎡".
        String description = (StringUtils.isEmpty(item.getOrientation()) ? "" : item.getOrientation()+"/") +
                item.getFloorNum() + "楼层/" +
                item.getSumFloor() + "层/" +
                AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡";

        ImageView view = (ImageView) helper.getView(R.id.houseImg);

        AppCommonUtils.loadImageWithPlaceholder(mContext,R.mipmap.logo_ffn,item.getImageUrl(),view);

        helper.setText(R.id.houseTitle,item.getTitle());
        helper.setText(R.id.houseDescription,description);

        helper.setText(R.id.qiandate,"签约时间："+item.getSignContractDate());

        // The total price unit comes from the record, while the unit price always uses 元/㎡.
        helper.setText(R.id.totalPrice, AppCommonUtils.formatPrice(item.getPrice())+item.getPriceUnit());

        helper.setText(R.id.unitPrice, AppCommonUtils.formatPrice(item.getUnitPrice())+"元/㎡");

    }

}
