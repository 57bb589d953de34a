/*
 * Drives the mortgage calculator and house-valuation screens through the JobTestBase helpers, one
 * user journey per test. Calculator tests open CalculatorActivity, fill an amount, go to the term
 * or rate picker with openNext, pick a row or type a rate, then call backTo so the calculator
 * reads the choice back before calculating. Valuation tests log in, post a valuation over HTTP
 * with assess, then open the assessment list and follow a row to EvaluationResultsActivity. Each
 * helper lays out the window before it looks up RecyclerView rows, because rows that have not been
 * laid out have no view holder to click.
 */
package com.lorronia.fangfaner.activity.personal;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorronia.fangfaner.JobTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 房贷计算器（首页菜单 8、个人中心）：商贷、公积金、组合贷三页，年限和利率各自的选择页。利率以小数存（0.0425 即 4.25%）。
 * 期望的数字按等额本息月供 P·i·(1+i)^n/((1+i)^n−1)（i 为月利率，n 为月数）手算，见各测试的注释。
 */
public class CalculatorJobsTest extends JobTestBase {

    /**
     * 商贷：200 万、2 年、自定义利率 4.25%。i = 0.0425/12，n = 24：月供 87072.56 元，
     * 还款总额 87072.56×24 = 208.97 万，利息 8.97 万。
     */
    @Test
    public void commercialLoanWithChosenTermAndRate() throws Exception {
        Activity calc = open(screen("activity.personal.CalculatorActivity"));
        type(calc, "edt_amount", "200");
        click(calc, "line_container_year");
        Activity years = openNext("activity.personal.LoanYearActivity");
        clickRow(years, "loan_list", 1);
        // The picker finishes itself on the click, but the calculator is only told about it
        // through the pause and resume that backTo runs; without it the year label keeps its old
        // text.
        backTo(calc);
        assertEquals("2年", text(calc, "tv_value_year"));

        click(calc, "line_container_rate");
        Activity rates = openNext("activity.personal.LoanRateActivity");
        type(rates, "et_rate", "4.25");
        click(rates, "tv_add");
        backTo(calc);
        assertEquals("自定义利率4.25%", text(calc, "tv_value_rate"));

        click(calc, "btn_calculate");
        // The results arrive after the click, so the test waits on the interest label and reads
        // the other two only once it has changed. Trace: 87072.56 × 24 = 2,089,741.44 yuan, shown
        // as 208.97万; less the 2,000,000 principal leaves 89,741.44, shown as 8.97万.
        waitFor("商贷结果", () -> text(calc, "tv_interestTotal").equals("8.97万"));
        assertEquals("￥87072.56", text(calc, "tv_paymentMonth"));
        assertEquals("208.97万", text(calc, "tv_paymentTotal"));
    }

    /**
     * 自定义利率由键盘输入（输入法送来的文字带样式，不是 String）：已有小数点时再按“.”不变、不闪退；
     * 选中开头的 4 再输 3，替换为 3.2；确定后计算器显示自定义利率3.2%。
     */
    @Test
    public void customRateTypedOnTheKeyboard() throws Exception {
        Activity calc = open(screen("activity.personal.CalculatorActivity"));
        tap(calc, "商贷利率");
        Activity rates = openNext("activity.personal.LoanRateActivity");
        EditText rate = (EditText) view(rates, "et_rate");
        type(rates, "et_rate", "4.2");
        // An InputConnection is the path a soft keyboard uses, so commitText passes styled text
        // through the field's own input handling, which type does not exercise.
        InputConnection keyboard = rate.onCreateInputConnection(new EditorInfo());
        // "4.2" has length 3, so selection (3, 3) puts the cursor after the 2; the second point
        // typed there must be refused.
        keyboard.setSelection(3, 3);
        keyboard.commitText(new SpannableString("."), 1);
        assertEquals("4.2", rate.getText().toString());
        // Selection (0, 1) covers only the leading 4, so committing "3" replaces it and leaves
        // ".2".
        keyboard.setSelection(0, 1);
        keyboard.commitText(new SpannableString("3"), 1);
        assertEquals("3.2", rate.getText().toString());
        tap(rates, "确定");
        backTo(calc);
        assertEquals("自定义利率3.2%", text(calc, "tv_value_rate"));
    }

