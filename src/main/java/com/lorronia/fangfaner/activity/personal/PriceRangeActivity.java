/*
 * Collects a rent or purchase budget with a two-thumb range bar and submits it, with city and area
 * bounds, as a user subscription. initVariables reads the subscription type and area bounds from
 * the Intent and wires both bars; each bar's listener keeps priceMin and priceMax in step and
 * rewrites the thumb labels. The confirm button submits at once if the user is logged in.
 * Otherwise it opens an SMS-code login dialog, and onSendMsgResult, onLoginResult and the
 * countdown timer drive it; a successful login submits directly. onAddSubscribe closes this screen
 * and the earlier screens of the flow on success.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.AddUserSubscribeCallback;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.entity.AddUserSubscribeBackBean;
import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.entity.RequestAddUserSubscribeBean;
import com.lorronia.fangfaner.presenter.LoginPresenter;
import com.lorronia.fangfaner.presenter.SendCodePresenter;
import com.lorronia.fangfaner.presenter.SubscribePresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;

/**
 * 预算界面
 */

public class PriceRangeActivity extends BaseActivity implements View.OnClickListener, SendMsgLoginCallback, AddUserSubscribeCallback {
    private ImageView backButton;
    private RangeSeekBar rentRangeBar;
    private RangeSeekBar buyRangeBar;
    private Button confirmButton;
    private TextView titleText, unitText, getCodeText;
    /**
     * 订阅类型
     */
    private int subscribeType;
    /**
     * Rebuilt by every showLoginDialog call; it is also dismissed in onDestroy.
     */
    private CommonDialog loginDialog;
    /**
     * Created on each successful code send; cancelled when the dialog is dismissed or the activity
     * is destroyed.
     */
    private SmsCountDownTimer smsTimer;
    /**
     * Read from SPUtils "city_id", defaulting to 0 when nothing is stored.
     */
    private int cityId;
    /**
     * Budget in the active bar's unit, snapped to its step; priceMax 0 is sent to mean no upper
     * limit.
     */
    private int priceMin, priceMax;
    /**
     * 最小面积、最大面积
     */
    private int minArea, maxArea;
    /**
     * 登陆相关
     */
    private String phone, code;
    /**
     * Assigned in showLoginDialog; the get-code click handler focuses it.
     */
    private EditText codeEdit;
    private boolean isLogin;

