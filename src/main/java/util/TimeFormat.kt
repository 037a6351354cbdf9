/*
 * Formats countdowns as mm:ss; formatTimeLeft turns an end timestamp into whole seconds left and
 * reuses formatSeconds.
 */
package util

/**
 * Whole seconds as "mm:ss"; negative values show as "00:00".
 */
fun formatSeconds(seconds: Int): String {
    val left = seconds.coerceAtLeast(0)
    // 125 gives 02:05; minutes are not capped, so 6,000 gives 100:00.
    return "%02d:%02d".format(left / 60, left % 60)
}

/**
 * Time left until [endTime] (epoch millis) as "mm:ss"; null or a past time shows "00:00".
 */
fun formatTimeLeft(endTime: Long?): String {
    val millisLeft = (endTime ?: 0L) - System.currentTimeMillis()
    // Rounded up, so a countdown started from n seconds first shows n.
    return formatSeconds(((millisLeft + 999) / 1000).coerceAtLeast(0L).toInt())
}
