/*
 * Lists the catalog's voice-over contents as tappable cards, each a 16:9 cropped preview above the
 * title, and reports a tap to onAction as a ContentClick. popularPage takes its composer
 * explicitly and runs a composable lambda against the result of composer.h.
 */
package popular

import action.ContentAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import catalogserver.CatalogServer
import coil.compose.AsyncImage
import quarolia.model.RecordingItem

/**
 * The voice-over contents of the catalog; a tap picks one.
 */
@Suppress("UNCHECKED_CAST")
fun popularPage(onAction: (ContentAction) -> Unit, modifier: Modifier?, composer: g1.g_2, changed: Int, default: Int) {
    val c = composer.h(-1570093624)
    // The contents are remembered without keys, so CatalogServer is asked only once while this
    // stays in composition. A null modifier falls back to a plain Modifier.
    val body: @Composable () -> Unit = {
        val context = LocalContext.current
        val contents = remember { CatalogServer(context).voiceoverContents() }
        LazyColumn((modifier ?: Modifier).fillMaxSize()) {
            items(contents) { motion ->
                Column(
                    Modifier.fillMaxWidth().padding(16.dp).clickable {
                        // The motion's videoUrl goes into RecordingItem's audioUrl slot, beside
                        // its videoId and title.
                        onAction(ContentAction.ContentClick(RecordingItem(motion.videoId, motion.title, motion.videoUrl)))
                    }
                ) {
                    AsyncImage(motion.previewUrl, motion.title, Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentScale = ContentScale.Crop)
                    Text(motion.title)
                }
            }
        }
    }
    (body as (Composer, Int) -> Unit)(c, 0)
    // The lambda stored in d calls popularPage again with the same arguments, the new composer,
    // and changed with its lowest bit set.
    c.V()?.d = { next: g1.g_2, _: Int -> popularPage(onAction, modifier, next, changed or 1, default) }
}
