/*
 * Reports whether the entitlement store holds either a premium subscription or a remove-ads
 * record.
 */
package app.billing

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun hasOwnedPurchases(billingRepository: BillingRepository) = coroutineScope {
    val billingDao = billingRepository.timerDB.entitlementDao()
    // Both queries start before either is awaited, and coroutineScope still waits for both to
    // finish.
    val deferredPremium = async { billingDao.getPremiumSubs() }
    val deferredRemoveAds = async { billingDao.getRemoveAds() }
    // Either entitlement counts as an owned purchase
    deferredPremium.await() != null || deferredRemoveAds.await() != null
}
