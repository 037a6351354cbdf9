/*
 * Keeps the saved locals of a suspended CarouselViewModel.getCategoryAnalyticsProperty call in
 * viewModel, event and index. On resume it stores the delivered value in event, sets the top bit
 * of index and calls that function again with viewModel2, a null item and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package carousel.ui

class CategoryAnalyticsContinuation(
    val viewModel2: revive.app.feature.carousel.presentation.CarouselViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var viewModel: revive.app.feature.carousel.presentation.CarouselViewModel? = null
    var event: Any? = null
    var index: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.event = result.value
        // The high bit tells the suspend function that it is being resumed.
        this.index = this.index or Integer.MIN_VALUE
        return revive.app.feature.carousel.presentation.CarouselViewModel.getCategoryAnalyticsProperty(viewModel2, null, this)
    }
}
