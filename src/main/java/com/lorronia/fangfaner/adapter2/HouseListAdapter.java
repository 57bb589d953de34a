/*
 * Binds each house listing to a row with title, summary line, price, optional unit price, photo,
 * colored tags, a VR or TV badge and, for house type 2, a browsing-history note. The viewType
 * passed to the constructor changes several fields. The values 101 to 106 form a group with a
 * shorter summary, a formatNumber unit price and no tags or follow icon, while viewType 2 gets a
 * formatPrice unit price. For house type 2 the row looks the item's ID up in the local history
 * store and compares the price seen last time with the current one.
 */
package com.lorronia.fangfaner.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.db.HouseListHistoryDBUtils;
import com.drarodor.androidbaselibrary.entity.HouseListHistoryInfo;
import com.drarodor.androidbaselibrary.view.ColorTextView;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daasuu.bl.BubbleLayout;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.TimeAgoFormatter;
import com.lorronia.fangfaner.utils.VrAnimationsKt;
import com.lorronia.fangfaner.view.MaxHeightLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HouseListAdapter extends BaseQuickAdapter<HouseListBean.DataBean.ListDataBean, BaseViewHolder> {

    private int viewType;

    public HouseListAdapter(int viewType) {
        super(R.layout.item_used_house_list);
        this.viewType = viewType;
    }

    /**
     * True for exactly the six values 101 through 106; every other viewType, including 2, gives
     * false.
     */
    private Boolean isSpecialType() {
        return viewType == 106 || viewType == 104 || viewType == 102 || viewType == 105 || viewType == 103 || viewType == 101;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseListBean.DataBean.ListDataBean item) {
        helper.setText(R.id.tv_no_4, item.getTitle());

        // An empty orientation yields an empty string, so the summary line ends without a stray
        // slash.
        String ori = StringUtils.isEmpty(item.getOrientation()) ? "" : ("/" + item.getOrientation());

        // The grouped types show district, business area and area. Other types lead with rooms and
        // halls, for example "3室2厅/", then the area and "㎡", "/南" when an orientation is set, and
        // then district and business area.
        if (isSpecialType()) {
            helper.setText(R.id.text_date, item.getAreaName() + " " + item.getShangQuanName() + "/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡");
        } else {
            helper.setText(R.id.text_date, item.getCountF() + "室" + item.getCountT() + "厅/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡" + ori + "/" + item.getAreaName() + " " + item.getShangQuanName());
        }

        if (item.isVrHouse()) {
            //VR房源动画显示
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

        helper.setText(R.id.text_tag, AppCommonUtils.formatNumber(item.getPrice()) + item.getPriceUnit());
        // Any viewType other than 2 or 101 to 106 does not set text_tag_2 here.
        if (viewType == 2) {
            helper.setText(R.id.text_tag_2, AppCommonUtils.formatPrice(item.getUnitPrice()) + item.getUnitPriceUnit());
        } else if (isSpecialType()) {
            helper.setText(R.id.text_tag_2, AppCommonUtils.formatNumber(item.getUnitPrice()) + item.getUnitPriceUnit());
        }

        RoundImageView iv = helper.getView(R.id.iv_picture);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.default_image_1, item.getImageUrl(), iv);

        TagFlowLayout tagFlowLayout = helper.getView(R.id.fl_tags);
        MaxHeightLayout layout = helper.getView(R.id.tab_scroll_view);
        // size() is called directly, so getMarkNameAndColor must return a list, not null.
        // Non-empty lists are shown only outside the grouped types, through an inline TagAdapter
        // that colors each tag from its entity.
        if (item.getMarkNameAndColor().size() > 0) {
            if (isSpecialType()) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                TagAdapter<HouseListBean.DataBean.ListDataBean.MarkNameBean> adapter = new TagAdapter<HouseListBean.DataBean.ListDataBean.MarkNameBean>(item.getMarkNameAndColor()) {
                    @Override
                    public View getView(FlowLayout parent, int position, HouseListBean.DataBean.ListDataBean.MarkNameBean markNameBean) {
                        LayoutInflater mInflater = LayoutInflater.from(mContext);
                        ColorTextView tv = (ColorTextView) mInflater.inflate(R.layout.common_tag_item, parent, false);
                        //设置内容
                        tv.setCtvTitleText(markNameBean.getName());
                        tv.setCtvTitleTextColor(markNameBean.getColor());
                        tv.setCtvBackgroundColor(markNameBean.getBgColor());
                        return tv;
                    }
                };
                tagFlowLayout.setAdapter(adapter);
            }
        } else {
            layout.setVisibility(View.GONE);
        }

        if (item.getHouseType() == 2) {
            TextView changeTv = helper.getView(R.id.tv_percent_change);
            TextView lastTimeTv = helper.getView(R.id.tv_last_seetime);
            BubbleLayout bubbleLayout = helper.getView(R.id.bubble_layout);
            // This lookup runs on every bind of a type-2 row. A null result means the ID has no
            // history entry, so both the last-seen time and the price bubble are hidden.
            HouseListHistoryInfo houseListHistoryInfo = HouseListHistoryDBUtils.getInstance().searchHouseId(item.getID());
            if (houseListHistoryInfo != null) {
                lastTimeTv.setText(TimeAgoFormatter.formatTimeAgo(houseListHistoryInfo.getLastSeeTimeStr()));
                double lastSeePrice = houseListHistoryInfo.getLastSeePrice();
                // Prices are compared exactly. For example, last seen at 120 and now 115 reads as
                // a drop of formatPrice(5) 万元, while 115 followed by 120 reads as a rise of 5.
                if (lastSeePrice == item.getPrice()) {
                    bubbleLayout.setVisibility(View.GONE);
                } else {
                    if (lastSeePrice > item.getPrice()) {
                        changeTv.setText("相比上次浏览时降价" + AppCommonUtils.formatPrice(lastSeePrice - item.getPrice()) + "万元");
                    } else {
                        changeTv.setText("相比上次浏览时涨价" + AppCommonUtils.formatPrice(item.getPrice() - lastSeePrice) + "万元");
                    }
                    bubbleLayout.setVisibility(View.VISIBLE);
                }
                lastTimeTv.setVisibility(View.VISIBLE);
            } else {
                lastTimeTv.setVisibility(View.GONE);
                bubbleLayout.setVisibility(View.GONE);
            }

            ImageView aroodIv = helper.getView(R.id.iv_popular);
            // The popular icon needs both the follow flag and a viewType outside the group. The
            // single & evaluates both sides but gives the same result as &&.
            if (item.isFollow() & !isSpecialType()) {
                aroodIv.setVisibility(View.VISIBLE);
            } else {
                aroodIv.setVisibility(View.GONE);
            }
        } else {
            // Rows of other house types hide all three history and follow views, so a recycled row
            // never keeps a previous type-2 item's note.
            helper.getView(R.id.tv_last_seetime).setVisibility(View.GONE);
            helper.getView(R.id.bubble_layout).setVisibility(View.GONE);
            helper.getView(R.id.iv_popular).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }
}
