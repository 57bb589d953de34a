/*
 * Lets the user choose a loan interest rate, either from a list of preset rates or by typing a
 * custom percentage. The choice is saved to SharedPreferences under keys picked by the "RateType"
 * extra, a static flag is set on the matching calculator fragment, and the screen closes.
 * "business" and "combinationbusiness" use the commercial rate table, and "housefunding" and
 * "combination" use the accumulation table. Rate tables come from JSON cached under "InterestRate"
 * or, when that cache is empty, from EsfInterestParamPresenter, whose onEsfInterest callback
 * caches and shows them. Display labels go into displayItems and the raw fractional rates go into
 * a value list in the same order, so a clicked position indexes both.
 */
package com.lorronia.fangfaner.activity.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.EsfInterestParamBean;
import com.lorronia.fangfaner.entity.YearBean;
import com.lorronia.fangfaner.fragment.CommercialLoanFragment;
import com.lorronia.fangfaner.fragment.CombinationLoanFragment;
import com.lorronia.fangfaner.fragment.MortgageCalcFragment;
import com.lorronia.fangfaner.adapter4.YearAdapter;
import com.lorronia.fangfaner.callback.EsfInterestCallback;
import com.lorronia.fangfaner.presenter.EsfInterestParamPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.view.DecimalInputFilter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LoanRateActivity extends BaseActivity implements EsfInterestCallback {
    private String rateType;
    private RecyclerView rateList;
    private YearAdapter adapter;
    /**
     * Commercial table from the cache or the callback, or null when the data holds none.
     */
    List<EsfInterestParamBean.DataBean.CommercialInterestRateListBean> commercialRates;
    private List<EsfInterestParamBean.DataBean.AccumulationInterestRateListBean> accumulationRates;
    private String rateLabel;
    private EditText customRateInput;
    /**
     * Fractional rates kept index-aligned with displayItems; only the list for the current
     * rateType is filled.
     */
    private List<Float> accumulationRateValues = new ArrayList<>();
    private List<Float> commercialRateValues = new ArrayList<>();
    private List<YearBean> displayItems = new ArrayList<>();
    /**
     * Rate as a fraction, not a percent: a preset or custom entry of 4.9% is held as 0.049, and 0f
     * means nothing is chosen.
     */
    float selectedRate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSuperLayoutId(R.layout.activity_loanlayout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loanrate;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        getIntent().getIntExtra("year", 30);
        rateType = getIntent().getStringExtra("RateType");
        rateList = findViewById(R.id.loan_list);
        customRateInput = findViewById(R.id.et_rate);
        TextView add = findViewById(R.id.tv_add);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new DecimalInputFilter(100, 2);
        customRateInput.setFilters(filters);
        TextView back = findViewById(R.id.titlebar_left);
        TextView title = findViewById(R.id.tv_title);
        TextView rateTitle = findViewById(R.id.tv_rate);
        // The "RateType" extra must be present, since equals is called on it here and in every
        // handler below.
        if (rateType.equals("business") || rateType.equals("combinationbusiness")) {
            rateTitle.setText("商贷利率");
        } else if (rateType.equals("housefunding") || rateType.equals("combination")) {
            rateTitle.setText("公积金利率");
        }
        rateList.setLayoutManager(new LinearLayoutManager(this));
        RelativeLayout customInputLayout = findViewById(R.id.rl_custom);
        //设置adapter
        adapter = new YearAdapter(R.layout.activity_loanitem);
        rateList.setAdapter(adapter);
        // A non-empty cached string skips the network request entirely; an empty one starts a
        // request whose result arrives in onEsfInterest.
        String listData = SPUtils.getInstance().getString("InterestRate");
        if (StringUtils.isEmpty(listData)) {
            final EsfInterestParamPresenter presenter = new EsfInterestParamPresenter();
            presenter.setListener(this);
            presenter.getHttpData();
        } else {
            // The cache holds only the DataBean part of the response, as written by onEsfInterest,
            // so it is parsed back as DataBean.
            EsfInterestParamBean.DataBean data = GsonUtils.toBean(listData, EsfInterestParamBean.DataBean.class);
            commercialRates = data.getCommercialInterestRateList();
            accumulationRates = data.getAccumulationInterestRateList();
            if (rateType.equals("business") || rateType.equals("combinationbusiness")) {
                if (commercialRates != null) {
                    showCommercialRates(commercialRates);
                }
            } else if (rateType.equals("housefunding") || rateType.equals("combination")) {
                if (accumulationRates != null) {
                    showAccumulationRates(accumulationRates);
                }
            }
        }
        // The position indexes both the value list and displayItems, which is valid because the
        // show methods append to both in one loop.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (rateType.equals("business") || rateType.equals("combinationbusiness")) {
                selectedRate = commercialRateValues.get(position);
            } else if (rateType.equals("housefunding") || rateType.equals("combination")) {
                selectedRate = accumulationRateValues.get(position);
            }
            rateLabel = displayItems.get(position).getYear();
            // Each rate type owns its own pair of keys, a value and a label, plus a flag on its
            // fragment. The value is the float as text, so 0.049f is stored as "0.049".
            if (rateType.equals("business")) {
                CommercialLoanFragment.rateMaxChanged = true;
                SPUtils.getInstance().put("rateMax", selectedRate + "");
                SPUtils.getInstance().put("rateMaxStr", rateLabel);
            } else if (rateType.equals("housefunding")) {
                MortgageCalcFragment.rateChanged = true;
                SPUtils.getInstance().put("houseRateMax", selectedRate + "");
                SPUtils.getInstance().put("houseRateMaxstr", rateLabel);
            } else if (rateType.equals("combination")) {
                CombinationLoanFragment.houseRateChanged = true;
                SPUtils.getInstance().put("combinationHouseRateMax", selectedRate + "");
                SPUtils.getInstance().put("combinationHouseRateMaxStr", rateLabel);
            } else if (rateType.equals("combinationbusiness")) {
                CombinationLoanFragment.rateChanged = true;
                SPUtils.getInstance().put("combinationRateMax", selectedRate + "");
                SPUtils.getInstance().put("combinationRateMaxStr", rateLabel);
            }
            finish();
        });

        back.setOnClickListener(v -> finish());
        customRateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // drop a leading zero unless the input is a decimal
                if (s.toString().length() >= 2) {
                    if (s.toString().startsWith("0")) {
                        if (s.toString().length() == 2 && s.toString().endsWith(".")) {
                            return;
                        }
                        if (s.toString().contains(".")) {
                            return;
                        } else {
                            customRateInput.setText(s.toString().substring(1));
                            customRateInput.setSelection(s.toString().length() - 1);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                StringUtils.isEmpty(customRateInput.getText().toString().trim());
            }
        });
        customRateInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clears every preset highlight and resets selectedRate, so a preset
                // and a custom rate are never both chosen.
                if (hasFocus) {
                    for (int i = 0; i < displayItems.size(); i++) {
                        displayItems.get(i).setSelecte(false);
                    }
                    selectedRate = 0f;
                    adapter.notifyDataSetChanged();
                } else {
                    // Losing focus with text present turns the percent into a fraction, for
                    // example "4.9" into 0.049. The label is then rebuilt from that float, not
                    // from the typed text.
                    String inputStr = customRateInput.getText().toString().trim();
                    if (!StringUtils.isEmpty(inputStr)) {
                        selectedRate = Float.valueOf(customRateInput.getText().toString().trim()) / 100f;
                        rateLabel = "自定义利率" + selectedRate * 100 + "%";
                    }
                }
            }
        });

        add.setOnClickListener(v -> {
            String custom = customRateInput.getText().toString().trim();
            if (!StringUtils.isEmpty(custom)) {
                // BigDecimal keeps the division exact, and dividing by 100 always terminates, so
                // divide without a MathContext cannot throw here. "3.25" becomes 0.0325.
                BigDecimal bdCustom = new BigDecimal(custom);
                selectedRate = bdCustom.divide(new BigDecimal("100")).floatValue();
                // Any text that parses to zero, such as "0" or "0.00", is rejected before anything
                // is saved.
                if (selectedRate == 0f) {
                    AppCommonUtils.showToastOrDialog(LoanRateActivity.this, "利率不能为0");
                    return;
                }
                // Unlike the focus handler, this label uses the typed text as entered, so "3.25"
                // gives "自定义利率3.25%".
                rateLabel = "自定义利率" + custom + "%";
                // Same key and flag mapping as the list click, so a custom rate replaces a preset
                // for the same loan type.
                if (rateType.equals("business")) {
                    CommercialLoanFragment.rateMaxChanged = true;
                    SPUtils.getInstance().put("rateMax", selectedRate + "");
                    SPUtils.getInstance().put("rateMaxStr", rateLabel);
                } else if (rateType.equals("housefunding")) {
                    MortgageCalcFragment.rateChanged = true;
                    SPUtils.getInstance().put("houseRateMax", selectedRate + "");
                    SPUtils.getInstance().put("houseRateMaxstr", rateLabel);
                } else if (rateType.equals("combination")) {
                    CombinationLoanFragment.houseRateChanged = true;
                    SPUtils.getInstance().put("combinationHouseRateMax", selectedRate + "");
                    SPUtils.getInstance().put("combinationHouseRateMaxStr", rateLabel);
                } else if (rateType.equals("combinationbusiness")) {
                    CombinationLoanFragment.rateChanged = true;
                    SPUtils.getInstance().put("combinationRateMax", selectedRate + "");
                    SPUtils.getInstance().put("combinationRateMaxStr", rateLabel);
                }
                finish();
            } else {
                // An empty field saves nothing and keeps the screen open.
                AppCommonUtils.setToastCenter();
                ToastUtils.showLong("请选择利率");
            }
        });
    }

    /**
     * Appends one label per accumulation rate: the source text followed by the value times 100
     * passed through formatPrice, in brackets with a percent sign. The adapter is then given the
     * whole list.
     */
    private void showAccumulationRates(List<EsfInterestParamBean.DataBean.AccumulationInterestRateListBean> accumulationRates) {
        for (int i = 0; i < accumulationRates.size(); i++) {
            String rateRange = accumulationRates.get(i).getText() + "(" + AppCommonUtils.formatPrice((accumulationRates.get(i).getValue() * 100)) + "%)";
            displayItems.add(new YearBean().setYear(rateRange));
            // Inserting at index i keeps this list aligned with displayItems, since both start
            // empty and grow together in this loop.
            accumulationRateValues.add(i, accumulationRates.get(i).getValue());
        }
        adapter.setNewData(displayItems);
    }

    /**
     * Commercial counterpart of showAccumulationRates; it fills commercialRateValues in the same
     * order as displayItems.
     */
    private void showCommercialRates(List<EsfInterestParamBean.DataBean.CommercialInterestRateListBean> commercialRates) {
        for (int i = 0; i < commercialRates.size(); i++) {
            String rateRange = commercialRates.get(i).getText() + "(" + AppCommonUtils.formatPrice((commercialRates.get(i).getValue() * 100)) + "%)";
            commercialRateValues.add(i, commercialRates.get(i).getValue());
            displayItems.add(new YearBean().setYear(rateRange));
        }
        adapter.setNewData(displayItems);
    }

    @Override
    public void onEsfInterest(EsfInterestParamBean bean) {
        // A response with null data is ignored, so the list stays empty and nothing is cached.
        if (bean.getData() != null) {
            // Caching the data part lets later openings of this screen read the rates from
            // preferences without a request.
            SPUtils.getInstance().put("InterestRate", GsonUtils.toJson(bean.getData()));
            commercialRates = bean.getData().getCommercialInterestRateList();
            accumulationRates = bean.getData().getAccumulationInterestRateList();
            if (rateType.equals("business") || rateType.equals("combinationbusiness")) {
                if (commercialRates != null) {
                    showCommercialRates(commercialRates);
                }
            } else if (rateType.equals("housefunding") || rateType.equals("combination")) {
                if (accumulationRates != null) {
                    showAccumulationRates(accumulationRates);
                }
            }
        }
    }
}
