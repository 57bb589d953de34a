/*
 * Shows the chat contact list, where each row gets the last message, its time, an unread badge,
 * the avatar, the name and an optional store line. setNewData sorts the incoming list in place by
 * last send time before handing it to the base adapter, so any caller holding that list sees the
 * new order too. The avatar's color filter is set on every bind, grey or cleared, because rows are
 * recycled.
 */
package com.lorronia.fangfaner.message;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.drarodor.androidbaselibrary.entity.FriendDBInfo;
import com.drarodor.androidbaselibrary.untils.IMTimeUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FriendListAdapter extends BaseQuickAdapter<FriendDBInfo, BaseViewHolder> {

    public FriendListAdapter() {
        super(R.layout.item_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDBInfo item) {
        helper.setText(R.id.tvMsg, item.getLastSendMsg());
        helper.setText(R.id.tvTime, IMTimeUtils.getTimeStr(item.getLastSendTime()));

        int newmsg = item.getNewMsg();
        // The badge is made visible with the count only when there are unread messages, so 3 shows
        // "3". Zero or a negative count hides it.
        if (newmsg > 0) {
            helper.setGone(R.id.tvNew, true);
            helper.setText(R.id.tvNew, newmsg + "");
        } else {
            helper.setGone(R.id.tvNew, false);
        }

        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_jingjrencishandacishan, item.getHeadImg(), (ImageView) helper.getView(R.id.img_head));


        ColorMatrix cm = new ColorMatrix();
        QMUIRadiusImageView imgCar = (RoundImageView) helper.getView(R.id.img_head);

        // Grey out the avatar when the agent state is 1
        if (item.getAgentState() == 1) {
            cm.setSaturation(0);
            ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
            imgCar.setColorFilter(cmcf);
            helper.setText(R.id.tvName, item.getNickName());
        } else {
            // Clearing the filter matters because a recycled holder may still carry the grey
            // filter from an earlier row.
            imgCar.setColorFilter(null);
            helper.setText(R.id.tvName, item.getNickName());
        }

        // Only user type 3 shows the store info line.
        if (item.getUserType() == 3) {
            helper.setGone(R.id.tv_store_info, true);
        } else {
            helper.setGone(R.id.tv_store_info, false);
        }
    }

    @Override
    public void setNewData(@Nullable List<FriendDBInfo> data) {
        // Sorting runs before super.setNewData, so the first render already uses the new order. A
        // null list skips sorting and is still passed on.
        sortByLastSendTime(data);
        super.setNewData(data);
    }

    // Sorts newest first by last send time
    public void sortByLastSendTime(List<FriendDBInfo> items) {
        if (items == null) {
            return;
        }
        Collections.sort(items, (item1, item2) -> {
            // Both times are parsed with this pattern, and the later time sorts first, so 10:05
            // comes before 09:30 on the same day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date dt1 = sdf.parse(item1.getLastSendTime());
                Date dt2 = sdf.parse(item2.getLastSendTime());

                if (dt1.getTime() > dt2.getTime()) {
                    return -1;
                } else if (dt1.getTime() < dt2.getTime()) {
                    return 1;
                } else {
                    return 0;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            return 0;
        });
    }
}
