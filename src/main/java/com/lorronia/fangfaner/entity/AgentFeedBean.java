/*
 * Paged response listing agent entries. It carries the status fields, a PM block with page count,
 * index, size and total, and a Data list of DataBean agent records. getData never returns null,
 * and most string getters replace null with "", so list screens can bind values without extra
 * checks. The getters for agent name, mobile, feedback info and last-see time return raw values
 * that may be null.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

public class AgentFeedBean {

    /**
     * Code : 0
     * Data : [DataBean]
     * Errors : string
     * Msg : string
     * PM : {"PageCount":0,"PageIndex":0,"PageSize":0,"TotalCount":0}
     * Success : true
     */

    private int Code;
    private String Errors;
    private String Msg;
    /**
     * PM stays null when the response omits it, and getPM returns it unchanged, so paging code
     * must check it first.
     */
    private PMBean PM;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    /**
     * When Data is missing, each call returns a new empty ArrayList rather than the field. Items
     * added to that list are not kept in the bean, and two calls give two different objects. Only
     * when Data is set does the caller get the stored list itself.
     */
    public List<DataBean> getData() {
        return Data==null?new ArrayList<DataBean>():Data;
    }

    public String getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
    }

    public PMBean getPM() {
        return PM;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    public void setSuccess(boolean Success) {
            this.Success = Success;
    }

    /**
     * Paging metadata copied as received. Nothing recomputes PageCount from TotalCount and
     * PageSize, or checks that PageIndex is within PageCount.
     */
    public static class PMBean {
        /**
         * PageCount : 0
         * PageIndex : 0
         * PageSize : 0
         * TotalCount : 0
         */

        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private int TotalCount;

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getTotalCount() {
            return TotalCount;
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

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }

    /**
     * One agent record. Validation ids, QR urls, image url and system code read as "" when null;
     * the remaining strings do not.
     */
    public static class DataBean {
        /**
         * ID : 0
         * AgentID : 0
         * AgentMobile : string
         * AgentName : string
         * AgentValidationID : string
         * BrandValidationID : string
         * AgentValidationQRUrl : string
         * BrandValidationQRUrl : string
         * FeedbackInfo : string
         * HasClick : 0
         * HouseSeeCount : 0
         * ImageUrl : string
         * IsConfinement : 0
         * LastSeeTime : string
         * SysCode : string
         * UsefulCount : 0
         */

        private int ID;
        private int AgentID;
        private String AgentMobile;
        private String AgentName;
        private String AgentValidationID;
        private String BrandValidationID;
        private String AgentValidationQRUrl;
        private String BrandValidationQRUrl;
        private String FeedbackInfo;
        /**
         * HasClick and IsConfinement are plain ints. The code attaches no meaning to particular
         * values beyond storing and returning them.
         */
        private int HasClick;
        private int HouseSeeCount;
        private String ImageUrl;
        private int IsConfinement;
        private String LastSeeTime;
        private String SysCode;
        private int UsefulCount;

        public int getAgentID() {
            return AgentID;
        }

        /**
         * Returned raw, so a missing mobile or name reaches the caller as null, unlike the
         * validation and image getters below.
         */
        public String getAgentMobile() {
            return AgentMobile;
        }

        public String getAgentName() {
            return AgentName;
        }

        /**
         * Null becomes "". For example, an entry with no BrandValidationID reads as "" rather than
         * null, so string methods can be called safely.
         */
        public String getAgentValidationID() {
            return AgentValidationID==null?"":AgentValidationID;
        }

        public String getAgentValidationQRUrl() {
            return AgentValidationQRUrl==null?"":AgentValidationQRUrl;
        }

        public String getBrandValidationID() {
            return BrandValidationID==null?"":BrandValidationID;
        }

        public String getBrandValidationQRUrl() {
            return BrandValidationQRUrl==null?"":BrandValidationQRUrl;
        }

        public String getFeedbackInfo() {
            return FeedbackInfo;
        }

        public int getHasClick() {
            return HasClick;
        }

        public int getHouseSeeCount() {
            return HouseSeeCount;
        }

        public int getID() {
            return ID;
        }

        public String getImageUrl() {
            return ImageUrl==null?"":ImageUrl;
        }

        public int getIsConfinement() {
            return IsConfinement;
        }

        /**
         * Kept as the string received; no date parsing or formatting happens here.
         */
        public String getLastSeeTime() {
            return LastSeeTime;
        }

        public String getSysCode() {
            return SysCode==null?"":SysCode;
        }

        public int getUsefulCount() {
            return UsefulCount;
        }

        /**
         * The setters for agent id, the validation ids and QR urls, image url, IsConfinement and
         * SysCode return this. The others, including setID, return void, so a chain ends at any of
         * those.
         */
        public DataBean setAgentID(int agentID) {
            AgentID = agentID;
            return this;
        }

        public void setAgentMobile(String agentMobile) {
            AgentMobile = agentMobile;
        }

        public void setAgentName(String agentName) {
            AgentName = agentName;
        }

        public DataBean setAgentValidationID(String agentValidationID) {
            AgentValidationID = agentValidationID;
            return this;
        }

        public DataBean setAgentValidationQRUrl(String agentValidationQRUrl) {
            AgentValidationQRUrl = agentValidationQRUrl;
            return this;
        }

        public DataBean setBrandValidationID(String brandValidationID) {
            BrandValidationID = brandValidationID;
            return this;
        }

        public DataBean setBrandValidationQRUrl(String brandValidationQRUrl) {
            BrandValidationQRUrl = brandValidationQRUrl;
            return this;
        }

        public void setFeedbackInfo(String feedbackInfo) {
            FeedbackInfo = feedbackInfo;
        }

        /**
         * The count setters return void and accept any int, including negatives; no range is
         * enforced.
         */
        public void setHasClick(int HasClick) {
            this.HasClick = HasClick;
        }

        public void setHouseSeeCount(int HouseSeeCount) {
            this.HouseSeeCount = HouseSeeCount;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public DataBean setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
            return this;
        }

        public DataBean setIsConfinement(int isConfinement) {
            IsConfinement = isConfinement;
            return this;
        }

        public void setLastSeeTime(String LastSeeTime) {
            this.LastSeeTime = LastSeeTime;
        }

        public DataBean setSysCode(String sysCode) {
            SysCode = sysCode;
            return this;
        }

        public void setUsefulCount(int UsefulCount) {
            this.UsefulCount = UsefulCount;
        }
    }
}
