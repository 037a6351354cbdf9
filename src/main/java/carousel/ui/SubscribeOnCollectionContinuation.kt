/*
 * Keeps the saved locals of a suspended CarouselViewModel.subscribeOnCollection call in viewModel,
 * count, ref, items and index. On resume it stores the delivered value in items, sets the top bit
 * of index and calls subscribeOnCollection again with viewModel2, 0L, 0 and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package carousel.ui

class SubscribeOnCollectionContinuation(
    val viewModel2: revive.app.feature.carousel.presentation.CarouselViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var index: Int = 0

    var viewModel: revive.app.feature.carousel.presentation.CarouselViewModel? = null
    var count: Int = 0
    /**
     * Holds the BooleanRef across suspensions; ListUpdateCollector uses a BooleanRef to tell its
     * first emission apart from later ones.
     */
    var ref: kotlin.jvm.internal.Ref.BooleanRef? = null
    var items: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.items = result.value
        // The high bit tells the suspend function that it is being resumed.
        this.index = this.index or Integer.MIN_VALUE
        return revive.app.feature.carousel.presentation.CarouselViewModel.subscribeOnCollection(viewModel2, 0L, 0, this)
    }
}
