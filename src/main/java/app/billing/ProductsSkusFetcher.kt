/*
 * Merges the provider's fixed in-app SKUs with fetched ones, dropping duplicates and keeping
 * first-seen order.
 */
package app.billing

class ProductsSkusFetcher(
        private val provider: SkuProvider
) {
    suspend fun fetch(): List<String> {
        val fetched = provider.fetcher.fetch()
        // With in-app SKUs [a, b] and fetched [b, c], the result is [a, b, c].
        return provider.inAppSkus.plus(fetched).distinct().toList()
    }
}
