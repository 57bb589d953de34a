/*
 * Keeps one process-wide WebSocket chat connection and turns each incoming JSON frame into local
 * database writes, app broadcasts and listener calls. A single static subscriber receives the
 * connection events: onOpen sets the shared isOpen flag and sends the login frame, and a
 * login-success reply then requests the contact list and offline messages. Incoming frames are
 * parsed into FriendListInfo and routed by their code to helpers that save contacts or messages
 * through FriendDBUntils and MessageDBUntils, and then broadcast the package-prefixed actions. The
 * outgoing methods build their payloads with WebSocketHelp and send only while isOpen is true.
 */
package com.drarodor.androidbaselibrary.untils;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.activity.SendMessageActivity;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.db.FriendDBUntils;
import com.drarodor.androidbaselibrary.db.MessageDBUntils;
import com.drarodor.androidbaselibrary.entity.FriendDBInfo;
import com.drarodor.androidbaselibrary.entity.FriendListInfo;
import com.drarodor.androidbaselibrary.entity.IMHouseBean;
import com.drarodor.androidbaselibrary.entity.MessageDBInfo;
import com.drarodor.androidbaselibrary.view.FriendListCallBack;
import com.drarodor.androidbaselibrary.view.WebSocketCallBack;
import com.dhh.websocket.RxWebSocket;
import com.dhh.websocket.WebSocketSubscriber;

import okhttp3.WebSocket;

/**
 * All state is static, so every caller shares one connection, one open flag and one listener of
 * each kind.
 */
public class WebSocketUntils {
    private static final String url = "ws://chat.example:29000";//服务器地址
    /**
     * Set to true only in onOpen and set back to false on reconnect, error, close and disposeCon;
     * every send path checks it first.
     */
    private static boolean isOpen = false;
    /**
     * A single slot replaced by setWebSocketCallBack; it may be null, and every call through it is
     * guarded.
     */
    private static WebSocketCallBack webSocketCallBack;
    private static FriendListCallBack friendListCallBack;
    private static long fristTime = 0;

    /**
     * Broadcast action names carry the app package name as a prefix, so receivers must register
     * for these exact strings.
     */
    public static String UpdateFriend = AppUtils.getAppPackageName() + "updatefriend";
    public static String UpdateAgent = AppUtils.getAppPackageName() + "UpdateAgent";
    public static String UpdateMessage = AppUtils.getAppPackageName() + "updatemessage";
    public static String UpdateOneFriend = AppUtils.getAppPackageName() + "updateonefriend";
    public static String UpdateAllMessage = AppUtils.getAppPackageName() + "UpdateAllMessage";
    public static String MessageNotification = AppUtils.getAppPackageName() + "MessageNotification";
    public static final String postSecurityToken =" http://chat-api.example/api/AliyunOss/index";

    public static final String postSecurityTokenNew ="http://user-api.example/api/FileUpload/GetFileUploadDate";

    public static final String postJJWFileUploadDate ="http://user-api.example/api/FileUpload/GetPartnerFileUploadDate";

