/*
 * Collects the values for one reservation request in a mutable holder of five int fields and four
 * String fields. Every setter returns the same object, so calls can be chained, for example new
 * OfferReservationRequestBean().setCityID(c).setBuildingCode(b). Every String getter turns an
 * unset or null field into an empty string, so no getter of this class returns null. The int
 * fields hold 0 until they are set.
 */
package com.lorronia.fangfaner.entity;

public class OfferReservationRequestBean {
    private String EditMobile; //电话
    /**
     * Int fields such as this one default to 0, so a request built without setting them carries 0
     * rather than an absent value.
     */
    private int SourceEntry;
    private int FixedActivitiesId;
    private String MsgCode; //验证码
    private String CouponNum; //优惠券
    private int EnumNewHouseGetCusType;
    private int BuildingCode;
    private int CityID;
    private String BuildingName;

    public int getBuildingCode() {
        return BuildingCode;
    }

    public OfferReservationRequestBean setBuildingCode(int buildingCode) {
        BuildingCode = buildingCode;
        return this;
    }

    public String getBuildingName() {
        // Null and empty cannot be told apart through this getter, because both come back as an
        // empty string.
        return BuildingName == null ? "" : BuildingName;
    }

    public OfferReservationRequestBean setBuildingName(String buildingName) {
        BuildingName = buildingName;
        return this;
    }

    public int getCityID() {
        return CityID;
    }

    public OfferReservationRequestBean setCityID(int cityID) {
        CityID = cityID;
        return this;
    }

    public String getCouponNum() {
        return CouponNum == null ? "" : CouponNum;
    }

    public OfferReservationRequestBean setCouponNum(String couponNum) {
        CouponNum = couponNum;
        return this;
    }

    public int getEnumNewHouseGetCusType() {
        return EnumNewHouseGetCusType;
    }

    public OfferReservationRequestBean setEnumNewHouseGetCusType(int enumNewHouseGetCusType) {
        EnumNewHouseGetCusType = enumNewHouseGetCusType;
        return this;
    }

    public String getEditMobile() {
        return EditMobile == null ? "" : EditMobile;
    }

    public OfferReservationRequestBean setEditMobile(String editMobile) {
        EditMobile = editMobile;
        return this;
    }

    public int getFixedActivitiesId() {
        return FixedActivitiesId;
    }

    public OfferReservationRequestBean setFixedActivitiesId(int fixedActivitiesId) {
        FixedActivitiesId = fixedActivitiesId;
        return this;
    }

    public String getMsgCode() {
        return MsgCode == null ? "" : MsgCode;
    }

    public OfferReservationRequestBean setMsgCode(String msgCode) {
        MsgCode = msgCode;
        return this;
    }

    public int getSourceEntry() {
        return SourceEntry;
    }

    public OfferReservationRequestBean setSourceEntry(int sourceEntry) {
        SourceEntry = sourceEntry;
        return this;
    }
}
