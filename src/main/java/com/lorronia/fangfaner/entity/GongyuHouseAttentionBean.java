/*
 * Holds one response that lists followed rooms, with a list of room entries inside a status
 * envelope. Each entry carries IDs, user details, price and area, floor and orientation values,
 * feature tags, and a nested list of labels that each have a name and two integer colors. Field
 * names follow the keys in the sample below. Two entry members have no key in the sample: a
 * selection flag with a chained setter, and the label list, whose getter swaps null for an empty
 * list.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

public class GongyuHouseAttentionBean {


    /**
     * Code : 0
     * Msg :
     * Errors : null
     * Data : [{"id":0,"userName":"string","userNo":"string","telphone":"string","roomId":"string","follwType":0,"imgUrl":"string","premiseAddress":"string","realityPrice":0,"usableArea":0,"trafficDistance":"string","roomStatus":0,"salesPromotion":"string","roomFeature":["string"],"bedroomNameAbbr":"string","floorNum":"string","orientation":0,"orientationName":"string","floorTotal":"string"}]
     * Success : true
     */

    private int Code;
    private String Msg;
    private String Errors;
    private boolean Success;
    /**
     * Returned as stored, so it is null until set; the envelope has no empty-list fallback, unlike
     * the label list inside each entry.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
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
     * One room entry. The label list and the selection flag are not in the sample, so they stay
     * null and false until the program sets them.
     */
    public static class DataBean {
        /**
         * id : 0
         * userName : string
         * userNo : string
         * telphone : string
         * roomId : string
         * follwType : 0
         * imgUrl : string
         * premiseAddress : string
         * realityPrice : 0
         * usableArea : 0
         * trafficDistance : string
         * roomStatus : 0
         * salesPromotion : string
         * roomFeature : ["string"]
         * bedroomNameAbbr : string
         * floorNum : string
         * orientation : 0
         * orientationName : string
         * floorTotal : string
         */

        private List<MarkNameBean> markNameBeanList;

        /**
         * Starts false; setSelecte returns this, so an entry can be flagged and handed on in one
         * expression.
         */
        private boolean isSelecte;
        private int id;
        private String userName;
        private String userNo;
        private String telphone;
        private String roomId;
        /**
         * A plain int stored as given; nothing here limits it to a set of known values.
         */
        private int follwType;
        private String imgUrl;
        private String premiseAddress;
        /**
         * Price and area are doubles even though the sample shows 0, so a value such as 35.5 keeps
         * its fraction.
         */
        private double realityPrice;
        private double usableArea;
        private String trafficDistance;
        /**
         * A plain int stored as given, with no range check.
         */
        private int roomStatus;
        private String salesPromotion;
        private String bedroomNameAbbr;
        /**
         * The floor number and the floor total are strings, so compare them as numbers only after
         * parsing; compared as text, "10" sorts before "9".
         */
        private String floorNum;
        /**
         * The orientation number and orientationName are separate fields, and setting one does not
         * update the other.
         */
        private int orientation;
        private String orientationName;
        private String floorTotal;
        /**
         * Returned as stored, so it is null when unset, unlike getMarkNameBeanList.
         */
        private List<String> roomFeature;

        public List<MarkNameBean> getMarkNameBeanList() {
            // When the field is null, this builds a new empty list on each call and does not store
            // it, so anything added to that list is lost. For example, with the field null,
            // getMarkNameBeanList().add(x) followed by getMarkNameBeanList().size() gives 0. Call
            // setMarkNameBeanList first if the list must keep changes.
            return null == markNameBeanList ? new ArrayList<MarkNameBean>() : markNameBeanList;
        }

        public void setMarkNameBeanList(List<MarkNameBean> markNameBeanList) {
            this.markNameBeanList = markNameBeanList;
        }

        public boolean isSelecte() {
            return isSelecte;
        }

        public DataBean setSelecte(boolean selecte) {
            isSelecte = selecte;
            return this;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public int getFollwType() {
            return follwType;
        }

        public void setFollwType(int follwType) {
            this.follwType = follwType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPremiseAddress() {
            return premiseAddress;
        }

        public void setPremiseAddress(String premiseAddress) {
            this.premiseAddress = premiseAddress;
        }

        public double getRealityPrice() {
            return realityPrice;
        }

        public void setRealityPrice(double realityPrice) {
            this.realityPrice = realityPrice;
        }

        public double getUsableArea() {
            return usableArea;
        }

        public void setUsableArea(double usableArea) {
            this.usableArea = usableArea;
        }

        public String getTrafficDistance() {
            return trafficDistance;
        }

        public void setTrafficDistance(String trafficDistance) {
            this.trafficDistance = trafficDistance;
        }

        public int getRoomStatus() {
            return roomStatus;
        }

        public void setRoomStatus(int roomStatus) {
            this.roomStatus = roomStatus;
        }

        public String getSalesPromotion() {
            return salesPromotion;
        }

        public void setSalesPromotion(String salesPromotion) {
            this.salesPromotion = salesPromotion;
        }

        public String getBedroomNameAbbr() {
            return bedroomNameAbbr;
        }

        public void setBedroomNameAbbr(String bedroomNameAbbr) {
            this.bedroomNameAbbr = bedroomNameAbbr;
        }

        public String getFloorNum() {
            return floorNum;
        }

        public void setFloorNum(String floorNum) {
            this.floorNum = floorNum;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public String getOrientationName() {
            return orientationName;
        }

        public void setOrientationName(String orientationName) {
            this.orientationName = orientationName;
        }

        public String getFloorTotal() {
            return floorTotal;
        }

        public void setFloorTotal(String floorTotal) {
            this.floorTotal = floorTotal;
        }

        public List<String> getRoomFeature() {
            return roomFeature;
        }

        public void setRoomFeature(List<String> roomFeature) {
            this.roomFeature = roomFeature;
        }


        /**
         * One label: Name text with BgColor and Color held as ints, unlike FlowListBean, which
         * keeps its colors as strings; nothing here converts between the two forms.
         */
        public static class MarkNameBean {
            /**
             * BgColor : 0
             * Color : 0
             * Name : string
             */

            private int BgColor;
            private int Color;
            private String Name;

            public int getBgColor() {
                return BgColor;
            }

            public void setBgColor(int BgColor) {
                this.BgColor = BgColor;
            }

            public int getColor() {
                return Color;
            }

            public void setColor(int Color) {
                this.Color = Color;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
