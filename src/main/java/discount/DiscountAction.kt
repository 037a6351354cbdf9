/*
 * Holds the single effect case, which carries the popup's Boolean result.
 */
package discount

/**
 * One-off effects of DiscountViewModel: Exit leaves the popup with its result.
 */
sealed class DiscountAction {
    data class Exit(val result: Boolean) : DiscountAction()
}
