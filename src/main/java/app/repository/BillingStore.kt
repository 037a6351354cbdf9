package app.repository

/**
 * Where billing data is kept on the device.
 */
internal interface BillingStore
