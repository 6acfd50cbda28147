// Stand-in for Play Billing com.android.billingclient.api.BillingResult under its obfuscated name:
// a = responseCode, b = debugMessage. BillingResult extends it with the real getters.
package r.a.a.a;

public class g {
    public final int a;
    public final String b;

    public g(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
