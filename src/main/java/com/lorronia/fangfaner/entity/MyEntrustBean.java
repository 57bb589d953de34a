/*
 * Holds one server response that lists entrust records. A status envelope (Code, Errors, Msg,
 * Success) wraps a list of DataBean rows, and each row carries flat house, building, agent, store
 * and count values for one record. No class here does any work beyond storing values. The field
 * names keep the capitalized keys of the sample response in the comments, so a mapper that binds
 * by field name can fill them without renaming. Several DataBean string getters turn null into an
 * empty string; every other getter returns exactly what was stored, null included.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * Envelope with no logic of its own: nothing checks that Success and Code agree, or that Data is
 * non-null when Success is true, so callers must test each value they rely on.
 */
public class MyEntrustBean {


    /**
     * Code : 0
     * Errors : null
     * Msg : 获取成功
     * Success : true
     */

    private int Code;
    /**
     * The sample shows null here, and getErrors passes that null through unchanged.
     */
    private String Errors;
    private String Msg;
    private boolean Success;
    /**
     * Stays null until set; getData returns this same list object rather than a new one, so
     * changes made through it show up in this bean.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One entrust record. Fields that nothing has set keep the Java defaults of 0, 0.0 or null, so
     * a 0 from an id, count or type getter can mean a real zero or a missing value.
     */
    public static class DataBean {
        /**
         * "AgentID": 1,
         * "AreaID": 3,
         * "AreaName": "",
         * "AuditOpinion": "已完成",
         * "AuditStatus": 0,
         * "CityID": 1,
         * "CountF": 1,
         * "CountMonth": 1,
         * "CountT": 1,
         * "CountTotal": 1,
         * "CountW": 1,
         * "CreatDate": "/Date(1500344652123+0800)/",
         * "DecorateName": "精装",
         * "DemandType": 1,
         * "EntrusteAndDemandType": 1,
         * "EntrusteType": 1,
         * "FloorNum": 2,
         * "HouseID": 2204,
         * "HouseState": 1,
         * "ID": 10,
         * "Ishandle": 0,
         * "MessNo": 0,
         * "Price": 4200,
         * "ProducingArea": 83.11,
         * "PurposeType": 3,
         * "SourceType": 4,
         * "StoreID": 172,
         * "UsersID": 1,
         * "EntrustedNumber": "150034",
         * "HuXingDesc": "3室1厅"
         * "DecorateTypeID":1;装修类型
         * "OrientationName";//朝向
         * "HouseSysCode";//房源编码
         * "IsDel";//是否删除
         * "IsReally";//是否验真
         * "ShangQuanID";//商圈ID
         * "StoreName":门店名称
         */
        private int AgentID;
        private String AgentMobile;
        private String AgentName;
        private int AreaID;
        private String AreaName;
        private String AuditOpinion;
        private int AuditStatus;
        private int CityID;
        private int CountF;
        private int CountMonth;
        private int CountT;
        private int CountTotal;
        private int CountW;
        /**
         * Kept as the raw string, in the /Date(...)/ form shown in the sample, and never parsed
         * here; it is a separate field from CreateDateStr, so setting one leaves the other as it
         * was.
         */
        private String CreatDate;
        private String DecorateName;
        private int DemandType;
        private int EntrusteAndDemandType;
        private int EntrusteType;
        private int FloorNum;
        private int HouseID;
        private int HouseState;
        private int ID;
        private int Ishandle;
        private int MessNo;
        /**
         * PriceStr is a separate field, so setPrice does not refresh the string form; if only one
         * is set, the two can disagree.
         */
        private double Price;
        /**
         * Stored as a double, so a fractional area such as 83.11 from the sample keeps its
         * decimals; ProducingAreaStr is set separately and never derived from it.
         */
        private double ProducingArea;
        private int PurposeType;
        private int SourceType;
        private int StoreID;
        private String StoreName;
        private String SysAgentID;
        private String Title;
        private int UsersID;
        private String EntrustedNumber;
        private String HuXingDesc;//户型描述
        private String BuildingAddress;//楼盘地址
        private String BuildingName;//楼盘名字
        private String CreateDateStr;//创建时间字符串
        private String Contacts;//联系人
        private String EnterprisePhone;//电话
        private String ExtensionNumber;//座机号码
        private String Mobile;//手机
        private String ImageUrl;//房源展示
        private int BuildingID;//楼盘ID
        private int ShangQuanID;
        private String LineContents;//公交线路
        private String PriceStr;//售价字符串
        private String ProducingAreaStr;//面积字符串
        private String PurposeTypeName;//物业类型字符串
        private String UnitPriceStr;//单价字符串
        /**
         * An int flag kept apart from the String IsReally; nothing here converts between the two,
         * so each must be set on its own.
         */
        private int ReallyState;
        private String SysCode;//楼盘编码
        /**
         * Numeric unit price; UnitPriceStr is independent, and setting this value does not update
         * the string.
         */
        private double UnitPrice;//单价
        private String ShangQuanName;

