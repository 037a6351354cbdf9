/*
 * Collects recorder results. Successful strings are ignored; on a failure stopRecording runs
 * first, then handleError.
 */
package revoicecore

import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

// A take that broke off ends the recording and reports the error.
class RecorderEventCollector(val viewModel: QuaroliaViewModel) : suspend (Result<String>) -> Unit {
    override suspend fun invoke(result: Result<String>) {
        if (result.isFailure) {
            viewModel.stopRecording()
            viewModel.handleError()
        }
    }
}
