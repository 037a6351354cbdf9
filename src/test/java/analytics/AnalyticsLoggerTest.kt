/*
 * Builds AnalyticsLogger over SessionState, which is backed by named SharedPreferences, with an
 * io.Analytics sink. It then compares the exact lines written under the Analytics tag. Each test
 * uses its own preferences name so that stored first-launch and session state does not leak
 * between tests, and ShadowLog is cleared before each test.
 */
package analytics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import catalog.Category
import catalog.Motion
import content.ContentSource
import feature.FeatureSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import params.toEventParams
import revive.app.feature.core.data.model.error.ReviveError
import share.More
import share.Save
import state.SessionState

/** The logger's rules: first launch, session and source parameters, labels, null dropping, Int codes. */
@RunWith(AndroidJUnit4::class)
class AnalyticsLoggerTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    /**
     * Two loggers built with the same preferences name share stored state; the first-launch test
     * relies on this.
     */
    private fun newLogger(prefsName: String) =
        AnalyticsLogger(SessionState(context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)), io.Analytics())

    @Before
    fun clearLogs() = ShadowLog.clear()

    @Test
    fun firstLaunchIsLoggedOnlyOnce() {
        val first = newLogger("first_launch")
        // Constructing the logger is enough to emit launch_first_time with the new session id.
        assertEquals(1, events().count { it == "primary event=launch_first_time params={session_id=${first.session.sessionId}}" })
        // A second logger on the same preferences must not log the event again, so the count stays
        // at 1.
        newLogger("first_launch")
        assertEquals(1, events().count { it.contains("launch_first_time") })
    }

    @Test
    fun contentEventCarriesSessionSourcesAndLabels() {
        val logger = newLogger("content_event")
        // Code 3 maps to the category source, which shows up as content_source=category.
        logger.session.contentSource = ContentSource.of(3)
        logger.logCameraTap(Motion(7L, "Smile", "m7", isPro = true, isNew = false), Category(2L, "Trending", isPro = false, isNew = true), null, AnalyticsLogger.SoundMode.GENERAL)
        val line = events().single { it.contains("user_camera_tap") }
        val id = logger.session.sessionId
        // Labels come from both objects: isPro on the motion adds pro_motion and isNew on the
        // category adds new_category, while the false flags add nothing.
        assertEquals(
            "primary event=user_camera_tap params={session_id=$id, content_type=animation, content_source=category, " +
                "content_id=7, content_title=Smile, content_hash=m7, content_category_id=2, content_category_title=Trending, " +
                "content_labels=[pro_motion, new_category], reface_type=general}",
            line,
        )
    }

    @Test
    fun errorsAndSharesAreLabelled() {
        val logger = newLogger("errors")
        logger.session.featureSource = FeatureSource.of(4)
        logger.logError(ReviveError.TimeOutError(null))
        // FeatureSource code 4 yields error_screen=carousel, and a TimeOutError is typed timeout.
        assertTrue(events().single { it.contains("error_general") }.endsWith("error_screen=carousel, error_type=timeout}"))
        logger.logError(IllegalStateException("boom"))
        // An exception that is not a ReviveError is typed general, and its message goes into
        // error_data.
        assertTrue(events().last().endsWith("error_data=boom, error_type=general}"))

        logger.logRefaceShareTap(null, null, null, 1, 1, Save, null, AnalyticsLogger.SoundMode.VOICEOVER)
        logger.logRefaceShareTap(null, null, null, 1, 1, More, null, AnalyticsLogger.SoundMode.VOICEOVER)
        val shares = events().filter { it.contains("content_reface_share_tap") }
        assertTrue(shares[0].contains("share_destination=save, share_type=save"))
        assertTrue(shares[1].contains("share_destination=more, share_type=share"))
        // Save is both destination and type save, while More has destination more but type share.
        // Share taps carry the secondary prefix.
        assertTrue(shares.all { it.startsWith("secondary ") && it.contains("reface_type=voiceover") })
    }

    @Test
    fun codesAndParamsMapAsDocumented() {
        assertEquals(FeatureSource.ONBOARDING, FeatureSource.of(1))
        assertEquals(FeatureSource.PROFILE, FeatureSource.of(6))
        assertEquals(FeatureSource.UNKNOWN, FeatureSource.of(0))
        assertEquals(ContentSource.SAVED_CLIPS, ContentSource.of(5))
        assertEquals(ContentSource.UNKNOWN, ContentSource.of(99))
        // Null-valued entries are dropped.
        assertEquals(mapOf("a" to 1), toEventParams(mapOf("a" to 1, "b" to null)))
        assertEquals("content", 2.labelType)
        assertEquals("general", 1.labelType)
        // Fresh preferences give a current session with an empty id.
        assertFalse(SessionState(context.getSharedPreferences("fresh", Context.MODE_PRIVATE)).current().id.isNotEmpty())
    }
}
