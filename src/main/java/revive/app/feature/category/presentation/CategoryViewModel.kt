package revive.app.feature.category.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.destinations.CategoryScreenDestination
import collection.CollectionRepository
import collection.ItemCollection
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn

/**
 * The collection the route names, with its motions from the catalog cache; null until it is there.
 */
class CategoryViewModel(
    savedStateHandle: SavedStateHandle,
    collectionRepository: CollectionRepository,
) : ViewModel() {

    val args = CategoryScreenDestination.argsFromSavedStateHandle(savedStateHandle)

    val collection: StateFlow<ItemCollection?> = collectionRepository.observe(args.collectionId)
        .catch { emit(null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
