package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.AcknowledgePurchaseListener;
import app.billing.BillingRepository;
import app.data.billing.ProSubscription;
import app.data.billing.RemoveAds;
import app.wod.timer.billing.model.SkuItem;
import app.wod.timer.db.billing.EntitlementDao;
import kotlinx.coroutines.Job;

/** The billing rules: stored SKU details, the signature check, entitlements per SKU, revoking. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BillingRepository repository;
    private EntitlementDao dao;

    @Before
    public void setUp() throws Exception {
        Screens.resetSingletons();
        repository = BillingRepository.Companion.getInstance(app);
        repository.startDataSourceConnections();
        dao = repository.timerDB.entitlementDao();
    }

    @After
    public void tearDown() {
        BillingClient.setOwnedPurchasesForTest(Collections.emptyList());
    }

    @Test
    public void connectionStoresSkuDetails() {
        List<SkuItem> inApp = observe((LiveData) repository.inAppSkuDetails.getValue(), 5);
        List<SkuItem> subs = observe((LiveData) repository.subsSkuDetails.getValue(), 2);
        assertEquals(5, inApp.size());
        assertEquals(2, subs.size());
        for (SkuItem item : subs) {
            assertTrue(item.sku.startsWith("pro.subscription.") && item.price.startsWith("$") && item.canPurchase);
        }
    }

    @Test
    public void onlyVerifiedPurchasesAreGranted() throws Exception {
        // The store owns both, so an acknowledgement would succeed: only the checks stand in the way.
        List<Purchase> owned = Arrays.asList(purchase("pro.subscription.yearly", 1, "c2lnbmF0dXJl"),
                purchase("pro.oneoff.remove.ads", 4, "c2lnbmF0dXJl"));
        BillingClient.setOwnedPurchasesForTest(owned);
        Job job = repository.processPurchases(new HashSet<>(owned));
        Screens.runUntil(() -> false, Duration.ofSeconds(3));
        assertTrue(job.isCompleted());
        assertNull(background(dao::getPremiumSubs));
        assertNull(background(dao::getRemoveAds));
    }

    @Test
    public void acknowledgedPurchaseDisbursesItsOwnEntitlement() throws Exception {
        BillingClient.setOwnedPurchasesForTest(Collections.singletonList(purchase("pro.subscription.monthly", 1, "")));
        new AcknowledgePurchaseListener(purchase("pro.oneoff.remove.ads", 1, ""), repository).a(new r.a.a.a.g(6, "Error"));
        new AcknowledgePurchaseListener(purchase("pro.subscription.monthly", 1, ""), repository).a(new r.a.a.a.g(0, ""));
        assertTrue(Screens.runUntil(() -> background(dao::getPremiumSubs) != null, Duration.ofSeconds(5)));
        assertNull(background(dao::getRemoveAds));
    }

    @Test
    public void revokeDeletesRowsWhenStoreReportsNone() throws Exception {
        BillingClient.setOwnedPurchasesForTest(Collections.singletonList(purchase("pro.subscription.yearly", 1, "c2lnbmF0dXJl")));
        background(() -> {
            dao.insert(new ProSubscription(true));
            dao.insert(new RemoveAds(true));
            return null;
        });
        Screens.runUntil(() -> false, Duration.ofMillis(500));
        assertNotNull(background(dao::getPremiumSubs));

        BillingClient.setOwnedPurchasesForTest(Collections.emptyList());
        repository.queryPurchasesAsync();
        assertTrue(Screens.runUntil(() -> background(dao::getPremiumSubs) == null && background(dao::getRemoveAds) == null,
                Duration.ofSeconds(5)));
    }

    private static Purchase purchase(String sku, int state, String signature) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\",\"purchaseState\":" + state + "}", signature);
    }

    private static <T> List<T> observe(LiveData<List<T>> data, int size) {
        AtomicReference<List<T>> value = new AtomicReference<>();
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        lifecycle[0] = new LifecycleRegistry(() -> lifecycle[0]);
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        data.observe(() -> lifecycle[0], value::set);
        Screens.runUntil(() -> value.get() != null && value.get().size() == size, Duration.ofSeconds(5));
        return value.get();
    }

    private static <T> T background(Callable<T> query) {
        try {
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
