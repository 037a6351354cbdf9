package app.gallery

/** Where the gallery sheet rests: collapsed under the carousel, or expanded over it. */
enum class State { COLLAPSED, EXPANDED }
