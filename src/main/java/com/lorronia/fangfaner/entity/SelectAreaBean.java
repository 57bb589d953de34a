/*
 * Nests three levels. The outer bean holds a code, error and message strings, a success flag and a
 * list of DataBean entries. Each DataBean has a string id, a name, double coordinates and its own
 * list of DataBeanSec children. The children repeat the id and name but hold their coordinates as
 * int. No getter maps null, so any list or string can come back null.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class SelectAreaBean {

        private int Code;
        private String Errors;
        private String Msg;
        private boolean Success;
        private List<DataBean> Data;

        public int getCode() {
            return Code;
        }

        /**
         * Returns the stored list, which is null when never set.
         */
        public List<DataBean> getData() {
            return Data;
        }

        public String getErrors() {
            return Errors;
        }

        public String getMsg() {
            return Msg;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setCode(int code) {
            Code = code;
        }

        public void setData(List<DataBean> data) {
            Data = data;
        }

        public void setErrors(String errors) {
            Errors = errors;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public void setSuccess(boolean success) {
            Success = success;
        }

        /**
         * First-level entry. Its Data list holds the second-level entries and can be null, so
         * check it before iterating.
         */
        public static class DataBean {

            private double Latitude;
            private double Longitude;
            private String ParamID;
            private String ParamName;
            /**
             * Shares the name Data with the outer list but holds a different element type,
             * DataBeanSec.
             */
            private List<DataBeanSec> Data;

            public List<DataBeanSec> getData() {
                return Data;
            }

            public double getLatitude() {
                return Latitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getParamID() {
                return ParamID;
            }

            public String getParamName() {
                return ParamName;
            }

            public void setData(List<DataBeanSec> data) {
                Data = data;
            }

            public void setLatitude(double latitude) {
                Latitude = latitude;
            }

            public void setLongitude(double longitude) {
                Longitude = longitude;
            }

            public void setParamID(String paramID) {
                ParamID = paramID;
            }

            public void setParamName(String paramName) {
                ParamName = paramName;
            }

            /**
             * Second-level entry. Latitude and Longitude here hold whole numbers only, so an (int)
             * cast from a double such as 31.5 gives 31.
             */
            public static class DataBeanSec {

                private int Latitude;
                private int Longitude;
                private String ParamID;
                private String ParamName;

                public int getLatitude() {
                    return Latitude;
                }

                public int getLongitude() {
                    return Longitude;
                }

                public String getParamID() {
                    return ParamID;
                }

                public String getParamName() {
                    return ParamName;
                }

                public void setLatitude(int latitude) {
                    Latitude = latitude;
                }

                public void setLongitude(int longitude) {
                    Longitude = longitude;
                }

                public void setParamID(String paramID) {
                    ParamID = paramID;
                }

                public void setParamName(String paramName) {
                    ParamName = paramName;
                }
            }
        }

}
