/*
 * Turns download progress into the width of the percentage text view, so that it grows across the
 * progress bar.
 */
package com.lorronia.fangfaner;

import android.view.ViewGroup;

import com.lorronia.fangfaner.utils.ApkDownloader;

class DownloadProgressUpdater implements ApkDownloader.DownloadProgressListener {
    final UpdateDialogLayoutListener dialogListener;

    DownloadProgressUpdater(UpdateDialogLayoutListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public void onProgress(int downloadedBytes, int totalBytes) {
        dialogListener.listener.viewWidth = dialogListener.anchorView.getWidth();
        ViewGroup.LayoutParams layoutParams = dialogListener.textView.getLayoutParams();
        if (totalBytes != 0) {
            // The bar is read at its current width each time. For example, 3000 of 12000 bytes on
            // a 400 px bar gives 0.25 × 400 = 100 px. A zero total is skipped so the division
            // never runs.
            double progress = downloadedBytes / (double) totalBytes * dialogListener.listener.viewWidth;
            layoutParams.width = (int) progress;
            dialogListener.textView.setLayoutParams(layoutParams);
        }
    }
}
