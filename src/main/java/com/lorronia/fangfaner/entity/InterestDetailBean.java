/*
 * Holds the result of a loan interest calculation as a plain data tree with no logic. A status
 * envelope (Code, Success, Msg, Errors) wraps a DataBean, which carries two schedules of the same
 * shape, Interest and Money. Each schedule pairs summary figures with a YearlyDetail list, and
 * each year holds a MonthlyDetail list of month rows. A reader therefore walks Data, then a
 * schedule, then its years, then each year's months. Every accessor in the tree only reads or
 * writes its own field: nothing is computed, checked or copied. Unset lists and objects stay null,
 * and unset numbers default to zero.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class InterestDetailBean {

    /**
     * The status code is stored as given. An unfilled bean reports 0 here and false for Success,
     * so an empty fill looks like an unsuccessful result rather than throwing.
     */
    private int Code;
    private boolean Success;
    /**
     * Msg and Errors are plain text and default to null, so check for null before displaying or
     * comparing them.
     */
    private String Msg;
    private String Errors;
    /**
     * Data is null until set, and getData() then returns null. Check it before calling
     * getInterest() or getMoney(), or a NullPointerException follows.
     */
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Carries the two schedules side by side as independent objects. Either may be null, and
     * nothing here keeps the figures of one consistent with the other.
     */
    public static class DataBean {

        private InterestBean Interest;
        private MoneyBean Money;

        public InterestBean getInterest() {
            return Interest;
        }

        public void setInterest(InterestBean Interest) {
            this.Interest = Interest;
        }

        public MoneyBean getMoney() {
            return Money;
        }

        public void setMoney(MoneyBean Money) {
            this.Money = Money;
        }

        /**
         * Has the same summary fields as InterestBean, but its year and month row types are
         * separate classes (YearlyDetailBeanX, MonthlyDetailBeanX). A row list from one schedule
         * therefore cannot be assigned to the other without copying each row into the other type.
         */
        public static class MoneyBean {

            /**
             * Year is text, not a number, so arithmetic on it needs parsing first. Parsing throws
             * on a null or non-numeric value.
             */
            private String Year;
            /**
             * Amounts are doubles with binary rounding. Adding up the monthly rows may differ in
             * the last digits from totals such as PayMentTotalMoney or InterestTotal, so compare
             * with a tolerance rather than ==.
             */
            private double MonthlyMortgagePayment;
            /**
             * Units are stored as separate strings beside their amounts, and nothing converts
             * between them. An amount only makes sense when read together with its unit field.
             */
            private String MonthlyMortgageUnit;
            private double PayMentTotalMoney;
            private String TotalMoneyUnit;
            private double InterestTotal;
            private double BeforeYearMoney;
            private double MothlyDegression;
            /**
             * Here the unit is a String, while the matching field in InterestBean is an Object.
             * Code shared across both schedules cannot read it through one static type.
             */
            private String MothlyDegressionUnit;
            /**
             * BusinessRate, FundRate and BeforeAfterUnit are typed Object, so they accept any
             * value, including null. Readers must test the runtime type with instanceof before
             * casting, or a ClassCastException is thrown.
             */
            private Object BusinessRate;
            private Object FundRate;
            private double LoanMoneyTotal;
            private Object BeforeAfterUnit;
            private double AfterYearMoney;
            /**
             * getYearlyDetail returns this same list, not a copy, so adding or removing rows
             * through it changes the bean. The list is null until set.
             */
            private List<YearlyDetailBeanX> YearlyDetail;

            public String getYear() {
                return Year;
            }

            public void setYear(String Year) {
                this.Year = Year;
            }

            public double getMonthlyMortgagePayment() {
                return MonthlyMortgagePayment;
            }

            public void setMonthlyMortgagePayment(double MonthlyMortgagePayment) {
                this.MonthlyMortgagePayment = MonthlyMortgagePayment;
            }

            public String getMonthlyMortgageUnit() {
                return MonthlyMortgageUnit;
            }

            public void setMonthlyMortgageUnit(String MonthlyMortgageUnit) {
                this.MonthlyMortgageUnit = MonthlyMortgageUnit;
            }

            public double getPayMentTotalMoney() {
                return PayMentTotalMoney;
            }

            public void setPayMentTotalMoney(double PayMentTotalMoney) {
                this.PayMentTotalMoney = PayMentTotalMoney;
            }

            public String getTotalMoneyUnit() {
                return TotalMoneyUnit;
            }

            public void setTotalMoneyUnit(String TotalMoneyUnit) {
                this.TotalMoneyUnit = TotalMoneyUnit;
            }

            public double getInterestTotal() {
                return InterestTotal;
            }

            public void setInterestTotal(double InterestTotal) {
                this.InterestTotal = InterestTotal;
            }

            public double getBeforeYearMoney() {
                return BeforeYearMoney;
            }

            public void setBeforeYearMoney(double BeforeYearMoney) {
                this.BeforeYearMoney = BeforeYearMoney;
            }

            public double getMothlyDegression() {
                return MothlyDegression;
            }

            public void setMothlyDegression(double MothlyDegression) {
                this.MothlyDegression = MothlyDegression;
            }

            public String getMothlyDegressionUnit() {
                return MothlyDegressionUnit;
            }

            public void setMothlyDegressionUnit(String MothlyDegressionUnit) {
                this.MothlyDegressionUnit = MothlyDegressionUnit;
            }

            public Object getBusinessRate() {
                return BusinessRate;
            }

            public void setBusinessRate(Object BusinessRate) {
                this.BusinessRate = BusinessRate;
            }

            public Object getFundRate() {
                return FundRate;
            }

            public void setFundRate(Object FundRate) {
                this.FundRate = FundRate;
            }

            public double getLoanMoneyTotal() {
                return LoanMoneyTotal;
            }

            public void setLoanMoneyTotal(double LoanMoneyTotal) {
                this.LoanMoneyTotal = LoanMoneyTotal;
            }

            public Object getBeforeAfterUnit() {
                return BeforeAfterUnit;
            }

            public void setBeforeAfterUnit(Object BeforeAfterUnit) {
                this.BeforeAfterUnit = BeforeAfterUnit;
            }

            public double getAfterYearMoney() {
                return AfterYearMoney;
            }

            public void setAfterYearMoney(double AfterYearMoney) {
                this.AfterYearMoney = AfterYearMoney;
            }

            public List<YearlyDetailBeanX> getYearlyDetail() {
                return YearlyDetail;
            }

            public void setYearlyDetail(List<YearlyDetailBeanX> YearlyDetail) {
                this.YearlyDetail = YearlyDetail;
            }

            /**
             * One year's block: a text label plus that year's month rows. The rows keep whatever
             * order they were set in, because nothing here sorts them.
             */
            public static class YearlyDetailBeanX {

                private String Yearly;
                private List<MonthlyDetailBeanX> MonthlyDetail;

                public String getYearly() {
                    return Yearly;
                }

                public void setYearly(String Yearly) {
                    this.Yearly = Yearly;
                }

                public List<MonthlyDetailBeanX> getMonthlyDetail() {
                    return MonthlyDetail;
                }

                public void setMonthlyDetail(List<MonthlyDetailBeanX> MonthlyDetail) {
                    this.MonthlyDetail = MonthlyDetail;
                }

                /**
                 * One month row, where Month is an int although the year label above is text.
                 * Nothing checks that MonthCapital plus MonthInterest equals MonthlyMortgage, or
                 * that Residue falls from row to row. A row set with 3000 capital, 1000 interest
                 * and 5000 mortgage is kept exactly as given.
                 */
                public static class MonthlyDetailBeanX {

                    private double MonthlyMortgage;
                    private int Month;
                    private double MonthCapital;
                    private double MonthInterest;
                    private double Residue;

                    public double getMonthlyMortgage() {
                        return MonthlyMortgage;
                    }

                    public void setMonthlyMortgage(double MonthlyMortgage) {
                        this.MonthlyMortgage = MonthlyMortgage;
                    }

                    public int getMonth() {
                        return Month;
                    }

                    public void setMonth(int Month) {
                        this.Month = Month;
                    }

                    public double getMonthCapital() {
                        return MonthCapital;
                    }

                    public void setMonthCapital(double MonthCapital) {
                        this.MonthCapital = MonthCapital;
                    }

                    public double getMonthInterest() {
                        return MonthInterest;
                    }

                    public void setMonthInterest(double MonthInterest) {
                        this.MonthInterest = MonthInterest;
                    }

                    public double getResidue() {
                        return Residue;
                    }

                    public void setResidue(double Residue) {
                        this.Residue = Residue;
                    }
                }
            }
        }

        /**
         * Mirrors MoneyBean field for field, with its own nested YearlyDetailBean and
         * MonthlyDetailBean classes. A field added or changed in one schedule does not appear in
         * the other, so both must be edited together to keep their shapes matching.
         */
        public static class InterestBean {

            private String Year;
            private double MonthlyMortgagePayment;
            private String MonthlyMortgageUnit;
            private double PayMentTotalMoney;
            private String TotalMoneyUnit;
            private double InterestTotal;
            private double BeforeYearMoney;
            private double MothlyDegression;
            /**
             * Typed Object here, while MoneyBean keeps the same field as a String. A reader
             * expecting text must check instanceof String before casting.
             */
            private Object MothlyDegressionUnit;
            private Object BusinessRate;
            private Object FundRate;
            private double LoanMoneyTotal;
            private Object BeforeAfterUnit;
            private double AfterYearMoney;
            /**
             * This list is returned by reference and is null until set. Callers iterating the
             * years should null-check it and should not expect a defensive copy.
             */
            private List<YearlyDetailBean> YearlyDetail;

            public String getYear() {
                return Year;
            }

            public void setYear(String Year) {
                this.Year = Year;
            }

            public double getMonthlyMortgagePayment() {
                return MonthlyMortgagePayment;
            }

            public void setMonthlyMortgagePayment(double MonthlyMortgagePayment) {
                this.MonthlyMortgagePayment = MonthlyMortgagePayment;
            }

            public String getMonthlyMortgageUnit() {
                return MonthlyMortgageUnit;
            }

            public void setMonthlyMortgageUnit(String MonthlyMortgageUnit) {
                this.MonthlyMortgageUnit = MonthlyMortgageUnit;
            }

            public double getPayMentTotalMoney() {
                return PayMentTotalMoney;
            }

            public void setPayMentTotalMoney(double PayMentTotalMoney) {
                this.PayMentTotalMoney = PayMentTotalMoney;
            }

            public String getTotalMoneyUnit() {
                return TotalMoneyUnit;
            }

            public void setTotalMoneyUnit(String TotalMoneyUnit) {
                this.TotalMoneyUnit = TotalMoneyUnit;
            }

            public double getInterestTotal() {
                return InterestTotal;
            }

            public void setInterestTotal(double InterestTotal) {
                this.InterestTotal = InterestTotal;
            }

            public double getBeforeYearMoney() {
                return BeforeYearMoney;
            }

            public void setBeforeYearMoney(double BeforeYearMoney) {
                this.BeforeYearMoney = BeforeYearMoney;
            }

            public double getMothlyDegression() {
                return MothlyDegression;
            }

            public void setMothlyDegression(double MothlyDegression) {
                this.MothlyDegression = MothlyDegression;
            }

            public Object getMothlyDegressionUnit() {
                return MothlyDegressionUnit;
            }

            public void setMothlyDegressionUnit(Object MothlyDegressionUnit) {
                this.MothlyDegressionUnit = MothlyDegressionUnit;
            }

            public Object getBusinessRate() {
                return BusinessRate;
            }

            public void setBusinessRate(Object BusinessRate) {
                this.BusinessRate = BusinessRate;
            }

            public Object getFundRate() {
                return FundRate;
            }

            public void setFundRate(Object FundRate) {
                this.FundRate = FundRate;
            }

            public double getLoanMoneyTotal() {
                return LoanMoneyTotal;
            }

            public void setLoanMoneyTotal(double LoanMoneyTotal) {
                this.LoanMoneyTotal = LoanMoneyTotal;
            }

            public Object getBeforeAfterUnit() {
                return BeforeAfterUnit;
            }

            public void setBeforeAfterUnit(Object BeforeAfterUnit) {
                this.BeforeAfterUnit = BeforeAfterUnit;
            }

            public double getAfterYearMoney() {
                return AfterYearMoney;
            }

            public void setAfterYearMoney(double AfterYearMoney) {
                this.AfterYearMoney = AfterYearMoney;
            }

            public List<YearlyDetailBean> getYearlyDetail() {
                return YearlyDetail;
            }

            public void setYearlyDetail(List<YearlyDetailBean> YearlyDetail) {
                this.YearlyDetail = YearlyDetail;
            }

            /**
             * The year block for this schedule: the same shape as YearlyDetailBeanX, but a
             * distinct type.
             */
            public static class YearlyDetailBean {

                private String Yearly;
                private List<MonthlyDetailBean> MonthlyDetail;

                public String getYearly() {
                    return Yearly;
                }

                public void setYearly(String Yearly) {
                    this.Yearly = Yearly;
                }

                public List<MonthlyDetailBean> getMonthlyDetail() {
                    return MonthlyDetail;
                }

                public void setMonthlyDetail(List<MonthlyDetailBean> MonthlyDetail) {
                    this.MonthlyDetail = MonthlyDetail;
                }

                /**
                 * The month row for this schedule. Its primitive fields default to 0 or 0.0, so a
                 * row that was never filled cannot be told apart from a genuine all-zero row.
                 */
                public static class MonthlyDetailBean {

                    private double MonthlyMortgage;
                    private int Month;
                    private double MonthCapital;
                    private double MonthInterest;
                    private double Residue;

                    public double getMonthlyMortgage() {
                        return MonthlyMortgage;
                    }

                    public void setMonthlyMortgage(double MonthlyMortgage) {
                        this.MonthlyMortgage = MonthlyMortgage;
                    }

                    public int getMonth() {
                        return Month;
                    }

                    public void setMonth(int Month) {
                        this.Month = Month;
                    }

                    public double getMonthCapital() {
                        return MonthCapital;
                    }

                    public void setMonthCapital(double MonthCapital) {
                        this.MonthCapital = MonthCapital;
                    }

                    public double getMonthInterest() {
                        return MonthInterest;
                    }

                    public void setMonthInterest(double MonthInterest) {
                        this.MonthInterest = MonthInterest;
                    }

                    public double getResidue() {
                        return Residue;
                    }

                    public void setResidue(double Residue) {
                        this.Residue = Residue;
                    }
                }
            }
        }
    }
}
