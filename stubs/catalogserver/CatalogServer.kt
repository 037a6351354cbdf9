package catalogserver

import android.content.Context
import org.json.JSONObject
import revive.app.R

/**
 * Stand-in for the catalog server (these machines cannot reach it): answers each request from the
 * catalog file that ships with the app (res/raw/catalog.json), the way the server pages and
 * searches its catalog.
 */
class CatalogServer(context: Context) {

    private val catalog = JSONObject(
        context.resources.openRawResource(R.raw.catalog).bufferedReader().use { it.readText() }
    )

    private val collections: List<ServerCollection> = catalog.getJSONArray("collections").let { array ->
        (0 until array.length()).map { index -> array.getJSONObject(index).toCollection() }
    }

    /** Page [page] (from 0) of the collections, [pageSize] at a time, each with its motions. */
    fun collections(page: Int, pageSize: Int = PAGE_SIZE) = CollectionsPage(collections.drop(page * pageSize).take(pageSize))

    fun collection(id: Long): ServerCollection? = collections.firstOrNull { it.id == id }

    /** Motions whose title or subtitle holds [query], ignoring case, each once. */
    fun search(query: String): List<ServerMotion> = collections
        .flatMap { it.motions }
        .filter { it.title.contains(query, ignoreCase = true) || it.subtitle.contains(query, ignoreCase = true) }
        .distinctBy { it.videoId }

    /** The videos offered for voice-over. */
    fun voiceoverContents(): List<ServerMotion> = catalog.getJSONArray("voiceover").let { array ->
        (0 until array.length()).map { index -> array.getJSONObject(index).toMotion() }
    }

    private fun JSONObject.toCollection(): ServerCollection {
        val motions = getJSONArray("motions")
        return ServerCollection(
            id = getLong("id"),
            title = getString("title"),
            audience = getInt("audience"),
            withSeeAll = getBoolean("with_see_all"),
            motions = (0 until motions.length()).map { motions.getJSONObject(it).toMotion() }
        )
    }

    private fun JSONObject.toMotion(): ServerMotion {
        val actors = getJSONArray("actors")
        return ServerMotion(
            id = getLong("id"),
            videoId = getString("video_id"),
            title = getString("title"),
            subtitle = getString("subtitle"),
            previewUrl = getString("preview_url"),
            videoUrl = getString("video_url"),
            createdDate = getLong("created_date"),
            publishedAt = getLong("published_at"),
            isPro = getBoolean("is_pro"),
            animateCount = getInt("animate_count"),
            effect = getInt("effect"),
            actorIds = (0 until actors.length()).map { actors.getString(it) }
        )
    }

    companion object {
        const val PAGE_SIZE = 2
    }
}

data class CollectionsPage(val collections: List<ServerCollection>)

data class ServerCollection(
    val id: Long,
    val title: String,
    val audience: Int,
    val withSeeAll: Boolean,
    val motions: List<ServerMotion>
)

data class ServerMotion(
    val id: Long,
    val videoId: String,
    val title: String,
    val subtitle: String,
    val previewUrl: String,
    val videoUrl: String,
    val createdDate: Long,
    val publishedAt: Long,
    val isPro: Boolean,
    val animateCount: Int,
    val effect: Int,
    val actorIds: List<String>
)
