/*
 * Handles callbacks from the WeChat SDK when WeChat returns to the app: onCreate passes the launch
 * intent to the SDK, which routes it to onReq for shared-message taps or onResp for auth and share
 * results. A successful auth code then flows through fetchAccessToken and fetchUserInfo, and from
 * there into one of three paths: binding the account, handing the profile to an open
 * LoginActivity, or logging in through LoginPresenter. The presenters report back through
 * onWeChatBound or onLoginResult. Every ending path calls finishAfterTip, which delays finish
 * until any fallback tip dialog has closed.
 */
package com.lorronia.fangfaner.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.HttpManager;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.JiJiaLoadingDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.lorronia.fangfaner.MainActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity;
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.activity.personal.BindPhoneActivity;
import com.lorronia.fangfaner.activity.personal.LoginActivity;
import com.lorronia.fangfaner.activity.personal.PersonalInfoActivity;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.callback.WeChatBindCallback;
import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.entity.WXUnionIDBean;
import com.lorronia.fangfaner.entity.WXUserInfoBean;
import com.lorronia.fangfaner.entity.WXbindBean;
import com.lorronia.fangfaner.presenter.LoginPresenter;
import com.lorronia.fangfaner.presenter.WxBindPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;
import com.lorronia.fangfaner.utils.WeChatShareHelper;
import com.zhouyou.http.request.GetRequest;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 微信授权登录入口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler,WeChatBindCallback,SendMsgLoginCallback {


    /**
     * Fallback message dialog built by showTipDialog; finishAfterTip checks it to decide whether
     * finishing must wait for its dismissal.
     */
    private Dialog tipDialog;

    /**
     * WeChat profile fields filled in two steps: openId from the token response, the rest from the
     * user-info response; onLoginResult later forwards all four to BindPhoneActivity.
     */
    private String nickname;
    private String openId;
    private String unionId;
    private String headImgUrl;
    private TextView statusText;

    /**
     * The SDK handler is attached before the layout is set, so statusText is still unassigned at
     * that point; the login path touches it only later, inside the network callback in
     * fetchUserInfo.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WeChatShareHelper.createWxApi();
        api.handleIntent(getIntent(), this);
        setContentView(R.layout.wxentry_loading_layout);
        statusText = findViewById(R.id.tv_status_text);
        statusText.setText("正在登录...");
    }

    /**
     * The dialog belongs to this activity's window, so it is dismissed here rather than left open
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onError(String msg) {
        showToast(this, msg);
        finishAfterTip();
    }

    /**
     * Only messages opened from WeChat are handled; any other request type is ignored and leaves
     * the activity open.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                handleShowMessage((ShowMessageFromWX.Req) baseReq);
                break;
            default:
                break;
        }
    }

    /**
     * An auth success does not finish the activity, because the token and user-info requests still
     * have to run; every other success, and any error without a case of its own, finishes
     * immediately without a message.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:

                // For auth, the one-time code from SendAuth.Resp is exchanged for a token in
                // requestAccessToken.
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        String code = ((SendAuth.Resp) resp).code;
                        requestAccessToken(code);
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }

                break;
            //拒绝授权，随后继续按取消处理
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                AppCommonUtils.setToastCenter();
                showToast(this, "用户拒绝授权");
                finishAfterTip();
            //用户取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    AppCommonUtils.setToastCenter();
                    showToast(this, "登录取消了");
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    AppCommonUtils.setToastCenter();
                    showToast(this, "分享取消了");
                }
                finishAfterTip();
                break;
            //不支持错误
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                AppCommonUtils.setToastCenter();
                showToast(this, "您当前的微信版本不支持");
                finishAfterTip();
                break;
            //签名错误
            case BaseResp.ErrCode.ERR_BAN:
                AppCommonUtils.setToastCenter();
                showToast(this, "微信签名不正确");
                finishAfterTip();
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_COMM:
            default:
                finish();
                break;

        }
    }


    //请求微信绑定
    private void requestWeiXinBind(String name, String openId, String unionId) {
        WxBindPresenter wxBindPresenter = new WxBindPresenter(name, openId, headImgUrl, unionId, this);
        wxBindPresenter.getHttpData();
    }

    /**
     * Routes a tapped shared message to a detail screen. extInfo is expected to look like
     * "esfDetails?id=123": splitting on "?" gives ["esfDetails", "id=123"], and splitting the
     * second part on "=" gives houseID "123".
     */
    private void handleShowMessage(ShowMessageFromWX.Req req) {
        WXMediaMessage msg = req.message;
        WXAppExtendObject wxAppExtendObject = (WXAppExtendObject) msg.mediaObject;
        String pendStr[];
        Intent intent = new Intent(this, MainActivity.class);
        Intent detailIntent = new Intent();
        // With no extInfo there is nothing to route, so the activity closes without opening
        // MainActivity.
        if (TextUtils.isEmpty(wxAppExtendObject.extInfo)) {
            finish();
            return;
        }
        pendStr = wxAppExtendObject.extInfo.split("[?]");
        if (pendStr.length >= 2) {
            String id = pendStr[0];
            String[] cid = pendStr[1].split("=");
            String houseID = cid[1];
            // Unrecognised prefixes leave detailIntent without a component, so only MainActivity
            // is opened below.
            if (id.equals("esfDetails")) {
                detailIntent.setClass(this, SecondHouseDetailActivity.class);
                detailIntent.putExtra("houseId", Integer.valueOf(houseID));
            } else if (id.equals("czfDetails")) {
                detailIntent.setClass(this, RentHouseDeatilActivity.class);
                detailIntent.putExtra("houseId", Integer.valueOf(houseID));
            } else if (id.equals("buildingDetails")) {
                detailIntent.setClass(this, CommunityDetailActivity.class);
                detailIntent.putExtra("BuildingCode", Integer.valueOf(houseID));
            } else if (id.equals("agentShop")) {
                detailIntent.setClass(this, AgentDetailsActivity.class);
                detailIntent.putExtra("url", "http://appapi.house-app.example/Agent/Index?id=" + houseID);
                detailIntent.putExtra("AgentID",houseID);
            }
        }

        // MainActivity is placed first so that it sits under the detail screen, and pressing back
        // from the detail lands on the main screen.
        Intent[] intents = detailIntent.getComponent() != null ? new Intent[]{intent, detailIntent} : new Intent[]{intent};
        startActivities(intents);

        finish();

    }

    /**
     * 显示信息
     */
    @SuppressLint("ResourceAsColor")
    public void showTipDialog(Context mContext, String msg) {

        tipDialog = new Dialog(this, R.style.progress_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_show_layout, null);
        TextView textView = view.findViewById(R.id.text);
        textView.setText(msg);
        tipDialog.setContentView(view);
        Window dialogWindow = tipDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }

        tipDialog.setCanceledOnTouchOutside(false);

        // The dialog is shown, and the timer started, only when a context is given; otherwise it
        // is built but never displayed.
        if (mContext != null) {
            tipDialog.show();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                    timer.cancel();
                }
            }, 1500);

        }
    }

    /**
     * 获取到 code，向微信请求 access_token
     */
    private void requestAccessToken(String webCode) {
        fetchAccessToken(webCode,
                getString(R.string.wx_app_id), getString(R.string.wx_app_secret));
    }

    /**
     * code、app_id App_Secret
     * 获取 微信 access_token、openId
     */
    private void fetchAccessToken(String webCode, String appId, String appSecret) {
        GetRequest getRequest = HttpManager.get("sns/oauth2/access_token?")
                .baseUrl("https://api.weixin.qq.com/")
                .params("appid", appId)
                .params("secret", appSecret)
                .params("code", webCode)
                .params("grant_type", "authorization_code");
        getRequest.execute(new AppCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                WXUnionIDBean bean = GsonUtils.toBean(s, WXUnionIDBean.class);
                openId = bean.getOpenid();
                String accessToken = bean.getAccess_token();
                fetchUserInfo(openId, accessToken);

            }

        });
    }

    /**
     * 获取微信用户信息
     */
    private void fetchUserInfo(String openId, String accessToken) {
        GetRequest getRequest = HttpManager.get("sns/userinfo?")
                .baseUrl("https://api.weixin.qq.com/")
                .params("access_token", accessToken)
                .params("openid", openId);
        getRequest.execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                WXUserInfoBean wxUserInfoBean = GsonUtils.toBean(s, WXUserInfoBean.class);
                // A response that fails to parse is replaced by an empty bean so the getters below
                // can still be called.
                if (null == wxUserInfoBean) wxUserInfoBean = new WXUserInfoBean();
                nickname = wxUserInfoBean.getNickname();
                unionId = wxUserInfoBean.getUnionid();
                headImgUrl = wxUserInfoBean.getHeadimgurl();
                // Three outcomes. An already logged-in user binds WeChat to the account. If a
                // LoginActivity is still in the stack, the profile is saved to preferences and
                // flagged for it to pick up, and this activity simply finishes. Otherwise a WeChat
                // login request is sent, and its result arrives in onLoginResult.
                if (SPUtils.getInstance().getBoolean("isLogin")) {
                    //请求微信绑定
                    requestWeiXinBind(nickname, openId, unionId);
                } else if (ActivityUtils.isActivityExistsInStack(LoginActivity.class)) {
                    LoginActivity.isWeChatLogin = true;
                    SPUtils.getInstance().put("unionID",unionId);
                    SPUtils.getInstance().put("nickName", nickname);
                    SPUtils.getInstance().put("openId", openId);
                    SPUtils.getInstance().put("headimgurl", headImgUrl);
                    finish();
                } else {
                    LoginPresenter loginPresenter = new LoginPresenter(WXEntryActivity.this, "2",
                            "", "", nickname, openId, unionId, headImgUrl);
                    // The loading dialog is created only while the activity is still running, and
                    // the login request is sent only in that case too.
                    if (!isFinishing()) {
                        JiJiaLoadingDialog.CustomBuilder builder = new JiJiaLoadingDialog.CustomBuilder(WXEntryActivity.this);

                        QMUITipDialog mQmuiTipDialog = builder.create();
                        statusText.setVisibility(View.GONE);
                        loginPresenter.getHttpData(mQmuiTipDialog);
                    }
                }

            }

        });
    }


    @Override
    public void onLoginResult(LoginBean basebean) {
        //登录返回
        if (basebean.isSuccess()) {
            //用户信息
            AppCommonUtils.saveLoginInfo(basebean.getData().getCookieId(), basebean.getData().getUserName(),
                    basebean.getData().getMobile(), basebean.getData().getUserImg(),
                    basebean.getData().isWeiXinIsBinding(), basebean.getData().getWeiXinUnionID(),
                    basebean.getData().getSex(),basebean.getData().getBirthday());
            showToast(this, "登陆成功");

            HttpApi.getInstance().uploadData(DataRequests.buildLoginJson(basebean.getData().getMobile(), 1), 8);
        } else {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("openId", openId);
            intent.putExtra("nickName", nickname);
            intent.putExtra("unionid", unionId);
            intent.putExtra("userImg", headImgUrl);
            startActivity(intent);
        }
        finishAfterTip();
    }

    /**
     * 提示框显示时，关闭后再结束页面
     */
    private void finishAfterTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onSendMsgResult(ApiSendMsgBean basebean) {

    }

    @Override
    public void onWeChatBound(WXbindBean bean) {
        if (bean.isSuccess()) {
            SPUtils.getInstance().put("WeiXinIsBinding", true);
            SPUtils.getInstance().put("imageurl", bean.getData().getUserImg());
            SPUtils.getInstance().put("username", bean.getData().getUserName());
            PersonalInfoActivity.needRefresh = true;
        }
        showToast(this, bean.getMsg());
        finishAfterTip();
    }

    /**
     * On API 19 and above, if notifications are disabled for the app, the message is shown in the
     * in-window tipDialog instead of a toast. Below 19 a toast is always used.
     */
    public void showToast(Context context, String msg) {
        int osVersion = Build.VERSION.SDK_INT;
        if (osVersion >= 19) {

            if (AppCommonUtils.isNotificationEnabled(context)) {
                AppCommonUtils.setToastCenter();
                ToastUtils.showLong(msg);
            } else {
                showTipDialog(context, msg);
            }
        } else {
            AppCommonUtils.setToastCenter();
            ToastUtils.showLong(msg);
        }
    }
}
