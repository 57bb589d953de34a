/*
 * Holds a list of interest rate options returned inside a status envelope (Code, Success, Msg,
 * Errors). Each DataBean gives a business range, a fund range, a name and a default flag.
 * Accessors only read or write fields, and Data is null until set.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class InterestRateByCityIDBean {

    private int Code;
    private boolean Success;
    private String Msg;
    private String Errors;
    /**
     * The getter returns this list itself, not a copy, so edits made through it change the bean.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Rates are floats, which carry about seven significant digits. Widening to double or
         * printing can show extra digits, so format values before display. Nothing checks that a
         * Min value is at most its Max.
         */
        private float BusinessMin;
        private float BusinessMax;
        private float AccumulationFundMin;
        private float AccumulationFundMax;
        private String InterestRateName;
        /**
         * IsDefault is an int, not a boolean, and the code does not fix which values mark the
         * default. An option that was never set reads 0.
         */
        private int IsDefault;

        public float getBusinessMin() {
            return BusinessMin;
        }

        public void setBusinessMin(float BusinessMin) {
            this.BusinessMin = BusinessMin;
        }

        public float getBusinessMax() {
            return BusinessMax;
        }

        public void setBusinessMax(float BusinessMax) {
            this.BusinessMax = BusinessMax;
        }

        public float getAccumulationFundMin() {
            return AccumulationFundMin;
        }

        public void setAccumulationFundMin(float AccumulationFundMin) {
            this.AccumulationFundMin = AccumulationFundMin;
        }

        public float getAccumulationFundMax() {
            return AccumulationFundMax;
        }

        public void setAccumulationFundMax(float AccumulationFundMax) {
            this.AccumulationFundMax = AccumulationFundMax;
        }

        public String getInterestRateName() {
            return InterestRateName;
        }

        public void setInterestRateName(String InterestRateName) {
            this.InterestRateName = InterestRateName;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }
    }
}
