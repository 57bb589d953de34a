/*
 * Shows the viewing details of one house: initVariables reads the HouseType and SysCode extras,
 * sets up the list and adapter, and makes a single request. showEntrustLook then replaces the
 * adapter's data with the reply.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter4.EntrustHasLookAdapter;
import com.lorronia.fangfaner.callback.EntrustLookView;
import com.lorronia.fangfaner.entity.EntrustHasLookBean;
import com.lorronia.fangfaner.presenter.EntrustHasLookPresenter;

/**
 * 说明：带看详情
 */
public class EntrustHasLookActivity extends BaseActivity implements EntrustLookView {
    private RecyclerView recyclerView;
    private EntrustHasLookAdapter hasLookAdapter;
    private String houseType;
    private String sysCode;

    private void loadHasLookData() {
        // A new presenter per call, given the recycler view and this activity as its view; it runs
        // after the adapter exists because showEntrustLook writes into it.
        EntrustHasLookPresenter lookPresenter = new EntrustHasLookPresenter(houseType, sysCode, recyclerView);
        lookPresenter.setView(this);
        lookPresenter.getHttpData();
    }

    @Override
    public void showEntrustLook(EntrustHasLookBean hasLookBean) {
        // replaceData swaps the whole list, so a repeated load shows only the latest reply.
        hasLookAdapter.replaceData(hasLookBean.getData());
        hasLookAdapter.notifyDataSetChanged();
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("带看详情");
        Intent intent = getIntent();
        houseType = intent.getStringExtra("HouseType");
        sysCode = intent.getStringExtra("SysCode");

        recyclerView = findViewById(R.id.recycler_has_look);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        hasLookAdapter = new EntrustHasLookAdapter(R.layout.item_app_entrust_has_look);
        recyclerView.setAdapter(hasLookAdapter);

        loadHasLookData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust_has_look;
    }
}
