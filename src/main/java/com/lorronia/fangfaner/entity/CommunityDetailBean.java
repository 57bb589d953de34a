/*
 * Holds a tree of mutable value objects: an outer object with a numeric Code, Errors and Msg
 * strings and a Success flag, wrapping one DataBean that carries a BuildingDetailBean, image
 * groups, a hot list, several listing-shaped objects and an IsFollow flag. Every nested type is a
 * static nested class that stores private fields and exposes a getter and setter for each, with no
 * other logic. Some getters replace a null String with "" or a null list with a new empty
 * ArrayList, while the rest return whatever was stored, null included. Some setters return this so
 * calls can be chained; the rest return void, and the two kinds can be called in any order.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer wrapper; Code, Errors, Msg and Success are stored independently and nothing here checks
 * them against one another, so a caller must read each one itself. Unlike several nested types it
 * does not implement Serializable, so java.io serialization of the whole tree would fail at this
 * level.
 */
public class CommunityDetailBean {

    /**
     * An int field defaults to 0, so an instance whose code was never set reports 0, exactly like
     * one that was set to 0.
     */
    private int Code;
    /**
     * Stays null until setData is called; getData has no null guard, so code that reaches into the
     * nested lists must check this first.
     */
    private DataBean Data;
    /**
     * Plain String with no null-to-empty mapping in its getter, unlike some nested getters; it may
     * come back null.
     */
    private String Errors;
    private String Msg;
    /**
     * Defaults to false, so a freshly built instance reads as unsuccessful until setSuccess(true)
     * is called.
     */
    private boolean Success;

