/*
 * Shows the user's house-viewing records page by page, with a header above the list that follows
 * the date and viewing count of the topmost visible record. The presenter is built on the
 * RecyclerView, given the current page and this callback, and then asked for data. onHouseSeeList
 * replaces the list for page 1 and appends to it for later pages. The adapter's load-more hook
 * increments pageIndex and asks for the next page. Two shortcut tiles open the rent and
 * second-hand house lists.
 */
package com.lorronia.fangfaner.activity.personal;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.list.RentHouseActivity;
import com.lorronia.fangfaner.activity.list.SecondHouseActivity;
import com.lorronia.fangfaner.entity.HouseSeeListBean;
import com.lorronia.fangfaner.adapter4.HouseSeeListAdapter;
import com.lorronia.fangfaner.callback.HouseSeeListCallback;
import com.lorronia.fangfaner.presenter.HouseRecordPresenter;

public class PersonalHouseRecordActivity extends BaseActivity implements View.OnClickListener,HouseSeeListCallback {

    private RecyclerView recyclerView;
    private RelativeLayout emptyLayout;
    private HouseSeeListAdapter adapter;
    private LinearLayout secondHouseLayout,rentHouseLayout;
    private HouseRecordPresenter presenter;
    private ConstraintLayout contentLayout;
    private TextView dateText,numberText;

    /**
     * onResume refetches only while this is false and rows are already shown; every result
     * delivered to onHouseSeeList sets it back to true.
     */
    public boolean loaded = true;
    /**
     * Page numbers start at 1; onHouseSeeList uses page 1 to decide between replacing and
     * appending.
     */
    private int pageIndex = 1;

    private void initData() {
        presenter.setPage(pageIndex);
        presenter.setHouseRecordView(this);
        presenter.getHttpData();
    }

    private void bindClickListeners() {
        secondHouseLayout.setOnClickListener(this);
        rentHouseLayout.setOnClickListener(this);
    }

    private void initViews() {
        setTittile("看房记录");
        recyclerView = findViewById(R.id.list_house_record);
        emptyLayout = findViewById(R.id.layout_no_data);
        secondHouseLayout = findViewById(R.id.layout_second_house);
        rentHouseLayout = findViewById(R.id.layout_rent_house);
        contentLayout = findViewById(R.id.layout_house_record_content);
        dateText = findViewById(R.id.text_house_date);
        numberText = findViewById(R.id.text_house_number);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new HouseSeeListAdapter();
        recyclerView.setAdapter(adapter);
        // Called by the adapter when the list nears its end; the page counter is advanced before
        // the request, so the response falls into the append branch of onHouseSeeList.
        adapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            presenter.setPage(pageIndex);
            presenter.loadHouseRecords();
        },recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 when no item is laid out, and the
                // position can be past the data when it lands on a row that is not a record, so
                // both cases leave the header unchanged.
                if (firstVisibleItem < 0 || firstVisibleItem >= adapter.getData().size())
                    return;
                // For example, scrolling until record 4 is at the top shows record 4's date and
                // "线下看房N套", where N is its viewing count.
                dateText.setText(adapter.getData().get(firstVisibleItem).getSeeDate());
                numberText.setText("线下看房" + adapter.getData().get(firstVisibleItem).getSeeNumber() + "套");
            }
        });
    }

    @Override
    public void initVariables(Bundle bundle) {
        if (getIntent().getStringExtra("SysCode") != null) {
            getIntent().getStringExtra("SysCode");
        }
        initViews();
        // initViews must run first because the presenter takes recyclerView, and initData needs
        // the presenter.
        presenter = new HouseRecordPresenter(recyclerView);
        initData();
        bindClickListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_rent_house:
                JumpActivity(RentHouseActivity.class);
                break;
            case R.id.layout_second_house:
                JumpActivity(SecondHouseActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_record;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData requests the page pageIndex currently holds, not always page 1.
        if (adapter.getData() != null && adapter.getData().size() >0 && !loaded)
            initData();
    }

    @Override
    public void showEmpty() {
        // contentLayout is left in whatever visibility it already had.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHouseSeeList(HouseSeeListBean seeListBean) {
        loaded = true;
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        if (pageIndex == 1) {
            adapter.setNewData(seeListBean.getData());
            // Item 0 is read directly, so the header is filled only for a non-empty first page.
            if (!adapter.getData().isEmpty()) {
                dateText.setText(adapter.getData().get(0).getSeeDate());
                numberText.setText("线下看房" + adapter.getData().get(0).getSeeNumber() + "套");
            }
            // For a first page of 3 records, loading stops with loadMoreEnd; 5 or more records, or
            // an empty page, call loadMoreComplete, so scrolling can still trigger another load.
            if (seeListBean.getData().size() < 5 && seeListBean.getData().size() > 0)
                adapter.loadMoreEnd();
            else
                adapter.loadMoreComplete();
        } else {
            // On later pages any size under 5, including 0, ends loading, and so does a null
            // result or null data list.
            if (seeListBean != null && seeListBean.getData() != null) {
                adapter.addData(seeListBean.getData());
                if (seeListBean.getData().size() < 5)
                    adapter.loadMoreEnd();
                else
                    adapter.loadMoreComplete();
            } else
                adapter.loadMoreEnd();
        }
    }
}
