/*
 * Builds an android.util.Size from the width and height in the context's resources.displayMetrics.
 */
package util

import android.content.Context
import android.util.Size

/**
 * The display size in pixels.
 */
fun screenSize(context: Context): Size {
    val metrics = context.resources.displayMetrics
    return Size(metrics.widthPixels, metrics.heightPixels)
}
