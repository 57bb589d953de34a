/*
 * Holds a status-plus-payload result and flattens it into an Android Parcel so it can be handed
 * between components. The outer object carries a code, a success flag, a message string, an error
 * string and a DataBean. DataBean carries one BuildingInfoBean and four typed lists of
 * AgentListBean, BuildingRecordListBean, SaleListBean and RentalListBean. Writing goes top-down:
 * each writeToParcel emits its own fields and hands nested objects to their own writeToParcel, and
 * each CREATOR rebuilds them through a protected Parcel constructor. Every class keeps one rule:
 * its constructor must read fields in exactly the order, and with the same types, that its
 * writeToParcel writes them.
 */
package com.lorronia.fangfaner.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level result object. Its only constructor is protected and takes a Parcel, so code outside
 * the package and subclasses gets new instances through CREATOR.createFromParcel; after that, the
 * setters can replace any field.
 */
public class SelectAssessmentResultBean implements Parcelable {

    /**
     * Status number, stored and parcelled as a plain int with no range check, so any value,
     * negatives included, survives a round trip unchanged.
     */
    private int Code;
    /**
     * Success flag. It travels through the parcel as one byte, 1 for true and 0 for false; see
     * writeToParcel and the constructor.
     */
    private boolean Success;
    /**
     * Message text. It may be null, and writeString/readString carry a null through the parcel as
     * null rather than turning it into an empty string.
     */
    private String Msg;
    /**
     * Payload, written with writeParcelable, which records the class name before the fields. A
     * null Data is written as a null marker and read back as null.
     */
    private DataBean Data;
    /**
     * Error text as a single string, not a list. Like Msg, it may be null and keeps that null
     * across a parcel round trip.
     */
    private String Errors;

    /**
     * Rebuilds an instance from a Parcel positioned where writeToParcel started writing. The five
     * reads mirror the five writes: int, byte, string, parcelable, string. Swapping any two, for
     * example reading Msg before Success, would make one read consume bytes that belong to the
     * other and shift every later read.
     */
    protected SelectAssessmentResultBean(Parcel in) {
        Code = in.readInt();
        // Decodes the flag written as (byte) 1 or 0. The != 0 test makes a stored 1 give true and
        // 0 give false; any other nonzero byte would also read as true.
        Success = in.readByte() != 0;
        Msg = in.readString();
        // readParcelable reads the class name written by writeParcelable and looks up that class's
        // CREATOR. DataBean's own class loader is passed so that the nested app class can be
        // resolved. A null written by writeToParcel comes back here as null.
        Data = in.readParcelable(DataBean.class.getClassLoader());
        Errors = in.readString();
    }


    /**
     * Returns the stored status number as set or as read from the parcel; nothing here gives it a
     * meaning.
     */
    public int getCode() {
        return Code;
    }

    /**
     * Returns the live DataBean reference. It is null when none was set or when a null was
     * parcelled, so callers must check it before calling getBuildingInfo or the list getters.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Returns the raw error string, possibly null; it is never split or parsed here.
     */
    public String getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * Returns the flag. After a parcel round trip it equals the value written, because the write
     * side only ever produces the bytes 1 and 0.
     */
    public boolean isSuccess() {
        return Success;
    }

