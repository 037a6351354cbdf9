/*
 * Every DiscountConfig field except enabled may be null, and each getConfig call returns one whole
 * config.
 */
package preferences

/**
 * The discount popup's remote settings; a null field means the remote config leaves it unset.
 */
data class DiscountConfig(
    val productId: String?,
    val percent: Int?,
    val enabled: Boolean,
    val title: String?,
    val timerTitle: String?,
    val timerSeconds: Int?,
    val features: List<String>?,
    val buttonTitle: String?,
    val proText: String?,
)

interface DiscountPreferences {
    fun getConfig(): DiscountConfig
}
