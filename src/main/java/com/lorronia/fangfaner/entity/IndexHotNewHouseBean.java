/*
 * Holds the hot new-house response: code, success flag, message, error text and a list of theme
 * entries, each with an ID, two names, a link field and a title image path. None of the getters
 * replaces null, so getData, getMsg and getErrors can all return null, and callers must check
 * them.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * 首页：热门楼盘信息Bean
 */
public class IndexHotNewHouseBean
{

    /**
     * Code : 0
     * Success : true
     * Msg : null
     * Data : [{"ID":24,"ThemeName":"超便宜刚需盘","ViceThemeName":"家门口的住宅","TitleImg":"/common/NewHouseTheme/24.jpg"}]
     * Errors : null
     */

    private int Code;
    private boolean Success;
    private String Msg;
    private String Errors;
    /**
     * Returned as stored by getData. It is null when absent, so iterating it without a check
     * throws.
     */
    private List<DataBean> Data;

    public int getCode()
    {
        return Code;
    }

    public boolean isSuccess()
    {
        return Success;
    }

    public String getMsg()
    {
        return Msg;
    }

    public String getErrors()
    {
        return Errors;
    }

    public List<DataBean> getData()
    {
        return Data;
    }

    public void setCode(int code)
    {
        Code = code;
    }

    public void setSuccess(boolean success)
    {
        Success = success;
    }

    public void setMsg(String msg)
    {
        Msg = msg;
    }

    public void setErrors(String errors)
    {
        Errors = errors;
    }

    public void setData(List<DataBean> data)
    {
        Data = data;
    }

    /**
     * One theme entry. ThemeUrl is not among the sample keys and stays null unless set. The sample
     * TitleImg is a relative path beginning with a slash, and it is stored exactly as given with
     * nothing prepended.
     */
    public static class DataBean
    {
        /**
         * ID : 24
         * ThemeName : 超便宜刚需盘
         * ViceThemeName : 家门口的住宅
         * TitleImg : /common/NewHouseTheme/24.jpg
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

        public String getThemeName()
        {
            return ThemeName;
        }

        public String getViceThemeName()
        {
            return ViceThemeName;
        }

        public String getThemeUrl()
        {
            return ThemeUrl;
        }

        public String getTitleImg()
        {
            return TitleImg;
        }

        public void setID(int ID)
        {
            this.ID = ID;
        }

        public void setThemeName(String ThemeName)
        {
            this.ThemeName = ThemeName;
        }

        public void setViceThemeName(String ViceThemeName)
        {
            this.ViceThemeName = ViceThemeName;
        }

        public void setThemeUrl(String ThemeUrl)
        {
            this.ThemeUrl = ThemeUrl;
        }

        public void setTitleImg(String TitleImg)
        {
            this.TitleImg = TitleImg;
        }
    }
}
