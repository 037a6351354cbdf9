package app.entity

/** A row of old_favourites: a motion id favourited in a collection. */
data class OldFavouriteEntity(val id: Long, val collectionId: Long)
