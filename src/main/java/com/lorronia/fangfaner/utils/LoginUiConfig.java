/*
 * Assembles the look of the one-key login authorization page as a ShanYanUIConfig. Four views are
 * created in code and positioned with RelativeLayout margins derived from screen width and
 * dimension resources, then attached to the builder along with their click behaviour. The
 * change-phone icon and text both open LoginActivity with the extra changePhone set to true. The
 * return image closes the authorization page through OneKeyLoginManager, and a white block is
 * added with no listener. The passed Context creates every view and serves every resource lookup.
 */
package com.lorronia.fangfaner.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarodor.androidbaselibrary.R;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.lorronia.fangfaner.activity.personal.LoginActivity;

public class LoginUiConfig {

    /**
     * Each custom view gets RelativeLayout params whose margins come from
     * ScreenUtils.getScreenWidth and dimension resources before addCustomView receives it. In the
     * builder, the logo width, logo height and privacy offset are dimension pixels converted
     * through AppCommonUtils.pxToDp. The other vertical offsets are literal numbers.
     */
    public static ShanYanUIConfig buildLoginUiConfig(final Context context) {
        //----------------左上角白色背景块----------------------
        final RelativeLayout.LayoutParams layoutParamPopupWindow = new RelativeLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.y200), context.getResources().getDimensionPixelSize(R.dimen.y200));
        layoutParamPopupWindow.addRule(RelativeLayout.ALIGN_LEFT, -1);
        TextView popupWindow = new TextView(context);
        popupWindow.setBackgroundColor(context.getResources().getColor(com.luck.picture.lib.R.color.white));
        popupWindow.setLayoutParams(layoutParamPopupWindow);
        //-----------------------------------------------------
        //----自定义标题栏返回按钮控件------
        final RelativeLayout.LayoutParams layoutParamsTitleBack = new RelativeLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.x100),
                context.getResources().getDimensionPixelSize(R.dimen.x100));
        // A left margin of screen width minus the button width pins the square to the right edge.
        // On a 1080 px screen with x100 resolving to 100 px, the button spans 980 to 1080.
        layoutParamsTitleBack.setMargins(ScreenUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.x100), 0, 0, 0);
        layoutParamsTitleBack.addRule(RelativeLayout.ALIGN_RIGHT, -1);
        ImageView returnImg = new ImageView(context);
        returnImg.setPadding(context.getResources().getDimensionPixelSize(R.dimen.x26), context.getResources().getDimensionPixelSize(R.dimen.x26), context.getResources().getDimensionPixelSize(R.dimen.x26), context.getResources().getDimensionPixelSize(R.dimen.x26));
        returnImg.setLayoutParams(layoutParamsTitleBack);
        returnImg.setImageResource(2131558639);
        //---------------------------------------------------------------
        //----其他手机号登录图标------
        final RelativeLayout.LayoutParams layoutParamsClose = new RelativeLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.y76), context.getResources().getDimensionPixelSize(R.dimen.y76));
        // The left edge sits x40 left of the screen centre, and the y310 bottom margin raises the
        // icon off the bottom. With a 1080 px screen and x40 at 40 px, the left edge lands at 500.
        layoutParamsClose.setMargins(ScreenUtils.getScreenWidth() / 2 - context.getResources().getDimensionPixelSize(R.dimen.x40), 0, 0, context.getResources().getDimensionPixelSize(R.dimen.y310));
        layoutParamsClose.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        ImageView titleRightCloseBut = new ImageView(context);
        titleRightCloseBut.setLayoutParams(layoutParamsClose);
        titleRightCloseBut.setImageResource(2131558642);
        // Tints the icon with maincolor regardless of the colors in the image itself.
        titleRightCloseBut.setColorFilter(ContextCompat.getColor(context, R.color.maincolor));
        //---------------------------------------------------------------
        //----其他手机号登录文字------
        final RelativeLayout.LayoutParams layoutParamsChangePhone = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Uses the same centring scheme with x60. Its bottom margin y260 is smaller than the
        // icon's y310 whenever those dimens keep that order, which puts the text beneath the icon.
        layoutParamsChangePhone.setMargins(ScreenUtils.getScreenWidth() / 2 - context.getResources().getDimensionPixelSize(R.dimen.x60), 0, 0, context.getResources().getDimensionPixelSize(R.dimen.y260));
        layoutParamsChangePhone.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        TextView changePhone = new TextView(context);
        changePhone.setText("其他手机号");
        changePhone.setTextColor(context.getResources().getColor(R.color.colorCommon2));
        // COMPLEX_UNIT_PX applies the pixel dimension as-is instead of scaling it again as sp.
        changePhone.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.y24));
        changePhone.setLayoutParams(layoutParamsChangePhone);

        //---------------------------------------------------------------
        //配置登录页面控件的基本信息
        ShanYanUIConfig shanYanUIConfig = new ShanYanUIConfig.Builder()
                //设置导航栏背景颜色
                .setNavColor(Color.parseColor("#ffffff"))
                //设置导航栏标题
                .setNavText("")
                //设置导航栏标题颜色
                .setNavTextColor(Color.parseColor("#ffffff"))
                .setNavReturnImgPath("") //设置导航栏图标
                //设置logo
                .setLogoImgPath("login_logo")
                .setLogoWidth(AppCommonUtils.pxToDp(context, context.getResources().getDimensionPixelSize(R.dimen.x282)))
                .setLogoHeight(AppCommonUtils.pxToDp(context, context.getResources().getDimensionPixelSize(R.dimen.y72)))
                .setLogoOffsetY(80)
                .setLogoHidden(false)
                //设置掩码
                .setNumberColor(Color.parseColor("#333333"))
                .setNumFieldOffsetY(140)
                //设置登录按钮文字
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor("#ffffff"))
                .setLogBtnImgPath("login_btn_bg")
                .setLogBtnOffsetY(210)
                //设置隐私栏页面控件
                .setAppPrivacyOne("安居用户协议", "http://wap.listing-app.example/xieyi?type=1")
                .setAppPrivacyTwo("安居隐私政策", "http://wap.listing-app.example/privacyxieyi/")
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#333333"))
                .setPrivacyOffsetY(AppCommonUtils.pxToDp(context, context.getResources().getDimensionPixelSize(2131101801)))
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganOffsetY(180)
                // 第三个参数 isFinish 表示点击后是否关闭授权页面
                .addCustomView(titleRightCloseBut, false, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                       // This listener is identical to the text view's listener below, so tapping
                       // the icon or the text has the same effect.
                       Intent intent = new Intent(context, LoginActivity.class);
                       intent.putExtra("changePhone", true);
                       ActivityUtils.startActivity(intent);
                    }
                })
                .addCustomView(changePhone, false, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("changePhone", true);
                        ActivityUtils.startActivity(intent);
                    }
                })
                .addCustomView(returnImg, true, true, new ShanYanCustomInterface() {
                    // The return image is added with true, true, unlike the change-phone views.
                    // Its listener only calls finishAuthActivity.
                    @Override
                    public void onClick(Context context, View view) {
                        //关闭闪验页面
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                })
                .addCustomView(popupWindow, false, true, null)
                .build();
        // The method applies nothing itself; it only returns the built config.
        return shanYanUIConfig;
    }
}
