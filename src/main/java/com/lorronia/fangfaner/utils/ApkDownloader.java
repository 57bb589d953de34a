/*
 * Downloads an APK through the system DownloadManager into the app's external downloads folder and
 * reports its progress. The enqueued request id is saved in SharedPreferences under "mReqId". The
 * next startDownload removes that earlier request, and the saved id is cleared once the byte count
 * reaches the total. Progress comes from a ContentObserver on the downloads URI, which queries the
 * current request and passes the byte counts to the listener. Call registerObserver before
 * startDownload and unregisterObserver when done. The Activity is held weakly and these methods
 * dereference it, so they need it still alive.
 */
package com.lorronia.fangfaner.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class ApkDownloader {

    private String appName = "房范儿";
    private DownloadManager downloadManager;
    /**
     * Id of the request enqueued by the latest startDownload; queryDownloadProgress filters on it.
     */
    private long downloadId;
    private WeakReference<Activity> activityRef;
    private DownloadObserver observer;
    private DownloadProgressListener progressListener;
    Context context;

    public interface DownloadCallback {
        void onSuccess();

        void onError();
    }

    public interface DownloadProgressListener {

        void onProgress(int progress, int totalBytes);
    }

    public ApkDownloader(Activity activity) {
        activityRef = new WeakReference<>(activity);
        downloadManager = (DownloadManager) activityRef.get().getSystemService(Context.DOWNLOAD_SERVICE);
        observer = new DownloadObserver(new Handler());
        context = activity;
    }

    /**
     * Reads the downloaded and total bytes of the current request. If no row matches, both stay 0
     * and the listener receives (0, 0).
     */
    private void queryDownloadProgress() {
        int[] bytesAndStatus = new int[]{0, 0, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // A finished download, such as 5242880 of 5242880 bytes, clears the saved id so the next
        // start won't remove it. A total of 0, meaning the size is not known yet, never counts as
        // finished.
        if (bytesAndStatus[0] == bytesAndStatus[1] && bytesAndStatus[1] != 0) {
            SPUtils.getInstance().put("mReqId", "");
        }
        if (progressListener != null) {
            // The first argument carries the bytes downloaded so far, not a percentage.
            progressListener.onProgress(bytesAndStatus[0], bytesAndStatus[1]);
        }
    }

    class DownloadObserver extends ContentObserver {

        /**
         * The Handler is bound to the looper of the thread that constructs ApkDownloader, so
         * onChange runs on that thread.
         */
        public DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            queryDownloadProgress();
        }
    }

    public void unregisterObserver() {
        activityRef.get().getContentResolver().unregisterContentObserver(observer);
    }

    public void registerObserver() {
        // Descendant notifications are enabled, so a change to any single download's URI under
        // this path triggers a query.
        activityRef.get().getContentResolver().registerContentObserver(
                Uri.parse("content://downloads/my_downloads"),
                true,
                observer);
    }

    public void setProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void startDownload(String apkDownloadUrl, String downloadInfo, String downloadTitle) {
        File appApkFile = new File(activityRef.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getApkFileName());

        try {
            // The previously saved request is removed and the old file deleted first, so only one
            // copy exists under the same name.
            String oldReqId = SPUtils.getInstance().getString("mReqId");
            if (oldReqId != null && !oldReqId.isEmpty()) {
                downloadManager.remove(Long.parseLong(oldReqId));
            }
            if (appApkFile.exists()) {
                appApkFile.delete();
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkDownloadUrl));
            request.setTitle(downloadInfo);
            request.setDescription(downloadTitle);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(activityRef.get(), Environment.DIRECTORY_DOWNLOADS, getApkFileName());
            request.setMimeType("application/vnd.android.package-archive");
            downloadId = downloadManager.enqueue(request);
            SPUtils.getInstance().put("mReqId", String.valueOf(downloadId));
        } catch (Exception e) {
            ToastUtils.showShort("下载异常，请稍后再试！");
            AppCommonUtils.sendBroadcastAction("Update", context);
        }
    }

    /**
     * The same name is used both for deletion and as the download destination; with version code
     * 12 it is appName followed by "12.apk".
     */
    public String getApkFileName() {
        return appName + AppUtils.getAppVersionCode() + ".apk";
    }

}
