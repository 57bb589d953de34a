/*
 * Fetches one page of the user's followed items for an info type ("1" to "4"; the inline labels
 * mark communities, second-hand homes, rentals and agents) and reports an empty or non-empty list
 * to a ConcernCancelCallback. Request parameters come from a ConcernPresenterBean given through
 * setParams. The no-argument variant also drives a StateManager taken from the constructor
 * argument, switching between the content view and an empty view with a type-specific title. The
 * dialog variant only calls the callback. Errors in both variants end in onConcernFinished.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.Utils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ConcernCancelCallback;
import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.entity.ConcernPresenterBean;
import com.zhouyou.http.exception.ApiException;

public class ConcernListPresenter extends BasePresenter {

    /**
     * Taken from the constructor argument through getStateManage. Only the no-argument getHttpData
     * uses it, reading the empty view's empty_title view on each success.
     */
    StateManager stateManager;
    /**
     * Starts as a new bean so params is not null before setParams is called. Its values are read
     * when a request starts, so replacing it affects only later requests.
     */
    ConcernPresenterBean params = new ConcernPresenterBean();
    private ConcernCancelCallback callback;
    /**
     * Passed to StateAppCallBack by the no-argument variant only; the dialog variant does not read
     * it.
     */
    boolean showLoading;

    public ConcernListPresenter(Object o){
        this.stateManager = getStateManage(o);
    }
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setParams(ConcernPresenterBean params){
        this.params = params;
    }

    /**
     * Returns this for chaining. Both variants call the callback without a null check, so it must
     * be set before a response arrives.
     */
    public ConcernListPresenter setCallback(ConcernCancelCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Dialog variant: no state layout; an empty list ends in onConcernEmpty, a non-empty one in
     * onConcernList.
     */
    @Override
    public void getHttpData(final Dialog progressDialog) {

        // The parameters are copied into locals that the callback captures, so its infoType and
        // pageIndex comparisons use the values at request time.
        String cookieID = params.getCookieID();
        String infoType = params.getInfoType();
        String pageIndex = params.getPageIndex();
        String pageSize = params.getPageSize();
        String unionID = params.getUnionID();
        HttpApi.getInstance()
                .getUsersFollowInfoList(cookieID, infoType, pageIndex, pageSize, unionID)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccessOk(String s) {
                        // This parse only decides empty versus non-empty. Each non-empty branch
                        // parses the body again and passes that second bean to onConcernList.
                        ConcernBean bean = GsonUtils.toBean(s, ConcernBean.class);
                        if (bean == null) {
                            // An unparseable body is reported as empty.
                            callback.onConcernEmpty();
                            return;
                        }
                        if (bean.getData() != null) {
                            // An infoType outside "1" to "4" matches no branch, so neither
                            // onConcernEmpty nor onConcernList is called. The same holds in the
                            // no-argument variant.
                            if (infoType.equals("1")) {//小区
                                if (bean.getData().getBuildingList() == null || bean.getData().getBuildingList().size() == 0) {
                                    callback.onConcernEmpty();
                                } else {
                                    callback.onConcernList(GsonUtils.toBean(s, ConcernBean.class));
                                }
                            } else if(infoType.equals("2")){//二手房
                                if (bean.getData().getEsfList() == null || bean.getData().getEsfList().size() == 0) {
                                    callback.onConcernEmpty();
                                } else {
                                    callback.onConcernList(GsonUtils.toBean(s, ConcernBean.class));
                                }
                            } else if(infoType.equals("3")){//租房
                                if (bean.getData().getCzfList() == null || bean.getData().getCzfList().size() == 0) {
                                    callback.onConcernEmpty();
                                } else {
                                    callback.onConcernList(GsonUtils.toBean(s, ConcernBean.class));
                                }
                            } else if(infoType.equals("4")){//经纪人
                                if (bean.getData().getAgentList()== null || bean.getData().getAgentList().size() == 0) {
                                    callback.onConcernEmpty();
                                } else {
                                    callback.onConcernList(GsonUtils.toBean(s, ConcernBean.class));
                                }
                            }
                        } else {
                            // Without data, the server message is toasted unless pageIndex equals
                            // the page count as text. For example, pageIndex "3" with a page count
                            // of 3 stays silent, while pageIndex "2" shows the message.
                            if (!pageIndex.equals(String.valueOf(bean.getPM().getPageCount()))) {
                                ToastUtils.showLong(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        callback.onConcernFinished();
                    }
                });
    }

    @Override
    public void getHttpData() {
        super.getHttpData();

        String cookieID = params.getCookieID();
        String infoType = params.getInfoType();
        String pageIndex = params.getPageIndex();
        String pageSize = params.getPageSize();
        String unionID = params.getUnionID();

        HttpApi.getInstance()
                .getUsersFollowInfoList(cookieID, infoType, pageIndex, pageSize, unionID)
                .execute(new StateAppCallBack<String>(stateManager, showLoading) {
                    @Override
                    public void onSuccessOk(String s) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        callback.onConcernFinished();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The empty title is centered before parsing, so every showEmpty below
                        // uses centered text. The text itself is set only in the type branches.
                        TextView emptyTitle = stateManager.getStateLayout().getEmptyView().findViewById(R.id.empty_title);
                        emptyTitle.setGravity(Gravity.CENTER);
                        ConcernBean bean = GsonUtils.toBean(s, ConcernBean.class);
                        // A missing bean or missing data shows the empty view with its current
                        // title text and calls no callback. Code 2001 additionally calls
                        // Utils.LoginOut.
                        if (bean == null || bean.getData() == null) {
                            stateManager.showEmpty();
                            if (bean != null && bean.getCode() == 2001){
                                Utils.LoginOut();
                            }
                            return;
                        }

                            // Each type writes its own empty-title text before showEmpty. On
                            // content, it calls showContent before onConcernList and passes a
                            // freshly parsed bean.
                            if (infoType.equals("1")) {//小区
                                if (bean.getData().getBuildingList() == null || bean.getData().getBuildingList().size() == 0) {

                                    emptyTitle.setText("您还没有关注任何小区哦~\n关注小区  掌握一手房源动态");
                                    stateManager.showEmpty();
                                } else {
                                    stateManager.showContent();
                                    callback.onConcernList(GsonUtils.toBean(s, ConcernBean.class));
                                }
                            } else if(infoType.equals("2")){//二手房
                                // Tests size <= 0 where the other branches test == 0. Since a size
                                // is never negative, both mean empty.
                                if (bean.getData().getEsfList() == null ||bean.getData().getEsfList().size() <= 0) {
                                    emptyTitle.setText("您还没有关注任何房源哦~\n关注房源  掌握一手房源动态");
                                    stateManager.showEmpty();
                                } else {
                                    stateManager.showContent();
                                    callback.onConcernList(GsonUtils.toBean(s, ConcernBean.class));
                                }
                            } else if(infoType.equals("3")){//租房
                                if (bean.getData().getCzfList() == null || bean.getData().getCzfList().size() == 0) {
                                    emptyTitle.setText("您还没有关注任何房源哦~\n关注房源  掌握一手房源动态");
                                    stateManager.showEmpty();
                                } else {
                                    stateManager.showContent();
                                    callback.onConcernList(GsonUtils.toBean(s, ConcernBean.class));
                                }
                            } else if(infoType.equals("4")){//经纪人
                                // Only the agent type also calls onConcernEmpty when empty; the
                                // others only show the empty view.
                                if (bean.getData().getAgentList()== null || bean.getData().getAgentList().size() == 0) {
                                    emptyTitle.setText("暂无经纪人信息\n经纪人真诚为您服务");
                                    stateManager.showEmpty();
                                    callback.onConcernEmpty();
                                } else {

                                    stateManager.showContent();
                                    callback.onConcernList(GsonUtils.toBean(s, ConcernBean.class));
                                }
                        }

                    }
                });

    }

}
