/*
 * Mutable holder for a status envelope whose Data carries two parallel branches, Interest and
 * Money. Each branch holds doubles, rate and unit strings, and a year-by-year list. Each yearly
 * entry nests a list of monthly rows holding a month int and four doubles. The two branches repeat
 * the same shape in separate types (the X-suffixed classes under MoneyBean), so a yearly or
 * monthly object from one branch cannot be put into the other branch's list. No method computes
 * anything, and every setter returns void, so values are only stored field by field, never derived
 * from each other.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class CountCombinationBean {

    private int Code;
    /**
     * Null until setData runs. getData then returns that same instance, so nested edits made
     * through it change this object.
     */
    private DataBean Data;
    private String Errors;
    private String Msg;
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

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Holds the two branches side by side. Either one may be null on its own, since each has its
     * own setter and nothing fills them together.
     */
    public static class DataBean {

        private InterestBean Interest;
        private MoneyBean Money;

        public InterestBean getInterest() {
            return Interest;
        }

        public MoneyBean getMoney() {
            return Money;
        }

        public void setInterest(InterestBean Interest) {
            this.Interest = Interest;
        }

        public void setMoney(MoneyBean Money) {
            this.Money = Money;
        }

        public static class InterestBean {

            /**
             * These doubles are stored exactly as given. No relation among them, or between them
             * and the monthly rows, is checked or computed here.
             */
            private double AfterYearMoney;
            private String BeforeAfterUnit;
            private double BeforeYearMoney;
            /**
             * Rates are Strings, not numbers, so any arithmetic on them needs parsing by the
             * caller, and that parsing can fail on malformed text.
             */
            private String BusinessRate;
            private String FundRate;
            private double InterestTotal;
            private double LoanMoneyTotal;
            private double MonthlyMortgagePayment;
            private String MonthlyMortgageUnit;
            private double MothlyDegression;
            /**
             * Typed as Object in this branch but as String in MoneyBean, so code reading both
             * branches cannot treat the two getters alike without a cast or toString.
             */
            private Object MothlyDegressionUnit;
            private double PayMentTotalMoney;
            private String TotalMoneyUnit;
            /**
             * Year is a String here, as is Yearly below, so neither is parsed or range-checked.
             */
            private String Year;
            /**
             * Null until set. The same list object is returned, so entries keep whatever order
             * they were stored in; no sorting happens here.
             */
            private List<YearlyDetailBean> YearlyDetail;

            public double getAfterYearMoney() {
                return AfterYearMoney;
            }

            public String getBeforeAfterUnit() {
                return BeforeAfterUnit;
            }

            public double getBeforeYearMoney() {
                return BeforeYearMoney;
            }

            public String getBusinessRate() {
                return BusinessRate;
            }

            public String getFundRate() {
                return FundRate;
            }

            public double getInterestTotal() {
                return InterestTotal;
            }

            public double getLoanMoneyTotal() {
                return LoanMoneyTotal;
            }

            public double getMonthlyMortgagePayment() {
                return MonthlyMortgagePayment;
            }

            public String getMonthlyMortgageUnit() {
                return MonthlyMortgageUnit;
            }

            public double getMothlyDegression() {
                return MothlyDegression;
            }

            public Object getMothlyDegressionUnit() {
                return MothlyDegressionUnit;
            }

            public double getPayMentTotalMoney() {
                return PayMentTotalMoney;
            }

            public String getTotalMoneyUnit() {
                return TotalMoneyUnit;
            }

            public String getYear() {
                return Year;
            }

            public List<YearlyDetailBean> getYearlyDetail() {
                return YearlyDetail;
            }

            public void setAfterYearMoney(double AfterYearMoney) {
                this.AfterYearMoney = AfterYearMoney;
            }

            public void setBeforeAfterUnit(String BeforeAfterUnit) {
                this.BeforeAfterUnit = BeforeAfterUnit;
            }

            public void setBeforeYearMoney(double BeforeYearMoney) {
                this.BeforeYearMoney = BeforeYearMoney;
            }

            public void setBusinessRate(String BusinessRate) {
                this.BusinessRate = BusinessRate;
            }

            public void setFundRate(String FundRate) {
                this.FundRate = FundRate;
            }

            public void setInterestTotal(double InterestTotal) {
                this.InterestTotal = InterestTotal;
            }

            public void setLoanMoneyTotal(double LoanMoneyTotal) {
                this.LoanMoneyTotal = LoanMoneyTotal;
            }

            public void setMonthlyMortgagePayment(double MonthlyMortgagePayment) {
                this.MonthlyMortgagePayment = MonthlyMortgagePayment;
            }

            public void setMonthlyMortgageUnit(String MonthlyMortgageUnit) {
                this.MonthlyMortgageUnit = MonthlyMortgageUnit;
            }

            public void setMothlyDegression(double MothlyDegression) {
                this.MothlyDegression = MothlyDegression;
            }

            public void setMothlyDegressionUnit(Object MothlyDegressionUnit) {
                this.MothlyDegressionUnit = MothlyDegressionUnit;
            }

            public void setPayMentTotalMoney(double PayMentTotalMoney) {
                this.PayMentTotalMoney = PayMentTotalMoney;
            }

            public void setTotalMoneyUnit(String TotalMoneyUnit) {
                this.TotalMoneyUnit = TotalMoneyUnit;
            }

            public void setYear(String Year) {
                this.Year = Year;
            }

            public void setYearlyDetail(List<YearlyDetailBean> YearlyDetail) {
                this.YearlyDetail = YearlyDetail;
            }

            /**
             * One entry of YearlyDetail, pairing a year label with its monthly rows. The nested
             * list may be null or empty, and nothing enforces any particular count of rows.
             */
            public static class YearlyDetailBean {

                private String Yearly;
                private List<MonthlyDetailBean> MonthlyDetail;

                public String getYearly() {
                    return Yearly;
                }

                public List<MonthlyDetailBean> getMonthlyDetail() {
                    return MonthlyDetail;
                }

                public void setYearly(String Yearly) {
                    this.Yearly = Yearly;
                }

                public void setMonthlyDetail(List<MonthlyDetailBean> MonthlyDetail) {
                    this.MonthlyDetail = MonthlyDetail;
                }

                public static class MonthlyDetailBean {

                    /**
                     * Month is an int with no range check, so any value passes through unchanged.
                     */
                    private int Month;
                    private double MonthCapital;
                    private double MonthInterest;
                    private double MonthlyMortgage;
                    /**
                     * Residue, like the other doubles, is stored as given. Setting MonthCapital or
                     * MonthInterest does not update Residue or any other field.
                     */
                    private double Residue;

                    public int getMonth() {
                        return Month;
                    }

                    public double getMonthCapital() {
                        return MonthCapital;
                    }

                    public double getMonthInterest() {
                        return MonthInterest;
                    }

                    public double getMonthlyMortgage() {
                        return MonthlyMortgage;
                    }

                    public double getResidue() {
                        return Residue;
                    }

                    public void setMonth(int Month) {
                        this.Month = Month;
                    }

                    public void setMonthCapital(double MonthCapital) {
                        this.MonthCapital = MonthCapital;
                    }

                    public void setMonthInterest(double MonthInterest) {
                        this.MonthInterest = MonthInterest;
                    }

                    public void setMonthlyMortgage(double MonthlyMortgage) {
                        this.MonthlyMortgage = MonthlyMortgage;
                    }

                    public void setResidue(double Residue) {
                        this.Residue = Residue;
                    }
                }
            }
        }

        /**
         * Same layout as InterestBean, field for field, except that MothlyDegressionUnit is a
         * String here. Its lists use the separate YearlyDetailBeanX and MonthlyDetailBeanX types.
         */
        public static class MoneyBean {

            private double AfterYearMoney;
            private String BeforeAfterUnit;
            private double BeforeYearMoney;
            private String BusinessRate;
            private String FundRate;
            private double InterestTotal;
            private double LoanMoneyTotal;
            private double MonthlyMortgagePayment;
            private String MonthlyMortgageUnit;
            private double MothlyDegression;
            /**
             * A String here versus Object in InterestBean, so a value taken from one branch must
             * be converted before it fits the other branch's setter.
             */
            private String MothlyDegressionUnit;
            private double PayMentTotalMoney;
            private String TotalMoneyUnit;
            private String Year;
            /**
             * Typed to YearlyDetailBeanX, so a List<YearlyDetailBean> from the Interest branch
             * cannot be passed to setYearlyDetail without copying it into the X types.
             */
            private List<YearlyDetailBeanX> YearlyDetail;

            public double getAfterYearMoney() {
                return AfterYearMoney;
            }

            public String getBeforeAfterUnit() {
                return BeforeAfterUnit;
            }

            public double getBeforeYearMoney() {
                return BeforeYearMoney;
            }

            public String getBusinessRate() {
                return BusinessRate;
            }

            public String getFundRate() {
                return FundRate;
            }

            public double getInterestTotal() {
                return InterestTotal;
            }

            public double getLoanMoneyTotal() {
                return LoanMoneyTotal;
            }

            public double getMonthlyMortgagePayment() {
                return MonthlyMortgagePayment;
            }

            public String getMonthlyMortgageUnit() {
                return MonthlyMortgageUnit;
            }

            public double getMothlyDegression() {
                return MothlyDegression;
            }

            public String getMothlyDegressionUnit() {
                return MothlyDegressionUnit;
            }

            public double getPayMentTotalMoney() {
                return PayMentTotalMoney;
            }

            public String getTotalMoneyUnit() {
                return TotalMoneyUnit;
            }

            public String getYear() {
                return Year;
            }

            public List<YearlyDetailBeanX> getYearlyDetail() {
                return YearlyDetail;
            }

            public void setAfterYearMoney(double AfterYearMoney) {
                this.AfterYearMoney = AfterYearMoney;
            }

            public void setBeforeAfterUnit(String BeforeAfterUnit) {
                this.BeforeAfterUnit = BeforeAfterUnit;
            }

            public void setBeforeYearMoney(double BeforeYearMoney) {
                this.BeforeYearMoney = BeforeYearMoney;
            }

            public void setBusinessRate(String BusinessRate) {
                this.BusinessRate = BusinessRate;
            }

            public void setFundRate(String FundRate) {
                this.FundRate = FundRate;
            }

            public void setInterestTotal(double InterestTotal) {
                this.InterestTotal = InterestTotal;
            }

            public void setLoanMoneyTotal(double LoanMoneyTotal) {
                this.LoanMoneyTotal = LoanMoneyTotal;
            }

            public void setMonthlyMortgagePayment(double MonthlyMortgagePayment) {
                this.MonthlyMortgagePayment = MonthlyMortgagePayment;
            }

            public void setMonthlyMortgageUnit(String MonthlyMortgageUnit) {
                this.MonthlyMortgageUnit = MonthlyMortgageUnit;
            }

            public void setMothlyDegression(double MothlyDegression) {
                this.MothlyDegression = MothlyDegression;
            }

            public void setMothlyDegressionUnit(String MothlyDegressionUnit) {
                this.MothlyDegressionUnit = MothlyDegressionUnit;
            }

            public void setPayMentTotalMoney(double PayMentTotalMoney) {
                this.PayMentTotalMoney = PayMentTotalMoney;
            }

            public void setTotalMoneyUnit(String TotalMoneyUnit) {
                this.TotalMoneyUnit = TotalMoneyUnit;
            }

            public void setYear(String Year) {
                this.Year = Year;
            }

            public void setYearlyDetail(List<YearlyDetailBeanX> YearlyDetail) {
                this.YearlyDetail = YearlyDetail;
            }

            /**
             * Mirror of YearlyDetailBean for the Money branch. It has the same two fields but is a
             * distinct type, so objects cannot be shared or assigned between the branches.
             */
            public static class YearlyDetailBeanX {

                private String Yearly;
                private List<MonthlyDetailBeanX> MonthlyDetail;

                public String getYearly() {
                    return Yearly;
                }

                public List<MonthlyDetailBeanX> getMonthlyDetail() {
                    return MonthlyDetail;
                }

                public void setYearly(String Yearly) {
                    this.Yearly = Yearly;
                }

                public void setMonthlyDetail(List<MonthlyDetailBeanX> MonthlyDetail) {
                    this.MonthlyDetail = MonthlyDetail;
                }

                /**
                 * Mirror of MonthlyDetailBean with identical fields. Copying a row across branches
                 * means reading five getters and calling five matching setters.
                 */
                public static class MonthlyDetailBeanX {

                    private int Month;
                    private double MonthCapital;
                    private double MonthInterest;
                    private double MonthlyMortgage;
                    /**
                     * Each setter returns void, so filling a row takes five separate statements
                     * rather than one chain.
                     */
                    private double Residue;

                    public int getMonth() {
                        return Month;
                    }

                    public double getMonthCapital() {
                        return MonthCapital;
                    }

                    public double getMonthInterest() {
                        return MonthInterest;
                    }

                    public double getMonthlyMortgage() {
                        return MonthlyMortgage;
                    }

                    public double getResidue() {
                        return Residue;
                    }

                    public void setMonth(int Month) {
                        this.Month = Month;
                    }

                    public void setMonthCapital(double MonthCapital) {
                        this.MonthCapital = MonthCapital;
                    }

                    public void setMonthInterest(double MonthInterest) {
                        this.MonthInterest = MonthInterest;
                    }

                    public void setMonthlyMortgage(double MonthlyMortgage) {
                        this.MonthlyMortgage = MonthlyMortgage;
                    }

                    public void setResidue(double Residue) {
                        this.Residue = Residue;
                    }
                }
            }
        }
    }
}
