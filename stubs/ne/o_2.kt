// Adapter name for ExoPlayer 2.14.2's com.google.android.exoplayer2.source.TrackGroupArray (shrunk name).
package ne

typealias o_2 = com.google.android.exoplayer2.source.TrackGroupArray
