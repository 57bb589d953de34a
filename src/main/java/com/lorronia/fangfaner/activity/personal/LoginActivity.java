/*
 * Runs the sign-in screen: phone number plus SMS code, a voice-call code, or WeChat login, with a
 * change-phone layout chosen by an intent extra. Every click goes through onClick, which strips
 * spaces from the phone field into mobile, checks it and hands the request to a presenter. Results
 * come back through the SendMsgLoginCallback and VoiceCallback methods. The voice path runs in
 * order: requestVoiceCode, onMessageVoice showing a confirm dialog, VoicePresenter on confirm,
 * then onVoice. WeChat login starts in onResume when the static isWeChatLogin flag is set, and
 * onLoginResult clears that flag and the stored WeChat values whatever the outcome.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.WebViewActivity;
import com.lorronia.fangfaner.activity.list.ShareAgentListActivity;
import com.lorronia.fangfaner.activity.message.IMChatActivity;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.callback.VoiceCallback;
import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.entity.MsgVoiceBean;
import com.lorronia.fangfaner.entity.VoiceBean;
import com.lorronia.fangfaner.presenter.LoginPresenter;
import com.lorronia.fangfaner.presenter.MsgVoicePresenter;
import com.lorronia.fangfaner.presenter.SendCodePresenter;
import com.lorronia.fangfaner.presenter.VoicePresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;
import com.lorronia.fangfaner.utils.WeChatShareHelper;
import com.lorronia.fangfaner.view.FlipAnimator;
import com.zhouyou.http.utils.Utils;

public class LoginActivity extends BaseActivity implements View.OnClickListener, SendMsgLoginCallback, VoiceCallback {
    /**
     * Static, so it is shared by every instance. When true, onResume submits a type "2" login from
     * values in SPUtils, and onLoginResult reports login type 1 instead of 4, then resets it to
     * false.
     */
    public static boolean isWeChatLogin;
    private ImageView backImage;
    private TextView agreementText;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeText;
    private TextView voiceCodeText;
    private Button loginButton;
    private ImageView helpImage;
    private View codeLine;
    private View phoneLine;

    /**
     * Phone number with all spaces removed, rewritten on every click in onClick; the voice
     * dialog's confirm button reuses whatever value the last click left here.
     */
    private String mobile;
    /**
     * Trimmed text of the code field, kept current by the TextWatcher, so the login button reads
     * it without touching the view.
     */
    private String smsCode;
    private SendCodeTimer countDownTimer;
    private RelativeLayout loginLayout;
    private RelativeLayout changePhoneLayout;
    private ImageView dismissImage;
    private FlipAnimator bindLayoutHelper;
    private Button confirmButton;
    /**
     * These four WeChat values are loaded in onResume and forwarded to BindPhoneActivity when the
     * server answers with code 3; they stay null if onResume never ran the WeChat branch.
     */
    private String openId;
    private String nickName;
    private String unionId;
    private String headImgUrl;
    private CommonDialog voiceDialog;
    private TextView privacyText;//隐私协议


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public View getStateView() {
        return null;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Fills the code field from the extra of the "com.lorronia.fangfaner.smscode" broadcast;
     * typing into the field then updates smsCode through the TextWatcher. It is registered in
     * initVariables and unregistered in onDestroy.
     */
    BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.lorronia.fangfaner.smscode")) {
                String mobile = intent.getStringExtra("com.lorronia.fangfaner.smscode");
                codeEdit.setText(mobile);
            }
        }
    };

    /**
     * Read from the "changePhone" extra with a default of true, so an intent without that extra
     * opens the change-phone layout rather than the login layout.
     */
    private boolean isChangePhone;

    /**
     * 发送验证码倒计时
     */
    class SendCodeTimer extends CountDownTimer {
        /**
         * Built in onSendMsgResult with 60000 ms total and 1000 ms steps, so the send button
         * counts down for one minute.
         */
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Makes the send text clickable again and restores its label, undoing what onSendMsgResult
         * did before starting the timer.
         */
        @Override
        public void onFinish() {
            sendCodeText.setClickable(true);
            sendCodeText.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                sendCodeText.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }

    /**
     * Must run after isChangePhone is set, because the last two lines show exactly one of the two
     * layouts based on it.
     */
    private void initViews() {
        // Hides the base activity's shared title bar, since this layout draws its own back image.
        commonTitleTb.setVisibility(View.GONE);
        backImage = findViewById(R.id.image_back);
        agreementText = findViewById(R.id.text_agreement);
        phoneEdit = findViewById(R.id.edit_phone);
        codeEdit = findViewById(R.id.edit_code);
        sendCodeText = findViewById(R.id.text_send_code);
        voiceCodeText = findViewById(R.id.text_voice);
        loginButton = findViewById(R.id.button_login);
        helpImage = findViewById(R.id.image_help);
        phoneLine = findViewById(R.id.view_input_line);
        codeLine = findViewById(R.id.view_code_line);
        loginLayout = findViewById(R.id.relative_login);
        changePhoneLayout = findViewById(R.id.relative_change_phone);
        dismissImage = findViewById(R.id.image_dismiss);
        confirmButton = findViewById(R.id.btn_confirm);
        privacyText = findViewById(R.id.text_privacy);
        setupInputListeners();
        changePhoneLayout.setVisibility(isChangePhone ? View.VISIBLE : View.GONE);
        loginLayout.setVisibility(isChangePhone ? View.GONE : View.VISIBLE);
    }

    private void setupInputListeners() {
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                smsCode = codeEdit.getText().toString().trim();
            }
        });
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    codeLine.setBackgroundColor(getResources().getColor(R.color.maincolor));
                } else {
                    codeLine.setBackgroundColor(getResources().getColor(R.color.colorCommon2));
                }
            }
        });
        codeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneLine.setBackgroundColor(getResources().getColor(R.color.maincolor));
                } else {
                    phoneLine.setBackgroundColor(getResources().getColor(R.color.colorCommon2));
                }
            }
        });
    }

    /**
     * Routes all nine clickable views to this activity's onClick, which tells them apart by view
     * id.
     */
    private void bindClickListeners() {
        sendCodeText.setOnClickListener(this);
        voiceCodeText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        helpImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        dismissImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        privacyText.setOnClickListener(this);
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        IntentFilter intentFilter = new IntentFilter("com.lorronia.fangfaner.smscode");
        // Registered before the views exist; a broadcast arriving this early is not handled,
        // because initVariables holds the main thread and codeEdit is assigned in initViews before
        // this method returns.
        registerReceiver(smsReceiver, intentFilter);
        isChangePhone = getIntent().getBooleanExtra("changePhone", true);
        initViews();
        bindClickListeners();
        // The flip helper exists only in login mode, which is why the dismiss click checks it for
        // null.
        if (!isChangePhone) {
            bindLayoutHelper = new FlipAnimator(this, loginLayout, changePhoneLayout);
        }
    }

    /**
     * After the normal back handling, also closes any open ShareAgentListActivity and
     * IMChatActivity, so backing out of sign-in does not land on those screens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.finishActivity(ShareAgentListActivity.class);
        ActivityUtils.finishActivity(IMChatActivity.class);
    }

    @Override
    public void onClick(View view) {
        // Normalises the phone field for every click, even ones that ignore it: for example "138
        // 0013 8000" becomes "13800138000" before the simple mobile regex check.
        String str = phoneEdit.getText().toString().trim();
        if (str.contains(" ")) {
            mobile = str.replaceAll(" ", "");
        } else {
            mobile = str;
        }
        boolean validate = RegexUtils.isMobileSimple(mobile);
        switch (view.getId()) {
            // Voice code needs a valid number and a network; otherwise the toast tells an empty
            // number apart from a badly formed one.
            case R.id.text_voice:
                if (validate) {
                    if (Utils.isNetworkAvailable(this)) {
                        requestVoiceCode();
                    } else {
                        AppCommonUtils.showToastOrDialog(this, "网络异常");
                    }
                } else {
                    if (StringUtils.isEmpty(mobile)) {
                        AppCommonUtils.showToastOrDialog(this, "手机号码不能为空");
                    } else {
                        AppCommonUtils.showToastOrDialog(this, "手机号码格式不正确");
                    }
                }
                break;
            case R.id.text_send_code:
                if (validate) {
                    // Moves focus to the code field and opens the keyboard before the request, so
                    // the user can type the code while it is being sent.
                    codeEdit.setFocusable(true);
                    codeEdit.setFocusableInTouchMode(true);
                    codeEdit.requestFocus();
                    KeyboardUtils.showSoftInput(codeEdit);
                    if (Utils.isNetworkAvailable(this)) {
                        // The countdown does not start here; it starts in onSendMsgResult once the
                        // presenter answers.
                        SendCodePresenter presenter = new SendCodePresenter(mobile, String.valueOf(1), this);
                        presenter.getHttpData(tipDialog);
                    } else {
                        AppCommonUtils.showToastOrDialog(this, "网络异常");
                    }
                } else {
                    if (StringUtils.isEmpty(mobile)) {
                        AppCommonUtils.showToastOrDialog(this, "手机号码不能为空");
                    } else {
                        AppCommonUtils.showToastOrDialog(this, "手机号码格式不正确");
                    }
                }
                break;
            case R.id.button_login:
                // The keyboard is hidden first, so it closes even when the checks below fail and
                // show a message.
                KeyboardUtils.hideSoftInput(codeEdit);
                if (validate) {
                    if (!StringUtils.isTrimEmpty(smsCode)) {
                        if (Utils.isNetworkAvailable(this)) {
                            // Login type "0" carries the SMS code and phone number and leaves the
                            // four WeChat arguments empty; the WeChat login in onResume uses type
                            // "2" with the opposite arguments filled.
                            LoginPresenter presenter = new LoginPresenter(this, "0", smsCode, mobile, "", "", "", "");
                            presenter.getHttpData(tipDialog);
                        } else {
                            AppCommonUtils.showToastOrDialog(this, "网络异常");
                        }
                    } else {
                        AppCommonUtils.showToastOrDialog(this, "验证码为空");
                    }
                } else {
                    if (StringUtils.isEmpty(mobile)) {
                        AppCommonUtils.showToastOrDialog(this, "手机号码不能为空");
                    } else {
                        AppCommonUtils.showToastOrDialog(this, "手机号码格式不正确");
                    }
                }
                break;
            case R.id.text_agreement:
                Intent agreementIntent = new Intent(LoginActivity.this, WebViewActivity.class);
                agreementIntent.putExtra("url", "http://wap.homeservice.example/xieyi?type=1");
                JumpActivity(agreementIntent);
                break;
            // Both the confirm button of the change-phone layout and the help image start the
            // WeChat login.
            case R.id.btn_confirm:
            case R.id.image_help:
                WeChatShareHelper.loginWithWeChat();
                break;
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.image_dismiss:
                // Null in change-phone mode, where no flip helper is created, so this click then
                // does nothing.
                if (bindLayoutHelper != null) {
                    bindLayoutHelper.flipIfIdle();
                }
                break;
            case R.id.text_privacy://隐私协议
                Intent privacyIntent = new Intent(LoginActivity.this, WebViewActivity.class);
                privacyIntent.putExtra("url", "http://wap.homeservice.example/privacyxieyi/");
                JumpActivity(privacyIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Stops the countdown so no tick or finish reaches a destroyed screen, closes the shared
     * progress dialog, and unregisters the SMS receiver that initVariables registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        unregisterReceiver(smsReceiver);
    }


    /**
     * Runs on every return to the screen, so while isWeChatLogin stays true each resume sends
     * another WeChat login request; onLoginResult resets the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isWeChatLogin) {
            unionId = SPUtils.getInstance().getString("unionID");
            nickName = SPUtils.getInstance().getString("nickName");
            openId = SPUtils.getInstance().getString("openId");
            headImgUrl = SPUtils.getInstance().getString("headimgurl");
            LoginPresenter presenter = new LoginPresenter(this, "2", "", "", nickName, openId, unionId, headImgUrl);
            presenter.getHttpData(tipDialog);
        }
    }

    /**
     * 语音验证码提示弹窗
     */
    private void showVoiceCodeDialog(String voiceSegment) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_voice_confirm, null);

        // The dialog is only built here; onMessageVoice shows it right after this returns.
        voiceDialog = CommonDialog.getDialog(this, R.style.dialog, dialogView, (int) getResources().getDimension(R.dimen.x580), (int) getResources().getDimension(R.dimen.y410), Gravity.CENTER, true);
        TextView contentTv = dialogView.findViewById(R.id.tv_des);
        // Puts the caller segment from the server into the message so the user recognises the
        // incoming call.
        contentTv.setText("亲，我们将以电话形式告知您验证码，您将会接到【" + voiceSegment + "】电话，请放心接听");
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btn_voice_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog before the request, then uses the phone number from the latest
                // onClick; the result arrives in onVoice.
                voiceDialog.dismiss();
                VoicePresenter presenter = new VoicePresenter(mobile);
                presenter.setVoiceView(LoginActivity.this);
                presenter.getHttpData(tipDialog);
            }
        });
    }

    /**
     * This first request only fetches the number segment the voice call will come from; the call
     * itself is requested later from the dialog's confirm button.
     */
    private void requestVoiceCode() {
        MsgVoicePresenter presenter = new MsgVoicePresenter();
        presenter.setView(this);
        presenter.getHttpData(tipDialog);
    }

    /**
     * 登录回调
     */
    @Override
    public void onLoginResult(LoginBean loginBean) {
        // On success the returned account fields are saved before the screen closes with
        // RESULT_OK.
        if (loginBean.isSuccess()) {
            AppCommonUtils.saveLoginInfo(loginBean.getData().getCookieId(), loginBean.getData().getUserName(), loginBean.getData().getMobile()
                    , loginBean.getData().getUserImg(), loginBean.getData().isWeiXinIsBinding(),
                    loginBean.getData().getWeiXinUnionID(), loginBean.getData().getSex(), loginBean.getData().getBirthday());
            // Login type for the upload: 1 when the login came through WeChat, otherwise 4.
            int type = 0;
            if (isWeChatLogin) {
                type = 1;
            } else {
                type = 4;
            }
            HttpApi.getInstance().uploadData(DataRequests.buildLoginJson(loginBean.getData().getMobile(), type), 8);
            setResult(RESULT_OK);
            finish();
        } else {
            // Code 3 opens BindPhoneActivity with the WeChat values from onResume and keeps this
            // screen open; any other failure shows the server message.
            if (loginBean.getCode() == 3) {
                Intent i = new Intent(LoginActivity.this, BindPhoneActivity.class);
                i.putExtra("openId", openId);
                i.putExtra("nickName", nickName);
                i.putExtra("unionid", unionId);
                i.putExtra("userImg", headImgUrl);
                startActivity(i);
            } else {
                AppCommonUtils.showToastOrDialog(this, loginBean.getMsg());
            }
        }
        // Runs after both success and failure, so stored WeChat values are used for at most one
        // request and a later onResume does not retry.
        SPUtils.getInstance().remove("unionID");
        SPUtils.getInstance().remove("nickName");
        SPUtils.getInstance().remove("openId");
        SPUtils.getInstance().remove("headimgurl");
        isWeChatLogin = false;
    }

    /**
     * 验证码回调
     */
    @Override
    public void onSendMsgResult(ApiSendMsgBean msgLoginBean) {
        AppCommonUtils.showToastOrDialog(this, msgLoginBean.getMsg());
        // A new timer replaces the field on each send. The send text is made unclickable until
        // onFinish, so repeated taps cannot start a second countdown.
        countDownTimer = new SendCodeTimer(60000, 1000);
        sendCodeText.setClickable(false);
        countDownTimer.start();
    }

    /**
     * 语音验证码来电号码回调
     */
    @Override
    public void onMessageVoice(MsgVoiceBean msgVoiceBean) {
        // Each level is checked for null before use; without a segment neither the dialog nor the
        // voice call is offered.
        if (msgVoiceBean != null && msgVoiceBean.getData() != null && msgVoiceBean.getData().getVoiceSegment() != null) {
            showVoiceCodeDialog(msgVoiceBean.getData().getVoiceSegment());
            voiceDialog.show();
        }
    }

    /**
     * 语音验证码
     */
    @Override
    public void onVoice(VoiceBean voiceBean) {
        // Shows a fixed prompt to answer the call on success, otherwise the server's message.
        if (voiceBean.isSuccess()) {
            AppCommonUtils.showToastOrDialog(this, "接听语音验证码");
        } else {
            AppCommonUtils.showToastOrDialog(this, voiceBean.getMsg());
        }
    }
}
