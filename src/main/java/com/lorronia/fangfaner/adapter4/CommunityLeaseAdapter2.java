/*
 * Binds a community's rental listings into rows with a cover image, title, layout summary,
 * building name and price. Tapping a row opens the rent detail screen for that listing's ID. The
 * price view holds only the formatted number, and the item's price unit goes to the separate
 * tv_priceMouth view.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.entity.CommunityLeaseBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class CommunityLeaseAdapter2 extends BaseQuickAdapter<CommunityLeaseBean.DataBean.CzfListBean, BaseViewHolder> {
    public CommunityLeaseAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityLeaseBean.DataBean.CzfListBean item) {

        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_placeholder, item.getImageUrl(), helper.getView(R.id.community_iv_img_head));
        // Joins room counts, the formatted area and the orientation text with slashes; counts 1,
        // 1, 1 with orientation "X" give "1室1厅1卫/<area>㎡/X".
        String roomStr = item.getCountF() + "室" + item.getCountT() + "厅" + item.getCountW() + "卫" + "/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡" + "/" + item.getOrientation();
        helper.setText(R.id.community_tv_houseTitle, item.getTitle());
        helper.setText(R.id.community_tv_roomStr, roomStr);
        helper.setText(R.id.community_tv_addressStr, item.getBuildingName());
        helper.setText(R.id.community_tv_price, String.valueOf(AppCommonUtils.formatPrice(item.getPrice())));
        helper.setText(R.id.tv_priceMouth, item.getPriceUnit());
        // Set again on every bind, replacing the earlier listener, so the captured item is always
        // the one this row now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,RentHouseDeatilActivity.class);
                intent.putExtra("houseId", item.getID());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
