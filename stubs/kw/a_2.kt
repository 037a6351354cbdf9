// Adapter for Timber (timber.log.Timber): a_2.a is Timber.Forest.
package kw

import timber.log.Timber

class a_2 {
    companion object a {
        fun a(message: String) = Timber.d(message)

        fun b(message: String) = Timber.e(message)

        fun c(t: Throwable) = Timber.e(t)

        fun d(t: Throwable, message: String) = Timber.e(t, message)
    }
}
