/*
 * Reducer that ignores the state it is given and always returns a new ErrorState holding the error
 * captured at construction.
 */
package carousel.ui

class ErrorStateReducer(
    val error: Throwable,
) : (carousel.state.CarouselUiState) -> carousel.state.CarouselUiState {
    override fun invoke(carouselUiState: carousel.state.CarouselUiState): carousel.state.CarouselUiState = carousel.state.CarouselUiState.ErrorState(error)
}
