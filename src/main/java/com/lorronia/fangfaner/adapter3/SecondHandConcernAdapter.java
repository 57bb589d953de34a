/*
 * Fills one list row for each second-hand listing of ConcernBean, using nearly the same layout ids
 * as the rental list: VR or TV tags, cover image, a room and area summary, prices, unit price and
 * a percent change badge. House state 5 switches the main price to the trade price and sets the
 * sold label and badge; state 6 sets the delisted badge. In edit mode, the check icon or the row
 * flips the item's isselecte flag after an "secondfragment" broadcast and rebinds all rows.
 * Outside edit mode, an active listing opens SecondHouseDetailActivity by its ID, and states 5 and
 * 6 show a toast.
 */
package com.lorronia.fangfaner.adapter3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.VrAnimationsKt;

public class SecondHandConcernAdapter extends BaseQuickAdapter<ConcernBean.DataBean.EsfListBean, BaseViewHolder> {
    /**
     * Shared between bind time (check icon visibility) and tap time (toggle versus navigate).
     */
    private boolean editMode;
    Context context;

    public SecondHandConcernAdapter(int layoutResId, Context ct) {
        super(layoutResId);
        context = ct;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ConcernBean.DataBean.EsfListBean item) {
        // VR and TV tags are exclusive: a VR listing animates both VR images and hides the TV tag,
        // otherwise the VR container is hidden and the TV tag follows isTvHouse.
        if (item.isVrHouse()) {
            ImageView animatorView = helper.getView(R.id.ivTVHouseTagt);
            ImageView ivVrHouseTagTop = helper.getView(R.id.ivVrHouseTagTop);
            ImageView ivVrHouseTagBottom = helper.getView(R.id.ivVrHouseTagBottom);
            VrAnimationsKt.vrAnimationTop(ivVrHouseTagTop);
            VrAnimationsKt.vrAnimationBottom(ivVrHouseTagBottom);
                helper.setVisible(R.id.rlVrHouseTag, true);
            helper.setVisible(R.id.ivTVHouseTag, false);
        } else {
            if (item.isTvHouse()) {
                helper.setVisible(R.id.ivTVHouseTag, true);
            } else {
                helper.setVisible(R.id.ivTVHouseTag, false);
            }
            helper.setVisible(R.id.rlVrHouseTag, false);
        }

        LinearLayout layout = helper.getView(R.id.ll_item_sf_house);//是否降价
        ImageView chengjiaoStateTv = helper.getView(R.id.tv_item_sf_spansatte);//成交状态
        final RoundImageView imageView = helper.getView(R.id.riv_item_sf);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.no_need_baoming, item.getImageUrl(), imageView);
        ImageView checkView = helper.getView(R.id.iv_item_sf);
        checkView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // This entry's selection accessors are isselecte and setIsselecte, unlike the other
        // concern lists.
        checkView.setImageResource(item.isselecte() ? R.drawable.bg_select : R.drawable.bg_select_blank);
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast is sent before the flag flips and the rows are rebound.
                AppCommonUtils.sendBroadcastAction("secondfragment", context);
                item.setIsselecte(!item.isselecte());
                notifyDataSetChanged();
            }
        });
        String ShiString;
        String WeiString;
        // Hall and bathroom counts of zero are left out, so 3 rooms, 0 halls and 2 bathrooms give
        // "3室2卫/<formatted area>㎡" plus any orientation.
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
        String orientationName =item.getOrientationName();
        String chaoxiang;
        // An empty orientation adds nothing; a present one is appended as "/name".
        if(StringUtils.isEmpty(orientationName)){
            chaoxiang="";
        }else{
            chaoxiang="/"+orientationName;
        }
        String HouseInfo = item.getCountF() + "室" + ShiString + WeiString + "/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡"+chaoxiang;
        helper.setText(R.id.tv_item_sf_house_name, item.getTitle());
        String Name = item.getBuildingName();
        if ((Name).length() > 12) {
            Name = Name.substring(0, 12) + "...";
        }
        // The separator before the area name here is "/ " with a trailing space.
        helper.setText(R.id.tv_item_sf_shangquan, HouseInfo + "/ " + item.getAreaName() + " " + item.getShangQuanName());
        TextView setprice = helper.getView(R.id.tv_item_sf_price);
        // State 5 shows the formatted trade price with the entry's unit, or "暂无" if it is not
        // positive; other states show the formatted asking price with a fixed "万" suffix.
        if (item.getHouseState() == 5) {
            if (item.getTradePrice()>0){
                setprice.setText(AppCommonUtils.formatPrice(item.getTradePrice()) + item.getPriceUnit());
            }else{
                setprice.setText("暂无");
            }
        } else {
            setprice.setText(AppCommonUtils.formatPrice(item.getPrice()) + "万");
        }
        TextView setoldprice = helper.getView(R.id.tv_item_sf_price_pre);
        // setFlags replaces the paint flags with strike-through only, and the old price uses
        // getPriceUnit.
        setoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setoldprice.setText(AppCommonUtils.formatPrice(item.getOldPrice()) + item.getPriceUnit());
        // The unit price always gets the fixed "元/㎡" suffix.
        helper.setText(R.id.tv_item_sf_square_price, AppCommonUtils.formatPrice(item.getUnitPrice()) + "元/㎡");
        TextView setincrease = helper.getView(R.id.ll_item_sf);
        // A positive value shows "↑", a negative one "↓", both with the absolute value, so 2.0
        // shows "↑ " plus formatPrice(2.0) plus "%". Zero hides both the badge and the
        // struck-through old price.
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

        // Every branch sets both the label and the badge, and setImageResource(0) clears it, so
        // recycled rows carry no stale state.
        if (item.getHouseState() == 5) {
            helper.setText(R.id.tv_item_sf_house_averageprice, "成交价格");
            chengjiaoStateTv.setImageResource(R.drawable.ic_chengjiao);
        } else if (item.getHouseState() == 6) {
            helper.setText(R.id.tv_item_sf_house_averageprice, "最后一次报价");
            chengjiaoStateTv.setImageResource(R.drawable.ic_xiajia_state);
        } else {
            helper.setText(R.id.tv_item_sf_house_averageprice, "最后一次报价");
            chengjiaoStateTv.setImageResource(0);
        }
        // Badge colours depend on isIsIncrease alone, independent of the sign used for the arrow.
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
                    // State 5 shows a toast saying the listing is sold, state 6 a delisted toast,
                    // both centred; other states open the detail page with the ID under "houseId".
                    if (item.getHouseState() == 5) {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showLong("亲，该房源已出售！");
                    } else if (item.getHouseState() == 6) {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showLong("亲，该房源已下架！");
                    } else {
                        int houseCode = item.getID();
                        Intent intent = new Intent(mContext, SecondHouseDetailActivity.class);
                        intent.putExtra("houseId", houseCode);
                        ActivityUtils.startActivity(intent);
                    }
                } else {
                    // Edit mode toggles selection exactly as the check icon does.
                    AppCommonUtils.sendBroadcastAction("secondfragment", context);
                    item.setIsselecte(!item.isselecte());
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 设置是否可编辑
     */
    public void setEditMode(boolean editMode) {
        // Setting the flag alone does not redraw rows; a rebind is needed for check icons to
        // appear or hide.
        this.editMode = editMode;
    }

}
