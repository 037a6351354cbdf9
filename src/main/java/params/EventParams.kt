package params

import app.injection.ComponentHelpers

/**
 * Drops the null values, so an event carries only the parameters that have a value.
 */
@Suppress("UNCHECKED_CAST")
fun toEventParams(params: Map<String, Any?>): Map<String, Any> =
    ComponentHelpers.mapToPairs(params) as Map<String, Any>
