/*
 * Shows agents' feedback on one listing in a paged list. initVariables builds the adapter and a
 * presenter configured with the listing code, house type and page 1, then asks it for data. The
 * presenter reports page one through onAgentFeedLoaded, later pages through onAgentFeed and
 * failures through onError. Paging stops when the response's page index reaches its page count or
 * when its page info is missing. Row buttons call the agent, open a chat, open the agent's page,
 * or mark the feedback as useful.
 */
package com.lorronia.fangfaner.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter.AgentFeedAdapter;
import com.lorronia.fangfaner.callback.AgentFeedCallback;
import com.lorronia.fangfaner.entity.AgentFeedBean;
import com.lorronia.fangfaner.entity.UpdateUsefulCountBean;
import com.lorronia.fangfaner.presenter.AgentFeedPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;

/**
 * 带看反馈：经纪人带看本房源后的反馈，按页加载（二手房 houseType 2，其余为租房）
 */
public class AgentFeedbackActivity extends BaseActivity implements AgentFeedCallback {

    private AgentFeedAdapter feedAdapter;
    private AgentFeedPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_feedback;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("带看反馈");
        String houseSysCode = getIntent().getStringExtra("HouseSysCode");
        // A missing extra defaults to 2, which sends load-more down the second-hand path.
        int houseType = getIntent().getIntExtra("houseType", 2);

        RecyclerView feedbackList = findViewById(R.id.rv_agent_feedback);
        feedbackList.setLayoutManager(new LinearLayoutManager(this));
        feedAdapter = new AgentFeedAdapter();
        feedbackList.setAdapter(feedAdapter);

        presenter = new AgentFeedPresenter()
                .setKeyword(houseSysCode)
                .setType(houseType)
                .setPageNo(1)
                .setStateView(feedbackList)
                .setListener(this);

        feedAdapter.setOnLoadMoreListener(() -> {
            // House type 2 pages through loadMoreFeedByType, and any other type through
            // loadMoreFeed.
            if (houseType == 2) {
                presenter.loadMoreFeedByType();
            } else {
                presenter.loadMoreFeed();
            }
        }, feedbackList);
        feedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AgentFeedBean.DataBean item = feedAdapter.getItem(position);
            // A null item means there is no row to act on, so the click is dropped.
            if (item == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.tv_call) {
                AppCommonUtils.callPhone(this, item.getAgentMobile(), String.valueOf(item.getAgentID()));
            } else if (id == R.id.iv_chat) {
                AppCommonUtils.openChatWithAgentId(this, item.getSysCode(), item.getAgentID(), item.getAgentName(), item.getAgentMobile());
            } else if (id == R.id.tv_homepage || id == R.id.iv_agentImg) {
                Intent intent = new Intent(this, AgentDetailsActivity.class);
                intent.putExtra("url", "http://appapi.housing.example/Agent/Index?id=" + item.getAgentID());
                intent.putExtra("AgentID", item.getAgentID());
                JumpActivity(intent);
            } else if (id == R.id.tv_usefulCount) {
                // The count and clicked flag change locally at once. The presenter is told which
                // feedback id to update before updateUseful sends it, and onUsefulCountUpdated
                // only redraws the list.
                item.setUsefulCount(item.getUsefulCount() + 1);
                item.setHasClick(1);
                presenter.setTargetId(item.getID());
                presenter.updateUseful();
            }
        });
        presenter.getHttpData();
    }

    //第一页
    @Override
    public void onAgentFeedLoaded(AgentFeedBean bean) {
        feedAdapter.setNewData(bean.getData());
        updateLoadMore(bean);
    }

    //下一页
    @Override
    public void onAgentFeed(AgentFeedBean bean) {
        // A null response or null data is treated as a failed page and marks load-more as failed.
        if (bean == null || bean.getData() == null) {
            feedAdapter.loadMoreFail();
            return;
        }
        feedAdapter.addData(bean.getData());
        updateLoadMore(bean);
    }

    private void updateLoadMore(AgentFeedBean bean) {
        // For example, pageIndex 2 of pageCount 3 keeps load-more open, while 3 of 3 or a missing
        // PM ends it.
        if (bean.getPM() != null && bean.getPM().getPageIndex() < bean.getPM().getPageCount()) {
            feedAdapter.loadMoreComplete();
        } else {
            feedAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onError() {
        feedAdapter.loadMoreFail();
    }

    @Override
    public void onUsefulCountUpdated(UpdateUsefulCountBean bean) {
        feedAdapter.notifyDataSetChanged();
    }
}
