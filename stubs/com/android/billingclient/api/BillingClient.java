// Stand-in for the Play billing service behind com.android.billingclient.api.BillingClient, which
// this machine lacks. It answers unpaid: it lists the products of the product list it is given (a
// JSON array of product details, shipped with the app as res/raw/billing_products.json), owns no
// purchases and cannot complete a purchase flow. Only a test's own call to addPurchase makes it
// report a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public final class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_NOT_OWNED = 8;
    }

    private final List<SkuDetails> products = new ArrayList<>();
    private final List<Purchase> purchases = new ArrayList<>();

    /**
     * Unlike the Play library, which builds a client through newBuilder and needs startConnection
     * before any query, this takes the product list directly and keeps no connection state.
     */
    public BillingClient(String productListJson) throws JSONException {
        JSONArray list = new JSONArray(productListJson);
        for (int i = 0; i < list.length(); i++) {
            products.add(new SkuDetails(list.getJSONObject(i).toString()));
        }
    }

    /** For tests only: the service then owns this purchase. */
    public void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /**
     * This and the other query, flow and acknowledge methods call the listener before they return,
     * whereas the Play library answers later, on the main thread.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            SkuDetails product = find(purchase.c().isEmpty() ? "" : purchase.c().get(0));
            if (product != null && product.getType().equals(skuType)) {
                owned.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(ok(), owned);
    }

    public void querySkuDetailsAsync(String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails product : products) {
            if (product.getType().equals(skuType) && skus.contains(product.getSku())) {
                found.add(product);
            }
        }
        listener.onSkuDetailsResponse(ok(), found);
    }

    public BillingResult launchBillingFlow(Activity activity, SkuDetails details, PurchasesUpdatedListener listener) {
        for (Purchase purchase : purchases) {
            if (purchase.c().contains(details.getSku())) {
                listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
                return ok();
            }
        }
        BillingResult unpaid = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE,
                "Play billing is not available on this device");
        listener.onPurchasesUpdated(unpaid, null);
        return unpaid;
    }

    public void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                listener.onAcknowledgePurchaseResponse(ok());
                return;
            }
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"));
    }

    private SkuDetails find(String sku) {
        for (SkuDetails product : products) {
            if (product.getSku().equals(sku)) {
                return product;
            }
        }
        return null;
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
