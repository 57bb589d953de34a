/*
 * Binds the push-setting rows and leaves the toggling to the host screen. Taps on the image go
 * through the adapter's child-click listener, and the divider is hidden on the last row.
 */
package com.lorronia.fangfaner.adapter4;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.PushSettingBean;

/**
 * One row per push message type. Value 0 shows the "on" image, and any other value shows the
 * toggle-off image.
 */
public class PushSettingAdapter extends BaseQuickAdapter<PushSettingBean.DataBean, BaseViewHolder> {
    public PushSettingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, PushSettingBean.DataBean bean) {
        int value = bean.getValue();
        if (value == 0) {
            ((ImageView) holder.getView(R.id.iv_jpush)).setImageResource(R.mipmap.ic_agent_evaluate);

        } else {
            ((ImageView) holder.getView(R.id.iv_jpush)).setImageResource(R.mipmap.toggle_off);
        }
        holder.setText(R.id.tv_jpush, bean.getMsgTypeName());
        // Registers the image for BaseQuickAdapter's item-child click callback, so taps reach
        // whatever OnItemChildClickListener the host sets on this adapter.
        holder.addOnClickListener(R.id.iv_jpush);

        // Only the last index hides the divider; in a three-row list that is position 2, and all
        // other rows show it.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.getView(R.id.line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
