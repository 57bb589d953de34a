/*
 * Shows the signed-in user's profile header, a menu of personal screens and up to two promotional
 * banners, and sends taps on them to other activities. onCreateView builds the views, registers a
 * broadcast receiver and starts network requests whose results come back through onLoginInfo,
 * onFeedBackNum and onActivityByType. Screens that need an account go through pending flags: a tap
 * while logged out records one target and starts login, and the login broadcast later clears that
 * flag and opens the screen. Login state, name, avatar and badge counts are read from and written
 * to SPUtils preferences shared with the rest of the app.
 */
package com.lorronia.fangfaner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.lorronia.fangfaner.MainActivity;
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity;
import com.lorronia.fangfaner.activity.list.MyConcernActivity;
import com.lorronia.fangfaner.activity.personal.AgentListActivity;
import com.lorronia.fangfaner.activity.personal.AssessmentActivity;
import com.lorronia.fangfaner.activity.personal.CalculatorActivity;
import com.lorronia.fangfaner.activity.personal.ContractListActivity;
import com.lorronia.fangfaner.activity.personal.HistoricalBrowsingActivity;
import com.lorronia.fangfaner.activity.personal.MyEntrustSecActivity;
import com.lorronia.fangfaner.activity.personal.PersonalHouseRecordActivity;
import com.lorronia.fangfaner.activity.personal.PersonalInfoActivity;
import com.lorronia.fangfaner.activity.personal.ProductFeedbackActivity;
import com.lorronia.fangfaner.activity.personal.SettingActivity;
import com.lorronia.fangfaner.activity.personal.ShareAppActivity;
import com.lorronia.fangfaner.activity.personal.SubscribeActivity;
import com.lorronia.fangfaner.activity.personal.SubscriptionRecommendationActivity;
import com.lorronia.fangfaner.callback.ActivityByTypeCallback;
import com.lorronia.fangfaner.callback.FeedBackNumCallback;
import com.lorronia.fangfaner.entity.ActivityByTypeBean;
import com.lorronia.fangfaner.entity.FeedBackNumBean;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.presenter.ActivityPresenter;
import com.lorronia.fangfaner.presenter.LoginPresenter3;
import com.lorronia.fangfaner.presenter.MyUserInfoPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;
import com.lorronia.fangfaner.utils.FastLoginPresenter;
import com.lorronia.fangfaner.utils.WeChatShareHelper;

/**
 * 我的页面
 */

public class PersonalFragment extends BaseFragment2 implements View.OnClickListener, FeedBackNumCallback, ActivityByTypeCallback {
    /**
     * Menu rows looked up in initViews; each is routed to onClick by bindClickListeners.
     */
    private RelativeLayout houseRecordLayout;
    private RelativeLayout personalInfoLayout, concernLayout;
    private ImageView avatarImage;
    private RelativeLayout agentLayout;
    private RelativeLayout historyLayout;
    private RelativeLayout settingLayout;
    private RelativeLayout shareLayout, entrustLayout, assessmentLayout;
    /**
     * Cached copy of the "isLogin" preference; it is re-read only in onCreateView and when the
     * login broadcast arrives, not in onResume, so refreshUserInfo works from this cached value.
     */
    private boolean isLoggedIn;
    private RelativeLayout calculatorLayout;
    private ImageView vipIcon;
    /**
     * Share sheet built once by showShareDialog; its button handlers dismiss it after acting.
     */
    private CommonDialog dialog;
    private TextView nameText, hintText;
    // 是否跳转至个人信息页
    private boolean pendingPersonalInfo;
    // 是否跳转至我的关注页
    private boolean pendingConcern;
    // 是否跳转至房源记录页
    private boolean pendingHouseRecord;
    // 是否跳转至经纪人列表
    private boolean pendingAgent;
    // 是否跳转至我的委托
    private boolean pendingEntrust;
    // 是否跳转至合同协议
    private boolean pendingContract;
    // 是否跳转至产品反馈
    private boolean pendingFeedback;

