/*
 * Converts the clip argument to and from a JSON string, so the keys written by toJson must be the
 * ones fromJson reads.
 */
package app.result

import catalog.Motion
import org.json.JSONObject
import revive.app.feature.profile.clips.domain.Clip

/**
 * What the result screen shows: one saved clip. In a route the clip travels as JSON.
 */
data class ResultScreenNavArgs(val clip: Clip) {

    fun toJson(): String = JSONObject()
        .put("id", clip.id)
        .put("videoUrl", clip.videoUrl)
        .put("width", clip.width)
        .put("height", clip.height)
        .put("createdAt", clip.createdAt)
        .put("motion", clip.motion?.let {
            // When the clip has no motion this block yields null, and JSONObject.put with a null
            // value removes the key, so optJSONObject in fromJson returns null; a null hash is
            // dropped the same way.
            JSONObject().put("id", it.id).put("title", it.title).put("hash", it.hash).put("isPro", it.isPro).put("isNew", it.isNew)
        })
        .toString()

    companion object {
        fun fromJson(json: String): ResultScreenNavArgs {
            val value = JSONObject(json)
            val motion = value.optJSONObject("motion")?.let {
                // Missing required keys throw JSONException, and an absent hash comes back as
                // null.
                Motion(it.getLong("id"), it.getString("title"), it.optString("hash").ifEmpty { null }, it.getBoolean("isPro"), it.getBoolean("isNew"))
            }
            return ResultScreenNavArgs(
                Clip(value.getLong("id"), value.getString("videoUrl"), value.getInt("width"), value.getInt("height"), value.getLong("createdAt"), motion)
            )
        }
    }
}
