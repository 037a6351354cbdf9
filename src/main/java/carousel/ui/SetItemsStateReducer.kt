/*
 * Reducer that replaces only items when the current state is a ContentState and keeps its other
 * fields; from any other state it starts a new ContentState holding just these items.
 */
package carousel.ui

class SetItemsStateReducer(
    val items: List<app.catalog.CatalogEntry.CarouselItem>,
) : (carousel.state.CarouselUiState) -> carousel.state.CarouselUiState {
    override fun invoke(uiState: carousel.state.CarouselUiState): carousel.state.CarouselUiState = if (uiState is carousel.state.CarouselUiState.ContentState) {
        uiState.copy(items = items)
    } else {
        carousel.state.CarouselUiState.ContentState(items = items)
    }
}
