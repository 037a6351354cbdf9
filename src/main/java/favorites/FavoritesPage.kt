/*
 * Collects the view model's favourites and shows one of three things. While the value is null it
 * shows a loading indicator. For an empty list it shows an empty state whose action goes to the
 * home screen. Otherwise it shows a three-column grid of preview tiles with their titles.
 */
package favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.HomeScreenDestination
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import revive.app.R
import revive.app.feature.profile.favourites.presentation.FavouritesViewModel
import ui.components.EmptyState
import ui.loading.Loading

/**
 * The favourites page of the profile pager: the favourite motions, or an invitation to explore.
 */
@Composable
fun FavoritesPage(navigator: DestinationsNavigator, model: FavouritesViewModel = hiltViewModel()) {
    // collectAsState is called without an initial value, which only a StateFlow allows; each new
    // list recomposes the page.
    val favourites = model.favourites.collectAsState().value
    when {
        // Null means not loaded yet, which is kept apart from an empty list.
        favourites == null -> Loading()
        // The explore action navigates to the route built by
        // HomeScreenDestination.buildRoute(false).
        favourites.isEmpty() -> EmptyState(
            Modifier.fillMaxSize(),
            stringResource(R.string.profile_favorites_empty_title),
            stringResource(R.string.profile_favorites_empty_subtitle),
            painterResource(R.drawable.ic_arrow_down),
            stringResource(R.string.profile_action_explore),
            { navigator.navigate(HomeScreenDestination.buildRoute(false)) }
        )
        else -> LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keyed by videoId so tiles keep their identity when the list changes. The lazy grid
            // requires unique keys and throws on a duplicate videoId.
            items(favourites, key = { it.motion.videoId }) { item ->
                Box(
                    modifier = Modifier
                        .aspectRatio(0.75f)
                        .background(Color(0xFF1A1930), RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.BottomStart
                ) {
                    // Tiles keep a width-to-height ratio of 0.75, so a 100 dp wide tile is about
                    // 133 dp high. The image fills the tile, and the title, drawn after it, sits
                    // on top at the bottom start.
                    AsyncImage(model = item.motion.previewUrl, contentDescription = item.motion.title, modifier = Modifier.fillMaxSize())
                    Text(item.motion.title, modifier = Modifier.padding(6.dp), color = Color.White, fontSize = 12.sp)
                }
            }
        }
    }
}
