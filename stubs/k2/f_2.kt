// Stands for androidx.compose.ui.layout.ContentScale (compose ui): a_2 its companion's Crop (a),
// FillHeight (c) and Inside (e).
package k2

import androidx.compose.ui.layout.ContentScale

object f_2 {
    object a_2 {
        val a = ContentScale.Crop
        val c = ContentScale.FillHeight
        val e = ContentScale.Inside
    }
}
