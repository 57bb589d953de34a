/*
 * Static helpers used across the app, most of them backed by SPUtils preferences: number and date
 * formatting, saving and clearing the login session, per-city search histories and capped click
 * histories stored as JSON, push-token registration, and advert or APK download state.
 * saveLoginInfo ties several of these together. It stores the session keys, broadcasts the login,
 * and calls registerPushToken, which reads those same keys. It then uploads and clears the click
 * histories that saveClickHistory collected. The UI helpers build call, permission, loading and
 * map-chooser dialogs, show styled toasts, load images with Glide and restyle a bottom bar by
 * reflection. Shared state includes the static filter beans, the single timestamp behind
 * isIntervalElapsed, and the ToastUtils default maker, whose gravity and colors each toast helper
 * overwrites for every later toast.
 */
package com.lorronia.fangfaner.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.ColorRes;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.guide.model.HighlightOptions;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.Rom;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.daasuu.bl.BubbleLayout;
import com.lorronia.fangfaner.activity.list.HouseBaseActivity;
import com.lorronia.fangfaner.activity.message.IMChatActivity;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.entity.ClickHistorySPBean;
import com.lorronia.fangfaner.entity.PeripheryIconBean;
import com.lorronia.fangfaner.entity.RequstRigisterPushBean;
import com.lorronia.fangfaner.entity.ScreenHouseTypeBean;
import com.lorronia.fangfaner.entity.ScreenMoreBean;
import com.lorronia.fangfaner.entity.SearchHistoryBean;
import com.lorronia.fangfaner.presenter.PushRegisterPresenter;
import com.lorronia.fangfaner.search.ParameterSearchBean;
import com.lorronia.fangfaner.view.CustomDialog;
import com.wx.wheelview.widget.WheelView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AppCommonUtils {

    public static boolean isSplashShown = false;

    public static String tempText = "";

    public static HttpParams defaultParams = new HttpParams();
    /**
     * Shared filter state. resetPriceFilter blanks fields on this same instance, so every holder
     * of the reference sees the cleared values.
     */
    public static ScreenHouseTypeBean houseTypeFilter = new ScreenHouseTypeBean();
    /**
     * resetMoreFilter swaps in a new instance instead of clearing this one, so code that kept the
     * old reference keeps its old values.
     */
    public static ScreenMoreBean moreFilter = new ScreenMoreBean();

    public static HttpParams esfParams = new HttpParams();
    public static HttpParams czfParams = new HttpParams();
    public static HttpParams newHouseParams = new HttpParams();


    //保留1位小数
    public static String formatNumber(double value) {
        // DecimalFormat rounds half-even to at most one decimal and drops a trailing zero, so
        // 3.14159 gives "3.1" and 3.0 gives "3". The pattern has no grouping comma, so 12345.6
        // stays "12345.6".
        try {
            DecimalFormat format = new DecimalFormat("###########.#");
            // The formatted text is parsed again by BigDecimal. NaN and infinity format to
            // non-numeric symbols, so that parse throws and the method returns an empty string.
            return toPlainString2(format.format(value));
        } catch (Exception e) {
            return "";
        }
    }

    //格式化为2位小数
    public static String formatPrice(double value) {
        // Works like formatNumber but keeps up to two decimals: 2.5 gives "2.5" and 1234.567 gives
        // "1234.57".
        try {
            DecimalFormat format = new DecimalFormat("###########.##");
            return toPlainString2(format.format(value));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Parses a numeric string and prints it without exponent notation, so "1E+3" becomes "1000".
     * Text that is not a number throws NumberFormatException to the caller.
     */
    public static String toPlainString2(String num) {
        BigDecimal value = new BigDecimal(num);
        return value.toPlainString();
    }

    //判断当前时间是否在结束时间之前（true表示有效）
    public static boolean isFutureDate(String endTimeStr) {
        Date curDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // An empty or null end date counts as valid and returns true. A non-empty one starts as
        // false, so an unparseable string also ends as false.
        boolean result = true;
        if (!StringUtils.isEmpty(endTimeStr)) {
            result = false;
            try {
                // Only the date part is parsed, which gives midnight at the start of that day in
                // the device time zone. An end date equal to today is therefore already past and
                // returns false.
                Date endTime = format.parse(endTimeStr);
                result = endTime.after(curDate);
            } catch (ParseException e) {

            }
        }
        return result;
    }

    //解析时间
    public static long parseDateTimeMillis(String dateTimeStr) {
        // Parses in the device's default time zone. A string that does not match the pattern
        // yields 0 rather than an exception, so callers cannot tell a failure from the epoch.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            time = format.parse(dateTimeStr).getTime();
        } catch (ParseException e) {

        }
        return time;
    }

    //百度静态地图图片地址
    public static String getStaticMapUrl(String lat, String lng) {
        // Builds the static map image request. Longitude goes before latitude for both the center
        // and the marker, with zoom 16 and scale 2 fixed; the coordinates are inserted as given,
        // without encoding.
        String baiduUrl = "http://api.map.baidu.com/staticimage/v2?ak=" +
                "YOUR_BAIDU_AK" +
                "&mcode=" +
                "YOUR_BAIDU_MCODE" +
                "&center=" + lng + "," + lat + "&zoom=16&markers=" + lng + "," + lat + "&scale=2";
        return baiduUrl;
    }

    //提示是否拨打电话框
    @SuppressLint("WrongConstant")
    public static void callPhone(final Context context, final String phoneNum, final String broker_id) {
        // The upload is made before the permission check and whatever its outcome, so it is sent
        // even if the user then cancels the call. It is skipped for an empty broker id.
        if (!TextUtils.isEmpty(broker_id)) {
            HttpApi.getInstance().uploadData(broker_id, 3);
        }
        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
        // The request is skipped only when both the phone-state and call permissions are already
        // granted. If either one is missing, both are requested together.
        if (!PermissionUtils.isGranted(permissions)) {
            // 申请电话权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        showCallDialog(context, phoneNum, broker_id);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Called when any requested permission is refused, including a permanent
                        // refusal. The dialog offers a shortcut to this app's settings page.
                        showPermissionSettingsDialog(context, "在设置-应用-房范儿-权限中开启电话权限，以正常使用拨号功能");
                    }
                }).rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Tells the library to show the system request again whenever a rationale
                        // would otherwise be shown.
                        shouldRequest.again(true);
                    }
                }).request();
            } else {
                // Below Android 6 permissions are granted at install time, so the call dialog is
                // shown directly.
                showCallDialog(context, phoneNum, broker_id);
            }
        } else {
            showCallDialog(context, phoneNum, broker_id);
        }
    }

    private static void showCallDialog(Context context, final String phoneNum, final String broker_id) {
        // A missing number ends with a toast and no dialog.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showLong("很抱歉，没找到经纪人的电话");
            return;
        }
        // Only the displayed text has ",," replaced by the character 转. The call intent below
        // still uses the unmodified number.
        final String showPhone = phoneNum.replace(",,", "转");
        final CustomDialog.Builder builder = new CustomDialog.Builder(context, 2131427528);
        builder.setTitle("提示");
        builder.setMessage("是否拨打电话：" + showPhone);
        // The button registered as negative carries the confirm label and places the call. The
        // positive one carries the cancel label and only closes the dialog.
        builder.setNegativeButton("确定", (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.fromParts("tel", phoneNum, null);
            intent.setData(data);
            // NEW_TASK allows the intent to be started from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CALL_PHONE is checked again at tap time, because this dialog is also reached without
            // going through the request flow. Starting ACTION_CALL without that permission throws
            // SecurityException.
            if (!PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                ToastUtils.showLong("请在系统设置里面打开拨号权限");
                return;
            }
            ActivityUtils.startActivity(intent);
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog alertDialog = builder.create();
        alertDialog.show();
        // Width and height are applied after show(), so the full-width setting replaces the layout
        // the window receives when it is shown.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);
    }

    //统计事件：这里没有统计服务，事件只写入日志
    public static void onEvent(String eventId, Context context) {
        // Only logs the event id; the context argument is not read.
        LogUtils.d("event: " + eventId);
    }

    //发送广播
    public static void sendBroadcastAction(String action, Context context) {
        // Sends an implicit broadcast with an action only, no extras and no target package, so
        // receivers match on the action string alone.
        Intent intent = new Intent();
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    //发送带extra的广播
    public static void sendBroadcastWithExtra(String action, Context context, String key, String value) {
        // Same as sendBroadcastAction plus one string extra under the given key.
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(key, value);
        context.sendBroadcast(intent);
    }

    //注册推送
    public static void registerPushToken() {
        // The three tokens come from preferences written elsewhere. If every one is blank (null,
        // empty or whitespace), the method returns without sending anything.
        String xgToken = SPUtils.getInstance().getString("XGToken");
        String hwToken = SPUtils.getInstance().getString("HWToken");
        String xmToken = SPUtils.getInstance().getString("XMToken");

        String token;
        int ProviderId;
        if (StringUtils.isTrimEmpty(xgToken) && StringUtils.isTrimEmpty(hwToken) && StringUtils.isTrimEmpty(xmToken)) {
            return;
        } else {
            // Tokens are tried in the order XG, HW, XM, each with its own provider id: XG sends 1,
            // HW sends 4 and XM sends 3. For example, with XG blank and both HW and XM set, HW
            // wins and provider 4 is sent.
            if (StringUtils.isTrimEmpty(xgToken)) {
                if (!StringUtils.isTrimEmpty(hwToken)) {
                    ProviderId = 4;
                    token = hwToken;
                } else if (!StringUtils.isTrimEmpty(xmToken)) {
                    ProviderId = 3;
                    token = xmToken;
                } else {
                    token = "";
                    ProviderId = 1;
                }
            } else {
                token = xgToken;
                ProviderId = 1;
            }
        }

        PushRegisterPresenter presenter = new PushRegisterPresenter();
        RequstRigisterPushBean bean = new RequstRigisterPushBean();
        RequstRigisterPushBean.AppUserBean appUserBean = new RequstRigisterPushBean.AppUserBean();
        // User id and mobile are read from the keys saveLoginInfo writes, so on login they must be
        // stored before this method runs.
        appUserBean.setUsersID(SPUtils.getInstance().getString("CookieId"));
        appUserBean.setMobile(SPUtils.getInstance().getString("phoneNum"));

        // City defaults to 1 when no city_id is stored. The device number comes from getDeviceId.
        bean.setCity(String.valueOf((SPUtils.getInstance().getInt("city_id", 1))))
                .setPhoneSystem(Rom.getPhoneSystem())
                .setSystemVersion(DeviceUtils.getSDKVersionName())
                .setAPPVersion(AppUtils.getAppVersionName())
                .setDeviceNumber(getDeviceId())
                .setDeviceToken(token)
                .setProviderID(ProviderId)
                .setAppUser(appUserBean);
        // The bean must be set on the presenter before registerPush is called.
        presenter.setBean(bean);
        presenter.registerPush();
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        //获取手机的唯一 DEVICE_ID
        String deviceId;
        // With READ_PHONE_STATE granted the IMEI is used, falling back to the pseudo id when it
        // comes back blank. Without the permission the pseudo id is used directly, so the same
        // device can report different ids before and after the permission is granted.
        if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED) {
            deviceId = PhoneUtils.getIMEI();
            if (StringUtils.isTrimEmpty(deviceId)) {
                deviceId = BaseAndroidUntils.getUniquePsuedoID();
            }
        } else {
            deviceId = BaseAndroidUntils.getUniquePsuedoID();
        }
        return deviceId;
    }

    //save login info
    public static void saveLoginInfo(String cookieId, String username, String phoneNum,
                                     String imageUrl, boolean isBinding,
                                     String unionId, int sex, String birthday) {

        // Closes the one-key login screen first, then persists the session. The order of the later
        // steps matters, as noted below.
        OneKeyLoginManager.getInstance().finishAuthActivity();

        // These keys form the session that other methods here read: isLoggedIn reads isLogin,
        // registerPushToken reads CookieId and phoneNum, and clearLoginData resets them.
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("username", username);
        SPUtils.getInstance().put("phoneNum", phoneNum);
        SPUtils.getInstance().put("WeiXinIsBinding", isBinding);
        SPUtils.getInstance().put("CookieId", cookieId);
        SPUtils.getInstance().put("imageurl", imageUrl);
        SPUtils.getInstance().put("UnionID", unionId);
        SPUtils.getInstance().put("Sex", sex);
        SPUtils.getInstance().put("Birthday", birthday);

        // Broadcasts the login under this action string, with the user name as an extra, through
        // the application context.
        Intent intent = new Intent();
        intent.setAction("com.zfw.jijia.loginok");
        intent.putExtra("username", username);
        BaseApplication.getInstance().sendBroadcast(intent);

        // Runs after CookieId and phoneNum are stored, so the push registration carries the newly
        // logged-in user.
        registerPushToken();

        // Click histories gathered by saveClickHistory are merged, house entries first then news,
        // and uploaded in a single batch.
        String houseHistory = SPUtils.getInstance().getString("ClickHouseHistory");
        String newsHistory = SPUtils.getInstance().getString("ClickNewsHistory");

        List<ClickHistorySPBean> clickHistory = new ArrayList<>();
        List<ClickHistorySPBean> houseList = new ArrayList<>();
        List<ClickHistorySPBean> newsList = new ArrayList<>();

        if (houseHistory != null && houseHistory.length() > 0) {
            houseList = GsonUtils.parseJsonArrayWithGson(houseHistory, ClickHistorySPBean[].class);
            if (houseList != null && houseList.size() > 0) {
                clickHistory.addAll(houseList);
            }
        }
        if (newsHistory != null && newsHistory.length() > 0) {
            newsList = GsonUtils.parseJsonArrayWithGson(newsHistory, ClickHistorySPBean[].class);
            if (newsList != null && newsList.size() > 0) {
                clickHistory.addAll(newsList);
            }
        }

        if (clickHistory.size() > 0) {
            String json = GsonUtils.toJson(clickHistory);
            // Both callbacks are empty, so the upload result is not checked.
            HttpApi.getInstance().batchSaveClickHistory(json).execute(new AppCallBack<String>() {
                @Override
                public void onSuccess(String str) {

                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }

        // The local histories are removed as soon as the request is started, before its outcome is
        // known. A failed upload is not retried from here.
        SPUtils.getInstance().remove("ClickHouseHistory");
        SPUtils.getInstance().remove("ClickNewsHistory");
    }

    //clearLoginData
    public static void clearLoginData() {
        // Session strings are blanked and flags set to false rather than removed, so readers get
        // empty values and isLoggedIn returns false afterwards.
        SPUtils.getInstance().put("username", "");
        SPUtils.getInstance().put("imageurl", "");
        SPUtils.getInstance().put("isLogin", false);
        SPUtils.getInstance().put("phoneNum", "");
        SPUtils.getInstance().put("WeiXinIsBinding", false);
        SPUtils.getInstance().put("CookieId", "");
        SPUtils.getInstance().put("UnionID", "");
        // ExtensionCode is only rewritten when it currently holds a positive value.
        if (SPUtils.getInstance().getInt("ExtensionCode") > 0) {
            SPUtils.getInstance().put("ExtensionCode", 0);
        }
        // CookieTwo, Sex and Birthday are removed outright. Sex and Birthday are the values
        // saveLoginInfo wrote.
        SPUtils.getInstance().remove("CookieTwo");
        SPUtils.getInstance().remove("Sex");
        SPUtils.getInstance().remove("Birthday");

        SPUtils.getInstance().put("FeedBackTipsNum", 0);
        SPUtils.getInstance().put("hasSubscribe", false);

        // On logout the click histories are dropped without being uploaded, unlike the
        // merge-and-upload in saveLoginInfo.
        SPUtils.getInstance().remove("ClickHouseHistory");
        SPUtils.getInstance().remove("ClickNewsHistory");
    }

    //是否已登录
    public static boolean isLoggedIn() {
        // Returns false when isLogin was never stored.
        return SPUtils.getInstance().getBoolean("isLogin");
    }

    //距上次调用是否已超过指定间隔 单位为ms
    private static long lastActionTime;

    /**
     * lastActionTime is a single static timestamp shared by every caller, and every call updates
     * it, even one that returns false. With interval 1000, calls at 0 ms, 600 ms and 1200 ms
     * return true (the first call compares against zero), then false, then false. Only a pause of
     * 1000 ms after the latest call returns true again.
     */
    public static boolean isIntervalElapsed(int interval) {
        long current = System.currentTimeMillis();
        boolean isElapsed = current - lastActionTime >= interval;
        lastActionTime = current;
        return isElapsed;
    }

    //当前日期时间
    public static String getCurrentDateTime() {
        // Each call builds its own formatter, since SimpleDateFormat instances are not
        // thread-safe. Output uses the device time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    /**
     * Formats the current time like getCurrentDateTime, but with dots between the date parts, in
     * the form yyyy.MM.dd HH:mm:ss.
     */
    public static String getCurrentDateTimeDots() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return format.format(new Date());
    }

    //保存搜索历史记录
    public static void saveSearchHistory(int houseType, List<SearchHistoryBean> records, boolean type) {
        // The key is a prefix chosen by houseType and the map flag, followed by the current city
        // id, so each city keeps its own lists. For example, houseType 2 with type true in city 3
        // writes ESFMapRecords3.
        int cityId = SPUtils.getInstance().getInt("city_id", 1);

        // houseType 1 has a single list and ignores the flag, and any value other than 1, 2 or 5
        // uses the CZF keys. The whole list replaces whatever was stored.
        if (houseType == 2) {
            if (type) {
                SPUtils.getInstance().put("ESFMapRecords" + cityId, GsonUtils.toJson(records));
            } else {
                SPUtils.getInstance().put("ESFRecords" + cityId, GsonUtils.toJson(records));
            }
        } else if (houseType == 1) {
            SPUtils.getInstance().put("XQRecords" + cityId, GsonUtils.toJson(records));
        } else if (houseType == 5) {
            if (type) {
                SPUtils.getInstance().put("NewHouseMapRecords" + cityId, GsonUtils.toJson(records));
            } else {
                SPUtils.getInstance().put("NewHouseRecords" + cityId, GsonUtils.toJson(records));
            }
        } else {
            if (type) {
                SPUtils.getInstance().put("CZFMapRecords" + cityId, GsonUtils.toJson(records));
            } else {
                SPUtils.getInstance().put("CZFRecords" + cityId, GsonUtils.toJson(records));
            }
        }
    }

    //获取历史记录
    public static List<SearchHistoryBean> getSearchHistory(int houseType, boolean type) {
        // Key selection mirrors saveSearchHistory and removeSearchHistory exactly, so all three
        // must be changed together.
        int cityId = SPUtils.getInstance().getInt("city_id", 1);
        List<SearchHistoryBean> searchHistoryBeans;
        List<SearchHistoryBean> searchBeans;

        if (houseType == 2) {
            if (type) {
                searchHistoryBeans = GsonUtils.parseJsonArrayWithGson(
                        SPUtils.getInstance().getString("ESFMapRecords" + cityId),
                        SearchHistoryBean[].class);
            } else {
                searchHistoryBeans = GsonUtils.parseJsonArrayWithGson(
                        SPUtils.getInstance().getString("ESFRecords" + cityId),
                        SearchHistoryBean[].class);
            }
            // The parsed records are copied into a new ArrayList so entries can be removed below.
            searchBeans = new ArrayList<>(searchHistoryBeans);
            // For the map list, entries with searchType 0 are dropped. i is stepped back after
            // each removal, so the element that slides into slot i is also checked.
            for (int i = 0; i < searchBeans.size(); i++) {
                if (type && searchBeans.get(i).getSearchType() == 0) {
                    searchBeans.remove(i);
                    i--;
                }
            }
            // Duplicates are removed in place, keeping the first occurrence.
            removeDuplicateHistory(searchBeans);
            return searchBeans;
        } else if (houseType == 1) {
            searchHistoryBeans = GsonUtils.parseJsonArrayWithGson(
                    SPUtils.getInstance().getString("XQRecords" + cityId),
                    SearchHistoryBean[].class);
            // houseType 1 has no map variant and no searchType filter.
            searchBeans = new ArrayList<>(searchHistoryBeans);
            removeDuplicateHistory(searchBeans);
            return searchBeans;
        } else if (houseType == 5) {
            if (type) {
                searchHistoryBeans = GsonUtils.parseJsonArrayWithGson(
                        SPUtils.getInstance().getString("NewHouseMapRecords" + cityId),
                        SearchHistoryBean[].class);
            } else {
                searchHistoryBeans = GsonUtils.parseJsonArrayWithGson(
                        SPUtils.getInstance().getString("NewHouseRecords" + cityId),
                        SearchHistoryBean[].class);
            }
            // New-house lists are only deduplicated; entries with searchType 0 stay even in the
            // map list.
            searchBeans = new ArrayList<>(searchHistoryBeans);
            removeDuplicateHistory(searchBeans);
            return searchBeans;
        } else {
            if (type) {
                searchHistoryBeans = GsonUtils.parseJsonArrayWithGson(
                        SPUtils.getInstance().getString("CZFMapRecords" + cityId),
                        SearchHistoryBean[].class);
            } else {
                searchHistoryBeans = GsonUtils.parseJsonArrayWithGson(
                        SPUtils.getInstance().getString("CZFRecords" + cityId),
                        SearchHistoryBean[].class);
            }
            searchBeans = new ArrayList<>(searchHistoryBeans);
            // Applies the same searchType 0 filter for the map list as the houseType 2 branch.
            for (int i = 0; i < searchBeans.size(); i++) {
                if (type && searchBeans.get(i).getSearchType() == 0) {
                    searchBeans.remove(i);
                    i--;
                }
            }
            removeDuplicateHistory(searchBeans);
            return searchBeans;
        }
    }

    //清除搜索历史记录
    public static void removeSearchHistory(int houseType, boolean type) {
        // Removes the key that saveSearchHistory would write for these arguments in the current
        // city. Other cities' lists stay.
        int cityId = SPUtils.getInstance().getInt("city_id", 1);
        if (houseType == 2) {
            if (type) {
                SPUtils.getInstance().remove("ESFMapRecords" + cityId);
            } else {
                SPUtils.getInstance().remove("ESFRecords" + cityId);
            }
        } else if (houseType == 1) {
            SPUtils.getInstance().remove("XQRecords" + cityId);
        } else if (houseType == 5) {
            if (type) {
                SPUtils.getInstance().remove("NewHouseMapRecords" + cityId);
            } else {
                SPUtils.getInstance().remove("NewHouseRecords" + cityId);
            }
        } else {
            if (type) {
                SPUtils.getInstance().remove("CZFMapRecords" + cityId);
            } else {
                SPUtils.getInstance().remove("CZFRecords" + cityId);
            }
        }
    }

    /**
     * Returns a uniform integer from 0 to 9 inclusive. showBubbleTip switches on it.
     */
    public static int randomDigit() {
        return new Random().nextInt(10);
    }

    //去除重复的搜索历史记录
    public static List<SearchHistoryBean> removeDuplicateHistory(List<SearchHistoryBean> searchBeans) {
        // Keeps the first of each group of equal entries, comparing id, searchType, houseType and
        // keyword (null-safe). The inner index walks from the end down to i+1, so a removal never
        // shifts an element still to be compared in this pass. Example: [A, B, A2] with A2 equal
        // to A leaves [A, B]. The list is changed in place, must support remove, and is also
        // returned.
        for (int i = 0; i < searchBeans.size() - 1; i++) {
            for (int j = searchBeans.size() - 1; j > i; j--) {
                if ((searchBeans.get(j).getId() == searchBeans.get(i).getId())
                        && (searchBeans.get(j).getSearchType() == searchBeans.get(i).getSearchType())
                        && (searchBeans.get(j).getHouseType() == searchBeans.get(i).getHouseType())
                        && (StringUtils.equals(searchBeans.get(j).getKeyWord(), searchBeans.get(i).getKeyWord()))) {
                    searchBeans.remove(j);
                }
            }
        }
        return searchBeans;
    }

    public static HighlightOptions createHighlightOptions() {
        // The draw callback outlines the highlighted area with a white dashed rounded rectangle: 1
        // px stroke, 5 px dashes with 5 px gaps, and corner radius 10.
        return new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> {
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.STROKE);
                    // 设置画笔线的粗细（单位：像素）
                    paint.setStrokeWidth(1f);
                    // 设置虚线的间隔和点的长度（单位：像素）
                    PathEffect effects = new DashPathEffect(new float[]{5, 5}, 0);
                    paint.setPathEffect(effects);
                    // The rectangle passed in is grown in place by 10 px on every side, so the
                    // outline sits just outside the highlighted view.
                    rectF.left -= 10;
                    rectF.right += 10;
                    rectF.top -= 10;
                    rectF.bottom += 10;
                    canvas.drawRoundRect(rectF, 10, 10, paint);
                })
                .build();
    }

    /**
     * Saves in three steps. It writes a JPEG at quality 90, named by the current milliseconds,
     * into DCIM/Camera on external storage. It then inserts the same bitmap into MediaStore
     * through insertImage, broadcasts a media scan for the written file and shows a toast. An
     * exception while writing is caught and the stream is closed in finally; the insert, the scan
     * and the toast run either way.
     */
    public static void saveBitmapToGallery(Bitmap bmp, Context context) {
        // 首先保存图片
        String fileName = System.currentTimeMillis() + "";
        File dirFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);    //系统图库目录
        FileOutputStream fos = null;
        File file = null;
        try {
            file = new File(dirFile, fileName + ".jpg"); //文件
            fos = new FileOutputStream(file.toString());
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        // 其次把文件插入到系统图库
        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bmp, fileName, null);
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // file is assigned before the stream is opened, so it is non-null here even when writing
        // failed.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        ToastUtils.showShort("图片保存成功");
    }

    /*400客服电话*/
    public static String getCustomerServicePhone() {
        // The stored number wins when non-empty. SPUtils returns an empty string for a missing
        // key, so a missing key also gets the built-in fallback.
        String phone = SPUtils.getInstance().getString("CustomerService400");
        return phone.isEmpty() ? "4000000000" : phone;
    }

    /**
     * Keeps a most-recent-first click list, capped at 40, in preferences: type 6 goes to the news
     * list and every other type to the house list. An existing entry with the same InfoID and an
     * InfoType equal to type is removed first, so a repeat click moves to the front instead of
     * being duplicated. saveLoginInfo later uploads and clears both lists.
     */
    public static void saveClickHistory(ClickHistorySPBean houseHistory, int type) {
        String houseHistoryStr;
        if (type == 6) {  //新闻
            houseHistoryStr = SPUtils.getInstance().getString("ClickNewsHistory");
        } else {
            houseHistoryStr = SPUtils.getInstance().getString("ClickHouseHistory");
        }

        List<ClickHistorySPBean> houseHistoryList = GsonUtils
                .parseJsonArrayWithGson(houseHistoryStr, ClickHistorySPBean[].class);
        int size = houseHistoryList.size();
        if (houseHistoryList != null && size > 0) {
            for (int i = 0; i < size; i++) {
                if (houseHistoryList.get(i).getInfoID() == houseHistory.getInfoID()
                        && houseHistoryList.get(i).getInfoType() == type) {
                    houseHistoryList.remove(i);
                    break;
                }
            }
            // A list still holding 40 entries after the match check loses index 39, and adding the
            // new entry brings it back to 40. Example: 40 stored with no match drops to 39, then
            // the add gives 40. With a match, 40 drops to 39, nothing is trimmed, and the add
            // again gives 40.
            if (houseHistoryList.size() >= 40) {
                houseHistoryList.remove(39);
            }
        } else {
            houseHistoryList = new ArrayList<>();
        }

        // Index 0 always holds the newest click.
        houseHistoryList.add(0, houseHistory);
        houseHistoryStr = GsonUtils.toJson(houseHistoryList);

        if (type == 6) {  //新闻
            SPUtils.getInstance().put("ClickNewsHistory", houseHistoryStr);
        } else {
            SPUtils.getInstance().put("ClickHouseHistory", houseHistoryStr);
        }
    }

    /**
     * Downloads the opening advert to a file named Advert.jpg and records its path in
     * OpeningAdvert. The isDone preference carries the finished flag from the progress callback to
     * onComplete.
     */
    public static void downloadAdvert(String url) {
        EasyHttp.downLoad(url).saveName("Advert.jpg").execute(new DownloadProgressCallBack<String>() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                boolean isDone = SPUtils.getInstance().getBoolean("isDone");
                //如果是true说明下载完成
                if (done) {
                    SPUtils.getInstance().put("isDone", true);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(String s) {
                // The path is stored only if a progress update reported done; otherwise
                // OpeningAdvert is blanked. isDone is then reset so the next download starts from
                // false.
                if (SPUtils.getInstance().getBoolean("isDone")) {
                    SPUtils.getInstance().put("OpeningAdvert", s);
                } else {
                    SPUtils.getInstance().put("OpeningAdvert", "");
                }
                SPUtils.getInstance().put("isDone", false);
            }

            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
            }

            @Override
            public void onError(ApiException e) {
                // Any download error blanks OpeningAdvert, so no path from a failed download
                // remains.
                SPUtils.getInstance().put("OpeningAdvert", "");
            }
        });
    }

    /**
     * Checks the DownloadManager entry whose id is stored under mReqId. Returns true when that
     * download is complete, after starting installation of the APK named from the app name and
     * current version code in the app's external Downloads folder. Also returns true while the
     * download is still running, after a centered toast. Returns false when no id is stored, no
     * row matches, or nothing has been downloaded yet.
     */
    public static boolean checkDownloadStatus(Context context) {
        //检查当前下载状态
        boolean flag = false;
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("mReqId"))) {
            // The stored id must be a decimal number; any other text makes parseLong throw to the
            // caller.
            long mReqId = Long.parseLong(SPUtils.getInstance().getString("mReqId"));
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(mReqId);
            Cursor c = dm.query(query);
            if (c != null && c.moveToFirst()) {
                int totalColumn = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentColumn = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                // The total-size column holds -1 until the size is known. That makes both checks
                // below fail, so the method returns false.
                int totalSize = c.getInt(totalColumn);
                int currentSize = c.getInt(currentColumn);

                // The cursor is closed on each path: here after reading, or in the else branch
                // when it has no row.
                c.close();
                // Example: total 5000 with 5000 downloaded starts the install; total 5000 with
                // 1200 downloaded shows the in-progress toast; 0 downloaded returns false either
                // way.
                if (currentSize != 0 && totalSize == currentSize) {
                    flag = true;

                    //安装最新版
                    File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "房范儿" +
                            AppUtils.getAppVersionCode() + ".apk");
                    AppUtils.installApp(apkFile);
                } else if (currentSize != 0 && totalSize > currentSize) {
                    flag = true;
                    setToastCenter();
                    ToastUtils.showShort("正在下载安装包");
                }
            } else if (c != null) {
                c.close();
            }
        }
        return flag;
    }

    public static void showToastOrDialog(Context context, String msg) {
        // From API 19 on, a message is shown in a dialog that closes itself when
        // isNotificationEnabled reports false; context must then be an Activity, which
        // showLoadingDialog casts to. Below API 19 a centered toast is used every time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!isNotificationEnabled(context)) {
                showLoadingDialog(context, msg);
            } else {
                setToastCenter();
                ToastUtils.showShort(msg);
            }
        } else {
            setToastCenter();
            ToastUtils.showShort(msg);
        }
    }

    public static void setToastCenter() {
        // Changes the library's shared default toast settings, so centered gravity stays for later
        // toasts until another helper here, such as showBottomToast, sets a different one.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        // On Android 8 and later, a null context or an importance of NONE answers false at once,
        // before the app-op check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context == null) {
                return false;
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService
                    (Context.NOTIFICATION_SERVICE);
            int importance = notificationManager.getImportance();
            if (importance == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }

        // The post-notification app-op is read through reflection on hidden AppOpsManager members.
        // When that reflection fails, NotificationManagerCompat answers instead.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is a static field, so the argument passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // checkOpNoThrow returns a mode, and only MODE_ALLOWED counts as enabled.
            return ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void showPermissionSettingsDialog(Context context, String msg) {
        // Cancel only dismisses; the settings button opens this app's system details page through
        // PermissionUtils. The window is set to full width after show(), as in showCallDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg)
                .setTitle("提示")
                .setNegativeButton("取消", (dialog, id) ->
                        dialog.dismiss())
                .setPositiveButton("去设置", (dialog, id) -> PermissionUtils.launchAppDetailsSettings());
        Dialog alertDialog = builder.create();
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @SuppressLint("ResourceAsColor")
    public static void showLoadingDialog(Context context, String msg) {
        // Builds a full-screen dialog showing msg that an outside touch cannot close, and closes
        // it 1.5 s later.
        Dialog loadingDialog = new Dialog(context, 2131755209);
        View view = LayoutInflater.from(context).inflate(2131427537, null);
        TextView loading_text = (TextView) view.findViewById(2131299062);
        loading_text.setText(msg);
        loadingDialog.setContentView(view);

        Window window = loadingDialog.getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        loadingDialog.setCanceledOnTouchOutside(false);

        // context must be an Activity, since the cast throws ClassCastException otherwise. A
        // finishing activity gets neither the dialog nor the timer.
        if (!((Activity) context).isFinishing()) {
            loadingDialog.show();
            // The Timer runs its task on its own background thread, and the task cancels the timer
            // first so that thread ends. Dialog.dismiss posts to the dialog's own thread when
            // called from another.
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    // The activity may have started finishing during the delay, so it is checked
                    // again before dismissing.
                    if (!((Activity) context).isFinishing()) {
                        loadingDialog.dismiss();
                    }
                }
            };
            timer.schedule(task, 1500);  //1.5s后dialog消失
        }
    }

    public static IProgressDialog createProgressDialog(Context context) {
        // Returns a factory whose getDialog builds a new ProgressDialog with the fixed upload
        // message on every call. Showing and dismissing are left to the EasyHttp caller.
        return new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(context, R.style.QMUI_TipDialog);
                dialog.setMessage("正在上传图片");
                return dialog;
            }
        };
    }

    public static WheelView.WheelViewStyle getWheelViewStyle(Context context) {
        // White background, text size 18 and 22 for the selected item. Colors come from resources
        // through Resources.getColor(int), which ignores the theme.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor = context.getResources().getColor(2131034173);
        style.textSize = 18;
        style.selectedTextSize = 22;
        style.selectedTextColor = context.getResources().getColor(R.color.mainback);
        style.holoBorderColor = context.getResources().getColor(2131034251);
        return style;
    }

    public static int pxToDp(Context context, final float px) {
        // Divides by screen density and adds 0.5 before truncating, which rounds to the nearest
        // value for positive input. On a density-3 screen 100 px gives 33.33 + 0.5 = 33.83,
        // returned as 33; 50 px gives 16.67 + 0.5, returned as 17.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void animateVisibility(View view, boolean isVisible) {
        // isVisible true means hide: a currently VISIBLE view plays the out animation and becomes
        // GONE, and any other view is left alone. isVisible false always plays the in animation
        // and sets VISIBLE, even on a view that is already shown.
        if (isVisible) { //隐藏

            if (view.getVisibility() == View.VISIBLE) {
                // The cast means each animation resource must define a set.
                view.startAnimation((AnimationSet) AnimationUtils.loadAnimation(BaseApplication.getInstance(),
                        2130771988));
                view.setVisibility(View.GONE);
            }
        } else {//显示
            view.startAnimation((AnimationSet) AnimationUtils.loadAnimation(BaseApplication.getInstance(),
                    2130771985));
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void loadImage(Context context, Object resId, ImageView imageView) {
        try {
            // Accepts any model Glide can load, such as a resource id, URL or file. Any exception,
            // such as the one Glide.with raises for a destroyed activity, is swallowed and the
            // view keeps its current content.
            Glide.with(context).load(resId).into(imageView);
        } catch (Exception e) {

        }
    }

    @SuppressLint("CheckResult")
    public static void loadImageWithOptions(Context context, int placeholder, Object url, ImageView imageView) {

        // A null context or a destroyed activity returns without loading, since Glide.with rejects
        // a destroyed activity.
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }

        // Blurs the loaded image with BlurTransformation(15, 1). The placeholder is shown
        // untransformed while loading, and dontAnimate skips the cross-fade.
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(15, 1));
        options.placeholder(placeholder);
        options.dontAnimate();

        Glide.with(context).load(url).apply(options).into(imageView);

    }

    @SuppressLint("CheckResult")
    public static void loadImageOrResource(int resource, String Url, ImageView imageView) {
        // An empty or null URL shows the resource as-is, with no circle crop. A URL is loaded
        // circle-cropped with the resource as placeholder. Glide is bound to the application, so
        // the request is not cancelled with a screen's lifecycle.
        if (TextUtils.isEmpty(Url)) {   //资源
            imageView.setImageResource(resource);
        } else {   //网络链接
            RequestOptions options = RequestOptions.circleCropTransform().placeholder(resource);
            Glide.with(BaseApplication.getInstance()).load(Url).apply(options).into(imageView);
        }
    }

    public static void loadRoundImage(Object Url, ImageView imageView) {
        // Rounds the corners with a 15 px radius and asks Glide for an 800 by 800 size, so large
        // sources are decoded smaller. Bound to the application like loadImageOrResource.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15))
                .override(800, 800);
        Glide.with(BaseApplication.getInstance())
                .load(Url)
                .apply(options).into(imageView);
    }

    public static void showHouseCountTopToast(int houseCount) {
        // Shows nothing unless the top activity is a HouseBaseActivity. The ToastUtils default
        // maker is also set to top gravity, a 400 px offset and these colors, which later
        // ToastUtils toasts inherit, while the text itself is shown through ColoredToast with the
        // same settings.
        if (!(ActivityUtils.getTopActivity() instanceof HouseBaseActivity))
            return;
        ToastUtils.getDefaultMaker().setGravity(Gravity.TOP, 0, 400);
        ToastUtils.getDefaultMaker().setBgColor(BaseApplication.getInstance().getResources().getColor(R.color.mainback));
        ToastUtils.getDefaultMaker().setTextColor(BaseApplication.getInstance().getResources().getColor(com.luck.picture.lib.R.color.white));
        // The count is wrapped in a font tag so that only the number takes the accent color. For
        // 12 the text reads 为您找到12套房源.
        Spanned text = Html.fromHtml("为您找到" + "<font color='#FF6A03'>" + houseCount + "</font>" + "套房源");
        showSpannedToast(text);
    }

    public static void showSpannedToast(Spanned text) {
        // ColoredToast is configured with the same top gravity, 400 px offset and colors as the
        // ToastUtils maker before showing the styled text.
        ColoredToast.setGravity(Gravity.TOP, 0, 400);
        ColoredToast.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.mainback));
        ColoredToast.setTextColor(BaseApplication.getInstance().getResources().getColor(com.luck.picture.lib.R.color.white));
        ColoredToast.show(text);
    }

    public static void showBottomToast(String text) {
        // Bottom gravity, 200 px up. Like the other toast helpers, it overwrites the shared
        // default maker before showing.
        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, 200);
        ToastUtils.getDefaultMaker().setBgColor(BaseApplication.getInstance().getResources().getColor(R.color.mainback));
        ToastUtils.getDefaultMaker().setTextColor(BaseApplication.getInstance().getResources().getColor(com.luck.picture.lib.R.color.white));
        ToastUtils.showShort(text);
    }

    public static void showFoundHouseToast(int houseCount) {
        // Shows the same message as showHouseCountTopToast, but 300 px from the top, through
        // ToastUtils, and without checking the top activity.
        ToastUtils.getDefaultMaker().setGravity(Gravity.TOP, 0, 300);
        ToastUtils.getDefaultMaker().setBgColor(BaseApplication.getInstance().getResources().getColor(R.color.mainback));
        ToastUtils.getDefaultMaker().setTextColor(BaseApplication.getInstance().getResources().getColor(com.luck.picture.lib.R.color.white));
        Spanned text = Html.fromHtml("为您找到" + "<font color='#FF6A03'>" + houseCount + "</font>" + "套房源");
        ToastUtils.showShort(text);
    }

    public static void showVisibleHouseToast(int houseCount) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.TOP, 0, 300);
        ToastUtils.getDefaultMaker().setBgColor(BaseApplication.getInstance().getResources().getColor(R.color.mainback));
        ToastUtils.getDefaultMaker().setTextColor(BaseApplication.getInstance().getResources().getColor(com.luck.picture.lib.R.color.white));
        // A count of zero or less shows the hint to drag the map instead of a number.
        if (houseCount > 0) {
            Spanned text = Html.fromHtml("可视范围内找到" + "<font color='#FF6A03'>" + houseCount + "</font>" + "套房源");
            ToastUtils.showShort(text);
        } else {
            ToastUtils.showShort("可视范围内没有房源，拖动地图查找房源");
        }
    }

    //List序列化为Base64字符串与反序列化
    public static String encodeList(List list) throws IOException {
        // Serializes the list with Java serialization, then Base64-encodes it; Base64.DEFAULT
        // inserts line breaks into long output. Every element must be Serializable, or writeObject
        // throws NotSerializableException.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(list);
        String strData = new String(Base64.encode(bo.toByteArray(), Base64.DEFAULT));
        oo.close();

        return strData;
    }

    public static List decodeList(String str) throws IOException, ClassNotFoundException {
        // Reverses encodeList. The decoded object must be a List or the cast throws
        // ClassCastException, and classes changed since encoding can make readObject fail.
        byte[] bs = Base64.decode(str.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bi = new ByteArrayInputStream(bs);
        ObjectInputStream oi = new ObjectInputStream(bi);
        List listData = (List) oi.readObject();
        oi.close();

        return listData;
    }

    /**
     * Reads the system property through the hidden SystemProperties.get by reflection. A blank
     * value, a non-numeric value or any reflection failure leaves 0, and only a positive integer
     * returns true.
     */
    public static boolean isHuaweiEmui() {
        int apiLevel = 0;
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getDeclaredMethod("get", String.class);
            String value = (String) method.invoke(clz, "ro.build.hw_emui_api_level");
            if (!StringUtils.isTrimEmpty(value))
                apiLevel = Integer.parseInt(value);    //emui版本号
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiLevel > 0;
    }

    //获得指定颜色
    public static int getColor2(Context context, @ColorRes int colorId) {
        // Uses the single-argument Resources.getColor, which does not resolve theme attributes.
        return context.getResources().getColor(colorId);
    }

    //clear activity data
    public static void clearActivityData() {
        // Blanks the stored activity campaign fields together with OpeningAdvert, the advert path
        // written by downloadAdvert.
        SPUtils.getInstance().put("AppActivityID", "");
        SPUtils.getInstance().put("AppActivityImge", "");
        SPUtils.getInstance().put("AppActivityUrl", "");
        SPUtils.getInstance().put("AppActivityEndTime", "");
        SPUtils.getInstance().put("OpeningAdvert", "");
        SPUtils.getInstance().put("AppActivityContents", "");
        SPUtils.getInstance().put("AppActivityName", "");
    }

    public static void resetPriceFilter() {
        // Blanks the price range, min and max price, CountF, rental mode and area range on the
        // shared houseTypeFilter in place; the instance stays the same.
        houseTypeFilter.setPriceRangeID("")
                .setMinPrice("")
                .setMaxPrice("")
                .setCountF("")
                .setCountF("")
                .setRentalMode("")
                .setAreaRangeID("");
    }

    public static void resetMoreFilter() {
        // Replaces moreFilter with a fresh bean rather than clearing it, unlike resetPriceFilter.
        moreFilter = new ScreenMoreBean();
    }

    /*通过json转换对象类型*/
    public static <A, T> T convertBean(A bean, Class<T> cls) {
        // Copies between types by serializing bean to JSON and parsing that as cls, so only fields
        // whose JSON names match carry over. Any failure returns null instead of throwing.
        T t = null;
        try {
            String json = GsonUtils.toJson(bean);
            t = GsonUtils.toBean(json, cls);
        } catch (Exception e) {
        }
        return t;
    }

    public static List<PeripheryIconBean> getPeripheryIcons() {
        // Returns six new beans with only the title set, in a fixed order: 地铁, 公交, 学校, 餐饮, 购物, 医院.
        // Callers may rely on the index.
        List<PeripheryIconBean> list = new ArrayList<>();

        for (int i = 0; i < 6; i++) {
            PeripheryIconBean bean = new PeripheryIconBean();
            if (i == 0) {
                bean.setPeripheryTitle("地铁");
            } else if (i == 1) {
                bean.setPeripheryTitle("公交");
            } else if (i == 2) {
                bean.setPeripheryTitle("学校");
            } else if (i == 3) {
                bean.setPeripheryTitle("餐饮");
            } else if (i == 4) {
                bean.setPeripheryTitle("购物");
            } else if (i == 5) {
                bean.setPeripheryTitle("医院");
            }
            list.add(bean);
        }
        return list;
    }

    public static void showMapChooser(final Context context, double latA, double lngA, String address) {

        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(2131427525, null);
        // The layout is shown as a full-width dialog at the bottom of the screen, and each app row
        // below is shown only when MapNavigator reports that app as available.
        final CommonDialog dialog = CommonDialog.getDialog(context, 2131755315
                , layout, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, true);
        //是否安装百度地图
        if (MapNavigator.INSTANCE.isBaiduAvailable()) {
            layout.findViewById(2131296464).setVisibility(View.VISIBLE);
        } else {
            layout.findViewById(2131296464).setVisibility(View.GONE);
        }
        //是否安装高德地图
        if (MapNavigator.INSTANCE.isGaodeAvailable()) {
            layout.findViewById(2131297033).setVisibility(View.VISIBLE);
        } else {
            layout.findViewById(2131297033).setVisibility(View.GONE);
        }
        //是否安装腾讯地图
        if (MapNavigator.INSTANCE.isTencentAvailable()) {
            layout.findViewById(2131299076).setVisibility(View.VISIBLE);
        } else {
            layout.findViewById(2131299076).setVisibility(View.GONE);
        }
        // One listener serves all four views and switches on the view id. The same ids are used
        // for visibility, for this switch and for setOnClickListener below, so a changed id must
        // be changed in every place. The first option gets the raw coordinates; the other two get
        // them after convertLatLng.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case 2131296464:
                    MapNavigator.INSTANCE.navigateWithBaidu(context, new LatLng(latA, lngA), address);
                    dialog.dismiss();
                    break;
                case 2131297033:
                    MapNavigator.INSTANCE.navigateWithGaode(context, MapNavigator.INSTANCE.convertLatLng(new LatLng(latA, lngA)), address);
                    dialog.dismiss();
                    break;
                case 2131299076:
                    MapNavigator.INSTANCE.navigateWithTencent(context,
                            MapNavigator.INSTANCE.convertLatLng(new LatLng(latA, lngA)), address);
                    dialog.dismiss();
                    break;
                // This id only closes the dialog.
                case 2131296562:
                    dialog.dismiss();
                    break;
            }
        };

        layout.findViewById(2131296464).setOnClickListener(listener);
        layout.findViewById(2131297033).setOnClickListener(listener);
        layout.findViewById(2131299076).setOnClickListener(listener);
        layout.findViewById(2131296562).setOnClickListener(listener);

        dialog.show();
    }

    public static void loadIconByType(String typeId, String imgUrl, ImageView icon, Context context) {
        // typeId must not be null, since a switch on a null String throws NullPointerException.
        // Ids 1 to 8 each have their own placeholder, 9 to 12 share one, and any other id leaves
        // the placeholder at 0. The URL is then loaded over it.
        int mapResId = 0;
        switch (typeId) {
            case "1":
                mapResId = 2131558509;
                break;
            case "2":
                mapResId = 2131558486;
                break;
            case "3":
                mapResId = 2131558695;
                break;
            case "4":
                mapResId = 2131558861;
                break;
            case "5":
                mapResId = 2131558502;
                break;
            case "6":
                mapResId = 2131558860;
                break;
            case "7":
                mapResId = 2131558751;
                break;
            case "8":
                mapResId = 2131558631;
                break;
            case "9":
            case "10":
            case "11":
            case "12":
                mapResId = 2131558862;
                break;
        }
        loadImageWithPlaceholder(context, mapResId, imgUrl, icon);
    }

    @SuppressLint("CheckResult")
    public static void loadImageWithPlaceholder(Context context, int placeholder, Object url, ImageView imageView) {

        // Uses the same guards as loadImageWithOptions, but isDestroyed is consulted only from API
        // 17, where it exists, and no transformation is applied.
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return;
            }
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholder);
        options.dontAnimate();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /*获取对应的id*/
    public static int getBeanValue(int pid, int cId) {
        // Finds the parent id of the parameter whose id equals cId in a stored list: pid 2
        // searches locBean, pid 4 searches subBean, and any other pid searches nothing. The first
        // match wins, and no match returns 0. Example: pid 4 with a subBean entry of paramID 17
        // and parentID 3 returns 3.
        int parentID = 0;

        List<ParameterSearchBean> beans = new ArrayList<>();   //数据集合
        if (pid == 2) {
            beans.addAll(GsonUtils.parseJsonArrayWithGson(SPUtils.getInstance().getString("locBean"),
                    ParameterSearchBean[].class));
        } else if (pid == 4) {
            beans.addAll(GsonUtils.parseJsonArrayWithGson(SPUtils.getInstance().getString("subBean"),
                    ParameterSearchBean[].class));
        }

        for (int i = 0; i < beans.size(); i++) {
            ParameterSearchBean paramBean = beans.get(i);
            if (paramBean.getParamID() == cId) {
                parentID = paramBean.getParentID();
                break;
            }
        }

        return parentID;
    }

    public static void navigateToLocation(Context context, double latitude, double longitude, String address) {
        // With no map app available, falls back to openDefaultNavigation; with exactly one, opens
        // it directly; with two or more, shows showMapChooser. As in showMapChooser, only the
        // first app gets the raw coordinates.
        boolean baiduUseful = MapNavigator.INSTANCE.isBaiduAvailable();
        boolean gaodeUseful = MapNavigator.INSTANCE.isGaodeAvailable();
        boolean txUseful = MapNavigator.INSTANCE.isTencentAvailable();
        // The branches depend on their order. The fourth test leaves out the third app's flag
        // because, with the first two false, the first branch has already ruled out all three
        // being false, so that flag is true. Any other mix, such as the first and third both
        // present, reaches the chooser.
        if (!baiduUseful && !gaodeUseful && !txUseful) {
            //没有可用的地图应用
            MapNavigator.INSTANCE.openDefaultNavigation(context, MapNavigator.INSTANCE.convertLatLng(new LatLng(latitude, longitude)), address);
        } else if (baiduUseful && !gaodeUseful && !txUseful) {
            //只有百度地图可用，直接跳转到导航页，进行导航
            MapNavigator.INSTANCE.navigateWithBaidu(context,
                    new LatLng(latitude, longitude), address);
        } else if (!baiduUseful && gaodeUseful && !txUseful) {
            //有高德地图可用
            MapNavigator.INSTANCE.navigateWithGaode(context,
                    MapNavigator.INSTANCE.convertLatLng(new LatLng(latitude, longitude)), address);
        } else if (!baiduUseful && !gaodeUseful) {
            //有腾讯地图可用
            MapNavigator.INSTANCE.navigateWithTencent(context,
                    MapNavigator.INSTANCE.convertLatLng(new LatLng(latitude, longitude)),
                    address);
        } else {
            //多个可用，弹窗
            AppCommonUtils.showMapChooser(context,
                    latitude,
                    longitude, address);
        }
    }

    public static void styleBottomNavigation(BottomNavigationBar bottomBar, int primaryColor,
                                             int bodyColor, int textSize) {
        // Restyles each tab by reflection. It looks for the field mTabContainer among the fields
        // declared on the bar's runtime class, not its superclasses, and rewrites the layout
        // params of each child tab. If no such field exists, nothing changes.
        Field[] declaredFields = bottomBar.getClass().getDeclaredFields();

        for (int i = 0; i < declaredFields.length; i++) {
            final Field field = declaredFields[i];
            // Access is enabled on every field before the name check, so the private container can
            // be read.
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout tabContainer = (LinearLayout) field.get(bottomBar);
                    for (int j = 0; j < tabContainer.getChildCount(); ++j) {
                        // Each tab's frame is resized to full width and the x105 height, with 12
                        // dp of horizontal padding.
                        View bottomTabBar = tabContainer.getChildAt(j);
                        //更改容器的宽高
                        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                                .MATCH_PARENT, (int) BaseApplication.getInstance().getResources().getDimension(R.dimen
                                .x105));
                        containerParams.gravity = Gravity.CENTER;
                        containerParams.setMargins(0, 0, 0, 0);
                        FrameLayout bottom_tab_layout = (FrameLayout) bottomTabBar.findViewById(2131296994);
                        bottom_tab_layout.setLayoutParams(containerParams);
                        bottom_tab_layout.setPadding(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);

                        //字体部分
                        TextView bt_top_tab_title = (TextView) bottomTabBar.findViewById(2131296997);
                        //修改大小
                        FrameLayout.LayoutParams title_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // 调整图标和文字间间距--
                        title_params.setMargins(0, 0, 0, (int) BaseApplication.getInstance().getResources()
                                .getDimension(2131100382));
                        title_params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        // Text size is given in pixels from the x20 dimension, and font padding is
                        // removed so the bottom margin alone sets the gap to the icon.
                        bt_top_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) BaseApplication.getInstance()
                                .getResources()
                                .getDimension(R.dimen.x20));
                        bt_top_tab_title.setIncludeFontPadding(false);
                        bt_top_tab_title.setPadding(0, 0, 0, 0);
                        bt_top_tab_title.setLayoutParams(title_params);

                        //图标部分
                        ImageView bt_top_tab_icon = (ImageView) bottomTabBar.findViewById(2131296995);
                        // The icon becomes an x40 square anchored to the bottom center and lifted
                        // by y2.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) BaseApplication
                                .getInstance().getResources().getDimension(R.dimen.x40), (int) BaseApplication
                                .getInstance().getResources().getDimension(R.dimen.x40));
                        params.setMargins(0, 0, 0, (int) BaseApplication.getInstance().getResources().getDimension(R
                                .dimen.y2));// 调整图标和文字间间距
                        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        bt_top_tab_icon.setLayoutParams(params);

                        //底部label部分
                        FrameLayout label_layout = (FrameLayout) bottomTabBar.findViewById(2131296996);
                        // The label frame is sized x75 by x50 and centered.
                        FrameLayout.LayoutParams label_params = new FrameLayout.LayoutParams((int) BaseApplication
                                .getInstance().getResources().getDimension(R.dimen.x75), (int) BaseApplication
                                .getInstance().getResources().getDimension(R.dimen.x50));
                        // 调整图标和文字间间距--
                        label_params.setMargins(0, 0, 0, (int) BaseApplication.getInstance().getResources()
                                .getDimension(R.dimen.y2));
                        label_params.gravity = Gravity.CENTER;
                        label_layout.setLayoutParams(label_params);
                    }

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static void openChatWithAgent(BaseActivity activity, String toId, String
            toName, String toPhone, int propertyType) {
        //跳转到聊天页面
        Intent intent = new Intent(activity, IMChatActivity.class);
        // Starts the chat screen through the activity's JumpActivity. propertyType is stored under
        // the key AgentId.
        intent.putExtra("toUserId", toId);
        intent.putExtra("toUserName", toName);
        intent.putExtra("agentMobile", toPhone);
        intent.putExtra("AgentId", propertyType);
        activity.JumpActivity(intent);
    }

    public static void openChatWithUser(Context context, int propertyType, String toId, String
            toName, String toPhone, int userType) {
        //跳转到聊天页面
        Intent intent = new Intent(context, IMChatActivity.class);
        // Same extras as openChatWithAgent plus userType, started directly from the given context.
        intent.putExtra("toUserId", toId);
        intent.putExtra("toUserName", toName);
        intent.putExtra("agentMobile", toPhone);
        intent.putExtra("userType", userType);
        intent.putExtra("AgentId", propertyType);
        context.startActivity(intent);
    }

    public static void openChatWithAgentId(Context context, String agentId, int propertyType, String
            toName, String toPhone) {
        //跳转到聊天页面
        Intent intent = new Intent(context, IMChatActivity.class);
        // Same extras without userType. Here agentId becomes toUserId, and propertyType again goes
        // under AgentId.
        intent.putExtra("AgentId", propertyType);
        intent.putExtra("toUserId", agentId);
        intent.putExtra("toUserName", toName);
        intent.putExtra("agentMobile", toPhone);
        context.startActivity(intent);
    }

    public static CommonDialog showCenterDialog(Context context, RelativeLayout layout, int width, int
            height) {
        // Wraps the given layout in a centered CommonDialog of the given size and wires the child
        // with the close id to dismiss. It shows the dialog and returns it, so the caller can
        // dismiss it later.
        CommonDialog dialog = CommonDialog.getDialog(context,
                2131755210, layout,
                width,
                height,
                Gravity.CENTER, false);
        layout.findViewById(2131296626).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    public static void showBubbleTip(TextView content_tv, BubbleLayout bubbleTip, int position, boolean isEsf,
                                     Context context) {
        // Picks a tip at random with randomDigit. Values 0 to 3 always show one of four share tips
        // with the arrow at x415. Values 4 to 7 show the same share tips when isEsf is true,
        // otherwise one of four follow tips with the arrow at marginLeft. Values 8 and 9 match no
        // case and leave the bubble unchanged.
        int marginCenter = context.getResources().getDimensionPixelSize(R.dimen.x415);
        int marginLeft = 0;
        // marginLeft depends on position: 2 gives x215, 1 or 3 gives x315, and any other position
        // keeps 0. Example: randomDigit 6 with isEsf false and position 2 shows the third follow
        // tip with the arrow at x215.
        if (position == 2) {
            marginLeft = context.getResources().getDimensionPixelSize(R.dimen.x215);
        } else if (position == 3 || position == 1) {
            marginLeft = context.getResources().getDimensionPixelSize(R.dimen.x315);
        }

        Animation anim = AnimationUtils.loadAnimation(context, 2130772071);
        switch (randomDigit()) {
            case 0:
                showBubbleText(content_tv, bubbleTip, marginCenter, anim, "我拿不定主意，请朋友参考一下！");
                break;
            case 1:
                showBubbleText(content_tv, bubbleTip, marginCenter, anim, "我要转发给朋友，看他们怎么说！");
                break;
            case 2:
                showBubbleText(content_tv, bubbleTip, marginCenter, anim, "独行独断？那不是我的风格！");
                break;
            case 3:
                showBubbleText(content_tv, bubbleTip, marginCenter, anim, "有个朋友，他应该比我内行！");
                break;

            case 4: {
                if (isEsf) {
                    showBubbleText(content_tv, bubbleTip, marginCenter, anim, "我拿不定主意，请朋友参考一下！");
                } else {
                    showBubbleText(content_tv, bubbleTip, marginLeft, anim, "我要仔细考虑，先关注下次再看！");
                }
            }
            break;

            case 5: {
                if (isEsf) {
                    showBubbleText(content_tv, bubbleTip, marginCenter, anim, "我要转发给朋友，看他们怎么说！");
                } else {
                    showBubbleText(content_tv, bubbleTip, marginLeft, anim, "先装在盒子里，然后容我三思！");
                }
            }
            break;

            case 6: {
                if (isEsf) {
                    showBubbleText(content_tv, bubbleTip, marginCenter, anim, "独行独断？那不是我的风格！");
                } else {
                    showBubbleText(content_tv, bubbleTip, marginLeft, anim, "摇摆不定？先关注再说！");
                }
            }
            break;

            case 7: {
                if (isEsf) {
                    showBubbleText(content_tv, bubbleTip, marginCenter, anim, "有个朋友，他应该比我内行！");
                } else {
                    showBubbleText(content_tv, bubbleTip, marginLeft, anim, "佛系关注房源，是否决定看心境！");
                }
            }
            break;
        }
    }

    private static void showBubbleText(TextView content_tv, BubbleLayout bubbleTip, int margin, Animation
            anim, String type) {
        // Sets the arrow offset and the text, then makes the bubble visible. setAnimation only
        // attaches the animation, which runs once the view is drawn.
        bubbleTip.setArrowPosition(margin);
        content_tv.setText(type);
        bubbleTip.setVisibility(View.VISIBLE);
        bubbleTip.setAnimation(anim);
    }
}
