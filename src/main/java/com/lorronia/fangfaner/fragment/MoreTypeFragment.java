/*
 * Shows the "more" filter groups in a list with reset and submit buttons, and turns the chosen
 * options into entries of the shared AppCommonUtils.newHouseParams map. In each group the first
 * option is the "no limit" choice: resetSelection selects only that option. On submit, a selected
 * first option removes the group's key, and any other selected option puts its ParamID under that
 * key. Groups map by position: 0 to orientation, 1 to roomLable and 2 to roomNum. After submit, a
 * broadcast carries the source type and a title built from the selected names. setSourceType has
 * to be called before onCreate, because the adapter is built there with the type.
 */
package com.lorronia.fangfaner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.callback.HouseScreenView;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.adapter2.HouseScreenAdapter;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreTypeFragment extends BaseFragment2 implements View.OnClickListener {


    /**
     * Groups held for onCreateView, which loads them into the adapter; updateMoreBeans may set
     * them before any view exists.
     */
    private List<HouseScreenBean.DataBean.MoreBean> moreBeans;
    private HouseScreenAdapter adapter;

    public static MoreTypeFragment newInstance() {
        return new MoreTypeFragment();
    }

    private int sourceType;


    /**
     * Reports the adapter data to screenView if one is set, then walks every option of every
     * group. When several options in one group are selected, each put overwrites the previous one,
     * so the key ends up holding the last selected ParamID.
     */
    private void applyMoreFilter() {
        if (screenView != null) {
            screenView.showMoreTags(adapter.getData());
        }
        String paramName = "";
        List<String> logs = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            int size = adapter.getData().get(i).getData().size();
            for (int j = 0; j < size; j++) {
                if (i == 0) {
                    paramName = "orientation";
                } else if (i == 1) {
                    paramName = "roomLable";
                } else if (i == 2) {
                    paramName = "roomNum";
                }
                if (j != 0 && adapter.getData().get(i).getData().get(j).isSelecte()) {
                    AppCommonUtils.newHouseParams.put(paramName, adapter.getData().get(i).getData().get(j).getParamID());
                    logs.add(adapter.getData().get(i).getData().get(j).getParamName());
                } else if (j == 0 && adapter.getData().get(i).getData().get(j).isSelecte()) {
                    AppCommonUtils.newHouseParams.remove(paramName);
                }
            }
        }


        // Exactly one selected name becomes the title itself, e.g. logs = [x] gives "x". Two or
        // more names give the multi-select label and none gives the plain label. A selected first
        // option never adds to logs.
        String logTittle = logs.size() == 1 ? logs.get(0) : logs.size() > 1 ? "更多筛选(多选)" : "更多筛选";
        //通知tab 标题显示
        Intent filterBroad = new Intent("com.zfw.jijia.updateList");
        filterBroad.putExtra("SourceType", sourceType);
        filterBroad.putExtra("ScreenType", "SortOrMore");
        filterBroad.putExtra("tittle", logTittle);
        getMyActivity().sendBroadcast(filterBroad);


    }

    /**
     * Selects only the first option of each group and refreshes the list. It changes no parameter
     * map, so onClick removes the keys itself after calling it.
     */
    private void resetSelection() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            List<HouseScreenBean.DataBean.BaseDataBean> data = adapter.getData().get(i).getData();
            int size = data.size();
            for (int j = 0; j < size; j++) {
                if (j == 0) {
                    //第一项设为选中
                    data.get(j).setSelecte(true);
                } else {
                    data.get(j).setSelecte(false);
                }
            }

        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Optional listener that is given the groups on submit; when it is null that report is
     * skipped.
     */
    HouseScreenView screenView;

    public MoreTypeFragment setScreenView(HouseScreenView screenView) {
        this.screenView = screenView;
        return this;
    }


    /**
     * Keeps the groups for a later onCreateView, and pushes them into the adapter once onCreate
     * has built it.
     */
    public void updateMoreBeans(List<HouseScreenBean.DataBean.MoreBean> moreBeans) {
        this.moreBeans = moreBeans;
        if (adapter != null) {
            adapter.setNewData(moreBeans);
        }
    }


    /**
     * Replaces the adapter data only for a non-empty list, so an empty list keeps the current
     * options. It needs the adapter, so onCreate must already have run.
     */
    public void refreshMoreBeans(List<HouseScreenBean.DataBean.MoreBean> moreBeans) {
        if (moreBeans.size() > 0) {
            adapter.setNewData(moreBeans);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.con_sub:
                applyMoreFilter();
                break;
            case R.id.con_res:
                // Reset restores the first-option selection and drops all three keys that submit
                // can write. It sends no broadcast.
                resetSelection();
                AppCommonUtils.newHouseParams.remove("orientation");
                AppCommonUtils.newHouseParams.remove("roomLable");
                AppCommonUtils.newHouseParams.remove("roomNum");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new HouseScreenAdapter(sourceType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.qfragment_choose_more_list, container, false);
        QMUIRoundButton resetButton = view.findViewById(R.id.con_res);
        QMUIRoundButton rightButton = view.findViewById(R.id.con_sub);
        resetButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        recyclerView.setAdapter(adapter);
        // Loads the stored groups and then forces the first-option selection, so every new view
        // starts from the reset state whatever selection the beans carried.
        adapter.setNewData(moreBeans);
        resetSelection();


        return view;
    }

    public MoreTypeFragment setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }
}
