/*
 * Holds one house-detail response as plain data: an envelope with a numeric code, message, error
 * text and success flag wraps a DataBean, which groups the house's agent, building, photo, house,
 * nearby-listing, timeline and validation sections as nested static classes. No method computes or
 * checks anything; each class only stores values and hands them back, and most nested setters
 * return this so calls can be chained. Many String getters turn a null field into "" and list
 * getters turn null into a fresh empty ArrayList, but a number of getters return the field
 * unchanged, so whether a null check is needed depends on the getter. MarkNameBean is the one
 * nested class that does not implement Serializable.
 */
package com.lorronia.fangfaner.entity;

import com.lorronia.fangfaner.newhouse.entity.FeaturesNameAndColor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Envelope around the payload. Unlike the nested beans, its setters return void, and none of its
 * getters substitute defaults: getData, getErrors and getMsg return null whenever the matching
 * field was never set. Code and Success are primitives, so an instance where they were never set
 * reports 0 and false. A caller cannot tell those defaults apart from a real 0 or a real false.
 */
public class HouseDetailsResponseBean implements Serializable {
    private int Code;
    /**
     * Root of everything below. It stays null until setData runs, and getData passes that null
     * straight back, so any chain such as getData().getHouseInfo() needs a check on this value
     * first.
     */
    private DataBean Data;
    /**
     * Errors and Msg are stored and returned exactly as given, null included. Nothing here ties
     * them to Success or Code, so a false Success with a null Msg is a state this class allows.
     */
    private String Errors;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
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

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Container for all sections of one house detail. Every setter except setImgTypes returns
     * this, so new DataBean().setHouseInfo(h).setAgentInfo(a) builds a bean in one expression.
     * setImgTypes returns void and can only end such a chain. Only getHouseImg guards against
     * null; getAgentInfo, getBuildInfo, getHouseInfo, getImgTypes, getSaleHouseNearClich,
     * getTimeAxisLog and getValidationInfo may all return null.
     */
    public static class DataBean implements Serializable {
        /**
         * The simple name AgentInfoBean here resolves to DataBean.AgentInfoBean, the longer agent
         * record that carries FeedbackInfo, HouseSeeCount and LastSeeTime. SaleHouseNearClichBean
         * has its own AgentInfoBean with the same simple name, and the two types cannot be
         * assigned to each other.
         */
        private AgentInfoBean AgentInfo;
        private BuildInfoBean BuildInfo;
        private List<HouseImgBean> HouseImg;
        private HouseInfoBean HouseInfo;
        private List<ImgTypesBean> ImgTypes;
        /**
         * The fields keep the Is prefix, while the accessors are isComparison/setComparison and
         * isFollow/setFollow. Code that maps by field name sees IsComparison and IsFollow. Code
         * that maps by accessor sees comparison and follow. Renaming either side changes only one
         * of those views.
         */
        private boolean IsComparison;
        private boolean IsFollow;
        /**
         * Summary of another listing, typed with the SaleHouseNearClichBean class below; its
         * getter returns null when it was never set.
         */
        private SaleHouseNearClichBean SaleHouseNearClich;
        private TimeAxisLogBean TimeAxisLog;
        private ValidationInfoBean ValidationInfo;

        public AgentInfoBean getAgentInfo() {
            return AgentInfo;
        }

        public BuildInfoBean getBuildInfo() {
            return BuildInfo;
        }

        /**
         * When no list was stored, this returns a brand-new empty ArrayList, so a for-each loop
         * over the result never throws. That empty list is not kept, so items added to it are lost
         * and the next call returns another empty list. Once setHouseImg has stored a list, that
         * same instance is returned, and changes made through it change this bean.
         */
        public List<HouseImgBean> getHouseImg() {
            if (HouseImg == null) {
                return new ArrayList<>();
            }
            return HouseImg;
        }

        public HouseInfoBean getHouseInfo() {
            return HouseInfo;
        }

        /**
         * Unlike getHouseImg, no fallback applies here: the field comes back as is, so the result
         * is null until setImgTypes has been called.
         */
        public List<ImgTypesBean> getImgTypes() {
            return ImgTypes;
        }

        public SaleHouseNearClichBean getSaleHouseNearClich() {
            return SaleHouseNearClich;
        }

        public TimeAxisLogBean getTimeAxisLog() {
            return TimeAxisLog;
        }

        public ValidationInfoBean getValidationInfo() {
            return ValidationInfo;
        }

        public boolean isComparison() {
            return IsComparison;
        }

        public boolean isFollow() {
            return IsFollow;
        }

        public DataBean setAgentInfo(AgentInfoBean AgentInfo) {
            this.AgentInfo = AgentInfo;
            return this;
        }

        public DataBean setBuildInfo(BuildInfoBean BuildInfo) {
            this.BuildInfo = BuildInfo;
            return this;
        }

        public DataBean setComparison(boolean Comparison) {
            IsComparison = Comparison;
            return this;
        }

        public DataBean setFollow(boolean follow) {
            IsFollow = follow;
            return this;
        }

        /**
         * Stores the caller's list itself rather than a copy, so later edits to that list show up
         * through getHouseImg. Passing null brings back the empty-list fallback in the getter.
         */
        public DataBean setHouseImg(List<HouseImgBean> HouseImg) {
            this.HouseImg = HouseImg;
            return this;
        }

        public DataBean setHouseInfo(HouseInfoBean HouseInfo) {
            this.HouseInfo = HouseInfo;
            return this;
        }

        /**
         * Returns void while every other DataBean setter returns this, so it cannot sit inside a
         * chain. Call it as its own statement or as the last call.
         */
        public void setImgTypes(List<ImgTypesBean> ImgTypes) {
            this.ImgTypes = ImgTypes;
        }

        public DataBean setSaleHouseNearClich(SaleHouseNearClichBean SaleHouseNearClich) {
            this.SaleHouseNearClich = SaleHouseNearClich;
            return this;
        }

        public DataBean setTimeAxisLog(TimeAxisLogBean TimeAxisLog) {
            this.TimeAxisLog = TimeAxisLog;
            return this;
        }

        public DataBean setValidationInfo(ValidationInfoBean ValidationInfo) {
            this.ValidationInfo = ValidationInfo;
            return this;
        }

        /**
         * Validation details for the listing: a mark text, a QR link string and a flag. Both
         * string getters turn null into "", so callers can use isEmpty() without a null check. The
         * flag reads false until setHouseValidation changes it. All three setters return this.
         */
        public static class ValidationInfoBean implements Serializable {
            /**
             * HouseValidationMark :
             * HouseValidationQRUrl :
             * IsHouseValidation : false
             */
            private String HouseValidationMark;
            /**
             * Kept as a plain string; nothing here parses it as a URL or checks its form, so a
             * malformed value passes through unchanged.
             */
            private String HouseValidationQRUrl;
            /**
             * The field name keeps the Is prefix, while the accessors are isHouseValidation and
             * setHouseValidation.
             */
            private boolean IsHouseValidation;

