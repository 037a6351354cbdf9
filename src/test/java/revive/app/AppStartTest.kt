/*
 * Launches MainActivity with native graphics so views really draw, waits for the home screen's
 * "Trending" text, and checks that the nav graph's start route is home_screen once query arguments
 * are cut off. It then draws the decor view into a bitmap the window's size, writes it as a PNG
 * under target/screens/ relative to the working directory, and prints the file path and the full
 * start route.
 */
package revive.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.destinations.AppNavGraph
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * J1, and the README's start command: the host starts MainActivity, the app's own wiring shows the
 * home screen; the window is written as a PNG to target/screens/.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnTheHomeScreen() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Trending")).fetchSemanticsNodes().isNotEmpty() }
        // substringBefore('?') cuts the route's arguments, so "home_screen?isFromOnboarding=false"
        // compares as "home_screen".
        assertEquals("home_screen", AppNavGraph.startRoute.route.substringBefore('?'))

        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/main.png").apply { parentFile?.mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        println("route shown: ${AppNavGraph.startRoute.route}")
    }
}
