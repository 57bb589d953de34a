/*
 * Loads a timeline for one house id in one of two variants and passes the parsed TimeAxisBean to a
 * TimeAxisCallback. Set houseId, the RecyclerView and the listener through the chained setters
 * before loading. Each load builds a StateAppCallBack around the state manager that getStateManage
 * derives from the RecyclerView at call time.
 */
package com.lorronia.fangfaner.presenter;

import android.support.v7.widget.RecyclerView;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.TimeAxisCallback;
import com.lorronia.fangfaner.entity.TimeAxisBean;

public class TimeAxisPresenter extends BasePresenter
{
    private String         houseId;
    /**
     * Used only to get the state manager for each load's StateAppCallBack.
     */
    private RecyclerView   recyclerView;
    private TimeAxisCallback listener;

    public TimeAxisPresenter setListener(TimeAxisCallback listener)
    {
        this.listener = listener;
        return this;
    }

    public TimeAxisPresenter setRecyclerView(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        return this;
    }

    public TimeAxisPresenter setHouseId(String houseId)
    {
        this.houseId = houseId;
        return this;
    }

    public void loadRentTimeAxis()
    {
        // getCzfTimeaxisList reports through onRentTimeAxis. loadEsfTimeAxis pairs
        // getEsfTimeaxisList with onTimeAxis.
        HttpApi.getInstance().getCzfTimeaxisList(houseId).execute(new StateAppCallBack<String>(getStateManage(recyclerView))
        {
            @Override
            public void onSuccessOk(String data)
            {
                TimeAxisBean resultBean = GsonUtils.toBean(data, TimeAxisBean.class);
                // The parsed bean is passed on even if it is null, and the listener is optional.
                if (listener!=null)listener.onRentTimeAxis(resultBean);
            }
        });
    }

    public void loadEsfTimeAxis()
    {
        HttpApi.getInstance().getEsfTimeaxisList(houseId).execute(new StateAppCallBack<String>(getStateManage(recyclerView))
        {
            @Override
            public void onSuccessOk(String data)
            {
                TimeAxisBean resultBean = GsonUtils.toBean(data, TimeAxisBean.class);
                // Same as loadRentTimeAxis: the bean goes on unchecked, and nothing is called when
                // no listener is set.
                if (listener!=null)listener.onTimeAxis(resultBean);
            }
        });
    }
}
