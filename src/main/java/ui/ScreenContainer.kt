/*
 * Gives a screen a full-size Box with a fixed near-black background. The content lambda runs in
 * that Box's scope, so children can use align.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Full-screen dark surface the app's screens are drawn on.
 */
@Composable
fun ScreenContainer(content: @Composable BoxScope.() -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0F0E1F))) { content() }
}
