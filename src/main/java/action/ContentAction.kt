/*
 * Three events: a dismissal, a camera request, and a tapped recording carried by ContentClick.
 */
package action

import quarolia.model.RecordingItem

// What the voice-over picker's header and pages send.
sealed class ContentAction {
    object Close : ContentAction()
    object CameraClick : ContentAction()
    data class ContentClick(val item: RecordingItem) : ContentAction()
}
