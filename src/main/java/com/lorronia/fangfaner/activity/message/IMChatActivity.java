/*
 * Runs the one-to-one chat screen on top of the shared send-message base: it reads the peer from
 * the launching intent, fetches the agent's profile, and listens for message, headset and login
 * broadcasts. Taps on list items go through IMItemClick, which records the adapter and position
 * that the resend, preview and voice helpers read later. Wired-headset state and the proximity
 * sensor feed updateAudioRoute, which picks headset, earpiece or speaker output. Uploaded images
 * are sent over the socket through UpdateSucess. agentInfo or nhAgentInfo, filled by the async
 * profile request, is what callPhone dials. The new-house branch is used whenever the peer's agent
 * type or userType is 3.
 */
package com.lorronia.fangfaner.activity.message;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.drarodor.androidbaselibrary.activity.SendMessageActivity;
import com.drarodor.androidbaselibrary.adapter.IMChatAdapter;
import com.drarodor.androidbaselibrary.audio.MediaPlayerManager;
import com.drarodor.androidbaselibrary.audio.PlayerManager;
import com.drarodor.androidbaselibrary.db.FriendDBUntils;
import com.drarodor.androidbaselibrary.db.MessageDBUntils;
import com.drarodor.androidbaselibrary.entity.IMAudioBean;
import com.drarodor.androidbaselibrary.entity.IMHouseBean;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.inter.OSSUpdateCallback;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.WebSocketUntils;
import com.drarodor.androidbaselibrary.untils.WebSocketHelp;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity;
import com.lorronia.fangfaner.activity.detail.OfficeDetailActivity;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.activity.list.MSGConcernActivity;
import com.lorronia.fangfaner.activity.list.MSGNHConcernActivity;
import com.lorronia.fangfaner.broadcast.AutoMessageReceiver;
import com.lorronia.fangfaner.entity.AgentInfoBean;
import com.lorronia.fangfaner.entity.IMPreviewBean;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.entity.NHAgentBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.presenter.UploadImagePresenter2;
import com.lorronia.fangfaner.newhouse.activity.NewHouseDetailsActivity;
import com.lorronia.fangfaner.querydeal.activity.DealDetailActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.FastLoginPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Also receives OSS upload results, because updateIMImage registers this activity as the upload
 * callback.
 */
public class IMChatActivity extends SendMessageActivity implements OSSUpdateCallback {

    /**
     * Reused by showImagePreview. It is cleared and rebuilt on each preview and holds one entry
     * per image message.
     */
    List<LocalMedia> mediaList = new ArrayList<>();
    IMChatAdapter imAdapter;
    /**
     * Set in IMItemClick before the resend dialog opens; resendMessage reads it when the user
     * confirms.
     */
    int clickedPosition;
    /**
     * Taken from the "AgentId" extra, or from the friend table when that extra is missing or not
     * positive. It is the fallback in resolveAgentId.
     */
    private int agentId;
    /**
     * Starts as an empty bean rather than null, so callPhone can run before the profile response
     * arrives and then falls back to customer service.
     */
    AgentInfoBean agentInfo = new AgentInfoBean();
    private NHAgentBean nhAgentInfo = new NHAgentBean();

    private int headsetState;  //有线耳机的状态
    private int proximityState = 1;  //距离感应的状态。0：物体靠近状态，1：物体远离状态
    FastLoginPresenter loadingHelper;

