/*
 * Models the response for a building's unit-layout list: Code, Success, Msg and Errors at the top,
 * and a DataBean holding two lists, one of layout entries and one of title entries. Each
 * HuXingDataListBean carries area, price strings, orientation, an image address and a
 * SellingStatusNameBean with a name and two colour strings. Each HuXingTitileListBean has an ID, a
 * Name and a Num. Both item types carry an isSelect flag whose setter returns this. Most getters
 * return values as stored; only the status strings and TotalPriceStr are made null-free.
 */
package com.lorronia.fangfaner.newhouse.entity;

import java.util.List;

/**
 * 楼盘户型列表信息
 */
public class NewHouseTypeListBean {

    private int Code;
    private DataBean Data;
    private String Errors;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    /**
     * May return null, and the DataBean lists also come back as stored, so callers must check each
     * level before reading.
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
     * Both lists are returned without null substitution, so a DataBean whose lists were never set
     * returns null from both getters.
     */
    public static class DataBean {
        private List<HuXingDataListBean> HuXingDataList;
        private List<HuXingTitileListBean> HuXingTitileList;

        public List<HuXingDataListBean> getHuXingDataList() {
            return HuXingDataList;
        }

        public List<HuXingTitileListBean> getHuXingTitileList() {
            return HuXingTitileList;
        }

        public void setHuXingDataList(List<HuXingDataListBean> huXingDataList) {
            HuXingDataList = huXingDataList;
        }

        public void setHuXingTitileList(List<HuXingTitileListBean> huXingTitileList) {
            HuXingTitileList = huXingTitileList;
        }

        public static class HuXingDataListBean {

            /**
             * Area and the prices are kept as strings, and the class does no parsing or
             * formatting, so any arithmetic needs the caller to parse the values first.
             */
            private String Area;
            private String AvgPriceUnit;
            private int HuxingTitle;
            private String HuxingType;
            private int ID;
            private String ImgUrl;
            /**
             * An int rather than a boolean; it is stored and returned without interpretation and
             * defaults to 0.
             */
            private int Is_del;
            private String OrientationName;
            private SellingStatusNameBean SellingStatusName;
            private String TotalPrice;
            private String TotalPriceStr;
            /**
             * Defaults to false on every entry and changes only through setSelect; the class does
             * not keep selections exclusive across entries.
             */
            private boolean isSelect;

            public String getArea() {
                return Area;
            }

            public String getAvgPriceUnit() {
                return AvgPriceUnit;
            }

            public int getHuxingTitle() {
                return HuxingTitle;
            }

            public String getHuxingType() {
                return HuxingType;
            }

            public int getID() {
                return ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public int getIs_del() {
                return Is_del;
            }

            public String getOrientationName() {
                return OrientationName;
            }

            public SellingStatusNameBean getSellingStatusName() {
                return SellingStatusName;
            }

            public String getTotalPrice() {
                return TotalPrice;
            }

            /**
             * The only null-safe getter on this entry; getTotalPrice and the other String getters
             * return null when unset.
             */
            public String getTotalPriceStr() {
                return TotalPriceStr == null ? "" : TotalPriceStr;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }

            public void setHuxingTitle(int HuxingTitle) {
                this.HuxingTitle = HuxingTitle;
            }

            public void setHuxingType(String HuxingType) {
                this.HuxingType = HuxingType;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            /**
             * Setters here mix styles: setIs_del, setSelect and setTotalPriceStr return this for
             * chaining, while the rest return void.
             */
            public HuXingDataListBean setIs_del(int is_del) {
                Is_del = is_del;
                return this;
            }

            public void setOrientationName(String OrientationName) {
                this.OrientationName = OrientationName;
            }

            public HuXingDataListBean setSelect(boolean select) {
                isSelect = select;
                return this;
            }

            public void setSellingStatusName(SellingStatusNameBean SellingStatusName) {
                this.SellingStatusName = SellingStatusName;
            }

            public void setTotalPrice(String TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public HuXingDataListBean setTotalPriceStr(String totalPriceStr) {
                TotalPriceStr = totalPriceStr;
                return this;
            }

            /**
             * All three getters turn null into "", so a status with no colours set yields empty
             * strings. A caller that converts them into colours must handle "" itself.
             */
            public static class SellingStatusNameBean {

                private String BgColor;
                private String Color;
                private String Name;

                public String getBgColor() {
                    return BgColor == null ? "" : BgColor;
                }

                public String getColor() {
                    return Color == null ? "" : Color;
                }

                public String getName() {
                    return Name == null ? "" : Name;
                }

                public SellingStatusNameBean setBgColor(String bgColor) {
                    BgColor = bgColor;
                    return this;
                }

                public SellingStatusNameBean setColor(String color) {
                    Color = color;
                    return this;
                }

                public SellingStatusNameBean setName(String name) {
                    Name = name;
                    return this;
                }
            }
        }

        /**
         * Name is returned as stored and may be null; ID and Num default to 0 until set.
         */
        public static class HuXingTitileListBean {

            private int ID;
            private String Name;
            private int Num;
            private boolean isSelect;

            public int getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public int getNum() {
                return Num;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            /**
             * Returns this so a caller can clear or set the flag on an entry inside a chained
             * expression; the other setters on this class return void.
             */
            public HuXingTitileListBean setSelect(boolean select) {
                isSelect = select;
                return this;
            }
        }
    }
}
