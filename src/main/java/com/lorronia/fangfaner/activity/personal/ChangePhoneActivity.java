/*
 * Screen for replacing the account's mobile number: the user types a number, requests a code,
 * enters it and submits it to bind the new number. The two text watchers keep phoneNumber and
 * verifyCode current, and every click handler and network callback reads those fields rather than
 * the inputs. onSendMsg treats a successful reply as the number being taken and otherwise asks
 * SendCodePresenter for a code, after which onSendMsgResult starts a 60-second countdown on the
 * voice-code link. Submit fetches a voice segment for a confirm dialog whose confirm requests a
 * voice call, and a successful bind saves the returned login info and shows a dialog that closes
 * the screen.
 */
package com.lorronia.fangfaner.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.BindPhoneCallback;
import com.lorronia.fangfaner.callback.SendMsgCallback;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.callback.VoiceCallback;
import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.entity.BindNewPhoneBean;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.entity.MsgVoiceBean;
import com.lorronia.fangfaner.entity.VoiceBean;
import com.lorronia.fangfaner.presenter.BindNewPhonePresenter;
import com.lorronia.fangfaner.presenter.MsgVoicePresenter;
import com.lorronia.fangfaner.presenter.SendCodePresenter;
import com.lorronia.fangfaner.presenter.SendMsgPresenter2;
import com.lorronia.fangfaner.presenter.VoicePresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;
import com.zhouyou.http.utils.Utils;

