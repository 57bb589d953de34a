/*
 * Starts the APK download once the progress dialog has its first layout, and wires progress
 * updates to the percentage view.
 */
package com.lorronia.fangfaner;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class UpdateDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UpdateButtonListener listener;
    final View anchorView;
    final TextView textView;

    UpdateDialogLayoutListener(UpdateButtonListener updateListener, View view, TextView text) {
        this.listener = updateListener;
        this.anchorView = view;
        this.textView = text;
    }

    @Override
    public void onGlobalLayout() {
        // Global layout events fire again and again, so the listener removes itself first. This
        // starts only one download per dialog.
        anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (listener.mainActivity.updateManager != null) {
            listener.mainActivity.updateManager.registerObserver();
        }
        // The progress listener is set before startDownload so that no progress report is lost.
        // The URL comes from onNewVersion.
        listener.mainActivity.updateManager.setProgressListener(new DownloadProgressUpdater(this));
        listener.mainActivity.updateManager.startDownload(listener.mainActivity.updateUrl, "房范儿", "版本更新");
    }
}
