/*
 * Renders ShowErrorDialog with real ReviveError values. It checks the shown text and the order of
 * effects when the button is tapped, and that an error without a message shows resource strings.
 */
package app.error

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import g1.j1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import revive.app.feature.core.data.model.error.ReviveError

/** J14: the dialog shows a real error's title and description; "Got it" clears the flag, then runs the action. */
@RunWith(AndroidJUnit4::class)
class ShowErrorDialogTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheErrorAndTheButtonRunsTheAction() {
        val shown = j1_2(mutableStateOf(true))
        val order = mutableListOf<String>()
        compose.setContent {
            // The dialog is composed only while the flag is true, so clearing the flag is what
            // removes it.
            if (shown.value) {
                ShowErrorDialog(shown, ReviveError.UnhandledServerError(RuntimeException("Server is busy"))) {
                    order += "action, shown=${shown.value}"
                }
            }
        }
        compose.onNodeWithText("Server is busy").assertExists()
        compose.onNodeWithText("Got it").performClick()
        compose.waitForIdle()
        assertFalse(shown.value)
        // The recorded shown=false proves the flag was cleared before the action ran.
        assertEquals(listOf("action, shown=false"), order)
        compose.onNodeWithText("Server is busy").assertDoesNotExist()
    }

    @Test
    fun resourceStringsAreResolved() {
        val shown = j1_2(mutableStateOf(true))
        // TimeOutError carries no message, so both the title and the description come from string
        // resources.
        compose.setContent { ShowErrorDialog(shown, ReviveError.TimeOutError(null)) {} }
        compose.onNodeWithText("Time out").assertExists()
        compose.onNodeWithText("The request took too long. Check your connection and try again.").assertExists()
    }
}
