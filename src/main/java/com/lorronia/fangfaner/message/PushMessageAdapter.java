/*
 * Binds each push message group row in item_push_message: group name, latest title, creation time
 * formatted with a fixed pattern, group icon and an unread count. Rows with unread messages show a
 * bracketed count and a red marker; other rows clear both.
 */
package com.lorronia.fangfaner.message;

import android.annotation.SuppressLint;

import com.drarodor.androidbaselibrary.untils.IMTimeUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.PushMessageBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class PushMessageAdapter extends BaseQuickAdapter<PushMessageBean.DataBean, BaseViewHolder> {
    public PushMessageAdapter() {
        super(R.layout.item_push_message);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, PushMessageBean.DataBean item) {
        // tv_red is hidden on every bind, whatever the item's state.
        helper.setVisible(R.id.tv_red, false);
        helper.setText(R.id.tv_push_group_name, item.getGroupName());//消息组名称
        helper.setText(R.id.tv_push_msg_title, item.getMsgTitle());//消息标题
        // getCreateTime is formatted with the pattern "yyyy/MM/dd HH:mm:ss".
        String date11 = IMTimeUtils.DateFormatDefault(item.getCreateTime(), "yyyy/MM/dd HH:mm:ss" );
        helper.setText(R.id.tv_push_msg_time, date11);//消息时间
        RoundImageView imageButton = helper.getView(R.id.iv_push_icon);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.hupu_params, item.getGroupIcon(), imageButton);
        int i = item.getNotReadNum();
        // A count of 4 shows "【4条】" and reveals the red marker; zero or negative clears the text
        // and hides the marker, so recycled rows don't keep an old count.
        if (i > 0) {
            helper.setText(R.id.tv_push_msg_num, "【" + item.getNotReadNum() + "条】");//未读条数
            helper.setVisible(R.id.red_push_item, true);
        } else {
            helper.setText(R.id.tv_push_msg_num, "");
            helper.setVisible(R.id.red_push_item, false);
        }
    }
}
