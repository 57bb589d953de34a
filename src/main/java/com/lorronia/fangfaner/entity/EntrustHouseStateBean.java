/*
 * Holds a paged server reply about the state records of entrusted houses: a status block, a PM
 * object with paging counters, and a Data list of state records. Each record repeats its own
 * paging counters. Each record also keeps its date as strings in two forms, a raw timestamp and a
 * display string. Every accessor is a plain pass-through with no null handling or conversion.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class EntrustHouseStateBean {

    /**
     * Code : 0
     * Data : [{"CityID":12,"ID":1,"TradeType":2,"TradeID":1,"HouseState":1,"CreateDate":"1995-07-14T11:00:00","StateRemark":"帅哥\u2026","EntrusteType":1,"PageIndex":1,"PageSize":0,"PageCount":0,"TotalCount":0,"CreateDateStr":"2018-03-16 15:56"}]
     * Errors : 错误描述。
     * Msg : 请求状态描述。
     * Success : true
     * PM : {"PageSize":0,"PageIndex":1,"TotalCount":0,"PageCount":0}
     */

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    /**
     * Paging for the whole reply. It is null if the reply carries no PM object, so read it only
     * after a null check.
     */
    private PMBean PM;
    /**
     * Null until set, so getData returns null for a reply without records.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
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

    public PMBean getPM() {
        return PM;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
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

    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Paging counters for the whole reply. The sample numbers pages from 1, so the first page has
     * PageIndex 1, not 0.
     */
    public static class PMBean {
        /**
         * PageSize : 0
         * PageIndex : 1
         * TotalCount : 0
         * PageCount : 0
         */

        private int PageSize;
        /**
         * Nothing here derives PageCount from TotalCount and PageSize; all four are stored exactly
         * as received.
         */
        private int PageIndex;
        private int TotalCount;
        private int PageCount;

        public int getPageSize() {
            return PageSize;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }
    }

    /**
     * One state record. Its paging fields mirror PMBean but are separate values, so the two sets
     * can differ, and neither is checked against the other.
     */
    public static class DataBean {
        /**
         * CityID : 12
         * ID : 1
         * TradeType : 2
         * TradeID : 1
         * HouseState : 1
         * CreateDate : 1995-07-14T11:00:00
         * StateRemark : 帅哥…
         * EntrusteType : 1
         * PageIndex : 1
         * PageSize : 0
         * PageCount : 0
         * TotalCount : 0
         * CreateDateStr : 2018-03-16 15:56
         */

        private int CityID;
        private int ID;
        /**
         * TradeType and TradeID are separate ints. The class keeps both without relating them or
         * naming their values.
         */
        private int TradeType;
        private int TradeID;
        /**
         * A raw int with no named values in this class; any number is accepted.
         */
        private int HouseState;
        /**
         * A raw timestamp string in the sample's date-T-time form, never parsed here.
         * CreateDateStr holds a separate display string.
         */
        private String CreateDate;
        /**
         * Free text, stored unchanged with no length or content check.
         */
        private String StateRemark;
        private int EntrusteType;
        private int PageIndex;
        private int PageSize;
        private int PageCount;
        private int TotalCount;
        /**
         * Set independently of CreateDate. Updating one does not refresh the other.
         */
        private String CreateDateStr;

        public int getCityID() {
            return CityID;
        }

        public int getID() {
            return ID;
        }

        public int getTradeType() {
            return TradeType;
        }

        public int getTradeID() {
            return TradeID;
        }

        public int getHouseState() {
            return HouseState;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getStateRemark() {
            return StateRemark;
        }

        public int getEntrusteType() {
            return EntrusteType;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public String getCreateDateStr() {
            return CreateDateStr;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setTradeType(int TradeType) {
            this.TradeType = TradeType;
        }

        public void setTradeID(int TradeID) {
            this.TradeID = TradeID;
        }

        public void setHouseState(int HouseState) {
            this.HouseState = HouseState;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public void setStateRemark(String StateRemark) {
            this.StateRemark = StateRemark;
        }

        public void setEntrusteType(int EntrusteType) {
            this.EntrusteType = EntrusteType;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setCreateDateStr(String CreateDateStr) {
            this.CreateDateStr = CreateDateStr;
        }
    }
}
