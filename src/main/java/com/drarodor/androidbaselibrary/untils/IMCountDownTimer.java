/*
 * Countdown used by the chat screen for two timeouts, chosen by the constructor. With a message ID
 * and adapter, finishing marks that message failed if it is still sending and refreshes its row.
 * With a refresh layout, finishing ends the pull-to-refresh. Only onFinish does work.
 */
package com.drarodor.androidbaselibrary.untils;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.adapter.IMChatAdapter;
import com.drarodor.androidbaselibrary.entity.MessageDBInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 聊天超时：消息发送超时后仍在发送中（status 0）则标记为发送失败；同步记录超时则结束下拉刷新
 */
public class IMCountDownTimer extends CountDownTimer {
    private String msgId;
    private IMChatAdapter chatAdapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Timeout for one sent message.
     */
    public IMCountDownTimer(long millisInFuture, long countDownInterval, String msgId, IMChatAdapter chatAdapter) {
        super(millisInFuture, countDownInterval);
        this.msgId = msgId;
        this.chatAdapter = chatAdapter;
    }

    /**
     * Timeout for a pull-to-refresh.
     */
    public IMCountDownTimer(long millisInFuture, long countDownInterval, SmartRefreshLayout refreshLayout) {
        super(millisInFuture, countDownInterval);
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (chatAdapter != null) {
            // Every item is checked against the message ID, so a duplicated ID marks all matching
            // rows.
            for (int i = 0; i < chatAdapter.getData().size(); i++) {
                MessageDBInfo messageDBInfo = chatAdapter.getItem(i);
                // Messages already sent or already failed are left as they are.
                if (StringUtils.equals(messageDBInfo.getMsgID(), msgId) && messageDBInfo.getStatus() == IMChatAdapter.STATUS_SENDING) {
                    messageDBInfo.setStatus(IMChatAdapter.STATUS_FAILED);
                    // Data indices exclude header views, so the header count is added: index 4
                    // with one header refreshes adapter position 5.
                    chatAdapter.notifyItemChanged(i + chatAdapter.getHeaderLayoutCount());
                }
            }
        }
    }
}
