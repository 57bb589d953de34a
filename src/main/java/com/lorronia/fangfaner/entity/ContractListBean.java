/*
 * Mutable holder for a result envelope: an int code, error and message strings, a success flag, an
 * untyped PM value and a list of DataBean records, each of which may carry one nested AgentBean.
 * Every field is private and reached only through its getter and setter. No method converts,
 * validates or derives anything, except the CustomerService400 getter, which swaps null for an
 * empty string. Nothing is set at construction, so until a setter runs, ints read 0, booleans read
 * false and references are null. The nested classes are static, so a DataBean or AgentBean can be
 * built and filled on its own without an outer instance.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class ContractListBean {

    private int Code;
    private String Errors;
    private String Msg;
    /**
     * Null until setData runs. getData hands back this same list object, not a copy, so changes
     * made through the returned reference are seen by every later caller.
     */
    private List<DataBean> Data;
    /**
     * Typed as Object and never interpreted in this class, so callers must check and cast whatever
     * value is stored here.
     */
    private Object PM;
    private boolean Success;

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

    /**
     * The flag is stored separately from Code, and nothing here keeps the two consistent or
     * derives one from the other.
     */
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
     * One record of the Data list. Most setters return void. Only the setters for ContChangeState,
     * CustomerService400, DealPriceStr and SquareStr return this, so only those four can be
     * chained.
     */
    public static class DataBean {

        private String Address;
        private String Code;
        private int ContChangeState;
        private String ContType;
        private String CustomerService400;
        private String DealAgentCode;
        private String DealPrice;
        private String EstateName;
        private String HousePurpose;
        /**
         * Id is a primitive int, so a record whose id was never set reads 0 rather than null.
         */
        private int Id;
        private String MoneyUnit;
        private String Square;
        /**
         * Null unless setAgent runs, so callers reading agent fields must check for null first.
         */
        private AgentBean Agent;

        /**
         * DealPrice and Square are Strings, while DealPriceStr and SquareStr are doubles. Each
         * pair is stored separately and no code here converts one into the other, so setting one
         * leaves its partner unchanged.
         */
        private double DealPriceStr;
        private double SquareStr;

        public String getAddress() {
            return Address;
        }

        public AgentBean getAgent() {
            return Agent;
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

        /**
         * The only getter in this class that normalises null: an unset or null value comes back as
         * "", so callers can concatenate it or test its length without a null check. Every other
         * String getter here may return null.
         */
        public String getCustomerService400() {
            if (CustomerService400==null){
                return "";
            }
            return CustomerService400;
        }

        public String getDealAgentCode() {
            return DealAgentCode;
        }

        public String getDealPrice() {
            return DealPrice;
        }

        public double getDealPriceStr() {
            return DealPriceStr;
        }

        public String getEstateName() {
            return EstateName;
        }

        public String getHousePurpose() {
            return HousePurpose;
        }

        public int getId() {
            return Id;
        }

        public String getMoneyUnit() {
            return MoneyUnit;
        }

        public String getSquare() {
            return Square;
        }

        public double getSquareStr() {
            return SquareStr;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAgent(AgentBean Agent) {
            this.Agent = Agent;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        /**
         * Returns this so calls can be chained. For example,
         * record.setContChangeState(2).setSquareStr(88.5) stores both values on the same record.
         */
        public DataBean setContChangeState(int ContChangeState) {
            this.ContChangeState = ContChangeState;
            return this;
        }

        public void setContType(String ContType) {
            this.ContType = ContType;
        }

        /**
         * Stores the argument as given, including null. The null-to-empty swap happens only on
         * read, in getCustomerService400.
         */
        public DataBean setCustomerService400(String CustomerService400) {
            this.CustomerService400 = CustomerService400;
            return this;
        }

        public void setDealAgentCode(String DealAgentCode) {
            this.DealAgentCode = DealAgentCode;
        }

        public void setDealPrice(String DealPrice) {
            this.DealPrice = DealPrice;
        }

        public DataBean setDealPriceStr(double DealPriceStr) {
            this.DealPriceStr = DealPriceStr;
            return this;
        }

        public void setEstateName(String EstateName) {
            this.EstateName = EstateName;
        }

        public void setHousePurpose(String HousePurpose) {
            this.HousePurpose = HousePurpose;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setMoneyUnit(String MoneyUnit) {
            this.MoneyUnit = MoneyUnit;
        }

        public void setSquare(String Square) {
            this.Square = Square;
        }

        public DataBean setSquareStr(double SquareStr) {
            this.SquareStr = SquareStr;
            return this;
        }

        /**
         * Details attached to a DataBean. All its setters return void, so none of them chain.
         * PromoCode and StoreID are typed as Object and need a type check before use.
         */
        public static class AgentBean {

            private String AgentName;
            /**
             * AgentScore is a double, and ServeNum and TransactionNum are ints, so an unset score
             * or count reads 0 and cannot be told apart from a real zero.
             */
            private double AgentScore;
            private int BrandId;
            private String BrandName;
            private int CityID;
            private String CityName;
            private String EnterprisePhone;
            private String ExtensionNumber;
            private int ID;
            private String ImageUrl;
            /**
             * IsBusiness, IsConfinement and IsDel are plain ints, not booleans. No range is
             * imposed, so any int value passes through unchanged.
             */
            private int IsBusiness;
            private int IsConfinement;
            private int IsDel;
            private String Mobile;
            private Object PromoCode;
            private int ServeNum;
            private Object StoreID;
            private String StoreName;
            private String SysCode;
            private int TransactionNum;

            public String getAgentName() {
                return AgentName;
            }

            public double getAgentScore() {
                return AgentScore;
            }

            public int getBrandId() {
                return BrandId;
            }

            public String getBrandName() {
                return BrandName;
            }

            public int getCityID() {
                return CityID;
            }

            public String getCityName() {
                return CityName;
            }

            public String getEnterprisePhone() {
                return EnterprisePhone;
            }

            public String getExtensionNumber() {
                return ExtensionNumber;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getIsBusiness() {
                return IsBusiness;
            }

            public int getIsConfinement() {
                return IsConfinement;
            }

            public int getIsDel() {
                return IsDel;
            }

            public String getMobile() {
                return Mobile;
            }

            public Object getPromoCode() {
                return PromoCode;
            }

            public int getServeNum() {
                return ServeNum;
            }

            public Object getStoreID() {
                return StoreID;
            }

            public String getStoreName() {
                return StoreName;
            }

            public String getSysCode() {
                return SysCode;
            }

            public int getTransactionNum() {
                return TransactionNum;
            }

            public void setAgentName(String AgentName) {
                this.AgentName = AgentName;
            }

            public void setAgentScore(double AgentScore) {
                this.AgentScore = AgentScore;
            }

            public void setBrandId(int BrandId) {
                this.BrandId = BrandId;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setEnterprisePhone(String EnterprisePhone) {
                this.EnterprisePhone = EnterprisePhone;
            }

            public void setExtensionNumber(String ExtensionNumber) {
                this.ExtensionNumber = ExtensionNumber;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setIsBusiness(int IsBusiness) {
                this.IsBusiness = IsBusiness;
            }

            public void setIsConfinement(int IsConfinement) {
                this.IsConfinement = IsConfinement;
            }

            public void setIsDel(int IsDel) {
                this.IsDel = IsDel;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setPromoCode(Object PromoCode) {
                this.PromoCode = PromoCode;
            }

            public void setServeNum(int ServeNum) {
                this.ServeNum = ServeNum;
            }

            public void setStoreID(Object StoreID) {
                this.StoreID = StoreID;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public void setTransactionNum(int TransactionNum) {
                this.TransactionNum = TransactionNum;
            }
        }
    }

}
