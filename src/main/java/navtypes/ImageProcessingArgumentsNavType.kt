/*
 * Carries the image processing arguments through navigation as a JSON string. The serializer
 * writes the six fields to JSON and reads them back. The nav type stores that string in bundles
 * and saved state, and encodes it for the route when it is placed in a path.
 */
package navtypes

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import imageprocessing.ImageProcessingDestinationArguments
import org.json.JSONObject

/**
 * Shared instance built on ImageProcessingArgumentsSerializer.
 */
val imageProcessingArgumentsNavType = ImageProcessingArgumentsNavType(ImageProcessingArgumentsSerializer)

/**
 * The arguments travel as their route string, in the route and in the bundle alike.
 */
class ImageProcessingArgumentsNavType(
    val serializer: DestinationsNavTypeSerializer<ImageProcessingDestinationArguments>,
) : DestinationsNavType<ImageProcessingDestinationArguments?>() {

    // A null value stores a null string, which get turns back into null.
    override fun put(bundle: Bundle, key: String, value: ImageProcessingDestinationArguments?) =
        bundle.putString(key, value?.let(serializer::toRouteString))

    override fun get(bundle: Bundle, key: String) = bundle.getString(key)?.let(serializer::fromRouteString)

    override fun parseValue(value: String): ImageProcessingDestinationArguments = serializer.fromRouteString(value)

    override fun serializeValue(value: ImageProcessingDestinationArguments?): String =
        encodeForRoute(serializer.toRouteString(value!!))

    override fun get(savedStateHandle: SavedStateHandle, key: String) =
        savedStateHandle.get<String>(key)?.let(serializer::fromRouteString)
}

object ImageProcessingArgumentsSerializer : DestinationsNavTypeSerializer<ImageProcessingDestinationArguments> {

    /**
     * The photo URI goes in as its string form. A null searchQuery leaves no key at all, since
     * org.json's put removes a name given null.
     */
    override fun toRouteString(value: ImageProcessingDestinationArguments): String = JSONObject()
        .put("motionId", value.motionId)
        .put("collectionId", value.collectionId)
        .put("elementsCount", value.elementsCount)
        .put("photoUri", value.photoUri.toString())
        .put("searchQuery", value.searchQuery)
        .put("isOnboarding", value.isOnboarding)
        .toString()

    /**
     * A missing required field makes org.json throw JSONException. searchQuery comes back null
     * when it is absent or JSON null, so a null query round-trips as null.
     */
    override fun fromRouteString(routeStr: String): ImageProcessingDestinationArguments {
        val json = JSONObject(routeStr)
        return ImageProcessingDestinationArguments(
            motionId = json.getLong("motionId"),
            collectionId = json.getLong("collectionId"),
            elementsCount = json.getInt("elementsCount"),
            photoUri = Uri.parse(json.getString("photoUri")),
            searchQuery = if (json.isNull("searchQuery")) null else json.getString("searchQuery"),
            isOnboarding = json.getBoolean("isOnboarding"),
        )
    }
}
