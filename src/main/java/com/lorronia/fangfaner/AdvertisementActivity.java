/*
 * Splash screen that shows a cached opening ad image and counts down three seconds before opening
 * MainActivity. initVariables reads the ad's local image path, link, id, name and text from
 * SPUtils, then posts countdownRunnable, which reschedules itself on handler every second until
 * countdown reaches 0. onClick can cut this short: both the skip label and the ad image cancel the
 * pending runnable before navigating, so MainActivity is not launched a second time.
 */
package com.lorronia.fangfaner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity;
import com.lorronia.fangfaner.utils.DataRequests;
import com.zhouyou.http.utils.Utils;

import java.io.File;

/**
 * <p>描述：闪屏页</p>
 */
public class AdvertisementActivity extends BaseActivity implements View.OnClickListener {

    private TextView skipView;
    private ImageView adImage;
    /**
     * Seconds left. The runnable shows the value and then decrements it, so the label reads 3s,
     * 2s, 1s and the jump happens on the fourth run, about three seconds after start.
     */
    private int countdown = 3;
    private String openingAdPath;
    private String adUrl;
    private int adId;
    private String adImageUrl;
    private String adContents;
    private String adName;

    @Override
    public void initVariables(Bundle savedInstanceState) {
        String openingAd = SPUtils.getInstance().getString("AppActivityImge");
        adUrl = SPUtils.getInstance().getString("AppActivityUrl");
        // Defaults to 0 when no ad id was stored; this value is what DataRequests.requestDetail
        // receives after an ad click.
        adId = SPUtils.getInstance().getInt("AppActivityID", 0);
        openingAdPath = SPUtils.getInstance().getString("OpeningAdvert");
        adImageUrl = SPUtils.getInstance().getString("AppActivityImge");
        adContents = SPUtils.getInstance().getString("AppActivityContents");
        adName = SPUtils.getInstance().getString("AppActivityName");

        skipView = (TextView) findViewById(R.id.skipTextView);
        adImage = (ImageView) findViewById(R.id.adImage);
        skipView.setOnClickListener(this);
        adImage.setOnClickListener(this);
        // The image is loaded only when both the ad image key and the local file path are set;
        // otherwise the layout's own image stays and the countdown still runs. Load errors are
        // printed and ignored.
        if (!StringUtils.isEmpty(openingAd) && !StringUtils.isEmpty(openingAdPath)) {
            try {
                Uri imageUri = Uri.fromFile(new File(openingAdPath));
                adImage.setImageURI(imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The first run happens at once, so the 3s label appears without a one-second delay.
        handler.post(countdownRunnable);
    }

    Handler handler = new Handler();
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown == 0) {
                JumpActivity(MainActivity.class);
                AdvertisementActivity.this.finish();
            } else {
                skipView.setText("跳过(" + countdown + "s)");
                countdown -= 1;
                handler.postDelayed(countdownRunnable, 1000);
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skipTextView:
                handler.removeCallbacks(countdownRunnable);
                JumpActivity(MainActivity.class);
                AdvertisementActivity.this.finish();
                break;
            case R.id.adImage:
                // Without a link or a network the click does nothing, and the countdown keeps
                // running.
                if (!StringUtils.isEmpty(adUrl) && Utils.isNetworkAvailable(this)) {
                    handler.removeCallbacks(countdownRunnable);
                    Intent main = new Intent(this, MainActivity.class);
                    Intent adDetail = new Intent(this, ShareWebDetailsActivity.class);
                    adDetail.putExtra("url", adUrl);
                    adDetail.putExtra("image", adImageUrl);
                    adDetail.putExtra("content", adContents);
                    adDetail.putExtra("name", adName);
                    // Launching both together puts MainActivity beneath the detail page, so
                    // leaving the detail page returns to MainActivity instead of this finished
                    // splash screen.
                    startActivities(new Intent[]{main, adDetail});
                    AdvertisementActivity.this.finish();
                    DataRequests.requestDetail(adId);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSuperLayoutId(R.layout.include_title_transstatus_showed); //支持沉浸式状态栏的title布局初始化
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertisement;
    }


}
