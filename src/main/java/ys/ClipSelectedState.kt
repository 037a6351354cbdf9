/*
 * Produces a fresh NavigateToClip effect carrying the captured clip each time it is invoked.
 */
package ys

import revive.app.feature.profile.clips.domain.Clip
import revive.app.feature.profile.clips.presentation.contract.SavedClipsEffect

class ClipSelectedState(
    private val clip: Clip
) : () -> SavedClipsEffect {
    override fun invoke(): SavedClipsEffect {
        return SavedClipsEffect.NavigateToClip(clip)
    }
}
