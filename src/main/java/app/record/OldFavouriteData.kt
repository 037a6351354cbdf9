/*
 * Another name for OldFavouriteEntity; both refer to the same type.
 */
package app.record

typealias OldFavouriteData = app.entity.OldFavouriteEntity