    /**
     * Sends priceMin/priceMax and the area bounds to the server; the result arrives in
     * onAddSubscribe, and tipDialog is passed to the presenter for the request.
     */
    private void submitSubscribe() {
        // Covers a bar that was never moved: priceMax still holds its initial top value (500 or
        // 5000), which is turned into 0 for "no limit", as the listeners do.
        if ((subscribeType == 2 && priceMax == 500) || (subscribeType != 2 && priceMax == 5000)) {
            priceMax = 0;
        }
        RequestAddUserSubscribeBean subscribeRequest = new RequestAddUserSubscribeBean();
        subscribeRequest.setAreaMax(maxArea);
        subscribeRequest.setAreaMin(minArea);
        subscribeRequest.setPriceMax(priceMax);
        subscribeRequest.setPriceMin(priceMin);
        subscribeRequest.setSubscribeType(subscribeType);
        subscribeRequest.setCityID(cityId);
        SubscribePresenter subscribePresenter = new SubscribePresenter();
        subscribePresenter.setRequest(subscribeRequest);
        subscribePresenter.setListener(this);
        subscribePresenter.getHttpData(tipDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_range;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must be set before super.onCreate, because the base class uses it while building the
        // screen.
        setSuperLayoutId(R.layout.activity_base);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // -1 when the extra is missing, so the rent scale and rent wording are used.
        subscribeType = intent.getIntExtra("subscribeType", -1);
        intent.getIntExtra("CountF", -1);
        intent.getIntExtra("CountT", -1);
        intent.getIntExtra("CountW", -1);
        intent.getIntExtra("IsJointRent", -1);
        // -1 is sent unchanged if the caller did not pass the area extras.
        maxArea = intent.getIntExtra("maxArea", -1);
        minArea = intent.getIntExtra("minArea", -1);
        intent.getStringExtra("MarkName");
        intent.getStringExtra("MarkCode");
        intent.getStringExtra("Position1");
        intent.getStringExtra("Position2");
        intent.getStringExtra("Position3");

        cityId = SPUtils.getInstance().getInt("city_id", 0);
        // Read here. A login made through the dialog sets it in onLoginResult, which also
        // submits directly.
        isLogin = SPUtils.getInstance().getBoolean("isLogin");
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText(subscribeType == 2 ? "您的购房预算是多少" : "您的租房预算是多少");
        backButton = (ImageView) findViewById(R.id.backImage);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        unitText = (TextView) findViewById(R.id.unitText);
        unitText.setText(subscribeType == 2 ? "万元" : "元/月");
        rentRangeBar = (RangeSeekBar) findViewById(R.id.rentRangeBar);
        buyRangeBar = (RangeSeekBar) findViewById(R.id.buyRangeBar);
        // Only one bar is visible at a time, but both get listeners; each listener writes the same
        // priceMin/priceMax fields.
        rentRangeBar.setVisibility(subscribeType == 3 ? View.VISIBLE : View.GONE);
        buyRangeBar.setVisibility(subscribeType == 2 ? View.VISIBLE : View.GONE);
        priceMin = 0;
        // Starts at the top of the scale, matching the initial bar values set below.
        priceMax = subscribeType == 2 ? 500 : 5000;
        //初始化seekbar
        rentRangeBar.setValue(0, 5000);
        // The right thumb at its maximum reads "不限" (unlimited) rather than a number.
        rentRangeBar.getRightSeekBar().setIndicatorText("不限");
        buyRangeBar.setValue(0, 500);
        buyRangeBar.getRightSeekBar().setIndicatorText("不限");
        rentRangeBar.setIndicatorTextDecimalFormat("1");
        buyRangeBar.setIndicatorTextDecimalFormat("1");
        rentRangeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Snaps both thumbs down to a multiple of 100, e.g. left 2050 and right 2380
                // become 2000 and 2300.
                float reminder = rightValue % 100;
                if (reminder != 0) {
                    rightValue = rightValue - reminder;
                }
                reminder = leftValue % 100;
                if (reminder != 0) {
                    leftValue = leftValue - reminder;
                }
                priceMin = (int) leftValue;
                priceMax = (int) rightValue;
                // After snapping, only a right thumb at 5000 exceeds 4900, so this branch is the
                // "no upper limit" case.
                if (priceMax > 4900) {
                    // When thumbs are within 1000 both values go on the right label, with the left
                    // label blank. Example: left 4300, right 5000 gives "4300   不限"; left 1200
                    // gives separate labels "1200" and "不限".
                    if (rightValue - leftValue <= 1000) {
                        rentRangeBar.getRightSeekBar().setIndicatorText(priceMin + "   " + "不限");
                        rentRangeBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        rentRangeBar.getRightSeekBar().setIndicatorText("不限");
                        rentRangeBar.getLeftSeekBar().setIndicatorText(priceMin + "");
                    }
                    // Stored as 0 so the server receives "no limit" rather than 5000.
                    priceMax = 0;
                } else {
                    // For a bounded range the labels merge at 400 or less. Example: 2000 and 2300
                    // (gap 300) show "2000   2300" on the right thumb.
                    if (rightValue - leftValue <= 400) {
                        rentRangeBar.getRightSeekBar().setIndicatorText(priceMin + "   " + priceMax);
                        rentRangeBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        rentRangeBar.getRightSeekBar().setIndicatorText(priceMax + "");
                        rentRangeBar.getLeftSeekBar().setIndicatorText(priceMin + "");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        buyRangeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Same logic as the rent bar, scaled by ten. Values snap to multiples of 10, e.g.
                // 237 becomes 230.
                float reminder = rightValue % 10;
                if (reminder != 0) {
                    rightValue = rightValue - reminder;
                }
                reminder = leftValue % 10;
                if (reminder != 0) {
                    leftValue = leftValue - reminder;
                }
                priceMin = (int) leftValue;
                priceMax = (int) rightValue;
                // Only 500 passes this test after snapping, so it means no upper limit; the merge
                // thresholds below are 100 and 40.
                if (priceMax > 490) {
                    if (rightValue - leftValue <= 100) {
                        buyRangeBar.getRightSeekBar().setIndicatorText(priceMin + "   " + "不限");
                        buyRangeBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        buyRangeBar.getRightSeekBar().setIndicatorText("不限");
                        buyRangeBar.getLeftSeekBar().setIndicatorText(priceMin + "");
                    }
                    // 0 replaces 500 so the request carries no upper limit.
                    priceMax = 0;
                } else {
                    if (rightValue - leftValue <= 40) {
                        buyRangeBar.getRightSeekBar().setIndicatorText(priceMin + "   " + priceMax);
                        buyRangeBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        buyRangeBar.getRightSeekBar().setIndicatorText(priceMax + "");
                        buyRangeBar.getLeftSeekBar().setIndicatorText(priceMin + "");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImage:
                onBackPressed();
                break;
            case R.id.btn_confirm: {
                // Reflects the stored flag read at startup or a login made through the dialog.
                if (isLogin) {
                    submitSubscribe();
                } else {
                    // showLoginDialog builds a fresh dialog each time, so it must run before
                    // show() here.
                    showLoginDialog();
                    loginDialog.show();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }

    /**
     * Builds the non-cancelable login dialog. The phone and code fields feed the phone and code
     * members through TextWatchers, which stay null until the user types. The get-code and login
     * buttons validate those members before starting their requests.
     */
    private void showLoginDialog() {
        final LinearLayout loginView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.login_layout, null);
        loginDialog = CommonDialog.getDialog(this, R.style.MyDialogTheme, loginView, (int) getResources().getDimension(R.dimen.x580),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, false);
        loginDialog.setCancelable(false);
        //手机号输入框
        final EditText phoneEdit = loginView.findViewById(R.id.phoneNumEdit);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so spaces do not fail the mobile-number check.
                phone = phoneEdit.getText().toString().trim();
            }
        });
        //获取验证码
        getCodeText = loginView.findViewById(R.id.activity_login_get_authCode_txt);
        loginView.findViewById(R.id.activity_login_get_authCode_txt).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A code is requested only for a number that passes the simple mobile pattern. The
                // focus and keyboard move to the code field, and the SMS result arrives in
                // onSendMsgResult.
                if (RegexUtils.isMobileSimple(phone)) {
                    codeEdit.setFocusable(true);
                    codeEdit.setFocusableInTouchMode(true);
                    codeEdit.requestFocus();
                    KeyboardUtils.showSoftInput(codeEdit);
                    // "1" is passed as the second argument; the activity receives the callback.
                    SendCodePresenter sendCodePresenter = new SendCodePresenter(phone, String.valueOf(1), PriceRangeActivity.this);
                    sendCodePresenter.getHttpData(tipDialog);
                } else {
                    // An empty field and a malformed number get different toasts.
                    if (StringUtils.isEmpty(phone)) {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("请填写手机号码");
                    } else {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("手机号码格式不正确");
                    }
                }
            }
        });
        //验证码输入框
        codeEdit = loginView.findViewById(R.id.activity_login_authCode_edit);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                code = codeEdit.getText().toString().trim();
            }
        });
        //登录
        loginView.findViewById(R.id.login_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login requires both a valid number and a non-blank code; the result arrives in
                // onLoginResult.
                if (RegexUtils.isMobileSimple(phone)) {
                    if (!StringUtils.isTrimEmpty(code)) {
                        new LoginPresenter(PriceRangeActivity.this, "0", code, phone, "", "", "", "").getHttpData(tipDialog);
                    } else {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("验证码为空");
                    }
                } else {
                    if (StringUtils.isEmpty(phone)) {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("请填写手机号码");
                    } else {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("手机号码格式不正确");
                    }
                }
            }
        });
        // Stops the countdown whenever the dialog closes, including after a successful login.
        loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (smsTimer != null) {
                    smsTimer.cancel();
                }
            }
        });
    }

    @Override
    public void onLoginResult(LoginBean loginBean) {
        if (loginBean.isSuccess()) {
            AppCommonUtils.saveLoginInfo(loginBean.getData().getCookieId(), loginBean.getData().getUserName(), loginBean.getData().getMobile(),
                    loginBean.getData().getUserImg(),
                    loginBean.getData().isWeiXinIsBinding(), loginBean.getData().getWeiXinUnionID(), loginBean.getData().getSex(),
                    loginBean.getData().getBirthday());
            // Sends a login record built from the returned mobile number; 4 and 8 are passed as
            // given.
            HttpApi.getInstance().uploadData(DataRequests.buildLoginJson(loginBean.getData().getMobile(), 4), 8);
            AppCommonUtils.setToastCenter();
            ToastUtils.showShort("登录成功");
            isLogin = true;
            loginDialog.dismiss();
            submitSubscribe();
        } else {
            AppCommonUtils.setToastCenter();
            ToastUtils.showShort(loginBean.getMsg());
        }
    }

    @Override
    public void onSendMsgResult(ApiSendMsgBean apiSendMsgBean) {
        // Starts a 60 s, 1 s-tick countdown and disables the get-code text so no new code can be
        // requested until onFinish.
        AppCommonUtils.showToastOrDialog(this, apiSendMsgBean.getMsg());
        smsTimer = new SmsCountDownTimer(60 * 1000, 1000);
        getCodeText.setClickable(false);
        smsTimer.start();
    }

    @Override
    public void onAddSubscribe(AddUserSubscribeBackBean bean) {
        if (bean.isSuccess()) {
            SubscribeHouseActivity.needReload = true;
            this.finish();
            ActivityUtils.finishActivity(IntentionLabelActivity.class);
            ActivityUtils.finishActivity(IntentionalUnitActivity.class);
            ActivityUtils.finishActivity(IntentionaAreaActivity.class);
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
    }

    /**
     * Drives the get-code label. Each tick shows whole seconds left, e.g. 59999 ms gives "59s".
     * onFinish restores the label and makes it clickable again.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        //重写父类方法
        @Override
        public void onFinish() {
            getCodeText.setClickable(true);
            getCodeText.setText("获取验证码");
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips label updates once the activity is finishing.
            if (!isFinishing())
                getCodeText.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
