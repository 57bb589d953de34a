/*
 * Handles the update button. It closes the update dialog, opens a download progress dialog and,
 * once that dialog is laid out, starts the download.
 */
package com.lorronia.fangfaner;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.lorronia.fangfaner.utils.AppCommonUtils;

class UpdateButtonListener implements View.OnClickListener {
    final MainActivity mainActivity;

    UpdateButtonListener(MainActivity activity) {
        this.mainActivity = activity;
    }
    /**
     * The progress bar's width, written by DownloadProgressUpdater on each progress call and used
     * to scale the percentage view.
     */
    public int viewWidth;

    @Override
    public void onClick(View v) {
        mainActivity.updateDialog.dismiss();
        // When checkDownloadStatus returns true, no progress dialog is built and no download
        // starts.
        if(AppCommonUtils.checkDownloadStatus(mainActivity))return;
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mainActivity).inflate(R.layout.dialog_downloading, null);
        int width = (int) mainActivity.getResources().getDimension(R.dimen.x536);
        // The dialog is stored on the activity so that CancelClickListener and UpdateReceiver can
        // dismiss it later.
        mainActivity.forceUpdateDialog = CommonDialog.getDialog(mainActivity,R.style.MyDialog,layout,width, WindowManager.LayoutParams.WRAP_CONTENT,Gravity.CENTER,false);
        layout.findViewById(R.id.tv_dialog_cancel).setVisibility(mainActivity.forceUpdateFlag==1?View.GONE:View.VISIBLE);
        // Both buttons only close the dialog. The cancel button is hidden when the update is
        // forced.
        layout.findViewById(R.id.tv_dialog_continue).setOnClickListener(new CancelClickListener(this));
        layout.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new CancelClickListener(this));
        mainActivity.forceUpdateDialog.setCancelable(false);
        mainActivity.forceUpdateDialog.show();
        final View progressBarView = layout.findViewById(R.id.progress_percentage);
        final TextView percentageText = layout.findViewById(R.id.tv_progress_percentage);
        // The download waits for the first layout pass, because progress is scaled by the bar's
        // measured width.
        progressBarView.getViewTreeObserver().addOnGlobalLayoutListener(new UpdateDialogLayoutListener(this, progressBarView, percentageText));
    }
}
