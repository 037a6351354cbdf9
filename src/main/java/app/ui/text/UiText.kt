/*
 * Holds text as either a ready string or a string resource with format arguments. It resolves to a
 * String through a Context, or through stringResource inside composition.
 */
package app.ui.text

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {
    data class DynamicString(val value: String) : UiText()

    /**
     * formatArgs is spread into the resource lookup in both resolvers, so it must match the
     * resource's placeholders.
     */
    class ResourceString(@StringRes val resId: Int, vararg val formatArgs: Any) : UiText()

    fun resolve(context: Context): String {
        return when(this) {
            is DynamicString -> value
            is ResourceString -> {
                 context.getString(resId, *formatArgs)
            }
        }
    }

    @Composable
    fun resolveCompose(): String {
        return when (this) {
            is DynamicString -> value
            is ResourceString -> stringResource(id = resId, *formatArgs)
        }
    }
}
