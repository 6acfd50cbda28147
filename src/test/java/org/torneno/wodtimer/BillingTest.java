/*
 * Exercises BillingRepository against what BillingClient's setOwnedPurchasesForTest hook makes the
 * store report, and reads the resulting entitlement rows through EntitlementDao on a background
 * thread. Each test resets the singletons, gets the repository, starts its data-source connections
 * and only then takes the DAO from the repository's own database, so the assertions read the same
 * database the repository writes. The owned list is static, so tearDown empties it and a later
 * test does not inherit it.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.BillingRepository;
import app.data.billing.ProSubscription;
import app.data.billing.RemoveAds;
import app.wod.timer.db.billing.EntitlementDao;
import kotlinx.coroutines.Job;

/** The billing rules: the signature check, entitlements per SKU, revoking. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BillingRepository repository;
    private EntitlementDao dao;

    @Before
    public void setUp() throws Exception {
        // Runs before getInstance so the singleton lookup below starts fresh for this test.
        Screens.resetSingletons();
        repository = BillingRepository.Companion.getInstance(app);
        // The connections are started before any test body runs, which is why each test sets the
        // owned list first and why the existing comments say what the connection will or will not
        // revoke.
        repository.startDataSourceConnections();
        dao = repository.timerDB.entitlementDao();
    }

    @After
    public void tearDown() {
        // Empties the static owned list, which would otherwise outlive this test.
        BillingClient.setOwnedPurchasesForTest(Collections.emptyList());
    }

    @Test
    public void onlyVerifiedPurchasesAreGranted() throws Exception {
        // The store owns both, so an acknowledgement would succeed: only the checks stand in the way.
        List<Purchase> owned = Arrays.asList(purchase("pro.subscription.yearly", 1, "c2lnbmF0dXJl"),
                purchase("pro.oneoff.remove.ads", 4, "c2lnbmF0dXJl"));
        BillingClient.setOwnedPurchasesForTest(owned);
        // Both purchases carry the same signature string, and neither may produce a row; the job
        // is awaited for at most three seconds, and a timeout fails the assertTrue.
        Job job = repository.processPurchases(new HashSet<>(owned));
        assertTrue(Screens.runUntil(job::isCompleted, Duration.ofSeconds(3)));
        assertNull(Screens.background(dao::getPremiumSubs));
        assertNull(Screens.background(dao::getRemoveAds));
    }

    @Test
    public void eachSkuDisbursesItsOwnEntitlement() throws Exception {
        // The store reports a purchase, so the connection revokes nothing meanwhile.
        BillingClient.setOwnedPurchasesForTest(Collections.singletonList(purchase("pro.subscription.monthly", 1, "")));
        // Disbursing directly goes past the verification step; the remove-ads SKU writes only its
        // own row, so premium_subs must stay null until the monthly SKU is disbursed.
        repository.disburseNonConsumableEntitlement(purchase("pro.oneoff.remove.ads", 1, ""));
        assertTrue(Screens.runUntil(() -> Screens.background(dao::getRemoveAds) != null, Duration.ofSeconds(5)));
        assertNull(Screens.background(dao::getPremiumSubs));
        repository.disburseNonConsumableEntitlement(purchase("pro.subscription.monthly", 1, ""));
        assertTrue(Screens.runUntil(() -> Screens.background(dao::getPremiumSubs) != null, Duration.ofSeconds(5)));
    }

    @Test
    public void revokeDeletesRowsWhenStoreReportsNone() throws Exception {
        // The store reports a purchase while the rows below are written, so the running connection
        // does not delete them before the first check.
        BillingClient.setOwnedPurchasesForTest(Collections.singletonList(purchase("pro.subscription.yearly", 1, "c2lnbmF0dXJl")));
        Screens.background(() -> {
            dao.insert(new ProSubscription(true));
            dao.insert(new RemoveAds(true));
        });
        // A condition that is never true just advances the clock for 500 ms, letting the
        // background inserts settle.
        Screens.runUntil(() -> false, Duration.ofMillis(500));
        assertNotNull(Screens.background(dao::getPremiumSubs));

        BillingClient.setOwnedPurchasesForTest(Collections.emptyList());
        // With an empty owned list, a fresh query must remove both rows, including RemoveAds,
        // whose SKU the store never reported.
        repository.queryPurchasesAsync();
        assertTrue(Screens.runUntil(() -> Screens.background(dao::getPremiumSubs) == null && Screens.background(dao::getRemoveAds) == null,
                Duration.ofSeconds(5)));
    }

    private static Purchase purchase(String sku, int state, String signature) throws Exception {
        // The token is derived from the SKU: purchase("pro.subscription.yearly", 1, s) gives
        // {"productId":"pro.subscription.yearly","purchaseToken":"token-pro.subscription.yearly","purchaseState":1}.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\",\"purchaseState\":" + state + "}", signature);
    }
}
