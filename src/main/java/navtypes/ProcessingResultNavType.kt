/*
 * Lets a nullable ProcessingResult travel as a navigation argument. In a Bundle or
 * SavedStateHandle it is stored as a Serializable. In a route the serializer turns it into a
 * string that is then route-encoded, and a fixed marker stands for null.
 */
package navtypes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import processing.ProcessingResult
import java.io.Serializable

val processingResultNavType = ProcessingResultNavType(DefaultSerializableNavTypeSerializer())

class ProcessingResultNavType(
    val serializer: DestinationsNavTypeSerializer<Serializable>,
) : DestinationsNavType<ProcessingResult?>() {

    override fun put(bundle: Bundle, key: String, value: ProcessingResult?) = bundle.putSerializable(key, value)

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String) = bundle.getSerializable(key) as ProcessingResult?

    override fun parseValue(value: String): ProcessingResult? =
        if (value == "\u0002null\u0003") null else serializer.fromRouteString(value) as ProcessingResult

    // The null marker is written percent-encoded, while parseValue compares against its decoded
    // form, so it expects route decoding to have run first.
    override fun serializeValue(value: ProcessingResult?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): ProcessingResult? = savedStateHandle[key]
}
