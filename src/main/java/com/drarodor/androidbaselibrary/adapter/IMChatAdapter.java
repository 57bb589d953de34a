/*
 * Binds chat messages to two row layouts, one for the other party's messages and one for the
 * user's own. Each item's type decides the side and whether it shows as image or voice; its code
 * decides whether it shows as a house card; anything else shows as text. For the user's own
 * messages, the status value picks which of the sending, failed and read/unread views is shown.
 * Voice playback is started from binding: a row flagged as playing starts MediaPlayerManager once
 * per message ID. The completion callback clears the flag and rebinds the whole list.
 */
package com.drarodor.androidbaselibrary.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.audio.MediaPlayerManager;
import com.drarodor.androidbaselibrary.entity.IMAudioBean;
import com.drarodor.androidbaselibrary.entity.IMHouseBean;
import com.drarodor.androidbaselibrary.entity.MessageDBInfo;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.IMTimeUtils;
import com.drarodor.androidbaselibrary.untils.WebSocketHelp;

import java.util.List;

/**
 * 聊天列表：对方的消息在左边，自己的在右边；文字、图片、房源、语音按消息类型显示
 */
public class IMChatAdapter extends BaseMultiItemQuickAdapter<MessageDBInfo, BaseViewHolder> {
    /*消息状态：发送中、已发送、发送失败*/
    public static final int STATUS_SENDING = 0;
    /**
     * Status values are compared against MessageDBInfo.getStatus() here and in IMCountDownTimer,
     * which moves a message from STATUS_SENDING to STATUS_FAILED.
     */
    public static final int STATUS_SENT = 1;
    public static final int STATUS_FAILED = 2;

    /**
     * Stored from the constructor but not read by convert.
     */
    private String toUserId;
    private String toUserName;
    /*正在播放的语音消息*/
    private String playingMsgId = "";

