/*
 * Binds a community's second-hand listings to at most three rows. Each row shows a VR badge with
 * animated fan images or a video marker, a description from room counts, area, orientation and
 * area names, the total price with its unit, the unit price per ㎡, colored label tags and a photo.
 * Tapping a row opens the second-hand detail screen with the listing's int ID. Every visibility
 * state is set on each bind so recycled rows keep nothing from earlier items.
 */
package com.lorronia.fangfaner.adapter2;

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
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.entity.CommunityDetailBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.VrAnimationsKt;
import com.lorronia.fangfaner.view.MaxHeightLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SecondHandAdapter extends BaseQuickAdapter<CommunityDetailBean.DataBean.EsfListBean, BaseViewHolder>
{
    public SecondHandAdapter(int layoutResId)
    {
        super(layoutResId);
    }
    @Override
    public int getItemCount() {
        // At most three rows are reported: 4 items give 3, 1 item gives 1, none gives 0.
        return getData().size() < 3?getData().size(): 3;
    }
    @Override
    protected void convert(BaseViewHolder helper, final CommunityDetailBean.DataBean.EsfListBean item) {

        // A VR listing shows only the VR group, even if its video flag is also set, and both fan
        // animations restart on every bind.
        if(item.isVrHouse()){
            ImageView ivVirLogo=helper.getView(R.id.iv_virtual);
            ImageView ivFan=helper.getView(R.id.iv_fan);
            ImageView ivFan2=helper.getView(R.id.iv_fan2);
            VrAnimationsKt.vrAnimationTop(ivFan);
            VrAnimationsKt.vrAnimationBottom(ivFan2);
            helper.setVisible(R.id.vir_group,true);
            helper.setVisible(R.id.tv_house_vedio,false);
        }else{
            // Non-VR rows show the video marker only for isTvHouse listings and always hide the VR
            // group.
            if(item.isTvHouse()){
                helper.setVisible(R.id.tv_house_vedio,true);
            }else{
                helper.setVisible(R.id.tv_house_vedio,false);
            }
            helper.setVisible(R.id.vir_group,false);

        }

        String areaName = item.getAreaName();
        String shangQuanName = item.getShangQuanName();
        String area = areaName+"  "+shangQuanName;
        String direction;
        String orientationName = item.getOrientationName();
        // A null or empty orientation adds nothing; otherwise a leading slash separates it from
        // the area in square meters.
        if(StringUtils.isEmpty(orientationName)){
            direction = "";
        }else{
            direction = "/" + orientationName;
        }

        // With 3, 2 and 1 rooms, orientation 南 and area names X and Y, this reads 3室2厅1卫/ then the
        // formatted area, then ㎡/南/X  Y.
        String houseDes = item.getCountF() + "室" + item.getCountT() + "厅" + item.getCountW() + "卫/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡" +direction+"/"+area;
        // The unit price is formatted the same way as the area, then 元/㎡ is appended.
        String roomData1 = AppCommonUtils.formatPrice(item.getUnitPrice()) + "元/㎡";
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tv_house_des, houseDes);
        // The total price is followed directly by its unit, with no space between them.
        helper.setText(R.id.tv_charge_per, AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit());
        helper.setText(R.id.tv_room_data1, roomData1);
        TagFlowLayout tfHouseLabel = helper.getView(R.id.fl_house_label);
        /**
         * 标签
         */

        MaxHeightLayout rl_malmsg=(MaxHeightLayout)helper.getView(R.id.rl_malmsg);
        List<String> markMsg ;
        // The label list is used without a null check, so each listing must supply one, even if it
        // is empty.
        List<CommunityDetailBean.DataBean.EsfListBean.MarkNameAndColorBean> markNameAndColor = item.getMarkNameAndColor();
        markMsg = new ArrayList<String>();
        // With no labels the container is hidden; otherwise a new TagAdapter is set on each bind
        // so the tags always match this listing.
        if (markNameAndColor.size() > 0)
        {
            rl_malmsg.setVisibility(View.VISIBLE);
            tfHouseLabel.setAdapter(new TagAdapter<CommunityDetailBean.DataBean.EsfListBean.MarkNameAndColorBean>(markNameAndColor)
            {
                @Override
                public View getView(FlowLayout parent, int position, CommunityDetailBean.DataBean.EsfListBean.MarkNameAndColorBean bean)
                {
                    // attachToRoot is false, so the flow layout itself adds the tag view this
                    // method returns.
                    ColorTextView inflate = (ColorTextView) LayoutInflater.from(mContext).inflate(R.layout.view_community_list_house_label, parent, false);
                    inflate.setCtvTitleText(bean.getName());
                    // The label's text color and background color come straight from the bean.
                    inflate.setCtvTitleTextColor(bean.getColor());
                    inflate.setCtvBackgroundColor(bean.getBgColor());
                    return inflate;
                }
            });

        } else
        {
            rl_malmsg.setVisibility(View.GONE);
        }
        RoundImageView imageview = (RoundImageView) helper.getView(R.id.iv_photo);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_ercond_details_null,item.getImageUrl(), imageview);
        helper.itemView.setOnClickListener(v -> {
                // The ID is read from the captured item when the row is tapped and is passed as
                // the int extra houseId.
                int houseId = item.getID();
                Intent intent = new Intent(mContext, SecondHouseDetailActivity.class);
                intent.putExtra("houseId",houseId );
                ActivityUtils.startActivity( intent);
        });



    }
}
