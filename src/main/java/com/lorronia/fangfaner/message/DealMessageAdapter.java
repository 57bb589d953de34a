/*
 * Binds closed-deal messages into the same price row layout that PriceDropAdapter uses. It fills
 * the picture, the price with its unit, room counts with area, the building and district names,
 * and a fixed deal-price label. Unlike the price-drop rows, it sets no old price, drop rate,
 * status icon or click handler.
 */
package com.lorronia.fangfaner.message;

import android.widget.TextView;

import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.MsgDealBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class DealMessageAdapter extends BaseQuickAdapter<MsgDealBean.DataBean, BaseViewHolder> {

    public DealMessageAdapter() {
        super(R.layout.priceshift_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDealBean.DataBean item) {

        RoundImageView roundImageView = helper.getView(R.id.img);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_xinfangtuijianjiazaimoren, item.getImageUrl(), roundImageView);

        TextView tvPrice = helper.getView(R.id.price);
        tvPrice.setText(AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit());

        // Counts of 3, 2 and 1 render as "3室2厅1卫·", followed by the area passed through
        // formatPrice and then "㎡".
        helper.setText(R.id.house_detail, item.getCountF() + "室" + item.getCountT() + "厅" + item.getCountW() + "卫·" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡");
        helper.setText(R.id.house_name, item.getBuildingName() + "  " + item.getAreaName() + "—" + item.getShangQuanName());

        helper.setText(R.id.price_status, "成交价格");
    }
}
