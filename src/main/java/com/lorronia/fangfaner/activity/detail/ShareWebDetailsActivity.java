/*
 * Shareable web-page screen built on WebViewActivity. A "more" button opens a bottom sheet for
 * WeChat chat, Moments, copying the link (featured type "jx" only) and cancel. Share data comes
 * from the intent extras until the page supplies its own values (pageLoaded) or a share URI is
 * read (uriLoaded). After that, page values win and each field falls back to its intent value when
 * it is empty or "null". Share flags set while reading that URI run at once. The toolbar title
 * appears after scrolling past a threshold. A positive house id is stored in click history as type
 * 6.
 */
package com.lorronia.fangfaner.activity.detail;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.drarodor.androidbaselibrary.inter.WebViewInterface;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.drarodor.androidbaselibrary.view.ProgressWebView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.WebViewActivity;
import com.lorronia.fangfaner.entity.ClickHistorySPBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.WeChatShareHelper;

import java.text.SimpleDateFormat;

/**
 * 可分享的网页详情
 */
public class ShareWebDetailsActivity extends WebViewActivity implements WebViewInterface {

    /**
     * Fallback share data taken from the intent in initView. The link copy always uses url.
     */
    public ImageView moreButton;
    private CommonDialog shareDialog;
    public String url;
    public String image;
    public String content;
    public String name;
    public String className;
    /**
     * Last non-empty title passed to setTittle, shown again when the page scrolls down.
     */
    private String title;
    private int houseId;
    private String type = "";        //是否为精选房源：用于区分精选房源点击事件


    /**
     * Resolved share values used by each share call; resolveShareData fills them right before
     * sharing.
     */
    String shareName = "";
    String shareContent = "";
    String shareImage = "";
    String shareUrl2 = "";

    /**
     * Builds the bottom share sheet once from initView; the more button only opens this dialog, so
     * it must exist before the first tap.
     */
    private void loadHomePage() {

        LinearLayout view2 = (LinearLayout) LayoutInflater.from(ShareWebDetailsActivity.this).inflate(R.layout.share_dialog_layout, null);
        shareDialog = CommonDialog.getDialog(ShareWebDetailsActivity.this, R.style.CommonBottomDialog, view2, WindowManager.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y360), Gravity.BOTTOM,
                true);
        // The copy-link row is shown only for featured pages; a null type does not match, so the
        // row is hidden.
        if (StringUtils.equals(type, "jx")) {
            view2.findViewById(R.id.tv_share_web).setVisibility(View.VISIBLE);
        } else {
            view2.findViewById(R.id.tv_share_web).setVisibility(View.GONE);
        }

        // Share data is resolved on every tap, so a share made after the page loads uses the
        // page's newest values.
        View.OnClickListener clickListener = (View view) -> {
            resolveShareData();
            switch (view.getId()) {
                case R.id.iv_share_wechat:       //微信
                    WeChatShareHelper.shareWebpage(shareUrl2, R.id.iv_share_wechat, shareName, shareContent, shareImage, ShareWebDetailsActivity.this);
                    shareDialog.dismiss();
                    break;
                case R.id.iv_share_friends:      //朋友圈
                    // The second argument selects the WeChat target: Moments passes
                    // R.id.weixin_friend and the chat button passes its own id.
                    WeChatShareHelper.shareWebpage(shareUrl2, R.id.weixin_friend, shareName, shareContent, shareImage, ShareWebDetailsActivity.this);
                    shareDialog.dismiss();
                    break;
                case R.id.tv_cancle:             //取消
                    shareDialog.dismiss();
                    break;
                case R.id.tv_share_web:
                    // Copies the intent url, not the resolved shareUrl2.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(url);
                    AppCommonUtils.showToastOrDialog(ShareWebDetailsActivity.this, "复制成功");
                    shareDialog.dismiss();
                    break;
            }
        };

