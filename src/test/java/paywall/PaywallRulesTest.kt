/*
 * Checks paywall rules directly, without a screen. Price and period tests call getPriceAmount and
 * getPeriodName on hand-built SkuDetails and product id strings. The discount tests build a
 * DiscountViewModel over a BillingClient built from a one-product JSON list at 10.00 USD, run its
 * Init event once while Dispatchers.Main is swapped for a test dispatcher, and read the Content
 * state that results. The banner test composes bannerImage with a mutable url and watches which
 * image node and which player media item appear as the url changes.
 */
package paywall

import analytics.BillingAnalytics
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.billing.ProductsSkusFetcher
import app.billing.SkuProvider
import app.injection.ComponentHelpers.getPriceAmount
import app.subscription.ui.bannerImage
import billing.BillingRepository
import billing.PurchaseAcknowledgeListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.google.android.exoplayer2.j_2
import discount.DiscountEvent
import discountstate.DiscountUiState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import player.LocalPlayer
import preferences.DiscountPreferencesImpl
import pricing.getPeriodName
import revive.app.feature.discount.presentation.DiscountViewModel
import java.math.BigDecimal

/** The paywalls' rules: price from micros, period names, the discount's percent arithmetic, the banner by url. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class PaywallRulesTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * A null amount gives an empty JSON object, so the price field is absent altogether rather
     * than zero.
     */
    private fun sku(micros: Long?) = SkuDetails(if (micros == null) "{}" else """{"price_amount_micros": $micros}""")

    @Test
    fun priceFromMicrosRoundsHalfUpToCents() {
        assertEquals(BigDecimal("4.99"), getPriceAmount(sku(4_990_000)))
        // 1_234_567 micros is 1.234567, which becomes 1.23 at two decimals.
        assertEquals(BigDecimal("1.23"), getPriceAmount(sku(1_234_567)))
        // An absent amount yields 0.00; BigDecimal equality compares scale too, so the result must
        // carry two decimals, not be plain 0.
        assertEquals(BigDecimal("0.00"), getPriceAmount(sku(null)))
    }

    @Test
    fun periodNamesComeFromTheProductId() {
        assertEquals("lifetime", "revive.inapp.pro.lt_wotrial_10.00".getPeriodName())
        assertEquals("weekly", "revive.subs.pro.weekly_wotrial_4.99".getPeriodName())
        assertEquals("half_year", "revive.subs.pro.half_year_wtrial_19.99".getPeriodName())
        assertEquals("daily", "revive.subs.pro.daily_wotrial_0.99".getPeriodName())
    }

    /** The view model over a store selling exactly [productId] at $10.00, its init left queued. */
    private fun discountViewModel(productId: String, percent: Int): DiscountViewModel {
        // The product type follows the id: any id containing ".inapp." is sold as a one-time
        // purchase, every other id as a subscription.
        val type = if (productId.contains(".inapp.")) "inapp" else "subs"
        val client = BillingClient(
            """[{"productId": "$productId", "type": "$type", "price": "$10.00", "price_amount_micros": 10000000, "price_currency_code": "USD"}]"""
        )
        val repository = BillingRepository(client, ProductsSkusFetcher(SkuProvider(listOf(productId)) { emptyList() }), "", object : PurchaseAcknowledgeListener {
            override fun onAcknowledgePurchaseResponse(result: com.android.billingclient.api.BillingResult) {}
        })
        val analytics = PaywallFixtures.analytics()
        val config = PaywallFixtures.remoteConfig("discount_popup", """{"enabled": true, "product_id": "$productId", "percent": $percent}""")
        return DiscountViewModel(DiscountPreferencesImpl(config), repository, BillingAnalytics(analytics), analytics)
    }

    private fun offer(productId: String, percent: Int): DiscountUiState.Content {
        // A StandardTestDispatcher runs nothing until advanced, so coroutines the view model
        // launches on Main stay queued and only what handleEvent(Init) does inside runBlocking
        // shapes the state read below.
        Dispatchers.setMain(StandardTestDispatcher())
        try {
            val viewModel = discountViewModel(productId, percent)
            runBlocking { viewModel.handleEvent(DiscountEvent.Init) }
            // If Init ends in any state other than Content, this cast throws ClassCastException
            // instead of an assertion failure.
            return viewModel.state.value as DiscountUiState.Content
        } finally {
            // Reset in finally so the throwing cases below do not leave Main replaced for later
            // tests.
            Dispatchers.resetMain()
        }
    }

    @Test
    fun discountPercentGivesTheOldPrice() {
        val half = offer("revive.inapp.pro.lt_wotrial_10.00", 50)
        // The old price is the new price × 100 / percent: 10.00 × 100 / 50 = 20.00, and for 25
        // percent, 40.00 on the next lines.
        assertEquals("20.00", half.oldPrice)
        assertEquals("10.00 USD", half.newPrice)
        assertEquals("for life", half.period)
        assertEquals("40.00", offer("revive.subs.pro.weekly_wotrial_10.00", 25).oldPrice)
        // A weekly id gives the period "/ week" where the lifetime id gave "for life".
        assertEquals("/ week", offer("revive.subs.pro.weekly_wotrial_10.00", 25).period)
        // 1000 / 30 does not terminate.
        assertThrows(ArithmeticException::class.java) { offer("revive.inapp.pro.lt_wotrial_10.00", 30) }
    }

    @Test
    fun unknownPeriodIsAnError() {
        // getPeriodName does name "daily" products, yet the offer rejects one with
        // IllegalStateException, so the popup's period text covers fewer periods than
        // getPeriodName.
        assertThrows(IllegalStateException::class.java) { offer("revive.subs.pro.daily_wotrial_10.00", 50) }
    }

    @Test
    fun bannerShowsBackgroundImageOrPlayerByUrl() {
        // Created directly on the activity; this class has no @After, so it is released at the end
        // of the test.
        val player = j_2(compose.activity)
        val url = mutableStateOf<String?>(null)
        compose.setContent {
            CompositionLocalProvider(LocalPlayer provides player) {
                Box { bannerImage(t0.m_2.a_2.b(this), url.value, g1.g_2.a_2.b(currentComposer), 0) }
            }
        }
        // The bundled background has no description; the remote image has an empty one.
        compose.waitForIdle()
        // With no url, no node carries an empty content description and the player has been given
        // no media item.
        assertTrue(compose.onAllNodes(hasContentDescription("")).fetchSemanticsNodes().isEmpty())
        assertNull(player.currentMediaItem)

        // An image url, here with an upper-case extension, shows the remote image and still loads
        // nothing into the player.
        url.value = "https://cdn.example/banner.PNG"
        compose.waitForIdle()
        assertFalse(compose.onAllNodes(hasContentDescription("")).fetchSemanticsNodes().isEmpty())
        assertNull(player.currentMediaItem)

        // A .mp4 url replaces the image with video: no image node remains and the player's current
        // item points at that url.
        url.value = "https://cdn.example/banner.mp4"
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasContentDescription("")).fetchSemanticsNodes().isEmpty())
        assertEquals(url.value, player.currentMediaItem?.playbackProperties?.uri.toString())
        // A failing assertion above skips this release.
        compose.runOnUiThread { player.release() }
    }
}
