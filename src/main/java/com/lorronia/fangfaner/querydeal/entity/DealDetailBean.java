/*
 * Holds one parsed response as plain beans: an envelope with a status code, success flag, error
 * text and a DataBean payload, and nested beans for building information, two BuildingAllBean
 * groups of listings, a list of BuildingDealBean entries, deal-state figures, an agent, the house,
 * its images, image types and a list of past prices. Data goes in through the setters or a mapper
 * and comes out through the getters; no class here computes anything from its fields. Many getters
 * swap null for an empty string, an empty list or a new bean so screens can read without null
 * checks. Except for getDealAgentInfo, those substitute lists and beans are built on every call
 * and never stored, so edits made to them are lost. Some setters return the bean for chaining and
 * the rest return void.
 */
package com.lorronia.fangfaner.querydeal.entity;

import com.blankj.utilcode.util.StringUtils;
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean;
import com.lorronia.fangfaner.entity.ImgTypesBean;
import com.lorronia.fangfaner.newhouse.entity.FeaturesNameAndColor;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer envelope. Code, Errors and Success are passed through untouched, and only Data has a
 * null guard in its getter.
 */
public class DealDetailBean {

    /**
     * Status number as delivered. Nothing in these beans interprets it, and it reads 0 when never
     * set.
     */
    private int Code;
    /**
     * May be null after mapping. Read it through getData to get the empty fallback instead of
     * null.
     */
    private DataBean Data;
    private String Errors;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    /**
     * When Data is null, a new empty DataBean is returned without being assigned to the field, so
     * each call yields a different instance and anything set on it is dropped. Example: on an
     * envelope with null Data, getData().setHouseInfo(h) followed by getData().getHouseInfo()
     * still gives null. Call setData first when the payload must be built up and kept.
     */
    public DataBean getData() {
        return Data==null?new DataBean():Data;
    }

    /**
     * Returned as stored, so it can be null when no error text was delivered.
     */
    public String getErrors() {
        return Errors;
    }

    /**
     * Reads false both when the response says false and when the value was never set, because
     * boolean fields default to false.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int code) {
        Code = code;
    }

    /**
     * Passing null brings back the getData fallback, which then builds a throwaway DataBean on
     * every call.
     */
    public void setData(DataBean data) {
        Data = data;
    }

