/*
 * Forwards a player view and a URL to zv.FirstFrameProgress.draw; d_2.q wraps it as
 * playerViewContent, which videoPlayer draws inside the player view.
 */
package app.subscription.ui

import g1.g_2
import t0.q_2

object PlayerViewComposable : Function4<q_2, String, g_2, Int, Unit> {

    override fun invoke(playerView: q_2, url: String, composer: g_2, changed: Int) {
        var dirty = changed
        if (changed and 0x0e == 0) {
            dirty = dirty or if (composer.I(playerView)) 0x04 else 0x02
        }
        if (changed and 0x70 == 0) {
            dirty = dirty or if (composer.I(url)) 0x20 else 0x10
        }
        // The skip branch needs 0x80, 0x10 and 0x02 to be the only set bits within mask 0x2db, and
        // i() must return true.
        if (dirty and 0x2db == 0x92 && composer.i()) {
            composer.z()
        } else {
            zv.FirstFrameProgress.draw(playerView, url, composer, dirty and 0x0e or (dirty and 0x70))
        }
    }
}
