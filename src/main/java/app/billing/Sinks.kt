package app.billing

/**
 * Receives the merged result of the in-app and subscription purchase queries.
 */
internal typealias PurchaseSink = (PurchaseResult<List<PurchaseResponse>>) -> Unit

/**
 * Receives the merged result of the in-app and subscription product detail queries.
 */
internal typealias SkuDetailsSink = (PurchaseResult<List<SkuDetailsResponse>>) -> Unit
