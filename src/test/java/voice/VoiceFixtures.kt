/*
 * VoiceFixture builds a QuaroliaViewModel by hand from the test context. It keeps remoteConfig and
 * storage public so tests can change the paywall settings or the stored counter after
 * construction. The remote config is seeded with threshold 3 and step 2 before the view model is
 * built. waitUntil is how tests wait on that view model: it advances the paused main looper in 20
 * ms steps and sleeps in between, so work posted back from background threads gets run.
 */
package voice

import ads.InterstitialAd
import analytics.AnalyticsLogger
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import billing.BillingRepository
import configserver.RemoteConfigServer
import datasource.SimpleDataSource
import dispatchers.AppDispatchers
import paywallconfig.PaywallConfigImpl
import prefs.SubscriptionPrefsImpl
import quarolia.domain.Quarolia
import quarolia.model.RecordingItem
import remoteconfig.RemoteConfig
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import org.robolectric.Shadows.shadowOf
import state.SessionState
import java.time.Duration
import voiceserver.VoiceOverServer

/** A voice-over view model over the stand-ins, as the app wires it. */
class VoiceFixture(val context: Context, item: RecordingItem = RecordingItem("v201", "Talk show", "https://cdn.revive.app/voiceover/v201.mp4")) {
    /**
     * Threshold 3 and step 2 make VoiceRulesTest expect the paywall on counts 3, 5, 7 and 9.
     * Property order sets them before viewModel below is built.
     */
    val remoteConfig = RemoteConfigServer(context).apply {
        set("successful_animate_threshold", 3)
        set("successful_animate_step", 2)
    }
    val storage = SimpleDataSource(context)
    private val server = VoiceOverServer(context)
    val viewModel = QuaroliaViewModel(
        context,
        AppDispatchers(),
        SavedStateHandle(mapOf("contentId" to item.contentId, "title" to item.title, "audioUrl" to item.audioUrl)),
        SubscriptionPrefsImpl(server),
        BillingRepository.create(context),
        storage,
        PaywallConfigImpl(remoteConfig),
        RemoteConfig(context),
        AnalyticsLogger(SessionState(context.getSharedPreferences("analytics", Context.MODE_PRIVATE)), io.Analytics()),
        Quarolia(server),
        InterstitialAd(),
    )
}

/** Runs the main looper until [done] holds (coroutines on IO post back to it). */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // done is tested before any idling, so a condition that already holds returns at once.
    // Otherwise each pass runs the main-looper tasks due within the next 20 ms and then sleeps 20
    // ms of real time. check throws IllegalStateException "timed out" once timeoutMs has passed.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
