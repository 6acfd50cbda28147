/*
 * Opens SettingsActivity from its action intent with a Play Store package installed. It checks
 * that the toggles, the countdown picker and the About screen read and write TimerSettings'
 * preferences and show matching text. A second test seeds the store with an owned remove-ads
 * purchase and shows that tapping the option leaves the app on the free version. Screenshots go
 * through Screens after a short wait.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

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
        // The same preferences the screen writes, so clicks can be checked through them.
        prefs = new TimerSettings(activity).preferences;
        // Half a second of looper steps lets the screen finish starting before any test clicks.
        Screens.runUntil(() -> false, Duration.ofMillis(500));
    }

    @After
    public void clearStore() {
        // Owned purchases are set through a static call, so they are emptied here for the next
        // test.
        BillingClient.setOwnedPurchasesForTest(Collections.emptyList());
    }

    @Test
    public void switchesCountdownAndAbout() throws Exception {
        // The defaults read back assume sound starts on and the mid reminder off, so one click
        // flips each.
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
        // The picker starts on the stored 3 seconds.
        assertEquals(3, seconds.getSelected());
        // An upward drag of two row heights plus 10 px moves the selection from 3 to 5, as checked
        // after OK.
        Screens.drag(seconds, 2 * seconds.getChildAt(0).getHeight() + 10);
        picker.findViewById(R.id.pickerOk).performClick();
        // OK dismisses the dialog; the saved value is read once it is gone.
        Screens.runUntil(() -> !picker.isShowing(), Duration.ofSeconds(1));
        assertEquals(5, prefs.getInt("countdownSecondsKey", 3));
        assertEquals("5 seconds", text(R.id.countdownSeconds));

        activity.findViewById(R.id.settingsAbout).performClick();
        // About replaces the settings views in the same activity, so its arrival is detected
        // through findViewById.
        Screens.runUntil(() -> activity.findViewById(R.id.aboutVersion) != null, Duration.ofSeconds(1));
        assertEquals("Version 1.8.0", text(R.id.aboutVersion));
        shot("settings-about");
        activity.findViewById(R.id.aboutBack).performClick();
        // Back brings the settings views back, and the sound switch still shows the off state
        // stored earlier.
        Screens.runUntil(() -> activity.findViewById(R.id.soundPref) != null, Duration.ofSeconds(1));
        assertFalse(((Switch) activity.findViewById(R.id.soundSwitch)).isChecked());
    }

    @Test
    public void removeAdsEndsUnpaid() throws Exception {
        // The store holds an unsigned remove-ads purchase: the flow for that SKU answers "already owned",
        // the app asks the store again, and the signature check grants nothing.
        BillingClient.setOwnedPurchasesForTest(Collections.singletonList(
                new Purchase("{\"productId\":\"pro.oneoff.remove.ads\",\"purchaseToken\":\"t\",\"purchaseState\":1}", "")));
        // Clears earlier logs so the search below sees only this click's Timber output.
        ShadowLog.clear();
        View removeAds = activity.findViewById(R.id.removeAdsPref);
        removeAds.performClick();
        Screens.runUntil(() -> false, Duration.ofSeconds(1));
        // The logged message shows the app asked the store for its purchases again.
        assertTrue(ShadowLog.getLogsForTag("Timber").stream().anyMatch(log -> log.msg.equals("queryPurchasesAsync called")));
        // Still the free version, and the remove-ads option stays visible.
        assertTrue(LicenseManager.companion.getInstance().isFreeVersion(activity));
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        shot("settings-remove-ads");
    }

    private void shot(String name) throws Exception {
        // Three hundred milliseconds of steps before drawing, so pending layout and animation
        // updates land in the shot.
        Screens.runUntil(() -> false, Duration.ofMillis(300));
        Screens.screenshot(activity, name);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
