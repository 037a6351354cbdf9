/*
 * Wraps any String as a UiText.DynamicString.
 */
package text

import app.ui.text.UiText

fun String.toUiText(): UiText = UiText.DynamicString(this)
