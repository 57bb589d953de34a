/*
 * Mutable holder for a result envelope with an int code, error and message strings, an untyped PM
 * value, a success flag and a list of DataBean records, each made of string and int fields. No
 * method computes or checks anything: each accessor reads or writes exactly one field. Unset
 * fields stay at 0, false or null.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class ContractProcessBean {

    private int Code;
    private String Errors;
    private String Msg;
    /**
     * Typed as Object and never interpreted here, so readers must check and cast it themselves.
     */
    private Object PM;
    private boolean Success;
    /**
     * getData returns this same list object, not a copy, so edits made by one caller are visible
     * to the rest. It stays null until setData runs.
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

    public Object getPM() {
        return PM;
    }

    public boolean isSuccess() {
        return Success;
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

    public void setPM(Object PM) {
        this.PM = PM;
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
     * Among this class's setters, only setIsEvaluate returns this and can start a chain. The
     * others return void.
     */
    public static class DataBean {

        private String AgentImage;
        private int CityID;
        private String EmpID;
        private int Id;
        /**
         * Date values are kept as raw strings with no parsing or format check, so any text, or
         * null, is stored and returned as is.
         */
        private String LaterCompleteDate;
        private String LaterExecutiveMobile;
        private String LaterExecutiveName;
        private String PlanCompleteDate;
        private int StatusLaterStage;

        private String LaterStageName;
        private int IsEvaluate;

        public String getLaterStageName() {
            return LaterStageName;
        }

        /**
         * Assigns the capitalised field directly. No this qualifier is needed because the
         * parameter name differs only in case.
         */
        public void setLaterStageName(String laterStageName) {
            LaterStageName = laterStageName;
        }

        public int getIsEvaluate() {
            return IsEvaluate;
        }

        public DataBean setIsEvaluate(int isEvaluate) {
            IsEvaluate = isEvaluate;
            return this;
        }

        public String getAgentImage() {
            return AgentImage;
        }

        public int getCityID() {
            return CityID;
        }

        public String getEmpID() {
            return EmpID;
        }

        public int getId() {
            return Id;
        }

        public String getLaterCompleteDate() {
            return LaterCompleteDate;
        }

        public String getLaterExecutiveMobile() {
            return LaterExecutiveMobile;
        }

        public String getLaterExecutiveName() {
            return LaterExecutiveName;
        }

        public String getPlanCompleteDate() {
            return PlanCompleteDate;
        }

        public int getStatusLaterStage() {
            return StatusLaterStage;
        }

        public void setAgentImage(String AgentImage) {
            this.AgentImage = AgentImage;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public void setEmpID(String EmpID) {
            this.EmpID = EmpID;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setLaterCompleteDate(String LaterCompleteDate) {
            this.LaterCompleteDate = LaterCompleteDate;
        }

        public void setLaterExecutiveMobile(String LaterExecutiveMobile) {
            this.LaterExecutiveMobile = LaterExecutiveMobile;
        }

        public void setLaterExecutiveName(String LaterExecutiveName) {
            this.LaterExecutiveName = LaterExecutiveName;
        }

        public void setPlanCompleteDate(String PlanCompleteDate) {
            this.PlanCompleteDate = PlanCompleteDate;
        }

        public void setStatusLaterStage(int StatusLaterStage) {
            this.StatusLaterStage = StatusLaterStage;
        }
    }
}
