/*
 * Collects lists of CarouselItem, passes each one through viewModel.markMotionSelected and stores
 * the result with SetItemsStateReducer. The shared BooleanRef makes the first emission use the
 * constructor index; later emissions use the position of the currently playing item.
 */
package carousel.ui

class ListUpdateCollector(
    val ref: kotlin.jvm.internal.Ref.BooleanRef,
    val viewModel: revive.app.feature.carousel.presentation.CarouselViewModel,
    val index: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val values = value as List<app.catalog.CatalogEntry.CarouselItem>
        val items = if (!ref.element) {
            // Set before the call, so every later emission takes the else branch.
            ref.element = true
            viewModel.markMotionSelected(index, values)
        } else {
            val currentItems =
                (viewModel.uiState.value as? carousel.state.CarouselUiState.ContentState)?.items.orEmpty()
            // Gives -1 when no item is playing or the state is not ContentState, and that -1 is
            // passed on unchanged; for example, items [a, b playing] give 1.
            val currentPlayingIndex = currentItems.indexOfFirst { it.isPlaying }
            viewModel.markMotionSelected(currentPlayingIndex, values)
        }
        viewModel.setState(SetItemsStateReducer(
                items = items,
            ))
    }
}
