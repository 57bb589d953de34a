/*
 * Shows grouped room-type and price filter options, with an optional custom min/max range in each
 * group, and turns the selection into query parameters on submit. Selected IDs go to
 * AppCommonUtils.defaultParams when sourceType is 1, to esfParams when it is 3 (unless screenType
 * is 5), and to a NewHouseListRequest otherwise. The request goes to the callback when sourceType
 * or screenType is 5, or when sourceType is 10; every other case sends a list-update broadcast
 * instead. applyPriceFilter also saves the groups into the screen history kept in SPUtils, and
 * records the selected row positions in AppCommonUtils.houseTypeFilter. applyHouseType takes a
 * bean with the same fields and restores a selection from such positions through applySelection.
 * screenType, sourceType and priceMode decide how groups map to fields, so set them before
 * applying data.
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
import com.lorronia.fangfaner.callback.HouseScreenView;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.entity.ScreenHouseTypeBean;
import com.lorronia.fangfaner.callback2.NewHouseListRequestCallBack;
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest;
import com.lorronia.fangfaner.adapter2.RoomPriceFilterAdapter;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PriceListFragment extends BaseFragment2 implements View.OnClickListener {




    /**
     * Created in onCreate and also by setSourceType when still null, so setRoomPrices works before
     * onCreate once a source type has been set.
     */
    private RoomPriceFilterAdapter adapter;

    public static PriceListFragment newInstance() {
        return new PriceListFragment();
    }

    /**
     * Groups bound to the adapter each time onCreateView builds a view; updateRoomPrices replaces
     * them.
     */
    List<HouseScreenBean.DataBean.RoomPriceBean> roomPrices = new ArrayList<>();


    /**
     * 来源类型
     */
    private int sourceType;
    /**
     * Picks the history key and how group positions map onto houseTypeFilter fields. 2 maps to
     * count/area/price, 10 uses one group chosen by priceMode, 5 stores no positions, and any
     * other value maps to rental mode/count/price. Left unset it stays 0 and falls into that last
     * case.
     */
    private int screenType;
    /* *
     * 刷新新房列表回掉
     * */
    private NewHouseListRequestCallBack callback;
    /**
     * Optional; when set it receives the groups and priceMode at the start of every submit that
     * has data.
     */
    HouseScreenView screenView;
    /**
     * Used with sourceType 10 and screenType 10: 1 means the single group holds price ranges, and
     * any other value means room counts. For sourceType 10 it is also the mode passed to the
     * callback.
     */
    private int priceMode;

    /**
     * One request is reused across submits, so a value from an earlier submit stays until it is
     * overwritten or reset.
     */
    private NewHouseListRequest request = new NewHouseListRequest();

    public void setCallback(NewHouseListRequestCallBack callback) {
        this.callback = callback;
    }

    /**
     * @param screenType 筛选类型，传 0 时按 2 处理
     */
    public void setScreenType(int screenType) {
        this.screenType = screenType;
        if (screenType == 0) {
            this.screenType = 2;
        }
    }

    /**
     * Returns this for chaining. onCreate always builds a new adapter, so only roomPrices carries
     * data into the view.
     */
    public PriceListFragment setSourceType(int sourceType) {
        this.sourceType = sourceType;
        if (adapter == null) {
            adapter = new RoomPriceFilterAdapter();
        }
        return this;
    }

    /**
     * Empty lists are ignored. It writes only to the adapter and not to roomPrices, so a later
     * onCreateView shows roomPrices instead.
     */
    public void setRoomPrices(List<HouseScreenBean.DataBean.RoomPriceBean> data) {

        if (data.size() > 0) {
            adapter.setNewData(data);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.con_sub:

                applyPriceFilter();


                break;

            case R.id.con_res:


                // Reset clears every option and the custom range of each group, then removes the
                // stored parameters for the active source.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    List<HouseScreenBean.DataBean.BaseDataBean> data = adapter.getData().get(i).getData();
                    for (int j = 0; j < data.size(); j++) {
                        data.get(j).setSelecte(false);
                    }

                    adapter.getData().get(i).setMinValue(0).setMaxValue(0);
                }

                adapter.notifyDataSetChanged();
                if (sourceType == 1) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        AppCommonUtils.defaultParams.remove(adapter.getData().get(i).getParamID());
                    }
                    AppCommonUtils.defaultParams.remove("MinPrice");
                    AppCommonUtils.defaultParams.remove("MaxPrice");
                } else if (sourceType == 3) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        AppCommonUtils.esfParams.remove(adapter.getData().get(i).getParamID());
                    }
                    AppCommonUtils.esfParams.remove("MinPrice");
                    AppCommonUtils.esfParams.remove("MaxPrice");
                } else if (sourceType == 10) {
                    // For sourceType 10 only the request fields of the active priceMode are
                    // cleared; nothing is delivered until the next submit.
                    if (priceMode == 1) {
                        request.setMaxPrice(0L);
                        request.setMinPrice(0L);
                        request.setPriceRangeID("");
                    } else {
                        request.setCountF("");
                    }

                }


                // Unlike submit, reset notifies neither screenView nor the callback and sends no
                // broadcast.
                AppCommonUtils.houseTypeFilter
                        .setPriceRangeID("")
                        .setMinPrice("")
                        .setMaxPrice("")
                        .setCountF("").setCountF("")
                        .setRentalMode("")
                        .setAreaRangeID("");


                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RoomPriceFilterAdapter();
        // The adapter's reset hook clears only the request's price bounds and leaves the parameter
        // maps untouched.
        adapter.setResetListener(new RoomPriceFilterAdapter.ResetListener() {
            @Override
            public void onReset() {
                request.setMaxPrice(0L);
                request.setMinPrice(0L);
            }
        });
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

        // Rebinds roomPrices each time the view is built, replacing anything set through
        // setRoomPrices.
        adapter.setNewData(roomPrices);

        return view;
    }

    /**
     * Does nothing until the adapter has groups. It reports them to screenView and saves them to
     * history. Each group is then handled either as a set of selected options or as a custom
     * range, while a comma-separated title is collected. Last, the result is delivered by callback
     * or broadcast.
     */
    public void applyPriceFilter() {

        if (adapter == null) {
            return;
        }

        if (adapter.getData().size() == 0) {
            return;
        }
        //筛选的条件
        StringBuilder selectedTittle = new StringBuilder();
        if (screenView != null) {
            screenView.showRoomPrices(adapter.getData(), priceMode);
        }
        String houseScreen;//筛选历史存储的key
        if (screenType == 2) {
            houseScreen = "esfhouseScreen";
        } else if (screenType == 3) {
            houseScreen = "czfhouseScreen";
        } else if (screenType == 5) {
            houseScreen = "NHhouseScreen";
        } else {
            houseScreen = "";
        }
        HouseScreenBean screenBean = GsonUtils.toBean(SPUtils.getInstance().getString(houseScreen), HouseScreenBean.class);
        // History is saved only when a stored bean parses. With screenType 5 the groups are stored
        // as the house-type list, and otherwise as the room prices.
        if (screenBean != null) {
            if (screenType == 5) {
                screenBean.getData().setHouseType(adapter.getData());
            } else {
                screenBean.getData().setRoomPrice(adapter.getData());
            }

            String houseScreenDetail = GsonUtils.toJson(screenBean);
            SPUtils.getInstance().put(houseScreen, houseScreenDetail);
        }


        for (int i = 0; i < adapter.getData().size(); i++) {

            HouseScreenBean.DataBean.RoomPriceBean bean = adapter.getItem(i);
            List<HouseScreenBean.DataBean.BaseDataBean> dataBeans = adapter.getData().get(i).getData();
            int minValue = bean.getMinValue();
            int maxValue = bean.getMaxValue();

            // A group counts as an option selection when both custom bounds are 0 or below. IDs
            // and row positions are joined with commas, e.g. rows 0 and 2 selected give the
            // positions "0,2,".
            if (minValue <= 0 && maxValue <= 0) {//选中了条件过滤项
                StringBuilder selectedId = new StringBuilder();
                //选中项的位置
                StringBuilder selectedIndex = new StringBuilder();
                for (int j = 0; j < dataBeans.size(); j++) {
                    if (dataBeans.get(j).isSelecte()) {
                        selectedId.append(dataBeans.get(j).getParamID());
                        selectedId.append(",");
                        selectedTittle.append(dataBeans.get(j).getParamName());
                        selectedTittle.append(",");
                        selectedIndex.append(j);
                        selectedIndex.append(",");
                    }
                }

                //sb去除最后一个逗号
                if (selectedId.length() > 1) {
                    selectedId = new StringBuilder(selectedId.substring(0, selectedId.length() - 1));
                    selectedIndex = new StringBuilder(selectedIndex.substring(0, selectedIndex.length() - 1));
                }

                // An empty ID string is still put, so an unselected group keeps its key with an
                // empty value rather than losing it.
                if (sourceType == 1) {
                    AppCommonUtils.defaultParams.put(bean.getParamID(), selectedId.toString().trim());
                } else if (sourceType == 3 && screenType != 5) {
                    AppCommonUtils.esfParams.put(bean.getParamID(), selectedId.toString().trim());
                } else {
                    if (sourceType == 5 || screenType == 5) {
                        // The request holds one value per field, so each group processed here
                        // overwrites what an earlier group set.
                        request.setCountF(selectedId.toString().trim());
                    } else if (sourceType == 10 && priceMode == 1) {
                        request.setPriceRangeID(selectedId.toString().trim());
                    } else if (sourceType == 10 && priceMode == 2) {
                        request.setCountF(selectedId.toString().trim());
                    }
                }

                // An option selection clears the request's custom bounds; a later custom-range
                // group in the same pass sets them again.
                request.setMaxPrice(0L);
                request.setMinPrice(0L);
                // houseTypeFilter stores row positions, not IDs, so applySelection can tick the
                // same rows later. The field depends on group index and screenType, e.g.
                // screenType 2 with group 1 stores area positions.
                if (screenType == 2) {
                    if (i == 0) {
                        AppCommonUtils.houseTypeFilter.setCountF(selectedIndex.toString().trim());
                    } else if (i == 1) {
                        AppCommonUtils.houseTypeFilter.setAreaRangeID(selectedIndex.toString().trim());
                    } else if (i == 2) {
                        AppCommonUtils.houseTypeFilter.setPriceRangeID(selectedIndex.toString().trim());
                    }
                } else if (screenType == 10) {
                    if (i == 0 && priceMode == 1) {
                        AppCommonUtils.houseTypeFilter.setPriceRangeID(selectedIndex.toString().trim());
                    } else if (i == 0) {
                        AppCommonUtils.houseTypeFilter.setCountF(selectedIndex.toString().trim());
                    }
                } else if (screenType != 5) {
                    if (i == 0) {
                        AppCommonUtils.houseTypeFilter.setRentalMode(selectedIndex.toString().trim());
                    } else if (i == 1) {
                        AppCommonUtils.houseTypeFilter.setCountF(selectedIndex.toString().trim());
                    } else if (i == 2) {
                        AppCommonUtils.houseTypeFilter.setPriceRangeID(selectedIndex.toString().trim());
                    }
                }
                AppCommonUtils.houseTypeFilter
                        .setMaxPrice("")
                        .setMinPrice("");

            } else {

                // For a custom range the saved filter keeps the raw bounds. The last option's
                // ParamID must hold two comma-separated keys, the first for the lower bound and
                // the second for the upper. With fewer parts the group is skipped after the filter
                // has been updated.
                AppCommonUtils.houseTypeFilter
                        .setMaxPrice(String.valueOf(maxValue))
                        .setMinPrice(String.valueOf(minValue));
                String[] split = dataBeans.get(dataBeans.size() - 1).getParamID().split(",");

                if (split.length < 2) {
                    continue;
                }

                // Lower bound only, e.g. min 100 and max 0: the title gets 100, the unit and the
                // "above" suffix, and 0 is sent as the upper bound.
                if (minValue > 0 && maxValue <= 0) {
                    //只填了最低值
                    selectedTittle.append(minValue);
                    selectedTittle.append(bean.getUnit());
                    selectedTittle.append("以上");
                    selectedTittle.append(",");

                    if (sourceType == 1) {
                        AppCommonUtils.defaultParams.put(split[0], String.valueOf(minValue));
                        AppCommonUtils.defaultParams.put(split[1], "0");

                    } else if (sourceType == 3) {
                        AppCommonUtils.esfParams.put(split[0], String.valueOf(minValue));
                        AppCommonUtils.esfParams.put(split[1], "0");
                    } else if (sourceType == 10) {
                        request.setMinPrice(minValue);
                        request.setMaxPrice(0L);
                        request.setPriceRangeID("");

                    }

                }

                // Upper bound only, e.g. min 0 and max 500: the title gets 500, the unit and the
                // "below" suffix, and 0 is sent as the lower bound.
                if (maxValue > 0 && minValue <= 0) {
                    //只填了最高值
                    selectedTittle.append(maxValue);
                    selectedTittle.append(bean.getUnit());
                    selectedTittle.append("以下");
                    selectedTittle.append(",");

                    if (sourceType == 1) {
                        AppCommonUtils.defaultParams.put(split[0], "0");
                        AppCommonUtils.defaultParams.put(split[1], String.valueOf(maxValue));

                    } else if (sourceType == 3) {
                        AppCommonUtils.esfParams.put(split[0], "0");
                        AppCommonUtils.esfParams.put(split[1], String.valueOf(maxValue));
                    } else if (sourceType == 10) {
                        request.setMinPrice(0L);
                        request.setMaxPrice(maxValue);
                        request.setPriceRangeID("");

                    }

                }

                //最高值小于最小值,那么，倒个个
                if (minValue > 0 && maxValue > 0) {
                    // e.g. min 300 and max 100 give the title 100-300 plus the unit, and send 100
                    // as the lower and 300 as the upper bound.
                    if (minValue > maxValue) {

                        selectedTittle.append(maxValue);
                        selectedTittle.append("-");
                        selectedTittle.append(minValue);
                        selectedTittle.append(bean.getUnit());
                        selectedTittle.append(",");

                        if (sourceType == 1) {
                            AppCommonUtils.defaultParams.put(split[0], String.valueOf(maxValue));
                            AppCommonUtils.defaultParams.put(split[1], String.valueOf(minValue));
                        } else if (sourceType == 3) {
                            AppCommonUtils.esfParams.put(split[0], String.valueOf(maxValue));
                            AppCommonUtils.esfParams.put(split[1], String.valueOf(minValue));
                        } else if (sourceType == 10) {
                            request.setMinPrice(maxValue);
                            request.setMaxPrice(minValue);
                            request.setPriceRangeID("");

                        }
                    } else {


                        selectedTittle.append(minValue);
                        selectedTittle.append("-");
                        selectedTittle.append(maxValue);
                        selectedTittle.append(bean.getUnit());
                        selectedTittle.append(",");


                        if (sourceType == 1) {
                            AppCommonUtils.defaultParams.put(split[0], String.valueOf(minValue));
                            AppCommonUtils.defaultParams.put(split[1], String.valueOf(maxValue));

                        } else if (sourceType == 3) {
                            AppCommonUtils.esfParams.put(split[0], String.valueOf(minValue));
                            AppCommonUtils.esfParams.put(split[1], String.valueOf(maxValue));
                        } else if (sourceType == 10) {
                            request.setMinPrice(minValue);
                            request.setMaxPrice(maxValue);
                            request.setPriceRangeID("");

                        }
                    }
                }


                //清除掉之前的值
                if (sourceType == 3) {
                    // Blanks the group's option key in esfParams for source 3 and in defaultParams
                    // for every other source, so a custom range replaces any earlier option choice
                    // for that group.
                    AppCommonUtils.esfParams.put(bean.getParamID(), "");
                } else {
                    AppCommonUtils.defaultParams.put(bean.getParamID(), "");
                }

            }


        }


        // Drops the trailing comma of the collected title; an empty title stays empty.
        if (selectedTittle.length() > 1) {
            selectedTittle = new StringBuilder(selectedTittle.substring(0, selectedTittle.length() - 1));
        }


        Intent filterBroad = new Intent("com.zfw.jijia.updateList");
        filterBroad.putExtra("SourceType", sourceType);
        filterBroad.putExtra("isPriceType", true);
        filterBroad.putExtra("ScreenType", "Price");
        String tittle = selectedTittle.toString();
        String logTittle = "户型";
        // Splitting an empty title still yields one empty part, so split[0] below always exists.
        // Two or more parts give the multi-select labels, an empty title gives the default label,
        // and a single part serves as both tab and log title. The log title is the room-type label
        // unless sourceType is 10 with priceMode 1, which uses the price label.
        String[] split = tittle.split(",");
        if (split.length > 1) {
            if (sourceType == 10 && priceMode == 1) {
                filterBroad.putExtra("tittle", "户型报价(多选)");
                logTittle = "价格(多选)";
            } else {
                filterBroad.putExtra("tittle", "户型报价(多选)");
                logTittle = "户型(多选)";
            }

        } else if (StringUtils.isTrimEmpty(split[0])) {
            filterBroad.putExtra("tittle", "户型报价");

            if (sourceType == 10 && priceMode == 1) {
                logTittle = "价格";
            }
        } else {
            logTittle = selectedTittle.toString();
            filterBroad.putExtra("tittle", selectedTittle.toString());
        }

        // Callback paths deliver the request and skip the broadcast; with a null callback nothing
        // is delivered at all. Source or screenType 5 always reports mode 2.
        if (sourceType == 5 || screenType == 5) {
            if (callback != null) {
                //是否是价格参数
                request.setPriceType(true);
                callback.onListFiltered(request, 2, logTittle);
            }
        } else if (sourceType == 10) {
            if (callback != null) {
                callback.onListFiltered(request, priceMode, logTittle);
            }
        } else {
            getMyActivity().sendBroadcast(filterBroad);
        }
    }

    public void setScreenView(HouseScreenView screenView) {
        this.screenView = screenView;
    }


    public void setPriceMode(int priceMode) {
        this.priceMode = priceMode;
    }

    /**
     * 设置户型参数
     *
     * @param bean
     */
    public void applyHouseType(ScreenHouseTypeBean bean) {

        // Restores a saved selection. Each field holds comma-separated row positions, routed to
        // groups by the same screenType/priceMode mapping that applyPriceFilter writes. The saved
        // bounds then go to the last group, and the filter is applied again, so restoring also
        // resubmits.
        if (bean == null) {
            return;
        }

        String rentalModeSelect = bean.getRentalMode();
        String countF = bean.getCountF();
        String priceRangeID = bean.getPriceRangeID();
        String areaRangeID = bean.getAreaRangeID();

        String minPriceSelect = bean.getMinPrice();
        String maxPriceSelect = bean.getMaxPrice();

        if (screenType == 2) {
            applySelection(countF, 0);
            applySelection(areaRangeID, 1);
            applySelection(priceRangeID, 2);
        } else if (screenType == 10) {

            if (priceMode == 1) {
                applySelection(priceRangeID, 0);
            } else {
                applySelection(countF, 0);
            }
        } else {
            applySelection(rentalModeSelect, 0);
            applySelection(countF, 1);
            applySelection(priceRangeID, 2);
        }


        //最后一个自定义的值
        if (adapter != null) {
            int size = adapter.getData().size();

            // With no groups it returns before applyPriceFilter, so nothing is submitted.
            if (size <= 0) {
                return;
            }

            // Only the last group receives the custom bounds. Blank values count as 0, and any
            // non-numeric text makes Integer.parseInt throw.
            adapter.getItem(adapter.getData().size() - 1)
                    .setMinValue(Integer.parseInt(StringUtils.isTrimEmpty(minPriceSelect) ? "0" : minPriceSelect))
                    .setMaxValue(Integer.parseInt(StringUtils.isTrimEmpty(maxPriceSelect) ? "0" : maxPriceSelect));

            adapter.notifyDataSetChanged();
        }


        this.applyPriceFilter();


    }

    /**
     * Stores and shows new groups. For sources other than 2, 4 and 10 it resubmits at once,
     * delivering the current selection again.
     */
    public void updateRoomPrices(List<HouseScreenBean.DataBean.RoomPriceBean> roomPrices) {

        this.roomPrices = roomPrices;
        if (adapter != null) {
            adapter.setNewData(roomPrices);
        }

        if (sourceType != 2 && sourceType != 4 && sourceType != 10) {
            applyPriceFilter();
        }

    }


    /**
     * Sets the selected flags of one group from a position list. A blank value clears all rows, a
     * single number selects that row alone, and a list like "0,2" selects rows 0 and 2 and clears
     * the rest. groupPosition must be a valid group index, and every part must parse as an int.
     */
    public void applySelection(String select, int groupPosition) {
        if (adapter == null) {
            return;
        }
        if (adapter.getData().size() <= 0) {
            return;
        }
        List<HouseScreenBean.DataBean.BaseDataBean> dataBeans = adapter.getData().get(groupPosition).getData();

        if (StringUtils.isTrimEmpty(select)) {
            for (int i = 0; i < dataBeans.size(); i++) {
                dataBeans.get(i).setSelecte(false);
            }
        } else {
            if (select.contains(",")) {
                String[] split = select.split(",");
                for (int j = 0; j < dataBeans.size(); j++) {

                    // For each row the parts are scanned until one matches. A non-matching part
                    // clears the row first, so a row ends up selected only when some part equals
                    // its index.
                    for (String k : split) {

                        int m = Integer.parseInt(k);
                        if (j == m) {
                            adapter.getData().get(groupPosition).getData().set(m, dataBeans.get(m).setSelecte(true));
                            break;
                        } else {
                            adapter.getData().get(groupPosition).getData().set(j, dataBeans.get(j).setSelecte(false));
                        }

                    }

                }

            } else {


                for (int j = 0; j < dataBeans.size(); j++) {
                    int k = Integer.parseInt(select);
                    if (j == k) {
                        adapter.getData().get(groupPosition).getData().set(k, dataBeans.get(k).setSelecte(true));
                    } else {
                        adapter.getData().get(groupPosition).getData().set(j, dataBeans.get(j).setSelecte(false));
                    }
                }


            }
        }
    }
}
