/*
 * signOut clears the preferences in memory at once; apply() writes the change to disk later.
 */
package accountservice

import android.content.Context

/**
 * Stand-in for the sign-in service (these machines have none): the account the app keeps is the
 * entries of its "account" preferences file, and signing out removes them.
 */
class AccountService(context: Context) {

    private val prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE)

    fun signOut() {
        prefs.edit().clear().apply()
    }
}
