/*
 * Callback pair reporting, with a message, whether deleting a contact succeeded or failed.
 */
package com.drarodor.androidbaselibrary.view;

/**
 * 删除联系人结果回调
 */
public interface FriendListCallBack {
    void DeleteFriendOk(String msg);

    void DeleteFriendFail(String msg);
}
