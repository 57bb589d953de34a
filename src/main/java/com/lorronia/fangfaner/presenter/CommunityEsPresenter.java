/*
 * Fetches one building's listing data through getBuildingEsfTransaction and hands the parsed
 * CommunityEsBean to a CommunityListingCallback. The request uses the page, size, deal type and
 * area values stored by the setters beforehand. getHttpData() drives the state manager and always
 * reports page 1, while getHttpData(Dialog) reports the stored pageIndex and leaves the state
 * manager alone. dealType picks which list in the response counts: the CJList when it is 1, the
 * EsfList for any other value. Both callbacks call the listener without a null check, so
 * setListener must run before a request returns.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.activity.personal.ExpectedPriceActivity;
import com.lorronia.fangfaner.entity.CommunityEsBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.CommunityListingCallback;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class CommunityEsPresenter extends BasePresenter {
    CommunityListingCallback listener;
    /**
     * All four are sent unchanged with each request and default to Java's 0, so an unset pageSize
     * goes out as 0.
     */
    int pageIndex, pageSize, dealType, areaId;
    StateManager stateManager;
    /**
     * Read only when getHttpData() builds its StateAppCallBack; getHttpData(Dialog) ignores it.
     */
    boolean loading;

    public CommunityEsPresenter(Object activity) {
        // The manager is resolved once here from the passed activity object, and only the
        // state-managed load uses it.
        stateManager = getStateManage(activity);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Returns this so it can be chained; the other setters here return void and cannot be chained.
     */
    public CommunityEsPresenter setAreaId(int areaId) {
        this.areaId = areaId;
        return this;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        // onSuccessOk is left empty and all result handling is in onSuccess.
        HttpApi.getInstance().getBuildingEsfTransaction(pageIndex, pageSize, dealType, areaId).execute(new StateAppCallBack<String>(stateManager, loading) {
            @Override
            public void onSuccessOk(String result) {

            }

            @Override
            public void onSuccess(String result) {
                CommunityEsBean communityEsBean = GsonUtils.toBean(result, CommunityEsBean.class);
                // A missing bean or data block takes the else branch, which shows content and then
                // the listener's empty view, the same outcome as an empty list.
                if (communityEsBean != null && communityEsBean.getData() != null) {
                    stateManager.showContent();
                    // For dealType 1 the building's average price is written into
                    // ExpectedPriceActivity's static hint view, unless that screen is gone (null).
                    if (dealType == 1) {
                        if (ExpectedPriceActivity.priceHintView != null)
                            ExpectedPriceActivity.priceHintView.setText(AppCommonUtils.formatPrice(communityEsBean.getData().getBuilding().getAvgPrice()));
                        // A null or empty CJList counts as no results. For example, dealType 1
                        // with a CJList of size 0 calls showEmpty instead of onCommunityEsDeals.
                        if (communityEsBean.getData().getCJList() == null || communityEsBean.getData().getCJList().size() == 0) {
                            listener.showEmpty();
                        } else {
                            listener.onCommunityEsDeals(communityEsBean, 1);
                        }
                    } else {
                        // Any dealType other than 1, such as 0 or 2, is checked against EsfList
                        // instead.
                        if (communityEsBean.getData().getEsfList() == null || communityEsBean.getData().getEsfList().size() == 0) {
                            listener.showEmpty();
                        } else {
                            listener.onCommunityEs(communityEsBean, 1);
                        }
                    }
                } else {
                    stateManager.showContent();
                    listener.showEmpty();
                }
            }
        });
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setListener(CommunityListingCallback listener) {
        this.listener = listener;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        // The plain AppCallBack is not tied to the state manager, so the result reaches only the
        // listener, paired with the current pageIndex.
        HttpApi.getInstance().getBuildingEsfTransaction(pageIndex, pageSize, dealType, areaId).execute(new AppCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                CommunityEsBean communityEsBean = GsonUtils.toBean(result, CommunityEsBean.class);
                if (dealType == 1) {
                    // Unlike getHttpData(), an empty but non-null list is still delivered, so
                    // pageIndex 3 with zero items gives onCommunityEsDeals(bean, 3). Only a null
                    // bean, data or list leads to showError.
                    if (communityEsBean != null && communityEsBean.getData() != null && communityEsBean.getData().getCJList() != null) {
                        listener.onCommunityEsDeals(communityEsBean, pageIndex);
                    } else {
                        listener.showError();
                    }
                } else {
                    if (communityEsBean != null && communityEsBean.getData() != null && communityEsBean.getData().getEsfList() != null) {
                        listener.onCommunityEs(communityEsBean, pageIndex);
                    } else {
                        listener.showError();
                    }
                }
            }
        });
    }
}
