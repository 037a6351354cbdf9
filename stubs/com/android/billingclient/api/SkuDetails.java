// Stand-in for the Play billing library (com.android.billingclient.api.SkuDetails): product details
// parsed from their JSON. The app reads them by real names and, shrunk, as b (the parsed JSON),
// b() the product id, a() the price and c() the subscription period.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        this.b = new JSONObject(originalJson);
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getType() {
        return b.optString("type");
    }

    public String getPrice() {
        return b.optString("price");
    }

    public String getSubscriptionPeriod() {
        return b.optString("subscriptionPeriod");
    }

    public String a() {
        return getPrice();
    }

    public String b() {
        return getSku();
    }

    public String c() {
        return getSubscriptionPeriod();
    }

    @Override
    public String toString() {
        return "SkuDetails: " + b;
    }
}
