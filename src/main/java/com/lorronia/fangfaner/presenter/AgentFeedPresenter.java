/*
 * Loads a paged feedback list and updates a useful count over HttpApi, choosing between two
 * endpoint families by type. Callers set the type, keyword, page size, page number, ids, listener
 * and state view through the chained setters, then call getHttpData, a load-more method or
 * updateUseful. First-page loads go through a StateAppCallBack bound to the StateManager from
 * setStateView, so setStateView must come first. Load-more calls use a plain AppCallBack and
 * report errors to the listener instead. pageNo is shared by first and further loads, so load-more
 * advances from whatever page the last call left.
 */
package com.lorronia.fangfaner.presenter;

import android.view.View;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.AgentFeedCallback;
import com.lorronia.fangfaner.entity.AgentFeedBean;
import com.lorronia.fangfaner.entity.UpdateUsefulCountBean;
import com.zhouyou.http.exception.ApiException;

/**
 * Paged feed presenter. Type 2 selects getEsfLookFeedback and the updateEsfUsefulCount branch; every other
 * type uses getCzfLookFeedback and updateCzfUsefulCount.
 */
public class AgentFeedPresenter extends BasePresenter {
    /**
     * Sent unchanged with each feed request; nothing here sets a default, so an unset value goes
     * out as 0.
     */
    private int pageSize;
    private int pageNo;
    private String keyword;
    /**
     * Created by setStateView. The first-page loads pass it to StateAppCallBack and call showEmpty
     * on it, so it must be set before getHttpData.
     */
    private StateManager stateManager;
    /**
     * Optional: every callback in this class checks it for null before calling it.
     */
    private AgentFeedCallback listener;

    /**
     * The default of 0 takes the Czf branch, the same as any value other than 2.
     */
    private int type;
    /**
     * userId and targetId are read when an update runs, so setter calls made later affect the next
     * request.
     */
    private int userId;
    private int targetId;

    public AgentFeedPresenter setTargetId(int targetId) {
        this.targetId = targetId;
        return this;
    }

    public AgentFeedPresenter setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public AgentFeedPresenter setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public AgentFeedPresenter setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Posts the Esf useful-count update and hands the parsed UpdateUsefulCountBean to the listener
     * from onSuccess rather than onSuccessOk. onError is not overridden, so errors get only
     * AppCallBack's default handling.
     */
    public void updateUsefulCount() {
        HttpApi.getInstance().updateEsfUsefulCount(targetId, userId)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        UpdateUsefulCountBean bean = GsonUtils.toBean(s, UpdateUsefulCountBean.class);
                        if (listener != null)
                            listener.onUsefulCountUpdated(bean);
                    }
                });
    }



    /**
     * Dispatches on type: 2 goes to updateUsefulCount, and any other value goes to
     * cancelUsefulCount, which posts the Czf variant with the same two ids.
     */
    public void updateUseful() {
        if (type == 2) {
            updateUsefulCount();
        } else {
            cancelUsefulCount();
        }
    }

    /**
     * First-page load: both branches send the current pageNo without changing it.
     */
    @Override
    public void getHttpData() {
        if (type == 2) {
            loadFeedByType();
        } else {
            loadFeed();
        }
    }

    public AgentFeedPresenter setType(int type) {
        this.type = type;
        return this;
    }

    public void loadMoreFeed() {
        // pageNo is incremented before the request and rolled back on error. From pageNo 1 this asks
        // for page 2; if that fails, pageNo returns to 1 and the next call asks for page 2 again.
        HttpApi.getInstance().getCzfLookFeedback(keyword, pageSize, ++pageNo)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        pageNo--;
                        if (listener != null)
                            listener.onError();
                    }

                    // Calls onAgentFeed, not the onAgentFeedLoaded used by the first-page loads,
                    // and forwards the page even when its data list is empty; showEmpty is not
                    // called here.
                    @Override
                    public void onSuccessOk(String s) {
                        AgentFeedBean bean = GsonUtils.toBean(s, AgentFeedBean.class);
                        if (listener != null)
                            listener.onAgentFeed(bean);
                    }
                });
    }

    /**
     * Same flow as updateUsefulCount but against updateCzfUsefulCount; updateUseful reaches it for
     * every type other than 2.
     */
    public void cancelUsefulCount() {
        HttpApi.getInstance().updateCzfUsefulCount(targetId, userId)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        UpdateUsefulCountBean bean = GsonUtils.toBean(s, UpdateUsefulCountBean.class);
                        if (listener != null)
                            listener.onUsefulCountUpdated(bean);
                    }
                });
    }
    /**
     * Type-2 first page. A non-empty data list goes to onAgentFeedLoaded, while an empty one shows
     * the empty page and the listener is not told.
     */
    public void loadFeedByType() {
        HttpApi.getInstance().getEsfLookFeedback(keyword, pageSize, pageNo)
                .execute(new StateAppCallBack<String>(stateManager) {
                    @Override
                    public void onSuccessOk(String s) {
                        AgentFeedBean bean = GsonUtils.toBean(s, AgentFeedBean.class);
                        if (bean.getData().size() > 0) {
                            if (listener != null)
                                listener.onAgentFeedLoaded(bean);
                        } else {
                            stateManager.showEmpty();
                        }
                    }
                });
    }

    /**
     * Type-2 counterpart of loadMoreFeed, with the same pre-increment and rollback: from pageNo 3
     * it requests page 4, and on error pageNo returns to 3.
     */
    public void loadMoreFeedByType() {
        HttpApi.getInstance().getEsfLookFeedback(keyword, pageSize, ++pageNo)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        pageNo--;
                        if (listener != null)
                            listener.onError();
                    }

                    @Override
                    public void onSuccessOk(String s) {
                        AgentFeedBean bean = GsonUtils.toBean(s, AgentFeedBean.class);
                        if (listener != null)
                            listener.onAgentFeed(bean);
                    }
                });
    }

    public AgentFeedPresenter setListener(AgentFeedCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds the StateManager from the given view through the base class; both first-page loads
     * depend on it.
     */
    public AgentFeedPresenter setStateView(View object) {
        stateManager = getStateManage(object);
        return this;
    }

    public AgentFeedPresenter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * Default first page over getCzfLookFeedback, with the same empty-versus-content split as
     * loadFeedByType.
     */
    public void loadFeed() {
        HttpApi.getInstance().getCzfLookFeedback(keyword, pageSize, pageNo)
                .execute(new StateAppCallBack<String>(stateManager) {
                    @Override
                    public void onSuccessOk(String s) {
                        AgentFeedBean bean = GsonUtils.toBean(s, AgentFeedBean.class);
                        if (bean.getData().size() > 0) {
                            if (listener != null)
                                listener.onAgentFeedLoaded(bean);
                        } else {
                            stateManager.showEmpty();
                        }
                    }
                });
    }
}
