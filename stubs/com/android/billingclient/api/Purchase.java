// Stand-in for Google Play Billing Library (v4 names), which no public registry serves; only what the project calls. Billing answers unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;

/** A purchase exists here only when test code put it in BillingClient.acquistati. */
public class Purchase {
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String sku;
    private boolean acknowledged = false;

    Purchase(String sku) {
        this.sku = sku;
    }

    void riconosci() {
        acknowledged = true;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> l = new ArrayList<>();
        l.add(sku);
        return l;
    }

    public String getPurchaseToken() {
        return "token-" + sku;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getOriginalJson() {
        return "{\"productId\":\"" + sku + "\",\"purchaseState\":0,\"purchaseToken\":\"" + getPurchaseToken()
                + "\",\"acknowledged\":" + acknowledged + "}";
    }
}
