/*
 * Fills one list row for each rental entry of ConcernBean: VR or TV tags, cover image, a layout
 * summary line, the current or last price, and a struck-through old price with a percent change.
 * House state 5 and 6 change the price label, the status badge and the tap behaviour. A tap on the
 * check icon, or on the row in edit mode, sends a local "retalfragment" broadcast, flips the
 * selected flag and rebinds all rows. In normal mode, a tap on an active listing opens
 * RentHouseDeatilActivity with the item ID, while states 5 and 6 only show a centred toast.
 */
package com.lorronia.fangfaner.adapter3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.VrAnimationsKt;

public class RentHouseConcernAdapter extends BaseQuickAdapter<ConcernBean.DataBean.CzfListBean, BaseViewHolder> {


    /**
     * Read both when binding the check icon and when a row is tapped.
     */
    private boolean editMode;
    /**
     * The context passed in is used for LocalBroadcastManager and for colour lookups.
     */
    Context context;

    public RentHouseConcernAdapter(int layoutResId, Context ct) {
        super(layoutResId);
        context=ct;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ConcernBean.DataBean.CzfListBean item) {
        // A VR listing starts both tag animations and hides the TV tag, so the two tags are never
        // shown together; otherwise the VR tag container is hidden and the TV tag follows
        // isTvHouse.
        if (item.isVrHouse()){
            ImageView animatorView = helper.getView(R.id.ivTVHouseTagt);
            ImageView ivVrHouseTagTop = helper.getView(R.id.ivVrHouseTagTop);
            ImageView ivVrHouseTagBottom = helper.getView(R.id.ivVrHouseTagBottom);
            VrAnimationsKt.vrAnimationTop(ivVrHouseTagTop);
            VrAnimationsKt.vrAnimationBottom(ivVrHouseTagBottom);
        helper.setVisible(R.id.rlVrHouseTag,true);
            helper.setVisible(R.id.ivTVHouseTag,false);
        }else {
            if (item.isTvHouse()){
                helper.setVisible(R.id.ivTVHouseTag,true);
            }else{
                helper.setVisible(R.id.ivTVHouseTag,false);
            }
            helper.setVisible(R.id.rlVrHouseTag,false);
        }
        LinearLayout layout = helper.getView(R.id.ll_item_sf_house);//是否降价
        ImageView chengjiaoStateTv = helper.getView(R.id.tv_item_sf_spansatte);//成交状态
        final RoundImageView imageView = helper.getView(R.id.riv_item_sf);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.no_need_baoming, item.getImageUrl(), imageView);
        ImageView checkView = helper.getView(R.id.iv_item_sf);
        checkView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkView.setImageResource(item.isSelecte() ? R.drawable.bg_select : R.drawable.bg_select_blank);
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LocalBroadcastManager.sendBroadcast queues delivery on the main thread, so
                // receivers run after this handler has flipped the flag and requested the rebind.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("retalfragment"));
                item.setSelecte(!item.isSelecte());
                notifyDataSetChanged();
            }
        });
        String pingfang;
        String ShiString;
        String WeiString;

        // A zero hall or bathroom count drops that part entirely, so 2 rooms, 0 halls and 1
        // bathroom give "2室1卫" followed by the area.
        if (item.getCountT() == 0) {
            ShiString = "";
        } else {
            ShiString = item.getCountT() + "厅";
        }
        if (item.getCountW() == 0) {
            WeiString = "";
        } else {
            WeiString = item.getCountW() + "卫";
        }
        // The floor area is passed through formatPrice and prefixed with a slash so it joins the
        // room counts directly.
        pingfang = "/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡";//平方
        String orientationName =item.getOrientationName();
        String chaoxiang;
        // A missing or empty orientation adds nothing; otherwise it is appended after a slash.
        if(StringUtils.isEmpty(orientationName)){
            chaoxiang="";
        }else{
            chaoxiang="/"+orientationName;
        }
        // For example, 3 rooms, 2 halls, 1 bathroom and orientation "南" give "3室2厅1卫/<formatted
        // area>㎡/南".
        String HouseInfo = item.getCountF() + "室" + ShiString + WeiString + pingfang + chaoxiang;
        helper.setText(R.id.tv_item_sf_house_name, item.getTitle());
        String Name = item.getBuildingName();
        if ((Name).length() > 12) {
            Name = Name.substring(0, 12) + "...";
        }
        // The area name and business district are appended after another slash, separated by a
        // single space.
        helper.setText(R.id.tv_item_sf_shangquan, HouseInfo + "/" + item.getAreaName() + " " + item.getShangQuanName());
        TextView setprice = helper.getView(R.id.tv_item_sf_price);
        TextView setoldprice = helper.getView(R.id.tv_item_sf_price_pre);
        // setFlags replaces all existing paint flags with strike-through alone.
        setoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setoldprice.setText(AppCommonUtils.formatPrice(item.getOldPrice()) + item.getPriceUnit());
        TextView setincrease = helper.getView(R.id.ll_item_sf);
        // The sign of priceIncrease picks the arrow and the magnitude is shown without sign, so
        // -3.5 shows "↓ " plus formatPrice(3.5) plus "%". Zero hides both the change label and the
        // old price.
        double increase = item.getPriceIncrease();
        if (increase > 0) {
            setincrease.setVisibility(View.VISIBLE);
            setoldprice.setVisibility(View.VISIBLE);
            setincrease.setText("↑ " + AppCommonUtils.formatPrice(Math.abs(increase)) + "%");
        } else if (increase < 0) {
            setincrease.setVisibility(View.VISIBLE);
            setoldprice.setVisibility(View.VISIBLE);
            setincrease.setText("↓ " + AppCommonUtils.formatPrice(Math.abs(increase)) + "%");
        } else {
            setincrease.setVisibility(View.GONE);
            setoldprice.setVisibility(View.GONE);
        }

        // State 5 shows the trade price string as supplied, or "暂无" when the trade price is not
        // positive; every other state shows the formatted price with its unit.
        if (item.getHouseState()==5){
            helper.setText(R.id.tv_item_sf_house_averageprice, "成交租金");
            chengjiaoStateTv.setImageResource(R.drawable.ic_chengjiao_state);
            if (item.getTradePrice()>0){
                setprice.setText(item.getTradePriceStr());
            }else{
                setprice.setText("暂无");
            }
        }else if(item.getHouseState()==6) {
            helper.setText(R.id.tv_item_sf_house_averageprice, "最后一次报价");
            chengjiaoStateTv.setImageResource(R.drawable.ic_xiajia_state);
            setprice.setText(AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit());
        }else{
            helper.setText(R.id.tv_item_sf_house_averageprice, "最后一次报价");
            // Resource 0 clears the badge, so a recycled row does not keep the previous listing's
            // state icon.
            chengjiaoStateTv.setImageResource(0);
            setprice.setText(AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit());
        }
        // The change label's colours follow the isIsIncrease flag, not the sign of priceIncrease
        // computed above.
        if (item.isIsIncrease()) {
            setincrease.setBackgroundColor(context.getResources().getColor(R.color.background_blue));
            setincrease.setTextColor(mContext.getResources().getColor(R.color.baseColorWhite));
        } else {
            setincrease.setBackgroundColor(context.getResources().getColor(R.color.background_green));
            setincrease.setTextColor(mContext.getResources().getColor(R.color.baseDeepGreen));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editMode) {
                    // States 5 and 6 block navigation and only show a centred long toast; any
                    // other state opens the detail page keyed by the item ID under "houseId".
                    if (item.getHouseState()==5){
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showLong("亲，该房源已出租！");
                    }else if(item.getHouseState()==6) {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showLong("亲，该房源已下架！");
                    }else {
                        int houseCode = item.getID();
                        Intent intent = new Intent(mContext, RentHouseDeatilActivity.class);
                        intent.putExtra("houseId", houseCode);
                        ActivityUtils.startActivity(intent);
                    }
                } else {
                    // Uses the same broadcast, flag flip and full rebind as the check icon, so
                    // both targets behave the same in edit mode.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("retalfragment"));
                    item.setSelecte(!item.isSelecte());
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 设置是否可编辑
     */
    public void setEditMode(boolean editMode) {
        // Only stores the flag; visible check icons change after the caller triggers a rebind.
        this.editMode = editMode;
    }

    public void setSelectionListener(SelectionListener listener) {

    }

    /**
     * Callback type with one method taking no arguments.
     */
    public interface SelectionListener {
        void onStateChanged();
    }


}
