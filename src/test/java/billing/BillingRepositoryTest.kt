/*
 * Tests BillingRepository over a BillingClient built from the billing_products raw resource.
 * Purchases are signed here with fresh RSA pairs, and premium counts only when the repository's
 * Base64 public key matches the signing key. Provider listeners are fed by hand to check how
 * in-app and subscription answers combine.
 */
package billing

import android.app.Activity
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.billing.PurchaseProvider
import app.billing.PurchaseResult
import app.billing.SkuDetailsProvider
import app.injection.ComponentHelpers
import app.util.MixedHelpers
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.math.BigDecimal
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import revive.app.R
import timber.log.Timber

/** J16: the repository over the billing stand-in, the providers' merging and errors, signature checks, acknowledgement. */
@RunWith(AndroidJUnit4::class)
class BillingRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val weekly = "revive.subs.pro.weekly_wotrial_4.99"
    private val lifetime = "revive.inapp.pro.lt_wotrial_10.00"

    private fun products() = context.resources.openRawResource(R.raw.billing_products).bufferedReader().use { it.readText() }

    /**
     * Each call makes a new pair, so two calls never share a key.
     */
    private fun keyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()

    private fun signed(json: String, keys: KeyPair): Purchase {
        // Signs the exact JSON bytes with SHA1withRSA and stores the signature as one-line Base64.
        val sig = Signature.getInstance("SHA1withRSA").apply { initSign(keys.private); update(json.toByteArray()) }.sign()
        return Purchase(json, Base64.encodeToString(sig, Base64.NO_WRAP))
    }

    /**
     * The public key's X.509 encoding, as Base64.
     */
    private fun publicKey(keys: KeyPair) = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)

    private fun repository(client: BillingClient, key: String) =
        BillingRepository(client, app.billing.ProductsSkusFetcher(app.billing.SkuProvider(listOf(lifetime)) { listOf(weekly) }), key, MixedHelpers())

    private val purchaseJson = """{"productId":"$weekly","purchaseToken":"token-1","acknowledged":false}"""

    @Test
    fun appRepositoryReportsMergedProductsAndNotPremium() = runBlocking {
        val repository = BillingRepository.create(context)
        val details = repository.querySkuDetails().data!!.map { it.skuDetails.sku }
        // With no purchase made, the products are listed with lifetime first, then both
        // subscriptions.
        assertEquals(listOf(lifetime, "revive.subs.pro.weekly_wotrial_4.99", "revive.subs.pro.yearly_wtrial_29.99"), details)
        assertFalse(repository.isPremium())
        assertFalse(repository.premiumFlow().first())
        val weeklyDetails = repository.getSkuDetails(weekly)!!
        assertEquals(BigDecimal("4.99"), ComponentHelpers.getPriceAmount(weeklyDetails))
        // P1W is the ISO 8601 duration for one week.
        assertEquals("P1W", weeklyDetails.c())
        assertNull(repository.getSkuDetails("not.sold"))
        val outcome = repository.launchPurchase(SkuPurchase(weeklyDetails), Robolectric.buildActivity(Activity::class.java).get())
        // Here the launch fails with BILLING_UNAVAILABLE, not user-cancelled, and premium stays
        // off.
        assertEquals(PurchaseFailure(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Play billing is not available on this device", false), outcome)
        assertFalse(repository.isPremium())
    }

    @Test
    fun onlyAPurchaseSignedForTheKeyMakesThePremium() = runBlocking {
        val keys = keyPair()
        val client = BillingClient(products())
        client.addPurchase(signed(purchaseJson, keys))
        // An empty key and a key from another pair both reject the same signed purchase.
        assertFalse(repository(client, "").isPremium())
        assertFalse(repository(client, publicKey(keyPair())).isPremium())
        val repository = repository(client, publicKey(keys))
        assertTrue(repository.isPremium())
        val details = repository.getSkuDetails(weekly)!!
        val outcome = repository.launchPurchase(SkuPurchase(details), Robolectric.buildActivity(Activity::class.java).get())
        // With the matching key, the purchase succeeds for weekly, and premiumFlow then emits
        // true.
        assertEquals(weekly, ComponentHelpers.getFirstSku((outcome as PurchaseSuccess).purchase))
        assertTrue(repository.premiumFlow().first())
    }

    @Test
    fun providersReportTheFirstFailedQueryOnlyWhenNothingCameBack() {
        // In the billing library, code 6 is ERROR, 1 is USER_CANCELED and 0 is OK.
        val error = BillingResult(6, "Internal error")
        val cancelled = BillingResult(1, "Cancelled")
        val ok = BillingResult(0, "")
        val results = mutableListOf<PurchaseResult<*>>()

        SkuDetailsProvider { results += it }.apply {
            inAppListener.onSkuDetailsResponse(error, null)
            subsListener.onSkuDetailsResponse(cancelled, null)
        }
        // Neither query returned data, so the first failure to arrive (6) is reported.
        assertEquals(PurchaseResult<Any>(responseCode = 6, debugMessage = "Internal error", isUserCancelled = false), results.last())

        SkuDetailsProvider { results += it }.apply {
            inAppListener.onSkuDetailsResponse(ok, emptyList())
            subsListener.onSkuDetailsResponse(cancelled, null)
        }
        // OK with an empty list counts as nothing returned, so the later cancellation is reported.
        assertEquals(PurchaseResult<Any>(responseCode = 1, debugMessage = "Cancelled", isUserCancelled = true), results.last())

        val details = SkuDetails("""{"productId":"$weekly","type":"subs"}""")
        SkuDetailsProvider { results += it }.apply {
            subsListener.onSkuDetailsResponse(ok, listOf(details))
            // After only one answer the provider has reported nothing yet.
            assertEquals(2, results.size)
            inAppListener.onSkuDetailsResponse(error, null)
        }
        // Once data has come back, a later in-app error does not replace it.
        assertEquals(listOf(details), (results.last().data as List<*>).map { (it as app.billing.SkuDetailsResponse).skuDetails })

        PurchaseProvider(1000L) { results += it }.apply {
            inAppListener.onQueryPurchasesResponse(ok, emptyList())
            subsListener.onQueryPurchasesResponse(error, emptyList())
        }
        assertEquals(6, results.last().responseCode)
        PurchaseProvider(1000L) { results += it }.apply {
            inAppListener.onQueryPurchasesResponse(ok, emptyList())
            subsListener.onQueryPurchasesResponse(ok, emptyList())
        }
        // Two OK empty answers give a success with an empty list.
        assertEquals(PurchaseResult(data = emptyList<Any>()), results.last())
    }

    @Test
    fun aFailedAcknowledgementIsLogged() {
        // Plants a DebugTree only if none is planted, and uproots only that tree, leaving Timber
        // as found.
        val tree = Timber.DebugTree().takeIf { Timber.treeCount == 0 }?.also { Timber.plant(it) }
        try {
            ShadowLog.clear()
            MixedHelpers().onAcknowledgePurchaseResponse(BillingResult(0, ""))
            assertTrue(ShadowLog.getLogsForTag("billing").isEmpty())
            MixedHelpers().onAcknowledgePurchaseResponse(BillingResult(8, "Item not owned"))
            // Code 8 is logged by its name plus the debug message; distinct ignores repeated
            // identical lines.
            assertEquals(
                listOf("handlePurchase.acknowledgePurchase got an error response: ITEM_NOT_OWNED Item not owned"),
                ShadowLog.getLogsForTag("billing").map { it.msg }.distinct(),
            )
        } finally {
            tree?.let { Timber.uproot(it) }
        }
    }
}
