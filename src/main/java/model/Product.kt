package model

/**
 * A product the app sells: its id and the product details JSON.
 */
data class Product(val name: String, val json: String)
