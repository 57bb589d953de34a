/*
 * Base for presenters with empty, optional request hooks and a helper that builds a StateManager
 * for a given View, Activity or Fragment. The application instance from BaseApplication is the
 * context used for every state page.
 */
package com.drarodor.androidbaselibrary.base;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.view.statemanager.StateManager;

/**
 * 请求数据的基类，子类按需重写请求方法
 */
public abstract class BasePresenter {

    /*请求数据*/
    public void getHttpData() {
    }

    /*请求数据，请求时显示加载框*/
    public void getHttpData(Dialog dialog) {
    }

    /*刷新数据，isRefresh为true时不显示加载状态*/
    public void onRefreshLoading(boolean isRefresh) {
    }

    /**
     * content可以是View、Activity或Fragment，状态页面替换它显示
     */
    public StateManager getStateManage(Object content) {
        // A new StateManager is built per call, so callers keep the instance they need.
        return StateManager.builder(BaseApplication.getInstance())
                .setContent(content)
                .build();
    }
}
