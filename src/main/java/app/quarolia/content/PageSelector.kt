/*
 * Draws the picker's tab row against an explicit composer. Each function calls h on the composer
 * with a fixed integer and runs its composable body through emit on the result. It then stores a
 * lambda or object holding its own arguments, so the same call can be repeated with a new
 * composer. pageSelector builds the tabs, itemList the indicator and actionItem each single tab.
 */
package app.quarolia.content

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import revive.app.R

// Runs a composable body with the given composer (BUILD-NOTES 5).
@Suppress("UNCHECKED_CAST")
private fun emit(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer, 0)

/**
 * The picker's page tabs (Popular, Gallery) with the sliding indicator.
 */
fun pageSelector(currentPage: ContentPage, onPageChange: (ContentPage) -> Unit, composer: g1.g_2, changed: Int) {
    val c = composer.h(-1893720771)
    emit(c) {
        // The selected index and the indicator both follow the enum's ordinal, so the tab order is
        // the declaration order of ContentPage.
        TabRow(
            selectedTabIndex = currentPage.ordinal,
            backgroundColor = MaterialTheme.colors.surface,
            indicator = { positions -> itemList(positions, currentPage, g1.g_2.a_2.b(currentComposer), 0) },
            divider = { ContentHolder.contentStore.invoke(currentComposer, 0) },
        ) {
            ContentPage.values().forEach { page ->
                val title = stringResource(if (page == ContentPage.Popular) R.string.voice_popular else R.string.voice_gallery)
                actionItem(0, 0, g1.g_2.a_2.b(currentComposer), en.h_2.d0(r1.h_2.a_2.c, 12f), title, { onPageChange(page) }, page == currentPage)
            }
        }
    }
    // The stored lambda calls pageSelector again with the same page and callback, the composer it
    // is given, and changed with its lowest bit set.
    c.V()?.d = { next: g1.g_2, _: Int -> pageSelector(currentPage, onPageChange, next, changed or 1) }
}

/**
 * The indicator under the selected tab; its edges follow the page with the two springs.
 */
fun itemList(items: List<TabPosition>, page: ContentPage, composer: g1.g_2, changed: Int) {
    val c = composer.h(1204316186)
    emit(c) {
        val transition = updateTransition(page, label = "page")
        // The positions list must hold one entry per page, since the page's ordinal indexes it.
        val left by transition.animateFloat(
            transitionSpec = { DpTweenAnimation(p0.y0_2.b_2(this), g1.g_2.a_2.b(currentComposer), 0) },
        ) { items[it.ordinal].left.value }
        val right by transition.animateFloat(
            transitionSpec = { DpTweenAnimationAlt(p0.y0_2.b_2(this), g1.g_2.a_2.b(currentComposer), 0) },
        ) { items[it.ordinal].right.value }
        // The bar starts at left and is right minus left wide, so with the edges animated
        // separately it stretches between them; for example, left at 60 and right at 200 gives a
        // bar 140 dp wide.
        Box(
            Modifier.fillMaxWidth().wrapContentSize(Alignment.BottomStart).offset(x = left.dp).width((right - left).dp)
                .height(3.dp).background(MaterialTheme.colors.primary)
        )
    }
    c.V()?.d = ItemListLambda(items, page, changed)
}

/**
 * One tab: its title, highlighted when enabled (the selected page).
 */
fun actionItem(
    changed: Int,
    flags: Int,
    composer: g1.g_2,
    modifier: r1.h_2,
    title: String,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    val c = composer.h(-1138296352)
    emit(c) {
        Tab(selected = enabled, onClick = UnitActionWrapper(onClick)) {
            // Unselected titles use the surface text colour at half opacity.
            Text(
                title,
                modifier,
                color = if (enabled) MaterialTheme.colors.onSurface else MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
            )
        }
    }
    c.V()?.d = ActionItemContentLambda(changed, flags, modifier, title, onClick, enabled)
}
