/*
 * Holds a response whose payload is a single record of deal details: names and mobiles of the
 * parties, agents, price, area, loan terms and progress fields. The outer getters return fields as
 * stored, so Data, Errors, Msg and PM can be null. Inside the record, only some String getters
 * turn null into an empty string while the rest pass null through. Likewise, only some setters
 * return the record for chaining while the others return void.
 */
package com.lorronia.fangfaner.entity;

/**
 * Does not implement Serializable, unlike CompareBuildingAboutBean, so it cannot go through Java
 * serialization as is.
 */
public class ConstraintDetailBean {

    private int Code;
    /**
     * Data is a single record, not a list, and getData returns it unguarded, so callers need a
     * null check before reading from it.
     */
    private DataBean Data;
    private String Errors;
    private String Msg;
    /**
     * Typed Object; it is stored and returned without any cast or check.
     */
    private Object PM;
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

    public Object getPM() {
        return PM;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    /**
     * One deal record. Setters are mixed: those returning DataBean chain, as in
     * d.setSquareStr(88.5).setDealPriceStr(120.0), but a void setter such as setBuyerName ends a
     * chain and must be its own statement.
     */
    public static class DataBean {

        private String Address;
        private String BuyerMobile;
        private String EstateName;
        private String OwnerName;
        /**
         * StatusLaterStage and ContChangeState are ints defaulting to 0 when unset.
         */
        private int StatusLaterStage;
        private String BuyerName;
        private String CardSituation;
        private String DealPrice;
        private String OwnershipNumber;
        private String SignDate;
        private String MortgageSituation;
        private String BuyerMobileStr;
        private String OwnerMobile;
        private String OwnerMobileStr;
        private String ExecutiveName;
        private String ExecutiveMobile;
        private String ExecutiveMobileStr;
        private String ExecutiveImageUrl;
        private String CustomerService400;
        /**
         * Square is a String while SquareStr is a double. They are held separately and nothing
         * here converts one into the other, so a caller that sets one must set the other too if
         * both are read.
         */
        private String Square;
        private double SquareStr;
        private int ContChangeState;
        private String ContType;
        private String IsExtend;
        private String PlanCompleteDate;
        private String ProgressName;
        /**
         * This Code is a String on the record, separate from the outer class's int Code.
         */
        private String Code;
        private String BuyerPaymentMethod;
        private String HousePurpose;
        private String LoanAmount;
        private String MoneyUnit;
        private String LoanTerm;
        private String Shape;
        /**
         * DealPriceStr is a double beside the String DealPrice; as with Square, the two are set
         * independently.
         */
        private double DealPriceStr;
        /**
         * RentTypeInt is a String despite its name, and its getter passes null through.
         */
        private String RentTypeInt;
        private String BuyerAgentName;
        private String SellerAgentName;
        private String BuyerAgentMobileStr;
        private String SellerAgentMobile;
        private String SellerAgentMobileStr;
        /**
         * DealAgentDepName and DealAgentName are typed Object, so callers must check the runtime
         * type before casting.
         */
        private Object DealAgentDepName;
        private Object DealAgentName;
        private String StagesBankName;
        private String SpecifiedDay;

        /**
         * Address has a plain getter and a void setter; the getter returns null if the value was
         * never set.
         */
        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getBuyerAgentMobileStr() {
            // Returns "" for null. The same guard is used only by the getters for
            // BuyerAgentMobileStr, BuyerAgentName, BuyerMobile, BuyerMobileStr,
            // CustomerService400, ExecutiveImageUrl, ExecutiveMobileStr, OwnerMobile,
            // OwnerMobileStr, SellerAgentMobileStr and SpecifiedDay. Every other String getter in
            // this record can return null.
            return BuyerAgentMobileStr==null?"":BuyerAgentMobileStr;
        }

        public String getBuyerAgentName() {
            return BuyerAgentName==null?"":BuyerAgentName;
        }

        public String getBuyerMobile() {
            return BuyerMobile==null?"":BuyerMobile;
        }

        public String getBuyerMobileStr() {
            return BuyerMobileStr==null?"":BuyerMobileStr;
        }

        public String getBuyerName() {
            // Unguarded: returns null if never set, so string operations on the result need a null
            // check first.
            return BuyerName;
        }

        public String getBuyerPaymentMethod() {
            return BuyerPaymentMethod;
        }

        public String getCardSituation() {
            return CardSituation;
        }

        public String getCode() {
            return Code;
        }

        public int getContChangeState() {
            return ContChangeState;
        }

        public String getContType() {
            return ContType;
        }

        public String getCustomerService400() {
            return CustomerService400==null?"":CustomerService400;
        }

        public Object getDealAgentDepName() {
            // Returns the stored Object as is. For text, String.valueOf on it yields "null" for a
            // null field rather than throwing.
            return DealAgentDepName;
        }

        public Object getDealAgentName() {
            return DealAgentName;
        }

        public String getDealPrice() {
            return DealPrice;
        }

        public double getDealPriceStr() {
            // Returns 0.0 when never set, which reads the same as an actual zero price.
            return DealPriceStr;
        }

        public String getEstateName() {
            return EstateName;
        }

        public String getExecutiveImageUrl() {
            return ExecutiveImageUrl==null?"":ExecutiveImageUrl;
        }

        public String getExecutiveMobile() {
            return ExecutiveMobile;
        }

        public String getExecutiveMobileStr() {
            return ExecutiveMobileStr==null?"":ExecutiveMobileStr;
        }

        public String getExecutiveName() {
            return ExecutiveName;
        }

        public String getHousePurpose() {
            return HousePurpose;
        }

        public String getIsExtend() {
            return IsExtend;
        }

        public String getLoanAmount() {
            return LoanAmount;
        }

        public String getLoanTerm() {
            return LoanTerm;
        }

        public String getMoneyUnit() {
            return MoneyUnit;
        }

        public String getMortgageSituation() {
            return MortgageSituation;
        }

        public String getOwnerMobile() {
            // OwnerMobile and OwnerMobileStr are both guarded, while ExecutiveMobile and
            // SellerAgentMobile are not. Each Str variant is a separate field from its plain
            // counterpart.
            return OwnerMobile==null?"":OwnerMobile;
        }

        public String getOwnerMobileStr() {
            return OwnerMobileStr==null?"":OwnerMobileStr;
        }

        public String getOwnerName() {
            return OwnerName;
        }

        public String getOwnershipNumber() {
            return OwnershipNumber;
        }

        public String getPlanCompleteDate() {
            return PlanCompleteDate;
        }

        public String getProgressName() {
            return ProgressName;
        }

        public String getRentTypeInt() {
            return RentTypeInt;
        }

        public String getSellerAgentMobile() {
            return SellerAgentMobile;
        }

        public String getSellerAgentMobileStr() {
            return SellerAgentMobileStr==null?"":SellerAgentMobileStr;
        }

        public String getSellerAgentName() {
            return SellerAgentName;
        }

        public String getShape() {
            return Shape;
        }

        public String getSignDate() {
            return SignDate;
        }

        public String getSpecifiedDay() {
            return SpecifiedDay==null?"":SpecifiedDay;
        }

        public String getSquare() {
            return Square;
        }

        public double getSquareStr() {
            return SquareStr;
        }

        public String getStagesBankName() {
            return StagesBankName;
        }

        public int getStatusLaterStage() {
            return StatusLaterStage;
        }

        /**
         * Chainable setter; it stores null as given, and the getter later reports that as "".
         */
        public DataBean setBuyerAgentMobileStr(String buyerAgentMobileStr) {
            BuyerAgentMobileStr = buyerAgentMobileStr;
            return this;
        }

        public DataBean setBuyerAgentName(String buyerAgentName) {
            BuyerAgentName = buyerAgentName;
            return this;
        }

        public DataBean setBuyerMobile(String buyerMobile) {
            BuyerMobile = buyerMobile;
            return this;
        }

        public DataBean setBuyerMobileStr(String buyerMobileStr) {
            BuyerMobileStr = buyerMobileStr;
            return this;
        }

        /**
         * Returns void, so it cannot sit inside a chain of the DataBean-returning setters.
         */
        public void setBuyerName(String buyerName) {
            BuyerName = buyerName;
        }

        public void setBuyerPaymentMethod(String buyerPaymentMethod) {
            BuyerPaymentMethod = buyerPaymentMethod;
        }

        public void setCardSituation(String cardSituation) {
            CardSituation = cardSituation;
        }

        /**
         * Sets the record's String Code, not the outer response's int Code.
         */
        public void setCode(String code) {
            Code = code;
        }

        public DataBean setContChangeState(int contChangeState) {
            ContChangeState = contChangeState;
            return this;
        }

        public void setContType(String contType) {
            ContType = contType;
        }

        public DataBean setCustomerService400(String customerService400) {
            CustomerService400 = customerService400;
            return this;
        }

        /**
         * Accepts any Object; nothing restricts it to text.
         */
        public void setDealAgentDepName(Object dealAgentDepName) {
            DealAgentDepName = dealAgentDepName;
        }

        public void setDealAgentName(Object dealAgentName) {
            DealAgentName = dealAgentName;
        }

        public void setDealPrice(String dealPrice) {
            DealPrice = dealPrice;
        }

        public DataBean setDealPriceStr(double dealPriceStr) {
            DealPriceStr = dealPriceStr;
            return this;
        }

        public void setEstateName(String estateName) {
            EstateName = estateName;
        }

        public DataBean setExecutiveImageUrl(String executiveImageUrl) {
            ExecutiveImageUrl = executiveImageUrl;
            return this;
        }

        public void setExecutiveMobile(String executiveMobile) {
            ExecutiveMobile = executiveMobile;
        }

        public DataBean setExecutiveMobileStr(String executiveMobileStr) {
            ExecutiveMobileStr = executiveMobileStr;
            return this;
        }

        public void setExecutiveName(String executiveName) {
            ExecutiveName = executiveName;
        }

        public void setHousePurpose(String housePurpose) {
            HousePurpose = housePurpose;
        }

        public void setIsExtend(String isExtend) {
            IsExtend = isExtend;
        }

        public void setLoanAmount(String loanAmount) {
            LoanAmount = loanAmount;
        }

        public void setLoanTerm(String loanTerm) {
            LoanTerm = loanTerm;
        }

        public void setMoneyUnit(String moneyUnit) {
            MoneyUnit = moneyUnit;
        }

        public void setMortgageSituation(String mortgageSituation) {
            MortgageSituation = mortgageSituation;
        }

        public DataBean setOwnerMobile(String ownerMobile) {
            OwnerMobile = ownerMobile;
            return this;
        }

        public DataBean setOwnerMobileStr(String ownerMobileStr) {
            OwnerMobileStr = ownerMobileStr;
            return this;
        }

        public void setOwnerName(String ownerName) {
            OwnerName = ownerName;
        }

        public void setOwnershipNumber(String ownershipNumber) {
            OwnershipNumber = ownershipNumber;
        }

        public void setPlanCompleteDate(String planCompleteDate) {
            PlanCompleteDate = planCompleteDate;
        }

        public void setProgressName(String progressName) {
            ProgressName = progressName;
        }

        public DataBean setRentTypeInt(String rentTypeInt) {
            RentTypeInt = rentTypeInt;
            return this;
        }

        public void setSellerAgentMobile(String sellerAgentMobile) {
            SellerAgentMobile = sellerAgentMobile;
        }

        public DataBean setSellerAgentMobileStr(String sellerAgentMobileStr) {
            SellerAgentMobileStr = sellerAgentMobileStr;
            return this;
        }

        public void setSellerAgentName(String sellerAgentName) {
            SellerAgentName = sellerAgentName;
        }

        public void setShape(String shape) {
            Shape = shape;
        }

        public void setSignDate(String signDate) {
            SignDate = signDate;
        }

        public DataBean setSpecifiedDay(String specifiedDay) {
            SpecifiedDay = specifiedDay;
            return this;
        }

        public void setSquare(String square) {
            Square = square;
        }

        /**
         * Chainable and takes a double, so a decimal area such as 88.5 is kept independent of the
         * String Square.
         */
        public DataBean setSquareStr(double squareStr) {
            SquareStr = squareStr;
            return this;
        }

        public void setStagesBankName(String stagesBankName) {
            StagesBankName = stagesBankName;
        }

        /**
         * Void setter for an int; any value, negatives included, is stored without a range check.
         */
        public void setStatusLaterStage(int statusLaterStage) {
            StatusLaterStage = statusLaterStage;
        }
    }

}
