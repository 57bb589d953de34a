// Stand-in for the RxEasyHttp library's ApiResult (com.zhouyou.http), written from the app's callers.
package com.zhouyou.http.model;

/**
 * The server's envelope {"Code": ..., "Data": ..., "Msg": ...}; the app's BaseApiResult extends
 * it with its own fields. A request whose CallBack type is not String parses the body into this
 * (names in upper camel case) and hands Data on when isOk. The fields are transient so that no
 * other Gson sees them beside the subclass's own Code, Data and Msg.
 */
public class ApiResult<T> {
    private transient int code;
    private transient String msg;
    private transient T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * The app's server answers Code 2000 on success.
     */
    public boolean isOk() {
        return code == 2000;
    }
}