    /** 利率选择页列出各档利率，名称后是百分数；公积金的基准利率 2.85%。 */
    @Test
    public void rateListShowsPercents() throws Exception {
        // The picker is opened directly with year and RateType extras; the two calls differ only
        // in RateType, and each expects its own base rate.
        Activity rates = open(screen("activity.personal.LoanRateActivity").putExtra("year", 30).putExtra("RateType", "business"));
        waitFor("商贷利率", () -> texts(rates).contains("基准利率(3.45%)"));
        // The 9.5折 entry is the base rate times 0.95: 3.45 × 0.95 = 3.2775, shown rounded as
        // 3.28%.
        assertTrue(texts(rates).contains("9.5折(3.28%)"));
        Activity fund = open(screen("activity.personal.LoanRateActivity").putExtra("year", 30).putExtra("RateType", "housefunding"));
        waitFor("公积金利率", () -> texts(fund).contains("基准利率(2.85%)"));
    }

    /**
     * 公积金：100 万、30 年（默认）、基准利率 2.85%。i = 0.0285/12，n = 360：月供 4135.57 元，
     * 还款总额 148.88 万，利息 48.88 万。
     */
    @Test
    public void fundLoan() throws Exception {
        Activity calc = open(screen("activity.personal.CalculatorActivity"));
        // The fund page uses its own view ids for amount, rate and calculate, unlike the
        // commercial page's edt_amount and btn_calculate.
        type(calc, "mortgage_calc_amount_input", "100");
        click(calc, "mortgage_calc_rate_layout");
        Activity rates = openNext("activity.personal.LoanRateActivity");
        // The rate list is filled after the screen opens, so row 0 is clicked only once the
        // base-rate entry is listed.
        waitFor("公积金利率", () -> texts(rates).contains("基准利率(2.85%)"));
        clickRow(rates, "loan_list", 0);
        backTo(calc);
        click(calc, "mortgage_calc_calculate_button");
        // The 30-year term is left at its default. Trace: 4135.57 × 360 = 1,488,805.2 yuan, shown
        // as 148.88万, and less the 1,000,000 principal that is 48.88万.
        waitFor("公积金结果", () -> text(calc, "mortgage_interest_interest").equals("48.88万"));
        assertEquals("4135.57元", text(calc, "mortgage_interest_monthly"));
        assertEquals("148.88万", text(calc, "mortgage_interest_payment_total"));
    }

    /**
     * 组合贷：公积金 50 万（2.85%）加商贷 100 万（3.45%），30 年。两笔各按上式：月供 2067.79 + 4462.58
     * = 6530.37 元；利息 24.44 + 60.65 = 85.09 万。
     */
    @Test
    public void combinationLoan() throws Exception {
        Activity calc = open(screen("activity.personal.CalculatorActivity"));
        type(calc, "et_fund_money", "50");
        type(calc, "et_business_money", "100");
        calculateCombinationAtBaseRates(calc);
        waitFor("组合贷结果", () -> text(calc, "tv_fund_interest").equals("85.09万"));
        assertEquals("6530.37元", text(calc, "tv_fund_mothly"));
        // The principal label adds the two loans: 50万 + 100万 = 150万.
        assertEquals("150万", text(calc, "tv_fund_principal"));
    }

    /**
     * 组合贷的公积金金额输成“50.”（金额只收整数，点后再输不进）：按 50 万算，结果同上，贷款总额 150 万，
     * 不显示“暂无数据”。
     */
    @Test
    public void combinationLoanAmountEndingInAPoint() throws Exception {
        Activity calc = open(screen("activity.personal.CalculatorActivity"));
        type(calc, "et_fund_money", "50.");
        type(calc, "et_business_money", "100");
        calculateCombinationAtBaseRates(calc);
        waitFor("组合贷结果", () -> text(calc, "tv_fund_interest").equals("85.09万"));
        assertEquals("150万", text(calc, "tv_fund_principal"));
        // rl_nodata being GONE means the result panel, not the no-data placeholder, is showing for
        // the "50." input.
        assertEquals(View.GONE, view(calc, "rl_nodata").getVisibility());
    }

    /** 组合贷两笔都选基准利率（公积金 2.85%、商贷 3.45%）后计算。 */
    private void calculateCombinationAtBaseRates(Activity calc) throws Exception {
        // The fund rate is chosen first and the business rate second; each picker is a fresh
        // LoanRateActivity and is awaited separately before its row 0 is clicked.
        click(calc, "ll_loan_rate");
        Activity fundRates = openNext("activity.personal.LoanRateActivity");
        waitFor("公积金利率", () -> texts(fundRates).contains("基准利率(2.85%)"));
        clickRow(fundRates, "loan_list", 0);
        backTo(calc);
        click(calc, "tv_business_rate");
        Activity businessRates = openNext("activity.personal.LoanRateActivity");
        waitFor("商贷利率", () -> texts(businessRates).contains("基准利率(3.45%)"));
        clickRow(businessRates, "loan_list", 0);
        backTo(calc);
        // The combination page has its own calculate button, bt_calculate.
        click(calc, "bt_calculate");
    }

