/*
 * Looks up premises by keyword with findPremises and passes the parsed SearchJiangyuListBean to
 * the view. setKeyword and setView must both run before getHttpData; an unset keyword is passed as
 * null.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SearchJiangyuView;
import com.lorronia.fangfaner.entity.SearchJiangyuListBean;

public class SearchJiangyuPresenter extends BasePresenter{
  SearchJiangyuView view;
  /**
   * keyword is read only when getHttpData builds the request, so changing it affects only the next
   * search.
   */
  String keyword;

  public void setView(SearchJiangyuView view){
    this.view = view;
  }

  @Override public void getHttpData() {
    super.getHttpData();
    HttpApi.getInstance().findPremises(keyword).execute(new AppCallBack<String>() {
      @Override public void onSuccess(String s) {
        super.onSuccess(s);
        SearchJiangyuListBean bean= GsonUtils.toBean(s, SearchJiangyuListBean.class);
        view.showSearchJiangyu(bean);
      }
    });
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }
}
