// Stands for androidx.compose.ui.layout.ContentScale (compose ui): a_2 its companion's Crop (a),
// FillWidth (c) and Inside (e). c scales the discount sheet's fill-width background image:
// FillHeight there would stretch the image to the screen's height and the sheet over the backdrop.
package k2

import androidx.compose.ui.layout.ContentScale

object f_2 {
    object a_2 {
        val a = ContentScale.Crop
        val c = ContentScale.FillWidth
        val e = ContentScale.Inside
    }
}
