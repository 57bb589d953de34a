/*
 * Sends building-comparison requests and reports the results through two optional callbacks.
 * Adding a building to the comparison and removing it both use the stored buildingId. The list is
 * fetched in pages of pageSize, and follow info is loaded separately. The fluent setters return
 * this, so setBuildingId, setView and the listener setters can be chained before a request.
 * loadCompareList and loadConcern pass the view held at call time to getStateManage. pageIndex is
 * shared: loadCompareList resets it to 1, and loadMoreCompare advances it and steps it back if the
 * request fails.
 */
package com.lorronia.fangfaner.presenter;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.entity.CompareBuildingAboutBean;
import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.CompareBuildingCallback;
import com.lorronia.fangfaner.callback.ConcernCallback;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class BuildingComparePresenter extends BasePresenter {
    /**
     * Last page requested. Only loadCompareList and a failed loadMoreCompare move it back.
     */
    private int pageIndex = 1;
    /**
     * Used as the page size by both list calls.
     */
    int pageSize = 100;
    private ConcernCallback concernListener;
    private CompareBuildingCallback compareListener;
    private String buildingId;
    private View view;

    public void cancelCompare() {
        // Only onSuccess is overridden, so a request error gets just the base AppCallBack handling
        // and compareListener is not told.
        HttpApi.getInstance().removeHouseFromCompare(buildingId).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // A response that does not parse is treated as a failure.
                BaseApiResult baseApiResult = GsonUtils.toBean(data, BaseApiResult.class);
                // Success needs both a parsed result and code 2000. Any other code shows the
                // failure toast and leaves compareListener untouched.
                if (baseApiResult != null && baseApiResult.getCode() == 2000) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort("已取消对比");
                    if (compareListener != null) {
                        compareListener.onCompareDone();
                    }
                } else {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort("取消对比失败");
                }
            }
        });
    }

    public void loadCompareList() {
        // Restarting at page 1 lets the next loadMoreCompare continue from page 2.
        pageIndex = 1;
        HttpApi.getInstance().getComparisonList(pageIndex, pageSize).execute(
                new StateAppCallBack<String>(getStateManage(view)) {
                    @Override
                    public void onSuccessOk(String data) {
                        // The bean is passed on without a null check, so the listener must handle
                        // whatever toBean returns.
                        CompareBuildingAboutBean bean = GsonUtils.toBean(data, CompareBuildingAboutBean.class);
                        if (compareListener != null) {
                            compareListener.onCompareBuildingLoaded(bean);
                        }
                    }
                }
        );
    }

    public void loadMoreCompare() {
        // Advanced before the request so it names the page being fetched; for example, right after
        // loadCompareList the first call asks for page 2.
        pageIndex++;
        HttpApi.getInstance().getComparisonList(pageIndex, pageSize).execute(new AppCallBack<String>() {
            @Override
            public void onSuccessOk(String data) {
                CompareBuildingAboutBean bean = GsonUtils.toBean(data, CompareBuildingAboutBean.class);
                if (compareListener != null) {
                    // Later pages go to onCompareBuildingMore, while the first page goes to
                    // onCompareBuildingLoaded.
                    compareListener.onCompareBuildingMore(bean);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Steps back so the next loadMoreCompare asks for the same page again; for
                // example, a failed page 3 leaves pageIndex at 2 and the retry requests 3.
                pageIndex--;
                if (compareListener != null) {
                    compareListener.onError();
                }

            }
        });
    }

    /**
     * This listener receives both the follow info from loadConcern and the added notice from
     * addToCompare.
     */
    public BuildingComparePresenter setConcernListener(ConcernCallback concernListener) {
        this.concernListener = concernListener;
        return this;
    }

    public void loadConcern() {
        // Uses the same state handling as loadCompareList, and the bean reaches concernListener
        // without a null check.
        HttpApi.getInstance().getCompareFollowInfoList().execute(new StateAppCallBack<String>(getStateManage(view)) {
            @Override
            public void onSuccessOk(String data) {
                ConcernBean bean = GsonUtils.toBean(data, ConcernBean.class);
                if (concernListener != null) {
                    concernListener.onConcern(bean);
                }
            }
        });

    }

    /**
     * This listener receives the first page, later pages, page errors and the cancel notice.
     */
    public BuildingComparePresenter setCompareListener(CompareBuildingCallback compareListener) {
        this.compareListener = compareListener;
        return this;
    }

    public BuildingComparePresenter setBuildingId(String buildingId) {
        this.buildingId = buildingId;
        return this;
    }

    public BuildingComparePresenter setView(View view) {
        this.view = view;
        return this;
    }

    public void addToCompare() {
        // Mirrors cancelCompare, but reports success to concernListener rather than
        // compareListener.
        HttpApi.getInstance().addComparison(buildingId).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                BaseApiResult baseApiResult = GsonUtils.toBean(data, BaseApiResult.class);
                if (baseApiResult != null && baseApiResult.getCode() == 2000) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort("已加入对比");
                    if (concernListener != null) {
                        concernListener.onCompareAdded();
                    }
                } else {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort("加入对比失败");
                }
            }
        });
    }
}
