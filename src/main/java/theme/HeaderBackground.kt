package theme

import androidx.compose.ui.graphics.Color

// Background of the profile header
val HeaderBackground = Color(0xFF24233D)
