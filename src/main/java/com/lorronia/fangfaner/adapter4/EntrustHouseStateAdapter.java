/*
 * Draws a vertical timeline of an entrusted house's state changes, one row per state with its
 * remark and creation date. The row's layout position picks its look. The first row gets the tag
 * image and the main color. The last row and middle rows get the circle image and grey text, and
 * each case sets its own mix of line segments.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.EntrustHouseStateBean;

/**
 * 委托状态适配器
 */

public class EntrustHouseStateAdapter extends BaseQuickAdapter<EntrustHouseStateBean.DataBean, BaseViewHolder> {

    /**
     * The Context argument is not kept; colors come from the base adapter's mContext.
     */
    public EntrustHouseStateAdapter(int layoutResId, Context context) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, EntrustHouseStateBean.DataBean bean) {
        ImageView iv = holder.getView(R.id.iv_entrust_logo);
        // Position 0 is tested first, so a list with a single state draws that row as the first
        // row, not the last.
        if (holder.getLayoutPosition() == 0) {
            // Each branch sets all three line views and both text colors, because rows are
            // recycled and would otherwise keep an earlier row's look.
            holder.getView(R.id.v_vertical_line).setVisibility(View.GONE);
            holder.getView(R.id.v_vertical_top).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_vertical_bottom).setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.tag_number);
            ((TextView) holder.getView(R.id.tv_entrust_state)).setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
            ((TextView) holder.getView(R.id.tv_entrust_date)).setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
        } else if (holder.getLayoutPosition() == getData().size() - 1) {
            // This branch is reached at the last index, getData().size() - 1, for example position
            // 4 in a five-state list. It shows the plain line and hides the top and bottom
            // segments.
            holder.getView(R.id.v_vertical_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_vertical_bottom).setVisibility(View.GONE);
            holder.getView(R.id.v_vertical_top).setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.ic_circle);
            ((TextView) holder.getView(R.id.tv_entrust_state)).setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
            ((TextView) holder.getView(R.id.tv_entrust_date)).setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2));

        } else {
            // Middle rows use the circle image and grey colors. They set the plain line and top and
            // bottom segments visible.
            holder.getView(R.id.v_vertical_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_vertical_top).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_vertical_bottom).setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.ic_circle);
            ((TextView) holder.getView(R.id.tv_entrust_state)).setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
            ((TextView) holder.getView(R.id.tv_entrust_date)).setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2));
        }
        holder.setText(R.id.tv_entrust_state, bean.getStateRemark());
        TextView tv = holder.getView(R.id.tv_entrust_date);
        holder.setText(R.id.tv_entrust_date, bean.getCreateDateStr());
    }
}
