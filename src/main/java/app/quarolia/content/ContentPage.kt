/*
 * The picker's pages; their declaration order gives the tab order and indices.
 */
package app.quarolia.content

enum class ContentPage { Popular, Gallery }
