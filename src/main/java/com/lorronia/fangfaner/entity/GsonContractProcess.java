/*
 * Holds one response that describes a contract's progress. Its status envelope wraps a single data
 * object rather than a list. That object carries the name of the current step and a list of
 * workflow steps, each with people, phone numbers, planned and actual dates, a state code and a
 * remark. The step list getter swaps null for an empty list, so callers can loop over the steps
 * without a null check.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

public class GsonContractProcess {

    /**
     * Code : 0
     * Msg :
     * Errors : null
     * Data : {"NowFlowName":"string","FlowDetail":[{"EmpName":"string","FlowName":"string","PlanCompleteDate":"string","RealCompleteDate":"string","RealCompletePeople":"string","RealCompletePeopleTel":"string","Mobile":"string","OperatorTel":"string","FlowState":0,"Remark":"string"}]}
     * Success : true
     */

    private int Code;
    private String Msg;
    private String Errors;
    private boolean Success;
    /**
     * A single object here, unlike GsonContractList, where Data is a list; it is null until set.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * NowFlowName is text kept apart from the step list, and nothing here checks that it names one
     * of the steps in FlowDetail.
     */
    public static class DataBean {
        /**
         * NowFlowName : string
         * FlowDetail : [{"EmpName":"string","FlowName":"string","PlanCompleteDate":"string","RealCompleteDate":"string","RealCompletePeople":"string","RealCompletePeopleTel":"string","Mobile":"string","OperatorTel":"string","FlowState":0,"Remark":"string"}]
         */

        private String NowFlowName;
        /**
         * May hold null; getFlowDetail hides that from readers, but the field itself stays null
         * until setFlowDetail is called.
         */
        private List<FlowDetailBean> FlowDetail;

        public String getNowFlowName() {
            return NowFlowName;
        }

        public void setNowFlowName(String NowFlowName) {
            this.NowFlowName = NowFlowName;
        }

        public List<FlowDetailBean> getFlowDetail() {
            // When the field is null, this builds a new empty list on each call and does not store
            // it. So getFlowDetail().add(step) followed by getFlowDetail().size() gives 0; call
            // setFlowDetail with a list to keep changes.
            return null == FlowDetail ? new ArrayList<FlowDetailBean>() : FlowDetail;
        }

        public void setFlowDetail(List<FlowDetailBean> FlowDetail) {
            this.FlowDetail = FlowDetail;
        }

        /**
         * Same fields as the step type inside GsonContractList's entry, but a separate type;
         * values must be copied field by field to move between them.
         */
        public static class FlowDetailBean {
            /**
             * EmpName : string
             * FlowName : string
             * PlanCompleteDate : string
             * RealCompleteDate : string
             * RealCompletePeople : string
             * RealCompletePeopleTel : string
             * Mobile : string
             * OperatorTel : string
             * FlowState : 0
             * Remark : string
             */

            private String EmpName;
            private String FlowName;
            /**
             * Both dates are raw text with no parsing or format check, so ordering them as strings
             * works only if both share one zero-padded format.
             */
            private String PlanCompleteDate;
            private String RealCompleteDate;
            private String RealCompletePeople;
            private String RealCompletePeopleTel;
            private String Mobile;
            private String OperatorTel;
            /**
             * An int state code stored as given, with no range check.
             */
            private int FlowState;
            private String Remark;

            public String getEmpName() {
                return EmpName;
            }

            public void setEmpName(String EmpName) {
                this.EmpName = EmpName;
            }

            public String getFlowName() {
                return FlowName;
            }

            public void setFlowName(String FlowName) {
                this.FlowName = FlowName;
            }

            public String getPlanCompleteDate() {
                return PlanCompleteDate;
            }

            public void setPlanCompleteDate(String PlanCompleteDate) {
                this.PlanCompleteDate = PlanCompleteDate;
            }

            public String getRealCompleteDate() {
                return RealCompleteDate;
            }

            public void setRealCompleteDate(String RealCompleteDate) {
                this.RealCompleteDate = RealCompleteDate;
            }

            public String getRealCompletePeople() {
                return RealCompletePeople;
            }

            public void setRealCompletePeople(String RealCompletePeople) {
                this.RealCompletePeople = RealCompletePeople;
            }

            public String getRealCompletePeopleTel() {
                return RealCompletePeopleTel;
            }

            public void setRealCompletePeopleTel(String RealCompletePeopleTel) {
                this.RealCompletePeopleTel = RealCompletePeopleTel;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getOperatorTel() {
                return OperatorTel;
            }

            public void setOperatorTel(String OperatorTel) {
                this.OperatorTel = OperatorTel;
            }

            public int getFlowState() {
                return FlowState;
            }

            public void setFlowState(int FlowState) {
                this.FlowState = FlowState;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }
    }
}
