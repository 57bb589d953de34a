/*
 * Carries one subscription-style record from the server and lets it pass between Android
 * components as a Parcelable. MySubscribeBean wraps status fields and a single DataBean; DataBean
 * holds ranges, counts, comma-joined id and mark strings, position values and a list of
 * MarkNameAndColorBean label entries. Each of the three classes writes its fields in writeToParcel
 * and reads them back, in the same order and with the same types, in its Parcel constructor, which
 * its CREATOR calls. Nested objects are written inside their parent, so the whole tree is
 * flattened into one parcel and rebuilt from it.
 */
package com.lorronia.fangfaner.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor declared is the protected Parcel one, so code outside the package and its
 * subclasses gets instances through CREATOR.createFromParcel.
 */
public class MySubscribeBean implements Parcelable {
    /**
     * Code : 0
     * Errors : null
     * Msg : msg
     * Success : true
     * Data : {"Id":47,"UserId":1,"SubscribeType":4,"AreaId":"3,4","ShangQuanId":"8,2","IsJointRent":1,"CountT":2,"CountF":2,"CountW":2,"MarkName":"url,呵呵,啊,eqtraw","MarkCode":"28,31,26,4","CityID":1,"CityName":"北京","CreateTime":"/Date(1500440039000+0800)/","LastEditTime":"/Date(-62135596800000+0800)/","IsDel":0,"AreaMin":111,"AreaMax":111,"PriceMin":111,"PriceMax":111,"MessNo":21,"AreaName":"1","ShangQuanName":"朝阳区","Position1":"20","Position2":"21","Position3":"22","Position1Name":"区","Position2Name":"县","Position3Name":"亭","MarkNameAndColor":[{"Name":"咄咄怪事","BgColor":"#FFFF0000","Color":"#FFFFFFFF"},{"Name":"嘎嘎我","BgColor":"#FFFFFF00","Color":"#FF0000FF"},{"Name":"呃呃瓜","BgColor":"#FF00FF00","Color":"#FFFF8000"},{"Name":"嘎嘎哥哥","BgColor":"#FFFFFFFF","Color":"#FFFF0000"}]}
     */

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    private DataBean Data;

    /**
     * Reads in exactly the order writeToParcel writes: Code, Success, Msg, Data, Errors. This
     * follows the write method, not the field declarations. If a line moves in one method but not
     * the other, every later read shifts; for example, swapping only the Msg and Errors reads
     * would silently exchange their values.
     */
    protected MySubscribeBean(Parcel in) {
        Code = in.readInt();
        // Success travels as one byte, written as 1 or 0; any non-zero byte reads back as true.
        Success = in.readByte() != 0;
        Msg = in.readString();
        // Passing DataBean's class loader lets the nested type be found during unmarshalling; a
        // Data that was written as null reads back as null.
        Data = in.readParcelable(DataBean.class.getClassLoader());
        Errors = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild instances; newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<MySubscribeBean> CREATOR = new Creator<MySubscribeBean>() {
        @Override
        public MySubscribeBean createFromParcel(Parcel in) {
            return new MySubscribeBean(in);
        }

        @Override
        public MySubscribeBean[] newArray(int size) {
            return new MySubscribeBean[size];
        }
    };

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        // 0 means the contents contain no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Code);
        dest.writeByte((byte) (Success ? 1 : 0));
        dest.writeString(Msg);
        // The flags are passed on unchanged to DataBean's own writeToParcel.
        dest.writeParcelable(Data, flags);
        dest.writeString(Errors);
    }

    /**
     * Subscription data. Comma-joined values such as AreaId "3,4" and MarkCode "28,31,26,4" are
     * stored and parceled as single strings; nothing here splits them or checks that MarkName and
     * MarkCode have the same number of entries.
     */
    public static class DataBean implements Parcelable {
        /**
         * Id : 47
         * UserId : 1
         * SubscribeType : 4
         * AreaId : 3,4
         * ShangQuanId : 8,2
         * IsJointRent : 1
         * CountT : 2
         * CountF : 2
         * CountW : 2
         * MarkName : url,呵呵,啊,eqtraw
         * MarkCode : 28,31,26,4
         * CityID : 1
         * CityName : 北京
         * CreateTime : /Date(1500440039000+0800)/
         * LastEditTime : /Date(-62135596800000+0800)/
         * IsDel : 0
         * AreaMin : 111
         * AreaMax : 111
         * PriceMin : 111
         * PriceMax : 111
         * MessNo : 21
         * AreaName : 1
         * ShangQuanName : 朝阳区
         * Position1 : 20
         * Position2 : 21
         * Position3 : 22
         * Position1Name : 区
         * Position2Name : 县
         * Position3Name : 亭
         * MarkNameAndColor : [{"Name":"咄咄怪事","BgColor":"#FFFF0000","Color":"#FFFFFFFF"},{"Name":"嘎嘎我","BgColor":"#FFFFFF00","Color":"#FF0000FF"},{"Name":"呃呃瓜","BgColor":"#FF00FF00","Color":"#FFFF8000"},{"Name":"嘎嘎哥哥","BgColor":"#FFFFFFFF","Color":"#FFFF0000"}]
         */

