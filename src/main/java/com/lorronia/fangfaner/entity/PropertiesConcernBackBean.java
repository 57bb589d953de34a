/*
 * Models the response for a list of property listings. The outer object carries Code, Success,
 * Msg, Errors and a list of DataBean records. Each DataBean holds one listing's location, price,
 * layout, project and display fields, plus a nested list of FeaturesNameAndColorBean tags. Most
 * getters return fields as stored, so unset strings and lists come back as null; only AreaRange,
 * ProjectTypeName, TotalPriceStr and the three tag fields turn null into an empty string. The
 * setters for AreaRange, ProjectTypeName, TotalPriceStr, ViolationType, the select, TV and VR
 * flags and every tag field return this, and the rest return void.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/*获取楼盘动态列表返回实体*/
public class PropertiesConcernBackBean {

    /**
     * Code : 0
     * Data : [{"Area":"52-180","AreaName":"朔州","AreaRange":"105,125,145,180","Area_ID":26,"BuildingAvgPrice":"7456","Building_Price":7456,"Business_District_ID":0,"City_ID":140600,"Cover_Photo":"xxx","CreateTime":"2020-11-07T13:52:08","Create_time":"2020-11-07T13:52:09","FeaturesNameAndColor":[],"Features_enum":"1,2,3","HuXing":"2室2厅0-180㎡","HuXingNumber":0,"HxList":"","ID":9328,"ImgMark":"","Is_del":0,"Location":"","Metro_ids":"","Metro_site_id":0,"Name":"世尊玉龙城","Other_Info":"暂无信息","Platform_Enum":"1","ProjectTypeName":"其它","Project_Number":"C02007031717070707","Project_State":3,"Project_Type":15,"ShangQuanName":"双统","Specific_Opening_Time":"2020-10","TotalPriceStr":"","ViolationType":-1,"isSelect":false},{"Area":"52-180","AreaName":"朔州","AreaRange":"105,125,145,180","Area_ID":26,"BuildingAvgPrice":"7456","Building_Price":7456,"Business_District_ID":0,"City_ID":140600,"Cover_Photo":"xxx","CreateTime":"2020-11-07T13:52:08","Create_time":"2020-11-07T13:52:09","FeaturesNameAndColor":[],"Features_enum":"1,2,3","HuXing":"2室2厅0-180㎡","HuXingNumber":0,"HxList":"","ID":9328,"ImgMark":"","Is_del":0,"Location":"","Metro_ids":"","Metro_site_id":0,"Name":"世尊玉龙城","Other_Info":"暂无信息","Platform_Enum":"1","ProjectTypeName":"其它","Project_Number":"C02007031717070707","Project_State":3,"Project_Type":15,"ShangQuanName":"双统","Specific_Opening_Time":"2020-10","TotalPriceStr":"","ViolationType":-1,"isSelect":false}]
     * Errors : null
     * Msg :
     * Success : true
     */

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    /**
     * Null until set, and getData returns it unchanged, so callers must check it before iterating.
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
     * One listing, with field names that follow the keys of the sample above. The sample has no
     * FeaturesName, IsTvHouse or IsVrHouse keys, so those fields keep their defaults, null and
     * false, unless they are set.
     */
    public static class DataBean {
        /**
         * Area : 52-180
         * AreaName : 朔州
         * AreaRange : 105,125,145,180
         * Area_ID : 26
         * BuildingAvgPrice : 7456
         * Building_Price : 7456.0
         * Business_District_ID : 0
         * City_ID : 140600
         * Cover_Photo : xxx
         * CreateTime : 2020-11-07T13:52:08
         * Create_time : 2020-11-07T13:52:09
         * FeaturesNameAndColor : []
         * Features_enum : 1,2,3
         * HuXing : 2室2厅0-180㎡
         * HuXingNumber : 0
         * HxList :
         * ID : 9328
         * ImgMark :
         * Is_del : 0
         * Location :
         * Metro_ids :
         * Metro_site_id : 0
         * Name : 世尊玉龙城
         * Other_Info : 暂无信息
         * Platform_Enum : 1
         * ProjectTypeName : 其它
         * Project_Number : C02007031717070707
         * Project_State : 3
         * Project_Type : 15
         * ShangQuanName : 双统
         * Specific_Opening_Time : 2020-10
         * TotalPriceStr :
         * ViolationType : -1
         * isSelect : false
         */

