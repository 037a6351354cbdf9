/*
 * Gives view models a state flow, an event entry and a one-shot effect channel. Events sent
 * through sendEvent, dispatch or onEvent each start their own viewModelScope coroutine that calls
 * handleEvent. Handlers change state with setState and emit effects with setEffect or postEffect,
 * and screens read those from effects. Handlers run concurrently, so two events can interleave
 * wherever handleEvent suspends.
 */
package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The one base of the app's view models: a state [S], events [E] handled one coroutine each, and
 * one-off effects [F] delivered once through [effects].
 */
abstract class BaseViewModel<S, E, F>(initial: S) : ViewModel() {

    private val mutableState = MutableStateFlow(initial)
    val uiState: StateFlow<S> = mutableState.asStateFlow()
    val state: StateFlow<S> get() = uiState

    /**
     * The channel is read through receiveAsFlow, so each effect goes to only one collector, and
     * effects sent while none is collecting wait in the buffer.
     */
    private val effectChannel = Channel<F>(Channel.BUFFERED)
    val effects: Flow<F> = effectChannel.receiveAsFlow()

    abstract suspend fun handleEvent(event: E)

    fun sendEvent(event: E) {
        viewModelScope.launch { handleEvent(event) }
    }

    fun dispatch(event: E) = sendEvent(event)

    fun onEvent(event: E) = sendEvent(event)

    fun setState(reducer: S.() -> S) {
        mutableState.value = mutableState.value.reducer()
    }

    fun setEffect(builder: () -> F) {
        effectChannel.trySend(builder())
    }

    fun sendEffect(builder: () -> F) = setEffect(builder)

    /** Sends the effect from a new coroutine, after the current handling has gone on. */
    fun postEffect(builder: () -> F) {
        viewModelScope.launch { effectChannel.send(builder()) }
    }
}
