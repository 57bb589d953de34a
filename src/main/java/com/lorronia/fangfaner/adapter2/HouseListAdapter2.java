/*
 * Binds house list items into rows capped at ten. Each row shows a title, a room and hall count
 * with area, a price with its unit and a cover image. Tapping a row opens a detail screen chosen
 * by house type. getItemCount and the divider rule in convert share the same cap, so the last
 * visible row hides its divider.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class HouseListAdapter2 extends BaseQuickAdapter<HouseListBean.DataBean.ListDataBean, BaseViewHolder> {

    public HouseListAdapter2() {
        super(R.layout.item_similar_house);
    }


    @Override
    protected void convert(BaseViewHolder helper, HouseListBean.DataBean.ListDataBean item) {
        // A null, empty or whitespace-only title falls back to the building name.
        if (StringUtils.isTrimEmpty(item.getTitle())){
            helper.setText(R.id.tv_house_title, item.getBuildingName());
        }else {
            helper.setText(R.id.tv_house_title, item.getTitle());
        }
        helper.setText(R.id.tv_house_details, item.getCountF() + "室" + item.getCountT() + "厅" + "/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "m²");
        helper.setText(R.id.tv_price, AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit());
        QMUIRadiusImageView imageView= (QMUIRadiusImageView) helper.getView(R.id.iv_house);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.building_default, item.getImageUrl(), imageView);
        ((RelativeLayout) helper.getView(R.id.rl_house)).setOnClickListener(v -> {
            Intent intent = new Intent();
            // The house id travels in the "houseId" extra; houseType 2 opens
            // SecondHouseDetailActivity and every other value opens RentHouseDeatilActivity.
            intent.putExtra("houseId", item.getID());
            if (item.getHouseType()==2){
                intent.setClass(mContext, SecondHouseDetailActivity.class);
            }else {
                intent.setClass(mContext, RentHouseDeatilActivity.class);
            }
            mContext.startActivity(intent);
        });

        // The last visible index is size minus one, capped at 9 to match the ten-row limit. With
        // 15 items, row 9 hides view_house; with 4 items, row 3 does. With one item nothing is
        // set, and the divider keeps the state it already had.
        if (getData().size()>1){
            int size=getData().size()-1;
            if (size>9){
                size=9;
            }
            if (helper.getAdapterPosition()==size){
                helper.setGone(R.id.view_house,true);
            }else {
                helper.setGone(R.id.view_house,false);
            }
        }
    }

    /**
     * 返回item的数量，最多只返回10条
     */
    @Override
    public int getItemCount() {
        // Longer lists are cut to exactly ten rows; shorter ones use the base count.
        if (getData().size() > 10) {
            return 10;
        }
        return super.getItemCount();
    }
}
