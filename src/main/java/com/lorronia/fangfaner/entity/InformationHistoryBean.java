package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * Message history page: Code, the paging block PM and the history rows in Data.
 */
public class InformationHistoryBean {

    private int Code;
    private PMBean PM;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public PMBean getPM() {
        return PM;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class PMBean {
        private int PageCount;

        public int getPageCount() {
            return PageCount;
        }
    }

    /**
     * One news item read earlier. ID and CityID are ints, passed on as int extras.
     */
    public static class DataBean {
        private int ID;
        private int CityID;
        private String Title;
        private String NewsType;
        private String CreateTimeStr;
        private String NewsLink;
        private String ImageUrl;
        private String Descriptions;

        public int getId() {
            return ID;
        }

        public int getCityID() {
            return CityID;
        }

        public String getTitle() {
            return Title;
        }

        public String getNewsType() {
            return NewsType;
        }

        public String getCreateTimeStr() {
            return CreateTimeStr;
        }

        public String getNewsLink() {
            return NewsLink;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getDescriptions() {
            return Descriptions;
        }
    }
}
