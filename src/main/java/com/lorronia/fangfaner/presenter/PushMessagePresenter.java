/*
 * Fetches message groups for two uses. loadPushMessages hands the parsed reply to the listener and
 * ends the pull-to-refresh. updateUnreadBadge sums the unread counts across groups to show or hide
 * the main screen's red dot. This presenter does not extend BasePresenter, and both fields may be
 * left unset.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorronia.fangfaner.MainActivity;
import com.lorronia.fangfaner.entity.PushMessageBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.PushMessageCallback;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class PushMessagePresenter {
    private PushMessageCallback listener;
    /**
     * When set, it is finished on both success and error so the refresh indicator stops either
     * way.
     */
    private SmartRefreshLayout refreshLayout;

    public PushMessagePresenter setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        return this;
    }

    public void setListener(PushMessageCallback listener) {
        this.listener = listener;
    }

    public void loadPushMessages() {
        HttpApi.getInstance().getMessageGroups().execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                PushMessageBean bean = GsonUtils.toBean(data, PushMessageBean.class);
                if (listener != null) {
                    // The bean is passed on without a null check. On error the listener is not
                    // called; only the refresh ends.
                    listener.onPushMessage(bean);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    public void updateUnreadBadge(MainActivity mainActivity) {
        HttpApi.getInstance().getMessageGroups().execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                PushMessageBean bean = GsonUtils.toBean(data, PushMessageBean.class);

                // Starts as an empty list, so a null reply or missing data counts as zero unread
                // and hides the dot.
                List<PushMessageBean.DataBean> pushMessageList = new ArrayList<>();
                if (bean != null && bean.getData() != null) {
                    pushMessageList = bean.getData();
                }
                int unreadCount = 0;
                // For example, groups with 2, 0 and 3 unread sum to 5, which shows the dot; if
                // every group has zero, the dot is hidden.
                for (int i = 0; i <pushMessageList.size(); i++) {
                    unreadCount = unreadCount + pushMessageList.get(i).getNotReadNum();
                }

                if (unreadCount>0){
                    if (mainActivity!=null){
                        mainActivity.setRedDotVisible(true);
                    }
                }else{
                    if (mainActivity!=null){
                        mainActivity.setRedDotVisible(false);
                    }
                }

            }
        });

    }
}
