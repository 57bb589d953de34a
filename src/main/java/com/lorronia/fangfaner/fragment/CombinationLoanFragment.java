/*
 * Collects a housing-fund loan amount and a commercial loan amount, a loan term and two rates,
 * then sends them in one request to BusinessCombinationPresenter. The presenter reports back
 * through showCountCombination or onCountError. The term and rates are picked in LoanYearActivity
 * and LoanRateActivity and read back from SPUtils keys in onResume, where the public static flags
 * decide which keys to reload. Each response part is cached in fundInterest and businessData so
 * the two tabs can redraw without a new request. onCreateView must find the views before it wires
 * listeners and the agent card.
 */
package com.lorronia.fangfaner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseFragment;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.drarodor.androidbaselibrary.view.RoundProgressBar;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity;
import com.lorronia.fangfaner.activity.personal.CalculatorActivity;
import com.lorronia.fangfaner.activity.personal.LoanRateActivity;
import com.lorronia.fangfaner.activity.personal.LoanYearActivity;
import com.lorronia.fangfaner.callback.CountCombinationView;
import com.lorronia.fangfaner.entity.CountCombinationBean;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.entity.RequestBusinessCombinationFund;
import com.lorronia.fangfaner.presenter.BusinessCombinationPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.view.DecimalInputFilter;

/**
 * Combination Loan Fragment - Handles combination loan calculations
 * Supports both fund (公积金) and commercial (商贷) loans
 */
public class CombinationLoanFragment extends BaseFragment implements CountCombinationView, View.OnClickListener {
    
    // ===== Constants =====
    private static final int DEFAULT_YEARS = 30;
    
    // ===== Static Flags =====
    public static boolean yearChanged = false;
    /**
     * When true, onResume reloads the fund rate from its SPUtils keys.
     */
    public static boolean houseRateChanged = false;
    /**
     * When true, onResume reloads the commercial rate and then clears this flag.
     */
    public static boolean rateChanged = false;
    
    private RoundProgressBar progressBar;
    private LinearLayout yearLayout, fundRateLayout;
    private TextView yearText, fundRateText, businessRateText;
    private RelativeLayout fundTab, businessTab, emptyLayout;
    private TextView fundTabText, businessTabText;
    private View fundIndicator, businessIndicator;
    private LinearLayout fundContent, businessContent, resultLayout;
    private TextView fundPrincipalText, fundInterestText, fundMonthlyText, fundTotalText;
    private TextView businessPrincipalText, businessInterestText, businessMonthlyText, businessTotalText;
    private TextView degressionText, monthlyPaymentText;
    private EditText fundLoanInput, businessLoanInput;
    private Button calculateButton;
    
    // ===== Agent Card Views =====
    private ConstraintLayout agentCard;
    private RoundImageView agentAvatar;
    private TextView agentNameText, brandText, feedbackText;
    private ImageView callButton, messageButton;
    
    // ===== State =====
    private boolean businessEmpty, fundEmpty;
    /**
     * Sent both as the "year" extra to the rate picker and in the request; onResume replaces it
     * from the "combinationposition" key.
     */
    private int loanYears = DEFAULT_YEARS;
    /**
     * Display strings for the rate labels; the numeric fields below are what the request actually
     * carries.
     */
    private String houseRateMaxStr, businessRateMaxStr;
    double houseRateMax, businessRateMax;
    /**
     * Kept current by the input watchers; 0 means the field is empty or was cleared, and calculate
     * refuses to run.
     */
    double fundLoanMoney, businessLoanMoney;
    
    // ===== Parent Reference =====
    private CalculatorActivity activity;
    /**
     * Last response parts; both are nulled on calculate so a tab switch cannot redraw results from
     * an earlier request.
     */
    private CountCombinationBean.DataBean.InterestBean fundInterest;
    private CountCombinationBean.DataBean.MoneyBean businessData;
    
    // ===== Views =====
    private View rootView;

    /**
     * Every click goes to onClick. The commercial rate label is clickable itself, while the fund
     * rate uses its surrounding layout.
     */
    private void setClickListeners() {
        businessTab.setOnClickListener(this);
        fundTab.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        fundRateLayout.setOnClickListener(this);
        calculateButton.setOnClickListener(this);
        businessRateText.setOnClickListener(this);
    }

