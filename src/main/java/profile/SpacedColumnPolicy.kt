/*
 * Measures children top to bottom, letting each one use only the height that earlier children
 * left. Each child is placed so it overlaps the previous one by spacing pixels. The result always
 * takes the full incoming maximum width and height.
 */
package profile

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/**
 * Custom layout policy that stacks items vertically, each one overlapping the
 * previous one by [spacing] pixels. Earlier items are drawn above later ones.
 */
class SpacedColumnPolicy(val spacing: Int) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        var remainingHeight = constraints.maxHeight
        val placeables = measurables.map { measurable ->
            val placeable = measurable.measure(
                constraints.copy(
                    minHeight = 0,
                    maxHeight = remainingHeight
                )
            )
            // For example, with a maximum height of 1000, spacing of 42 and a 300px header, the
            // remaining height becomes 1000 - 258 = 742. A fill-size pager then gets 742 and ends
            // exactly at the bottom.
            remainingHeight -= (placeable.height - spacing)
            placeable
        }
        var top = 0

        return layout(constraints.maxWidth, constraints.maxHeight) {
            // The z-index is the child count minus the index, so with two children the header gets
            // 2 and the pager gets 1.
            placeables.forEachIndexed { index, placeable ->
                placeable.place(
                    IntOffset(0, top),
                    placeables.size.toFloat() - index
                )
                // Advances by the same amount that measurement subtracted, so placement mirrors
                // measurement; in the example above, the pager is placed at 258.
                top += (placeable.height - spacing)
            }
        }
    }
}