    /**
     * One shared subscriber handles the whole connection; OpenWebSoket attaches it to
     * RxWebSocket.get(url), which delivers the open, message, reconnect, error and close events
     * here.
     */
    private static WebSocketSubscriber socketSubscriber = new WebSocketSubscriber() {
        @Override
        protected void onOpen(WebSocket webSocket) {
            super.onOpen(webSocket);
            isOpen = true;
            LogUtils.dTag("BaseAndroidIM", "连接成功");
            // isOpen is already true at this point, so Login sends the login frame at once instead
            // of trying to open again.
            Login();
            if (webSocketCallBack != null) {
                webSocketCallBack.openOk();
            }
        }

        @Override
        protected void onMessage(String text) {
            // Every frame is parsed into the same FriendListInfo type, whatever its code; the code
            // then decides which fields below are read.
            FriendListInfo friendListInfo = GsonUtils.toBean(text, FriendListInfo.class);
            LogUtils.dTag("BaseAndroidIM", text);
            if (friendListInfo == null) {
                return;
            }
            // 100: login succeeded
            if (friendListInfo.getCode() == 100) {
                // Code -2 is written to the same "personIM" key further down, so the key holds the
                // latest login outcome.
                SPUtils.getInstance().put("personIM",friendListInfo.getCode());
                if (webSocketCallBack != null) {
                    webSocketCallBack.loginOk();
                }
                // Because this runs only after a login reply, the contact list and offline
                // messages are requested once per successful login, including a relogin after code
                // -6.
                RequestLinkMan();
                getOffLineMessage();
            }else if (friendListInfo.getCode() == 302){
                // Code 302 changes only the agent state of one stored contact and sends no
                // broadcast.
                FriendDBUntils.getInstance().UpdateAgentState(friendListInfo.getUserID(),friendListInfo.isResult());
            } else if (friendListInfo.getCode() == 101 || friendListInfo.getCode() == 102) {
                // Codes 101 and 102 carry a full contact list; both refresh broadcasts go out even
                // if every entry was skipped while saving.
                saveFriendInfo(friendListInfo);
                BaseApplication.getInstance().sendBroadcast(new Intent(UpdateFriend));
                BaseApplication.getInstance().sendBroadcast(new Intent(UpdateAgent));
            } else if (friendListInfo.getCode() == 103) {
                // Code 103 reports the result of a contact removal request, such as the one
                // deleteLinkMan sends, and passes the server text to the friend-list listener.
                if (friendListInfo.isSuccess()) {
                    if (friendListCallBack != null) {
                        friendListCallBack.DeleteFriendOk(friendListInfo.getMsg());
                    }
                } else {
                    if (friendListCallBack != null) {
                        friendListCallBack.DeleteFriendFail(friendListInfo.getMsg());
                    }
                }

            } else if (friendListInfo.getCode() == 202) {
                // svaeBatchMessage copies this outer state into every saved row, so all messages
                // in an offline batch are stored with status 1.
                friendListInfo.setState(1);
                svaeBatchMessage(friendListInfo);
                BaseApplication.getInstance().sendBroadcast(new Intent(UpdateAllMessage));
            } else if (friendListInfo.getCode() == 203) {
                // 203: read receipt
                if (friendListInfo.getMsgCode()==205){
                    // Msg code 205 marks a single message read by its id; the other branches mark
                    // a whole conversation, passing false when this user is the receiver and true
                    // when this user sent the messages.
                    MessageDBUntils.getInstance().UpdateUserReadMessage(friendListInfo.getMsgID());
                }else if (friendListInfo.getReceiveUserID().equals(WebSocketHelp.IMId)) {
                    MessageDBUntils.getInstance().UpdateUserReadMessage(friendListInfo.getSendUserID(),false);

                } else {
                    MessageDBUntils.getInstance().UpdateUserReadMessage(friendListInfo.getReceiveUserID(),true);

                }
                // The isState extra set to true tells receivers that this refresh comes from a
                // read receipt; the new-message refresh further down sends the same action without
                // it.
                Intent toUSER = new Intent(UpdateMessage);
                toUSER.putExtra("isState",true);
                BaseApplication.getInstance().sendBroadcast(toUSER);
            } else if (friendListInfo.getCode() == WebSocketHelp.IMText || friendListInfo.getCode() == WebSocketHelp.IMHouse
                    || friendListInfo.getCode() == WebSocketHelp.IMImage || friendListInfo.getCode() == WebSocketHelp.IMVoice) {
                // 200/201/204/205: single chat message
                int unReadNum=0;
                // A message echoed back from this user's own id is stored with state 1, and its
                // unread count stays at 0 without any notification.
                if (WebSocketHelp.IMId.equals(friendListInfo.getSendUserID())) {
                    friendListInfo.setState(1);
                } else {
                    // The unread count starts from the stored value for the sender, and a negative
                    // stored value is clamped to 0 first.
                    unReadNum=FriendDBUntils.getInstance().unReadNum(friendListInfo.getSendUserID());
                    if (unReadNum<0){
                        unReadNum=0;
                    }
                    // Which case applies depends on whether the chat screen is on top, whether the
                    // app is in the foreground, and which conversation that screen shows.
                    if (ActivityUtils.getTopActivity() instanceof SendMessageActivity) {
                        // With the chat screen on top but the app in the background, a
                        // notification is broadcast and the count rises; a stored count of 3
                        // becomes 4.
                        if (!AppUtils.isAppForeground())
                        {
                            Intent toUSER = new Intent(WebSocketUntils.MessageNotification);
                            toUSER.putExtra("tittle",friendListInfo.getSendUserName());
                            toUSER.putExtra("content",friendListInfo.getContent());
                            toUSER.putExtra("code",friendListInfo.getCode());
                            BaseApplication.getInstance().sendBroadcast(toUSER);

                            unReadNum =unReadNum+1;
                        } else if (StringUtils.equals(SendMessageActivity.currentToUserId, friendListInfo.getSendUserID())) {
                            // the open chat shows the message, so nothing stays unread
                            unReadNum = 0;
                            // The open conversation with this sender resets the count to 0 and
                            // reports the message state to the server; voice messages are excluded
                            // from that report.
                            if (friendListInfo.getCode()!= WebSocketHelp.IMVoice) {
                                updateMessageState(friendListInfo.getMsgID(), friendListInfo.getSendUserID(), friendListInfo.getCode());
                            }
                        } else {
                            // The chat screen shows another conversation, so the message counts as
                            // unread and no notification is sent.
                            unReadNum =unReadNum+1;
                        }
                    } else {
                        // Away from the chat screen a notification is sent only in the background,
                        // but the count rises in both cases.
                        if (!AppUtils.isAppForeground()) {

                            Intent toUSER = new Intent(WebSocketUntils.MessageNotification);

                            toUSER.putExtra("tittle",friendListInfo.getSendUserName());
                            toUSER.putExtra("content",friendListInfo.getContent());
                            toUSER.putExtra("code",friendListInfo.getCode());
                            BaseApplication.getInstance().sendBroadcast(toUSER);
                        }
                        unReadNum =unReadNum+1;


                    }
                    // The count travels on friendListInfo to updateOrAddFriend, which stores it as
                    // the contact's new-message number.
                    friendListInfo.setUnReadNum(unReadNum);
                }

                // The message row is saved first, then the contact row gets its preview, time and
                // count, and only then do both refresh broadcasts go out.
                saveAloneMessage(friendListInfo);
                updateOrAddFriend(friendListInfo);
                BaseApplication.getInstance().sendBroadcast(new Intent(UpdateMessage));
                BaseApplication.getInstance().sendBroadcast(new Intent(UpdateOneFriend));
            }else if(friendListInfo.getCode()<0){
                // Code -6 retries login on the same connection; every other negative code disposes
                // the connection and shows the server text, and -2 is also stored.
                if (friendListInfo.getCode()==-6){
                    Login();
                }else {
                    disposeCon();
                    if (friendListInfo.getCode()==-2){
                        SPUtils.getInstance().put("personIM",friendListInfo.getCode());
                    }
                    ToastUtils.showShort(friendListInfo.getMsg());
                }

                // The listener gets the error text for every negative code, including -6.
                if (webSocketCallBack!=null){
                    webSocketCallBack.onErrorTips(friendListInfo.getMsg());
                }
            }
        }

        @Override
        protected void onReconnect() {
            super.onReconnect();
            // Clearing the flag makes every send wait until the next onOpen, which logs in again.
            isOpen = false;
            LogUtils.dTag("BaseAndroidIM", "重新连接");
            if (webSocketCallBack != null) {
                webSocketCallBack.onReconnect();
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only the flag and a log line change here; no listener is told about the error.
            isOpen = false;
            LogUtils.dTag("BaseAndroidIM", "sokete发生错误" + e.toString());
        }


        @Override
        protected void onClose() {
            super.onClose();
            // The close is shown to the user as a toast, not passed to any listener.
            isOpen = false;
            ToastUtils.showShort("连接断开");
            LogUtils.dTag("BaseAndroidIM", "连接断开");
        }


    };

    /**
     * Subscribes only while the flag is false; the address is the fixed url constant.
     */
    public static void OpenWebSoket() {
        if (!isOpen) {

            RxWebSocket.get(url).subscribe(socketSubscriber);
        }
    }


    /**
     * Callers can use this in any state: when closed it opens the connection, and onOpen then
     * calls Login again to send the frame.
     */
    public static void Login() {

        if (isOpen) {
            sendMessage(WebSocketHelp.getLoginJsonUntis());
            if (webSocketCallBack!=null){
                webSocketCallBack.logining();
            }
        } else {
            OpenWebSoket();

        }
    }

    /**
     * Like most requests below, this is dropped without a reconnect when the socket is closed.
     */
    public static void RequestLinkMan() {

        if (isOpen) {
            sendMessage(WebSocketHelp.getMyLinkman());
        }
    }


    /**
     * When closed, this opens the connection but does not keep the removal request, so the caller
     * has to send it again after onOpen.
     */
    public static void deleteLinkMan(String toUserId) {

        if (isOpen) {
            sendMessage(WebSocketHelp.getMessage("removecontacts", toUserId));
        } else {
            OpenWebSoket();
        }

    }

    /**
     * Called from onMessage for a message read in the open conversation, and public for other
     * callers.
     */
    public static void updateMessageState(String msgId, String fromid, int msgType) {

        if (isOpen) {
            sendMessage(WebSocketHelp.getMessageState(msgId, fromid,msgType));
        }
    }


    public static void AgentDismission(String AgentId) {

        if (isOpen) {
            sendMessage(WebSocketHelp.getAgentDimission(AgentId));
        }
    }


    /**
     * The request is built with the same helper as deleteLinkMan, using a different command name.
     */
    public static void getMessageAll(String toUserId) {

        if (isOpen) {
            sendMessage(WebSocketHelp.getMessage("getprivmsg", toUserId));
        }
    }

    public static void getOffLineMessage() {
        if (isOpen) {
            sendMessage(WebSocketHelp.getOffLineMessage());
        }

    }


    /**
     * Sends through the connection RxWebSocket keeps for url; when closed, it opens one instead
     * and msg is not sent.
     */
    private static void sendMessage(String msg) {
        if (isOpen) {
            RxWebSocket.send(url, msg);
        } else {
            OpenWebSoket();
        }
    }

    /**
     * The return value only tells whether the frame was handed to the socket, so false means the
     * caller must keep or retry the message.
     */
    public static boolean SendMessage(String conetent, int msgCode, String fromId, String othersId, String toName) {
        if (isOpen) {
            sendMessage(WebSocketHelp.getSendMessage(conetent, msgCode, fromId, othersId, toName));
            return true;
        } else {
            return false;
        }
    }

    private static void saveFriendInfo(FriendListInfo friendListInfo) {
        TimeUtils.getNowMills();
        // Each contact entry becomes one FriendDBInfo row saved with the flag false, while
        // incoming chat messages use true in updateOrAddFriend.
        for (int i = 0; i < friendListInfo.getContact_list().size(); i++) {
            FriendDBInfo friendDBInfo = new FriendDBInfo();
            FriendListInfo.ContactListBean contactListBean = friendListInfo.getContact_list().get(i);
            FriendListInfo.ContactListBean.LinkmanInfoBean linkmanInfoBean = contactListBean.getLinkmanInfo();
            if (linkmanInfoBean == null) {
                // Entries without linkman info have no user id or name, so they are skipped rather
                // than saved half empty.
                continue;
            }
            String LastSendMsg = contactListBean.getLastSendMsg();
            // When the last message parses as a house message, the preview shows its building
            // name; otherwise the raw text stays.
            IMHouseBean houseMessageBean = GsonUtils.toBean(LastSendMsg, IMHouseBean.class);
            if (houseMessageBean != null) {
                LastSendMsg = houseMessageBean.getBuildingname();
            }
            friendDBInfo.setAgentID(linkmanInfoBean.getAgentID()).setBrandName(linkmanInfoBean.getBrandName())
                    .setCreatDate(linkmanInfoBean.getCreatDate()).setHeadImg(linkmanInfoBean.getHeadImg())
                    .setLastSendMsg(LastSendMsg).setLastSendMsgID(contactListBean.getLastSendMsgID())
                    .setLastSendTime(contactListBean.getLastSendTime()).setMobile(linkmanInfoBean.getMobile())
                    .setNickName(linkmanInfoBean.getNickName()).setOnLine(contactListBean.isIsOnLine())
                    .setNewMsg(-1).setAgentID(linkmanInfoBean.getAgentID())
                    .setUID(linkmanInfoBean.getUID()).setAgentState(linkmanInfoBean.getAgentState())
                    .setUserType(linkmanInfoBean.getUserType());
            // New-message count is always set to -1 for contacts loaded from the list, which
            // onMessage clamps to 0 when the next message arrives.
            FriendDBUntils.getInstance().svaeFriend(friendDBInfo, false);
        }
    }

    /**
     * 保存单个消息
     */
    public static void saveAloneMessage(FriendListInfo friendListInfo) {
        // Status comes from getState, which onMessage sets to 1 for this user's own messages and
        // leaves unchanged for others.
        MessageDBInfo messageDBInfo = new MessageDBInfo();
        messageDBInfo.setIsRead(friendListInfo.getIsRead())
                .setCode(friendListInfo.getCode())
                .setContent(friendListInfo.getContent())
                .setMsgID(friendListInfo.getMsgID())
                .setReadTime(friendListInfo.getReadTime())
                .setReceiveUserID(friendListInfo.getReceiveUserID())
                .setReceiveUserName(friendListInfo.getReceiveUserName())
                .setSendDevice(friendListInfo.getSendDevice())
                .setSendUserID(friendListInfo.getSendUserID())
                .setSendUserIP(friendListInfo.getSendUserIP())
                .setSendUserName(friendListInfo.getSendUserName())
                .setTime(friendListInfo.getTime())
                .setStatus(friendListInfo.getState())
                .setUserType(friendListInfo.getUserType());
        MessageDBUntils.getInstance().saveMessage(messageDBInfo);
    }

    private static void svaeBatchMessage(FriendListInfo friendListInfo) {
        // Every entry is saved as its own row, and each one takes its status from the outer
        // friendListInfo, not from the entry.
        for (int i = 0; i < friendListInfo.getContents_list().size(); i++) {
            MessageDBInfo messageDBInfo = new MessageDBInfo();
            FriendListInfo.ContentsListBean contentsListBean = friendListInfo.getContents_list().get(i);
            messageDBInfo.setIsRead(contentsListBean.getIsRead())
                    .setCode(contentsListBean.getCode())
                    .setContent(contentsListBean.getContent())
                    .setMsgID(contentsListBean.getMsgID())
                    .setReadTime(contentsListBean.getReadTime())
                    .setReceiveUserID(contentsListBean.getReceiveUserID())
                    .setReceiveUserName(contentsListBean.getReceiveUserName())
                    .setSendDevice(contentsListBean.getSendDevice())
                    .setSendUserID(contentsListBean.getSendUserID())
                    .setSendUserIP(contentsListBean.getSendUserIP())
                    .setSendUserName(contentsListBean.getSendUserName())
                    .setTime(contentsListBean.getTime())
                    .setUserType(contentsListBean.getUserType())
                    .setStatus(friendListInfo.getState());
            MessageDBUntils.getInstance().saveMessage(messageDBInfo);
        }
    }

    private static void updateOrAddFriend(FriendListInfo friendListInfo) {
        // Only preview, last message id and time, name, uid and, for incoming messages, the unread
        // count are filled in before saving with the flag true.
        FriendDBInfo friendDBInfo = new FriendDBInfo();
        // A house message whose content does not parse leaves the preview unset, while image and
        // voice messages get fixed placeholder labels.
        if (friendListInfo.getCode() == WebSocketHelp.IMHouse) {
            IMHouseBean houseMessageBean = GsonUtils.toBean(friendListInfo.getContent(), IMHouseBean.class);
            if (houseMessageBean != null) {
                friendDBInfo.setLastSendMsg(houseMessageBean.getBuildingname());
            }
        }else if (friendListInfo.getCode()==WebSocketHelp.IMImage){

            friendDBInfo.setLastSendMsg("[图片]");
        }else if (friendListInfo.getCode()==WebSocketHelp.IMVoice){
            friendDBInfo.setLastSendMsg("[语音]");

        } else {

            friendDBInfo.setLastSendMsg(friendListInfo.getContent());
        }
        friendDBInfo.setLastSendMsgID(friendListInfo.getMsgID()).setLastSendTime(friendListInfo.getTime());
        // The row is keyed by the other party: the receiver when this user sent the message, the
        // sender otherwise, and only incoming messages set the count.
        if (StringUtils.equals(friendListInfo.getSendUserID(), WebSocketHelp.IMId)) {
            friendDBInfo.setNickName(friendListInfo.getReceiveUserName()).setUID(friendListInfo.getReceiveUserID());
        } else {
            friendDBInfo.setNickName(friendListInfo.getSendUserName())
                    .setNewMsg(friendListInfo.getUnReadNum()).setUID(friendListInfo.getSendUserID());
        }
        FriendDBUntils.getInstance().svaeFriend(friendDBInfo,true);
    }

    /**
     * Also called from onMessage for negative server codes; clearing isOpen here lets a later
     * OpenWebSoket call subscribe again.
     */
    public static void disposeCon() {
        if (null != socketSubscriber) {
            socketSubscriber.dispose();
        }
        isOpen = false;
    }

    /**
     * Pass null to detach; only the latest listener receives events.
     */
    public static void setWebSocketCallBack(WebSocketCallBack callBack) {
        webSocketCallBack = callBack;
    }

    /**
     * Receives only the contact-removal results sent as code 103.
     */
    public static void setFriendListCallBack(FriendListCallBack webSocketCallBacks) {
        friendListCallBack = webSocketCallBacks;
    }
}
