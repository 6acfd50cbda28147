/*
 * Handles the result passed to a for one purchase and repository fixed at construction: a response
 * code of 0 makes the repository disburse that purchase's non-consumable entitlement, and any
 * other code is only logged along with the result's b field.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import r.a.a.a.g;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgePurchaseListener implements r.a.a.a.b {
    public final Purchase purchase;
    public final BillingRepository repository;

    @Override
    public final void a(g billingResult) {
        // A null result throws before any field is read.
        if (billingResult == null) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            throw null;
        }
        int responseCode = billingResult.a;
        if (responseCode != 0) {
            Timber.d("acknowledgeNonConsumablePurchasesAsync responseCode = %s, responseMessage = %s", responseCode, billingResult.b);
        } else {
            this.repository.disburseNonConsumableEntitlement(this.purchase);
        }
    }

    public AcknowledgePurchaseListener(Purchase purchase, BillingRepository repository) {
        this.purchase = purchase;
        this.repository = repository;
    }
}
