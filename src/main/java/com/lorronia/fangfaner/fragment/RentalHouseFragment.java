/*
 * Shows the user's followed rental listings as a paged list inside MyConcernActivity, and lets
 * them select rows and stop following them. onCreateView reads the session IDs, builds the list
 * presenter, requests page 1, then sets up the adapter, three local broadcast receivers and the
 * listeners. List results come back through the overridden callbacks, and the shared pageIndex
 * moves with them: pull-to-refresh and the update broadcast reset it to 1, load-more raises it,
 * and a failed request lowers it. Selection lives in each adapter item's selected flag, from which
 * the select-all icon and the cancel request are derived.
 */
package com.lorronia.fangfaner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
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
import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.entity.ConcernCancelBean;
import com.lorronia.fangfaner.entity.ConcernPresenterBean;
import com.lorronia.fangfaner.adapter3.RentHouseConcernAdapter;
import com.lorronia.fangfaner.callback.ConcernCancelCallback;
import com.lorronia.fangfaner.presenter.ConcernCancelPresenter;
import com.lorronia.fangfaner.presenter.ConcernListPresenter;

import java.util.ArrayList;
import java.util.List;

public class RentalHouseFragment extends BaseFragment implements View.OnClickListener, ConcernCancelCallback {

    private View rootView;
    private RecyclerView recyclerView;
    private RentHouseConcernAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private ConcernListPresenter dataLoader;
    private ConcernPresenterBean concernPresenter;
    private String cookieId;
    private String unionId;

    /**
     * Adapter positions of the rows selected when cancel was pressed, in ascending order;
     * onConcernCancelled removes exactly these rows.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Comma-joined IDs of the selected rows, sent as one parameter of the cancel request.
     */
    private String selectedIds;
    private MyConcernActivity concernActivity;

    /**
     * Result of the last select-all toggle; cleared after every list response.
     */
    private boolean selectAll;

    private ImageView selectAllIcon;
    private RelativeLayout editLayout;
    private RelativeLayout selectAllLayout;
    private TextView cancelButton;

    /**
     * Passed to setShowLoading on each request; pull-to-refresh sets it to true.
     */
    public boolean isRefreshing;

    private IntentFilter rentalFilter;
    private OpenOrCloseRentalSelected rentalReceiver;
    private String rentalStatus;

    private IntentFilter notifyFilter;
    private NotifyBroadCast notifyReceiver;

    private UpdateBroadCast updateReceiver;

