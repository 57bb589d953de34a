/*
 * Holds the result of a building search: a code, a success flag, an error string and a list of
 * matching buildings. Each DataBean entry takes its city id from stored preferences when it is
 * created. Equality for entries is defined by building code, building name and city id, so list
 * lookups compare entries by those three values.
 */
package com.lorronia.fangfaner.querydeal.entity;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 搜索成交报告楼盘列表后返回的数据
 */

public class DealSearchListBean {

    private String Errors;
    private int Code;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        // A null Data yields a new empty ArrayList that is not stored, so items added to it are
        // lost.
        return Data==null?new ArrayList<>():Data;
    }

    public String getErrors() {
        return Errors;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DealSearchListBean setData(List<DataBean> Data) {
        this.Data = Data;
        return this;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public static class DataBean {

        private int BuildingCode;
        private String BuildingName;
        private String HouseNums;
        private String XQAddress;

        /**
         * Read from the SPUtils preference key city_id each time a DataBean is constructed,
         * falling back to 1 when the key is absent; setCityId or a later write to the field
         * replaces it.
         */
        private int CityId = SPUtils.getInstance().getInt("city_id",1);

        @Override
        public boolean equals(Object o) {
            if (this==o)return true;
            if (o==null)return false;
            Class cls = o.getClass();
            if (DataBean.class!=cls)return false;
            if (o instanceof DataBean){
                DataBean item = (DataBean) o;
                // Equal when BuildingCode, BuildingName and CityId all match; HouseNums and
                // XQAddress are ignored, so two results for building 12 in city 1 with different
                // house counts count as the same entry for List.contains or remove.
                return item.getBuildingCode()==BuildingCode&&item.getBuildingName().equals(BuildingName)&&item.getCityId()==CityId;
            }
            return super.equals(o);
        }

        public int getBuildingCode() {
            return BuildingCode;
        }

        public String getBuildingName() {
            return BuildingName;
        }

        public int getCityId() {
            return CityId;
        }

        public String getHouseNums() {
            return HouseNums==null?"":HouseNums;
        }

        public String getXQAddress() {
            return XQAddress==null?"":XQAddress;
        }

        public void setBuildingCode(int BuildingCode) {
            this.BuildingCode = BuildingCode;
        }

        public void setBuildingName(String BuildingName) {
            this.BuildingName = BuildingName;
        }

        public DataBean setCityId(int cityId) {
            CityId = cityId;
            return this;
        }

        public DataBean setHouseNums(String HouseNums) {
            this.HouseNums = HouseNums;
            return this;
        }

        public DataBean setXQAddress(String XQAddress) {
            this.XQAddress = XQAddress;
            return this;
        }
    }
}
