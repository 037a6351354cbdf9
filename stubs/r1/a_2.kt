// Stands for androidx.compose.ui.Alignment (compose ui): a_3 its companion's constants.
package r1

import androidx.compose.ui.Alignment

object a_2 {
    object a_3 {
        val a = Alignment.TopStart
        val e = Alignment.Center
        val f = Alignment.CenterEnd
        val h = Alignment.BottomCenter
        val k = Alignment.CenterVertically
        val m = Alignment.Start
        val n = Alignment.CenterHorizontally
    }
}
