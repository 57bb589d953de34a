/*
 * Binds nearby-house entries to a row with three thumbnails, a shortened building name, a
 * room-and-area line and a price. A divider is shown only under the last row. Taps go to the
 * listener set with setOnHouseClickListener, which receives the bound entry.
 */
package com.lorronia.fangfaner.adapter.nav;

import android.view.View;

import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.IndexNearHouseBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class NearHouseAdapter extends BaseQuickAdapter<IndexNearHouseBean.DataBean, BaseViewHolder> {
    public NearHouseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final IndexNearHouseBean.DataBean bean) {
        RoundImageView imageView = holder.getView(R.id.imv_one);
        RoundImageView imageView2 = holder.getView(R.id.imv_two);
        RoundImageView imageView3 = holder.getView(R.id.imv_three);
        // All three images fall back to the same placeholder while they load.
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.theme__placeholder, bean.getImageUrl(), imageView);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.theme__placeholder, bean.getImageUrl02(), imageView2);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.theme__placeholder, bean.getImageUrl03(), imageView3);

        String details = "";
        // For example, countF 3, countT 2 and an area that formatPrice renders as "89" give
        // "3室2厅/89㎡".
        details = bean.getCountF() + "室" + bean.getCountT() + "厅/"
                + AppCommonUtils.formatPrice(bean.getProducingArea()) + "㎡";
        // Names longer than 8 characters become their first 8 characters plus "...". A
        // 10-character name therefore shows 8 characters and the ellipsis.
        holder.setText(R.id.tv_name, bean.getBuildingName().length() > 8 ? bean.getBuildingName().substring(0, 8) + "..." : bean.getBuildingName());
        holder.setText(R.id.tv_info, details);
        holder.setText(R.id.tv_prize, AppCommonUtils.formatPrice(bean.getPrice()) + bean.getPriceUnit());
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(bean));
        // With 5 entries, only position 4 shows the divider. The else branch keeps recycled rows
        // from showing one.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.getView(R.id.divider_line).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.divider_line).setVisibility(View.GONE);
        }
    }

    NearHouseItemClickListener clickListener;

    public interface NearHouseItemClickListener {
        void onItemClick(IndexNearHouseBean.DataBean bean);
    }

    public void setOnHouseClickListener(NearHouseItemClickListener listener) {
        clickListener = listener;
    }
}
