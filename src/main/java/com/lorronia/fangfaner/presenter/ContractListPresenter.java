/*
 * Loads contract lists for whichever views are attached: with listView set it calls
 * getSingleContract and parses GsonContractList, and with contractView set it calls
 * getSingleContractList and parses ContractListBean. Both requests drive the same StateManager, so
 * when both views are set the state left on screen is whichever response is handled last. Each
 * response maps to one of three states: error when parsing fails, empty with a no-contracts
 * message when the list is empty, or content plus the view callback when the list has items.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ContractListCallback;
import com.lorronia.fangfaner.callback.ContractListCallback2;
import com.lorronia.fangfaner.entity.ContractListBean;
import com.lorronia.fangfaner.entity.GsonContractList;

public class ContractListPresenter extends BasePresenter {
    StateManager stateManager;
    ContractListCallback listView;
    ContractListCallback2 contractView;

    public ContractListPresenter(Object layout) {
        this.stateManager = getStateManage(layout);
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        // A request is sent only for a view that is set; with neither view set, getHttpData sends
        // nothing.
        if (listView != null) {
            HttpApi.getInstance().getSingleContract().execute(new StateAppCallBack<String>(stateManager) {
                @Override
                public void onSuccessOk(String json) {

                }

                @Override
                public void onSuccess(String json) {
                    GsonContractList gsonContractList = GsonUtils.toBean(json, GsonContractList.class);
                    // A null bean and null data both count as an error here, while a non-null
                    // empty list counts as the empty state.
                    if (gsonContractList == null || gsonContractList.getData() == null) {
                        stateManager.showError();
                        return;
                    }
                    if (gsonContractList.getData().size() == 0) {
                        // The empty text is set before showEmpty so the empty layout displays it.
                        stateManager.getStateLayout().setEmptyText("暂无合同信息");
                        stateManager.showEmpty();
                    } else {
                        stateManager.showContent();
                        // The view is read again at response time, when the field may have been
                        // replaced through setListView.
                        if (listView != null) {
                            listView.onContractList(gsonContractList);
                        }
                    }
                }

            });
        }
        if (contractView != null) {
            HttpApi.getInstance().getSingleContractList().execute(new StateAppCallBack<String>(stateManager) {
                @Override
                public void onSuccessOk(String json) {

                }

                @Override
                public void onSuccess(String json) {
                    ContractListBean contractListBean = GsonUtils.toBean(json, ContractListBean.class);
                    if (contractListBean == null) {
                        stateManager.showError();
                        return;
                    }
                    // This response also carries a success flag: unsuccessful gives error, and
                    // successful with null or empty data gives the empty state.
                    if (contractListBean.isSuccess()) {
                        if (contractListBean.getData() == null || contractListBean.getData().size() == 0) {
                            stateManager.getStateLayout().setEmptyText("暂无合同信息");
                            stateManager.showEmpty();
                        } else {
                            stateManager.showContent();
                            if (contractView != null) {
                                contractView.onContractList(contractListBean);
                            }
                        }
                    } else {
                        stateManager.showError();
                    }
                }

            });
        }
    }

    /**
     * Returns this for chaining, unlike setListView.
     */
    public ContractListPresenter setContractView(ContractListCallback2 contractView) {
        this.contractView = contractView;
        return this;
    }

    public void setListView(ContractListCallback listView) {
        this.listView = listView;
    }

}
