/*
 * Launches SplashActivity under Robolectric and checks where it goes and what it leaves in
 * LicenseManager's free-version flag. launch builds the splash, waits up to five seconds for it to
 * finish, and returns the intent of the next activity it started.
 * storedFlagFollowsTheEntitlementRows launches twice around a change to premium_subs_table,
 * showing that each launch derives the flag again from the rows.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.Collections;

import app.data.billing.ProSubscription;
import app.license.LicenseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.torneno.wodtimer.database.TimerDatabase;
import org.torneno.wodtimer.ui.activities.MainActivity;
import org.torneno.wodtimer.ui.activities.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        Screens.resetSingletons();
    }

    @After
    public void clearStore() {
        BillingClient.setOwnedPurchasesForTest(Collections.emptyList());
    }

    /** Runs the splash until it opens the main screen and closes; returns the intent it sent. */
    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A splash that never finishes fails here, instead of handing a null intent to the caller.
        assertTrue(Screens.runUntil(splash::isFinishing, Duration.ofSeconds(5)));
        return Screens.nextStartedActivity();
    }

    private boolean isFreeVersion() {
        return LicenseManager.getInstance().isFreeVersion(app);
    }

    @Test
    public void launchOpensMainScreenInFreeVersion() {
        Intent intent = launch();
        assertEquals("action.workout.main.open", intent.getAction());
        // Resolving through the package manager checks that the action reaches MainActivity
        // through the manifest, not only that the string matches.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertTrue(isFreeVersion());
    }

    @Test
    public void storedFlagFollowsTheEntitlementRows() throws Exception {
        // The store reports the subscription, so nothing revokes the row written below.
        BillingClient.setOwnedPurchasesForTest(Collections.singletonList(
                new Purchase("{\"productId\":\"pro.subscription.yearly\",\"acknowledged\":true}", "")));
        TimerDatabase database = TimerDatabase.getInstance(app);
        // The row is written before the launch; the flag reads as paid only after the splash has
        // read it.
        Screens.background(() -> database.entitlementDao().insert(new ProSubscription(true)));
        launch();
        assertFalse(isFreeVersion());

        // The row is deleted with raw SQL on the database's handle rather than through the DAO;
        // the second launch must then report the free version again.
        Screens.background(() -> ((q.y.a.f.a) database.a_4).e.execSQL("DELETE FROM premium_subs_table"));
        launch();
        assertTrue(isFreeVersion());
    }
}
