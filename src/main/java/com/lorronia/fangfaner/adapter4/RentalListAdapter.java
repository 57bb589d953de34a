/*
 * Binds rental listings from an assessment result into at most three rows. Each row shows VR or TV
 * badges, title, layout and area, price with unit, area and building name and a cover image, and
 * opens the rent detail screen on tap. getItemCount caps the rows at three, and convert uses that
 * cap to hide the divider on the last row.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.entity.SelectAssessmentResultBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.VrAnimationsKt;

public class RentalListAdapter extends BaseQuickAdapter<SelectAssessmentResultBean.DataBean.RentalListBean, BaseViewHolder> {

    public RentalListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public int getItemCount() {
        // Returns the data size, capped at three; five listings show three rows, and two listings
        // show two.
        return getData().size() <= 3 ? getData().size() : 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAssessmentResultBean.DataBean.RentalListBean item) {
        // VR takes precedence: a VR house shows the VR background, starts the corner animations
        // and hides the TV tag even if its TV flag is set. Otherwise the TV tag follows its flag
        // and the VR background is hidden. Both views are set on every path, so a reused row drops
        // badges from its earlier item.
        if (item.isVrHouse()) {
            ImageView vLogo = helper.getView(R.id.iv_VRlogo);
            ImageView iv_top_right = helper.getView(R.id.iv_top_right);
            ImageView iv_bottom_left = helper.getView(R.id.iv_bottom_left);
            VrAnimationsKt.vrAnimationTop(iv_top_right);
            VrAnimationsKt.vrAnimationBottom(iv_bottom_left);
            helper.setVisible(R.id.rl_vr_background, true);
            helper.setVisible(R.id.tv_tvTag, false);
        } else {
            if (item.isTVHouse()) {
                helper.setVisible(R.id.tv_tvTag, true);
            } else {
                helper.setVisible(R.id.tv_tvTag, false);
            }
            helper.setVisible(R.id.rl_vr_background, false);
        }
        // Counts 2, 1, 1 give "2室1厅1卫/<area>㎡", with the area passed through formatPrice.
        String roomStr = item.getCountF() + "室" + item.getCountT() + "厅" + item.getCountW() + "卫" + "/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡";
        // Area name and building name are joined with two spaces.
        String addressStr = item.getAreaName() + "  " + item.getBuildingName();
        helper.setText(R.id.tv_houseTitle, item.getTitle());
        helper.setText(R.id.tv_roomStr, roomStr);
        helper.setText(R.id.tv_price, AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit());

        helper.setText(R.id.tv_addressStr, addressStr);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_placeholder, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_img_head));
        // With the three-row cap, the last row is position 2 for three or more items and position
        // 1 for two; a single item never shows the divider.
        if (getData().size() >= 3) {
            helper.getView(R.id.v_item_line).setVisibility(helper.getLayoutPosition() == 2 ? View.GONE : View.VISIBLE);
        } else if (getData().size() == 2) {
            helper.getView(R.id.v_item_line).setVisibility(helper.getLayoutPosition() == 1 ? View.GONE : View.VISIBLE);
        } else {
            helper.getView(R.id.v_item_line).setVisibility(View.GONE);
        }

        // Rebound on every bind; the item's ID is read at tap time and passed as houseId to the
        // rent detail screen.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iD = item.getID();
                Intent intent = new Intent(mContext, RentHouseDeatilActivity.class);
                intent.putExtra("houseId", iD);
                ActivityUtils.startActivity(intent);
            }
        });
    }

}
