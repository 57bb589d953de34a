/*
 * Models a response that carries a list of filter groups, and each group holds a list of
 * selectable options with a minimum, a maximum and a selected flag. The outer object holds Code,
 * Success, Msg, Errors and the group list. A DataBeanX groups options under a ParamID, a Unit and
 * a ValueType, and a DataBean is a single option. Getters here return fields as stored, null
 * included, so callers must check the lists and strings themselves. The DataBean copy constructor
 * gives an independent option whose selected flag or range can be changed without touching the
 * source.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/*自定筛选实体-服务端数据*/
public class ParameterBean {

    /**
     * Code : 0
     * Data : [{"Data":[{"IsShow":0,"MaxValue":34,"MinValue":12,"ParamID":"3","selecte":false,"ParamName":"12月"},{"IsShow":0,"MaxValue":46,"MinValue":13,"ParamID":"4","selecte":false,"ParamName":"13月"},{"IsShow":0,"MaxValue":58,"MinValue":14,"ParamID":"5","selecte":false,"ParamName":"14月"},{"IsShow":0,"MaxValue":70,"MinValue":15,"ParamID":"6","selecte":false,"ParamName":"15月"},{"IsShow":0,"MaxValue":82,"MinValue":16,"ParamID":"7","selecte":false,"ParamName":"16月"}],"ParamID":"431","ParamName":null,"Unit":"月","ValueType":2},{"Data":[{"IsShow":0,"MaxValue":34,"MinValue":12,"ParamID":"3","selecte":false,"ParamName":"12月"},{"IsShow":0,"MaxValue":46,"MinValue":13,"ParamID":"4","selecte":false,"ParamName":"13月"},{"IsShow":0,"MaxValue":58,"MinValue":14,"ParamID":"5","selecte":false,"ParamName":"14月"},{"IsShow":0,"MaxValue":70,"MinValue":15,"ParamID":"6","selecte":false,"ParamName":"15月"},{"IsShow":0,"MaxValue":82,"MinValue":16,"ParamID":"7","selecte":false,"ParamName":"16月"}],"ParamID":"431","ParamName":null,"Unit":null,"ValueType":1},{"Data":[{"IsShow":null,"MaxValue":74,"MinValue":40,"ParamID":"1021","selecte":false,"ParamName":"开单面积"},{"IsShow":null,"MaxValue":140,"MinValue":86,"ParamID":"1022","selecte":false,"ParamName":"3+1"},{"IsShow":null,"MaxValue":160,"MinValue":120,"ParamID":"1023","selecte":false,"ParamName":"180㎡左右"}],"ParamID":"439","ParamName":null,"Unit":"㎡","ValueType":1},{"Data":[{"IsShow":null,"MaxValue":3,"MinValue":1,"ParamID":"432","selecte":true,"ParamName":null},{"IsShow":null,"MaxValue":5,"MinValue":1,"ParamID":"433","selecte":true,"ParamName":null},{"IsShow":null,"MaxValue":1000000,"MinValue":300000,"ParamID":"444","selecte":true,"ParamName":null}],"ParamID":"440","ParamName":null,"Unit":"㎡","ValueType":3}]
     * Errors : null
     * Msg : null
     * Success : true
     */

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    /**
     * Null until set, and getData passes that null through unchanged.
     */
    private List<DataBeanX> Data;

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

    public List<DataBeanX> getData() {
        return Data;
    }

    public void setData(List<DataBeanX> Data) {
        this.Data = Data;
    }

    /**
     * One filter group: ParamID identifies it, Unit and ValueType describe its options, and Data
     * lists them. The sample above shows ValueType values 1, 2 and 3 and a null ParamName, so
     * neither field should be assumed present or fixed.
     */
    public static class DataBeanX {
        /**
         * Data : [{"IsShow":0,"MaxValue":34,"MinValue":12,"ParamID":"3","selecte":false,"ParamName":"12月"},{"IsShow":0,"MaxValue":46,"MinValue":13,"ParamID":"4","selecte":false,"ParamName":"13月"},{"IsShow":0,"MaxValue":58,"MinValue":14,"ParamID":"5","selecte":false,"ParamName":"14月"},{"IsShow":0,"MaxValue":70,"MinValue":15,"ParamID":"6","selecte":false,"ParamName":"15月"},{"IsShow":0,"MaxValue":82,"MinValue":16,"ParamID":"7","selecte":false,"ParamName":"16月"}]
         * ParamID : 431
         * ParamName : null
         * Unit : 月
         * ValueType : 2
         */

        private String ParamID;
        private String ParamName;
        private String Unit;
        /**
         * This is an int, so a missing value reads as 0, which is not one of the values in the
         * sample payload.
         */
        private int ValueType;
        private List<DataBean> Data;

        public String getParamID() {
            return ParamID;
        }

        public void setParamID(String ParamID) {
            this.ParamID = ParamID;
        }

        public String getParamName() {
            return ParamName;
        }

        public void setParamName(String ParamName) {
            this.ParamName = ParamName;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public int getValueType() {
            return ValueType;
        }

        public void setValueType(int ValueType) {
            this.ValueType = ValueType;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * One selectable option with a numeric range and a selected flag. The setters for IsShow,
         * MaxValue, MinValue and selecte return this, while setParamID and setParamName return
         * void, so only the first group can be chained.
         */
        public static class DataBean {
            /**
             * IsShow : 0
             * MaxValue : 34
             * MinValue : 12
             * ParamID : 3
             * selecte : false
             * ParamName : 12月
             */

            private int IsShow;
            /**
             * Nothing here keeps MinValue at or below MaxValue. The sample pairs 12 with 34 and 40
             * with 74, and the setters accept any ints.
             */
            private int MaxValue;
            private int MinValue;
            private String ParamID;
            private boolean selecte;
            private String ParamName;

            /**
             * Copies all six fields from another option. Every field is a primitive or a String,
             * so the copy shares no mutable state: calling setSelecte(true) on the copy leaves the
             * source's flag false. This is the only constructor declared, so the class has no
             * no-arg constructor, and code that creates a DataBean directly must pass an existing
             * one. Passing null throws a NullPointerException at the first getter call.
             */
            public DataBean(DataBean dataBean) {
                IsShow = dataBean.getIsShow();
                MaxValue = dataBean.getMaxValue();
                MinValue = dataBean.getMinValue();
                ParamID = dataBean.getParamID();
                selecte = dataBean.isSelecte();
                ParamName = dataBean.getParamName();
            }

            public int getIsShow() {
                return IsShow;
            }

            public DataBean setIsShow(int IsShow) {
                this.IsShow = IsShow;
                return this;
            }

            public int getMaxValue() {
                return MaxValue;
            }

            public DataBean setMaxValue(int MaxValue) {
                this.MaxValue = MaxValue;
                return this;
            }

            public int getMinValue() {
                return MinValue;
            }

            public DataBean setMinValue(int MinValue) {
                this.MinValue = MinValue;
                return this;
            }

            public String getParamID() {
                return ParamID;
            }

            public void setParamID(String ParamID) {
                this.ParamID = ParamID;
            }

            public boolean isSelecte() {
                return selecte;
            }

            public DataBean setSelecte(boolean selecte) {
                this.selecte = selecte;
                return this;
            }

            public String getParamName() {
                return ParamName;
            }

            public void setParamName(String ParamName) {
                this.ParamName = ParamName;
            }

        }
    }
}
