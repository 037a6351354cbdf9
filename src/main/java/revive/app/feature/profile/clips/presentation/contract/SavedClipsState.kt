/*
 * The saved clips screen is loading, empty, or showing a list of clips.
 */
package revive.app.feature.profile.clips.presentation.contract

import revive.app.feature.profile.clips.domain.Clip

sealed class SavedClipsState {
    object Loading : SavedClipsState()
    object Empty : SavedClipsState()
    data class Content(val clips: List<Clip>) : SavedClipsState()
}
