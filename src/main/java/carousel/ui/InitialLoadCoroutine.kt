/*
 * Coroutine body that, when invoked, sends the view model a ShowItemEvent for
 * viewModel.getDisplayParams().initialItem and finishes without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package carousel.ui

class InitialLoadCoroutine(
    val viewModel: revive.app.feature.carousel.presentation.CarouselViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion),
    (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any failure passed in is rethrown here, before any event is sent.
        result.getOrThrow()
        val vm = viewModel
        vm.sendEvent(carousel.state.CarouselEvent.ShowItemEvent(vm.getDisplayParams().initialItem))
        return Unit
    }

    /**
     * Each invoke makes a fresh instance through create and runs it at once with
     * Result.success(Unit).
     */
    override fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? = (create(coroutineScope, continuation) as InitialLoadCoroutine).invokeSuspend(Result.success(Unit))

    public override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        InitialLoadCoroutine(viewModel, completion as kotlin.coroutines.Continuation<Any?>)
}