        private int DecorateTypeID;//装修类型
        private String OrientationName;//朝向
        private String HouseSysCode;//房源编码
        private int IsDel;//是否删除
        /**
         * Held as a String, unlike the int ReallyState; getIsReally turns null into "".
         */
        private String IsReally;//是否验真
        private String HouseImageUrl;
        private String Contents;
        private String InputDate;
        private int SumFloor;

        /**
         * Returns this so calls can be chained, as in setHouseSysCode(a).setOrientationName(b).
         * Only some setters in this class return the bean, so a chain has to end at the first void
         * setter, such as setShangQuanID.
         */
        public DataBean setHouseSysCode(String houseSysCode) {
            HouseSysCode = houseSysCode;
            return this;
        }

        public DataBean setOrientationName(String orientationName) {
            OrientationName = orientationName;
            return this;
        }

        public void setShangQuanID(int shangQuanID) {
            ShangQuanID = shangQuanID;
        }

        public String getIsReally() {
            // Returns "" for null so callers can show or compare the value without a null check;
            // because of this, a stored "" cannot be told apart from a value that was never set.
            return IsReally == null ? "" : IsReally;
        }

        public DataBean setIsReally(String isReally) {
            IsReally = isReally;
            return this;
        }

        public int getDecorateTypeID() {
            return DecorateTypeID;
        }

        /**
         * Only DecorateName changes here; DecorateTypeID is stored independently and is not kept
         * in step with the name.
         */
        public DataBean setDecorateName(String decorateName) {
            DecorateName = decorateName;
            return this;
        }

        public void setDecorateTypeID(int decorateTypeID) {
            DecorateTypeID = decorateTypeID;
        }


        public String getHouseSysCode() {
            return HouseSysCode == null ? "" : HouseSysCode;
        }


        public String getOrientationName() {
            return OrientationName == null ? "" : OrientationName;
        }


        public int getShangQuanID() {
            return ShangQuanID;
        }


        public int getDemandType() {
            return DemandType;
        }


        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public int getCityID() {
            return CityID;
        }

        public void setShangQuanName(String shangQuanName) {
            ShangQuanName = shangQuanName;
        }

        public String getShangQuanName() {
            return ShangQuanName;
        }

        public String getLineContents() {
            return LineContents;
        }

        /**
         * Unlike getUnitPriceStr, this returns null when the value was never set, so callers need
         * their own null check.
         */
        public String getPriceStr() {
            return PriceStr;
        }

        public String getProducingAreaStr() {
            return ProducingAreaStr;
        }

        public String getPurposeTypeName() {
            return PurposeTypeName;
        }

        public String getUnitPriceStr() {
            return UnitPriceStr == null ? "" : UnitPriceStr;
        }

        public int getReallyState() {
            return ReallyState;
        }

