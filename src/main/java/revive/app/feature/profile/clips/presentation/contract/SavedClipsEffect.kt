/*
 * One-off navigation from the saved clips screen: to a clip, or to explore.
 */
package revive.app.feature.profile.clips.presentation.contract

import revive.app.feature.profile.clips.domain.Clip

sealed class SavedClipsEffect {
    data class NavigateToClip(val clip: Clip) : SavedClipsEffect()
    object NavigateToExplore : SavedClipsEffect()
}
