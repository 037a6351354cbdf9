/*
 * Holds only the Context it was built with, nothing else.
 */
package resources

import android.content.Context

class ResourceProvider(val context: Context)
