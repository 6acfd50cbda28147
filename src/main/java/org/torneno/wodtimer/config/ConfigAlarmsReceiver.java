/*
 * Responds to any broadcast that carries an action by posting a promotional notification at most
 * once, and only when LicenseManager reports the free version. A boolean in the "promo_day"
 * preferences file decides whether the notification has already been shown. The same file can also
 * supply the title and message, with string resources used when those keys are absent. On Oreo and
 * later a low-importance channel with no lights or vibration is registered first. The notification
 * is posted on that channel and, when tapped, opens MainActivity at the main fragment of the
 * navigation graph.
 */
package org.torneno.wodtimer.config;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.navigation.NavDeepLinkBuilder;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.activities.MainActivity;

import app.license.LicenseManager;
import app.shared.common.util.AppActions;

import timber.log.Timber;


public final class ConfigAlarmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("onReceive");
        // Every early return happens before preferences are touched. The action's value is never
        // compared, so any non-null action reaches the license check.
        if (context == null || intent == null) return;
        if (intent.getAction() == null) return;

        // Paid installs leave here before the flag is read or written, so their flag stays false
        // and the promotion could still show if the license later reports free.
        if (!LicenseManager.getInstance()
                .isFreeVersion(context)) return;

        SharedPreferences sharedPrefs = context.getSharedPreferences(
                "promo_day",
                Context.MODE_PRIVATE);

        // The promo notification is shown only once
        if (!sharedPrefs.getBoolean("promoDayIsShown", false)) {

            // The flag is saved with apply() before anything is built, so a later broadcast reads
            // true and skips the whole block, even if this showing never reaches the manager.
            sharedPrefs
                    .edit()
                    .putBoolean("promoDayIsShown", true)
                    .apply();

            // getString returns the resource default only when the key is missing from the file; a
            // stored value is used as is.
            String promoTitle = sharedPrefs
                    .getString(
                            "promoDayTitle",
                            context.getString(R.string.promo_title_sale));

            String promoSummary = sharedPrefs
                    .getString(
                            "promoDayMessage",
                            context.getString(R.string.promo_summary_30_off));

            final NotificationManager manager = (NotificationManager) context.
                    getSystemService(
                            Context.NOTIFICATION_SERVICE);

            // The channel ID here must equal the one given to the builder below, or on Oreo and
            // later the notification targets a channel that was never created.
            if (AppActions.isAtLeastOreo()) {
                String channelId = "wod_365_timer_channel";
                String channelName = "WOD 365 Timer";
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(false);
                channel.enableVibration(false);
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "wod_365_timer_channel");
            // Auto-cancel dismisses the notification once the user taps it.
            notificationBuilder.setAutoCancel(true);
            // The pending intent is aimed at MainActivity and then given the graph and the
            // mainFragment destination, so a tap launches that activity and navigates to that
            // fragment.
            NavDeepLinkBuilder navBuilder = new NavDeepLinkBuilder(context);
            ComponentName componentName = new ComponentName(navBuilder.a_4, MainActivity.class);
            navBuilder.b.setComponent(componentName);
            navBuilder.setGraph(R.navigation.navigation);
            navBuilder.setDestination(R.id.mainFragment);
            PendingIntent promoDayIntent = navBuilder.createPendingIntent();
            notificationBuilder.setContentIntent(promoDayIntent);
            // Only-alert-once stops a later update under the same ID from sounding again.
            notificationBuilder.setOnlyAlertOnce(true);
            notificationBuilder.setCategory("promo");
            notificationBuilder.setShowWhen(true);
            notificationBuilder.setContentTitle(promoTitle);
            notificationBuilder.setContentText(promoSummary);
            notificationBuilder.setSmallIcon(R.drawable.timer);
            Notification notification = notificationBuilder.build();
            if (manager != null) {
                // The fixed ID means another notify with 100 would replace this notification
                // rather than add a second one.
                manager.notify(100, notification);
            }
        }
    }
}
