/*
 * Keeps the saved locals of a suspended CarouselViewModel.updateRecentlyUsedPhotos call in
 * viewModel, photos, index and state. On resume it stores the delivered value in photos, sets the
 * top bit of index and calls updateRecentlyUsedPhotos again with viewModel2 and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package carousel.ui

class UpdateRecentPhotosContinuation(
    val viewModel2: revive.app.feature.carousel.presentation.CarouselViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var viewModel: revive.app.feature.carousel.presentation.CarouselViewModel? = null
    var photos: Any? = null
    var index: Int = 0
    var state: carousel.state.CarouselUiState.ContentState? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.photos = result.value
        // The high bit tells the suspend function that it is being resumed.
        this.index = this.index or Integer.MIN_VALUE
        return revive.app.feature.carousel.presentation.CarouselViewModel.updateRecentlyUsedPhotos(viewModel2, this)
    }
}
