/*
 * Lists the agents who have served the user in a swipeable list hosted by AgentListActivity, whose
 * first tab shows the agent count. onCreateView sets up the swipe menu, item clicks and adapter,
 * then creates the list presenter and requests the data, which showServiceAgents puts into the
 * adapter and counters. The right-side swipe menu holds one delete item: tapping it stores the row
 * position in selectedPosition and sends a cancel request, and showServiceAgentCancel then removes
 * that row and updates the counts, or shows a toast. Tapping a row opens a chat with that agent.
 */
package com.lorronia.fangfaner.fragment;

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

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseFragment;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.personal.AgentListActivity;
import com.lorronia.fangfaner.adapter4.ServiceAgentAdapter;
import com.lorronia.fangfaner.callback.ServiceAgentView;
import com.lorronia.fangfaner.entity.ServiceAgentBean;
import com.lorronia.fangfaner.entity.ServiceAgentCancelBean;
import com.lorronia.fangfaner.presenter.ServiceAgentCancelPresenter;
import com.lorronia.fangfaner.presenter.ServiceAgentPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ServedAgentFragment extends BaseFragment implements ServiceAgentView{
    private View rootView;
    private SwipeMenuRecyclerView recyclerView;
    private ServiceAgentAdapter agentAdapter;
    private ServiceAgentPresenter agentPresenter;
    /**
     * Adapter position of the row whose delete was tapped, read back in showServiceAgentCancel, so
     * each cancel result applies to the most recent tap.
     */
    private int selectedPosition;
    private TextView countText;
    private LinearLayout emptyLayout;

    private QMUITabSegment tabSegment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_agent_collect,null);
        initView();
        // Must be created after initView has found recyclerView, and before loadAgents, which uses
        // it.
        agentPresenter = new ServiceAgentPresenter(recyclerView);
        loadAgents();
        return rootView;
    }
    /**
     * 加载经纪人列表
     */
    private void loadAgents() {
        // The view is set again on every call, because loadAgents also runs when a delete empties
        // the list.
        agentPresenter.setView(this);
        agentPresenter.getHttpData();
    }

    private void initView() {
        ((AgentListActivity) getActivity()).getTabTitles();
        // The host must be AgentListActivity, or the cast throws; the tab segment is kept so the
        // first tab's title can carry the count.
        tabSegment = ((AgentListActivity) getActivity()).getTabSegment();
        recyclerView=rootView.findViewById(R.id.my_agent_rc);
        countText = rootView.findViewById(R.id.servedAgentCount);
        emptyLayout = rootView.findViewById(R.id.lay_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declared final so the anonymous menu creator below can capture it.
        final int itemWidth = getResources().getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.x168);
        SwipeMenuCreator mSwipeMenuCreator= new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setText("删除");
                /**
                 * 背景图
                 */
                deleteItem.setBackground(R.drawable.bg_light_red);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(itemWidth);
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setTextSize(getResources().getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.x10));

                swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。

            }
        };
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        initSwipeListeners();

        agentAdapter = new ServiceAgentAdapter(R.layout.vw_home_recommend_broker,getContext());
        recyclerView.setAdapter(agentAdapter);
        agentAdapter.setListener(new ServiceAgentAdapter.OnServiceAgentClickListener() {
            @Override
            public void onItemClick(ServiceAgentBean.DataBean dataBean, int position) {
                /**
                 * 去聊天
                 */
                BaseAndroidUntils.HouseInfoJson = "";
                // A shared static field in BaseAndroidUntils is cleared, then a chat opens using
                // the agent's system code, id, name and mobile.
                AppCommonUtils.openChatWithAgentId(getActivity(), String.valueOf(dataBean.getSysCode()), dataBean.getID(), dataBean.getAgentName(),dataBean.getMobile());
            }
        });
    }

    private void initSwipeListeners() {
        // Item的点击监听。
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }
        });
        // 菜单点击监听。
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed first, so the row slides back before it may be removed.
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                    String agentName = agentAdapter.getData().get(menuBridge.getAdapterPosition()).getAgentName();
                    // The adapter position indexes agentAdapter's data list directly, both here
                    // and at removal.
                    selectedPosition = menuBridge.getAdapterPosition();
                    String agentId = "" + agentAdapter.getData().get(menuBridge.getAdapterPosition()).getID();
                    cancelAgent(agentId);
                }
            }
        });
    }

    private void cancelAgent(String agentId) {
        ServiceAgentCancelPresenter presenter;
        presenter = new ServiceAgentCancelPresenter(agentId, this);
        // The result returns to showServiceAgentCancel, because this fragment is passed to the
        // presenter as its view.
        presenter.getHttpData(tipDialog);
    }

    @Override
    public void showServiceAgents(ServiceAgentBean serviceAgentBean) {
        // Counts come from the response size: 3 agents give the tab title 服务过我(3) and the counter
        // 3.
        tabSegment.updateTabText(0,"服务过我(" + serviceAgentBean.getData().size() +")");
        countText.setText(String.valueOf(serviceAgentBean.getData().size()));
        agentAdapter.setNewData(serviceAgentBean.getData());
    }

    @Override
    public void showServiceAgentCancel(ServiceAgentCancelBean serviceAgentCancelBean) {
        // A null result counts as a failed delete, shown in a centered toast.
        if ( serviceAgentCancelBean == null ) {
            AppCommonUtils.setToastCenter();
            ToastUtils.showLong("删除失败");
        } else {
            if ( serviceAgentCancelBean.isData() == true ) {
                /**
                 * 删除
                 */
                agentAdapter.getData().remove(selectedPosition);
                agentAdapter.notifyDataSetChanged();
                countText.setText(String.valueOf(agentAdapter.getData().size()));
                tabSegment.updateTabText(0,"服务过我(" + agentAdapter.getData().size() +")");
                // When the last agent is removed, the empty layout is shown, the list is requested
                // again, and the tab title drops its count.
                if ( agentAdapter.getData().size() == 0 ) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    loadAgents();
                    tabSegment.updateTabText(0,"服务过我");
                }
            } else {
                // When isData is false, the server's message is shown instead.
                ToastUtils.showLong(serviceAgentCancelBean.getMsg());
            }
        }
    }
}
