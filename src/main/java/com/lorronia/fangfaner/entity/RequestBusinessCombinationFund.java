/*
 * Carries the inputs for a loan split into a fund part and a business part: city, term in years,
 * and a rate and a loan amount for each part. All of them are set and read through plain accessors
 * with no checks.
 */
package com.lorronia.fangfaner.entity;

// 组合贷款
public class RequestBusinessCombinationFund {

    /**
     * CityID : 290
     * Year : 15
     * FundRate : 5.4
     * BusinessRate : 4.9
     * FundLoanMoney : 30
     * BusinessLoanMoney : 50
     */

    private int CityID;
    private int Year;
    /**
     * Rates and amounts are doubles stored in the caller's units; the sample gives rates such as
     * 5.4 and 4.9 and amounts such as 30 and 50, and nothing here converts percentages or scales
     * money.
     */
    private double FundRate;
    private double BusinessRate;
    private double FundLoanMoney;
    private double BusinessLoanMoney;

    public double getBusinessLoanMoney() {
        return BusinessLoanMoney;
    }

    public double getBusinessRate() {
        return BusinessRate;
    }

    public int getCityID() {
        return CityID;
    }

    public double getFundLoanMoney() {
        return FundLoanMoney;
    }

    public double getFundRate() {
        return FundRate;
    }

    public int getYear() {
        return Year;
    }

    public void setBusinessLoanMoney(double businessLoanMoney) {
        BusinessLoanMoney = businessLoanMoney;
    }

    public void setBusinessRate(double businessRate) {
        BusinessRate = businessRate;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public void setFundLoanMoney(double fundLoanMoney) {
        FundLoanMoney = fundLoanMoney;
    }

    public void setFundRate(double fundRate) {
        FundRate = fundRate;
    }

    public void setYear(int year) {
        Year = year;
    }
}
