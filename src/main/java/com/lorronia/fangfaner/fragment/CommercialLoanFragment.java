/*
 * Runs a commercial-loan calculator screen: the user types an amount, picks a term and a rate on
 * separate screens, and taps calculate, which sends the figures to InterestDetailPresenter and
 * receives the answer in showInterestDetail. The term and rate choices come back through SPUtils
 * keys, which onResume reads only after something sets the matching public static flag. When the
 * host activity carries a preset amount, a rate-parameter request starts at creation;
 * onEsfInterest then takes the first commercial rate and starts a calculation by itself. Each
 * answer fills two result beans shown under two tabs, and each bean has a no-data flag that makes
 * its tab show the empty tip instead.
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

import com.blankj.utilcode.util.KeyboardUtils;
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
import com.lorronia.fangfaner.callback.EsfInterestCallback;
import com.lorronia.fangfaner.callback.InterestDetailView;
import com.lorronia.fangfaner.entity.EsfInterestParamBean;
import com.lorronia.fangfaner.entity.InterestDetailBean;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.presenter.EsfInterestParamPresenter;
import com.lorronia.fangfaner.presenter.InterestDetailPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.view.DecimalInputFilter;

import java.util.List;

/**
 * 商业贷款(计算器)
 */

public class CommercialLoanFragment extends BaseFragment implements View.OnClickListener, InterestDetailView, EsfInterestCallback {

    /**
     * Static, so it is shared by every instance; when true, onResume reloads the rate through
     * loadMaxRate, and onDestroy sets it back to false.
     */
    public static boolean rateMaxChanged;
    /**
     * Static switch read by onResume, which copies the stored year into loanYears and then clears
     * the flag so the choice is applied once.
     */
    public static boolean yearPositionChanged;
    /**
     * Kept in step with the amount field by its TextWatcher; 0 stands for an empty field and makes
     * calculate show a toast instead of calling the presenter.
     */
    double loanAmount;
    private RoundProgressBar interestProgressBar;
    private EditText totalAmountInput;
    private LinearLayout yearSelectorLayout, rateSelectorLayout;
    private TextView yearValueView, rateValueView;
    private RelativeLayout commercialTabLayout, providentTabLayout;
    private TextView commercialTabLabel, providentTabLabel;
    private View commercialTabUnderline, providentTabUnderline;
    private TextView commercialTotalView, commercialInterestView, commercialMonthlyView, commercialPaymentView;
    private Button calculateButton;
    private LinearLayout resultContainer;
    private TextView monthlyPaymentView;
    private RelativeLayout emptyTipLayout;
    private TextView rateLabelView;
    private LinearLayout commercialResultLayout, providentResultLayout;
    private TextView moneyTotalView, moneyInterestView, moneyPaymentView, moneyMonthlyView, monthlyDegressionView;

    /**
     * Result for the commercial tab; null until an answer arrives and reset to null on each
     * calculate tap so old figures are not shown again.
     */
    private InterestDetailBean.DataBean.InterestBean interestBean;
    private InterestDetailBean.DataBean.MoneyBean moneyBean;

    /**
     * Set when an answer lacks that block (only moneyNoData in onInterestError); switching to that
     * tab then shows the empty tip and skips the bean.
     */
    private boolean interestNoData;
    private boolean moneyNoData;

    private CalculatorActivity calculatorActivity;
    /**
     * Term in years; starts at 30, is replaced by the stored choice in onResume, and is sent both
     * to the rate picker and to the presenter.
     */
    private int loanYears = 30;
    private ConstraintLayout agentCardLayout;
    private RoundImageView agentAvatar;
    private TextView agentNameView;
    private TextView brandNameView;
    private TextView feedbackRateView;
    private ImageView agentCallButton;
    private ImageView messageAgentIcon;

    /**
     * Stored as a fraction: onEsfInterest multiplies it by 100 for the label, so 0.049 is shown as
     * a 4.9 percent figure; rateText holds the label that the rate field shows.
     */
    private double annualRate;
    private String rateText;
    private View rootView;

