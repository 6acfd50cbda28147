/*
 * Three calls over the entitlement tables: insert picks its table by the object's class, and the
 * getters return null for an empty table.
 */
package app.wod.timer.db.billing;

import app.data.billing.Entitlement;
import app.data.billing.ProSubscription;
import app.data.billing.RemoveAds;

/**
 * The entitlement rows: BillingDaoImpl is its implementation.
 */
public interface EntitlementDao {

    void insert(Entitlement entitlement);

    ProSubscription getPremiumSubs();

    RemoveAds getRemoveAds();
}