        private String Area;
        private String AreaName;
        /**
         * The sample holds a comma-separated list here, 105,125,145,180, stored as one string;
         * nothing in this class splits it into numbers.
         */
        private String AreaRange;
        private int Area_ID;
        /**
         * The average price appears twice: as the string BuildingAvgPrice and as the double
         * Building_Price (7456 and 7456.0 in the sample). Nothing here keeps the two in step, so a
         * change through one setter does not update the other.
         */
        private String BuildingAvgPrice;
        private double Building_Price;
        private int Business_District_ID;
        /**
         * Held as an int, 140600 in the sample. Area_ID and Business_District_ID are separate ints
         * that default to 0 when unset, and the sample also shows 0 for Business_District_ID.
         */
        private int City_ID;
        private String Cover_Photo;
        /**
         * CreateTime and Create_time are separate raw strings with separate accessors. The sample
         * gives them values one second apart, so they are not interchangeable, and neither is
         * parsed here.
         */
        private String CreateTime;
        private String Create_time;
        /**
         * A plain string kept apart from the FeaturesNameAndColor list; neither is derived from
         * the other here.
         */
        private String FeaturesName;
        /**
         * The sample holds comma-separated codes here ("1,2,3"), kept as a single unparsed string.
         */
        private String Features_enum;
        /**
         * HuXing holds display text, while HuXingNumber is 0 in the sample even though the text is
         * filled in, so neither value is derived from the other here.
         */
        private String HuXing;
        private int HuXingNumber;
        private String HxList;
        private int ID;
        private String ImgMark;
        /**
         * An int rather than a boolean. The sample uses 0, and any other value passes through
         * unchecked.
         */
        private int Is_del;
        private String Location;
        /**
         * A string that is empty in the sample. It is kept apart from the int Metro_site_id, and
         * nothing here links the two.
         */
        private String Metro_ids;
        private int Metro_site_id;
        private String Name;
        private String Other_Info;
        /**
         * A String rather than an int, holding "1" in the sample, so it must be compared as text.
         */
        private String Platform_Enum;
        private String ProjectTypeName;
        /**
         * Held as a String; the sample value starts with a letter, so it could not be stored as an
         * int.
         */
        private String Project_Number;
        private int Project_State;
        private int Project_Type;
        private String ShangQuanName;
        private String Specific_Opening_Time;
        private String TotalPriceStr;
        /**
         * The sample uses -1, but an unset int field is 0, so a record built without this value
         * does not match the sample's value.
         */
        private int ViolationType;
        /**
         * Starts false. setSelect changes it in place, so any list that holds the same DataBean
         * object sees the change.
         */
        private boolean isSelect;
        /**
         * Null when unset and returned as is by getFeaturesNameAndColor; the sample shows an empty
         * list here.
         */
        private List<FeaturesNameAndColorBean> FeaturesNameAndColor;
        /**
         * IsTvHouse and IsVrHouse default to false. Their accessors are named isTvHouse/setTvHouse
         * and isVrHouse/setVrHouse, without the field's leading Is.
         */
        private boolean IsTvHouse;
        private boolean IsVrHouse;

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getAreaRange() {
            // Null becomes an empty string here, unlike getArea and getAreaName, which can return
            // null.
            return AreaRange == null ? "" : AreaRange;
        }

        public DataBean setAreaRange(String areaRange) {
            AreaRange = areaRange;
            return this;
        }

        public int getArea_ID() {
            return Area_ID;
        }

        public void setArea_ID(int Area_ID) {
            this.Area_ID = Area_ID;
        }

        public String getBuildingAvgPrice() {
            return BuildingAvgPrice;
        }

        public void setBuildingAvgPrice(String BuildingAvgPrice) {
            this.BuildingAvgPrice = BuildingAvgPrice;
        }

        public double getBuilding_Price() {
            return Building_Price;
        }

        public void setBuilding_Price(double Building_Price) {
            this.Building_Price = Building_Price;
        }

        public int getBusiness_District_ID() {
            return Business_District_ID;
        }

        public void setBusiness_District_ID(int Business_District_ID) {
            this.Business_District_ID = Business_District_ID;
        }

        public int getCity_ID() {
            return City_ID;
        }

        public void setCity_ID(int City_ID) {
            this.City_ID = City_ID;
        }

        public String getCover_Photo() {
            return Cover_Photo;
        }

