// Stand-in for Play Billing com.android.billingclient.api.BillingClient: a store that owns nothing.
// It connects at once, sells the products of PRODUCTS below, and every purchase flow ends with
// USER_CANCELED. Only a test's setOwnedPurchasesForTest makes it report owned purchases.
// Answers to the asynchronous calls are posted to the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public final class BillingClient {

    /** The store's products: one JSON text per SKU, as SkuDetails reads it. */
    private static final String[] PRODUCTS = {
            "{\"productId\":\"pro.oneoff.coffee\",\"type\":\"inapp\",\"price\":\"$0.99\",\"title\":\"Buy us a coffee\",\"description\":\"A coffee for the developers\"}",
            "{\"productId\":\"pro.oneoff.shake\",\"type\":\"inapp\",\"price\":\"$2.99\",\"title\":\"Buy us a shake\",\"description\":\"A protein shake for the developers\"}",
            "{\"productId\":\"pro.oneoff.lunch\",\"type\":\"inapp\",\"price\":\"$4.99\",\"title\":\"Buy us lunch\",\"description\":\"Lunch for the developers\"}",
            "{\"productId\":\"pro.oneoff.remove.ads\",\"type\":\"inapp\",\"price\":\"$2.99\",\"title\":\"Remove ads\",\"description\":\"Removes all ads for good\"}",
            "{\"productId\":\"pro.oneoff.remove.ads.promo30\",\"type\":\"inapp\",\"price\":\"$1.99\",\"title\":\"Remove ads (30% off)\",\"description\":\"Removes all ads for good, promo price\"}",
            "{\"productId\":\"pro.subscription.monthly\",\"type\":\"subs\",\"price\":\"$1.49\",\"title\":\"Pro monthly\",\"description\":\"All pro features, billed every month\"}",
            "{\"productId\":\"pro.subscription.yearly\",\"type\":\"subs\",\"price\":\"$9.99\",\"title\":\"Pro yearly\",\"description\":\"All pro features, billed every year\"}",
    };

    private static List<Purchase> ownedPurchases = Collections.emptyList();

    /** Test hook: the purchases the store reports as owned (none unless a test sets them). */
    public static void setOwnedPurchasesForTest(List<Purchase> purchases) {
        ownedPurchases = new ArrayList<>(purchases);
    }

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds, and onBillingServiceDisconnected is never called, unlike Play
        // Billing, which can fail setup or report a lost service.
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        // The feature name is ignored, so any feature counts as supported while connected, unlike
        // Play Billing, which can answer FEATURE_NOT_SUPPORTED.
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    /** The owned purchases of the given type; a null list while not connected. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(null);
        }
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            if (product(purchase.getSku()).getType().equals(skuType)) {
                purchases.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(purchases);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            SkuDetails product = product(sku);
            if (product.getType().equals(params.type)) {
                details.add(product);
            }
        }
        // Answers OK even before startConnection, where Play Billing answers SERVICE_DISCONNECTED
        // with no details.
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /** The flow ends unpaid: ITEM_ALREADY_OWNED for an owned SKU, USER_CANCELED otherwise. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        int code = BillingResponseCode.USER_CANCELED;
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getSku().equals(params.skuDetails.getSku())) {
                code = BillingResponseCode.ITEM_ALREADY_OWNED;
            }
        }
        BillingResult flowResult = result(code);
        mainHandler.post(() -> listener.onPurchasesUpdated(flowResult, null));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = ready ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.SERVICE_DISCONNECTED;
        for (Purchase purchase : ownedPurchases) {
            if (ready && purchase.getPurchaseToken().equals(params.purchaseToken)) {
                code = BillingResponseCode.OK;
            }
        }
        BillingResult ackResult = result(code);
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(ackResult));
    }

    private static SkuDetails product(String sku) {
        for (String json : PRODUCTS) {
            try {
                SkuDetails product = new SkuDetails(json);
                if (product.getSku().equals(sku)) {
                    return product;
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "Response code " + code);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null listener or a skipped enablePendingPurchases is accepted here, while Play
         * Billing's build throws IllegalArgumentException for either.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }
}
