/*
 * Subtype of BillingState with no fields or behaviour of its own.
 */
package app.billing

internal class BillingStateLoading : BillingState()
