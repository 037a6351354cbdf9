/*
 * Coroutine body that toggles playback on the carousel item matching event. It reads the live
 * ContentState, flips isPlaying on the item with the same id, clears isPlaying on every other item
 * and stores the list through IsPlayingStateReducer. If the state is not a ContentState it returns
 * without changing anything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package carousel.ui

class ToggleIsPlayingCoroutine(
    val viewModel: revive.app.feature.carousel.presentation.CarouselViewModel,
    val event: app.catalog.CatalogEntry.CarouselItem,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion),
    (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    /**
     * Each invoke makes a fresh instance through create and runs it at once with
     * Result.success(Unit).
     */
    override fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? = (create(coroutineScope, continuation) as ToggleIsPlayingCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val state = viewModel.uiState.value as? carousel.state.CarouselUiState.ContentState ?: return Unit
        val items = state.items
        val item = event
        viewModel.setState(IsPlayingStateReducer(
                contentState = state,
                items = items.map { if (it.id == item.id) it.copy(isPlaying = !it.isPlaying) else if (it.isPlaying) it.copy(isPlaying = false) else it },
            ))
        return Unit
    }

    public override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        ToggleIsPlayingCoroutine(viewModel, event, completion as kotlin.coroutines.Continuation<Any?>)
}
