// Adapter name for ExoPlayer 2.14.2's MediaItem (shrunk name).
package com.google.android.exoplayer2

typealias q_2 = MediaItem
