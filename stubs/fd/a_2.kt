// Adapter name for ExoPlayer 2.14.2's com.google.android.exoplayer2.audio.AudioAttributes (shrunk name).
package fd

typealias a_2 = com.google.android.exoplayer2.audio.AudioAttributes
