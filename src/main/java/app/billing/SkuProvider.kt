/*
 * Pairs the fixed in-app ids with a suspend fetcher that the caller invokes to get subscription
 * ids.
 */
package app.billing

/**
 * The product ids the app sells: the in-app ones it ships with, and the subscription ids the
 * fetcher gives.
 */
class SkuProvider(val inAppSkus: List<String>, val fetcher: SkuFetcher)

fun interface SkuFetcher {
    suspend fun fetch(): List<String>
}
