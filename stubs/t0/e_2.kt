// Stands for androidx.compose.foundation.layout.Arrangement (compose foundation-layout): c Top,
// d Bottom, e Center.
package t0

import androidx.compose.foundation.layout.Arrangement

object e_2 {
    val c = Arrangement.Top
    val d = Arrangement.Bottom
    val e = Arrangement.Center
}
