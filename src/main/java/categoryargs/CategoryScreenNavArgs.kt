/*
 * Navigation arguments for the category screen; the cursor and processing result are optional and
 * default to null.
 */
package categoryargs

import processing.ProcessingResult

data class CategoryScreenNavArgs(
    val collectionId: Long,
    val title: String,
    val isProCategory: Boolean,
    val cursor: String? = null,
    val processingResult: ProcessingResult? = null,
)
