/*
 * Models a filter-options response: the outer object carries the status code, message, success
 * flag, error text and a house type that starts at 2, plus one DataBean payload. DataBean groups
 * lists of selectable options (room, price, more, location, sort, speedy) and single preset option
 * groups. Option types carry selection flags, and RoomPriceBean and MoreBean provide copy
 * constructors that rebuild their child BaseDataBean lists item by item, so a copy's flags can be
 * toggled without touching the source. Most list and String getters return an empty value instead
 * of null, and every nested type implements Serializable so the graph can travel through Java
 * serialization.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 房源筛选bean
 */
public class HouseScreenBean implements Serializable {

    /**
     * Envelope fields filled from a response; none of their getters substitute a default, so Msg,
     * Data and Errors can come back null.
     */
    private int Code;
    private String Msg;
    private DataBean Data;
    private boolean Success;
    private String Errors;
    /**
     * 户型
     */
    private int HouseType = 2;

    /**
     * Returns 2 until setHouseType is called, because of the field initializer.
     */
    public int getHouseType() {
        return HouseType;
    }

    /**
     * The only fluent setter on the outer class; the envelope setters return void.
     */
    public HouseScreenBean setHouseType(int houseType) {
        HouseType = houseType;
        return this;
    }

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

    /**
     * Returned as stored, so callers must handle a null payload before reading its lists.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    /**
     * Payload of option groups; list getters give a new empty ArrayList when the field is null,
     * and the single-object groups (paraArea, paraPrice, paraRoom) are returned raw and may be
     * null.
     */
    public static class DataBean implements Serializable {
        private MoreBean paraArea;//浮层户型面积
        private List<MoreBean> More;//更多
        private List<RoomPriceBean> RoomPrice;

        /**
         * Single option groups held beside the lists; setters for these return the DataBean for
         * chaining.
         */
        private RoomPriceBean paraPrice;
        private RoomPriceBean paraRoom;

        /**
         * Spelled paraLoction; its getter and setter use the same spelling, so renaming one breaks
         * the pair.
         */
        private List<LocationBean> paraLoction;
        private List<RoomPriceBean> HouseType;
        private List<LocationBean> Location;
        private List<SortBean> Sort;
        private List<RoomPriceBean> Price;
        private List<RoomPriceBean> Speedy;

        /**
         * No null fallback here, unlike the list getters below.
         */
        public MoreBean getParaArea() {
            return paraArea;
        }

        public DataBean setParaArea(MoreBean paraArea) {
            this.paraArea = paraArea;
            return this;
        }

        public RoomPriceBean getParaPrice() {
            return paraPrice;
        }

        public DataBean setParaPrice(RoomPriceBean paraPrice) {
            this.paraPrice = paraPrice;
            return this;
        }

        public RoomPriceBean getParaRoom() {
            return paraRoom;
        }

        public DataBean setParaRoom(RoomPriceBean paraRoom) {
            this.paraRoom = paraRoom;
            return this;
        }

        /**
         * Fluent setter; its getter sits further down at getParaLoction.
         */
        public DataBean setParaLoction(List<LocationBean> paraLoction) {
            this.paraLoction = paraLoction;
            return this;
        }

        /**
         * When the field is null a new empty list is created on each call and not stored, so
         * adding an item to that returned list leaves the bean unchanged; store a list with
         * setHouseType first if items must persist.
         */
        public List<RoomPriceBean> getHouseType() {
            return HouseType == null ? new ArrayList<RoomPriceBean>() : HouseType;
        }

        public DataBean setHouseType(List<RoomPriceBean> houseType) {
            HouseType = houseType;
            return this;
        }

        /**
         * Same fallback as getHouseType: two calls on a null field return two distinct empty
         * lists.
         */
        public List<LocationBean> getLocation() {
            return Location == null ? new ArrayList<LocationBean>() : Location;
        }

        public void setLocation(List<LocationBean> Location) {
            this.Location = Location;
        }

        /**
         * Items returned here are MoreBean groups, each with its own BaseDataBean children.
         */
        public List<MoreBean> getMore() {
            return More == null ? new ArrayList<MoreBean>() : More;
        }

        public void setMore(List<MoreBean> More) {
            this.More = More;
        }

        public List<RoomPriceBean> getRoomPrice() {
            return RoomPrice == null ? new ArrayList<RoomPriceBean>() : RoomPrice;
        }

