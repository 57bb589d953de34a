/*
 * Stores one contact's profile together with the last message shown for it, an unread count, and
 * online and dimission flags. The full constructor fills every field at once, and the empty one
 * leaves them at Java defaults; after that, chained setters update single fields. String getters
 * return "" instead of null, and getLastSendTime also reformats the stored time. Callers therefore
 * read display-ready values, while the fields and toString keep the raw ones.
 */
package com.drarodor.androidbaselibrary.entity;

public class FriendDBInfo {
    /**
     * Boxed Long so it can be null, which it is in an object from the empty constructor; getId
     * returns it as is, with no fallback.
     */
    private Long id;
    private String UID;
    private String NickName;
    private String Mobile;
    private String CreatDate;
    private int AgentID;
    private String HeadImg;
    private String BrandName;
    private boolean IsOnLine;
    private String LastSendMsg;
    private String LastSendTime;
    private String LastSendMsgID;
    /**
     * Read and written only through getNewMsg and setNewMsg; nothing here increments or resets it.
     */
    private int NewMsg;
    private boolean isDimission;
    private int UserType;
    private int AgentState;

    /**
     * Arguments follow field order, and callers must keep that order exactly, since many
     * neighbouring parameters share a type: swapping lastSendMsg and lastSendTime, or the two
     * trailing ints, still compiles.
     */
    public FriendDBInfo(Long id, String UID, String nickName, String mobile, String creatDate, int agentID, String headImg, String brandName, boolean isOnLine, String lastSendMsg, String lastSendTime, String lastSendMsgID, int newMsg, boolean isDimission, int userType, int agentState) {
        this.id = id;
        this.UID = UID;
        NickName = nickName;
        Mobile = mobile;
        CreatDate = creatDate;
        AgentID = agentID;
        HeadImg = headImg;
        BrandName = brandName;
        IsOnLine = isOnLine;
        LastSendMsg = lastSendMsg;
        LastSendTime = lastSendTime;
        LastSendMsgID = lastSendMsgID;
        NewMsg = newMsg;
        this.isDimission = isDimission;
        UserType = userType;
        AgentState = agentState;
    }

    public int getAgentID() {
        return AgentID;
    }

    public int getAgentState() {
        return AgentState;
    }

    public String getBrandName() {
        return BrandName == null ? "" : BrandName;
    }

    public String getCreatDate() {
        return CreatDate == null ? "" : CreatDate;
    }

    public String getHeadImg() {
        return HeadImg == null ? "" : HeadImg;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Returns the same field as isDimission(), so the two always agree.
     */
    public boolean getIsDimission() {
        return this.isDimission;
    }

    public boolean getIsOnLine() {
        return this.IsOnLine;
    }

    public String getLastSendMsg() {
        return LastSendMsg == null ? "" : LastSendMsg;
    }

    public String getLastSendMsgID() {
        return LastSendMsgID == null ? "" : LastSendMsgID;
    }

    public String getLastSendTime() {
        // Replaces every "T" with a space, so a time stamp stored with a "T" between its date and
        // clock parts comes back space-separated; a null time gives "", and the field itself is
        // not changed.
        return LastSendTime == null ? "" : LastSendTime.replace("T", " ");
    }

    public String getMobile() {
        return Mobile == null ? "" : Mobile;
    }

    public int getNewMsg() {
        return NewMsg;
    }

    public String getNickName() {
        return NickName == null ? "" : NickName;
    }

    public String getUID() {
        return UID == null ? "" : UID;
    }

    public int getUserType() {
        return UserType;
    }

    public boolean isDimission() {
        return isDimission;
    }

    public boolean isOnLine() {
        return IsOnLine;
    }

    public FriendDBInfo setAgentID(int agentID) {
        AgentID = agentID;
        return this;
    }

    public FriendDBInfo setAgentState(int agentState) {
        AgentState = agentState;
        return this;
    }

    public FriendDBInfo setBrandName(String brandName) {
        BrandName = brandName;
        return this;
    }

    public FriendDBInfo setCreatDate(String creatDate) {
        CreatDate = creatDate;
        return this;
    }

    /**
     * setDimission and setIsDimission write the same field; this one returns the object for
     * chaining, the other returns nothing.
     */
    public FriendDBInfo setDimission(boolean dimission) {
        isDimission = dimission;
        return this;
    }

    public FriendDBInfo setHeadImg(String headImg) {
        HeadImg = headImg;
        return this;
    }

    public FriendDBInfo setId(Long id) {
        this.id = id;
        return this;
    }

    public void setIsDimission(boolean isDimission) {
        this.isDimission = isDimission;
    }

    /**
     * Writes the same field as setOnLine but returns nothing, so it cannot be chained.
     */
    public void setIsOnLine(boolean IsOnLine) {
        this.IsOnLine = IsOnLine;
    }

    public FriendDBInfo setLastSendMsg(String lastSendMsg) {
        LastSendMsg = lastSendMsg;
        return this;
    }

    public FriendDBInfo setLastSendMsgID(String lastSendMsgID) {
        LastSendMsgID = lastSendMsgID;
        return this;
    }

    public FriendDBInfo setLastSendTime(String lastSendTime) {
        LastSendTime = lastSendTime;
        return this;
    }

    public FriendDBInfo setMobile(String mobile) {
        Mobile = mobile;
        return this;
    }

    public FriendDBInfo setNewMsg(int newMsg) {
        NewMsg = newMsg;
        return this;
    }

    public FriendDBInfo setNickName(String nickName) {
        NickName = nickName;
        return this;
    }

    public FriendDBInfo setOnLine(boolean onLine) {
        IsOnLine = onLine;
        return this;
    }

    public FriendDBInfo setUID(String UID) {
        this.UID = UID;
        return this;
    }

    public FriendDBInfo setUserType(int userType) {
        UserType = userType;
        return this;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null shows as "null" and LastSendTime keeps its "T";
        // UserType and AgentState are not included.
        return "FriendDBInfo{" +
                "id=" + id +
                ", UID='" + UID + '\'' +
                ", NickName='" + NickName + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", CreatDate='" + CreatDate + '\'' +
                ", AgentID=" + AgentID +
                ", HeadImg='" + HeadImg + '\'' +
                ", BrandName='" + BrandName + '\'' +
                ", IsOnLine=" + IsOnLine +
                ", LastSendMsg='" + LastSendMsg + '\'' +
                ", LastSendTime='" + LastSendTime + '\'' +
                ", LastSendMsgID='" + LastSendMsgID + '\'' +
                ", NewMsg=" + NewMsg +
                ", isDimission=" + isDimission +
                '}';
    }

    /**
     * Leaves id null, numbers at 0, flags false and strings null; the getters still return "" for
     * those strings.
     */
    public FriendDBInfo() {
    }
}
