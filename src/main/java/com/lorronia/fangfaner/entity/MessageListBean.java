/*
 * Holds one row of a message list: an image URL, a name and the last message text. Each getter
 * returns "" rather than null, and each setter returns this, so a row can be built in one chained
 * expression.
 */
package com.lorronia.fangfaner.entity;

public class MessageListBean {
    private String imgUrl;
    private String name;
    private String lastmessage;

    public String getImgUrl() {
        return null == imgUrl ? "" : imgUrl;
    }

    public MessageListBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getLastmessage() {
        return null == lastmessage ? "" : lastmessage;
    }

    public MessageListBean setLastmessage(String lastmessage) {
        this.lastmessage = lastmessage;
        return this;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public MessageListBean setName(String name) {
        this.name = name;
        return this;
    }
}
