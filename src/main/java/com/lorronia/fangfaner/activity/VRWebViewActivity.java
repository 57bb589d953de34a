/*
 * Shows a VR page inside the web activity and adds a bottom share dialog with two share targets
 * and a cancel button. The base initVariables calls initView, which hides the VR layout, wires the
 * toolbar share button and builds the dialog. showShareDialog, reached from that button or the
 * page's shareVR link, therefore needs initView to have run first. Share data comes from the
 * launching intent's extras, not from the page.
 */
package com.lorronia.fangfaner.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.lorronia.fangfaner.utils.WeChatShareHelper;

public class VRWebViewActivity extends WebViewActivity {

    /**
     * Hidden in initView and shown again by showErrorView, which the base calls when loadHomePage
     * finds no network.
     */
    RelativeLayout vrLayout;

    private CommonDialog shareDialog;

    private void initShareDialog() {
        LinearLayout mTopLayout = (LinearLayout) LayoutInflater.from(this).inflate(2131427536, null);
        // The dialog shows at the bottom of the screen, and its height comes from the y360
        // dimension.
        shareDialog = CommonDialog.getDialog(this, 2131755315, mTopLayout, -1, (int)
                getResources().getDimension(R.dimen.y360), Gravity.BOTTOM, true);

        View.OnClickListener mClickListener = view -> {
            // Extras are read on every click. The clicked view id is passed on as the share type,
            // so both share buttons share one helper call.
            String houseName = getIntent().getStringExtra("name");
            String houseAddress = getIntent().getStringExtra("content");
            String houseImgUrl = getIntent().getStringExtra("image");
            String homeUrl = getIntent().getStringExtra("shareUrl");
            switch (view.getId()) {
                case R.id.weixin_miniprogram:
                    WeChatShareHelper.shareWebpage(homeUrl, R.id.weixin_miniprogram,
                            houseName, houseAddress, houseImgUrl, this);
                    shareDialog.dismiss();
                    break;
                case R.id.weixin_friend:
                    WeChatShareHelper.shareWebpage(homeUrl, R.id.weixin_friend,
                            houseName, houseAddress, houseImgUrl, this);
                    shareDialog.dismiss();
                    break;
                case R.id.btn_cancel:
                    shareDialog.dismiss();
                    break;
                default:
                    break;
            }
        };
        mTopLayout.findViewById(R.id.weixin_miniprogram).setOnClickListener(mClickListener);
        mTopLayout.findViewById(R.id.weixin_friend).setOnClickListener(mClickListener);
        mTopLayout.findViewById(R.id.btn_cancel).setOnClickListener(mClickListener);
    }

    @Override
    public void showShareDialog() {
        shareDialog.show();
    }

    @Override
    public void initView() {
        vrLayout = (RelativeLayout) findViewById(R.id.vr_loading);
        vrLayout.setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.tb_share_btn)).setOnClickListener(v -> {
            shareDialog.show();
        });
        initShareDialog();
    }

    @Override
    public void setTittle(String tittle) {
        // Always passes an empty title, so titles the page asks for through sethtmltitle never
        // appear on this screen.
        super.setTittle("");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return 2131427454;
    }

    @Override
    public void showErrorView() {
        // Only reveals the VR layout; the base has already shown its own error layout before
        // calling this hook.
        vrLayout.setVisibility(View.VISIBLE);
    }
}
