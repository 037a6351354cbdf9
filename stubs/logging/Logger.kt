// Adapter for Timber (timber.log.Timber): Logger is the Timber facade, Logger.Tree a Timber.Tree
// and Logger.root the Timber.Forest that hands on to every planted tree.
package logging

import timber.log.Timber

object Logger {
    @JvmField
    val root = Tree()

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun logMessage(message: String) = Timber.e(message)

    fun error(t: Throwable, message: String) = Timber.e(t, message)

    fun logError(t: Throwable, message: String) = Timber.e(t, message)

    class Tree {
        fun tag(tag: String) {
            Timber.tag(tag)
        }

        fun log(message: String, vararg args: Any?) = Timber.e(message, *args)
    }
}
