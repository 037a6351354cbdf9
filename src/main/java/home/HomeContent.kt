/*
 * Draws the home screen body from a HomeState.Content and turns user actions into HomeEvents for
 * the caller. HomeContent lays out a top bar and a lazy list in which every row reports itself as
 * shown. Banners can be closed locally, and each collection row watches its own cached collection
 * flow. A row with nothing cached asks for the next page through a counter shared by all rows. A
 * change of retryKey restarts every row's watch after a load failure.
 */
package home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.destinations.CategoryScreenDestination
import categoryargs.CategoryScreenNavArgs
import coil.compose.AsyncImage
import collection.ItemCollection
import com.ramcosta.composedestinations.spec.Direction
import contract.HomeEvent
import contract.HomeItem
import contract.HomeState
import kotlinx.coroutines.flow.catch
import revive.app.R

/**
 * The home list: a top bar with the voice-over and profile entries, then one row per home item.
 * A collection row that is not cached yet asks for the next catalog page.
 */
@Composable
fun HomeContent(
    state: HomeState.Content,
    retryKey: Int,
    onEvent: (HomeEvent) -> Unit,
    onOpenCategory: (Direction) -> Unit,
    onLoadFailed: () -> Unit
) {
    // Page counter shared by every collection row and kept across recompositions. It starts at 1,
    // and each missing row takes the current value and moves it on, so the first two rows with
    // nothing cached send LoadPage(1) and then LoadPage(2). Nothing here resets it, not even a
    // retry.
    var nextPage by remember { mutableStateOf(1) }
    // Closing is remembered only in this composition. The view model hears of it through
    // BannerClosed, and state.items still holds the banner item.
    var isBannerClosed by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.home_title),
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            // The argument "button" marks this top-bar entry point in the event.
            TextButton(onClick = { onEvent(HomeEvent.VoiceoverClicked("button")) }) {
                Text(stringResource(R.string.home_voiceover), color = Color.White)
            }
            TextButton(onClick = { onEvent(HomeEvent.SettingsClicked) }) {
                Text(stringResource(R.string.profile_title), color = Color.White)
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Each row fires ElementShown when it enters composition. A lazy list drops rows that
            // scroll far off screen, so a row that comes back reports again. The effect is keyed
            // on the item, so an equal item after recomposition does not report twice.
            items(state.items) { item ->
                LaunchedEffect(item) { onEvent(HomeEvent.ElementShown(item)) }
                // Banners and collections are the only item kinds drawn. A closed banner still
                // takes a list slot of zero height, so the 16 dp spacing stays around it. A
                // collection opens the category screen with its id, title, premium flag and paging
                // cursor, and with no processing result.
                when (item) {
                    is HomeItem.NewContentBanner -> if (!isBannerClosed) {
                        // The close lambda hides the banner first and then reports it, so the
                        // banner is gone on the next frame whatever the view model does.
                        NewContentBanner(item, state.isNewContentSubscribed, onEvent) {
                            isBannerClosed = true
                            onEvent(HomeEvent.BannerClosed)
                        }
                    }
                    is HomeItem.Collection -> CollectionRow(
                        item = item,
                        retryKey = retryKey,
                        onMissing = { onEvent(HomeEvent.LoadPage(nextPage++)) },
                        onLoadFailed = onLoadFailed,
                        onOpen = { collection ->
                            onOpenCategory(
                                CategoryScreenDestination.buildRoute(
                                    CategoryScreenNavArgs(
                                        collectionId = collection.id,
                                        title = collection.title,
                                        isProCategory = collection.isPremium,
                                        cursor = collection.cursor,
                                        processingResult = null
                                    )
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Card with the banner title, a close mark that calls onClose, and an action button. The button
 * always sends NewContentBannerClicked with the item's url, title and action title. Only its label
 * changes: it shows the subscribed text instead of item.actionTitle once isSubscribed is true.
 */
@Composable
private fun NewContentBanner(
    item: HomeItem.NewContentBanner,
    isSubscribed: Boolean,
    onEvent: (HomeEvent) -> Unit,
    onClose: () -> Unit
) {
    // The padding before background leaves a 16 dp side margin outside the card, and the padding
    // after it insets the content inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(Color(0xFF24233D), RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(item.title, modifier = Modifier.weight(1f), color = Color.White, fontWeight = FontWeight.Bold)
            // Padding comes after clickable, so the 4 dp lies inside the tap area and enlarges it.
            Text("×", modifier = Modifier.clickable(onClick = onClose).padding(4.dp), color = Color.White)
        }
        Button(onClick = { onEvent(HomeEvent.NewContentBannerClicked(item.url, item.title, item.actionTitle)) }) {
            Text(if (isSubscribed) stringResource(R.string.home_banner_subscribed) else item.actionTitle)
        }
    }
}

/**
 * Watches one row's cached collection and draws its title and tiles, or a placeholder while
 * nothing is cached.
 */
@Composable
private fun CollectionRow(
    item: HomeItem.Collection,
    retryKey: Int,
    onMissing: () -> Unit,
    onLoadFailed: () -> Unit,
    onOpen: (ItemCollection) -> Unit
) {
    // Keyed on item, so a different item starts from null instead of showing the previous row's
    // collection.
    var collection by remember(item) { mutableStateOf<ItemCollection?>(null) }
    // Restarts when item or retryKey changes. A flow error calls onLoadFailed and ends this watch
    // until retryKey is bumped. onMissing fires on every null emission while nothing is shown, but
    // a null after a shown collection only clears the row. Shown then null gives no page request,
    // while null then null gives two.
    LaunchedEffect(item, retryKey) {
        item.collection
            .catch { onLoadFailed() }
            .collect { cached ->
                if (cached == null && collection == null) onMissing()
                collection = cached
            }
    }
    // The early return keeps 140 dp of space for the row until its collection arrives.
    val current = collection ?: return Box(Modifier.fillMaxWidth().height(140.dp))
    Column(modifier = Modifier.fillMaxWidth()) {
        // Tapping the title or any tile opens the whole collection; no tile passes its own motion.
        Text(
            current.title,
            modifier = Modifier.clickable { onOpen(current) }.padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tiles are keyed by videoId. A lazy row requires unique keys, so two items with the
            // same videoId in one collection make it throw.
            items(current.items, key = { it.videoId }) { motion ->
                Box(
                    modifier = Modifier.size(96.dp, 128.dp).clickable { onOpen(current) },
                    contentAlignment = Alignment.BottomStart
                ) {
                    // The preview is cropped to fill the 96 by 128 dp tile, and the title is drawn
                    // over its bottom-left corner.
                    AsyncImage(model = motion.previewUrl, contentDescription = motion.title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    Text(motion.title, modifier = Modifier.padding(4.dp), color = Color.White, fontSize = 12.sp)
                }
            }
        }
    }
}