            public String getHouseValidationMark() {
                if (HouseValidationMark == null) {
                    return "";
                }
                return HouseValidationMark;
            }

            public String getHouseValidationQRUrl() {
                if (HouseValidationQRUrl == null) {
                    return "";
                }
                return HouseValidationQRUrl;
            }

            public boolean isHouseValidation() {
                return IsHouseValidation;
            }

            public ValidationInfoBean setHouseValidation(boolean HouseValidation) {
                IsHouseValidation = HouseValidation;
                return this;
            }

            public ValidationInfoBean setHouseValidationMark(String HouseValidationMark) {
                this.HouseValidationMark = HouseValidationMark;
                return this;
            }

            public ValidationInfoBean setHouseValidationQRUrl(String HouseValidationQRUrl) {
                this.HouseValidationQRUrl = HouseValidationQRUrl;
                return this;
            }
        }

        /**
         * One group of listing photos: a numeric type with its display name, a group count, the
         * photos themselves in ImageList, and a selection flag. GroupCount is stored as given and
         * is never derived from ImageList, so the two can differ. For example, setGroupCount(5)
         * with a three-item list still reports 5. Use getImageList().size() where the actual
         * number of entries matters.
         */
        public static class HouseImgBean implements Serializable {
            /**
             * A plain int with no conversion. It sits above the key comment rather than below it,
             * and like GroupCount and ImageType it reads 0 when never set.
             */
            private int CollectImageType;
            /**
             * CollectImageType : 0
             * GroupCount : 0
             * ImageList : [{"CreatDate":"","ImageUrl":"","PhotoAddress":"","PhotoDevice":"","PhotoPerson":"","PhotoTime":""}]
             * ImageType : 0
             * ImageTypeName :
             */
            private int GroupCount;
            private List<ImageListBean> ImageList;
            /**
             * ImageType (a number) and ImageTypeName (text) are set separately, and nothing here
             * checks that the name matches the number.
             */
            private int ImageType;
            private String ImageTypeName;
            /**
             * Not among the keys listed in the comment above. It starts as false and changes only
             * through setSelecte, so it holds whatever the calling code sets. The field and the
             * accessor names share the same lower-case spelling.
             */
            private boolean isSelecte;

            public int getCollectImageType() {
                return CollectImageType;
            }

            public int getGroupCount() {
                return GroupCount;
            }

            /**
             * Same null handling as DataBean.getHouseImg: a fresh, unstored empty list when
             * nothing was set, otherwise the stored list itself.
             */
            public List<ImageListBean> getImageList() {
                if (ImageList == null) {
                    return new ArrayList<>();
                }
                return ImageList;
            }

            public int getImageType() {
                return ImageType;
            }

            /**
             * Null becomes "", so the name can be concatenated or shown directly. A genuine empty
             * string from the source looks the same as a missing one.
             */
            public String getImageTypeName() {
                if (ImageTypeName == null) {
                    return "";
                }
                return ImageTypeName;
            }

            public boolean isSelecte() {
                return isSelecte;
            }

            public HouseImgBean setCollectImageType(int CollectImageType) {
                this.CollectImageType = CollectImageType;
                return this;
            }

            public HouseImgBean setGroupCount(int GroupCount) {
                this.GroupCount = GroupCount;
                return this;
            }

            public HouseImgBean setImageList(List<ImageListBean> ImageList) {
                this.ImageList = ImageList;
                return this;
            }

            public HouseImgBean setImageType(int ImageType) {
                this.ImageType = ImageType;
                return this;
            }

            public HouseImgBean setImageTypeName(String ImageTypeName) {
                this.ImageTypeName = ImageTypeName;
                return this;
            }

            public HouseImgBean setSelecte(boolean selecte) {
                isSelecte = selecte;
                return this;
            }

            /**
             * A single photo entry. All six fields are Strings, including the date and time
             * fields, which are kept as received with no parsing or format check. Every getter
             * turns null into "", so a missing value and an empty value look alike to callers.
             * Every setter returns this.
             */
            public static class ImageListBean implements Serializable {
                /**
                 * CreatDate :
                 * ImageUrl :
                 * PhotoAddress :
                 * PhotoDevice :
                 * PhotoPerson :
                 * PhotoTime :
                 */
                private String CreatDate;
                private String ImageUrl;
                private String PhotoAddress;
                private String PhotoDevice;
                private String PhotoPerson;
                private String PhotoTime;

                /**
                 * CreatDate and PhotoTime are independent strings. Nothing here compares them,
                 * orders entries by them, or converts them to a date type.
                 */
                public String getCreatDate() {
                    if (CreatDate == null) {
                        return "";
                    }
                    return CreatDate;
                }

                /**
                 * Returns "" rather than null when no URL is set, so check isEmpty() before using
                 * the result as an image address.
                 */
                public String getImageUrl() {
                    if (ImageUrl == null) {
                        return "";
                    }
                    return ImageUrl;
                }

                public String getPhotoAddress() {
                    if (PhotoAddress == null) {
                        return "";
                    }
                    return PhotoAddress;
                }

                public String getPhotoDevice() {
                    if (PhotoDevice == null) {
                        return "";
                    }
                    return PhotoDevice;
                }

                public String getPhotoPerson() {
                    if (PhotoPerson == null) {
                        return "";
                    }
                    return PhotoPerson;
                }

                public String getPhotoTime() {
                    if (PhotoTime == null) {
                        return "";
                    }
                    return PhotoTime;
                }

                public ImageListBean setCreatDate(String CreatDate) {
                    this.CreatDate = CreatDate;
                    return this;
                }

                public ImageListBean setImageUrl(String ImageUrl) {
                    this.ImageUrl = ImageUrl;
                    return this;
                }

                public ImageListBean setPhotoAddress(String PhotoAddress) {
                    this.PhotoAddress = PhotoAddress;
                    return this;
                }

                public ImageListBean setPhotoDevice(String PhotoDevice) {
                    this.PhotoDevice = PhotoDevice;
                    return this;
                }

                public ImageListBean setPhotoPerson(String PhotoPerson) {
                    this.PhotoPerson = PhotoPerson;
                    return this;
                }

                public ImageListBean setPhotoTime(String PhotoTime) {
                    this.PhotoTime = PhotoTime;
                    return this;
                }
            }
        }

        /**
         * A single timeline record: a numeric ID and a remark text. The ID is a primitive int, so
         * a record that was never filled reports 0. getStateRemark reports "" for a null remark.
         * Both setters return this, e.g. new TimeAxisLogBean().setID(3).setStateRemark(text).
         */
        public static class TimeAxisLogBean implements Serializable {
            /**
             * ID : 0
             * StateRemark :
             */
            private int ID;
            private String StateRemark;

            public int getID() {
                return ID;
            }

            public String getStateRemark() {
                if (StateRemark == null) {
                    return "";
                }
                return StateRemark;
            }

            public TimeAxisLogBean setID(int ID) {
                this.ID = ID;
                return this;
            }

