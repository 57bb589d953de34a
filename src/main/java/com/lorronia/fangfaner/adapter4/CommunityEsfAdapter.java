/*
 * Binds a community's second-hand listings into rows with a cover image, title, layout summary,
 * building name, total price and price per ㎡. Tapping a row opens the second-hand house detail
 * screen for that listing's ID.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.entity.CommunityEsBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class CommunityEsfAdapter extends BaseQuickAdapter<CommunityEsBean.DataBean.EsfListBean, BaseViewHolder> {
    public CommunityEsfAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityEsBean.DataBean.EsfListBean item) {
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_placeholder, item.getImageUrl(), helper.getView(R.id.community_iv_img_head));
        // Joins room counts, the formatted area and the orientation text with slashes; counts 2,
        // 1, 1 with orientation "X" give "2室1厅1卫/<area>㎡/X".
        String roomStr = item.getCountF() + "室" + item.getCountT() + "厅" + item.getCountW() + "卫" + "/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡" + "/" + item.getOrientation();
        helper.setText(R.id.community_tv_houseTitle, item.getTitle());
        helper.setText(R.id.community_tv_roomStr, roomStr);
        helper.setText(R.id.community_tv_addressStr, item.getBuildingName());
        helper.setText(R.id.community_tv_price, AppCommonUtils.formatPrice(item.getPrice())+ item.getPriceUnit());
        // The second price field holds the formatted unit price with a fixed per-㎡ suffix, unlike
        // the total price, which takes its unit from the item.
        helper.setText(R.id.tv_priceMouth, AppCommonUtils.formatPrice(item.getUnitPrice())+ "元/㎡");
        // The listener is set again on every bind and replaces the one from the row's earlier
        // item, so a tap always uses the ID of the item now shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,SecondHouseDetailActivity.class);
                intent.putExtra("houseId", item.getID());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
