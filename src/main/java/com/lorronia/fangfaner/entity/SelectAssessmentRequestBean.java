/*
 * Collects the inputs of one assessment request: a record id, a building id, orientation as both
 * an id and text, three integer counts, a floor number, a total floor count and a double area.
 * Every setter returns this, so a request can be built in one chained expression. Only
 * getOrientation turns null into "".
 */
package com.lorronia.fangfaner.entity;

public class SelectAssessmentRequestBean {
        private int Id;
    private int BuildingID;
    private int OrientationId;
    private String Orientation;
    /**
     * CountT, CountW and CountF are independent integers that default to 0; nothing here checks
     * them against each other.
     */
    private int CountT;
    private int CountW;
    private int CountF;
    /**
     * FloorNum and SumFloor are not checked against each other, so a floor number above the total
     * is accepted.
     */
    private int FloorNum;
    private int SumFloor;
    /**
     * Area is a double and stays 0.0 when never set.
     */
    private double Area;

    public double getArea() {
        return Area;
    }

    public int getBuildingID() {
        return BuildingID;
    }

    public int getCountF() {
        return CountF;
    }

    public int getCountT() {
        return CountT;
    }

    public int getCountW() {
        return CountW;
    }

    public int getFloorNum() {
        return FloorNum;
    }

    public int getId() {
        return Id;
    }

    public String getOrientation() {
        return Orientation == null ? "" : Orientation;
    }

    public int getOrientationId() {
        return OrientationId;
    }

    public int getSumFloor() {
        return SumFloor;
    }

    public SelectAssessmentRequestBean setArea(double area) {
        Area = area;
        return this;
    }

    public SelectAssessmentRequestBean setBuildingID(int buildingID) {
        BuildingID = buildingID;
        return this;
    }

    public SelectAssessmentRequestBean setCountF(int countF) {
        CountF = countF;
        return this;
    }

    public SelectAssessmentRequestBean setCountT(int countT) {
        CountT = countT;
        return this;
    }

    public SelectAssessmentRequestBean setCountW(int countW) {
        CountW = countW;
        return this;
    }

    public SelectAssessmentRequestBean setFloorNum(int floorNum) {
        FloorNum = floorNum;
        return this;
    }

    public SelectAssessmentRequestBean setId(int id) {
        Id = id;
        return this;
    }

    public SelectAssessmentRequestBean setOrientation(String orientation) {
        Orientation = orientation;
        return this;
    }

    public SelectAssessmentRequestBean setOrientationId(int orientationId) {
        OrientationId = orientationId;
        return this;
    }

    public SelectAssessmentRequestBean setSumFloor(int sumFloor) {
        SumFloor = sumFloor;
        return this;
    }
}