    /** 先填金额、利率不能为 0、年限要先选：每个检查只给一条提示，不发请求。 */
    @Test
    public void checksBeforeCalculating() throws Exception {
        Activity calc = open(screen("activity.personal.CalculatorActivity"));
        // With the amount field empty, the amount check is the one reached first.
        click(calc, "btn_calculate");
        assertEquals("请输入贷款总额", toast());
        // The rate picker is opened on its own, with the same extras as in rateListShowsPercents,
        // so its zero-rate check runs without a calculator behind it.
        Activity rates = open(screen("activity.personal.LoanRateActivity").putExtra("year", 30).putExtra("RateType", "business"));
        type(rates, "et_rate", "0.00");
        click(rates, "tv_add");
        assertTrue(told("利率不能为0"));
        // The term picker gets no year extra, so saving finds nothing selected.
        Activity years = open(screen("activity.personal.LoanYearActivity").putExtra("RateType", "business"));
        click(years, "tv_save");
        assertEquals("请选择年限", toast());
    }

    /**
     * 房价评估（小区详情的“费用测算”带着小区打开）：100㎡、3室2厅1卫、5/18 层。估价按小区均价 52000 元/㎡
     * 随楼层微调：52000×(1+0.02×4/17) ≈ 52245 元/㎡，总价 52245×100㎡ = 522.45 万。
     */
    @Test
    public void valuationFromTheCommunity() throws Exception {
        // The valuation is submitted by a logged-in user, so login comes before the community page
        // is opened.
        login("13900000233");
        Activity community = open(screen("activity.detail.CommunityDetailActivity").putExtra("BuildingCode", 1));
        waitFor("小区详情", () -> texts(community).contains("湖光花园"));
        click(community, "feeLayout");
        Activity assessment = openNext("activity.personal.AssessmentActivity");
        click(assessment, "submit_button");
        Activity form = openNext("activity.personal.AssessmentSubmitActivity");
        type(form, "et_area", "100");
        type(form, "et_floor", "5");
        type(form, "et_total_floor", "18");
        click(form, "ll_select_room_type");
        // The room-type picker is a dialog, so its wheels and confirm button are looked up under
        // the dialog's decor view rather than the activity.
        View rooms = dialog().getWindow().getDecorView();
        // 室：不限、1、2、3……；厅和卫：不限、0、1、2……
        turn(rooms, id(form, "wheel_picker_bed_room_number"), 3);
        turn(rooms, id(form, "wheel_picker_living_room_number"), 3);
        turn(rooms, id(form, "wheel_picker_kitchen_number"), 2);
        click(rooms.findViewById(id(form, "tv_confirm")));
        assertEquals("3室2厅1卫", text(form, "tv_select_room_type"));
        // The orientation click is repeated until a dialog other than the room-type one is
        // showing, because the first clicks may come before that dialog can open.
        waitFor("朝向", () -> {
            click(form, "ll_orientation");
            return dialog() != null && dialog().getWindow().getDecorView() != rooms;
        });
        // The orientation is confirmed at whatever the wheel starts on.
        click(dialog().getWindow().getDecorView().findViewById(id(form, "tv_confirm")));
        click(form, "btn_submit_assessment");

        Activity result = openWhenStarted("activity.personal.EvaluationResultsActivity");
        assertEquals("100㎡  3室2厅1卫 5/18层", text(result, "infoText"));
        assertEquals("522.45", text(result, "priceText"));
    }

    /** 我的评估（已登录，个人中心的房价评估）：列出评估过的房子，点一行打开它的估价。 */
    @Test
    public void reviewValuations() throws Exception {
        Activity assessments = valuations("13900000234", "BuildingID=2", "南湖名苑");
        assertTrue(texts(assessments).contains("96㎡  2室1厅1卫  3/18层"));
        Activity result = openValuation(assessments);
        assertEquals("96㎡  2室1厅1卫 3/18层", text(result, "infoText"));
    }

