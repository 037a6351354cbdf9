package app.subscription.ui

import b3.d_2

// Content drawn inside the player view for video banners
val screenComposable: n1.a_2 = d_2.q(1077193035, PlayerViewComposable, false)
