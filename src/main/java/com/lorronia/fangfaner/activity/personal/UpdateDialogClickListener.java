/*
 * Handles the update button: it closes the version dialog, returns early if
 * AppCommonUtils.checkDownloadStatus reports true, and otherwise shows a non-cancelable progress
 * dialog whose bar a ProgressLayoutListener drives once the dialog is laid out.
 */
package com.lorronia.fangfaner.activity.personal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.utils.AppCommonUtils;

class UpdateDialogClickListener implements View.OnClickListener {
    /**
     * Width in pixels of the progress bar's view, written by ProgressLayoutListener on each
     * progress callback.
     */
    int viewWidth;
    final SettingActivity activity;

    UpdateDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.versionDialog.dismiss();
        if (AppCommonUtils.checkDownloadStatus(activity)) return;

        // 使用自定义的对话框布局展示下载进度
        RelativeLayout progressLayout = (RelativeLayout) LayoutInflater.from(activity.context).inflate(R.layout.more_progress, null);
        int width = (int) activity.context.getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x536);
        // Stored on the activity so onDestroy and the "Update" broadcast can dismiss it.
        activity.progressDialog = AppCommonUtils.showCenterDialog(activity.context, progressLayout, width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.progressDialog.setCancelable(false);

        // 绑定进度条控件
        final View progressTextView = progressLayout.findViewById(R.id.moreprogress_progress);
        final TextView percentTextView = (TextView) progressLayout.findViewById(R.id.moreprogress_txt);

        // The bar's width is unknown until layout, so registering the observer and starting the
        // download wait for this listener.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ProgressLayoutListener(this, progressTextView, percentTextView);
        progressTextView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
