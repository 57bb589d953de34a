/*
 * Shows the timeline of one listing. The presenter is built with the list view, the "syscode"
 * extra and this activity as listener. It then loads the second-hand timeline for house type 2,
 * which is also the default when the extra is missing, or the rent timeline otherwise. Each
 * callback replaces the adapter's data with the response, and a null response leaves the list as
 * it was.
 */
package com.lorronia.fangfaner.activity.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter2.TimeAxisAdapter;
import com.lorronia.fangfaner.callback.TimeAxisCallback;
import com.lorronia.fangfaner.entity.TimeAxisBean;
import com.lorronia.fangfaner.presenter.TimeAxisPresenter;

/**
 * 房源时间轴：二手房（houseType 2）与租房各用自己的时间轴接口
 */
public class HouseTimeAxisActivity extends BaseActivity implements TimeAxisCallback {

    private TimeAxisAdapter timeAxisAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_time_axis;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("房源时间轴");
        String sysCode = getIntent().getStringExtra("syscode");
        int houseType = getIntent().getIntExtra("houseType", 2);

        RecyclerView timeAxisList = findViewById(R.id.rv_time_axis);
        timeAxisList.setLayoutManager(new LinearLayoutManager(this));
        timeAxisAdapter = new TimeAxisAdapter();
        timeAxisList.setAdapter(timeAxisAdapter);

        TimeAxisPresenter presenter = new TimeAxisPresenter()
                .setRecyclerView(timeAxisList)
                .setHouseId(sysCode)
                .setListener(this);
        if (houseType == 2) {
            presenter.loadEsfTimeAxis();
        } else {
            presenter.loadRentTimeAxis();
        }
    }

    //租房时间轴
    @Override
    public void onRentTimeAxis(TimeAxisBean bean) {
        // Both callbacks do the same work, and which one fires depends on the load call chosen
        // above.
        if (bean != null) {
            timeAxisAdapter.setNewData(bean.getData());
        }
    }

    //二手房时间轴
    @Override
    public void onTimeAxis(TimeAxisBean bean) {
        if (bean != null) {
            timeAxisAdapter.setNewData(bean.getData());
        }
    }
}
