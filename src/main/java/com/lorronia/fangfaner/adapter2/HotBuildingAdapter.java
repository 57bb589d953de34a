/*
 * Binds popular building records into at most three tappable rows with photo, name, listing
 * counts, area, average price and an optional badge; tapping a row opens the community detail
 * screen for that building code.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity;
import com.lorronia.fangfaner.entity.CommunityDetailBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class HotBuildingAdapter extends BaseQuickAdapter<CommunityDetailBean.DataBean.BuildHotListBean, BaseViewHolder> {


    public HotBuildingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows: 5 records show 3, and 2 records show 2.
        return getData().size() < 3 ? getData().size() : 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDetailBean.DataBean.BuildHotListBean item) {

        String houseDescription = item.getAreaName() + "  " + item.getShangQuanName();
        helper.setText(R.id.houseTitle, item.getBuildingName());
        // With 12 resale and 4 rental listings the line reads "二手房12套/租房4套/" followed by the area
        // name, two spaces and the trade-area name.
        helper.setText(R.id.houseDescription, "二手房" + item.getEsfNum() + "套/租房" + item.getCzfNum() + "套/" + houseDescription);
        helper.setText(R.id.tv_avg_price, item.getAvgPriceStr());
        // The badge is hidden when the mark message is empty and otherwise shows that message.
        if (StringUtils.isEmpty(item.getMarkMsg())) {
            helper.getView(R.id.tv_bond).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_bond).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_bond, item.getMarkMsg());
        }

        RoundImageView houseImg = (RoundImageView) helper.getView(R.id.houseImg);

        AppCommonUtils.loadImageWithPlaceholder(mContext,R.mipmap.logo_ffn,item.getImageUrl(),houseImg);


        // The whole row is the tap target, and the listener captures this row's record.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(mContext, CommunityDetailActivity.class);
                intent2.putExtra("BuildingCode", item.getBuildingCode());
                ActivityUtils.startActivity(intent2);
            }
        });
    }
}
