/*
 * Holds a response envelope whose Data is a list of DataBean records. Each DataBean can nest a
 * list of HxListBean entries and a list of FeaturesNameAndColorBean tags, and each HxListBean
 * holds one SellingNameAndColorBean. Every class is a plain holder: each field is written only by
 * its setter and read back unchanged by its getter, except that SellingNameAndColorBean's getters
 * turn null into an empty string. No method checks or converts values, so unset objects stay null
 * and unset numbers and flags keep the Java defaults of 0 and false. A few setters return the bean
 * itself so calls can be chained; the rest return void.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * The top-level envelope: Code, Msg, Errors and Success sit beside the Data payload, and nothing
 * here ties Success to Code, so a caller that reads both must decide which one to act on.
 */
public class NHHouseTypeConcernBean {
    
    /**
     * Primitive, so an instance whose setter was never called reports 0 rather than null.
     */
    private int Code;
    private String Msg;
    private String Errors;
    /**
     * Defaults to false until set, so a freshly built instance reads as unsuccessful.
     */
    private boolean Success;
    /**
     * Null until setData is called. The getter hands back this same list reference, so callers
     * that modify the returned list change the list this bean holds.
     */
    private List<DataBean> Data;
    
    public int getCode() {
        return Code;
    }
    
    public String getMsg() {
        return Msg;
    }
    
    public String getErrors() {
        return Errors;
    }
    
    public boolean isSuccess() {
        return Success;
    }
    
    public List<DataBean> getData() {
        return Data;
    }
    
    public void setCode(int Code) {
        this.Code = Code;
    }
    
    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
    
    public void setErrors(String Errors) {
        this.Errors = Errors;
    }
    
