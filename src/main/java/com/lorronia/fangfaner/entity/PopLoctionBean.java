/*
 * Models a three-level location tree: a top entry holds a list of DataAreaBean areas, and each
 * area holds a list of DataBean leaves. Every level carries an int ParamID, a name and an
 * isSelecte flag. That flag is not in the sample payload above, so it starts false unless set
 * through setSelecte. At every level the list getter replaces a null list with a fresh empty
 * ArrayList and the name getter replaces null with an empty string, so callers can iterate and
 * display without null checks.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

public class PopLoctionBean {

    /**
     * Data : [{"Data":[{"ParamID":410001,"ParamName":"朝阳区"},{"ParamID":410001,"ParamName":"海淀区"}],"ParamID":0,"ParamName":"北京"},{"Data":[],"ParamID":0,"ParamName":"北京"}]
     * ParamID : 10
     * ParamName : 北京市
     */

    private int ParamID;
    private String ParamName;
    private boolean isSelecte;
    private List<DataAreaBean> Data;

    public List<DataAreaBean> getData() {
        // The fallback list is created on each call and is not stored, so items added to it while
        // Data is null are lost. Call setData to attach a list that persists.
        return Data ==null?new ArrayList<>():Data;
    }

    public int getParamID() {
        return ParamID;
    }

    public String getParamName() {
        return ParamName == null ? "" : ParamName;
    }

    public boolean isSelecte() {
        return isSelecte;
    }

    public void setData(List<DataAreaBean> data) {
        Data = data;
    }

    public void setParamID(int ParamID) {
        this.ParamID = ParamID;
    }

    public void setParamName(String ParamName) {
        this.ParamName = ParamName;
    }

    public void setSelecte(boolean selecte) {
        isSelecte = selecte;
    }

    public static class DataAreaBean {
        /**
         * Data : [{"ParamID":410001,"ParamName":"朝阳区"},{"ParamID":410001,"ParamName":"海淀区"}]
         * ParamID : 0
         * ParamName : 北京
         */

        private int ParamID;
        private String ParamName;
        private boolean isSelecte;
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data ==null?new ArrayList<>():Data;
        }


        public int getParamID() {
            return ParamID;
        }

        public String getParamName() {
            return ParamName == null ? "" : ParamName;
        }

        public boolean isSelecte() {
            return isSelecte;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        public void setParamID(int ParamID) {
            this.ParamID = ParamID;
        }

        public void setParamName(String ParamName) {
            this.ParamName = ParamName;
        }

        public void setSelecte(boolean selecte) {
            isSelecte = selecte;
        }

        public static class DataBean {
            /**
             * ParamID : 410001
             * ParamName : 朝阳区
             */

            private int ParamID;
            private String ParamName;
            private boolean isSelecte;

            /**
             * The sample gives two different leaves the same ParamID, 410001, so matching leaves
             * by this value alone can pick the wrong one.
             */
            public int getParamID() {
                return ParamID;
            }

            public String getParamName() {
                return ParamName == null ? "" : ParamName;
            }

            public boolean isSelecte() {
                return isSelecte;
            }
            public void setParamID(int ParamID) {
                this.ParamID = ParamID;
            }

            public void setParamName(String ParamName) {
                this.ParamName = ParamName;
            }

            public void setSelecte(boolean selecte) {
                isSelecte = selecte;
            }
        }
    }
}
