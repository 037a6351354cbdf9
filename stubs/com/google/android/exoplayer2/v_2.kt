// Adapter name for ExoPlayer 2.14.2's PlaybackParameters (shrunk name).
package com.google.android.exoplayer2

typealias v_2 = PlaybackParameters
