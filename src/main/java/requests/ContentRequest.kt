/*
 * A paged request; its only kind loads one whole collection by id.
 */
package requests

import data.paging.request.PageRequest

sealed class ContentRequest : PageRequest {

    /** The whole collection with this id; forceRefresh asks the catalog again. */
    data class ById(val collectionId: Long, val forceRefresh: Boolean) : ContentRequest()
}
