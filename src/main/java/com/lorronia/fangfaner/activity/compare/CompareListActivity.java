/*
 * Manages the user's compare list, which has two modes. In normal mode the user picks two to four
 * items whose house state is 4 and opens a comparison page. In edit mode the user ticks any items
 * for deletion. The presenter loads data, and its results return through the
 * CompareBuildingCallback methods. A broadcast receiver reloads the list when other screens change
 * it and resumes an add flow after login. selectedIds keeps normal-mode picks across reloads, and
 * saveCompareIds persists the current IDs so AttentionHouseActivity can mark them. On back, the
 * count and whether the opening house is in the list are returned as the result.
 */
package com.lorronia.fangfaner.activity.compare;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.untils.ViewHelper;
import com.lorronia.fangfaner.activity.WebViewActivity;
import com.lorronia.fangfaner.activity.personal.PersonalHouseRecordActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.adapter2.CompareBuildingAdapter;
import com.lorronia.fangfaner.callback.CompareBuildingCallback;
import com.lorronia.fangfaner.entity.CompareBuildingAboutBean;
import com.lorronia.fangfaner.presenter.BuildingComparePresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.FastLoginPresenter;
import com.lorronia.fangfaner.utils.ToastHelper;
import com.lorronia.fangfaner.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 发现对比列表页面
 */
public class CompareListActivity extends BaseActivity implements View.OnClickListener, CompareBuildingAdapter.CompareListener, CompareBuildingCallback {
    /**
     * Replaced wholesale by onCompareBuildingLoaded, appended to by onCompareBuildingMore and
     * pruned by onCompareDone; updateListView passes this field to the adapter.
     */
    List<CompareBuildingAboutBean.DataBean> buildings;
    CompareBuildingAdapter adapter;
    //编辑模式时出现的底部操作条
    LinearLayout editBar;
    //对比按钮
    LinearLayout compareButton;
    //全选按钮
    LinearLayout selectAllButton;
    //取消全选/全选图片
    ImageView selectAllIcon;
    TextView addButton;
    ImageButton backButton;
    TextView titleView;
    ImageView addIcon;
    ImageView editIcon;
    //完成编辑模式
    TextView editDoneButton;
    RecyclerView recyclerView;
    /**
     * Tracks whether the edit-mode select-all icon shows the selected state, and decides which way
     * the next select-all tap goes.
     */
    boolean allSelected;
    LinearLayout listContainer;
    LinearLayout emptyView;
    LinearLayout deleteButton;
    private BuildingComparePresenter presenter = new BuildingComparePresenter();
    /**
     * String IDs of items picked in normal mode. It is rebuilt by collectSelectedIds before
     * leaving the screen, and restoreSelection uses it to re-tick items after a reload; the
     * compare button requires at least two entries.
     */
    private List<String> selectedIds = new ArrayList<>();
    private CustomDialog messageDialog;
    private Dialog addDialog;
    private BroadcastReceiver receiver;
    /**
     * Set when the user chose "from followed" without being logged in; the login broadcast
     * consumes it and opens AttentionHouseActivity.
     */
    private boolean pendingAttention;
    /**
     * The same as pendingAttention, but for the viewing-record screen.
     */
    private boolean pendingRecord;
    private FastLoginPresenter loginHelper;
    /**
     * Read from the "HouseId" extra and only used by prepareResult to report whether that house is
     * in the list.
     */
    private String houseId;
    /**
     * Rebuilt by saveCompareIds and mirrored to the "buildingCompareID" preference.
     */
    String compareIds = "";

    /**
     * Description: 初始化控件
     */
    private void initView() {
        addButton = findViewById(R.id.tvAdd);
        backButton = findViewById(R.id.btnBack);
        titleView = findViewById(R.id.tvTitle);
        addIcon = findViewById(R.id.iv_add);
        editIcon = findViewById(R.id.iv_edit);
        addIcon.setImageResource(R.mipmap.ic_compare_add);
        editIcon.setImageResource(R.mipmap.ic_compare_edit);
        editDoneButton = findViewById(R.id.tvEditDone);
        emptyView = findViewById(R.id.llEmpty);
        recyclerView = findViewById(R.id.rv_compare_list);
        listContainer = findViewById(R.id.ll_list);
        editBar = findViewById(R.id.ll_edit_bar);
        compareButton = findViewById(R.id.ll_start_compare);
        selectAllIcon = findViewById(R.id.iv_select_all);
        selectAllButton = findViewById(R.id.ll_select_all);
        deleteButton = findViewById(R.id.ll_delete);
        titleView.setText("对比清单");
        addButton.setOnClickListener(this);
        compareButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addIcon.setOnClickListener(this);
        editIcon.setOnClickListener(this);
        editDoneButton.setOnClickListener(this);
        presenter.setCompareListener(this);
        presenter.setView(recyclerView);
    }

