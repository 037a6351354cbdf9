/*
 * Declares a callback that receives a named event with a data map and an extras map.
 */
package app.events

interface EventListener {
    fun onEvent(name: String, data: Map<String, Any?>, extras: Map<String, Any?>)
}
