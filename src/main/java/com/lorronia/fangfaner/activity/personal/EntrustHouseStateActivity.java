/*
 * Shows the progress entries of one entrustment: initVariables reads the TradeID, TradeType and
 * SysCode extras, builds the list, creates the presenter on that list and requests once.
 * onEntrustHouseState replaces the list with the reply. The order matters because the presenter
 * takes the recycler view in its constructor and the callback writes into the adapter.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter4.EntrustHouseStateAdapter;
import com.lorronia.fangfaner.callback.EntrustHouseStateCallback;
import com.lorronia.fangfaner.entity.EntrustHouseStateBean;
import com.lorronia.fangfaner.presenter.EntrustHouseStatePresenter;

/**
 * 说明：委托动态
 */
public class EntrustHouseStateActivity extends BaseActivity implements EntrustHouseStateCallback {
    private RecyclerView recyclerView;
    private EntrustHouseStateAdapter houseStateAdapter;
    private EntrustHouseStatePresenter houseStateRequest;
    private String tradeId;
    /**
     * From the TradeType extra, 0 when the extra is missing.
     */
    private int tradeType;
    private String sysCode;

    private void initData() {
        houseStateRequest.setEntrustId(tradeId);
        // tradeType goes into setHouseId as text, e.g. 3 becomes "3", while tradeId fills the
        // entrust id and sysCode the extra field.
        houseStateRequest.setHouseId(String.valueOf(tradeType));
        houseStateRequest.setExtra(sysCode);
        houseStateRequest.setView(this);
        houseStateRequest.getHttpData();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_house_state);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        houseStateAdapter = new EntrustHouseStateAdapter(R.layout.item_app_entrust_house_state,this);
        recyclerView.setAdapter(houseStateAdapter);
    }

    @Override
    public void onEntrustHouseState(EntrustHouseStateBean houseStateBean) {
        // Each reply replaces the whole list rather than adding to it.
        houseStateAdapter.replaceData(houseStateBean.getData());
        houseStateAdapter.notifyDataSetChanged();
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("委托动态");
        Intent intent = getIntent();
        tradeId = intent.getStringExtra("TradeID");
        tradeType = intent.getIntExtra("TradeType", 0);
        sysCode = intent.getStringExtra("SysCode");

        initRecyclerView();
        houseStateRequest = new EntrustHouseStatePresenter(recyclerView);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust_house_state;
    }
}
