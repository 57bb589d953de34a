/*
 * Holds a paged response whose Data is a list of DataBean points, and PM carries the page index,
 * size, total count and page count. Each point has an id, name, search type, count, longitude and
 * latitude, plus a nested NewHouseModelBean and an AgentInfoBean. Several getters guard against
 * null. Some return a substitute without storing it, while others create the substitute and keep
 * it in the field, so later reads and edits reach the same object. NHMapDataBean extends DataBean
 * to attach a map Marker, and the envelope's own accessors store and return values unchanged.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class NewHouseMapBean {
    private int Code;
    private String Errors;
    private PMBean PM;
    private boolean Success;
    private List<DataBean> Data;
    
    public int getCode() {
        return Code;
    }
    
    public String getErrors() {
        return Errors;
    }
    
    public PMBean getPM() {
        return PM;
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
    
    public void setErrors(String Errors) {
        this.Errors = Errors;
    }
    
    public void setPM(PMBean PM) {
        this.PM = PM;
    }
    
    public void setSuccess(boolean Success) {
        this.Success = Success;
    }
    
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }
    
    public static class DataBean {
        /**
         * Id : 2817
         * Name : 富景豪庭
         * SearchType : 4
         * Count : 1
         * Longitude : 113.501661
         * Latitude : 23.316191
         * NewHouseModel : {"AreaRange":"","AvgPriceStr":"","Cover_Photo":"","AreaName":"广州-南沙区","AvgPriceUnit":"","FeaturesNameAndColor":[],"ProjectTypeName":"低密度住宅","TotalPriceStr":"","ShangQuanName":"榄核","Mobile":"***********","ProjectType":40138,"Sale":{"EnumSaleState":0,"FeaturesName":""},"IsNewHouseIM":1}
         */
    
        private int Id;
        /**
         * getName turns a null Name into "" when read, but the field stays null.
         */
        private String Name;
        private int SearchType;
        private int Count;
        /**
         * Primitive doubles default to 0.0, so a point that was never given coordinates reads as
         * 0.0, 0.0 rather than failing.
         */
        private double Longitude;
        private double Latitude;
        /**
         * Created lazily by getNewHouseModel, so after the first read it is only null again if
         * setNewHouseModel(null) is called.
         */
        private NewHouseModelBean NewHouseModel;
        /**
         * Unlike NewHouseModel, this field is not filled in on read. Its only setter is
         * setAgentInfo, declared after the nested model class, and it returns this.
         */
        private AgentInfoBean AgentInfo;
    
        public int getId() {
            return Id;
        }
    
        public String getName() {
            if (Name == null) {
                return "";
            }
            return Name;
        }
    
        public int getSearchType() {
            return SearchType;
        }
    
        public int getCount() {
            return Count;
        }
    
        public double getLongitude() {
            return Longitude;
        }
    
        public double getLatitude() {
            return Latitude;
        }
    
        /**
         * Lazily creates an empty NewHouseModelBean and stores it, so values set on the returned
         * object persist and two calls return the same instance.
         */
        public NewHouseModelBean getNewHouseModel() {
            if (NewHouseModel == null) {
                NewHouseModel = new NewHouseModelBean();
            }
            return NewHouseModel;
        }
    
        /**
         * When AgentInfo is null, this returns a fresh AgentInfoBean on each call without storing
         * it. Values set on that object are lost, and two calls return different instances, so
         * setAgentInfo must run first for edits to stick.
         */
        public AgentInfoBean getAgentInfo() {
            if (AgentInfo == null) {
                return new AgentInfoBean();
            }
            return AgentInfo;
        }
    
        public void setId(int Id) {
            this.Id = Id;
        }
    
        public void setName(String Name) {
            this.Name = Name;
        }
    
        public void setSearchType(int SearchType) {
            this.SearchType = SearchType;
        }
    
        public void setCount(int Count) {
            this.Count = Count;
        }
    
        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }
    
        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }
    
        public void setNewHouseModel(NewHouseModelBean NewHouseModel) {
            this.NewHouseModel = NewHouseModel;
        }
        
        /**
         * Listing detail for one point, whose getters follow three null rules. getAvgPriceStr,
         * getAvgPriceUnit, getProjectTypeName and getTotalPriceStr return "" without touching the
         * field. getMobile writes "" into the field, and getSale creates and stores a SaleBean.
         * The remaining getters, such as getAreaRange, getCover_Photo, getAreaName,
         * getShangQuanName and getFeaturesNameAndColor, can return null.
         */
        public static class NewHouseModelBean {
            /**
             * AreaRange :
             * AvgPriceStr :
             * Cover_Photo :
             * AreaName : 广州-南沙区
             * AvgPriceUnit :
             * FeaturesNameAndColor : []
             * ProjectTypeName : 低密度住宅
             * TotalPriceStr :
             * ShangQuanName : 榄核
             * Mobile : ***********
             * ProjectType : 40138
             * Sale : {"EnumSaleState":0,"FeaturesName":""}
             * IsNewHouseIM : 1
             */
        
            private String AreaRange;
            private String AvgPriceStr;
            private String Cover_Photo;
            private String AreaName;
            private String AvgPriceUnit;
            private String ProjectTypeName;
            private String TotalPriceStr;
            private String ShangQuanName;
            private String Mobile;
            private int ProjectType;
            private SaleBean Sale;
            /**
             * Uses the FeaturesNameAndColorBean nested in this class, not the one in
             * NHHouseTypeConcernBean, so lists of the two types cannot be swapped for each other.
             */
            private List<FeaturesNameAndColorBean> FeaturesNameAndColor;
            /**
             * Explicitly 0, the value an int field would get anyway.
             */
            private int IsNewHouseIM = 0;
        
            public String getAreaRange() {
                return AreaRange;
            }
        
            public String getAvgPriceStr() {
                if (AvgPriceStr == null) {
                    return "";
                }
                return AvgPriceStr;
            }
        
            public String getCover_Photo() {
                return Cover_Photo;
            }
        
            public String getAreaName() {
                return AreaName;
            }
        
            public String getAvgPriceUnit() {
                if (AvgPriceUnit == null) {
                    return "";
                }
                return AvgPriceUnit;
            }
        
            public String getProjectTypeName() {
                if (ProjectTypeName == null) {
                    return "";
                }
                return ProjectTypeName;
            }
        
            public String getTotalPriceStr() {
                if (TotalPriceStr == null) {
                    return "";
                }
                return TotalPriceStr;
            }
        
            public String getShangQuanName() {
                return ShangQuanName;
            }
        
            /**
             * Replaces null with "" in the field itself, so after this call the stored Mobile is
             * no longer null.
             */
            public String getMobile() {
                if (Mobile == null) {
                    Mobile = "";
                }
                return Mobile;
            }
        
            public int getProjectType() {
                return ProjectType;
            }
        
            /**
             * Stores a new SaleBean when none is set. So getSale().setEnumSaleState(2) followed by
             * getSale().getEnumSaleState() yields 2 even when Sale started as null.
             */
            public SaleBean getSale() {
                if (Sale == null) {
                    Sale = new SaleBean();
                }
                return Sale;
            }
        
            public List<FeaturesNameAndColorBean> getFeaturesNameAndColor() {
                return FeaturesNameAndColor;
            }
        
            public int getIsNewHouseIM() {
                return IsNewHouseIM;
            }
        
            public void setAreaRange(String AreaRange) {
                this.AreaRange = AreaRange;
            }
        
            public void setAvgPriceStr(String AvgPriceStr) {
                this.AvgPriceStr = AvgPriceStr;
            }
        
            public void setCover_Photo(String Cover_Photo) {
                this.Cover_Photo = Cover_Photo;
            }
        
            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }
        
            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }
        
            /**
             * One of four setters here that return this, with setTotalPriceStr, setProjectType and
             * setIsNewHouseIM; the rest return void.
             */
            public NewHouseModelBean setProjectTypeName(String projectTypeName) {
                ProjectTypeName = projectTypeName;
                return this;
            }
        
            public NewHouseModelBean setTotalPriceStr(String totalPriceStr) {
                TotalPriceStr = totalPriceStr;
                return this;
            }
        
            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }
        
            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }
        
            public NewHouseModelBean setProjectType(int ProjectType) {
                this.ProjectType = ProjectType;
                return this;
            }
        
            public void setSale(SaleBean Sale) {
                this.Sale = Sale;
            }
        
            public void setFeaturesNameAndColor(List<FeaturesNameAndColorBean> FeaturesNameAndColor) {
                this.FeaturesNameAndColor = FeaturesNameAndColor;
            }
        
            public NewHouseModelBean setIsNewHouseIM(int isNewHouseIM) {
                IsNewHouseIM = isNewHouseIM;
                return this;
            }
        
            public static class SaleBean {
                /**
                 * EnumSaleState : 0
                 * FeaturesName :
                 */
            
                private int EnumSaleState;
                /**
                 * May be null, because getFeaturesName does no null replacement, unlike the string
                 * getters of NewHouseModelBean that return "".
                 */
                private String FeaturesName;
            
                public int getEnumSaleState() {
                    return EnumSaleState;
                }
            
                public String getFeaturesName() {
                    return FeaturesName;
                }
            
                public void setEnumSaleState(int EnumSaleState) {
                    this.EnumSaleState = EnumSaleState;
                }
            
                public void setFeaturesName(String FeaturesName) {
                    this.FeaturesName = FeaturesName;
                }
            }
            
            /**
             * Getters pass null through unchanged, with no "" substitution as in
             * NHHouseTypeConcernBean's SellingNameAndColorBean.
             */
            public static class FeaturesNameAndColorBean {
                /**
                 * BgColor :
                 * Color :
                 * Name :
                 */
                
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
        
        /**
         * Belongs to DataBean even though it is declared after the nested model class. It returns
         * this for chaining, and once it is called with a non-null value, getAgentInfo returns
         * that same object.
         */
        public DataBean setAgentInfo(AgentInfoBean agentInfo) {
            AgentInfo = agentInfo;
            return this;
        }
        
        /**
         * The string fields start as "" and E_Id as 0, so a fresh instance, such as the one
         * getAgentInfo builds when none is set, reads as empty strings rather than null. The
         * setters accept null, and the getters then return it.
         */
        public static class AgentInfoBean {
        
            private String Mobile = "";
            private int E_Id;
            private String E_Guid = "";
            private String E_Name = "";
        
            public String getMobile() {
                return Mobile;
            }
        
            public int getE_Id() {
                return E_Id;
            }
        
            public String getE_Guid() {
                return E_Guid;
            }
        
            public String getE_Name() {
                return E_Name;
            }
        
            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }
        
            public void setE_Id(int E_Id) {
                this.E_Id = E_Id;
            }
        
            public void setE_Guid(String E_Guid) {
                this.E_Guid = E_Guid;
            }
        
            public void setE_Name(String E_Name) {
                this.E_Name = E_Name;
            }
        }
    }
    
    /**
     * Paging counts are stored as given. Nothing checks that PageCount matches TotalCount divided
     * by PageSize rounded up: TotalCount 45 with PageSize 20 would need PageCount 3, but any value
     * is accepted.
     */
    public static class PMBean {
        /**
         * PageIndex : 1
         * PageSize : 20
         * TotalCount : 1
         * PageCount : 1
         */
    
        private int PageIndex;
        private int PageSize;
        private int TotalCount;
        private int PageCount;
    
        public int getPageIndex() {
            return PageIndex;
        }
    
        public int getPageSize() {
            return PageSize;
        }
    
        public int getTotalCount() {
            return TotalCount;
        }
    
        public int getPageCount() {
            return PageCount;
        }
    
        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }
    
        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }
    
        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    
        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }
    }
}
