/*
 * Requests the user's history either by record type through getNewsHistory or from a JSON payload
 * through getUserClickHistoryListByJson, then hands the parsed InformationHistoryBean to an
 * InformationHistoryCallback. The state manager comes from the constructor argument. setCallback,
 * setShowLoading and setRecordType are chained before a request. The two state-layout variants
 * restyle the empty view with the history icon and title before judging the response, while the
 * dialog variant touches no views.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.Utils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.InformationHistoryCallback;
import com.lorronia.fangfaner.entity.InformationHistoryBean;
import com.zhouyou.http.exception.ApiException;

/**
 * Loads history records and maps each response onto the state layout (content, empty or error) and
 * the callback; every failure path ends in onInformationHistoryFailed.
 */
public class HistoryPresenter extends BasePresenter {
    StateManager stateManager;
    InformationHistoryCallback callback;
    /**
     * Read when the StateAppCallBack is built, so it affects only requests started after
     * setShowLoading.
     */
    boolean showLoading;
    /**
     * Stays 0 unless setRecordType is called. Both getHttpData variants send it to getNewsHistory
     * with its value at the moment they run.
     */
    int recordType;

    /**
     * The constructor argument is passed to getStateManage. The state-layout variants read its
     * empty view on every success, so it must yield a StateManager whose empty view has
     * empty_title and empty_icon views.
     */
    public HistoryPresenter(Object object){
        this.stateManager = getStateManage(object);
    }

    /**
     * Setters return this for chaining. The callback is called without a null check on every path,
     * so it must be set before any request.
     */
    public HistoryPresenter setCallback(InformationHistoryCallback callback) {
        this.callback = callback;
        return this;
    }
    public HistoryPresenter setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }
    public HistoryPresenter setRecordType(int recordType) {
        this.recordType = recordType;
        return this;
    }

    /**
     * Sends getUserClickHistoryListByJson instead of the paged request, but handles the result exactly like
     * getHttpData().
     */
    public void loadHistory(int infoType, String historyJson) {
        // The infoType and JSON go straight into the request; this presenter stores neither.
        HttpApi.getInstance().getUserClickHistoryListByJson(infoType, historyJson).execute(new StateAppCallBack<String>(stateManager,showLoading) {
            @Override
            public void onSuccessOk(String s) {

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                callback.onInformationHistoryFailed();
            }

            @Override
            public void onSuccess(String s) {
                // The empty view gets the history icon and centered title before parsing, so every
                // showEmpty below shows them.
                TextView emptyTitle = stateManager.getStateLayout().getEmptyView().findViewById(R.id.empty_title);
                ImageView emptyIcon = stateManager.getStateLayout().getEmptyView().findViewById(R.id.empty_icon);
                emptyIcon.setImageResource(R.mipmap.empty_history);
                emptyTitle.setGravity(Gravity.CENTER);
                emptyTitle.setText("暂无历史记录");

                InformationHistoryBean bean = GsonUtils.toBean(s,InformationHistoryBean.class);
                // An unparseable body shows the error view rather than the empty view.
                if (bean == null){
                    stateManager.showError();
                    callback.onInformationHistoryFailed();
                    return;
                }
                if (bean.getData() != null){
                    // An empty list is a failure for the callback but empty for the layout. Size 0
                    // gives showEmpty and onInformationHistoryFailed; size 2 gives showContent and
                    // onInformationHistory.
                    if (bean.getData().size() == 0){
                        stateManager.showEmpty();
                        callback.onInformationHistoryFailed();
                    }else {
                        stateManager.showContent();
                        callback.onInformationHistory(bean);
                    }
                    
                }else {
                    // The callback hears of the failure first. Then code 2000 maps to the empty
                    // view and any other code to the error view, and code 2001 also logs out.
                    callback.onInformationHistoryFailed();
                    if (bean.getCode() == 2000){
                        if (stateManager != null) {
                            stateManager.showEmpty();
                        }
                    }else {
                        if (stateManager != null) {
                            stateManager.showError();
                        }
                        if (bean.getCode() == 2001){
                            Utils.LoginOut();
                        }
                    }
                }
        }});
    }

    @Override
    public void getHttpData() {
        // Uses recordType as it stands at this call.
        HttpApi.getInstance().getNewsHistory(recordType).execute(new StateAppCallBack<String>(stateManager,showLoading) {
            @Override
            public void onSuccessOk(String s) {

            }
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                callback.onInformationHistoryFailed();
            }

            @Override
            public void onSuccess(String s) {
                TextView emptyTitle = stateManager.getStateLayout().getEmptyView().findViewById(R.id.empty_title);
                ImageView emptyIcon = stateManager.getStateLayout().getEmptyView().findViewById(R.id.empty_icon);
                emptyIcon.setImageResource(R.mipmap.empty_history);
                emptyTitle.setGravity(Gravity.CENTER);
                emptyTitle.setText("暂无历史记录");

                InformationHistoryBean bean = GsonUtils.toBean(s,InformationHistoryBean.class);
                if (bean == null){
                    stateManager.showError();
                    callback.onInformationHistoryFailed();
                    return;
                }
                if (bean.getData() != null){
                    if (bean.getData().size() == 0){
                        stateManager.showEmpty();
                        callback.onInformationHistoryFailed();
                    }else {
                        stateManager.showContent();
                        callback.onInformationHistory(bean);
                    }

                }else {
                    callback.onInformationHistoryFailed();
                    if (bean.getCode() == 2000){
                        if (stateManager != null) {
                            stateManager.showEmpty();
                        }
                    }else {
                        if (stateManager != null) {
                            stateManager.showError();
                        }
                        if (bean.getCode() == 2001){
                            Utils.LoginOut();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getHttpData(Dialog dialog) {
        // No state layout is used here. Any non-null data list, even an empty one, goes to
        // onInformationHistory, unlike the two other variants, which report an empty list as a
        // failure.
        HttpApi.getInstance().getNewsHistory(recordType).execute(new AppCallBack<String>() {
            @Override
            public void onSuccessOk(String s) {

            }
            @Override
            public void onError(ApiException e) {
                // Errors report failure after the base handling, the same as in both other
                // variants.
                super.onError(e);
                callback.onInformationHistoryFailed();
            }

            @Override
            public void onSuccess(String s) {
                InformationHistoryBean bean = GsonUtils.toBean(s,InformationHistoryBean.class);
                if (bean == null){
                    callback.onInformationHistoryFailed();
                    return;
                }
                if (bean.getData() != null){
                    callback.onInformationHistory(bean);
                }else {
                    callback.onInformationHistoryFailed();
                    // Code 2001 logs out here too; other codes only report onInformationHistoryFailed.
                    if (bean.getCode() == 2001){
                        Utils.LoginOut();
                    }
                }
            }
        });
    }
}
