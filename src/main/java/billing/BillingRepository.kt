/*
 * Turns Play Billing's callback API into suspend functions and keeps a cached premium flag. Each
 * query creates a CompletableDeferred and gives the provider's in-app and subscription listeners
 * to the two queries; the provider completes the deferred. It then waits under withTimeout, so a
 * silent billing service ends in TimeoutCancellationException instead of hanging. isPremium
 * refreshes the flag from owned purchases, launchPurchase raises it after a verified buy, and
 * premiumFlow passes both to observers.
 */
package billing

import android.app.Activity
import android.content.Context
import app.billing.ProductsSkusFetcher
import app.billing.PurchaseProvider
import app.billing.PurchaseResponse
import app.billing.PurchaseResult
import app.billing.SignatureVerifier
import app.billing.SkuDetailsProvider
import app.billing.SkuDetailsResponse
import app.billing.SkuProvider
import app.util.BillingUtils
import app.util.MixedHelpers
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeout
import revive.app.R

/**
 * The app's door to Play billing. Products and purchases are queried for in-app products and
 * subscriptions together; a purchase counts only when its signature verifies against the app's
 * public key.
 */
class BillingRepository(
    private val client: BillingClient,
    private val skus: ProductsSkusFetcher,
    private val publicKey: String,
    private val acknowledgeListener: PurchaseAcknowledgeListener,
    private val timeoutMillis: Long = 10_000L,
) {
    /**
     * Starts false until isPremium or a verified purchase sets it; isPremium may also lower it
     * again.
     */
    private val premium = MutableStateFlow(false)

    /**
     * Emits the last known premium flag, then every change.
     */
    fun premiumFlow(): Flow<Boolean> = premium

    suspend fun isPremium(): Boolean {
        // A purchase query without data counts as owning nothing, so the flag falls back to false.
        val owned = queryPurchases().data.orEmpty()
        premium.value = owned.any { isVerified(it.purchase) }
        return premium.value
    }

    /**
     * Null when the product is not sold or its details could not be loaded.
     */
    suspend fun getSkuDetails(sku: String): SkuDetails? =
        querySkuDetails().data?.map { it.skuDetails }?.firstOrNull { it.sku == sku }

    /**
     * Product ids are fetched first, and the same id list goes to both the in-app and the
     * subscription query. With the default timeoutMillis of 10,000, no answer within ten seconds
     * throws instead of returning.
     */
    internal suspend fun querySkuDetails(): PurchaseResult<List<SkuDetailsResponse>> {
        val ids = skus.fetch()
        val result = CompletableDeferred<PurchaseResult<List<SkuDetailsResponse>>>()
        val provider = SkuDetailsProvider { result.complete(it) }
        client.querySkuDetailsAsync(SkuType.INAPP, ids, provider.inAppListener)
        client.querySkuDetailsAsync(SkuType.SUBS, ids, provider.subsListener)
        return withTimeout(timeoutMillis) { result.await() }
    }

    internal suspend fun queryPurchases(): PurchaseResult<List<PurchaseResponse>> {
        val result = CompletableDeferred<PurchaseResult<List<PurchaseResponse>>>()
        val provider = PurchaseProvider(timeoutMillis) { result.complete(it) }
        client.queryPurchasesAsync(SkuType.INAPP, provider.inAppListener)
        client.queryPurchasesAsync(SkuType.SUBS, provider.subsListener)
        return withTimeout(provider.timeoutMillis) { result.await() }
    }

    /**
     * Runs the purchase flow for one product. Only a purchase with a valid signature succeeds; it is
     * then acknowledged and the user is premium.
     */
    suspend fun launchPurchase(purchase: SkuPurchase, activity: Activity): PurchaseOutcome {
        val outcome = CompletableDeferred<PurchaseOutcome>()
        // The flow's callback picks the outcome. A non-OK result becomes a failure with its code,
        // message and cancel flag, so backing out gives USER_CANCELED with isUserCancelled true.
        // An OK result with no purchase passing the signature check becomes a failure with code
        // OK. Otherwise the first verified purchase wins.
        client.launchBillingFlow(activity, purchase.skuDetails) { result, purchases ->
            val bought = purchases.orEmpty().firstOrNull { isVerified(it) }
            outcome.complete(
                when {
                    !BillingUtils.isSuccess(result) ->
                        PurchaseFailure(result.responseCode, result.debugMessage, BillingUtils.isUserCancelled(result))
                    bought == null -> PurchaseFailure(result.responseCode, "Purchase signature verification failed", false)
                    else -> PurchaseSuccess(bought)
                }
            )
        }
        // Waits without a timeout until the flow's callback completes the deferred.
        val ended = outcome.await()
        if (ended is PurchaseSuccess) {
            // Only an unacknowledged purchase is acknowledged; the call is not awaited, its answer
            // goes to acknowledgeListener, and premium is raised straight away.
            if (!ended.purchase.isAcknowledged) {
                client.acknowledgePurchase(ended.purchase.purchaseToken, acknowledgeListener)
            }
            premium.value = true
        }
        return ended
    }

    /**
     * A check that throws IOException counts as unverified instead of failing isPremium or the
     * purchase.
     */
    private fun isVerified(purchase: Purchase): Boolean = try {
        SignatureVerifier.verifySignature(publicKey, purchase.originalJson, purchase.signature)
    } catch (e: IOException) {
        false
    }

    companion object {
        /**
         * The app's repository: the billing service with the shipped product list, the shipped
         * product ids and the app's public key.
         */
        fun create(context: Context): BillingRepository {
            val res = context.resources
            // The raw product file is read whole into one string and closed by use before the
            // client is built.
            val products = res.openRawResource(R.raw.billing_products).bufferedReader().use { it.readText() }
            // In-app ids are read now, while the subscription ids sit in a lambda and are read
            // only when SkuProvider calls it.
            val skus = SkuProvider(res.getStringArray(R.array.billing_inapp_skus).toList()) {
                res.getStringArray(R.array.billing_subscription_skus).toList()
            }
            return BillingRepository(
                BillingClient(products),
                ProductsSkusFetcher(skus),
                res.getString(R.string.billing_public_key),
                MixedHelpers(),
            )
        }
    }
}
