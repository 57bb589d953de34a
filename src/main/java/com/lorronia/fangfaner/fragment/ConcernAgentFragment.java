/*
 * Shows the agents listed as followed inside the host AgentListActivity, with a swipe action on
 * each row to unfollow and a tab title that tracks the total. onCreateView reads the stored cookie
 * and union ids and builds the views, then creates a ConcernListPresenter that is given this
 * fragment as its callback; results arrive in onConcernList, onConcernEmpty and onConcernFinished.
 * An unfollow goes through ConcernCancelPresenter and returns in onConcernCancelled, which removes
 * the row recorded in selectedPosition. pageIndex, totalCount and isRefreshing are shared by the
 * request code and these callbacks, and an "updateAgent" broadcast resets to page 1 and reloads.
 */
package com.lorronia.fangfaner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorronia.fangfaner.activity.personal.AgentListActivity;
import com.lorronia.fangfaner.adapter4.ConcernAgentAdapter;
import com.lorronia.fangfaner.callback.ConcernCancelCallback;
import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.entity.ConcernCancelBean;
import com.lorronia.fangfaner.entity.ConcernPresenterBean;
import com.lorronia.fangfaner.presenter.ConcernCancelPresenter;
import com.lorronia.fangfaner.presenter.ConcernListPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

public class ConcernAgentFragment extends BaseFragment implements ConcernCancelCallback {

    private SwipeMenuRecyclerView swipeRecyclerView;
    /**
     * Sent as InfoType in both the list request and the unfollow request.
     */
    private String infoType = "4";
    private String cookieId;
    private ConcernAgentAdapter adapter;
    /**
     * Page number sent with each list request; set back to 1 by a refresh or broadcast, and
     * stepped down by onConcernFinished when above 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private SmartRefreshLayout refreshLayout;
    private ConcernListPresenter presenter;
    private TextView countText;
    private TextView emptyText;
    private LinearLayout emptyLayout;
    private String unionId;
    private ConcernPresenterBean requestBean;
    /**
     * Adapter row whose unfollow is pending; onConcernCancelled removes this row, so it must be
     * set before the cancel request is sent.
     */
    private int selectedPosition;
    private String selectedAgentId;
    /**
     * Total from the last list reply, decremented locally on each successful unfollow so the
     * counter and tab text change without a reload.
     */
    private int totalCount;
    private View rootView;
    private QMUITabSegment tabSegment;
    /**
     * Kept so the same instance can be unregistered before re-registering and again in onDestroy.
     */
    private UpdateBroadCast updateReceiver;

