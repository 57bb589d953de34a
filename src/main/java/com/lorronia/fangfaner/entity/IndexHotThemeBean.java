/*
 * Holds the hot-theme response: code, error text, success flag and a list of theme entries. Its
 * DataBean has the same five fields as the one in IndexHotNewHouseBean but is a separate type, so
 * values move between them only by copying field by field. Here ViceThemeName and ThemeUrl are
 * null-safe, whereas in the other type they are not.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * 首页热门主题模型
 */
public class IndexHotThemeBean
{
    /**
     * Code : 0
     * Data : [{"ID":24,"ThemeName":"超便宜刚需盘","ViceThemeName":"家门口的住宅"}]
     * Errors : null
     * Success : true
     */

    private int Code;
    private String Errors;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode()
    {
        return Code;
    }

    public void setCode(int code)
    {
        Code = code;
    }

    public String getErrors()
    {
        return Errors;
    }

    public void setErrors(String errors)
    {
        Errors = errors;
    }

    public boolean isSuccess()
    {
        return Success;
    }

    public void setSuccess(boolean success)
    {
        Success = success;
    }

    public List<DataBean> getData()
    {
        // Returned as stored and can be null, unlike IndexPreferredBean.getData, which substitutes
        // an empty list.
        return Data;
    }

    public void setData(List<DataBean> data)
    {
        Data = data;
    }

    public static class DataBean
    {
        /**
         * ID : 24
         * ThemeName : 超便宜刚需盘
         * ViceThemeName : 家门口的住宅
         */

        private int ID;
        private String ThemeName;
        private String ViceThemeName;
        private String ThemeUrl;
        private String TitleImg;

        public int getID()
        {
            return ID;
        }

        public void setID(int ID)
        {
            this.ID = ID;
        }

        public String getThemeName()
        {
            return ThemeName;
        }

        public void setThemeName(String ThemeName)
        {
            this.ThemeName = ThemeName;
        }

        public String getViceThemeName()
        {
            // Null becomes an empty string, as for ThemeUrl; ThemeName and TitleImg are returned
            // raw and can be null.
            return ViceThemeName == null ? "" : ViceThemeName;
        }

        /**
         * Returns this, as setThemeUrl does; the other setters in this class return void.
         */
        public DataBean setViceThemeName(String viceThemeName) {
            ViceThemeName = viceThemeName;
            return this;
        }

        public String getThemeUrl()
        {
            return ThemeUrl == null ? "" : ThemeUrl;
        }

        public DataBean setThemeUrl(String themeUrl) {
            ThemeUrl = themeUrl;
            return this;
        }

        public String getTitleImg()
        {
            return TitleImg;
        }

        public void setTitleImg(String TitleImg)
        {
            this.TitleImg = TitleImg;
        }
    }
}
