/*
 * Fetches a community's lease data with getBuildingCzfTransaction, built from the type, page,
 * leaseType and pageIndex fields set beforehand, parses the JSON into CommunityLeaseBean and hands
 * it to the CommunityListingCallback. leaseType chooses which list in the response counts: 1 reads
 * getCJList and calls onCommunityLease, and any other value reads getCzfList and calls
 * onCommunityLeaseListings. getHttpData() drives a StateManager derived from the constructor's
 * layout, while getHttpData(Dialog) calls only the view. setLeaseView must be called before a
 * response arrives, because both callbacks use leaseView without a null check.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.CommunityListingCallback;
import com.lorronia.fangfaner.entity.CommunityLeaseBean;

public class CommunityLeasePresenter extends BasePresenter {
    /**
     * Derived from the constructor's layout by getStateManage and used only by getHttpData().
     */
    StateManager stateManager;

    CommunityListingCallback leaseView;
    /**
     * Sent in the order type, page, leaseType, pageIndex; leaseType equal to 1 also selects CJList
     * over CzfList. Each is 0 until its setter runs.
     */
    int page, type, leaseType;
    /**
     * Handed to StateAppCallBack in getHttpData(), so it must be set before that call.
     */
    boolean showLoading;
    int pageIndex;

    public CommunityLeasePresenter(Object layout) {
        this.stateManager = getStateManage(layout);
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public CommunityLeasePresenter setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLeaseType(int leaseType) {
        this.leaseType = leaseType;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        // The request reads the fields at call time, so setters called after this line affect only
        // the next request.
        HttpApi.getInstance().getBuildingCzfTransaction(type, page, leaseType, pageIndex).execute(new StateAppCallBack<String>(stateManager, showLoading) {
            @Override
            public void onSuccessOk(String json) {

            }

            @Override
            public void onSuccess(String json) {
                CommunityLeaseBean communityListingBean = GsonUtils.toBean(json, CommunityLeaseBean.class);
                // A null bean and a bean with null data take the same path: content layout plus
                // the view's showEmpty.
                if (communityListingBean == null || communityListingBean.getData() == null) {
                    stateManager.showContent();
                    leaseView.showEmpty();
                    return;
                }
                // The state manager always shows content once data exists; an empty list is
                // reported only through the view's showEmpty, not the state manager.
                stateManager.showContent();
                // Example: leaseType 1 with an empty CJList gives showEmpty; leaseType 2 with a
                // non-empty CzfList gives onCommunityLeaseListings(bean, 1). Both delivery calls
                // here pass the constant 1.
                if (leaseType == 1) {
                    if (communityListingBean.getData().getCJList() == null || communityListingBean.getData().getCJList().size() == 0) {
                        leaseView.showEmpty();
                        return;
                    } else {
                        leaseView.onCommunityLease(communityListingBean, 1);
                        return;
                    }
                } else {
                    if (communityListingBean.getData().getCzfList() == null || communityListingBean.getData().getCzfList().size() == 0) {
                        leaseView.showEmpty();
                        return;
                    } else {
                        leaseView.onCommunityLeaseListings(communityListingBean, 1);
                        return;
                    }
                }
            }

        });
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLeaseView(CommunityListingCallback leaseView) {
        this.leaseView = leaseView;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().getBuildingCzfTransaction(type, page, leaseType, pageIndex).execute(new AppCallBack<String>() {

            @Override
            public void onSuccess(String json) {
                CommunityLeaseBean communityListingBean = GsonUtils.toBean(json, CommunityLeaseBean.class);
                // Unlike getHttpData(), an empty but non-null list is still delivered, and the
                // second argument is the type field rather than 1.
                if (leaseType == 1) {
                    if (communityListingBean == null || communityListingBean.getData() == null || communityListingBean.getData().getCJList() == null) {
                        leaseView.showEmpty();
                    } else {
                        leaseView.onCommunityLease(communityListingBean, type);
                    }
                } else {
                    // For a lease type other than 1, a missing bean, data or list reports
                    // showError, whereas lease type 1 reports showEmpty.
                    if (communityListingBean == null || communityListingBean.getData() == null || communityListingBean.getData().getCzfList() == null) {
                        leaseView.showError();
                    } else {
                        leaseView.onCommunityLeaseListings(communityListingBean, type);
                    }
                }
            }
        });
    }
}
