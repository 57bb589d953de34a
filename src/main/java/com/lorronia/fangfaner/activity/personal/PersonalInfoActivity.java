/*
 * Shows the signed-in user's profile (avatar, name, phone, gender, birthday and WeChat binding)
 * and lets the user edit it. Values are first read from SPUtils in initData and reread in
 * onResume, and each edit goes out through a presenter. The presenter's result comes back through
 * the UserProfileCallback or OSSUpdateCallback methods, which update the label and write the new
 * value back to SPUtils. An avatar goes picker → onActivityResult → upload → UpdateSucess →
 * updateAvatar → onUserImgEdited. Gender and birthday are held in the sex and Birthday fields
 * until the server confirms them.
 */
package com.lorronia.fangfaner.activity.personal;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.inter.OSSUpdateCallback;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorronia.fangfaner.callback.UserProfileCallback;
import com.lorronia.fangfaner.entity.EditUserImgBean;
import com.lorronia.fangfaner.entity.RemoveWeChatBindBean;
import com.lorronia.fangfaner.entity.UpLoadInfo;
import com.lorronia.fangfaner.entity.UserBirthdayBean;
import com.lorronia.fangfaner.entity.UserGenderBean;
import com.lorronia.fangfaner.presenter.UploadImagePresenter;
import com.lorronia.fangfaner.presenter.UploadImagePresenter2;
import com.lorronia.fangfaner.presenter.UserBirthdayPresenter;
import com.lorronia.fangfaner.presenter.UserGenderPresenter;
import com.lorronia.fangfaner.presenter.WeChatUnbindPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.WeChatShareHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人信息界面
 */
