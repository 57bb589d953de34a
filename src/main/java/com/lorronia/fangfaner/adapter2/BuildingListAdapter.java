/*
 * Binds community list entries to rows showing the building name, second-hand and rental counts
 * with area names, average price, an optional mark message and a photo. Tapping a row opens the
 * community detail screen with the entry's building code. Each bind sets every view it touches, so
 * a recycled row shows nothing from the item it held before.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity;
import com.lorronia.fangfaner.entity.CommunityListBaen;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class BuildingListAdapter extends BaseQuickAdapter<CommunityListBaen.DataBean.BuildListBean, BaseViewHolder> {

    public BuildingListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommunityListBaen.DataBean.BuildListBean item) {
        String areaName = item.getAreaName();
        String shangQuanName = item.getShangQuanName();
        // The two names are joined by two spaces; a null name is concatenated as the text null.
        String area = areaName+"  "+shangQuanName;

        helper.setText(R.id.building_name, item.getBuildingName());
        // With esfNum 12, czfNum 3 and area "A  B" this gives 二手房12套/租房3套/A  B.
        String houseDes = "二手房" + item.getEsfNum() + "套/租房" + item.getCzfNum() + "套/" + area;
        helper.setText(R.id.tv_house_des, houseDes);
        helper.setText(R.id.tv_charge_per, item.getAvgPriceStr());
        TextView markMsg = (TextView) helper.getView(R.id.tv_mark_msg);
        // StringUtils.isEmpty treats null and "" alike; both branches set visibility and text so a
        // recycled row never keeps an earlier message.
        if (StringUtils.isEmpty(item.getMarkMsg()))
        {
            markMsg.setVisibility(View.GONE);
            markMsg.setText("");
        } else
        {
            markMsg.setVisibility(View.VISIBLE);
            markMsg.setText(item.getMarkMsg());
        }
        RoundImageView imageview = (RoundImageView) helper.getView(R.id.iv_community_photo);
        // The placeholder drawable is passed along with the item's URL and target view.
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_ercond_details_null, item.getImageUrl(), imageview);
        // A fresh listener replaces the old one on each bind, and it captures the final item so a
        // tap always opens the row's current entry.
        helper.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(mContext, CommunityDetailActivity.class);
                // Intent extra keys are case-sensitive, so the receiving screen must read exactly
                // BuildingCode.
                intent.putExtra("BuildingCode", item.getBuildingCode());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
