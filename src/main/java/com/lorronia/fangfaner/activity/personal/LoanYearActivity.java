/*
 * Shows loan terms from 1 to 30 years and saves the chosen term under a preference key picked by
 * the "RateType" extra, sets the matching fragment's static flag, then closes. Only "business",
 * "housefunding" and "combination" are mapped; any other type saves nothing but still closes.
 */
package com.lorronia.fangfaner.activity.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.YearBean;
import com.lorronia.fangfaner.fragment.CommercialLoanFragment;
import com.lorronia.fangfaner.fragment.CombinationLoanFragment;
import com.lorronia.fangfaner.fragment.MortgageCalcFragment;
import com.lorronia.fangfaner.adapter4.YearAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoanYearActivity extends BaseActivity {
    private String rateType;
    private RecyclerView rateList;
    List<YearBean> years = new ArrayList<>();
    /**
     * Term in years, or -1 until an item is clicked; the save button checks this value.
     */
    int selectedPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSuperLayoutId(R.layout.activity_loanlayout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loanyear;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {

        rateList = findViewById(R.id.loan_list);
        TextView save = findViewById(R.id.tv_save);
        TextView backImg = findViewById(R.id.tv_cancel);
        rateType = getIntent().getStringExtra("RateType");
        // Row i-1 holds the label for i years, for example row 0 is "1年".
        for (int i = 1; i <= 30; i++) {
            YearBean bean = new YearBean();
            years.add(bean.setYear(i + "年"));
        }
        rateList.setLayoutManager(new LinearLayoutManager(this));
        //设置adapter
        YearAdapter adapter = new YearAdapter(R.layout.activity_loanitem);
        adapter.addData(years);
        rateList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The zero-based position plus one equals the number of years, so tapping the third
            // row stores 3.
            selectedPosition = position + 1;
            if (rateType.equals("business")) {
                CommercialLoanFragment.yearPositionChanged = true;
                // Each loan type writes its own preference key and sets its own flag.
                SPUtils.getInstance().put("YEARPOSITION", selectedPosition);
            } else if (rateType.equals("housefunding")) {
                MortgageCalcFragment.yearChanged = true;
                SPUtils.getInstance().put("houseyearposition", selectedPosition);
            } else if (rateType.equals("combination")) {
                CombinationLoanFragment.yearChanged = true;
                SPUtils.getInstance().put("combinationposition", selectedPosition);
            }
            finish();
        });
        backImg.setOnClickListener(v -> finish());
        save.setOnClickListener(v -> {
            // -1 means no term was picked, so a toast is shown and the screen stays open.
            if (selectedPosition == -1) {
                ToastUtils.showLong("请选择年限");
            } else {
                if (rateType.equals("business")) {
                    CommercialLoanFragment.yearPositionChanged = true;
                    SPUtils.getInstance().put("YEARPOSITION", selectedPosition);
                } else if (rateType.equals("housefunding")) {
                    MortgageCalcFragment.yearChanged = true;
                    SPUtils.getInstance().put("houseyearposition", selectedPosition);
                } else if (rateType.equals("combination")) {
                    CombinationLoanFragment.yearChanged = true;
                    SPUtils.getInstance().put("combinationposition", selectedPosition);
                }
                finish();
            }
        });

    }

}
