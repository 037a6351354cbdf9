package app.subscription.ui

import androidx.compose.runtime.internal.ComposableLambda
import b3.d_2

// Content drawn inside the player view for video banners
val playerViewContent: ComposableLambda = d_2.q(1077193035, PlayerViewComposable, false)
