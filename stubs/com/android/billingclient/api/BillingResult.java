// Stand-in for the Play billing library (com.android.billingclient.api.BillingResult): the app's
// billing code reads it as responseCode/debugMessage and, shrunk, as the fields a and b.
package com.android.billingclient.api;

public final class BillingResult {
    /** The response code, one of BillingClient.BillingResponseCode. */
    public final int a;
    /** The debug message. */
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