    /**
     * 估价结果的小区最近成交（胜利小区成交 4 笔，多于 3 笔才有“查看更多”）：点查看更多近6个月成交，列出小区的
     * 4 笔成交，成交价为挂牌价的 97%（154、243 万在售的两套，180、95 万已售出的两套）；每行是这笔成交的单价和楼层。
     */
    @Test
    public void valuationOpensTheCommunityDeals() throws Exception {
        Activity result = openValuation(valuations("13900000239", "BuildingID=5", "胜利小区"));
        tap(result, "查看更多近6个月成交");
        Activity deals = openNext("activity.personal.CommunityDealActivity");
        // Each price is 97% of the listing, rounded to whole 万: 154 × 0.97 = 149.38 → 149, 243 ×
        // 0.97 = 235.71 → 236, 180 × 0.97 = 174.6 → 175, 95 × 0.97 = 92.15 → 92.
        waitFor("小区的成交", () -> shown(deals).containsAll(java.util.List.of("149万元", "236万元", "175万元", "92万元")));
        assertTrue(texts(item(deals, "149万元")).containsAll(java.util.List.of("2室1厅1卫  96㎡  中层/18层", "15520元/㎡")));
    }

    /** 估价结果页没带估价打开时什么也不填：点我要卖房、我要出租和小区最近成交、在租的查看更多，不闪退，也不打开别的页。 */
    @Test
    public void valuationWithoutAResultIgnoresItsButtons() throws Exception {
        // No extras are passed, so the result page has no valuation to show.
        Activity result = open(screen("activity.personal.EvaluationResultsActivity"));
        for (View button : new View[] {view(result, "sellButton"), view(result, "rentButton"),
                view(result, "recordSection").findViewById(id(result, "loadMore")), view(result, "rentalSection").findViewById(id(result, "loadMore"))}) {
            click(button);
            // A null next started activity means that click launched nothing; it is checked after
            // every button, not once at the end.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** 登录，估一套 96㎡、2室1厅1卫、3/18 层的房子，打开我的评估（个人中心的房价评估），等它列出这个小区。 */
    private Activity valuations(String phone, String building, String name) throws Exception {
        login(phone);
        // The query string carries the form fields and the CookieId kept in SPUtils, so the
        // valuation is posted under the session that login created.
        assess(building + "&Area=96&CountF=2&CountT=1&CountW=1&FloorNum=3&SumFloor=18&Orientation=东&OrientationId=3");
        Activity assessments = open(screen("activity.personal.AssessmentActivity"));
        RecyclerView rows = (RecyclerView) view(assessments, "estimate_recycler_view");
        // The list is loaded from the server, so the test waits for at least one adapter row and
        // for the community name to appear on screen.
        waitFor("评估列表", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 1 && texts(assessments).contains(name));
        return assessments;
    }

    /** 点我的评估的第一行，打开它的估价结果。 */
    private static Activity openValuation(Activity assessments) throws Exception {
        RecyclerView rows = (RecyclerView) view(assessments, "estimate_recycler_view");
        // The window is laid out so that findViewHolderForAdapterPosition(0) returns a holder
        // instead of null.
        layout(assessments.getWindow().getDecorView());
        // 侧滑菜单的行：点击落在行的内容上（它被包在侧滑布局里）
        View row = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id(assessments, "tv_apartment_name"));
        // The loop stops at the nearest ancestor that has a click listener; if no view up to the
        // root has one, the cast of a parent that is not a View fails.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
        return openWhenStarted("activity.personal.EvaluationResultsActivity");
    }

    /** 转动滚轮停在第 position 项（滚轮的选中项）。 */
    private static void turn(View root, int wheel, int position) {
        ((com.wx.wheelview.widget.WheelView) root.findViewById(wheel)).setSelection(position);
        // setSelection only starts the wheel moving, so the test waits until getSelection reports
        // the requested position before the dialog is confirmed.
        waitFor("滚轮停下", () -> ((com.wx.wheelview.widget.WheelView) root.findViewById(wheel)).getSelection() == position);
    }

    /** 先估一次价（登录用户）。 */
    private static void assess(String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(com.lorronia.fangfaner.api.ApiUrls.assessmentResultUrl
                + "?" + form + "&CookieID=" + com.blankj.utilcode.util.SPUtils.getInstance().getString("CookieId")).openConnection();
        assertEquals(200, c.getResponseCode());
    }

    /** 从选择页回到计算器：计算器页暂停后又恢复，各页在恢复时读回所选的年限和利率。 */
    private static void backTo(Activity calc) {
        // Pausing and then resuming the calculator stands in for returning to it from the finished
        // picker.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(calc);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(calc);
        waitFor("恢复", () -> true);
    }

    private static void clickRow(Activity activity, String list, int position) {
        // Layout comes first so the row at position has a view holder to click.
        layout(activity.getWindow().getDecorView());
        click(((RecyclerView) view(activity, list)).findViewHolderForAdapterPosition(position).itemView);
        // A picker row click must finish the picker; the value only reaches the calculator through
        // backTo after that.
        assertTrue(activity.isFinishing());
    }

    private static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }
}