        public void setCover_Photo(String Cover_Photo) {
            this.Cover_Photo = Cover_Photo;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreate_time() {
            return Create_time;
        }

        public void setCreate_time(String Create_time) {
            this.Create_time = Create_time;
        }

        public String getFeaturesName() {
            return FeaturesName;
        }

        public void setFeaturesName(String FeaturesName) {
            this.FeaturesName = FeaturesName;
        }

        public String getFeatures_enum() {
            return Features_enum;
        }

        public void setFeatures_enum(String Features_enum) {
            this.Features_enum = Features_enum;
        }

        public String getHuXing() {
            return HuXing;
        }

        public void setHuXing(String HuXing) {
            this.HuXing = HuXing;
        }

        public int getHuXingNumber() {
            return HuXingNumber;
        }

        public void setHuXingNumber(int HuXingNumber) {
            this.HuXingNumber = HuXingNumber;
        }

        public String getHxList() {
            return HxList;
        }

        public void setHxList(String HxList) {
            this.HxList = HxList;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getImgMark() {
            return ImgMark;
        }

        public void setImgMark(String ImgMark) {
            this.ImgMark = ImgMark;
        }

        public int getIs_del() {
            return Is_del;
        }

        public void setIs_del(int Is_del) {
            this.Is_del = Is_del;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }

        public String getMetro_ids() {
            return Metro_ids;
        }

        public void setMetro_ids(String Metro_ids) {
            this.Metro_ids = Metro_ids;
        }

        public int getMetro_site_id() {
            return Metro_site_id;
        }

        public void setMetro_site_id(int Metro_site_id) {
            this.Metro_site_id = Metro_site_id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getOther_Info() {
            return Other_Info;
        }

        public void setOther_Info(String Other_Info) {
            this.Other_Info = Other_Info;
        }

        public String getPlatform_Enum() {
            return Platform_Enum;
        }

        public void setPlatform_Enum(String Platform_Enum) {
            this.Platform_Enum = Platform_Enum;
        }

        public String getProjectTypeName() {
            return ProjectTypeName == null ? "" : ProjectTypeName;
        }

        public DataBean setProjectTypeName(String projectTypeName) {
            ProjectTypeName = projectTypeName;
            return this;
        }

        public String getProject_Number() {
            return Project_Number;
        }

        public void setProject_Number(String Project_Number) {
            this.Project_Number = Project_Number;
        }

        public int getProject_State() {
            return Project_State;
        }

        public void setProject_State(int Project_State) {
            this.Project_State = Project_State;
        }

        public int getProject_Type() {
            return Project_Type;
        }

        public void setProject_Type(int Project_Type) {
            this.Project_Type = Project_Type;
        }

        public String getShangQuanName() {
            return ShangQuanName;
        }

        public void setShangQuanName(String ShangQuanName) {
            this.ShangQuanName = ShangQuanName;
        }

        public String getSpecific_Opening_Time() {
            return Specific_Opening_Time;
        }

        public void setSpecific_Opening_Time(String Specific_Opening_Time) {
            this.Specific_Opening_Time = Specific_Opening_Time;
        }

        public String getTotalPriceStr() {
            // The sample leaves this empty. Because of the null-to-empty rule, callers can test
            // isEmpty() without a null check.
            return TotalPriceStr == null ? "" : TotalPriceStr;
        }

        public DataBean setTotalPriceStr(String totalPriceStr) {
            TotalPriceStr = totalPriceStr;
            return this;
        }

        public int getViolationType() {
            return ViolationType;
        }

        public DataBean setViolationType(int violationType) {
            ViolationType = violationType;
            return this;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public DataBean setSelect(boolean select) {
            isSelect = select;
            return this;
        }

        public List<FeaturesNameAndColorBean> getFeaturesNameAndColor() {
            return FeaturesNameAndColor;
        }

        public void setFeaturesNameAndColor(List<FeaturesNameAndColorBean> FeaturesNameAndColor) {
            this.FeaturesNameAndColor = FeaturesNameAndColor;
        }

        public boolean isTvHouse() {
            return IsTvHouse;
        }

        public DataBean setTvHouse(boolean tvHouse) {
            IsTvHouse = tvHouse;
            return this;
        }

        public boolean isVrHouse() {
            return IsVrHouse;
        }

        public DataBean setVrHouse(boolean vrHouse) {
            IsVrHouse = vrHouse;
            return this;
        }

        /**
         * One feature tag with a background spec, a text color and a label. BgColor in the sample
         * packs several comma-separated parts into one string, which is stored unparsed. All three
         * getters return an empty string for null, and all three setters return this.
         */
        public static class FeaturesNameAndColorBean {
            /**
             * BgColor : degree,to right,#ff641e,#ff641e
             * Color : #4aa811
             * Name : 升学:武汉经开唐家墩联办
             */

            private String BgColor;
            private String Color;
            private String Name;

            public String getBgColor() {
                return BgColor == null ? "" : BgColor;
            }

            public FeaturesNameAndColorBean setBgColor(String bgColor) {
                BgColor = bgColor;
                return this;
            }

            public String getColor() {
                return Color == null ? "" : Color;
            }

            public FeaturesNameAndColorBean setColor(String color) {
                Color = color;
                return this;
            }

            public String getName() {
                return Name == null ? "" : Name;
            }

            public FeaturesNameAndColorBean setName(String name) {
                Name = name;
                return this;
            }
        }
    }
}
