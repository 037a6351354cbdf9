/*
 * Declares abstract local storage that loads a product by name, possibly null, and saves one with
 * a request.
 */
package app.data

import localdb.LocalProduct
import request.SaveRequest

abstract class LocalDataSource {
    abstract suspend fun load(name: String): LocalProduct?
    abstract fun save(product: LocalProduct, request: SaveRequest): Any
}
