package app.billing

/**
 * The outcome of a billing query: either data, or the failed request's response code and debug
 * message with whether the user cancelled.
 */
data class PurchaseResult<T>(
    val responseCode: Int? = null,
    val debugMessage: String? = null,
    val isUserCancelled: Boolean = false,
    val data: T? = null,
)
