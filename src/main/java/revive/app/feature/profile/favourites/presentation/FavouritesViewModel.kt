/*
 * Maps each update of the live motion list to its favourites and holds the latest one from
 * creation on.
 */
package revive.app.feature.profile.favourites.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.MotionItem
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import revive.app.db.ReviveDatabase

/**
 * The motions the user marked favourite, each once, with the collection it was marked in; null
 * until the database answers.
 */
class FavouritesViewModel(database: ReviveDatabase) : ViewModel() {

    /**
     * distinctBy keeps the first row per video id, so a motion in two collections appears once,
     * with the first row's collection.
     */
    val favourites: StateFlow<List<MotionItem>?> = database.getMotionDao().observeMotions()
        .map { motions -> motions.filter { it.motion.isFavourite }.distinctBy { it.motion.videoId } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
