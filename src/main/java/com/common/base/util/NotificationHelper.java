/*
 * Creates notification channels and posts message notifications. The three create methods differ
 * only in importance and all route to createChannel, which does nothing below API 26. Both show
 * methods do nothing below API 23. They cancel and repost ID 0, so only one of their notifications
 * is visible at a time. On API 26 and up they register a channel under the same fixed ID before
 * posting.
 */
package com.common.base.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.DrawableRes;

public class NotificationHelper {

    public static void createMinChannel(Context context, String id, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, id, channelName, NotificationManager.IMPORTANCE_MIN);
        }
    }

    public static void createHighChannel(Context context, String id, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, id, channelName, NotificationManager.IMPORTANCE_HIGH);
        }
    }

    public static void createDefaultChannel(Context context, String id, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, id, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    /**
     * 创建渠道
     */
    public static void createChannel(Context context, String channelID, String channelName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelID, channelName, importance);
            // Only high-importance channels get a description, a red light and vibration; lower
            // levels keep system defaults.
            if (importance == NotificationManager.IMPORTANCE_HIGH) {
                channel.setDescription(channelName);
                channel.enableLights(true);//设置提示灯
                channel.setLightColor(Color.RED);//设置提示灯颜色
                channel.enableVibration(true);//设置手机是否振动
                // Android reads this as alternating off and on durations in milliseconds, starting
                // with a 100 ms pause; one run lasts 2800 ms in total.
                long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
                channel.setVibrationPattern(pattern);//设置振动模式
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Service.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Creating a channel whose ID already exists updates its name and description but
                // keeps the importance it was first created with.
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void showNotificationWithIcon(Context context, int newMessageCount, @DrawableRes int smallIcon, Bitmap largeIcon, String contentFormat, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
            // Clears the previous notification with ID 0 before posting the new one under the same
            // ID.
            notificationManager.cancel(0);
            Context mContext = context.getApplicationContext();

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls,
            // replacing its extras with this intent's; FLAG_IMMUTABLE is required from API 31.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification build;
            // The content text formats the count into contentFormat, e.g. "%d new messages" with 3
            // gives "3 new messages"; a format with no specifier simply ignores the count.
            Notification.Builder builder = new Notification.Builder(mContext)
                    .setContentTitle("消息提醒")
                    .setContentText(String.format(contentFormat, newMessageCount))
                    .setContentIntent(contentIntent)
                    .setSmallIcon(smallIcon)
                    .setLargeIcon(largeIcon)
                    .setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This registers the shared channel at minimum importance;
                // showNotificationWithText uses the same ID at default importance, so whichever
                // method runs first sets the channel's importance.
                NotificationChannel channel = new NotificationChannel("com.galdalix.expert", "Example",
                        NotificationManager.IMPORTANCE_MIN);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId("com.galdalix.expert");
            }
            build = builder.build();
            // Assigning flags replaces every flag the builder set with FLAG_AUTO_CANCEL alone.
            build.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, build);
        }
    }

    @SuppressWarnings("deprecation")
    public static void showNotificationWithText(Context context, @DrawableRes int smallIcon, Bitmap largeIcon, String title, String content, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
            // Same ID as showNotificationWithIcon, so either method replaces the other's
            // notification.
            notificationManager.cancel(0);
            Context mContext = context.getApplicationContext();
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification build;
            Notification.Builder builder = new Notification.Builder(mContext)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(smallIcon)
                    .setLargeIcon(largeIcon)
                    .setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("com.galdalix.expert", "Example",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId("com.galdalix.expert");
            }
            build = builder.build();
            build.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, build);
        }
    }
}