    /**
     * Sends every clickable area to the single onClick switch; it must run after initViews,
     * because the fields are still null before that.
     */
    private void bindClickListeners() {
        providentTabLayout.setOnClickListener(this);
        commercialTabLayout.setOnClickListener(this);
        yearSelectorLayout.setOnClickListener(this);
        rateSelectorLayout.setOnClickListener(this);
        calculateButton.setOnClickListener(this);
    }

    /**
     * Parses the rate parameters that onEsfInterest caches under "InterestRate"; when that key is
     * empty or absent, no parsing is attempted.
     */
    private void loadCachedRate() {
        String cachedRateJson = SPUtils.getInstance().getString("InterestRate");
        List<EsfInterestParamBean.DataBean.CommercialInterestRateListBean> rateList;
        if (!StringUtils.isEmpty(cachedRateJson)) {
            EsfInterestParamBean.DataBean data = GsonUtils.toBean(cachedRateJson, EsfInterestParamBean.DataBean.class);
            rateList = data.getCommercialInterestRateList();
        }
    }

    /**
     * Reads the rate a picker stored as a decimal string and its display label; an empty stored
     * value gives a rate of 0, and non-numeric text would make Double.valueOf throw
     * NumberFormatException.
     */
    private void loadMaxRate() {
        String maxRateStr = SPUtils.getInstance().getString("rateMax");
        rateText = SPUtils.getInstance().getString("rateMaxStr");
        if (!maxRateStr.isEmpty()) {
            annualRate = Double.valueOf(maxRateStr);
        } else {
            annualRate = 0;
        }
    }