public class PersonalInfoActivity extends BaseActivity
		implements View.OnClickListener, UserProfileCallback,OSSUpdateCallback {

	private LinearLayout wechatLayout;
	private TextView wechatStatusText;
	private ImageView avatarView;
	private RelativeLayout nameLayout;
	private TextView usernameText;
	private TextView phoneText;

	private RelativeLayout testCityLayout;

	/**
	 * Timestamps of the last five taps on the test-city row, oldest first; all zeros after a
	 * reset.
	 */
	long[] clickTimes = new long[5];
	
	private CommonDialog avatarDialog;//头像上传弹窗

	/**
	 * Avatar URL loaded from preferences; newImageUrl holds the uploaded URL until the server
	 * confirms it and it is persisted.
	 */
	private String imageUrl;
	private String newImageUrl;
	private String username;//个人用户名
	private String phoneNum;//个人手机号
	/**
	 * 1 and 2 are shown as male and female; anything else, including the default 0 from initData,
	 * is shown as not filled in.
	 */
	int sex;//性别
	/**
	 * Date string in yyyy-MM-dd form, parsed back by initBirthdayPicker and the birthday confirm
	 * button.
	 */
	private String Birthday;//生日
	private Dialog unbindDialog;

	private RelativeLayout genderLayout;
	private TextView genderText;
	private CommonDialog genderDialog;

	private RelativeLayout birthdayLayout;
	private TextView birthdayText;
	private CommonDialog birthdayDialog;

	private TimePickerView timePicker;

	private Calendar calendar;

	private ImageView backButton;

	/**
	 * Static flag checked and cleared only in onResume; while it is set, the next resume reloads
	 * the WeChat status and avatar from preferences.
	 */
	public static boolean needRefresh;

	/**
	 * Decides what a tap on the WeChat row does: open the unbind dialog when true, start WeChat
	 * login when false.
	 */
	private boolean weChatBinding;//是否绑定微信

	@Override
	protected int getLayoutId() {
		return R.layout.common_activity_framelayout;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		/* 设置布局 */
		setSuperLayoutId(R.layout.activity_personal_info);
		super.onCreate(savedInstanceState);
	}

	/**
	 * 初始化解绑微信弹窗
	 */
	private void showUnbindWeChatDialog() {
		WeChatUnbindPresenter unbindPresenter = new WeChatUnbindPresenter();
		unbindPresenter.setListener(this);
		RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater
				.from(this).inflate(R.layout.dialog_common_layout, null);
		unbindDialog = CommonDialog.getDialog(this, R.style.BottomDialog,
				dialogLayout, (int) getResources().getDimension(R.dimen.x680),
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, true);
		dialogLayout.findViewById(R.id.common_cancle_text)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						unbindDialog.dismiss();
					}
				});

		dialogLayout.findViewById(R.id.common_sure_text)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						unbindDialog.dismiss();
						// The result arrives in onWeChatUnbound, since the presenter's listener
						// was set to this activity above.
						unbindPresenter.getHttpData(tipDialog);
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		phoneNum = SPUtils.getInstance().getString("phoneNum");
		username = SPUtils.getInstance().getString("username");
		weChatBinding = SPUtils.getInstance().getBoolean("WeiXinIsBinding");
		usernameText.setText(username);
		phoneText.setText(phoneNum);
		if (needRefresh) {
			if (weChatBinding) {
				wechatStatusText.setText("已绑定");
			} else {
				wechatStatusText.setText("未绑定");
			}
			imageUrl = SPUtils.getInstance().getString("imageurl");
			if (!TextUtils.isEmpty(imageUrl)) {
				AppCommonUtils.loadImageWithPlaceholder(this,R.drawable.app_portrait,imageUrl,avatarView);
			}
			needRefresh = false;
		}
	}

	@Override
	public void initVariables(Bundle savedInstanceState) {
		setTittile("我的个人信息");
		bindViews();
		setClickListeners();
		initData();
		showAvatarDialog();// 初始化上传头像弹窗布局
		initGenderDialog();
		initBirthdayPicker();
		showUnbindWeChatDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_back://返回
				finish();
				break;
			case R.id.item_icon_text://更换头像
				avatarDialog.show();
				break;
			case R.id.item_gender_layout://性别
				genderDialog.show();
				break;
			case R.id.item_birthday_layout://生日
				// Reopening resets both the wheel and Birthday to the last confirmed calendar
				// date, so a scroll from an earlier cancelled session is not sent.
				timePicker.setDate(calendar);
				Birthday = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
				timePicker.show();
				birthdayDialog.show();
				break;
			case R.id.item_name_layout://用户名
				JumpActivity(EditUserNameActivity.class);
				break;
			case R.id.item_phone_text://更换手机号
				JumpActivity(ChangePhoneActivity.class);
				break;
			case R.id.item_icon_layout://更换头像
				showAvatarDialog();// 初始化上传头像弹窗布局
				avatarDialog.show();
				break;
			case R.id.item_wechat_layout://微信绑定
				if (weChatBinding) {
					unbindDialog.show();
				} else {
					WeChatShareHelper.loginWithWeChat();
				}
				break;
			case R.id.item_test_city_layout:
				// Shift the history left by one and put the current time at the end. If the oldest
				// of the five entries is within 3000 ms of now, there were five taps inside three
				// seconds. For example, taps at 10000, 10500, 11000, 11500 and 12000 give
				// clickTimes[0] = 10000 ≥ 12000 − 3000, so the feature turns on.
				System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length
						- 1);
				//实现数组向左移位
				clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
				//为数组最后一位赋值
				if (clickTimes[0] >= (SystemClock.uptimeMillis() - 3000)) {
					//判断一段时间内，按钮被点击的次数
					clickTimes = new long[5];
					//重新初始化数组
					SPUtils.getInstance().put("OpenTestCityDate", new Date().getTime());
					ToastUtils.showShort("已开启测试城市，请刷新城市列表");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 初始化上传头像弹窗布局
	 */
	private void showAvatarDialog() {
		LinearLayout dialogLayout = (LinearLayout) LayoutInflater
				.from(this).inflate(R.layout.dialog_update_avatar, null);
		TextView takepictureText = dialogLayout.findViewById(R.id.take_picture_camera);

		TextView cameraText = dialogLayout.findViewById(R.id.picture_wall_text);

		TextView cancelText = dialogLayout.findViewById(R.id.dialog_cancel);

		avatarDialog = CommonDialog.getDialog(this,
				R.style.BottomDialog,
				dialogLayout,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM,
				true);
		cancelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				avatarDialog.dismiss();
			}
		});
		// Shared by both the camera and the gallery options, so both are gated on the CAMERA
		// permission. After permission is granted, the same view is passed on, so
		// onPickerOptionClick still knows which option was tapped.
		View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				//判断权限是否打开(y允许，n未打开或被拒绝)
				if(!PermissionUtils.isGranted(Manifest.permission.CAMERA)){
					//申请权限
					PermissionUtils.permission(Manifest.permission_group.CAMERA).callback(new PermissionUtils.SimpleCallback() {
						//权限获取成功回调
						@Override
						public void onGranted() {
							// 对于的点击事件
							PersonalInfoActivity.this.onPickerOptionClick(v);
						}
						//权限获取失败回调
						@Override
						public void onDenied() {
							AppCommonUtils.showPermissionSettingsDialog(PersonalInfoActivity.this, "在设置-应用-房范儿-权限中开启相机权限，以正常使用拍照功能");
						}
					}).rationale(new PermissionUtils.OnRationaleListener() {//设置权限请求前的拦截器
						@Override
						public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
							// Continues with the system permission request instead of stopping at
							// the rationale step.
							shouldRequest.again(true);
						}
					}).request();
				}else {
					// 对于的点击事件
					PersonalInfoActivity.this.onPickerOptionClick(v);
				}
			}
		};
		takepictureText.setOnClickListener(clickListener);
		cameraText.setOnClickListener(clickListener);
	}

	/**
	 * Chooses camera or gallery from the id of the tapped view; other ids do nothing.
	 */
	private void onPickerOptionClick(View view) {
		switch (view.getId()) {
			case R.id.take_picture_camera:
				//拍照
				openCamera();
				break;
			case R.id.picture_wall_text:
				openGallery();
				break;
			default:
				break;
		}
	}

	/**
	 * 打开系统相册
	 */
	private void openGallery() {
		// Single image with a forced 1:1 crop; the request code must match the one checked in
		// onActivityResult.
		PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())
				.selectionMode(PictureConfig.SINGLE)
				.isCamera(false)
				.enableCrop(true)// 是否裁剪 true or  false
				.withAspectRatio(1,1)// 裁剪比例
				.forResult(PictureConfig.CHOOSE_REQUEST);
		// PictureConfig.CHOOSE_REQUEST 结果回调 onActivityResult code
		avatarDialog.dismiss();
	}

	/**
	 * 调用系统拍照功能
	 */
	private void openCamera() {
		PictureSelector.create(this)
				.openCamera(PictureMimeType.ofImage())
				.enableCrop(true)// 是否裁剪 true or  false
				.withAspectRatio(1,1)// 裁剪比例
				.forResult(PictureConfig.CHOOSE_REQUEST);
		// Uses the same request code and 1:1 crop as openGallery, so both sources end up in the
		// single branch of onActivityResult.
		avatarDialog.dismiss();
	}

	@Override
	public void UpdateSucess(String upload_url) {
		newImageUrl = upload_url;
		updateAvatar(upload_url);
	}

	@Override
	public void UpdateSucess(String upload_url, String extra) {}

	@Override
	public void UpdateVoiceSucess(String upload_url, String voice_length) {}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the first selected item is used, and only its cropped file is uploaded; an item
		// without a crop result is dropped without a message.
		if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
			List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
			if (images.size() > 0) {
				LocalMedia localMedia = images.get(0);
				if (localMedia.isCut()){
					uploadImage(localMedia.getCutPath());
				}
			}
		}
	}

	private void uploadImage(String localPath) {
		// This activity is registered as the update callback, so a finished upload arrives in
		// UpdateSucess.
		new UploadImagePresenter2(localPath,this,this).
				updateJjwOss(localPath, tipDialog,2).setUpdateCallback(this);
	}

	/**
	 * 初始化界面数据
	 */
	private void initData() {
		imageUrl = SPUtils.getInstance().getString("imageurl");
		username = SPUtils.getInstance().getString("username");
		phoneNum = SPUtils.getInstance().getString("phoneNum");
		// The default 0 makes a user with no stored gender show as not filled in.
		sex = SPUtils.getInstance().getInt("Sex", 0);
		Birthday = SPUtils.getInstance().getString("Birthday");
		weChatBinding = SPUtils.getInstance().getBoolean("WeiXinIsBinding");

		if (!TextUtils.isEmpty(imageUrl)) {
			AppCommonUtils.loadImageWithPlaceholder(this,R.drawable.app_portrait,imageUrl,avatarView);
		}
		usernameText.setText(username);
		phoneText.setText(phoneNum);
		if (weChatBinding) {
			wechatStatusText.setText("已绑定");
		} else {
			wechatStatusText.setText("未绑定");
		}
		if(sex == 1){
			genderText.setText("男");
		}else if(sex == 2){
			genderText.setText("女");
		}else{
			genderText.setText("未填写");
		}

		if(!StringUtils.isEmpty(Birthday)){
			birthdayText.setText(Birthday);
		}else{
			birthdayText.setText("未填写");
		}
	}

	/**
	 * 初始化出生日期滚轮
	 */
	private void initBirthdayPicker() {
		UserBirthdayPresenter birthdayPresenter = new UserBirthdayPresenter();
		ConstraintLayout dialogLayout = (ConstraintLayout) LayoutInflater
				.from(this).inflate(R.layout.pickerview_dialog, null);
		FrameLayout frameLayout = dialogLayout.findViewById(R.id.frame_picker_view);

		//弹出底部弹窗
		birthdayDialog = CommonDialog.getDialog(this,
				R.style.BottomDialog,
				dialogLayout,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM,
				true);
		//获取当前日期的Calendar实例
		calendar = Calendar.getInstance();
		//将Birthday转化为Calendar实例
		Date date = null;
		if (!StringUtils.isEmpty(Birthday)) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			try {
				date = formatter.parse(Birthday);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			if (date != null) {
				calendar.setTime(date);
			} else {
				calendar.set(2000, 0, 1);
			}
		}
		dialogLayout.findViewById(R.id.title_sure_btn)
				.setOnClickListener(view -> {
					//确认修改生日
					timePicker.dismiss();
					// A future date is replaced by today's date and the wheel jumps back to today.
					// The request below still runs with that date.
					if(AppCommonUtils.isFutureDate(Birthday)){//检测当前选择的日期是否为未来日期
						//若是未来日期，滚轮重新设置为今天的日期
						SimpleDateFormat format = new SimpleDateFormat("yyy-MM-dd");
						Birthday = format.format(new Date());
						Calendar today = Calendar.getInstance();
						calendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
						timePicker.setDate(calendar);
						timePicker.show(false);
					}
					try {
						// Keeps calendar in step with the date being sent, so the next time the
						// birthday row is opened the wheel starts there.
						calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(Birthday));
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					//生日修改接口调用
					birthdayPresenter.setBirthdayView(this);
					// Birthday holds whatever the wheel last showed, since onTimeSelectChanged
					// rewrites it on every scroll; if the wheel was never moved, the date it
					// was opened on is sent.
					birthdayPresenter.setUserId(Birthday);
					birthdayPresenter.getHttpData(tipDialog);
					birthdayDialog.dismiss();
				});
		//设置日期控件
		Calendar startDate = Calendar.getInstance();
		// The wheel covers 1 Jan 1900 to 31 Dec 2100 (month 11 is December); the future-date check
		// happens at confirm time, not in this range.
		startDate.set(1900, 0, 1);
		Calendar endDate = Calendar.getInstance();
		endDate.set(2100, 11, 31);
		// The picker is drawn into the dialog's frame via setDecorView with isDialog(false), so
		// birthdayDialog provides the sheet and the picker provides the wheels.
		timePicker = new TimePickerBuilder(this, null)
				.setDate(calendar)//设置默认生日时间结点
				.setRangDate(startDate, endDate)
				.setLayoutRes(R.layout.pickerview_time, new CustomListener() {
					@Override
					public void customLayout(View v) {
					}
				})
				.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
					@Override
					public void onTimeSelectChanged(Date date) {
						SimpleDateFormat formatter = new SimpleDateFormat("yyy-MM-dd");
						Birthday = formatter.format(date);
					}
				})
				.setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
				.setLabel("年","月","日","","","")
				.setDividerColor(getResources().getColor(com.luck.picture.lib.R.color.line_color))
				.setTitleBgColor(0xf9f9f9)
				.setBgColor(0xf9f9f9)
				.setContentTextSize(20)
				.setDecorView(frameLayout)
				.setOutSideColor(0x00000000)
				.setOutSideCancelable(false)
				.isDialog(false)
				.build();
		// The back key does not cancel the picker itself.
		timePicker.setKeyBackCancelable(false);
	}

	/**
	 * 初始化修改性别弹窗布局
	 */
	private void initGenderDialog() {
		UserGenderPresenter presenter = new UserGenderPresenter();
		presenter.setListener(this);
		//初始化修改性别弹窗布局
		ConstraintLayout dialogLayout = (ConstraintLayout) LayoutInflater
				.from(this).inflate(R.layout.dialog_item_gender, null);
		//弹出底部弹窗
		genderDialog = CommonDialog.getDialog(this,
				R.style.BottomDialog,
				dialogLayout,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM,
				true);
		dialogLayout.findViewById(R.id.male_no)
				.setOnClickListener(view -> {
					// sex is set before the request so onGenderSet can label and store it. If the
					// request fails, the field keeps the tapped value while the label and stored
					// preference stay as they were.
					sex = 1;
					presenter.setUserId(sex);
					presenter.getHttpData(tipDialog);
					genderDialog.dismiss();

				});
		dialogLayout.findViewById(R.id.female_no)
				.setOnClickListener(view -> {
					sex = 2;
					presenter.setUserId(sex);
					presenter.getHttpData(tipDialog);
					genderDialog.dismiss();
				});
	}

	/**
	 * 点击事件监听
	 */
	private void setClickListeners() {
		nameLayout.setOnClickListener(this);
		phoneText.setOnClickListener(this);
		testCityLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * 界面控件绑定
	 */
	private void bindViews() {
		avatarView = (ImageView) findViewById(R.id.item_icon_text);
		nameLayout = (RelativeLayout) findViewById(R.id.item_name_layout);
		usernameText = (TextView) findViewById(R.id.item_name_text);
		phoneText = (TextView) findViewById(R.id.item_phone_text);
		testCityLayout = (RelativeLayout) findViewById(R.id.item_test_city_layout);
		wechatLayout = (LinearLayout) findViewById(R.id.item_wechat_layout);
		wechatStatusText = (TextView) findViewById(R.id.item_wechat_add_text);
		ImageView wechatIcon = (ImageView) findViewById(R.id.item_wechat_icon);
		genderLayout = (RelativeLayout) findViewById(R.id.item_gender_layout);
		genderText = (TextView) findViewById(R.id.item_gender_text);
		birthdayLayout = (RelativeLayout) findViewById(R.id.item_birthday_layout);
		birthdayText = (TextView) findViewById(R.id.item_birthday_text);
		backButton = (ImageView) findViewById(R.id.common_back);
	}

	@Override
	public View getStateView() {
		return null;
	}

	/**
	 * Sends an uploaded image URL to the server as the new avatar; success comes back in
	 * onUserImgEdited.
	 */
	private void updateAvatar(String imageUrl) {
		new UploadImagePresenter(imageUrl, this)
				.getHttpData(tipDialog);
	}

	@Override
	public void onUploadInfo(UpLoadInfo uploadInfo) {
		AppCommonUtils.setToastCenter();
		// A null result, a missing list or an empty list all count as a failed upload; only the
		// first image's issuccess of 1 counts as success.
		if (uploadInfo == null || uploadInfo.getImages() == null || uploadInfo.getImages().size() < 1) {
			ToastUtils.showLong("上传图片失败");
			return;
		}
		if (uploadInfo.getImages().get(0).getIssuccess() == 1) {
			newImageUrl = uploadInfo.getImages().get(0).getSrc();
			updateAvatar(newImageUrl);
		} else {
			ToastUtils.showLong("上传图片失败");
		}
	}

	@Override
	public void onUserImgEdited(EditUserImgBean bean) {
		// Persists newImageUrl, which was set before updateAvatar, rather than anything from the
		// bean.
		SPUtils.getInstance().put("imageurl", newImageUrl);
		AppCommonUtils.loadImageWithPlaceholder(this,R.drawable.app_portrait,newImageUrl,avatarView);
	}

	@Override
	public void onGenderSet(UserGenderBean userGenderBean) {
		// Only codes 1 and 2 can reach this method, so there is no not-filled-in branch.
		if (userGenderBean != null && userGenderBean.isSuccess()) {
			if(sex == 1){
				genderText.setText("男");
			}else if(sex == 2){
				genderText.setText("女");
			}
			SPUtils.getInstance().put("Sex",sex);
		} else {
			AppCommonUtils.showToastOrDialog(this, "性别修改失败");
		}
	}

	@Override
	public void onBirthdaySet(UserBirthdayBean userBirthdayBean) {
		if (userBirthdayBean != null && userBirthdayBean.isSuccess()) {
			// Birthday still holds the date sent by the confirm button, so the label and
			// preference match the request.
			birthdayText.setText(Birthday);
			SPUtils.getInstance().put("Birthday",Birthday);
		} else {
			AppCommonUtils.showToastOrDialog(this, "生日修改失败");
		}
	}

	@Override
	public void onWeChatUnbound(RemoveWeChatBindBean removeWeChatBindBean) {
		if (removeWeChatBindBean != null && removeWeChatBindBean.isSuccess()) {
			wechatStatusText.setText("未绑定");
			SPUtils.getInstance().put("WeiXinIsBinding", false);
			// Clearing the field means the next tap on the WeChat row starts login instead of
			// opening the unbind dialog.
			weChatBinding = false;
			AppCommonUtils.showToastOrDialog(this, removeWeChatBindBean.getMsg());
		} else {
			AppCommonUtils.showToastOrDialog(this, "微信解绑失败");
		}
	}
}
