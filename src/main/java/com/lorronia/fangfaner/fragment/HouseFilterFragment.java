/*
 * Shows the "more" filter groups in a RecyclerView through HouseScreenAdapter and turns the user's
 * picks into list-query parameters. Each group (MoreBean) is either a set of selectable options
 * (BaseDataBean) or a min/max range. Callers set sourceType, houseType and the listeners, then
 * feed groups through setMoreData, applySelection or applyScreenBean. The reset button clears the
 * picks and the confirm button commits them. saveAndNotify is the common exit: it writes the
 * groups back into the HouseScreenBean JSON kept in SPUtils, copies the picks into the
 * AppCommonUtils maps, moreFilter or houseRequest, then either calls requestParams or sends a
 * list-update broadcast.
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter2.HouseScreenAdapter;
import com.lorronia.fangfaner.callback.HouseScreenView;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.entity.ScreenMoreBean;
import com.lorronia.fangfaner.callback2.MoreListCallBack;
import com.lorronia.fangfaner.callback2.NewHouseListRequestCallBack;
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.List;

public class HouseFilterFragment extends BaseFragment2 implements View.OnClickListener {
    private HouseScreenAdapter adapter;
    /**
     * Routes saved picks in saveAndNotify: 1 goes to defaultParams, 3 to esfParams, and 5 or 10 to
     * houseRequest and the requestParams callback. setMoreData skips saving for 2, 4 and 10.
     */
    private int sourceType;
    /**
     * Chooses the SPUtils key and the group-position-to-field mapping for moreFilter; setHouseType
     * stores 0 as 2.
     */
    private int houseType;//房屋类型
    HouseScreenView screenChangeListener;
    private MoreListCallBack resultListener;
    private NewHouseListRequestCallBack requestParams;
    /**
     * One instance is reused across saves, so a field set by an earlier save keeps its value when
     * a later group list no longer contains that ParamID.
     */
    private NewHouseListRequest houseRequest = new NewHouseListRequest();
    /**
     * Holds groups that may arrive before the view exists, so onCreateView can hand them to the
     * adapter.
     */
    List<HouseScreenBean.DataBean.MoreBean> moreList;

    public static HouseFilterFragment newInstance() {
        return new HouseFilterFragment();
    }

    public void setRequestParams(NewHouseListRequestCallBack requestCallBack) {
        this.requestParams = requestCallBack;
    }

    /**
     * onCreate builds another adapter from the stored value, so the type must be set before the
     * fragment is created for that adapter to see it.
     */
    public HouseFilterFragment setSourceType(int sourceType) {
        this.sourceType = sourceType;
        adapter = new HouseScreenAdapter(sourceType);
        return this;
    }

    /**
     * Each loaded ParamID is split on "&" into a group ParamID and an option ParamID; for example
     * "PurposeType&3" sets the selected flag of option "3" in group "PurposeType". It requires the
     * "&" part, and a single saveAndNotify runs after every item has been applied.
     */
    public void applySelection(List<HouseScreenBean.DataBean.BaseDataBean> loadList) {
        for (int j1 = 0; j1 < loadList.size(); j1++) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                HouseScreenBean.DataBean.BaseDataBean bean = loadList.get(j1);
                // ParamID 形如 “参数名&取值”
                String loadCode = bean.getParamID().split("&")[0];
                String subCode = bean.getParamID().split("&")[1];
                HouseScreenBean.DataBean.MoreBean subBean = adapter.getData().get(i);
                if (loadCode.equals(subBean.getParamID())) {
                    for (int j = 0; j < subBean.getData().size(); j++) {
                        if (subBean.getData().get(j).getParamID().equals(subCode)) {
                            adapter.getData().get(i).getData().get(j).setSelecte(bean.isSelecte());
                        }
                    }
                    // Runs once for each matching group and each loaded item, even when no option
                    // in that group matched.
                    adapter.notifyItemChanged(i);
                }
            }
        }
        saveAndNotify();
    }

    /**
     * The list is kept in moreList for onCreateView, and pushed to the adapter immediately when
     * one already exists.
     */
    public void setMoreData(List<HouseScreenBean.DataBean.MoreBean> list) {
        this.moreList = list;
        if (adapter != null) {
            adapter.setNewData(list);
        }
        if (sourceType != 2 && sourceType != 4 && sourceType != 10) {
            saveAndNotify();
        }
    }

    /**
     * An empty list is ignored, so the current groups stay on screen; adapter must already exist.
     */
    public void refreshData(List<HouseScreenBean.DataBean.MoreBean> list) {
        if (list.size() > 0) {
            adapter.setNewData(list);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears every option flag and zeroes both range ends, then drops each group's ParamID
            // from the shared map chosen by sourceType. It does not call saveAndNotify, so
            // listeners and the list only learn of the reset on confirm.
            case R.id.btn_more_reset:
                for (int i = 0; i < adapter.getData().size(); i++) {
                    List<HouseScreenBean.DataBean.BaseDataBean> baseBean = adapter.getData().get(i).getData();
                    for (int j = 0; j < baseBean.size(); j++) {
                        baseBean.get(j).setSelecte(false);
                    }
                    adapter.getData().get(i).setMinValue(0).setMaxValue(0);
                }
                adapter.notifyDataSetChanged();
                if (sourceType == 1) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        AppCommonUtils.defaultParams.remove(adapter.getData().get(i).getParamID());
                    }
                } else if (sourceType == 3) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        AppCommonUtils.esfParams.remove(adapter.getData().get(i).getParamID());
                    }
                }
                break;
            case R.id.btn_more_confirm:
                saveAndNotify();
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_screen, container, false);
        QMUIRoundButton resetBtn = view.findViewById(R.id.btn_more_reset);
        QMUIRoundButton confirmBtn = view.findViewById(R.id.btn_more_confirm);
        resetBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        RecyclerView mRecyclerView = view.findViewById(R.id.more_screen_rec);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        mRecyclerView.setAdapter(adapter);
        // Shows any groups that were passed to setMoreData before the view was built.
        adapter.setNewData(moreList);
        return view;
    }

    public void saveAndNotify() {
        // Does nothing when there is no adapter or no groups, so neither the listeners nor the
        // broadcast fire.
        if (adapter == null) return;
        if (adapter.getData().size() == 0) return;
        StringBuilder builder = new StringBuilder();
        if (screenChangeListener != null) {
            screenChangeListener.showMoreTags(adapter.getData());
        }
        String keys = "";
        if (houseType == 2) {
            keys = "esfhouseScreen";
        } else if (houseType == 3) {
            keys = "czfhouseScreen";
        } else if (houseType == 5) {
            keys = "NHhouseScreen";
        }
        // 本地保存更多筛选的修改
        HouseScreenBean screenBean = GsonUtils.toBean(SPUtils.getInstance().getString(keys), HouseScreenBean.class);
        // The stored snapshot is overwritten only when it exists and was saved for the same
        // houseType, so a snapshot for another type is left alone.
        if (screenBean != null && screenBean.getHouseType() == houseType) {
            screenBean.getData().setMore(adapter.getData());
            String json = GsonUtils.toJson(screenBean);
            SPUtils.getInstance().put(keys, json);
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            HouseScreenBean.DataBean.MoreBean moreBean = adapter.getItem(i);
            List<HouseScreenBean.DataBean.BaseDataBean> baseBean = adapter.getData().get(i).getData();
            int minValue = moreBean.getMinValue();
            int maxValue = moreBean.getMaxValue();
            // The last option's ParamID holds the two parameter names, separated by a comma. With
            // "MinArea,MaxArea", min 50 and max 90, it puts MinArea=50 and MaxArea=90, and the
            // label gets "50-90,".
            if (minValue > 0 || maxValue > 0) {//区间值，参数名取最后一项
                String[] strings = baseBean.get(baseBean.size() - 1).getParamID().split(",");
                if (strings.length >= 2) {
                    if (sourceType == 1) {
                        AppCommonUtils.defaultParams.put(strings[0], String.valueOf(minValue));
                        AppCommonUtils.defaultParams.put(strings[1], String.valueOf(maxValue));
                    } else if (sourceType == 3) {
                        AppCommonUtils.esfParams.put(strings[0], String.valueOf(minValue));
                        AppCommonUtils.esfParams.put(strings[1], String.valueOf(maxValue));
                    }
                    builder.append(minValue).append("-").append(maxValue).append(",");
                }
            } else {
                // builderStr collects option ParamIDs for the query, builder collects display
                // names for the title, and builder2 collects option positions for moreFilter.
                StringBuilder builderStr = new StringBuilder();
                StringBuilder builder2 = new StringBuilder();
                for (int j = 0; j < baseBean.size(); j++) {
                    if (baseBean.get(j).isSelecte()) {
                        builderStr.append(baseBean.get(j).getParamID()).append(",");
                        builder.append(baseBean.get(j).getParamName()).append(",");
                        builder2.append(j).append(",");
                    }
                }
                // Drops the trailing comma; selecting positions 0 and 2 with ParamIDs "1" and "5"
                // gives builderStr "1,5" and builder2 "0,2". A group with no pick still writes its
                // key, with no IDs.
                if (builderStr.length() > 1) {
                    builderStr = new StringBuilder(builderStr.substring(0, builderStr.length() - 1));
                    builder2 = new StringBuilder(builder2.substring(0, builder2.length() - 1));
                }
                if (sourceType == 1) {
                    AppCommonUtils.defaultParams.put(moreBean.getParamID(), builderStr.toString());
                } else if (sourceType == 3 && houseType != 5) {
                    AppCommonUtils.esfParams.put(moreBean.getParamID(), builderStr.toString());
                } else if (sourceType == 5 || sourceType == 10 || houseType == 5) {
                    // Only these five group ParamIDs reach houseRequest; other groups are not sent
                    // in the request.
                    if (StringUtils.equals(moreBean.getParamID(), "AreaRangeID")) {
                        houseRequest.setAreaRangeID(builderStr.toString().trim());
                    } else if (StringUtils.equals(moreBean.getParamID(), "PurposeType")) {
                        houseRequest.setPurposeType(builderStr.toString().trim());
                    } else if (StringUtils.equals(moreBean.getParamID(), "SaleState")) {
                        houseRequest.setSaleState(builderStr.toString().trim());
                    } else if (StringUtils.equals(moreBean.getParamID(), "SaleTime")) {
                        houseRequest.setSaleTime(builderStr.toString().trim());
                    } else if (StringUtils.equals(moreBean.getParamID(), "MarkName")) {
                        houseRequest.setMarkName(builderStr.toString().trim());
                    }
                }
                // moreFilter stores option positions, not IDs, keyed by group position. For
                // houseType 2, positions 1 and 2 hold MarkName and CompletionValue; otherwise they
                // hold AreaRangeID and MarkName. Position 5 and beyond all go to orientation. This
                // is the same layout applyScreenBean reads back.
                if (houseType == 2) {
                    if (i == 0) {
                        AppCommonUtils.moreFilter.setPurposeType(builder2.toString().trim());
                    } else if (i == 1) {
                        AppCommonUtils.moreFilter.setMarkName(builder2.toString().trim());
                    } else if (i == 2) {
                        AppCommonUtils.moreFilter.setCompletionValue(builder2.toString().trim());
                    } else if (i == 3) {
                        AppCommonUtils.moreFilter.setDecorateTypeID(builder2.toString().trim());
                    } else if (i == 4) {
                        AppCommonUtils.moreFilter.setFloorNum(builder2.toString().trim());
                    } else {
                        AppCommonUtils.moreFilter.setOrientation(builder2.toString().trim());
                    }
                } else {
                    if (i == 0) {
                        AppCommonUtils.moreFilter.setPurposeType(builder2.toString().trim());
                    } else if (i == 1) {
                        AppCommonUtils.moreFilter.setAreaRangeID(builder2.toString().trim());
                    } else if (i == 2) {
                        AppCommonUtils.moreFilter.setMarkName(builder2.toString().trim());
                    } else if (i == 3) {
                        AppCommonUtils.moreFilter.setDecorateTypeID(builder2.toString().trim());
                    } else if (i == 4) {
                        AppCommonUtils.moreFilter.setFloorNum(builder2.toString().trim());
                    } else {
                        AppCommonUtils.moreFilter.setOrientation(builder2.toString().trim());
                    }
                }
            }
        }
        if (builder.length() > 1) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        Intent intent = new Intent("com.zfw.jijia.updateList");
        intent.putExtra("SourceType", sourceType);
        intent.putExtra("ScreenType", "SortOrMore");
        intent.putExtra("isMore", true);
        // Sets the title from the count of labels: "A,B" gives the multi-select title, one label
        // such as "50-90" is used as is, and no label gives the default title.
        String[] split = builder.toString().split(",");
        String tittleStr = "";
        if (split.length > 1) {
            intent.putExtra("tittle", "更多筛选(多选)");
            tittleStr = "更多(多选)";
        } else {
            if (StringUtils.isTrimEmpty(split[0])) {
                intent.putExtra("tittle", "更多筛选");
                tittleStr = "更多";
            } else {
                intent.putExtra("tittle", builder.toString());
                tittleStr = builder.toString();
            }
        }
        if (resultListener != null) {
            resultListener.onSuccess(adapter.getData());
        }
        // sourceType 5 or 10, or houseType 5, gets a direct callback with houseRequest marked as
        // "more" and code 3. Every other case is told through the broadcast extras.
        if (sourceType == 5 || sourceType == 10) {
            if (requestParams != null) {
                houseRequest.setMore(true);
                requestParams.onListFiltered(houseRequest, 3, tittleStr);
            }
        } else if (houseType == 5) {
            if (requestParams != null) {
                houseRequest.setMore(true);
                requestParams.onListFiltered(houseRequest, 3, tittleStr);
            }
        } else {
            getMyActivity().sendBroadcast(intent);
        }
    }

    public void setResultListener(MoreListCallBack resultListener) {
        this.resultListener = resultListener;
    }

    public HouseFilterFragment setScreenChangeListener(HouseScreenView listener) {
        this.screenChangeListener = listener;
        return this;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
        if (houseType == 0) {// 0 按 2 处理
            this.houseType = 2;
        }
    }

    /**
     * The ScreenMoreBean fields hold comma-separated option positions in the moreFilter format.
     * Positions 0 to 2 follow the houseType layout and 3 to 5 are fixed, so the adapter needs at
     * least six groups. The method then refreshes the list and runs saveAndNotify.
     */
    public void applyScreenBean(ScreenMoreBean screenBean) {
        if (screenBean == null) {
            return;
        }
        String areaRangeID = screenBean.getAreaRangeID();//面积
        String completionValue = screenBean.getCompletionValue();//完成程度
        String decorateTypeID = screenBean.getDecorateTypeID();//装修
        String floorNum = screenBean.getFloorNum();//楼层
        String markName = screenBean.getMarkName();//更多标签
        String orientation = screenBean.getOrientation();//朝向
        String purposeType = screenBean.getPurposeType();//类型
        if (houseType == 2) {//二手房与其他类型的更多选项顺序不同
            selectItems(purposeType, 0);
            selectItems(markName, 1);
            selectItems(completionValue, 2);
        } else {
            selectItems(purposeType, 0);
            selectItems(areaRangeID, 1);
            selectItems(markName, 2);
        }
        selectItems(decorateTypeID, 3);
        selectItems(floorNum, 4);
        selectItems(orientation, 5);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        saveAndNotify();
    }

    /**
     * A blank paramId clears the whole group. A single position selects that option and clears the
     * rest. Entries must be decimal integers, or Integer.parseInt throws.
     */
    public void selectItems(String paramId, int moreIndex) {
        if (adapter == null) return;
        if (adapter.getData().size() <= 0) {
            return;
        }
        List<HouseScreenBean.DataBean.BaseDataBean> baseBean = adapter.getData().get(moreIndex).getData();
        if (!StringUtils.isTrimEmpty(paramId)) {
            if (paramId.contains(",")) {
                String[] split = paramId.split(",");
                // For each option, list entries before a match clear it and a match selects it and
                // stops the scan, so only the listed positions end up selected. With "0,2" and
                // three options, 0 and 2 are selected and 1 is cleared.
                for (int i2 = 0; i2 < baseBean.size(); i2++) {
                    for (String s : split) {
                        int i = Integer.parseInt(s);
                        if (i2 == i) {
                            // setSelecte returns the bean, so set puts the same bean back into its
                            // slot.
                            adapter.getData().get(moreIndex).getData().set(i, baseBean.get(i).setSelecte(true));
                            break;
                        } else {
                            adapter.getData().get(moreIndex).getData().set(i2, baseBean.get(i2).setSelecte(false));
                        }
                    }
                }
            } else {
                for (int i2 = 0; i2 < baseBean.size(); i2++) {
                    int i = Integer.parseInt(paramId);
                    if (i2 == i) {
                        adapter.getData().get(moreIndex).getData().set(i, baseBean.get(i).setSelecte(true));
                    } else {
                        adapter.getData().get(moreIndex).getData().set(i2, baseBean.get(i2).setSelecte(false));
                    }
                }
            }
        } else {
            for (int i2 = 0; i2 < baseBean.size(); i2++) {
                baseBean.get(i2).setSelecte(false);
            }
        }
    }
}
