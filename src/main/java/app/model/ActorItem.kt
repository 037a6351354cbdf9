/*
 * ActorItem is another name for ActorEntry; both denote the same type.
 */
package app.model

typealias ActorItem = app.entity.ActorEntry
