package localdb

/**
 * A product as stored on the device: its id and the product details JSON.
 */
data class LocalProduct(val name: String, val json: String)
