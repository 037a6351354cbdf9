package request

/**
 * How a product is saved: replacing a stored one with the same name, or keeping it.
 */
data class SaveRequest(val replace: Boolean)
