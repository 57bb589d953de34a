/*
 * Holds the preferred-listings response: code, error text, success flag and a list of
 * IndexPreferredDataBean entries. getData replaces a null list with a new empty one that is not
 * stored, so adding to the returned list leaves the bean unchanged. getErrors returns null when no
 * error text was set.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：优选好房Bean
 */
public class IndexPreferredBean
{

    /**
     * Code : 0
     * Errors :
     * Success : true
     */

    private int Code;
    private String Errors;
    private boolean Success;
    private List<IndexPreferredDataBean> Data;

    public int getCode()
    {
        return Code;
    }

    public String getErrors()
    {
        return Errors;
    }

    public boolean isSuccess()
    {
        return Success;
    }

    public List<IndexPreferredDataBean> getData()
    {
        return Data == null ? new ArrayList<IndexPreferredDataBean>() : Data;
    }

    public void setCode(int code)
    {
        Code = code;
    }

    public void setErrors(String errors)
    {
        Errors = errors;
    }

    public void setSuccess(boolean success)
    {
        Success = success;
    }

    public void setData(List<IndexPreferredDataBean> data)
    {
        Data = data;
    }
}
