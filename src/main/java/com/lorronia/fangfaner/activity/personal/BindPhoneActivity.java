/*
 * Phone-binding screen reached with third-party account details as intent extras: it validates the
 * typed number, asks for an SMS or voice code, and binds the number with the code. A tap on the
 * code label first runs a number check; only a failed check leads to a real SMS request, and its
 * result starts a 60-second countdown on the label. The voice path first fetches the number the
 * call will come from, shows it in a dialog, and requests the call only after the user confirms. A
 * successful bind saves the returned login data and closes this screen and any open LoginActivity.
 */
package com.lorronia.fangfaner.activity.personal;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.entity.MsgVoiceBean;
import com.lorronia.fangfaner.entity.VoiceBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.VoiceCallback;
import com.lorronia.fangfaner.callback.SendMsgCallback;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.presenter.SendMsgPresenter;
import com.lorronia.fangfaner.presenter.MsgVoicePresenter;
import com.lorronia.fangfaner.presenter.SendMsgPresenter2;
import com.lorronia.fangfaner.presenter.VoicePresenter;
import com.lorronia.fangfaner.presenter.LoginPresenter2;
import com.lorronia.fangfaner.utils.DataRequests;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.utils.Utils;

/**
 * Each presenter is handed this activity as its callback target, so the results arrive through the
 * interface methods further down.
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, SendMsgCallback, SendMsgLoginCallback, VoiceCallback {


    private ImageView backButton;
    private EditText phoneInput;
    private EditText codeInput;
    private TextView getCodeText;
    private Button bindButton;
    private TextView voiceCodeText;
    private CommonDialog voiceDialog;
    /**
     * These four values come from intent extras and are passed unchanged to the bind request.
     */
    private String openId;
    private String nickName;
    private String unionId;
    private String code;
    /**
     * Stays null until the user first edits the number field, because only the text watcher
     * assigns it.
     */
    private String phone;
    private String userImg;

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The extras must be read before initViews, which shows userImg and nickName. The union id
        // is read under the lower-case key "unionid".
        openId = getIntent().getStringExtra("openId");
        nickName = getIntent().getStringExtra("nickName");
        unionId = getIntent().getStringExtra("unionid");
        userImg = getIntent().getStringExtra("userImg");

        initViews();
        initListeners();
    }

    private void initListeners() {
        getCodeText.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        voiceCodeText.setOnClickListener(this);

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps phone in step with the field after every edit, trimmed. onClick reads the
            // field, not the widget.
            @Override
            public void afterTextChanged(Editable s) {
                phone = phoneInput.getText().toString().trim();
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same for code. A field that was never edited leaves code null, which isTrimEmpty
            // treats as empty.
            @Override
            public void afterTextChanged(Editable s) {
                code = codeInput.getText().toString().trim();
            }
        });

    }

    /**
     * 请求语音验证码
     */
    private void requestVoiceCode() {
        MsgVoicePresenter msgVoicePresenter = new MsgVoicePresenter();
        msgVoicePresenter.setView(this);
        // tipDialog is passed in, presumably so the presenter can show progress while the request
        // runs.
        msgVoicePresenter.getHttpData(tipDialog);
    }

    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.et_phone_number);
        getCodeText = (TextView) findViewById(R.id.tv_get_code);
        codeInput = (EditText) findViewById(R.id.et_code);
        bindButton = (Button) findViewById(R.id.btn_bind);
        voiceCodeText = (TextView) findViewById(R.id.tv_voice_code);
        backButton = (ImageView) findViewById(R.id.iv_back);

        ImageView userIcon = (ImageView) findViewById(R.id.iv_user_icon);
        AppCommonUtils.loadImageWithPlaceholder(this, R.mipmap.user_default_icon, userImg, userIcon);

        TextView userNickNameText = (TextView) findViewById(R.id.tv_nickname);
        userNickNameText.setText(nickName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public View getStateView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Checked once per click, even for the back button. A null phone (field never edited) is
        // not a simple mobile number, so it falls into the error branches, where isEmpty(null)
        // picks the empty-number message.
        boolean simple = RegexUtils.isMobileSimple(phone);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (simple) {
                    // Starts the number check whose answer arrives in onSendMsg; no code is sent
                    // directly from here.
                    SendMsgPresenter2 p2 = new SendMsgPresenter2(phone, BindPhoneActivity.this);
                    p2.getHttpData(tipDialog);
                } else {
                    if (StringUtils.isEmpty(phone)) {
                        AppCommonUtils.showToastOrDialog(BindPhoneActivity.this, "请填写手机号码");
                    } else {
                        AppCommonUtils.showToastOrDialog(BindPhoneActivity.this, "手机号码格式不正确");
                    }
                }
                break;
            case R.id.tv_voice_code:
                if (simple) {
                    // Only the voice path checks connectivity before sending its request.
                    if (Utils.isNetworkAvailable(this)) {
                        requestVoiceCode();
                    } else {
                        AppCommonUtils.showToastOrDialog(BindPhoneActivity.this, "网络异常");
                    }
                } else {
                    if (StringUtils.isEmpty(phone)) {
                        AppCommonUtils.showToastOrDialog(BindPhoneActivity.this, "手机号码不能为空");
                    } else {
                        AppCommonUtils.showToastOrDialog(BindPhoneActivity.this, "手机号码格式不正确");
                    }
                }
                break;
            case R.id.btn_bind:
                if (simple) {
                    // The code is only checked for non-blank; its length and format go to the
                    // server unchecked.
                    if (!StringUtils.isTrimEmpty(code)) {
                        //绑定手机号
                        new LoginPresenter2(BindPhoneActivity.this, "0", code, phone, nickName, openId, unionId, userImg).getHttpData(tipDialog);

                    } else {
                        AppCommonUtils.showToastOrDialog(BindPhoneActivity.this, "验证码为空");
                    }

                } else {
                    if (StringUtils.isEmpty(phone)) {
                        AppCommonUtils.showToastOrDialog(BindPhoneActivity.this, "请填写手机号码");
                    } else {
                        AppCommonUtils.showToastOrDialog(BindPhoneActivity.this, "手机号码格式不正确");
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the value is already in place while the base class
        // creates the screen.
        super.setSuperLayoutId(R.layout.common_title_view);
        super.onCreate(savedInstanceState);
    }

    /**
     * Counts down on the get-code label. Integer division of the remaining millis gives the shown
     * seconds, e.g. 59,400 ms shows "59s".
     */
    class CodeTimer extends CountDownTimer {

        CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Skips label updates once the activity is finishing. onFinish has no such guard,
            // which is why onDestroy cancels the timer.
            if (!isFinishing()) {
                getCodeText.setText(l / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the label that onSendMsgResult made unclickable and restores the original
            // prompt.
            getCodeText.setClickable(true);
            getCodeText.setText("获取验证码");
        }
    }
    /**
     * Holds only the latest timer, so onDestroy can cancel the countdown if it is still running.
     */
    private CodeTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (voiceDialog != null) {
            voiceDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    private void showVoiceDialog(String number) {
        // A fresh layout and dialog are built on every call, replacing the previous voiceDialog
        // reference. The caller must call show().
        LinearLayout voiceFragment = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_voice_dialog, null, false);
        voiceDialog = CommonDialog.getDialog(this, R.style.BottomDialogStyle, voiceFragment,
                (int) getResources().getDimension(R.dimen.x580), (int) getResources().getDimension(R.dimen.y410), Gravity.CENTER, true);
        TextView voiceInfo = voiceFragment.findViewById(R.id.tv_note);
        voiceInfo.setText("亲，我们将以电话形式告知您验证码，您将会接到【" + number + "】电话，请放心接听");
        voiceFragment.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceDialog.dismiss();
            }
        });
        voiceFragment.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the current phone field at confirm time, which is read when the button is
                // tapped, not when the dialog opened.
                voiceDialog.dismiss();
                VoicePresenter voicePresenter = new VoicePresenter(phone);
                voicePresenter.setVoiceView(BindPhoneActivity.this);
                voicePresenter.getHttpData(tipDialog);
                //获取语音验证码
            }
        });
    }


    @Override
    public void onLoginResult(LoginBean loginBean) {

        if (loginBean.isSuccess()) {
            //绑定成功回调
            HttpApi.getInstance().uploadData(DataRequests.buildLoginJson(phone, 1), 8);
            AppCommonUtils.saveLoginInfo(loginBean.getData().getCookieId(),
                    loginBean.getData().getUserName(),
                    phone,
                    loginBean.getData().getUserImg(),
                    loginBean.getData().isWeiXinIsBinding(),
                    loginBean.getData().getWeiXinUnionID(),
                    loginBean.getData().getSex(),
                    loginBean.getData().getBirthday());
            AppCommonUtils.showToastOrDialog(this, "绑定成功");
            // Closes a LoginActivity still in the back stack, so finishing this screen does not
            // return the user to login.
            if (ActivityUtils.isActivityExistsInStack(LoginActivity.class)) {
                ActivityUtils.finishActivity(LoginActivity.class);
            }
            finish();
        } else {
            AppCommonUtils.showToastOrDialog(this, loginBean.getMsg());
        }
    }


    @Override
    public void onSendMsg(ApiSendMsgBean apiSendMsgBean) {
        // Called before the null check, so the toast position is set even when the result is
        // missing.
        AppCommonUtils.setToastCenter();
        if (apiSendMsgBean == null) {
            return;
        }
        if (apiSendMsgBean.isSuccess()) {
            // a successful check means the number is already bound
            AppCommonUtils.showToastOrDialog(this, "该手机号已被其他账号绑定");
        } else {
            // A failed check means the number is free, so the real code request is made here with
            // the type argument "1".
            SendMsgPresenter presenter = new SendMsgPresenter(phone, String.valueOf(1), this);
            presenter.getHttpData(tipDialog);
        }
    }

    @Override
    public void onSendMsgResult(ApiSendMsgBean apiSendMsgBean) {
        //手机号验证成功后，请求验证码成功的回调
        AppCommonUtils.showToastOrDialog(this, apiSendMsgBean.getMsg());
        //开启倒计时
        countDownTimer = new CodeTimer(60 * 1000, 1000);
        getCodeText.setClickable(false);
        countDownTimer.start();
    }


    @Override
    public void onMessageVoice(MsgVoiceBean msgVoiceBean) {
        //获取语音通知
        if (msgVoiceBean != null && msgVoiceBean.getData() != null && msgVoiceBean.getData().getVoiceSegment() != null) {
            showVoiceDialog(msgVoiceBean.getData().getVoiceSegment());
            // The order matters: showVoiceDialog assigns voiceDialog, so show() must come after
            // it.
            voiceDialog.show();
        }
    }

    @Override
    public void onVoice(VoiceBean voiceBean) {
        if (voiceBean.isSuccess()) {
            //请求语音验证码成功
            AppCommonUtils.showToastOrDialog(this, "接听语音验证码");
        } else {
            AppCommonUtils.showToastOrDialog(this, voiceBean.getMsg());
        }
    }

}
