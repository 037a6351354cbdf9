/*
 * Derives a billing period name from a product id by matching prefixes on the part after "pro.".
 */
package pricing

private val periodNames = listOf("half_year", "quarterly", "weekly", "yearly", "monthly")

/**
 * The billing period a product id names after "pro.", e.g. "revive.subs.pro.weekly_wotrial_4.99"
 * gives "weekly" and the lifetime in-app "revive.inapp.pro.lt_wotrial_10.00" gives "lifetime". An
 * id naming no known period gives its own period part, which callers reject.
 */
fun String.getPeriodName(): String {
    val period = substringAfter("pro.")
    if (period.startsWith("lt_")) {
        return "lifetime"
    }
    // Known names are tried first so that multi-word periods stay whole: "pro.half_year_x" gives
    // "half_year", where substringBefore alone would give "half".
    return periodNames.firstOrNull { period.startsWith(it + "_") } ?: period.substringBefore("_")
}
