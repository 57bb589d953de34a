/*
 * Shows the user's followed second-hand listings and lets them tick some to add to the compare
 * list. initVariables reads the stored compare IDs, builds the views and adapter, and then asks
 * the presenter for the followed list. onConcern converts each returned entry into the
 * compare-list bean type, and showList marks the entries already being compared. Tapping the
 * compare bar joins the ticked IDs with commas and sends them through submitCompare. On success,
 * onCompareAdded broadcasts "updateCompareList" and closes the screen.
 */
package com.lorronia.fangfaner.activity.compare;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.adapter2.CompareBuildingAdapter;
import com.lorronia.fangfaner.callback.ConcernCallback;
import com.lorronia.fangfaner.entity.CompareBuildingAboutBean;
import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.presenter.BuildingComparePresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 添加关注二手房页面
 */
public class AttentionHouseActivity extends BaseActivity implements View.OnClickListener, CompareBuildingAdapter.CompareListener,ConcernCallback {
    /**
     * Starts empty in initVariables and is only appended to by onConcern; showList hands this list
     * to the adapter.
     */
    List<CompareBuildingAboutBean.DataBean> buildings;
    RecyclerView recyclerView;
    LinearLayout compareButton;
    LinearLayout emptyView;
    /**
     * Comma-separated IDs already in the compare list, read once at start and used only by
     * showList to flag entries.
     */
    String compareIds;
    private CompareBuildingAdapter adapter;
    /**
     * One presenter serves both loading and submitting, so each call sets the view and listener
     * again before the request.
     */
    BuildingComparePresenter presenter=new BuildingComparePresenter();
    ImageButton backButton;
    TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_house;
    }

    /**
     * Description: 初始化布局
     */
    private void initView() {
        backButton = findViewById(R.id.btnBack);
        titleView = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.rv_list);
        compareButton = findViewById(R.id.ll_compare);
        emptyView = findViewById(R.id.llEmpty);
        titleView.setText("关注房源");
        backButton.setOnClickListener(this);
        compareButton.setOnClickListener(this);
    }

    /**
     * Description: recyclerView的初始化
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompareBuildingAdapter();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setListener(this);
    }
    /**
     * Description: 请求关注列表结果返回
     */
    @Override
    public void onConcern(ConcernBean data) {
        // Each esfList entry is copied into a compare-list bean with AppCommonUtils.convertBean
        // and appended; buildings is not cleared here.
        for (int i = 0; i < data.getData().getEsfList().size(); i++) {
            CompareBuildingAboutBean.DataBean dataBean= AppCommonUtils.convertBean(data.getData().getEsfList().get(i),CompareBuildingAboutBean.DataBean.class);
            buildings.add(dataBean);
        }
        showList(buildings);
    }
    /**
     * Description: 对比房源的点击事件
     */
    @Override
    public void onCompareClick(CompareBuildingAboutBean.DataBean data) {
        // Deselecting is always allowed, but an item can be selected only when its house state
        // equals 4; other items ignore the tap. No limit on the count is enforced here.
        if (data.isSelect()) {
            data.setSelect(false);
        } else {
            if (data.getHouseState() == 4) {
                data.setSelect(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Description: 请求开始对比
     */
    public void submitCompare(String str) {
        presenter.setView(recyclerView);
        presenter.setBuildingId(str);
        presenter.setConcernListener(this);
        presenter.addToCompare();
    }
    /**
     * Description: 添加对比成功回调
     */
    @Override
    public void onCompareAdded() {
        // CompareListActivity registers for this action and reloads its list when it arrives.
        AppCommonUtils.sendBroadcastAction("updateCompareList",this);
        finish();
    }
    /**
     * Description: 初始化视图
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        commonTitleTb.setVisibility(View.GONE);
        buildings = new ArrayList<>();
        // The same key is written by CompareListActivity.saveCompareIds.
        compareIds = SPUtils.getInstance().getString("buildingCompareID");
        initView();
        initRecyclerView();
        // Runs last so the adapter already exists when onConcern delivers data.
        loadAttentionList();

    }

    @Override
    public void onDetailClick(CompareBuildingAboutBean.DataBean data) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btnBack:
                finish();
                break;
            case R.id.ll_compare:
                String str="";
                int num=0;
                // Collects ticked IDs with a trailing comma, e.g. IDs 12 and 30 give "12,30,", and
                // num counts them.
                for (int i = 0; i < buildings.size(); i++) {
                    if (buildings.get(i).isSelect()) {
                        num++;
                        str += buildings.get(i).getID() + ",";
                    }
                }
                if(num==0){
                    ToastHelper.showToast("请选择需要对比的","房源");
                }else{
                    // Only reached when num > 0, so str is non-empty and the trailing comma can be
                    // cut: "12,30," becomes "12,30".
                    str = str.substring(0,str.length()-1);
                    submitCompare(str);
                }
                break;
        }
    }

    /**
     * Description: 对比楼盘
     */
    @Override
    public void onCompareBuilding(CompareBuildingAboutBean bean) {

    }
    /**
     * Description: 请求关注房源列表
     */
    public void loadAttentionList() {
        presenter.setView(recyclerView);
        presenter.setConcernListener(this);
        presenter.loadConcern();
    }
    /**
     * Description: 根据对比列表是否为空，显示占位图或列表
     */
    private void showList(List<CompareBuildingAboutBean.DataBean> list) {
        // With no followed listings, the placeholder shows and both the list and the compare bar
        // hide.
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            compareButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            compareButton.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                // Wrapping both sides in commas forces a whole-ID match; with compareIds "12,305",
                // ID 30 tests ",30," against ",12,305," and is not marked, while ID 12 is.
                if((","+compareIds+",").contains(","+list.get(i).getID()+",")){
                    list.get(i).setIsCompare(1);
                }
            }
            adapter.setNewData(list);
        }
    }

}
