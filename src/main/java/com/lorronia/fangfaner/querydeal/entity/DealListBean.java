/*
 * Holds one page of a deal-list response: a result code, a success flag, an errors value, a
 * DataBean carrying one building's summary plus a list of house records, and a PMBean of paging
 * counters. The nested beans are plain field holders. Several getters swap null for an empty
 * string or a new empty object so display code can read them without null checks, while the others
 * return whatever is stored. Some setters return the bean for chaining and others return void, so
 * only the former can be chained.
 */
package com.lorronia.fangfaner.querydeal.entity;

import java.util.List;

public class DealListBean {

    private int Code;
    private DataBean Data;
    /**
     * Declared as Object, so its shape is whatever was assigned; callers must check the runtime
     * type before casting it.
     */
    private Object Errors;
    private PMBean PM;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        // When Data is null, a fresh DataBean is returned but not stored, so fields set on it are
        // lost and each call yields a different object; its BuildInfo and HouseList are still
        // null.
        return Data==null?new DataBean():Data;
    }

    public Object getErrors() {
        return Errors;
    }

    public PMBean getPM() {
        // Same null fallback as getData: a new PMBean with all four counters at 0 is returned on
        // each call and never kept.
        return PM==null?new PMBean():PM;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setErrors(Object Errors) {
        this.Errors = Errors;
    }

    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Paging counters, all plain ints that default to 0; nothing here checks that PageIndex or
     * PageCount agree with TotalCount and PageSize.
     */
    public static class PMBean {

        private int PageCount;
        private int TotalCount;
        private int PageIndex;
        private int PageSize;

        public int getPageCount() {
            return PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }
    }

    /**
     * Payload of the response: a summary of one building and the houses under it. Neither getter
     * substitutes a default, so callers must handle a null BuildInfo or HouseList even when
     * reached through DealListBean.getData.
     */
    public static class DataBean {

        private BuildInfoBean BuildInfo;
        private List<HouseListBean> HouseList;

        public BuildInfoBean getBuildInfo() {
            return BuildInfo;
        }

        public List<HouseListBean> getHouseList() {
            // Returns the stored list itself, so changes made through it show up in this bean, and
            // it may be null.
            return HouseList;
        }

        public void setBuildInfo(BuildInfoBean BuildInfo) {
            this.BuildInfo = BuildInfo;
        }

        public void setHouseList(List<HouseListBean> HouseList) {
            this.HouseList = HouseList;
        }

        /**
         * One house record. Numeric fields default to 0 and booleans to false when unset, but
         * PriceUnit and AvgPriceUnit start with the unit strings shown instead of null, so a
         * record built without them still has a unit to display.
         */
        public static class HouseListBean {

            private double Price;
            private String SignContractDate;
            private String ShangQuanName;
            private int BuildingCode;
            private String BuildingName;
            private int EsfNum;
            private String ImageUrl;
            private String HouseVRUrl;
            private String PriceUnit = "万";
            private String Title;
            private double UnitPrice;
            private String Orientation;
            private int SumFloor;
            private double ProducingArea;
            private boolean IsTvHouse;
            private int ID;
            private String SignContractDateStr;
            private int TransactionRecordId;
            private boolean IsVrHouse;
            private String AreaName;
            private String AvgPriceStr;
            private String AvgPriceUnit="元/m²";
            /**
             * AvgPrice is an int here while Price and UnitPrice are doubles, so the average
             * carries no fractional part; BuildInfoBean keeps its own AvgPrice as a String, so the
             * two are not interchangeable without conversion.
             */
            private int AvgPrice;
            private String LouCengStr;

            public String getAreaName() {
                return AreaName;
            }

            public int getAvgPrice() {
                return AvgPrice;
            }

            public String getAvgPriceStr() {
                // Only AvgPriceStr, AvgPriceUnit, LouCengStr and PriceUnit map null to an empty
                // string; the other String getters in this class return null as stored.
                return AvgPriceStr==null?"":AvgPriceStr;
            }

            public String getAvgPriceUnit() {
                // Setting AvgPriceUnit to null clears the default unit, and this getter then
                // yields an empty string rather than null.
                return AvgPriceUnit==null?"":AvgPriceUnit;
            }

            public int getBuildingCode() {
                return BuildingCode;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public int getEsfNum() {
                return EsfNum;
            }

            public String getHouseVRUrl() {
                return HouseVRUrl;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getLouCengStr() {
                return LouCengStr==null?"":LouCengStr;
            }

            public String getOrientation() {
                return Orientation;
            }

            public double getPrice() {
                return Price;
            }

            public String getPriceUnit() {
                return PriceUnit==null?"":PriceUnit;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public String getSignContractDate() {
                return SignContractDate;
            }

            public String getSignContractDateStr() {
                return SignContractDateStr;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public String getTitle() {
                return Title;
            }

            public int getTransactionRecordId() {
                return TransactionRecordId;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public boolean isTvHouse() {
                return IsTvHouse;
            }

            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public void setAreaName(String areaName) {
                AreaName = areaName;
            }

            public void setAvgPrice(int avgPrice) {
                AvgPrice = avgPrice;
            }

            /**
             * Returns this so calls can be chained, like the other setters declared to return
             * HouseListBean; the setters returning void end a chain.
             */
            public HouseListBean setAvgPriceStr(String avgPriceStr) {
                AvgPriceStr = avgPriceStr;
                return this;
            }

            public HouseListBean setAvgPriceUnit(String avgPriceUnit) {
                AvgPriceUnit = avgPriceUnit;
                return this;
            }

            public void setBuildingCode(int buildingCode) {
                BuildingCode = buildingCode;
            }

            public void setBuildingName(String buildingName) {
                BuildingName = buildingName;
            }

            public void setEsfNum(int esfNum) {
                EsfNum = esfNum;
            }

            public void setHouseVRUrl(String houseVRUrl) {
                HouseVRUrl = houseVRUrl;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public HouseListBean setLouCengStr(String louCengStr) {
                LouCengStr = louCengStr;
                return this;
            }

            public void setOrientation(String orientation) {
                Orientation = orientation;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public HouseListBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }

            public void setProducingArea(double producingArea) {
                ProducingArea = producingArea;
            }

            public void setShangQuanName(String shangQuanName) {
                ShangQuanName = shangQuanName;
            }

            public void setSignContractDate(String signContractDate) {
                SignContractDate = signContractDate;
            }

            public void setSignContractDateStr(String signContractDateStr) {
                SignContractDateStr = signContractDateStr;
            }

            public void setSumFloor(int sumFloor) {
                SumFloor = sumFloor;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public HouseListBean setTransactionRecordId(int transactionRecordId) {
                TransactionRecordId = transactionRecordId;
                return this;
            }

            /**
             * setTvHouse and setVrHouse write the IsTvHouse and IsVrHouse flags that isTvHouse and
             * isVrHouse read; both return this.
             */
            public HouseListBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            public void setUnitPrice(double unitPrice) {
                UnitPrice = unitPrice;
            }

            public HouseListBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }
        }

        /**
         * Summary of the building the houses belong to. Every String getter maps null to an empty
         * string, and every setter returns this, so a BuildInfoBean can be filled in one chained
         * expression such as new BuildInfoBean().setBuildingName(n).setEsfNum(3).
         */
        public static class BuildInfoBean {

            private String AvgPrice;
            private String BuildingName;
            private int EsfNum;
            private String AreaName;
            private String ShangQuanName;

            public String getAreaName() {
                return AreaName==null?"":AreaName;
            }

            public String getAvgPrice() {
                return AvgPrice==null?"":AvgPrice;
            }

            public String getBuildingName() {
                return BuildingName==null?"":BuildingName;
            }

            public int getEsfNum() {
                return EsfNum;
            }

            public String getShangQuanName() {
                return ShangQuanName==null?"":ShangQuanName;
            }

            public BuildInfoBean setAreaName(String areaName) {
                AreaName = areaName;
                return this;
            }

            public BuildInfoBean setAvgPrice(String avgPrice) {
                AvgPrice = avgPrice;
                return this;
            }

            public BuildInfoBean setBuildingName(String buildingName) {
                BuildingName = buildingName;
                return this;
            }

            public BuildInfoBean setEsfNum(int esfNum) {
                EsfNum = esfNum;
                return this;
            }

            public BuildInfoBean setShangQuanName(String shangQuanName) {
                ShangQuanName = shangQuanName;
                return this;
            }
        }
    }
}
