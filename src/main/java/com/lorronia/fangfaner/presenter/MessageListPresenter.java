/*
 * Pages through grouped app messages of one type using getAppMsgByGroup. loadData fetches the
 * current page through a StateAppCallBack whose StateManager comes from the recycler view.
 * loadMore advances page before each request. Type 5 replies parse as MessageAgentBean and go to
 * the optional MessageAgentView listener; every other type parses as MegSecondLevBean and goes to
 * the MegSecondLevelCallback. Set type, page, recyclerView and view before loading; listener may
 * stay null.
 */
package com.lorronia.fangfaner.presenter;

import android.support.v7.widget.RecyclerView;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.MegSecondLevelCallback;
import com.lorronia.fangfaner.callback.MessageAgentView;
import com.lorronia.fangfaner.entity.MegSecondLevBean;
import com.lorronia.fangfaner.entity.MessageAgentBean;
import com.zhouyou.http.exception.ApiException;

public class MessageListPresenter extends BasePresenter {
  /**
   * page is the last page requested: a successful loadMore leaves it advanced, and a failed one
   * restores it.
   */
  private int page, type;
  private MegSecondLevelCallback view;
  private RecyclerView recyclerView;
  private MessageAgentView listener;

  public MessageListPresenter setListener(MessageAgentView listener) {
    this.listener = listener;
    return this;
  }

  public MessageListPresenter setPage(int page) {
    this.page = page;
    return this;
  }

  public MessageListPresenter setView(MegSecondLevelCallback view) {
    this.view = view;
    return this;
  }

  public void loadMore() {
    // The pre-increment sends the next page and keeps it. From page 1 this requests page 2 and
    // page becomes 2; onError returns it to 1, so a retry asks for page 2 again.
    HttpApi.getInstance().getAppMsgByGroup(type, ++page).execute(new AppCallBack<String>() {
      @Override public void onError(ApiException e) {
        // Errors step the page back and report onSecondLevelMoreFailed to the view.
        page--;
        view.onSecondLevelMoreFailed();
      }

      @Override public void onSuccess(String s) {
        // type 5 returns agent messages
        if (type == 5) {
          MessageAgentBean bean = GsonUtils.toBean(s, MessageAgentBean.class);
          // With no listener, a type 5 reply is parsed and then dropped.
          if (listener != null) {
            listener.updateMessageAgent(bean);
          }
        } else {
          MegSecondLevBean megSecondLevBean = GsonUtils.toBean(s, MegSecondLevBean.class);
          view.onSecondLevelMore(megSecondLevBean);
        }
      }
    });
  }

  public MessageListPresenter setRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    return this;
  }

  public MessageListPresenter setType(int type) {
    this.type = type;
    return this;
  }

  public void loadData() {
    // getStateManage is called with recyclerView on each loadData, so setRecyclerView must come
    // first.
    HttpApi.getInstance().getAppMsgByGroup(type, page).execute(new StateAppCallBack<String>(getStateManage(recyclerView)) {
      @Override public void onSuccessOk(String s) {
        if (type == 5) {
          MessageAgentBean bean = GsonUtils.toBean(s, MessageAgentBean.class);
          if (listener != null) {
            listener.showMessageAgent(bean);
          }
        } else {
          MegSecondLevBean megSecondLevBean = GsonUtils.toBean(s, MegSecondLevBean.class);
          view.onSecondLevelLoaded(megSecondLevBean);
        }
      }
    });
  }
}
