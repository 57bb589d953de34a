/*
 * Binds each building in a comparison list to a card with photo, layout and area, district, total
 * and unit price, a VR or TV badge, colored tags and a compare toggle. The house state and the
 * compare flags decide whether the toggle is locked, shows add or shows remove, and whether a sale
 * or deal stamp appears. Clicks on the toggle and on the card body go to the CompareListener,
 * which setListener must supply before any row is clicked. Tags become name/color pairs and are
 * drawn by ColorTagAdapter.
 */
package com.lorronia.fangfaner.adapter2;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter.ColorTagAdapter;
import com.lorronia.fangfaner.entity.CompareBuildingAboutBean;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.VrAnimationsKt;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CompareBuildingAdapter extends BaseQuickAdapter<CompareBuildingAboutBean.DataBean, BaseViewHolder> {

    CompareListener listener;
    public void setListener(CompareListener listener) {
        this.listener = listener;
    }

    public CompareBuildingAdapter() {
        super(R.layout.construct_compare_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompareBuildingAboutBean.DataBean item) {
        // VR items start both light animations and show the VR layer. Other items hide that layer
        // and show the TV label only when isTvHouse is true. Every branch sets both views, so
        // recycled rows are reset.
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
        ImageView iv_close = helper.getView(R.id.iv_close);
        LinearLayout sheet_ll = helper.getView(R.id.sheet_ll);
        RoundImageView img_pic = helper.getView(R.id.img_pic);
        ImageView iv_off = helper.getView(R.id.iv_off);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_details = helper.getView(R.id.tv_details);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_price = helper.getView(R.id.tv_price);
        TagFlowLayout tag_layout= helper.getView(R.id.tag_layout);
        TextView unitPriceTv = helper.getView(R.id.tv_unit_price);


        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.default_fangyuan, item.getImageUrl(), img_pic);
        tv_name.setText(item.getBuildingName());
        // For example 3 rooms, 2 halls and orientation "南" give "3室2厅/", then the area text from
        // formatPrice, "m²" and "/南". An empty orientation drops that last segment.
        tv_details.setText(MessageFormat.format("{0}室{1}厅/{2}m\u00b2{3}",
                item.getCountF(), item.getCountT(),
                AppCommonUtils.formatPrice(item.getProducingArea()), (item.getOrientationName().isEmpty() ? "" : "/" + item.getOrientationName())));
        tv_address.setText(MessageFormat.format("{0} {1}", item.getAreaName(), item.getShangQuanName()));
        // State 5 shows the trade price instead of the list price. Either price falls back to the
        // 万元 unit when the item's own unit is empty.
        if(item.getHouseState()==5)
        {
            tv_price.setText(MessageFormat.format("{0}{1}", AppCommonUtils.formatPrice((double) item.getTradePrice()), (!item.getPriceUnit().isEmpty() ? item.getPriceUnit() : "万元")));
        }
        else
        {
            tv_price.setText(MessageFormat.format("{0}{1}", AppCommonUtils.formatPrice(item.getPrice()), (!item.getPriceUnit().isEmpty() ? item.getPriceUnit() : "万元")));
        }

        unitPriceTv.setText(MessageFormat.format("{0}{1}", AppCommonUtils.formatPrice(item.getUnitPrice()), (item.getAvgPriceUnit().isEmpty() ? "元/m\u00b2" : item.getAvgPriceUnit())));

        // State 6 locks the toggle and shows the sale stamp unless the item is being edited. State
        // 5 always locks it with the deal stamp. In other states an item with IsCompare 1 is
        // locked, and the rest show remove or add according to their selection.
        if (item.getHouseState() == 6 && !item.isEdite()) {
            iv_close.setImageResource(R.drawable.shap1);
            iv_close.setClickable(false);
            iv_off.setVisibility(View.VISIBLE);
            iv_off.setImageResource(R.drawable.ic_sale);
        } else if (item.getHouseState() == 5) {
            iv_close.setImageResource(R.drawable.shap1);
            iv_close.setClickable(false);
            iv_off.setVisibility(View.VISIBLE);
            iv_off.setImageResource(R.drawable.ic_deal);
        } else {
            if (item.getIsCompare() == 1) {
                iv_close.setImageResource(R.drawable.shap1);
                iv_close.setClickable(false);
            } else {
                iv_close.setClickable(true);
                if (item.isSelect()) {
                    iv_close.setImageResource(R.drawable.remove);
                } else
                    iv_close.setImageResource(R.drawable.add);
            }
            iv_off.setVisibility(View.GONE);
        }
        // Android's setOnClickListener makes a view clickable again, so the clickability chosen
        // above is saved here and restored after the listener is attached. Without this, locked
        // toggles would still reach onCompareClick.
        boolean closeClickable = iv_close.isClickable();
        iv_close.setOnClickListener(v -> {
            //点击对比，点亮点灭
            listener.onCompareClick(item);
        });
        iv_close.setClickable(closeClickable);
        sheet_ll.setOnClickListener(v -> {
            //点击详情
            if (item.getHouseState() != 6) {
                listener.onDetailClick(item);
            }
        });
        // Each pair joins the background color and then the text color with a dash, the order
        // ColorTagAdapter splits them in. A null tag list still gets an empty adapter, so a
        // recycled row drops the previous item's tags.
        if(item.getMarkNameAndColor()!=null){
            List<Pair<String,String>> list=new ArrayList<>();
            for (HouseListBean.DataBean.ListDataBean.MarkNameBean it:item.getMarkNameAndColor()){
                list.add(new Pair<>(it.getName(),it.getBgColor()+"-"+it.getColor()));
            }
            ColorTagAdapter tagAdapter=new ColorTagAdapter(list);
            tag_layout.setAdapter(tagAdapter);
        } else {
            tag_layout.setAdapter(new ColorTagAdapter(new ArrayList<>()));
        }
    }

public interface CompareListener{
        void onDetailClick(CompareBuildingAboutBean.DataBean model);
        void onCompareClick(CompareBuildingAboutBean.DataBean model);
}
}
