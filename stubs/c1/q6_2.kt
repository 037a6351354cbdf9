// Stands for androidx.compose.material.Typography (compose material): j body2.
package c1

import androidx.compose.material.Typography

class q6_2(val typography: Typography) {
    val j get() = typography.body2
}
