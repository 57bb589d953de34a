/*
 * Lets the user set a price range for a listing filter, either by tapping a preset option or by
 * typing a minimum and maximum and pressing confirm. updateRanges fills the preset list from the
 * first RoomPriceBean. Both input paths write price bounds into the shared AppCommonUtils
 * parameter maps: czfParams when type is 2 and newHouseParams when type is 4. For any other type
 * no parameter is written and only the broadcast goes out. Each path ends by calling
 * sendFilterBroadcast with a label for the choice. Tapping a preset empties the text inputs, and
 * focusing an input deselects every preset, so only one source is active at a time.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter2.ScreenParamAdapter;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.List;

/**
 * 价格筛选框
 */

public class PriceFilterFragment extends BaseFragment2 {

    /**
     * 价格区间选项
     */
    ScreenParamAdapter priceAdapter = new ScreenParamAdapter();
    /**
     * Set by updateRanges. The confirm handler reads the unit from its first element, so it must
     * hold at least one item before any range other than zero on both sides is confirmed.
     */
    List<HouseScreenBean.DataBean.RoomPriceBean> priceRanges;
    /**
     * Label of the current choice, sent as the broadcast title; an empty label means no price
     * bound.
     */
    String selectedText = "";

    LinearLayout filterLayout;
    EditText minPriceInput;
    EditText maxPriceInput;
    QMUIRoundButton confirmButton;
    /**
     * Chooses the parameter map (2 for czfParams, 4 for newHouseParams), makes updateRanges drop
     * the last preset for those two values, and is sent as SourceType.
     */
    private int type;

    public static PriceFilterFragment newInstance() {
        PriceFilterFragment fragment = new PriceFilterFragment();
        return fragment;
    }


    /**
     * Returns this so the call can be chained after newInstance.
     */
    public PriceFilterFragment setType(int type) {
        this.type = type;
        return this;
    }

    public void updateRanges(List<HouseScreenBean.DataBean.RoomPriceBean> priceRanges) {

        // An empty list leaves the previous ranges and adapter data untouched.
        if (priceRanges.size() <= 0) {
            return;
        }
        this.priceRanges = priceRanges;
        List<HouseScreenBean.DataBean.BaseDataBean> listBean = this.priceRanges.get(0).getData();
        // For types 2 and 4 the last preset option is removed before the list is shown.
        if (type ==2 ||type ==4){
            listBean.remove(listBean.size()-1);
        }
        if (this.priceAdapter != null) {
            this.priceAdapter.setNewData(listBean);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price_filter, container, false);
        RecyclerView rv_unity_list = view.findViewById(R.id.rv_unity_list);
        rv_unity_list.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        rv_unity_list.setAdapter(priceAdapter);

        bindViews(view);
        return view;
    }

