/*
 * Holds one opening-notice request: a mobile number, a code, a building id and name, a city id and
 * a customer-source type. Each setter stores its value and returns this, so a caller can build the
 * request in one chained expression. The three String getters turn null into "", so readers never
 * get null text from them. The int fields default to 0, except the source type.
 */
package com.lorronia.fangfaner.newhouse.entity;

/**
 * 开盘通知后台 类
*/
public class InsertOpeningRequestBean {


    /**
     * Field names are kept exactly as declared, in capitals, because renaming a field changes the
     * name that any reflection-based mapping sees.
     */
    private String EditMobile;//手机号
    private String MsgCode;//验证码
    private int BuildingCode;//楼盘id
    private String BuildingName;//楼盘名称
    /**
     * Starts at 1, so a request built without calling setEnumNewHouseGetCusType still carries type
     * 1, while BuildingCode and CityID stay 0 until set.
     */
    private int EnumNewHouseGetCusType = 1;//客户来源类型(目前1：开盘通知后台)
    private int CityID;//城市ID

    public int getBuildingCode() {
        return BuildingCode;
    }

    public String getBuildingName() {
        return BuildingName == null ? "" : BuildingName;
    }

    public int getCityID() {
        return CityID;
    }

    public String getEditMobile() {
        return EditMobile == null ? "" : EditMobile;
    }

    public int getEnumNewHouseGetCusType() {
        return EnumNewHouseGetCusType;
    }

    public String getMsgCode() {
        return MsgCode == null ? "" : MsgCode;
    }

    public InsertOpeningRequestBean setBuildingCode(int buildingCode) {
        BuildingCode = buildingCode;
        return this;
    }

    public InsertOpeningRequestBean setBuildingName(String buildingName) {
        BuildingName = buildingName;
        return this;
    }

    public InsertOpeningRequestBean setCityID(int cityID) {
        CityID = cityID;
        return this;
    }

    public InsertOpeningRequestBean setEditMobile(String editMobile) {
        EditMobile = editMobile;
        return this;
    }

    public InsertOpeningRequestBean setEnumNewHouseGetCusType(int enumNewHouseGetCusType) {
        EnumNewHouseGetCusType = enumNewHouseGetCusType;
        return this;
    }

    public InsertOpeningRequestBean setMsgCode(String msgCode) {
        MsgCode = msgCode;
        return this;
    }
}
