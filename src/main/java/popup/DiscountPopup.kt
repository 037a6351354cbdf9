/*
 * Shows a full-screen discount offer driven by DiscountViewModel. DiscountPopup collects the UI
 * state, slides DiscountContent in from the bottom once the state is Content, and sends taps to
 * model.onEvent. DiscountContent ticks a countdown towards state.endTime and sends Close when it
 * passes, using DiscountText and DiscountCheckItem for the price line and the benefit rows.
 * One-off effects from model.effects come back into DiscountPopup, where an Exit effect navigates
 * back with its result.
 */
package popup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.result.ResultBackNavigator
import components.PrimaryButton
import discount.DiscountAction
import discount.DiscountEvent
import discountstate.DiscountUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import modifiers.screenPadding
import player.LocalPlayer
import revive.app.R
import revive.app.feature.discount.presentation.DiscountViewModel
import theme.PopupAccent
import theme.PopupBackground
import theme.PopupGradientStart
import theme.PopupText
import theme.PopupTextSecondary
import util.formatTimeLeft
import util.screenSize

/**
 * A fixed key means the effects collector is launched once when the popup enters composition and
 * is not relaunched on recomposition, so it keeps the model and navigator it captured at that
 * first launch.
 */
private const val VIEW_EFFECTS_LAUNCH_KEY = "VIEW_EFFECTS_LAUNCH_KEY"

/**
 * Full screen discount popup that slides its content in from the bottom once the offer is loaded.
 *
 * @param navigator receives the result when the view model asks to go back
 */
@Composable
fun DiscountPopup(
    navigator: ResultBackNavigator<Boolean>,
    model: DiscountViewModel = hiltViewModel()
) {
    // Loading is the value until the flow emits, so the sheet starts hidden and slides in on the
    // first Content state.
    val uiState = model.uiState.collectAsState(initial = DiscountUiState.Loading)
    val context = LocalContext.current
    // The screen's pixel size is only re-read when the context changes; the two lines below
    // convert it to dp so the backdrop covers the whole display.
    val displaySize = remember(context) { screenSize(context) }
    val density = LocalDensity.current
    val popupWidth = with(density) { displaySize.width.toDp() }
    val popupHeight = with(density) { displaySize.height.toDp() }

    // Mutes the shared player while the popup is shown and restores its volume afterwards
    val player = LocalPlayer.current
    DisposableEffect(player) {
        // The volume is read before muting so that onDispose puts back that exact value; if the
        // player instance changes, the old one is restored and the new one is muted.
        val volume = player.volume
        player.volume = 0f
        onDispose { player.volume = volume }
    }

    // Tapping anywhere on the screen sized backdrop dismisses the popup
    Box(
        modifier = en.h_2.a0(
            Modifier
                .requiredSize(width = popupWidth, height = popupHeight)
                .clickable { model.onEvent(DiscountEvent.Dismiss) }
        )
    ) {
        // Both offset lambdas return the full height, so a 600 px tall sheet starts at +600 px and
        // slides to 0 over 300 ms, and slides back to +600 px if the state leaves Content.
        AnimatedVisibility(
            visible = uiState.value is DiscountUiState.Content,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 300),
                initialOffsetY = initialOffsetY
            ),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 300),
                targetOffsetY = targetOffsetY
            )
        ) {
            // The Loading branch draws an empty Box, so nothing is shown until the offer arrives.
            when (val state = uiState.value) {
                is DiscountUiState.Content -> DiscountContent(
                    state = state,
                    onClose = { model.onEvent(DiscountEvent.Dismiss) },
                    onPurchase = { model.onEvent(DiscountEvent.Purchase(context, state)) },
                    onTimerFinished = { model.onEvent(DiscountEvent.Close) }
                )

                DiscountUiState.Loading -> Box(Modifier)
            }
        }
    }

    // Collects one-off events only while the lifecycle is at least started
    val lifecycleOwner = LocalLifecycleOwner.current
    // This scope belongs to the composition, so actions started through launchingCollector are
    // cancelled when the popup leaves the screen.
    val scope = rememberCoroutineScope()
    LaunchedEffect(VIEW_EFFECTS_LAUNCH_KEY) {
        // flowWithLifecycle pauses collection below STARTED and resumes it afterwards. onEach
        // passes each effect to launchingCollector, which runs it in its own coroutine of scope,
        // so a slow navigation never holds up the next effect. The bare collect() just drives the
        // flow.
        model.effects
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(launchingCollector(scope) { action: DiscountAction ->
                if (action is DiscountAction.Exit) {
                    // Only Exit is acted on; other effects pass through with no effect.
                    navigator.navigateBack(result = action.result)
                }
            })
            .collect()
    }
}

/**
 * Price line: label, the old price struck through, then the new price and its period
 */
