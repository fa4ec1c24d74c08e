package com.android.billingclient.api;

/** Test code alone marks purchases owned in the billing stand-in (its package-private map). */
public class AcquistiDiProva {

    /** Marks a product as bought (purchased, not yet acknowledged). */
    public static void segnaAcquistato(String sku) {
        synchronized (BillingClient.class) {
            BillingClient.acquistati.put(sku, new Purchase(sku));
        }
    }

    public static void azzeraAcquisti() {
        synchronized (BillingClient.class) {
            BillingClient.acquistati.clear();
        }
    }
}
