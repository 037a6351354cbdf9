package popup

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import discountstate.DiscountUiState
import util.formatSeconds

// Ticks once per second, updating the shown time, then dismisses
internal suspend fun countdown(
    discount: DiscountUiState.Content,
    countdownText: MutableState<String>,
    onDismiss: () -> Unit
) {
    var remainingSeconds = discount.remainingSeconds
    // With 2 seconds left this shows 1, then 0 over two ticks before dismissing.
    while (remainingSeconds > 0) {
        delay(1000L)
        remainingSeconds--
        countdownText.value = formatSeconds(remainingSeconds)
    }
    onDismiss()
}
