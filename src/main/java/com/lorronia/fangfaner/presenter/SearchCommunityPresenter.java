/*
 * Runs a building search with the request bean given at construction and passes the parsed
 * SearchCommunityBean to the view. The loading dialog goes only to the base class; the AppCallBack
 * here is built without it.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SearchCommunityView;
import com.lorronia.fangfaner.entity.RequestSearchBuildingListBean;
import com.lorronia.fangfaner.entity.SearchCommunityBean;

public class SearchCommunityPresenter extends BasePresenter {

  RequestSearchBuildingListBean request;
  SearchCommunityView view;

  /**
   * The same request object is sent on each getHttpData call, so changes made to it between calls
   * shape the next search.
   */
  public SearchCommunityPresenter(RequestSearchBuildingListBean request) {
    this.request = request;
  }

  public void setView(SearchCommunityView view) {
    this.view = view;
  }

  @Override public void getHttpData(Dialog loadingDialog) {
    super.getHttpData(loadingDialog);
    HttpApi.getInstance().searchBuildings(request).execute(new AppCallBack<String>() {
      @Override public void onSuccess(String s) {
        super.onSuccess(s);
        SearchCommunityBean bean = GsonUtils.toBean(s, SearchCommunityBean.class);
        view.showSearchCommunity(bean);
      }
    });
  }
}
