package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
        assertTrue(Screens.runUntil(splash::isFinishing, Duration.ofSeconds(5)));
        return Screens.nextStartedActivity();
    }

    private boolean isFreeVersion() {
        return LicenseManager.getInstance().isFreeVersion(app);
    }

    @Test
    public void launchOpensMainScreenInFreeVersionAndQuitClosesIt() {
        Intent intent = launch();
        assertEquals("action.workout.main.open", intent.getAction());
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertTrue(isFreeVersion());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("org.torneno.wodtimer.action.QUIT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedFlagFollowsTheEntitlementRows() throws Exception {
        // The store reports the subscription, so nothing revokes the row written below.
        BillingClient.setOwnedPurchasesForTest(Collections.singletonList(
                new Purchase("{\"productId\":\"pro.subscription.yearly\",\"acknowledged\":true}", "")));
        TimerDatabase database = TimerDatabase.getInstance(app);
        Thread writer = new Thread(() -> database.entitlementDao().insert(new ProSubscription(true)));
        writer.start();
        writer.join();
        launch();
        assertFalse(isFreeVersion());

        Thread eraser = new Thread(() -> ((q.y.a.f.a) database.a_4).e.execSQL("DELETE FROM premium_subs_table"));
        eraser.start();
        eraser.join();
        launch();
        assertTrue(isFreeVersion());
    }
}
