/*
 * Stores one chat message record (sender and receiver ids and names, content, code, read state,
 * times and message id) and reports which row layout it needs. getItemType compares the sender
 * with WebSocketHelp.IMId and the code with WebSocketHelp's IMHouse, IMImage and IMVoice
 * constants. For the IMHouse code it also parses content into IMHouseBean to read its house type.
 * Setters return this for chaining, and String getters return "" for null. isVoicePlay is set by
 * neither constructor, so it starts false.
 */
package com.drarodor.androidbaselibrary.entity;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.WebSocketHelp;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implements MultiItemEntity so a multi-type list adapter can pick a row layout from getItemType.
 */
public class MessageDBInfo implements MultiItemEntity {
    private Long id;
    private String SendUserID;//发送方id
    private String SendUserName;//发送者名字
    private String SendUserIP;//发送者ip
    private String ReceiveUserID;//接受者id
    private String ReceiveUserName;//接收方名字
    private String content;//内容
    private int code;//消息码
    private int IsRead;//是否已读
    private int UserType;
    private String time;
    private int SendDevice;
    private int status;
    private String MsgID;
    private String ReadTime;
    private boolean isVoicePlay;

    /**
     * Sets every field except isVoicePlay. The parameter order (status second, SendDevice before
     * time, ReadTime before MsgID) differs from the field order, so arguments must follow this
     * signature exactly.
     */
    public MessageDBInfo(Long id, int status, String SendUserID, String SendUserName,
                         String SendUserIP, String ReceiveUserID, String ReceiveUserName,
                         String content, int code, int SendDevice, String time,
                         int IsRead, int UserType, String ReadTime, String MsgID) {
        this.id = id;
        this.status = status;
        this.SendUserID = SendUserID;
        this.SendUserName = SendUserName;
        this.SendUserIP = SendUserIP;
        this.ReceiveUserID = ReceiveUserID;
        this.ReceiveUserName = ReceiveUserName;
        this.content = content;
        this.code = code;
        this.SendDevice = SendDevice;
        this.time = time;
        this.IsRead = IsRead;
        this.UserType = UserType;
        this.ReadTime = ReadTime;
        this.MsgID = MsgID;
    }

    /**
     * Leaves object fields null and ints 0 until setters fill them.
     */
    public MessageDBInfo() {
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * id is a boxed Long returned as is, so it may be null, unlike the String getters.
     */
    public Long getId() {
        return id;
    }

    public int getIsRead() {
        return IsRead;
    }

    @Override
    public int getItemType() {
        // Worked cases: a message whose SendUserID equals WebSocketHelp.IMId gets 5 with the image
        // code, 8 with the voice code and 4 with any other non-house code. The same codes from any
        // other sender give 2, 7 and 1. The initial 1 is overwritten on every path.
        int type = 1;
        // StringUtils.equals does not throw on a null SendUserID.
        if (StringUtils.equals(SendUserID,WebSocketHelp.IMId)){
            if (code == WebSocketHelp.IMHouse){
                // If GsonUtils.toBean yields null, the row falls back to the ordinary house type 6
                // (3 for other senders), the same as any house type other than 4.
                IMHouseBean imHouseBean = GsonUtils.toBean(content,IMHouseBean.class);
                if (imHouseBean != null){
                    // Housetype 4 selects the separate row types 10 here and 9 in the other-sender
                    // branch.
                    if (imHouseBean.getHousetype() == 4){
                        type = 10;
                    }else {
                        type = 6;
                    }
                }else {
                    type = 6;
                }

            }else if (code == WebSocketHelp.IMImage){
                type = 5;
            }else if (code == WebSocketHelp.IMVoice){
                type = 8;
            }else {
                type = 4;
            }
        }else{
            if (code == WebSocketHelp.IMHouse){
                IMHouseBean imHouseBean = GsonUtils.toBean(content,IMHouseBean.class);
                if (imHouseBean != null){
                    if (imHouseBean.getHousetype() == 4){
                        type = 9;
                    }else {
                        type = 3;
                    }
                }else {
                    type = 3;
                }
            }else if (code == WebSocketHelp.IMImage){
                type = 2;
            }else if (code == WebSocketHelp.IMVoice){
                type = 7;
            }else {
                type = 1;
            }
        }
        return type;
    }

    public String getMsgID() {
        return MsgID == null ? "" : MsgID;
    }

    public String getReadTime() {
        return ReadTime == null ? "" : ReadTime;
    }

    public String getReceiveUserID() {
        return ReceiveUserID == null ? "" : ReceiveUserID;
    }

    public String getReceiveUserName() {
        return ReceiveUserName == null ? "" : ReceiveUserName;
    }

    public int getSendDevice() {
        return SendDevice;
    }

    public String getSendUserID() {
        return SendUserID == null ? "" : SendUserID;
    }

    public String getSendUserIP() {
        return SendUserIP == null ? "" : SendUserIP;
    }

    public String getSendUserName() {
        return SendUserName == null ? "" : SendUserName;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public int getUserType() {
        return UserType;
    }

    public boolean isVoicePlay() {
        return isVoicePlay;
    }

    public MessageDBInfo setCode(int code) {
        this.code = code;
        return this;
    }

    public MessageDBInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public MessageDBInfo setId(Long id) {
        this.id = id;
        return this;
    }

    public MessageDBInfo setIsRead(int isRead) {
        IsRead = isRead;
        return this;
    }

    public MessageDBInfo setMsgID(String msgID) {
        MsgID = msgID;
        return this;
    }

    public MessageDBInfo setReadTime(String readTime) {
        ReadTime = readTime;
        return this;
    }

    public MessageDBInfo setReceiveUserID(String receiveUserID) {
        ReceiveUserID = receiveUserID;
        return this;
    }

    public MessageDBInfo setReceiveUserName(String receiveUserName) {
        ReceiveUserName = receiveUserName;
        return this;
    }

    public MessageDBInfo setSendDevice(int sendDevice) {
        SendDevice = sendDevice;
        return this;
    }

    public MessageDBInfo setSendUserID(String sendUserID) {
        SendUserID = sendUserID;
        return this;
    }

    public MessageDBInfo setSendUserIP(String sendUserIP) {
        SendUserIP = sendUserIP;
        return this;
    }

    public MessageDBInfo setSendUserName(String sendUserName) {
        SendUserName = sendUserName;
        return this;
    }

    public MessageDBInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public MessageDBInfo setTime(String time) {
        this.time = time;
        return this;
    }

    public MessageDBInfo setUserType(int userType) {
        UserType = userType;
        return this;
    }

    public MessageDBInfo setVoicePlay(boolean voicePlay) {
        isVoicePlay = voicePlay;
        return this;
    }
}
