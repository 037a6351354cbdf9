/*
 * Draws one pager page by index: 0 gets popularPage, 1 gets galleryPage with the camera result
 * recipient, and any other index only makes a paired r/H call. Both pages receive onAction, and
 * both take their flags from GalleryViewContent's changed value.
 */
package app.quarolia.content

import action.ContentAction

import android.net.Uri

import camera.Destination

import com.google.accompanist.pager.PagerScope
import com.ramcosta.composedestinations.result.ResultRecipient

import g1.d0_2

import gallery.galleryPage

import popular.popularPage

internal class PagerContentRenderer(
    private val flags: Int,
    private val cameraResultRecipient: ResultRecipient<Destination, Uri>,
    private val onAction: (ContentAction) -> Unit
) : (PagerScope, Int, g1.g_2, Int) -> Unit {
    override fun invoke(
        pager: PagerScope,
        page: Int,
        composer: g1.g_2,
        changed: Int
    ) {
        // When bits 0x70 of changed are unset, they are filled from composer.d(page): 32 if it
        // returns true, 16 otherwise.
        val paddedChanged = if ((changed and 0x70) == 0) {
            changed or (if (composer.d(page)) 32 else 16)
        } else {
            changed
        }
        // Example: changed 0x80 with d(page) false becomes 0x90, which the 0x2d1 mask keeps as
        // 0x90, so z() runs if i() is true; with d(page) true it becomes 0xa0, masked to 0x80, so
        // the page is drawn.
        if ((paddedChanged and 0x2d1) == 0x90 && composer.i()) {
            composer.z()
        } else {
            val actualContent = d0_2.a_5
            when (page) {
                0 -> {
                    composer.r(1497269328)
                    // (flags shr 3) and 0xe keeps three bits of the passed flags; for flags 0x12
                    // it gives 2, and galleryPage gets 0x40 ORed in as well.
                    popularPage(
                        onAction,
                        null,
                        composer,
                        (flags shr 0x3) and 0xe,
                        2
                    )
                    composer.H()
                }
                1 -> {
                    composer.r(1497269420)
                    galleryPage(
                        onAction,
                        cameraResultRecipient,
                        null,
                        composer,
                        (flags shr 0x3) and 0xe or 0x40,
                        4
                    )
                    composer.H()
                }
                else -> {
                    composer.r(1497269614)
                    composer.H()
                }
            }
        }
    }
}
