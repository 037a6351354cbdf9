/*
 * The one hint kind carries text, which may be null.
 */
package quarolia.presentation.hint

import app.ui.text.UiText

sealed class RecordingHint {
    data class Message(val text: UiText?) : RecordingHint()
}
