/*
 * Builds DeeplinkActivity under Robolectric with an ACTION_VIEW intent for each link, then checks
 * what it launched and whether it finished. setup() runs create, start and resume in one call. Any
 * launch or finish the activity does on arrival has therefore already happened when the assertions
 * read its shadow. The manager's pending route is read from the same activity instance.
 */
package revive.app.feature.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import revive.app.MainActivity
import revive.app.feature.deeplink.presentation.DeeplinkActivity

/** J13: a link the manager handles starts MainActivity in a new task; any other link only finishes. */
@RunWith(AndroidJUnit4::class)
class DeeplinkActivityTest {

    private fun open(link: String): DeeplinkActivity =
        Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun handledLinkStartsMainActivity() {
        val activity = open("revive://profile_screen")
        // nextStartedActivity takes the first intent the activity passed to startActivity off
        // Robolectric's queue. It gives null when the activity started none, and the second test
        // relies on that.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // Infix and binds tighter than !=, so this tests the single NEW_TASK bit within the
        // intent's flag mask.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(activity.isFinishing)
        assertEquals("profile_screen", activity.deeplinkManager.takePendingRoute())
    }

    @Test
    fun foreignLinkOnlyFinishes() {
        // One link names a known screen under another scheme, and the other uses the app's scheme
        // with an unknown screen. A link is therefore declined both for a wrong scheme and for an
        // unknown screen.
        for (link in listOf("https://example.com/profile_screen", "revive://no_such_screen")) {
            val activity = open(link)
            assertNull(shadowOf(activity).nextStartedActivity)
            assertTrue(activity.isFinishing)
        }
    }
}
