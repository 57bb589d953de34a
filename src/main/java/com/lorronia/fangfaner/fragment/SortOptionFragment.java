/*
 * Shows sort options in a list; tapping one makes it the only selected item, stores its param ID
 * under "Sort" in the shared AppCommonUtils.czfParams map, and broadcasts an update intent with
 * the source type and the chosen name. The host fills the list with setSortList and can chain
 * setSourceType after newInstance.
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

import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter2.HouseSortAdapter;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.List;

public class SortOptionFragment extends BaseFragment2 {
    /**
     * Created together with the fragment, so setSortList can fill it before the view exists.
     */
    HouseSortAdapter sortAdapter = new HouseSortAdapter();
    String selectedSortName = "";
    /**
     * Stays 0 until setSourceType is called, and is sent with every broadcast.
     */
    private int srcType;

    public static SortOptionFragment newInstance() {
        return new SortOptionFragment();
    }

    public SortOptionFragment setSourceType(int srcType) {
        this.srcType = srcType;
        return this;
    }

    public void sendSortBroadcast(String tittle) {
        // Receivers of this action can tell this message apart by its "SortOrMore" screen type;
        // the "tittle" key is spelled as the receiver reads it.
        Intent updateIntent = new Intent("com.zfw.jijia.updateList");
        updateIntent.putExtra("SourceType", srcType);
        updateIntent.putExtra("ScreenType", "SortOrMore");
        updateIntent.putExtra("tittle", tittle);
        getMyActivity().sendBroadcast(updateIntent);
    }

    public void setSortList(List<HouseScreenBean.DataBean.SortBean> sourceList) {
        if (sortAdapter != null)
            sortAdapter.setNewData(sourceList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sort_list, container, false);
        RecyclerView recycleSort = (RecyclerView) view.findViewById(R.id.recyleView_house_sort);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMyActivity());
        recycleSort.setLayoutManager(linearLayoutManager);
        recycleSort.setAdapter(sortAdapter);
        initItemClickListener();
        return view;
    }

    public void initItemClickListener() {
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Clears every other item, so only the tapped one stays selected.
            for (int i = 0; i < sortAdapter.getData().size(); i++) {
                if (i == position) {
                    sortAdapter.getItem(i).setSelecte(true);
                } else {
                    sortAdapter.getItem(i).setSelecte(false);
                }
            }
            sortAdapter.notifyDataSetChanged();
            // The map is updated before the broadcast, so receivers already see the new sort ID.
            AppCommonUtils.czfParams.put("Sort", String.valueOf(sortAdapter.getItem(position).getParamID()));
            selectedSortName = sortAdapter.getItem(position).getParamName();
            sendSortBroadcast(selectedSortName);
        });
    }
}