    /**
     * Must run after rootView is inflated in onCreateView, since every lookup goes through it.
     */
    private void initViews() {
        interestProgressBar = rootView.findViewById(R.id.double_round_bar_interest);
        totalAmountInput = rootView.findViewById(R.id.edt_amount);
        yearSelectorLayout = rootView.findViewById(R.id.line_container_year);
        yearValueView = rootView.findViewById(R.id.tv_value_year);
        rateSelectorLayout = rootView.findViewById(R.id.line_container_rate);
        rateValueView = rootView.findViewById(R.id.tv_value_rate);
        commercialTabLayout = rootView.findViewById(R.id.commercialLayout);
        providentTabLayout = rootView.findViewById(R.id.providentLayout);
        commercialTabLabel = rootView.findViewById(R.id.commercial_tv_sh);
        providentTabLabel = rootView.findViewById(R.id.provident_tv_sh);
        commercialTabUnderline = rootView.findViewById(R.id.commercial_view_sh);
        providentTabUnderline = rootView.findViewById(R.id.provident_view_sh);

        TextView interestRateHeader = rootView.findViewById(2131297715);
        commercialTotalView = rootView.findViewById(R.id.tv_top);
        commercialInterestView = rootView.findViewById(R.id.tv_interestTotal);
        commercialMonthlyView = rootView.findViewById(R.id.tv_bottom);
        commercialPaymentView = rootView.findViewById(R.id.tv_paymentTotal);
        calculateButton = rootView.findViewById(R.id.btn_calculate);
        resultContainer = rootView.findViewById(R.id.llt_result_container);
        monthlyPaymentView = rootView.findViewById(R.id.tv_paymentMonth);
        emptyTipLayout = rootView.findViewById(R.id.rl_empty_tip);
        rateLabelView = rootView.findViewById(R.id.rate_tv_title);
        commercialResultLayout = rootView.findViewById(R.id.commercialResultLayout);
        providentResultLayout = rootView.findViewById(R.id.providentResultLayout);
        moneyTotalView = rootView.findViewById(R.id.provident_tv_top);
        moneyInterestView = rootView.findViewById(R.id.provident_tv_interestTotal);
        moneyPaymentView = rootView.findViewById(R.id.provident_tv_paymentTotal);
        moneyMonthlyView = rootView.findViewById(R.id.provident_tv_bottom);
        moneyTotalView = rootView.findViewById(R.id.provident_tv_top);
        monthlyDegressionView = rootView.findViewById(R.id.txt_monthlyDecrease);
        rateLabelView.setText("商贷利率");
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter(Integer.MAX_VALUE, 0)};
        totalAmountInput.setFilters(filters);
        totalAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Wiping a lone "0" or "." fires this watcher again with empty text, and that second
            // pass sets loanAmount to 0, so the field and the field value stay matched.
            @Override
            public void afterTextChanged(Editable s) {
                String loanAmount = totalAmountInput.getText().toString().trim();
                if (StringUtils.equals(loanAmount, "0") || StringUtils.equals(loanAmount, ".")) {
                    totalAmountInput.setText("");
                } else {
                    if (!StringUtils.isEmpty(loanAmount)) {
                        // The local string shadows the field, so the field is reached through the
                        // outer instance; typing "120" gives 120.0.
                        CommercialLoanFragment.this.loanAmount = Double.valueOf(totalAmountInput.getText().toString().trim());
                    } else {
                        CommercialLoanFragment.this.loanAmount = 0;
                    }
                }
            }
        });
        interestProgressBar.setInsideText("");

    }

    /**
     * Runs after initViews because it writes into the amount field; the preset amount is formatted
     * into the field (the TextWatcher turns it into loanAmount), and the rate request answers in
     * onEsfInterest.
     */
    private void initAgentCard() {
        if (calculatorActivity.paymentType > 0) {
            totalAmountInput.setText(AppCommonUtils.formatPrice((double) calculatorActivity.paymentType));
            EsfInterestParamPresenter presenter = new EsfInterestParamPresenter();
            presenter.setListener(this);
            presenter.getHttpData();
        }
        agentCardLayout = rootView.findViewById(R.id.agentInfoLayout);
        agentAvatar = agentCardLayout.findViewById(R.id.agentAvatar);
        agentNameView = agentCardLayout.findViewById(R.id.agentName);
        brandNameView = agentCardLayout.findViewById(R.id.brandName);
        feedbackRateView = agentCardLayout.findViewById(R.id.feedbackRate);
        agentCallButton = agentCardLayout.findViewById(R.id.agent_phone_icon);
        messageAgentIcon = agentCardLayout.findViewById(R.id.agent_message_icon);
        if (calculatorActivity.agentInfo != null) {
            agentCardLayout.setVisibility(View.VISIBLE);
            AppCommonUtils.loadImageWithPlaceholder(getContext(), R.drawable.icon_house_default, calculatorActivity.agentInfo.getImageUrl(), agentAvatar);
            String agentName = calculatorActivity.agentInfo.getAgentName();
            // Names longer than four characters are cut to their first four plus "...", so a
            // six-character name shows four characters and the dots.
            agentName = agentName.length() > 4 ? agentName.substring(0, 4) + "..." : agentName;
            agentNameView.setText(agentName);
            brandNameView.setText(calculatorActivity.agentInfo.getBrandName());
            feedbackRateView.setText(calculatorActivity.agentInfo.getFeedbackRateStr());
            // Despite its name, the phone-icon view opens a chat with the agent, passing the
            // agent's system code, ID, name and mobile.
            agentCallButton.setOnClickListener(r -> {
                AppCommonUtils.openChatWithAgentId(getContext(), String.valueOf(calculatorActivity.agentInfo.getSysCode()),
                        calculatorActivity.agentInfo.getID(), calculatorActivity.agentInfo.getAgentName(),
                        calculatorActivity.agentInfo.getMobile());

            });
            // The message-icon view dials the agent's mobile and passes a JSON record holding the
            // agent ID, the house ID and phone position 19.
            messageAgentIcon.setOnClickListener(r -> {
                MDPhoneDateInfo mDPhoneDateInfo = new MDPhoneDateInfo();
                mDPhoneDateInfo.setAgentID(calculatorActivity.agentInfo.getID());
                mDPhoneDateInfo.setHouseID(calculatorActivity.houseId);
                mDPhoneDateInfo.setPhonePosition(19);
                String phoneDateJson = GsonUtils.toJson(mDPhoneDateInfo);
                AppCommonUtils.callPhone(getContext(), calculatorActivity.agentInfo.getMobile(), phoneDateJson);
            });
            // Tapping the avatar opens the agent details screen, passing the agent ID both inside
            // a page address and as its own extra.
            agentAvatar.setOnClickListener(r -> {
                Intent intent = new Intent(getContext(), AgentDetailsActivity.class);
                intent.putExtra("url", "http://appapi.example/Agent/Index?id=" + calculatorActivity.agentInfo.getID());
                intent.putExtra("AgentID", calculatorActivity.agentInfo.getID());
                JumpActivity(intent);
            });
        } else {
            // Without agent info the whole card is removed from the layout rather than left blank.
            agentCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only moneyNoData is set here, so the provident tab shows the empty tip while the commercial
     * tab still follows interestNoData.
     */
    @Override
    public void onInterestError() {
        moneyNoData = true;
        resultContainer.setVisibility(View.VISIBLE);
        emptyTipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Provident tab: swap the result layouts and the highlight, then show the empty tip if
            // flagged; if not flagged and there is no bean yet (for example before any
            // calculation), nothing is refreshed.
            case R.id.providentLayout:
                commercialResultLayout.setVisibility(View.GONE);
                providentResultLayout.setVisibility(View.VISIBLE);
                providentTabLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                providentTabUnderline.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                commercialTabLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                // Color 0 is fully transparent, which hides the underline of the inactive tab.
                commercialTabUnderline.setBackgroundColor(0);
                if (moneyNoData) {
                    emptyTipLayout.setVisibility(View.VISIBLE);
                    break;
                }
                if (moneyBean != null) {
                    emptyTipLayout.setVisibility(View.GONE);
                    fillMoneyResult(moneyBean);
                    // The monthly header and the progress ring are shared by both tabs, and
                    // fillInterestResult last wrote commercial figures into them, so they are
                    // reset to the provident figures here.
                    monthlyPaymentView.setText("￥" + AppCommonUtils.formatPrice(moneyBean.getMonthlyMortgagePayment()));
                    // Max is the total repaid and progress is the total interest, so the filled
                    // share is interest over total repaid; 100 of interest in 300 repaid fills a
                    // third.
                    interestProgressBar.setMax((float) moneyBean.getPayMentTotalMoney());
                    interestProgressBar.setProgress((float) moneyBean.getInterestTotal());
                }
                break;
            // Mirror of the provident branch, using interestBean and interestNoData.
            case R.id.commercialLayout:
                commercialResultLayout.setVisibility(View.VISIBLE);
                providentResultLayout.setVisibility(View.GONE);
                commercialTabLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                commercialTabUnderline.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                providentTabLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                providentTabUnderline.setBackgroundColor(0);
                if (interestNoData) {
                    emptyTipLayout.setVisibility(View.VISIBLE);
                    break;
                }
                if (interestBean != null) {
                    emptyTipLayout.setVisibility(View.GONE);
                    fillInterestResult(interestBean);
                    monthlyPaymentView.setText("￥" + AppCommonUtils.formatPrice(interestBean.getMonthlyMortgagePayment()));
                    interestProgressBar.setMax((float) interestBean.getPayMentTotalMoney());
                    interestProgressBar.setProgress((float) interestBean.getInterestTotal());
                }
                break;
            // Opens the year picker; its choice reaches this screen only through the
            // "YEARPOSITION" key and yearPositionChanged in onResume.
            case R.id.line_container_year:
                Intent intent = new Intent(getContext(), LoanYearActivity.class);
                intent.putExtra("RateType", "business");
                JumpActivity(intent);
                break;
            // Opens the rate picker and passes it the current term in years along with the
            // business rate type.
            case R.id.line_container_rate:
                Intent intentRate = new Intent(getContext(), LoanRateActivity.class);
                intentRate.putExtra("year", loanYears);
                intentRate.putExtra("RateType", "business");
                JumpActivity(intentRate);
                break;
            // State and tab are reset before validating, so even a rejected tap hides the old
            // results and opens on the commercial tab.
            case R.id.btn_calculate://立即计算
                interestBean = null;
                moneyBean = null;
                moneyNoData = false;
                interestNoData = false;
                resultContainer.setVisibility(View.GONE);
                providentResultLayout.setVisibility(View.GONE);
                commercialResultLayout.setVisibility(View.VISIBLE);
                commercialTabLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                commercialTabUnderline.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                providentTabLabel.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                providentTabUnderline.setBackgroundColor(0);
                // Checks the field value kept by the TextWatcher, not the raw text.
                if (loanAmount == 0) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showLong("请输入贷款总额");
                    break;
                }
                // Checks the rate text shown on screen; with an empty label the request is not
                // sent.
                if (StringUtils.isEmpty(rateValueView.getText().toString().trim())) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showLong("请选择利率");
                    break;
                }
                // The answer arrives in showInterestDetail; tipDialog comes from the base class
                // and is passed along to the request.
                InterestDetailPresenter interestDetailPresenter = new InterestDetailPresenter(loanAmount, annualRate, loanYears);
                interestDetailPresenter.setView(this);
                interestDetailPresenter.getHttpData(tipDialog);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the activity is cast first because initAgentCard reads it,
        // and initViews must come before the listeners and the agent card.
        rootView = inflater.inflate(R.layout.fragment_commercial_loan, null);
        calculatorActivity = (CalculatorActivity) getActivity();
        loadCachedRate();
        initViews();
        bindClickListeners();
        initAgentCard();
        return rootView;
    }


    /**
     * 清除SharedPreferences中保存的利率选择
     */
    @Override
    public void onDestroy() {
        // Resetting the static flag means a later instance will not call loadMaxRate for the keys
        // removed just below.
        rateMaxChanged = false;
        SPUtils.getInstance().remove("rateMax");
        SPUtils.getInstance().remove("rateMaxStr");
        SPUtils.getInstance().remove("rateMin");
        SPUtils.getInstance().remove("rateMinStr");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs again on return from the pickers; a stored year of 20 shows as "20年", and its key
        // is removed so it is used only once.
        super.onResume();
        if (yearPositionChanged) {
            loanYears = SPUtils.getInstance().getInt("YEARPOSITION");
            yearValueView.setText(loanYears + "年");
            SPUtils.getInstance().remove("YEARPOSITION");
            yearPositionChanged = false;
        }
        if (rateMaxChanged) {
            loadMaxRate();
        }
        // Runs on every resume; before any rate is set, rateText is null, which TextView shows as
        // empty, so calculate then asks for a rate.
        rateValueView.setText(rateText);
    }

    /**
     * The total line reuses the typed amount text plus the server's unit instead of a server
     * figure; the monthly line always ends in "元", and only this block has a monthly-decrease
     * line.
     */
    private void fillMoneyResult(InterestDetailBean.DataBean.MoneyBean data) {
        final String total = totalAmountInput.getText().toString().trim() + data.getTotalMoneyUnit();
        final String totalInterest = AppCommonUtils.formatPrice(data.getInterestTotal()) + data.getTotalMoneyUnit();
        final String monthlyPayment = AppCommonUtils.formatPrice(data.getMonthlyMortgagePayment()) + "元";
        final String totalPayment = AppCommonUtils.formatPrice(data.getPayMentTotalMoney()) + data.getTotalMoneyUnit();
        final String monthlyDecrease = "(首月后每月递减" + AppCommonUtils.formatPrice(data.getMothlyDegression()) + data.getMothlyDegressionUnit() + ")";
        monthlyDegressionView.setText(monthlyDecrease);
        moneyTotalView.setText(total);
        moneyInterestView.setText(totalInterest);
        moneyMonthlyView.setText(monthlyPayment);
        moneyPaymentView.setText(totalPayment);
    }

    /**
     * Each block of the answer is handled on its own: a present block is stored and shown, and a
     * missing block sets its no-data flag for the tab switch to check.
     */
    @Override
    public void showInterestDetail(InterestDetailBean detailBean) {

        if (detailBean.getData() != null && detailBean.getData().getInterest() != null) {
            resultContainer.setVisibility(View.VISIBLE);
            emptyTipLayout.setVisibility(View.GONE);
            interestBean = detailBean.getData().getInterest();
            fillInterestResult(interestBean);
        } else {
            interestNoData = true;
        }
        // The container is shown again here, because calculate hid it before sending the request.
        if (detailBean.getData() != null && detailBean.getData().getMoney() != null) {
            resultContainer.setVisibility(View.VISIBLE);
            // The commercial tab is the one shown after calculating, so it keeps the empty tip
            // when the answer has no interest block.
            emptyTipLayout.setVisibility(interestNoData ? View.VISIBLE : View.GONE);
            interestBean = detailBean.getData().getInterest();
            moneyBean = detailBean.getData().getMoney();
            fillMoneyResult(moneyBean);
        } else {
            moneyNoData = true;
        }

    }

    /**
     * Besides the commercial fields, this writes the shared monthly header and ring, because the
     * commercial tab is the one shown after a calculation.
     */
    private void fillInterestResult(InterestDetailBean.DataBean.InterestBean data) {
        final String total = totalAmountInput.getText().toString().trim() + data.getTotalMoneyUnit();
        final String totalInterest = AppCommonUtils.formatPrice(data.getInterestTotal()) + data.getTotalMoneyUnit();
        final String monthlyPayment = AppCommonUtils.formatPrice(data.getMonthlyMortgagePayment()) + "元";
        final String totalPayment = AppCommonUtils.formatPrice(data.getPayMentTotalMoney()) + data.getTotalMoneyUnit();
        commercialTotalView.setText(total);
        commercialInterestView.setText(totalInterest);
        commercialMonthlyView.setText(monthlyPayment);
        commercialPaymentView.setText(totalPayment);
        monthlyPaymentView.setText("￥" + AppCommonUtils.formatPrice(data.getMonthlyMortgagePayment()));
        interestProgressBar.setMax((float) data.getPayMentTotalMoney());
        interestProgressBar.setProgress((float) data.getInterestTotal());
    }


    /**
     * Caches the data as JSON under "InterestRate"; the first commercial entry becomes the default
     * rate, and an empty or null list leaves the rate unchanged.
     */
    @Override
    public void onEsfInterest(EsfInterestParamBean esfInterestParamBean) {
        EsfInterestParamBean.DataBean data = esfInterestParamBean.getData();
        if (data != null) {
            SPUtils.getInstance().put("InterestRate", GsonUtils.toJson(data));
            List<EsfInterestParamBean.DataBean.CommercialInterestRateListBean> commercialInterestRateList = data.getCommercialInterestRateList();
            if (commercialInterestRateList != null && commercialInterestRateList.size() > 0) {
                annualRate = commercialInterestRateList.get(0).getValue();
                // The label is the entry's text followed by its value times 100 and a "%" in
                // parentheses.
                rateText = commercialInterestRateList.get(0).getText() + "(" + AppCommonUtils.formatPrice(commercialInterestRateList.get(0).getValue() * 100.0F) + "%)";
                rateValueView.setText(rateText);
                // Starts a calculation on its own with the preset amount and the current term,
                // sends no dialog, and hides the keyboard.
                if (annualRate > 0 && calculatorActivity.paymentType > 0) {
                    InterestDetailPresenter interestDetailPresenter = new InterestDetailPresenter(calculatorActivity.paymentType, annualRate, loanYears);
                    interestDetailPresenter.setView(this);
                    interestDetailPresenter.getHttpData();
                    KeyboardUtils.hideSoftInput(totalAmountInput);
                }
            }
        }
    }
}
