/*
 * Binds second-level message rows in two styles. Type 102 gets an image-only card with a type
 * badge, and other types show a cut title, source and date, read count and thumbnail. A tap
 * increments the row's read count in the adapter data, rebinds that row and opens the shared web
 * detail screen with the URL and a fixed className extra. Unlike MessageDateAdapter, it has no
 * date headers and passes only the URL.
 */
package com.lorronia.fangfaner.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity;
import com.lorronia.fangfaner.entity.MegSecondLevBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class MessageSecondLevelAdapter extends BaseQuickAdapter<MegSecondLevBean.DataBean, BaseViewHolder> {

    public MessageSecondLevelAdapter() {
        super(R.layout.item_msg_message_sec_leval);
    }

    @Override
    protected void convert(BaseViewHolder holder, MegSecondLevBean.DataBean bean) {

        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_other_info = holder.getView(R.id.tv_other_info);
        RoundImageView iv_image = holder.getView(R.id.iv_image);
        RoundImageView iv_image2 = holder.getView(R.id.iv_image2);
        ImageView iv_type = holder.getView(R.id.iv_type);
        TextView tv_read = holder.getView(R.id.tv_read);

        // The thumbnail is loaded before the branch. Type 102 then hides it, and the other branch
        // loads it again.
        AppCommonUtils.loadImage(mContext, bean.getMsgTitleImg(), iv_image);
        // Both branches set every view's visibility and clear or fill the texts, since a recycled
        // holder may come from the other style.
        if (bean.getMsgType() == 102) {
            tv_title.setVisibility(View.GONE);
            tv_other_info.setVisibility(View.GONE);
            iv_image.setVisibility(View.GONE);
            iv_image2.setVisibility(View.VISIBLE);
            iv_type.setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_title, "");
            holder.setText(R.id.tv_other_info, "");
            tv_read.setText("");

            AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_xinfangtuijianjiazaimoren, bean.getMsgTitleImg(), iv_image2);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_other_info.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.VISIBLE);
            iv_image2.setVisibility(View.GONE);
            iv_type.setVisibility(View.GONE);

            tv_read.setText(bean.getClickNum() + "阅读");
            // The same 20-character cut applies: longer titles keep their first 20 characters plus
            // "...".
            holder.setText(R.id.tv_title, bean.getMsgTitle().length() > 20 ? bean.getMsgTitle().substring(0, 20) + "..." : bean.getMsgTitle());
            holder.setText(R.id.tv_other_info, bean.getSourceInfo() + "  " + bean.getDate());
            AppCommonUtils.loadImage(mContext, bean.getMsgTitleImg(), iv_image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count comes from the bean captured at bind time, and notifyItemChanged
                // rebinds the row, so its label changes from, for example, "7阅读" to "8阅读".
                getData().get(holder.getLayoutPosition()).setClickNum(bean.getClickNum() + 1);
                notifyItemChanged(holder.getLayoutPosition());
                Intent it = new Intent(mContext, ShareWebDetailsActivity.class);
                it.putExtra("url", bean.getUrl());
                it.putExtra("className", "MessageActivitySecInfo");
                ActivityUtils.startActivity(it);
            }
        });
    }
}
