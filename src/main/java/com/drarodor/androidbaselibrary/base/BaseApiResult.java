/*
 * Response model for the HTTP library whose Code, Data and Msg fields feed its getters. Code 2000
 * means success and 2001 means not logged in.
 */
package com.drarodor.androidbaselibrary.base;

import com.zhouyou.http.model.ApiResult;

public class BaseApiResult<T> extends ApiResult<T> {
  int Code;
  T Data;
  String Msg;
  
  @Override
  public int getCode() {
    return Code;
  }
  
  @Override
  public T getData() {
    return Data;
  }
  
  @Override
  public String getMsg() {
    return Msg;
  }
  
  public boolean isNoLogin() {
    return Code == 2001;
  }
  
  @Override
  public boolean isOk() {
    return Code == 2000;
  }
}
