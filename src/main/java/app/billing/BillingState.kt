package app.billing

/**
 * What a paywall knows of its products: idle, loading, empty, failed, or (in the subscription
 * screen) the loaded content.
 */
abstract class BillingState
