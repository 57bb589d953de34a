/*
 * Binds the houses nested inside an agent message row: picture, building name,
 * room/area/orientation line, district, total price and average price, plus a VR badge or TV icon.
 * AgentMessageAdapter creates one of these per outer row and handles its item clicks.
 */
package com.lorronia.fangfaner.message;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.MessageAgentBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.VrAnimationsKt;

public class NewHouseListAdapter extends BaseQuickAdapter<MessageAgentBean.DataBean.NewHouseListBean, BaseViewHolder> {

    public NewHouseListAdapter() {
        super(R.layout.item_message_agent_house);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageAgentBean.DataBean.NewHouseListBean item) {
        QMUIRadiusImageView imgs = helper.getView(R.id.iv_one);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_xinfangtuijianjiazaimoren, item.getImageUrl(), imgs);

        helper.setText(R.id.tv_house_name, item.getBuildingName());
        // For 3 rooms, 2 halls, area 89 and orientation "南", the line reads "3室2厅/89m²/南". Area
        // and orientation are appended without formatting.
        helper.setText(R.id.tv_attribute_two, item.getCountF() + "室" + item.getCountT() + "厅/" + item.getProducingArea() + "m²/" + item.getOrientation());
        helper.setText(R.id.tv_area, item.getAreaName() + "  " + item.getShangQuanName());

        // The total price goes through formatNumber here, while the other message adapters use
        // formatPrice.
        helper.setText(R.id.tv_price, AppCommonUtils.formatNumber(item.getPrice()) + item.getPriceUnit());
        helper.setText(R.id.tv_avg_price, item.getAvgPrice() + "元/m²");
        // The average-price line is made visible only for house type 2 and hidden for every other
        // type, though its text is always set.
        if (item.getHouseType() == 2) {
            helper.setGone(R.id.tv_avg_price, true);
        } else {
            helper.setGone(R.id.tv_avg_price, false);
        }

        ConstraintLayout constraintLayout = helper.getView(R.id.cl_vr);
        ImageView iv_vr_top = helper.getView(R.id.iv_vr_top);
        ImageView iv_vr_bottom = helper.getView(R.id.iv_vr_bottom);
        ImageView iv_tv = helper.getView(R.id.iv_tv);
        // VR rows show and animate the VR badge and hide the TV icon. In the non-VR branch
        // the TV icon follows isTvHouse.
        if (item.isVrHouse()) {
            constraintLayout.setVisibility(View.VISIBLE);
            iv_tv.setVisibility(View.GONE);
            // Both VR animation helpers run on each bind of a VR row, one for the top image and
            // one for the bottom.
            VrAnimationsKt.vrAnimationTop(iv_vr_top);
            VrAnimationsKt.vrAnimationBottom(iv_vr_bottom);
        } else {
            constraintLayout.setVisibility(View.GONE);
            if (item.isTvHouse()) {
                iv_tv.setVisibility(View.VISIBLE);
            } else {
                iv_tv.setVisibility(View.GONE);
            }
        }
    }
}
