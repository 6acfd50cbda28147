// Stand-in for Play Billing com.android.billingclient.api.AcknowledgePurchaseResponseListener
// (twin: r.a.a.a.b).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