    public IMChatAdapter(List<MessageDBInfo> data, String toUserId, String toUserName) {
        super(data);
        this.toUserId = toUserId;
        this.toUserName = toUserName;
        // Both layouts are shared by several types, so every view for every kind of content exists
        // in each row and convert only toggles visibility.
        addItemType(WebSocketHelp.Left_Text, R.layout.im_chat_item_left);
        addItemType(WebSocketHelp.Left_Image, R.layout.im_chat_item_left);
        addItemType(WebSocketHelp.Left_House, R.layout.im_chat_item_left);
        addItemType(WebSocketHelp.Left_Voice, R.layout.im_chat_item_left);
        addItemType(WebSocketHelp.Left_NewHouse, R.layout.im_chat_item_left);
        addItemType(WebSocketHelp.Right_Text, R.layout.im_chat_item_right);
        addItemType(WebSocketHelp.Right_Image, R.layout.im_chat_item_right);
        addItemType(WebSocketHelp.Right_House, R.layout.im_chat_item_right);
        addItemType(WebSocketHelp.Right_Voice, R.layout.im_chat_item_right);
        addItemType(WebSocketHelp.Right_NewHouse, R.layout.im_chat_item_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDBInfo item) {
        int type = item.getItemType();
        // Any type that is not one of the five Left_ types renders on the right with the
        // send-status views.
        boolean isLeft = type == WebSocketHelp.Left_Text || type == WebSocketHelp.Left_Image || type == WebSocketHelp.Left_House
                || type == WebSocketHelp.Left_Voice || type == WebSocketHelp.Left_NewHouse;
        boolean isImage = type == WebSocketHelp.Left_Image || type == WebSocketHelp.Right_Image;
        boolean isVoice = type == WebSocketHelp.Left_Voice || type == WebSocketHelp.Right_Voice;
        // House rendering keys off the message code rather than the item type, so it can overlap
        // with a House or NewHouse item type only when that code matches.
        boolean isHouse = item.getCode() == WebSocketHelp.IMHouse;
        boolean isText = !isImage && !isVoice && !isHouse;
        int photoId = isLeft ? R.id.item_im_photo_other : R.id.item_im_photo;

        helper.setText(R.id.item_im_time, IMTimeUtils.getTimeStr(item.getTime()));
        // BaseViewHolder.setGone shows the view when the flag is true and hides it with GONE
        // otherwise, so exactly the views of one content kind stay visible.
        helper.setGone(R.id.item_im_text, isText);
        helper.setGone(photoId, isImage);
        helper.setGone(R.id.llTopContent, isHouse);
        helper.setGone(R.id.item_im_voice, isVoice);
        // Child clicks go to the adapter's item-child click listener; the photo ID differs by
        // side, so the side-specific image view is the one registered.
        helper.addOnClickListener(R.id.item_avatar, photoId, R.id.llTopContent, R.id.item_im_voice);

        if (isLeft) {
            // The red dot appears only on the other party's voice messages while isRead is 0.
            helper.setGone(R.id.item_im_voice_point, isVoice && item.getIsRead() == 0);
            helper.addOnClickListener(R.id.item_im_voice_point);
        } else {
            // Each status shows one view: 0 a spinner, 2 the failed marker, 1 the read label; any
            // other value hides all three.
            helper.setGone(R.id.item_im_sending, item.getStatus() == STATUS_SENDING);
            helper.setGone(R.id.item_im_sendfailed, item.getStatus() == STATUS_FAILED);
            helper.setGone(R.id.item_im_read, item.getStatus() == STATUS_SENT);
            // isRead 1 shows "已读", every other value shows "未读".
            helper.setText(R.id.item_im_read, item.getIsRead() == 1 ? "已读" : "未读");
            helper.addOnClickListener(R.id.item_im_sendfailed);
        }

        if (isText) {
            helper.setText(R.id.item_im_text, item.getContent());
        } else if (isImage) {
            // 图片消息内容是图片地址（本地路径或上传后的网址），可能带引号
            BaseAndroidUntils.LoadingIMImaage(mContext, R.drawable.bg_placeholder,
                    item.getContent().replace("\"", ""), (ImageView) helper.getView(photoId));
        } else if (isHouse) {
            // GsonUtils.toBean returns null on bad JSON, so an unparseable card leaves the row's
            // house views with whatever they showed before.
            IMHouseBean houseBean = GsonUtils.toBean(item.getContent(), IMHouseBean.class);
            if (houseBean != null) {
                helper.setText(R.id.item_house_title, houseBean.getBuildingname());
                helper.setText(R.id.item_house_info, BaseAndroidUntils.addStr(houseBean.getLayout(), " ",
                        houseBean.getSquare(), " ", houseBean.getOrientation()));
                helper.setText(R.id.item_house_price, houseBean.getPrice());
                BaseAndroidUntils.LoadingImage(R.drawable.default_fangyuan, houseBean.getImgurl(),
                        (ImageView) helper.getView(R.id.item_house_img));
            }
        } else {
            IMAudioBean audioBean = GsonUtils.toBean(item.getContent(), IMAudioBean.class);
            // A missing or unparseable audio payload shows as 0 seconds.
            long length = audioBean == null ? 0 : audioBean.getPhoneticLength();
            // A 5-second clip shows 5'' normally and 播放中 5'' while its play flag is set.
            helper.setText(R.id.item_im_voice, (item.isVoicePlay() ? "播放中 " : "") + length + "''");
            if (item.isVoicePlay()) {
                // Playback starts only when the message ID differs from playingMsgId, so repeated
                // rebinds of the playing row do nothing.
                if (audioBean != null && !StringUtils.equals(playingMsgId, item.getMsgID())) {
                    playingMsgId = item.getMsgID();
                    // MediaPlayerManager releases any previous player first, so starting this one
                    // ends any other voice that was playing.
                    MediaPlayerManager.playSound(audioBean.getFilePath(), mp -> {
                        item.setVoicePlay(false);
                        playingMsgId = "";
                        // The whole list is refreshed because the item's position may have shifted
                        // since playback started.
                        notifyDataSetChanged();
                    });
                }
            } else if (StringUtils.equals(playingMsgId, item.getMsgID())) {
                // Only the marker is cleared here, so tapping the same message again can start it
                // anew.
                playingMsgId = "";
            }
        }
    }
}
