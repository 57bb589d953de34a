/*
 * Stores chat messages in greenDAO through a lazily created singleton, using MsgID to find the row
 * to overwrite on save. A chat is every message whose sender or receiver is the other user's ID,
 * read oldest-first for display or newest-first to find the last unread incoming message. Read
 * flags are updated either for one MsgID or in bulk for one direction of a chat. isHouseDay scans
 * the user's sent house cards to allow one identical card per contact per day.
 */
package com.drarodor.androidbaselibrary.db;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.entity.MessageDBInfo;
import com.drarodor.androidbaselibrary.untils.WebSocketHelp;
import com.lorronia.fangfaner.greendao.MessageDBInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * IM消息本地存储，按MsgID区分消息
 */
public class MessageDBUntils {
    private static MessageDBUntils instance;

    public static MessageDBUntils getInstance() {
        if (instance == null) {
            synchronized (MessageDBUntils.class) {
                if (instance == null) {
                    instance = new MessageDBUntils();
                }
            }
        }
        return instance;
    }

    private MessageDBInfoDao getDao() {
        return BaseApplication.getInstance().getDaoSession().getMessageDBInfoDao();
    }

    /*和某个联系人的聊天记录（对方发的或发给对方的）*/
    private QueryBuilder<MessageDBInfo> chatQuery(String toUserId) {
        QueryBuilder<MessageDBInfo> queryBuilder = getDao().queryBuilder();
        // whereOr matches both directions of the conversation with one user ID.
        queryBuilder.whereOr(MessageDBInfoDao.Properties.SendUserID.eq(toUserId),
                MessageDBInfoDao.Properties.ReceiveUserID.eq(toUserId));
        return queryBuilder;
    }

    /*保存消息，同一MsgID的消息覆盖原来的*/
    public void saveMessage(MessageDBInfo messageDBInfo) {
        // Messages with an empty MsgID skip the lookup and are written with whatever ID they
        // carry.
        if (!StringUtils.isEmpty(messageDBInfo.getMsgID())) {
            List<MessageDBInfo> list = getDao().queryBuilder()
                    .where(MessageDBInfoDao.Properties.MsgID.eq(messageDBInfo.getMsgID()))
                    .limit(1)
                    .list();
            if (!list.isEmpty()) {
                // Reusing the row ID makes insertOrReplace overwrite the old copy, such as when a
                // sending message is saved again after the server confirms it.
                messageDBInfo.setId(list.get(0).getId());
            }
        }
        getDao().insertOrReplace(messageDBInfo);
    }

    /*聊天记录，按时间先后*/
    public List<MessageDBInfo> loadMessage(String toUserId) {
        // Id breaks ties between messages with the same Time, keeping insertion order.
        return chatQuery(toUserId)
                .orderAsc(MessageDBInfoDao.Properties.Time, MessageDBInfoDao.Properties.Id)
                .list();
    }

    /*单条消息已读（语音已听）*/
    public void UpdateUserReadMessage(String msgId) {
        List<MessageDBInfo> list = getDao().queryBuilder()
                .where(MessageDBInfoDao.Properties.MsgID.eq(msgId))
                .list();
        for (MessageDBInfo messageDBInfo : list) {
            messageDBInfo.setIsRead(1);
        }
        // updateInTx writes every changed row in one transaction; an empty list changes nothing.
        getDao().updateInTx(list);
    }

    /**
     * 已读回执：isMine为true时，自己发给userId的消息已读；为false时，userId发来的消息已读。语音消息按单条更新，不在这里
     */
    public void UpdateUserReadMessage(String userId, boolean isMine) {
        QueryBuilder<MessageDBInfo> queryBuilder = getDao().queryBuilder();
        if (isMine) {
            queryBuilder.where(MessageDBInfoDao.Properties.ReceiveUserID.eq(userId));
        } else {
            queryBuilder.where(MessageDBInfoDao.Properties.SendUserID.eq(userId));
        }
        List<MessageDBInfo> list = queryBuilder
                .where(MessageDBInfoDao.Properties.IsRead.eq(0), MessageDBInfoDao.Properties.Code.notEq(WebSocketHelp.IMVoice))
                .list();
        for (MessageDBInfo messageDBInfo : list) {
            messageDBInfo.setIsRead(1);
        }
        getDao().updateInTx(list);
    }

    /*最后一条消息是对方发的且未读时，返回它的MsgID，否则返回""*/
    public String getNoReadMsgId(String toUserId) {
        List<MessageDBInfo> list = chatQuery(toUserId)
                .orderDesc(MessageDBInfoDao.Properties.Time, MessageDBInfoDao.Properties.Id)
                .limit(1)
                .list();
        if (list.isEmpty()) {
            return "";
        }
        MessageDBInfo last = list.get(0);
        // If the user's own message is newest, "" is returned even when older incoming messages
        // are unread.
        if (StringUtils.equals(last.getSendUserID(), toUserId) && last.getIsRead() == 0) {
            return last.getMsgID();
        }
        return "";
    }

    /*今天是否还没给该联系人发过这条房源消息*/
    public boolean isHouseDay(String toUserId, String houseJson) {
        // Today's date in yyyy-MM-dd, built with the device's default time zone.
        String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        List<MessageDBInfo> list = getDao().queryBuilder()
                .where(MessageDBInfoDao.Properties.SendUserID.eq(WebSocketHelp.IMId),
                        MessageDBInfoDao.Properties.ReceiveUserID.eq(toUserId),
                        MessageDBInfoDao.Properties.Code.eq(WebSocketHelp.IMHouse),
                        MessageDBInfoDao.Properties.Content.eq(houseJson))
                .list();
        for (MessageDBInfo messageDBInfo : list) {
            // Assumes Time strings begin with the date in yyyy-MM-dd form; any other format never
            // matches and the method returns true.
            if (messageDBInfo.getTime().startsWith(today)) {
                return false;
            }
        }
        return true;
    }
}
