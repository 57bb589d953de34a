/*
 * Top-level expandable header row of a contract list. It carries summary values for one flow:
 * price, room counts, building name and a report-flow flag. Through its expandable base class it
 * owns a list of EntityContractContent children shown beneath it. Every accessor is a plain
 * pass-through.
 */
package com.lorronia.fangfaner.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EntityContractTitle extends AbstractExpandableItem<EntityContractContent>
        implements MultiItemEntity {

    double price;// 总价
    int flowId;
    int roomCount;// 室数量
    int livingRoomCount;// 厅数量
    int toiletCount;// 卫数量
    String buildName;
    /**
     * This capitalised field backs isTransactionReportFlow and setTransactionReportFlow, and it
     * reads false until set.
     */
    boolean IsTransactionReportFlow;

    public String getBuildName() {
        return buildName;
    }

    public int getFlowId() {
        return flowId;
    }

    public int getLivingRoomCount() {
        return livingRoomCount;
    }

    public double getPrice() {
        return price;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public int getToiletCount() {
        return toiletCount;
    }

    public boolean isTransactionReportFlow() {
        return IsTransactionReportFlow;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setFlowId(int flowId) {
        this.flowId = flowId;
    }

    public void setLivingRoomCount(int livingRoomCount) {
        this.livingRoomCount = livingRoomCount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setToiletCount(int toiletCount) {
        this.toiletCount = toiletCount;
    }

    public void setTransactionReportFlow(boolean transactionReportFlow) {
        IsTransactionReportFlow = transactionReportFlow;
    }

    @Override
    public int getItemType() {
        // Differs from the 103 of the child rows, so the adapter can give headers their own
        // layout.
        return 101;
    }

    @Override
    public int getLevel() {
        // Level 0 marks this as the outermost item in the adapter's expandable tree.
        return 0;
    }
}
