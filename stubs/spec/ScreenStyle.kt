// Stands for com.ramcosta.composedestinations.spec.DestinationStyle (compose-destinations core).
package spec

import com.ramcosta.composedestinations.spec.DestinationStyle

interface ScreenStyle : DestinationStyle {

    /**
     * The host's own transitions, as DestinationStyle.Default gives them: an animated style whose
     * four transitions are all null falls back to the nav host's defaults.
     */
    object Default : ScreenStyle, DestinationStyle.Animated
}
