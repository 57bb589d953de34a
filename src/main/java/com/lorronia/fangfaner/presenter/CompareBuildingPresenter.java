/*
 * Loads the buildings for one comparison id and passes them to a ConcernCallback, using a
 * StateManager for the empty view. The load runs through onRefreshLoading, not getHttpData, and
 * forwards the refresh flag to StateAppCallBack. setStateView must come before a load, because the
 * empty branch calls the StateManager directly.
 */
package com.lorronia.fangfaner.presenter;

import android.view.View;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ConcernCallback;
import com.lorronia.fangfaner.entity.CompareBuildingAboutBean;

public class CompareBuildingPresenter extends BasePresenter {
    /**
     * Sent as is to getComparisonList; left unset it is 0.
     */
    private int compareId;
    private ConcernCallback listener;
    private StateManager stateManager;

    /**
     * Reads compareId, stateManager and listener at call time, so setter calls take effect on the
     * next refresh.
     */
    @Override
    public void onRefreshLoading(boolean refresh) {
        HttpApi.getInstance().getComparisonList(compareId)
                .execute(new StateAppCallBack<String>(stateManager, refresh) {
                    @Override
                    public void onSuccessOk(String s) {
                        CompareBuildingAboutBean bean = GsonUtils.toBean(s, CompareBuildingAboutBean.class);
                        // A missing bean or data list counts as zero items. Zero items show the
                        // empty page without telling the listener; otherwise only the listener is
                        // notified and the page state is left to the base callback.
                        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                            stateManager.showEmpty();
                        } else {
                            if (listener != null)
                                listener.onCompareBuilding(bean);
                        }
                    }
                });
    }

    public CompareBuildingPresenter setStateView(View view) {
        stateManager = getStateManage(view);
        return this;
    }

    public CompareBuildingPresenter setListener(ConcernCallback listener) {
        this.listener = listener;
        return this;
    }

    public CompareBuildingPresenter setCompareId(int compareId) {
        this.compareId = compareId;
        return this;
    }
}
