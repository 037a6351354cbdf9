/*
 * Takes the collection id from the navigation arguments and loads that collection once from the
 * catalog on the IO dispatcher.
 */
package revive.app.feature.category.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.destinations.CategoryScreenDestination
import catalogserver.CatalogServer
import catalogserver.ServerMotion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

/**
 * The motions of the collection the route names, from the catalog; null until they arrive.
 */
class CategoryViewModel(savedStateHandle: SavedStateHandle, catalog: CatalogServer) : ViewModel() {

    val args = CategoryScreenDestination.argsFromSavedStateHandle(savedStateHandle)

    /**
     * A missing collection gives an empty list, so null only means not loaded yet; Eagerly starts
     * the load when the view model is made.
     */
    val motions: StateFlow<List<ServerMotion>?> = flow { emit(catalog.collection(args.collectionId)?.motions.orEmpty()) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