    private void setupInputWatchers() {
        // The same filter array is applied to both amount fields, so they accept input under the
        // same rule.
        InputFilter[] filters = {new DecimalInputFilter(Integer.MAX_VALUE, 0)};
        fundLoanInput.setFilters(filters);
        fundLoanInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text re-enters this watcher, which then takes the empty branch and
                // resets fundLoanMoney to 0.
                String editable = fundLoanInput.getText().toString().trim();
                // A lone "0" or "." is not a valid amount, so the input is cleared
                if (StringUtils.equals(editable, "0") || StringUtils.equals(editable, ".")) {
                    fundLoanInput.setText("");
                } else if (!StringUtils.isEmpty(editable)) {
                    // Double.valueOf also accepts a leading dot, so ".5" becomes 0.5.
                    fundLoanMoney = Double.valueOf(fundLoanInput.getText().toString().trim());
                } else {
                    fundLoanMoney = 0;
                }
            }
        });
        businessLoanInput.setFilters(filters);
        businessLoanInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the fund watcher: "0" or "." is wiped, and empty text means 0.
                String editable = businessLoanInput.getText().toString().trim();
                if (StringUtils.equals(editable, "0") || StringUtils.equals(editable, ".")) {
                    businessLoanInput.setText("");
                } else if (!StringUtils.isEmpty(editable)) {
                    businessLoanMoney = Double.valueOf(businessLoanInput.getText().toString().trim());
                } else {
                    businessLoanMoney = 0;
                }
            }
        });
    }

    /**
     * Loads the commercial rate pair. An empty stored number gives 0, and the display string is
     * taken as stored. A stored number that is not numeric would throw NumberFormatException.
     */
    private void loadRateMax() {
        String maxStr = SPUtils.getInstance().getString("combinationRateMax");
        businessRateMaxStr = SPUtils.getInstance().getString("combinationRateMaxStr");
        if (!maxStr.isEmpty()) {
            businessRateMax = Double.valueOf(maxStr);
        } else {
            businessRateMax = 0;
        }
    }

    /**
     * Loads the fund rate pair in the same way as loadRateMax, from the "combinationHouseRate"
     * keys.
     */
    private void loadHouseRateMax() {
        String maxStr = SPUtils.getInstance().getString("combinationHouseRateMax");
        houseRateMaxStr = SPUtils.getInstance().getString("combinationHouseRateMaxStr");
        if (!maxStr.isEmpty()) {
            houseRateMax = Double.valueOf(maxStr);
        } else {
            houseRateMax = 0;
        }
    }

    /**
     * Must run after rootView is inflated, because every lookup goes through it. It also sets the
     * initial rate labels and attaches the amount watchers, which need the inputs found first.
     */
    private void findViews() {
        progressBar = rootView.findViewById(R.id.progress_bar);
        fundLoanInput = rootView.findViewById(R.id.et_fund_money);
        yearLayout = rootView.findViewById(R.id.ll_loan_year);
        yearText = rootView.findViewById(R.id.tv_loan_year);
        fundRateLayout = rootView.findViewById(R.id.ll_loan_rate);
        fundRateText = rootView.findViewById(R.id.tv_loan_rate);
        businessLoanInput = rootView.findViewById(R.id.et_business_money);
        businessRateText = rootView.findViewById(R.id.tv_business_rate);
        fundTab = rootView.findViewById(R.id.rl_fund);
        businessTab = rootView.findViewById(R.id.rl_business);
        fundTabText = rootView.findViewById(R.id.tv_fund);
        businessTabText = rootView.findViewById(R.id.tv_business);
        fundIndicator = rootView.findViewById(R.id.v_fund);
        businessIndicator = rootView.findViewById(R.id.v_business);
        TextView calculatorText = rootView.findViewById(R.id.tv_calculator);
        fundPrincipalText = rootView.findViewById(R.id.tv_fund_principal);
        fundInterestText = rootView.findViewById(R.id.tv_fund_interest);
        fundMonthlyText = rootView.findViewById(R.id.tv_fund_mothly);
        fundTotalText = rootView.findViewById(R.id.tv_fund_total_repayment);
        calculateButton = rootView.findViewById(R.id.bt_calculate);
        resultLayout = rootView.findViewById(R.id.ll_result);
        monthlyPaymentText = rootView.findViewById(R.id.tv_monthly_payment);
        emptyLayout = rootView.findViewById(R.id.rl_nodata);
        fundContent = rootView.findViewById(R.id.ll_fund_content);
        businessContent = rootView.findViewById(R.id.ll_busin_content);
        businessPrincipalText = rootView.findViewById(R.id.tv_busin_principal);
        businessInterestText = rootView.findViewById(R.id.tv_busin_interest);
        businessTotalText = rootView.findViewById(R.id.tv_busin_total_repayment);
        businessMonthlyText = rootView.findViewById(R.id.tv_busin_mothly);
        businessPrincipalText = rootView.findViewById(R.id.tv_busin_principal);
        degressionText = rootView.findViewById(R.id.tv_degression);
        
        // The fund label stays blank unless a positive fund rate has already been loaded.
        fundRateText.setText(houseRateMax > 0 ? houseRateMaxStr : "");
        businessRateText.setText(businessRateMaxStr);
        progressBar.setInsideText("");
        setupInputWatchers();
    }

    private void setupAgentCard() {
        agentCard = rootView.findViewById(R.id.cl_agent);
        agentAvatar = agentCard.findViewById(R.id.riv_avatar);
        agentNameText = agentCard.findViewById(R.id.tv_agentName);
        brandText = agentCard.findViewById(R.id.tv_brandName);
        feedbackText = agentCard.findViewById(R.id.tv_feedbackRate);
        callButton = agentCard.findViewById(R.id.iv_call);
        messageButton = agentCard.findViewById(R.id.iv_message);
        if (activity.agentInfo != null) {
            agentCard.setVisibility(View.VISIBLE);
            AppCommonUtils.loadImageWithPlaceholder(getContext(), R.mipmap.default_face, 
                    activity.agentInfo.getImageUrl(), agentAvatar);
            agentNameText.setText(activity.agentInfo.getAgentName());
            brandText.setText(activity.agentInfo.getBrandName());
            feedbackText.setText(activity.agentInfo.getFeedbackRateStr());
            // These lambdas read activity.agentInfo at click time, not when the card is set up.
            // The call icon opens a chat, and sysCode + "" turns the code into a string.
            callButton.setOnClickListener(view -> AppCommonUtils.openChatWithAgentId(getContext(),
                    activity.agentInfo.getSysCode() + "", activity.agentInfo.getID(), activity.agentInfo.getAgentName(), activity.agentInfo.getMobile()));
            // The message icon places a phone call and passes along a JSON form of the
            // MDPhoneDateInfo built here.
            messageButton.setOnClickListener(view -> {
                MDPhoneDateInfo mdPhoneDateInfo = new MDPhoneDateInfo();
                mdPhoneDateInfo.setAgentID(activity.agentInfo.getID());
                mdPhoneDateInfo.setHouseID(activity.houseId);
                mdPhoneDateInfo.setPhonePosition(19);
                String gson = GsonUtils.toJson(mdPhoneDateInfo);
                AppCommonUtils.callPhone(getContext(), activity.agentInfo.getMobile(), gson);
            });
            agentAvatar.setOnClickListener(view -> {
                final Intent intent = new Intent(getContext(), AgentDetailsActivity.class);
                intent.putExtra("url", "http://appapi.example/Agent/Index?id=" + activity.agentInfo.getID());
                intent.putExtra("AgentID", activity.agentInfo.getID());
                JumpActivity(intent);
            });
        } else {
            agentCard.setVisibility(View.GONE);
        }
    }

    /**
     * Marks both parts empty and shows the result area with the empty layout, so either tab keeps
     * showing the empty layout until the next calculate.
     */
    @Override
    public void onCountError() {
        fundEmpty = true;
        businessEmpty = true;
        resultLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_fund:
                fundContent.setVisibility(View.VISIBLE);
                businessContent.setVisibility(View.GONE);

                fundTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                fundIndicator.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));

                businessTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                businessIndicator.setBackgroundColor(0);

                // The empty flag wins over the cache. Before any calculation, neither applies and
                // the panel is only switched, not redrawn.
                if (fundEmpty) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else if (fundInterest != null) {
                    emptyLayout.setVisibility(View.GONE);
                    fillFundResult(fundInterest);
                    monthlyPaymentText.setText("￥" + AppCommonUtils.formatPrice(fundInterest.getMonthlyMortgagePayment()));
                    progressBar.setMax((float) fundInterest.getPayMentTotalMoney());
                    progressBar.setProgress((float) fundInterest.getInterestTotal());
                }
                break;
            case R.id.rl_business:
                fundContent.setVisibility(View.GONE);
                businessContent.setVisibility(View.VISIBLE);
                businessTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                businessIndicator.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));

                fundTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                fundIndicator.setBackgroundColor(0);

                if (businessEmpty) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else if (businessData != null) {
                    emptyLayout.setVisibility(View.GONE);
                    fillBusinessResult(businessData);
                    // fillBusinessResult does not touch the monthly text or the ring, so this
                    // branch sets them itself.
                    monthlyPaymentText.setText("￥" + AppCommonUtils.formatPrice(businessData.getMonthlyMortgagePayment()));
                    progressBar.setMax((float) businessData.getPayMentTotalMoney());
                    progressBar.setProgress((float) businessData.getInterestTotal());
                }
                break;
            // The chosen term is read in onResume from "combinationposition" when yearChanged is
            // set.
            case R.id.ll_loan_year:
                Intent intent = new Intent(getContext(), LoanYearActivity.class);
                intent.putExtra("RateType", "combination");
                JumpActivity(intent);
                break;
            case R.id.ll_loan_rate:
                // The intent variable declared in the previous case is reused, since all cases
                // share one switch scope.
                intent = new Intent(getContext(), LoanRateActivity.class);
                intent.putExtra("year", loanYears);
                intent.putExtra("RateType", "combination");
                JumpActivity(intent);
                break;
            // Clears the cached results and empty flags, hides the old results and resets to the
            // fund tab before validating. A failed check therefore leaves nothing stale on screen.
            case R.id.bt_calculate:
                fundInterest = null;
                businessData = null;
                businessEmpty = false;
                fundEmpty = false;
                resultLayout.setVisibility(View.GONE);
                businessContent.setVisibility(View.GONE);
                fundContent.setVisibility(View.VISIBLE);

                fundTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                fundIndicator.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));

                businessTabText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                businessIndicator.setBackgroundColor(0);

                // Checks run in order and only the first failure shows a toast. No request is made
                // unless all four pass.
                if (fundLoanMoney == 0) {
                    ToastUtils.showLong("请填写公积金贷款总额");
                } else if (businessLoanMoney == 0) {
                    ToastUtils.showLong("请填写商业贷款总额");
                } else if (StringUtils.isEmpty(fundRateText.getText().toString().trim())){
                    ToastUtils.showLong("请选择公积金利率");
                } else if (StringUtils.isEmpty(businessRateText.getText().toString().trim())){
                    ToastUtils.showLong("请选择商贷利率");
                } else {
                    RequestBusinessCombinationFund requestCombination = new RequestBusinessCombinationFund();
                    // The request uses the numeric rates loaded from SPUtils and the amounts
                    // parsed by the watchers.
                    requestCombination.setFundRate(houseRateMax);
                    requestCombination.setFundLoanMoney(fundLoanMoney);
                    requestCombination.setYear(loanYears);
                    requestCombination.setBusinessRate(businessRateMax);
                    requestCombination.setBusinessLoanMoney(businessLoanMoney);
                    // A new presenter is made for each calculation, with this fragment as its
                    // view, so the result returns through showCountCombination or onCountError.
                    BusinessCombinationPresenter businessCombinationPresenter = new BusinessCombinationPresenter(requestCombination);
                    businessCombinationPresenter.setView(this);
                    businessCombinationPresenter.getHttpData(tipDialog);
                }
                break;
            // Same picker as the fund rate, but with the "combinationbusiness" type so the
            // commercial rate is chosen instead.
            case R.id.tv_business_rate:
                intent = new Intent(getContext(), LoanRateActivity.class);
                intent.putExtra("year", loanYears);
                intent.putExtra("RateType", "combinationbusiness");
                JumpActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then the views, listeners and agent card are set up in that
        // order.
        rootView = inflater.inflate(R.layout.fragment_combination_loan, null);
        // The host must be a CalculatorActivity or this cast throws. setupAgentCard relies on this
        // field being set first.
        activity = (CalculatorActivity) getActivity();
        findViews();
        setClickListeners();
        setupAgentCard();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Removes the stored rate keys so that the next time this screen opens, it starts with no
        // chosen rates.
        super.onDestroy();
        SPUtils.getInstance().remove("combinationRateMax");
        SPUtils.getInstance().remove("combinationRateMaxStr");
        SPUtils.getInstance().remove("combinationRateMin");
        SPUtils.getInstance().remove("combinationRateMinstr");
        SPUtils.getInstance().remove("combinationHouseRateMax");
        SPUtils.getInstance().remove("combinationHouseRateMaxStr");
        SPUtils.getInstance().remove("combinationHouseRateMin");
        SPUtils.getInstance().remove("combinationHouseRateMin");
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a term change, the term is read and its key removed, and both rates are reloaded
        // because they may depend on the term.
        if (yearChanged) {
            loanYears = SPUtils.getInstance().getInt("combinationposition");
            yearText.setText(loanYears + "年");
            SPUtils.getInstance().remove("combinationposition");
            loadHouseRateMax();
            loadRateMax();
            yearChanged = false;
        }
        if (houseRateChanged) {
            loadHouseRateMax();
        }
        if (rateChanged) {
            loadRateMax();
            rateChanged = false;
        }
        // Runs on every resume, so the labels always match the string fields; a null string shows
        // as empty text.
        fundRateText.setText(houseRateMaxStr);
        businessRateText.setText(businessRateMaxStr);
    }

    private void fillBusinessResult(CountCombinationBean.DataBean.MoneyBean moneyBean) {
        // The principal shown is the sum of both entered amounts plus the result's unit; for
        // example, "50" and "100" give "150" followed by the unit, and "50." counts as 50.
        String Fundtext1 = AppCommonUtils.formatPrice(fundLoanMoney + businessLoanMoney) + moneyBean.getTotalMoneyUnit();
        String Fundtext2 = AppCommonUtils.formatPrice(moneyBean.getInterestTotal()) + moneyBean.getTotalMoneyUnit();
        String Fundtext3 = AppCommonUtils.formatPrice(moneyBean.getMonthlyMortgagePayment()) + "元";
        String Fundtext4 = AppCommonUtils.formatPrice(moneyBean.getPayMentTotalMoney()) + moneyBean.getTotalMoneyUnit();
        // The monthly decrease line is filled only from the commercial part of the result.
        String Fundtext5 = "(首月后每月递减" + AppCommonUtils.formatPrice(moneyBean.getMothlyDegression()) + moneyBean.getMothlyDegressionUnit() + ")";
        degressionText.setText(Fundtext5);
        businessPrincipalText.setText(Fundtext1);
        businessInterestText.setText(Fundtext2);
        businessMonthlyText.setText(Fundtext3);
        businessTotalText.setText(Fundtext4);
    }

    /**
     * Unlike fillBusinessResult, this also sets the monthly payment text and the ring. After a
     * response with both parts, those therefore show the fund values.
     */
    private void fillFundResult(CountCombinationBean.DataBean.InterestBean interestBean) {
        String Fundtext1 = AppCommonUtils.formatPrice(fundLoanMoney + businessLoanMoney) + interestBean.getTotalMoneyUnit();
        String Fundtext2 = AppCommonUtils.formatPrice(interestBean.getInterestTotal()) + interestBean.getTotalMoneyUnit();
        String Fundtext3 = AppCommonUtils.formatPrice(interestBean.getMonthlyMortgagePayment()) + "元";
        String Fundtext4 = AppCommonUtils.formatPrice(interestBean.getPayMentTotalMoney()) + interestBean.getTotalMoneyUnit();
        fundPrincipalText.setText(Fundtext1);
        fundInterestText.setText(Fundtext2);
        fundMonthlyText.setText(Fundtext3);
        fundTotalText.setText(Fundtext4);
        monthlyPaymentText.setText("￥" + AppCommonUtils.formatPrice(interestBean.getMonthlyMortgagePayment()));
        // The ring's maximum is the total repayment and its progress is the interest. For a total
        // of 150 and interest of 50, the ring is one third full.
        progressBar.setMax((float) interestBean.getPayMentTotalMoney());
        progressBar.setProgress((float) interestBean.getInterestTotal());
    }

    @Override
    public void showCountCombination(CountCombinationBean combinationBean) {
        resultLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        if (combinationBean.getData() != null && combinationBean.getData().getInterest() != null) {
            resultLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            if (combinationBean.getData() != null){
                fundInterest = combinationBean.getData().getInterest();
                fillFundResult(fundInterest);
            }
        } else
            fundEmpty = true;

        // The commercial part is cached and its panel is filled even though that panel stays
        // hidden until its tab is clicked.
        if (combinationBean.getData() != null && combinationBean.getData().getMoney() != null) {
            resultLayout.setVisibility(View.VISIBLE);
            // The fund tab is the one shown after calculating, so it keeps the empty layout when
            // the response has no fund part.
            emptyLayout.setVisibility(fundEmpty ? View.VISIBLE : View.GONE);

            businessData = combinationBean.getData().getMoney();
            fillBusinessResult(businessData);
        } else
            businessEmpty = true;
    }
}
