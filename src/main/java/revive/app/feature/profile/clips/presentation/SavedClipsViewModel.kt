/*
 * Starts in Loading, loads the saved clips once in init and sets state from them. Each click event
 * is answered with a one-off effect and leaves the state as it is.
 */
package revive.app.feature.profile.clips.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import revive.app.ReviveApp
import revive.app.db.ReviveDatabase
import revive.app.feature.profile.clips.data.SavedClipRepository
import revive.app.feature.profile.clips.presentation.contract.SavedClipsEffect
import revive.app.feature.profile.clips.presentation.contract.SavedClipsEvent
import revive.app.feature.profile.clips.presentation.contract.SavedClipsState
import ys.ClipSelectedState
import ys.ClipsStateUpdater
import ys.EmptyStateObject

class SavedClipsViewModel(
    private val clipRepository: SavedClipRepository
) : BaseViewModel<SavedClipsState, SavedClipsEvent, SavedClipsEffect>(SavedClipsState.Loading) {

    /** For the plain viewModel() factory, which calls a constructor without arguments. */
    constructor() : this(SavedClipRepository(ReviveDatabase.get(ReviveApp.instance)))

    init {
        viewModelScope.launch {
            // Clips saved after this load show only once a new view model loads them.
            setState(ClipsStateUpdater(clipRepository.getClips()))
        }
    }

    override suspend fun handleEvent(event: SavedClipsEvent) {
        when (event) {
            is SavedClipsEvent.ClipClicked -> setEffect(ClipSelectedState(event.clip))
            SavedClipsEvent.ExploreClicked -> setEffect(EmptyStateObject)
        }
    }
}
