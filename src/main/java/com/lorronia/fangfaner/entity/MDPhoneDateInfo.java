/*
 * Gathers location, identifier, search, paging, login and position fields into one object with no
 * logic beyond its accessors. getAgentMobile and getInfoName turn null into "". Six setters return
 * this so they can be chained, as in info.setLatitude(lat).setLongitude(lng).setResultNum(n),
 * while the rest return void. Field declarations are spread through the class body rather than
 * kept in one block.
 */
package com.lorronia.fangfaner.entity;

public class MDPhoneDateInfo {
    private String fm;
    /**
     * Coordinates are plain doubles that default to 0.0. An unset position therefore reads as 0,0
     * and cannot be told apart from a real fix at that point.
     */
    private double Latitude;
    private double Longitude;
    private int InfoID;
    private int InfoType;
    private int AgentID;
    /**
     * Identifiers appear both as int (AgentID, InfoID) and as String (HouseID, AgentSysCode,
     * InfoCode). Unset ints read 0 and unset strings read null.
     */
    private String AgentSysCode;
    private int BehaviorType;
    private String Keywords;
    private int HouseType;
    private int Paginabereik;
    private int ResultNum;
    private String InfoCode;

    public String getAgentMobile() {
        // Reads AgentMobile, which is declared just below; Java lets a method use a field declared
        // later in the class. A null value becomes "".
        return AgentMobile == null ? "" : AgentMobile;
    }

    private String AgentMobile;

    public String getAgentSysCode() {
        return AgentSysCode;
    }

    public void setAgentSysCode(String agentSysCode) {
        AgentSysCode = agentSysCode;
    }

    public String getHouseSysCode() {
        return HouseSysCode;
    }

    public void setHouseSysCode(String houseSysCode) {
        HouseSysCode = houseSysCode;
    }

    public String getInfoSysCode() {
        return InfoSysCode;
    }

    public void setInfoSysCode(String infoSysCode) {
        InfoSysCode = infoSysCode;
    }

    /**
     * These fields are declared after the accessors that use them. Moving the declarations would
     * not change behaviour, since none of them has an initializer.
     */
    private String HouseSysCode;
    private String InfoSysCode;
    private String InfoName;
    private String HouseID;
    private String LoginAccount;
    private int LoginType;
    /**
     * PhonePosition is set through a chaining setter, and nothing limits its range.
     */
    private int PhonePosition;

    public int getInfoType() {
        return InfoType;
    }

    public void setInfoType(int infoType) {
        InfoType = infoType;
    }

    public double getLatitude() {
        return Latitude;
    }

    public MDPhoneDateInfo setLatitude(double latitude) {
        Latitude = latitude;
        return this;
    }

    public double getLongitude() {
        return Longitude;
    }

    public MDPhoneDateInfo setLongitude(double longitude) {
        Longitude = longitude;
        return this;
    }

    public int getInfoID() {
        return InfoID;
    }

    public void setInfoID(int infoID) {
        InfoID = infoID;
    }

    public int getAgentID() {
        return AgentID;
    }

    public void setAgentID(int agentID) {
        AgentID = agentID;
    }

    public int getBehaviorType() {
        return BehaviorType;
    }

    public void setBehaviorType(int behaviorType) {
        BehaviorType = behaviorType;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int houseType) {
        HouseType = houseType;
    }

    public int getPaginabereik() {
        return Paginabereik;
    }

    public void setPaginabereik(int paginabereik) {
        Paginabereik = paginabereik;
    }

    public int getResultNum() {
        return ResultNum;
    }

    public MDPhoneDateInfo setResultNum(int resultNum) {
        ResultNum = resultNum;
        return this;
    }

    public String getInfoCode() {
        return InfoCode;
    }

    public void setInfoCode(String infoCode) {
        InfoCode = infoCode;
    }

    public String getInfoName() {
        // A null InfoName becomes "", while most other string getters here, such as getKeywords or
        // getHouseID, return null when unset.
        return InfoName == null ? "" : InfoName;
    }

    public MDPhoneDateInfo setInfoName(String infoName) {
        InfoName = infoName;
        return this;
    }

    public String getHouseID() {
        return HouseID;
    }

    public void setHouseID(String houseID) {
        HouseID = houseID;
    }

    public String getLoginAccount() {
        return LoginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        LoginAccount = loginAccount;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public int getPhonePosition() {
        return PhonePosition;
    }

    public MDPhoneDateInfo setPhonePosition(int phonePosition) {
        PhonePosition = phonePosition;
        return this;
    }

    public String getFm() {
        return fm;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    /**
     * Returns this so it chains with the other fluent setters. Its getter sits near the top of the
     * class.
     */
    public MDPhoneDateInfo setAgentMobile(String agentMobile) {
        AgentMobile = agentMobile;
        return this;
    }
}