    public void showResendConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要重新发送吗？");
        builder.setPositiveButton("确定", (dialog, which) -> resendMessage());
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    public void resendMessage() {
        boolean sent;
        if (imAdapter.getItem(clickedPosition).getCode() == WebSocketHelp.IMImage) {
            if (imAdapter.getItem(clickedPosition).getContent().contains("http://")) {
                sent = WebSocketUntils.SendMessage(imAdapter.getItem(clickedPosition).getMsgID(), WebSocketHelp.IMImage, imAdapter.getItem(clickedPosition).getContent(), toUserId, toUserName);
            } else {
                sent = SendV1Message(imAdapter.getItem(clickedPosition).getMsgID(), WebSocketHelp.IMImage, imAdapter.getItem(clickedPosition).getContent());
                updateIMImage(imAdapter.getItem(clickedPosition).getContent(), imAdapter.getItem(clickedPosition).getMsgID());
            }
        } else if (imAdapter.getItem(clickedPosition).getCode() == WebSocketHelp.IMVoice) {
            // Voice content is JSON that decodes to IMAudioBean. Its length and file path are what
            // the re-upload needs.
            IMAudioBean audioBean = GsonUtils.toBean(imAdapter.getItem(clickedPosition).getContent(), IMAudioBean.class);
            if (!audioBean.isLoction()) {
                sent = WebSocketUntils.SendMessage(imAdapter.getItem(clickedPosition).getMsgID(), WebSocketHelp.IMVoice, imAdapter.getItem(clickedPosition).getContent(), toUserId, toUserName);
            } else {
                sent = SendV1Message(imAdapter.getItem(clickedPosition).getMsgID(), WebSocketHelp.IMVoice, imAdapter.getItem(clickedPosition).getContent());
                updateAudio(audioBean.getPhoneticLength(), audioBean.getFilePath(), imAdapter.getItem(clickedPosition).getMsgID());
            }
        } else {
            sent = SendV1Message(imAdapter.getItem(clickedPosition).getMsgID(), imAdapter.getItem(clickedPosition).getCode(),
                    imAdapter.getItem(clickedPosition).getContent());
        }

        // Removes by index, so clickedPosition must still point at the same item. The list must
        // not have changed since the click.
        if (sent) {
            imAdapter.getData().remove(clickedPosition);
            imAdapter.notifyDataSetChanged();
        }
    }

    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // UpdateMessage carries an "isState" flag. UpdateAllMessage also ends a
            // pull-to-refresh that is in progress before it reloads.
            if (StringUtils.equals(intent.getAction(), WebSocketUntils.UpdateMessage)) {
                boolean isState = intent.getBooleanExtra("isState", false);
                updateMessage(isState);
            } else if (StringUtils.equals(intent.getAction(), WebSocketUntils.UpdateAllMessage)) {
                if (smrat_layout != null) {
                    smrat_layout.finishRefresh();
                }
                updateMessage(false);
            } else if (StringUtils.equals(intent.getAction(), Intent.ACTION_HEADSET_PLUG)) {
                //1插入 0移除
                headsetState = intent.getIntExtra("state", 0);
                updateAudioRoute();
            } else if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.loginok")) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(WebSocketUntils.UpdateMessage);
                registerReceiver(messageReceiver, intentFilter);
                initMessage(true);
            }
        }
    };

    /**
     * 调整音频输出源
     */
    public void updateAudioRoute() {
        // A plugged-in headset wins over the proximity sensor. The sensor only chooses between
        // earpiece and speaker.
        if (headsetState == 1) {
            //切换到有线耳机
            PlayerManager.getManager().changeToHeadsetMode();
            return;
        }

        if (proximityState == 0) {
            //距离传感器触发（传感器距离物体很近，切换为听筒播放）
            PlayerManager.getManager().changeToEarpieceMode();
        } else {
            //强制切换为扬声器播放
            PlayerManager.getManager().changeToSpeakerMode();
        }
    }

    @Override
    public void IMItemClick(IMChatAdapter adapter, View view, int position) {
        this.imAdapter = adapter;
        this.clickedPosition = position;
        // This dispatch keys on the id of the clicked child view. Every branch works on the same
        // adapter item.
        if (view.getId() == R.id.item_im_sendfailed) {

            //发送失败图标
            showResendConfirm();

        } else if (view.getId() == R.id.llTopContent) { //点击房源卡片

            // House cards carry JSON content. If it does not parse, nothing opens.
            IMHouseBean houseBean = GsonUtils.toBean(adapter.getItem(position).getContent(), IMHouseBean.class);
            if (houseBean == null) {
                return;
            }
            Intent intent = new Intent();
            // For items of type 3, the sender's agent id and an isFromIM flag go along to the
            // detail screen.
            if (adapter.getItem(position).getItemType() == 3) {
                intent.putExtra("AgentId", FriendDBUntils.getInstance().getAgentId(adapter.getItem(position).getSendUserID()));
                intent.putExtra("isFromIM", true);
            }
            // Rules for houseid: a numeric houseid gives an int houseId. A non-numeric houseid
            // such as "A12" fails Integer.valueOf, so it goes as syscode with houseId -1. An empty
            // or "0" houseid falls back to the card's own syscode. The branches below may
            // overwrite these extras.
            if (!StringUtils.isTrimEmpty(houseBean.getHouseid()) && !StringUtils.equals(houseBean.getHouseid(), "0")) {
                try {
                    intent.putExtra("houseId", Integer.valueOf(houseBean.getHouseid()));
                } catch (NumberFormatException e) {

                    intent.putExtra("syscode", houseBean.getHouseid());
                    intent.putExtra("houseId", -1);
                }
            } else {
                intent.putExtra("syscode", houseBean.getSyscode());
                intent.putExtra("houseId", -1);
            }
            // housetype 2 covers sale listings, 3 covers rentals and 4 covers new houses. Any
            // other housetype starts no activity. For types 2 and 3, purposes 3, 4 and 7 go to the
            // office detail screen instead.
            if (houseBean.getHousetype() == 2) {

                if (houseBean.getHousepurpose() == 3 || houseBean.getHousepurpose() == 7 || houseBean.getHousepurpose() == 4) {

                    // An all-digit houseid replaces houseId. Otherwise syscode is added, and the
                    // houseId set above (possibly -1) stays.
                    if (AutoMessageReceiver.isAllDigits(houseBean.getHouseid())) {
                        intent.putExtra("houseId", Integer.valueOf(houseBean.getHouseid()));
                    } else {
                        intent.putExtra("syscode", houseBean.getHouseid());
                    }
                    intent.putExtra("InfoType", mapInfoType(houseBean.getHousetype()));
                    intent.setClass(this, OfficeDetailActivity.class);
                } else {
                    // A deal card passes its houseid as the string extra "id" to the deal detail
                    // screen.
                    if (houseBean.isDeal()) {
                        intent.putExtra("id", houseBean.getHouseid());
                        intent.setClass(this, DealDetailActivity.class);
                    } else {
                        intent.setClass(this, SecondHouseDetailActivity.class);
                    }
                }
                JumpActivity(intent);

            } else if (houseBean.getHousetype() == 3) {

                //租房
                if (houseBean.getHousepurpose() != 3 && houseBean.getHousepurpose() != 7 && houseBean.getHousepurpose() != 4) {
                    intent.setClass(this, RentHouseDeatilActivity.class);
                } else {
                    if (AutoMessageReceiver.isAllDigits(houseBean.getHouseid())) {
                        intent.putExtra("houseId", Integer.valueOf(houseBean.getHouseid()));
                    } else {
                        intent.putExtra("syscode", houseBean.getHouseid());
                    }
                    intent.putExtra("InfoType", mapInfoType(houseBean.getHousetype()));
                    intent.setClass(this, OfficeDetailActivity.class);
                }
                JumpActivity(intent);

            } else if (houseBean.getHousetype() == 4) {

                //新房
                intent.setClass(this, NewHouseDetailsActivity.class);
                // The new-house screen takes a long id. A houseid that does not parse goes as -1.
                try {
                    intent.putExtra("houseId", Long.valueOf(houseBean.getHouseid()));
                } catch (NumberFormatException e) {
                    intent.putExtra("houseId", -1L);
                }
                JumpActivity(intent);
            }
        } else if (view.getId() == R.id.item_im_photo) {

            showImagePreview(adapter, position, R.id.item_im_photo); //点击查看大图

        } else if (view.getId() == R.id.item_im_photo_other) {

            showImagePreview(adapter, position, R.id.item_im_photo_other); //点击查看大图

        } else if (view.getId() == R.id.item_im_voice) {

            toggleVoicePlay(position);

        } else if (view.getId() == R.id.item_im_voice_point) {

            toggleVoicePlay(position);
            // Tapping the unread dot plays the clip and marks it read in three places: the adapter
            // item, the local message table and the server via the socket.
            adapter.getItem(position).setIsRead(1);
            adapter.notifyItemChanged(position);
            MessageDBUntils.getInstance().UpdateUserReadMessage(adapter.getItem(position).getMsgID());
            WebSocketUntils.updateMessageState(adapter.getItem(position).getMsgID(), toUserId, adapter.getItem(position).getCode());
        } else if (view.getId() == R.id.item_avatar) {

            // The avatar and MoreAction both open the peer agent's page, using the agent id stored
            // in the friend table.
            openAgentDetail(FriendDBUntils.getInstance().getAgentId(toUserId));

        }
    }

    /**
     * 点击顶部跳转到房源列表
     */
    @Override
    public void JumpHouseList() {
        // Both screens return a chosen house with request code 2001, which onActivityResult
        // handles.
        if (FriendDBUntils.getInstance().getAgentType(toUserId) == 3 || userType == 3) {
            Intent intent = new Intent(this, MSGNHConcernActivity.class);
            startActivityForResult(intent, 2001);
        } else {
            Intent intent = new Intent(this, MSGConcernActivity.class);
            startActivityForResult(intent, 2001);
        }
    }

    /**
     * 点击顶部跳到聊天的人
     */
    @Override
    public void MoreAction(View view) {
        openAgentDetail(FriendDBUntils.getInstance().getAgentId(toUserId));
    }

    /**
     * 图片上传成功
     */
    @Override
    public void UpdateSucess(String msgID, String path) {
        // Spaces image sends at least 500 ms apart. UpdateTime, declared outside this class, is
        // seeded with the current time on first use and grows by 500 ms per upload. Example: two
        // uploads finishing at time t get delays of 500 and 1000 ms. After a long gap UpdateTime
        // is in the past, so the delay is negative and Handler runs the send at once.
        if (UpdateTime == 0) {
            UpdateTime = TimeUtils.getNowMills();
        }
        UpdateTime += 500;
        // 图片上传成功，开始向聊天服务器发送图片消息
        new Handler().postDelayed(() -> {
            WebSocketUntils.SendMessage(path, WebSocketHelp.IMImage, msgID, toUserId, toUserName);
            LogUtils.d("图片发送时间===" + TimeUtils.getNowMills());
        }, UpdateTime - TimeUtils.getNowMills());
    }

    /**
     * 上传语音成功
     */
    @Override
    public void UpdateVoiceSucess(String content, String msgID) {

        super.UpdateVoiceSucess(content, msgID);
    }

    /**
     * 点击电话
     */
    @Override
    public void callPhone(int position) {
        // The base call runs first. The dial then uses the mobile from whichever profile bean
        // matches the agent type.
        super.callPhone(position);
        MDPhoneDateInfo dateInfo = new MDPhoneDateInfo();

        String mobile = "";
        if (FriendDBUntils.getInstance().getAgentType(toUserId) == 3 ||
                userType == 3) {
            // New-house agents use position 70 and read the first entry of the data list. Other
            // agents use position 33 with a single data object.
            dateInfo.setPhonePosition(70);
            if (nhAgentInfo != null && nhAgentInfo.getData() != null && nhAgentInfo.getData().size() >= 1) {
                mobile = nhAgentInfo.getData().get(0).getMobile();
                dateInfo.setAgentMobile(mobile);
                dateInfo.setAgentID(nhAgentInfo.getData().get(0).getEId());
            }
        } else {
            dateInfo.setPhonePosition(33);
            if (agentInfo != null && agentInfo.getData() != null) {
                mobile = agentInfo.getData().getMobile();
                dateInfo.setAgentMobile(mobile);
                dateInfo.setAgentID(agentInfo.getData().getAgentID());
            }
        }
        String orderStr = GsonUtils.toJson(dateInfo);
        // With no agent mobile, the customer-service number is dialled and no tracking JSON is
        // passed.
        if (mobile.isEmpty()) {
            AppCommonUtils.callPhone(this, AppCommonUtils.getCustomerServicePhone(), null);
        } else {
            AppCommonUtils.callPhone(this, mobile, orderStr);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 2001 result must carry an IMHouseBean extra. It is sent as a house card with an
        // empty message id.
        if (requestCode == 2001 && resultCode == RESULT_OK) {

            IMHouseBean imHouseBean = (IMHouseBean) data.getSerializableExtra("IMHouseBean");
            SendV1Message("", WebSocketHelp.IMHouse, GsonUtils.toJson(imHouseBean));
        }
    }


    /**
     * 语音播放改变状态
     *
     * @param selectePos 播放语音的索引
     */
    public void toggleVoicePlay(int selectePos) {

        // A tap on the clip already playing stops it and releases the player. Any other tap makes
        // this item the only playing one and records its index in the inherited selectePos field.
        if (imAdapter.getItem(selectePos).isVoicePlay()) { // 语音暂停

            imAdapter.getItem(selectePos).setVoicePlay(false);
            imAdapter.notifyItemChanged(selectePos);
            MediaPlayerManager.release();
        } else { // 语音播放
            for (int i = 0; i < imAdapter.getData().size(); i++) {
                if (i == selectePos) {
                    imAdapter.getItem(i).setVoicePlay(true);
                    this.selectePos = selectePos;
                } else {
                    imAdapter.getItem(i).setVoicePlay(false);
                }
            }
            imAdapter.notifyDataSetChanged();
        }
        rcvContent.scrollBy(0, 1);
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
    }

    /**
     * Returns early only when both ids are missing. If the resolved id is not positive, the page
     * URL uses toUserId, while the AgentID extra still carries that non-positive id.
     */
    public void openAgentDetail(int agentId) {
        int id = resolveAgentId(agentId);
        if (id <= 0 && StringUtils.isEmpty(toUserId)) {
            return;
        }
        Intent intent2 = new Intent(this, AgentDetailsActivity.class);
        if (FriendDBUntils.getInstance().getAgentType(toUserId) == 3 || userType == 3) {

            if (id <= 0) {

                intent2.putExtra("url", "http://newhouseapi.example/Agent/NewHouseAgent?id=" + toUserId);
            } else {
                intent2.putExtra("url", "http://newhouseapi.example/Agent/NewHouseAgent?id=" + id);
            }
        } else {
            if (id <= 0) {

                intent2.putExtra("url", "http://appapi.example/Agent/Index?id=" + toUserId);
            } else {
                intent2.putExtra("url", "http://appapi.example/Agent/Index?id=" + id);
            }
        }
        intent2.putExtra("AgentID", id);
        JumpActivity(intent2);
    }

    /**
     * Returns givenId when it is positive, otherwise the agentId field.
     */
    public Integer resolveAgentId(int givenId) {
        return (givenId <= 0) ? agentId : givenId;
    }

    /**
     * With a non-positive givenId the request uses toUserId, not the stored agentId. Responses
     * replace nhAgentInfo or agentInfo whenever they arrive.
     */
    public void loadAgentInfo(int givenId) {

        // For a non-positive givenId the request key becomes toUserId. For example, a givenId of 0
        // with toUserId "u5" requests "u5" even when the agentId field is set.
        String id = "" + resolveAgentId(givenId);
        if (givenId <= 0) {
            id = toUserId;
        }
        if (FriendDBUntils.getInstance().getAgentType(toUserId) == 3 || userType == 3) {

            HttpApi.getInstance()
                    .getAgents(id)
                    .execute(new AppCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            nhAgentInfo = GsonUtils.toBean(data, NHAgentBean.class);
                        }
                    });
        } else {

            HttpApi.getInstance()
                    .getAgentInfo(id)
                    .execute(new AppCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            agentInfo = GsonUtils.toBean(data, AgentInfoBean.class);
                        }
                    });
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean initViewOfFront() {
        // Peer identity comes from intent extras, and the agent id falls back to the friend table.
        // Both must be set before loadAgentInfo and the agent-type checks run.
        setToUserId(getIntent().getStringExtra("toUserId"));
        setToUserName(getIntent().getStringExtra("toUserName"));
        setImagePath(getIntent().getStringExtra("imagePath"));
        setMobile(getIntent().getStringExtra("agentMobile"));
        agentId = getIntent().getIntExtra("AgentId", 0);
        if (agentId <= 0) {
            agentId = FriendDBUntils.getInstance().getAgentId(toUserId);
        }

        loadAgentInfo(agentId);

        // The receiver and sensor listener are registered before the login check below, so
        // onDestroy's unregisterReceiver has a matching registration even when this method returns
        // false.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WebSocketUntils.UpdateMessage);
        intentFilter.addAction(WebSocketUntils.UpdateAllMessage);
        intentFilter.addAction("com.zfw.jijia.loginok");
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(messageReceiver, intentFilter);

        PlayerManager.getManager().init(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (null != sensorManager) {
            sensorManager.registerListener(proximityListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }

        // When not logged in, this starts FastLoginPresenter and returns false. onResume later
        // dismisses its loading dialog.
        if (!AppCommonUtils.isLoggedIn()) {
            //登录即时通讯失败,弹出重新登录
            loadingHelper = new FastLoginPresenter(this);
            loadingHelper.startLogin();
            return false;
        }

        // A personIM value of -2 shows a dialog that cannot be cancelled. Both of its buttons
        // finish the activity, and one dials customer service first.
        if (SPUtils.getInstance().getInt("personIM") == -2) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMessage("系统检测您曾经发送违规内容，暂时被平台限制发送消息，解除限制请联系客服!")
                    .setPositiveButton("确定", (dialog, which) -> finish())
                    .setNegativeButton("联系客服", (dialog, which) -> {
                        PhoneUtils.call(AppCommonUtils.getCustomerServicePhone());
                        finish();
                    }).show();
        }
        return true;
    }

    SensorManager sensorManager;

    SensorEventListener proximityListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // A reading of exactly 0.0 counts as near and routes audio to the earpiece. Any other
            // reading counts as far.
            if (0.0 == event.values[0]) {
                proximityState = 0;
            } else {
                proximityState = 1;
            }
            updateAudioRoute();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(messageReceiver);
        MediaPlayerManager.release();
        sensorManager.unregisterListener(proximityListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayerManager.resume();
        // Closes the quick-login dialog if it is still showing when the user returns.
        if (loadingHelper != null && loadingHelper.loadingDialog != null) {
            if (loadingHelper.loadingDialog.isShowing()) loadingHelper.loadingDialog.dismiss();
        }
    }

    @Override
    public void updateIMImage(String path, String msgID) {
        // The message id is used as the OSS path. Success comes back to UpdateSucess(msgID, path)
        // on this activity.
        UploadImagePresenter2 uploadImagePresenter2 = new UploadImagePresenter2(path, this);
        uploadImagePresenter2.setOssPath(msgID);
        uploadImagePresenter2.updateOss().setUpdateCallback(this);
    }

    /**
     * Builds a gallery of every image message in list order. The message id is stored in
     * compressPath so the tapped item can be found by its index among images. Example: items
     * [text, imgA, text, imgB] with position 3 tapped give index 1. Quotes are stripped from the
     * content to get the URL.
     */
    public void showImagePreview(IMChatAdapter adapter, int position, int imgId) {
        ArrayList<IMPreviewBean> imPreviewBeans = new ArrayList<>();
        mediaList.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getCode() == WebSocketHelp.IMImage) {
                LocalMedia media = new LocalMedia();

                String imageUrl = adapter.getItem(i).getContent().replace("\"", "");
                media.setPath(imageUrl);
                media.setCompressPath(adapter.getItem(i).getMsgID());
                mediaList.add(media);

                IMPreviewBean imPreviewBean = new IMPreviewBean();
                imPreviewBean.setImageUrl(imageUrl);

                imPreviewBeans.add(imPreviewBean);
            }

        }
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).getCompressPath().equals(adapter.getItem(position).getMsgID())) {
                Intent intent = new Intent(this, IMPreviewImageActivity.class);
                intent.putExtra("imageBeans", imPreviewBeans);
                intent.putExtra("index", i);
                // On Lollipop and later, the tapped thumbnail is the shared element "MessagePic"
                // for the transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    View mView = adapter.getViewByPosition(rcvContent, position, imgId);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, mView, "MessagePic");
                    startActivity(intent, options.toBundle());
                } else {
                    JumpActivity(intent);
                }
                break;
            }

        }

    }

    /**
     * Left empty. Image sends are scheduled only by the two-argument overload.
     */
    @Override
    public void UpdateSucess(String msgID) {

    }

    /**
     * Maps 6, 8 and 10 to 3. Every other input, including the housetype values 2 and 3 passed
     * above, maps to 2.
     */
    private int mapInfoType(int oldInfoType) {
        int newInfoType = 2;
        switch (oldInfoType) {
            case 6:
                newInfoType = 3;
                break;
            case 8:
                newInfoType = 3;
                break;
            case 10:
                newInfoType = 3;
                break;
        }
        return newInfoType;
    }
}
