/*
 * Runs SubscriptionScreen on a fixed-size screen over a BillingViewModel fed by a
 * "subscription_screen" remote config with two products, the billing repository built from the app
 * context and the shared analytics logger. A single test walks the whole flow: the list and prices
 * appear, selecting a product changes the purchase button text, a purchase attempt fails and is
 * logged without leaving the screen, and the legal links start view intents that Robolectric's
 * shadow activity records. The player is released after the test.
 */
package paywall

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.subscription.ui.SubscriptionScreen
import billing.BillingRepository
import com.google.android.exoplayer2.j_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import player.LocalPlayer
import profile.RecordingNavigator
import revive.app.feature.subscription.presentation.BillingViewModel

/** J6 on the running screen: products from the billing stand-in, selection, unpaid purchase, links. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class SubscriptionScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Lazy because compose.activity is only readable once the rule has launched the activity.
     */
    private val player by lazy { j_2(compose.activity) }

    @After
    fun tearDown() {
        compose.runOnUiThread { player.release() }
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun listsSelectsBuysUnpaidAndOpensLinks() {
        val config = PaywallFixtures.remoteConfig(
            "subscription_screen",
            """{"title": "Unlock Pro", "subtitle": "Everything", "products": [
                {"id": "revive.subs.pro.weekly_wotrial_4.99", "title": "Weekly"},
                {"id": "revive.subs.pro.yearly_wtrial_29.99", "title": "Yearly", "button_text": "Start free trial", "selected": true}]}"""
        )
        val viewModel = BillingViewModel(BillingRepository.create(PaywallFixtures.context), config, PaywallFixtures.analytics())
        val navigator = RecordingNavigator()
        compose.setContent {
            CompositionLocalProvider(LocalPlayer provides player) { SubscriptionScreen(navigator, viewModel) }
        }

        compose.waitUntil(5_000) { shown("Weekly") }
        // The prices come from the billing repository, since the config carries only ids and
        // titles; the dollar sign is escaped so Kotlin does not read a template.
        assertTrue(shown("Unlock Pro") && shown("\$4.99") && shown("Yearly") && shown("\$29.99"))
        assertTrue(PaywallFixtures.logged("sub_screen_open"))
        // The selected product brings its own button text; one without shows the default.
        assertTrue(shown("Start free trial"))
        compose.onNodeWithText("Weekly").performClick()
        // Weekly has no button_text, so selecting it switches the button to the default "Try for
        // free".
        compose.waitUntil(5_000) { shown("Try for free") }

        compose.onNodeWithText("Try for free").performClick()
        compose.waitUntil(5_000) { PaywallFixtures.logged("error_billing") }
        assertTrue(PaywallFixtures.logged("sub_subscribe_tap"))
        assertTrue(shown("Weekly"))
        // The purchase fails with a billing error, logged after the tap event; the product list
        // stays and the navigator was never asked to go up.
        assertEquals(0, navigator.ups)

        compose.onNodeWithText("Terms of Use").performClick()
        // nextStartedActivity takes the next recorded intent off the queue, so each link check
        // reads the intent its own click started.
        val terms = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://app.example/terms.html", terms.dataString)
        compose.onNodeWithText("Privacy Policy").performClick()
        assertEquals("https://app.example/privacy.html", shadowOf(compose.activity).nextStartedActivity.dataString)
    }
}
