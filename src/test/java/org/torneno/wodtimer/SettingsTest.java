package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.activities.SettingsActivity;
import org.torneno.wodtimer.ui.fragments.picker.PickerRecyclerView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

import app.billing.BillingRepository;
import app.core.TimerSettings;
import app.license.LicenseManager;

/** Settings and About from SettingsActivity's own intent, on a device with the Play Store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SettingsTest {
    private SettingsActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Screens.resetSingletons();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        activity = Robolectric.buildActivity(SettingsActivity.class, new Intent("action.workout.settings.open")).setup().get();
        prefs = new TimerSettings(activity).preferences;
        Screens.runUntil(() -> false, Duration.ofMillis(500));
    }

    @Test
    public void switchesCountdownAndAbout() throws Exception {
        activity.findViewById(R.id.soundPref).performClick();
        assertFalse(prefs.getBoolean("isSoundEnabledKey", true));
        activity.findViewById(R.id.midReminderPref).performClick();
        assertTrue(prefs.getBoolean("isMidReminderEnabledKey", false));
        assertEquals("3 seconds", text(R.id.countdownSeconds));
        shot("settings");

        activity.findViewById(R.id.countdownPref).performClick();
        Screens.runUntil(() -> false, Duration.ofSeconds(1));
        Dialog picker = ShadowDialog.getLatestDialog();
        PickerRecyclerView seconds = picker.findViewById(R.id.rvOne);
        assertEquals(3, seconds.getSelected());
        drag(seconds, 2 * seconds.getChildAt(0).getHeight() + 10);
        picker.findViewById(R.id.pickerOk).performClick();
        Screens.runUntil(() -> !picker.isShowing(), Duration.ofSeconds(1));
        assertEquals(5, prefs.getInt("countdownSecondsKey", 3));
        assertEquals("5 seconds", text(R.id.countdownSeconds));

        activity.findViewById(R.id.settingsAbout).performClick();
        Screens.runUntil(() -> activity.findViewById(R.id.aboutVersion) != null, Duration.ofSeconds(1));
        assertEquals("Version 1.8.0", text(R.id.aboutVersion));
        shot("settings-about");
        activity.findViewById(R.id.aboutBack).performClick();
        Screens.runUntil(() -> activity.findViewById(R.id.soundPref) != null, Duration.ofSeconds(1));
        assertFalse(((Switch) activity.findViewById(R.id.soundSwitch)).isChecked());
    }

    @Test
    public void removeAdsEndsUnpaid() throws Exception {
        View removeAds = activity.findViewById(R.id.removeAdsPref);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        removeAds.performClick();
        Screens.runUntil(() -> false, Duration.ofSeconds(1));
        // The store's answer reaches BillingRepository.onPurchasesUpdated, which logs it.
        assertTrue(ShadowLog.getLogsForTag("Timber").stream().anyMatch(log -> log.msg.equals("Response code " + BillingResponseCode.USER_CANCELED)));
        assertTrue(LicenseManager.companion.getInstance().isFreeVersion(activity));
        assertNull(BillingRepository.Companion.getInstance(activity.getApplication()).skuDetailsQuery.getValue().getValue());
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        shot("settings-remove-ads");
    }

    private void shot(String name) throws Exception {
        Screens.runUntil(() -> false, Duration.ofMillis(300));
        Screens.screenshot(activity, name);
    }

    /** Drags the list up by dy pixels with the finger, lets go, and waits for the snap. */
    private static void drag(View list, int dy) {
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y - dy, 0));
        Screens.runUntil(() -> false, Duration.ofSeconds(1));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
