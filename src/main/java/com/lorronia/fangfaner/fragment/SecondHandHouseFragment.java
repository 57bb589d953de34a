/*
 * Shows the user's followed second-hand listings (infoType "2") in a paged list with
 * pull-to-refresh, load-more and a multi-select mode for unfollowing. onCreateView reads the
 * cookie and union IDs from SPUtils, starts the page-1 request through ConcernListPresenter, then
 * builds the adapter, registers three broadcast receivers and binds the click, refresh and
 * load-more listeners. Results come back through the ConcernCancelCallback methods: onConcernList
 * fills or appends a page, onConcernFinished steps the page back, and onConcernCancelled drops
 * unfollowed rows. Selection lives on each adapter item and is mirrored in allSelected and the
 * select-all icon. The host must be a MyConcernActivity, whose edit button and flags this class
 * reads and writes.
 */
package com.lorronia.fangfaner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.list.MyConcernActivity;
import com.lorronia.fangfaner.adapter3.SecondHandConcernAdapter;
import com.lorronia.fangfaner.callback.ConcernCancelCallback;
import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.entity.ConcernCancelBean;
import com.lorronia.fangfaner.entity.ConcernPresenterBean;
import com.lorronia.fangfaner.presenter.ConcernCancelPresenter;
import com.lorronia.fangfaner.presenter.ConcernListPresenter;

import java.util.ArrayList;
import java.util.List;

public class SecondHandHouseFragment extends BaseFragment implements View.OnClickListener, ConcernCancelCallback {
    private RelativeLayout selectAllLayout;
    private ImageView selectAllIcon;
    private RecyclerView recyclerView;
    /**
     * Ascending adapter indices of the items picked in the last cancelSelected call;
     * onConcernCancelled walks them from the end.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    private String clickType;
    /**
     * Comma-joined item IDs for the cancel request; for example, IDs 7 and 9 give "7,9".
     */
    private String selectedIds;
    private SmartRefreshLayout refreshLayout;
    private String infoType = "2";
    private String cookieId;
    private String unionId;

