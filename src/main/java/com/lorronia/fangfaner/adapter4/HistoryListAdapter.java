/*
 * Binds browsing-history entries of several listing kinds into one row layout and routes taps to
 * the matching detail screen. The item's infoType, purposeType, houseState and isShow fields
 * together decide several things: which badge appears, what size or layout text and unit price are
 * shown, which status icon is drawn, and whether a tap opens a screen or only shows a toast.
 * Entries with infoType 5 follow their own branch, driven by isShow. All other entries use
 * houseState and purposeType.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.OfficeDetailActivity;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.entity.HistoryListBean;
import com.lorronia.fangfaner.newhouse.activity.NewHouseDetailsActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.VrAnimationsKt;

public class HistoryListAdapter extends BaseQuickAdapter<HistoryListBean.DataBean, BaseViewHolder> {

    public HistoryListAdapter(int layoutResId, Context context) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListBean.DataBean item) {
        // A VR listing shows the animated VR overlay and hides the text mark. Otherwise the mark
        // follows isTvHouse and the VR overlay is hidden. Both views are set on every bind because
        // rows are recycled.
        if (item.isVrHouse()) {
            ImageView imgVr = helper.getView(R.id.img_vr);
            ImageView vr_top = helper.getView(R.id.vr_top);
            ImageView vr_bottom = helper.getView(R.id.vr_botton);
            VrAnimationsKt.vrAnimationTop(vr_top);
            VrAnimationsKt.vrAnimationBottom(vr_bottom);
            helper.setVisible(R.id.vr_layout, true);
            helper.setVisible(R.id.tv_house_mark, false);
        } else {
            if (item.isTvHouse()) {
                helper.setVisible(R.id.tv_house_mark, true);
            } else {
                helper.setVisible(R.id.tv_house_mark, false);
            }
            helper.setVisible(R.id.vr_layout, false);
        }

        ImageView houseStatus = helper.getView(R.id.circle_haoban_status);
        String fxt = item.getAreaName() + "  " + item.getShangQuanName();
        // The unit price string is only displayed in the infoType 2 branch below.
        String price =AppCommonUtils.formatPrice(item.getUnitPrice())+"元/㎡";

        String htNum = "";
        // purposeType 3, 4 or 7 shows only the formatted area plus "㎡". infoType 5 shows no size
        // text. Everything else shows rooms, halls and baths plus the area, so counts 3, 2, 1 give
        // "3室2厅1卫/" followed by the formatted area and "㎡". The purposeType test comes first, so
        // it wins even when infoType is 5.
        if (item.getPurposeType()==3||item.getPurposeType()==4||item.getPurposeType()==7){
             htNum=AppCommonUtils.formatPrice(item.getProducingArea())+"㎡";
             helper.setText(R.id.tv_house_price,"");
        }else if (item.getInfoType()==5){
            htNum = "";
            helper.setText(R.id.tv_house_price,"");
        }else{
            htNum = item.getCountF() + "室" + item.getCountT() + "厅" + item.getCountW() + "卫" + "/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡";
            if (item.getInfoType()==2){
                helper.setText(R.id.tv_house_price,price);
            }else{
                helper.setText(R.id.tv_house_price,"");
            }
        }
        helper.setText(R.id.tv_house_title, item.getTitle());
        helper.setText(R.id.tv_house_xx, htNum);
        TextView  view=helper.getView(R.id.tv_info_price);
        view.setText(item.getPriceStr());

        helper.setText(R.id.tv_house_fxt, fxt);
        helper.setText(R.id.house_type,item.getPurposeName());
        helper.setText(R.id.history_date,item.getDateSpanDesc());
        AppCommonUtils.loadImageWithPlaceholder(mContext,R.mipmap.loading_pic_normal,item.getImageUrl(),(ImageView) helper.getView(R.id.img_house));

        // Entries other than infoType 5 get an icon for houseState 5 or 6. infoType 5 entries get
        // one only when isShow is 1. Any other value sets resource 0, so a recycled row drops its
        // old icon.
        if (item.getInfoType()!=5){
            if (item.getHouseState() == 5) {
                houseStatus.setImageResource(R.mipmap.icon_out_hy);
            } else if (item.getHouseState() == 6) {
                houseStatus.setImageResource(R.mipmap.icon_down_excle);
            }else{
                houseStatus.setImageResource(0);
            }
        }else{
            if (item.getIsShow()==1){
                houseStatus.setImageResource(R.mipmap.icon_down_excle);
            }else{
                houseStatus.setImageResource(0);
            }
        }

        //点击
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id=item.getID();
                Intent intent = new Intent();
                // infoType 5 with isShow 1 only shows a toast. Otherwise it opens the new-house
                // screen, passing the id as a long, unlike the int extra the other screens get.
                if (item.getInfoType()==5){
                    if (item.getIsShow() == 1) {
                        ToastUtils.showLong("亲，该楼盘已下架！");
                        return;
                    }else{
                        intent.putExtra("houseId", (long) id);
                        intent.setClass(mContext, NewHouseDetailsActivity.class);
                    }
                }else{
                    // houseState 5 and 6 stop at a toast, and the message for 5 differs between
                    // infoType 2 and other types.
                    if (item.getHouseState() == 5) {
                        if (item.getInfoType()==2){
                            ToastUtils.showLong("亲，该房源已出售！");
                            return;
                        }else{
                            ToastUtils.showLong("亲，该房源已出租！");
                            return;
                        }
                    } else if (item.getHouseState() == 6) {
                        ToastUtils.showLong("亲，该房源已下架！");
                        return;
                    } else {
                        // The same purposeType test as in binding, checked before infoType, sends
                        // those entries to the office screen with infoType passed along.
                        if (item.getPurposeType()==3||item.getPurposeType()==4||item.getPurposeType()==7){
                            intent.putExtra("houseId", id);
                            intent.putExtra("InfoType", item.getInfoType());
                            intent.setClass(mContext, OfficeDetailActivity.class);
                        }else{
                            if (item.getInfoType() == 2) {
                                intent.putExtra("houseId", id);
                                intent.setClass(mContext, SecondHouseDetailActivity.class);
                            } else if (item.getInfoType() == 3) {
                                intent.putExtra("houseId", id);
                                intent.setClass(mContext, RentHouseDeatilActivity.class);
                            }else{
                                // Any other infoType opens nothing.
                                return;
                            }
                        }
                    }
                }
                ActivityUtils.startActivity(intent);
            }
        });
    }


}
