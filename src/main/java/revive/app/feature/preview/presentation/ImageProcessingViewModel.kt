/*
 * The work starts in init and runs once per view model. process calls the server on the IO
 * dispatcher, inserts the clip row, raises the animation count and sets the rate dialog flag, then
 * returns a Clip built from the new row. The outcome replaces Processing in state as Done or
 * Failed, and on the onboarding path it is logged first.
 */
package revive.app.feature.preview.presentation

import analytics.AnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import catalog.Motion
import clips.SavedClipEntity
import datasource.SimpleDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navtypes.imageProcessingArgumentsNavType
import processingserver.ProcessingServer
import revive.app.db.ReviveDatabase
import revive.app.feature.core.data.model.error.ReviveError
import revive.app.feature.profile.clips.domain.Clip

/**
 * Animates the photo with the motion on the processing server and saves the clip it makes; a
 * saved clip counts as a successful animation and makes the home rate dialog due.
 */
class ImageProcessingViewModel(
    savedStateHandle: SavedStateHandle,
    private val server: ProcessingServer,
    private val database: ReviveDatabase,
    private val analytics: AnalyticsLogger,
    private val storage: SimpleDataSource,
) : ViewModel() {

    /**
     * Throws while the view model is built if the argument is absent.
     */
    val args = imageProcessingArgumentsNavType.get(savedStateHandle, "arguments")
        ?: throw RuntimeException("'arguments' argument is mandatory, but was not present!")

    private val _state = MutableStateFlow<ProcessingState>(ProcessingState.Processing)
    val state: StateFlow<ProcessingState> = _state

    /** Set once the result screen was opened, so coming back does not open it again. */
    var isResultShown = false

    init {
        viewModelScope.launch {
            // Only ReviveError becomes Failed; any other exception ends the coroutine and leaves
            // state at Processing.
            val state = try {
                ProcessingState.Done(withContext(Dispatchers.IO) { process() })
            } catch (e: ReviveError) {
                ProcessingState.Failed(e)
            }
            // Analytics gets the error only on failure; on Done it gets null.
            if (args.isOnboarding) analytics.logOnboardingComplete(true, (state as? ProcessingState.Failed)?.error)
            _state.value = state
        }
    }

    private suspend fun process(): Clip {
        val animation = server.animate(args.photoUri, args.motionId, args.collectionId)
        val motion = animation.motion
        val createdAt = System.currentTimeMillis()
        // The id that insert returns becomes the Clip's id.
        val id = database.getSavedClipDao().insert(
            SavedClipEntity(
                null, animation.videoUrl, animation.height, animation.width, args.collectionId, motion.id,
                createdAt, motion.videoId
            )
        )
        storage.putLong(storage.getLong("successful_animate_count") + 1L, "successful_animate_count")
        storage.putBoolean("rate_app_dialog_predicate", true)
        // createdAt is the value stored in the row, so this Clip matches the one the saved clips
        // list reads back.
        return Clip(
            id, animation.videoUrl, animation.width, animation.height, createdAt,
            Motion(motion.id, motion.title, motion.videoId, motion.isPro, false)
        )
    }
}