    /**
     * Last stored user name, reloaded from preferences in refreshUserInfo and in the login
     * broadcast.
     */
    String username;
    private String imageUrl;
    /**
     * Registered on the host activity in onCreateView and unregistered in onDestroy.
     */
    private BroadcastReceiver loginReceiver;
    private View rootView;
    private RelativeLayout contractLayout;
    /**
     * Starts the login flow for logged-out taps; its loading dialog is dismissed in onResume if it
     * is still showing.
     */
    private FastLoginPresenter loadingHelper;
    private ImageView feedbackBadge;
    private RelativeLayout feedbackLayout;
    /**
     * Feedback count mirrored to the "FeedBackTipsNum" preference; any value above zero shows
     * feedbackBadge.
     */
    private int feedbackCount;
    private ConstraintLayout bannerContainer;
    private RoundImageView bannerLeft, bannerRight;
    /**
     * Most recent non-empty banner response; banner clicks read entry 0 or 1 from it, and it stays
     * null until the first non-empty result arrives, so earlier banner clicks do nothing.
     */
    private ActivityByTypeBean activityData;
    private TextView recommendBadge;
    private RelativeLayout recommendLayout;
    /**
     * Kept so the "ChangeCity" broadcast can repeat the banner request; it is null until near the
     * end of onCreateView, and the receiver checks for that.
     */
    private ActivityPresenter activityPresenter;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    /**
     * Builds the bottom share sheet and wires its buttons, without showing it. One listener
     * handles all buttons by id: the chat option sends the full title, the moments option sends
     * only the slogan half, and the message option opens the SMS composer with the full title and
     * the download link appended. Every handled button dismisses the dialog afterwards; any other
     * id falls to default and leaves it open.
     */
    private void showShareDialog() {

        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(2131427535, null);
        int height = (int) getResources().getDimension(R.dimen.y360);
        dialog = CommonDialog.getDialog(getContext(), 2131755315, layout, -1, height, Gravity.BOTTOM, true);
        // Joined text is the brand, a full-width comma, then the slogan; the chat and SMS paths
        // both use it.
        String shareTitle = "房范儿" + "，" + "简单买房，有范生活";
        String finalShareTitle = shareTitle;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.share_cancle:
                        dialog.dismiss();
                        break;
                    case R.id.share_wechat:
                        WeChatShareHelper.shareWebpage("https://m.homeapp.example/Home/DownLoadApp", R.id.share_wechat, finalShareTitle, "海量真实房源，安全优质保障。",
                                "homeapp", getContext());
                        dialog.dismiss();
                        break;
                    case R.id.share_moments:
                        WeChatShareHelper.shareWebpage("https://m.homeapp.example/Home/DownLoadApp", R.id.share_moments, "简单买房，有范生活",
                                "海量真实房源，安全优质保障。",
                                "homeapp", getContext());
                        dialog.dismiss();
                        break;
                    case R.id.share_message:
                        sendSms(finalShareTitle + "，点击下载APP链接" + "https://m.homeapp.example/Home/DownLoadApp");
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        layout.findViewById(R.id.share_moments).setOnClickListener(onClickListener);
        layout.findViewById(R.id.share_wechat).setOnClickListener(onClickListener);
        // This entry is hidden rather than wired, so only three share targets and cancel respond.
        layout.findViewById(R.id.share_qq).setVisibility(View.GONE);
        layout.findViewById(R.id.share_message).setOnClickListener(onClickListener);
        layout.findViewById(R.id.share_cancle).setOnClickListener(onClickListener);

    }

