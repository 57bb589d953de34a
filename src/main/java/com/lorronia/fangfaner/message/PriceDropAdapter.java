/*
 * Binds price-drop messages in the shared price row layout. Each row shows the new price, the
 * struck-through old price, a room and area line with an optional unit price, and a building and
 * district line. It also shows the drop rate with a down arrow, plus a status label and icon taken
 * from the house state. A tap opens the second-hand or rent detail screen by house type, with the
 * ID as "houseId".
 */
package com.lorronia.fangfaner.message;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.entity.MsgPriceDownBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class PriceDropAdapter extends BaseQuickAdapter<MsgPriceDownBean.DataBean, BaseViewHolder> {

    public PriceDropAdapter() {
        super(R.layout.priceshift_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgPriceDownBean.DataBean item) {

        ImageView ivStatus = helper.getView(R.id.price_status_iv);
        RoundImageView roundImageView = helper.getView(R.id.img);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_xinfangtuijianjiazaimoren, item.getImageUrl(), roundImageView);
        TextView tvPrice = helper.getView(R.id.price);
        tvPrice.setText(AppCommonUtils.formatPrice(item.getNewPrice()) + item.getPriceUnit());

        TextView oldPrice = helper.getView(R.id.price_last);
        // setFlags replaces the paint's flags with the strike-through flag, so the old price
        // renders crossed out.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.setText(AppCommonUtils.formatPrice(item.getOldPrice()) + item.getPriceUnit());


        String avgPrice = "";
        // Only house type 2 appends a unit price, and an empty unit falls back to "元/m²". The line
        // then ends with "㎡·", the formatted unit price and "元/m²".
        if (item.getHouseType() == 2) {
            avgPrice = "·" + AppCommonUtils.formatPrice(item.getUnitPrice()) + (item.getUnitPriceUnit().isEmpty() ? "元/m²" : item.getUnitPriceUnit());
        }
        helper.setText(R.id.house_detail, item.getCountF() + "室" + item.getCountT() + "厅" + item.getCountW()
                + "卫·" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡"
                + avgPrice);
        // Building names longer than 12 characters keep their first 12 characters plus "..."
        // before the district and business-area names.
        helper.setText(R.id.house_name, (item.getBuildingName().length() > 12 ? item.getBuildingName().substring(0, 12) + "..." : item.getBuildingName()) + "  " + item.getAreaName() + "—" + item.getShangQuanName());

        TextView dropPrice = helper.getView(R.id.price_shift);
        // The rate is shown as its absolute value after a down arrow, so stored rates of -5 and 5
        // both display as "↓", the formatted 5, and "%".
        dropPrice.setText("↓" + AppCommonUtils.formatPrice(Math.abs(item.getRate())) + "%");

        // State 5 shows the deal label and deal icon, and state 6 shows the last-quote label and
        // quote icon. Any other state shows the last-quote label and clears the icon with resource
        // 0.
        if (item.getHouseState() == 5) {
            helper.setText(R.id.price_status, "成交价格");
            ivStatus.setImageResource(R.drawable.icon_chengjiao);
        } else if (item.getHouseState() == 6) {
            helper.setText(R.id.price_status, "最后一次报价");
            ivStatus.setImageResource(R.drawable.icon_bao_jia);
        } else {
            helper.setText(R.id.price_status, "最后一次报价");
            ivStatus.setImageResource(0);
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int houseId = item.getID();
                Intent it = new Intent();
                it.putExtra("houseId", houseId);
                if (item.getHouseType() == 2) {
                    it.setClass(mContext, SecondHouseDetailActivity.class);
                } else if (item.getHouseType() == 3) {
                    it.setClass(mContext, RentHouseDeatilActivity.class);
                }
                ActivityUtils.startActivity(it);
            }
        });

    }


}
