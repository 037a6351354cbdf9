// Stand-in for the Play billing library (com.android.billingclient.api.Purchase): a purchase read
// from its JSON and signature. c() is the shrunk getSkus().
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Reads only purchaseToken; the library's getPurchaseToken tries token first.
     */
    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /**
     * A missing flag gives false here; the library defaults it to true.
     */
    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    public ArrayList<String> c() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            skus.add(json.optString("productId"));
        }
        return skus;
    }
}
