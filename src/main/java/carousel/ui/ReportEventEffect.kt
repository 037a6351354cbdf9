/*
 * Coroutine body that logs the error held by an ErrorState through Timber.e when invoked;
 * CarouselContent creates one for its error branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package carousel.ui

import timber.log.Timber

class ReportEventEffect(
    val event: carousel.state.CarouselUiState,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion),
    (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // event must be an ErrorState, or this cast throws.
        Timber.e((event as carousel.state.CarouselUiState.ErrorState).error)
        return Unit
    }

    /**
     * Each invoke makes a fresh instance through create and runs it at once with
     * Result.success(Unit).
     */
    override fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? = (create(coroutineScope, continuation) as ReportEventEffect).invokeSuspend(Result.success(Unit))

    /**
     * The copy keeps the same event and starts with only the new completion.
     */
    public override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        ReportEventEffect(event, completion as kotlin.coroutines.Continuation<Any?>)
}
