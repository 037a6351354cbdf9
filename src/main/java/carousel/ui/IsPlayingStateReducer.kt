/*
 * Reducer that ignores the state passed in and returns the captured contentState with items
 * replaced, so every field except items comes from the captured state.
 */
package carousel.ui

class IsPlayingStateReducer(
    val contentState: carousel.state.CarouselUiState.ContentState,
    val items: List<app.catalog.CatalogEntry.CarouselItem>,
) : (carousel.state.CarouselUiState) -> carousel.state.CarouselUiState {
    override fun invoke(carouselUiState: carousel.state.CarouselUiState): carousel.state.CarouselUiState = contentState.copy(items = items)
}
