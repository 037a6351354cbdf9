package player

import androidx.compose.runtime.staticCompositionLocalOf
import com.google.android.exoplayer2.j_2

/**
 * The app's one ExoPlayer, provided by MainActivity to every screen.
 */
val LocalPlayer = staticCompositionLocalOf<j_2> { error("No player provided") }
