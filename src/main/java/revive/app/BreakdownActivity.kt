/*
 * Its whole content is one error dialog on the dark Material theme, shown from the start.
 */
package revive.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import analytics.AnalyticsLogger
import app.error.ShowErrorDialog
import base.BaseActivity
import g1.j1_2
import revive.app.feature.core.data.model.error.ReviveError

/**
 * Shown when the app cannot go on: the general error, and "got it" logs the tap and closes.
 */
class BreakdownActivity : BaseActivity() {

    /**
     * Must be set before the dialog is tapped, or reading it throws.
     */
    lateinit var analyticsLogger: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(colors = darkColors()) {
                // remember keeps this state across recompositions, so the shown flag is not reset
                // to true each time.
                val shown = remember { j1_2(mutableStateOf(true)) }
                ShowErrorDialog(shown, ReviveError.GeneralError()) {
                    analyticsLogger.logErrorPopupTapped(true)
                    finish()
                }
            }
        }
    }
}
