package com.lorronia.fangfaner.entity;

/**
 * Reply to an opening-reminder request: whether it was taken, and the server's message.
 */
public class InsertOpeningCallBackBean {

    private boolean Success;
    private String Msg;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }
}