    public int getCode() {
        return Code;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are
     * visible to every other holder of this wrapper.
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
     * Boolean accessor uses the is prefix while its setter is setSuccess, the usual pairing for a
     * boolean property.
     */
    public boolean isSuccess() {
        return Success;
    }

    /**
     * Setters store the value as given with no range or null check; for example setCode(-1) or
     * setMsg(null) is accepted and read back unchanged.
     */
    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Payload body. The four list getters never return null because they substitute a new empty
     * ArrayList, while getBuildingDetail, getEsfClich and getEsfLow can return null. It does not
     * implement Serializable even though BuildingDetailBean and BuildImgListBean, which it holds,
     * do.
     */
    public static class DataBean {

        /**
         * Single object, null until setBuildingDetail is called; its getter does not guard against
         * null.
         */
        private BuildingDetailBean BuildingDetail;
        /**
         * May be null when never set; getBuildImgList hides that from callers but does not fill
         * the field.
         */
        private List<BuildImgListBean> BuildImgList;
        /**
         * Same null rule as the other lists: the field may stay null while its getter reports an
         * empty list.
         */
        private List<CzfListBean> CzfList;
        /**
         * Held as one object, not a list, and returned without a null guard.
         */
        private EsfClichBean EsfClich;
        private List<EsfListBean> EsfList;
        /**
         * Single object that may carry a nested agent record; null until setEsfLow is called.
         */
        private EsfLowBean EsfLow;
        /**
         * Defaults to false; it is a separate value from the IsFollow flag inside
         * BuildingLowAgentBean, and the two are never synchronised.
         */
        private boolean IsFollow;

        /**
         * Reads the BuildHotList field declared further down, after the setters; Java lets methods
         * use a field declared later in the class body. When the field is null a fresh ArrayList
         * is returned and not stored, so getBuildHotList().add(x) on an unset field adds to a
         * throwaway list and the next call again returns an empty one.
         */
        public List<BuildHotListBean> getBuildHotList() {
            if (BuildHotList == null) return new ArrayList<>();
            return BuildHotList;
        }

        /**
         * Each call with a null field builds a new ArrayList, so two calls yield two distinct
         * empty lists; to keep items the caller must build a list and pass it to setBuildImgList.
         */
        public List<BuildImgListBean> getBuildImgList() {
            if (BuildImgList == null) return new ArrayList<>();
            return BuildImgList;
        }

        /**
         * No null guard here, unlike the list getters; callers must check the result before
         * reading building fields.
         */
        public BuildingDetailBean getBuildingDetail() {
            return BuildingDetail;
        }


        /**
         * When the field is set, the stored list itself is returned, so adding or removing through
         * it changes this bean.
         */
        public List<CzfListBean> getCzfList() {
            if (CzfList == null) return new ArrayList<>();
            return CzfList;
        }


        /**
         * May return null; there is no empty placeholder object for this single value.
         */
        public EsfClichBean getEsfClich() {
            return EsfClich;
        }


        /**
         * Returns the live stored list when present and a new unstored empty list when absent, the
         * same rule as getCzfList.
         */
        public List<EsfListBean> getEsfList() {
            if (EsfList == null) return new ArrayList<>();
            return EsfList;
        }


        /**
         * May return null, and a non-null result may still hold a null agent object inside it.
         */
        public EsfLowBean getEsfLow() {
            return EsfLow;
        }


        /**
         * The doubled Is comes from adding the is prefix to the field name IsFollow.
         */
        public boolean isIsFollow() {
            return IsFollow;
        }

        /**
         * The lower-case parameter name differs from the field, so no this qualifier is needed;
         * the reference is stored as is, so later edits to the caller's list show up here, and
         * passing null leaves the getter returning empty lists again.
         */
        public void setBuildHotList(List<BuildHotListBean> buildHotList) {
            BuildHotList = buildHotList;
        }

        /**
         * Stores the caller's list reference without copying; null is accepted and masked by
         * getBuildImgList.
         */
        public void setBuildImgList(List<BuildImgListBean> BuildImgList) {
            this.BuildImgList = BuildImgList;
        }

        /**
         * Accepts null, which makes getBuildingDetail return null again.
         */
        public void setBuildingDetail(BuildingDetailBean BuildingDetail) {
            this.BuildingDetail = BuildingDetail;
        }


        /**
         * Stores the reference directly, so the caller and this bean share one list afterwards.
         */
        public void setCzfList(List<CzfListBean> CzfList) {
            this.CzfList = CzfList;
        }

        public void setEsfClich(EsfClichBean EsfClich) {
            this.EsfClich = EsfClich;
        }

        public void setEsfList(List<EsfListBean> EsfList) {
            this.EsfList = EsfList;
        }

        public void setEsfLow(EsfLowBean EsfLow) {
            this.EsfLow = EsfLow;
        }

        /**
         * Overwrites the flag; there is no link to any follow state held elsewhere in the tree.
         */
        public void setIsFollow(boolean IsFollow) {
            this.IsFollow = IsFollow;
        }

        /**
         * Declared apart from the other fields, after the methods that use it; its position has no
         * effect on how those methods behave.
         */
        private List<BuildHotListBean> BuildHotList;
        /**
         * One entry of the hot list. Only getAvgPriceStr and getImageUrl turn null into ""; every
         * other String getter can return null. The setters for those two values return this, the
         * rest return void.
         */
        public static class BuildHotListBean {

            private String AreaName;
            /**
             * AvgPrice, AvgPriceStr and AvgPriceUnit are three separate fields never kept in step;
             * for example setAvgPrice(12000) leaves getAvgPriceStr() returning "" if the string
             * was never set.
             */
            private double AvgPrice;
            private String AvgPriceStr;
            private String AvgPriceUnit;
            /**
             * A double defaulting to 0.0, so an unset value cannot be told apart from an explicit
             * zero.
             */
            private double BeApartFromMetro;
            /**
             * Plain int identifier, 0 when never set.
             */
            private int BuildingCode;
            private String BuildingName;
            /**
             * CzfNum and EsfNum are stored counts, not derived from any list; CzfNum can read 5
             * while DataBean.getCzfList() is empty, because nothing links them.
             */
            private int CzfNum;
            private int EsfNum;
            /**
             * May be null in the field even though getImageUrl never returns null.
             */
            private String ImageUrl;
            private String MarkMsg;
            private String MetroSiteName;
            private String ShangQuanName;

            public String getAreaName() {
                return AreaName;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            /**
             * Maps a null field to "" so callers can concatenate or display it without a null
             * check; an explicitly stored "" comes back the same way, so the two cases cannot be
             * told apart.
             */
            public String getAvgPriceStr() {
                if (AvgPriceStr == null) return "";
                return AvgPriceStr;
            }

            public String getAvgPriceUnit() {
                return AvgPriceUnit;
            }

            public double getBeApartFromMetro() {
                return BeApartFromMetro;
            }

            public int getBuildingCode() {
                return BuildingCode;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public int getCzfNum() {
                return CzfNum;
            }

            public int getEsfNum() {
                return EsfNum;
            }

            /**
             * Same null-to-empty rule as getAvgPriceStr; a caller testing for a missing image must
             * check isEmpty() rather than null.
             */
            public String getImageUrl() {
                if (ImageUrl == null) return "";
                return ImageUrl;
            }

            public String getMarkMsg() {
                return MarkMsg;
            }

            public String getMetroSiteName() {
                return MetroSiteName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            /**
             * Returns this so calls chain, for example bean.setAvgPriceStr("a").setImageUrl("b");
             * storing null makes the getter return "" again.
             */
            public BuildHotListBean setAvgPriceStr(String AvgPriceStr) {
                this.AvgPriceStr = AvgPriceStr;
                return this;
            }

            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }

            public void setBeApartFromMetro(double BeApartFromMetro) {
                this.BeApartFromMetro = BeApartFromMetro;
            }

            public void setBuildingCode(int BuildingCode) {
                this.BuildingCode = BuildingCode;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setCzfNum(int CzfNum) {
                this.CzfNum = CzfNum;
            }

            public void setEsfNum(int EsfNum) {
                this.EsfNum = EsfNum;
            }

            /**
             * Also returns this; it can be chained after setAvgPriceStr but a chain ends at any
             * void setter such as setMarkNameAndColor elsewhere.
             */
            public BuildHotListBean setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
                return this;
            }

            public void setMarkMsg(String MarkMsg) {
                this.MarkMsg = MarkMsg;
            }

            public void setMetroSiteName(String MetroSiteName) {
                this.MetroSiteName = MetroSiteName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }
        }

        /**
         * Implements Serializable, so java.io serialization writes its int and String fields and
         * the ImgList list; that only succeeds if the list object assigned is itself serializable,
         * and its ImgListBean elements are.
         */
        public static class BuildImgListBean implements Serializable {

            /**
             * Stored count, not computed from ImgList; GroupCount of 4 with a two-element ImgList
             * is accepted as is.
             */
            private int GroupCount;
            /**
             * ImageType and ImageTypeName are set separately; changing one never updates the
             * other.
             */
            private int ImageType;
            private String ImageTypeName;
            private List<ImgListBean> ImgList;

            public int getGroupCount() {
                return GroupCount;
            }

            public int getImageType() {
                return ImageType;
            }

            public String getImageTypeName() {
                return ImageTypeName;
            }

            /**
             * Returns the raw field, so this can be null, unlike the DataBean list getters that
             * substitute an empty list.
             */
            public List<ImgListBean> getImgList() {
                return ImgList;
            }

            public void setGroupCount(int GroupCount) {
                this.GroupCount = GroupCount;
            }

            public void setImageType(int ImageType) {
                this.ImageType = ImageType;
            }

            public void setImageTypeName(String ImageTypeName) {
                this.ImageTypeName = ImageTypeName;
            }

            /**
             * Keeps the caller's list reference; later changes by the caller are seen through
             * getImgList.
             */
            public void setImgList(List<ImgListBean> ImgList) {
                this.ImgList = ImgList;
            }

            /**
             * Serializable like its enclosing class, so an ImgList of these can be written along
             * with the group.
             */
            public static class ImgListBean implements Serializable {

                /**
                 * ImgCount is a separate int from ImgUrl's size; for example ImgCount 3 with two
                 * URLs is stored without complaint.
                 */
                private int ImgCount;
                private int RoomNum;
                /**
                 * List of plain strings, null until set, with no null-to-empty handling in its
                 * getter.
                 */
                private List<String> ImgUrl;

                public int getImgCount() {
                    return ImgCount;
                }

                /**
                 * May return null; iterating the result without a check throws
                 * NullPointerException when the list was never set.
                 */
                public List<String> getImgUrl() {
                    return ImgUrl;
                }

                public int getRoomNum() {
                    return RoomNum;
                }

                public void setImgCount(int ImgCount) {
                    this.ImgCount = ImgCount;
                }

                public void setImgUrl(List<String> ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public void setRoomNum(int RoomNum) {
                    this.RoomNum = RoomNum;
                }
            }
        }

        /**
         * Serializable; its only field that is neither a primitive nor a String is
         * BuildingFeature, whose type is Serializable too, so a fully filled instance can be
         * written through java.io. getAvgPriceStr, getImageUrl and getShareUrl map null to "", and
         * seven setters return this.
         */
        public static class BuildingDetailBean implements Serializable {
            /**
             * AreaCovered, BuildingArea and VolumeRatio are three independent doubles; VolumeRatio
             * is not computed from the two areas.
             */
            private double AreaCovered;
            private int AreaID;
            private String AreaName;
            /**
             * AvgPrice, AvgPriceStr and AvgPriceUnit are kept separately and only the string form
             * has a null-to-empty getter.
             */
            private double AvgPrice;
            private String AvgPriceStr;
            private String AvgPriceUnit;
            private double BeApartFromMetro;
            private double BuildingArea;
            /**
             * BuildingCode and BuildingID are two separate ints; nothing here keeps them equal.
             */
            private int BuildingCode;
            /**
             * Null until setBuildingFeature is called, and its getter returns it without a guard.
             */
            private BuildingFeatureBean BuildingFeature;
            private int BuildingID;
            private String BuildingIntroduce;
            private String BuildingName;
            private String BusSite;
            /**
             * Distance stored as a double with no unit recorded in the type; it defaults to 0.0.
             */
            private double BusSiteDistance;
            private int CityID;
            /**
             * Kept as text and never parsed here, so any format passes through unchanged.
             */
            private String CompletionDateStr;
            private int CzfNum;
            private String Developers;
            private int EsfNum;
            /**
             * Stored as a String rather than a number, so arithmetic on it needs the caller to
             * parse it.
             */
            private String GreeningRate;
            private String ImageUrl;
            /**
             * Latitude and Longitude default to 0.0, so a bean that was never positioned reports
             * the point 0,0 rather than an absent location.
             */
            private double Latitude;
            private double Longitude;
            private String MetroName;
            private String MetroSiteName;
            /**
             * Plain int count, 0 when never set.
             */
            private int ParkingSpaceContent;
            private String PropertyCompany;
            /**
             * Held as text, not a number.
             */
            private String PropertyFee;
            private String PurposeTypeName;
            private int ShangQuanID;
            private String ShangQuanName;
            /**
             * May be null in the field even though getShareUrl hides that by returning "".
             */
            private String ShareUrl;
            /**
             * Stored total with no check against any other count.
             */
            private int SumHouseholds;
            private double VolumeRatio;
            private String XQAddress;

            public double getAreaCovered() {
                return AreaCovered;
            }

            public int getAreaID() {
                return AreaID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            /**
             * Null becomes "", so a bean without a price string still yields displayable text.
             */
            public String getAvgPriceStr() {
                if (AvgPriceStr == null) return "";
                return AvgPriceStr;
            }

            public String getAvgPriceUnit() {
                return AvgPriceUnit;
            }

            public double getBeApartFromMetro() {
                return BeApartFromMetro;
            }

            public double getBuildingArea() {
                return BuildingArea;
            }

            public int getBuildingCode() {
                return BuildingCode;
            }

            /**
             * Can return null; reading one of its info strings needs a null check first.
             */
            public BuildingFeatureBean getBuildingFeature() {
                return BuildingFeature;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public String getBuildingIntroduce() {
                return BuildingIntroduce;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public String getBusSite() {
                return BusSite;
            }

            public double getBusSiteDistance() {
                return BusSiteDistance;
            }

            public int getCityID() {
                return CityID;
            }

            public String getCompletionDateStr() {
                return CompletionDateStr;
            }

            public int getCzfNum() {
                return CzfNum;
            }

            public String getDevelopers() {
                return Developers;
            }

            public int getEsfNum() {
                return EsfNum;
            }

            public String getGreeningRate() {
                return GreeningRate;
            }

            /**
             * Never returns null; a missing image reads as "".
             */
            public String getImageUrl() {
                if (ImageUrl == null) return "";
                return ImageUrl;
            }

            public double getLatitude() {
                return Latitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getMetroName() {
                return MetroName;
            }

            public String getMetroSiteName() {
                return MetroSiteName;
            }

            public int getParkingSpaceContent() {
                return ParkingSpaceContent;
            }

            public String getPropertyCompany() {
                return PropertyCompany;
            }

            public String getPropertyFee() {
                return PropertyFee;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            /**
             * Returns "" for an unset link, so callers must test for an empty string rather than
             * null before sharing.
             */
            public String getShareUrl() {
                if (ShareUrl == null) return "";
                return ShareUrl;
            }

            public int getSumHouseholds() {
                return SumHouseholds;
            }

            public double getVolumeRatio() {
                return VolumeRatio;
            }

            public String getXQAddress() {
                return XQAddress;
            }

            public void setAreaCovered(double AreaCovered) {
                this.AreaCovered = AreaCovered;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            /**
             * Returns this so several values can be set in one chained expression.
             */
            public BuildingDetailBean setAvgPriceStr(String AvgPriceStr) {
                this.AvgPriceStr = AvgPriceStr;
                return this;
            }

            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }

            public void setBeApartFromMetro(double BeApartFromMetro) {
                this.BeApartFromMetro = BeApartFromMetro;
            }

            public void setBuildingArea(double BuildingArea) {
                this.BuildingArea = BuildingArea;
            }

            public void setBuildingCode(int BuildingCode) {
                this.BuildingCode = BuildingCode;
            }

            public void setBuildingFeature(BuildingFeatureBean BuildingFeature) {
                this.BuildingFeature = BuildingFeature;
            }

            /**
             * Fluent setter; it changes only BuildingID and leaves BuildingCode as it was.
             */
            public BuildingDetailBean setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
                return this;
            }

            public void setBuildingIntroduce(String BuildingIntroduce) {
                this.BuildingIntroduce = BuildingIntroduce;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setBusSite(String BusSite) {
                this.BusSite = BusSite;
            }

            public void setBusSiteDistance(double BusSiteDistance) {
                this.BusSiteDistance = BusSiteDistance;
            }

            /**
             * Returns this, allowing chains such as setCityID(c).setBuildingID(b).
             */
            public BuildingDetailBean setCityID(int CityID) {
                this.CityID = CityID;
                return this;
            }

            public void setCompletionDateStr(String CompletionDateStr) {
                this.CompletionDateStr = CompletionDateStr;
            }

            public void setCzfNum(int CzfNum) {
                this.CzfNum = CzfNum;
            }

            public void setDevelopers(String Developers) {
                this.Developers = Developers;
            }

            public void setEsfNum(int EsfNum) {
                this.EsfNum = EsfNum;
            }

            public void setGreeningRate(String GreeningRate) {
                this.GreeningRate = GreeningRate;
            }

            public BuildingDetailBean setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
                return this;
            }

            /**
             * Chains with setLongitude, for example setLatitude(a).setLongitude(b) sets both
             * coordinates in one statement.
             */
            public BuildingDetailBean setLatitude(double Latitude) {
                this.Latitude = Latitude;
                return this;
            }

            public BuildingDetailBean setLongitude(double Longitude) {
                this.Longitude = Longitude;
                return this;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            public void setMetroSiteName(String MetroSiteName) {
                this.MetroSiteName = MetroSiteName;
            }

            public void setParkingSpaceContent(int ParkingSpaceContent) {
                this.ParkingSpaceContent = ParkingSpaceContent;
            }

            public void setPropertyCompany(String PropertyCompany) {
                this.PropertyCompany = PropertyCompany;
            }

            public void setPropertyFee(String PropertyFee) {
                this.PropertyFee = PropertyFee;
            }

            public void setPurposeTypeName(String PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            /**
             * Storing null makes getShareUrl return "" again.
             */
            public BuildingDetailBean setShareUrl(String ShareUrl) {
                this.ShareUrl = ShareUrl;
                return this;
            }

            public void setSumHouseholds(int SumHouseholds) {
                this.SumHouseholds = SumHouseholds;
            }

            public void setVolumeRatio(double VolumeRatio) {
                this.VolumeRatio = VolumeRatio;
            }

            public void setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
            }

            /**
             * Six text fields held verbatim; every getter returns its field unchanged, so any of
             * them may be null. Serializable, which lets the enclosing BuildingDetailBean be
             * written in full.
             */
            public static class BuildingFeatureBean implements Serializable {
                private String BankInfo;
                private String EducationInfo;
                private String FoodInfo;
                private String HospitalInfo;
                private String ShoppingInfo;
                private String TrafficInfo;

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

                public void setBankInfo(String BankInfo) {
                    this.BankInfo = BankInfo;
                }

                public void setEducationInfo(String EducationInfo) {
                    this.EducationInfo = EducationInfo;
                }

                public void setFoodInfo(String FoodInfo) {
                    this.FoodInfo = FoodInfo;
                }

                public void setHospitalInfo(String HospitalInfo) {
                    this.HospitalInfo = HospitalInfo;
                }

                public void setShoppingInfo(String ShoppingInfo) {
                    this.ShoppingInfo = ShoppingInfo;
                }

                public void setTrafficInfo(String TrafficInfo) {
                    this.TrafficInfo = TrafficInfo;
                }
            }
        }

        /**
         * One listing record. getOrientationName is its only getter that maps null to "". Its
         * MarkNameAndColor list uses its own nested MarkNameAndColorBean, a different class from
         * the ones in EsfListBean and EsfLowBean despite matching fields, so those lists cannot be
         * passed between types without copying.
         */
        public static class CzfListBean {
            private String AreaName;
            private double AvgPrice;
            private String AvgPriceUnit;
            private int BuildingID;
            private String BuildingName;
            private String CertificationID;
            private String CompletionDateStr;
            /**
             * CountF, CountT and CountW are independent ints that default to 0.
             */
            private int CountF;
            private int CountT;
            private int CountW;
            private String DecorateTypeName;
            /**
             * Kept as a String rather than a boolean, so any text the caller stores is returned as
             * is.
             */
            private String HasElevator;
            /**
             * HouseState and HouseType are plain ints; no value range is enforced here.
             */
            private int HouseState;
            private int HouseType;
            private int ID;
            private String ImageUrl;
            private String LadderHouseholds;
            /**
             * Date values in this class are kept as strings and never parsed.
             */
            private String LastEditDateStr;
            /**
             * Latitude and Longitude default to 0.0 and are not validated against coordinate
             * ranges.
             */
            private double Latitude;
            private String ListedTimeStr;
            private double Longitude;
            private String LouCengStr;
            /**
             * Null until set, and its getter returns null in that case.
             */
            private List<MarkNameAndColorBean> MarkNameAndColor;
            private String OrientationName;
            /**
             * Price, UnitPrice and ProducingArea are stored separately; for example Price 300 and
             * ProducingArea 100 do not set UnitPrice to 3, since nothing here computes it.
             */
            private double Price;
            private String PriceUnit;
            private double ProducingArea;
            private String PurposeTypeName;
            private String ShangQuanName;
            private String SysCode;
            private String Title;
            private double UnitPrice;
            private String XQAddress;
            /**
             * IsTvHouse and IsVrHouse default to false; their accessors are named isTvHouse and
             * isVrHouse, dropping the field's Is prefix.
             */
            private boolean IsTvHouse;
            private boolean IsVrHouse;

            public String getAreaName() {
                return AreaName;
            }

            public double getAvgPrice() {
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
                return CertificationID;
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

            public String getHasElevator() {
                return HasElevator;
            }

            public int getHouseState() {
                return HouseState;
            }

            public int getHouseType() {
                return HouseType;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public double getLatitude() {
                return Latitude;
            }

            public String getListedTimeStr() {
                return ListedTimeStr;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            /**
             * Returns the stored list or null; no empty-list substitute is made here.
             */
            public List<MarkNameAndColorBean> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            /**
             * Null becomes "", so orientation text can be shown directly.
             */
            public String getOrientationName() {
                if (OrientationName == null) return "";
                return OrientationName;
            }

            public double getPrice() {
                return Price;
            }

            public String getPriceUnit() {
                return PriceUnit;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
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
                return XQAddress;
            }

            /**
             * Accessor name drops the Is from the field name, pairing with setTvHouse.
             */
            public boolean isTvHouse() {
                return IsTvHouse;
            }

            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
            }

            public void setCompletionDateStr(String CompletionDateStr) {
                this.CompletionDateStr = CompletionDateStr;
            }

            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public void setCountT(int CountT) {
                this.CountT = CountT;
            }

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public void setDecorateTypeName(String DecorateTypeName) {
                this.DecorateTypeName = DecorateTypeName;
            }

            public void setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setHouseType(int HouseType) {
                this.HouseType = HouseType;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public void setListedTimeStr(String ListedTimeStr) {
                this.ListedTimeStr = ListedTimeStr;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public void setMarkNameAndColor(List<MarkNameAndColorBean> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }

            /**
             * Returns this, so orientation can be chained with setTvHouse and setVrHouse.
             */
            public CzfListBean setOrientationName(String OrientationName) {
                this.OrientationName = OrientationName;
                return this;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setPurposeTypeName(String PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * The parameter is named TvHouse, not IsTvHouse, so the bare field name on the left
             * refers to the field without a this qualifier.
             */
            public CzfListBean setTvHouse(boolean TvHouse) {
                IsTvHouse = TvHouse;
                return this;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            /**
             * Fluent like setTvHouse, so setTvHouse(true).setVrHouse(false) works on this class.
             */
            public CzfListBean setVrHouse(boolean VrHouse) {
                IsVrHouse = VrHouse;
                return this;
            }

            public void setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
            }

            /**
             * Three strings stored verbatim; BgColor and Color are not checked for any colour
             * format.
             */
            public static class MarkNameAndColorBean {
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
         * Listing-shaped record with BuildClinchCount, SignContractDate and SignContractDateStr,
         * and no TV or VR flags. Every getter here returns its raw field, getOrientationName
         * included, so nulls pass through, and every setter returns void.
         */
        public static class EsfClichBean {
            private String AreaName;
            private double AvgPrice;
            private String AvgPriceUnit;
            /**
             * Plain int count that defaults to 0.
             */
            private int BuildClinchCount;
            private int BuildingID;
            private String BuildingName;
            private String CertificationID;
            private String CompletionDateStr;
            private int CountF;
            private int CountT;
            private int CountW;
            private String DecorateTypeName;
            private String HasElevator;
            private int HouseState;
            private int HouseType;
            private int ID;
            private String ImageUrl;
            private String LadderHouseholds;
            private String LastEditDateStr;
            private double Latitude;
            private String ListedTimeStr;
            private double Longitude;
            private String LouCengStr;
            /**
             * Declared with a wildcard element type, so elements read back only as Object and must
             * be cast by the caller.
             */
            private List<?> MarkNameAndColor;
            private String OrientationName;
            private double Price;
            private String PriceUnit;
            private double ProducingArea;
            private String PurposeTypeName;
            private String ShangQuanName;
            /**
             * SignContractDate and SignContractDateStr are two independent strings; setting one
             * does not touch the other.
             */
            private String SignContractDate;
            private String SignContractDateStr;
            private String SysCode;
            private String Title;
            private double UnitPrice;
            private String XQAddress;

            public String getAreaName() {
                return AreaName;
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

            public int getBuildingID() {
                return BuildingID;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public String getCertificationID() {
                return CertificationID;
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

            public String getHasElevator() {
                return HasElevator;
            }

            public int getHouseState() {
                return HouseState;
            }

            public int getHouseType() {
                return HouseType;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public double getLatitude() {
                return Latitude;
            }

            public String getListedTimeStr() {
                return ListedTimeStr;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            /**
             * Because of the wildcard, callers can read elements but cannot add typed ones through
             * this reference; only null can be added.
             */
            public List<?> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            /**
             * No null-to-empty mapping here, unlike the same-named getter in the other listing
             * classes, so this can return null.
             */
            public String getOrientationName() {
                return OrientationName;
            }

            public double getPrice() {
                return Price;
            }

            public String getPriceUnit() {
                return PriceUnit;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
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
                return XQAddress;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }

            public void setBuildClinchCount(int BuildClinchCount) {
                this.BuildClinchCount = BuildClinchCount;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
            }

            public void setCompletionDateStr(String CompletionDateStr) {
                this.CompletionDateStr = CompletionDateStr;
            }

            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public void setCountT(int CountT) {
                this.CountT = CountT;
            }

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public void setDecorateTypeName(String DecorateTypeName) {
                this.DecorateTypeName = DecorateTypeName;
            }

            public void setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setHouseType(int HouseType) {
                this.HouseType = HouseType;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public void setListedTimeStr(String ListedTimeStr) {
                this.ListedTimeStr = ListedTimeStr;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            /**
             * Accepts a list with any element type, since the parameter is List<?>.
             */
            public void setMarkNameAndColor(List<?> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }

            public void setOrientationName(String OrientationName) {
                this.OrientationName = OrientationName;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setPurposeTypeName(String PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setSignContractDate(String SignContractDate) {
                this.SignContractDate = SignContractDate;
            }

            public void setSignContractDateStr(String SignContractDateStr) {
                this.SignContractDateStr = SignContractDateStr;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public void setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
            }
        }

        /**
         * Same fields as CzfListBean. setOrientationName and setTvHouse return this, but
         * setVrHouse returns void, so a chain can only end with it.
         */
        public static class EsfListBean {
            private String AreaName;
            private double AvgPrice;
            private String AvgPriceUnit;
            private int BuildingID;
            private String BuildingName;
            private String CertificationID;
            private String CompletionDateStr;
            private int CountF;
            private int CountT;
            private int CountW;
            private String DecorateTypeName;
            private String HasElevator;
            private int HouseState;
            private int HouseType;
            private int ID;
            private String ImageUrl;
            private String LadderHouseholds;
            private String LastEditDateStr;
            private double Latitude;
            private String ListedTimeStr;
            private double Longitude;
            private String LouCengStr;
            /**
             * Typed to EsfListBean's own nested MarkNameAndColorBean, not the CzfListBean or
             * EsfLowBean class of the same name.
             */
            private List<MarkNameAndColorBean> MarkNameAndColor;
            private String OrientationName;
            private double Price;
            private String PriceUnit;
            private double ProducingArea;
            private String PurposeTypeName;
            private String ShangQuanName;
            private String SysCode;
            private String Title;
            private double UnitPrice;
            private String XQAddress;
            private boolean IsTvHouse;
            private boolean IsVrHouse;

            public String getAreaName() {
                return AreaName;
            }

            public double getAvgPrice() {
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
                return CertificationID;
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

            public String getHasElevator() {
                return HasElevator;
            }

            public int getHouseState() {
                return HouseState;
            }

            public int getHouseType() {
                return HouseType;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public double getLatitude() {
                return Latitude;
            }

            public String getListedTimeStr() {
                return ListedTimeStr;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public List<MarkNameAndColorBean> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            /**
             * Returns "" for an unset orientation, matching CzfListBean and EsfLowBean but not
             * EsfClichBean.
             */
            public String getOrientationName() {
                if (OrientationName == null) return "";
                return OrientationName;
            }

            public double getPrice() {
                return Price;
            }

            public String getPriceUnit() {
                return PriceUnit;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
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
                return XQAddress;
            }

            public boolean isTvHouse() {
                return IsTvHouse;
            }

            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
            }

            public void setCompletionDateStr(String CompletionDateStr) {
                this.CompletionDateStr = CompletionDateStr;
            }

            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public void setCountT(int CountT) {
                this.CountT = CountT;
            }

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public void setDecorateTypeName(String DecorateTypeName) {
                this.DecorateTypeName = DecorateTypeName;
            }

            public void setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setHouseType(int HouseType) {
                this.HouseType = HouseType;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public void setListedTimeStr(String ListedTimeStr) {
                this.ListedTimeStr = ListedTimeStr;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public void setMarkNameAndColor(List<MarkNameAndColorBean> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }

            public EsfListBean setOrientationName(String OrientationName) {
                this.OrientationName = OrientationName;
                return this;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setPurposeTypeName(String PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * Fluent: returns this after setting the field.
             */
            public EsfListBean setTvHouse(boolean TvHouse) {
                IsTvHouse = TvHouse;
                return this;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            /**
             * Returns void, so nothing can be chained after it.
             */
            public void setVrHouse(boolean VrHouse) {
                IsVrHouse = VrHouse;
            }

            public void setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
            }

            /**
             * Not Serializable, unlike the same-named class nested in EsfLowBean.
             */
            public static class MarkNameAndColorBean {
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
         * Listing record that also holds a BuildingLowAgentBean and an int PurposeType next to
         * PurposeTypeName. Five setters return this, and getOrientationName maps null to "".
         */
        public static class EsfLowBean {
            private String AreaName;
            private double AvgPrice;
            private String AvgPriceUnit;
            private int BuildingID;
            /**
             * Null until setBuildingLowAgent runs, and returned without a guard.
             */
            private BuildingLowAgentBean BuildingLowAgent;
            private String BuildingName;
            private String CertificationID;
            private String CompletionDateStr;
            private int CountF;
            private int CountT;
            private int CountW;
            private String DecorateTypeName;
            private String HasElevator;
            private int HouseState;
            private int HouseType;
            private int ID;
            private String ImageUrl;
            private String LadderHouseholds;
            private String LastEditDateStr;
            private double Latitude;
            private String ListedTimeStr;
            private double Longitude;
            private String LouCengStr;
            private List<MarkNameAndColorBean> MarkNameAndColor;
            private String OrientationName;
            private double Price;
            private String PriceUnit;
            private double ProducingArea;
            /**
             * PurposeType and PurposeTypeName are stored separately and never kept in step.
             */
            private int PurposeType;
            private String PurposeTypeName;
            private String ShangQuanName;
            private String SysCode;
            private String Title;
            private double UnitPrice;
            private String XQAddress;
            private boolean IsTvHouse;
            private boolean IsVrHouse;

            public String getAreaName() {
                return AreaName;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public String getAvgPriceUnit() {
                return AvgPriceUnit;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            /**
             * May return null; callers must check before reading agent fields.
             */
            public BuildingLowAgentBean getBuildingLowAgent() {
                return BuildingLowAgent;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public String getCertificationID() {
                return CertificationID;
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

            public String getHasElevator() {
                return HasElevator;
            }

            public int getHouseState() {
                return HouseState;
            }

            public int getHouseType() {
                return HouseType;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public double getLatitude() {
                return Latitude;
            }

            public String getListedTimeStr() {
                return ListedTimeStr;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public List<MarkNameAndColorBean> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            /**
             * Same null-to-empty rule as in the other listing classes.
             */
            public String getOrientationName() {
                if (OrientationName == null) return "";
                return OrientationName;
            }

            public double getPrice() {
                return Price;
            }

            public String getPriceUnit() {
                return PriceUnit;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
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
                return XQAddress;
            }

            public boolean isTvHouse() {
                return IsTvHouse;
            }

            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            /**
             * Returns this, so the agent can be attached inside a chain such as
             * setBuildingLowAgent(a).setPurposeType(t).
             */
            public EsfLowBean setBuildingLowAgent(BuildingLowAgentBean BuildingLowAgent) {
                this.BuildingLowAgent = BuildingLowAgent;
                return this;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
            }

            public void setCompletionDateStr(String CompletionDateStr) {
                this.CompletionDateStr = CompletionDateStr;
            }

            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public void setCountT(int CountT) {
                this.CountT = CountT;
            }

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public void setDecorateTypeName(String DecorateTypeName) {
                this.DecorateTypeName = DecorateTypeName;
            }

            public void setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setHouseType(int HouseType) {
                this.HouseType = HouseType;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public void setListedTimeStr(String ListedTimeStr) {
                this.ListedTimeStr = ListedTimeStr;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public void setMarkNameAndColor(List<MarkNameAndColorBean> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }

            public EsfLowBean setOrientationName(String OrientationName) {
                this.OrientationName = OrientationName;
                return this;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            /**
             * Changes only the int, so PurposeTypeName keeps its previous text.
             */
            public EsfLowBean setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
                return this;
            }

            public void setPurposeTypeName(String PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * Fluent; pairs with setVrHouse, which here also returns this.
             */
            public EsfLowBean setTvHouse(boolean TvHouse) {
                IsTvHouse = TvHouse;
                return this;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public EsfLowBean setVrHouse(boolean VrHouse) {
                IsVrHouse = VrHouse;
                return this;
            }

            public void setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
            }

            /**
             * Agent record whose fields typed Object accept any value and hand it back as Object,
             * so callers must check its type before casting. getAgentValidationID,
             * getAgentValidationQRUrl, getBrandValidationID and getBrandValidationQRUrl map null
             * to "" and their setters return this; the rest return raw fields.
             */
            public static class BuildingLowAgentBean {
                /**
                 * Typed as Object, so any value, null included, is stored without conversion.
                 */
                private Object AgentEvaluate;
                private int AgentEvaluateNum;
                private String AgentMark;
                private String AgentName;
                /**
                 * Double defaulting to 0.0; no range is enforced.
                 */
                private double AgentScore;
                /**
                 * Agent and brand validation IDs and QR links have null-safe getters, so they read
                 * as "" when unset.
                 */
                private String AgentValidationID;
                private String AgentValidationQRUrl;
                private String BrandName;
                private String BrandValidationID;
                private String BrandValidationQRUrl;
                private int CityID;
                private int ClickNum;
                /**
                 * Kept as text, never parsed here.
                 */
                private String CreatDate;
                private int CzfNum;
                private String EnterprisePhone;
                private String EntryTime;
                private int EsfNum;
                /**
                 * Object rather than a List, so iterating it requires a cast by the caller.
                 */
                private Object EvMarkList;
                private String ExistTime;
                private String ExtensionNumber;
                private Object FeedbackInfo;
                /**
                 * FeedbackRate and FeedbackRateStr are separate; the string is not derived from
                 * the int.
                 */
                private int FeedbackRate;
                private String FeedbackRateStr;
                private int HouseSeeCount;
                private int ID;
                private String ImageUrl;
                /**
                 * IsConfinement and IsDel are ints, not booleans, so any int value is stored as
                 * given.
                 */
                private int IsConfinement;
                private int IsDel;
                /**
                 * Object-typed; any value is accepted.
                 */
                private Object IsDel_Time;
                /**
                 * Independent of DataBean's IsFollow; changing one leaves the other unchanged.
                 */
                private boolean IsFollow;
                private int IsFromIM;
                /**
                 * LastEditDate is a String while LastEditDateStr is an Object, so the two
                 * same-named values have different types.
                 */
                private String LastEditDate;
                private Object LastEditDateStr;
                private Object LastLookTime;
                private Object LastSeeTime;
                /**
                 * Object-typed; callers must cast it before use.
                 */
                private Object ListAreaShangQuan;
                private int LookCnt;
                private String Mobile;
                private Object NameList;
                private int Popularity;
                private String PromoCode;
                private int RegType;
                private String RegTypeStr;
                /**
                 * RentalHouseList and SaleHouseList are typed Object, not List, so no element type
                 * is enforced.
                 */
                private Object RentalHouseList;
                private Object SaleHouseList;
                private int ServeNum;
                private int SignType;
                private int StoreID;
                private String StoreName;
                private String SysCode;
                private int TransactionCount;
                private int TransactionNum;
                private int UsersFollowID;
                private Object WeiXinCode;
                private Object WeiXinImg;
                private int WeiXinServicesID;
                private String WeiXinServicesImg;
                /**
                 * Declared after the other fields but still holds a typed List<String>,
                 * independent of the single AgentMark string.
                 */
                private List<String> AgentMarkList;

                public Object getAgentEvaluate() {
                    return AgentEvaluate;
                }

                public int getAgentEvaluateNum() {
                    return AgentEvaluateNum;
                }

                public String getAgentMark() {
                    return AgentMark;
                }

                public String getAgentName() {
                    return AgentName;
                }

                public double getAgentScore() {
                    return AgentScore;
                }

                /**
                 * Returns "" for a null field, so callers can test isEmpty() to decide whether to
                 * show validation details.
                 */
                public String getAgentValidationID() {
                    if (AgentValidationID == null) return "";
                    return AgentValidationID;
                }

                /**
                 * Same null-to-empty mapping as getAgentValidationID.
                 */
                public String getAgentValidationQRUrl() {
                    if (AgentValidationQRUrl == null) return "";
                    return AgentValidationQRUrl;
                }

                public String getBrandName() {
                    return BrandName;
                }

                /**
                 * Brand counterpart of the agent ID getter, with the same null rule.
                 */
                public String getBrandValidationID() {
                    if (BrandValidationID == null) return "";
                    return BrandValidationID;
                }

                /**
                 * Never returns null; an unset QR link reads as "".
                 */
                public String getBrandValidationQRUrl() {
                    if (BrandValidationQRUrl == null) return "";
                    return BrandValidationQRUrl;
                }

                public int getCityID() {
                    return CityID;
                }

                public int getClickNum() {
                    return ClickNum;
                }

                public String getCreatDate() {
                    return CreatDate;
                }

                public int getCzfNum() {
                    return CzfNum;
                }

                public String getEnterprisePhone() {
                    return EnterprisePhone;
                }

                public String getEntryTime() {
                    return EntryTime;
                }

                public int getEsfNum() {
                    return EsfNum;
                }

                public Object getEvMarkList() {
                    return EvMarkList;
                }

                public String getExistTime() {
                    return ExistTime;
                }

                public String getExtensionNumber() {
                    return ExtensionNumber;
                }

                public Object getFeedbackInfo() {
                    return FeedbackInfo;
                }

                public int getFeedbackRate() {
                    return FeedbackRate;
                }

                public String getFeedbackRateStr() {
                    return FeedbackRateStr;
                }

                public int getHouseSeeCount() {
                    return HouseSeeCount;
                }

                public int getID() {
                    return ID;
                }

                public String getImageUrl() {
                    return ImageUrl;
                }

                public int getIsConfinement() {
                    return IsConfinement;
                }

                public int getIsDel() {
                    return IsDel;
                }

                public Object getIsDel_Time() {
                    return IsDel_Time;
                }

                public int getIsFromIM() {
                    return IsFromIM;
                }

                public String getLastEditDate() {
                    return LastEditDate;
                }

                /**
                 * Returns Object, unlike the String returned by getLastEditDate.
                 */
                public Object getLastEditDateStr() {
                    return LastEditDateStr;
                }

                public Object getLastLookTime() {
                    return LastLookTime;
                }

                public Object getLastSeeTime() {
                    return LastSeeTime;
                }

                public Object getListAreaShangQuan() {
                    return ListAreaShangQuan;
                }

                public int getLookCnt() {
                    return LookCnt;
                }

                public String getMobile() {
                    return Mobile;
                }

                public Object getNameList() {
                    return NameList;
                }

                public int getPopularity() {
                    return Popularity;
                }

                public String getPromoCode() {
                    return PromoCode;
                }

                public int getRegType() {
                    return RegType;
                }

                public String getRegTypeStr() {
                    return RegTypeStr;
                }

                public Object getRentalHouseList() {
                    return RentalHouseList;
                }

                public Object getSaleHouseList() {
                    return SaleHouseList;
                }

                public int getServeNum() {
                    return ServeNum;
                }

                public int getSignType() {
                    return SignType;
                }

                public int getStoreID() {
                    return StoreID;
                }

                public String getStoreName() {
                    return StoreName;
                }

                public String getSysCode() {
                    return SysCode;
                }

                public int getTransactionCount() {
                    return TransactionCount;
                }

                public int getTransactionNum() {
                    return TransactionNum;
                }

                public int getUsersFollowID() {
                    return UsersFollowID;
                }

                public Object getWeiXinCode() {
                    return WeiXinCode;
                }

                public Object getWeiXinImg() {
                    return WeiXinImg;
                }

                public int getWeiXinServicesID() {
                    return WeiXinServicesID;
                }

                public String getWeiXinServicesImg() {
                    return WeiXinServicesImg;
                }

                /**
                 * The doubled Is comes from adding the is prefix to the field IsFollow.
                 */
                public boolean isIsFollow() {
                    return IsFollow;
                }

                /**
                 * Returns the stored list or null, with no empty-list substitute.
                 */
                public List<String> getAgentMarkList() {
                    return AgentMarkList;
                }

                public void setAgentEvaluate(Object AgentEvaluate) {
                    this.AgentEvaluate = AgentEvaluate;
                }

                public void setAgentEvaluateNum(int AgentEvaluateNum) {
                    this.AgentEvaluateNum = AgentEvaluateNum;
                }

                public void setAgentMark(String AgentMark) {
                    this.AgentMark = AgentMark;
                }

                public void setAgentMarkList(List<String> AgentMarkList) {
                    this.AgentMarkList = AgentMarkList;
                }

                public void setAgentName(String AgentName) {
                    this.AgentName = AgentName;
                }

                public void setAgentScore(double AgentScore) {
                    this.AgentScore = AgentScore;
                }

                /**
                 * Returns this; storing null makes the getter return "" again.
                 */
                public BuildingLowAgentBean setAgentValidationID(String AgentValidationID) {
                    this.AgentValidationID = AgentValidationID;
                    return this;
                }

                /**
                 * Fluent; it chains with the other three validation setters, for example
                 * setAgentValidationID(a).setAgentValidationQRUrl(b).
                 */
                public BuildingLowAgentBean setAgentValidationQRUrl(String AgentValidationQRUrl) {
                    this.AgentValidationQRUrl = AgentValidationQRUrl;
                    return this;
                }

                public void setBrandName(String BrandName) {
                    this.BrandName = BrandName;
                }

                /**
                 * Returns this so brand values can be set in one chain.
                 */
                public BuildingLowAgentBean setBrandValidationID(String BrandValidationID) {
                    this.BrandValidationID = BrandValidationID;
                    return this;
                }

                public BuildingLowAgentBean setBrandValidationQRUrl(String BrandValidationQRUrl) {
                    this.BrandValidationQRUrl = BrandValidationQRUrl;
                    return this;
                }

                public void setCityID(int CityID) {
                    this.CityID = CityID;
                }

                public void setClickNum(int ClickNum) {
                    this.ClickNum = ClickNum;
                }

                public void setCreatDate(String CreatDate) {
                    this.CreatDate = CreatDate;
                }

                public void setCzfNum(int CzfNum) {
                    this.CzfNum = CzfNum;
                }

                public void setEnterprisePhone(String EnterprisePhone) {
                    this.EnterprisePhone = EnterprisePhone;
                }

                public void setEntryTime(String EntryTime) {
                    this.EntryTime = EntryTime;
                }

                public void setEsfNum(int EsfNum) {
                    this.EsfNum = EsfNum;
                }

                public void setEvMarkList(Object EvMarkList) {
                    this.EvMarkList = EvMarkList;
                }

                public void setExistTime(String ExistTime) {
                    this.ExistTime = ExistTime;
                }

                public void setExtensionNumber(String ExtensionNumber) {
                    this.ExtensionNumber = ExtensionNumber;
                }

                public void setFeedbackInfo(Object FeedbackInfo) {
                    this.FeedbackInfo = FeedbackInfo;
                }

                public void setFeedbackRate(int FeedbackRate) {
                    this.FeedbackRate = FeedbackRate;
                }

                public void setFeedbackRateStr(String FeedbackRateStr) {
                    this.FeedbackRateStr = FeedbackRateStr;
                }

                public void setHouseSeeCount(int HouseSeeCount) {
                    this.HouseSeeCount = HouseSeeCount;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public void setImageUrl(String ImageUrl) {
                    this.ImageUrl = ImageUrl;
                }

                public void setIsConfinement(int IsConfinement) {
                    this.IsConfinement = IsConfinement;
                }

                /**
                 * Stores any int, including values other than 0 and 1.
                 */
                public void setIsDel(int IsDel) {
                    this.IsDel = IsDel;
                }

                public void setIsDel_Time(Object IsDel_Time) {
                    this.IsDel_Time = IsDel_Time;
                }

                public void setIsFollow(boolean IsFollow) {
                    this.IsFollow = IsFollow;
                }

                public void setIsFromIM(int IsFromIM) {
                    this.IsFromIM = IsFromIM;
                }

                public void setLastEditDate(String LastEditDate) {
                    this.LastEditDate = LastEditDate;
                }

                /**
                 * Takes an Object, so a value of any type is stored here.
                 */
                public void setLastEditDateStr(Object LastEditDateStr) {
                    this.LastEditDateStr = LastEditDateStr;
                }

                public void setLastLookTime(Object LastLookTime) {
                    this.LastLookTime = LastLookTime;
                }

                public void setLastSeeTime(Object LastSeeTime) {
                    this.LastSeeTime = LastSeeTime;
                }

                public void setListAreaShangQuan(Object ListAreaShangQuan) {
                    this.ListAreaShangQuan = ListAreaShangQuan;
                }

                public void setLookCnt(int LookCnt) {
                    this.LookCnt = LookCnt;
                }

                public void setMobile(String Mobile) {
                    this.Mobile = Mobile;
                }

                public void setNameList(Object NameList) {
                    this.NameList = NameList;
                }

                public void setPopularity(int Popularity) {
                    this.Popularity = Popularity;
                }

                public void setPromoCode(String PromoCode) {
                    this.PromoCode = PromoCode;
                }

                public void setRegType(int RegType) {
                    this.RegType = RegType;
                }

                public void setRegTypeStr(String RegTypeStr) {
                    this.RegTypeStr = RegTypeStr;
                }

                public void setRentalHouseList(Object RentalHouseList) {
                    this.RentalHouseList = RentalHouseList;
                }

                public void setSaleHouseList(Object SaleHouseList) {
                    this.SaleHouseList = SaleHouseList;
                }

                public void setServeNum(int ServeNum) {
                    this.ServeNum = ServeNum;
                }

                public void setSignType(int SignType) {
                    this.SignType = SignType;
                }

                public void setStoreID(int StoreID) {
                    this.StoreID = StoreID;
                }

                public void setStoreName(String StoreName) {
                    this.StoreName = StoreName;
                }

                public void setSysCode(String SysCode) {
                    this.SysCode = SysCode;
                }

                public void setTransactionCount(int TransactionCount) {
                    this.TransactionCount = TransactionCount;
                }

                public void setTransactionNum(int TransactionNum) {
                    this.TransactionNum = TransactionNum;
                }

                public void setUsersFollowID(int UsersFollowID) {
                    this.UsersFollowID = UsersFollowID;
                }

                public void setWeiXinCode(Object WeiXinCode) {
                    this.WeiXinCode = WeiXinCode;
                }

                public void setWeiXinImg(Object WeiXinImg) {
                    this.WeiXinImg = WeiXinImg;
                }

                public void setWeiXinServicesID(int WeiXinServicesID) {
                    this.WeiXinServicesID = WeiXinServicesID;
                }

                public void setWeiXinServicesImg(String WeiXinServicesImg) {
                    this.WeiXinServicesImg = WeiXinServicesImg;
                }
            }

            /**
             * Serializable, unlike the enclosing EsfLowBean; a list of these can be written
             * through java.io on its own, but writing an EsfLowBean itself throws
             * NotSerializableException.
             */
            public static class MarkNameAndColorBean implements Serializable{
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
}
