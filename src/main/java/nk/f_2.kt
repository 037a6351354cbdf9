package nk

import androidx.compose.runtime.ProvidableCompositionLocal
import com.google.android.exoplayer2.j_2
import player.LocalPlayer

object f_2 {
    /** The shared player's composition local, as compiled code reads it. */
    @JvmField
    val a_5: ProvidableCompositionLocal<j_2> = LocalPlayer
}