    public void setSuccess(boolean Success) {
        this.Success = Success;
    }
    
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }
    
    /**
     * One entry of Data. Several field pairs have near-identical names but separate storage and
     * often different types: CreateTime and Create_time are two strings, BuildingAvgPrice is a
     * String while Building_Price is a double, HuXing is a String while HuXingNumber is an int,
     * and Metro_ids is a String while Metro_site_id is an int. Setting one field of a pair never
     * updates the other.
     */
    public static class DataBean {
    
        /**
         * A String here, whereas HxListBean.Area is a double, so values cannot be moved between
         * them without parsing or formatting.
         */
        private String Area;
        private String AreaName;
        private int Area_ID;
        private String BuildingAvgPrice;
        private double Building_Price;
        private int Business_District_ID;
        private int City_ID;
        private String Cover_Photo;
        private String CreateTime;
        private String Create_time;
        private String FeaturesName;
        /**
         * Null until set. Unlike the SellingNameAndColorBean used by HxListBean, the
         * FeaturesNameAndColorBean getters do not replace null with an empty string.
         */
        private List<FeaturesNameAndColorBean> FeaturesNameAndColor;
        private String Features_enum;
        private String HuXing;
        private int HuXingNumber;
        /**
         * Null until setHxList is called. The getter returns this same list, so toggling isSelect
         * on its entries changes this DataBean's contents.
         */
        private List<HxListBean> HxList;
        private int ID;
        private String ImgMark;
        /**
         * Stored as an int rather than a boolean; the bean never interprets its value.
         */
        private int Is_del;
        private String Location;
        private String Metro_ids;
        private int Metro_site_id;
        private String Name;
        private String Other_Info;
        private String Platform_Enum;
        private String ProjectTypeName;
        private String Project_Number;
        /**
         * Project_State and Project_Type are raw ints with no validation, and ProjectTypeName is a
         * separate string that the code never derives from Project_Type.
         */
        private int Project_State;
        private int Project_Type;
        private String ShangQuanName;
        private String Specific_Opening_Time;
    
        public String getArea() {
            return Area;
        }
    
        public String getAreaName() {
            return AreaName;
        }
    
        public int getArea_ID() {
            return Area_ID;
        }
    
        public String getBuildingAvgPrice() {
            return BuildingAvgPrice;
        }
    
        /**
         * Defaults to 0.0 when never set, which a reader cannot tell apart from a stored zero.
         */
        public double getBuilding_Price() {
            return Building_Price;
        }
    
        public int getBusiness_District_ID() {
            return Business_District_ID;
        }
    
        public int getCity_ID() {
            return City_ID;
        }
    
        public String getCover_Photo() {
            return Cover_Photo;
        }
    
        public String getCreateTime() {
            return CreateTime;
        }
    
        public String getCreate_time() {
            return Create_time;
        }
    
        public String getFeaturesName() {
            return FeaturesName;
        }
    
        public List<FeaturesNameAndColorBean> getFeaturesNameAndColor() {
            return FeaturesNameAndColor;
        }
    
        public String getFeatures_enum() {
            return Features_enum;
        }
    
        public String getHuXing() {
            return HuXing;
        }
    
        public int getHuXingNumber() {
            return HuXingNumber;
        }
    
        public List<HxListBean> getHxList() {
            return HxList;
        }
    
        public int getID() {
            return ID;
        }
    
        public String getImgMark() {
            return ImgMark;
        }
    
        public int getIs_del() {
            return Is_del;
        }
    
        public String getLocation() {
            return Location;
        }
    
        public String getMetro_ids() {
            return Metro_ids;
        }
    
        public int getMetro_site_id() {
            return Metro_site_id;
        }
    
        public String getName() {
            return Name;
        }
    
        public String getOther_Info() {
            return Other_Info;
        }
    
        public String getPlatform_Enum() {
            return Platform_Enum;
        }
    
        public String getProjectTypeName() {
            return ProjectTypeName;
        }
    
        public String getProject_Number() {
            return Project_Number;
        }
    
        public int getProject_State() {
            return Project_State;
        }
    
        public int getProject_Type() {
            return Project_Type;
        }
    
        public String getShangQuanName() {
            return ShangQuanName;
        }
    
        public String getSpecific_Opening_Time() {
            return Specific_Opening_Time;
        }
    
        public void setArea(String Area) {
            this.Area = Area;
        }
    
        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }
    
        public void setArea_ID(int Area_ID) {
            this.Area_ID = Area_ID;
        }
    
        public void setBuildingAvgPrice(String BuildingAvgPrice) {
            this.BuildingAvgPrice = BuildingAvgPrice;
        }
    
        public void setBuilding_Price(double Building_Price) {
            this.Building_Price = Building_Price;
        }
    
        public void setBusiness_District_ID(int Business_District_ID) {
            this.Business_District_ID = Business_District_ID;
        }
    
        public void setCity_ID(int City_ID) {
            this.City_ID = City_ID;
        }
    
        public void setCover_Photo(String Cover_Photo) {
            this.Cover_Photo = Cover_Photo;
        }
    
        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    
        public void setCreate_time(String Create_time) {
            this.Create_time = Create_time;
        }
    
        public void setFeaturesName(String FeaturesName) {
            this.FeaturesName = FeaturesName;
        }
    
        public void setFeaturesNameAndColor(List<FeaturesNameAndColorBean> FeaturesNameAndColor) {
            this.FeaturesNameAndColor = FeaturesNameAndColor;
        }
    
        public void setFeatures_enum(String Features_enum) {
            this.Features_enum = Features_enum;
        }
    
        public void setHuXing(String HuXing) {
            this.HuXing = HuXing;
        }
    
        public void setHuXingNumber(int HuXingNumber) {
            this.HuXingNumber = HuXingNumber;
        }
    
        public void setHxList(List<HxListBean> HxList) {
            this.HxList = HxList;
        }
    
        public void setID(int ID) {
            this.ID = ID;
        }
    
        public void setImgMark(String ImgMark) {
            this.ImgMark = ImgMark;
        }
    
        public void setIs_del(int Is_del) {
            this.Is_del = Is_del;
        }
    
        public void setLocation(String Location) {
            this.Location = Location;
        }
    
        public void setMetro_ids(String Metro_ids) {
            this.Metro_ids = Metro_ids;
        }
    
        public void setMetro_site_id(int Metro_site_id) {
            this.Metro_site_id = Metro_site_id;
        }
    
        public void setName(String Name) {
            this.Name = Name;
        }
    
        public void setOther_Info(String Other_Info) {
            this.Other_Info = Other_Info;
        }
    
        public void setPlatform_Enum(String Platform_Enum) {
            this.Platform_Enum = Platform_Enum;
        }
    
        public void setProjectTypeName(String ProjectTypeName) {
            this.ProjectTypeName = ProjectTypeName;
        }
    
        public void setProject_Number(String Project_Number) {
            this.Project_Number = Project_Number;
        }
    
        public void setProject_State(int Project_State) {
            this.Project_State = Project_State;
        }
    
        public void setProject_Type(int Project_Type) {
            this.Project_Type = Project_Type;
        }
    
        public void setShangQuanName(String ShangQuanName) {
            this.ShangQuanName = ShangQuanName;
        }
    
        public void setSpecific_Opening_Time(String Specific_Opening_Time) {
            this.Specific_Opening_Time = Specific_Opening_Time;
        }
    
        /**
         * One nested entry of DataBean.HxList. Besides the stored data it carries the isSelect
         * flag. Two setters, setSelect and setViolationType, return this, so new
         * HxListBean().setSelect(true).setViolationType(0) yields one object with isSelect true
         * and ViolationType 0.
         */
        public static class HxListBean {
        
            /**
             * A double here, unlike DataBean.Area, which is a String.
             */
            private double Area;
            private double Average_price;
            private int B_id;
            private String B_name;
            private String CreateTime;
            private int Create_by;
            private String Create_time;
            private String House_type;
            private String Huose_typen_name;
            /**
             * An int, unlike DataBean.HuXing, which is a String.
             */
            private int Huxing;
            private int ID;
            private String Img_url;
            private int Is_del;
            private int Kind;
            private int Picture_type;
            private int Purpose;
            private String PurposeName;
            private int Renovation;
            private String RenovationName;
            private int Room_orientation;
            private String Room_orientationName;
            private int Room_structure;
            /**
             * A single object, not a list. Its own getters never return null, but this field is
             * null until setSellingNameAndColor is called, so getSellingNameAndColor can still
             * return null.
             */
            private SellingNameAndColorBean SellingNameAndColor;
            private int Selling_status;
            private String Selling_statusName;
            private int Sort;
            /**
             * Total_price and Average_price are stored independently; nothing here computes either
             * one from Area or from the other.
             */
            private double Total_price;
            private int Update_by;
            private String Update_time;
            private int ViolationType;
            /**
             * Named with an is prefix, while its getter is isSelect() and its setter is
             * setSelect(boolean), so under JavaBeans naming the property is select rather than
             * isSelect.
             */
            private boolean isSelect;
        
            public double getArea() {
                return Area;
            }
        
            public double getAverage_price() {
                return Average_price;
            }
        
            public int getB_id() {
                return B_id;
            }
        
            public String getB_name() {
                return B_name;
            }
        
            public String getCreateTime() {
                return CreateTime;
            }
        
            public int getCreate_by() {
                return Create_by;
            }
        
            public String getCreate_time() {
                return Create_time;
            }
        
            public String getHouse_type() {
                return House_type;
            }
        
            public String getHuose_typen_name() {
                return Huose_typen_name;
            }
        
            public int getHuxing() {
                return Huxing;
            }
        
            public int getID() {
                return ID;
            }
        
            public String getImg_url() {
                return Img_url;
            }
        
            public int getIs_del() {
                return Is_del;
            }
        
            public int getKind() {
                return Kind;
            }
        
            public int getPicture_type() {
                return Picture_type;
            }
        
            public int getPurpose() {
                return Purpose;
            }
        
            public String getPurposeName() {
                return PurposeName;
            }
        
            public int getRenovation() {
                return Renovation;
            }
        
            public String getRenovationName() {
                return RenovationName;
            }
        
            public int getRoom_orientation() {
                return Room_orientation;
            }
        
            public String getRoom_orientationName() {
                return Room_orientationName;
            }
        
            public int getRoom_structure() {
                return Room_structure;
            }
        
            public SellingNameAndColorBean getSellingNameAndColor() {
                return SellingNameAndColor;
            }
        
            public int getSelling_status() {
                return Selling_status;
            }
        
            public String getSelling_statusName() {
                return Selling_statusName;
            }
        
            public int getSort() {
                return Sort;
            }
        
            public double getTotal_price() {
                return Total_price;
            }
        
            public int getUpdate_by() {
                return Update_by;
            }
        
            public String getUpdate_time() {
                return Update_time;
            }
        
            public int getViolationType() {
                return ViolationType;
            }
        
            /**
             * False until setSelect(true) is called.
             */
            public boolean isSelect() {
                return isSelect;
            }
        
            public void setArea(double Area) {
                this.Area = Area;
            }
        
            public void setAverage_price(double Average_price) {
                this.Average_price = Average_price;
            }
        
            public void setB_id(int B_id) {
                this.B_id = B_id;
            }
        
            public void setB_name(String B_name) {
                this.B_name = B_name;
            }
        
            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        
            public void setCreate_by(int Create_by) {
                this.Create_by = Create_by;
            }
        
            public void setCreate_time(String Create_time) {
                this.Create_time = Create_time;
            }
        
            public void setHouse_type(String House_type) {
                this.House_type = House_type;
            }
        
            public void setHuose_typen_name(String Huose_typen_name) {
                this.Huose_typen_name = Huose_typen_name;
            }
        
            public void setHuxing(int Huxing) {
                this.Huxing = Huxing;
            }
        
            public void setID(int ID) {
                this.ID = ID;
            }
        
            public void setImg_url(String Img_url) {
                this.Img_url = Img_url;
            }
        
            public void setIs_del(int Is_del) {
                this.Is_del = Is_del;
            }
        
            public void setKind(int Kind) {
                this.Kind = Kind;
            }
        
            public void setPicture_type(int Picture_type) {
                this.Picture_type = Picture_type;
            }
        
            public void setPurpose(int Purpose) {
                this.Purpose = Purpose;
            }
        
            public void setPurposeName(String PurposeName) {
                this.PurposeName = PurposeName;
            }
        
            public void setRenovation(int Renovation) {
                this.Renovation = Renovation;
            }
        
            public void setRenovationName(String RenovationName) {
                this.RenovationName = RenovationName;
            }
        
            public void setRoom_orientation(int Room_orientation) {
                this.Room_orientation = Room_orientation;
            }
        
            public void setRoom_orientationName(String Room_orientationName) {
                this.Room_orientationName = Room_orientationName;
            }
        
            public void setRoom_structure(int Room_structure) {
                this.Room_structure = Room_structure;
            }
        
            /**
             * Returns this instead of void so calls can be chained. Strict JavaBeans introspection
             * only recognises void setters, so tools relying on it may not pair this with
             * isSelect() as a property.
             */
            public HxListBean setSelect(boolean isSelect) {
                this.isSelect = isSelect;
                return this;
            }
        
            public void setSellingNameAndColor(SellingNameAndColorBean SellingNameAndColor) {
                this.SellingNameAndColor = SellingNameAndColor;
            }
        
            public void setSelling_status(int Selling_status) {
                this.Selling_status = Selling_status;
            }
        
            public void setSelling_statusName(String Selling_statusName) {
                this.Selling_statusName = Selling_statusName;
            }
        
            public void setSort(int Sort) {
                this.Sort = Sort;
            }
        
            public void setTotal_price(double Total_price) {
                this.Total_price = Total_price;
            }
        
            public void setUpdate_by(int Update_by) {
                this.Update_by = Update_by;
            }
        
            public void setUpdate_time(String Update_time) {
                this.Update_time = Update_time;
            }
        
            /**
             * Also chains by returning this, while the other setters of this class, apart from
             * setSelect, return void.
             */
            public HxListBean setViolationType(int ViolationType) {
                this.ViolationType = ViolationType;
                return this;
            }
        
            /**
             * Holds Name plus the Color and BgColor strings, all normalised on read: each getter
             * returns an empty string when its field is null, so a never-set instance yields ""
             * from all three. The setters return this, so new
             * SellingNameAndColorBean().setName(a).setColor(b) builds one in a single expression.
             */
            public static class SellingNameAndColorBean {
            
                private String BgColor;
                private String Color;
                private String Name;
            
                public String getBgColor() {
                    // Null becomes "" only on the way out; the field itself stays null.
                    if (BgColor == null) {
                        return "";
                    }
                    return BgColor;
                }
            
                public String getColor() {
                    if (Color == null) {
                        return "";
                    }
                    return Color;
                }
            
                public String getName() {
                    if (Name == null) {
                        return "";
                    }
                    return Name;
                }
            
                public SellingNameAndColorBean setBgColor(String BgColor) {
                    this.BgColor = BgColor;
                    return this;
                }
            
                public SellingNameAndColorBean setColor(String Color) {
                    this.Color = Color;
                    return this;
                }
            
                public SellingNameAndColorBean setName(String Name) {
                    this.Name = Name;
                    return this;
                }
            }
        }
    
        /**
         * Has the same three fields as SellingNameAndColorBean, but its getters pass null through
         * and its setters return void, so callers must null-check these values themselves.
         */
        public static class FeaturesNameAndColorBean {
        
            private String BgColor;
            private String Color;
            private String Name;
        
            public String getBgColor() {
                return BgColor;
            }
        
            public String getColor() {
                return Color;
            }
        
            public String getName() {
                return Name;
            }
        
            public void setBgColor(String BgColor) {
                this.BgColor = BgColor;
            }
        
            public void setColor(String Color) {
                this.Color = Color;
            }
        
            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