    /**
     * One-based page being requested. It is raised before a load-more request and lowered again in
     * onConcernFinished.
     */
    public int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Page count from the last page-1 response that carried PM; onConcernCancelled compares it
     * with pageIndex once the list is emptied.
     */
    private int totalPages;
    /**
     * True when every adapter item is selected. An empty list also counts, since a count of 0
     * equals a size of 0.
     */
    private boolean allSelected;
    private RelativeLayout editLayout;
    private SecondHandConcernAdapter adapter;
    private ConcernPresenterBean requestBean;
    private ConcernListPresenter listRequest;
    /**
     * Set once page 1 arrives, and cleared when removals empty the last page.
     */
    public boolean loaded = false;
    /**
     * Set by pull-to-refresh and passed to setShowLoading on every later load.
     */
    public boolean refreshing;
    private MyConcernActivity activity;
    private OpenOrCloseSecondSeleted openCloseReceiver;
    private NotifyBroadCast notifyReceiver;
    private UpdateBroadCast updateReceiver;
    private TextView cancelButton;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SecondHandConcernAdapter(R.layout.item_my_concern_second_hand, getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Gathers the IDs and positions of the selected items and sends one cancel request. Example:
     * items 0 and 2 with IDs 7 and 9 build ",7,9", which is trimmed to "7,9", and positions [0,
     * 2].
     */
    private void cancelSelected() {
        selectedPositions.clear();
        selectedIds = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isselecte()) {
                selectedIds += ("," + adapter.getData().get(i).getID());
                selectedPositions.add(i);
            }

        }
        // Each ID was prefixed with a comma, so the first character is dropped.
        if (selectedIds.length() > 0) {
            selectedIds = selectedIds.substring(1);
        }
        if (allSelected) {
            selectAllIcon.setImageResource(R.mipmap.selected);
        }
        // When nothing is selected, no request is sent and only a toast is shown.
        if (!StringUtils.isEmpty(selectedIds)) {
            // The response arrives in onConcernCancelled through this callback.
            new ConcernCancelPresenter(cookieId, selectedIds, infoType, unionId, this).getHttpData(tipDialog);
        } else {
            ToastUtils.showLong("请选择要取消关注的房源");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all_layout:
                // Re-derives allSelected from the item flags first, so the toggle flips the real
                // state. Example: 3 of 3 selected gives true, which flips to false and clears
                // every item.
                updateSelectAllState();
                allSelected = !allSelected;
                selectAllIcon.setImageResource(allSelected ? R.mipmap.selected_press : R.mipmap.selected);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getItem(i).setIsselecte(allSelected);
                }
                adapter.notifyDataSetChanged();
                // Derives the icon and flag once more from the items just written.
                updateSelectAllState();
                break;
            case R.id.cancel_concern:
                cancelSelected();
                break;

        }

    }

    private void bindListeners() {
        selectAllLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and discards any pending selection.
                pageIndex = 1;
                refreshing = true;
                loadData();
                selectedPositions.clear();
                selectedIds = "";
                selectAllIcon.setImageResource(R.mipmap.selected);
            }


        });
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it; onConcernFinished moves it back.
                pageIndex++;
                loadData();
            }
        }, recyclerView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_concern, null);
        // The cast requires the host activity to be a MyConcernActivity.
        activity = (MyConcernActivity) getActivity();
        recyclerView = rootView.findViewById(R.id.concern_recycler_view);
        editLayout = rootView.findViewById(R.id.edit_layout);
        selectAllLayout = rootView.findViewById(R.id.select_all_layout);
        cancelButton = rootView.findViewById(R.id.cancel_concern);


        selectAllIcon = (ImageView) rootView.findViewById(R.id.select_all_icon);
        refreshLayout = rootView.findViewById(R.id.concern_refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        // These IDs are stored once and reused by every list and cancel request.
        cookieId = SPUtils.getInstance().getString("CookieId");
        unionId = SPUtils.getInstance().getString("UnionID");
        listRequest = new ConcernListPresenter(refreshLayout);
        requestBean = new ConcernPresenterBean();
        // Starts the page-1 request; onConcernList later fills the adapter that initRecyclerView
        // creates.
        loadData();
        initRecyclerView();
        registerReceivers();
        bindListeners();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the three receivers added in registerReceivers.
        getActivity().unregisterReceiver(openCloseReceiver);
        getActivity().unregisterReceiver(notifyReceiver);
        getActivity().unregisterReceiver(updateReceiver);
    }

    @Override
    public void onConcernEmpty() {
        // Tells the adapter that no further pages follow.
        adapter.loadMoreEnd();
    }


    /**
     * Handles action "second". Edit mode and the bottom edit bar are on only when the
     * "secondClick" extra equals "完成"; any other value turns them off.
     */
    class OpenOrCloseSecondSeleted extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            activity.editButton.setVisibility(View.VISIBLE);
            clickType = intent.getStringExtra("secondClick");
            adapter.setEditMode(clickType.equals("完成"));
            editLayout.setVisibility(clickType.equals("完成") ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Handles action "secondfragment" by re-deriving the select-all state from the items.
     */
    class NotifyBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateSelectAllState();
        }
    }

    /**
     * Handles action "updateSecondHouse" by reloading from page 1.
     */
    class UpdateBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageIndex = 1;
            loadData();
        }
    }

    public void registerReceivers() {
        // A repeat call first unregisters the previous three receivers, so each action has only
        // one receiver on the activity. Checking one field is enough because all three are
        // assigned together.
        if (openCloseReceiver != null) {
            getActivity().unregisterReceiver(openCloseReceiver);
            getActivity().unregisterReceiver(notifyReceiver);
            getActivity().unregisterReceiver(updateReceiver);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("second");
        openCloseReceiver = new OpenOrCloseSecondSeleted();
        getActivity().registerReceiver(openCloseReceiver, filter);

        notifyReceiver = new NotifyBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("secondfragment");
        getActivity().registerReceiver(notifyReceiver, intentFilter);

        updateReceiver = new UpdateBroadCast();
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("updateSecondHouse");
        getActivity().registerReceiver(updateReceiver, updateFilter);

    }

    /**
     * Counts the selected items, and the list is all-selected only when the count equals the size.
     * Example: 4 of 5 gives false and the plain icon.
     */
    public void updateSelectAllState() {
        int count = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).isselecte()) {
                count++;
            }
        }
        allSelected = count == adapter.getData().size();
        selectAllIcon.setImageResource(allSelected ? R.mipmap.selected_press : R.mipmap.selected);
    }

    /**
     * The page number and page size are sent as strings. Page 1 is requested without tipDialog;
     * later pages pass it.
     */
    public void loadData() {
        requestBean
                .setCookieID(cookieId)
                .setInfoType(infoType)
                .setPageIndex("" + pageIndex)
                .setPageSize("" + pageSize)
                .setUnionID(unionId);
        listRequest.setParams(requestBean);
        listRequest.setCallback(this);
        listRequest.setShowLoading(refreshing);
        if (pageIndex == 1) {
            listRequest.getHttpData();
        } else {
            listRequest.getHttpData(tipDialog);
        }
    }

    @Override
    public void onConcernFinished() {
        // Ends the refresh and marks load-more failed. Moving pageIndex back makes the next
        // load-more ask for the same page again, while page 1 is left as it is.
        refreshLayout.finishRefresh();
        adapter.loadMoreFail();
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    @Override
    public void onConcernList(ConcernBean bean) {
        // Page 1 replaces the adapter data; later pages append to it.
        if (pageIndex == 1) {
            // Returns early when there is no host activity, so none of the page-1 updates run.
            if (activity == null) {
                return;
            }
            // The edit button is shown only while this tab is the active one.
            if (activity.secondHandTabActive) {
                activity.editButton.setVisibility(View.VISIBLE);
            }
            loaded = true;
            if (bean.getPM() != null) {
                totalPages = bean.getPM().getPageCount();
            }
            adapter.setNewData(bean.getData().getEsfList());
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            // With page info, load-more ends when page 1 is also the last page (PageCount 1).
            // Without page info, load-more is marked failed.
            if (bean.getPM() != null) {
                if (pageIndex == bean.getPM().getPageCount()) {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.loadMoreFail();
            }
        } else {
            // A full page of 10 may have more pages after it, so load-more ends only when
            // pageIndex reaches PageCount. For example, page 3 of 3 ends it.
            if (bean.getData().getEsfList().size() == 10) {
                adapter.addData(bean.getData().getEsfList());
                adapter.notifyDataSetChanged();

                if (pageIndex == bean.getPM().getPageCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }

            } else if (bean.getData().getEsfList().size() < 10) {
                // A page shorter than 10 is taken as the last one.
                adapter.addData(bean.getData().getEsfList());
                adapter.notifyDataSetChanged();

                adapter.loadMoreEnd();

            }
        }
        // Any new page resets the flag and then re-derives it from the items.
        allSelected = false;
        updateSelectAllState();
    }

    @Override
    public void onConcernCancelled(ConcernCancelBean bean) {
        if (bean.isSuccess()) {
            // remove from the last selected position so earlier positions stay valid
            for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                adapter.remove(selectedPositions.get(i));
                adapter.getData().remove(selectedPositions.get(i));

            }
            // Clears the selection on the rows that remain.
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setIsselecte(false);
            }
            if (adapter.getData().size() == 0) {
                // Once every row is removed, a refresh requests page 1 again.
                refreshLayout.autoRefresh();

                // When no later page exists, edit mode is left: the edit bar is hidden and the
                // activity's button is relabelled "编辑" and hidden.
                if (pageIndex >= totalPages) {
                    loaded = false;
                    adapter.setEditMode(false);
                    editLayout.setVisibility(View.GONE);
                    activity.secondHandEditing = true;
                    activity.editButton.setText("编辑");
                    activity.editButton.setVisibility(View.GONE);

                }
            }

            // Resets the select-all icon to its unselected image after a successful removal.
            selectAllIcon.setImageResource(R.mipmap.selected);

        } else {
            // On failure, the server's message is shown and the list is left unchanged.
            ToastUtils.showLong(bean.getMsg());
        }
    }
}
