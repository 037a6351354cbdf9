/*
 * Helpers for logs and sizes. responseCodeName maps a Play billing response code to its name and
 * shows any code outside -3..8 as UNKNOWN with its number, such as UNKNOWN(12). packDpSize hands
 * its width and height to SizePacking.packPxSize unchanged.
 */
package common

import packing.SizePacking

object CommonUtils {
    /**
     * The name of a Play billing response code, for logs.
     */
    @JvmStatic
    fun responseCodeName(code: Int): String = when (code) {
        -3 -> "SERVICE_TIMEOUT"
        -2 -> "FEATURE_NOT_SUPPORTED"
        -1 -> "SERVICE_DISCONNECTED"
        0 -> "OK"
        1 -> "USER_CANCELED"
        2 -> "SERVICE_UNAVAILABLE"
        3 -> "BILLING_UNAVAILABLE"
        4 -> "ITEM_UNAVAILABLE"
        5 -> "DEVELOPER_ERROR"
        6 -> "ERROR"
        7 -> "ITEM_ALREADY_OWNED"
        8 -> "ITEM_NOT_OWNED"
        else -> "UNKNOWN($code)"
    }

    /**
     * Packs a width and height in dp as Compose packs a DpSize, the same way as a Size.
     */
    @JvmStatic
    fun packDpSize(width: Float, height: Float): Long = SizePacking.packPxSize(width, height)
}
