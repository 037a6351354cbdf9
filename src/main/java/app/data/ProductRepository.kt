/*
 * Declares suspending product storage, one product or many at once, with a nullable lookup by
 * name.
 */
package app.data

import model.Product

interface ProductRepository {
    suspend fun store(product: Product)
    suspend fun load(name: String): Product?
    suspend fun loadAll(): List<Product>
    suspend fun storeAll(products: ArrayList<Product>)
}
