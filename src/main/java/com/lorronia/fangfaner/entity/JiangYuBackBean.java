/*
 * Holds one page of apartment rooms as it is read from a reply, nested as Data, then its list of
 * rows. Rows only have getters for the reply fields. markNameBeanList is the one row field written
 * from outside, through its setter, and this class gives it no getter. MarkNameBean is the only
 * type here that can be fully set, so tags can be built in code one at a time.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * One page of apartment rooms from the rooms host: the rows in Data.list and whether this is the
 * last page.
 */
public class JiangYuBackBean {

    /**
     * Null when the reply has no Data block, so callers must check it before reading the list or
     * the last-page flag.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private boolean isLastPage;
        private List<ListBean> list;

        /**
         * Named isIsLastPage because the field itself already starts with "is". Callers must use
         * this name.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String premiseAddress;
            private String bedroomNameAbbr;
            private double realityPrice;
            private String salesPromotion;
            private String roomStatus;
            private String imgUrl;
            /**
             * roomFeature holds only plain strings. The colours for each tag live only in
             * markNameBeanList.
             */
            private List<String> roomFeature;
            /**
             * Built by the list adapter from roomFeature on each bind; not part of the reply.
             */
            private List<MarkNameBean> markNameBeanList;

            public String getId() {
                return id;
            }

            public String getPremiseAddress() {
                return premiseAddress;
            }

            public String getBedroomNameAbbr() {
                return bedroomNameAbbr;
            }

            public double getRealityPrice() {
                return realityPrice;
            }

            public String getSalesPromotion() {
                return salesPromotion;
            }

            public String getRoomStatus() {
                return roomStatus;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public List<String> getRoomFeature() {
                return roomFeature;
            }

            /**
             * Replaces the whole tag list instead of adding to it, so each bind can set a fresh
             * list.
             */
            public void setMarkNameBeanList(List<MarkNameBean> markNameBeanList) {
                this.markNameBeanList = markNameBeanList;
            }

            /**
             * A feature tag: its text, a text colour and a background drawable resource.
             */
            public static class MarkNameBean {
                private String name;
                /**
                 * color and bgColor are ints rather than strings, so no parsing is needed before
                 * they are applied.
                 */
                private int color;
                private int bgColor;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getColor() {
                    return color;
                }

                public void setColor(int color) {
                    this.color = color;
                }

                public int getBgColor() {
                    return bgColor;
                }

                public void setBgColor(int bgColor) {
                    this.bgColor = bgColor;
                }
            }
        }
    }
}
