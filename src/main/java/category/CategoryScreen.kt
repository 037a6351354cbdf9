/*
 * Shows one collection as a two-column grid of motion previews. Above the grid is a header with a
 * back button, the title and, for pro collections, a pro label. The header values come from the
 * view model's args. The motions come from its flow, where null means not loaded yet and gets a
 * centred spinner. Tapping a cell navigates to the carousel with a Collection strategy of the
 * collection id and the cell's index, so the carousel opens on that motion's position.
 */
package category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.CarouselScreenDestination
import carousel.DisplayStrategy
import catalogserver.ServerMotion
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import revive.app.R
import revive.app.feature.category.presentation.CategoryViewModel

/**
 * One collection's motions in a grid under its title; a motion opens the carousel on it.
 */
@Composable
fun CategoryScreen(navigator: DestinationsNavigator, model: CategoryViewModel = hiltViewModel()) {
    val args = model.args
    val motions by model.motions.collectAsState()
    Column(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navigator.navigateUp() }) {
                Icon(Icons.Filled.ArrowBack, stringResource(R.string.nav_back), tint = Color.White)
            }
            Text(args.title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            if (args.isProCategory) {
                Text(stringResource(R.string.category_pro), Modifier.padding(start = 8.dp), color = Color.Yellow)
            }
        }
        // The local copy lets the null check smart-cast, which the delegated property does not
        // allow.
        val items = motions
        // Only null means still loading; an empty list shows an empty grid instead of the spinner.
        if (items == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                // The cell's position in this list becomes the carousel's starting index within
                // the collection.
                itemsIndexed(items) { index, item ->
                    MotionCell(item) {
                        navigator.navigate(
                            CarouselScreenDestination.buildRoute(DisplayStrategy.Collection(args.collectionId, index))
                        )
                    }
                }
            }
        }
    }
}

/**
 * One grid cell: a cropped preview at aspectRatio 0.75, width over height, so a 150dp-wide cell is
 * 200dp tall, above the motion's title.
 */
@Composable
private fun MotionCell(item: ServerMotion, onClick: () -> Unit) {
    // padding sits outside clickable, so the 4dp gap around each cell does not react to taps.
    Column(modifier = Modifier.padding(4.dp).clickable(onClick = onClick)) {
        // The title doubles as the content description, so screen readers announce the motion's
        // name.
        AsyncImage(
            model = item.previewUrl,
            contentDescription = item.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.75f),
        )
        Text(item.title, color = Color.White, fontSize = 14.sp)
    }
}
