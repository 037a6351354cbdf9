// Stands for androidx.compose.material.ButtonKt (compose material): a Button; a set mask bit
// keeps that parameter's default.
package c1

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import g1.compose

object g_2 {
    /**
     * changed is ignored and content gets 0, unlike Compose, whose generated code passes the
     * caller's known argument states on; here each argument is compared again.
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        elevation: ButtonElevation?,
        shape: Shape?,
        border: BorderStroke?,
        colors: ButtonColors?,
        contentPadding: PaddingValues?,
        content: ComposableLambda,
        composer: g1.g_2,
        changed: Int,
        mask: Int
    ) = composer.compose {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        Button(
            onClick = onClick,
            modifier = if (given(1)) modifier!! else Modifier,
            enabled = if (given(2)) enabled else true,
            interactionSource = if (given(3)) interactionSource else null,
            elevation = if (given(4)) elevation else ButtonDefaults.elevation(),
            shape = if (given(5)) shape!! else MaterialTheme.shapes.small,
            border = if (given(6)) border else null,
            colors = if (given(7)) colors!! else ButtonDefaults.buttonColors(),
            contentPadding = if (given(8)) contentPadding!! else ButtonDefaults.ContentPadding,
            content = { content(this, currentComposer, 0) }
        )
    }
}
