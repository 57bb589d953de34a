/*
 * Static helpers for an Android app. They build a request signature from a random string,
 * timestamp, user id and key, and load images through Glide with a placeholder, a width fitted to
 * a fixed height, or GIF decoding. Others show a confirm-then-dial phone dialog, derive a
 * pseudo-unique device id and color keyword matches with spans. The rest request permissions, tint
 * bitmaps, check notification permission, open notification or market pages, and share no mutable
 * state apart from the public static fields.
 */
package com.drarodor.androidbaselibrary.untils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.drarodor.androidbaselibrary.base.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Comparator;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseAndroidUntils {
    /**
     * OWIN_RAND, OWIN_TS, OWIN_UID and SECURITY_KEY also serve as key names in getSign, where
     * their sorted order fixes the layout of the signed string.
     */
    public static final String OWIN_CITY = "Owin-City";
    public static final String PLATFORM = "android";
    public static final String OWIN_RAND = "Owin-Rand";
    public static final String OWIN_TS = "Owin-Ts";
    public static final String OWIN_UID = "Owin-Uid";
    public static final String OWIN_SIGN = "Owin-Sign";
    public static final String OWIN_APPVERSION = "Owin-AppVersion";
    public static final String OWIN_REQUESTT = "Owin-RequestT";
    public static final String OWIN_MAC = "Owin-MAC";
    public static final String OWIN_VERSION = "Owin-Version";
    public static final String OWIN_WEBVERSION = "Owin-WebVersion";
    //所有接口做头部处理
    public static final String VERSIONONE = "V1";
    public static final String VERSIONTWO = "V2";
    public static final String VERSIONTHREE = "V3";
    public static final String WEBVERSIONONE = "1";
    public static final String SECURITY_KEY = "SecurityKey";
    public static final String SECURITY_KEYVAULE = "YOUR_SECURITY_KEY";
    public static String HouseInfoJson = "";

    /**
     * Joins the arguments in order with no separator; no arguments give an empty string, and a
     * null element is appended as the text null.
     */
    public static String addStr(String... str) {
        StringBuilder sb = new StringBuilder();
        for (String m : str) {
            sb.append(m);
        }
        return sb.toString();
    }

    /**
     * Asks only NotificationManagerCompat, through the blankj application; isNotificationEnabled
     * below adds the importance and AppOps checks.
     */
    public static boolean isOpenNotification() {
        return NotificationManagerCompat.from(com.blankj.utilcode.util.Utils.getApp()).areNotificationsEnabled();
    }

    /**
     * 获取app宽高
     *
     * @param context 上下文
     * @return 分辨率数组
     */
    public static Point getScreenSize(Context context) {
        // Returns the default display's size in pixels as Display.getSize reports it, which can be
        // smaller than the physical screen when system decorations are left out.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        Point outPoint = new Point();
        defaultDisplay.getSize(outPoint);
        return outPoint;
    }

    /**
     * True only on the thread whose Looper is the main looper; a thread with no Looper gets null
     * and so false.
     */
    public static boolean isMainLooper() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Builds a random alphanumeric string from SecureRandom, drawing each character uniformly from
     * the 62 in str.
     */
    public static String getRandom() {
        String str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        char[] chars = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        // The bound 5 + random.nextInt(5) is drawn again on every check, so the first five passes
        // always run and the loop stops at the first check whose draw is not above i; length stays
        // between 5 and 9.
        for (int i = 0; i < 5 + random.nextInt(5); i++) {
            char ch = chars[random.nextInt(chars.length)];
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * Generate signature
     *
     * @param Rand
     * @param Ts
     * @param UID
     * @param key
     * @return
     */
    public static String getSign(String Rand, String Ts, String UID, String key) {
        // The ordering compares keys only, so the four pairs are iterated as Owin-Rand, Owin-Ts,
        // Owin-Uid, SecurityKey, and a second pair with an equal key would be dropped.
        TreeSet<Pair<String, String>> treeMap = new TreeSet<Pair<String, String>>(new Comparator<Pair<String, String>>() {
            @Override
            public int compare(Pair<String, String> o1,
                               Pair<String, String> o2) {

                return o1.first.compareTo(o2.first);

            }
        });
        treeMap.add(new Pair<String, String>(OWIN_RAND, Rand));
        treeMap.add(new Pair<String, String>(OWIN_TS, Ts));
        treeMap.add(new Pair<String, String>(OWIN_UID, UID));
        treeMap.add(new Pair<String, String>(SECURITY_KEY, key));
        StringBuilder sb = new StringBuilder();
        // Example: Rand ab12c, Ts 1000 and UID 7 join as
        // Owin-Rand=ab12c&Owin-Ts=1000&Owin-Uid=7&SecurityKey= followed by the key.
        for (Pair<String, String> pair : treeMap) {
            sb.append(pair.first);
            sb.append("=");
            sb.append(pair.second);
            sb.append("&");
        }
        // Removes the & left after the last pair; the set always holds four pairs here, so the
        // builder is never empty.
        sb.deleteCharAt(sb.length() - 1);
        // The MD5 of the string's platform-default bytes comes back as hex and is lowercased,
        // giving a 32-character lowercase digest.
        String resp = EncryptUtils.encryptMD5ToString(sb.toString().getBytes());
        return resp.toLowerCase();
    }

    /**
     * Shows defImgid while loading and caches both source and transformed images on disk; binding
     * Glide to the application instance means the request is not paused or cleared with any
     * activity's lifecycle.
     */
    @SuppressLint("CheckResult")
    public static void LoadingImage(int defImgid, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defImgid);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(BaseApplication.getInstance())
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * Applies GlideRoundTransform(10) and the placeholder, leaving disk caching at Glide's
     * default.
     */
    @SuppressLint("CheckResult")
    public static void LoadingIMImaage(Context context, int defImgid, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.transform(new GlideRoundTransform(10));
        options.placeholder(defImgid);

        Glide.with(BaseApplication.getInstance())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads url as a Bitmap and, once decoded, sets the view's width to keep the image's aspect
     * ratio at a height of 450 pixels before Glide shows it; dontAnimate removes the placeholder
     * crossfade.
     */
    @SuppressLint("CheckResult")
    public static void LoadingFitWidthImg(int defImgid, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defImgid);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.dontAnimate();

        Glide.with(BaseApplication.getInstance())
                .asBitmap()
                .load(url)
                .apply(options)
                .listener(new RequestListener<Bitmap>() {
                              @Override
                              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                  return false;
                              }

                              @Override
                              public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                  // A null view skips the resizing; returning false here and in
                                  // onLoadFailed lets Glide still deliver the result to its target
                                  // itself.
                                  if (imageView == null) {
                                      return false;
                                  }
                                  // FIT_XY stretches the bitmap to whatever bounds the view ends
                                  // up with, with no cropping.
                                  if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                  }

                                  //按比例计算缩放后的View宽度
                                  int mImageHeight = 450;
                                  ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                  // Example: a 900×600 bitmap gives ratio 450/600 = 0.75 and width
                                  // round(900 × 0.75) = 675, plus left and right padding; only
                                  // params.width is written, the height is left as it was.
                                  float mRatio = (float) mImageHeight / resource.getHeight();
                                  int mViewWidth = Math.round(resource.getWidth() * mRatio);
                                  params.width = mViewWidth + imageView.getPaddingLeft() + imageView.getPaddingRight();
                                  imageView.setLayoutParams(params);
                                  return false;
                              }
                          }
                ).into(imageView);
    }

    /**
     * Decodes the drawable or raw resource res through Glide's GIF path, caching with
     * DiskCacheStrategy.ALL.
     */
    @SuppressLint("CheckResult")
    public static void LoadingGif(int res, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(BaseApplication.getInstance())
                .asGif()
                .load(res)
                .apply(options)
                .into(imageView);
    }


    /**
     * 调用手机拨打电话
     *
     */
    public static void callPhone(Context context, final String phoneNumber) {
        // A null or empty number shows a long toast and opens no dialog.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLong("很抱歉，没找到经纪人的电话");
            return;
        }
        // The ",," separator is replaced only in the displayed text; the call Uri below still uses
        // phoneNumber unchanged.
        String subPhone = phoneNumber.replace(",,", "转");
        AlertDialog.Builder dia = new AlertDialog.Builder(context);
        dia.setTitle("提示");
        dia.setMessage("是否拨打电话：" + subPhone);
        // The negative button carries the confirm label and places the call, while the positive
        // one carries the cancel label and only dismisses.
        dia.setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.fromParts("tel", phoneNumber, null);
                intent.setData(data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The permission is checked at click time against the application; without
                // CALL_PHONE granted a toast is shown and no call is started, since ACTION_CALL
                // needs that permission.
                int checkSelfPermission = ContextCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CALL_PHONE);
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showLong("请在系统设置里面打开拨号权限");
                    return;
                }
                ActivityUtils.startActivity(intent);
            }
        });
        dia.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = dia.create();
        dialog.show();
        // After show(), the dialog window is widened to full width with wrap-content height.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * @return 生成唯一id
     */
    public static String getUniquePsuedoID() {
        // 获取唯一的串，跟当前平台系统相关
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10); // 13
        // 个数字
        String serial = null;

        // m_szDevIDShort is 35 followed by 13 digits, each one Build field's length modulo 10; a
        // BRAND of google adds 6. Its hash forms the UUID's most significant bits and the serial's
        // hash the least significant, so devices with equal field lengths and serials share an id.
        try {
            // Build.SERIAL is read by reflection; any failure, including a missing field or a null
            // value on toString, falls to the catch.
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            // 硬件序列号
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // The fallback is the fixed text serial, so the low bits then depend on no device
            // value and only the length digits vary.
            serial = "serial";
            // serial需要一个初始化
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        }
    }


    /**
     * 忽略大小写高亮所有匹配的关键字
     *
     * @param textview       匹配的关键字
     * @param searchText     设置文字
     * @param spanableColors 颜色
     * @return
     */
    public static SpannableString matcherAllSearchTitle(int spanableColors, String searchText, String textview) {
        // searchText is the text shown and textview the keyword; both are lowercased for
        // case-insensitive matching. The keyword also loses ASCII and full-width parentheses and
        // plus signs before matching.
        String lowerSearchText = searchText.toLowerCase();
        textview = textview.toLowerCase();

        textview = textview.replaceAll("[()]", "");
        textview = textview.replaceAll("（", "");
        textview = textview.replaceAll("）", "");
        textview = textview.replaceAll("\\+", "");
        SpannableString spannableString = null;
        // Spans go on the original searchText using offsets found in its lowercased copy; the two
        // line up while lowercasing keeps the length.
        spannableString = new SpannableString(searchText);
        // Any exception while matching or setting spans is swallowed, and the string is returned
        // with the spans set so far.
        try {
            // Pattern.quote makes the keyword literal, so . or * are not regex syntax; each
            // non-overlapping occurrence is colored. Example: Big Park (North) with keyword park (
            // becomes keyword park followed by a space, found at 4 to 9, coloring Park and the
            // space.
            Pattern p = Pattern.compile(Pattern.quote(textview));
            Matcher m = p.matcher(lowerSearchText);

            while (m.find()) {
                int startPosition = m.start();
                int endPosition = m.end();
                spannableString.setSpan(new ForegroundColorSpan(spanableColors), startPosition, endPosition,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
        }
        return spannableString;
    }

    /**
     * 高亮所有匹配的关键字
     *
     * @param textview       匹配的关键字
     * @param searchText     设置文字
     * @param spanableColors 颜色
     * @return
     */
    public static SpannableString matcherAllSearchText(int spanableColors, String searchText, String textview) {
        SpannableString spannableString = null;
        spannableString = new SpannableString(searchText);
        // Same literal, non-overlapping matching as matcherAllSearchTitle, but case-sensitive,
        // with no keyword clean-up and no exception handling.
        Pattern p = Pattern.compile(Pattern.quote(textview));
        Matcher m = p.matcher(spannableString);

        while (m.find()) {
            int startPosition = m.start();
            int endPosition = m.end();
            spannableString.setSpan(new ForegroundColorSpan(spanableColors), startPosition, endPosition,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 高亮第一个匹配的关键字
     *
     * @param textview       匹配的关键字
     * @param searchText     设置文字
     * @param spanableColors 颜色
     * @return
     */
    public static CharSequence matcherSearchText(int spanableColors, String searchText, String textview) {

        SpannableStringBuilder sb = new SpannableStringBuilder(searchText);
        // Only the first case-sensitive occurrence is colored, and with no match the text comes
        // back without spans; example: abcabc with keyword bc colors offsets 1 to 3.
        int index = searchText.indexOf(textview);
        if (index != -1) {
            ForegroundColorSpan backgroundColorSpan = new ForegroundColorSpan(spanableColors);
            sb.setSpan(backgroundColorSpan, index, index + textview.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;

    }

    @SuppressLint("WrongConstant")
    public static void requestPermissionRead() {
        // A request is made only when the pair is not fully granted, and it has no callback, so
        // its outcome is not reported back here.
        if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
        }
    }

    @SuppressLint("WrongConstant")
    public static void requestPermissionState() {
        // Same request-if-missing pattern for phone state alone.
        if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE).request();
        }
    }

    @SuppressLint("WrongConstant")
    public static void requestPermissionLoction() {
        // Both location permissions are requested together when they are not all granted.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION).request();
        }
    }

    public static BigDecimal stripTrailingZeros(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.50 becomes 2.5; whole numbers move
        // their zeros into the exponent, so 100.0 prints as 1E+2 with toString and 100 only with
        // toPlainString.
        return BigDecimal.valueOf(value).stripTrailingZeros();
    }


    /**
     * 创建位图副本并对其应用颜色过滤器。返回的Bitmap具有与原始位图相同的特征
     *
     * @param bitmap 位图
     * @param color  颜色过滤器
     * @return 着色后的位图副本
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        // A null bitmap gives null; otherwise a new bitmap with the source's width, height and
        // config receives the drawing.
        if (bitmap == null) return null;
        Bitmap tintedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(tintedBitmap);
        Paint paint = new Paint();
        // SRC_IN keeps each source pixel's alpha and replaces its color with color, so a shape
        // keeps its outline in one flat tint.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return tintedBitmap;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        // On Android 8.0 and later, a null context gives false, and an app-wide importance of
        // IMPORTANCE_NONE means notifications are off with no further check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context == null)
                return false;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = notificationManager.getImportance();
            //Android 8.0 以上的特殊判断
            if (importance == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        // The AppOps check reads the OP_POST_NOTIFICATION field and calls checkOpNoThrow by
        // reflection, and is true only when the mode equals MODE_ALLOWED.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the reflection path throws; the stack trace is printed and the answer
        // falls back to NotificationManagerCompat.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void OpenNotification() {
        Intent localIntent = new Intent();
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later take the package through the EXTRA_APP_PACKAGE extra.
            localIntent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, AppUtils.getAppPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            // API 21 to 25 use the same action but pass the package and uid as app_package and
            // app_uid extras.
            localIntent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra("app_package", AppUtils.getAppPackageName());
            localIntent.putExtra("app_uid", com.blankj.utilcode.util.Utils.getApp().getApplicationInfo().uid);
        } else {
            // Below API 21 the app's details screen is opened instead, addressed by a package Uri.
            localIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null));
        }
        ActivityUtils.startActivity(localIntent);
    }

    public static void OpenMarketGrad() {
        try {
            // Builds a market details Uri for this package; NEW_TASK is needed because the
            // activity starts from the application context, and an exception, such as no app
            // handling the Uri, is only printed.
            String mAddress = "market://details?id=" + BaseApplication.getInstance().getPackageName();
            Intent marketIntent = new Intent("android.intent.action.VIEW");
            marketIntent.setData(Uri.parse(mAddress));
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
