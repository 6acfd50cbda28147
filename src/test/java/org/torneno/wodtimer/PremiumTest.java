/*
 * Runs GoPremiumActivity through Robolectric's lifecycle and checks the screen against the prices
 * the store returns, the plan radios, the purchase button, the close button, and the closing that
 * follows an active subscription. The first test stops after create and start to see the loading
 * state, then completes the lifecycle and waits for both prices. The second writes a
 * ProSubscription row through the entitlement DAO and expects the activity to finish by itself and
 * LicenseManager to report the paid version.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.torneno.wodtimer.database.TimerDatabase;
import org.torneno.wodtimer.ui.activities.premium.GoPremiumActivity;

import app.data.billing.ProSubscription;
import app.databinding.PremiumLayoutBinding;
import app.license.LicenseManager;

/** The premium screen as the host starts it: plans and prices from the store, choosing, buying, closing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PremiumTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.resetSingletons();
    }

    @Test
    public void choosePlanAndBuyEndsUnpaid() throws Exception {
        ActivityController<GoPremiumActivity> controller = Robolectric.buildActivity(GoPremiumActivity.class).create().start();
        GoPremiumActivity activity = controller.get();
        PremiumLayoutBinding binding = activity.binding;
        // Before postCreate and resume, only the progress shows and the yearly plan is still
        // hidden.
        assertEquals(View.VISIBLE, binding.premiumProgress.getVisibility());
        assertEquals(View.GONE, binding.premiumYearlyContainer.getVisibility());
        controller.postCreate(null).resume().visible();

        // The prices arrive asynchronously, so the wait needs both texts non-empty before the
        // progress can be expected gone.
        assertTrue(Screens.runUntil(() -> binding.premiumYearlyPrice.getText().length() > 0
                && binding.premiumMonthlyPrice.getText().length() > 0, Duration.ofSeconds(5)));
        assertEquals(View.GONE, binding.premiumProgress.getVisibility());
        assertEquals("$9.99", binding.premiumYearlyPrice.getText().toString());
        assertEquals("$1.49", binding.premiumMonthlyPrice.getText().toString());
        // The yearly plan is chosen before any click.
        assertTrue(binding.premiumYearlyItemRadio.isChecked());
        assertFalse(binding.premiumMonthlyItemRadio.isChecked());
        Screens.screenshot(activity, "premium-yearly");

        binding.premiumMonthlyContainer.performClick();
        assertTrue(binding.premiumMonthlyItemRadio.isChecked());
        assertFalse(binding.premiumYearlyItemRadio.isChecked());
        // After choosing monthly, the model's yearlyProductId field holds the monthly SKU; the
        // assertion fixes that field as the one carrying the chosen product.
        assertEquals("pro.subscription.monthly", activity.model.yearlyProductId);
        Screens.runUntil(() -> false, Duration.ofMillis(500));
        Screens.screenshot(activity, "premium-monthly");

        binding.startPurchaseButton.performClick();
        // With no completed purchase in the store, buying neither closes the screen nor changes
        // the license.
        Screens.runUntil(() -> false, Duration.ofMillis(500));
        assertFalse(activity.isFinishing());
        assertTrue(LicenseManager.getInstance().isFreeVersion(app));

        binding.closeImage.performClick();
        // Close finishes at once, with no wait.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activeSubscriptionClosesScreen() throws Exception {
        GoPremiumActivity activity = Robolectric.buildActivity(GoPremiumActivity.class).setup().get();
        // The prices are awaited first so the row lands after the screen has loaded; the result is
        // not asserted, so a timeout here does not fail the test.
        Screens.runUntil(() -> activity.binding.premiumYearlyPrice.getText().length() > 0, Duration.ofSeconds(5));
        assertFalse(activity.isFinishing());

        Screens.background(() -> TimerDatabase.getInstance(app).entitlementDao().insert(new ProSubscription(true)));
        // The activity must notice the new row and finish by itself within five seconds.
        assertTrue(Screens.runUntil(activity::isFinishing, Duration.ofSeconds(5)));
        assertFalse(LicenseManager.getInstance().isFreeVersion(app));
    }
}