            public TimeAxisLogBean setStateRemark(String StateRemark) {
                this.StateRemark = StateRemark;
                return this;
            }
        }

        /**
         * Summary of one other listing attached to the detail data. It holds title and naming
         * strings, three int counters CountF, CountT and CountW, Price and ProducingArea as
         * doubles, TV and VR flags, and its own agent record. Every String getter turns null into
         * "", while getAgentInfo may return null. Every setter except setAgentInfo returns this.
         */
        public static class SaleHouseNearClichBean implements Serializable {
            /**
             * AgentInfo : {"AgentID":0,"AgentMobile":"","AgentName":"","AgentValidationID":"","AgentValidationQRUrl":"","BrandValidationQRUrl":"","EnterprisePhone":"","ExtensionNumber":"","ImageUrl":"","IsConfinement":0,"SysCode":""}
             * AreaName :
             * CountF : 0
             * CountT : 0
             * CountW : 0
             * ID : 0
             * ImageUrl :
             * IsTvHouse : false
             * IsVrHouse : false
             * OrientationName :
             * Price : 0.0
             * PriceUnit :
             * ProducingArea : 0.0
             * ShangQuanName :
             * SysCode :
             * Title :
             */
            private AgentInfoBean AgentInfo;
            private String AreaName;
            /**
             * CountF, CountT and CountW are stored as given and read 0 when unset; nothing in this
             * class combines or checks them.
             */
            private int CountF;
            private int CountT;
            private int CountW;
            /**
             * ID is an int with no link to the house ID in HouseInfoBean; the two are set
             * independently.
             */
            private int ID;
            private String ImageUrl;
            /**
             * Both flags keep the Is prefix in the field, while the accessors are
             * isTvHouse/setTvHouse and isVrHouse/setVrHouse. They read false until set.
             */
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            private String OrientationName;
            /**
             * Price and ProducingArea are doubles stored exactly as set, with the unit kept apart
             * in PriceUnit. Nothing here rounds or formats the number. With plain string
             * conversion, setPrice(120.5) prints as 120.5 and setPrice(120.0) prints as 120.0
             * rather than 120, so any trimming happens in the caller.
             */
            private double Price;
            private String PriceUnit;
            private double ProducingArea;
            private String ShangQuanName;
            private String SysCode;
            private String Title;

            /**
             * Returns the AgentInfoBean nested in this class, not DataBean.AgentInfoBean, and the
             * result may be null.
             */
            public AgentInfoBean getAgentInfo() {
                return AgentInfo;
            }

            public String getAreaName() {
                if (AreaName == null) {
                    return "";
                }
                return AreaName;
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

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                if (ImageUrl == null) {
                    return "";
                }
                return ImageUrl;
            }

            public String getOrientationName() {
                if (OrientationName == null) {
                    return "";
                }
                return OrientationName;
            }

            public double getPrice() {
                return Price;
            }

            public String getPriceUnit() {
                if (PriceUnit == null) {
                    return "";
                }
                return PriceUnit;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getShangQuanName() {
                if (ShangQuanName == null) {
                    return "";
                }
                return ShangQuanName;
            }

            public String getSysCode() {
                if (SysCode == null) {
                    return "";
                }
                return SysCode;
            }

            public String getTitle() {
                if (Title == null) {
                    return "";
                }
                return Title;
            }

            public boolean isTvHouse() {
                return IsTvHouse;
            }

            public boolean isVrHouse() {
                return IsVrHouse;
            }

            /**
             * Returns void while the other setters of this class return this, so it cannot be
             * placed in the middle of a chain.
             */
            public void setAgentInfo(AgentInfoBean AgentInfo) {
                this.AgentInfo = AgentInfo;
            }

            public SaleHouseNearClichBean setAreaName(String AreaName) {
                this.AreaName = AreaName;
                return this;
            }

            public SaleHouseNearClichBean setCountF(int CountF) {
                this.CountF = CountF;
                return this;
            }

            public SaleHouseNearClichBean setCountT(int CountT) {
                this.CountT = CountT;
                return this;
            }

            public SaleHouseNearClichBean setCountW(int CountW) {
                this.CountW = CountW;
                return this;
            }

            public SaleHouseNearClichBean setID(int ID) {
                this.ID = ID;
                return this;
            }

            public SaleHouseNearClichBean setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
                return this;
            }

            public SaleHouseNearClichBean setOrientationName(String OrientationName) {
                this.OrientationName = OrientationName;
                return this;
            }

            public SaleHouseNearClichBean setPrice(double Price) {
                this.Price = Price;
                return this;
            }

            public SaleHouseNearClichBean setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
                return this;
            }

            public SaleHouseNearClichBean setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
                return this;
            }