        public String getSysCode() {
            return SysCode;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public String getAgentMobile() {
            return AgentMobile;
        }

        public int getAgentID() {
            return AgentID;
        }

        public String getAgentName() {
            return AgentName;
        }

        public String getAreaName() {
            return AreaName;
        }

        public int getAreaID() {
            return AreaID;
        }

        public String getAuditOpinion() {
            return AuditOpinion;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        /**
         * Returns the raw string exactly as stored, or null; no date conversion happens here.
         */
        public String getCreatDate() {
            return CreatDate;
        }

        public String getDecorateName() {
            return DecorateName == null ? "" : DecorateName;
        }

        public int getEntrusteAndDemandType() {
            return EntrusteAndDemandType;
        }

        public int getEntrusteType() {
            return EntrusteType;
        }

        public int getFloorNum() {
            return FloorNum;
        }

        public int getHouseID() {
            return HouseID;
        }

        public int getHouseState() {
            return HouseState;
        }

        public int getID() {
            return ID;
        }

        public int getIshandle() {
            return Ishandle;
        }

        /**
         * Reads MessNo. The lowercase messno field declared further down is a separate value with
         * its own getMessno and setMessno, so writing one never changes the other.
         */
        public int getMessNo() {
            return MessNo;
        }

        public double getPrice() {
            return Price;
        }

        public double getProducingArea() {
            return ProducingArea;
        }

        public int getPurposeType() {
            return PurposeType;
        }

        public int getSourceType() {
            return SourceType;
        }

        public int getStoreID() {
            return StoreID;
        }

        public String getStoreName() {
            return StoreName;
        }

        public String getSysAgentID() {
            return SysAgentID;
        }

        public String getTitle() {
            // Null becomes "", the same rule used by getHuXingDesc, getHouseImageUrl,
            // getDecorateName and the other "" fallback getters.
            return Title == null ? "" : Title;
        }

        public int getUsersID() {
            return UsersID;
        }

        public String getEntrustedNumber() {
            return EntrustedNumber;
        }

        public String getHuXingDesc() {
            return HuXingDesc == null ? "" : HuXingDesc;
        }

        public String getBuildingAddress() {
            return BuildingAddress;
        }

        public String getBuildingName() {
            return BuildingName;
        }

        public String getCreateDateStr() {
            return CreateDateStr;
        }

        public String getContacts() {
            return Contacts;
        }

        public String getEnterprisePhone() {
            return EnterprisePhone;
        }

        public String getExtensionNumber() {
            return ExtensionNumber;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getHouseImageUrl() {
            return HouseImageUrl == null ? "" : HouseImageUrl;
        }

        public int getBuildingID() {
            return BuildingID;
        }


        public void setAgentID(int agentID) {
            AgentID = agentID;
        }

        public void setAgentMobile(String agentMobile) {
            AgentMobile = agentMobile;
        }

        public void setAgentName(String agentName) {
            AgentName = agentName;
        }

        public void setAreaID(int areaID) {
            AreaID = areaID;
        }

        public void setAreaName(String areaName) {
            AreaName = areaName;
        }

        public void setAuditOpinion(String auditOpinion) {
            AuditOpinion = auditOpinion;
        }

        public void setAuditStatus(int auditStatus) {
            AuditStatus = auditStatus;
        }

        public void setCountF(int countF) {
            CountF = countF;
        }

        public void setCountMonth(int countMonth) {
            CountMonth = countMonth;
        }

        public void setCountT(int countT) {
            CountT = countT;
        }

        public void setCountTotal(int countTotal) {
            CountTotal = countTotal;
        }

        public void setCountW(int countW) {
            CountW = countW;
        }

        /**
         * Writes CreatDate, despite the parameter name createDate; CreateDateStr is not touched.
         */
        public void setCreatDate(String createDate) {
            CreatDate = createDate;
        }

        public void setDemandType(int demandType) {
            DemandType = demandType;
        }

        public void setEntrusteAndDemandType(int entrusteAndDemandType) {
            EntrusteAndDemandType = entrusteAndDemandType;
        }

        public void setEntrusteType(int entrusteType) {
            EntrusteType = entrusteType;
        }

        public void setFloorNum(int floorNum) {
            FloorNum = floorNum;
        }

        /**
         * Fluent like setHouseSysCode; it sets only HouseID and leaves HouseState and HouseSysCode
         * as they were.
         */
        public DataBean setHouseID(int houseID) {
            HouseID = houseID;
            return this;
        }

        public void setHouseState(int houseState) {
            HouseState = houseState;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setIshandle(int ishandle) {
            Ishandle = ishandle;
        }

        public void setMessNo(int messNo) {
            MessNo = messNo;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public void setProducingArea(double producingArea) {
            ProducingArea = producingArea;
        }

        /**
         * Sets the numeric PurposeType only; PurposeTypeName is a separate string with its own
         * fluent setter, so the two can drift apart unless both are set.
         */
        public DataBean setPurposeType(int purposeType) {
            PurposeType = purposeType;
            return this;
        }

        public void setSourceType(int sourceType) {
            SourceType = sourceType;
        }

        public void setStoreID(int storeID) {
            StoreID = storeID;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public void setSysAgentID(String sysAgentID) {
            SysAgentID = sysAgentID;
        }

        public DataBean setTitle(String title) {
            Title = title;
            return this;
        }

        public void setUsersID(int usersID) {
            UsersID = usersID;
        }

        public void setEntrustedNumber(String entrustedNumber) {
            EntrustedNumber = entrustedNumber;
        }

        /**
         * Null becomes ""; this description string is independent of the int HouseState, and
         * neither is derived from the other.
         */
        public String getHouseStateDesc() {
            return HouseStateDesc == null ? "" : HouseStateDesc;
        }

        public DataBean setHouseStateDesc(String houseStateDesc) {
            HouseStateDesc = houseStateDesc;
            return this;
        }

        /**
         * Declared after the methods that use it, which is legal in Java because field order has
         * no effect on access; it holds null until set.
         */
        private String HouseStateDesc;

        /**
         * Reads the lowercase messno field, not MessNo; the two getters differ only in the case of
         * one letter, so check which one a caller means.
         */
        public int getMessno() {
            return messno;
        }

        public void setMessno(int messno) {
            this.messno = messno;
        }

        private int messno;

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public int getIsDel() {
            return IsDel;
        }

        public void setIsDel(int isDel) {
            IsDel = isDel;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String contents) {
            Contents = contents;
        }

        public int getCountF() {
            return CountF;
        }

        public int getCountMonth() {
            return CountMonth;
        }

        public int getCountT() {
            return CountT;
        }

        public int getCountTotal() {
            return CountTotal;
        }

        public int getCountW() {
            return CountW;
        }

        /**
         * Returns ImageUrl raw, which may be null; HouseImageUrl is a different field whose getter
         * falls back to "".
         */
        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getInputDate() {
            return InputDate;
        }

        public void setInputDate(String inputDate) {
            InputDate = inputDate;
        }

        public int getSumFloor() {
            return SumFloor;
        }

        public void setSumFloor(int sumFloor) {
            SumFloor = sumFloor;
        }

        public void setBuildingAddress(String buildingAddress) {
            BuildingAddress = buildingAddress;
        }

        public void setBuildingID(int buildingID) {
            BuildingID = buildingID;
        }

        public void setBuildingName(String buildingName) {
            BuildingName = buildingName;
        }

        public void setContacts(String contacts) {
            Contacts = contacts;
        }

        public void setCreateDateStr(String createDateStr) {
            CreateDateStr = createDateStr;
        }

        public void setEnterprisePhone(String enterprisePhone) {
            EnterprisePhone = enterprisePhone;
        }

        public void setExtensionNumber(String extensionNumber) {
            ExtensionNumber = extensionNumber;
        }

        public DataBean setHouseImageUrl(String houseImageUrl) {
            HouseImageUrl = houseImageUrl;
            return this;
        }

        public void setHuXingDesc(String huXingDesc) {
            HuXingDesc = huXingDesc;
        }

        public void setLineContents(String lineContents) {
            LineContents = lineContents;
        }

        public void setPriceStr(String priceStr) {
            PriceStr = priceStr;
        }

        public void setProducingAreaStr(String producingAreaStr) {
            ProducingAreaStr = producingAreaStr;
        }

        public DataBean setPurposeTypeName(String purposeTypeName) {
            PurposeTypeName = purposeTypeName;
            return this;
        }

        public DataBean setReallyState(int reallyState) {
            ReallyState = reallyState;
            return this;
        }

        public void setSysCode(String sysCode) {
            SysCode = sysCode;
        }

        /**
         * Fluent, but it updates only the double; call setUnitPriceStr as well if the display
         * string must match.
         */
        public DataBean setUnitPrice(double unitPrice) {
            UnitPrice = unitPrice;
            return this;
        }

        /**
         * Fluent; the stored value is what getUnitPriceStr returns, or "" if this was given null.
         */
        public DataBean setUnitPriceStr(String unitPriceStr) {
            UnitPriceStr = unitPriceStr;
            return this;
        }

    }
}
