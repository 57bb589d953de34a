/*
 * Lists the user's contracts and opens one contract's details when the screen is reached through a
 * link carrying a contractID query parameter. initVariables builds the list, starts the presenter
 * request, and then checks the starting intent for such a link. The presenter reports back through
 * onContractList, which expands the first contract and hands the list to the adapter. onNewIntent
 * swaps in a newer intent and runs the same link check again, so a link received while the screen
 * is open is followed too.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter4.ContractAdapter;
import com.lorronia.fangfaner.adapter4.ContractListAdapter;
import com.lorronia.fangfaner.callback.ContractListCallback;
import com.lorronia.fangfaner.entity.GsonContractList;
import com.lorronia.fangfaner.presenter.ContractListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyContractActivity extends BaseActivity implements ContractListCallback {

    List<MultiItemEntity> contractItems = new ArrayList<>();
    private RecyclerView contractList;
    private ContractListPresenter contractPresenter;
    private ContractListAdapter contractAdapter;
    private List<GsonContractList.DataBean> contracts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_contract;
    }

    /**
     * 处理详情 DeepLink 信息，打开对应合同详情
     */
    private void handleDeepLink() {
        Uri data = getIntent().getData();
        if (null == data) {
            return;
        }

        String contractId = data.getQueryParameter("contractID");
        if (null == contractId) {
            return;
        }

        Intent intent = new Intent(MyContractActivity.this, ConstraintDetailActivity.class);
        // A contractID that is not a decimal integer opens nothing.
        try {
            intent.putExtra("ConstraintID", Integer.valueOf(contractId));
        } catch (NumberFormatException e) {
            return;
        }
        startActivity(intent);
    }

    private void initRecycler() {
        setTittile("我的合同");
        contractList = findViewById(R.id.recycler_contract);
        LinearLayoutManager contractLayout = new LinearLayoutManager(this);
        contractLayout.setOrientation(LinearLayoutManager.VERTICAL);
        contractList.setLayoutManager(contractLayout);
        // The list adapter is built from the item layout alone and holds no data until
        // onContractList calls setNewData.
        new ContractAdapter(this, contractItems);
        contractAdapter = new ContractListAdapter(R.layout.item_my_contract);
        contractList.setAdapter(contractAdapter);
    }

    /**
     * contractPresenter must already exist, so initVariables creates it before calling this.
     */
    private void loadContracts() {
        contractPresenter.setListView(this);
        contractPresenter.getHttpData();
    }

    @Override
    public void onContractList(GsonContractList contractList) {
        // Only the first entry is flagged to show; an empty or null list skips the flag and goes
        // to the adapter unchanged.
        contracts = contractList.getData();
        if (contracts != null && !contracts.isEmpty()) {
            contracts.get(0).setShow(true);
        }
        contractAdapter.setNewData(contracts);
    }

    /**
     * The link check runs after the request starts, so the detail screen can open while the list
     * is still loading.
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        initRecycler();
        contractPresenter = new ContractListPresenter(contractList);
        loadContracts();

        handleDeepLink();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleDeepLink reads getIntent(), so the new link replaces the one the screen was started with.
        setIntent(intent);

        handleDeepLink();
    }

}
