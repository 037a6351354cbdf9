/*
 * Replaces whatever state it receives: Empty for an empty clip list, or Content holding the
 * captured list otherwise.
 */
package ys

import revive.app.feature.profile.clips.domain.Clip
import revive.app.feature.profile.clips.presentation.contract.SavedClipsState

class ClipsStateUpdater(private val clips: List<Clip>) : (SavedClipsState) -> SavedClipsState {
    override fun invoke(state: SavedClipsState): SavedClipsState {
        return if (this.clips.isEmpty()) SavedClipsState.Empty else SavedClipsState.Content(clips)
    }
}
