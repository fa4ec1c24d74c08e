// Stand-in for Google Play Billing Library (v4 names), which no public registry serves; only what the project calls. Billing answers unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;

/** A purchase exists here only when a test marked it with BillingClient.segnaAcquistato. */
public class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String sku;
    private final String packageName;
    private final long purchaseTime;
    private boolean acknowledged = false;

    Purchase(String sku, String packageName) {
        this(sku, packageName, System.currentTimeMillis());
    }

    private Purchase(String sku, String packageName, long purchaseTime) {
        this.sku = sku;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
    }

    /** The same purchase as the app with this package name sees it. */
    Purchase conPacchetto(String pacchetto) {
        Purchase p = new Purchase(sku, pacchetto, purchaseTime);
        p.acknowledged = acknowledged;
        return p;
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

    public String getOrderId() {
        return "GPA.stand-in-" + sku;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getSignature() {
        return "";
    }

    public String getOriginalJson() {
        return "{\"orderId\":\"" + getOrderId() + "\",\"packageName\":\"" + packageName + "\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":" + purchaseTime + ",\"purchaseState\":0,\"purchaseToken\":\"" + getPurchaseToken()
                + "\",\"acknowledged\":" + acknowledged + "}";
    }
}