            public SaleHouseNearClichBean setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
                return this;
            }

            public SaleHouseNearClichBean setSysCode(String SysCode) {
                this.SysCode = SysCode;
                return this;
            }

            public SaleHouseNearClichBean setTitle(String Title) {
                this.Title = Title;
                return this;
            }

            public SaleHouseNearClichBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            public SaleHouseNearClichBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }

            /**
             * The shorter agent record for the nearby listing. Its null handling is mixed. Only
             * getAgentValidationID, getAgentValidationQRUrl and getBrandValidationQRUrl turn null
             * into "". getAgentMobile, getAgentName, getEnterprisePhone, getExtensionNumber,
             * getImageUrl and getSysCode return null when unset. Setters are mixed too:
             * setAgentName, setEnterprisePhone, setExtensionNumber, setImageUrl and setSysCode
             * return void, and the others return this.
             */
            public static class AgentInfoBean implements Serializable {
                /**
                 * AgentID : 0
                 * AgentMobile :
                 * AgentName :
                 * AgentValidationID :
                 * AgentValidationQRUrl :
                 * BrandValidationQRUrl :
                 * EnterprisePhone :
                 * ExtensionNumber :
                 * ImageUrl :
                 * IsConfinement : 0
                 * SysCode :
                 */
                private int AgentID;
                private String AgentMobile;
                private String AgentName;
                private String AgentValidationID;
                private String AgentValidationQRUrl;
                private String BrandValidationQRUrl;
                private String EnterprisePhone;
                private String ExtensionNumber;
                private String ImageUrl;
                /**
                 * An int despite the Is prefix. getIsConfinement passes the number through
                 * unchanged, so callers compare it against specific values themselves; an unset
                 * record reports 0.
                 */
                private int IsConfinement;
                private String SysCode;

                public int getAgentID() {
                    return AgentID;
                }

                /**
                 * Returns null when unset, unlike getAgentMobile on DataBean.AgentInfoBean, which
                 * returns "". Code that handles both agent classes needs a null check here that it
                 * does not need there.
                 */
                public String getAgentMobile() {
                    return AgentMobile;
                }

                public String getAgentName() {
                    return AgentName;
                }

                public String getAgentValidationID() {
                    if (AgentValidationID == null) {
                        return "";
                    }
                    return AgentValidationID;
                }

                public String getAgentValidationQRUrl() {
                    if (AgentValidationQRUrl == null) {
                        return "";
                    }
                    return AgentValidationQRUrl;
                }

                public String getBrandValidationQRUrl() {
                    if (BrandValidationQRUrl == null) {
                        return "";
                    }
                    return BrandValidationQRUrl;
                }

                public String getEnterprisePhone() {
                    return EnterprisePhone;
                }

                public String getExtensionNumber() {
                    return ExtensionNumber;
                }

                public String getImageUrl() {
                    return ImageUrl;
                }

                public int getIsConfinement() {
                    return IsConfinement;
                }

                public String getSysCode() {
                    return SysCode;
                }

                public AgentInfoBean setAgentID(int AgentID) {
                    this.AgentID = AgentID;
                    return this;
                }

                public AgentInfoBean setAgentMobile(String AgentMobile) {
                    this.AgentMobile = AgentMobile;
                    return this;
                }

                /**
                 * Returns void, so a chain such as setAgentID(1).setAgentName(n) compiles, but
                 * nothing can follow setAgentName in that chain.
                 */
                public void setAgentName(String AgentName) {
                    this.AgentName = AgentName;
                }

                public AgentInfoBean setAgentValidationID(String AgentValidationID) {
                    this.AgentValidationID = AgentValidationID;
                    return this;
                }

                public AgentInfoBean setAgentValidationQRUrl(String AgentValidationQRUrl) {
                    this.AgentValidationQRUrl = AgentValidationQRUrl;
                    return this;
                }

                public AgentInfoBean setBrandValidationQRUrl(String BrandValidationQRUrl) {
                    this.BrandValidationQRUrl = BrandValidationQRUrl;
                    return this;
                }

                public void setEnterprisePhone(String EnterprisePhone) {
                    this.EnterprisePhone = EnterprisePhone;
                }

                public void setExtensionNumber(String ExtensionNumber) {
                    this.ExtensionNumber = ExtensionNumber;
                }

                public void setImageUrl(String ImageUrl) {
                    this.ImageUrl = ImageUrl;
                }

                public AgentInfoBean setIsConfinement(int IsConfinement) {
                    this.IsConfinement = IsConfinement;
                    return this;
                }

                public void setSysCode(String SysCode) {
                    this.SysCode = SysCode;
                }
            }
        }

        /**
         * Building-level data: an int average price plus a separate average-price string and unit,
         * a building code and name, metro and bus-stop names with int distances, and two int
         * counters CzfNum and EsfNum. Every String getter turns null into "" and every setter
         * returns this. The int fields read 0 when unset, which a caller cannot tell apart from a
         * real 0.
         */
        public static class BuildInfoBean implements Serializable {
            /**
             * AvgPrice : 0
             * AvgPriceStr :
             * AvgPriceUnit :
             * BeApartFromMetro : 0
             * BuildingCode : 0
             * BuildingName :
             * BusSite :
             * BusSiteDistance : 0
             * CzfNum : 0
             * EsfNum : 0
             * MetroName :
             * MetroSiteName :
             */
            private int AvgPrice;
            /**
             * AvgPrice and AvgPriceStr are set independently. Nothing keeps the string in step
             * with the int, so after setAvgPrice(8000) alone, getAvgPriceStr() still returns "" or
             * its earlier text.
             */
            private String AvgPriceStr;
            private String AvgPriceUnit;
            /**
             * BeApartFromMetro and BusSiteDistance are ints with no unit stored beside them. Both
             * pass through unchanged, and an unset distance reads 0.
             */
            private int BeApartFromMetro;
            private int BuildingCode;
            private String BuildingName;
            private String BusSite;
            private int BusSiteDistance;
            /**
             * CzfNum and EsfNum are plain counters copied as given; nothing here computes them or
             * checks them against each other.
             */
            private int CzfNum;
            private int EsfNum;
            private String MetroName;
            private String MetroSiteName;

            public int getAvgPrice() {
                return AvgPrice;
            }

            public String getAvgPriceStr() {
                if (AvgPriceStr == null) {
                    return "";
                }
                return AvgPriceStr;
            }

            public String getAvgPriceUnit() {
                if (AvgPriceUnit == null) {
                    return "";
                }
                return AvgPriceUnit;
            }

            public int getBeApartFromMetro() {
                return BeApartFromMetro;
            }

            public int getBuildingCode() {
                return BuildingCode;
            }

            public String getBuildingName() {
                if (BuildingName == null) {
                    return "";
                }
                return BuildingName;
            }

            public String getBusSite() {
                if (BusSite == null) {
                    return "";
                }
                return BusSite;
            }

            public int getBusSiteDistance() {
                return BusSiteDistance;
            }

            public int getCzfNum() {
                return CzfNum;
            }

            public int getEsfNum() {
                return EsfNum;
            }

            public String getMetroName() {
                if (MetroName == null) {
                    return "";
                }
                return MetroName;
            }

            public String getMetroSiteName() {
                if (MetroSiteName == null) {
                    return "";
                }
                return MetroSiteName;
            }

            public BuildInfoBean setAvgPrice(int AvgPrice) {
                this.AvgPrice = AvgPrice;
                return this;
            }

            public BuildInfoBean setAvgPriceStr(String AvgPriceStr) {
                this.AvgPriceStr = AvgPriceStr;
                return this;
            }

            public BuildInfoBean setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
                return this;
            }

            public BuildInfoBean setBeApartFromMetro(int BeApartFromMetro) {
                this.BeApartFromMetro = BeApartFromMetro;
                return this;
            }

            public BuildInfoBean setBuildingCode(int BuildingCode) {
                this.BuildingCode = BuildingCode;
                return this;
            }

            public BuildInfoBean setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
                return this;
            }

            public BuildInfoBean setBusSite(String BusSite) {
                this.BusSite = BusSite;
                return this;
            }

            public BuildInfoBean setBusSiteDistance(int BusSiteDistance) {
                this.BusSiteDistance = BusSiteDistance;
                return this;
            }

            public BuildInfoBean setCzfNum(int CzfNum) {
                this.CzfNum = CzfNum;
                return this;
            }

            public BuildInfoBean setEsfNum(int EsfNum) {
                this.EsfNum = EsfNum;
                return this;
            }

            public BuildInfoBean setMetroName(String MetroName) {
                this.MetroName = MetroName;
                return this;
            }

            public BuildInfoBean setMetroSiteName(String MetroSiteName) {
                this.MetroSiteName = MetroSiteName;
                return this;
            }
        }

        /**
         * The full agent record for the house itself. Every String getter turns null into "" and
         * every one of its setters returns this. For example, new
         * AgentInfoBean().setAgentID(7).setAgentName(name) gives a bean whose getAgentMobile() is
         * "" rather than null. Its extra fields FeedbackInfo, HouseSeeCount and LastSeeTime do not
         * exist on the nearby listing's agent record.
         */
        public static class AgentInfoBean implements Serializable {
            /**
             * AgentID : 0
             * AgentMobile :
             * AgentName :
             * AgentValidationID :
             * AgentValidationQRUrl :
             * BrandValidationQRUrl :
             * EnterprisePhone :
             * ExtensionNumber :
             * FeedbackInfo :
             * HouseSeeCount : 0
             * ImageUrl :
             * IsConfinement : 0
             * LastSeeTime :
             * SysCode :
             */
            private int AgentID;
            private String AgentMobile;
            private String AgentName;
            private String AgentValidationID;
            private String AgentValidationQRUrl;
            private String BrandValidationQRUrl;
            private String EnterprisePhone;
            private String ExtensionNumber;
            private String FeedbackInfo;
            /**
             * HouseSeeCount, like the int IsConfinement below it, reads 0 when unset and is
             * returned unchanged.
             */
            private int HouseSeeCount;
            private String ImageUrl;
            private int IsConfinement;
            /**
             * Kept as a raw string with null turned into "" by its getter. No date parsing happens
             * here, so any comparison by time must parse it elsewhere.
             */
            private String LastSeeTime;
            private String SysCode;

            public int getAgentID() {
                return AgentID;
            }

            public String getAgentMobile() {
                if (AgentMobile == null) {
                    return "";
                }
                return AgentMobile;
            }

            public String getAgentName() {
                if (AgentName == null) {
                    return "";
                }
                return AgentName;
            }

            public String getAgentValidationID() {
                if (AgentValidationID == null) {
                    return "";
                }
                return AgentValidationID;
            }

            public String getAgentValidationQRUrl() {
                if (AgentValidationQRUrl == null) {
                    return "";
                }
                return AgentValidationQRUrl;
            }

            public String getBrandValidationQRUrl() {
                if (BrandValidationQRUrl == null) {
                    return "";
                }
                return BrandValidationQRUrl;
            }

            public String getEnterprisePhone() {
                if (EnterprisePhone == null) {
                    return "";
                }
                return EnterprisePhone;
            }

            public String getExtensionNumber() {
                if (ExtensionNumber == null) {
                    return "";
                }
                return ExtensionNumber;
            }

            public String getFeedbackInfo() {
                if (FeedbackInfo == null) {
                    return "";
                }
                return FeedbackInfo;
            }

            public int getHouseSeeCount() {
                return HouseSeeCount;
            }

            public String getImageUrl() {
                if (ImageUrl == null) {
                    return "";
                }
                return ImageUrl;
            }

            public int getIsConfinement() {
                return IsConfinement;
            }

            public String getLastSeeTime() {
                if (LastSeeTime == null) {
                    return "";
                }
                return LastSeeTime;
            }

            public String getSysCode() {
                if (SysCode == null) {
                    return "";
                }
                return SysCode;
            }

            public AgentInfoBean setAgentID(int AgentID) {
                this.AgentID = AgentID;
                return this;
            }

            public AgentInfoBean setAgentMobile(String AgentMobile) {
                this.AgentMobile = AgentMobile;
                return this;
            }

            public AgentInfoBean setAgentName(String AgentName) {
                this.AgentName = AgentName;
                return this;
            }

            public AgentInfoBean setAgentValidationID(String AgentValidationID) {
                this.AgentValidationID = AgentValidationID;
                return this;
            }

            public AgentInfoBean setAgentValidationQRUrl(String AgentValidationQRUrl) {
                this.AgentValidationQRUrl = AgentValidationQRUrl;
                return this;
            }

            public AgentInfoBean setBrandValidationQRUrl(String BrandValidationQRUrl) {
                this.BrandValidationQRUrl = BrandValidationQRUrl;
                return this;
            }

            public AgentInfoBean setEnterprisePhone(String EnterprisePhone) {
                this.EnterprisePhone = EnterprisePhone;
                return this;
            }

            public AgentInfoBean setExtensionNumber(String ExtensionNumber) {
                this.ExtensionNumber = ExtensionNumber;
                return this;
            }

            public AgentInfoBean setFeedbackInfo(String FeedbackInfo) {
                this.FeedbackInfo = FeedbackInfo;
                return this;
            }

            public AgentInfoBean setHouseSeeCount(int HouseSeeCount) {
                this.HouseSeeCount = HouseSeeCount;
                return this;
            }

            public AgentInfoBean setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
                return this;
            }

            public AgentInfoBean setIsConfinement(int IsConfinement) {
                this.IsConfinement = IsConfinement;
                return this;
            }

            public AgentInfoBean setLastSeeTime(String LastSeeTime) {
                this.LastSeeTime = LastSeeTime;
                return this;
            }

            public AgentInfoBean setSysCode(String SysCode) {
                this.SysCode = SysCode;
                return this;
            }
        }

        /**
         * The main description of the house: identifiers, prices and payments, room and floor
         * data, coordinates, media and share links, viewing counts, and nested building-feature
         * and advisor-image data. Almost every String getter turns null into "", and both list
         * getters return a fresh empty list when unset. The exceptions are getHouseTVSign and
         * getMonthlyMortgagePayment, which return the field as is, and getBuildingFeature, which
         * may return null. Every setter returns this except setBuildingFeature, setHouseTVSign and
         * setShareUrl.
         */
        public static class HouseInfoBean implements Serializable {
            /**
             * AdvisoryAgentCnt : 0
             * AdvisoryAgentImgList : [{"ID":0,"ImageUrl":""}]
             * AreaName :
             * BuildingFeature : {"BankInfo":"","EducationInfo":"","FoodInfo":"","HospitalInfo":"","ShoppingInfo":"","TrafficInfo":""}
             * CertificationID :
             * CityID : 0
             * CompletionDateStr :
             * CountF : 0
             * CountT : 0
             * CountW : 0
             * CurrentSituationName :
             * DecorateTypeName :
             * DownPayment : 0.0
             * DownPaymentUnit :
             * Expenses :
             * FollowNum : 0
             * Furniture :
             * HasElevator :
             * HasLoan :
             * HouseState : 0
             * HouseTVSign :
             * HouseTVUrl :
             * HouseVRUrl :
             * ID : 0
             * ImageUrl :
             * IsVrHouse : false
             * LadderHouseholds :
             * LandTime :
             * LastDealTimeStr :
             * LastEditDateStr :
             * Latitude : 0.0
             * ListedTime :
             * Longitude : 0.0
             * LouCengInfo :
             * LouCengStr :
             * MonthlyMortgagePayment :
             * MonthlyMortgageUnit :
             * OrientationName :
             * Payment :
             * Price : 0.0
             * PriceUnit :
             * ProduceEvidence :
             * ProducingArea : 0.0
             * PropertyFee :
             * PropertyRights :
             * PurposeType : 0
             * PurposeTypeName :
             * RoomParts :
             * SeeNum : 0
             * SeeSevenNum : 0
             * SeeState :
             * ShangQuanID : 0
             * ShangQuanName :
             * ShareHouseVRUrl :
             * ShareUrl :
             * ShareVrHouseImageUrl :
             * ShareVrImageUrl :
             * ShortestLease :
             * SumFloor : 0
             * SysCode :
             * Title :
             * UnitPrice : 0
             * XQAddress :
             */
            private int AdvisoryAgentCnt;
            /**
             * Holds ThreeImageBean entries, each an int ID and an image URL. AdvisoryAgentCnt
             * above is a separate int and is not derived from this list's size, so the count and
             * the number of images can differ.
             */
            private List<ThreeImageBean> AdvisoryAgentImgList;
            private String AreaName;
            /**
             * May be null, and getBuildingFeature returns it unguarded. BuildingFeatureBean's own
             * getters also return null strings, so reading a feature text needs a check at both
             * levels.
             */
            private BuildingFeatureBean BuildingFeature;
            private String CertificationID;
            /**
             * CityID is a plain int that reads 0 when unset; nothing here maps it to a name.
             */
            private int CityID;
            private String CompletionDateStr;
            private int CountF;
            private int CountT;
            private int CountW;
            private String CurrentSituationName;
            private String DecorateTypeName;
            private double DownPayment;
            private String DownPaymentUnit;
            private String Expenses;
            private int FollowNum;
            private String Furniture;
            /**
             * HasElevator and HasLoan are Strings, not booleans, so their getters return text (""
             * when unset), and any yes-or-no decision is made by the caller from that text.
             */
            private String HasElevator;
            private String HasLoan;
            /**
             * HouseState is an int passed through unchanged; this class does not interpret its
             * values.
             */
            private int HouseState;
            /**
             * The only field in this file with an initializer. A new instance starts at "", so
             * getHouseTVSign returns "" without any null check. However, setHouseTVSign(null)
             * stores null, and after that the getter returns null.
             */
            private String HouseTVSign = "";
            private String HouseTVUrl;
            private String HouseVRUrl;
            private int ID;
            private String ImageUrl;
            private boolean IsVrHouse;
            private String LadderHouseholds;
            private String LandTime;
            /**
             * The field name ends in Str while its accessors are getLastDealTime and
             * setLastDealTime. A mapper that works by field name sees LastDealTimeStr, and one
             * that works by accessor sees lastDealTime.
             */
            private String LastDealTimeStr;
            private String LastEditDateStr;
            /**
             * Latitude and Longitude read 0.0 when unset. A bean with no coordinates therefore
             * reports the point (0.0, 0.0), which this class cannot tell apart from a real
             * position there.
             */
            private double Latitude;
            private String ListedTime;
            private double Longitude;
            private String LouCengInfo;
            private String LouCengStr;
            /**
             * Tag list typed with FeaturesNameAndColor from the newhouse package. It is not among
             * the keys in the comment above, and getMarkNameAndColor returns a fresh, unstored
             * empty list when it is unset.
             */
            private List<FeaturesNameAndColor> MarkNameAndColor;
            /**
             * A String whose getter is one of the two in this class without a null fallback.
             */
            private String MonthlyMortgagePayment;
            private String MonthlyMortgageUnit;
            /**
             * The field is OrientationName, but the accessors here are getOrientation and
             * setOrientation, whereas SaleHouseNearClichBean keeps the Name suffix on both.
             */
            private String OrientationName;
            private String Payment;
            /**
             * Price, DownPayment and ProducingArea are doubles, while UnitPrice is an int, and
             * none of them is derived from the others. For example, setPrice(150.0) followed by
             * setProducingArea(100.0) leaves getUnitPrice() at whatever was last set, 0 by
             * default.
             */
            private double Price;
            private String PriceUnit;
            private String ProduceEvidence;
            private double ProducingArea;
            private String PropertyFee;
            private String PropertyRights;
            /**
             * PurposeType (int) and PurposeTypeName (text) are set separately, and nothing ties
             * the name to the number. The same holds for ShangQuanID and ShangQuanName.
             */
            private int PurposeType;
            private String PurposeTypeName;
            private String RoomParts;
            /**
             * SeeNum and SeeSevenNum are separate ints stored as given. Neither is computed from
             * the other, and both read 0 when unset.
             */
            private int SeeNum;
            private int SeeSevenNum;
            private String SeeState;
            private int ShangQuanID;
            private String ShangQuanName;
            /**
             * Four share-related link strings, each returned as "" when unset, so an empty result
             * means no link was stored or an empty one was.
             */
            private String ShareHouseVRUrl;
            private String ShareUrl;
            private String ShareVrHouseImageUrl;
            private String ShareVrImageUrl;
            private String ShortestLease;
            /**
             * SumFloor is an int total, while LouCengInfo and LouCengStr are free text. Nothing
             * here checks the text against the number.
             */
            private int SumFloor;
            private String SysCode;
            private String Title;
            private int UnitPrice;
            private String XQAddress;

            public int getAdvisoryAgentCnt() {
                return AdvisoryAgentCnt;
            }

            /**
             * When unset, this returns a new empty list that is not stored back. When a list is
             * set, the stored instance comes back, so edits made through it reach this bean.
             */
            public List<ThreeImageBean> getAdvisoryAgentImgList() {
                if (AdvisoryAgentImgList == null) {
                    return new ArrayList<>();
                }
                return AdvisoryAgentImgList;
            }

            public String getAreaName() {
                if (AreaName == null) {
                    return "";
                }
                return AreaName;
            }

            public BuildingFeatureBean getBuildingFeature() {
                return BuildingFeature;
            }

            public String getCertificationID() {
                if (CertificationID == null) {
                    return "";
                }
                return CertificationID;
            }

            public int getCityID() {
                return CityID;
            }

            public String getCompletionDateStr() {
                if (CompletionDateStr == null) {
                    return "";
                }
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

            public String getCurrentSituationName() {
                if (CurrentSituationName == null) {
                    return "";
                }
                return CurrentSituationName;
            }

            public String getDecorateTypeName() {
                if (DecorateTypeName == null) {
                    return "";
                }
                return DecorateTypeName;
            }

            public double getDownPayment() {
                return DownPayment;
            }

            public String getDownPaymentUnit() {
                if (DownPaymentUnit == null) {
                    return "";
                }
                return DownPaymentUnit;
            }

            public String getExpenses() {
                if (Expenses == null) {
                    return "";
                }
                return Expenses;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public String getFurniture() {
                if (Furniture == null) {
                    return "";
                }
                return Furniture;
            }

            public String getHasElevator() {
                if (HasElevator == null) {
                    return "";
                }
                return HasElevator;
            }

            public String getHasLoan() {
                if (HasLoan == null) {
                    return "";
                }
                return HasLoan;
            }

            public int getHouseState() {
                return HouseState;
            }

            public String getHouseTVSign() {
                return HouseTVSign;
            }

            public String getHouseTVUrl() {
                if (HouseTVUrl == null) {
                    return "";
                }
                return HouseTVUrl;
            }

            public String getHouseVRUrl() {
                if (HouseVRUrl == null) {
                    return "";
                }
                return HouseVRUrl;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                if (ImageUrl == null) {
                    return "";
                }
                return ImageUrl;
            }

            public String getLadderHouseholds() {
                if (LadderHouseholds == null) {
                    return "";
                }
                return LadderHouseholds;
            }

            public String getLandTime() {
                if (LandTime == null) {
                    return "";
                }
                return LandTime;
            }

            public String getLastDealTime() {
                if (LastDealTimeStr == null) {
                    return "";
                }
                return LastDealTimeStr;
            }

            public String getLastEditDateStr() {
                if (LastEditDateStr == null) {
                    return "";
                }
                return LastEditDateStr;
            }

            public double getLatitude() {
                return Latitude;
            }

            public String getListedTime() {
                if (ListedTime == null) {
                    return "";
                }
                return ListedTime;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getLouCengInfo() {
                if (LouCengInfo == null) {
                    return "";
                }
                return LouCengInfo;
            }

            public String getLouCengStr() {
                if (LouCengStr == null) {
                    return "";
                }
                return LouCengStr;
            }

            public List<FeaturesNameAndColor> getMarkNameAndColor() {
                if (MarkNameAndColor == null) {
                    return new ArrayList<>();
                }
                return MarkNameAndColor;
            }

            /**
             * Has no null guard, unlike getMonthlyMortgageUnit. Plain string concatenation of an
             * unset payment with the unit yields the four letters null followed by the unit text.
             */
            public String getMonthlyMortgagePayment() {
                return MonthlyMortgagePayment;
            }

            public String getMonthlyMortgageUnit() {
                if (MonthlyMortgageUnit == null) {
                    return "";
                }
                return MonthlyMortgageUnit;
            }

            public String getOrientation() {
                if (OrientationName == null) {
                    return "";
                }
                return OrientationName;
            }

            public String getPayment() {
                if (Payment == null) {
                    return "";
                }
                return Payment;
            }

            public double getPrice() {
                return Price;
            }

            public String getPriceUnit() {
                if (PriceUnit == null) {
                    return "";
                }
                return PriceUnit;
            }

            public String getProduceEvidence() {
                if (ProduceEvidence == null) {
                    return "";
                }
                return ProduceEvidence;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getPropertyFee() {
                if (PropertyFee == null) {
                    return "";
                }
                return PropertyFee;
            }

            public String getPropertyRights() {
                if (PropertyRights == null) {
                    return "";
                }
                return PropertyRights;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public String getPurposeTypeName() {
                if (PurposeTypeName == null) {
                    return "";
                }
                return PurposeTypeName;
            }

            public String getRoomParts() {
                if (RoomParts == null) {
                    return "";
                }
                return RoomParts;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public int getSeeSevenNum() {
                return SeeSevenNum;
            }

            public String getSeeState() {
                if (SeeState == null) {
                    return "";
                }
                return SeeState;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public String getShangQuanName() {
                if (ShangQuanName == null) {
                    return "";
                }
                return ShangQuanName;
            }

            public String getShareHouseVRUrl() {
                if (ShareHouseVRUrl == null) {
                    return "";
                }
                return ShareHouseVRUrl;
            }

            public String getShareUrl() {
                if (ShareUrl == null) {
                    return "";
                }
                return ShareUrl;
            }

            public String getShareVrHouseImageUrl() {
                if (ShareVrHouseImageUrl == null) {
                    return "";
                }
                return ShareVrHouseImageUrl;
            }

            public String getShareVrImageUrl() {
                if (ShareVrImageUrl == null) {
                    return "";
                }
                return ShareVrImageUrl;
            }

            public String getShortestLease() {
                if (ShortestLease == null) {
                    return "";
                }
                return ShortestLease;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public String getSysCode() {
                if (SysCode == null) {
                    return "";
                }
                return SysCode;
            }

            public String getTitle() {
                if (Title == null) {
                    return "";
                }
                return Title;
            }

            /**
             * An int, so only whole numbers are held. It passes through unchanged and reads 0 when
             * unset.
             */
            public int getUnitPrice() {
                return UnitPrice;
            }

            public String getXQAddress() {
                if (XQAddress == null) {
                    return "";
                }
                return XQAddress;
            }

            /**
             * The field keeps the Is prefix, while the accessors are isVrHouse and setVrHouse.
             */
            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public HouseInfoBean setAdvisoryAgentCnt(int AdvisoryAgentCnt) {
                this.AdvisoryAgentCnt = AdvisoryAgentCnt;
                return this;
            }

            public HouseInfoBean setAdvisoryAgentImgList(List<ThreeImageBean> AdvisoryAgentImgList) {
                this.AdvisoryAgentImgList = AdvisoryAgentImgList;
                return this;
            }

            public HouseInfoBean setAreaName(String AreaName) {
                this.AreaName = AreaName;
                return this;
            }

            /**
             * One of three setters in this class that return void, with setHouseTVSign and
             * setShareUrl, so none of them can be chained.
             */
            public void setBuildingFeature(BuildingFeatureBean BuildingFeature) {
                this.BuildingFeature = BuildingFeature;
            }

            public HouseInfoBean setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
                return this;
            }

            public HouseInfoBean setCityID(int CityID) {
                this.CityID = CityID;
                return this;
            }

            /**
             * Assigns without this. because the parameter name starts in lower case and so does
             * not shadow the field. Many setters below follow the same pattern. If a parameter is
             * renamed to match its field exactly, the assignment needs this. or it only reassigns
             * the parameter.
             */
            public HouseInfoBean setCompletionDateStr(String completionDateStr) {
                CompletionDateStr = completionDateStr;
                return this;
            }

            public HouseInfoBean setCountF(int CountF) {
                this.CountF = CountF;
                return this;
            }

            public HouseInfoBean setCountT(int CountT) {
                this.CountT = CountT;
                return this;
            }

            public HouseInfoBean setCountW(int CountW) {
                this.CountW = CountW;
                return this;
            }

            public HouseInfoBean setCurrentSituationName(String CurrentSituationName) {
                this.CurrentSituationName = CurrentSituationName;
                return this;
            }

            public HouseInfoBean setDecorateTypeName(String decorateTypeName) {
                DecorateTypeName = decorateTypeName;
                return this;
            }

            public HouseInfoBean setDownPayment(double DownPayment) {
                this.DownPayment = DownPayment;
                return this;
            }

            public HouseInfoBean setDownPaymentUnit(String DownPaymentUnit) {
                this.DownPaymentUnit = DownPaymentUnit;
                return this;
            }

            public HouseInfoBean setExpenses(String Expenses) {
                this.Expenses = Expenses;
                return this;
            }

            public HouseInfoBean setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
                return this;
            }

            public HouseInfoBean setFurniture(String furniture) {
                Furniture = furniture;
                return this;
            }

            public HouseInfoBean setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
                return this;
            }

            public HouseInfoBean setHasLoan(String hasLoan) {
                HasLoan = hasLoan;
                return this;
            }

            public HouseInfoBean setHouseState(int HouseState) {
                this.HouseState = HouseState;
                return this;
            }

            public void setHouseTVSign(String houseTVSign) {
                HouseTVSign = houseTVSign;
            }

            public HouseInfoBean setHouseTVUrl(String houseTVUrl) {
                HouseTVUrl = houseTVUrl;
                return this;
            }

            public HouseInfoBean setHouseVRUrl(String houseVRUrl) {
                HouseVRUrl = houseVRUrl;
                return this;
            }

            public HouseInfoBean setID(int ID) {
                this.ID = ID;
                return this;
            }

            public HouseInfoBean setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
                return this;
            }

            public HouseInfoBean setLadderHouseholds(String ladderHouseholds) {
                LadderHouseholds = ladderHouseholds;
                return this;
            }

            public HouseInfoBean setLandTime(String landTime) {
                LandTime = landTime;
                return this;
            }

            /**
             * Writes LastDealTimeStr, although the accessor name drops the Str suffix of the
             * field.
             */
            public HouseInfoBean setLastDealTime(String lastDealTime) {
                LastDealTimeStr = lastDealTime;
                return this;
            }

            public HouseInfoBean setLastEditDateStr(String lastEditDate) {
                LastEditDateStr = lastEditDate;
                return this;
            }

            public HouseInfoBean setLatitude(double Latitude) {
                this.Latitude = Latitude;
                return this;
            }

            public HouseInfoBean setListedTime(String listedTime) {
                ListedTime = listedTime;
                return this;
            }

            public HouseInfoBean setLongitude(double Longitude) {
                this.Longitude = Longitude;
                return this;
            }

            public HouseInfoBean setLouCengInfo(String louCengInfo) {
                LouCengInfo = louCengInfo;
                return this;
            }

            public HouseInfoBean setLouCengStr(String louCengStr) {
                LouCengStr = louCengStr;
                return this;
            }

            public HouseInfoBean setMarkNameAndColor(List<FeaturesNameAndColor> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
                return this;
            }

            public HouseInfoBean setMonthlyMortgagePayment(String monthlyMortgagePayment) {
                MonthlyMortgagePayment = monthlyMortgagePayment;
                return this;
            }

            public HouseInfoBean setMonthlyMortgageUnit(String monthlyMortgageUnit) {
                MonthlyMortgageUnit = monthlyMortgageUnit;
                return this;
            }

            /**
             * Writes OrientationName, which getOrientation reads back with null turned into "".
             */
            public HouseInfoBean setOrientation(String Orientation) {
                this.OrientationName = Orientation;
                return this;
            }

            public HouseInfoBean setPayment(String payment) {
                Payment = payment;
                return this;
            }

            public HouseInfoBean setPrice(double Price) {
                this.Price = Price;
                return this;
            }

            public HouseInfoBean setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
                return this;
            }

            public HouseInfoBean setProduceEvidence(String produceEvidence) {
                ProduceEvidence = produceEvidence;
                return this;
            }

            public HouseInfoBean setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
                return this;
            }

            public HouseInfoBean setPropertyFee(String PropertyFee) {
                this.PropertyFee = PropertyFee;
                return this;
            }

            public HouseInfoBean setPropertyRights(String PropertyRights) {
                this.PropertyRights = PropertyRights;
                return this;
            }

            public HouseInfoBean setPurposeType(int purposeType) {
                PurposeType = purposeType;
                return this;
            }

            public HouseInfoBean setPurposeTypeName(String purposeTypeName) {
                PurposeTypeName = purposeTypeName;
                return this;
            }

            public HouseInfoBean setRoomParts(String RoomParts) {
                this.RoomParts = RoomParts;
                return this;
            }

            public HouseInfoBean setSeeNum(int SeeNum) {
                this.SeeNum = SeeNum;
                return this;
            }

            public HouseInfoBean setSeeSevenNum(int seeSevenNum) {
                SeeSevenNum = seeSevenNum;
                return this;
            }

            public HouseInfoBean setSeeState(String seeState) {
                SeeState = seeState;
                return this;
            }

            public HouseInfoBean setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
                return this;
            }

            public HouseInfoBean setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
                return this;
            }

            public HouseInfoBean setShareHouseVRUrl(String shareHouseVRUrl) {
                ShareHouseVRUrl = shareHouseVRUrl;
                return this;
            }

            /**
             * Returns void, so it cannot be chained. The value is stored as given, and getShareUrl
             * turns null into "".
             */
            public void setShareUrl(String shareUrl) {
                ShareUrl = shareUrl;
            }

            public HouseInfoBean setShareVrHouseImageUrl(String shareVrHouseImageUrl) {
                ShareVrHouseImageUrl = shareVrHouseImageUrl;
                return this;
            }

            public HouseInfoBean setShareVrImageUrl(String shareVrImageUrl) {
                ShareVrImageUrl = shareVrImageUrl;
                return this;
            }

            public HouseInfoBean setShortestLease(String shortestLease) {
                ShortestLease = shortestLease;
                return this;
            }

            public HouseInfoBean setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
                return this;
            }

            public HouseInfoBean setSysCode(String SysCode) {
                this.SysCode = SysCode;
                return this;
            }

            public HouseInfoBean setTitle(String Title) {
                this.Title = Title;
                return this;
            }

            public HouseInfoBean setUnitPrice(int UnitPrice) {
                this.UnitPrice = UnitPrice;
                return this;
            }

            public HouseInfoBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }

            public HouseInfoBean setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
                return this;
            }

            /**
             * Six free-text neighbourhood strings, one each for banks, education, food, hospitals,
             * shopping and traffic. Unlike most String getters in this file, none of these turn
             * null into "", and all six setters return void. The bean is therefore filled by
             * separate statements and read with null checks.
             */
            public static class BuildingFeatureBean implements Serializable {
                /**
                 * BankInfo :
                 * EducationInfo :
                 * FoodInfo :
                 * HospitalInfo :
                 * ShoppingInfo :
                 * TrafficInfo :
                 */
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

            /**
             * An advisor image entry: an int ID and an image URL whose getter turns null into "".
             * Both setters return this, e.g. new ThreeImageBean().setID(2).setImageUrl(url).
             */
            public static class ThreeImageBean implements Serializable {
                /**
                 * ID : 0
                 * ImageUrl :
                 */
                private int ID;
                private String ImageUrl;

                public int getID() {
                    return ID;
                }

                public String getImageUrl() {
                    if (ImageUrl == null) {
                        return "";
                    }
                    return ImageUrl;
                }

                public ThreeImageBean setID(int ID) {
                    this.ID = ID;
                    return this;
                }

                public ThreeImageBean setImageUrl(String ImageUrl) {
                    this.ImageUrl = ImageUrl;
                    return this;
                }
            }

            /**
             * Name, text-colour and background-colour strings, each getter turning null into "",
             * with setters that return void. It is the only nested class here that does not
             * implement Serializable, so Java serialization of an object graph holding one throws
             * NotSerializableException.
             */
            public static class MarkNameBean {
                /**
                 * BgColor :
                 * Color :
                 * Name :
                 */
                private String BgColor;
                /**
                 * Colours are plain strings. Nothing here parses or validates them, so a malformed
                 * value surfaces only in code that interprets it.
                 */
                private String Color;
                private String Name;

                public String getBgColor() {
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
