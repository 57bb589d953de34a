/*
 * Base screen for a one-to-one chat. A subclass supplies the partner through the setters and
 * initViewOfFront, then initVariables builds the message list from the local database, the input
 * bar, the emoji popup, the attachment panel and the voice recorder. Outgoing messages pass
 * through SendV1Message, which shows each one at once and starts a per-message timeout timer. Text
 * and house messages go straight over the socket; images and recordings are sent only after an
 * upload step. Socket events arrive through the WebSocketCallBack methods, which post UI changes
 * to the main thread and toggle isLogin, the flag that gates sending, while sendState ties the
 * send button, text watcher, touch handlers and panel animation together.
 */
package com.drarodor.androidbaselibrary.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.adapter.IMChatAdapter;
import com.drarodor.androidbaselibrary.audio.AudioRecorderButton;
import com.drarodor.androidbaselibrary.audio.MediaPlayerManager;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.base.OSSTokenBean;
import com.drarodor.androidbaselibrary.db.FriendDBUntils;
import com.drarodor.androidbaselibrary.db.MessageDBUntils;
import com.drarodor.androidbaselibrary.entity.FriendDBInfo;
import com.drarodor.androidbaselibrary.entity.IMAudioBean;
import com.drarodor.androidbaselibrary.entity.MessageDBInfo;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.BaseAppRepository;
import com.drarodor.androidbaselibrary.inter.OSSUpdateCallback;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.IMCountDownTimer;
import com.drarodor.androidbaselibrary.untils.WebSocketHelp;
import com.drarodor.androidbaselibrary.untils.WebSocketUntils;
import com.drarodor.androidbaselibrary.view.WebSocketCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SendMessageActivity extends BaseActivity implements WebSocketCallBack, OSSUpdateCallback {
    /**
     * Set when onReconnect shows the network-settings dialog and cleared by openOk, so repeated
     * reconnect attempts show the dialog only once.
     */
    private boolean isShow;//网络设置弹窗已显示
    private String imagePath;//前面界面传过来的图片
    /**
     * Starts true; logining clears it and loginOk sets it again. While it is false, typed text and
     * uploaded voice messages are not sent over the socket.
     */
    private boolean isLogin=true;//登录成功
    /**
     * Static, so every instance shares one value and the last call to setToUserId decides it.
     */
    public static  String currentToUserId;

    private RelativeLayout root_view;
    EmojiPopup emojiPopup;
    /**
     * Refers only to the timer started last; SendV1Message and pull-to-refresh each replace it
     * with a new timer.
     */
    private IMCountDownTimer downTimer;//倒计时
    public int userType = 0;
    EmojiEditText emojiEditText;//输入

    public long UpdateTime;

    ImageView lib_btn_send;//发送
    private ImageView im_btn_emoji;//表情
    private ImageView im_btn_voice;
    private AudioRecorderButton id_recorder_button;
    private TextView tv_error_tips;

    public String toUserId;//发送给谁
    public String toUserName;
    private String mobile;

    public RecyclerView rcvContent;//聊天列表
    public SmartRefreshLayout smrat_layout;
    IMChatAdapter chatAdapter;
    LinearLayout ll_message_type;
    /**
     * Adapter position of the selected voice item; onStartRecord clears the playing flag at this
     * position, so it must be a valid index whenever the list is non-empty.
     */
    public int selectePos;

    /**
     * Both timeouts are in milliseconds and count down in 1000 ms ticks, so each timer runs 15
     * ticks.
     */
    private int imTimeOut = 15000;//消息发送超时时间
    private int ReshTimeOut = 15000;//刷新记录同步超时
    /**
     * Built in initMessage, shown by onReconnect and dismissed by openOk.
     */
    QMUIDialog qmuiDialog;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Sets both the instance field and the shared static one, so the current chat partner is also
     * readable through currentToUserId.
     */
    public void setToUserId(String toUserId) {
        this.currentToUserId=toUserId;
        this.toUserId = toUserId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.send_message;
    }

    /**
     * Handles only request code 188, the code both picker buttons in initMessageType pass to
     * forResult. Each picked image gets its own new message id, is shown through SendV1Message,
     * then goes to the subclass's updateIMImage under the same id so the two can be matched. The
     * compressed path is used when compression produced one; for example, three selected photos
     * give three separate messages in selection order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    UpdateTime=0;
                    for (int i = 0; i < images.size(); i++) {
                        String path = "";
                        if (images.get(i).isCompressed()) {
                            path = images.get(i).getCompressPath();
                        } else {
                            path = images.get(i).getPath();
                        }
                        String msgId = WebSocketHelp.getMsgId();
                        SendV1Message(msgId, WebSocketHelp.IMImage, path);
                        updateIMImage(path, msgId);
                    }
                    break;
            }
        }
    }

    /**
     * Returns whether the message was accepted for display. A blank id is replaced by a fresh one.
     * Image and voice messages are only built locally and always count as accepted, because their
     * content still has to be uploaded; every other code goes through the socket and may fail. On
     * success the input is cleared, a MessageDBInfo with status 0 and userType 1 is appended and
     * scrolled to, and a 15 s timer is given the id and adapter. On failure only the error tip is
     * shown.
     */
    public boolean SendV1Message(String msgId, int code, String param_info) {
        boolean result = false;

        if (StringUtils.isTrimEmpty(msgId)) {
            msgId = WebSocketHelp.getMsgId();
        }
        //图片、语音消息先本地显示，不经过连接发送
        if (code == WebSocketHelp.IMImage || code == WebSocketHelp.IMVoice) {
            WebSocketHelp.getSendMessage(msgId, code, param_info, toUserId, toUserName);
            result = true;
        } else {
            result = WebSocketUntils.SendMessage(msgId, code, param_info, toUserId, toUserName);
        }
        if (result) {
            // Clearing the input also fires afterTextChanged, which sets sendState back to 0 and
            // restores the more icon.
            emojiEditText.setText("");
            MessageDBInfo messageDBInfo = new MessageDBInfo();
            messageDBInfo.setMsgID(msgId).
                    setCode(code).
                    setContent(param_info).
                    setReceiveUserID(toUserId).
                    setReceiveUserName(toUserName).
                    setSendUserID(WebSocketHelp.IMId).
                    setSendUserName(WebSocketHelp.UserName).
                    setTime(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))).
                    setUserType(1).
                    setStatus(0);
            //聊天数据加入消息记录
            chatAdapter.addData(messageDBInfo);
            rcvContent.scrollToPosition(chatAdapter.getData().size() - 1);
            //开启消息超时
            downTimer = new IMCountDownTimer(imTimeOut, 1000, msgId, chatAdapter);
            downTimer.start();
            //添加到联系人列表
            if (code == WebSocketHelp.IMHouse) {
                FriendDBInfo friendDBInfo = new FriendDBInfo();
                friendDBInfo.setUserType(userType).
                        setUID(toUserId).
                        setNickName(toUserName).
                        setLastSendTime(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                FriendDBUntils.getInstance().svaeFriend(friendDBInfo, true);
            }
        } else {
            onErrorTips("正在努力连接中...");
        }
        return result;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecycleView() {
        smrat_layout = findViewById(R.id.smrat_layout);
        smrat_layout.setEnableLoadMore(false);
        // Pull to refresh asks the socket layer for this chat's full history and starts a 15 s
        // timer that is given the refresh layout.
        smrat_layout.setOnRefreshListener(refreshLayout -> {
            sysnMessage(toUserId);
            downTimer = new IMCountDownTimer(ReshTimeOut, 1000, smrat_layout);
            downTimer.start();
        });

        tv_error_tips = findViewById(R.id.tv_error_tips);
        List<MessageDBInfo> data = MessageDBUntils.getInstance().loadMessage(toUserId);

        rcvContent = findViewById(R.id.rcv_content);
        rcvContent.setLayoutManager(new LinearLayoutManager(SendMessageActivity.this, LinearLayoutManager.VERTICAL, false));
        chatAdapter = new IMChatAdapter(data, toUserId, toUserName);
        rcvContent.setAdapter(chatAdapter);
        rcvContent.scrollToPosition(chatAdapter.getData().size() - 1);
        //滑动更多（隐藏输入法和选择窗口）
        rcvContent.setOnTouchListener((v, event) -> {

            // When a finger lifts anywhere in the list, the keyboard and attachment panel close
            // and sendState is recomputed from the input: text present gives 2, empty gives 0.
            // Returning false lets the list keep its own scrolling.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                KeyboardUtils.hideSoftInput(SendMessageActivity.this);
                //选择状态恢复
                ButtonAniam(false);
                //发送状态恢复
                if (emojiEditText.getText().length() > 0) {
                    sendState = 2;
                } else {
                    sendState = 0;
                }
            }
            return false;
        });
        //当键盘拉伸，界面位置跳到最后一行
        rcvContent.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // A smaller bottom means the list got shorter, for instance when the keyboard opens.
            // The scroll is delayed 100 ms so it runs after the new layout, keeping the last
            // message visible.
            if (bottom < oldBottom) {
                rcvContent.postDelayed(() -> rcvContent.scrollToPosition(chatAdapter.getData().size() - 1), 100);
            }
        });
    }


    /**
     * Reuses the saved temporary credentials unless they are stale. getTimeSpanByNow returns the
     * saved time minus now in seconds, so a token saved 1600 s ago gives -1600, which is below
     * -1500 and triggers a fresh request; one saved 600 s ago gives -600 and is reused. After a
     * fresh request the client is built even when parsing gives null, and then uses whatever
     * credentials were stored before.
     */
    private  void initOSS(){
            long oss_Time= SPUtils.getInstance().getLong("OSSTime");
             if(   TimeUtils.getTimeSpanByNow(oss_Time, TimeConstants.SEC) < -1500){
                 EasyHttp.post(" https://imapi.example/api/AliyunOss/index").execute(new AppCallBack<String>() {
                     @Override
                     public void onError(ApiException e) {
                         super.onError(e);
                     }
                     @Override
                     public void onSuccess(String result) {
                         OSSTokenBean bean = GsonUtils.toBean(result,OSSTokenBean.class);
                         if(bean!=null){
                             SPUtils.getInstance().put("AccessKeyId", bean.getAccessKeyId());
                             SPUtils.getInstance().put("AccessKeySecret", bean.getAccessKeySecret());
                             SPUtils.getInstance().put("SecurityToken", bean.getSecurityToken());
                             SPUtils.getInstance().put("OSSTime", TimeUtils.getNowMills());
                         }
                         initOSSClient();
                     }
                 });
             }else{
                 initOSSClient();
             }
    };


    private OSSClient ossClient;
    /**
     * Builds the upload client from the credentials last saved by initOSS, with 15 s connect and
     * socket timeouts, at most 5 parallel requests and 2 retries on error. The credentials are
     * read only here, so the client must be rebuilt after they change.
     */
    public void initOSSClient(){
        String AccessKeyId = SPUtils.getInstance().getString("AccessKeyId");
        String AccessKeySecret = SPUtils.getInstance().getString("AccessKeySecret");
        String SecurityToken = SPUtils.getInstance().getString("SecurityToken");
        OSSStsTokenCredentialProvider  credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId,AccessKeySecret,SecurityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        conf.setHttpDnsEnable(true);
        conf.setUserAgentMark("customUserAgent");
        ossClient = new OSSClient(this,"https://img.example",credentialProvider,conf);
    }
  /**
   * Called from the recorder's onFinish after the voice message is already shown locally. Only
   * clips longer than one second are uploaded, using autio_name as the message id. For example, a
   * 0.8 s clip is shown but not uploaded, while a 2.5 s clip is uploaded and its length is stored
   * under that id. This activity is the upload callback, so UpdateVoiceSucess follows.
   */
  public void  updateAudio(float seconds,String Filepath,String autio_name){
        if(seconds >1.0f){
            // These fields keep only the latest recording. The length of each recording is also
            // kept per message id, and UpdateVoiceSucess reads it from there.
            this.seconds=seconds;
            voiceSeconds.put(autio_name, seconds);
            this.Filepath=Filepath;
            BaseAppRepository.getInstance().UpdateOSS(Filepath, 3, autio_name).setUpdateCallback(this);
        }
      LogUtils.d("PutObject","Filepath==="+Filepath);
  }
     float seconds;
    /**
     * Synchronized because it is written here and read in the upload callback, which hands its
     * work to the main thread; each entry is removed once it is used.
     */
    private final Map<String, Float> voiceSeconds = Collections.synchronizedMap(new HashMap<>());
    String Filepath;
    /***
     * 上传成功后,发送语音消息
     * @param fileName
     */
    @Override
    public void UpdateVoiceSucess(String fileName,String msgid) {
        // Builds the remote voice payload from the uploaded file name and the length stored for
        // msgid, falling back to the latest recording's length when none is stored. The cast
        // truncates, so 2.9 s becomes 2. The send is posted to the main thread and skipped while
        // isLogin is false; any exception while building the payload becomes a toast.
        try {
            IMAudioBean audioInfo=new IMAudioBean();
            audioInfo.setFilePath(fileName);
            audioInfo.setLoction(false);
            Float voiceLength = voiceSeconds.remove(msgid);
            audioInfo.setPhoneticLength((long) (voiceLength != null ? voiceLength : seconds));
            runOnUiThread(() -> {
                if (isLogin) {
                    WebSocketUntils.SendMessage(msgid, WebSocketHelp.IMVoice, GsonUtils.toJson(audioInfo), toUserId, toUserName);
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.showShort("链接异常：" + ex.getMessage());
        }
    }
    boolean isResult;

    /**
     * Binds the input bar and builds the emoji popup over root_view. sendState is 0 when nothing
     * is open, 1 when the attachment panel is open and 2 when text is ready to send. The button
     * icon follows it: the more icon for 0 and the send icon for 2.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initEmojiPop() {
        root_view = findViewById(R.id.root_view);
        emojiEditText = findViewById(R.id.emojiet);
        im_btn_emoji = findViewById(R.id.im_btn_emoji);
        lib_btn_send = findViewById(R.id.lib_btn_send);
        ll_message_type = findViewById(R.id.ll_message_type);

        emojiPopup = EmojiPopup.Builder.fromRootView(root_view).build(emojiEditText);

        emojiEditText.setOnTouchListener(new View.OnTouchListener() {
            int count = 0;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // count belongs to this listener and grows by one per touch event. Every second
                // event (2, 4, 6…) closes the emoji popup and the panel, restores the send state
                // and starts count over. Returning false leaves the input's own touch handling
                // intact.
                count++;
                if (count==2){
                    if (emojiPopup.isShowing()) {
                        emojiPopup.dismiss();
                    }
                    ButtonAniam(false);
                    //恢复发送状态
                    if (emojiEditText.getText().length() > 0) {
                        sendState = 2;
                        lib_btn_send.setImageResource(R.drawable.im_send);
                    } else {
                        sendState = 0;
                        lib_btn_send.setImageResource(R.drawable.im_more);
                    }
                    count=0;
                }
                return false;
            }
        });

        //输入时,发送状态变化
        emojiEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text turns the button into a send button in state 2; emptying the input
                // returns it to state 0 with the more icon.
                if (s.length() > 0) {
                    sendState = 2;
                    lib_btn_send.setImageResource(R.drawable.im_send);
                } else {
                    sendState = 0;
                    lib_btn_send.setImageResource(R.drawable.im_more);
                }
            }
        });

        lib_btn_send.setOnClickListener(v -> {

            // State 0 opens the panel and moves to 1; if the keyboard is up it is hidden first and
            // the panel opens 300 ms later, so the two do not move at the same time. State 1
            // closes the panel and returns to 0. Any other state sends the text, and the state
            // drops to 0 only when the send is accepted, so a failed send keeps both the text and
            // the send state.
            if (sendState == 0) {
                sendState = 1;
                if (KeyboardUtils.isSoftInputVisible(SendMessageActivity.this)) {
                    KeyboardUtils.hideSoftInput(SendMessageActivity.this);
                    new Handler().postDelayed(() -> { ButtonAniam(true); }, 300);
                } else {
                    ButtonAniam(true);
                }
            } else if (sendState == 1) {
                sendState = 0;
                ButtonAniam(false);
            } else {

                if (!TextUtils.isEmpty(emojiEditText.getText())) {
                    if(isLogin && SendV1Message("", WebSocketHelp.IMText, emojiEditText.getText().toString())) {
                        sendState = 0;
                    }
                } else {
                    ToastUtils.showShort("消息不能为空");
                }
            }

        });

    }

    ///表情语音切换
    public void EmojiAction(View view) {
        // Does nothing before initEmojiPop has created the popup. Opening or closing the emoji
        // popup also hides the recorder, collapses the panel and resets sendState to 0.
        if (emojiPopup == null) return;
        if (emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        } else {
            emojiPopup.toggle();
        }

        id_recorder_button.setVisibility(View.GONE);
        ButtonAniam(false);
        sendState = 0;
    }

    /**
     * True shows the attachment panel, turns the send button 45 degrees, hides the recorder and
     * restores the voice icon; false hides the panel and turns the button back. Both cases need
     * initEmojiPop to have run, and true also needs initVoice, since it uses that method's views.
     */
    public void ButtonAniam(boolean isShow) {
        if (isShow) {
            ll_message_type.setVisibility(View.VISIBLE);
            lib_btn_send.animate().rotation(45);
            id_recorder_button.setVisibility(View.GONE);
            im_btn_voice.setImageResource(R.drawable.im_voice);
        } else {
            ll_message_type.setVisibility(View.GONE);
            lib_btn_send.animate().rotation(0);
        }
    }

    private int sendState;//0没操作、1选择了框 2 可发送
    @Override
    public void initVariables(Bundle savedInstanceState) {
        // userType comes from the launching intent, defaults to 0 and is saved on contacts created
        // by house messages.
        userType = getIntent().getIntExtra("userType", 0);

        // A false return from the subclass stops setup, so the list, the input and the socket
        // callback are never built. Otherwise the partner's unread count is updated and a
        // broadcast of the one-friend update goes out before the screen is built.
        if (!initViewOfFront()) return;
        FriendDBUntils.getInstance().updateUnReadNum(toUserId);
        sendBroadcast(new Intent(WebSocketUntils.UpdateOneFriend));

        initMessage(false);
    }


    public abstract boolean initViewOfFront();

    /**
     * Reloads this chat from the database; a null result keeps the current list. isUp true keeps
     * the scroll position, while false jumps to the newest message. Returns early while
     * chatAdapter is null, which means before initRecycleView.
     */
    public void updateMessage( boolean isUp){
         if(chatAdapter==null)return;
        List<MessageDBInfo>  list= MessageDBUntils.getInstance().loadMessage(toUserId);
         if (list != null) {
            chatAdapter.setNewData(list);
        }
      if(!isUp){
         rcvContent.scrollToPosition(chatAdapter.getData().size() - 1);
      }
    }

    public void TipsGone() {
        tv_error_tips.setVisibility(View.GONE);
    }

    /**
     * Order matters here. The list comes first because later steps use chatAdapter, and initVoice
     * runs after initEmojiPop because the voice toggle writes to the send button. History is
     * synced only when the contact store says this chat has not been synced yet.
     */
    public void initMessage(boolean isUpdate) {
        initRecycleView();
        initEmojiPop();
        initMessageType();
        setTittile(toUserName);
        setImageMore(R.drawable.im_agent);
        initVoice();

        if(!FriendDBUntils.getInstance().isSysnMessage(toUserId)){
            sysnMessage(toUserId);
        }
        //房源信息推送
        if (!StringUtils.isTrimEmpty(BaseAndroidUntils.HouseInfoJson)) {
            if (MessageDBUntils.getInstance().isHouseDay(toUserId, BaseAndroidUntils.HouseInfoJson)) {
                if (!isUpdate) {
                    SendV1Message("", WebSocketHelp.IMHouse, BaseAndroidUntils.HouseInfoJson);
                }
            }
        }
        // An image handed over by the previous screen is treated like a picked one: it is shown
        // first, then uploaded under the same id.
        if (!StringUtils.isEmpty(imagePath)) {
            //发图片消息
            String msgId = WebSocketHelp.getMsgId();
            SendV1Message(msgId, WebSocketHelp.IMImage, imagePath);
            //上传图片
            updateIMImage(imagePath, msgId);
        }
        // From here on, socket events are delivered to this activity.
        WebSocketUntils.setWebSocketCallBack(this);
        QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(SendMessageActivity.this);
        messageDialogBuilder.setMessage("网络不可用,是否打开网络设置");
        messageDialogBuilder.addAction(new QMUIDialogAction(SendMessageActivity.this, "去设置", (dialog, index) -> {
            NetworkUtils.openWirelessSettings();
        }));
        qmuiDialog = messageDialogBuilder.create();
        //是否有未读消息
        String msgID= MessageDBUntils.getInstance().getNoReadMsgId(toUserId);
        if(!StringUtils.isTrimEmpty(msgID)){
            WebSocketUntils.updateMessageState(msgID,toUserId, 200);
                }
        chatAdapter.setOnItemChildClickListener((adapter, view, posotion) -> {
            IMItemClick(chatAdapter,view,posotion);
        });

        // Looks up the agent id stored for this partner and passes it to callPhone.
        getAgentphoneView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = FriendDBUntils.getInstance().getAgentMobile(toUserId);
                if(StringUtils.isEmpty(mobile)){
                    mobile=SendMessageActivity.this.mobile;
                }
                callPhone(FriendDBUntils.getInstance().getAgentId(toUserId));
            }
        });


    }

    public abstract void IMItemClick(IMChatAdapter adapter, View viwe ,int posotion);


    /**
     * Empty in this class; a subclass overrides it to act on the agent id.
     */
    public void callPhone(int AgentId){

    }

    /**
     * Recordings are stored in a directory named after toUserName, so setToUserName must run
     * first. The voice button switches between recording and typing. Leaving recording shows the
     * keyboard and recomputes sendState from the text; entering it hides the keyboard and the
     * panel and forces state 0.
     */
    public void initVoice() {
        im_btn_voice = findViewById(R.id.im_btn_voice);
        id_recorder_button = findViewById(R.id.id_recorder_button);
        //录音目录是当前界面标题
        id_recorder_button.setVoiceDir(toUserName);

        im_btn_voice.setOnClickListener(v -> {
            if (id_recorder_button.getVisibility() == View.VISIBLE) {
                id_recorder_button.setVisibility(View.GONE);
                im_btn_voice.setImageResource(R.drawable.im_voice);
                KeyboardUtils.showSoftInput(SendMessageActivity.this);
                //恢复按钮状态
                if (emojiEditText.getText().length() > 0) {
                    sendState = 2;
                    lib_btn_send.setImageResource(R.drawable.im_send);
                } else {
                    sendState = 0;
                    lib_btn_send.setImageResource(R.drawable.im_more);
                }
            } else {
                //点击后，输入框会自动切换为voice,
                id_recorder_button.setVisibility(View.VISIBLE);
                im_btn_voice.setImageResource(R.drawable.im_keyboard);
                //选择框会收缩。底部发送按钮会变为添加按钮，并且键盘消失
                ButtonAniam(false);
                KeyboardUtils.hideSoftInput(SendMessageActivity.this);
                sendState = 0;
                lib_btn_send.setImageResource(R.drawable.im_more);
            }
        });
        id_recorder_button.setFinishRecorderCallBack(new AudioRecorderButton.AudioFinishRecorderCallBack() {
            // The file name without extension serves as the message id, so the local message, the
            // upload and UpdateVoiceSucess all share it. The local payload is marked as a local
            // file with a truncated length; for example, a 3.6 s clip shows as 3.
            @Override
            public void onFinish(float seconds, String filePath) {
                String autio_name = FileUtils.getFileNameNoExtension(filePath);
                IMAudioBean audioInfo=new IMAudioBean();
                audioInfo.setLoction(true);
                audioInfo.setFilePath(filePath);
                audioInfo.setPhoneticLength((long) seconds);
                SendV1Message(autio_name, WebSocketHelp.IMVoice, GsonUtils.toJson(audioInfo));
                updateAudio(seconds,filePath,autio_name);

            }

            // Clears the playing flag of the item at selectePos and redraws it; the size check
            // keeps getItem from running on an empty list.
            @Override
            public void onStartRecord() {
                //录音时，停止上一个播放的语音
                if (chatAdapter.getItemCount() > 0) {
                    chatAdapter.getItem(selectePos).setVoicePlay(false);
                    chatAdapter.notifyItemChanged(selectePos);
                }
            }
        });
    }

    /**
     * The album picker allows up to 3 images and the camera takes one. Both compress files above
     * the 3072 minimum and return through request code 188 to onActivityResult.
     */
    public void initMessageType() {
        //相册选图
        ((LinearLayout) findViewById(R.id.ll_photo_album)).setOnClickListener(v ->
                PictureSelector.create(SendMessageActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_cumstyle)
                        .selectionMode(2)
                        .maxSelectNum(3)
                        .compress(true)
                        .minimumCompressSize(3072)
                        .isCamera(false)
                        .forResult(188));
        //拍照
        ((LinearLayout) findViewById(R.id.ll_camera_album)).setOnClickListener(v ->
                PictureSelector.create(SendMessageActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .minimumCompressSize(3072)
                        .forResult(188));
        //房源列表
        ((LinearLayout) findViewById(R.id.ll_house_list)).setOnClickListener(v -> JumpHouseList());
    }

    /**
     * Subclass hooks: JumpHouseList opens the house list, and updateIMImage uploads an image that
     * is already shown under msgid.
     */
    public abstract void JumpHouseList();

    public abstract void updateIMImage(String Imagepath,String msgid);

    /**
     * Asks the socket layer for the whole message history with ToUserId.
     */
    public void sysnMessage(String ToUserId) {
        WebSocketUntils.getMessageAll(ToUserId);
    }

    /**
     * Posts to the main thread, so socket callbacks arriving on any thread can show the tip. It
     * needs tv_error_tips, which initRecycleView sets.
     */
    @Override
    public void onErrorTips(String tips) {
        runOnUiThread(() -> {
            tv_error_tips.setVisibility(View.VISIBLE);
            tv_error_tips.setText(tips);
        });
    }

    /**
     * isLogin is cleared at once, before the UI post, so sends are blocked immediately; the tip
     * text is set but stays hidden.
     */
    @Override
    public void logining() {
        isLogin=false;
        runOnUiThread(() -> {
            tv_error_tips.setText("正在为您重新登录...");
            tv_error_tips.setVisibility(View.GONE);
        });
    }

    /**
     * isLogin is restored on the main thread together with the tip. The house card is pushed again
     * only while a chat screen is on top and isHouseDay allows it.
     */
    @Override
    public void loginOk() {
        runOnUiThread(() -> {
            isLogin=true;
            tv_error_tips.setText("登录成功");
            tv_error_tips.setVisibility(View.GONE);
            //房源信息推送
            if (!StringUtils.isTrimEmpty(BaseAndroidUntils.HouseInfoJson) && ActivityUtils.getTopActivity() instanceof SendMessageActivity) {
                if (MessageDBUntils.getInstance().isHouseDay(toUserId, BaseAndroidUntils.HouseInfoJson)) {
                    SendV1Message("", WebSocketHelp.IMHouse, BaseAndroidUntils.HouseInfoJson);
                }
            }
        });
    }

    /**
     * A successful open dismisses the network dialog and clears isShow, so a later onReconnect can
     * show the dialog again.
     */
    @Override
    public void openOk() {
        runOnUiThread(() -> {
            tv_error_tips.setText("连接服务器成功");
            tv_error_tips.setVisibility(View.GONE);
            qmuiDialog.dismiss();
            isShow = false;
        });
    }

    /**
     * Shows the reconnecting tip on every call. The dialog appears only when the device has no
     * network, the dialog is not already flagged as shown and the activity is not finishing.
     */
    @Override
    public void onReconnect() {
        onErrorTips("正在努力连接中...");
                if (!NetworkUtils.isConnected()) {
                    if (!isShow) {
                     isShow=true;
                    if (!isFinishing()) {
                        qmuiDialog.show();
                    }
                }
                }
    }

    /**
     * Resumes paused voice playback. The read report repeats the one in initMessage because
     * messages can arrive while the screen is paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayerManager.resume();
        //最后一条消息,如果是对方发的。更新消息状态已读
        String msgID= MessageDBUntils.getInstance().getNoReadMsgId(toUserId);
        if(!StringUtils.isTrimEmpty(msgID)){
            WebSocketUntils.updateMessageState(msgID,toUserId,200);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Stops playback and ends any recording in progress. The null check covers a pause before
     * initVoice ran, for example when initViewOfFront returned false.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.pause();
        if (id_recorder_button != null) {
            id_recorder_button.finshRecorder();
        }
    }

    /**
     * Ends any running pull-to-refresh so it is not left open on return; smrat_layout is null when
     * setup stopped early.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (smrat_layout != null) {
            smrat_layout.finishRefresh();
        }
    }

    /**
     * Releases the media player used for voice playback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.release();
    }
}
