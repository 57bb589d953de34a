/*
 * Holds a response envelope of Code, Msg, Errors and Success around a DataBean with IsNewVersion,
 * VNumber, CreateTime, UpdateAddress, ApkSize, IsForceUpdate and UpdateMsg. Every getter returns
 * its field unchanged, so unset strings and the list stay null while unset numbers and flags read
 * as 0 and false.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class NewVersionsBean {
    
    /**
     * Code : 200
     * Msg : 获取成功
     * Data : {"IsNewVersion":false,"VNumber":"","CreateTime":"","UpdateAddress":"","ApkSize":0,"IsForceUpdate":0,"UpdateMsg":[]}
     * Errors : null
     * Success : true
     */
    
    private int Code;
    private String Msg;
    private DataBean Data;
    private String Errors;
    /**
     * Defaults to false and is not derived from Code.
     */
    private boolean Success;
    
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
    
    public DataBean getData() {
        return Data;
    }
    
    public void setData(DataBean Data) {
        this.Data = Data;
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
    
    public static class DataBean {
        /**
         * IsNewVersion : false
         * VNumber :
         * CreateTime :
         * UpdateAddress :
         * ApkSize : 0.0
         * IsForceUpdate : 0
         * UpdateMsg : []
         */
    
        private boolean IsNewVersion;
        /**
         * Stored as a String, so ordering or comparing values is left to the caller.
         */
        private String VNumber;
        private String CreateTime;
        private String UpdateAddress;
        private double ApkSize;
        /**
         * An int rather than a boolean; the bean does not decide which values count as forced.
         */
        private int IsForceUpdate;
        private List<String> UpdateMsg;
    
        /**
         * The boolean getter prefix is added to a field name that already starts with Is, which
         * gives the doubled isIs.
         */
        public boolean isIsNewVersion() {
            return IsNewVersion;
        }
    
        public String getVNumber() {
            return VNumber;
        }
    
        public String getCreateTime() {
            return CreateTime;
        }
    
        public String getUpdateAddress() {
            return UpdateAddress;
        }
    
        public double getApkSize() {
            return ApkSize;
        }
    
        public int getIsForceUpdate() {
            return IsForceUpdate;
        }
    
        /**
         * Returns the stored list itself, which is null until setUpdateMsg is called, so iterating
         * it on a fresh bean without a check fails.
         */
        public List<String> getUpdateMsg() {
            return UpdateMsg;
        }
    
        public void setIsNewVersion(boolean IsNewVersion) {
            this.IsNewVersion = IsNewVersion;
        }
    
        public void setVNumber(String VNumber) {
            this.VNumber = VNumber;
        }
    
        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    
        public void setUpdateAddress(String UpdateAddress) {
            this.UpdateAddress = UpdateAddress;
        }
    
        /**
         * Returns this, as setIsForceUpdate does, so the two can be chained; the other setters
         * return void.
         */
        public DataBean setApkSize(double apkSize) {
            ApkSize = apkSize;
            return this;
        }
    
        public DataBean setIsForceUpdate(int isForceUpdate) {
            IsForceUpdate = isForceUpdate;
            return this;
        }
    
        public void setUpdateMsg(List<String> UpdateMsg) {
            this.UpdateMsg = UpdateMsg;
        }
    }
}
