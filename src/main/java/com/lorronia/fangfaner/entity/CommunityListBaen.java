/*
 * Holds a paged list of building records in the same layout as CommunityLeaseBean: a status part
 * (Code, Msg, Errors, Success), a DataBean with one BuildList, and PMBean paging counters. Objects
 * are filled through the setters and read through the getters, and only getBuildList and
 * getAvgPriceStr replace a null, the first with a new empty list and the second with "". The
 * nested PMBean and DataBean are types of their own, so they cannot be assigned to or from
 * CommunityLeaseBean's classes of the same names.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

public class CommunityListBaen {

    private int Code;
    private DataBean Data;
    private PMBean PM;
    private String Msg;
    private String Errors;
    /**
     * A primitive boolean that reads false until set, with no separate unset state.
     */
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public PMBean getPM() {
        return PM;
    }

    public void setPM(PMBean PM) {
        this.PM = PM;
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

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Same four int counters as CommunityLeaseBean.PMBean, stored as given with nothing computed
     * between them.
     */
    public static class PMBean {
        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private int TotalCount;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }

    public static class DataBean {
        private List<BuildListBean> BuildList;

        public List<BuildListBean> getBuildList() {
            // A null field yields a new, unstored empty list on each call, so items added to it
            // vanish; call setBuildList before adding.
            return BuildList == null ? new ArrayList<>() : BuildList;
        }

        public void setBuildList(List<BuildListBean> BuildList) {
            this.BuildList = BuildList;
        }

        public static class BuildListBean {
            private String AreaName;
            private double AvgPrice;
            /**
             * Kept beside the numeric AvgPrice and AvgPriceUnit. The class never formats AvgPrice
             * into this String, so each is set on its own and they can disagree.
             */
            private String AvgPriceStr;
            private String AvgPriceUnit;
            /**
             * Reads 0.0 when never set, the same as a set value of 0.
             */
            private double BeApartFromMetro;
            private int BuildingCode;
            private String BuildingName;
            /**
             * CzfNum and EsfNum are separate counts stored as given and not checked against any
             * list length.
             */
            private int CzfNum;
            private int EsfNum;
            private String ImageUrl;
            private String MarkMsg;
            private String MetroSiteName;
            private String ShangQuanName;

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public String getAvgPriceStr() {
                // Returns "" in place of null, so the text can be shown or joined without a null
                // check.
                return AvgPriceStr == null ? "" : AvgPriceStr;
            }

            /**
             * Returns this so calls can be chained; the other setters here return void and end a
             * chain.
             */
            public BuildListBean setAvgPriceStr(String AvgPriceStr) {
                this.AvgPriceStr = AvgPriceStr;
                return this;
            }

            public String getAvgPriceUnit() {
                return AvgPriceUnit;
            }

            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }

            public double getBeApartFromMetro() {
                return BeApartFromMetro;
            }

            public void setBeApartFromMetro(double BeApartFromMetro) {
                this.BeApartFromMetro = BeApartFromMetro;
            }

            public int getBuildingCode() {
                return BuildingCode;
            }

            public void setBuildingCode(int BuildingCode) {
                this.BuildingCode = BuildingCode;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public int getCzfNum() {
                return CzfNum;
            }

            public void setCzfNum(int CzfNum) {
                this.CzfNum = CzfNum;
            }

            public int getEsfNum() {
                return EsfNum;
            }

            public void setEsfNum(int EsfNum) {
                this.EsfNum = EsfNum;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getMarkMsg() {
                return MarkMsg;
            }

            public void setMarkMsg(String MarkMsg) {
                this.MarkMsg = MarkMsg;
            }

            public String getMetroSiteName() {
                return MetroSiteName;
            }

            public void setMetroSiteName(String MetroSiteName) {
                this.MetroSiteName = MetroSiteName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }
        }
    }
}
