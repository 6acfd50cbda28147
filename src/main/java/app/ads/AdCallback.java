/*
 * Single-method callback run when an awaited operation completes.
 */
package app.ads;

public interface AdCallback {
    void onComplete();
}