    public void setErrors(String errors) {
        Errors = errors;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * The payload. Its getters fall into three groups: the list getters and the BuildingAllBean
     * getters hand out a fresh empty object for null without storing it; getDealAgentInfo creates
     * one and keeps it; and getBuildingInfo, getDealState, getHouseInfo and getImgTypes can return
     * null.
     */
    public static class DataBean {

        /**
         * The field is named BuildInfo while its getter and setter say BuildingInfo. Anything that
         * matches incoming keys to field names sees BuildInfo, and anything that works by accessor
         * names sees BuildingInfo.
         */
        private BuildingInfoBean BuildInfo;
        /**
         * BuildingCzf and BuildingEsf share the BuildingAllBean shape: two counts plus a list of
         * BuildingBean. Each has its own fallback in its getter.
         */
        private BuildingAllBean BuildingCzf;
        private BuildingAllBean BuildingEsf;
        /**
         * Entries use BuildingDealBean rather than BuildingBean. Its price fields are doubles,
         * many of its text fields are typed Object, and its marker list uses FeaturesNameAndColor.
         */
        private List<BuildingDealBean> BuildingDeal;
        private DealStateBean DealState;
        private DealAgentInfoBean DealAgentInfo;
        private HouseInfoBean HouseInfo;
        /**
         * Reuses the image bean nested in HouseDetailsResponseBean, so changes to that class also
         * change what this list holds.
         */
        private List<HouseDetailsResponseBean.DataBean.HouseImgBean> HouseImg;
        private List<HistoryDealBean> HistoryDeal;//历史成交记录
        /**
         * Unlike the other lists in DataBean, this one has no null fallback in its getter.
         */
        private List<ImgTypesBean> ImgTypes;

        /**
         * Returns a new BuildingAllBean when the field is null but does not store it. Its counts
         * then read 0 and its getData gives an empty list, so display code sees an empty group
         * instead of a NullPointerException. Counts set on that fallback never reach this
         * DataBean.
         */
        public BuildingAllBean getBuildingCzf() {
            return BuildingCzf==null?new BuildingAllBean():BuildingCzf;
        }

        /**
         * A null field gives a new ArrayList that is not stored, so getBuildingDeal().add(x) on a
         * null field adds to a list that is thrown away. Use setBuildingDeal to attach a list.
         * When the field is set, the stored list itself is returned, so changing it changes this
         * bean's data.
         */
        public List<BuildingDealBean> getBuildingDeal() {
            return BuildingDeal==null?new ArrayList<>():BuildingDeal;
        }

        /**
         * Same pattern as getBuildingCzf: a fresh BuildingAllBean that is not stored, returned
         * when the field is null.
         */
        public BuildingAllBean getBuildingEsf() {
            return BuildingEsf==null?new BuildingAllBean():BuildingEsf;
        }

        /**
         * No fallback. Returns null until setBuildingInfo or mapping fills BuildInfo, so callers
         * must check before reading AvgPriceStr or BuildingFeature from it.
         */
        public BuildingInfoBean getBuildingInfo() {
            return BuildInfo;
        }

        /**
         * Unlike the other null guards here, this one assigns the new bean to the field. The first
         * call on a null field creates a DealAgentInfoBean whose constructor fills Mobile, and
         * every later call returns that same instance. Values set on the result therefore persist.
         * Use isEmpty to tell this placeholder apart from delivered agent data.
         */
        public DealAgentInfoBean getDealAgentInfo() {
            if(DealAgentInfo==null) {
                DealAgentInfo = new DealAgentInfoBean();
            }
            return DealAgentInfo;
        }

        /**
         * Can return null. No empty DealStateBean is substituted.
         */
        public DealStateBean getDealState() {
            return DealState;
        }

        /**
         * A null field gives a fresh, unstored empty list, as in getBuildingDeal. Items added to
         * that list are lost.
         */
        public List<HistoryDealBean> getHistoryDeal() {
            return HistoryDeal==null?new ArrayList<>():HistoryDeal;
        }

        /**
         * Same null handling as getHistoryDeal: an empty list that is not kept.
         */
        public List<HouseDetailsResponseBean.DataBean.HouseImgBean> getHouseImg() {
            return HouseImg==null?new ArrayList<>():HouseImg;
        }

        /**
         * Can return null. The HouseTVSign default in HouseInfoBean's constructor only helps once
         * an instance exists.
         */
        public HouseInfoBean getHouseInfo() {
            return HouseInfo;
        }

        /**
         * Returned as stored, so it can be null. Callers must guard before iterating.
         */
        public List<ImgTypesBean> getImgTypes() {
            return ImgTypes;
        }

        /**
         * Returns this so calls can chain, e.g.
         * data.setBuildingCzf(a).setBuildingEsf(b).setHistoryDeal(h). The void setters, such as
         * setBuildingInfo, end a chain.
         */
        public DataBean setBuildingCzf(BuildingAllBean buildingCzf) {
            BuildingCzf = buildingCzf;
            return this;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list show
         * through getBuildingDeal.
         */
        public DataBean setBuildingDeal(List<BuildingDealBean> buildingDeal) {
            BuildingDeal = buildingDeal;
            return this;
        }

        public DataBean setBuildingEsf(BuildingAllBean buildingEsf) {
            BuildingEsf = buildingEsf;
            return this;
        }

        /**
         * Writes the BuildInfo field. It returns void, so it cannot continue a chain of the
         * DataBean-returning setters.
         */
        public void setBuildingInfo(BuildingInfoBean buildingInfo) {
            BuildInfo = buildingInfo;
        }

        /**
         * Replaces any placeholder getDealAgentInfo already created. Passing null makes the next
         * getDealAgentInfo call create and store a fresh placeholder.
         */
        public void setDealAgentInfo(DealAgentInfoBean dealAgentInfo) {
            DealAgentInfo = dealAgentInfo;
        }

        /**
         * Passing null makes getDealState return null again.
         */
        public void setDealState(DealStateBean dealState) {
            DealState = dealState;
        }

        /**
         * Stores the given list itself. Null brings back the empty-list fallback in
         * getHistoryDeal.
         */
        public DataBean setHistoryDeal(List<HistoryDealBean> historyDeal) {
            HistoryDeal = historyDeal;
            return this;
        }

        /**
         * Stores the given list itself, as setHistoryDeal does, and returns this for chaining.
         */
        public DataBean setHouseImg(List<HouseDetailsResponseBean.DataBean.HouseImgBean> houseImg) {
            HouseImg = houseImg;
            return this;
        }

        /**
         * Null makes getHouseInfo return null, since that getter has no fallback.
         */
        public void setHouseInfo(HouseInfoBean houseInfo) {
            HouseInfo = houseInfo;
        }

        /**
         * Stores the list as given, null included. getImgTypes will return it unchanged.
         */
        public void setImgTypes(List<ImgTypesBean> imgTypes) {
            ImgTypes = imgTypes;
        }

        /**
         * Building summary: an average price as a number and as separate text, metro details, a
         * code, a count and a nested feature block. Only AvgPriceStr has a null guard.
         */
        public static class BuildingInfoBean {

            /**
             * A raw number. AvgPriceStr is held separately, and neither value is derived from the
             * other here.
             */
            private double AvgPrice;
            private String AvgPriceStr;
            private String BuildingName;
            /**
             * The field is BeApartFromMetroInfo, but its accessors are getBeApartFromMetro and
             * setBeApartFromMetro, so the field name and the property name differ.
             */
            private String BeApartFromMetroInfo;
            private String MetroName;
            private String MetroSiteName;
            private int BuildingCode;
            private int EsfNum;
            private BuildingFeatureBean BuildingFeature;

            public double getAvgPrice() {
                return AvgPrice;
            }

            public String getAvgPriceStr() {
                // Turns null into "" so the text can be shown directly. An empty result does not
                // tell whether the value was missing or delivered empty.
                return AvgPriceStr==null?"":AvgPriceStr;
            }

            /**
             * Reads BeApartFromMetroInfo and can return null.
             */
            public String getBeApartFromMetro() {
                return BeApartFromMetroInfo;
            }

            public int getBuildingCode() {
                return BuildingCode;
            }

            public BuildingFeatureBean getBuildingFeature() {
                // Can return null. No empty BuildingFeatureBean is substituted, so guard before
                // reading its texts.
                return BuildingFeature;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public int getEsfNum() {
                return EsfNum;
            }

            public String getMetroName() {
                return MetroName;
            }

            public String getMetroSiteName() {
                return MetroSiteName;
            }

            /**
             * Does not touch AvgPriceStr. Keep both in step if both are displayed.
             */
            public void setAvgPrice(double avgPrice) {
                AvgPrice = avgPrice;
            }

            /**
             * The only BuildingInfoBean setter that returns this. A chain can start with it but
             * cannot continue past any other setter of this class.
             */
            public BuildingInfoBean setAvgPriceStr(String avgPriceStr) {
                AvgPriceStr = avgPriceStr;
                return this;
            }

            public void setBeApartFromMetro(String beApartFromMetro) {
                BeApartFromMetroInfo = beApartFromMetro;
            }

            public void setBuildingCode(int buildingCode) {
                BuildingCode = buildingCode;
            }

            public void setBuildingFeature(BuildingFeatureBean buildingFeature) {
                BuildingFeature = buildingFeature;
            }

            public void setBuildingName(String buildingName) {
                BuildingName = buildingName;
            }

            public void setEsfNum(int esfNum) {
                EsfNum = esfNum;
            }

            public void setMetroName(String metroName) {
                MetroName = metroName;
            }

            public void setMetroSiteName(String metroSiteName) {
                MetroSiteName = metroSiteName;
            }

            /**
             * Six text fields with no logic. Every getter may return null, so each value needs a
             * check before display.
             */
            public static class BuildingFeatureBean {

                private String ShoppingInfo;
                private String BankInfo;
                private String TrafficInfo;
                private String EducationInfo;
                private String HospitalInfo;
                private String FoodInfo;

                public String getBankInfo() {
                    return BankInfo;
                }

                public String getEducationInfo() {
                    return EducationInfo;
                }

                public String getFoodInfo() {
                    return FoodInfo;
                }

                public String getHospitalInfo() {
                    return HospitalInfo;
                }

                public String getShoppingInfo() {
                    return ShoppingInfo;
                }

                public String getTrafficInfo() {
                    return TrafficInfo;
                }

                public void setBankInfo(String bankInfo) {
                    BankInfo = bankInfo;
                }

                public void setEducationInfo(String educationInfo) {
                    EducationInfo = educationInfo;
                }

                public void setFoodInfo(String foodInfo) {
                    FoodInfo = foodInfo;
                }

                public void setHospitalInfo(String hospitalInfo) {
                    HospitalInfo = hospitalInfo;
                }

                public void setShoppingInfo(String shoppingInfo) {
                    ShoppingInfo = shoppingInfo;
                }

                public void setTrafficInfo(String trafficInfo) {
                    TrafficInfo = trafficInfo;
                }
            }
        }

        /**
         * A group of BuildingBean listings with two counts. CzfNum and EsfNum are stored apart
         * from the list, so they need not equal getData().size().
         */
        public static class BuildingAllBean {

            private int CzfNum;
            private int EsfNum;
            private List<BuildingBean> Data;

            public int getCzfNum() {
                return CzfNum;
            }

            public List<BuildingBean> getData() {
                // A null field gives a fresh, unstored list. To add entries, build a list and pass
                // it to setData.
                return Data==null?new ArrayList<>():Data;
            }

            public int getEsfNum() {
                return EsfNum;
            }

            /**
             * Returns this, as setData and setEsfNum do, so all three setters chain, e.g. new
             * BuildingAllBean().setCzfNum(2).setEsfNum(5).setData(list).
             */
            public BuildingAllBean setCzfNum(int czfNum) {
                CzfNum = czfNum;
                return this;
            }

            /**
             * Stores the list itself. Null brings back the empty-list fallback in getData.
             */
            public BuildingAllBean setData(List<BuildingBean> data) {
                Data = data;
                return this;
            }

            public BuildingAllBean setEsfNum(int esfNum) {
                EsfNum = esfNum;
                return this;
            }

            /**
             * One listing inside a BuildingAllBean group. It has no null guards, so every String,
             * Object and List getter can return null. Several fields are typed Object, so callers
             * must check the runtime type before casting.
             */
            public static class BuildingBean {

                private int ID;
                private int BuildingID;
                private int HouseType;
                private String Title;
                private int CountT;
                private int CountW;
                private int CountF;
                private int FloorNum;
                private int SumFloor;
                /**
                 * A whole-number price here, while BuildingDealBean and HouseInfoBean hold price
                 * as double. Copying from those into this field drops any fraction.
                 */
                private int Price;
                private String PriceUnit;
                private int UnitPrice;
                private String HasElevator;
                private String ImageUrl;
                private String HouseVRUrl;
                private String MarkName;
                private String AreaName;
                private String ShangQuanName;
                private String XQAddress;
                private int CompletionDate;
                private String CompletionDateStr;
                private int ProducingArea;
                private String ListedTime;
                /**
                 * Coordinates are doubles here and returned as stored; a value never set reads
                 * 0.0.
                 */
                private double Longitude;
                private double Latitude;
                private int HouseState;
                private int PurposeType;
                /**
                 * An int here, while BuildingInfoBean.AvgPrice is a double.
                 */
                private int AvgPrice;
                private String AvgPriceUnit;
                private int AgentID;
                private String SysCode;
                /**
                 * Typed Object, so the getter returns whatever object was stored, and its runtime
                 * type depends on the data source.
                 */
                private Object SysAgentCode;
                private int Orientation;
                private String OrientationName;
                private int IsMap;
                private Object BuildingLowAgent;
                private String BuildingName;
                private int DecorateTypeID;
                private Object DecorateTypeName;
                private String ListedTimeStr;
                private int CompletionValue;
                private String LadderHouseholds;
                private Object PurposeTypeName;
                private String LastEditDateStr;
                private String LastEditDate;
                private String CertificationID;
                private String MetroSiteName;
                private String LouCengStr;
                /**
                 * The three flags use differently shaped accessors: isIsFollow, isTvHouse and
                 * isIsVrHouse. setTvHouse returns this, while setIsFollow and setIsVrHouse return
                 * void.
                 */
                private boolean IsFollow;
                private boolean IsTvHouse;
                private boolean IsVrHouse;
                /**
                 * Uses the nested MarkNameAndColorBean rather than FeaturesNameAndColor, which
                 * BuildingDealBean and HouseInfoBean use. Lists of one type cannot be assigned to
                 * the other without converting each entry.
                 */
                private List<MarkNameAndColorBean> MarkNameAndColor;

                public int getID() {
                    return ID;
                }

                public int getBuildingID() {
                    return BuildingID;
                }

                public int getHouseType() {
                    return HouseType;
                }

                public String getTitle() {
                    return Title;
                }

                public int getCountT() {
                    return CountT;
                }

                public int getCountW() {
                    return CountW;
                }

                public int getCountF() {
                    return CountF;
                }

                public int getFloorNum() {
                    return FloorNum;
                }

                public int getSumFloor() {
                    return SumFloor;
                }

                public int getPrice() {
                    return Price;
                }

                public String getPriceUnit() {
                    return PriceUnit;
                }

                public int getUnitPrice() {
                    return UnitPrice;
                }

                public String getHasElevator() {
                    return HasElevator;
                }

                public String getImageUrl() {
                    return ImageUrl;
                }

                public String getHouseVRUrl() {
                    return HouseVRUrl;
                }

                public String getMarkName() {
                    return MarkName;
                }

                public String getAreaName() {
                    return AreaName;
                }

                public String getShangQuanName() {
                    return ShangQuanName;
                }

                public String getXQAddress() {
                    return XQAddress;
                }

                public int getCompletionDate() {
                    return CompletionDate;
                }

                public String getCompletionDateStr() {
                    return CompletionDateStr;
                }

                public int getProducingArea() {
                    return ProducingArea;
                }

                public String getListedTime() {
                    return ListedTime;
                }

                public double getLongitude() {
                    return Longitude;
                }

                public double getLatitude() {
                    return Latitude;
                }

                public int getHouseState() {
                    return HouseState;
                }

                public int getPurposeType() {
                    return PurposeType;
                }

                public int getAvgPrice() {
                    return AvgPrice;
                }

                public String getAvgPriceUnit() {
                    return AvgPriceUnit;
                }

                public int getAgentID() {
                    return AgentID;
                }

                public String getSysCode() {
                    return SysCode;
                }

                public Object getSysAgentCode() {
                    return SysAgentCode;
                }

                public int getOrientation() {
                    return Orientation;
                }

                public String getOrientationName() {
                    return OrientationName;
                }

                public int getIsMap() {
                    return IsMap;
                }

                public Object getBuildingLowAgent() {
                    return BuildingLowAgent;
                }

                public String getBuildingName() {
                    return BuildingName;
                }

                public int getDecorateTypeID() {
                    return DecorateTypeID;
                }

                public Object getDecorateTypeName() {
                    return DecorateTypeName;
                }

                public String getListedTimeStr() {
                    return ListedTimeStr;
                }

                public int getCompletionValue() {
                    return CompletionValue;
                }

                public String getLadderHouseholds() {
                    return LadderHouseholds;
                }

                public Object getPurposeTypeName() {
                    return PurposeTypeName;
                }

                public String getLastEditDateStr() {
                    return LastEditDateStr;
                }

                public String getLastEditDate() {
                    return LastEditDate;
                }

                public String getCertificationID() {
                    return CertificationID;
                }

                public String getMetroSiteName() {
                    return MetroSiteName;
                }

                public String getLouCengStr() {
                    return LouCengStr;
                }

                /**
                 * Reads IsTvHouse. The name lacks the doubled Is that isIsFollow and isIsVrHouse
                 * carry.
                 */
                public boolean isTvHouse() {
                    return IsTvHouse;
                }

                /**
                 * May return null. Unlike HouseInfoBean's getter, there is no empty-list fallback
                 * here.
                 */
                public List<MarkNameAndColorBean> getMarkNameAndColor() {
                    return MarkNameAndColor;
                }

                public boolean isIsFollow() {
                    return IsFollow;
                }

                public boolean isIsVrHouse() {
                    return IsVrHouse;
                }

                public void setAgentID(int agentID) {
                    AgentID = agentID;
                }

                public void setAreaName(String areaName) {
                    AreaName = areaName;
                }

                public void setAvgPrice(int avgPrice) {
                    AvgPrice = avgPrice;
                }

                public void setAvgPriceUnit(String avgPriceUnit) {
                    AvgPriceUnit = avgPriceUnit;
                }

                public void setBuildingID(int buildingID) {
                    BuildingID = buildingID;
                }

                public void setBuildingLowAgent(Object buildingLowAgent) {
                    BuildingLowAgent = buildingLowAgent;
                }

                public void setBuildingName(String buildingName) {
                    BuildingName = buildingName;
                }

                public void setCertificationID(String certificationID) {
                    CertificationID = certificationID;
                }

                public void setCompletionDate(int completionDate) {
                    CompletionDate = completionDate;
                }

                public void setCompletionDateStr(String completionDateStr) {
                    CompletionDateStr = completionDateStr;
                }

                public void setCompletionValue(int completionValue) {
                    CompletionValue = completionValue;
                }

                public void setCountF(int countF) {
                    CountF = countF;
                }

                public void setCountT(int countT) {
                    CountT = countT;
                }

                public void setCountW(int countW) {
                    CountW = countW;
                }

                public void setDecorateTypeID(int decorateTypeID) {
                    DecorateTypeID = decorateTypeID;
                }

                public void setDecorateTypeName(Object decorateTypeName) {
                    DecorateTypeName = decorateTypeName;
                }

                public void setFloorNum(int floorNum) {
                    FloorNum = floorNum;
                }

                public void setHasElevator(String hasElevator) {
                    HasElevator = hasElevator;
                }

                public void setHouseState(int houseState) {
                    HouseState = houseState;
                }

                public void setHouseType(int houseType) {
                    HouseType = houseType;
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

                public void setIsFollow(boolean isFollow) {
                    IsFollow = isFollow;
                }

                public void setIsMap(int isMap) {
                    IsMap = isMap;
                }

                public void setIsVrHouse(boolean isVrHouse) {
                    IsVrHouse = isVrHouse;
                }

                public void setLadderHouseholds(String ladderHouseholds) {
                    LadderHouseholds = ladderHouseholds;
                }

                public void setLastEditDate(String lastEditDate) {
                    LastEditDate = lastEditDate;
                }

                public void setLastEditDateStr(String lastEditDateStr) {
                    LastEditDateStr = lastEditDateStr;
                }

                public void setLatitude(double latitude) {
                    Latitude = latitude;
                }

                public void setListedTime(String listedTime) {
                    ListedTime = listedTime;
                }

                public void setListedTimeStr(String listedTimeStr) {
                    ListedTimeStr = listedTimeStr;
                }

                public void setLongitude(double longitude) {
                    Longitude = longitude;
                }

                public void setLouCengStr(String louCengStr) {
                    LouCengStr = louCengStr;
                }

                public void setMarkName(String markName) {
                    MarkName = markName;
                }

                public void setMarkNameAndColor(List<MarkNameAndColorBean> markNameAndColor) {
                    MarkNameAndColor = markNameAndColor;
                }

                public void setMetroSiteName(String metroSiteName) {
                    MetroSiteName = metroSiteName;
                }

                public void setOrientation(int orientation) {
                    Orientation = orientation;
                }

                public void setOrientationName(String orientationName) {
                    OrientationName = orientationName;
                }

                public void setPrice(int price) {
                    Price = price;
                }

                public void setPriceUnit(String priceUnit) {
                    PriceUnit = priceUnit;
                }

                public void setProducingArea(int producingArea) {
                    ProducingArea = producingArea;
                }

                public void setPurposeType(int purposeType) {
                    PurposeType = purposeType;
                }

                public void setPurposeTypeName(Object purposeTypeName) {
                    PurposeTypeName = purposeTypeName;
                }

                public void setShangQuanName(String shangQuanName) {
                    ShangQuanName = shangQuanName;
                }

                public void setSumFloor(int sumFloor) {
                    SumFloor = sumFloor;
                }

                public void setSysAgentCode(Object sysAgentCode) {
                    SysAgentCode = sysAgentCode;
                }

                public void setSysCode(String sysCode) {
                    SysCode = sysCode;
                }

                public void setTitle(String title) {
                    Title = title;
                }

                /**
                 * Returns this so a chain can continue, e.g. bean.setTvHouse(true).setTitle(t).
                 * Every other BuildingBean setter returns void and ends a chain.
                 */
                public BuildingBean setTvHouse(boolean tvHouse) {
                    IsTvHouse = tvHouse;
                    return this;
                }

                public void setUnitPrice(int unitPrice) {
                    UnitPrice = unitPrice;
                }

                public void setXQAddress(String XQAddress) {
                    this.XQAddress = XQAddress;
                }

                /**
                 * A display marker: a label plus a text colour and a background colour, all held
                 * as strings whose format is not checked here.
                 */
                public static class MarkNameAndColorBean {

                    private String Name;
                    private String Color;
                    private String BgColor;

                    public String getBgColor() {
                        return BgColor;
                    }

                    public String getColor() {
                        return Color;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setBgColor(String bgColor) {
                        BgColor = bgColor;
                    }

                    public void setColor(String color) {
                        Color = color;
                    }

                    public void setName(String name) {
                        Name = name;
                    }
                }
            }
        }

        /**
         * One deal entry for the building. It carries mostly the same fields as BuildingBean plus
         * BuildClinchCount, SignContractDate and SignContractDateStr, but several types differ:
         * prices are doubles and many text fields are typed Object. No getter has a null guard.
         */
        public static class BuildingDealBean {

            private int ID;
            private int BuildingID;
            private int HouseType;
            private String Title;
            private int CountT;
            private int CountW;
            private int CountF;
            private int FloorNum;
            private int SumFloor;
            /**
             * A double here versus an int in BuildingBean, so fractional prices survive in this
             * type.
             */
            private double Price;
            private String PriceUnit;
            private double UnitPrice;
            private String HasElevator;
            private String ImageUrl;
            private Object HouseVRUrl;
            private Object MarkName;
            private Object AreaName;
            private Object ShangQuanName;
            private Object XQAddress;
            private int CompletionDate;
            private String CompletionDateStr;
            private int ProducingArea;
            private Object ListedTime;
            private int Longitude;
            private int Latitude;
            private int HouseState;
            private int PurposeType;
            private double AvgPrice;
            private String AvgPriceUnit;
            private int BuildClinchCount;
            private int AgentID;
            private String SysCode;
            private String SysAgentCode;
            private int Orientation;
            private String OrientationName;
            private int IsMap;
            private Object BuildingLowAgent;
            private Object BuildingName;
            /**
             * The raw and the formatted contract date are kept side by side. Neither is derived
             * from the other here, so a setter call updates only one of them.
             */
            private String SignContractDate;
            private String SignContractDateStr;
            private int DecorateTypeID;
            private String DecorateTypeName;
            private String ListedTimeStr;
            private int CompletionValue;
            private Object LadderHouseholds;
            private Object PurposeTypeName;
            private String LastEditDateStr;
            private String LastEditDate;
            private Object CertificationID;
            private Object MetroSiteName;
            private String LouCengStr;
            /**
             * IsVrHouse has two getters, isVrHouse and isIsVrHouse, and two setters, setVrHouse
             * and setIsVrHouse. All four work on this one field.
             */
            private boolean IsFollow;
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            /**
             * Shares the FeaturesNameAndColor type with HouseInfoBean, so a list can be passed
             * between them directly.
             */
            private List<FeaturesNameAndColor> MarkNameAndColor;

            public int getID() {
                return ID;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public int getHouseType() {
                return HouseType;
            }

            public String getTitle() {
                return Title;
            }

            public int getCountT() {
                return CountT;
            }

            public int getCountW() {
                return CountW;
            }

            public int getCountF() {
                return CountF;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public double getPrice() {
                return Price;
            }

            public String getPriceUnit() {
                return PriceUnit;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public String getHasElevator() {
                return HasElevator;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public Object getHouseVRUrl() {
                return HouseVRUrl;
            }

            public Object getMarkName() {
                return MarkName;
            }

            public Object getAreaName() {
                return AreaName;
            }

            public Object getShangQuanName() {
                return ShangQuanName;
            }

            public Object getXQAddress() {
                return XQAddress;
            }

            public int getCompletionDate() {
                return CompletionDate;
            }

            public String getCompletionDateStr() {
                return CompletionDateStr;
            }

            public int getProducingArea() {
                return ProducingArea;
            }

            public Object getListedTime() {
                return ListedTime;
            }

            public int getLongitude() {
                return Longitude;
            }

            public int getLatitude() {
                return Latitude;
            }

            public int getHouseState() {
                return HouseState;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public String getAvgPriceUnit() {
                return AvgPriceUnit;
            }

            public int getBuildClinchCount() {
                return BuildClinchCount;
            }

            public int getAgentID() {
                return AgentID;
            }

            public String getSysCode() {
                return SysCode;
            }

            public String getSysAgentCode() {
                return SysAgentCode;
            }

            public int getOrientation() {
                return Orientation;
            }

            public String getOrientationName() {
                return OrientationName;
            }

            public int getIsMap() {
                return IsMap;
            }

            public Object getBuildingLowAgent() {
                return BuildingLowAgent;
            }

            public Object getBuildingName() {
                return BuildingName;
            }

            public String getSignContractDate() {
                return SignContractDate;
            }

            public String getSignContractDateStr() {
                return SignContractDateStr;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public String getDecorateTypeName() {
                return DecorateTypeName;
            }

            public String getListedTimeStr() {
                return ListedTimeStr;
            }

            public int getCompletionValue() {
                return CompletionValue;
            }

            public Object getLadderHouseholds() {
                return LadderHouseholds;
            }

            public Object getPurposeTypeName() {
                return PurposeTypeName;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            public Object getCertificationID() {
                return CertificationID;
            }

            public Object getMetroSiteName() {
                return MetroSiteName;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public boolean isTvHouse() {
                return IsTvHouse;
            }

            /**
             * Returns the same field as isIsVrHouse, so the two always agree.
             */
            public boolean isVrHouse() {
                return IsVrHouse;
            }

            /**
             * May return null. Unlike HouseInfoBean.getMarkNameAndColor, there is no empty-list
             * fallback.
             */
            public List<FeaturesNameAndColor> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public boolean isIsFollow() {
                return IsFollow;
            }

            public boolean isIsVrHouse() {
                return IsVrHouse;
            }

            public void setAgentID(int agentID) {
                AgentID = agentID;
            }

            public void setAreaName(Object areaName) {
                AreaName = areaName;
            }

            public void setAvgPrice(double avgPrice) {
                AvgPrice = avgPrice;
            }

            public void setAvgPriceUnit(String avgPriceUnit) {
                AvgPriceUnit = avgPriceUnit;
            }

            public void setBuildClinchCount(int buildClinchCount) {
                BuildClinchCount = buildClinchCount;
            }

            public void setBuildingID(int buildingID) {
                BuildingID = buildingID;
            }

            public void setBuildingLowAgent(Object buildingLowAgent) {
                BuildingLowAgent = buildingLowAgent;
            }

            public void setBuildingName(Object buildingName) {
                BuildingName = buildingName;
            }

            public void setCertificationID(Object certificationID) {
                CertificationID = certificationID;
            }

            public void setCompletionDate(int completionDate) {
                CompletionDate = completionDate;
            }

            public void setCompletionDateStr(String completionDateStr) {
                CompletionDateStr = completionDateStr;
            }

            public void setCompletionValue(int completionValue) {
                CompletionValue = completionValue;
            }

            public void setCountF(int countF) {
                CountF = countF;
            }

            public void setCountT(int countT) {
                CountT = countT;
            }

            public void setCountW(int countW) {
                CountW = countW;
            }

            public void setDecorateTypeID(int decorateTypeID) {
                DecorateTypeID = decorateTypeID;
            }

            public void setDecorateTypeName(String decorateTypeName) {
                DecorateTypeName = decorateTypeName;
            }

            public void setFloorNum(int floorNum) {
                FloorNum = floorNum;
            }

            public void setHasElevator(String hasElevator) {
                HasElevator = hasElevator;
            }

            public void setHouseState(int houseState) {
                HouseState = houseState;
            }

            public void setHouseType(int houseType) {
                HouseType = houseType;
            }

            public void setHouseVRUrl(Object houseVRUrl) {
                HouseVRUrl = houseVRUrl;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public void setIsFollow(boolean isFollow) {
                IsFollow = isFollow;
            }

            public void setIsMap(int isMap) {
                IsMap = isMap;
            }

            /**
             * Writes the same field as setVrHouse but returns void, so it ends a chain.
             */
            public void setIsVrHouse(boolean isVrHouse) {
                IsVrHouse = isVrHouse;
            }

            public void setLadderHouseholds(Object ladderHouseholds) {
                LadderHouseholds = ladderHouseholds;
            }

            public void setLastEditDate(String lastEditDate) {
                LastEditDate = lastEditDate;
            }

            public void setLastEditDateStr(String lastEditDateStr) {
                LastEditDateStr = lastEditDateStr;
            }

            public void setLatitude(int latitude) {
                Latitude = latitude;
            }

            public void setListedTime(Object listedTime) {
                ListedTime = listedTime;
            }

            public void setListedTimeStr(String listedTimeStr) {
                ListedTimeStr = listedTimeStr;
            }

            public void setLongitude(int longitude) {
                Longitude = longitude;
            }

            public void setLouCengStr(String louCengStr) {
                LouCengStr = louCengStr;
            }

            public void setMarkName(Object markName) {
                MarkName = markName;
            }

            public void setMarkNameAndColor(List<FeaturesNameAndColor> markNameAndColor) {
                MarkNameAndColor = markNameAndColor;
            }

            public void setMetroSiteName(Object metroSiteName) {
                MetroSiteName = metroSiteName;
            }

            public void setOrientation(int orientation) {
                Orientation = orientation;
            }

            public void setOrientationName(String orientationName) {
                OrientationName = orientationName;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public void setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
            }

            public void setProducingArea(int producingArea) {
                ProducingArea = producingArea;
            }

            public void setPurposeType(int purposeType) {
                PurposeType = purposeType;
            }

            public void setPurposeTypeName(Object purposeTypeName) {
                PurposeTypeName = purposeTypeName;
            }

            public void setShangQuanName(Object shangQuanName) {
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

            public void setSysAgentCode(String sysAgentCode) {
                SysAgentCode = sysAgentCode;
            }

            public void setSysCode(String sysCode) {
                SysCode = sysCode;
            }

            public void setTitle(String title) {
                Title = title;
            }

            /**
             * Returns this, as setVrHouse does. These two are the only chaining setters in
             * BuildingDealBean.
             */
            public BuildingDealBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            public void setUnitPrice(double unitPrice) {
                UnitPrice = unitPrice;
            }

            /**
             * Same field as setIsVrHouse. Example chain: deal.setTvHouse(true).setVrHouse(false)
             * sets both flags in one expression.
             */
            public BuildingDealBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }

            public void setXQAddress(Object XQAddress) {
                this.XQAddress = XQAddress;
            }

        }

        /**
         * Headline figures for the deal. Every field except BuildingDealNum is a String, so values
         * are shown as delivered and are never parsed or checked here.
         */
        public static class DealStateBean {

            private String Price;
            private String PriceAdjustmentNum;
            private String SeeNum;
            private String FollowNum;
            private String ClickNum;
            private String DealCycle;
            private int BuildingDealNum;//总的历史成交记录

            /**
             * Reads 0 when never set, because int fields default to 0. A 0 here cannot tell "no
             * records" from "not delivered".
             */
            public int getBuildingDealNum() {
                return BuildingDealNum;
            }

            public String getClickNum() {
                return ClickNum;
            }

            public String getDealCycle() {
                return DealCycle;
            }

            public String getFollowNum() {
                return FollowNum;
            }

            public String getPrice() {
                return Price;
            }

            public String getPriceAdjustmentNum() {
                return PriceAdjustmentNum;
            }

            public String getSeeNum() {
                return SeeNum;
            }

            /**
             * Returns this. The other DealStateBean setters return void.
             */
            public DealStateBean setBuildingDealNum(int buildingDealNum) {
                BuildingDealNum = buildingDealNum;
                return this;
            }

            public void setClickNum(String clickNum) {
                ClickNum = clickNum;
            }

            public void setDealCycle(String dealCycle) {
                DealCycle = dealCycle;
            }

            public void setFollowNum(String followNum) {
                FollowNum = followNum;
            }

            public void setPrice(String price) {
                Price = price;
            }

            public void setPriceAdjustmentNum(String priceAdjustmentNum) {
                PriceAdjustmentNum = priceAdjustmentNum;
            }

            public void setSeeNum(String seeNum) {
                SeeNum = seeNum;
            }
        }

        /**
         * Agent details for the deal. The constructor seeds Mobile with the customer-service
         * phone, and isEmpty decides whether real agent data is present.
         */
        public static class DealAgentInfoBean {

            private int AgentID;
            private String AgentName;
            private int IsConfinement;
            private String BrandName;
            private String ImageUrl;
            private String SysCode;
            /**
             * Numeric rate, kept separately from FeedbackRateStr. Neither is computed from the
             * other.
             */
            private int FeedbackRate;
            private String FeedbackRateStr;
            /**
             * Starts with the result of AppCommonUtils.getCustomerServicePhone() whenever the
             * constructor runs. setMobile replaces it, null included.
             */
            private String Mobile;

            /**
             * The default is read once, when the object is built. Later changes to what
             * getCustomerServicePhone returns do not reach an existing instance.
             */
            public DealAgentInfoBean() {
                Mobile = AppCommonUtils.getCustomerServicePhone();
            }

            public int getAgentID() {
                return AgentID;
            }

            public String getAgentName() {
                return AgentName;
            }

            public String getBrandName() {
                // Turns null into "" so the text can be shown or concatenated without a check.
                return BrandName==null?"":BrandName;
            }

            public int getFeedbackRate() {
                return FeedbackRate;
            }

            public String getFeedbackRateStr() {
                // Same null-to-"" rule as getBrandName. getFeedbackRate stays a separate int.
                return FeedbackRateStr==null?"":FeedbackRateStr;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getIsConfinement() {
                return IsConfinement;
            }

            public String getMobile() {
                return Mobile;
            }

            public String getSysCode() {
                return SysCode;
            }

            /**
             * True only when all three tests pass: AgentID is 0, and both AgentName and SysCode
             * are empty by StringUtils.isEmpty. Mobile, BrandName, ImageUrl, FeedbackRate and
             * IsConfinement are ignored, so the placeholder from getDealAgentInfo, which already
             * has a Mobile value, still counts as empty. Example: AgentID 12 with name and code
             * unset gives false, because the first test fails.
             */
            public boolean isEmpty(){
                return AgentID == 0 &&
                        StringUtils.isEmpty(AgentName)&&
                        StringUtils.isEmpty(SysCode);
            }

            /**
             * One of three chaining setters here, with setBrandName and setFeedbackRateStr, e.g.
             * new DealAgentInfoBean().setAgentID(7).setBrandName(b).setFeedbackRateStr(r).
             */
            public DealAgentInfoBean setAgentID(int agentID) {
                AgentID = agentID;
                return this;
            }

            public void setAgentName(String agentName) {
                AgentName = agentName;
            }

            public DealAgentInfoBean setBrandName(String brandName) {
                BrandName = brandName;
                return this;
            }

            public void setFeedbackRate(int feedbackRate) {
                FeedbackRate = feedbackRate;
            }

            public DealAgentInfoBean setFeedbackRateStr(String feedbackRateStr) {
                FeedbackRateStr = feedbackRateStr;
                return this;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public void setIsConfinement(int isConfinement) {
                IsConfinement = isConfinement;
            }

            /**
             * Overwrites the customer-service default set in the constructor.
             */
            public void setMobile(String mobile) {
                Mobile = mobile;
            }

            public void setSysCode(String sysCode) {
                SysCode = sysCode;
            }
        }

        /**
         * The house in the deal. The constructor sets HouseTVSign to "". getExpenses,
         * getHouseTVUrl, getImageUrl, getPayment, getPropertyFee, getSignContractDateStr and
         * getXQAddress turn null into "", and getMarkNameAndColor turns null into a fresh,
         * unstored list. The other reference getters return null as is.
         */
        public static class HouseInfoBean {

            private int ID;
            private String SysCode;
            private int CityID;
            private String Title;
            private String HouseTVUrl;
            private String ImageUrl;
            private String Expenses;
            private String PurposeTypeName;
            private String LouCengStr;
            private int HouseState;
            private String LadderHouseholds;
            /**
             * A String here, while BuildingBean and BuildingDealBean keep Orientation as an int
             * beside a separate OrientationName.
             */
            private String Orientation;
            private String CertificationID;
            private String LastDealTimeStr;
            /**
             * Coordinates and prices are doubles and are returned unformatted; fields never set
             * read 0.0.
             */
            private double Latitude;
            private double Longitude;
            private String XQAddress;
            private double Price;
            private double UnitPrice;
            private String Payment;
            private String ListedTime;
            private String CompletionDateStr;
            private double ProducingArea;
            private String PriceUnit;
            private String PropertyFee;
            private String DecorateTypeName;
            private int CountT;
            private int CountF;
            private int CountW;
            private String HouseVRUrl;
            private String ProduceEvidence;
            private String SignContractDateStr;
            private String HasElevator;
            private String HasLoan;
            private String PropertyRights;
            private String RoomParts;
            private String LandTime;
            private String ShareHouseVRUrl;
            private boolean IsVrHouse;
            /**
             * Starts as "" from the constructor. Its getter has no guard, so setHouseTVSign(null)
             * makes it return null.
             */
            private String HouseTVSign;
            private List<FeaturesNameAndColor> MarkNameAndColor;

            /**
             * The default applies only to instances created through this constructor.
             */
            public HouseInfoBean() {
                HouseTVSign = "";
            }

            public String getCertificationID() {
                return CertificationID;
            }

            public int getCityID() {
                return CityID;
            }

            public String getCompletionDateStr() {
                return CompletionDateStr;
            }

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
                return DecorateTypeName;
            }

            public String getExpenses() {
                // Null becomes "" for display. The stored field itself stays null.
                return Expenses==null?"":Expenses;
            }

            public String getHasElevator() {
                return HasElevator;
            }

            public String getHasLoan() {
                return HasLoan;
            }

            public int getHouseState() {
                return HouseState;
            }

            /**
             * Unguarded, so it relies on the constructor default and on callers not setting null.
             */
            public String getHouseTVSign() {
                return HouseTVSign;
            }

            public String getHouseTVUrl() {
                // Null becomes "", so an empty result means no URL is held and callers can test
                // isEmpty on it.
                return HouseTVUrl==null?"":HouseTVUrl;
            }

            public String getHouseVRUrl() {
                return HouseVRUrl;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                // Same null-to-"" rule as getHouseTVUrl.
                return ImageUrl==null?"":ImageUrl;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public String getLandTime() {
                return LandTime;
            }

            public String getLastDealTimeStr() {
                return LastDealTimeStr;
            }

            public double getLatitude() {
                return Latitude;
            }

            public String getListedTime() {
                return ListedTime;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public List<FeaturesNameAndColor> getMarkNameAndColor() {
                // A null field gives a fresh list that is not stored. To add items, put them in a
                // list passed to setMarkNameAndColor.
                return MarkNameAndColor==null?new ArrayList<>():MarkNameAndColor;
            }

            public String getOrientation() {
                return Orientation;
            }

            public String getPayment() {
                // Null becomes "". The same holds for getPropertyFee, getSignContractDateStr and
                // getXQAddress below.
                return Payment==null?"":Payment;
            }

            public double getPrice() {
                return Price;
            }

            public String getPriceUnit() {
                return PriceUnit;
            }

            public String getProduceEvidence() {
                return ProduceEvidence;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getPropertyFee() {
                return PropertyFee==null?"":PropertyFee;
            }

            public String getPropertyRights() {
                return PropertyRights;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
            }

            public String getRoomParts() {
                return RoomParts;
            }

            public String getShareHouseVRUrl() {
                return ShareHouseVRUrl;
            }

            public String getSignContractDateStr() {
                return SignContractDateStr==null?"":SignContractDateStr;
            }

            public String getSysCode() {
                return SysCode;
            }

            public String getTitle() {
                return Title;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public String getXQAddress() {
                return XQAddress==null?"":XQAddress;
            }

            /**
             * The only accessor for IsVrHouse in this class, with the doubled Is prefix.
             */
            public boolean isIsVrHouse() {
                return IsVrHouse;
            }

            public void setCertificationID(String certificationID) {
                CertificationID = certificationID;
            }

            /**
             * One of the setters here that return this, with setExpenses, setHouseState,
             * setHouseTVUrl, setImageUrl, setMarkNameAndColor, setPayment, setPropertyFee,
             * setSignContractDateStr and setXQAddress. The rest return void and end a chain.
             */
            public HouseInfoBean setCityID(int cityID) {
                CityID = cityID;
                return this;
            }

            public void setCompletionDateStr(String completionDateStr) {
                CompletionDateStr = completionDateStr;
            }

            public void setCountF(int countF) {
                CountF = countF;
            }

            public void setCountT(int countT) {
                CountT = countT;
            }

            public void setCountW(int countW) {
                CountW = countW;
            }

            public void setDecorateTypeName(String decorateTypeName) {
                DecorateTypeName = decorateTypeName;
            }

            public HouseInfoBean setExpenses(String expenses) {
                Expenses = expenses;
                return this;
            }

            public void setHasElevator(String hasElevator) {
                HasElevator = hasElevator;
            }

            public void setHasLoan(String hasLoan) {
                HasLoan = hasLoan;
            }

            public HouseInfoBean setHouseState(int houseState) {
                HouseState = houseState;
                return this;
            }

            /**
             * Can store null, which getHouseTVSign then returns, since that getter does not
             * substitute "".
             */
            public void setHouseTVSign(String houseTVSign) {
                HouseTVSign = houseTVSign;
            }

            public HouseInfoBean setHouseTVUrl(String houseTVUrl) {
                HouseTVUrl = houseTVUrl;
                return this;
            }

            public void setHouseVRUrl(String houseVRUrl) {
                HouseVRUrl = houseVRUrl;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public HouseInfoBean setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
                return this;
            }

            public void setIsVrHouse(boolean isVrHouse) {
                IsVrHouse = isVrHouse;
            }

            public void setLadderHouseholds(String ladderHouseholds) {
                LadderHouseholds = ladderHouseholds;
            }

            public void setLandTime(String landTime) {
                LandTime = landTime;
            }

            public void setLastDealTimeStr(String lastDealTimeStr) {
                LastDealTimeStr = lastDealTimeStr;
            }

            public void setLatitude(double latitude) {
                Latitude = latitude;
            }

            public void setListedTime(String listedTime) {
                ListedTime = listedTime;
            }

            public void setLongitude(double longitude) {
                Longitude = longitude;
            }

            public void setLouCengStr(String louCengStr) {
                LouCengStr = louCengStr;
            }

            /**
             * Stores the list itself. Null brings back the empty-list fallback in
             * getMarkNameAndColor.
             */
            public HouseInfoBean setMarkNameAndColor(List<FeaturesNameAndColor> markNameAndColor) {
                MarkNameAndColor = markNameAndColor;
                return this;
            }

            public void setOrientation(String orientation) {
                Orientation = orientation;
            }

            public HouseInfoBean setPayment(String payment) {
                Payment = payment;
                return this;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public void setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
            }

            public void setProduceEvidence(String produceEvidence) {
                ProduceEvidence = produceEvidence;
            }

            public void setProducingArea(double producingArea) {
                ProducingArea = producingArea;
            }

            public HouseInfoBean setPropertyFee(String propertyFee) {
                PropertyFee = propertyFee;
                return this;
            }

            public void setPropertyRights(String propertyRights) {
                PropertyRights = propertyRights;
            }

            public void setPurposeTypeName(String purposeTypeName) {
                PurposeTypeName = purposeTypeName;
            }

            public void setRoomParts(String roomParts) {
                RoomParts = roomParts;
            }

            public void setShareHouseVRUrl(String shareHouseVRUrl) {
                ShareHouseVRUrl = shareHouseVRUrl;
            }

            public HouseInfoBean setSignContractDateStr(String signContractDateStr) {
                SignContractDateStr = signContractDateStr;
                return this;
            }

            public void setSysCode(String sysCode) {
                SysCode = sysCode;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public void setUnitPrice(double unitPrice) {
                UnitPrice = unitPrice;
            }

            public HouseInfoBean setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
                return this;
            }
        }

        /**
         * One price-history entry. It holds two prices and a raw and a formatted contract date;
         * only the formatted date is guarded against null.
         */
        public static class HistoryDealBean {

            private double AvgPrice;
            private double Price;
            private String SignContractDate;
            private String SignContractDateStr;

            /**
             * Returned as stored; neither price is rounded or formatted here, and an unset value
             * reads 0.0.
             */
            public double getAvgPrice() {
                return AvgPrice;
            }

            public double getPrice() {
                return Price;
            }

            public String getSignContractDate() {
                return SignContractDate;
            }

            public String getSignContractDateStr() {
                // Turns null into "" so the date can be shown directly.
                return SignContractDateStr==null?"":SignContractDateStr;
            }

            public void setAvgPrice(double avgPrice) {
                AvgPrice = avgPrice;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public void setSignContractDate(String signContractDate) {
                SignContractDate = signContractDate;
            }

            /**
             * Returns this so it can follow construction, e.g. new
             * HistoryDealBean().setSignContractDateStr(s). The other setters in this class return
             * void.
             */
            public HistoryDealBean setSignContractDateStr(String signContractDateStr) {
                SignContractDateStr = signContractDateStr;
                return this;
            }
        }


    }
}
