/*
 * Fills one list row for each building entry of ConcernBean with its name, listing counts, area
 * and business-district names, average price, metro distance text and a cover image. The check
 * icon and the whole row share one toggle path: send a "villagefragment" broadcast, flip the
 * item's selected flag, then rebind every row. Outside edit mode, a row tap opens
 * CommunityDetailActivity for that building code. The editMode flag is read both when a row is
 * bound and when it is clicked.
 */
package com.lorronia.fangfaner.adapter3;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity;
import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class BuildingConcernAdapter extends BaseQuickAdapter<ConcernBean.DataBean.BuildingListBean, BaseViewHolder> {
    /**
     * Decides whether the check icon is shown and whether a row tap toggles selection or opens the
     * detail page.
     */
    private boolean editMode;
    Context context;

    /**
     * The passed context is kept apart from the adapter's own mContext and is used only as the
     * target of the selection broadcasts.
     */
    public BuildingConcernAdapter(int layoutResId, Context ct) {
        super(layoutResId);
        context = ct;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ConcernBean.DataBean.BuildingListBean item) {
        String fuwugo = item.getAreaName() + "  " + item.getShangQuanName();

        helper.setText(R.id.tv_item_building_name, item.getBuildingName());
        // For example, esfNum 3, czfNum 2, area "A" and district "B" give "二手房3套/租房2套/A  B".
        helper.setText(R.id.tv_floor_sf_house, "二手房" + item.getEsfNum() + "套/租房" + item.getCzfNum() + "套/" + fuwugo);
        // An average price of exactly zero shows a placeholder text instead of a formatted price
        // with its unit.
        if (item.getAvgPrice() == 0.00) {
            helper.setText(R.id.tv_item_sf_house_price, "暂无均价");
        } else {
            helper.setText(R.id.tv_item_sf_house_price, AppCommonUtils.formatPrice(item.getAvgPrice()) + item.getPriceUnit());
        }
        TextView distanceInfoTv = helper.getView(R.id.distanceInfoTv);
        // Both branches set visibility and text, so a recycled row never keeps the previous
        // building's metro text.
        if (StringUtils.isEmpty(item.getBeApartFromMetroDesc())) {
            distanceInfoTv.setVisibility(View.GONE);
            distanceInfoTv.setText("");
        } else {
            distanceInfoTv.setVisibility(View.VISIBLE);
            distanceInfoTv.setText(item.getBeApartFromMetroDesc());
        }


        RoundImageView imageView = helper.getView(R.id.riv_item_building);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.no_need_baoming, item.getImageUrl(), imageView);
        ImageView checkView = helper.getView(R.id.iv_item_building);
        // The icon shows the flag's state only as of this bind, so toggling the flag must be
        // followed by a rebind to update the icon.
        checkView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkView.setImageResource(item.isSelecte() ? R.drawable.bg_select : R.drawable.bg_select_blank
        );
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast goes out before the flag is flipped, so a receiver that runs
                // synchronously would still see the old selection.
                AppCommonUtils.sendBroadcastAction("villagefragment",context);
                item.setSelecte(!item.isSelecte());
                // Rebinds every row rather than just this one, which also refreshes check
                // visibility if editMode changed meanwhile.
                notifyDataSetChanged();
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editMode is read at tap time, not at bind time, so a mode switch takes effect at
                // once even without a rebind.
                if (!editMode) {
                    int code = item.getBuildingCode();
                    Intent intent = new Intent(mContext, CommunityDetailActivity.class);
                    intent.putExtra("BuildingCode", code);
                    ActivityUtils.startActivity(intent);
                } else {
                    AppCommonUtils.sendBroadcastAction("villagefragment",context);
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
        // Only stores the flag; check icons change only after the caller triggers a rebind such as
        // notifyDataSetChanged.
        this.editMode = editMode;
    }
}