        private int Id;
        private int UserId;
        private int SubscribeType;
        private String AreaId;
        private String ShangQuanId;
        private int IsJointRent;
        private int CountT;
        private int CountF;
        private int CountW;
        private String MarkName;
        private String MarkCode;
        private int CityID;
        private String CityName;
        private String CreateTime;
        private String LastEditTime;
        private int IsDel;
        /**
         * AreaMin and AreaMax are ints but PriceMin and PriceMax are doubles, so the parcel code
         * uses readInt/writeInt and readDouble/writeDouble to match. Changing a field's type means
         * changing both calls.
         */
        private int AreaMin;
        private int AreaMax;
        private double PriceMin;
        private double PriceMax;
        /**
         * Not in the sample, but it is parceled between PriceMax and MessNo like any other field.
         */
        private String Mobile;
        private int MessNo;
        private String AreaName;
        private String ShangQuanName;
        private String Position1;
        private String Position2;
        private String Position3;
        private String Position1Name;
        private String Position2Name;
        private String Position3Name;
        private List<MarkNameAndColorBean> MarkNameAndColor;

        /**
         * Reads each declared field in the same order that writeToParcel writes them. A field
         * added to only one of the two methods shifts every read after it and scrambles the values
         * that follow.
         */
        protected DataBean(Parcel in) {
            Id = in.readInt();
            UserId = in.readInt();
            SubscribeType = in.readInt();
            AreaId = in.readString();
            ShangQuanId = in.readString();
            IsJointRent = in.readInt();
            CountT = in.readInt();
            CountF = in.readInt();
            CountW = in.readInt();
            MarkName = in.readString();
            MarkCode = in.readString();
            CityID = in.readInt();
            CityName = in.readString();
            CreateTime = in.readString();
            LastEditTime = in.readString();
            IsDel = in.readInt();
            AreaMin = in.readInt();
            AreaMax = in.readInt();
            PriceMin = in.readDouble();
            PriceMax = in.readDouble();
            Mobile = in.readString();
            MessNo = in.readInt();
            AreaName = in.readString();
            ShangQuanName = in.readString();
            Position1 = in.readString();
            Position2 = in.readString();
            Position3 = in.readString();
            Position1Name = in.readString();
            Position2Name = in.readString();
            Position3Name = in.readString();
            // Rebuilds each entry through MarkNameAndColorBean.CREATOR; a list that was written as
            // null comes back as null, not as an empty list.
            MarkNameAndColor = in.createTypedArrayList(MarkNameAndColorBean.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getSubscribeType() {
            return SubscribeType;
        }

        public void setSubscribeType(int SubscribeType) {
            this.SubscribeType = SubscribeType;
        }

        public String getAreaId() {
            return AreaId;
        }

        public void setAreaId(String AreaId) {
            this.AreaId = AreaId;
        }

        public String getShangQuanId() {
            return ShangQuanId;
        }

        public void setShangQuanId(String ShangQuanId) {
            this.ShangQuanId = ShangQuanId;
        }

        public int getIsJointRent() {
            return IsJointRent;
        }

        public void setIsJointRent(int IsJointRent) {
            this.IsJointRent = IsJointRent;
        }

        public int getCountT() {
            return CountT;
        }

        public void setCountT(int CountT) {
            this.CountT = CountT;
        }

        public int getCountF() {
            return CountF;
        }

        public void setCountF(int CountF) {
            this.CountF = CountF;
        }

        public int getCountW() {
            return CountW;
        }

        public void setCountW(int CountW) {
            this.CountW = CountW;
        }

        public String getMarkName() {
            return MarkName;
        }

        public void setMarkName(String MarkName) {
            this.MarkName = MarkName;
        }

        public String getMarkCode() {
            // Null becomes "", while getMarkName returns its raw value, so the two getters behave
            // differently when unset.
            return MarkCode == null ? "" : MarkCode;
        }

        /**
         * Returns this so calls can be chained, as setCityName also does; the other setters here
         * return void.
         */
        public DataBean setMarkCode(String MarkCode) {
            this.MarkCode = MarkCode;
            return this;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public String getCityName() {
            return CityName == null ? "" : CityName;
        }

        public DataBean setCityName(String cityName) {
            CityName = cityName;
            return this;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getLastEditTime() {
            return LastEditTime;
        }

        public void setLastEditTime(String LastEditTime) {
            this.LastEditTime = LastEditTime;
        }

        public int getIsDel() {
            return IsDel;
        }

        public void setIsDel(int IsDel) {
            this.IsDel = IsDel;
        }

        public int getAreaMin() {
            return AreaMin;
        }

        public void setAreaMin(int AreaMin) {
            this.AreaMin = AreaMin;
        }

        public int getAreaMax() {
            return AreaMax;
        }

        public void setAreaMax(int AreaMax) {
            this.AreaMax = AreaMax;
        }

        public double getPriceMin() {
            return PriceMin;
        }

        public void setPriceMin(double PriceMin) {
            this.PriceMin = PriceMin;
        }

        public double getPriceMax() {
            return PriceMax;
        }

        public void setPriceMax(double PriceMax) {
            this.PriceMax = PriceMax;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public int getMessNo() {
            return MessNo;
        }

        public void setMessNo(int MessNo) {
            this.MessNo = MessNo;
        }


        public String getPosition1() {
            // The position getters all return "" for null; the setters store whatever they are
            // given, null included.
            return Position1 == null ? "" : Position1;
        }

        public void setPosition1(String position1) {
            Position1 = position1;
        }

        public String getPosition2() {
            return Position2 == null ? "" : Position2;
        }

        public void setPosition2(String position2) {
            Position2 = position2;
        }

        public String getPosition3() {
            return Position3 == null ? "" : Position3;
        }

        public void setPosition3(String position3) {
            Position3 = position3;
        }

        public String getPosition1Name() {
            return Position1Name == null ? "" : Position1Name;
        }

        public void setPosition1Name(String position1Name) {
            Position1Name = position1Name;
        }

        public String getPosition2Name() {
            return Position2Name == null ? "" : Position2Name;
        }

        public void setPosition2Name(String position2Name) {
            Position2Name = position2Name;
        }

        public String getPosition3Name() {
            return Position3Name == null ? "" : Position3Name;
        }

        public void setPosition3Name(String position3Name) {
            Position3Name = position3Name;
        }

        public List<MarkNameAndColorBean> getMarkNameAndColor() {
            return MarkNameAndColor;
        }

        public void setMarkNameAndColor(List<MarkNameAndColorBean> MarkNameAndColor) {
            this.MarkNameAndColor = MarkNameAndColor;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must mirror the Parcel constructor line for line; a new field needs a matching read and
         * write at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Id);
            dest.writeInt(UserId);
            dest.writeInt(SubscribeType);
            dest.writeString(AreaId);
            dest.writeString(ShangQuanId);
            dest.writeInt(IsJointRent);
            dest.writeInt(CountT);
            dest.writeInt(CountF);
            dest.writeInt(CountW);
            dest.writeString(MarkName);
            dest.writeString(MarkCode);
            dest.writeInt(CityID);
            dest.writeString(CityName);
            dest.writeString(CreateTime);
            dest.writeString(LastEditTime);
            dest.writeInt(IsDel);
            dest.writeInt(AreaMin);
            dest.writeInt(AreaMax);
            dest.writeDouble(PriceMin);
            dest.writeDouble(PriceMax);
            dest.writeString(Mobile);
            dest.writeInt(MessNo);
            dest.writeString(AreaName);
            dest.writeString(ShangQuanName);
            dest.writeString(Position1);
            dest.writeString(Position2);
            dest.writeString(Position3);
            dest.writeString(Position1Name);
            dest.writeString(Position2Name);
            dest.writeString(Position3Name);
            // Writes each element through its own writeToParcel without its class name, which is
            // why the reader has to supply the CREATOR.
            dest.writeTypedList(MarkNameAndColor);
        }

        /**
         * One label entry: its text plus two colour strings kept as raw text, such as "#FFFF0000"
         * in the sample; nothing here parses the colours.
         */
        public static class MarkNameAndColorBean implements Parcelable {
            /**
             * Name : 咄咄怪事
             * BgColor : #FFFF0000
             * Color : #FFFFFFFF
             */

            private String Name;
            private String BgColor;
            private String Color;

            /**
             * Read order Name, BgColor, Color must match the write order below.
             */
            protected MarkNameAndColorBean(Parcel in) {
                Name = in.readString();
                BgColor = in.readString();
                Color = in.readString();
            }

            public static final Creator<MarkNameAndColorBean> CREATOR = new Creator<MarkNameAndColorBean>() {
                @Override
                public MarkNameAndColorBean createFromParcel(Parcel in) {
                    return new MarkNameAndColorBean(in);
                }

                @Override
                public MarkNameAndColorBean[] newArray(int size) {
                    return new MarkNameAndColorBean[size];
                }
            };

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getBgColor() {
                return BgColor;
            }

            public void setBgColor(String BgColor) {
                this.BgColor = BgColor;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same three strings, in the order the Parcel constructor reads them.
                dest.writeString(Name);
                dest.writeString(BgColor);
                dest.writeString(Color);
            }
        }
    }
}