    /**
     * Stores the code with no validation; the next writeToParcel writes whatever value is held at
     * that moment.
     */
    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Stores the given DataBean by reference without copying, so later changes made to that object
     * through its setters show up here and in the next writeToParcel.
     */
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
     * Flattens the object in a fixed order that the Parcel constructor reads back field for field.
     * Any field added here must be added at the same position there, or the reader goes out of
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Code);
        // Encodes the flag as a byte, true as 1 and false as 0, which are the values the
        // constructor's != 0 test turns back into a boolean.
        dest.writeByte((byte) (Success ? 1 : 0));
        dest.writeString(Msg);
        // Passes the caller's flags on, so DataBean.writeToParcel receives the same flags value
        // that this call received.
        dest.writeParcelable(Data, flags);
        dest.writeString(Errors);
    }

    /**
     * Returns 0, the Parcelable value declaring no special contents such as file descriptors in
     * the written data. The nested beans also return 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable machinery finds this factory through a public static field named CREATOR.
     * Renaming or removing it stops the class from being rebuilt out of a Parcel.
     */
    public static final Creator<SelectAssessmentResultBean> CREATOR = new Creator<SelectAssessmentResultBean>() {
        @Override
        public SelectAssessmentResultBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the fields in writeToParcel's
            // order.
            return new SelectAssessmentResultBean(in);
        }

        @Override
        public SelectAssessmentResultBean[] newArray(int size) {
            // Allocates an array of the requested length with every slot starting as null; the
            // Parcel fills the slots when it reads arrays of this type.
            return new SelectAssessmentResultBean[size];
        }
    };

    /**
     * Payload holder that groups one BuildingInfoBean with four lists. It parcels the single
     * object with writeParcelable and each list with writeTypedList, and reads them back in the
     * same order: info first, then agents, building records, sale entries and rental entries.
     */
    public static class DataBean implements Parcelable{

        /**
         * Single nested record. It may be null, which writeParcelable and readParcelable carry
         * through as null.
         */
        private BuildingInfoBean BuildingInfo;
        /**
         * Each typed list is parcelled as a length followed by each element's fields. A null list
         * is written with length -1 and read back as null, while an empty list comes back as an
         * empty ArrayList.
         */
        private List<AgentListBean> AgentList;
        private List<BuildingRecordListBean> BuildingRecordList;
        private List<SaleListBean> SaleList;
        private List<RentalListBean> RentalList;


        /**
         * Reads in the order writeToParcel writes: the info object, then the four lists. Each
         * createTypedArrayList call needs the matching element CREATOR. Passing
         * SaleListBean.CREATOR for the rental list, for example, would decode rental bytes with
         * the sale layout and misread everything after it.
         */
        protected DataBean(Parcel in) {
            // The class loader of BuildingInfoBean lets readParcelable resolve the written class
            // name to this nested class.
            BuildingInfo = in.readParcelable(BuildingInfoBean.class.getClassLoader());
            // createTypedArrayList returns a new ArrayList filled element by element through
            // AgentListBean.CREATOR, or null if the writer recorded a null list.
            AgentList = in.createTypedArrayList(AgentListBean.CREATOR);
            BuildingRecordList = in.createTypedArrayList(BuildingRecordListBean.CREATOR);
            SaleList = in.createTypedArrayList(SaleListBean.CREATOR);
            RentalList = in.createTypedArrayList(RentalListBean.CREATOR);
        }



        /**
         * Returns the internal list itself, not a copy. Adding or removing entries through the
         * returned list changes this bean and what the next writeToParcel emits. It may be null.
         */
        public List<AgentListBean> getAgentList() {
            return AgentList;
        }

        /**
         * Returns the nested record reference, possibly null; changes made through its setters act
         * on the object this bean holds.
         */
        public BuildingInfoBean getBuildingInfo() {
            return BuildingInfo;
        }

        public List<BuildingRecordListBean> getBuildingRecordList() {
            return BuildingRecordList;
        }

        public List<RentalListBean> getRentalList() {
            return RentalList;
        }

        public List<SaleListBean> getSaleList() {
            return SaleList;
        }

        /**
         * Keeps the caller's list by reference, so the caller and the bean then share the same
         * list object.
         */
        public void setAgentList(List<AgentListBean> AgentList) {
            this.AgentList = AgentList;
        }

        /**
         * Stores the reference as given; a null here is parcelled as null by writeParcelable.
         */
        public void setBuildingInfo(BuildingInfoBean BuildingInfo) {
            this.BuildingInfo = BuildingInfo;
        }

        public void setBuildingRecordList(List<BuildingRecordListBean> BuildingRecordList) {
            this.BuildingRecordList = BuildingRecordList;
        }

        public void setRentalList(List<RentalListBean> RentalList) {
            this.RentalList = RentalList;
        }

        /**
         * Stores the sale list by reference; as with the other lists, a null is allowed and
         * round-trips as null.
         */
        public void setSaleList(List<SaleListBean> SaleList) {
            this.SaleList = SaleList;
        }


        /**
         * Writes the info object first, then the four lists in the fixed order agents, building
         * records, sale, rental, which matches the constructor's reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Forwards flags to BuildingInfoBean.writeToParcel, after a class-name header that
            // readParcelable uses on the way back.
            dest.writeParcelable(BuildingInfo, flags);
            // This writeTypedList overload takes no flags argument, so list elements are written
            // without the flags this method received. Each non-null element is written through its
            // own writeToParcel.
            dest.writeTypedList(AgentList);
            dest.writeTypedList(BuildingRecordList);
            dest.writeTypedList(SaleList);
            dest.writeTypedList(RentalList);
        }

        @Override
        public int describeContents() {
            // Returns 0, because neither the info object nor the lists write file descriptors.
            return 0;
        }

        /**
         * Factory used by readParcelable in SelectAssessmentResultBean's constructor. It must stay
         * a public static field named CREATOR to be found.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given length with all slots null.
                return new DataBean[size];
            }
        };

        /**
         * One record of building figures: prices, location names and ids, counts, floor numbers,
         * times as strings and paging numbers. Every field is a primitive or a string, so its
         * parcel layout is a straight sequence of 34 values with no nesting.
         */
        public static class BuildingInfoBean implements Parcelable{

            /**
             * Identifier fields in this class are ints and go through writeInt/readInt, so their
             * parcel slots must line up with int reads on the reading side.
             */
            private int BuildingCode;
            private String BuildingName;
            /**
             * The six price values, Price through PricePercent, are doubles written in that
             * sequence. No relation between them is computed or checked here, so setting Price
             * does not change PriceIncrease or PricePercent.
             */
            private double Price;
            private double AvgPrice;
            private double OldPrice;
            private double OldAvgPrice;
            private double PriceIncrease;
            private double PricePercent;
            private int AreaID;
            private String AreaName;
            private int ShangQuanID;
            private String ShangQuanName;
            private String XQAddress;
            private int Id;
            private int UserId;
            private String CookieID;
            private int BuildingID;
            /**
             * Area is a double that sits between int fields in the layout, so the constructor
             * reads it with readDouble at exactly that position.
             */
            private double Area;
            private int CountT;
            private int CountF;
            private int CountW;
            private String Orientation;
            private int OrientationId;
            private int SumFloor;
            private int FloorNum;
            private int IsDel;
            private int CityID;
            /**
             * Times are kept as strings exactly as they are stored. Nothing here parses them, so
             * their format is whatever the setter or the parcel supplied.
             */
            private String CreateTime;
            private String LastEditTime;
            private int IsCorrect;
            /**
             * The last four ints are paging values. They are parcelled like any other field, and
             * nothing here relates them to one another.
             */
            private int TotalCount;
            private int PageCount;
            private int PageIndex;
            private int PageSize;


            /**
             * Reads the 34 values in the order writeToParcel writes them. Inserting a readString
             * before Price, for example, would make Price read bytes that belong to the string and
             * shift every later field, so a new field must go at the same position in both
             * methods.
             */
            protected BuildingInfoBean(Parcel in) {
                BuildingCode = in.readInt();
                BuildingName = in.readString();
                // Price through PricePercent are six consecutive readDouble calls, matching the
                // six writeDouble calls that follow BuildingName in writeToParcel.
                Price = in.readDouble();
                AvgPrice = in.readDouble();
                OldPrice = in.readDouble();
                OldAvgPrice = in.readDouble();
                PriceIncrease = in.readDouble();
                PricePercent = in.readDouble();
                AreaID = in.readInt();
                AreaName = in.readString();
                ShangQuanID = in.readInt();
                ShangQuanName = in.readString();
                XQAddress = in.readString();
                Id = in.readInt();
                UserId = in.readInt();
                // CookieID is a string read between two ints. A null survives, because readString
                // returns null where writeString wrote null.
                CookieID = in.readString();
                BuildingID = in.readInt();
                Area = in.readDouble();
                CountT = in.readInt();
                CountF = in.readInt();
                CountW = in.readInt();
                Orientation = in.readString();
                OrientationId = in.readInt();
                SumFloor = in.readInt();
                FloorNum = in.readInt();
                IsDel = in.readInt();
                CityID = in.readInt();
                CreateTime = in.readString();
                LastEditTime = in.readString();
                IsCorrect = in.readInt();
                TotalCount = in.readInt();
                PageCount = in.readInt();
                PageIndex = in.readInt();
                // PageSize is the final read, matching the last write; a field appended to the
                // layout goes after it on both sides.
                PageSize = in.readInt();
            }



            /**
             * The getters return the stored values directly. Strings may be null, and numbers are
             * whatever was set or read from the parcel.
             */
            public double getArea() {
                return Area;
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

            public int getBuildingCode() {
                return BuildingCode;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public int getCityID() {
                return CityID;
            }

            public String getCookieID() {
                // Returns the raw string, possibly null; no lookup or decoding happens here.
                return CookieID;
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

            public String getCreateTime() {
                return CreateTime;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public int getId() {
                return Id;
            }

            public int getIsCorrect() {
                return IsCorrect;
            }

            public int getIsDel() {
                return IsDel;
            }

            public String getLastEditTime() {
                return LastEditTime;
            }

            public double getOldAvgPrice() {
                return OldAvgPrice;
            }

            public double getOldPrice() {
                return OldPrice;
            }

            public String getOrientation() {
                return Orientation;
            }

            public int getOrientationId() {
                return OrientationId;
            }

            public int getPageCount() {
                return PageCount;
            }

            public int getPageIndex() {
                return PageIndex;
            }

            public int getPageSize() {
                return PageSize;
            }

            public double getPrice() {
                return Price;
            }

            public double getPriceIncrease() {
                return PriceIncrease;
            }

            public double getPricePercent() {
                return PricePercent;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public int getUserId() {
                return UserId;
            }

            public String getXQAddress() {
                return XQAddress;
            }

            /**
             * The setters store values as given with no validation, so negative areas, NaN prices
             * or null strings are kept and parcelled unchanged.
             */
            public void setArea(double Area) {
                this.Area = Area;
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

            public void setBuildingCode(int BuildingCode) {
                this.BuildingCode = BuildingCode;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setCookieID(String CookieID) {
                this.CookieID = CookieID;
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

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setIsCorrect(int IsCorrect) {
                this.IsCorrect = IsCorrect;
            }

            public void setIsDel(int IsDel) {
                this.IsDel = IsDel;
            }

            public void setLastEditTime(String LastEditTime) {
                this.LastEditTime = LastEditTime;
            }

            public void setOldAvgPrice(double OldAvgPrice) {
                this.OldAvgPrice = OldAvgPrice;
            }

            public void setOldPrice(double OldPrice) {
                this.OldPrice = OldPrice;
            }

            public void setOrientation(String Orientation) {
                this.Orientation = Orientation;
            }

            public void setOrientationId(int OrientationId) {
                this.OrientationId = OrientationId;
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

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPriceIncrease(double PriceIncrease) {
                this.PriceIncrease = PriceIncrease;
            }

            public void setPricePercent(double PricePercent) {
                this.PricePercent = PricePercent;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public void setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
            }

            /**
             * Returns 0, because this object writes only numbers and strings.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 34 fields in a fixed sequence starting with BuildingCode and ending with
             * PageSize. The flags argument goes unused because there are no nested parcelables.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(BuildingCode);
                dest.writeString(BuildingName);
                dest.writeDouble(Price);
                dest.writeDouble(AvgPrice);
                dest.writeDouble(OldPrice);
                dest.writeDouble(OldAvgPrice);
                dest.writeDouble(PriceIncrease);
                dest.writeDouble(PricePercent);
                dest.writeInt(AreaID);
                dest.writeString(AreaName);
                dest.writeInt(ShangQuanID);
                dest.writeString(ShangQuanName);
                dest.writeString(XQAddress);
                dest.writeInt(Id);
                dest.writeInt(UserId);
                dest.writeString(CookieID);
                dest.writeInt(BuildingID);
                dest.writeDouble(Area);
                dest.writeInt(CountT);
                dest.writeInt(CountF);
                dest.writeInt(CountW);
                dest.writeString(Orientation);
                dest.writeInt(OrientationId);
                dest.writeInt(SumFloor);
                dest.writeInt(FloorNum);
                dest.writeInt(IsDel);
                dest.writeInt(CityID);
                dest.writeString(CreateTime);
                dest.writeString(LastEditTime);
                dest.writeInt(IsCorrect);
                dest.writeInt(TotalCount);
                dest.writeInt(PageCount);
                dest.writeInt(PageIndex);
                // Last value of this record in the parcel; DataBean's lists are written right
                // after it.
                dest.writeInt(PageSize);
            }

            /**
             * Used by DataBean's readParcelable call, which looks this field up by the name
             * CREATOR.
             */
            public static final Creator<BuildingInfoBean> CREATOR = new Creator<BuildingInfoBean>() {
                @Override
                public BuildingInfoBean createFromParcel(Parcel in) {
                    return new BuildingInfoBean(in);
                }

                @Override
                public BuildingInfoBean[] newArray(int size) {
                    // Returns an array of the given length with all slots null.
                    return new BuildingInfoBean[size];
                }
            };
        }

        /**
         * One agent entry, with numeric ids and a serve count as ints and everything else,
         * AgentScore included, as strings. Its parcel layout is 14 values in the order the fields
         * are declared.
         */
        public static class AgentListBean implements Parcelable{

            private int ID;
            private int IsConfinement;
            private String SysCode;
            private String ImageUrl;
            private String AgentName;
            private String EnterprisePhone;
            private String ExtensionNumber;
            private int ServeNum;
            /**
             * AgentScore is a string, not a number, so it is written with writeString, and nothing
             * here parses or range-checks it.
             */
            private String AgentScore;
            private String Mobile;
            private int StoreID;
            private String StoreName;
            private int CityID;
            private String CityName;


            /**
             * Reads the 14 values in declaration order, the same order writeToParcel uses.
             * createTypedArrayList in DataBean calls this through CREATOR once for each non-null
             * list entry.
             */
            protected AgentListBean(Parcel in) {
                ID = in.readInt();
                IsConfinement = in.readInt();
                SysCode = in.readString();
                ImageUrl = in.readString();
                AgentName = in.readString();
                EnterprisePhone = in.readString();
                ExtensionNumber = in.readString();
                ServeNum = in.readInt();
                // Read with readString to match writeString. Changing AgentScore to a numeric type
                // means changing both sides at this same position.
                AgentScore = in.readString();
                Mobile = in.readString();
                StoreID = in.readInt();
                StoreName = in.readString();
                CityID = in.readInt();
                // CityName is the final value of each agent element; the next element's ID follows
                // directly after it.
                CityName = in.readString();
            }



            public String getAgentName() {
                return AgentName;
            }

            public String getAgentScore() {
                return AgentScore;
            }

            public int getCityID() {
                return CityID;
            }

            public String getCityName() {
                return CityName;
            }

            public String getEnterprisePhone() {
                return EnterprisePhone;
            }

            public String getExtensionNumber() {
                return ExtensionNumber;
            }

            /**
             * Returns the int id as stored, 0 if the parcel held 0.
             */
            public int getID() {
                return ID;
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

            public int getServeNum() {
                return ServeNum;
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

            /**
             * The setters replace values with no checks, so a null name or phone is stored and
             * later parcelled as null.
             */
            public void setAgentName(String AgentName) {
                this.AgentName = AgentName;
            }

            public void setAgentScore(String AgentScore) {
                this.AgentScore = AgentScore;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setEnterprisePhone(String EnterprisePhone) {
                this.EnterprisePhone = EnterprisePhone;
            }

            public void setExtensionNumber(String ExtensionNumber) {
                this.ExtensionNumber = ExtensionNumber;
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

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setServeNum(int ServeNum) {
                this.ServeNum = ServeNum;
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


            /**
             * Returns 0, because only ints and strings are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes one list element. DataBean.writeToParcel calls this for each agent through
             * writeTypedList, so the sequence here defines the layout of every element in the
             * agent list.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(ID);
                dest.writeInt(IsConfinement);
                dest.writeString(SysCode);
                dest.writeString(ImageUrl);
                dest.writeString(AgentName);
                dest.writeString(EnterprisePhone);
                dest.writeString(ExtensionNumber);
                dest.writeInt(ServeNum);
                dest.writeString(AgentScore);
                dest.writeString(Mobile);
                dest.writeInt(StoreID);
                dest.writeString(StoreName);
                dest.writeInt(CityID);
                // Last of the 14 writes, mirrored by the final readString in the constructor.
                dest.writeString(CityName);
            }

            /**
             * Passed explicitly to createTypedArrayList in DataBean's constructor; the reader
             * calls it once per non-null element.
             */
            public static final Creator<AgentListBean> CREATOR = new Creator<AgentListBean>() {
                @Override
                public AgentListBean createFromParcel(Parcel in) {
                    return new AgentListBean(in);
                }

                @Override
                public AgentListBean[] newArray(int size) {
                    // Returns an array of the given length with all slots null.
                    return new AgentListBean[size];
                }
            };
        }

        /**
         * One building record with date strings, prices, counts, floor data, sizes, contact fields
         * and paging fields. Its parcel layout is 41 values ending with PriceUnit, and PriceUnit
         * is the only field whose getter substitutes a value for null.
         */
        public static class BuildingRecordListBean implements Parcelable{

            private String CreateDateStr;
            private String SignContractDateStr;
            private String LouCengStr;
            private int ID;
            private String SysCode;
            private int BuildingID;
            private String Title;
            /**
             * Price, ProducingArea, AvgPrice, GateWidth and Depth are doubles here. In
             * RentalListBean, GateWidth and Depth are strings, so values cannot be copied between
             * the two classes without conversion.
             */
            private double Price;
            private String ImageUrl;
            private double ProducingArea;
            private double AvgPrice;
            private int CountT;
            private int CountF;
            private int CountW;
            private String Orientation;
            private int DecorateTypeID;
            private String DecorateTypeName;
            private int SumFloor;
            private int FloorNum;
            private int SeeNum;
            private double GateWidth;
            private double Depth;
            private String SignContractDate;
            private int HouseType;
            private String ContractSysCode;
            private String CreateTime;
            private String EntryTime;
            private String SysAgentCode;
            private String SysClientCode;
            private String UsersMobile;
            private String HouseCreateTime;
            private int IsShow;
            private int CityID;
            private String MobileD;
            private int AreaRangeID;
            private int PriceRangeID;
            private int TotalCount;
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            /**
             * Unit label for the price, stored raw and possibly null; getPriceUnit hides the null.
             */
            private String PriceUnit;

            /**
             * Never returns null, because a null PriceUnit yields the empty string. For example,
             * String.valueOf(300.0) + getPriceUnit() gives "300.0" rather than "300.0null" when no
             * unit was set.
             */
            public String getPriceUnit() { return PriceUnit == null ? "" : PriceUnit; }

            /**
             * Fluent setter that stores the value, null included, and returns this so calls can be
             * chained. The other setters in this class return void and cannot be chained.
             */
            public BuildingRecordListBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }

            /**
             * Reads the 41 values in write order. PriceUnit is read last because writeToParcel
             * writes it last, so a value appended to the layout must be read after it.
             */
            protected BuildingRecordListBean(Parcel in) {
                CreateDateStr = in.readString();
                SignContractDateStr = in.readString();
                LouCengStr = in.readString();
                ID = in.readInt();
                SysCode = in.readString();
                BuildingID = in.readInt();
                Title = in.readString();
                Price = in.readDouble();
                ImageUrl = in.readString();
                ProducingArea = in.readDouble();
                AvgPrice = in.readDouble();
                CountT = in.readInt();
                CountF = in.readInt();
                CountW = in.readInt();
                Orientation = in.readString();
                DecorateTypeID = in.readInt();
                DecorateTypeName = in.readString();
                SumFloor = in.readInt();
                FloorNum = in.readInt();
                SeeNum = in.readInt();
                GateWidth = in.readDouble();
                Depth = in.readDouble();
                SignContractDate = in.readString();
                HouseType = in.readInt();
                ContractSysCode = in.readString();
                CreateTime = in.readString();
                EntryTime = in.readString();
                SysAgentCode = in.readString();
                SysClientCode = in.readString();
                UsersMobile = in.readString();
                HouseCreateTime = in.readString();
                IsShow = in.readInt();
                CityID = in.readInt();
                MobileD = in.readString();
                AreaRangeID = in.readInt();
                PriceRangeID = in.readInt();
                TotalCount = in.readInt();
                PageCount = in.readInt();
                PageIndex = in.readInt();
                PageSize = in.readInt();
                // readString returns null if null was written, so the raw field can be null after
                // a round trip even though getPriceUnit reports an empty string.
                PriceUnit = in.readString();
            }



            /**
             * Returns the stored int as is; nothing here maps it to a range of values.
             */
            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public int getCityID() {
                return CityID;
            }

            public String getContractSysCode() {
                return ContractSysCode;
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

            public String getCreateDateStr() {
                return CreateDateStr;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public String getDecorateTypeName() {
                return DecorateTypeName;
            }

            public double getDepth() {
                return Depth;
            }

            public String getEntryTime() {
                return EntryTime;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public double getGateWidth() {
                return GateWidth;
            }

            public String getHouseCreateTime() {
                return HouseCreateTime;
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

            public int getIsShow() {
                return IsShow;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public String getMobileD() {
                return MobileD;
            }

            public String getOrientation() {
                return Orientation;
            }

            public int getPageCount() {
                return PageCount;
            }

            public int getPageIndex() {
                return PageIndex;
            }

            public int getPageSize() {
                return PageSize;
            }

            public double getPrice() {
                return Price;
            }

            public int getPriceRangeID() {
                return PriceRangeID;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public int getSeeNum() {
                return SeeNum;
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

            public String getSysAgentCode() {
                return SysAgentCode;
            }

            public String getSysClientCode() {
                return SysClientCode;
            }

            public String getSysCode() {
                return SysCode;
            }

            public String getTitle() {
                return Title;
            }

            /**
             * Returns the paging count carried with this record; no paging logic uses it in this
             * class.
             */
            public int getTotalCount() {
                return TotalCount;
            }

            public String getUsersMobile() {
                return UsersMobile;
            }

            /**
             * The setters store values unchecked; no ID is validated against any range.
             */
            public void setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setContractSysCode(String ContractSysCode) {
                this.ContractSysCode = ContractSysCode;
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

            public void setCreateDateStr(String CreateDateStr) {
                this.CreateDateStr = CreateDateStr;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }

            public void setDecorateTypeName(String DecorateTypeName) {
                this.DecorateTypeName = DecorateTypeName;
            }

            public void setDepth(double Depth) {
                this.Depth = Depth;
            }

            public void setEntryTime(String EntryTime) {
                this.EntryTime = EntryTime;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public void setGateWidth(double GateWidth) {
                this.GateWidth = GateWidth;
            }

            public void setHouseCreateTime(String HouseCreateTime) {
                this.HouseCreateTime = HouseCreateTime;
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

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public void setMobileD(String MobileD) {
                this.MobileD = MobileD;
            }

            public void setOrientation(String Orientation) {
                this.Orientation = Orientation;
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

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setSeeNum(int SeeNum) {
                this.SeeNum = SeeNum;
            }

            public void setSignContractDate(String SignContractDate) {
                this.SignContractDate = SignContractDate;
            }

            public void setSignContractDateStr(String SignContractDateStr) {
                this.SignContractDateStr = SignContractDateStr;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }

            public void setSysAgentCode(String SysAgentCode) {
                this.SysAgentCode = SysAgentCode;
            }

            public void setSysClientCode(String SysClientCode) {
                this.SysClientCode = SysClientCode;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public void setUsersMobile(String UsersMobile) {
                this.UsersMobile = UsersMobile;
            }




            /**
             * Returns 0, because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes one element of the building-record list. The sequence from CreateDateStr
             * through PriceUnit must stay aligned with the constructor's reads, because every
             * element in the list is decoded with this same layout.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(CreateDateStr);
                dest.writeString(SignContractDateStr);
                dest.writeString(LouCengStr);
                dest.writeInt(ID);
                dest.writeString(SysCode);
                dest.writeInt(BuildingID);
                dest.writeString(Title);
                dest.writeDouble(Price);
                dest.writeString(ImageUrl);
                dest.writeDouble(ProducingArea);
                dest.writeDouble(AvgPrice);
                dest.writeInt(CountT);
                dest.writeInt(CountF);
                dest.writeInt(CountW);
                dest.writeString(Orientation);
                dest.writeInt(DecorateTypeID);
                dest.writeString(DecorateTypeName);
                dest.writeInt(SumFloor);
                dest.writeInt(FloorNum);
                dest.writeInt(SeeNum);
                dest.writeDouble(GateWidth);
                dest.writeDouble(Depth);
                dest.writeString(SignContractDate);
                dest.writeInt(HouseType);
                dest.writeString(ContractSysCode);
                dest.writeString(CreateTime);
                dest.writeString(EntryTime);
                dest.writeString(SysAgentCode);
                dest.writeString(SysClientCode);
                dest.writeString(UsersMobile);
                dest.writeString(HouseCreateTime);
                dest.writeInt(IsShow);
                dest.writeInt(CityID);
                dest.writeString(MobileD);
                dest.writeInt(AreaRangeID);
                dest.writeInt(PriceRangeID);
                dest.writeInt(TotalCount);
                dest.writeInt(PageCount);
                dest.writeInt(PageIndex);
                dest.writeInt(PageSize);
                // PriceUnit is written raw, so a null unit stays null in the parcel rather than
                // becoming the empty string that getPriceUnit returns.
                dest.writeString(PriceUnit);
            }

            /**
             * Factory passed to createTypedArrayList for the building-record list in DataBean's
             * constructor.
             */
            public static final Creator<BuildingRecordListBean> CREATOR = new Creator<BuildingRecordListBean>() {
                @Override
                public BuildingRecordListBean createFromParcel(Parcel in) {
                    return new BuildingRecordListBean(in);
                }

                @Override
                public BuildingRecordListBean[] newArray(int size) {
                    // Returns an array of the given length with all slots null.
                    return new BuildingRecordListBean[size];
                }
            };
        }

        /**
         * One sale entry with ids, price figures, counts, several Is- and Has- values held as
         * ints, text fields, two booleans and a wildcard list. Its parcel layout is 66 values: the
         * 64 int, double and string fields in declaration order ending with PriceUnit, then the
         * two booleans as bytes.
         */
        public static class SaleListBean implements Parcelable{

            private int ID;
            private String SysCode;
            private int BuildingID;
            private String Title;
            /**
             * Price, ProducingArea, UnitPrice, AvgPrice, GateWidth and Depth are doubles. None is
             * derived from another here, so setting Price does not update UnitPrice or AvgPrice.
             */
            private double Price;
            private int PriceRangeID;
            private String ImageUrl;
            private double ProducingArea;
            private int AreaRangeID;
            private int CountT;
            private int CountF;
            private int CountW;
            private String Orientation;
            private int DecorateTypeID;
            private int SumFloor;
            private int FloorNum;
            private String MarkName;
            private int AgentID;
            private int ClickNum;
            private int ClickIPNum;
            private int FollowNum;
            private int ImgNum;
            private int SeeNum;
            private int SeeSevenNum;
            private String SeeState;
            private int HouseState;
            private int IsRecommend;
            private String LastEditDate;
            private String CreatDate;
            private int PurposeType;
            private int IsEntrust;
            private int ImgQualified;
            private int IsCheck;
            private int IsShow;
            private double GateWidth;
            private double Depth;
            private String CertificationID;
            private String Description;
            private int HouseWeightSource;
            private int CityID;
            private int HasRoomParts;
            private String LadderHouseholds;
            private String LastDealTime;
            private String ProduceEvidence;
            private String PropertyRights;
            private int HasLoan;
            /**
             * HasElevator is a string, while HasLoan and HasRoomParts are ints, so each is
             * parcelled with a different call at its own position.
             */
            private String HasElevator;
            private String ListedTime;
            private String Mobile;
            private int AreaID;
            private int ShangQuanID;
            private String BuildingName;
            private String PurposeTypeName;
            private double UnitPrice;
            private String AreaName;
            private String ShangQuanName;
            private String MetroName;
            private String SiteName;
            private String DecorateName;
            private String LouCengStr;
            private String CreateDateStr;
            private String LastEditDateStr;
            private double AvgPrice;
            private String PriceUnit;

            /**
             * Fluent setter that returns this. It stores null as given, and getPriceUnit turns
             * that null into an empty string on read.
             */
            public SaleListBean setPriceUnit(String priceUnit) {
                this.PriceUnit = priceUnit;
                return this;
            }

            /**
             * Returns "" for a null unit, so getPriceUnit().isEmpty() is true both when no unit
             * was set and when an empty one was.
             */
            public String getPriceUnit() { return PriceUnit == null ? "" : PriceUnit; }

            /**
             * Reports the IsTvHouse flag; after parcelling, it is restored from a byte, with 1
             * meaning true.
             */
            public boolean isTVHouse() {
                return IsTvHouse;
            }

            /**
             * Fluent setter for IsTvHouse that returns this, so it can be chained, as in
             * bean.setTVHouse(true).setVrHouse(false).
             */
            public SaleListBean setTVHouse(boolean TVHouse) {
                IsTvHouse = TVHouse;
                return this;
            }

            /**
             * Reports IsVrHouse, which is restored from the last byte of the element's parcel
             * layout.
             */
            public boolean isVrHouse() {
                return IsVrHouse;
            }

            /**
             * Fluent setter for IsVrHouse; it returns this like setTVHouse and setPriceUnit.
             */
            public SaleListBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }

            /**
             * The two flags are declared after the methods that use them. Source position does not
             * matter in Java, but their parcel position is fixed: writeToParcel writes them as the
             * last two bytes.
             */
            private boolean IsTvHouse;
            private boolean IsVrHouse;

            /**
             * List with an unspecified element type. getMarkNameAndColor hands back this List<?>,
             * so callers reading elements get Object and must cast to whatever type was stored.
             */
            private List<?> MarkNameAndColor;

            /**
             * Reads the 66 parcel values in the order writeToParcel writes them: the int, double
             * and string fields in declaration order ending with PriceUnit, then the two boolean
             * bytes.
             */
            protected SaleListBean(Parcel in) {
                ID = in.readInt();
                SysCode = in.readString();
                BuildingID = in.readInt();
                Title = in.readString();
                Price = in.readDouble();
                PriceRangeID = in.readInt();
                ImageUrl = in.readString();
                ProducingArea = in.readDouble();
                AreaRangeID = in.readInt();
                CountT = in.readInt();
                CountF = in.readInt();
                CountW = in.readInt();
                Orientation = in.readString();
                DecorateTypeID = in.readInt();
                SumFloor = in.readInt();
                FloorNum = in.readInt();
                MarkName = in.readString();
                AgentID = in.readInt();
                ClickNum = in.readInt();
                ClickIPNum = in.readInt();
                FollowNum = in.readInt();
                ImgNum = in.readInt();
                SeeNum = in.readInt();
                SeeSevenNum = in.readInt();
                SeeState = in.readString();
                HouseState = in.readInt();
                IsRecommend = in.readInt();
                LastEditDate = in.readString();
                CreatDate = in.readString();
                PurposeType = in.readInt();
                IsEntrust = in.readInt();
                ImgQualified = in.readInt();
                IsCheck = in.readInt();
                IsShow = in.readInt();
                // GateWidth and Depth are read as doubles here, matching writeDouble in this
                // class; RentalListBean reads the same-named values with readString.
                GateWidth = in.readDouble();
                Depth = in.readDouble();
                CertificationID = in.readString();
                Description = in.readString();
                HouseWeightSource = in.readInt();
                CityID = in.readInt();
                HasRoomParts = in.readInt();
                LadderHouseholds = in.readString();
                LastDealTime = in.readString();
                ProduceEvidence = in.readString();
                PropertyRights = in.readString();
                HasLoan = in.readInt();
                HasElevator = in.readString();
                ListedTime = in.readString();
                Mobile = in.readString();
                AreaID = in.readInt();
                ShangQuanID = in.readInt();
                BuildingName = in.readString();
                PurposeTypeName = in.readString();
                UnitPrice = in.readDouble();
                AreaName = in.readString();
                ShangQuanName = in.readString();
                MetroName = in.readString();
                SiteName = in.readString();
                DecorateName = in.readString();
                LouCengStr = in.readString();
                CreateDateStr = in.readString();
                LastEditDateStr = in.readString();
                AvgPrice = in.readDouble();
                // PriceUnit comes right after AvgPrice in this class, whereas RentalListBean reads
                // PriceUnit before AvgPrice. Each class's order only has to match its own
                // writeToParcel.
                PriceUnit = in.readString();
                // Each boolean is one byte, and != 0 turns the 1 written for true back into true
                // and the 0 into false.
                IsTvHouse = in.readByte() != 0;
                IsVrHouse = in.readByte() != 0;
            }


            /**
             * Returns the stored agent id as an int; no link to AgentListBean entries is made
             * here.
             */
            public int getAgentID() {
                return AgentID;
            }

            public int getAreaID() {
                return AreaID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public double getAvgPrice() {
                return AvgPrice;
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

            public int getCityID() {
                return CityID;
            }

            public int getClickIPNum() {
                return ClickIPNum;
            }

            public int getClickNum() {
                return ClickNum;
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

            public String getCreatDate() {
                return CreatDate;
            }

            public String getCreateDateStr() {
                return CreateDateStr;
            }

            public String getDecorateName() {
                return DecorateName;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public double getDepth() {
                return Depth;
            }

            public String getDescription() {
                return Description;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public double getGateWidth() {
                return GateWidth;
            }

            public String getHasElevator() {
                return HasElevator;
            }

            public int getHasLoan() {
                return HasLoan;
            }

            public int getHasRoomParts() {
                return HasRoomParts;
            }

            public int getHouseState() {
                return HouseState;
            }

            public int getHouseWeightSource() {
                return HouseWeightSource;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getImgNum() {
                return ImgNum;
            }

            public int getImgQualified() {
                return ImgQualified;
            }

            public int getIsCheck() {
                return IsCheck;
            }

            public int getIsEntrust() {
                return IsEntrust;
            }

            public int getIsRecommend() {
                return IsRecommend;
            }

            public int getIsShow() {
                return IsShow;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public String getLastDealTime() {
                return LastDealTime;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public String getListedTime() {
                return ListedTime;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public String getMarkName() {
                return MarkName;
            }

            /**
             * Returns the stored list reference itself, with no copy.
             */
            public List<?> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public String getMetroName() {
                return MetroName;
            }

            public String getMobile() {
                return Mobile;
            }

            public String getOrientation() {
                return Orientation;
            }

            public double getPrice() {
                return Price;
            }

            public int getPriceRangeID() {
                return PriceRangeID;
            }

            public String getProduceEvidence() {
                return ProduceEvidence;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getPropertyRights() {
                return PropertyRights;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public int getSeeSevenNum() {
                return SeeSevenNum;
            }

            public String getSeeState() {
                return SeeState;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public String getSiteName() {
                return SiteName;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public String getSysCode() {
                return SysCode;
            }

            public String getTitle() {
                return Title;
            }

            /**
             * Returns UnitPrice as stored; it is not computed from Price and ProducingArea.
             */
            public double getUnitPrice() {
                return UnitPrice;
            }



            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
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

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setClickIPNum(int ClickIPNum) {
                this.ClickIPNum = ClickIPNum;
            }

            public void setClickNum(int ClickNum) {
                this.ClickNum = ClickNum;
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

            public void setCreatDate(String CreatDate) {
                this.CreatDate = CreatDate;
            }

            public void setCreateDateStr(String CreateDateStr) {
                this.CreateDateStr = CreateDateStr;
            }

            public void setDecorateName(String DecorateName) {
                this.DecorateName = DecorateName;
            }

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }

            public void setDepth(double Depth) {
                this.Depth = Depth;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public void setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
            }

            public void setGateWidth(double GateWidth) {
                this.GateWidth = GateWidth;
            }

            public void setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
            }

            public void setHasLoan(int HasLoan) {
                this.HasLoan = HasLoan;
            }

            public void setHasRoomParts(int HasRoomParts) {
                this.HasRoomParts = HasRoomParts;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setHouseWeightSource(int HouseWeightSource) {
                this.HouseWeightSource = HouseWeightSource;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setImgNum(int ImgNum) {
                this.ImgNum = ImgNum;
            }

            public void setImgQualified(int ImgQualified) {
                this.ImgQualified = ImgQualified;
            }

            public void setIsCheck(int IsCheck) {
                this.IsCheck = IsCheck;
            }

            public void setIsEntrust(int IsEntrust) {
                this.IsEntrust = IsEntrust;
            }

            public void setIsRecommend(int IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public void setLastDealTime(String LastDealTime) {
                this.LastDealTime = LastDealTime;
            }

            public void setLastEditDate(String LastEditDate) {
                this.LastEditDate = LastEditDate;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setListedTime(String ListedTime) {
                this.ListedTime = ListedTime;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            /**
             * Keeps the caller's list by reference. The wildcard lets it accept a list of any
             * element type.
             */
            public void setMarkNameAndColor(List<?> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setOrientation(String Orientation) {
                this.Orientation = Orientation;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

            public void setProduceEvidence(String ProduceEvidence) {
                this.ProduceEvidence = ProduceEvidence;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setPropertyRights(String PropertyRights) {
                this.PropertyRights = PropertyRights;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public void setPurposeTypeName(String PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public void setSeeNum(int SeeNum) {
                this.SeeNum = SeeNum;
            }

            public void setSeeSevenNum(int SeeSevenNum) {
                this.SeeSevenNum = SeeSevenNum;
            }

            public void setSeeState(String SeeState) {
                this.SeeState = SeeState;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setSiteName(String SiteName) {
                this.SiteName = SiteName;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * Stores the value with no check against Price or ProducingArea.
             */
            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }


            /**
             * Returns 0, because only numbers, strings and bytes are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes one sale element. writeTypedList in DataBean calls this for each entry, so
             * every sale entry in the parcel uses this 66-value layout.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(ID);
                dest.writeString(SysCode);
                dest.writeInt(BuildingID);
                dest.writeString(Title);
                dest.writeDouble(Price);
                dest.writeInt(PriceRangeID);
                dest.writeString(ImageUrl);
                dest.writeDouble(ProducingArea);
                dest.writeInt(AreaRangeID);
                dest.writeInt(CountT);
                dest.writeInt(CountF);
                dest.writeInt(CountW);
                dest.writeString(Orientation);
                dest.writeInt(DecorateTypeID);
                dest.writeInt(SumFloor);
                dest.writeInt(FloorNum);
                dest.writeString(MarkName);
                dest.writeInt(AgentID);
                dest.writeInt(ClickNum);
                dest.writeInt(ClickIPNum);
                dest.writeInt(FollowNum);
                dest.writeInt(ImgNum);
                dest.writeInt(SeeNum);
                dest.writeInt(SeeSevenNum);
                dest.writeString(SeeState);
                dest.writeInt(HouseState);
                dest.writeInt(IsRecommend);
                dest.writeString(LastEditDate);
                dest.writeString(CreatDate);
                dest.writeInt(PurposeType);
                dest.writeInt(IsEntrust);
                dest.writeInt(ImgQualified);
                dest.writeInt(IsCheck);
                dest.writeInt(IsShow);
                dest.writeDouble(GateWidth);
                dest.writeDouble(Depth);
                dest.writeString(CertificationID);
                dest.writeString(Description);
                dest.writeInt(HouseWeightSource);
                dest.writeInt(CityID);
                dest.writeInt(HasRoomParts);
                dest.writeString(LadderHouseholds);
                dest.writeString(LastDealTime);
                dest.writeString(ProduceEvidence);
                dest.writeString(PropertyRights);
                dest.writeInt(HasLoan);
                dest.writeString(HasElevator);
                dest.writeString(ListedTime);
                dest.writeString(Mobile);
                dest.writeInt(AreaID);
                dest.writeInt(ShangQuanID);
                dest.writeString(BuildingName);
                dest.writeString(PurposeTypeName);
                dest.writeDouble(UnitPrice);
                dest.writeString(AreaName);
                dest.writeString(ShangQuanName);
                dest.writeString(MetroName);
                dest.writeString(SiteName);
                dest.writeString(DecorateName);
                dest.writeString(LouCengStr);
                dest.writeString(CreateDateStr);
                dest.writeString(LastEditDateStr);
                dest.writeDouble(AvgPrice);
                // PriceUnit is written raw, so a null stays null in the parcel even though
                // getPriceUnit reports it as "".
                dest.writeString(PriceUnit);
                // Booleans are written as bytes, true as 1 and false as 0. They must stay last to
                // match the two readByte calls at the end of the constructor.
                dest.writeByte((byte) (IsTvHouse ? 1 : 0));
                dest.writeByte((byte) (IsVrHouse ? 1 : 0));
            }

            /**
             * Factory passed to createTypedArrayList for the sale list in DataBean's constructor.
             */
            public static final Creator<SaleListBean> CREATOR = new Creator<SaleListBean>() {
                @Override
                public SaleListBean createFromParcel(Parcel in) {
                    return new SaleListBean(in);
                }

                @Override
                public SaleListBean[] newArray(int size) {
                    // Returns an array of the given length with all slots null.
                    return new SaleListBean[size];
                }
            };
        }

        /**
         * One rental entry, close to SaleListBean but with its own layout. It adds RentalMode,
         * Payment and Furniture, lacks sale fields such as UnitPrice and HasLoan, and keeps
         * GateWidth and Depth as strings. Its parcel holds 60 values: the 58 int, double and
         * string fields in declaration order, then the two booleans as bytes.
         */
        public static class RentalListBean implements Parcelable{

            private int ID;
            private String SysCode;
            private int BuildingID;
            private String Title;
            private double Price;
            private int PriceRangeID;
            private double ProducingArea;
            private int AreaRangeID;
            private int DecorateTypeID;
            private String MarkName;
            private int CountT;
            private int CountF;
            private int CountW;
            private int SumFloor;
            private int FloorNum;
            private String ImageUrl;
            private int AgentID;
            private int ClickNum;
            private int ClickIPNum;
            private int FollowNum;
            private int ImgNum;
            private int SeeNum;
            private int SeeSevenNum;
            private String SeeState;
            /**
             * RentalMode is an int with no set of allowed values checked here. It sits between
             * SeeState and HouseState in the parcel.
             */
            private int RentalMode;
            private int HouseState;
            private String LastEditDate;
            private String Orientation;
            private String CreatDate;
            /**
             * Payment is free text, parcelled as a string.
             */
            private String Payment;
            private int PurposeType;
            private int IsEntrust;
            private int ImgQualified;
            private int IsCheck;
            private int IsShow;
            /**
             * GateWidth and Depth are strings in this class but doubles in SaleListBean and
             * BuildingRecordListBean. They go through writeString/readString and may be null, so
             * code converting between the list types must parse them.
             */
            private String GateWidth;
            private String Depth;
            private String CertificationID;
            private String Description;
            private int CityID;
            private String LadderHouseholds;
            private String HasElevator;
            private String Furniture;
            private String Mobile;
            private int AreaID;
            private int ShangQuanID;
            private String BuildingName;
            private String PurposeTypeName;
            private String AreaName;
            private String ShangQuanName;
            private String MetroName;
            private String SiteName;
            private String DecorateName;
            private String LouCengStr;
            private String CreateDateStr;
            private String LastEditDateStr;
            /**
             * PriceUnit is declared and parcelled before AvgPrice here, the reverse of
             * SaleListBean; only agreement between this class's constructor and its writeToParcel
             * matters.
             */
            private String PriceUnit;
            private double AvgPrice;

            /**
             * Flags written as the final two bytes of each rental element.
             */
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            /**
             * List with a wildcard element type, exposed through getMarkNameAndColor; readers
             * receive Object elements.
             */
            private List<?> MarkNameAndColor;

            /**
             * Reads the 60 values in write order. Every rental element in DataBean's list is
             * decoded with this layout, so one misplaced read here garbles every later field of
             * this element and all later elements in the list.
             */
            protected RentalListBean(Parcel in) {
                ID = in.readInt();
                SysCode = in.readString();
                BuildingID = in.readInt();
                Title = in.readString();
                Price = in.readDouble();
                PriceRangeID = in.readInt();
                ProducingArea = in.readDouble();
                AreaRangeID = in.readInt();
                DecorateTypeID = in.readInt();
                MarkName = in.readString();
                CountT = in.readInt();
                CountF = in.readInt();
                CountW = in.readInt();
                SumFloor = in.readInt();
                FloorNum = in.readInt();
                ImageUrl = in.readString();
                AgentID = in.readInt();
                ClickNum = in.readInt();
                ClickIPNum = in.readInt();
                FollowNum = in.readInt();
                ImgNum = in.readInt();
                SeeNum = in.readInt();
                SeeSevenNum = in.readInt();
                SeeState = in.readString();
                RentalMode = in.readInt();
                HouseState = in.readInt();
                LastEditDate = in.readString();
                Orientation = in.readString();
                CreatDate = in.readString();
                Payment = in.readString();
                PurposeType = in.readInt();
                IsEntrust = in.readInt();
                ImgQualified = in.readInt();
                IsCheck = in.readInt();
                IsShow = in.readInt();
                // readString for GateWidth and Depth matches writeString in writeToParcel;
                // switching them to readDouble would require the same change on the write side.
                GateWidth = in.readString();
                Depth = in.readString();
                CertificationID = in.readString();
                Description = in.readString();
                CityID = in.readInt();
                LadderHouseholds = in.readString();
                HasElevator = in.readString();
                Furniture = in.readString();
                Mobile = in.readString();
                AreaID = in.readInt();
                ShangQuanID = in.readInt();
                BuildingName = in.readString();
                PurposeTypeName = in.readString();
                AreaName = in.readString();
                ShangQuanName = in.readString();
                MetroName = in.readString();
                SiteName = in.readString();
                DecorateName = in.readString();
                LouCengStr = in.readString();
                CreateDateStr = in.readString();
                LastEditDateStr = in.readString();
                // PriceUnit and then AvgPrice, mirroring writeToParcel's writeString followed by
                // writeDouble.
                PriceUnit = in.readString();
                AvgPrice = in.readDouble();
                // != 0 decodes the bytes written as 1 or 0 back into booleans.
                IsTvHouse = in.readByte() != 0;
                IsVrHouse = in.readByte() != 0;
            }



            /**
             * Returns the stored agent id as an int, unrelated to any list position.
             */
            public int getAgentID() {
                return AgentID;
            }

            public int getAreaID() {
                return AreaID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public double getAvgPrice() {
                return AvgPrice;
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

            public int getCityID() {
                return CityID;
            }

            public int getClickIPNum() {
                return ClickIPNum;
            }

            public int getClickNum() {
                return ClickNum;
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

            public String getCreatDate() {
                return CreatDate;
            }

            public String getCreateDateStr() {
                return CreateDateStr;
            }

            public String getDecorateName() {
                return DecorateName;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            /**
             * Returns the depth string as stored, possibly null; no numeric conversion happens
             * here.
             */
            public String getDepth() {
                return Depth;
            }

            public String getDescription() {
                return Description;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public String getFurniture() {
                return Furniture;
            }

            public String getGateWidth() {
                return GateWidth;
            }

            public String getHasElevator() {
                return HasElevator;
            }

            public int getHouseState() {
                return HouseState;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getImgNum() {
                return ImgNum;
            }

            public int getImgQualified() {
                return ImgQualified;
            }

            public int getIsCheck() {
                return IsCheck;
            }

            public int getIsEntrust() {
                return IsEntrust;
            }

            public int getIsShow() {
                return IsShow;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public String getMarkName() {
                return MarkName;
            }

            public List<?> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public String getMetroName() {
                return MetroName;
            }

            public String getMobile() {
                return Mobile;
            }

            public String getOrientation() {
                return Orientation;
            }

            /**
             * Returns the payment text as stored, possibly null.
             */
            public String getPayment() {
                return Payment;
            }

            public double getPrice() {
                return Price;
            }

            public int getPriceRangeID() {
                return PriceRangeID;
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

            /**
             * Returns the stored int; nothing here interprets its values.
             */
            public int getRentalMode() {
                return RentalMode;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public int getSeeSevenNum() {
                return SeeSevenNum;
            }

            public String getSeeState() {
                return SeeState;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public String getSiteName() {
                return SiteName;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public String getSysCode() {
                return SysCode;
            }

            public String getTitle() {
                return Title;
            }

            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }


            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
            }


            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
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

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setClickIPNum(int ClickIPNum) {
                this.ClickIPNum = ClickIPNum;
            }

            public void setClickNum(int ClickNum) {
                this.ClickNum = ClickNum;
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

            public void setCreatDate(String CreatDate) {
                this.CreatDate = CreatDate;
            }

            public void setCreateDateStr(String CreateDateStr) {
                this.CreateDateStr = CreateDateStr;
            }

            public void setDecorateName(String DecorateName) {
                this.DecorateName = DecorateName;
            }

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }

            /**
             * Accepts any string, including non-numeric text, because the field is never parsed.
             */
            public void setDepth(String Depth) {
                this.Depth = Depth;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public void setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
            }

            public void setFurniture(String Furniture) {
                this.Furniture = Furniture;
            }

            public void setGateWidth(String GateWidth) {
                this.GateWidth = GateWidth;
            }

            public void setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setImgNum(int ImgNum) {
                this.ImgNum = ImgNum;
            }

            public void setImgQualified(int ImgQualified) {
                this.ImgQualified = ImgQualified;
            }

            public void setIsCheck(int IsCheck) {
                this.IsCheck = IsCheck;
            }

            public void setIsEntrust(int IsEntrust) {
                this.IsEntrust = IsEntrust;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public void setLastEditDate(String LastEditDate) {
                this.LastEditDate = LastEditDate;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            public void setMarkNameAndColor(List<?> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setOrientation(String Orientation) {
                this.Orientation = Orientation;
            }

            public void setPayment(String Payment) {
                this.Payment = Payment;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public void setPurposeTypeName(String PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            /**
             * Stores the mode with no check against any set of values.
             */
            public void setRentalMode(int RentalMode) {
                this.RentalMode = RentalMode;
            }

            public void setSeeNum(int SeeNum) {
                this.SeeNum = SeeNum;
            }

            public void setSeeSevenNum(int SeeSevenNum) {
                this.SeeSevenNum = SeeSevenNum;
            }

            public void setSeeState(String SeeState) {
                this.SeeState = SeeState;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setSiteName(String SiteName) {
                this.SiteName = SiteName;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            /**
             * Null-safe getter that returns "" in place of null, so joining price and unit never
             * produces the text "null".
             */
            public String getPriceUnit() { return PriceUnit == null ? "" : PriceUnit; }

            /**
             * Fluent setter for IsTvHouse that returns this; isTVHouse further down reads it back.
             */
            public RentalListBean setTVHouse(boolean TVHouse) {
                IsTvHouse = TVHouse;
                return this;
            }

            /**
             * Reports IsVrHouse, restored from the last byte of each rental element.
             */
            public boolean isVrHouse() {
                return IsVrHouse;
            }

            /**
             * Fluent setter for IsVrHouse that returns this for chaining.
             */
            public RentalListBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }


            /**
             * Stores the unit as given, null included, and returns this for chaining, as in
             * setPriceUnit(u).setTVHouse(true).setVrHouse(false).
             */
            public RentalListBean setPriceUnit(String priceUnit) {
                this.PriceUnit = priceUnit;
                return this;
            }

            /**
             * Reports IsTvHouse, restored from the second-to-last byte of the element.
             */
            public boolean isTVHouse() {
                return IsTvHouse;
            }

            /**
             * Plain void setter, so unlike the PriceUnit and flag setters it cannot be chained.
             */
            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * Returns 0, because only numbers, strings and bytes are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes one rental element in the 60-value order that the constructor reads. DataBean
             * writes each rental entry through this method via writeTypedList.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(ID);
                dest.writeString(SysCode);
                dest.writeInt(BuildingID);
                dest.writeString(Title);
                dest.writeDouble(Price);
                dest.writeInt(PriceRangeID);
                dest.writeDouble(ProducingArea);
                dest.writeInt(AreaRangeID);
                dest.writeInt(DecorateTypeID);
                dest.writeString(MarkName);
                dest.writeInt(CountT);
                dest.writeInt(CountF);
                dest.writeInt(CountW);
                dest.writeInt(SumFloor);
                dest.writeInt(FloorNum);
                dest.writeString(ImageUrl);
                dest.writeInt(AgentID);
                dest.writeInt(ClickNum);
                dest.writeInt(ClickIPNum);
                dest.writeInt(FollowNum);
                dest.writeInt(ImgNum);
                dest.writeInt(SeeNum);
                dest.writeInt(SeeSevenNum);
                dest.writeString(SeeState);
                dest.writeInt(RentalMode);
                dest.writeInt(HouseState);
                dest.writeString(LastEditDate);
                dest.writeString(Orientation);
                dest.writeString(CreatDate);
                dest.writeString(Payment);
                dest.writeInt(PurposeType);
                dest.writeInt(IsEntrust);
                dest.writeInt(ImgQualified);
                dest.writeInt(IsCheck);
                dest.writeInt(IsShow);
                dest.writeString(GateWidth);
                dest.writeString(Depth);
                dest.writeString(CertificationID);
                dest.writeString(Description);
                dest.writeInt(CityID);
                dest.writeString(LadderHouseholds);
                dest.writeString(HasElevator);
                dest.writeString(Furniture);
                dest.writeString(Mobile);
                dest.writeInt(AreaID);
                dest.writeInt(ShangQuanID);
                dest.writeString(BuildingName);
                dest.writeString(PurposeTypeName);
                dest.writeString(AreaName);
                dest.writeString(ShangQuanName);
                dest.writeString(MetroName);
                dest.writeString(SiteName);
                dest.writeString(DecorateName);
                dest.writeString(LouCengStr);
                dest.writeString(CreateDateStr);
                dest.writeString(LastEditDateStr);
                // PriceUnit is written before AvgPrice, the same order in which the constructor
                // reads them.
                dest.writeString(PriceUnit);
                dest.writeDouble(AvgPrice);
                // The final two bytes are 1 for true and 0 for false, read back by the last two
                // readByte calls.
                dest.writeByte((byte) (IsTvHouse ? 1 : 0));
                dest.writeByte((byte) (IsVrHouse ? 1 : 0));
            }

            /**
             * Factory passed to createTypedArrayList for the rental list in DataBean's
             * constructor.
             */
            public static final Creator<RentalListBean> CREATOR = new Creator<RentalListBean>() {
                @Override
                public RentalListBean createFromParcel(Parcel in) {
                    return new RentalListBean(in);
                }

                @Override
                public RentalListBean[] newArray(int size) {
                    // Returns an array of the given length with all slots null.
                    return new RentalListBean[size];
                }
            };
        }
    }
}
