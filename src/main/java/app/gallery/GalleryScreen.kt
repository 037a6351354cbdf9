/*
 * Draws a sheet that holds a motion carousel, the selected motion's title and description, and a
 * permission-gated photo picker, and lets it slide up over the screen between collapsed and
 * expanded positions. The title and grid are measured after layout, and those measurements set the
 * swipe anchors and the grid height, so the first frames have no swiping and a capped grid. Every
 * carousel, permission and photo action reaches the caller as a CarouselEvent through the single
 * onCarouselEvent callback. The swipe state, the grid state and a nested-scroll connection built
 * from both decide whether a drag moves the sheet or scrolls the grid.
 */
package app.gallery

import android.net.Uri
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.catalog.CarouselAction
import app.catalog.CatalogEntry
import components.PermissionRationale
import components.StoragePermissionGate
import components.TitleText
import carousel.state.CarouselEvent
import carousel.AnalyticEvent
import navigation.GalleryArgs
import navigation.GalleryRoute
import carousel.model.ScreenSize
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import pager.rememberCarouselPagerState
import revive.app.R
import snackbar.AppSnackbarHost
import snackbar.AppSnackbarHostState
import swipe.SwipeDirectionEffect
import theme.AppColors
import ui.photos.picker.GalleryGrid
import ui.photos.picker.RecentPhotos

/**
 * Together with ItemSpacing this sets the column's top padding: 16dp * 2 + 40dp = 72dp.
 */
