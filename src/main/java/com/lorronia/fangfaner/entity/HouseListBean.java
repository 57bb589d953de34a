/*
 * Models a paged listing response: status fields (Code, Msg, Errors, Success), a DataBean payload
 * and a PMBean with paging counters. The payload pairs one BuildingBean summary with a list of
 * ListDataBean entries, and each entry may carry a list of MarkNameBean labels, so reads go
 * HouseListBean to DataBean to ListDataBean to MarkNameBean. No class validates or derives values;
 * accessors only store and return fields. Several getters turn a null string into "" or a null
 * list into a fresh empty ArrayList, while others return the raw field, so callers must know which
 * kind they are calling.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every nested class also implements Serializable, but the object graph serializes only if the
 * List implementations passed to setListData and setMarkNameAndColor are themselves serializable;
 * ArrayList is.
 */
public class HouseListBean implements Serializable {

    /**
     * Status values stay at their defaults (0, null, false) until set; nothing ties Code, Success
     * and Msg together, so a caller may see Success false with Code 0.
     */
    private int Code;
    private DataBean Data;
    private String Errors;
    private String Msg;
    /**
     * Paging data sits beside Data rather than inside it, so a response whose Data is null can
     * still carry counts.
     */
    private PMBean PM;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    /**
     * Returns null when Data was never set; unlike DataBean.getListData there is no empty default
     * here, so check before chaining.
     */
    public DataBean getData() {
        return Data;
    }

