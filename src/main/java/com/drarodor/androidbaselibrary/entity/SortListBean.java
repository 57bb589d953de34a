/*
 * Holds one sortable list entry: its order number, title and whether it is selected. getTittle
 * returns "" for null, and the setters return nothing.
 */
package com.drarodor.androidbaselibrary.entity;

public class SortListBean {
    private int order;
    private String tittle;
    private boolean isSelecte;

    public int getOrder() {
        return order;
    }

    public String getTittle() {
        return tittle == null ? "" : tittle;
    }

    public boolean isSelecte() {
        return isSelecte;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSelecte(boolean selecte) {
        isSelecte = selecte;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }
}
