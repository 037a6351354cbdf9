// Stands for com.ramcosta.composedestinations.spec.Direction(route) (compose-destinations core), merged by R8.
package androidx.compose.ui.platform

import com.ramcosta.composedestinations.spec.Direction

object p2_2 {
    fun q(route: String): Direction = Direction(route)
}
