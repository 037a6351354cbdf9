/*
 * Stateless callback returning the NavigateToExplore effect on every invocation.
 */
package ys

import revive.app.feature.profile.clips.presentation.contract.SavedClipsEffect

object EmptyStateObject : () -> SavedClipsEffect {
    override fun invoke(): SavedClipsEffect {
        return SavedClipsEffect.NavigateToExplore
    }
}
