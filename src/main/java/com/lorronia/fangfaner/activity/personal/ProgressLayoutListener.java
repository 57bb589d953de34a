/*
 * Waits for the progress dialog's first layout, then registers the download observer, adds a
 * callback that widens a text view to the downloaded share of the root view's width, and starts
 * the download.
 */
package com.lorronia.fangfaner.activity.personal;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class ProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UpdateDialogClickListener owner;
    final View rootView;
    final TextView textView;

    ProgressLayoutListener(UpdateDialogClickListener owner, View rootView, TextView textView) {
        this.owner = owner;
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        // Removed on first call so the download starts only once.
        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (owner.activity.apkDownloader != null) {
            // 注册观察者
            owner.activity.apkDownloader.registerObserver();
            // 设置进度条监听
            owner.activity.apkDownloader.setProgressListener((downloadedSize, totalSize) -> {
                owner.viewWidth = rootView.getWidth();
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                // As doubles, a zero total gives NaN or Infinity instead of throwing, and the
                // check below skips it; e.g. 30 of 120 on a 400-pixel view gives width 100.
                double progressRatio = (double) downloadedSize / (double) totalSize;
                if (totalSize != 0) {
                    layoutParams.width = (int) (progressRatio * owner.viewWidth);
                    textView.setLayoutParams(layoutParams);
                }
            });

            // 开始下载
            owner.activity.apkDownloader.startDownload(owner.activity.updateUrl, SettingActivity.APP_NAME, SettingActivity.DOWNLOAD_TITLE);
        }
    }
}