    public void bindViews(View view) {
        confirmButton = view.findViewById(R.id.filter_button);
        filterLayout = view.findViewById(R.id.price_filter_layout);
        minPriceInput = view.findViewById(R.id.edtEndPrice);
        maxPriceInput = view.findViewById(R.id.edtStartPrice);
        minPriceInput.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(hasFocus));
        maxPriceInput.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(hasFocus));
        // Single selection: the tapped option is marked and all others are cleared. Both text
        // inputs are then emptied, so a typed range does not stay next to the preset.
        priceAdapter.setOnItemClickListener((adapter, view1, position) -> {
            for (int i = 0; i < priceAdapter.getData().size(); i++) {
                if (i == position) {
                    priceAdapter.getItem(i).setSelecte(true);
                } else {
                    priceAdapter.getItem(i).setSelecte(false);
                }
            }
            priceAdapter.notifyDataSetChanged();
            minPriceInput.clearFocus();
            maxPriceInput.clearFocus();
            minPriceInput.setText("");
            maxPriceInput.setText("");
            if (type == 2) {
                // For type 2 the preset is sent by its ID and any typed bounds are removed, so the
                // two never combine.
                AppCommonUtils.czfParams.put("PriceRangeID", String.valueOf(priceAdapter.getItem(position).getParamID()));
                AppCommonUtils.czfParams.urlParamsMap.remove("MinPrice");
                AppCommonUtils.czfParams.urlParamsMap.remove("MaxPrice");
            } else if (type == 4) {
                // For type 4 the preset's values decide the bounds. Min 100 with max 0 sends only
                // priceStart=100, both 0 removes both bounds, and any other pair sends both, e.g.
                // 100 and 300.
                if (priceAdapter.getItem(position).getMinValue() > 0 && priceAdapter.getItem(position).getMaxValue() == 0) {
                    AppCommonUtils.newHouseParams.put("priceStart", String.valueOf(priceAdapter.getItem(position).getMinValue()));
                    AppCommonUtils.newHouseParams.urlParamsMap.remove("priceEnd");
                } else if (priceAdapter.getItem(position).getMinValue() == 0 && priceAdapter.getItem(position).getMaxValue() == 0) {
                    AppCommonUtils.newHouseParams.urlParamsMap.remove("priceEnd");
                    AppCommonUtils.newHouseParams.urlParamsMap.remove("priceStart");
                } else {
                    AppCommonUtils.newHouseParams.put("priceStart", String.valueOf(priceAdapter.getItem(position).getMinValue()));
                    AppCommonUtils.newHouseParams.put("priceEnd", String.valueOf(priceAdapter.getItem(position).getMaxValue()));

                }
            }
            selectedText = priceAdapter.getItem(position).getParamName();
            sendFilterBroadcast(selectedText);
        });

        confirmButton.setOnClickListener(view12 -> {

            // Blank inputs count as 0, which means no bound. Text that is not an integer makes
            // Integer.valueOf throw NumberFormatException.
            String min = minPriceInput.getText().toString();
            String max = maxPriceInput.getText().toString();
            if (StringUtils.isTrimEmpty(min)) {
                min = "0";
            }
            if (StringUtils.isTrimEmpty(max)) {
                max = "0";
            }
            if (type == 2) {
                // For type 2 a typed range replaces any preset range ID.
                AppCommonUtils.czfParams.urlParamsMap.remove("PriceRangeID");
            }
            // Zero or negative on both sides clears the price bounds.
            if (Integer.valueOf(min) <= 0 && Integer.valueOf(max) <= 0) {
                if (type == 2) {
                    AppCommonUtils.czfParams.urlParamsMap.remove("MaxPrice");
                    AppCommonUtils.czfParams.urlParamsMap.remove("MinPrice");
                } else if (type == 4) {
                    AppCommonUtils.newHouseParams.urlParamsMap.remove("priceEnd");
                    AppCommonUtils.newHouseParams.urlParamsMap.remove("priceStart");
                }
            } else if (Integer.valueOf(min) > Integer.valueOf(max)) {
                if (type == 2) {
                    if (Integer.valueOf(max) == 0) {
                        AppCommonUtils.czfParams.urlParamsMap.remove("MaxPrice");
                        AppCommonUtils.czfParams.put("MinPrice", String.valueOf(min));
                    } else {
                        AppCommonUtils.czfParams.put("MaxPrice", String.valueOf(min));
                        AppCommonUtils.czfParams.put("MinPrice", String.valueOf(max));
                    }

                } else if (type == 4) {
                    if (Integer.valueOf(max) == 0) {
                        AppCommonUtils.newHouseParams.urlParamsMap.remove("priceEnd");
                        AppCommonUtils.newHouseParams.put("priceStart", String.valueOf(min));
                    } else {
                        AppCommonUtils.newHouseParams.put("priceStart", String.valueOf(max));
                        AppCommonUtils.newHouseParams.put("priceEnd", String.valueOf(min));
                    }

                }

                // The label puts the smaller value first, e.g. 200-500 followed by the unit. The
                // inputs are written back, so a blank field now shows 0.
                selectedText = (Integer.valueOf(max) + "-" + Integer.valueOf(min)) + priceRanges.get(0).getUnit();
                minPriceInput.setText(min);
                maxPriceInput.setText(max);
            } else {
                if (type == 2) {
                    AppCommonUtils.czfParams.put("MinPrice", String.valueOf(min));
                    AppCommonUtils.czfParams.put("MaxPrice", String.valueOf(max));
                } else if (type == 4) {
                    AppCommonUtils.newHouseParams.put("priceStart", String.valueOf(min));
                    AppCommonUtils.newHouseParams.put("priceEnd", String.valueOf(max));
                }

                selectedText = (Integer.valueOf(min) + "-" + Integer.valueOf(max)) + priceRanges.get(0).getUnit();
            }

            // These checks override the label built above. A lower bound alone gives e.g. 300, the
            // unit and 以上; an upper bound alone gives the value, the unit and 以下; no bounds gives
            // an empty label.
            if (Integer.valueOf(min) > 0 && Integer.valueOf(max) <= 0) {
                selectedText = (Integer.valueOf(min)) + priceRanges.get(0).getUnit() + "以上";
            }
            if (Integer.valueOf(max) > 0 && Integer.valueOf(min) <= 0) {
                selectedText = (Integer.valueOf(max)) + priceRanges.get(0).getUnit() + "以下";
            }
            if (Integer.valueOf(min) <= 0 && Integer.valueOf(max) <= 0) {
                selectedText = "";
            }
            sendFilterBroadcast(selectedText);
        });
    }

    /**
     * Focusing either input clears every preset selection, so the typed range is the only choice
     * shown. Losing focus hides the soft keyboard.
     */
    public void onFocusChanged(boolean isFocus) {
        if (isFocus) {
            for (int i = 0; i < priceAdapter.getData().size(); i++) {
                priceAdapter.setData(i, priceAdapter.getItem(i).setSelecte(false));
            }
            priceAdapter.notifyDataSetChanged();
        } else {
            KeyboardUtils.hideSoftInput(filterLayout);
        }
    }

    /**
     * type2 is the label, while the fragment's type field goes into SourceType. An empty label
     * becomes 均价, and for type 4 a 不限 label becomes 租金.
     */
    public void sendFilterBroadcast(String type2) {
        Intent intent = new Intent("com.zfw.jijia.updateList");
        intent.putExtra("SourceType", type);
        intent.putExtra("ScreenType", "Price");
        if (StringUtils.isTrimEmpty(type2)) {
            type2 = "均价";
        }
        if (this.type == 4) {
            if (StringUtils.equals("不限", type2)) {
                type2 = "租金";
            }
        }
        intent.putExtra("tittle", type2);
        getMyActivity().sendBroadcast(intent);
    }


}
