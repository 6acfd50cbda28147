// Stand-in for Play Billing com.android.billingclient.api.AcknowledgePurchaseResponseListener under
// its obfuscated name: a(g) = onAcknowledgePurchaseResponse; the real-named callback hands on to it.
package r.a.a.a;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public interface b extends AcknowledgePurchaseResponseListener {
    void a(g billingResult);

    @Override
    default void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        a(billingResult);
    }
}
