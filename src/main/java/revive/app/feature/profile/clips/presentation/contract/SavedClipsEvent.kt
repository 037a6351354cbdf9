/*
 * Taps on the saved clips screen: on one clip, or on the explore action.
 */
package revive.app.feature.profile.clips.presentation.contract

import revive.app.feature.profile.clips.domain.Clip

sealed class SavedClipsEvent {
    data class ClipClicked(val clip: Clip) : SavedClipsEvent()
    object ExploreClicked : SavedClipsEvent()
}
