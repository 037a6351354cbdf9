/*
 * Holds the one RecordingItem passed in as processingResult.
 */
package revoiceargs

import quarolia.model.RecordingItem

data class QuaroliaArgs(val processingResult: RecordingItem)