    /**
     * Depends on the host being AgentListActivity, because the casts throw ClassCastException
     * under any other activity. It looks views up in rootView, so onCreateView must inflate first,
     * and it creates the adapter that initListeners and the callbacks use.
     */
    private void initViews() {
        ((AgentListActivity) getActivity()).getTabTitles();
        // Only tab index 1 of this segment is rewritten by this fragment, with or without a count.
        tabSegment = ((AgentListActivity) getActivity()).getTabSegment();
        swipeRecyclerView = rootView.findViewById(com.lorronia.fangfaner.R.id.swipeRecyclerView);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        countText = rootView.findViewById(com.lorronia.fangfaner.R.id.count);
        refreshLayout = rootView.findViewById(com.lorronia.fangfaner.R.id.refreshLayout);
        emptyText = rootView.findViewById(com.lorronia.fangfaner.R.id.empty);

        emptyLayout = rootView.findViewById(com.lorronia.fangfaner.R.id.noDataReminder);

        refreshLayout.setEnableLoadMore(false);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(com.lorronia.fangfaner.R.color.line));
        // The R used for the x168 width and the x10 text size is the base library's R, not the
        // app's, which every other resource lookup here names in full.
        int width = getResources().getDimensionPixelSize(R.dimen.x168);
        swipeRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Only rows of view type 0 get a menu, so other types have no swipe action; the
                // single right-side item sits at menu position 0, which the click handler tests.
                if (viewType == 0) {
                    SwipeMenuItem menuItem = new SwipeMenuItem(getContext()).
                            setText("取消关注")
                            .setBackground(com.lorronia.fangfaner.R.drawable.cyan_corner4)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setWidth(width)
                            .setTextColor(Color.WHITE)
                            .setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                    swipeRightMenu.addMenuItem(menuItem);
                }
            }
        });
        swipeRecyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        swipeRecyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed first so the row snaps back whether or not the action runs.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection() ;
                // Acts only for direction -1 and menu position 0, the one item added by the
                // creator above; the adapter position indexes the adapter's data list.
                if(direction == -1){
                    if (menuBridge.getPosition() == 0) {
                        String agentName = adapter.getData().get(menuBridge.getAdapterPosition()).getAgentName();
                        // Both values are stored before the request because onConcernCancelled
                        // uses the position to drop the row; a second unfollow before the reply
                        // overwrites them.
                        selectedPosition = menuBridge.getAdapterPosition();
                        selectedAgentId = adapter.getData().get(menuBridge.getAdapterPosition()).getID() + "";
                        cancelConcern(selectedAgentId);
                    }
                }
            }
        });
        adapter = new ConcernAgentAdapter(com.lorronia.fangfaner.R.layout.item_concerned_agent, getContext());
        swipeRecyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        // Refresh and load-more are both switched off, so a user pull does not start the refresh
        // listener below while this setting holds.
        adapter.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        adapter.setListener(new ConcernAgentAdapter.OnAgentClickListener() {
            @Override
            public void onItemClick(ConcernBean.DataBean.AgentListBean agentListBean, int position) {
                // InfoType 7 opens a user chat, passing ID before the system code plus a trailing
                // 3; any other type opens an agent chat, passing the system code before the ID, so
                // the argument order differs between the two helpers.
                if (agentListBean.getInfoType() == 7) {
                    AppCommonUtils.openChatWithUser(getContext(), agentListBean.getID(),
                            String.valueOf(agentListBean.getSysCode()),
                            agentListBean.getAgentName(),
                            agentListBean.getMobile(),
                            3);
                } else {
                    AppCommonUtils.openChatWithAgentId(getActivity(),
                            String.valueOf(agentListBean.getSysCode()),
                            agentListBean.getID(),
                            agentListBean.getAgentName(),
                            agentListBean.getMobile());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and raises isRefreshing so that requestData asks the presenter
                // to show loading.
                pageIndex = 1;
                isRefreshing = true;
                requestData();
            }
        });
    }

    /**
     * Fills the shared request bean with the cookie id, info type, union id and paging as strings
     * (pageIndex 2 and pageSize 10 become "2" and "10"), then sets params and callback again on
     * every call. presenter and requestBean must already exist, which onCreateView ensures before
     * the first call.
     */
    private void requestData() {
        requestBean.setCookieID(cookieId)
                .setInfoType(infoType)
                .setPageIndex(pageIndex + "")
                .setPageSize(pageSize + "")
                .setUnionID(unionId);
        presenter.setParams(requestBean);
        presenter.setCallback(this);
        // Receives false for the first load and for broadcast reloads, true after a pull refresh,
        // and false again for the reload after the last unfollow.
        presenter.setShowLoading(isRefreshing);
        // Page 1 calls getHttpData with no dialog; any later page passes tipDialog.
        if (pageIndex == 1) {
            presenter.getHttpData();
        } else {
            presenter.getHttpData(tipDialog);
        }
    }

    /**
     * Shared by the refresh listener, requestData and onConcernCancelled; false until a pull
     * refresh sets it.
     */
    boolean isRefreshing;

    private void registerUpdateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("updateAgent");
        // Unregistering an earlier receiver first means that repeated calls, such as onCreateView
        // running again, leave a single registration, so each broadcast triggers one reload.
        if (updateReceiver != null) {
            getActivity().unregisterReceiver(updateReceiver);
        }
        updateReceiver = new UpdateBroadCast();
        getActivity().registerReceiver(updateReceiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against a container.
        rootView = inflater.inflate(com.lorronia.fangfaner.R.layout.fragment_concern_agent, null);
        // Both ids are read once here from SPUtils' default store, so a later change in storage is
        // not seen until the view is created again.
        cookieId = SPUtils.getInstance().getString("CookieId");
        unionId = SPUtils.getInstance().getString("UnionID");
        initViews();
        // The presenter needs refreshLayout, so it is built after initViews; requestBean must
        // exist before requestData, and the first request is sent before initListeners runs.
        presenter = new ConcernListPresenter(refreshLayout);
        requestBean = new ConcernPresenterBean();
        requestData();
        initListeners();
        registerUpdateReceiver();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreateView so broadcasts stop reaching this
        // fragment once it is destroyed.
        getActivity().unregisterReceiver(updateReceiver);
    }

    @Override
    public void onConcernEmpty() {
        adapter.loadMoreEnd();
        if (pageIndex == 1) {
            emptyLayout.setVisibility(View.GONE);
            tabSegment.updateTabText(1, "我关注的");
        }
    }

    @Override
    public void onConcernFinished() {
        refreshLayout.finishRefresh();
        adapter.loadMoreFail();
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    private void cancelConcern(String id) {
        ConcernCancelPresenter presenter = new ConcernCancelPresenter(cookieId, id, infoType, unionId, this);
        presenter.getHttpData(tipDialog);
    }

    @Override
    public void onConcernList(ConcernBean bean) {
        // Page 1 replaces the adapter data and ends load-more when the reply's page count is also
        // 1, meaning nothing follows this page.
        if (pageIndex == 1) {
            adapter.setNewData(bean.getData().getAgentList());
            refreshLayout.finishRefresh();
            if (pageIndex == bean.getPM().getPageCount())
                adapter.loadMoreEnd();
        } else {
            // Later pages are appended only when they hold at most 10 items, a literal that
            // matches pageSize: exactly 10 ends load-more only on the last page, and fewer always
            // ends it.
            if (bean.getData().getAgentList().size() == 10) {
                adapter.addData(bean.getData().getAgentList());
                if (pageIndex == bean.getPM().getPageCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            } else if (bean.getData().getAgentList().size() < 10) {
                adapter.addData(bean.getData().getAgentList());
                adapter.loadMoreEnd();
            }
        }
        adapter.notifyDataSetChanged();
        // The PM total drives both the counter and the tab label; for example, TotalCount 5 gives
        // "5" and "我关注的(5)".
        totalCount = bean.getPM().getTotalCount();
        countText.setText(String.valueOf(bean.getPM().getTotalCount()));
        emptyText.setText("  名关注经纪人");

        tabSegment.updateTabText(1, "我关注的(" + bean.getPM().getTotalCount() + ")");
    }

    @Override
    public void onConcernCancelled(ConcernCancelBean bean) {
        // On success the row is removed and the total is lowered locally, so 5 becomes 4 and the
        // tab reads "我关注的(4)" without a reload.
        if (bean.isSuccess()) {
            adapter.getData().remove(selectedPosition);
            adapter.notifyDataSetChanged();
            totalCount--;
            // At 0 the label loses its count and the list is requested again with isRefreshing
            // false, at the current pageIndex.
            if (totalCount == 0) {
                isRefreshing = false;
                emptyLayout.setVisibility(View.GONE);
                tabSegment.updateTabText(1, "我关注的");
                requestData();
            } else {
                countText.setText(String.valueOf(totalCount));
                tabSegment.updateTabText(1, "我关注的(" + totalCount + ")");
            }
        } else {
            // On failure the reply's message is toasted, and the list, count and selection stay as
            // they were.
            ToastUtils.showLong(bean.getMsg());
        }
    }

    /**
     * A non-static inner receiver, so it can reach the fragment's pageIndex and requestData; each
     * "updateAgent" broadcast resets to page 1 and reloads using the current isRefreshing value.
     */
    class UpdateBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            pageIndex = 1;
            requestData();
        }
    }
}
