/*
 * Drives the discount popup end to end in a compose rule on a fixed 411x891dp screen. Each test
 * builds a DiscountViewModel from a remote config JSON stored under the "discount_popup" key, a
 * billing repository created from the app context and one analytics logger, then composes
 * DiscountPopup with the test's player supplied through LocalPlayer. The popup reports how it
 * closed only through the anonymous navigator, whose result list is what the tests read, while
 * analytics events are checked in captured log lines through PaywallFixtures.logged. Every test
 * must end with the player released, which tearDown does.
 */
package paywall

import analytics.BillingAnalytics
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.test.ext.junit.runners.AndroidJUnit4
import billing.BillingRepository
import com.google.android.exoplayer2.j_2
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import player.LocalPlayer
import popup.DiscountPopup
import preferences.DiscountPreferencesImpl
import revive.app.feature.discount.presentation.DiscountViewModel

/** J7 on the running popup: muted player, the offer from the config and store, unpaid purchase, close. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class DiscountPopupTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Lazy because compose.activity can only be read once the rule has launched the activity; it
     * is first touched in open or, for a test that never calls open, in tearDown.
     */
    private val player by lazy { j_2(compose.activity) }

    /**
     * Only the result-carrying navigateBack records anything, so results lists each value the
     * popup closed with; an empty list means the popup is still open.
     */
    private val navigator = object : ResultBackNavigator<Boolean> {
        val results = mutableListOf<Boolean>()
        override fun navigateBack(result: Boolean, onlyIfResumed: Boolean) {
            results += result
        }
        override fun setResult(result: Boolean) {}
        override fun navigateBack(onlyIfResumed: Boolean) {}
    }

    @After
    fun tearDown() {
        // The release runs on the UI thread, like the volume change in open; if nothing touched
        // player before, the lazy initialiser creates it here first.
        compose.runOnUiThread { player.release() }
    }

    /**
     * Unlike onNodeWithText, this neither throws when nothing matches nor when several nodes carry
     * the same text; it only reports whether at least one exists.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun open(config: String) {
        val analytics = PaywallFixtures.analytics()
        val viewModel = DiscountViewModel(
            DiscountPreferencesImpl(PaywallFixtures.remoteConfig("discount_popup", config)),
            BillingRepository.create(PaywallFixtures.context),
            BillingAnalytics(analytics),
            analytics,
        )
        // A non-zero volume is set before composing, so the later check that volume is 0 can only
        // pass if the popup itself muted the player.
        compose.runOnUiThread { player.volume = 0.8f }
        compose.setContent {
            CompositionLocalProvider(LocalPlayer provides player) { DiscountPopup(navigator, viewModel) }
        }
    }

    @Test
    fun showsOfferBuysUnpaidAndClosesWithFalse() {
        open("""{"enabled": true, "product_id": "revive.inapp.pro.lt_wotrial_10.00", "percent": 50, "timer_seconds": 199,
            "features": ["No watermark", "No Ads"]}""")

        compose.waitUntil(5_000) { shown("Special offer") }
        assertEquals(0f, player.volume)
        assertTrue(shown("50% OFF") && shown("Offer ends in") && shown("No watermark") && shown("No Ads"))
        // The timer starts at 199 seconds, shown as 03:19; one tick may pass before this check
        // runs, so 03:18 is accepted too.
        assertTrue(shown("03:19") || shown("03:18"))
        // The store sells the product at 10.00 USD and the config gives 50 percent, so the old
        // price is 10.00 × 100 / 50 = 20.00 and both prices appear in the button text.
        assertTrue(shown("Get PRO 20.00 10.00 USD for life"))
        // Once its fill-width background image has loaded, the sheet sits below the backdrop.
        val screenHeight = compose.onRoot().fetchSemanticsNode().size.height
        compose.waitUntil(5_000) {
            // The unmerged tree is searched so the title's own bounds are used; on the 891dp
            // screen its top must fall below 297dp before the layout counts as settled.
            compose.onNodeWithText("Special offer", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top > screenHeight / 3
        }
        assertTrue(PaywallFixtures.logged("sub_screen_open"))

        compose.waitForIdle() // the slide-in has ended, so the click lands on a button at rest
        compose.onNodeWithText("Get discount").performClick()
        compose.waitUntil(5_000) { PaywallFixtures.logged("sub_subscribe_tap") }
        compose.waitForIdle()
        // The purchase cannot complete here, so the tap only logs sub_subscribe_tap; no result
        // reaches the navigator and the popup stays shown.
        assertTrue(navigator.results.isEmpty())
        assertTrue(shown("Special offer"))

        // A tap above the offer lands on the backdrop.
        compose.onRoot().performTouchInput { click(Offset(20f, 20f)) }
        compose.waitUntil(5_000) { navigator.results.isNotEmpty() }
        // Closing by the backdrop yields exactly one result, false, since no purchase succeeded.
        assertEquals(listOf(false), navigator.results)
        assertTrue(PaywallFixtures.logged("sub_screen_close"))
    }

    @Test
    fun disabledConfigExitsAtOnce() {
        // With the popup disabled it closes with false on its own, before any offer text is shown.
        open("""{"enabled": false}""")
        compose.waitUntil(5_000) { navigator.results.isNotEmpty() }
        assertEquals(listOf(false), navigator.results)
        assertTrue(PaywallFixtures.logged("sub_screen_close"))
    }

    @Test
    fun unknownProductExitsAndLogsTheError() {
        // The config names a product the store does not sell, so instead of an offer the popup
        // logs error_general and closes with false.
        open("""{"enabled": true, "product_id": "revive.subs.pro.monthly_unknown"}""")
        compose.waitUntil(5_000) { navigator.results.isNotEmpty() }
        assertEquals(listOf(false), navigator.results)
        assertTrue(PaywallFixtures.logged("error_general"))
    }
}