        public void setRoomPrice(List<RoomPriceBean> RoomPrice) {
            this.RoomPrice = RoomPrice;
        }

        public List<RoomPriceBean> getPrice() {
            return Price == null ? new ArrayList<RoomPriceBean>() : Price;
        }

        public DataBean setPrice(List<RoomPriceBean> price) {
            Price = price;
            return this;
        }

        public List<RoomPriceBean> getSpeedy() {
            return Speedy == null ? new ArrayList<RoomPriceBean>() : Speedy;
        }

        public DataBean setSpeedy(List<RoomPriceBean> speedy) {
            Speedy = speedy;
            return this;
        }

        /**
         * Null-safe read of the list set by setParaLoction above.
         */
        public List<LocationBean> getParaLoction() {
            return paraLoction == null ? new ArrayList<LocationBean>() : paraLoction;
        }

        /**
         * Empty list when unset; modifying it has effect only if the field was non-null.
         */
        public List<SortBean> getSort() {
            return Sort == null ? new ArrayList<SortBean>() : Sort;
        }

        public void setSort(List<SortBean> Sort) {
            this.Sort = Sort;
        }

        /**
         * One option group with its own selection flag, value range, unit, value type and child
         * options in Data.
         */
        public static class RoomPriceBean implements Serializable {
            private String ParamID;
            private String ParamName;
            //是否选中
            private boolean isSelect;

            /**
             * Range values default to 0 and their setters return this, so a range can be set in
             * one chain, e.g. setMinValue(1).setMaxValue(3).
             */
            private int MaxValue;
            private int MinValue;

            private int IsShow;

            private String Unit;

            private int ValueType;

            /**
             * Child options; when null, getData yields a throwaway empty list rather than null.
             */
            private List<BaseDataBean> Data;

            /**
             * Builds a copy from another instance through its getters, so a null ParamID,
             * ParamName or Unit in the source becomes "" in the copy; a null argument throws
             * NullPointerException on the first getter call.
             */
            public RoomPriceBean(RoomPriceBean roomPriceBean) {
                this.ParamID = roomPriceBean.getParamID();
                this.ParamName = roomPriceBean.getParamName();

                this.MaxValue = roomPriceBean.getMaxValue();
                this.MinValue = roomPriceBean.getMinValue();

                this.IsShow = roomPriceBean.getIsShow();
                this.Unit = roomPriceBean.getUnit();
                this.ValueType = roomPriceBean.getValueType();
                this.isSelect = roomPriceBean.isSelect();
                //内部容器
                Data = new ArrayList<>();
                // Each child is rebuilt through BaseDataBean's copy constructor, so toggling a
                // child's isSelecte on the copy leaves the source's child untouched; a source with
                // null Data yields an empty, non-null list in the copy because getData returns an
                // empty list and the loop runs zero times.
                for (int i = 0; i < roomPriceBean.getData().size(); i++) {
                    Data.add(new BaseDataBean(roomPriceBean.getData().get(i)));
                }
            }


            /**
             * The copy constructor relies on this fallback to iterate a source whose Data is null.
             */
            public List<BaseDataBean> getData() {
                return Data == null ? new ArrayList<BaseDataBean>() : Data;
            }

            public void setData(List<BaseDataBean> data) {
                Data = data;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int isShow) {
                IsShow = isShow;
            }

            public int getMaxValue() {
                return MaxValue;
            }

            public RoomPriceBean setMaxValue(int maxValue) {
                MaxValue = maxValue;
                return this;
            }

            public int getMinValue() {
                return MinValue;
            }

            public RoomPriceBean setMinValue(int minValue) {
                MinValue = minValue;
                return this;
            }

            /**
             * Null-safe like the other String getters here, which is also why copies never hold a
             * null ParamID.
             */
            public String getParamID() {
                return ParamID == null ? "" : ParamID;
            }

            public void setParamID(String paramID) {
                ParamID = paramID;
            }

            public String getParamName() {
                return ParamName == null ? "" : ParamName;
            }

