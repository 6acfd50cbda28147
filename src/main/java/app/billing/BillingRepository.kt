/*
 * Wraps the Play Billing client for the app. It connects, loads SKU details and owned purchases,
 * checks each purchase signature against an embedded RSA key, acknowledges non-consumables, and
 * records the resulting entitlements and SKU state through TimerDatabase.
 * startDataSourceConnections must run before any other member, because it assigns the lateinit
 * client and database. A successful setup triggers the detail and purchase queries, and purchase
 * results from both queryPurchasesAsync and onPurchasesUpdated funnel into processPurchases and
 * then disburseNonConsumableEntitlement. Any call that reports a disconnected service starts a
 * reconnect, and database and acknowledgement work runs in separate coroutine scopes on
 * Dispatchers.IO.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.util.Base64

import app.data.billing.Entitlement
import app.data.billing.ProCoffee
import app.data.billing.ProLunch
import app.data.billing.ProShake
import app.data.billing.ProSubscription
import app.data.billing.RemoveAds
import app.wod.timer.billing.model.SkuItem

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.torneno.wodtimer.database.TimerDatabase
import timber.log.Timber
import unnamed.SkuDetailsLiveDataProvider

class BillingRepository private constructor(@JvmField val application: Application) : PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: BillingRepository? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check inside synchronized stops two threads from each building one; the first
         * Application passed in is kept and later arguments are ignored.
         */
        fun getInstance(application: Application) =
                instance ?: synchronized(this) {
                    instance ?: BillingRepository(application).also { instance = it }
                }

        // Base-64 encoded public key.
        const val PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmeGQTNuHmmVm8gYg8I4ZE5o2LLpw+FZk7qN2JqdckcAmcqZ8GpngTWi4wsTQBN64/I6u5jf51gg+9LNFQf9PYSgShehmU2gorUpRy/tQG5+0keSk0sP12s2n7R/BkK7fUzKhr5RTeqo9aJmBlOr8ygRgEPN9O02BxTjmmwe6bpBqtpcGnnqCdjxuW79uNcAx3f6rPY3e3mH2ZhdaX63NrCE+JBg5j/5iQVkh6BbZH0UybEcGSCbof1eQZa3hKQz4JCzlygEIM7LFbswCaCmHE/UHujVIyiWQ1GZTmEqIfuieYlA6enUi88QQDvsguV9Vj7skO/hvVKdsRqV7Coe1pQIDAQAB"
    }

    /**
     * Assigned only by startDataSourceConnections; reading it or playStoreBillingClient before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var timerDB : TimerDatabase
    lateinit var playStoreBillingClient: BillingClient

    // Starts a connection when the client is not ready; returns whether a connection was started
    fun connectBillingClient(): Boolean {
        // When the client is already ready nothing happens; otherwise the outcome arrives later in
        // onBillingSetupFinished, since this repository is the state listener.
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

    /**
     * Each value is built once, on first access, by the provider object passed as the lazy
     * initializer; the 0 and 1 arguments are the only difference between the two
     * SkuDetailsLiveDataProvider instances.
     */
    @JvmField val inAppSkuDetails = lazy(SkuDetailsLiveDataProvider(0, this))
    @JvmField val subsSkuDetails = lazy(SkuDetailsLiveDataProvider(1, this))
    @JvmField val purchaseVerifier = lazy(PremiumSubsLiveDataProvider(this))
    @JvmField val skuDetailsQuery = lazy(RemoveAdsLiveDataProvider(this))


    /**
     * Registers this repository as the purchase listener and enables pending purchases, so PENDING
     * states can reach processPurchases.
     */
    fun startDataSourceConnections() {
        Timber.d("startDataSourceConnections")
        timerDB = TimerDatabase.getInstance(application)
        playStoreBillingClient = BillingClient.newBuilder(application.applicationContext)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        connectBillingClient()
    }

    /**
     * Closes the client built by startDataSourceConnections; calling it before that throws because
     * the lateinit client is unset.
     */
    fun endDataSourceConnections() {
        Timber.d("endDataSourceConnections")
        playStoreBillingClient.endConnection()
    }

    /**
     * Only OK starts work: both SKU detail queries and the owned-purchase sync. Every failure
     * code, including BILLING_UNAVAILABLE, is only logged, and no retry is scheduled here.
     */
    override fun onBillingSetupFinished(result: BillingResult) {

            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    Timber.d("onBillingSetupFinished successfully")
                    querySkuDetailsAsync(BillingClient.SkuType.INAPP, Skus.oneOffSkus)
                    querySkuDetailsAsync(BillingClient.SkuType.SUBS, Skus.subscriptionSkus)
                    queryPurchasesAsync()
                }
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                    Timber.d(result.debugMessage)
                }
                else -> {
                    Timber.d(result.debugMessage)
                }
            }

    }

    /**
     * Reconnects at once; a successful setup then re-runs all queries through
     * onBillingSetupFinished.
     */
    override fun onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected")
        connectBillingClient()
    }

    /**
     * Keeps the purchased items whose signature is valid, acknowledges new non-consumables
     * and disburses the entitlements of the acknowledged ones.
     */
    fun processPurchases(newBatch: Set<Purchase>) = CoroutineScope(Job() + Dispatchers.IO).launch {
        // Each call starts a new independent coroutine on IO and returns its Job without anything
        // waiting on it.
        Timber.d("processPurchases called")
        val validPurchases = HashSet<Purchase>(newBatch.size)
        Timber.d("processPurchases newBatch content $newBatch")
        // Only PURCHASED items with a valid signature go forward. PENDING ones are only logged and
        // other states are dropped, so nothing is granted until payment completes.
        newBatch.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (isSignatureValid(purchase)) {
                    validPurchases.add(purchase)
                }
            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                Timber.d("Received a pending purchase of SKU: ${purchase.sku}")
            }
        }
        // Membership in Skus.allSkus decides the bucket. For example, "pro.oneoff.coffee" is
        // listed there, so it lands in nonConsumables.
        val consumables = ArrayList<Purchase>()
        val nonConsumables = ArrayList<Purchase>()

        // divvy up the consumables vs non-consumables

        validPurchases.forEach { purchase ->
            when (purchase.sku) {
                in Skus.allSkus -> nonConsumables.add(purchase)
                else -> consumables.add(purchase)
            }
        }
        Timber.d("processPurchases consumables content $consumables")
        Timber.d("processPurchases non-consumables content $nonConsumables")

        // Purchases that are already acknowledged, as returned on every query, are disbursed
        // directly, so entitlements are rewritten on each sync. New ones are disbursed only after
        // the acknowledgement callback reports OK.
        nonConsumables.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                playStoreBillingClient.acknowledgePurchase(params, { billingResult ->
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            disburseNonConsumableEntitlement(purchase)
                        }
                        // The purchase stays unacknowledged and unentitled in this pass; after
                        // reconnection, onBillingSetupFinished runs queryPurchasesAsync, which
                        // hands it to processPurchases again.
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                            Timber.d(billingResult.debugMessage)
                            connectBillingClient()

                        }
                        // Every other code is only logged, leaving the purchase unacknowledged and
                        // without entitlement.
                        BillingClient.BillingResponseCode.ERROR,
                        BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
                        BillingClient.BillingResponseCode.USER_CANCELED,
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {

                            Timber.d(billingResult.debugMessage)
                        }
                        else -> {

                            Timber.d(billingResult.debugMessage)
                        }
                    }
                })
            } else {
                disburseNonConsumableEntitlement(purchase)
            }
        }
    }

    /**
     * Stores the entitlement granted by the purchased SKU and updates the SKU's purchasable state.
     */
    fun disburseNonConsumableEntitlement(purchase: Purchase) = CoroutineScope(Job() + Dispatchers.IO)
            .launch {
                // A null SKU ends the coroutine without writing anything, and so does any SKU not
                // matched below.
                val sku = purchase.sku ?: return@launch
                // Both subscription SKUs map to one ProSubscription entitlement and both
                // remove-ads SKUs map to one RemoveAds, so these branches must stay in step with
                // Skus.
                when (sku) {
                    "pro.subscription.monthly", "pro.subscription.yearly" -> {
                        val entitlement = ProSubscription(true)
                        insert(entitlement)
                        // entitled is always true here, so updateSku receives false. For
                        // "pro.oneoff.lunch", ProLunch(true) is stored and then
                        // updateSku("pro.oneoff.lunch", false) runs.
                        timerDB.skuDao().updateSku(purchase.sku, !entitlement.entitled)
                    }
                    "pro.oneoff.remove.ads", "pro.oneoff.remove.ads.promo30" -> {
                        val entitlement = RemoveAds(true)
                        insert(entitlement)
                        timerDB.skuDao().updateSku(purchase.sku, !entitlement.entitled)
                    }
                    "pro.oneoff.lunch" -> {
                        val entitlement = ProLunch(true)
                        insert(entitlement)
                        timerDB.skuDao().updateSku(purchase.sku, !entitlement.entitled)
                    }
                    "pro.oneoff.shake" -> {
                        val entitlement = ProShake(true)
                        insert(entitlement)
                        timerDB.skuDao().updateSku(purchase.sku, !entitlement.entitled)
                    }
                    "pro.oneoff.coffee" -> {
                        val entitlement = ProCoffee(true)
                        insert(entitlement)
                        timerDB.skuDao().updateSku(purchase.sku, !entitlement.entitled)
                    }
                }

            }


    /**
     * Switches to IO itself so any coroutine can call it; the callers here are already on IO.
     */
    suspend fun insert(entitlement: Entitlement) = withContext(Dispatchers.IO) {
        timerDB.entitlementDao().insert(entitlement)
    }

    // assemble the SkuDetail instance for the current flow and launch the purchase flow
    fun launchBillingFlow(activity: Activity, skuDetail: SkuItem) {
        // A SkuItem without stored JSON returns silently, with no flow and no error.
        val originalJson = skuDetail.originalJson ?: return
        // The library SkuDetails is rebuilt from the JSON kept in the database, because
        // BillingFlowParams takes only that type.
        val sku = SkuDetails(originalJson)

        val billingParams = BillingFlowParams.newBuilder()
                .setSkuDetails(sku)
                .build()
        // The outcome of the flow arrives asynchronously in onPurchasesUpdated, not here.
        playStoreBillingClient.launchBillingFlow(activity, billingParams)
    }

    /**
     * Runs on the calling thread, because queryPurchases returns its result directly; only the
     * later processing moves onto IO.
     */
    fun queryPurchasesAsync() {
        Timber.d("queryPurchasesAsync called")
        val purchasesResult = HashSet<Purchase>()
        var result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
        Timber.d("queryPurchasesAsync INAPP results: ${result.purchasesList?.size}")
        result.purchasesList?.apply { purchasesResult.addAll(this) }

        // Subscriptions are queried only when the device reports the feature. A disconnected
        // service triggers a reconnect, and the SUBS part is skipped for this call.
        val subscriptionResult = playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val subscriptionsSupported = when (subscriptionResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectBillingClient()
                false
            }
            BillingClient.BillingResponseCode.OK -> true
            else -> {
                Timber.d("isSubscriptionSupported() error: ${subscriptionResult.debugMessage}")
                false
            }
        }
        if (subscriptionsSupported) {
            result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
            result.purchasesList?.apply { purchasesResult.addAll(this) }
            Timber.d("queryPurchasesAsync SUBS results: ${result.purchasesList?.size}")
        }
        // result holds the SUBS query when subscriptions were supported and the INAPP query
        // otherwise. When that list is non-null yet no purchase of either type was found,
        // RevokePurchasesAction is launched on IO with this repository and null.
        result.purchasesList?.also {
            if (purchasesResult.isEmpty()) {
                CoroutineScope(Job() + Dispatchers.IO).launch(block = RevokePurchasesAction(this, null) as suspend CoroutineScope.() -> Unit)
            }

        }
        // Called even for an empty set, in which case processPurchases finds nothing to do.
        processPurchases(purchasesResult)
    }

    /**
     * skuType is passed as BillingClient.SkuType.INAPP or SUBS. Results come back on
     * SkuDetailsListener, which writes them to the database instead of returning them.
     */
    fun querySkuDetailsAsync(skuType: String, skuList: List<String>) {
        val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(skuType)
                .build()
        Timber.d("querySkuDetailsAsync for $skuType")
        val onSkuDetailsResponseListener = SkuDetailsListener(this)
        playStoreBillingClient.querySkuDetailsAsync(params, onSkuDetailsResponseListener)
    }

    /**
     * Receives the results of flows started by launchBillingFlow; on OK, a null purchase list is
     * ignored.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.apply { processPurchases(this.toSet()) }
            }
            // A full purchase query reloads owned items, so the already owned one is disbursed
            // again through processPurchases.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->{
                Timber.d(result.debugMessage)
                queryPurchasesAsync()
            }
            // Only reconnects; the interrupted purchase is picked up by the purchase query that
            // follows a successful setup.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectBillingClient()
            // Handle an error caused by a user cancelling the purchase flow.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.d(result.debugMessage)
            }
            else -> {
                // Handle any other error codes.
                Timber.d(result.debugMessage)
            }
        }
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     */
    private fun isSignatureValid(purchase: Purchase): Boolean {
        // Any missing part fails verification without throwing, so processPurchases simply skips
        // such purchases.
        if ( TextUtils.isEmpty(purchase.originalJson)
                || TextUtils.isEmpty(PUBLIC_KEY)
                || TextUtils.isEmpty(purchase.signature)) {
            Timber.d("Purchase verification failed: missing data.")
            return false
        }

        var decodedKey: PublicKey? = null
        try {
            // The constant is decoded as a Base64 X.509 encoded RSA public key on every call.
            val keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT)
            decodedKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        } catch (e: NoSuchAlgorithmException) {
            // These two key failures are thrown instead of returned as false; they escape the
            // processPurchases coroutine and end handling of the rest of that batch.
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            Timber.d(msg)
            throw IOException(msg)
        }

        var sig: ByteArray
        try {
            // Android Base64.decode throws IllegalArgumentException on malformed input, which
            // counts here as an invalid purchase.
            sig = Base64.decode(purchase.signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Timber.d("Base64 decoding failed.")
            return false
        }

        try {
            // The signature covers the exact originalJson string, encoded as UTF-8 by toByteArray,
            // so the JSON must be verified exactly as received.
            val signature = Signature.getInstance("SHA1withRSA")
            signature.initVerify(decodedKey)
            signature.update(purchase.originalJson.toByteArray())
            if (!signature.verify(sig)) {
                Timber.d("Signature verification failed...")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            Timber.e("Invalid key specification.")
        } catch (e: SignatureException) {
            Timber.e("Signature exception.")
        }

        // Reached only after InvalidKeyException or SignatureException, which are logged and
        // treated as an invalid signature.
        return false
    }

    /**
     * A nested rather than inner class, so it reaches the repository only through the reference
     * passed to its constructor.
     */
    class SkuDetailsListener(private val billingRepository: BillingRepository) : SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(result: BillingResult, details: MutableList<SkuDetails>?) {
            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // On OK, a null or empty list writes nothing.
                    if (details != null && details.isNotEmpty()) {
                        details.forEach { sku ->
                            CoroutineScope(Job() + Dispatchers.IO).launch{
                                // Each detail is stored in its own IO coroutine, so the write
                                // order across SKUs is not fixed.
                                billingRepository.timerDB.skuDao().add(sku)
                            }
                        }

                    }
                }
                BillingClient.BillingResponseCode.ERROR -> {
                    Timber.d(result.debugMessage)
                }

                else -> {
                    Timber.d(result.debugMessage)
                }
            }

        }

    }

    /**
     * Wrapper class for important SKUs (subscription and one-time)
     */
    object Skus {
        /**
         * Queried with SkuType.INAPP, while subscriptionSkus goes with SUBS.
         */
        val oneOffSkus = listOf("pro.oneoff.coffee",
                "pro.oneoff.shake",
                "pro.oneoff.lunch",
                "pro.oneoff.remove.ads",
                "pro.oneoff.remove.ads.promo30")
        val subscriptionSkus = listOf("pro.subscription.yearly",
                "pro.subscription.monthly")
        /**
         * Repeats both lists. processPurchases treats membership here as non-consumable, so a new
         * SKU must be added here and to disburseNonConsumableEntitlement before it is acknowledged
         * and granted.
         */
        val allSkus = listOf("pro.oneoff.coffee",
                "pro.oneoff.shake",
                "pro.oneoff.lunch",
                "pro.oneoff.remove.ads",
                "pro.oneoff.remove.ads.promo30",
                "pro.subscription.yearly",
                "pro.subscription.monthly")
    }


}
