/*
 * Fetches the user's click history and routes the reply to a state layout and a listener.
 * pageIndex, pageSize and enableState are plain fields that callers set before each request, and
 * the state manager comes from the view given to the constructor. In the state-driven paths, a
 * null reply shows error and reports failure. An empty list sets the empty text and shows empty,
 * and a non-empty list shows content and reaches the listener.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.Utils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.entity.HistoryListBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HistoryListCallback;
import com.zhouyou.http.exception.ApiException;

/**
 * Loads history pages three ways: getHttpData() drives the state layout, getHttpData(Dialog)
 * reports only to the listener, and loadHistoryByType sends infoType and the stored history JSON.
 */
public class HistoryListPresenter extends BasePresenter {
    /**
     * Called directly in every path, so setListener must run before any request.
     */
    HistoryListCallback listener;
    StateManager stateManager;

    /**
     * Both default to 0 until set and are sent as they are to the list request.
     */
    int pageIndex;
    int pageSize;

    /**
     * Read when each StateAppCallBack is built, so a change applies only to later requests.
     */
    boolean enableState;

    public void setEnableState(boolean enableState) {
        this.enableState = enableState;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public HistoryListPresenter(Object view) {
        this.stateManager = getStateManage(view);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void getHttpData() {

        HttpApi.getInstance().getUserClickHistoryList(pageIndex,pageSize).execute(new StateAppCallBack<String>(stateManager,enableState) {
            // Left empty. onSuccess below handles the reply and does not call super.
            @Override
            public void onSuccessOk(String data) {

            }

            @Override
            public void onSuccess(String data) {
                HistoryListBean historyListBean = GsonUtils.toBean(data, HistoryListBean.class);
                // For example, a reply with an empty data list and code 2001 sets the empty text,
                // shows empty and then calls Utils.LoginOut, and the listener is not told.
                if (historyListBean == null) {
                    stateManager.showError();
                    listener.onHistoryListFailed();
                } else if (historyListBean.getData() == null || historyListBean.getData().size() == 0) {
                    stateManager.getStateLayout().setEmptyText("暂无历史记录");
                    stateManager.showEmpty();
                    // Code 2001 is checked only on this empty branch; the other branches ignore
                    // the code.
                    if (historyListBean.getCode() == 2001) {
                        Utils.LoginOut();
                    }
                } else {
                    stateManager.showContent();
                    listener.onHistoryList(historyListBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                listener.onHistoryListFailed();
            }
        });

    }

    @Override
    public void getHttpData(Dialog dialog) {
        // Leaves the state layout untouched, so the listener alone decides what to show.
        HttpApi.getInstance().getUserClickHistoryList(pageIndex,pageSize).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                HistoryListBean historyListBean = GsonUtils.toBean(data, HistoryListBean.class);
                // A null bean or null data calls onHistoryListFailed and then onHistoryList with
                // the same value. The listener must accept both calls in that order.
                if (historyListBean == null || historyListBean.getData() == null) {
                    listener.onHistoryListFailed();
                }
                // An empty but non-null list reaches onHistoryList without a failure call.
                listener.onHistoryList(historyListBean);

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                listener.onHistoryListFailed();
            }
        });
    }

    /**
     * Handles the response the same way as getHttpData(), but sends infoType and the stored
     * history JSON instead of pageIndex and pageSize.
     */
    public void loadHistoryByType(int infoType, String historyJson) {
        HttpApi.getInstance().getUserClickHistoryListByJson(infoType, historyJson).execute(new StateAppCallBack<String>(stateManager, enableState) {
            @Override
            public void onSuccessOk(String data) {

            }

            @Override
            public void onSuccess(String data) {
                HistoryListBean historyListBean = GsonUtils.toBean(data, HistoryListBean.class);
                if (historyListBean == null) {
                    stateManager.showError();
                    listener.onHistoryListFailed();
                } else if (historyListBean.getData() == null || historyListBean.getData().size() == 0) {
                    stateManager.getStateLayout().setEmptyText("暂无历史记录");
                    stateManager.showEmpty();
                    if (historyListBean.getCode() == 2001) {
                        Utils.LoginOut();
                    }
                } else {
                    stateManager.showContent();
                    listener.onHistoryList(historyListBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                listener.onHistoryListFailed();
            }
        });
    }

    public void setListener(HistoryListCallback listener) {
        this.listener = listener;
    }
}
