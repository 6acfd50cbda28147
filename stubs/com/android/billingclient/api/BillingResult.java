// Stand-in for Play Billing com.android.billingclient.api.BillingResult: a response code and a
// debug message (kept in its obfuscated twin r.a.a.a.g).
package com.android.billingclient.api;

public final class BillingResult extends r.a.a.a.g {
    BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
