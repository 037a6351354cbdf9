/*
 * Logs a sound tap carrying the given muted flag, and changes no state and sends no effect.
 */
package quarolia.presentation.handlers

import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

suspend fun toggleMuteJob(viewModel: QuaroliaViewModel, muted: Boolean) =
    viewModel.analytics.logSoundTap(
        searchQuery = null,
        category = null,
        motion = null,
        isMuted = muted
    )
