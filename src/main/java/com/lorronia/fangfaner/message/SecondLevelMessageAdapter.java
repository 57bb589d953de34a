/*
 * Binds second-level message rows in item_second_level_message, where each row holds both a
 * generic message block and a new-house card, and msgType decides which one shows. The same bind
 * also fills the new-house card: name, area text, average price, cover image and coloured feature
 * tags in a TagFlowLayout. Taps on rl_item_main go to the adapter's child-click listener. A tap on
 * contentLayout opens NewHouseDetailsActivity with the item's new-house ID.
 */
package com.lorronia.fangfaner.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarodor.androidbaselibrary.view.ColorTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.MegSecondLevBean;
import com.lorronia.fangfaner.newhouse.activity.NewHouseDetailsActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.view.MaxHeightLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SecondLevelMessageAdapter extends BaseQuickAdapter<MegSecondLevBean.DataBean, BaseViewHolder> {
    public SecondLevelMessageAdapter() {
        super(R.layout.item_second_level_message);
    }


    @Override
    protected void convert(BaseViewHolder helper, MegSecondLevBean.DataBean item) {
        // BaseViewHolder.setGone shows the view when passed true and hides it with GONE when
        // passed false, so type 701 shows the new-house block and hides the image layout, and
        // every other type does the reverse.
        if (item.getMsgType() == 701) {
            helper.setGone(R.id.include_image_layout, false);
            helper.setGone(R.id.include_new_message, true);
        } else {
            helper.setGone(R.id.include_image_layout, true);
            helper.setGone(R.id.include_new_message, false);
        }
        helper.setText(R.id.tv_post_data, item.getCreateTime());
        helper.setText(R.id.tv_post_title, item.getMsgTitle());
        // The subtitle shows only for message groups 6 and 7; both branches set visibility so
        // recycled rows stay correct.
        if (item.getMsgGroup() == 6 || item.getMsgGroup() == 7) {
            helper.setGone(R.id.tv_post_subtitle, true);
            helper.setText(R.id.tv_post_subtitle, item.getMsgSubTitle());
        } else {
            helper.setGone(R.id.tv_post_subtitle, false);
        }
        helper.setText(R.id.tv_post_content, item.getMsgContent());
        // Registers rl_item_main as a child view whose clicks go to the adapter's
        // OnItemChildClickListener instead of a handler here.
        helper.addOnClickListener(R.id.rl_item_main);
        // Type 204 hides rl_item_main entirely, after its click was registered above.
        if (item.getMsgType() == 204) {
            helper.getView(R.id.rl_item_main).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_item_main).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvNewHouseActiveName, item.getMsgTitle());
        helper.setText(R.id.tv_house_name, item.getName());
        // For example, area "X", district "Y" and range "80-120" give "X    Y/80-120"; an empty
        // range leaves off the slash and range.
        StringBuilder identification = new StringBuilder();
        identification.append(item.getAreaName() + "    ");
        identification.append(item.getShangQuanName());
        if (!item.getAreaRange().isEmpty()) {
            identification.append("/" + item.getAreaRange());
        }
        helper.setText(R.id.tv_area, identification.toString());
        helper.setText(R.id.tv_house_price, item.getBuildingAvgPrice());
        helper.setText(R.id.tvNewHoustDescription, item.getMsgContent());
        ImageView imageView = helper.getView(R.id.iv_house_icon);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.no_need_baoming, item.getCover_Photo(), imageView);
        // The content layout id comes from the base library's R class, and the click opens the
        // detail page for any message type.
        helper.getView(com.drarodor.androidbaselibrary.R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewHouseDetailsActivity.class);
                // The ID is put as a long extra, so it can only be read back as a long.
                intent.putExtra("houseId", (long) item.getNewHouseID());
                ActivityUtils.startActivity(intent);
            }
        });
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tagGroup);
        MaxHeightLayout maxHeightLayout = helper.getView(R.id.acv_new_house_add_tag2);
        List<List<String>> allLabelList = new ArrayList<>();
        List<MegSecondLevBean.DataBean.FeaturesNameAndColorBean> tagList = item.getFeaturesNameAndColor();
        // A new TagAdapter is built on every bind, and each tag inflates a ColorTextView with the
        // tag's name, text colour and background colour. A null or empty list hides the tag
        // container instead.
        if (tagList != null && tagList.size() > 0) {
            maxHeightLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new TagAdapter<MegSecondLevBean.DataBean.FeaturesNameAndColorBean>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, MegSecondLevBean.DataBean.FeaturesNameAndColorBean text) {
                    //根据上一级传递的标签内容，确定显示什么样的标签
                    ColorTextView mFlowLayoutChildTv = (ColorTextView) LayoutInflater.from(mContext).inflate(R.layout.item_custom_color_textview, parent, false);
                    mFlowLayoutChildTv.setCtvTitleText(text.getNameX());
                    mFlowLayoutChildTv.setCtvTitleTextColor(text.getColor());
                    mFlowLayoutChildTv.setCtvBackgroundColor(text.getBgColor());
                    return mFlowLayoutChildTv;
                }
            });
        } else {
            maxHeightLayout.setVisibility(View.GONE);
        }
    }
}
