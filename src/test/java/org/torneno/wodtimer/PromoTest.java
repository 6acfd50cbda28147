/*
 * Checks the promo-day feature under Robolectric. A remote-config JSON with a date, title and
 * message goes in one of two ways: through the splash launch, or straight into
 * PromoManager.scheduleFromConfig. The test then reads what lands in the "promo_day" preferences
 * and in the shadow AlarmManager. Sending the scheduled PendingIntent by hand plays the alarm's
 * part, and idling the main looper lets its receiver post. Each test resets the singletons and
 * pins the default zone first, and tearDown restores the zone and empties the remote-config
 * values.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.torneno.wodtimer.ui.activities.MainActivity;
import org.torneno.wodtimer.ui.activities.splash.SplashActivity;

import app.license.LicenseManager;
import app.promo.PromoManager;
import app.splash.viewmodel.LicenseViewModel;

/** Promo day: the launch's remote config schedules the alarm, the receiver posts one notification. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("promo_day", 0);
    /**
     * The default zone captured when the test object is built, before setUp replaces it, so
     * tearDown can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // Singletons go first so PromoManager picks up this test's application. The zone set next
        // is UTC plus (15 minus the current UTC hour) hours: at 09:xx UTC, for example, an offset
        // of +6 h gives 15:xx local.
        Screens.resetSingletons();
        // Local time is pinned to 15:xx: today's 10:00 is past and the promo day not yet over.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(15 - LocalTime.now(ZoneOffset.UTC).getHour())));
    }

    @After
    public void tearDown() {
        // Empties the values set by the launch test so later tests start with no promo_day entry.
        FirebaseRemoteConfig.setValuesForTest(Collections.emptyMap());
        TimeZone.setDefault(zone);
    }

    @Test
    public void launchSchedulesThePromoAndTheAlarmPostsOneNotification() throws Exception {
        // Tomorrow, so the 10:00 alarm lies in the future and is set for that hour rather than for
        // now.
        LocalDate day = LocalDate.now().plusDays(1);
        FirebaseRemoteConfig.setValuesForTest(Collections.singletonMap("promo_day", config(day.toString()).toString()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls for up to 5 s until the splash has finished and an alarm exists, since neither is
        // in place right after setup.
        assertTrue(Screens.runUntil(() -> splash.isFinishing() && alarms().peekNextScheduledAlarm() != null, Duration.ofSeconds(5)));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // The trigger must equal 10:00 of tomorrow in the pinned zone, as computed by at(day, 10).
        assertEquals(at(day, 10), alarm.getTriggerAtMs());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);
        // Sending the alarm's PendingIntent plays the alarm going off, and idling the main looper
        // then lets the receiver run and post.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Promo", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // After cancelling, firing the same alarm again posts nothing, so the receiver posts only
        // once for a promo day.
        manager.cancelAll();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.size());
    }

    @Test
    public void promoDayRulesAndTheLicensedCase() throws Exception {
        PromoManager promo = new PromoManager(app);
        // A date that won't parse and yesterday's date both schedule nothing: the raw string is
        // still stored, but no timestamp and no alarm.
        for (String overOrMalformed : new String[] {"next friday", LocalDate.now().minusDays(1).toString()}) {
            promo.scheduleFromConfig(config(overOrMalformed));
            assertEquals(overOrMalformed, prefs.getString("promoDayDate", null));
            assertFalse(prefs.contains("promoDayTimestamp"));
            assertNull(alarms().peekNextScheduledAlarm());
        }
        // Today, later than 10:00: the alarm is due now.
        LocalDate today = LocalDate.now();
        // Wall-clock bounds around the call; a trigger for today after 10:00 must fall between
        // them.
        long before = System.currentTimeMillis();
        promo.scheduleFromConfig(config(today.toString()));
        long trigger = alarms().peekNextScheduledAlarm().getTriggerAtMs();
        assertTrue(trigger >= before && trigger <= System.currentTimeMillis());
        // The stored window runs from 01:00 to 23:00 of the promo day in the default zone, apart
        // from the alarm's own time.
        assertEquals(at(today, 1), prefs.getLong("promoDayTimestamp", 0));
        assertEquals(at(today, 23), prefs.getLong("promoDayEnd", 0));

        // Licensed (setFreeVersion stores the negation): the launch's fetch clears the promo.
        LicenseManager.getInstance().setFreeVersion(app, true);
        // Creating the view model runs the launch's fetch; isLoading turning non-null marks that
        // it has finished.
        LicenseViewModel launch = new LicenseViewModel(app);
        assertTrue(Screens.runUntil(() -> launch.isLoading.getValue() != null, Duration.ofSeconds(5)));
        // Both the stored date and every scheduled alarm are gone.
        assertFalse(prefs.contains("promoDayDate"));
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        // A later config with no date clears the stored promo and its alarm.
        promo.scheduleFromConfig(config(today.toString()));
        assertFalse(alarms().getScheduledAlarms().isEmpty());
        promo.scheduleFromConfig(config(""));
        assertFalse(prefs.contains("promoDayTimestamp"));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    private static JSONObject config(String date) throws Exception {
        return new JSONObject().put("promo_day_date", date).put("promo_day_title", "Promo").put("promo_day_message", "Half price");
    }

    /**
     * Epoch millis of the given hour on that day in ZoneId.systemDefault(), which follows the
     * TimeZone set in setUp; at(today, 23), for example, is the stored promoDayEnd.
     */
    private static long at(LocalDate day, int hour) {
        return day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }
}
