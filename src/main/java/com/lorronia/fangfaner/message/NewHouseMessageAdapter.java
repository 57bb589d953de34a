/*
 * Binds house recommendation messages: VR badge or TV icon, building name, room/area/orientation
 * line, total price, a unit price that depends on house type, district names, colored tag chips
 * and a picture. The tags come from a TagAdapter built on each bind from the bean's mark list,
 * which inflates one colored text view per tag. A tap opens the second-hand detail screen for
 * house type 2 or the rent detail screen for type 3, passing the ID as "houseId".
 */
package com.lorronia.fangfaner.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.view.ColorTextView;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.entity.MsgNewHouseBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.VrAnimationsKt;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;


public class NewHouseMessageAdapter extends BaseQuickAdapter<MsgNewHouseBean.DataBean, BaseViewHolder> {

    public NewHouseMessageAdapter() {
        super(R.layout.item_msg_new_house);
    }


    @Override
    protected void convert(BaseViewHolder helper, MsgNewHouseBean.DataBean item) {
        // VR rows show the VR container with its two animated images and hide the TV icon. Other
        // rows hide the VR container and show the TV icon only when isTvHouse is true.
        if (item.isVrHouse()) {
            ImageView tv_hot = helper.getView(2131299163);
            ImageView iv_vr_top = helper.getView(R.id.iv_vr_top);
            ImageView iv_vr_bottom = helper.getView(R.id.iv_vr_bottom);
            VrAnimationsKt.vrAnimationTop(iv_vr_top);
            VrAnimationsKt.vrAnimationBottom(iv_vr_bottom);
            helper.setVisible(R.id.cl_vr, true);
            helper.setVisible(R.id.iv_tv, false);
        } else {
            if (item.isTvHouse()) {
                helper.setVisible(R.id.iv_tv, true);
            } else {
                helper.setVisible(R.id.iv_tv, false);
            }
            helper.setVisible(R.id.cl_vr, false);
        }
        // For 3 rooms, 2 halls and orientation "南", this gives "3室2厅/", then the formatted area,
        // then "㎡/南". An empty orientation drops the trailing "/" part entirely.
        String homeNum = item.getCountF() + "室" + item.getCountT() + "厅/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡" + (StringUtils.isEmpty(item.getOrientationName()) ? "" : "/" + item.getOrientationName());
        String homeArea = item.getAreaName() + "  " + item.getShangQuanName();
        String houseUnitPrice = AppCommonUtils.formatPrice(item.getUnitPrice()) + item.getAvgPriceUnit();

        helper.setText(2131298955, item.getBuildingName());
        helper.setText(2131298953, homeNum);
        helper.setText(2131299063, AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit());
        // Type 2 shows the unit price with its unit, type 3 clears the field, and other types
        // leave whatever text the view already holds.
        if (item.getHouseType() == 2) {
            helper.setText(R.id.price_unit, houseUnitPrice);
        } else if (item.getHouseType() == 3) {
            helper.setText(R.id.price_unit, "");
        }
        helper.setText(R.id.tv_home_area, homeArea);

        TagFlowLayout tagFlowLayout = helper.getView(R.id.id_flow_year);

        List<MsgNewHouseBean.DataBean.MarkNameAndColorBean> mVals = new ArrayList<>();
        mVals = item.getMarkNameAndColor();
        // The tag adapter is rebuilt on each bind, so the chips always match the current item's
        // list.
        tagFlowLayout.setAdapter(new TagAdapter<MsgNewHouseBean.DataBean.MarkNameAndColorBean>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, MsgNewHouseBean.DataBean.MarkNameAndColorBean s) {
                // Each chip is inflated from flow_layout_tv without attaching it to the parent,
                // because the returned view is what the flow layout shows. Its text, text color
                // and background color then come from the tag bean.
                ColorTextView colorTextView = (ColorTextView) LayoutInflater.from(mContext).inflate(R.layout.flow_layout_tv, parent, false);

                colorTextView.setCtvTitleText(s.getName());
                colorTextView.setCtvTitleTextColor(s.getColor());
                colorTextView.setCtvBackgroundColor(s.getBgColor());
                return colorTextView;
            }
        });

        RoundImageView roundImageView = helper.getView(2131297404);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_xinfangtuijianjiazaimoren, item.getImageUrl(), roundImageView);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int houseId = item.getID();
                Intent it = new Intent();
                it.putExtra("houseId", houseId);
                // Only types 2 and 3 set a target screen, and the ID is put into the Intent before
                // the type check.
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
