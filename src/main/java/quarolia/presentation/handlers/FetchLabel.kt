/*
 * Turns an upload ticket into a one-segment recording and hands it to HandleQuaroliaSuspend inside
 * a coroutine scope.
 */
package quarolia.presentation.handlers

import kotlinx.coroutines.coroutineScope
import quarolia.model.RecordingItem
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import voice.model.SegmentType

// The uploaded take becomes the recording's edited segment, labelled with the content's title, and
// goes to processing.
suspend fun fetchLabel(viewModel: QuaroliaViewModel, rec: RecordingItem, ticket: String) = coroutineScope {
    // copy leaves rec itself untouched and drops any earlier segments, so only this ticket's
    // segment is sent.
    val recording = rec.copy(segments = listOf(RecordingItem.Segment(ticket, SegmentType.Edited)))
    HandleQuaroliaSuspend(viewModel, recording, rec.title).invokeSuspend(this)
}