/**
 * @function 更换手机号
 */

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener, SendMsgLoginCallback
        , BindPhoneCallback, SendMsgCallback, VoiceCallback {

    private EditText phoneEdit;
    private EditText codeEdit;
    private Button getCodeButton;
    private TextView voiceCodeText;
    private TextView submitButton;
    private ImageView backButton;
    /**
     * Trimmed text of phoneEdit, refreshed on every edit; null until the first change, and read by
     * onClick, the presenters and the success dialog.
     */
    private String phoneNumber;
    /**
     * Trimmed text of codeEdit; null until the user types, which isTrimEmpty treats the same as
     * empty.
     */
    private String verifyCode;
    /**
     * Created anew for each code-send result; onDestroy cancels the latest one so its ticks stop
     * once the screen is gone.
     */
    private SendCodeTimer sendCodeTimer;
    /**
     * Non-cancelable dialog shown after a successful bind; its close icon also finishes the
     * activity.
     */
    private Dialog bindSuccessDialog;
    private RelativeLayout bindSuccessView;
    /**
     * Rebuilt each time a voice segment arrives; showVoiceCodeDialog assigns it and onMessageVoice
     * shows it.
     */
    private CommonDialog voiceDialog;


    /**
     * Wires the four clickable views to onClick and keeps phoneNumber and verifyCode in step with
     * the inputs; must run after bindViews because it dereferences the views found there.
     */
    private void initListeners() {
        getCodeButton.setOnClickListener(this);
        voiceCodeText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked on every edit so the button tracks the current text, e.g. deleting
                // one character from a matching number makes it fail and switches the button to
                // disabled with shape_bound2.
                phoneNumber = phoneEdit.getText().toString().trim();
                if (RegexUtils.isMobileSimple(phoneNumber)) {
                    getCodeButton.setEnabled(true);
                    getCodeButton.setBackground(getResources().getDrawable(R.drawable.shape_bound1));
                } else {
                    getCodeButton.setEnabled(false);
                    getCodeButton.setBackground(getResources().getDrawable(R.drawable.shape_bound2));
                }
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so surrounding spaces are never sent and a spaces-only entry
                // counts as empty.
                verifyCode = codeEdit.getText().toString().trim();
            }
        });
    }

    /**
     * A new presenter per submit; setView registers this activity to receive its result.
     */
    private void requestSecurityCheck() {
        MsgVoicePresenter msgVoicePresenter = new MsgVoicePresenter();
        msgVoicePresenter.setView(this);
        msgVoicePresenter.getHttpData(tipDialog);
    }

    /*
     * 初始化控件
     */
    private void bindViews(){
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        codeEdit = (EditText) findViewById(R.id.auth_code_edit);
        getCodeButton = (Button) findViewById(R.id.get_code_btn);
        voiceCodeText = (TextView) findViewById(R.id.voice_code_text);
        backButton = (ImageView) findViewById(R.id.WinBack);
        submitButton = (TextView) findViewById(R.id.submit_btn);

        // Stays disabled until the phone watcher sees a matching number, so an untouched form
        // cannot send the bind request.
        getCodeButton.setEnabled(false);
    }

    /**
     * Builds a fresh dialog on each call; because back and outside touches cannot cancel it, the
     * user leaves through the close icon, which also finishes the activity.
     */
    private void showBindSuccessDialog() {
        bindSuccessDialog = new Dialog(this, R.style.CustomTipDialogStyle);
        bindSuccessView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_bin_success, null);
        bindSuccessDialog.setContentView(bindSuccessView);
        Window dialogWindow = bindSuccessDialog.getWindow();
        // getWindow may return null, in which case the dialog keeps its default size and position.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x580)); //设置宽度
            lp.height = (int) (getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y410)); //设置高度
            dialogWindow.setAttributes(lp);
        }
        bindSuccessDialog.setCanceledOnTouchOutside(false);
        bindSuccessDialog.setCancelable(false);
        bindSuccessDialog.show();

        bindSuccessView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindSuccessDialog.dismiss();
                finish();
            }
        });
        TextView mobile = bindSuccessView.findViewById(R.id.tv_mobile);
        // Shows phoneNumber as it stands when the bind succeeds.
        mobile.setText(phoneNumber);
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // bindViews must precede initListeners, which registers on the views it looks up.
        setTittile("更换手机");
        bindViews();
        initListeners();
    }

    @Override
    public View getStateView() {
        // Returns null, so no separate state view is given to the base class.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Computed once per click from the stored number; every branch except back depends on it,
        // and an empty number fails it and gets the fill-in prompt.
        boolean flag = RegexUtils.isMobileSimple(phoneNumber); //验证手机号码格式
        switch (v.getId()) {
            case R.id.WinBack:
                finish();
                break;
            // This button submits verifyCode and phoneNumber for binding rather than requesting a
            // code; the presenter receives this activity as its BindPhoneCallback.
            case R.id.get_code_btn:
                if (flag) {
                    if (StringUtils.isTrimEmpty(verifyCode)) {
                        AppCommonUtils.showToastOrDialog(this, "验证码为空");
                    } else {
                        //校验验证码
                        new BindNewPhonePresenter(verifyCode, phoneNumber, this).getHttpData(tipDialog);
                        // Hides the keyboard once the bind request has been started.
                        KeyboardUtils.hideSoftInput(codeEdit);
                    }
                } else if (StringUtils.isEmpty(phoneNumber)) {
                    AppCommonUtils.showToastOrDialog(this, "请填写手机号码");
                } else {
                    AppCommonUtils.showToastOrDialog(this, "手机号码格式不正确");
                }
                break;
            // Focuses the code field and opens the keyboard before the reply arrives, then sends
            // the number to SendMsgPresenter2; while the countdown runs this view is unclickable.
            case R.id.voice_code_text:
                if (flag) {
                    codeEdit.setFocusable(true);
                    codeEdit.setFocusableInTouchMode(true);
                    KeyboardUtils.showSoftInput(codeEdit);
                    new SendMsgPresenter2(phoneNumber, this).getHttpData(tipDialog);
                } else if (StringUtils.isEmpty(phoneNumber)) {
                    AppCommonUtils.showToastOrDialog(this, "请填写手机号码");
                } else {
                    AppCommonUtils.showToastOrDialog(this, "手机号码格式不正确");
                }
                break;
            // Needs both a valid number and a network connection before the voice-code request;
            // otherwise a toast names the check that failed.
            case R.id.submit_btn:
                if (flag) {
                    if (Utils.isNetworkAvailable(this)) {
                        requestSecurityCheck();
                    } else {
                        AppCommonUtils.showToastOrDialog(this, "网络异常");
                    }
                } else if (StringUtils.isEmpty(phoneNumber)) {
                    AppCommonUtils.showToastOrDialog(this, "手机号码不能为空");
                } else {
                    AppCommonUtils.showToastOrDialog(this, "手机号码格式不正确");
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the base class's creation uses this parent layout.
        setSuperLayoutId(R.layout.base_activity_baseparent_new);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code was sent, hence the null check.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
    }

    /**
     * Required by SendMsgLoginCallback; this screen takes no action on a login result.
     */
    @Override
    public void onLoginResult(LoginBean loginBean) {

    }

    /**
     * Turns the voice-code link into a seconds display and restores it at the end; each one is
     * created with 60000 ms in total and 1000 ms ticks.
     */
    class SendCodeTimer extends CountDownTimer {

        SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                // Integer division gives whole seconds, e.g. 42500 ms left shows "42s"; the
                // isFinishing check skips updates once the activity is closing.
                voiceCodeText.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the link that onSendMsgResult made unclickable so another code can be
            // requested.
            voiceCodeText.setClickable(true);
            voiceCodeText.setText("获取验证码");
        }
    }

    //语音播报
    private void showVoiceCodeDialog(final String voiceSegment) {
        // Only builds the dialog and assigns voiceDialog; the caller shows it, and confirm
        // dismisses it and starts a VoicePresenter with this activity as its voice view.
        LinearLayout voiceDialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_voice_code, null);
        voiceDialog = CommonDialog.getDialog(this, R.style.CustomTipDialogStyle, voiceDialogLayout,
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x580),
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y410),
                Gravity.CENTER, true);
        TextView voice_segment = voiceDialogLayout.findViewById(R.id.tv_voice_segment);
        // The server's segment is placed as-is inside the brackets of the notice.
        voice_segment.setText("亲，我们将以电话形式告知您验证码，您将会接到【" + voiceSegment + "】电话，请放心接听");
        voiceDialogLayout.findViewById(R.id.tv_cancel).setOnClickListener(view -> voiceDialog.dismiss());
        voiceDialogLayout.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            voiceDialog.dismiss();

            VoicePresenter voicePresenter = new VoicePresenter(phoneNumber);
            voicePresenter.setVoiceView(this);
            voicePresenter.getHttpData(tipDialog);
        });
    }

    @Override
    public void onNewPhoneBound(BindNewPhoneBean bindNewPhoneBean) {
        // On success the returned account fields replace the saved login info, an upload built
        // from phoneNumber goes out through HttpApi, and the success dialog follows; a failure
        // shows the server's message and leaves the form unchanged.
        if (bindNewPhoneBean.isSuccess()) {
            AppCommonUtils.saveLoginInfo(bindNewPhoneBean.getData().getCookieId(), bindNewPhoneBean.getData().getUserName()
                    , bindNewPhoneBean.getData().getMobile(),bindNewPhoneBean.getData().getUserImg(), bindNewPhoneBean.getData().isWeiXinIsBinding()
                    , bindNewPhoneBean.getData().getWeiXinUnionID(), bindNewPhoneBean.getData().getSex()
                    ,bindNewPhoneBean.getData().getBirthday());

            HttpApi.getInstance().uploadData(DataRequests.buildLoginJson(phoneNumber, 4), 8);

            showBindSuccessDialog();
        } else {
            AppCommonUtils.showToastOrDialog(this, bindNewPhoneBean.getMsg());
        }
    }

    @Override
    public void onSendMsg(ApiSendMsgBean apiSendMsgBean) {
        //手机号码已经被绑定，请更换手机号码
        if (apiSendMsgBean.isSuccess()) {
            // No code is requested in this case; only the else branch asks SendCodePresenter for
            // one, passing the type as the string "2".
            AppCommonUtils.showToastOrDialog(this, "该手机号已被其他账号绑定");
        } else {
            //发送验证码
            new SendCodePresenter(phoneNumber, String.valueOf(2), this).getHttpData(tipDialog);
        }
    }

    @Override
    public void onSendMsgResult(ApiSendMsgBean apiSendMsgBean) {
        // Success is not checked: the message is shown and the countdown starts for any reply.
        AppCommonUtils.showToastOrDialog(ChangePhoneActivity.this, apiSendMsgBean.getMsg());

        // 60 * 1000 ms with 1000 ms ticks gives about one label update per second for a minute.
        sendCodeTimer = new SendCodeTimer(60 * 1000, 1000);
        voiceCodeText.setClickable(false);
        sendCodeTimer.start();
    }

    @Override
    public void onMessageVoice(MsgVoiceBean msgVoiceBean) {
        // Each level is null-checked so a reply without a voice segment shows nothing.
        if (msgVoiceBean != null && msgVoiceBean.getData() != null && msgVoiceBean.getData().getVoiceSegment() != null) {
            String voiceSegment = msgVoiceBean.getData().getVoiceSegment();
            showVoiceCodeDialog(voiceSegment);
            // showVoiceCodeDialog has just assigned voiceDialog, so it is set here.
            voiceDialog.show();
        }
    }

    @Override
    public void onVoice(VoiceBean voiceBean) {
        // A successful reply tells the user to answer the call; otherwise the server's message is
        // shown.
        if (voiceBean.isSuccess()) {
            AppCommonUtils.showToastOrDialog(this, "接听语音验证码");
        } else {
            AppCommonUtils.showToastOrDialog(this, voiceBean.getMsg());
        }
    }
}
