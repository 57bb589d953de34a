/*
 * Lists messages grouped under date headers, where each row shows its header only when its date
 * differs from the row above. Type 102 binds an image-only card, and other types bind a title,
 * source, time, read count and thumbnail. A tap bumps the row's read count in the adapter's data
 * and rebinds that row. It then opens the shared web detail screen with the message's URL, image,
 * description and title.
 */
package com.lorronia.fangfaner.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity;
import com.lorronia.fangfaner.entity.MegSecondLevBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class MessageDateAdapter extends BaseQuickAdapter<MegSecondLevBean.DataBean, BaseViewHolder> {

    public MessageDateAdapter() {
        super(R.layout.item_msg_message_date);
    }

    @Override
    protected void convert(BaseViewHolder holder, MegSecondLevBean.DataBean bean) {

        RelativeLayout rl = holder.getView(R.id.rl);
        TextView tv_data = holder.getView(R.id.tv_data);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_other_info = holder.getView(R.id.tv_other_info);
        RoundImageView iv_image = holder.getView(R.id.iv_image);
        RoundImageView iv_image2 = holder.getView(R.id.iv_image2);
        ImageView iv_type = holder.getView(R.id.iv_type);
        TextView tv_read = holder.getView(R.id.tv_read);

        tv_data.setText(bean.getDate());
        // The date header is shown only when the date differs from the previous item's
        if (getData().size() > 1 && holder.getLayoutPosition() > 0) {
            String dataPrve = getData().get(holder.getLayoutPosition() - 1).getDate();
            if (bean.getDate().equals(dataPrve)) {
                rl.setVisibility(View.GONE);
            } else {
                rl.setVisibility(View.VISIBLE);
            }
        } else {
            rl.setVisibility(View.VISIBLE);
        }


        // Every view's visibility is set in both branches because holders are recycled between the
        // two card styles.
        if (bean.getMsgType() == 102) {
            tv_title.setVisibility(View.GONE);
            tv_other_info.setVisibility(View.GONE);
            iv_image.setVisibility(View.GONE);
            iv_image2.setVisibility(View.VISIBLE);
            iv_type.setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_title, "");
            holder.setText(R.id.tv_other_info, "");
            tv_read.setText("");
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_yijingliuzhi, bean.getMsgTitleImg(), iv_image2);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_other_info.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.VISIBLE);
            iv_image2.setVisibility(View.GONE);
            iv_type.setVisibility(View.GONE);

            tv_read.setText(bean.getClickNum() + "阅读");
            // Titles longer than 20 characters are cut, so a 25-character title shows its first 20
            // characters followed by "...".
            holder.setText(R.id.tv_title, bean.getMsgTitle().length() > 20 ? bean.getMsgTitle().substring(0, 20) + "..." : bean.getMsgTitle());
            holder.setText(R.id.tv_other_info, bean.getSourceInfo() + "  " + bean.getTime());
            AppCommonUtils.loadImageWithPlaceholder(mContext, 2131558536, bean.getMsgTitleImg(), iv_image);
        }

        holder.itemView.setOnClickListener(v -> {
            // The new count comes from the bean captured at bind time. notifyItemChanged then
            // rebinds the row, so the read label goes from, say, "7阅读" to "8阅读".
            getData().get(holder.getLayoutPosition()).setClickNum(bean.getClickNum() + 1);
            notifyItemChanged(holder.getLayoutPosition());
            Intent it = new Intent(mContext, ShareWebDetailsActivity.class);
            it.putExtra("url", bean.getUrl());
            it.putExtra("image", bean.getMsgTitleImg());
            it.putExtra("content", bean.getDescriptions());
            it.putExtra("name", bean.getMsgTitle());
            // Only type 101 passes the className extra to the detail screen.
            if (bean.getMsgType() == 101) {
                it.putExtra("className", "MessageActivitySecInfo");
            }
            ActivityUtils.startActivity(it);
        });
    }
}
