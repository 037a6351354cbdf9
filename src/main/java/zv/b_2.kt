package zv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import g1.compose
import g1.g_2

object b_2 {

    /**
     * The banner's lower edge fading into the screen's black; [modifier] places it.
     */
    fun c(modifier: Modifier, composer: g_2, changed: Int, default: Int) {
        composer.compose {
            Box(modifier.height(320.dp).background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black))))
        }
    }
}
