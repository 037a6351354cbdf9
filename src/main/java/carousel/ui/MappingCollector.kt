/*
 * Collector adapter that casts each value to collection.ItemCollection and forwards its items,
 * cast to T, to upstream; a value of any other type makes the cast throw.
 */
package carousel.ui

class MappingCollector<T>(
    val upstream: kotlinx.coroutines.flow.FlowCollector<T>,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        upstream.emit((value as collection.ItemCollection).items as T)
    }
}
