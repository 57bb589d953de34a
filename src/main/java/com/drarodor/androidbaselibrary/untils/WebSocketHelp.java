/*
 * Builds the JSON request strings for an instant-messaging websocket protocol. Each builder fills
 * an entity bean with an "act" value plus the current user's ids, then serializes it with
 * GsonUtils. UserName and IMId are static fields read from SPUtils when the class loads, and only
 * getLoginJsonUntis reads them again. The other builders use whatever values the fields hold, so
 * after the stored account changes, getLoginJsonUntis has to run first. getSendMessage also writes
 * a local copy of each outgoing message through WebSocketUntils.saveAloneMessage.
 */
package com.drarodor.androidbaselibrary.untils;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.drarodor.androidbaselibrary.entity.CheckAgentDimissionInfo;
import com.drarodor.androidbaselibrary.entity.FriendListInfo;
import com.drarodor.androidbaselibrary.entity.IMLinkManBean;
import com.drarodor.androidbaselibrary.entity.IMLoginBean;
import com.drarodor.androidbaselibrary.entity.IMMessageBean;
import com.drarodor.androidbaselibrary.entity.IMSendMessageBean;
import com.drarodor.androidbaselibrary.entity.MessageStateUpdateBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class WebSocketHelp {

    /**
     * 对方的文本消息
     */
    public static final int Left_Text = 1;
    /**
     * 对方的图片消息
     */
    public static final int Left_Image = 2;
    /**
     * 房源消息
     */
    public static final int Left_House = 3;
    /**
     * 自己的消息
     */
    public static final int Right_Text = 4;
    /**
     * 自己发图片消息
     */
    public static final int Right_Image = 5;
    /**
     * 自己房源消息
     */
    public static final int Right_House = 6;
    /**
     * 别人的语音
     */
    public static final int Left_Voice = 7;
    /**
     * 自己语音
     */
    public static final int Right_Voice = 8;
    /**
     * 别人最新房源
     */
    public static final int Left_NewHouse = 9;

    /**
     * 我推荐的最新房源
     */
    public static final int Right_NewHouse = 10;

    /**
     * IM接收的最新文本消息
     */

    public static final int IMText = 200;

    /**
     * IM接收的最新房源消息
     */

    public static final int IMHouse = 201;

    /**
     * IM接收的最新或发送的图片消息
     */
    public static final int IMImage = 204;
    /**
     * IM接收的最新语音消息
     */

    public static final int IMVoice = 205;

    /**
     * Read once at class load, so a login saved later is not seen here until getLoginJsonUntis
     * refreshes both fields.
     */
    public static String UserName = SPUtils.getInstance().getString("username");
    public static String IMId = SPUtils.getInstance().getString("CookieId");
    /**
     * 更新未读消息数
     */
    public static String UpdateUnRead = "UpdateUnRead";


    /**
     * 获取登录的json
     */
    public static String getLoginJsonUntis() {
        // Re-reads both values so the sign-in request, and every builder after it, carries the
        // currently stored account.
        UserName = SPUtils.getInstance().getString("username");
        IMId = SPUtils.getInstance().getString("CookieId");
        IMLoginBean loginBean = new IMLoginBean();
        loginBean.setAct("sign").setName(UserName).setUid(IMId);
        // The bean is serialized twice, once for the debug log and once for the return value.
        LogUtils.d("LoginJson====" + GsonUtils.toJson(loginBean));
        return GsonUtils.toJson(loginBean);
    }

    /**
     * 获取我的联系人
     */
    public static String getMyLinkman() {
        IMLinkManBean linkManBean = new IMLinkManBean();
        // Same bean type as the offline-message request below; only the act value differs.
        linkManBean.setAct("getcontacts").setUid(IMId);
        LogUtils.d("MyLinkmanJson====" + GsonUtils.toJson(linkManBean));
        return GsonUtils.toJson(linkManBean);
    }

    /**
     * 获取离线消息
     */
    public static String getOffLineMessage() {
        IMLinkManBean linkManBean = new IMLinkManBean();
        linkManBean.setAct("getofflinemessage").setUid(IMId);
        LogUtils.d("MyLinkmanJson====" + GsonUtils.toJson(linkManBean));
        return GsonUtils.toJson(linkManBean);
    }

    /**
     * 请求跟某人的聊天消息记录
     */
    public static String getMessage(String act,String relatedUserId) {
        IMMessageBean linkManBean = new IMMessageBean();
        // The caller chooses act, so this one builder serves any request made of act, touserid and
        // uid.
        linkManBean.setAct(act).setTouserid(relatedUserId).setUid(IMId);
        return GsonUtils.toJson(linkManBean);
    }

    /**
     * 获取发送消息的json，并将该消息保存到本地
     *
     * @param MsgId 为空时自动生成
     * @param type
     * @param msg
     */
    @SuppressLint("SimpleDateFormat")
    public static String getSendMessage(String MsgId, int type, String msg, String ToUser, String ToUserName) {
        IMSendMessageBean sendMessageBean = new IMSendMessageBean();
        // A null, empty or whitespace-only id is replaced by a fresh one from getMsgId.
        if (StringUtils.isTrimEmpty(MsgId)) {
            MsgId = getMsgId();
        }

        // The same MsgId goes into the outgoing request and into the local record below, so both
        // carry one id.
        sendMessageBean.setAct("touser").setCode(type).setMsg(msg).setMsgid(MsgId).setName(UserName).setUid(IMId).
                setTouserid(ToUser).setTousername(ToUserName);
        LogUtils.d("SendMessageJson====" + GsonUtils.toJson(sendMessageBean));
        FriendListInfo aloneMessage = new FriendListInfo();
        // The local record is stamped with the device clock as yyyy-MM-dd HH:mm:ss, with userType
        // 1 and state 0.
        aloneMessage.setCode(type).setContent(msg).setMsgID(MsgId).setSendUserName(UserName).setSendUserID(IMId).setReceiveUserID(ToUser).
                setReceiveUserName(ToUserName).setTime(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))).
                setUserType(1).setState(0);
        // The record is saved before the JSON is returned, so it exists even if the caller never
        // sends the string.
        WebSocketUntils.saveAloneMessage(aloneMessage);
        return GsonUtils.toJson(sendMessageBean);
    }

    /**
     * 获取MsgId,用当前时间戳生成MD5
     */
    public static String getMsgId() {
        // The id is the MD5 hex of the current time in milliseconds plus a random UUID, so two
        // calls within the same millisecond still return different ids.
        String MsgId = System.currentTimeMillis() + "" + UUID.randomUUID();
        // Returns the hex string of the MD5 digest, so every id has the same fixed length whatever
        // the input.
        return EncryptUtils.encryptMD5ToString(MsgId);
    }
    /**
     * 获取查询经纪人在职状态的json
     */
    public static String getAgentDimission(String CheckID){
        CheckAgentDimissionInfo agentDimissionInfo=new CheckAgentDimissionInfo();
        // senddevice and usertype are always sent as 1; only the id being checked varies.
        agentDimissionInfo.setAct("checkoccupationalstatus").setCheckuserid(CheckID).setSenddevice(1).setUid(IMId).
                setUsertype(1);
        LogUtils.d("AgentDimission======"+GsonUtils.toJson(agentDimissionInfo));
        return GsonUtils.toJson(agentDimissionInfo);
    }

    /**
     * 获取修改消息发送状态的json
     *
     * @param MsgId
     * @param ToUserId
     * @param MsgCode
     */

    public static String getMessageState(String MsgId, String ToUserId, int MsgCode) {
        MessageStateUpdateBean messageUpdateBean = new MessageStateUpdateBean();
        // Identifies the message by msgid and the peer by touserid; MsgCode carries the new state
        // that the caller chooses.
        messageUpdateBean.setAct("msgsendstate").setMsgid(MsgId).setTouserid(ToUserId).setUid(IMId).setMsgcode(MsgCode);
        return GsonUtils.toJson(messageUpdateBean);
    }

}
