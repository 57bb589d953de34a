/*
 * Loads grouped app messages of one type through getAppMsgByGroup, either as a first page with
 * page states or as further pages without them. The page field changes only through setPage, and
 * both loads send it as it stands. A type of 5 selects agent messages, parsed as MessageAgentBean
 * for the optional listener. All other types parse as MegSecondLevBean for the view, which must be
 * set before any reply arrives.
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

public class MessagePagePresenter extends BasePresenter {
  /**
   * page and type are 0 until their setters run, and the same two fields feed both loadData and
   * loadMore.
   */
  private int page, type;
  private MegSecondLevelCallback view;
  private RecyclerView recyclerView;
  private MessageAgentView listener;

  public MessagePagePresenter setListener(MessageAgentView listener) {
    this.listener = listener;
    return this;
  }

  public MessagePagePresenter setView(MegSecondLevelCallback view) {
    this.view = view;
    return this;
  }

  public MessagePagePresenter setPage(int page) {
    this.page = page;
    return this;
  }

  public MessagePagePresenter setRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    return this;
  }

  /**
   * This sends the current page unchanged, so the caller advances it with setPage first. Errors
   * are reported to view through onSecondLevelMoreFailed.
   */
  public void loadMore() {
    // Example: a caller showing page 1 calls setPage(2) and then loadMore. On failure page stays
    // 2, so the caller decides whether to step it back before retrying.
    HttpApi.getInstance().getAppMsgByGroup(type, page).execute(new AppCallBack<String>() {
      @Override public void onError(ApiException e) {
        view.onSecondLevelMoreFailed();
      }

      @Override public void onSuccess(String s) {
        // type 5 returns agent messages
        if (type == 5) {
          MessageAgentBean bean = GsonUtils.toBean(s, MessageAgentBean.class);
          // With no listener, type 5 replies are parsed but not delivered anywhere.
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

  public MessagePagePresenter setType(int type) {
    this.type = type;
    return this;
  }

  /**
   * The state manager is built from recyclerView, so setRecyclerView must come first. Results go
   * to onSecondLevelLoaded or showMessageAgent rather than the loadMore callbacks.
   */
  public void loadData() {
    // There is no onError override here, so onSecondLevelMoreFailed is never called from loadData.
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