    /**
     * Sent as the info type with both the list request and the cancel request.
     */
    private String infoType = "3";
    /**
     * One-based page to request next; public, so other code can read or reset it.
     */
    public int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Total page count taken from the first-page response, used after a cancel to decide whether
     * more pages exist.
     */
    private int pageCount;
    /**
     * Set when page 1 arrives; cleared when cancelling empties the last page.
     */
    public boolean hasLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_concern_list, null);
        // The cast assumes the host is MyConcernActivity; any other host throws ClassCastException
        // here.
        concernActivity = (MyConcernActivity) getActivity();
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.concern_refresh_layout);
        // The refresh layout only handles pull-down; paging comes from the adapter's load-more
        // listener in bindListeners.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.concern_recycler_view);
        editLayout = (RelativeLayout) rootView.findViewById(R.id.edit_layout);
        selectAllLayout = (RelativeLayout) rootView.findViewById(R.id.select_all_layout);
        cancelButton = (TextView) rootView.findViewById(R.id.cancel_concern);
        selectAllIcon = (ImageView) rootView.findViewById(R.id.select_all_icon);


        cookieId = SPUtils.getInstance().getString("CookieId");
        unionId = SPUtils.getInstance().getString("UnionID");
        dataLoader = new ConcernListPresenter(refreshLayout);
        concernPresenter = new ConcernPresenterBean();

        requestData();
        // Must run before bindListeners, which attaches listeners to the adapter created here.
        initRecyclerView();
        registerReceivers();
        bindListeners();
        return rootView;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RentHouseConcernAdapter(R.layout.concern_rental_item, getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Collects every selected row, then sends one cancel request. Rows at positions 0 and 2 with
     * IDs 11 and 15 build ",11,15", which becomes "11,15", with positions [0, 2].
     */
    private void cancelSelectedConcerns() {
        selectedPositions.clear();
        selectedIds = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelecte()) {
                selectedIds = selectedIds + "," + adapter.getData().get(i).getID();
                selectedPositions.add(i);
            }
        }

        // Strips the leading comma. The guard matters because substring(1) on an empty string
        // throws.
        if (selectedIds.length() > 0) {
            selectedIds = selectedIds.substring(1);
        }

        // 全选状态下先把全选图标恢复为未选中
        if (selectAll) {
            selectAllIcon.setImageResource(R.mipmap.for_rent_unchosen_ic);
        }

        // Only sends the request when something is selected; otherwise a toast asks the user to
        // choose.
        if (!StringUtils.isEmpty(selectedIds)) {
            new ConcernCancelPresenter(cookieId, selectedIds,
                    infoType, unionId, this).getHttpData(tipDialog);
        } else {
            ToastUtils.showLong("请选择要取消关注的房源");
        }
    }

    /**
     * All three receivers use the local broadcast manager, and their action strings must match
     * whatever sends them. onDestroyView unregisters each one.
     */
    private void registerReceivers() {
        // 监听点击编辑时发来的广播
        rentalFilter = new IntentFilter();
        rentalFilter.addAction("rental");
        rentalReceiver = new OpenOrCloseRentalSelected();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(rentalReceiver, rentalFilter);

        // 监听表示是否全部选中状态的广播
        notifyReceiver = new NotifyBroadCast();
        notifyFilter = new IntentFilter();
        notifyFilter.addAction("retalfragment");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(notifyReceiver, notifyFilter);

        // 监听关注列表需要刷新页面的广播
        updateReceiver = new UpdateBroadCast();
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("updateRentHouse");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, updateFilter);
    }

    private void bindListeners() {
        // 全选按钮监听
        selectAllLayout.setOnClickListener(this);
        // 取消关注按钮监听
        cancelButton.setOnClickListener(this);

        // 下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 这里的pageIndex一定要初始化
                pageIndex = 1;
                isRefreshing = true;
                // requestData reads pageIndex, so it has to be reset before the call. Any earlier
                // selection is then discarded, and the icon is shown unchecked.
                requestData();
                selectedPositions.clear();
                selectedIds = "";
                selectAllIcon.setImageResource(R.mipmap.for_rent_unchosen_ic);
            }
        });

        // 条目中选择状态按钮监听
        adapter.setSelectionListener(new RentHouseConcernAdapter.SelectionListener() {
            @Override
            public void onStateChanged() {
                // 根据选中状态来改变全选图标的显示状态
                updateSelectAllState();
            }
        });

        // 分页监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; if it fails, onConcernFinished steps it
                // back so the next load-more asks for the same page again.
                pageIndex++;
                requestData();
            }
        }, recyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all_layout:
                // The toggle selects all unless every item is already selected, so the items are
                // set to match it, and the icon is then reconciled with their real state.
                boolean allSelected = true;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (!adapter.getItem(i).isSelecte()) {
                        allSelected = false;
                    }
                }
                // The toggle inverts the current state: if every row is selected, all are cleared;
                // if any row is not, all are set.
                selectAll = !allSelected;
                selectAllIcon.setImageResource(selectAll ? R.mipmap.for_rent_chosen_ic : R.mipmap.for_rent_unchosen_ic);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getItem(i).setSelecte(selectAll);
                }
                adapter.notifyDataSetChanged();
                updateSelectAllState();
                break;
            case R.id.cancel_concern:
                cancelSelectedConcerns();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These receivers are registered with the app's LocalBroadcastManager in onCreateView, and
        // each one needs a matching unregister here.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(rentalReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notifyReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
    }

    /**
     * Shows the checked icon only when the selected count equals the row count. With 3 of 4 rows
     * selected it stays unchecked; an empty list gives 0 == 0 and shows it checked.
     */
    public void updateSelectAllState() {
        int selectedCount = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).isSelecte()) {
                selectedCount++;
            }
        }

        selectAllIcon.setImageResource(selectedCount == adapter.getData().size() ? R.mipmap.for_rent_chosen_ic : R.mipmap.for_rent_unchosen_ic);
    }

    public void requestData() {
        // Page numbers go out as strings, so page 2 with a size of 10 sends "2" and "10".
        concernPresenter.setCookieID(cookieId)
                .setInfoType(infoType)
                .setPageIndex("" + pageIndex)
                .setPageSize("" + pageSize)
                .setUnionID(unionId);
        dataLoader.setParams(concernPresenter);
        dataLoader.setCallback(this);
        dataLoader.setShowLoading(isRefreshing);

        // 第一页请求不传入加载框
        if (pageIndex == 1) {
            dataLoader.getHttpData();
        } else {
            // Later pages pass the fragment's tipDialog to the loader; the first page calls it
            // without one.
            dataLoader.getHttpData(tipDialog);
        }

    }

    /**
     * Page 1 replaces the adapter data and later pages append to it. Either way the select-all
     * state is recomputed at the end.
     */
    @Override
    public void onConcernList(ConcernBean bean) {
        if (pageIndex == 1) {
            // Without a host activity it returns before touching anything, which also skips the
            // select-all reset at the end.
            if (concernActivity == null) {
                return;
            }
            hasLoaded = true;
            // The edit button is only shown while the host reports the rental tab as active.
            if (concernActivity.rentalTabActive) {
                concernActivity.editButton.setVisibility(View.VISIBLE);
            }
            pageCount = bean.getPM().getPageCount();
            adapter.setNewData(bean.getData().getCzfList());
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            // A single-page result ends load-more at once. For example, a page count of 1 matches
            // pageIndex 1.
            if (pageIndex == bean.getPM().getPageCount()) {
                adapter.loadMoreEnd();
            }

        } else {
            // 10 matches pageSize. A full page ends load-more only if it is the last page. For
            // example, with 3 pages, a full page 2 calls loadMoreComplete, while page 3 with 4
            // rows falls to the short-page branch and ends it.
            if (bean.getData().getCzfList().size() == 10) {
                adapter.addData(bean.getData().getCzfList());
                adapter.notifyDataSetChanged();
                if (pageIndex == bean.getPM().getPageCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            } else if (bean.getData().getCzfList().size() < 10) {
                adapter.addData(bean.getData().getCzfList());
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
            }
        }
        // Newly appended rows start unselected, so the icon usually drops back to unchecked here.
        selectAll = false;
        updateSelectAllState();
    }

    /**
     * On success, removes the cancelled rows, clears the remaining selections and resets the icon;
     * on failure, shows the server's message.
     */
    @Override
    public void onConcernCancelled(ConcernCancelBean bean) {
        if (bean.isSuccess()) {
            // 从后往前删除选中的条目
            for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                adapter.remove(selectedPositions.get(i));
                adapter.getData().remove(selectedPositions.get(i));
            }
            // 删除过后将剩下的所有条目的选中状态都置为未选中
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelecte(false);
            }
            // 列表为空时重新刷新页面
            if (adapter.getData().size() == 0) {
                refreshLayout.autoRefresh();
                // 已是最后一页时取消编辑状态
                if (pageIndex >= pageCount) {
                    hasLoaded = false;
                    adapter.setEditMode(false);
                    editLayout.setVisibility(View.GONE);
                    concernActivity.rentalEditing = true;
                    concernActivity.editButton.setText("编辑");
                    concernActivity.editButton.setVisibility(View.GONE);
                }
            }
            selectAllIcon.setImageResource(R.mipmap.for_rent_unchosen_ic);

        } else {
            ToastUtils.showLong(bean.getMsg());
        }
    }

    @Override
    public void onConcernEmpty() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onConcernFinished() {
        refreshLayout.finishRefresh();
        adapter.loadMoreFail();
        // 回退一页
        if (pageIndex != 1) {
            pageIndex--;
        }
    }


    /**
     * 监听需要刷新列表的广播
     */
    class UpdateBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1 without resetting isRefreshing or the current selection.
            pageIndex = 1;
            requestData();
        }
    }

    /**
     * 监听刷新全选状态的广播
     */
    class NotifyBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets other screens ask for the select-all icon to be recomputed from the current
            // rows.
            updateSelectAllState();
        }
    }

    /**
     * 监听点击"编辑"的广播
     * 点击后显示底部的全选和取消关注,同时判断当前的状态(是编辑状态还是完成状态)
     */
    class OpenOrCloseRentalSelected extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            concernActivity.editButton.setVisibility(View.VISIBLE);
            rentalStatus = intent.getStringExtra("rentalClick");
            adapter.setEditMode(rentalStatus.equals("完成"));
            editLayout.setVisibility(rentalStatus.equals("完成") ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

}
