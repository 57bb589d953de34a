/*
 * Runs a paged news search with keyword, pageSize and pageIndex through searchNewsList. On each
 * success it first restyles the empty view with a search icon and centered not-found text, then
 * picks the empty, content or error state. The empty state is used only on page 1; an empty later
 * page is still delivered as content through showSearchNews. A failed request calls showNoNews,
 * and a response without data uses code 2000 for empty and code 2001 to log out.
 */
package com.lorronia.fangfaner.presenter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.Utils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SearchNewsView;
import com.lorronia.fangfaner.entity.SearchNewsListBean;
import com.zhouyou.http.exception.ApiException;

public class SearchNewsPresenter extends BasePresenter {

    StateManager stateManager;
    SearchNewsView listView;

    /**
     * searchNewsList receives the raw field, which may be null, while getKeyword substitutes an
     * empty string.
     */
    String keyword;
    /**
     * Both are 0 until set; pageIndex 1 is the page that can show the empty state.
     */
    int pageSize, pageIndex;
    boolean showLoading;

    public SearchNewsPresenter(Object layout) {
        this.stateManager = getStateManage(layout);
    }

    public SearchNewsPresenter setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public SearchNewsPresenter setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }


    @Override
    public void getHttpData() {
        super.getHttpData();
        // listView is called without a null check, so setListView must run before the request
        // completes.
        HttpApi.getInstance().searchNewsList(keyword, pageSize, pageIndex).execute(new StateAppCallBack<String>(stateManager, showLoading) {
            @Override
            public void onSuccessOk(String json) {

            }

            @Override
            public void onSuccess(String json) {
                // The empty view is restyled on every success, before parsing, so the empty state
                // always shows this icon and text; it must contain views with ids nsv_tv and
                // emptyIv.
                TextView nsv_tv = (TextView) stateManager.getStateLayout().getEmptyView().findViewById(R.id.nsv_tv);
                ImageView emptyIv = (ImageView) stateManager.getStateLayout().getEmptyView().findViewById(R.id.emptyIv);
                emptyIv.setImageResource(R.mipmap.img_s);

                nsv_tv.setGravity(Gravity.CENTER);
                nsv_tv.setText("未找到相关内容");
                SearchNewsListBean responseBean = GsonUtils.toBean(json, SearchNewsListBean.class);
                if (responseBean == null) {
                    stateManager.showError();
                    return;
                }
                if (responseBean.getData() != null) {
                    // Example: pageIndex 1 with zero items shows empty; pageIndex 3 with zero
                    // items shows content and still calls showSearchNews.
                    if (pageIndex == 1 && (responseBean.getData().size() == 0)) {
                        stateManager.showEmpty();
                    } else {
                        stateManager.showContent();
                        listView.showSearchNews(responseBean);
                    }
                } else {
                    // Reached only when data is null: code 2000 shows empty, any other code shows
                    // error, and 2001 also logs out.
                    if (responseBean.getCode() == 2000) {
                        if (stateManager != null)
                            stateManager.showEmpty();
                    } else {
                        if (stateManager != null)
                            stateManager.showError();
                        if (responseBean.getCode() == 2001){
                            Utils.LoginOut();
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // After base error handling, the view is told that no news was found.
                listView.showNoNews();
            }
        });
    }

    public SearchNewsPresenter setListView(SearchNewsView listView) {
        this.listView = listView;
        return this;
    }

    public SearchNewsPresenter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public String getKeyword() {
        return (keyword == null ? "" : keyword);
    }

    public SearchNewsPresenter setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