            public void setParamName(String paramName) {
                ParamName = paramName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public RoomPriceBean setSelect(boolean select) {
                isSelect = select;
                return this;
            }

            public String getUnit() {
                return Unit == null ? "" : Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public int getValueType() {
                return ValueType;
            }

            public void setValueType(int valueType) {
                ValueType = valueType;
            }
        }

        /**
         * Leaf option with id, name, range, visibility and its own selection flag named isSelecte.
         */
        public static class BaseDataBean implements Serializable {
            private String ParamID;
            private String ParamName;

            private int MaxValue;
            private int MinValue;
            private int IsShow;

            private boolean isSelecte;

            /**
             * Field-by-field copy through getters with no child list; null ParamID or ParamName
             * turn into "" in the new object.
             */
            public BaseDataBean(BaseDataBean baseDataBean) {
                this.ParamID = baseDataBean.getParamID();
                this.ParamName = baseDataBean.getParamName();
                this.MaxValue = baseDataBean.getMaxValue();
                this.MinValue = baseDataBean.getMinValue();
                this.IsShow = baseDataBean.getIsShow();
                this.isSelecte = baseDataBean.isSelecte();
            }

            public int getIsShow() {
                return IsShow;
            }

            public BaseDataBean setIsShow(int isShow) {
                IsShow = isShow;
                return this;
            }

            public int getMaxValue() {
                return MaxValue;
            }

            public void setMaxValue(int maxValue) {
                MaxValue = maxValue;
            }

            public int getMinValue() {
                return MinValue;
            }

            public void setMinValue(int minValue) {
                MinValue = minValue;
            }

            public String getParamID() {
                return ParamID == null ? "" : ParamID;
            }

            public void setParamID(String paramID) {
                ParamID = paramID;
            }

            public String getParamName() {
                return ParamName == null ? "" : ParamName;
            }

            public void setParamName(String paramName) {
                ParamName = paramName;
            }

            public boolean isSelecte() {
                return isSelecte;
            }

            public BaseDataBean setSelecte(boolean selecte) {
                this.isSelecte = selecte;
                return this;
            }
        }

        /**
         * Option group shaped like RoomPriceBean but without a selection flag; DataBean holds a
         * list of these and one as paraArea.
         */
        public static class MoreBean implements Serializable {
            private int ValueType;
            private String Unit;
            private int IsShow;
            private String ParamID;
            private String ParamName;

            private int MaxValue;
            private int MinValue;

            private List<BaseDataBean> Data;

            /**
             * Copy built through getters, so null Unit, ParamID or ParamName become "" in the
             * copy; the source must not be null.
             */
            public MoreBean(MoreBean morebean) {


                this.ValueType = morebean.getValueType();
                this.Unit = morebean.getUnit();
                this.IsShow = morebean.getIsShow();
                this.ParamID = morebean.getParamID();
                this.ParamName = morebean.getParamName();

                this.MaxValue = morebean.getMaxValue();
                this.MinValue = morebean.getMinValue();

                this.ValueType = morebean.getValueType();
                // Deep copy of the children through BaseDataBean's copy constructor, same as in
                // RoomPriceBean, so selections on the copy stay separate.
                Data = new ArrayList<>();
                for (int i = 0; i < morebean.getData().size(); i++) {
                    Data.add(new BaseDataBean(morebean.getData().get(i)));
                }
            }

            public List<BaseDataBean> getData() {
                return Data == null ? new ArrayList<BaseDataBean>() : Data;
            }

            public void setData(List<BaseDataBean> data) {
                Data = data;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int isShow) {
                IsShow = isShow;
            }

            public int getMaxValue() {
                return MaxValue;
            }

            public MoreBean setMaxValue(int maxValue) {
                MaxValue = maxValue;
                return this;
            }

            public int getMinValue() {
                return MinValue;
            }

            public MoreBean setMinValue(int minValue) {
                MinValue = minValue;
                return this;
            }

            public String getParamID() {
                return ParamID == null ? "" : ParamID;
            }

            public void setParamID(String paramID) {
                ParamID = paramID;
            }

            public String getParamName() {
                return ParamName == null ? "" : ParamName;
            }

            public void setParamName(String paramName) {
                ParamName = paramName;
            }

            public String getUnit() {
                return Unit == null ? "" : Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public int getValueType() {
                return ValueType;
            }

            public void setValueType(int valueType) {
                ValueType = valueType;
            }
        }

        /**
         * Top level of a three-level location tree; its ParamID is an int, unlike the String ids
         * of the price and sort options.
         */
        public static class LocationBean implements Serializable {

            private int ParamID;
            private String ParamName;

            private boolean isSlecte;

            private List<LocationDataBean> Data;

            /**
             * Empty-list fallback, so walking the tree level by level needs no null checks on the
             * lists.
             */
            public List<LocationDataBean> getData() {
                return Data == null ? new ArrayList<LocationDataBean>() : Data;
            }

            public void setData(List<LocationDataBean> Data) {
                this.Data = Data;
            }

            public int getParamID() {
                return ParamID;
            }

            public LocationBean setParamID(int ParamID) {
                this.ParamID = ParamID;
                return this;
            }

            public String getParamName() {
                return ParamName == null ? "" : ParamName;
            }

            public void setParamName(String ParamName) {
                this.ParamName = ParamName;
            }

            public boolean isSlecte() {
                return isSlecte;
            }

            public LocationBean setSlecte(boolean slecte) {
                isSlecte = slecte;
                return this;
            }

            /**
             * Second level: a named entry with coordinates, a selection flag and its own child
             * list of LocationDataBeanBean.
             */
            public static class LocationDataBean implements Serializable {

                private int ParamID;
                private String ParamName;
                private double Longitude;
                private double Latitude;


                private boolean isSlecte;

                /**
                 * Children of this entry; getData falls back to an empty list when this is null.
                 */
                private List<LocationDataBeanBean> Data;

                public List<LocationDataBeanBean> getData() {
                    return Data == null ? new ArrayList<LocationDataBeanBean>() : Data;
                }

                public void setData(List<LocationDataBeanBean> data) {
                    Data = data;
                }

                public double getLatitude() {
                    return Latitude;
                }

                public void setLatitude(double latitude) {
                    Latitude = latitude;
                }

                public double getLongitude() {
                    return Longitude;
                }

                public void setLongitude(double longitude) {
                    Longitude = longitude;
                }

                public int getParamID() {
                    return ParamID;
                }

                public LocationDataBean setParamID(int paramID) {
                    ParamID = paramID;
                    return this;
                }

                public String getParamName() {
                    return ParamName == null ? "" : ParamName;
                }

                public void setParamName(String paramName) {
                    ParamName = paramName;
                }

                public boolean isSlecte() {
                    return isSlecte;
                }

                public LocationDataBean setSlecte(boolean slecte) {
                    isSlecte = slecte;
                    return this;
                }

                /**
                 * Leaf of the location tree with id, name, coordinates and selection flag, and no
                 * further children.
                 */
                public static class LocationDataBeanBean implements Serializable {

                    private int ParamID;
                    private String ParamName;
                    private double Longitude;
                    private double Latitude;


                    private boolean isSlecte;


                    public double getLatitude() {
                        return Latitude;
                    }

                    public void setLatitude(double latitude) {
                        Latitude = latitude;
                    }

                    public double getLongitude() {
                        return Longitude;
                    }

                    public void setLongitude(double longitude) {
                        Longitude = longitude;
                    }

                    public int getParamID() {
                        return ParamID;
                    }

                    public LocationDataBeanBean setParamID(int paramID) {
                        ParamID = paramID;
                        return this;
                    }

                    /**
                     * Unlike the other ParamName getters in this file, this one has no
                     * empty-string fallback and can return null.
                     */
                    public String getParamName() {
                        return ParamName;
                    }

                    public void setParamName(String paramName) {
                        ParamName = paramName;
                    }

                    public boolean isSlecte() {
                        return isSlecte;
                    }

                    public LocationDataBeanBean setSlecte(boolean slecte) {
                        isSlecte = slecte;
                        return this;
                    }
                }
            }

        }

        /**
         * Sort choice with a String id, a name and a selection flag; its String getters fall back
         * to "".
         */
        public static class SortBean implements Serializable {

            private String ParamID;
            private String ParamName;
            private boolean isSelecte;

            public String getParamID() {
                return ParamID == null ? "" : ParamID;
            }

            public void setParamID(String ParamID) {
                this.ParamID = ParamID;
            }

            public String getParamName() {
                return ParamName == null ? "" : ParamName;
            }

            public void setParamName(String ParamName) {
                this.ParamName = ParamName;
            }

            public boolean isSelecte() {
                return isSelecte;
            }

            /**
             * Returns this, so a choice can be flagged inline, e.g.
             * sortBean.setSelecte(true).getParamID().
             */
            public SortBean setSelecte(boolean selecte) {
                isSelecte = selecte;
                return this;
            }
        }
    }
}