val HeaderHeight = 40.dp
val ItemSpacing = 16.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxWithConstraintsScope.ShowGallery(
    galleryContent: List<Uri>,
    recentPhotos: List<Uri>,
    motions: List<CatalogEntry.CarouselItem>,
    screenSize: ScreenSize?,
    args: GalleryArgs,
    selectedItemId: Long?,
    snackbarHostState: AppSnackbarHostState,
    cameraPermission: PermissionState,
    storagePermission: MultiplePermissionsState,
    onCarouselEvent: (CarouselEvent) -> Unit
) {
    // Position and size of the title above the gallery and of the gallery itself
    val titleLayout = remember { mutableStateOf<ScreenSize?>(null) }
    val galleryLayout = remember { mutableStateOf<ScreenSize?>(null) }

    // The sheet starts COLLAPSED, and rememberSwipeableState keeps its value across
    // recompositions.
    val swipeState = rememberSwipeableState(State.COLLAPSED)

    val title = titleLayout.value
    // Anchors are 0 for COLLAPSED and screenSize.y minus title.y for EXPANDED, so expanding slides
    // the column until the title sits at screenSize's top. With screenSize.y 100 and title.y 700,
    // EXPANDED is -600. This stays null, with no swiping, until the title and screenSize are both
    // known.
    val swipeModifier = remember(title, screenSize) {
        if (title != null && screenSize != null) {
            // With FractionalThreshold(0.5f), a drag released past half the distance between the
            // two anchors settles on the far anchor; otherwise it returns.
            Modifier.swipeable(
                state = swipeState,
                anchors = mapOf(
                    0f to State.COLLAPSED,
                    screenSize.position.y - title.position.y to State.EXPANDED
                ),
                orientation = Orientation.Vertical,
                thresholds = { _, _ -> FractionalThreshold(0.5f) }
            )
        } else {
            null
        }
    }

    val gridState = rememberLazyGridState()
    // The connection is rebuilt only if swipeState changes; gridState comes from
    // rememberLazyGridState, so it stays the same instance.
    val connection = remember(swipeState) { CollapsingScrollConnection(swipeState, gridState) }

    val gallery = galleryLayout.value
    val density = LocalDensity.current
    // maxHeight comes from the enclosing BoxWithConstraints and is turned into pixels so it can be
    // mixed with the pixel-based layout values below.
    val maxHeightPx = with(density) { maxHeight.toPx() }
    val bottomInset = WindowInsets.systemBars.getBottom(density)
    val heightModifier = remember(title, gallery, screenSize, bottomInset) {
        if (title == null || gallery == null || screenSize == null) {
            // Until all three measurements exist, this stays null and the grid falls back to its
            // 500dp cap.
            null
        } else {
            // Space left for the gallery once the sheet is fully expanded
            val heightPx = maxHeightPx - (gallery.bottom - title.top) -
                (screenSize.bottom - (screenSize.size.height - title.size.height) / 2) - bottomInset
            // Example: maxHeightPx 2000, gallery.bottom 1800, title.top 700, screenSize.bottom
            // 200, screenSize.size.height 100, title.size.height 40 and bottomInset 50 give 2000 -
            // 1100 - (200 - 30) - 50 = 680px.
            Modifier.height(with(density) { heightPx.toDp() })
        }
    }

    val route = args.route
    // The pager opens on the route's index for a Carousel route and on page 0 for any other route.
    val pagerState = rememberCarouselPagerState(if (route is GalleryRoute.Carousel) route.index else 0)

    SwipeDirectionEffect(pagerState) { direction ->
        val motion = motions.getOrNull(direction.page)
        // getOrNull skips the analytics event when the reported page has no matching motion, for
        // example with an empty motions list.
        if (motion != null) {
            onCarouselEvent(CarouselEvent.AnalyticsWrapper(AnalyticEvent.Scroll(motion, direction)))
        }
    }

    // Rescanned when the id or the list of motions changes.
    val selectedMotion = remember(selectedItemId, motions) {
        // When selectedItemId is null or no id matches, this is null and the description shows
        // empty text.
        motions.firstOrNull { it.id == selectedItemId }
    }

    // The offset lambda reads swipeState.offset during placement, so the whole column follows the
    // drag without recomposing for each frame.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = ItemSpacing * 2 + HeaderHeight)
            .then(swipeModifier ?: Modifier)
            .offset { IntOffset(0, swipeState.offset.value.toInt()) }
            .nestedScroll(connection)
    ) {
        // Select and Preview actions become focus and analytics events, and Idle is dropped. The
        // carousel also gets the pager, the swipe state and callbacks for toggling a favourite and
        // clearing the gallery tip.
        MotionCarousel(
            motions,
            { action: CarouselAction ->
                when (action) {
                    is CarouselAction.Select -> onCarouselEvent(CarouselEvent.MotionFocused(action.data))
                    is CarouselAction.Preview -> onCarouselEvent(CarouselEvent.MotionAnalyticsEvent(action.data))
                    is CarouselAction.Idle -> Unit
                }
            },
            pagerState,
            Modifier.heightIn(min = 240.dp),
            { motion: CatalogEntry.CarouselItem -> onCarouselEvent(CarouselEvent.ToggleFavouriteEvent(motion)) },
            swipeState,
            { onCarouselEvent(CarouselEvent.ClearGalleryTip) }
        )

        Spacer(Modifier.height(16.dp))

        MotionDescription(selectedMotion?.title, selectedMotion?.description)

        Divider(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth(),
            color = AppColors.divider
        )

        // Records where the title sits the first time it is laid out
        ChoosePhotoTitle(
            Modifier.onGloballyPositioned {
                // The offset moves the title as the sheet slides, so keeping only the first
                // position stops the anchors from shifting with each drag.
                if (titleLayout.value == null) {
                    titleLayout.value = ScreenSize(it.positionInRoot(), it.size)
                }
            }
        )

        Spacer(Modifier.height(24.dp))

        // The first lambda is the rationale, with a grant click and an open-settings click. The
        // trailing block holds the photo content.
        StoragePermissionGate(
            storagePermission,
            {
                PermissionRationale(
                    stringResource(R.string.text_gallery_permissions_rationale),
                    remember(storagePermission, onCarouselEvent) {
                        // Each click handler is remembered against the values it captures, so the
                        // same instance is reused until one of those keys changes.
                        RationaleGrantClick(storagePermission, onCarouselEvent)
                    },
                    remember(onCarouselEvent) { OpenSettingsClick(onCarouselEvent) },
                    Modifier.padding(horizontal = 42.dp)
                )
            }
        ) {
            // The recent-photos row and its spacer are added only when there is at least one
            // recent photo.
            if (recentPhotos.isNotEmpty()) {
                RecentPhotos(
                    recentPhotos,
                    remember(onCarouselEvent) { RecentPhotoClick(onCarouselEvent) }
                )
                Spacer(Modifier.height(24.dp))
            }

            // Until heightModifier is known the grid is capped at 500dp. It only scrolls once the
            // sheet is EXPANDED, so drags before that move the sheet.
            GalleryGrid(
                images = galleryContent,
                onImageClick = remember(onCarouselEvent) { GalleryPhotoClick(onCarouselEvent) },
                onCameraClick = remember(cameraPermission, onCarouselEvent) {
                    CameraClick(cameraPermission, onCarouselEvent)
                },
                onBrowseClick = remember(onCarouselEvent) { BrowseClick(onCarouselEvent) },
                modifier = Modifier
                    .onGloballyPositioned(remember(galleryLayout) { LayoutRecorder(galleryLayout) })
                    .then(heightModifier ?: Modifier.heightIn(max = 500.dp)),
                scrollEnabled = swipeState.currentValue == State.EXPANDED,
                state = gridState
            )
        }

        Spacer(Modifier.height(24.dp))
    }

    // The snackbar host sits outside the column, so it stays at the bottom centre above the
    // navigation bar while the sheet scrolls or slides.
    AppSnackbarHost(
        snackbarHostState,
        Modifier
            .align(Alignment.BottomCenter)
            .navigationBarsPadding()
    )
}

@Composable
fun ChoosePhotoTitle(modifier: Modifier = Modifier) {
    // The caller's modifier comes before fillMaxWidth and padding, so a position listener passed
    // in measures the full-width padded box, not just the text.
    Text(
        text = stringResource(R.string.text_choose_photo_to_animate),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 56.dp),
        color = Color(0xFFFAFAFA),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
}

@Composable
fun ColumnScope.MotionDescription(title: String?, description: String?) {
    // A null title or description is drawn as an empty string, and the title is limited to two
    // lines.
    TitleText(
        text = title ?: "",
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .align(Alignment.CenterHorizontally),
        fontWeight = x2.x_2.l,
        maxLines = 2,
        style = MaterialTheme.typography.h5
    )

    Spacer(Modifier.height(4.dp))

    Text(
        text = description ?: "",
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 24.dp),
        color = AppColors.textSecondary,
        fontWeight = x2.x_2.i,
        style = MaterialTheme.typography.subtitle1
    )
}
