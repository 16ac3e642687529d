/*
 * Posts and removes one ongoing notification about paid data roaming, using a fixed id so that
 * posting again updates the existing notification and cancelling removes it.
 * showPaidRoamingNotification builds the base notification, whose tap opens the system data
 * roaming settings. On Android O and later it first makes sure the notification channel exists and
 * attaches it. Sound, lights and priority come from builder defaults on older versions and from
 * the channel on O and later. The only state kept is the context passed to the constructor.
 */
package com.valdanex.euroaming.watcher;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.valdanex.euroaming.R;

import hugo.weaving.DebugLog;

/**
 * Utils class for showing Notifications.
 */
public class NotificationHelperImpl implements NotificationHelper {

    /**
     * Show and cancel share this id, so repeated shows never stack multiple notifications.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * A channel is created under this id only when none exists yet, so changing the channel
     * settings below has no effect once it has been created.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "eu_paid_data";

    private final Context mContext;

    public NotificationHelperImpl(Context context) {
        mContext = context;
    }

    /**
     * Shows the notification that informs the user about paid roaming.
     */
    @Override
    @DebugLog
    public void showPaidRoamingNotification() {

        final NotificationCompat.Builder builder = getBaseNotificationBuilder();

        // Channels exist only from API 26; on older versions the builder's defaults and priority
        // decide how the notification alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannelIfNeeded();
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        final NotificationManager notificationManager =
            (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //noinspection ConstantConditions
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Cancels the notification showing that we are in paid roaming.
     */
    @Override
    public void cancelPaidRoamingNotification() {
        ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE))
            .cancel(NOTIFICATION_ID);
    }

    private PendingIntent getPendingIntent() {
        // Open the data roaming settings directly.
        Intent intent = new Intent();
        intent.setAction("android.settings.DATA_ROAMING_SETTINGS");
        // The activity is started from a notification rather than from an activity, so it needs
        // its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_IMMUTABLE exists only from API 23 and stops the sent intent from being altered;
        // earlier versions pass no flags.
        return PendingIntent.getActivity(mContext, 0, intent,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    private NotificationCompat.Builder getBaseNotificationBuilder() {

        // With setOnlyAlertOnce, posting again while the notification is still shown updates it
        // silently. With setOngoing, the user cannot swipe it away, so only
        // cancelPaidRoamingNotification removes it.
        return new NotificationCompat.Builder(mContext)
            .setContentTitle("Paid data roaming")
            .setContentText("Tap to disable data roaming.")
            .setSmallIcon(R.drawable.alert)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setContentIntent(getPendingIntent())
            .setDefaults(Notification.DEFAULT_ALL) // Used pre Oreo
            .setPriority(Notification.PRIORITY_MAX); // Used pre Oreo
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannelIfNeeded() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library

        NotificationManager notificationManager =
            (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {

            CharSequence name = mContext.getResources().getString(R.string.notification_channel_name);
            String description = mContext.getResources().getString(R.string.notification_channel_description);
            // High importance is the channel's counterpart of PRIORITY_MAX on older versions,
            // allowing sound and heads-up display.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.setShowBadge(true);
            channel.enableLights(true);

            // The channel plays the default notification sound, tagged as a notification-usage
            // sonification.
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes.Builder attrs = new AudioAttributes.Builder();
            attrs.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
            attrs.setUsage(AudioAttributes.USAGE_NOTIFICATION);
            channel.setSound(soundUri, attrs.build());

            notificationManager.createNotificationChannel(channel);
        }
    }
}
