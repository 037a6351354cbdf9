/*
 * Coroutine body for a ToggleFavouriteEvent, run in steps keyed by index. Step 0 calls
 * model.fileStore.toggle on the event's item, step 1 picks up that result after a suspension, and
 * step 2 picks up the category from getCategoryAnalyticsProperty after a suspension. A successful
 * toggle gives a Boolean that is logged through logFavoritesTap with the search query, the
 * category and item.toAnalytics(); a Result.Failure goes to analytics.logError instead. Values
 * that must survive a suspension are written to fields before index is advanced and the suspending
 * call is made.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package carousel.ui

class ToggleFavouritesCoroutine(
    val event2: carousel.state.CarouselEvent.ToggleFavouriteEvent,
    val viewModel2: revive.app.feature.carousel.presentation.CarouselViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion),
    (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    /**
     * Holds the ToggleFavouriteEvent while step 1 is pending and the Boolean outcome while step 2
     * is pending; step 2 copies it back into payload, so the final error check finds no Failure.
     */
    var event: Any? = null
    var viewModel: revive.app.feature.carousel.presentation.CarouselViewModel? = null
    var favouriteRequest: catalog.Motion? = null
    var sink: analytics.AnalyticsLogger? = null
    var isFavourite: Boolean = false

    /**
     * Each invoke makes a fresh instance through create and starts it at step 0 with
     * Result.success(Unit).
     */
    override fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? = (create(coroutineScope, continuation) as ToggleFavouritesCoroutine).invokeSuspend(Result.success(Unit))

    var index: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Raw outcome of the toggle: the favourite flag or a failure.
        var payload: Any? = null
        lateinit var model: revive.app.feature.carousel.presentation.CarouselViewModel
        run tracking@{
            val toggleEvent: carousel.state.CarouselEvent.ToggleFavouriteEvent
            // Any index other than 0, 1 or 2 means the instance was resumed before it was started
            // through invoke.
            when (index) {
                0 -> {
                    result.getOrThrow()
                    toggleEvent = event2
                    model = viewModel2
                    val fileStore = model.fileStore
                    val item = toggleEvent.item
                    viewModel = model
                    event = toggleEvent
                    index = 1
                    // index is already 1, so if toggle suspends, the resume enters step 1 with
                    // viewModel and event restored.
                    payload = fileStore.toggle(item, this)
                    if (payload === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    toggleEvent = event as carousel.state.CarouselEvent.ToggleFavouriteEvent
                    model = viewModel!!
                    // An exception delivered on resume is rethrown by getOrThrow and never reaches
                    // logError; otherwise the raw value of the delivered Result becomes payload.
                    payload = (result.getOrThrow() as Result<*>).value
                }
                2 -> {
                    val flag = isFavourite
                    val logger = sink!!
                    val motionProperty = favouriteRequest!!
                    payload = event
                    model = viewModel!!
                    val property = result.getOrThrow() as catalog.Category?
                    logger.logFavoritesTap(model.getDisplayParams().searchQuery, property, motionProperty, flag)
                    return@tracking
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Example: if toggle returns true, isFavourite becomes true, index moves to 2 and the
            // tap is logged with flag true; if it returns a Failure, this block is skipped, index
            // stays 1 and the exception goes to logError below.
            if (payload !is Result.Failure) {
                val flag = payload as Boolean
                val logger = model.analytics
                val motionProperty = toggleEvent.item.toAnalytics()
                val item = toggleEvent.item
                viewModel = model
                event = payload
                favouriteRequest = motionProperty
                sink = logger
                isFavourite = flag
                // The step is set before the call, so a suspended lookup resumes in step 2 with
                // the saved flag, favouriteRequest and sink.
                index = 2
                val property = revive.app.feature.carousel.presentation.CarouselViewModel.getCategoryAnalyticsProperty(model, item, this)
                if (property === suspended) {
                    return suspended
                }
                // Reached only when the category lookup returns without suspending; otherwise the
                // same logging happens in step 2.
                logger.logFavoritesTap(model.getDisplayParams().searchQuery, property as catalog.Category?, motionProperty, flag)
            }
        }
        val error = (payload as? Result.Failure)?.exception
        if (error != null) {
            model.analytics.logError(error)
        }
        return Unit
    }

    /**
     * Only event2 and viewModel2 are copied; all saved fields start empty and index starts at 0.
     */
    public override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        ToggleFavouritesCoroutine(event2, viewModel2, completion as kotlin.coroutines.Continuation<Any?>)
}