    public String getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * May return null when never set, so callers reading page counters should check it first.
     */
    public PMBean getPM() {
        return PM;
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

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * Holds four int counters, each 0 until set. Nothing checks that PageIndex lies within
     * PageCount or that PageCount matches TotalCount divided by PageSize; a TotalCount of 25 with
     * PageSize 10 and PageCount 1 is kept exactly as given.
     */
    public static class PMBean implements Serializable {

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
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

        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private int TotalCount;
    }

    /**
     * Holds one building summary and the entry list; the two are stored separately and nothing
     * checks that the entries' BuildingID matches the summary's.
     */
    public static class DataBean implements Serializable {

        /**
         * Returns null when unset, so reads of the building summary need a null check.
         */
        public BuildingBean getBuildingInfo() {
            return BuildingInfo;
        }

        /**
         * A null field yields a new empty ArrayList that is not stored: after setListData(null),
         * getListData().add(x) leaves getListData().size() at 0. A non-null list is returned
         * itself, so edits made through it change this bean.
         */
        public List<ListDataBean> getListData() {
            return null == ListData ? new ArrayList<ListDataBean>() : ListData;
        }

        public void setBuildingInfo(BuildingBean BuildingInfo) {
            this.BuildingInfo = BuildingInfo;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getListData.
         */
        public void setListData(List<ListDataBean> ListData) {
            this.ListData = ListData;
        }

        private BuildingBean BuildingInfo;
        private List<ListDataBean> ListData;

        /**
         * Mixes getter styles: getAvgPriceStr, getAvgPriceUnit and getXQAddress turn null into "",
         * while getAreaName, getBuildingName, getShangQuanName and getUnit may return null.
         * Setters for AreaID, AvgPriceStr, BuildingCode, Focus, ShangQuanID and XQAddress return
         * this; the rest return void, so a chain such as
         * setAreaID(1).setBuildingCode(2).setAreaName(n) must end at a void setter.
         */
        public static class BuildingBean implements Serializable {


            public String getAreaName() {
                return AreaName;
            }

            public int getAreaID() {
                return AreaID;
            }

            /**
             * AvgPrice is an int while AvgPriceStr is a separate string; neither is derived from
             * the other, so changing one leaves the other as it was.
             */
            public int getAvgPrice() {
                return AvgPrice;
            }

            public String getAvgPriceStr() {
                return null == AvgPriceStr ? "" : AvgPriceStr;
            }

            public String getAvgPriceUnit() {
                return null == AvgPriceUnit ? "" : AvgPriceUnit;
            }

            public int getBuildingCode() {
                return BuildingCode;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            /**
             * Reads the IsFocus field, which setFocus writes.
             */
            public boolean isFocus() {
                return IsFocus;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public int getTotalHouseNum() {
                return TotalHouseNum;
            }

            public String getUnit() {
                return Unit;
            }

            public String getXQAddress() {
                return null == XQAddress ? "" : XQAddress;
            }

            public void setAreaName(String areaName) {
                AreaName = areaName;
            }

            /**
             * Returns this, so it can start a chain, whereas setAreaName just above returns void.
             */
            public BuildingBean setAreaID(int areaID) {
                AreaID = areaID;
                return this;
            }

            public void setAvgPrice(int avgPrice) {
                AvgPrice = avgPrice;
            }

            public BuildingBean setAvgPriceStr(String avgPriceStr) {
                AvgPriceStr = avgPriceStr;
                return this;
            }

            public void setAvgPriceUnit(String avgPriceUnit) {
                AvgPriceUnit = avgPriceUnit;
            }

            public BuildingBean setBuildingCode(int buildingCode) {
                BuildingCode = buildingCode;
                return this;
            }

            public void setBuildingID(int buildingID) {
                BuildingID = buildingID;
            }

            public void setBuildingName(String buildingName) {
                BuildingName = buildingName;
            }

            public BuildingBean setFocus(boolean focus) {
                IsFocus = focus;
                return this;
            }

            public BuildingBean setShangQuanID(int shangQuanID) {
                ShangQuanID = shangQuanID;
                return this;
            }

            public void setShangQuanName(String shangQuanName) {
                ShangQuanName = shangQuanName;
            }

            public void setTotalHouseNum(int totalHouseNum) {
                TotalHouseNum = totalHouseNum;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public BuildingBean setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
                return this;
            }

            private String AreaName;
            private int AreaID;
            private int AvgPrice;
            private String AvgPriceStr;
            private String AvgPriceUnit;
            private int BuildingCode;
            private int BuildingID;
            private String BuildingName;
            private boolean IsFocus;
            private int ShangQuanID;
            private String ShangQuanName;
            private int TotalHouseNum;
            private String Unit;
            private String XQAddress;
        }

        /**
         * Entries follow the same split: most string getters map null to "", but getAreaName,
         * getAvgPriceUnit, getBuildingName, getHasElevator and getShangQuanName return the raw
         * field. Every setter except those for AreaName, AvgPrice, AvgPriceUnit, BuildingID,
         * BuildingName and ShangQuanName returns this for chaining.
         */
        public static class ListDataBean implements Serializable {

            public String getAreaName() {
                return AreaName;
            }

            public int getAvgPrice() {
                return AvgPrice;
            }

            public String getAvgPriceUnit() {
                return AvgPriceUnit;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public String getCertificationID() {
                return null == CertificationID ? "" : CertificationID;
            }

            public String getCompletionDateStr() {
                return null == CompletionDateStr ? "" : CompletionDateStr;
            }

            /**
             * CountF, CountT and CountW are independent ints, each 0 until set, and nothing checks
             * them for negative values.
             */
            public int getCountF() {
                return CountF;
            }

            public int getCountT() {
                return CountT;
            }

            public int getCountW() {
                return CountW;
            }

            public String getDecorateTypeName() {
                return null == DecorateTypeName ? "" : DecorateTypeName;
            }

            public String getFurniture() {
                return null == Furniture ? "" : Furniture;
            }

            /**
             * HasElevator is a string, not a boolean, and unlike most string getters here it
             * returns null when unset.
             */
            public String getHasElevator() {
                return HasElevator;
            }

            public int getHouseType() {
                return HouseType;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return null == ImageUrl ? "" : ImageUrl;
            }

            public boolean isFollow() {
                return IsFollow;
            }

            public boolean isTvHouse() {
                return IsTvHouse;
            }

            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public String getLadderHouseholds() {
                return null == LadderHouseholds ? "" : LadderHouseholds;
            }

            public String getLastEditDateStr() {
                return null == LastEditDateStr ? "" : LastEditDateStr;
            }

            /**
             * Latitude and Longitude are doubles that default to 0.0, so an entry never given
             * coordinates reads as 0.0, 0.0 rather than as missing.
             */
            public double getLatitude() {
                return Latitude;
            }

            public String getListedTimeStr() {
                return null == ListedTimeStr ? "" : ListedTimeStr;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getLouCengStr() {
                return null == LouCengStr ? "" : LouCengStr;
            }

            /**
             * Follows the same rule as getListData: a null field gives a new, unstored empty list,
             * so labels added to it are lost; a set list is returned as is and shared.
             */
            public List<MarkNameBean> getMarkNameAndColor() {
                return null == MarkNameAndColor ? new ArrayList<>() : MarkNameAndColor;
            }

            /**
             * Reads the OrientationName field, which setOrientation writes; both accessor names
             * drop the Name suffix.
             */
            public String getOrientation() {
                return null == OrientationName ? "" : OrientationName;
            }

            public String getPayment() {
                return null == Payment ? "" : Payment;
            }

            /**
             * Price, UnitPrice and ProducingArea are stored independently; UnitPrice is not
             * computed from Price and ProducingArea, so setting Price alone leaves UnitPrice at
             * its earlier value.
             */
            public double getPrice() {
                return Price;
            }

            public String getPriceUnit() {
                return null == PriceUnit ? "" : PriceUnit;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getPurposeTypeName() {
                return null == PurposeTypeName ? "" : PurposeTypeName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public String getShortestLease() {
                return null == ShortestLease ? "" : ShortestLease;
            }

            public String getTitle() {
                return null == Title ? "" : Title;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public String getUnitPriceUnit() {
                return null == UnitPriceUnit ? "" : UnitPriceUnit;
            }

            public String getXQAddress() {
                return null == XQAddress ? "" : XQAddress;
            }

            public void setAreaName(String areaName) {
                AreaName = areaName;
            }

            /**
             * AvgPrice is an int here while Price and UnitPrice are doubles, so a fractional
             * average cannot be stored.
             */
            public void setAvgPrice(int avgPrice) {
                AvgPrice = avgPrice;
            }

            public void setAvgPriceUnit(String avgPriceUnit) {
                AvgPriceUnit = avgPriceUnit;
            }

            public void setBuildingID(int buildingID) {
                BuildingID = buildingID;
            }

            public void setBuildingName(String buildingName) {
                BuildingName = buildingName;
            }

            public ListDataBean setCertificationID(String certificationID) {
                CertificationID = certificationID;
                return this;
            }

            public ListDataBean setCompletionDateStr(String completionDateStr) {
                CompletionDateStr = completionDateStr;
                return this;
            }

            public ListDataBean setCountF(int countF) {
                CountF = countF;
                return this;
            }

            public ListDataBean setCountT(int countT) {
                CountT = countT;
                return this;
            }

            public ListDataBean setCountW(int countW) {
                CountW = countW;
                return this;
            }

            public ListDataBean setDecorateTypeName(String decorateTypeName) {
                DecorateTypeName = decorateTypeName;
                return this;
            }

            public ListDataBean setFurniture(String furniture) {
                Furniture = furniture;
                return this;
            }

            public ListDataBean setHasElevator(String hasElevator) {
                HasElevator = hasElevator;
                return this;
            }

            public ListDataBean setHouseType(int houseType) {
                HouseType = houseType;
                return this;
            }

            public ListDataBean setID(int ID) {
                this.ID = ID;
                return this;
            }

            public ListDataBean setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
                return this;
            }

            public ListDataBean setFollow(boolean follow) {
                IsFollow = follow;
                return this;
            }

            public ListDataBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            public ListDataBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }

            public ListDataBean setLadderHouseholds(String ladderHouseholds) {
                LadderHouseholds = ladderHouseholds;
                return this;
            }

            public ListDataBean setLastEditDateStr(String lastEditDateStr) {
                LastEditDateStr = lastEditDateStr;
                return this;
            }

            public ListDataBean setLatitude(double latitude) {
                Latitude = latitude;
                return this;
            }

            public ListDataBean setListedTimeStr(String listedTimeStr) {
                ListedTimeStr = listedTimeStr;
                return this;
            }

            public ListDataBean setLongitude(double longitude) {
                Longitude = longitude;
                return this;
            }

            public ListDataBean setLouCengStr(String louCengStr) {
                LouCengStr = louCengStr;
                return this;
            }

            /**
             * Stores the given list reference, including null; getMarkNameAndColor then maps null
             * to an empty list.
             */
            public ListDataBean setMarkNameAndColor(List<MarkNameBean> markNameAndColor) {
                MarkNameAndColor = markNameAndColor;
                return this;
            }

            /**
             * Returns this like most setters here, so it can be chained; a null argument later
             * reads back as "".
             */
            public ListDataBean setOrientation(String orientation) {
                OrientationName = orientation;
                return this;
            }

            public ListDataBean setPayment(String payment) {
                Payment = payment;
                return this;
            }

            public ListDataBean setPrice(double price) {
                Price = price;
                return this;
            }

            public ListDataBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }

            public ListDataBean setProducingArea(double producingArea) {
                ProducingArea = producingArea;
                return this;
            }

            public ListDataBean setPurposeTypeName(String purposeTypeName) {
                PurposeTypeName = purposeTypeName;
                return this;
            }

            public void setShangQuanName(String shangQuanName) {
                ShangQuanName = shangQuanName;
            }

            public ListDataBean setShortestLease(String shortestLease) {
                ShortestLease = shortestLease;
                return this;
            }

            public ListDataBean setTitle(String title) {
                Title = title;
                return this;
            }

            public ListDataBean setUnitPrice(double unitPrice) {
                UnitPrice = unitPrice;
                return this;
            }

            public ListDataBean setUnitPriceUnit(String unitPriceUnit) {
                UnitPriceUnit = unitPriceUnit;
                return this;
            }

            public ListDataBean setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
                return this;
            }

            private String AreaName;
            private int AvgPrice;
            private String AvgPriceUnit;
            private int BuildingID;
            private String BuildingName;
            private int CountF;
            private int CountT;
            private int CountW;
            private String CertificationID;
            private String CompletionDateStr;
            private String DecorateTypeName;
            private String Furniture;
            private String HasElevator;
            private int HouseType;
            private int ID;
            private String ImageUrl;
            private boolean IsFollow;
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            private String LadderHouseholds;
            private String LastEditDateStr;
            private double Latitude;
            private String ListedTimeStr;
            private double Longitude;
            private String LouCengStr;
            private List<MarkNameBean> MarkNameAndColor;
            private String OrientationName;
            private String Payment;
            private double Price;
            private String PriceUnit;
            private double ProducingArea;
            private String PurposeTypeName;
            private String ShangQuanName;
            private String ShortestLease;
            private String Title;
            private double UnitPrice;
            private String UnitPriceUnit;
            private String XQAddress;

            /**
             * All three getters map null to "", so a label never yields null text or colours even
             * when they were never set; the setters return void and cannot be chained.
             */
            public static class MarkNameBean implements Serializable {

                public String getBgColor() {
                    return null == BgColor ? "" : BgColor;
                }

                public String getColor() {
                    return null == Color ? "" : Color;
                }

                public String getName() {
                    return null == Name ? "" : Name;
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

                private String BgColor;
                private String Color;
                private String Name;
            }
        }
    }
}
