/*
 * Shows a high-priority, auto-cancelling notification that launches the given intent when tapped,
 * using icons, color, title and group fixed at construction. On Android O and later it first
 * creates the notification channel, named from a string resource and given the same sound. A
 * static counter gives each call its own code, which serves as both the PendingIntent request code
 * and the notification id.
 */
package com.fenvetro.dxmarket.client.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import unnamed.AppResources;

public class PushNotifier {

    private final int smallIconRes;
    private final int largeIconRes;
    private final int colorRes;
    private final int titleRes;
    private final String channelPrefix;

    /**
     * Shared by all instances; each show call takes the current value and then increments it.
     */
    private static int requestCounter = 507;

    public PushNotifier(int smallIconRes, int largeIconRes, int colorRes, int titleRes, String channelPrefix) {
        this.smallIconRes = smallIconRes;
        this.largeIconRes = largeIconRes;
        this.colorRes = colorRes;
        this.titleRes = titleRes;
        this.channelPrefix = channelPrefix;
    }

    public void show(Context context, String message, Intent intent) {
        // A fresh request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of earlier notifications. A fresh id keeps earlier notifications
        // from being replaced.
        int code = requestCounter++;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, code, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = channelPrefix + "_channel";
        // The "screen" extra is passed to getSoundUri so that subclasses can choose a sound per
        // screen.
        Uri notificationSound = getSoundUri(intent.getStringExtra("screen"));

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), channelId)
                .setSmallIcon(smallIconRes)
                .setColor(ContextCompat.getColor(context, colorRes))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconRes))
                .setContentTitle((CharSequence) context.getString(titleRes))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setSound(notificationSound)
                .setGroup(channelPrefix)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentText((CharSequence) message);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling createNotificationChannel again with an existing id is allowed and does not
            // fail. From Android O on, the channel's sound and importance apply, while the
            // builder's sound and priority take effect on older versions.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, context.getString(AppResources.Strings.pushChannelName), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(notificationSound, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            );
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(code, notificationBuilder.build());
    }

    protected Uri getSoundUri(String screen) {
        // Returns the default notification sound for any screen value passed in.
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }
}
