/*
 * Loads the houses tied to a houseId and entrustType through getUserHouseBySysCode, and drives
 * page states through a StateManager built from the constructor's object. An empty or missing data
 * list switches to the empty state. Otherwise it shows content and passes the bean to the view set
 * by setView.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.EntrustLookView;
import com.lorronia.fangfaner.entity.EntrustHasLookBean;

public class EntrustHasLookPresenter extends BasePresenter {
  StateManager stateManager;

  public void setView(EntrustLookView view) {
    this.view = view;
  }

  EntrustLookView view;
  String houseId;
  String entrustType;

  public EntrustHasLookPresenter(String houseId, String entrustType, Object object) {
    this.houseId = houseId;
    this.entrustType = entrustType;
    // The state manager is fixed here, so every getHttpData call updates the states of this same
    // object.
    this.stateManager = getStateManage(object);
  }

  @Override public void getHttpData() {
    super.getHttpData();
    HttpApi.getInstance().getUserHouseBySysCode(houseId, entrustType).execute(new StateAppCallBack<String>(stateManager) {
      @Override public void onSuccessOk(String s) {
        EntrustHasLookBean bean = GsonUtils.toBean(s, EntrustHasLookBean.class);
        // Both null data and a list of size 0 count as empty.
        if (null == bean.getData() || bean.getData().size() == 0) {
          stateManager.showEmpty();
        } else {
          stateManager.showContent();
          view.showEntrustLook(bean);
        }
      }
    });
  }
}
