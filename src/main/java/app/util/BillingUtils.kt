/*
 * Reads a Play Billing result's response code either as plain success or as the user backing out
 * of the flow.
 */
package app.util

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

object BillingUtils {
    @JvmStatic
    fun isSuccess(result: BillingResult): Boolean = result.responseCode == BillingResponseCode.OK

    @JvmStatic
    fun isUserCancelled(result: BillingResult): Boolean = result.responseCode == BillingResponseCode.USER_CANCELED
}
