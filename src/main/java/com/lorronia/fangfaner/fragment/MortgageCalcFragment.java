/*
 * Mortgage calculator screen for provident-fund loans that sends amount, rate and term to
 * InterestDetailPresenter and shows the two result blocks it returns on two tabs. A text watcher
 * keeps loanAmount in step with the amount field. onResume reads the term and rate back from
 * SPUtils when the public static flags yearChanged or rateChanged are set. The calculate button
 * clears the previous results and validates input before making the request. showInterestDetail or
 * onInterestError then fills the blocks and sets the tabOneEmpty and tabTwoEmpty flags, which tab
 * switching uses to choose between the stored data and the empty hint. An agent card is filled
 * from the host CalculatorActivity when the host has agent info.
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
import com.lorronia.fangfaner.entity.InterestDetailBean;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.callback.InterestDetailView;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.view.DecimalInputFilter;
import com.lorronia.fangfaner.presenter.InterestDetailPresenter;

public class MortgageCalcFragment extends BaseFragment implements View.OnClickListener, InterestDetailView {

    private View rootView;
    private RoundProgressBar progressBar;
    private EditText amountInput;
    private LinearLayout yearLayout;
    private LinearLayout rateLayout;
    private TextView yearText, rateText, monthlyPaymentText, titleText,
            moneyTotalText, moneyInterestText, moneyPaymentTotalText, moneyMonthlyText, moneyDegressionText;
    private TextView interestTotalText, interestInterestText, interestMonthlyText, interestPaymentTotalText;
    private RelativeLayout tabOneLayout, tabTwoLayout, emptyHint;
    private TextView tabOneLabel, tabTwoLabel;
    private View tabOneIndicator, tabTwoIndicator;
    private LinearLayout resultLayout, tabOneContent, tabTwoContent;
    private Button calculateButton;
    /**
     * Public and static so they can be set outside this instance; onResume checks them to decide
     * whether to reload the term and rate from SPUtils.
     */
    public static boolean yearChanged, rateChanged;
    /**
     * Loan term in years, defaulting to 30, sent to the rate picker and to the presenter.
     */
    private int loanYears = 30;
    /**
     * Rate sent to the presenter, parsed from the "houseRateMax" preference, or 0 when that key is
     * empty.
     */
    private double maxRate;
    /**
     * Display text for the chosen rate, from "houseRateMaxstr"; remains null until
     * loadRateSettings runs.
     */
    private String rateText2;
    /**
     * Mirrors the amount field; 0 means no amount and blocks calculation.
     */
    double loanAmount;
    /**
     * Last result blocks; both are null before the first calculation and again each time calculate
     * is pressed.
     */
    private InterestDetailBean.DataBean.InterestBean interestData;
    private InterestDetailBean.DataBean.MoneyBean moneyData;
    /**
     * Set when a block is missing or the request fails. Tab clicks then show the empty hint
     * instead of data.
     */
    private boolean tabOneEmpty, tabTwoEmpty;
    private ConstraintLayout agentCard;
    private RoundImageView agentAvatar;
    private TextView agentNameText, agentBrandText, agentFeedbackText;
    private ImageView agentChatButton, agentMessageButton;
    /**
     * Host activity that supplies agentInfo and houseId to the agent card.
     */
    private CalculatorActivity calculatorHost;


    private void bindClickListeners() {
        tabTwoLayout.setOnClickListener(this);
        tabOneLayout.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        calculateButton.setOnClickListener(this);
    }

    /**
     * SPUtils getString yields an empty string for an absent key, which leaves maxRate at 0.
     */
    private void loadRateSettings() {
        String houseMaxRate = SPUtils.getInstance().getString("houseRateMax");
        rateText2 = SPUtils.getInstance().getString("houseRateMaxstr");
        if (!houseMaxRate.isEmpty()) {
            maxRate = Double.valueOf(houseMaxRate);
        } else {
            maxRate =  0;
        }
    }


    private void initViews() {
        progressBar = rootView.findViewById(R.id.mortgage_calc_progress_bar);
        amountInput = rootView.findViewById(R.id.mortgage_calc_amount_input);
        yearLayout = rootView.findViewById(R.id.mortgage_calc_year_layout);
        yearText = rootView.findViewById(R.id.mortgage_calc_year_text);
        rateLayout = rootView.findViewById(R.id.mortgage_calc_rate_layout);
        rateText = rootView.findViewById(R.id.mortgage_calc_rate_text);
        tabOneLayout = rootView.findViewById(R.id.mortgage_calc_tab_one_layout);
        tabTwoLayout = rootView.findViewById(R.id.mortgage_calc_tab_two_layout);
        tabOneLabel = rootView.findViewById(R.id.mortgage_calc_tab_one_label);
        tabTwoLabel = rootView.findViewById(R.id.mortgage_calc_tab_two_label);
        tabOneIndicator = rootView.findViewById(R.id.mortgage_calc_tab_one_indicator);
        tabTwoIndicator = rootView.findViewById(R.id.mortgage_calc_tab_two_indicator);
        TextView filterCount = rootView.findViewById(R.id.mortgage_calc_filter_count);
        interestTotalText = rootView.findViewById(R.id.mortgage_interest_total);
        interestInterestText = rootView.findViewById(R.id.mortgage_interest_interest);
        interestMonthlyText = rootView.findViewById(R.id.mortgage_interest_monthly);
        interestPaymentTotalText = rootView.findViewById(R.id.mortgage_interest_payment_total);
        calculateButton = rootView.findViewById(R.id.mortgage_calc_calculate_button);
        resultLayout = rootView.findViewById(R.id.mortgage_calc_result_layout);
        monthlyPaymentText = rootView.findViewById(R.id.mortgage_calc_monthly_payment);
        emptyHint = rootView.findViewById(R.id.mortgage_calc_no_message_hint);
        titleText = rootView.findViewById(R.id.right_top_title);
        tabOneContent = rootView.findViewById(R.id.interest_calc_content_layout);
        tabTwoContent = rootView.findViewById(R.id.equal_calc_content_layout);
        moneyTotalText = rootView.findViewById(R.id.equal_interest_total);
        moneyInterestText = rootView.findViewById(R.id.equal_interest_interest);
        moneyPaymentTotalText = rootView.findViewById(R.id.equal_interest_payment_total);
        moneyMonthlyText = rootView.findViewById(R.id.equal_interest_monthly);
        moneyTotalText = rootView.findViewById(R.id.equal_interest_total);
        moneyDegressionText = rootView.findViewById(R.id.equal_interest_mhdegression);
        titleText.setText("公积金利率");
        rateText.setText(rateText2);
        InputFilter[] filters = {new DecimalInputFilter(Integer.MAX_VALUE, 0)};
        amountInput.setFilters(filters);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // A lone "0" or "." is cleared. The setText("") re-enters this watcher with empty
            // text, which sets loanAmount to 0. Any other text is parsed, e.g. "120" gives 120.0.
            @Override
            public void afterTextChanged(Editable s) {
                String text = amountInput.getText().toString().trim();
                if (StringUtils.equals(text, "0") || StringUtils.equals(text, ".")) {
                    amountInput.setText("");
                } else {
                    if (!StringUtils.isEmpty(text))
                        loanAmount = Double.valueOf(amountInput.getText().toString().trim());
                    else loanAmount = 0;
                }
            }
        });
        // Blanks the progress bar's inner label.
        progressBar.setInsideText("");
    }

    /**
     * The card is hidden when the host has no agentInfo. Otherwise it shows the agent and wires
     * chat, phone call and avatar taps to that agent.
     */
    private void initAgentCard() {
        agentCard = rootView.findViewById(R.id.mortgage_calc_agent_layout);
        agentAvatar = agentCard.findViewById(R.id.view_house_list_agent_avatar);
        agentNameText = agentCard.findViewById(R.id.view_house_list_agent_name);
        agentBrandText = agentCard.findViewById(R.id.view_house_list_agent_factor);
        agentFeedbackText = agentCard.findViewById(R.id.view_house_list_agent_msg_rate);
        agentChatButton = agentCard.findViewById(R.id.view_house_list_agent_chat);
        agentMessageButton = agentCard.findViewById(R.id.view_house_list_agent_phone);
        if (calculatorHost.agentInfo != null) {
            agentCard.setVisibility(View.VISIBLE);
            AppCommonUtils.loadImageWithPlaceholder(getContext(), R.mipmap.placeholder_user_profile, calculatorHost.agentInfo.getImageUrl(), agentAvatar);
            agentNameText.setText(calculatorHost.agentInfo.getAgentName());
            agentBrandText.setText(calculatorHost.agentInfo.getBrandName());
            agentFeedbackText.setText(calculatorHost.agentInfo.getFeedbackRateStr());
            agentChatButton.setOnClickListener(v -> AppCommonUtils.openChatWithAgentId(getContext(), String.valueOf(calculatorHost.agentInfo.getSysCode()), calculatorHost.agentInfo.getID(),
                    calculatorHost.agentInfo.getAgentName(), calculatorHost.agentInfo.getMobile()));
            agentMessageButton.setOnClickListener(v -> {
                // The phone call carries the agent ID, house ID and phone position serialised as
                // JSON next to the agent's mobile number.
                MDPhoneDateInfo mdPhoneDateInfo = new MDPhoneDateInfo();
                mdPhoneDateInfo.setAgentID(calculatorHost.agentInfo.getID());
                mdPhoneDateInfo.setHouseID(calculatorHost.houseId);
                mdPhoneDateInfo.setPhonePosition(19);
                String phone = GsonUtils.toJson(mdPhoneDateInfo);
                AppCommonUtils.callPhone(getContext(), calculatorHost.agentInfo.getMobile(), phone);
            });
            agentAvatar.setOnClickListener(v -> {
                Intent i = new Intent(getContext(), AgentDetailsActivity.class);
                i.putExtra("url", "http://appapi.realty.example/Agent/Index?id=" + calculatorHost.agentInfo.getID());
                i.putExtra("AgentID", calculatorHost.agentInfo.getID());
                JumpActivity(i);
            });
        } else agentCard.setVisibility(View.GONE);
    }

    /**
     * Marks both tabs empty so either tab shows the hint, and reveals the result area with the
     * hint over it.
     */
    @Override
    public void onInterestError() {
        tabOneEmpty = true;
        tabTwoEmpty = true;
        resultLayout.setVisibility(View.VISIBLE);
        emptyHint.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The year picker is told the rate type; onResume picks up a new term only when
            // yearChanged is set.
            case R.id.mortgage_calc_year_layout:
                Intent i = new Intent(getContext(), LoanYearActivity.class);
                i.putExtra("RateType","housefunding");
                JumpActivity(i);
                break;
            // The rate picker receives the current term along with the rate type.
            case R.id.mortgage_calc_rate_layout:
                Intent ratei = new Intent(getContext(), LoanRateActivity.class);
                ratei.putExtra("year", loanYears);
                ratei.putExtra("RateType","housefunding");
                JumpActivity(ratei);
                break;
            // Restyles tab one as active. The empty flag takes priority over stored data, and
            // before any calculation neither branch runs, so the hint keeps its state.
            case R.id.mortgage_calc_tab_one_layout:
                tabOneContent.setVisibility(View.VISIBLE);
                tabTwoContent.setVisibility(View.GONE);
                tabOneLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                tabOneIndicator.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                tabTwoLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                tabTwoIndicator.setBackgroundColor(0);
                if (tabOneEmpty) {
                    emptyHint.setVisibility(View.VISIBLE);
                } else if (interestData != null) {
                    emptyHint.setVisibility(View.GONE);
                    showInterestDetail(interestData);
                    monthlyPaymentText.setText("￥" + AppCommonUtils.formatPrice(interestData.getMonthlyMortgagePayment()));
                    progressBar.setMax( (float) interestData.getPayMentTotalMoney());
                    progressBar.setProgress( (float) interestData.getInterestTotal());
                }
                break;
            // The monthly payment header and progress bar are shared by both tabs, so switching to
            // tab two redraws them from the money block.
            case R.id.mortgage_calc_tab_two_layout:
                tabOneContent.setVisibility(View.GONE);
                tabTwoContent.setVisibility(View.VISIBLE);
                tabTwoLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                tabTwoIndicator.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                tabOneLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                tabOneIndicator.setBackgroundColor(0);
                if (tabTwoEmpty) {
                    emptyHint.setVisibility(View.VISIBLE);
                } else if (moneyData != null) {
                    emptyHint.setVisibility(View.GONE);
                    showMoneyDetail(moneyData);
                    monthlyPaymentText.setText("￥" + AppCommonUtils.formatPrice(moneyData.getMonthlyMortgagePayment()));
                    progressBar.setMax( (float) moneyData.getPayMentTotalMoney());
                    progressBar.setProgress( (float) moneyData.getInterestTotal());
                }
                break;
            // Results, flags and the tab selection are reset before validation, so even rejected
            // input hides the previous result. An amount of 0 or an empty rate text stops with a
            // toast; otherwise a new presenter sends the request with BaseFragment's tipDialog.
            case R.id.mortgage_calc_calculate_button:
                interestData = null;
                moneyData = null;
                tabOneEmpty = false;
                tabTwoEmpty = false;
                resultLayout.setVisibility(View.GONE);
                tabTwoContent.setVisibility(View.GONE);
                tabOneContent.setVisibility(View.VISIBLE);
                tabOneLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                tabOneIndicator.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                tabTwoLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                tabTwoIndicator.setBackgroundColor(0);
                if (loanAmount==0) {
                    ToastUtils.showLong("请输入贷款总额");
                } else if (StringUtils.isEmpty(rateText.getText().toString().trim())) {
                    ToastUtils.showLong("请选择利率");
                } else {
                    InterestDetailPresenter presenter = new InterestDetailPresenter( loanAmount, maxRate, loanYears);
                    presenter.setView(this);
                    presenter.getHttpData(this.tipDialog);
                }
                break;
        }
    }

    /**
     * calculatorHost must be assigned before initAgentCard, which reads its agent info.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mortgage_calc, null);
        calculatorHost = (CalculatorActivity) getActivity();
        initViews();
        bindClickListeners();
        initAgentCard();
        return rootView;
    }

    /**
     * Removes the max and min rate keys, including the min keys that this class never reads.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance().remove("houseRateMax");
        SPUtils.getInstance().remove("houseRateMaxstr");
        SPUtils.getInstance().remove("houseRateMin");
        SPUtils.getInstance().remove("houseRateMinstr");
    }

    /**
     * On a term change the year is read from "houseyearposition" and that key is removed, then the
     * rate is reloaded. rateText is set on every resume; until a rate has been loaded, rateText2
     * is null, the TextView shows empty text and calculate stops with the rate toast.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (yearChanged) {
            loanYears =SPUtils.getInstance().getInt("houseyearposition");
            yearText.setText(loanYears + "年");
            SPUtils.getInstance().remove("houseyearposition");
            loadRateSettings();
            yearChanged =false;
        }
        if (rateChanged) {
            loadRateSettings();
        }
        rateText.setText(rateText2);
    }

    /**
     * The total shows the raw amount text with the block's unit rather than a server value. The
     * monthly payment is always labelled 元, and the degression line reads "(首月后每月递减" plus the
     * amount and its unit.
     */
    private void showMoneyDetail(InterestDetailBean.DataBean.MoneyBean data) {

        String total = amountInput.getText().toString()
                .trim() + data.getTotalMoneyUnit();
        String i = AppCommonUtils.formatPrice(data.getInterestTotal())
                + data.getTotalMoneyUnit();
        String monthl = AppCommonUtils.formatPrice(data
                .getMonthlyMortgagePayment()) + "元";
        String total2 = AppCommonUtils.formatPrice(data
                .getPayMentTotalMoney()) + data.getTotalMoneyUnit();
        String mothlyDegression = "(首月后每月递减"
                + AppCommonUtils.formatPrice(data
                .getMothlyDegression())
                + data.getMothlyDegressionUnit() + ")";
        moneyDegressionText.setText(mothlyDegression);
        moneyTotalText.setText(total);
        moneyInterestText.setText(i);
        moneyMonthlyText.setText(monthl);
        moneyPaymentTotalText.setText(total2);
    }

    /**
     * If either result block is present, the result area is shown. The interest block is drawn
     * immediately because tab one is the visible tab after calculating, and the empty hint stays
     * hidden only when that block is present.
     */
    @Override
    public void showInterestDetail(InterestDetailBean data) {
        // The InterestBean argument resolves to the private overload, which also draws the shared
        // header and progress bar for tab one. A missing interest block only sets tabOneEmpty; the
        // result area stays hidden unless the money block arrives.
        if (data.getData() != null && data.getData().getInterest() != null) {
            resultLayout.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.GONE);
            interestData = data.getData().getInterest();
            showInterestDetail(interestData);
        } else {
            tabOneEmpty = true;
        }
        if (data.getData() != null && data.getData().getMoney() != null) {
            resultLayout.setVisibility(View.VISIBLE);
            // Tab one is the visible tab after calculating, so the hint follows its flag. For
            // example, interest null with money present shows the result area with the hint and
            // fills the tab-two fields. If both blocks are null, both flags are set and the area
            // stays hidden.
            emptyHint.setVisibility(tabOneEmpty ? View.VISIBLE : View.GONE);
            interestData = data.getData().getInterest();
            moneyData = data.getData().getMoney();
            showMoneyDetail(moneyData);
        } else {
            tabTwoEmpty = true;
        }
    }

    /**
     * Besides the tab-one fields, this sets the shared monthly header and the progress bar, with
     * total payment as the maximum and total interest as the progress. For example, 1,500,000 paid
     * with 500,000 interest fills one third.
     */
    private void showInterestDetail(InterestDetailBean.DataBean.InterestBean interestData) {

        String total = amountInput.getText().toString()
                .trim() + interestData.getTotalMoneyUnit();
        String i = AppCommonUtils.formatPrice(interestData.getInterestTotal())
                + interestData.getTotalMoneyUnit();
        String monthl = AppCommonUtils.formatPrice(interestData
                .getMonthlyMortgagePayment()) + "元";
        String total2 = AppCommonUtils.formatPrice(interestData
                .getPayMentTotalMoney()) + interestData.getTotalMoneyUnit();
        interestTotalText.setText(total);
        interestInterestText.setText(i);
        interestMonthlyText.setText(monthl);
        interestPaymentTotalText.setText(total2);
        monthlyPaymentText.setText("￥" + AppCommonUtils.formatPrice(interestData.getMonthlyMortgagePayment()));
        progressBar.setMax( (float) interestData.getPayMentTotalMoney());
        progressBar.setProgress((float) interestData.getInterestTotal());
    }

}
