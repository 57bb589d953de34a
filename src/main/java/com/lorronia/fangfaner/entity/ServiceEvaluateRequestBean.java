/*
 * Carries an evaluation to send: an Id, three integer scores and the text Content. Every setter
 * returns this, so the request can be built in one chained call.
 */
package com.lorronia.fangfaner.entity;

public class ServiceEvaluateRequestBean {

    /**
     * The fields are package-private, so classes in this package can skip the setters. No setter
     * checks the range of a score, and an unset score reads 0.
     */
    int Id;
    int Professionalism;
    int Responsiveness;
    int Friendliness;
    String Content = "";

    public ServiceEvaluateRequestBean() {
        super();
    }

    /**
     * Content starts as "" but setContent accepts null, so this getter maps null back to "" and
     * callers never see a null text.
     */
    public String getContent() {
        return Content==null?"":Content;
    }

    public int getFriendliness() {
        return Friendliness;
    }

    public int getId() {
        return Id;
    }

    public int getProfessionalism() {
        return Professionalism;
    }

    public int getResponsiveness() {
        return Responsiveness;
    }

    public ServiceEvaluateRequestBean setContent(String Content) {
        this.Content = Content;
        return this;
    }

    public ServiceEvaluateRequestBean setFriendliness(int Friendliness) {
        this.Friendliness = Friendliness;
        return this;
    }

    public ServiceEvaluateRequestBean setId(int Id) {
        this.Id = Id;
        return this;
    }

    public ServiceEvaluateRequestBean setProfessionalism(int Professionalism) {
        this.Professionalism = Professionalism;
        return this;
    }

    public ServiceEvaluateRequestBean setResponsiveness(int Responsiveness) {
        this.Responsiveness = Responsiveness;
        return this;
    }
}
