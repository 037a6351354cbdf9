/*
 * Builds the profile screen: a header with sign-out, title and close controls, and below it a
 * two-page horizontal pager showing favorites and saved clips. ProfileScreen passes the header and
 * the pager to ProfileContentLayout. That layout uses SpacedColumnPolicy to measure the header
 * first and let it overlap the top of the pager. A single pagerState is shared by the tab button
 * and the pager: the button reads the current page and animates to the other one. Analytics
 * session fields are set once when the screen is entered and rewritten on each tab tap.
 */
package profile

import account.SignoutButton
import account.signOut
import analytics.LocalAnalyticsLogger
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import content.ContentSource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import favorites.FavoritesPage
import feature.FeatureSource
import kotlinx.coroutines.launch
import modifiers.noRippleClickable
import revive.app.R
import theme.HeaderBackground
import ui.CloseButton
import ui.ScreenContainer
import ys.SavedClipsScreen

// Amount by which the header overlaps the pager below it.
val headerOverlapDp = 16.dp

/**
 * The header must stay the first child of ProfileContentLayout, because the layout policy gives
 * earlier children a higher z-index, and that is what draws the header over the pager.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ProfileScreen(navigator: DestinationsNavigator) {
    // The click callback is not a coroutine, so it uses this composition-bound scope to run the
    // suspending page animation.
    val scope = rememberCoroutineScope()
    val analyticsLogger = LocalAnalyticsLogger.current
    // Starts on page 0, and the tab's selected flag, the analytics branch and the scroll target
    // all read currentPage from this one state.
    val pagerState = rememberPagerState()

    ScreenContainer {
        ProfileContentLayout {
            ProfileHeader(navigator = navigator) {
                ProfileTabButton(
                    selected = pagerState.currentPage == 0,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        if (pagerState.currentPage == 0) {
                            // Page 0 is about to be left for page 1, the saved clips screen, so
                            // the session source and the tap event are set before the scroll
                            // starts.
                            analyticsLogger.session.contentSource = ContentSource.of(5)
                            analyticsLogger.logSessionEvent("profile_page_saved_clips_tap", false)
                        } else {
                            // Any other page leads back to favorites, and this source value is the
                            // same one the entry effect sets for the initial page.
                            analyticsLogger.session.contentSource = ContentSource.of(4)
                            analyticsLogger.logSessionEvent("profile_page_favorites_tap", false)
                        }
                        scope.launch {
                            // Switch to the other of the two pages
                            pagerState.animateScrollToPage(
                                if (pagerState.currentPage == 0) 1 else 0,
                                0f
                            )
                        }
                    }
                )
            }
            // The count of 2 matches the when below, which has branches for indices 0 and 1 only,
            // and each page is keyed by its own index.
            HorizontalPager(
                count = 2,
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
                key = { it }
            ) { page ->
                when (page) {
                    0 -> FavoritesPage(navigator = navigator)
                    1 -> SavedClipsScreen(navigator = navigator)
                }
            }
        }
    }

    // Runs once, when the screen enters composition. It sets the screen context that later events
    // are logged with: the initial page, favorites. Tab taps overwrite the section.
    LaunchedEffect(Unit) {
        analyticsLogger.session.featureSource = FeatureSource.of(6)
        analyticsLogger.session.contentSource = ContentSource.of(4)
    }
}

/**
 * Stacks the header over the pager, letting the header overlap it.
 */
@Composable
fun ProfileContentLayout(content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // Converts the overlap from dp to pixels once and keeps it across recompositions, dropping the
    // fraction because the policy works in whole pixels. For example, 16dp at density 1.33 gives
    // 21.28, which becomes 21.
    val overlap = remember { with(density) { headerOverlapDp.toPx() }.toInt() }

    Layout(
        content = content,
        modifier = Modifier.fillMaxSize(),
        measurePolicy = SpacedColumnPolicy(overlap)
    )
}

/**
 * Toggle button between the two profile pages; animates its content.
 */
@Composable
fun ProfileTabButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Animates toward 0 when selected and toward 1 otherwise, so the content receives in-between
    // values during a switch. Because selected is bound to page 0, a value of 0 means favorites is
    // showing.
    val progress by animateFloatAsState(targetValue = if (selected) 0f else 1f)

    Box(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth()
            .background(color = Color(0xFF1A1930), shape = RoundedCornerShape(100))
            .noRippleClickable(onClick = onClick)
    ) { ProfileTabButtonContent(progress = progress) }
}

/**
 * The background is rounded only at its bottom corners. Status-bar padding is applied after the
 * background, so the colour reaches behind the status bar while the controls sit below it. A 16dp
 * gap separates the button row from the caller's content.
 */
@Composable
fun ProfileHeader(
    navigator: DestinationsNavigator,
    content: @Composable () -> Unit
) {
    // The logger and context are read here during composition, because the sign-out click lambda
    // cannot read composition locals itself.
    val analyticsLogger = LocalAnalyticsLogger.current
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = SolidColor(HeaderBackground),
                shape = RoundedCornerShape(bottomEnd = 32.dp, bottomStart = 32.dp)
            )
            .statusBarsPadding()
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SignoutButton(
                modifier = Modifier,
                onClick = { signOut(analyticsLogger, navigator, context) }
            )
            // A weight of 1 gives the title all the width left between the two buttons, and
            // centred text keeps it in that middle span.
            Text(
                text = stringResource(R.string.profile_title),
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // Pops this screen off the navigation back stack.
            CloseButton(
                modifier = Modifier,
                onClick = { navigator.navigateUp() }
            )
        }
        Spacer(Modifier.height(16.dp))
        content()
    }
}
