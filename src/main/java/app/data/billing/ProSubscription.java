/*
 * Adds nothing to Entitlement; its exact class routes inserts to premium_subs_table and types one
 * deletion adapter.
 */
package app.data.billing;

/**
 * The premium subscription (monthly or yearly); a row of premium_subs_table.
 */
public final class ProSubscription extends Entitlement {

    public ProSubscription(boolean entitled) {
        super(entitled);
    }
}
