/*
 * Shows the user's followed residential compounds (infoType "1") in a paged list with
 * pull-to-refresh, load-more and multi-select unfollowing keyed by building code. onCreateView
 * reads the cookie and union IDs from SPUtils, starts the page-1 request through
 * ConcernListPresenter, then creates the adapter, registers three broadcast receivers and binds
 * listeners. ConcernCancelCallback methods carry the results: onConcernList fills or appends
 * pages, onConcernFinished rolls the page back, and onConcernCancelled removes unfollowed rows.
 * Item flags hold the selection, and allSelected and the select-all icon follow them. The host
 * must be a MyConcernActivity, whose edit button and village flags are changed here.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.list.MyConcernActivity;
import com.lorronia.fangfaner.adapter3.BuildingConcernAdapter;
import com.lorronia.fangfaner.callback.ConcernCancelCallback;
import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.entity.ConcernCancelBean;
import com.lorronia.fangfaner.entity.ConcernPresenterBean;
import com.lorronia.fangfaner.presenter.ConcernCancelPresenter;
import com.lorronia.fangfaner.presenter.ConcernListPresenter;

import java.util.ArrayList;
import java.util.List;

public class VillageFragment extends BaseFragment implements View.OnClickListener, ConcernCancelCallback {
    /**
     * Becomes true when page 1 arrives, and false when removals empty the final page.
     */
    public boolean loaded;
    /**
     * One-based page requested next. A load-more raises it first, and onConcernFinished lowers it
     * again.
     */
    public int pageIndex = 1;
    private ConcernPresenterBean requestBean;
    private int pageSize = 10;
    /**
     * Comma-joined building codes sent with the cancel request.
     */
    private String selectedIds;
    /**
     * Page count taken from each page-1 response.
     */
    private int totalPages;
    private String infoType = "1";
    private String clickType;
    private BuildingConcernAdapter adapter;
    /**
     * True when every item is selected; an empty list also gives true.
     */
    private boolean allSelected;
    private View rootView;
    private RecyclerView recyclerView;
    private ConcernListPresenter listRequest;
    private SmartRefreshLayout refreshLayout;

    private String cookieId;
    private String unionId;
    private RelativeLayout selectAllLayout;
    private ImageView selectAllIcon;
    private TextView cancelButton;
    private MyConcernActivity activity;
    private IntentFilter openFilter, notifyFilter;
    private NotifyBroadCast notifyReceiver;
    private OpenOrCloseVillageSelected openCloseReceiver;
    private UpdateBroadCast updateReceiver;

    /**
     * Set by pull-to-refresh and passed to setShowLoading on every later load.
     */
    public boolean refreshing;

    private RelativeLayout editLayout;
    /**
     * Ascending indices collected by cancelSelected and removed in reverse by onConcernCancelled.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    private void bindListeners() {

        selectAllLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Pull-to-refresh returns to page 1 and drops the pending selection.
            pageIndex = 1;
            refreshing=true;
            loadData();
            selectedPositions.clear();
            selectedIds = "";
            selectAllIcon.setImageResource(R.mipmap.selected);
        });
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(() -> {
            // The page moves forward before the request; onConcernFinished moves it back.
            pageIndex++;
            loadData();
        }, recyclerView);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BuildingConcernAdapter(R.layout.item_my_concern_village, getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the building-code list and the positions of the selected rows, then sends one cancel
     * request. Example: rows 1 and 3 with codes A and B give ",A,B", which is trimmed to "A,B",
     * and positions [1, 3].
     */
    private void cancelSelected() {
        selectedPositions.clear();
        selectedIds = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelecte()) {
                selectedIds += ("," + adapter.getData().get(i).getBuildingCode());
                selectedPositions.add(i);

            }
        }
        // Removes the leading comma added in front of every code.
        if (selectedIds.length() > 0) {
            selectedIds = selectedIds.substring(1);
        }
        if (allSelected) {
            selectAllIcon.setImageResource(R.mipmap.selected);
        }

        // With nothing selected, only a toast appears and no request is made.
        if (!StringUtils.isEmpty(selectedIds)) {
            new ConcernCancelPresenter(cookieId, selectedIds, infoType, unionId, this).getHttpData(tipDialog);
        } else {
            ToastUtils.showLong("请选择要取消关注的小区");
        }

    }

    private void registerReceivers() {
        // Unregisters the earlier three receivers before registering new ones, so repeat calls do
        // not stack receivers. The single null check covers all three because they are set
        // together.
        if (openCloseReceiver != null) {
            getActivity().unregisterReceiver(openCloseReceiver);
            getActivity().unregisterReceiver(notifyReceiver);
            getActivity().unregisterReceiver(updateReceiver);
        }
        openFilter = new IntentFilter();
        openFilter.addAction("village");
        openCloseReceiver = new OpenOrCloseVillageSelected();
        getActivity().registerReceiver(openCloseReceiver, openFilter);
        notifyReceiver = new NotifyBroadCast();
        notifyFilter = new IntentFilter();
        notifyFilter.addAction("villagefragment");
        getActivity().registerReceiver(notifyReceiver, notifyFilter);

        updateReceiver = new UpdateBroadCast();
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("updateVillage");
        getActivity().registerReceiver(updateReceiver, updateFilter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.village_select_all_layout:
                // Refreshes allSelected from the items first, so the toggle acts on the current
                // state. Example: 2 of 5 selected gives false, which flips to true and selects all
                // five.
                updateSelectAllState();
                allSelected = !allSelected;
                selectAllIcon.setImageResource(allSelected ? R.mipmap.selected_press : R.mipmap.selected);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getItem(i).setSelecte(allSelected);
                }
                adapter.notifyDataSetChanged();
                // Re-derives the icon from the updated items.
                updateSelectAllState();
                break;
            case R.id.village_cancel_concern:
                cancelSelected();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_village_concern, null);
        // The host activity must be a MyConcernActivity for this cast.
        activity = (MyConcernActivity) getActivity();
        refreshLayout = rootView.findViewById(R.id.village_refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = rootView.findViewById(R.id.village_concern_recycler_view);
        editLayout = (RelativeLayout) rootView.findViewById(R.id.my_concern_edit_layout);
        selectAllLayout = (RelativeLayout) rootView.findViewById(R.id.village_select_all_layout);
        cancelButton = (TextView) rootView.findViewById(R.id.village_cancel_concern);
        selectAllIcon = (ImageView) rootView.findViewById(R.id.village_select_all_icon);

        cookieId = SPUtils.getInstance().getString("CookieId");
        unionId = SPUtils.getInstance().getString("UnionID");
        listRequest = new ConcernListPresenter(refreshLayout);
        requestBean = new ConcernPresenterBean();
        // Issues the page-1 request; onConcernList later fills the adapter built by
        // initRecyclerView.
        loadData();
        initRecyclerView();
        registerReceivers();
        bindListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receivers added in registerReceivers.
        getActivity().unregisterReceiver(openCloseReceiver);
        getActivity().unregisterReceiver(notifyReceiver);
        getActivity().unregisterReceiver(updateReceiver);

    }


    @Override
    public void onConcernEmpty() {
        // Marks the end of paging on the adapter.
        adapter.loadMoreEnd();
    }


    /**
     * Handles action "village". The adapter's edit mode and the edit bar are on only when the
     * "villageClick" extra equals "完成".
     */
    class OpenOrCloseVillageSelected extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            activity.editButton.setVisibility(View.VISIBLE);
            clickType = intent.getStringExtra("villageClick");
            adapter.setEditMode(clickType.equals("完成"));
            editLayout.setVisibility(clickType.equals("完成") ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Handles action "villagefragment" by recomputing the select-all state.
     */
    class NotifyBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateSelectAllState();
        }
    }

    /**
     * Handles action "updateVillage" by reloading page 1.
     */
    class UpdateBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageIndex = 1;
            loadData();
        }
    }

    /**
     * Counts the flagged items and compares the count with the list size. Example: 5 of 5 shows
     * the pressed icon, and 0 items also shows it.
     */
    public void updateSelectAllState() {
        int count = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).isSelecte()) {
                count++;
            }
        }
        allSelected = count == adapter.getData().size();
        selectAllIcon.setImageResource(allSelected ? R.mipmap.selected_press : R.mipmap.selected);
    }

    /**
     * Page values are sent as strings. Page 1 is requested without tipDialog, and later pages pass
     * it.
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
        refreshLayout.finishRefresh();
        adapter.loadMoreFail();
        // Steps back a page so the next load-more requests the same page again; page 1 is never
        // lowered.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    @Override
    public void onConcernList(ConcernBean bean) {
        // Without a host activity, nothing from the response is applied.
        if ( activity==null
               ){
            return ;
        }
        // Page 1 replaces the data, and later pages are appended.
        if (pageIndex == 1) {
            loaded = true;
            // The edit button appears only while the village tab is active.
            if (activity.villageTabActive) {
                activity.editButton.setVisibility(View.VISIBLE);
            }
            totalPages = bean.getPM().getPageCount();
            adapter.setNewData(bean.getData().getBuildingList());
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            // Paging stops at once when the first page is also the last (PageCount 1).
            if (pageIndex == bean.getPM().getPageCount()) {
                adapter.loadMoreEnd();
            }

        } else {
            // A full page of 10 can be followed by more, so paging ends only at PageCount; for
            // example, page 2 of 2 ends it.
            if (bean.getData().getBuildingList().size() == 10) {
                adapter.addData(bean.getData().getBuildingList());
                adapter.notifyDataSetChanged();

                if (pageIndex == bean.getPM().getPageCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            } else if (bean.getData().getBuildingList().size() < 10) {
                // A page with fewer than 10 rows is treated as the final one.
                adapter.addData(bean.getData().getBuildingList());
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
            }
        }
        // Resets the flag and re-derives it after every page.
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
            // Clears the selection flags on the surviving rows.
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelecte(false);
            }
            if (adapter.getData().size() == 0) {
                // An emptied list triggers a refresh back to page 1.
                refreshLayout.autoRefresh();

                // Edit mode is left only when pageIndex exactly equals totalPages. The edit bar is
                // then hidden and the activity's button is relabelled "编辑" and hidden.
                if (pageIndex == totalPages) {
                    adapter.setEditMode(false);
                    loaded = false;
                    editLayout.setVisibility(View.GONE);
                    activity.villageEditing = true;
                    activity.editButton.setText("编辑");
                    activity.editButton.setVisibility(View.GONE);
                }
            }


            // Returns the select-all icon to its unselected image.
            selectAllIcon.setImageResource(R.mipmap.selected);

        } else {
            // When cancelling fails, only the server's message is shown.
            ToastUtils.showLong(bean.getMsg());
        }
    }
}
