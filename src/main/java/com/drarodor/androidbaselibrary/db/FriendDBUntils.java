/*
 * Stores chat contacts in greenDAO through a lazily created singleton, treating UID as the contact
 * key by looking up the first row with that UID. svaeFriend either inserts a new contact or merges
 * into the existing row, with different merge rules for new-message updates and contact-list
 * refreshes. The rest reads or changes single fields by UID, with 0 or "" returned for unknown
 * contacts, and counts unread messages across all contacts. isSysnMessage checks the message table
 * for any row sent by or to the UID.
 */
package com.drarodor.androidbaselibrary.db;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.entity.FriendDBInfo;
import com.lorronia.fangfaner.greendao.FriendDBInfoDao;
import com.lorronia.fangfaner.greendao.MessageDBInfoDao;

import java.util.List;

/**
 * IM联系人本地存储，按UID区分联系人
 */
public class FriendDBUntils {
    private static FriendDBUntils instance;

    public static FriendDBUntils getInstance() {
        if (instance == null) {
            synchronized (FriendDBUntils.class) {
                if (instance == null) {
                    instance = new FriendDBUntils();
                }
            }
        }
        return instance;
    }

    /**
     * The DAO is fetched from the application's DaoSession on every call, never cached.
     */
    private FriendDBInfoDao getDao() {
        return BaseApplication.getInstance().getDaoSession().getFriendDBInfoDao();
    }

    /*按UID查联系人，没有返回null*/
    private FriendDBInfo getFriend(String UID) {
        // limit 1 means that if duplicate UIDs exist, whichever row the query returns first is
        // used.
        List<FriendDBInfo> list = getDao().queryBuilder()
                .where(FriendDBInfoDao.Properties.UID.eq(UID))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 保存联系人，没有则新增
     *
     * @param isUpdate true：新消息，只更新最后一条消息、时间和未读数；false：联系人列表，整条覆盖（未读数为-1时保留原来的）
     */
    public void svaeFriend(FriendDBInfo friendDBInfo, boolean isUpdate) {
        FriendDBInfo oldFriend = getFriend(friendDBInfo.getUID());
        if (oldFriend == null) {
            // New contacts are inserted exactly as given, including a negative unread count.
            getDao().insert(friendDBInfo);
            return;
        }
        if (isUpdate) {
            // Setters return the entity, so they chain; other stored fields stay unchanged.
            oldFriend.setLastSendMsg(friendDBInfo.getLastSendMsg())
                    .setLastSendMsgID(friendDBInfo.getLastSendMsgID())
                    .setLastSendTime(friendDBInfo.getLastSendTime())
                    .setNewMsg(friendDBInfo.getNewMsg());
            // Empty nickname or a userType of 0 in the incoming record keeps the stored value.
            if (!StringUtils.isEmpty(friendDBInfo.getNickName())) {
                oldFriend.setNickName(friendDBInfo.getNickName());
            }
            if (friendDBInfo.getUserType() != 0) {
                oldFriend.setUserType(friendDBInfo.getUserType());
            }
            getDao().update(oldFriend);
        } else {
            // Copying the row ID makes update overwrite the existing row with every field of the
            // incoming record.
            friendDBInfo.setId(oldFriend.getId());
            // A negative count keeps the stored one: stored 3, incoming -1 gives 3; incoming 0
            // resets it to 0.
            if (friendDBInfo.getNewMsg() < 0) {
                friendDBInfo.setNewMsg(oldFriend.getNewMsg());
            }
            getDao().update(friendDBInfo);
        }
    }

    /*所有联系人，最近联系的在前*/
    public List<FriendDBInfo> loadFriend() {
        // Ordering by LastSendTime descending puts the most recent first.
        return getDao().queryBuilder()
                .orderDesc(FriendDBInfoDao.Properties.LastSendTime)
                .list();
    }

    /*删除所有联系人*/
    public void DelFriend() {
        getDao().deleteAll();
    }

    public void DelFriend(FriendDBInfo friendDBInfo) {
        getDao().delete(friendDBInfo);
    }

    /*所有联系人的未读消息数*/
    public int UnAllReadNum() {
        int num = 0;
        for (FriendDBInfo friendDBInfo : loadFriend()) {
            // Negative counts are skipped: counts 2, -1 and 4 give 6.
            if (friendDBInfo.getNewMsg() > 0) {
                num += friendDBInfo.getNewMsg();
            }
        }
        return num;
    }

    /*联系人的未读消息数，没有这个联系人返回0*/
    public int unReadNum(String UID) {
        FriendDBInfo friendDBInfo = getFriend(UID);
        // May return a negative stored count, unlike UnAllReadNum.
        return friendDBInfo == null ? 0 : friendDBInfo.getNewMsg();
    }

    /*清空联系人的未读消息数*/
    public void updateUnReadNum(String UID) {
        FriendDBInfo friendDBInfo = getFriend(UID);
        if (friendDBInfo != null) {
            friendDBInfo.setNewMsg(0);
            getDao().update(friendDBInfo);
        }
    }

    /*经纪人离职状态*/
    public void UpdateAgentState(String UID, boolean isDimission) {
        FriendDBInfo friendDBInfo = getFriend(UID);
        if (friendDBInfo != null) {
            friendDBInfo.setIsDimission(isDimission);
            getDao().update(friendDBInfo);
        }
    }

    public int getAgentId(String UID) {
        FriendDBInfo friendDBInfo = getFriend(UID);
        return friendDBInfo == null ? 0 : friendDBInfo.getAgentID();
    }

    public String getAgentMobile(String UID) {
        FriendDBInfo friendDBInfo = getFriend(UID);
        return friendDBInfo == null ? "" : friendDBInfo.getMobile();
    }

    /*联系人类型（UserType）*/
    public int getAgentType(String UID) {
        FriendDBInfo friendDBInfo = getFriend(UID);
        return friendDBInfo == null ? 0 : friendDBInfo.getUserType();
    }

    /*本地是否已有与该联系人的聊天记录*/
    public boolean isSysnMessage(String UID) {
        // Checks both directions, so a chat where only the user has sent messages also counts.
        return BaseApplication.getInstance().getDaoSession().getMessageDBInfoDao().queryBuilder()
                .whereOr(MessageDBInfoDao.Properties.SendUserID.eq(UID), MessageDBInfoDao.Properties.ReceiveUserID.eq(UID))
                .count() > 0;
    }
}
