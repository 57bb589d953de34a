/*
 * A standalone helper, not a BasePresenter, that sends a building search with the request bean set
 * by setRequest. It hands the parsed SearchCommunityBean to an optional listener. Both setters
 * return this so they chain before search.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SearchCommunityView;
import com.lorronia.fangfaner.entity.RequestSearchBuildingListBean;
import com.lorronia.fangfaner.entity.SearchCommunityBean;

public class SearchCommunityRequest {

  private RequestSearchBuildingListBean request;
  private SearchCommunityView listener;

  public SearchCommunityRequest setListener(SearchCommunityView listener) {
    this.listener = listener;
    return this;
  }

  public SearchCommunityRequest setRequest(RequestSearchBuildingListBean request) {
    this.request = request;
    return this;
  }

  public void search() {
    HttpApi.getInstance().searchBuildings(request).execute(new AppCallBack<String>() {
      @Override public void onSuccess(String s) {
        super.onSuccess(s);
        SearchCommunityBean bean = GsonUtils.toBean(s, SearchCommunityBean.class);
        // Without a listener, the result is parsed and then dropped.
        if (listener != null) {
          listener.showSearchCommunity(bean);
        }
      }
    });
  }
}
