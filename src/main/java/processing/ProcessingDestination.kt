/*
 * Nests the processing screen's arguments in a data class, giving value equality and copy;
 * searchQuery is the one optional field.
 */
package processing

import android.net.Uri

object ProcessingDestination {

    /**
     * The motion to animate (its id, collection and element count), the photo to animate it with,
     * the search it was found by and whether onboarding opened it.
     */
    data class Args(
        val motionId: Long,
        val collectionId: Long,
        val elementsCount: Int,
        val photoUri: Uri,
        val searchQuery: String?,
        val isOnboarding: Boolean,
    )
}
