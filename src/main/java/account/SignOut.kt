/*
 * Performs profile sign-out in a fixed order: the tap is logged first, AccountService then clears
 * the account, and only after that does the navigator pop back.
 */
package account

import accountservice.AccountService
import analytics.AnalyticsLogger
import android.content.Context
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Logs the tap, forgets the signed-in account and leaves the profile.
 */
fun signOut(analyticsLogger: AnalyticsLogger, navigator: DestinationsNavigator, context: Context) {
    analyticsLogger.logSessionEvent("profile_sign_out_tap", false)
    AccountService(context).signOut()
    navigator.navigateUp()
}
