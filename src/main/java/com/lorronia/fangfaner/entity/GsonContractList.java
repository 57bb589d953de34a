/*
 * Holds one response that lists contracts, with a list of contract entries inside a status
 * envelope. Each entry carries counters, parties, trade and payment details, loan, area and
 * commission figures, and a list of workflow steps. Many values come in pairs, either a numeric
 * code beside a text name (PaymentWay and PaymentWayName) or an amount beside a unit text
 * (LoanMoney and LoanMoneyUnit). Each half has its own setter, and nothing keeps a pair in step.
 * Field names match the sample keys below, case included.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class GsonContractList {

    /**
     * Code : 0
     * Msg :
     * Errors : null
     * Data : [{"CountW":0,"CountT":0,"CountF":0,"TransactionReportRowID":0,"BuildingName":"string","HouseID":"string","Customer":"string","Seller":"string","PaymentWay":0,"PaymentWayName":"string","TradeType":0,"TradeTypeName":"string","QuanSZH":"string","Estates":0,"EstatesName":"string","Price":0,"UsableArea":0,"UsableAreaUnit":"string","HouseTotalPrice":0,"LoanBank":0,"LoanBankName":"string","LoanMoney":0,"LoanMoneyUnit":"string","SignContractDate":"string","IsOneselfLoan":0,"IsOneselfLoanName":"string","CoveredArea":0,"CoveredAreaUnit":"string","LoanType":0,"LoanTypeName":"string","LoanYear":0,"LoanYearUnit":"string","AdministrationOfHousing":0,"AdministrationOfHousingName":"string","NotarizationName":"string","ProxyName":"string","ProxyTel":"string","IsPledge":0,"IsPledgeName":"string","IsInherit":0,"IsInheritName":"string","TenementAddress":"string","SellerHouseNum":0,"SellerHouseNumName":"string","ContractCommission":0,"StandardCommission":0,"CommissionUint":"string","IsTransactionReportFlow":0,"ContractNum":"string","FlowDetail":[{"EmpName":"string","FlowName":"string","PlanCompleteDate":"string","RealCompleteDate":"string","RealCompletePeople":"string","RealCompletePeopleTel":"string","Mobile":"string","OperatorTel":"string","FlowState":0,"Remark":"string"}]}]
     * Success : true
     */

    private int Code;
    private String Msg;
    private String Errors;
    private boolean Success;
    /**
     * Returned as stored, so it is null until set; check it before iterating.
     */
    private List<DataBean> Data;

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

    /**
     * A plain string; the sample shows null for it, and this getter passes that null back
     * unchanged.
     */
    public String  getErrors() {
        return Errors;
    }

    public void   setErrors(String  Errors) {
        this.Errors = Errors;
    }

    public boolean isSuccess() {
        return Success;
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
     * One contract entry. Every field has only a plain getter and setter: none is derived from
     * another, none is checked, and string getters return null when their field was never set. The
     * display flag at the end is the only member with no key in the sample.
     */
    public static class DataBean {
        /**
         * CountW : 0
         * CountT : 0
         * CountF : 0
         * TransactionReportRowID : 0
         * BuildingName : string
         * HouseID : string
         * Customer : string
         * Seller : string
         * PaymentWay : 0
         * PaymentWayName : string
         * TradeType : 0
         * TradeTypeName : string
         * QuanSZH : string
         * Estates : 0
         * EstatesName : string
         * Price : 0
         * UsableArea : 0
         * UsableAreaUnit : string
         * HouseTotalPrice : 0
         * LoanBank : 0
         * LoanBankName : string
         * LoanMoney : 0
         * LoanMoneyUnit : string
         * SignContractDate : string
         * IsOneselfLoan : 0
         * IsOneselfLoanName : string
         * CoveredArea : 0
         * CoveredAreaUnit : string
         * LoanType : 0
         * LoanTypeName : string
         * LoanYear : 0
         * LoanYearUnit : string
         * AdministrationOfHousing : 0
         * AdministrationOfHousingName : string
         * NotarizationName : string
         * ProxyName : string
         * ProxyTel : string
         * IsPledge : 0
         * IsPledgeName : string
         * IsInherit : 0
         * IsInheritName : string
         * TenementAddress : string
         * SellerHouseNum : 0
         * SellerHouseNumName : string
         * ContractCommission : 0
         * StandardCommission : 0
         * CommissionUint : string
         * IsTransactionReportFlow : 0
         * ContractNum : string
         * FlowDetail : [{"EmpName":"string","FlowName":"string","PlanCompleteDate":"string","RealCompleteDate":"string","RealCompletePeople":"string","RealCompletePeopleTel":"string","Mobile":"string","OperatorTel":"string","FlowState":0,"Remark":"string"}]
         */

        private int CountW;
        /**
         * CountW, CountT and CountF are three separate counters stored as given; nothing here adds
         * them up or checks one against another.
         */
        private int CountT;
        private int CountF;
        /**
         * An int, so the value is limited to the Java int range, up to 2147483647.
         */
        private int TransactionReportRowID;
        private String BuildingName;
        /**
         * HouseID is a string, not a number, so an ID with leading zeros such as "007" keeps them.
         */
        private String HouseID;
        private String Customer;
        private String Seller;
        /**
         * The payment code and PaymentWayName are set separately, so changing the code does not
         * change the text shown beside it; the same applies to TradeType, Estates, LoanBank,
         * LoanType and AdministrationOfHousing with their Name fields.
         */
        private int PaymentWay;
        private String PaymentWayName;
        private int TradeType;
        private String TradeTypeName;
        /**
         * Stored as raw text with no format check.
         */
        private String QuanSZH;
        private int Estates;
        private String EstatesName;
        /**
         * Price is an int while HouseTotalPrice, the areas, LoanMoney and the commissions are
         * doubles, so Price holds only whole numbers.
         */
        private int Price;
        private double UsableArea;
        /**
         * The unit is kept as separate text and is never applied to UsableArea here, so any
         * conversion is the caller's job; CoveredArea and CoveredAreaUnit work the same way.
         */
        private String UsableAreaUnit;
        private double HouseTotalPrice;
        private int LoanBank;
        private String LoanBankName;
        /**
         * LoanMoney and LoanMoneyUnit are separate, so the number alone does not say what unit it
         * is in; read both when showing or comparing amounts.
         */
        private double LoanMoney;
        private String LoanMoneyUnit;
        /**
         * Kept as raw text with no parsing, so comparing two dates as strings gives the right
         * order only when both use the same zero-padded format.
         */
        private String SignContractDate;
        /**
         * IsOneselfLoan, IsPledge and IsInherit are ints, each with a Name text, rather than
         * booleans, so any number the response carries is stored as given, not only 0 or 1.
         */
        private int IsOneselfLoan;
        private String IsOneselfLoanName;
        private double CoveredArea;
        private String CoveredAreaUnit;
        private int LoanType;
        private String LoanTypeName;
        /**
         * LoanYear is a whole number, and its unit comes separately in LoanYearUnit.
         */
        private int LoanYear;
        private String LoanYearUnit;
        private int AdministrationOfHousing;
        private String AdministrationOfHousingName;
        private String NotarizationName;
        private String ProxyName;
        /**
         * A phone number kept as text, so leading zeros and symbols such as "+" are preserved.
         */
        private String ProxyTel;
        private int IsPledge;
        private String IsPledgeName;
        private int IsInherit;
        private String IsInheritName;
        private String TenementAddress;
        /**
         * An int code with SellerHouseNumName as its text; the two are set independently.
         */
        private int SellerHouseNum;
        private String SellerHouseNumName;
        /**
         * Both commissions are doubles that share the single unit text in CommissionUint; no field
         * here holds the gap between the contract and standard figures.
         */
        private double ContractCommission;
        private double StandardCommission;
        private String CommissionUint;
        /**
         * An int flag stored as given, with no check that it matches the contents of FlowDetail.
         */
        private int IsTransactionReportFlow;
        private String ContractNum;
        /**
         * Returned as stored, so it is null when absent, unlike the step list getter in
         * GsonContractProcess, which swaps null for an empty list.
         */
        private List<FlowDetailBean> FlowDetail;
        /**
         * Has no key in the sample, so it starts false on each entry and changes only through
         * setShow.
         */
        private boolean isShow;

        public boolean isShow() {
            return isShow;
        }

        /**
         * Returns this, so an entry can be toggled and handed on in one expression.
         */
        public DataBean setShow(boolean show) {
            isShow = show;
            return this;
        }

        public int getCountW() {
            return CountW;
        }

        public void setCountW(int CountW) {
            this.CountW = CountW;
        }

        public int getCountT() {
            return CountT;
        }

        public void setCountT(int CountT) {
            this.CountT = CountT;
        }

        public int getCountF() {
            return CountF;
        }

        public void setCountF(int CountF) {
            this.CountF = CountF;
        }

        public int getTransactionReportRowID() {
            return TransactionReportRowID;
        }

        public void setTransactionReportRowID(int TransactionReportRowID) {
            this.TransactionReportRowID = TransactionReportRowID;
        }

        public String getBuildingName() {
            return BuildingName;
        }

        public void setBuildingName(String BuildingName) {
            this.BuildingName = BuildingName;
        }

        public String getHouseID() {
            return HouseID;
        }

        public void setHouseID(String HouseID) {
            this.HouseID = HouseID;
        }

        public String getCustomer() {
            return Customer;
        }

        public void setCustomer(String Customer) {
            this.Customer = Customer;
        }

        public String getSeller() {
            return Seller;
        }

        public void setSeller(String Seller) {
            this.Seller = Seller;
        }

        public int getPaymentWay() {
            return PaymentWay;
        }

        public void setPaymentWay(int PaymentWay) {
            this.PaymentWay = PaymentWay;
        }

        public String getPaymentWayName() {
            return PaymentWayName;
        }

        public void setPaymentWayName(String PaymentWayName) {
            this.PaymentWayName = PaymentWayName;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int TradeType) {
            this.TradeType = TradeType;
        }

        public String getTradeTypeName() {
            return TradeTypeName;
        }

        public void setTradeTypeName(String TradeTypeName) {
            this.TradeTypeName = TradeTypeName;
        }

        public String getQuanSZH() {
            return QuanSZH;
        }

        public void setQuanSZH(String QuanSZH) {
            this.QuanSZH = QuanSZH;
        }

        public int getEstates() {
            return Estates;
        }

        public void setEstates(int Estates) {
            this.Estates = Estates;
        }

        public String getEstatesName() {
            return EstatesName;
        }

        public void setEstatesName(String EstatesName) {
            this.EstatesName = EstatesName;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public double getUsableArea() {
            return UsableArea;
        }

        public void setUsableArea(double UsableArea) {
            this.UsableArea = UsableArea;
        }

        public String getUsableAreaUnit() {
            return UsableAreaUnit;
        }

        public void setUsableAreaUnit(String UsableAreaUnit) {
            this.UsableAreaUnit = UsableAreaUnit;
        }

        public double getHouseTotalPrice() {
            return HouseTotalPrice;
        }

        public void setHouseTotalPrice(double HouseTotalPrice) {
            this.HouseTotalPrice = HouseTotalPrice;
        }

        public int getLoanBank() {
            return LoanBank;
        }

        public void setLoanBank(int LoanBank) {
            this.LoanBank = LoanBank;
        }

        public String getLoanBankName() {
            return LoanBankName;
        }

        public void setLoanBankName(String LoanBankName) {
            this.LoanBankName = LoanBankName;
        }

        public double getLoanMoney() {
            return LoanMoney;
        }

        public void setLoanMoney(double LoanMoney) {
            this.LoanMoney = LoanMoney;
        }

        public String getLoanMoneyUnit() {
            return LoanMoneyUnit;
        }

        public void setLoanMoneyUnit(String LoanMoneyUnit) {
            this.LoanMoneyUnit = LoanMoneyUnit;
        }

        public String getSignContractDate() {
            return SignContractDate;
        }

        public void setSignContractDate(String SignContractDate) {
            this.SignContractDate = SignContractDate;
        }

        public int getIsOneselfLoan() {
            return IsOneselfLoan;
        }

        public void setIsOneselfLoan(int IsOneselfLoan) {
            this.IsOneselfLoan = IsOneselfLoan;
        }

        public String getIsOneselfLoanName() {
            return IsOneselfLoanName;
        }

        public void setIsOneselfLoanName(String IsOneselfLoanName) {
            this.IsOneselfLoanName = IsOneselfLoanName;
        }

        public double getCoveredArea() {
            return CoveredArea;
        }

        public void setCoveredArea(double CoveredArea) {
            this.CoveredArea = CoveredArea;
        }

        public String getCoveredAreaUnit() {
            return CoveredAreaUnit;
        }

        public void setCoveredAreaUnit(String CoveredAreaUnit) {
            this.CoveredAreaUnit = CoveredAreaUnit;
        }

        public int getLoanType() {
            return LoanType;
        }

        public void setLoanType(int LoanType) {
            this.LoanType = LoanType;
        }

        public String getLoanTypeName() {
            return LoanTypeName;
        }

        public void setLoanTypeName(String LoanTypeName) {
            this.LoanTypeName = LoanTypeName;
        }

        public int getLoanYear() {
            return LoanYear;
        }

        public void setLoanYear(int LoanYear) {
            this.LoanYear = LoanYear;
        }

        public String getLoanYearUnit() {
            return LoanYearUnit;
        }

        public void setLoanYearUnit(String LoanYearUnit) {
            this.LoanYearUnit = LoanYearUnit;
        }

        public int getAdministrationOfHousing() {
            return AdministrationOfHousing;
        }

        public void setAdministrationOfHousing(int AdministrationOfHousing) {
            this.AdministrationOfHousing = AdministrationOfHousing;
        }

        public String getAdministrationOfHousingName() {
            return AdministrationOfHousingName;
        }

        public void setAdministrationOfHousingName(String AdministrationOfHousingName) {
            this.AdministrationOfHousingName = AdministrationOfHousingName;
        }

        public String getNotarizationName() {
            return NotarizationName;
        }

        public void setNotarizationName(String NotarizationName) {
            this.NotarizationName = NotarizationName;
        }

        public String getProxyName() {
            return ProxyName;
        }

        public void setProxyName(String ProxyName) {
            this.ProxyName = ProxyName;
        }

        public String getProxyTel() {
            return ProxyTel;
        }

        public void setProxyTel(String ProxyTel) {
            this.ProxyTel = ProxyTel;
        }

        public int getIsPledge() {
            return IsPledge;
        }

        public void setIsPledge(int IsPledge) {
            this.IsPledge = IsPledge;
        }

        public String getIsPledgeName() {
            return IsPledgeName;
        }

        public void setIsPledgeName(String IsPledgeName) {
            this.IsPledgeName = IsPledgeName;
        }

        public int getIsInherit() {
            return IsInherit;
        }

        public void setIsInherit(int IsInherit) {
            this.IsInherit = IsInherit;
        }

        public String getIsInheritName() {
            return IsInheritName;
        }

        public void setIsInheritName(String IsInheritName) {
            this.IsInheritName = IsInheritName;
        }

        public String getTenementAddress() {
            return TenementAddress;
        }

        public void setTenementAddress(String TenementAddress) {
            this.TenementAddress = TenementAddress;
        }

        public int getSellerHouseNum() {
            return SellerHouseNum;
        }

        public void setSellerHouseNum(int SellerHouseNum) {
            this.SellerHouseNum = SellerHouseNum;
        }

        public String getSellerHouseNumName() {
            return SellerHouseNumName;
        }

        public void setSellerHouseNumName(String SellerHouseNumName) {
            this.SellerHouseNumName = SellerHouseNumName;
        }

        public double getContractCommission() {
            return ContractCommission;
        }

        public void setContractCommission(double ContractCommission) {
            this.ContractCommission = ContractCommission;
        }

        public double getStandardCommission() {
            return StandardCommission;
        }

        public void setStandardCommission(double StandardCommission) {
            this.StandardCommission = StandardCommission;
        }

        public String getCommissionUint() {
            return CommissionUint;
        }

        public void setCommissionUint(String CommissionUint) {
            this.CommissionUint = CommissionUint;
        }

        public int getIsTransactionReportFlow() {
            return IsTransactionReportFlow;
        }

        public void setIsTransactionReportFlow(int IsTransactionReportFlow) {
            this.IsTransactionReportFlow = IsTransactionReportFlow;
        }

        public String getContractNum() {
            return ContractNum;
        }

        public void setContractNum(String ContractNum) {
            this.ContractNum = ContractNum;
        }

        /**
         * Gives back the stored list or null, with no empty-list fallback, so loops over it need a
         * null check.
         */
        public List<FlowDetailBean> getFlowDetail() {
            return FlowDetail;
        }

        public void setFlowDetail(List<FlowDetailBean> FlowDetail) {
            this.FlowDetail = FlowDetail;
        }

        /**
         * One workflow step. Its fields are the same as those of the step type inside
         * GsonContractProcess, but it is a distinct type, so one cannot be assigned to the other
         * and copying needs each field set in turn.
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
             * Planned and actual completion dates are both raw text, so any comparison or parsing
             * is done by the caller.
             */
            private String PlanCompleteDate;
            private String RealCompleteDate;
            /**
             * The person's name and the three phone fields (RealCompletePeopleTel, Mobile,
             * OperatorTel) are separate strings with no link checked between them.
             */
            private String RealCompletePeople;
            private String RealCompletePeopleTel;
            private String Mobile;
            private String OperatorTel;
            /**
             * An int stored as given, with no range check.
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
