/*
 * Defines the app's error types: each subclass is a RuntimeException that carries a localized
 * title and description as UiText, plus an optional code string. Each subclass fixes its own
 * string resources, so a caller picks the message by picking the class. Subclasses that take a
 * throwable pass its message on as the code, and the others use a fixed code.
 */
package revive.app.feature.core.data.model.error

import revive.app.R
import app.ui.text.UiText

/**
 * code is null when a wrapping subclass gets a null throwable or one with a null message; title
 * and description are never null.
 */
abstract class ReviveError(val title: UiText, val description: UiText, val code: String?) : RuntimeException() {

    class SwapLimitReachedError(e: Throwable?) : ReviveError(
            UiText.ResourceString(R.string.error_swap_limit_title),
            UiText.ResourceString(R.string.error_swap_limit_description),
            e?.message
    )

    class SafetyNetError : ReviveError(
            UiText.ResourceString(R.string.error_safetynet_title),
            UiText.ResourceString(R.string.error_safetynet_description),
            "safety-net"
    )

    class NoFaceDetectedError : ReviveError(
            UiText.ResourceString(R.string.error_no_face_detected_title),
            UiText.ResourceString(R.string.error_no_face_detected_description),
            "No face found"
    )

    class BadPhotoQualityError(e: Throwable?) : ReviveError(
            UiText.ResourceString(R.string.error_bad_photo_quality_title),
            UiText.ResourceString(R.string.error_bad_photo_quality_description),
            e?.message
    )

    class FaceLimitError(e: Throwable?) : ReviveError(
            UiText.ResourceString(R.string.error_face_limit_title),
            UiText.ResourceString(R.string.error_face_limit_description),
            e?.message
    )

    class AccountBlockedError(e: Throwable? = null) : ReviveError(
            UiText.ResourceString(R.string.error_inappropriate_content_account_blocked_title),
            UiText.ResourceString(R.string.error_inappropriate_content_account_blocked_description),
            e?.message
    )

    class NotSafeForWorkContentDetected : ReviveError(
            UiText.ResourceString(R.string.error_inappropriate_content_blocked_title),
            UiText.ResourceString(R.string.error_inappropriate_content_blocked_description),
            "NSFW"
    )

    /**
     * This is the only case whose title and description can be replaced; both default to the
     * general error strings.
     */
    class GeneralError(
            title: UiText = UiText.ResourceString(R.string.error_general_title),
            description: UiText = UiText.ResourceString(R.string.error_general_description),
            e: Throwable? = null,
    ) : ReviveError(title, description, e?.message)

    /**
     * The throwable's message, when present, becomes the shown description as a DynamicString.
     * With no throwable or a null message, the generic unhandled description is used. The same
     * message is also kept as code.
     */
    class UnhandledServerError(e: Throwable?) : ReviveError(UiText.ResourceString(R.string.error_unhandled_title), e?.message?.let { UiText.DynamicString(it) }
            ?: UiText.ResourceString(R.string.error_unhandled_description), e?.message)

    /**
     * The description follows the same message-or-resource rule as UnhandledServerError, but the
     * code stays fixed whatever the throwable is.
     */
    class TimeOutError(e: Throwable?) : ReviveError(
            UiText.ResourceString(R.string.error_time_out_title), e?.message?.let { UiText.DynamicString(it) }
            ?: UiText.ResourceString(R.string.error_time_out_description),
            "Time out"
    )
}
