// Stands for androidx.compose.runtime.saveable.Saver (compose runtime-saveable).
package o1

import androidx.compose.runtime.saveable.Saver

interface p_2<Original, Saveable : Any> : Saver<Original, Saveable>
