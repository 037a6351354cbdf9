// Adapter name for ExoPlayer 2.14.2's Timeline (shrunk name).
package com.google.android.exoplayer2

typealias e0_2 = Timeline
