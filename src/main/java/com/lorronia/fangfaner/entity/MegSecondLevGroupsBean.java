/*
 * Pairs a title with a list of MegSecondLevBean.DataBean entries. getTitle returns "" for null,
 * and getContentList returns a new, unstored empty list for null, so items added to that list are
 * lost unless it is passed to setContentList.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息分组bean
 */
public class MegSecondLevGroupsBean {

    List<MegSecondLevBean.DataBean> contentList;
    String title;

    public List<MegSecondLevBean.DataBean> getContentList() {
        return contentList == null ? new ArrayList<>() : contentList;
    }

    public MegSecondLevGroupsBean setContentList(List<MegSecondLevBean.DataBean> contentList) {
        this.contentList = contentList;
        return this;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public MegSecondLevGroupsBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
