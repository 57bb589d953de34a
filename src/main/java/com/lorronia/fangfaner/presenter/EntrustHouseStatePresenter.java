/*
 * Fetches dynamic entries for an entrustId and houseId through getDemandEntrustedDynamic,
 * reporting page states through a StateManager built from the constructor's object. The chained
 * setters fill the ids and the view before getHttpData is called; unset ids are passed as null. A
 * null bean, null data or empty list shows the empty state. Otherwise content is shown and the
 * bean goes to onEntrustHouseState.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.EntrustHouseStateCallback;
import com.lorronia.fangfaner.entity.EntrustHouseStateBean;

public class EntrustHouseStatePresenter extends BasePresenter {

  public EntrustHouseStatePresenter(Object object) {
    this.stateManager = getStateManage(object);
  }

  EntrustHouseStateCallback view;
  String houseId, entrustId;
  StateManager stateManager;

  /**
   * Each setter returns this, so they chain in any order before getHttpData.
   */
  public EntrustHouseStatePresenter setView(EntrustHouseStateCallback view) {
    this.view = view;
    return this;
  }

  public EntrustHouseStatePresenter setEntrustId(String entrustId) {
    this.entrustId = entrustId;
    return this;
  }

  public EntrustHouseStatePresenter setHouseId(String houseId) {
    this.houseId = houseId;
    return this;
  }

  @Override public void getHttpData() {
    super.getHttpData();
    HttpApi.getInstance().getDemandEntrustedDynamic(entrustId, houseId).execute(new StateAppCallBack<String>(stateManager) {
      @Override public void onSuccessOk(String s) {
        EntrustHouseStateBean bean = GsonUtils.toBean(s, EntrustHouseStateBean.class);
        if (null == bean || null == bean.getData() || bean.getData().size() <= 0) {
          stateManager.showEmpty();
        } else {
          stateManager.showContent();
          view.onEntrustHouseState(bean);
        }
      }
    });
  }

  public EntrustHouseStatePresenter setExtra(String extra) {
    return this;
  }
}
