/*
 * Holds the server reply that supplies option lists whose sample labels describe loan terms,
 * interest rates and property categories: a status block plus a DataBean with eight lists. Each
 * list entry has the same three parts: a label Text, a Value and a SubParam list. Value is a float
 * in the two interest-rate lists and a String in the other six, so callers must read it by list.
 * The class only stores what it receives; it validates nothing and offers no lookup by label or
 * value.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class EsfInterestParamBean {
    /**
     * Code : 0
     * Data : {"CalculatorWay":[{"Text":"还款额","Value":"0","SubParam":[]},{"Text":"还款期数","Value":"0","SubParam":[]}],"YearLoanEnumList":[{"Text":"3","Value":"3","SubParam":[]},{"Text":"5","Value":"5","SubParam":[]},{"Text":"10","Value":"10","SubParam":[]},{"Text":"15","Value":"15","SubParam":[]},{"Text":"20","Value":"20","SubParam":[]},{"Text":"25","Value":"25","SubParam":[]},{"Text":"30","Value":"30","SubParam":[]}],"CommercialInterestRateList":[{"Text":"基准利率(481)","SubParam":[],"Value":4.81},{"Text":"基准利率(4.9开头)","SubParam":[],"Value":4.9},{"Text":"基准利率(5.1开头)","SubParam":[],"Value":5.1},{"Text":"85折","SubParam":[],"Value":3.8435},{"Text":"9折","SubParam":[],"Value":4.329},{"Text":"95折","SubParam":[],"Value":4.5695},{"Text":"98折","SubParam":[],"Value":4.7138},{"Text":"99折","SubParam":[],"Value":4.7619},{"Text":"上浮10%","SubParam":[],"Value":5.291},{"Text":"上浮15%","SubParam":[],"Value":5.5315},{"Text":"上浮20%","SubParam":[],"Value":5.772},{"Text":"上浮5%","SubParam":[],"Value":5.0505},{"Text":"上浮10%","SubParam":[],"Value":5.39},{"Text":"上浮15%","SubParam":[],"Value":5.6465},{"Text":"上浮20%","SubParam":[],"Value":5.88},{"Text":"上浮5%","SubParam":[],"Value":5.145},{"Text":"上浮10%","SubParam":[],"Value":5.61},{"Text":"上浮15%","SubParam":[],"Value":5.8765},{"Text":"上浮20%","SubParam":[],"Value":6.12}],"AccumulationInterestRateList":[{"Text":"3.25","Value":3.25,"SubParam":[]},{"Text":"2.75","Value":2.75,"SubParam":[]}],"Unique":[{"Text":"普通住宅","Value":"0","SubParam":[]},{"Text":"经济适用房","Value":"1","SubParam":[]}],"First":[{"Text":"首次购房","Value":"0","SubParam":[]},{"Text":"二次购房","Value":"1","SubParam":[]}],"CertificateAgeLimit":[{"Text":"两证年限满2年","Value":"0","SubParam":[]},{"Text":"两证满5年","Value":"1","SubParam":[]}],"TenementType":[{"Text":"普通住宅","Value":"0","SubParam":[]},{"Text":"非普通住宅","Value":"1","SubParam":[]}]}
     * Errors : 错误描述。
     * Msg : 请求状态描述。
     * Success : true
     */

    private int Code;
    /**
     * Null until set, so getData returns null for a reply without the object. Check it before
     * reading any list.
     */
    private DataBean Data;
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

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setErrors(String errors) {
        Errors = errors;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * Each list field is null until set, and its getter returns the stored reference itself.
     * Changes a caller makes through a returned list therefore show in this object.
     */
    public static class DataBean {
        /**
         * In the sample both entries share Value "0", so Value alone cannot tell them apart; the
         * label or list position has to.
         */
        private List<CalculatorWayBean> CalculatorWay;
        /**
         * Text and Value are both strings of a year count in the sample, so numeric use needs
         * parsing, e.g. Integer.parseInt("30") gives 30.
         */
        private List<YearLoanEnumListBean> YearLoanEnumList;
        /**
         * In the sample several labels repeat with different values, one of them three times, so
         * Text does not identify an entry. Use list position or Value instead.
         */
        private List<CommercialInterestRateListBean> CommercialInterestRateList;
        /**
         * In the sample, Text is the string form of the same number that Value holds, e.g. Text
         * "3.25" with Value 3.25.
         */
        private List<AccumulationInterestRateListBean> AccumulationInterestRateList;
        /**
         * Unique, First, CertificateAgeLimit and TenementType use the string codes "0" and "1" in
         * the sample, so they compare as strings, not numbers.
         */
        private List<UniqueBean> Unique;
        private List<FirstBean> First;
        private List<CertificateAgeLimitBean> CertificateAgeLimit;
        private List<TenementTypeBean> TenementType;

        /**
         * Returns the stored list or null. There is no copy and no empty-list default.
         */
        public List<CalculatorWayBean> getCalculatorWay() {
            return CalculatorWay;
        }

        public List<YearLoanEnumListBean> getYearLoanEnumList() {
            return YearLoanEnumList;
        }

        public List<CommercialInterestRateListBean> getCommercialInterestRateList() {
            return CommercialInterestRateList;
        }

        public List<AccumulationInterestRateListBean> getAccumulationInterestRateList() {
            return AccumulationInterestRateList;
        }

        public List<UniqueBean> getUnique() {
            return Unique;
        }

        public List<FirstBean> getFirst() {
            return First;
        }

        public List<CertificateAgeLimitBean> getCertificateAgeLimit() {
            return CertificateAgeLimit;
        }

        public List<TenementTypeBean> getTenementType() {
            return TenementType;
        }

        public void setCalculatorWay(List<CalculatorWayBean> CalculatorWay) {
            this.CalculatorWay = CalculatorWay;
        }

        public void setYearLoanEnumList(List<YearLoanEnumListBean> YearLoanEnumList) {
            this.YearLoanEnumList = YearLoanEnumList;
        }

        public void setCommercialInterestRateList(List<CommercialInterestRateListBean> CommercialInterestRateList) {
            this.CommercialInterestRateList = CommercialInterestRateList;
        }

        public void setAccumulationInterestRateList(List<AccumulationInterestRateListBean> AccumulationInterestRateList) {
            this.AccumulationInterestRateList = AccumulationInterestRateList;
        }

        public void setUnique(List<UniqueBean> Unique) {
            this.Unique = Unique;
        }

        public void setFirst(List<FirstBean> First) {
            this.First = First;
        }

        public void setCertificateAgeLimit(List<CertificateAgeLimitBean> CertificateAgeLimit) {
            this.CertificateAgeLimit = CertificateAgeLimit;
        }

        public void setTenementType(List<TenementTypeBean> TenementType) {
            this.TenementType = TenementType;
        }

        /**
         * Shape shared by all eight entry classes: Text is the label, Value is the code or number
         * paired with it, and SubParam is a nested list.
         */
        public static class CalculatorWayBean {
            /**
             * Text : 还款额
             * Value : 0
             * SubParam : []
             */

            private String Text;
            private String Value;
            /**
             * The element type is left open, so callers must cast elements themselves. Every entry
             * in the sample has an empty list here.
             */
            private List<?> SubParam;

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getSubParam() {
                return SubParam;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setSubParam(List<?> SubParam) {
                this.SubParam = SubParam;
            }
        }

        /**
         * Same String-valued shape as CalculatorWayBean; Value must be parsed before use as a
         * number of years.
         */
        public static class YearLoanEnumListBean {
            /**
             * Text : 3
             * Value : 3
             * SubParam : []
             */

            private String Text;
            private String Value;
            private List<?> SubParam;

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getSubParam() {
                return SubParam;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setSubParam(List<?> SubParam) {
                this.SubParam = SubParam;
            }
        }

        /**
         * Value is a float here, not a String as in the six option lists. The sample writes it as
         * a bare number.
         */
        public static class CommercialInterestRateListBean {
            /**
             * Text : 基准利率(481)
             * SubParam : []
             * Value : 4.81
             */

            private String Text;
            /**
             * A float keeps about seven significant digits, so 4.81 is held as the nearest float,
             * and widening it to double gives 4.809999942779541. Round before display or equality
             * checks.
             */
            private float Value;
            private List<?> SubParam;

            public String getText() {
                return Text;
            }

            /**
             * Returns the float as stored; any rounding for display is left to the caller.
             */
            public float getValue() {
                return Value;
            }

            public List<?> getSubParam() {
                return SubParam;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public void setValue(float Value) {
                this.Value = Value;
            }

            public void setSubParam(List<?> SubParam) {
                this.SubParam = SubParam;
            }
        }

        /**
         * Same float-valued shape as CommercialInterestRateListBean.
         */
        public static class AccumulationInterestRateListBean {
            /**
             * Text : 3.25
             * Value : 3.25
             * SubParam : []
             */

            private String Text;
            /**
             * The two sample rates, 3.25 and 2.75, are exact in binary floating point, unlike 4.81
             * in the commercial list.
             */
            private float Value;
            private List<?> SubParam;

            public String getText() {
                return Text;
            }

            public float getValue() {
                return Value;
            }

            public List<?> getSubParam() {
                return SubParam;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public void setValue(float Value) {
                this.Value = Value;
            }

            public void setSubParam(List<?> SubParam) {
                this.SubParam = SubParam;
            }
        }

        /**
         * Same String-valued shape as CalculatorWayBean.
         */
        public static class UniqueBean {
            /**
             * Text : 普通住宅
             * Value : 0
             * SubParam : []
             */

            private String Text;
            /**
             * Holds a string code, "0" or "1" in the sample; compare with equals, not by parsing.
             */
            private String Value;
            private List<?> SubParam;

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getSubParam() {
                return SubParam;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setSubParam(List<?> SubParam) {
                this.SubParam = SubParam;
            }
        }

        /**
         * Same String-valued shape as CalculatorWayBean.
         */
        public static class FirstBean {
            /**
             * Text : 首次购房
             * Value : 0
             * SubParam : []
             */

            private String Text;
            private String Value;
            private List<?> SubParam;

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getSubParam() {
                return SubParam;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setSubParam(List<?> SubParam) {
                this.SubParam = SubParam;
            }
        }

        /**
         * Same String-valued shape as CalculatorWayBean.
         */
        public static class CertificateAgeLimitBean {
            /**
             * Text : 两证年限满2年
             * Value : 0
             * SubParam : []
             */

            private String Text;
            private String Value;
            private List<?> SubParam;

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getSubParam() {
                return SubParam;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setSubParam(List<?> SubParam) {
                this.SubParam = SubParam;
            }
        }

        /**
         * Same String-valued shape as CalculatorWayBean.
         */
        public static class TenementTypeBean {
            /**
             * Text : 普通住宅
             * Value : 0
             * SubParam : []
             */

            private String Text;
            private String Value;
            private List<?> SubParam;

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getSubParam() {
                return SubParam;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setSubParam(List<?> SubParam) {
                this.SubParam = SubParam;
            }
        }
    }
}