    /**
     * Routes every tappable view to this fragment's onClick; it must run after initViews, since
     * each field here is null until findViewById fills it. vipIcon has no case in onClick and so
     * reaches only the default branch, which clears pending targets.
     */
    private void bindClickListeners() {
        vipIcon.setOnClickListener(this);
        personalInfoLayout.setOnClickListener(this);
        concernLayout.setOnClickListener(this);
        houseRecordLayout.setOnClickListener(this);
        agentLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        entrustLayout.setOnClickListener(this);
        contractLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        calculatorLayout.setOnClickListener(this);
        assessmentLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        bannerLeft.setOnClickListener(this);
        bannerRight.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    /**
     * Looks up every view from rootView, so it must follow the inflate in onCreateView.
     */
    private void initViews() {
        vipIcon = rootView.findViewById(R.id.iv_setting_vip);
        personalInfoLayout = rootView.findViewById(R.id.rv_person_info);
        avatarImage = rootView.findViewById(R.id.iv_personal_avatar);
        concernLayout = rootView.findViewById(R.id.rv_attension_collect);
        houseRecordLayout = rootView.findViewById(R.id.rv_setfraction);
        agentLayout = rootView.findViewById(R.id.rv_agent_list);
        historyLayout = rootView.findViewById(R.id.rv_history_browse);
        entrustLayout = rootView.findViewById(R.id.rv_my_entrust);
        contractLayout = rootView.findViewById(R.id.rv_my_contract);
        recommendLayout = rootView.findViewById(R.id.rv_my_subscribe_recommend);
        calculatorLayout = rootView.findViewById(R.id.rv_calculator);
        assessmentLayout = rootView.findViewById(R.id.rv_house_assessment);
        nameText = rootView.findViewById(R.id.tv_personal_name);
        hintText = rootView.findViewById(R.id.tv_personal_hint_each);
        feedbackLayout = rootView.findViewById(R.id.rv_product_feedback);
        feedbackBadge = rootView.findViewById(R.id.iv_feedback_tips);
        bannerLeft = rootView.findViewById(R.id.large_image_left);
        bannerRight = rootView.findViewById(R.id.large_image_right);
        bannerContainer = rootView.findViewById(R.id.banner_container);
        settingLayout = rootView.findViewById(R.id.rv_setting);
        shareLayout = rootView.findViewById(R.id.rv_share_app);
        recommendBadge = rootView.findViewById(R.id.tv_sub_recommend_tips);
        // The recommendation badge stays visible until the user has tapped that row once; that tap
        // stores true under "isClickrecommend", which hides it on every later creation.
        boolean clickrecommend = SPUtils.getInstance().getBoolean("isClickrecommend", false);
        recommendBadge.setVisibility(clickrecommend ? View.GONE : View.VISIBLE);

    }

    /**
     * Redraws the header from preferences using the cached login flag. Logged in with a stored
     * name shows the name and the edit hint; logged in with an empty name falls back to the login
     * prompt. When logged out it only hides the feedback badge and leaves the header text as it
     * was. Called at creation and on every resume.
     */
    private void refreshUserInfo() {
        imageUrl = SPUtils.getInstance().getString("imageurl");
        username = SPUtils.getInstance().getString("username");
        if (isLoggedIn) {
            // An empty URL skips the load, so avatarImage keeps whatever image it already holds.
            if (!TextUtils.isEmpty(imageUrl)) {
                AppCommonUtils.loadImageOrResource(2131558415, imageUrl, avatarImage);
            }
            if (!StringUtils.isEmpty(username)) {
                nameText.setText(username);
                hintText.setText("查看并编辑个人资料");
            } else {
                nameText.setText("立即登录账号");
                hintText.setText("登录后,获得完整体验");
            }
            // For example a stored count of 3 shows the badge, while 0 or a missing key (default
            // 0) hides it.
            feedbackCount = SPUtils.getInstance().getInt("FeedBackTipsNum", 0);
            if (feedbackCount > 0) {
                feedbackBadge.setVisibility(View.VISIBLE);
            } else {
                feedbackBadge.setVisibility(View.GONE);
            }
        } else {
            feedbackBadge.setVisibility(View.GONE);
        }
    }


    /**
     * Clears all seven login-gated targets and tells the host activity no jump is pending; used by
     * every tap that needs no login. The cast requires the host to be MainActivity and throws
     * otherwise.
     */
    private void resetPendingFlags() {
        pendingPersonalInfo = false;
        pendingConcern = false;
        pendingHouseRecord = false;
        pendingAgent = false;
        pendingEntrust = false;
        pendingContract = false;
        pendingFeedback = false;
        if (getActivity() != null) ((MainActivity) getActivity()).setPendingJump(false);
    }

    /**
     * Dispatches menu taps. Seven rows (concern, house record, personal info, agent, entrust,
     * contract, feedback) need login: logged in, they open at once; logged out, they set their own
     * flag and start login, and then every other flag is cleared so only the latest target
     * survives. For example, tapping contract and then agent while still logged out leaves only
     * pendingAgent set, so the login broadcast opens the agent list. The remaining rows open
     * without login after clearing every flag.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_attension_collect: //我的关注

                if (isLoggedIn) {
                    JumpActivity(MyConcernActivity.class);
                } else {
                    pendingConcern = true;
                    loadingHelper.startLogin();
                }
                pendingPersonalInfo = false;
                pendingHouseRecord = false;
                pendingAgent = false;
                pendingEntrust = false;
                pendingContract = false;
                pendingFeedback = false;
                if (getActivity() != null) ((MainActivity) getActivity()).setPendingJump(false);
                break;
            case R.id.rv_setfraction:
                if (isLoggedIn) {
                    JumpActivity(PersonalHouseRecordActivity.class);
                } else {
                    pendingHouseRecord = true;
                    loadingHelper.startLogin();
                }
                pendingPersonalInfo = false;
                pendingConcern = false;
                pendingAgent = false;
                pendingEntrust = false;
                pendingContract = false;
                pendingFeedback = false;
                if (getActivity() != null) ((MainActivity) getActivity()).setPendingJump(false);
                break;
            case R.id.rv_person_info:
                if (isLoggedIn) {
                    JumpActivity(PersonalInfoActivity.class);
                } else {
                    pendingPersonalInfo = true;
                    loadingHelper.startLogin();
                }
                pendingConcern = false;
                pendingHouseRecord = false;
                pendingAgent = false;
                pendingEntrust = false;
                pendingContract = false;
                pendingFeedback = false;
                if (getActivity() != null) ((MainActivity) getActivity()).setPendingJump(false);
                break;
            case R.id.rv_agent_list:
                if (isLoggedIn) {
                    JumpActivity(AgentListActivity.class);
                } else {
                    pendingAgent = true;
                    loadingHelper.startLogin();
                }
                pendingPersonalInfo = false;
                pendingConcern = false;
                pendingHouseRecord = false;
                pendingEntrust = false;
                pendingContract = false;
                pendingFeedback = false;
                if (getActivity() != null) ((MainActivity) getActivity()).setPendingJump(false);
                break;
            case R.id.rv_history_browse:
                // Rows that need no login still clear every pending target, so a later login does
                // not open a screen chosen before this tap.
                resetPendingFlags();
                JumpActivity(HistoricalBrowsingActivity.class);
                break;
            case R.id.rv_setting:
                resetPendingFlags();
                JumpActivity(SettingActivity.class);
                break;
            case R.id.rv_share_app:
                resetPendingFlags();
                JumpActivity(ShareAppActivity.class);
                break;
            case R.id.rv_calculator:
                resetPendingFlags();
                JumpActivity(CalculatorActivity.class);
                break;
            case R.id.rv_my_entrust:
                if (isLoggedIn) {
                    JumpActivity(MyEntrustSecActivity.class);
                } else {
                    pendingEntrust = true;
                    loadingHelper.startLogin();
                }
                pendingPersonalInfo = false;
                pendingConcern = false;
                pendingHouseRecord = false;
                pendingAgent = false;
                pendingContract = false;
                pendingFeedback = false;
                if (getActivity() != null) ((MainActivity) getActivity()).setPendingJump(false);
                break;
            case R.id.rv_house_assessment:
                resetPendingFlags();
                JumpActivity(AssessmentActivity.class);
                break;
            case R.id.rv_my_contract:
                if (isLoggedIn) {
                    JumpActivity(ContractListActivity.class);
                } else {
                    pendingContract = true;
                    loadingHelper.startLogin();
                }
                pendingPersonalInfo = false;
                pendingConcern = false;
                pendingHouseRecord = false;
                pendingAgent = false;
                pendingEntrust = false;
                pendingFeedback = false;
                if (getActivity() != null) ((MainActivity) getActivity()).setPendingJump(false);
                break;
            case R.id.rv_product_feedback:
                if (isLoggedIn) {
                    JumpActivity(ProductFeedbackActivity.class);
                } else {
                    pendingFeedback = true;
                    loadingHelper.startLogin();
                }
                pendingPersonalInfo = false;
                pendingConcern = false;
                pendingHouseRecord = false;
                pendingAgent = false;
                pendingEntrust = false;
                pendingContract = false;
                if (getActivity() != null) ((MainActivity) getActivity()).setPendingJump(false);
                break;
            case R.id.large_image_left:
                resetPendingFlags();
                // Banner taps read the first or second entry of the stored response; the right
                // banner is only visible when that response had at least two entries.
                if (activityData != null)
                    openShareDetail(activityData.getData().get(0).getActivityLink(), activityData.getData().get(0).getActivityImg(), activityData.getData().get(0).getContents(), activityData.getData().get(0).getActivityName(), activityData.getData().get(0).getID());
                break;
            case R.id.large_image_right:
                resetPendingFlags();
                if (activityData != null)
                    openShareDetail(activityData.getData().get(1).getActivityLink(), activityData.getData().get(1).getActivityImg(), activityData.getData().get(1).getContents(), activityData.getData().get(1).getActivityName(), activityData.getData().get(1).getID());
                break;
            case R.id.rv_my_subscribe_recommend:
                resetPendingFlags();
                // Stored before the jump so the badge hidden here stays hidden when initViews runs
                // again on a later creation.
                SPUtils.getInstance().put("isClickrecommend", true);
                recommendBadge.setVisibility(View.GONE);
                boolean hasSubscribe = SPUtils.getInstance().getBoolean("hasSubscribe");
                // Subscription recommendations need both a stored subscription and login;
                // otherwise, including a logged-in user with no subscription, the subscribe screen
                // opens instead.
                if (hasSubscribe && isLoggedIn) {
                    JumpActivity(SubscriptionRecommendationActivity.class);
                } else {
                    JumpActivity(SubscribeActivity.class);
                }
                break;
            default:
                resetPendingFlags();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from container are applied to the root
        // view.
        rootView = inflater.inflate(2131427571, null);
        IntentFilter loginFilter = new IntentFilter();
        // One receiver serves two actions: login completion and city change.
        loginFilter.addAction("com.zfw.jijia.loginok");
        loginFilter.addAction("ChangeCity");
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On login it rereads name, avatar and the login flag from preferences, so those
                // values must already be stored when the broadcast is sent.
                if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.loginok")) {
                    imageUrl = SPUtils.getInstance().getString("imageurl");
                    username = SPUtils.getInstance().getString("username");
                    isLoggedIn = SPUtils.getInstance().getBoolean("isLogin");
                    if (isLoggedIn) {
                        // A new user-info request is started with this fragment as the callback,
                        // as in onCreateView.
                        MyUserInfoPresenter presenter = new MyUserInfoPresenter();
                        presenter.setMyUserInfoCallBack(PersonalFragment.this);
                        presenter.getHttpData();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            AppCommonUtils.loadImageOrResource(2131558415, imageUrl, avatarImage);
                        }
                        nameText.setText(username);
                        hintText.setText("查看并编辑个人资料");
                        // Each set flag is cleared before its screen opens, so a repeated
                        // broadcast does not open it again. If several flags were set through the
                        // setters, each one opens in the order checked here.
                        if (pendingPersonalInfo) {
                            pendingPersonalInfo = false;
                        }
                        if (pendingConcern) {
                            pendingConcern = false;
                            JumpActivity(MyConcernActivity.class);
                        }
                        if (pendingHouseRecord) {
                            pendingHouseRecord = false;
                            JumpActivity(PersonalHouseRecordActivity.class);
                        }
                        if (pendingAgent) {
                            pendingAgent = false;
                            JumpActivity(AgentListActivity.class);
                        }
                        if (pendingEntrust) {
                            pendingEntrust = false;
                            JumpActivity(MyEntrustSecActivity.class);
                        }
                        if (pendingContract) {
                            pendingContract = false;
                            JumpActivity(ContractListActivity.class);
                        }
                        if (pendingFeedback) {
                            pendingFeedback = false;
                            JumpActivity(ProductFeedbackActivity.class);
                        }
                    } else {
                        // A logged-out result resets the header text and replaces the avatar with
                        // a fixed resource.
                        nameText.setText("立即登录账号");
                        hintText.setText("登录后,获得完整体验");
                        avatarImage.setImageResource(2131558415);
                    }
                } else if (StringUtils.equals(intent.getAction(), "ChangeCity")) {
                    // Repeats the banner request so onActivityByType redraws the banners; a
                    // broadcast that arrives before activityPresenter exists is ignored.
                    if (activityPresenter != null) {
                        activityPresenter.setView(PersonalFragment.this);
                        activityPresenter.setActivityType(9);
                        activityPresenter.getHttpData();
                    }
                }
            }
        };
        // getActivity() must be non-null here; the receiver stays registered until onDestroy.
        getActivity().registerReceiver(loginReceiver, loginFilter);
        // Read before refreshUserInfo and the user-info request below, which both depend on it.
        isLoggedIn = SPUtils.getInstance().getBoolean("isLogin");
        loadingHelper = new FastLoginPresenter(getContext());
        // Views come first because refreshUserInfo and bindClickListeners dereference the fields
        // it fills.
        initViews();
        showShareDialog();
        refreshUserInfo();
        bindClickListeners();
        // Fetches login data; the result arrives in onLoginInfo and is saved to preferences.
        LoginPresenter3 persenert3 = new LoginPresenter3();
        persenert3.setListener(this);
        persenert3.getHttpData();
        // User info is requested only for a logged-in user; a later login triggers the same
        // request from the receiver.
        if (isLoggedIn) {
            MyUserInfoPresenter presenter = new MyUserInfoPresenter();
            presenter.setMyUserInfoCallBack(this);
            presenter.getHttpData();
        }
        activityPresenter = new ActivityPresenter();
        activityPresenter.setView(this);
        // The same type value is requested again by the ChangeCity branch; results arrive in
        // onActivityByType.
        activityPresenter.setActivityType(9);
        activityPresenter.getHttpData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Guarded so onDestroy does not unregister when the receiver was never created.
        if (loginReceiver != null) {
            getContext().unregisterReceiver(loginReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads name, avatar and badge count from preferences each time the fragment returns,
        // using the cached login flag.
        refreshUserInfo();
        // Dismisses a login loading dialog that is still showing when the fragment resumes; each
        // reference is checked for null first.
        if (loadingHelper != null && loadingHelper.loadingDialog != null && loadingHelper.loadingDialog.isShowing()) {
            loadingHelper.loadingDialog.dismiss();
        }
    }

    /**
     * Opens the SMS composer with no recipient and the given text as the body; any exception, such
     * as no app handling the intent, is caught and ignored, so nothing is shown.
     */
    public void sendSms(String context) {
        try {
            Uri smsToUri = Uri.parse("smsto:");
            //创建跳转到发送短信界面的意图
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            //设置短信内容
            sendIntent.putExtra("sms_body", context);
            //启动跳转到发送短信界面的意图
            startActivity(sendIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Pending-target setters return this for chaining; a flag set here is acted on by the next
     * login broadcast, and a tap on any other row in onClick clears it.
     */
    public PersonalFragment setPendingConcern(boolean pendingConcern) {
        this.pendingConcern = pendingConcern;
        return this;
    }

    public PersonalFragment setPendingContract(boolean pendingContract) {
        this.pendingContract = pendingContract;
        return this;
    }

    public PersonalFragment setPendingEntrust(boolean pendingEntrust) {
        this.pendingEntrust = pendingEntrust;
        return this;
    }

    public PersonalFragment setPendingFeedback(boolean pendingFeedback) {
        this.pendingFeedback = pendingFeedback;
        return this;
    }

    public PersonalFragment setPendingHouseRecord(boolean pendingHouseRecord) {
        this.pendingHouseRecord = pendingHouseRecord;
        return this;
    }

    public PersonalFragment setPendingPersonalInfo(boolean pendingPersonalInfo) {
        this.pendingPersonalInfo = pendingPersonalInfo;
        return this;
    }

    /**
     * Reloads the avatar only when the returned image differs from the stored "imageurl", then
     * passes every returned field to saveLoginInfo. bean.getData() is dereferenced without a
     * check, so it must be non-null.
     */
    @Override
    public void onLoginInfo(LoginBean bean) {
        if (!StringUtils.equals(bean.getData().getUserImg(), SPUtils.getInstance().getString("imageurl")))
            AppCommonUtils.loadImageOrResource(2131558415, bean.getData().getUserImg(), avatarImage);
        AppCommonUtils.saveLoginInfo(bean.getData().getCookieId(), bean.getData().getUserName(), bean.getData().getMobile(), bean.getData().getUserImg(), bean.getData().isWeiXinIsBinding(), bean.getData().getWeiXinUnionID(), bean.getData().getSex(), bean.getData().getBirthday());
    }


    /**
     * 查看详情
     */
    private void openShareDetail(String url, String imgUrl, String contents, String shareName, int id) {
        // Passes link, image, text and name as extras for the detail screen, then calls
        // DataRequests.requestDetail with the banner id after the launch.
        Intent intent = new Intent(getContext(), ShareWebDetailsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("image", imgUrl);
        intent.putExtra("content", contents);
        intent.putExtra("name", shareName);
        JumpActivity(intent);
        DataRequests.requestDetail(id);
    }

    /**
     * Same chaining pattern as the other setters; this target opens the agent list after login.
     */
    public PersonalFragment setPendingAgent(boolean pendingAgent) {
        this.pendingAgent = pendingAgent;
        return this;
    }

    /**
     * Mirrors the server count into the badge and "FeedBackTipsNum", so refreshUserInfo shows the
     * same state after a resume. For example 5 shows the badge and stores 5, while 0 or -1 hides
     * it and stores 0.
     */
    @Override
    public void onFeedBackNum(FeedBackNumBean bean) {
        if (bean.getData() > 0) {
            feedbackBadge.setVisibility(View.VISIBLE);
            feedbackCount = bean.getData();
            SPUtils.getInstance().put("FeedBackTipsNum", feedbackCount);
        } else {
            feedbackBadge.setVisibility(View.GONE);
            SPUtils.getInstance().put("FeedBackTipsNum", 0);
        }
    }

    /**
     * Shows the banner strip when the response has entries, otherwise hides it. With two or more
     * entries both images load from entries 0 and 1, and any further entries are ignored; with
     * exactly one, the left image is widened to the x690 dimension and the right one hidden.
     * activityData is replaced only by a non-empty response, so an empty one hides the strip but
     * keeps the older data.
     */
    @Override
    public void onActivityByType(ActivityByTypeBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            activityData = bean;
            bannerContainer.setVisibility(View.VISIBLE);
            if (bean.getData().size() >= 2) {
                bannerRight.setVisibility(View.VISIBLE);
                AppCommonUtils.loadImageWithPlaceholder(getContext(), 2131558437, bean.getData().get(1).getActivityImg(), bannerRight);
            } else if (bean.getData().size() < 2) {
                ViewGroup.LayoutParams layoutParams = bannerLeft.getLayoutParams();
                layoutParams.width = (int) getResources().getDimension(R.dimen.x690);
                bannerLeft.setLayoutParams(layoutParams);
                bannerRight.setVisibility(View.GONE);
            }
            AppCommonUtils.loadImageWithPlaceholder(getContext(), 2131558437, bean.getData().get(0).getActivityImg(), bannerLeft);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }
}
