/*
 * Uploads the audio file at the view model's filePath. On success it launches fetchLabel in
 * viewModelScope with the upload's value and the processing result.
 */
package quarolia.presentation.handlers

import android.net.Uri
import androidx.lifecycle.viewModelScope
import revoicecontract.QuaroliaUiState
import kotlinx.coroutines.launch
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import java.io.File

suspend fun proceedRecordedAudioJob(viewModel: QuaroliaViewModel, pendingState: QuaroliaUiState.Record) {
    val uploadResult = viewModel.subscriptionPrefs.uploadAudio(Uri.fromFile(File(viewModel.filePath)))

    uploadResult.exceptionOrNull()?.let {
        // Any upload error puts back the pending Record state and returns before anything is
        // launched.
        viewModel.setState { pendingState }
        return
    }

    val ticket = uploadResult.getOrThrow()

    val rec = viewModel.args.processingResult
    viewModel.playbackJob = viewModel.viewModelScope.launch { fetchLabel(viewModel, rec, ticket) }
}
