/*
 * Turns a config JSON response into a scheduled promo day: when the response's promo date differs
 * from the one stored in PromoPrefs, it stores the new date, title and message with the shown flag
 * reset, parses the date and, unless the day is already over, saves the day's start and end times
 * and sets a wake-up alarm for ConfigAlarmsReceiver. An empty new date instead clears the stored
 * promo and cancels its alarm through PromoPrefs.clearPromo. A missing JSON key escapes as the
 * original JSONException, rethrown unchecked.
 */
package app.promo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.torneno.wodtimer.config.ConfigAlarmsReceiver;

import timber.log.Timber;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromoManager {

    public static PromoManager instance;
    public static final Companion Companion = new Companion(null);
    public final PromoPrefs prefs;
    public final Context context;

    public PromoManager(Context context) {
        this.context = context;
        this.prefs = new PromoPrefs(context);
    }

    /**
     * A response whose date equals the stored one changes nothing, so repeated config fetches
     * neither reset the shown flag nor reschedule the alarm.
     */
    public final void scheduleFromConfig(JSONObject response) {
        try {
            // getString throws JSONException when a key is absent, so all three keys are required.
            String promoDayNew = response.getString("promo_day_date");
            if (promoDayNew == null) promoDayNew = "";
            String title = response.getString("promo_day_title");
            if (title == null) title = "";
            String message = response.getString("promo_day_message");
            if (message == null) message = "";
            String promoDayOld = prefs.prefs.getString("promoDayDate", "");
            if (promoDayOld == null) promoDayOld = "";
            Timber.i("promoDayOld = " + promoDayOld + ", promoDayNew = " + promoDayNew);
            Timber.i("Title = " + title + ", Message = " + message);
            if (!Intrinsics.areEqual(promoDayOld, promoDayNew)) {
                // An empty new date clears the old promo and its alarm while its date is still
                // stored; clearPromo acts only then.
                if (TextUtils.isEmpty(promoDayNew)) {
                    prefs.clearPromo();
                }
                SharedPreferences.Editor editor = prefs.prefs.edit();
                editor.putString("promoDayDate", promoDayNew);
                editor.putString("promoDayTitle", title);
                editor.putString("promoDayMessage", message);
                editor.putBoolean("promoDayIsShown", false);
                // commit writes synchronously before the date is read back below.
                editor.commit();

                String promoDayDate = prefs.prefs.getString("promoDayDate", "");
                if (TextUtils.isEmpty(promoDayDate)) {
                    Timber.i("No promo day date in config data");
                    prefs.clearPromo();
                } else {
                    Timber.i("Parsing end date: %s", promoDayDate);
                    Calendar promoDate = null;
                    if (!TextUtils.isEmpty(promoDayDate)) {
                        // Matches the whole string as four digits, then two, then two, with
                        // optional hyphens between them, so both the plain eight-digit form and
                        // the hyphenated form are accepted.
                        Pattern datePattern = Pattern.compile("(\\d\\d\\d\\d)-?(\\d\\d)-?(\\d\\d)", Pattern.CASE_INSENSITIVE);
                        Matcher patternMatcher = datePattern.matcher(promoDayDate);
                        if (patternMatcher.matches()) {
                            int year = 0;
                            int month = 0;
                            int day = 1;
                            try {
                                year = Integer.valueOf(patternMatcher.group(1));
                            } catch (NumberFormatException ignored) {
                            }
                            try {
                                month = Integer.valueOf(patternMatcher.group(2));
                            } catch (NumberFormatException ignored) {
                            }
                            try {
                                day = Integer.valueOf(patternMatcher.group(3));
                            } catch (NumberFormatException ignored) {
                            }
                            // Defaults are year 0, month 0 and day 1; a year or month of 0, such
                            // as a month written 00, leaves promoDate null and nothing is
                            // scheduled.
                            if (month != 0 && year != 0) {
                                promoDate = Calendar.getInstance();
                                promoDate.set(Calendar.YEAR, year);
                                // Calendar months start at 0, hence month - 1; the default lenient
                                // Calendar rolls out-of-range values such as month 13 over into
                                // the next year.
                                promoDate.set(Calendar.MONTH, month - 1);
                                promoDate.set(Calendar.DAY_OF_MONTH, day);
                                // The promo day starts at 01:00 local time; this instant is what
                                // gets stored as promoDayTimestamp.
                                promoDate.set(Calendar.HOUR_OF_DAY, 1);
                                promoDate.set(Calendar.MINUTE, 0);
                                promoDate.set(Calendar.SECOND, 0);
                                promoDate.set(Calendar.MILLISECOND, 0);
                            }
                        }
                    }
                    if (promoDate == null) {
                        Timber.i("Promo day date could not be parsed");
                    } else {
                        long now = System.currentTimeMillis();
                        long dayEnd;
                        Calendar calEnd = Calendar.getInstance();
                        calEnd.setTimeInMillis(promoDate.getTimeInMillis());
                        // The promo window ends at 23:00 local time on the same day.
                        calEnd.set(Calendar.HOUR_OF_DAY, 23);
                        calEnd.set(Calendar.MINUTE, 0);
                        calEnd.set(Calendar.SECOND, 0);
                        calEnd.set(Calendar.MILLISECOND, 0);
                        dayEnd = calEnd.getTimeInMillis();
                        // A promo day whose 23:00 end has passed stores no times and sets no
                        // alarm, though the new date, title and message are already saved.
                        if (now < dayEnd) {
                            prefs.prefs.edit().putLong("promoDayTimestamp", promoDate.getTimeInMillis()).putLong("promoDayEnd", dayEnd).apply();
                            Calendar calShow = Calendar.getInstance();
                            calShow.setTimeInMillis(promoDate.getTimeInMillis());
                            // The promo is due to show at 10:00 on the promo day.
                            calShow.set(Calendar.HOUR_OF_DAY, 10);
                            calShow.set(Calendar.MINUTE, 0);
                            calShow.set(Calendar.SECOND, 0);
                            calShow.set(Calendar.MILLISECOND, 0);
                            long showPromo = calShow.getTimeInMillis();
                            Intent intent = new Intent(prefs.context, ConfigAlarmsReceiver.class);
                            intent.setAction("org.torneno.wodtimer.action.PROMO.DAY");
                            // Request code 0, the receiver class and the action match those in
                            // PromoPrefs.clearPromo, so its cancel finds this alarm;
                            // FLAG_UPDATE_CURRENT reuses any existing pending intent for it.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(prefs.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            AlarmManager alarmManager = (AlarmManager) prefs.context.getSystemService(Context.ALARM_SERVICE);
                            if (alarmManager != null) {
                                // If 10:00 has already passed on a still-running promo day the
                                // alarm fires now: at 14:00 on the day alarmTime is now, while on
                                // the day before it is 10:00 on the promo day.
                                long alarmTime = now < showPromo ? showPromo : now;
                                // setWindow lets the system deliver the wake-up alarm anywhere
                                // within fifteen minutes after alarmTime.
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, alarmTime, AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
                            }
                        }
                    }
                }
            }
        } catch (JSONException exception) {
            throw sneakyThrow(exception);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw, and the method never
        // returns.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
