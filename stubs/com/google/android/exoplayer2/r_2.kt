// Adapter name for ExoPlayer 2.14.2's MediaMetadata (shrunk name).
package com.google.android.exoplayer2

typealias r_2 = MediaMetadata
