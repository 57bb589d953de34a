package com.lorronia.fangfaner.entity;

/**
 * Reply to unfollowing apartment rooms: whether it worked, and the server's message.
 */
public class JYCancelBean {

    private boolean Success;
    private String Msg;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }
}
