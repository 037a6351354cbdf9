package carousel.ui

class SetUrisStateReducer(
    val state: carousel.state.CarouselUiState.ContentState,
    val uris: List<android.net.Uri>,
) : (carousel.state.CarouselUiState) -> carousel.state.CarouselUiState {
    /**
     * The passed uris are stored as recentPhotos. The uris field of state is kept as it was.
     */
    override fun invoke(carouselUiState: carousel.state.CarouselUiState): carousel.state.CarouselUiState = state.copy(recentPhotos = uris)
}
