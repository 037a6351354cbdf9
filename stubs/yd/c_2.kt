// Adapter name for ExoPlayer 2.14.2's com.google.android.exoplayer2.video.VideoSize (shrunk name).
package yd

typealias c_2 = com.google.android.exoplayer2.video.VideoSize
