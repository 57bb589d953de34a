/*
 * Shows the user's followed apartment listings and lets them unfollow several at once through an
 * edit mode with per-row and select-all checkboxes. onCreateView wires the views and adapter,
 * registers two broadcast receivers and starts the list request, whose reply arrives in
 * onGongyuAttention. The host activity drives edit mode by sending the "apartment" broadcast, and
 * "gongyufragment" broadcasts make the select-all icon re-sync with the row flags. Deleting is
 * split in two: deleteSelected records the chosen ids and row positions and sends the cancel
 * request, and onJyCancel later uses those same saved positions to drop rows. The receivers are
 * registered per created view and unregistered in onDestroyView.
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseFragment;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.list.MyConcernActivity;
import com.lorronia.fangfaner.adapter4.GongyuHouseAttentionAdapter;
import com.lorronia.fangfaner.callback.GongyuAttentionCallback;
import com.lorronia.fangfaner.entity.GongyuHouseAttentionBean;
import com.lorronia.fangfaner.entity.JYCancelBean;
import com.lorronia.fangfaner.presenter.GongyuAttentionPresenter;
import com.lorronia.fangfaner.presenter.JyCancelPresenter;

import java.util.ArrayList;
import java.util.List;

public class GongyuHouseFragment extends BaseFragment implements View.OnClickListener, GongyuAttentionCallback {

    private View rootView;
    private RecyclerView recyclerView;
    private GongyuHouseAttentionAdapter adapter;
    private RelativeLayout emptyLayout;
    private RelativeLayout selectAllLayout;
    private TextView editButton;
    private ImageView selectAllImage;
    /**
     * Mirrors whether every row is selected; toggled by the select-all click, recomputed by
     * refreshSelectAllState and cleared by deleteSelected.
     */
    private boolean allSelected;
    private OpenOrCloseApartmentSelected apartmentReceiver;
    private IntentFilter filter;
    private String gongyuClick;
    private String selectedIds;
    private GongyuAttentionPresenter presenter;
    /**
     * Filled in ascending order by deleteSelected and read by onJyCancel once the cancel reply
     * arrives, so a second delete before that reply replaces the saved positions.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    private MyConcernActivity activity;
    private NotifyBroadCast notifyReceiver;
    private IntentFilter notifyFilter;
    /**
     * Set by each list reply: true only when that reply held at least one listing.
     */
    public boolean loaded;

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GongyuHouseAttentionAdapter(R.layout.item_gongyu_attention);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 删除选中的item
     */
    private void deleteSelected() {
        // Both collections are fields reused across delete attempts, so they are reset first or
        // ids from an earlier attempt would be sent again.
        selectedPositions.clear();
        selectedIds = "";
        //利用循环把收藏的id都拼起来
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelecte()) {
                // Each selected id gets a leading comma, e.g. selected ids 12 and 40 build
                // ",12,40", which the substring(1) below turns into "12,40".
                selectedIds = selectedIds + "," + adapter.getData().get(i).getId();
                selectedPositions.add(i);
            }
        }
        // With nothing selected the string stays empty, and substring(1) on an empty string would
        // throw, hence the length check.
        if (selectedIds.length() > 0) {
            selectedIds = selectedIds.substring(1);
        }
        // The select-all state is cleared before the request is sent, whatever its outcome.
        if (allSelected) {
            allSelected = false;
            selectAllImage.setImageResource(R.mipmap.circle_unselected_icon);
        }

        //调用取消关注的接口，传递房源id
        if (!StringUtils.isEmpty(selectedIds)) {
            JyCancelPresenter cancelPresenter = new JyCancelPresenter(selectedIds);
            cancelPresenter.setListener(this);
            cancelPresenter.getHttpData(tipDialog);
        } else {
            ToastUtils.showLong("请选择要取消关注的房源");
        }
    }

    /**
     * 加载公寓房源列表
     */
    private void loadGongyuList() {
        presenter.setListener(this);
        presenter.getHttpData();
    }

    /**
     * 动态注册接收编辑完成状态的广播
     */
    private void registerReceivers() {
        // The action strings must match the ones the senders use, or the broadcasts are never
        // received.
        filter = new IntentFilter();
        filter.addAction("apartment");
        apartmentReceiver = new OpenOrCloseApartmentSelected();
        getActivity().registerReceiver(apartmentReceiver, filter);

        notifyReceiver = new NotifyBroadCast();
        notifyFilter = new IntentFilter();
        notifyFilter.addAction("gongyufragment");
        getActivity().registerReceiver(notifyReceiver, notifyFilter);
    }

    /**
     * 设置监听
     */
    private void setClickListeners() {
        selectAllLayout.setOnClickListener(this);
        editButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_select_all:
                // Flips the stored state, copies it onto every row, then lets
                // refreshSelectAllState recompute the icon from the rows themselves.
                allSelected = !allSelected;
                selectAllImage.setImageResource(allSelected ? R.mipmap.circleselected_icon : R.mipmap.circle_unselected_icon);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getItem(i).setSelecte(allSelected);
                }
                adapter.notifyDataSetChanged();
                refreshSelectAllState();
                break;
            case R.id.tv_removeall:
                deleteSelected();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_my_concern_history_red, null);
        // The host must be a MyConcernActivity; any other activity makes this cast throw.
        activity = (MyConcernActivity) getActivity();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        selectAllLayout = rootView.findViewById(R.id.layout_select_all);
        editButton = rootView.findViewById(R.id.tv_removeall);
        selectAllImage = rootView.findViewById(R.id.image_select_all);
        TextView deleteText = rootView.findViewById(R.id.delete_text);

        initRecyclerView();

        // Registered after initRecyclerView because both receivers touch the adapter as soon as a
        // broadcast arrives.
        registerReceivers();

        setClickListeners();
        // The presenter is built only after the adapter exists, since its reply handler writes
        // into the adapter.
        presenter = new GongyuAttentionPresenter(recyclerView);
        loadGongyuList();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerReceivers in onCreateView, so each created view registers and
        // unregisters both receivers exactly once.
        getActivity().unregisterReceiver(apartmentReceiver);
        getActivity().unregisterReceiver(notifyReceiver);
    }

    public void refreshSelectAllState() {
        int selectCount = 0;
        for (int index = 0; index < adapter.getData().size(); ++index) {
            GongyuHouseAttentionBean.DataBean data = adapter.getData().get(index);
            if (data.isSelecte()) {
                selectCount++;
            }
        }

        // Counts selected rows against the total, e.g. 3 of 3 gives true and 2 of 3 gives false;
        // an empty list gives 0 == 0, so it reads as all selected.
        allSelected = selectCount == adapter.getData().size();
        if (allSelected) {
            selectAllImage.setImageResource(R.mipmap.circleselected_icon);
        } else {
            selectAllImage.setImageResource(R.mipmap.circle_unselected_icon);
        }
    }

    /**
     * 获取公寓关注列表成功
     *
     * @param gongyuHouseAttentionBean
     */
    @Override
    public void onGongyuAttention(GongyuHouseAttentionBean gongyuHouseAttentionBean) {
        // The reply can arrive when no host activity is attached, and every step below would then
        // have nothing to update.
        if (activity == null) return;
        loaded = gongyuHouseAttentionBean.getData().size() > 0;
        // The host's edit button is only shown here, never hidden, and only when the host flag is
        // set and the list is non-empty.
        if (activity.newHouseTabActive && loaded) {
            activity.editButton.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(gongyuHouseAttentionBean.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消关注成功
     *
     * @param jyQuxiaoBean
     */
    @Override
    public void onJyCancel(JYCancelBean jyQuxiaoBean) {
        if (jyQuxiaoBean.isSuccess()) {
            // Walks the saved positions from last to first so each removal does not shift the rows
            // still waiting, e.g. positions [1, 3] remove row 3 before row 1.
            for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                adapter.remove(selectedPositions.get(i));
                adapter.getData().remove(selectedPositions.get(i));
            }

            //把收藏设置为未被选中
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelecte(false);
            }

            // Once every listing is gone, the list is reloaded, edit mode is left, the edit panel
            // is hidden and the host's edit button is reset to "编辑" and hidden.
            if (adapter.getData().size() == 0) {
                loadGongyuList();
                adapter.setEditMode(false);
                emptyLayout.setVisibility(View.GONE);
                activity.secondHandEditing = true;
                activity.editButton.setText("编辑");
                activity.editButton.setVisibility(View.GONE);
            }
            selectAllImage.setImageResource(R.mipmap.circle_unselected_icon);
        } else {
            // On failure no rows are removed and the server's message is shown.
            ToastUtils.showLong(jyQuxiaoBean.getMsg());
        }
    }

    /**
     * Turns edit mode on, and shows the edit panel, only when the "gongyuClick" extra equals "完成";
     * any other value turns both off, and the intent must carry that extra or equals is called on
     * null.
     */
    class OpenOrCloseApartmentSelected extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            gongyuClick = intent.getStringExtra("gongyuClick");
            adapter.setEditMode(gongyuClick.equals("完成"));
            emptyLayout.setVisibility(gongyuClick.equals("完成") ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any "gongyufragment" broadcast re-reads the row selection flags so the select-all icon
     * matches them.
     */
    class NotifyBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshSelectAllState();
        }
    }
}
