/*
 * Shows a paged list of message items for the group id passed as "GroupID". MessageListPresenter
 * loads the first page, and the adapter's load-more calls back into it. Results come back through
 * the MegSecondLevelCallback methods. Tapping an item opens its URL in WebViewActivity.
 */
package com.lorronia.fangfaner.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.WebViewActivity;
import com.lorronia.fangfaner.entity.MegSecondLevBean;
import com.lorronia.fangfaner.message.MessageSecondLevelAdapter;
import com.lorronia.fangfaner.callback.MegSecondLevelCallback;
import com.lorronia.fangfaner.presenter.MessageListPresenter;

public class MessageActivityInfo extends BaseActivity implements MegSecondLevelCallback {
    private MessageSecondLevelAdapter messageAdapter;
    private RecyclerView recyclerView;
    /**
     * Stays 1 here. Paging past the first page is left to the presenter's loadMore.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messageinfo;
    }

    private MessageListPresenter presenter;

    /**
     * A missing "GroupID" extra gives 0, which is still passed to the presenter as the type.
     */
    int groupId;

    @Override
    public void onSecondLevelLoaded(MegSecondLevBean data) {
        messageAdapter.setNewData(data.getData());
    }

    @Override
    public void onSecondLevelMore(MegSecondLevBean data) {
        // An empty page ends load-more. A non-empty page is appended after the current items.
        if (data.getData().size() > 0) {
            messageAdapter.loadMoreComplete();
            messageAdapter.addData(data.getData());
        } else {
            messageAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSecondLevelMoreFailed() {
        messageAdapter.loadMoreFail();
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("活动资讯");

        groupId = getIntent().getIntExtra("GroupID", 0);
        recyclerView = findViewById(R.id.rcv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageSecondLevelAdapter();
        recyclerView.setAdapter(messageAdapter);

        // The view, recycler view and type are all set before loadData runs.
        presenter = new MessageListPresenter();
        presenter.setPage(page);
        presenter.setView(this);
        presenter.setRecyclerView(recyclerView);

        presenter.setType(groupId);
        presenter.loadData();

        messageAdapter.setOnLoadMoreListener(() -> presenter.loadMore(), recyclerView);

        messageAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(MessageActivityInfo.this, WebViewActivity.class);
            intent.putExtra("url", messageAdapter.getItem(position).getUrl());
            JumpActivity(intent);

            messageAdapter.getItem(position).getMsgType();
        });
    }

}