        view2.findViewById(R.id.iv_share_wechat).setOnClickListener(clickListener);
        view2.findViewById(R.id.iv_share_friends).setOnClickListener(clickListener);
        view2.findViewById(R.id.tv_cancle).setOnClickListener(clickListener);
        view2.findViewById(R.id.tv_share_web).setOnClickListener(clickListener);
    }


    /**
     * Set once the page reports its share info through onShareInfoUpdated.
     */
    public boolean pageLoaded;
    /**
     * Set after a share URI has been read in readShareParams.
     */
    private boolean uriLoaded;

    /**
     * Picks the share values for the next share. Example: after page load, if shareTitle is "null"
     * and shareUrl is set, shareName becomes name and shareUrl2 stays shareUrl.
     */
    private void resolveShareData() {

        if (pageLoaded || uriLoaded) {
            shareName = shareTitle;
            shareContent = shareDescription;
            shareImage = shareTitleImage;
            shareUrl2 = shareUrl;
            if (StringUtils.isEmpty(shareName) || shareName.equals("null")) {
                shareName = name;
            }
            if (StringUtils.isEmpty(shareContent) || shareContent.equals("null")) {
                shareContent = content;
            }
            if (StringUtils.isEmpty(shareImage) || shareImage.equals("null")) {
                shareImage = image;
            }
            if (StringUtils.isEmpty(shareUrl2) || shareUrl2.equals("null")) {
                shareUrl2 = url;
            }
            return;
        }
        // Before either source is ready, only non-blank intent values overwrite; a blank one keeps
        // the previous value, which starts as "".
        if (!StringUtils.isTrimEmpty(name)) {
            shareName = name;
        }
        if (!StringUtils.isTrimEmpty(content)) {
            shareContent = content;
        }
        if (!StringUtils.isTrimEmpty(image)) {
            shareImage = image;
        }
        if (!StringUtils.isTrimEmpty(url)) {
            shareUrl2 = url;
        }
    }


    @Override
    public void onShareInfoUpdated() {
        pageLoaded = true;
    }

    /**
     * Reads the extras, wires the more button and scroll behavior, and builds the share sheet.
     */
    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        image = getIntent().getStringExtra("image");
        content = getIntent().getStringExtra("content");
        name = getIntent().getStringExtra("name");
        // Defaults to 0, so no history is written unless the extra or the page supplies a positive
        // id.
        houseId = getIntent().getIntExtra("id", 0);      //用于判断浏览记录
        int cityId = getIntent().getIntExtra("cityId", 1);
        type = getIntent().getStringExtra("type");      //用于判断是否为精选房源
        className = getIntent().getStringExtra("className");

        moreButton = findViewById(R.id.home_more_bt);
        // Before the page reports share info, the sheet opens only when the intent gave a
        // non-blank url; after that it always opens.
        moreButton.setOnClickListener((View v) -> {
            if (!pageLoaded) {
                if (!StringUtils.isTrimEmpty(url)) {
                    shareDialog.show();
                }
            } else {
                shareDialog.show();
            }
        });
        loadHomePage();
        webView.setOnScrollChangeListener(new ProgressWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Threshold is the y100 dimension. Below it, the title is cleared only when a
                // className was passed, so other callers keep whatever title is set.
                float titleOffset = ShareWebDetailsActivity.this.getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y100);

                if (t > titleOffset) {
                    ShareWebDetailsActivity.this.setTittle(title);

                } else {
                    if (!StringUtils.isEmpty(className)) {
                        setTittle("");
                    }
                }
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                if (!StringUtils.isEmpty(className)) {
                    setTittle("");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    @Override
    public void setTittle(String title) {
        if (!StringUtils.isEmpty(title) || StringUtils.isEmpty(this.title)) {
            this.title = title;
        }
        if (className != null && className.equals("MessageActivitySecInfo")) {
            super.setTittle("");
            className = "change";
        } else {
            super.setTittle(title);
        }
    }

    /**
     * When the page supplies both ids, the parsed info id replaces the intent's house id;
     * non-numeric text makes Integer.valueOf throw. A positive id is then recorded as type 6.
     */
    @Override
    public void onShareInfoReady() {
        if (!StringUtils.isEmpty(shareInfoId) && !StringUtils.isEmpty(shareCityId)) {
            houseId = Integer.valueOf(shareInfoId);
            int cityId = Integer.valueOf(shareCityId);
        }
        if (houseId > 0) {
            ClickHistorySPBean clickHistorySPBean = new ClickHistorySPBean();
            clickHistorySPBean.setCreateDate(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            clickHistorySPBean.setInfoID(houseId);
            clickHistorySPBean.setInfoType(6);
            AppCommonUtils.saveClickHistory(clickHistorySPBean,6);
        }
    }

    /**
     * After the base class parses the URI, share data is resolved. Each pending share flag is
     * cleared before it acts, so each share runs once per URI.
     */
    @Override
    public void readShareParams(Uri data) {
        super.readShareParams(data);
        uriLoaded = true;
        resolveShareData();
        if (shareFriends) {
            shareFriends = false;
            WeChatShareHelper.shareWebpage(shareUrl2, R.id.weixin_friend, shareName, shareContent, shareImage, ShareWebDetailsActivity.this);
        }
        if (shareWeb) {
            shareWeb = false;
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(url);
            AppCommonUtils.showToastOrDialog(ShareWebDetailsActivity.this, "复制成功");
        }
        if (shareWechat) {
            shareWechat = false;
            WeChatShareHelper.shareWebpage(shareUrl2, R.id.iv_share_wechat, shareName, shareContent, shareImage, ShareWebDetailsActivity.this);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_homepage;
    }
}
