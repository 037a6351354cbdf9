// Adapter name for ExoPlayer 2.14.2's com.google.android.exoplayer2.metadata.Metadata (shrunk name).
package ie

typealias m_2 = com.google.android.exoplayer2.metadata.Metadata