@Composable
fun DiscountText(
    priceLabel: String,
    oldPrice: String,
    newPrice: String,
    period: String
) {
    // For "Now", "$9.99", "$4.99" and "/month" this builds "Now $9.99 $4.99 /month", with only the
    // old price grey and struck through, and single spaces between the parts.
    val annotatedString = buildAnnotatedString {
        append(priceLabel)
        append(' ')
        withStyle(SpanStyle(color = PopupTextSecondary, textDecoration = TextDecoration.LineThrough)) {
            append(oldPrice)
        }
        append(' ')
        append(newPrice)
        append(' ')
        append(period)
    }

    // Centre alignment together with the side padding keeps a wrapped price line centred and clear
    // of the sheet edges.
    Text(
        text = annotatedString,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = PopupText,
        fontWeight = x2.x_2.k,
        textAlign = TextAlign.Center,
        style = TextStyle(fontSize = 17.sp)
    )
}

/**
 * Check mark item for benefits list
 */
@Composable
fun DiscountCheckItem(text: String) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the check icon as decorative for accessibility services.
        AsyncImage(
            model = R.drawable.ic_check_circle,
            contentDescription = null,
            contentScale = k2.f_2.a_2.e
        )

        Spacer(modifier = Modifier.width(10.dp))

        Text(
            text = text,
            color = PopupText,
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Bottom aligned sheet with the offer, its countdown, the benefits and the purchase button
 */
@Composable
fun BoxScope.DiscountContent(
    state: DiscountUiState.Content,
    onClose: () -> Unit,
    onPurchase: () -> Unit,
    onTimerFinished: () -> Unit
) {
    // Keyed on endTime, so a new end time resets the shown text at once instead of waiting for the
    // loop's first tick; the initial format is computed even when endTime is null.
    val timeLeft = remember(state.endTime) { mutableStateOf(formatTimeLeft(state.endTime)) }
    LaunchedEffect(state.endTime) {
        // With a null endTime there is no countdown and onTimerFinished is never called. Otherwise
        // the text refreshes every second while now is before endTime: an end 2.5 s away updates
        // at 0, 1 and 2 s and sends Close at about 3 s. An end already past sends Close
        // immediately. A changed endTime cancels this loop and starts a new one.
        val endTime = state.endTime ?: return@LaunchedEffect
        while (System.currentTimeMillis() < endTime) {
            timeLeft.value = formatTimeLeft(endTime)
            delay(1_000L)
        }
        onTimerFinished()
    }

    // wrapContentHeight lets the sheet's height follow the column's content. The clip gives the
    // sheet its rounded top before the background is painted, and align pins it to the bottom of
    // the popup.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(PopupBackground)
            .align(Alignment.BottomCenter)
    ) {
        // Background image fading into the popup colour
        Box(modifier = Modifier.align(Alignment.TopCenter)) {
            AsyncImage(
                model = R.drawable.ic_discount_background,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = k2.f_2.a_2.c
            )
            // matchParentSize makes the gradient cover the image without changing how it is
            // measured. The colour runs from PopupGradientStart at the top to PopupBackground at
            // 85% and below, so the image fades into the sheet.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            0f to PopupGradientStart,
                            0.85f to PopupBackground
                        )
                    )
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .screenPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            // align(End) places the close button at the right edge, even though the column centres
            // its other children.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .padding(end = 24.dp)
                    .size(24.dp)
                    .align(Alignment.End)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }

            Text(
                text = state.title.resolveCompose(),
                color = PopupText,
                style = MaterialTheme.typography.h6
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = state.discount.resolveCompose(),
                color = PopupText,
                fontSize = 60.sp,
                fontWeight = x2.x_2.m
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Countdown until the offer ends
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = state.timerLabel.resolveCompose(),
                    color = PopupAccent,
                    style = MaterialTheme.typography.h6
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = timeLeft.value,
                    color = PopupText,
                    style = MaterialTheme.typography.h6
                )
            }

            Spacer(modifier = Modifier.height(48.dp))

            // The benefit rows sit in their own column, so they line up at the same left edge
            // while the column as a whole stays centred. An empty features list shows no rows.
            Column {
                state.features.forEach { feature ->
                    DiscountCheckItem(feature)
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Only the label needs resolving; the prices and the period are already plain strings
            // and are passed as they are.
            DiscountText(
                priceLabel = state.priceLabel.resolveCompose(),
                oldPrice = state.oldPrice,
                newPrice = state.newPrice,
                period = state.period
            )

            Spacer(modifier = Modifier.height(24.dp))

            // onPurchase comes from DiscountPopup and sends Purchase with the state shown here.
            PrimaryButton(
                text = state.buttonText.resolveCompose(),
                onClick = onPurchase
            )

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
