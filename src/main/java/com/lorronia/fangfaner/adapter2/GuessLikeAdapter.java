/*
 * Binds each recommended house to a card with a photo, a room/hall/area summary, district,
 * business area and building name, and a price with its unit. VR items start the two light
 * animations and show the VR layer. Other items hide that layer and show the TV label only when
 * isTvHouse is true.
 */
package com.lorronia.fangfaner.adapter2;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.GuessLikeBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.VrAnimationsKt;

public class GuessLikeAdapter extends BaseQuickAdapter<GuessLikeBean.DataBean, BaseViewHolder> {
    public GuessLikeAdapter() {
        super(R.layout.adapter_new_guesslike_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeBean.DataBean item) {
        if (item.isVrHouse()) {
            //VR楼盘动画显示
            ImageView ivVR = helper.getView(R.id.iv_vr);
            ImageView ivVRLight2 = helper.getView(R.id.iv_vr_light2);
            ImageView ivVRLight3 = helper.getView(R.id.iv_vr_light3);
            VrAnimationsKt.vrAnimationTop(ivVRLight2);
            VrAnimationsKt.vrAnimationBottom(ivVRLight3);
            helper.setVisible(R.id.vr_layer, true);
            helper.setVisible(R.id.tv_label, false);
        } else {
            if(item.isTvHouse()){
                helper.setVisible(R.id.tv_label, true);
            }else {
                helper.setVisible(R.id.tv_label, false);
            }
            helper.setVisible(R.id.vr_layer, false);
        }

        QMUIRadiusImageView imageView = helper.getView(R.id.guesslike_iv);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.default_fangyuan, item.getImageUrl(), imageView);
        // For example 2 rooms and 1 hall give "2室1厅/", then the area text from formatPrice and
        // "㎡".
        helper.setText(R.id.buildData_tv, item.getCountF() + "室" + item.getCountT() + "厅/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡");
        helper.setText(R.id.buildName_area_tv, item.getAreaName() + "  " + item.getShangQuanName() + "/" + item.getBuildingName());
        // The price goes through formatNumber, while the area above uses formatPrice. The unit is
        // appended as given, with no fallback when it is empty.
        helper.setText(R.id.buildPrice_tv, AppCommonUtils.formatNumber(item.getPrice()) + item.getPriceUnit());
    }
}
