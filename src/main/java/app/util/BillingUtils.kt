package app.util

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

object BillingUtils {
    fun isSuccess(result: BillingResult): Boolean = result.responseCode == BillingResponseCode.OK

    fun isUserCancelled(result: BillingResult): Boolean = result.responseCode == BillingResponseCode.USER_CANCELED
}
