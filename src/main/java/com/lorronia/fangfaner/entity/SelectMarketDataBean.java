/*
 * Holds a code, error and message strings, a success flag and a list of DataBean entries. Each
 * entry has an integer id, a main and a secondary name, an image reference and a data link. Every
 * getter returns the stored value unchanged, so strings and the list can be null.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class SelectMarketDataBean {

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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
        this.Code = code;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    public void setErrors(String errors) {
        this.Errors = errors;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    public void setSuccess(boolean success) {
        this.Success = success;
    }

    /**
     * One entry. ID defaults to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    public static class DataBean {

        private int ID;
        /**
         * MarketDataUrl and MarketImg are stored as plain strings with no format check.
         */
        private String MarketDataUrl;
        private String MarketImg;
        private String MarketName;
        private String ViceMarketName;

        public int getID() {
            return ID;
        }

        public String getMarketDataUrl() {
            return MarketDataUrl;
        }

        public String getMarketImg() {
            return MarketImg;
        }

        public String getMarketName() {
            return MarketName;
        }

        public String getViceMarketName() {
            return ViceMarketName;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setMarketDataUrl(String MarketDataUrl) {
            this.MarketDataUrl = MarketDataUrl;
        }

        public void setMarketImg(String MarketImg) {
            this.MarketImg = MarketImg;
        }

        public void setMarketName(String MarketName) {
            this.MarketName = MarketName;
        }

        public void setViceMarketName(String ViceMarketName) {
            this.ViceMarketName = ViceMarketName;
        }
    }


}
