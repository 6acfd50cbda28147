/*
 * Wraps the private promo_day preferences and the context used to build alarm intents. clearPromo
 * acts only when a promo date is stored: it removes the date and the start and end times, leaving
 * title, message and shown flag, and cancels the alarm using the same receiver, action and request
 * code 0 that PromoManager uses to schedule it.
 */
package app.promo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.torneno.wodtimer.config.ConfigAlarmsReceiver;

public final class PromoPrefs {

    public final SharedPreferences prefs;
    public final Context context;

    public final void clearPromo() {
        String promoDayDate = prefs.getString("promoDayDate", null);
        if (!TextUtils.isEmpty(promoDayDate)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("promoDayDate");
            editor.remove("promoDayTimestamp");
            editor.remove("promoDayEnd");
            // apply writes to disk in the background; the in-memory preferences already lack the
            // keys when it returns.
            editor.apply();
            Intent intent = new Intent(context, ConfigAlarmsReceiver.class);
            intent.setAction("org.torneno.wodtimer.action.PROMO.DAY");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    public PromoPrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("promo_day", Context.MODE_PRIVATE);
    }
}
