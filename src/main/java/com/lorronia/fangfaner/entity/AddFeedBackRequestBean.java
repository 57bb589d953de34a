/*
 * Request body for submitting feedback, with contents, feedback type and image, all as strings.
 * The setters return this for chaining, and the getters return "" for null, so an unset field
 * reads as empty.
 */
package com.lorronia.fangfaner.entity;

/**
 * 反馈意见 请求参数
 */

public class AddFeedBackRequestBean {

    /**
     * Contents : string
     * FeedbackType : string
     * Image : string
     */

    private String Contents;
    private String FeedbackType;
    private String Image;

    public String getContents() {
        return Contents==null?"":Contents;
    }

    public String getFeedbackType() {
        return FeedbackType==null?"":FeedbackType;
    }

    public String getImage() {
        return Image==null?"":Image;
    }

    public AddFeedBackRequestBean setContents(String contents) {
        Contents = contents;
        return this;
    }

    public AddFeedBackRequestBean setFeedbackType(String feedbackType) {
        FeedbackType = feedbackType;
        return this;
    }

    public AddFeedBackRequestBean setImage(String image) {
        Image = image;
        return this;
    }
}
