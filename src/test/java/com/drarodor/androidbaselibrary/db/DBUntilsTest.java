/*
 * Checks on Robolectric's SQLite that the friend, message and house-history helpers write through
 * the app's DaoSession and read back what the database holds. Each step saves data, calls
 * fromDatabase to drop the session's cached entities, and then reads, so an assert fails if a
 * value only lived in memory. The helpers are singletons over the session that TestApplication's
 * onCreate opens. The steps run in order in one test: the message checks rely on the friend row
 * saved first.
 */
package com.drarodor.androidbaselibrary.db;

import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.entity.FriendDBInfo;
import com.drarodor.androidbaselibrary.entity.HouseListHistoryInfo;
import com.drarodor.androidbaselibrary.entity.MessageDBInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.Interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The IM friends, IM messages and viewed houses go through the DB helpers into greenDAO on
 * Robolectric's SQLite, and come back from the database (the session's identity scope is cleared
 * before each read).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DBUntilsTest.TestApplication.class)
public class DBUntilsTest {

    /** BaseApplication as the app extends it: onCreate opens the database and the DaoSession. */
    public static class TestApplication extends BaseApplication {
        /**
         * Each override passes the request on unchanged, and this test sends no request.
         */
        @Override
        public void initHttpParams() {
            setBaseURL("http://api.example/");
        }

        @Override
        public Interceptor getHeaderInterceptor() {
            return chain -> chain.proceed(chain.request());
        }

        @Override
        public Interceptor getAddCookiesInterceptor() {
            return chain -> chain.proceed(chain.request());
        }

        @Override
        public Interceptor getReceivedCookiesInterceptor() {
            return chain -> chain.proceed(chain.request());
        }

        @Override
        public Interceptor getRetryAndChangeIpInterceptor() {
            return chain -> chain.proceed(chain.request());
        }
    }

    private static void fromDatabase() {
        // Clearing the identity scope makes the next load build new entities from rows instead of
        // returning cached objects.
        BaseApplication.getInstance().getDaoSession().clear();
    }

    @Test
    public void helpersStoreAndReadBack() {
        FriendDBUntils friends = FriendDBUntils.getInstance();
        // contact list entry, then a new message from that contact
        friends.svaeFriend(new FriendDBInfo().setUID("u1").setNickName("张三").setAgentID(12).setUserType(3)
                .setMobile("13800000000").setLastSendTime("2026-12-16T09:00:00").setNewMsg(-1), false);
        // Second save for the same UID, with true. The test expects one row that keeps the
        // nickname from the first save and takes the new message and unread count.
        friends.svaeFriend(new FriendDBInfo().setUID("u1").setLastSendMsg("你好")
                .setLastSendTime("2026-12-16 10:00:00").setNewMsg(2), true);
        fromDatabase();
        List<FriendDBInfo> list = friends.loadFriend();
        assertEquals(1, list.size());
        assertEquals("张三", list.get(0).getNickName());
        assertEquals("你好", list.get(0).getLastSendMsg());
        // Total unread across all friends, here only the 2 from the second save.
        assertEquals(2, friends.UnAllReadNum());
        assertEquals(12, friends.getAgentId("u1"));
        assertEquals(3, friends.getAgentType("u1"));
        friends.updateUnReadNum("u1");
        fromDatabase();
        // updateUnReadNum is expected to set the stored count for u1 to 0.
        assertEquals(0, friends.unReadNum("u1"));

        MessageDBUntils messages = MessageDBUntils.getInstance();
        messages.saveMessage(new MessageDBInfo().setMsgID("m1").setCode(200).setContent("在吗")
                .setSendUserID("u1").setReceiveUserID("me").setTime("2026-12-16 10:00:00"));
        messages.saveMessage(new MessageDBInfo().setMsgID("m0").setCode(200).setContent("您好")
                .setSendUserID("me").setReceiveUserID("u1").setTime("2026-12-16 09:59:00").setStatus(1));
        // the same message again (batch sync) replaces the stored one
        messages.saveMessage(new MessageDBInfo().setMsgID("m1").setCode(200).setContent("在吗")
                .setSendUserID("u1").setReceiveUserID("me").setTime("2026-12-16 10:00:00").setStatus(1));
        fromDatabase();
        List<MessageDBInfo> chat = messages.loadMessage("u1");
        // The two messages with u1 in either direction, earliest first: m0 is a minute older than
        // m1.
        assertEquals(2, chat.size());
        assertEquals("m0", chat.get(0).getMsgID());
        assertEquals("在吗", chat.get(1).getContent());
        assertEquals(1, chat.get(1).getStatus());
        // Once messages with u1 are stored, the friend helper is expected to report them as
        // synced.
        assertTrue(friends.isSysnMessage("u1"));
        // m1 is the message u1 sent, so it is the one still unread.
        assertEquals("m1", messages.getNoReadMsgId("u1"));
        messages.UpdateUserReadMessage("u1", false);
        fromDatabase();
        // After UpdateUserReadMessage no unread id is left for u1.
        assertEquals("", messages.getNoReadMsgId("u1"));

        HouseListHistoryDBUtils history = HouseListHistoryDBUtils.getInstance();
        // Nothing is stored for house 100 yet.
        assertNull(history.searchHouseId(100));
        history.saveHouse(new HouseListHistoryInfo(null, 100, "2026.12.15 10:00", 300));
        // A second save for the same house id is expected to update the row: the later time and
        // price 285 replace 300, and the count below stays 1.
        history.saveHouse(new HouseListHistoryInfo(null, 100, "2026.12.16 10:00", 285));
        fromDatabase();
        HouseListHistoryInfo seen = history.searchHouseId(100);
        assertEquals(285, seen.getLastSeePrice(), 0);
        assertEquals("2026.12.16 10:00", seen.getLastSeeTimeStr());
        assertEquals(1, BaseApplication.getInstance().getDaoSession().getHouseListHistoryInfoDao().count());
    }
}
