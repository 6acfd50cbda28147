/*
 * Adds nothing to Entitlement; its exact class routes inserts to remove_ads_table.
 */
package app.data.billing;

/**
 * The remove-ads purchase; a row of remove_ads_table.
 */
public final class RemoveAds extends Entitlement {

    public RemoveAds(boolean entitled) {
        super(entitled);
    }
}