    /**
     * Description: 将全选 选中取消
     */
    private void exitEditMode() {
        // Returns to normal mode. It clears picks and the select-all state, restores the normal
        // toolbar, clears the select and edit flags, rebuilds the views through updateListView,
        // and broadcasts a compare-state update action.
        selectedIds.clear();
        allSelected = false;
        selectAllIcon.setImageResource(R.mipmap.ic_compare_normal);
        editBar.setVisibility(View.GONE);
        compareButton.setVisibility(View.VISIBLE);
        addIcon.setVisibility(View.VISIBLE);
        editIcon.setVisibility(View.VISIBLE);
        editDoneButton.setVisibility(View.GONE);
        resetItems(buildings, true);
        updateListView(buildings);
        adapter.notifyDataSetChanged();
        sendBroadcast(new Intent("com.zfw.jijia.UpdateCompState"));
    }

    /**
     * Description: 添加对比按钮的初始化
     */
    private void initAddDialog() {
        addDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.contrast_add_layout, null);
        ViewHelper.setText(view, R.id.tv_sheet_attention, "从关注房源中添加");
        ViewHelper.setText(view, R.id.tv_sheet_recent, "从看房记录中添加");
        addDialog.setContentView(view);
        addDialog.setCanceledOnTouchOutside(true);
        Window window = addDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Closes the sheet without any other action.
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(p -> {
            addDialog.dismiss();
        });
        view.findViewById(R.id.tv_sheet_attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDialog.dismiss();
                // Snapshots current picks first so they can be restored when the list reloads
                // after returning.
                collectSelectedIds(buildings);
                // When logged in, the picker opens directly with request code 1. Otherwise a
                // pending flag is set and login starts, and the receiver opens the picker once the
                // login broadcast arrives.
                if (AppCommonUtils.isLoggedIn()) {
                    Intent intent = new Intent(CompareListActivity.this, AttentionHouseActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    pendingAttention = true;
                    loginHelper.startLogin();
                }
            }
        });
        view.findViewById(R.id.tv_sheet_recent).setOnClickListener(view1 -> {
            addDialog.dismiss();
            collectSelectedIds(buildings);
            if (AppCommonUtils.isLoggedIn()) {
                Intent intent = new Intent(CompareListActivity.this, PersonalHouseRecordActivity.class);
                startActivityForResult(intent, 1);
            } else {
                pendingRecord = true;
                loginHelper.startLogin();
            }

        });

    }

    /**
     * Description: 返回传值
     */
    private void prepareResult() {
        // isComparison becomes true if any entry's ID string equals houseId; e.g. houseId "30"
        // with IDs 12 and 30 gives true, and a null houseId never matches.
        boolean isComparison = false;
        for (int i = 0; i < buildings.size(); i++) {
            if (StringUtils.equals(houseId, String.valueOf(buildings.get(i).getID()))) {
                isComparison = true;
            }
        }
        Intent intent = new Intent();
        // The number of entries currently in the compare list.
        intent.putExtra("pkNum", buildings.size());
        intent.putExtra("isComparison", isComparison);
        setResult(RESULT_OK, intent);
    }

    /**
     * Description: 初始化recyclerview
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompareBuildingAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // Further pages arrive in onCompareBuildingMore, and failures arrive in onError.
        adapter.setOnLoadMoreListener(() -> {
            presenter.loadMoreCompare();
        }, recyclerView);
    }


    @Override
    public void BackAction(View view) {
        // The result is set before the base back handling runs, and the list size is then saved
        // under "CompNum".
        prepareResult();
        super.BackAction(view);
        SPUtils.getInstance().put("CompNum",buildings.size());
    }

    /**
     * Description: 初始化视图
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        houseId = getIntent().getStringExtra("HouseId");
        // Created before initAddDialog, whose click handlers call loginHelper.startLogin.
        loginHelper = new FastLoginPresenter(this);
        commonTitleTb.setVisibility(View.GONE);
        // Must be non-null before the first load returns, because click handlers and prepareResult
        // read it.
        buildings = new ArrayList<>();
        initView();
        initAdapter();
        initAddDialog();
        //注册接收广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("updateCompareList");
        filter.addAction("addCompareList");
        filter.addAction("addHouseComparison");
        filter.addAction("delHouseComparison");
        filter.addAction("com.zfw.jijia.loginok");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This local shadows the houseId field, and it may be null when the sender put no
                // extra.
                String houseId = intent.getStringExtra("houseId");
                if ("updateCompareList".equals(intent.getAction()) || "addCompareList".equals(intent.getAction()) || "addHouseComparison".equals(intent.getAction()) || "delHouseComparison".equals(intent.getAction())) {
                    // Any of the four list-changing actions triggers a full reload, and the
                    // affected house is dropped from the saved picks so it is not re-ticked.
                    reloadList();
                    if (selectedIds.contains(houseId)) {
                        selectedIds.remove(houseId);
                    }
                } else if ("com.zfw.jijia.loginok".equals(intent.getAction())) {
                    // A login broadcast is ignored unless the user is now logged in.
                    if (!AppCommonUtils.isLoggedIn()) {
                        return;
                    }
                    if (pendingAttention || pendingRecord) {
                        Intent loginIntent = new Intent();
                        // The list is reloaded for the new account, then the pending picker opens.
                        // The followed-listings picker wins if both flags are set, and each flag
                        // is cleared when used.
                        presenter.loadCompareList();
                        if (pendingAttention) {
                            pendingAttention = false;
                            loginIntent.setClass(CompareListActivity.this, AttentionHouseActivity.class);
                        } else if (pendingRecord) {
                            pendingRecord = false;
                            loginIntent.setClass(CompareListActivity.this, PersonalHouseRecordActivity.class);
                        }
                        startActivityForResult(loginIntent, 1);
                    }
                }
            }
        };
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, filter);
        // Initial load; results arrive in onCompareBuildingLoaded.
        reloadList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compare_list;
    }

    @Override
    public void onBackPressed() {
        prepareResult();
        super.onBackPressed();
        SPUtils.getInstance().put("CompNum",buildings.size());
    }

    /**
     * Description: 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd:
                addDialog.show();
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.iv_add:
                addDialog.show();
                break;
            case R.id.iv_edit:
                // Enters edit mode: it swaps the toolbar for the edit bar and marks every item
                // editable and unselected. selectedIds is left untouched here.
                editBar.setVisibility(View.VISIBLE);
                compareButton.setVisibility(View.GONE);
                addIcon.setVisibility(View.GONE);
                editIcon.setVisibility(View.GONE);
                editDoneButton.setVisibility(View.VISIBLE);
                for (int i = 0; i < buildings.size(); i++) {
                    buildings.get(i).setSelect(false);
                    buildings.get(i).setEdite(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvEditDone:
                exitEditMode();
                break;
            case R.id.ll_start_compare:
                // selectedIds holds only normal-mode picks, so fewer than two blocks the
                // comparison.
                if (selectedIds.size() < 2) {
                    showMessageDialog("请至少选择2套房源进行对比");
                    return;
                }
                String str1 = "";
                // Builds the ID list from the items' select flags, e.g. 12 and 30 give "12,30,",
                // which is trimmed to "12,30".
                for (int i = 0; i < buildings.size(); i++) {
                    if (buildings.get(i).isSelect()) {
                        str1 += buildings.get(i).getID() + ",";
                    }
                }
                // An empty string means no item carries a select flag, so the same prompt shows.
                if (str1.length() > 1) {
                    str1 = str1.substring(0, str1.length() - 1);
                } else {
                    showMessageDialog("请至少选择2套房源进行对比");
                    return;
                }
                Intent intent = new Intent(CompareListActivity.this, WebViewActivity.class);
                // The joined IDs are passed to WebViewActivity as the id query parameter of the
                // "url" extra.
                intent.putExtra("url", "http://api.example/HouseComparison/Index?id=" + str1);
                JumpActivity(intent);
                break;
            case R.id.ll_select_all:
                // Toggles between selecting every item and clearing every item. Only the select
                // flags change; selectedIds is not updated.
                if (!allSelected) {
                    selectAllIcon.setImageResource(R.mipmap.ic_compare_select);
                    for (int i = 0; i < buildings.size(); i++) {
                        buildings.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                    allSelected = true;
                } else {
                    selectAllIcon.setImageResource(R.mipmap.ic_compare_normal);
                    resetItems(buildings, false);
                    adapter.notifyDataSetChanged();
                    allSelected = false;
                }
                break;
            case R.id.ll_delete:
                // Collects ticked IDs with commas; if none are ticked a toast shows, otherwise
                // deletion starts and success arrives in onCompareDone.
                String str = "";
                for (int i = 0; i < buildings.size(); i++) {
                    if (buildings.get(i).isSelect()) {
                        str += buildings.get(i).getID() + ",";
                    }
                }
                if (TextUtils.isEmpty(str)) {
                    ToastHelper.showToast("请选择需要删除的", "房源");
                } else {
                    str = str.substring(0, str.length() - 1);
                    deleteHouses(str);
                }
                break;

        }
    }

    /**
     * Description: 页面摧毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initVariables.
        unregisterReceiver(receiver);
    }

    /**
     * Description: 加载失败
     */
    @Override
    public void onError() {
        // Tells the adapter the load-more request failed so it can show its retry state.
        adapter.loadMoreFail();
    }

    /**
     * Description: 页面重新恢复时，如果未完成登录，则取消loading
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Covers a return from an unfinished login flow, which would otherwise leave the loading
        // dialog on screen.
        if (loginHelper != null && loginHelper.loadingDialog != null) {
            if (loginHelper.loadingDialog.isShowing()) {
                loginHelper.loadingDialog.dismiss();
            }
        }
    }

    /**
     * Description: 重新加载
     */
    public void reloadList() {
        presenter.loadCompareList();
    }

    /**
     * Description: 将选中的房源id放入集合
     */
    private void collectSelectedIds(List<CompareBuildingAboutBean.DataBean> data) {
        // Rebuilds the set from the select flags, storing IDs as strings such as "12" to match how
        // other methods look them up.
        selectedIds.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                selectedIds.add(data.get(i).getID() + "");
            }
        }
    }

    /**
     * Description: 对比清单的点击事件
     */
    @Override
    public void onCompareClick(CompareBuildingAboutBean.DataBean data) {
        //非编辑模式，选择对比房源
        if (compareButton.getVisibility() == View.VISIBLE) {
            // Normal mode is detected by the compare button being visible. Deselecting always
            // removes the ID. Selecting needs house state 4 and fewer than four picks, so a fifth
            // pick shows a dialog instead.
            if (data.isSelect()) {
                data.setSelect(false);
                selectedIds.remove(data.getID() + "");
            } else {
                if (data.getHouseState() == 4) {
                    if (selectedIds.size() >= 4) {
                        showMessageDialog("请最多选择4套房源进行对比");
                    } else {
                        data.setSelect(true);
                        selectedIds.add(data.getID() + "");
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            //编辑模式,点击置入选中
            if (!data.isSelect()) {
                // After selecting, the list is scanned. The first unselected item turns the
                // select-all icon off; reaching the last index with every item selected turns it
                // on. For example, with three items, tapping the only unselected one lets i reach
                // 2.
                data.setSelect(true);

                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (!adapter.getData().get(i).isSelect()) {
                        selectAllIcon.setImageResource(R.mipmap.ic_compare_normal);
                        allSelected = false;
                        break;
                    } else {
                        if (i == adapter.getData().size() - 1) {
                            selectAllIcon.setImageResource(R.mipmap.ic_compare_select);
                            allSelected = true;
                        }
                    }
                }
            } else {
                // Any deselection in edit mode means not everything is selected, so select-all is
                // turned off without a scan.
                data.setSelect(false);
                selectAllIcon.setImageResource(R.mipmap.ic_compare_normal);
                allSelected = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Description: 执行删除
     */
    public void deleteHouses(String delIDs) {
        // The comma-joined IDs become the presenter's building ID, and success calls
        // onCompareDone.
        presenter.setBuildingId(delIDs);
        presenter.cancelCompare();
    }

    /**
     * Description: 列表详情点击事件
     */
    @Override
    public void onDetailClick(CompareBuildingAboutBean.DataBean data) {
        // Saves picks before leaving so that a reload triggered while away can restore them.
        collectSelectedIds(buildings);
        Intent intent = new Intent(this, SecondHouseDetailActivity.class);
        intent.putExtra("houseId", data.getID());
        JumpActivity(intent);
    }

    /**
     * Description: 更新列表
     */
    private void updateListView(List<CompareBuildingAboutBean.DataBean> list) {
        // A non-empty list forces the normal-mode layout and persists the IDs. An empty list
        // clears the adapter, shows the placeholder and removes the stored IDs, so
        // AttentionHouseActivity marks nothing. The adapter is always given the buildings field;
        // callers pass that same list.
        if (list.size() != 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(buildings);
            addIcon.setVisibility(View.VISIBLE);
            editIcon.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.VISIBLE);
            editBar.setVisibility(View.GONE);
            compareButton.setVisibility(View.VISIBLE);
            editDoneButton.setVisibility(View.GONE);
            saveCompareIds(list);
        } else {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            listContainer.setVisibility(View.GONE);
            addIcon.setVisibility(View.GONE);
            editIcon.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            SPUtils.getInstance().remove("buildingCompareID");
        }
    }

    /**
     * Description: 列表请求结果返回
     */
    @Override
    public void onCompareBuildingLoaded(CompareBuildingAboutBean bean) {
        // Each full load replaces the list, and saved normal-mode picks are re-applied before
        // display.
        buildings = bean.getData();
        restoreSelection(buildings);
        updateListView(buildings);
    }

    /**
     * Description: 对话弹窗
     */

    public void showMessageDialog(String msg) {
        // 弹窗布局
        CustomDialog.Builder builder = new CustomDialog.Builder(this, R.layout.screen_dialog);
        // Prefixes two full-width spaces so the message starts indented.
        builder.setMessage("\u3000\u3000" + msg);
        builder.setTitle("提示");
        builder.setPositiveButton("知道了", (dialog, which) -> {
            dialog.dismiss();
        });
        messageDialog = builder.create();
        messageDialog.show();
        // The window size is set after show() and stretched to fill the screen.
        WindowManager.LayoutParams params = messageDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        messageDialog.getWindow().setAttributes(params);
    }

    /**
     * Description: 重置选中的房源
     */
    private void resetItems(List<CompareBuildingAboutBean.DataBean> data, boolean reset) {
        // Clears every select flag. With reset true, it also clears the edit flag by index on
        // buildings; callers pass buildings itself, so the index refers to the same item.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
            if (reset) {
                buildings.get(i).setEdite(false);
            }
        }
    }

    /**
     * Description: 列表刷新后，恢复选中状态
     */
    private void restoreSelection(List<CompareBuildingAboutBean.DataBean> data) {
        // Only sets flags for IDs in selectedIds and never clears any, so the result depends on
        // the incoming items' own select state.
        if (selectedIds.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (selectedIds.contains(data.get(i).getID() + "")) {
                    data.get(i).setSelect(true);
                }
            }
        }
    }

    /**
     * Description: 删除房源成功
     */
    @Override
    public void onCompareDone() {
        AppCommonUtils.setToastCenter();
        ToastUtils.showShort("操作成功");
        // Iterates backwards so removing an item does not shift indices that are still to be
        // visited; the list is pruned locally instead of reloaded.
        for (int i = buildings.size() - 1; i >= 0; i--) {
            if (buildings.get(i).isSelect()) {
                buildings.remove(i);
            }
        }
        // Rebuilds the views and persists the shrunk ID list through updateListView.
        exitEditMode();
    }

    /**
     * Description: 加载更多结果返回
     */
    @Override
    public void onCompareBuildingMore(CompareBuildingAboutBean buildingAbout) {
        // An empty page ends paging. Otherwise the page is appended, picks are restored, the
        // adapter is refreshed and the IDs are saved again.
        if (buildingAbout.getData().size() > 0) {
            adapter.loadMoreComplete();
            buildings.addAll(buildingAbout.getData());
            restoreSelection(buildings);
            adapter.setNewData(buildings);
            saveCompareIds(buildings);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Description: 将对比列表的房源id保存
     */
    private void saveCompareIds(List<CompareBuildingAboutBean.DataBean> list) {
        // IDs 12 and 30 give "12,30," and then "12,30"; an empty list stores "". The length check
        // inside is always true once the string is non-empty.
        compareIds = "";
        for (int i = 0; i < list.size(); i++) {
            compareIds += list.get(i).getID() + ",";
        }
        if (!TextUtils.isEmpty(compareIds)) {
            if (compareIds.length() > 0) {
                compareIds = compareIds.substring(0, compareIds.length() - 1);
            }
        }
        SPUtils.getInstance().put("buildingCompareID", compareIds);
    }
}
