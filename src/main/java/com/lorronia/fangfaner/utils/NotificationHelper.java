/*
 * Posts chat notifications that open MainActivity when tapped. showNotification builds a
 * PendingIntent carrying a notification flag. On Android O and later it calls createChannel and
 * uses the platform builder with channel "channel_1"; on older versions it uses the
 * support-library builder without a channel. The NotificationManager is looked up once and cached,
 * and the notification id comes from FriendDBUntils.getInstance().UnAllReadNum().
 */
package com.lorronia.fangfaner.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.db.FriendDBUntils;
import com.lorronia.fangfaner.MainActivity;

public class NotificationHelper extends ContextWrapper {

    private NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        super(context);
    }

    /**
     * Looked up on first use and then cached for this helper.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
    public void showNotification(String unReadMessage, String message) {

        // MainActivity receives the boolean extra "notification" set to true.
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.putExtra("notification", true);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications share one PendingIntent,
        // whose extras are replaced by the latest ones.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The return value is discarded here; the call is made again below to get the notification
        // id.
        FriendDBUntils.getInstance().UnAllReadNum();
        // From Android O a notification needs a channel, so the channel is created before
        // building.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), "channel_1")
                    .setContentTitle(unReadMessage)
                    .setContentText(message)
                    .setSmallIcon(com.lorronia.fangfaner.R.mipmap.logo_fff)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), com.lorronia.fangfaner.R.mipmap.logo_fff))
                    .setColor(getResources().getColor(R.color.maincolor))
                    .setContentIntent(resultPendingIntent)
                    .setAutoCancel(true);
            Notification build = builder.build();
            // The id is the value returned by UnAllReadNum, so a new notification with the same
            // value replaces the one already shown.
            getNotificationManager().notify(FriendDBUntils.getInstance().UnAllReadNum(), build);
        } else {
            // Before O there are no channels, so the support builder is used with the same
            // content.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                    .setContentTitle(unReadMessage)
                    .setContentText(message)
                    .setSmallIcon(com.lorronia.fangfaner.R.mipmap.logo_fff)
                    .setColor(getResources().getColor(R.color.maincolor))
                    .setLargeIcon(BitmapFactory
                            .decodeResource(getResources(), com.lorronia.fangfaner.R.mipmap.logo_fff))
                    .setContentIntent(resultPendingIntent)
                    .setAutoCancel(true);
            Notification build = builder.build();
            getNotificationManager().notify(FriendDBUntils.getInstance().UnAllReadNum(), build);
        }
    }

    /**
     * 渠道
     */
    public void createChannel() {
        // The platform accepts creating a channel whose id already exists, so this can run for
        // each notification. The id must match the one given to Notification.Builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_1", "聊天通知", NotificationManager.IMPORTANCE_HIGH);
            getNotificationManager().createNotificationChannel(notificationChannel);
        }
    }
}
