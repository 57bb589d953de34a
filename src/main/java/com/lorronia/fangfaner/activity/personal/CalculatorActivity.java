/*
 * Mortgage calculator screen that shows three loan-type fragments under a fixed tab bar, on a
 * pager that cannot be swiped. On creation it starts a request for interest-rate parameters and
 * stores the returned data in shared preferences as JSON under "InterestRate". Agent info, payment
 * type and house id from the intent are kept in public fields on the activity.
 */
package com.lorronia.fangfaner.activity.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.lorronia.fangfaner.entity.ConsultAgentBean;
import com.lorronia.fangfaner.entity.EsfInterestParamBean;
import com.lorronia.fangfaner.fragment.CommercialLoanFragment;
import com.lorronia.fangfaner.fragment.CombinationLoanFragment;
import com.lorronia.fangfaner.fragment.MortgageCalcFragment;
import com.lorronia.fangfaner.callback.EsfInterestCallback;
import com.lorronia.fangfaner.presenter.EsfInterestParamPresenter;

import java.util.ArrayList;
import java.util.List;

public class CalculatorActivity extends BaseActivity implements EsfInterestCallback {
    /**
     * The titles must stay in the same order as the fragments added to mList: commercial, then
     * MortgageCalcFragment, then combination.
     */
    String[] tabTitles = {"商业贷款", "公积金贷款", "组合贷款"};
    public int paymentType;
    public ConsultAgentBean.DataBean.AgentInfoBean agentInfo;

    public String houseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calculator;
    }

    @Override
    public View getStateView() {
        return null;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        // Null if the intent carries no "AgentBean" extra.
        agentInfo = (ConsultAgentBean.DataBean.AgentInfoBean) getIntent().getSerializableExtra("AgentBean");
        setTittile("房贷计算");
        QMUITabSegment tabSegment = findViewById(R.id.tabSegment);
        NoScrollViewPager mViewPager = findViewById(R.id.mViewPager);
        // A limit of 3 covers all three pages, so none of the fragments is destroyed while
        // switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setIndicatorWidthAdjustContent(true);

        for (String tabTitle : tabTitles) {
            QMUITabSegment.Tab tabItem = new QMUITabSegment.Tab(tabTitle);
            tabItem.setTextColor(getResources().getColor(R.color.mainback), getResources().getColor(R.color.maincolor));
            tabItem.setTextSize(getResources().getDimensionPixelSize(R.dimen.y26));
            tabSegment.addTab(tabItem);
        }
        // Passing false keeps the tabs added above instead of taking titles from the adapter.
        tabSegment.setupWithViewPager(mViewPager, false);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.selectTab(0);
        tabSegment.notifyDataChanged();
        List<Fragment> mList = new ArrayList<>();
        CommercialLoanFragment commercialLoanFragment = new CommercialLoanFragment();
        MortgageCalcFragment mortgageCalcFragment = new MortgageCalcFragment();
        CombinationLoanFragment combinationLoanFragment = new CombinationLoanFragment();
        mList.add(commercialLoanFragment);
        mList.add(mortgageCalcFragment);
        mList.add(combinationLoanFragment);
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mList));

        EsfInterestParamPresenter paramPresenter = new EsfInterestParamPresenter();
        paramPresenter.setListener(this);
        // Starts the rate request without waiting for its result; paymentType and houseId below
        // are set right after.
        paramPresenter.getHttpData();


        // Defaults to 0 when the intent has no "Payment" extra.
        paymentType = getIntent().getIntExtra("Payment", 0);
        houseId = getIntent().getStringExtra("houseId");

    }

    /**
     * Returns the same fragment instances it was given, one per page, so the count always equals
     * the list size.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onEsfInterest(EsfInterestParamBean esfInterestParamBean) {
        // Only non-null data overwrites the stored value, so an empty response keeps earlier
        // stored rates.
        if (esfInterestParamBean.getData() != null) {
            SPUtils.getInstance().put("InterestRate", GsonUtils.toJson(esfInterestParamBean.getData()));
        }
    }

    @Override
    protected void onDestroy() {
        if (tipDialog != null) {
            // Dismissed and cleared before the base class is torn down.
            tipDialog.dismiss();
            tipDialog = null;
        }
        super.onDestroy();
    }
}
