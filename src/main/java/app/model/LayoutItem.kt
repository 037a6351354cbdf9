package app.model

import app.entity.LayoutCollectionEntity

/** A collection with its motions (motion_view rows of that collection, in sort order). */
data class LayoutItem(val collection: LayoutCollectionEntity, val motions: List<MotionItem>)
