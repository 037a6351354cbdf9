/*
 * Reducer that sets items to c1.c5_2.Y(event), copying the other fields from the captured state
 * when that is a ContentState and otherwise starting a new ContentState; the state passed in is
 * not read.
 */
package carousel.ui

class SelectItemStateReducer(
    val state: carousel.state.CarouselUiState,
    val event: app.catalog.CatalogEntry.CarouselItem,
) : (carousel.state.CarouselUiState) -> carousel.state.CarouselUiState {
    override fun invoke(carouselUiState: carousel.state.CarouselUiState): carousel.state.CarouselUiState = if (state is carousel.state.CarouselUiState.ContentState) {
        state.copy(items = c1.c5_2.Y(event))
    } else {
        carousel.state.CarouselUiState.ContentState(items = c1.c5_2.Y(event))
    }
}
