package billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener

/**
 * Told the billing service's answer to acknowledging a purchase.
 */
interface PurchaseAcknowledgeListener : AcknowledgePurchaseResponseListener
