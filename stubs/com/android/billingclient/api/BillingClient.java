// Stand-in for Google Play Billing Library (v4 names), which no public registry serves; only what the project calls. Billing answers unpaid.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers on the main looper. Product details for every id asked for; no owned purchase. There is
 * no public way to mark one: only test code (in this package, in the test tree) fills acquistati.
 */
public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    /** Owned purchases by sku; empty unless test code fills it. */
    static final Map<String, Purchase> acquistati = new LinkedHashMap<>();

    private boolean pronto = false;

    private BillingClient() {}

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static void posta(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void startConnection(BillingClientStateListener stateListener) {
        pronto = true;
        posta(() -> stateListener.onBillingSetupFinished(ok()));
    }

    public void endConnection() {
        pronto = false;
    }

    public boolean isReady() {
        return pronto;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> dettagli = new ArrayList<>();
        for (String sku : params.getSkusList()) dettagli.add(new SkuDetails(sku));
        posta(() -> responseListener.onSkuDetailsResponse(ok(), dettagli));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> posseduti;
        synchronized (BillingClient.class) {
            posseduti = new ArrayList<>(acquistati.values());
        }
        posta(() -> responseListener.onQueryPurchasesResponse(ok(), posseduti));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        synchronized (BillingClient.class) {
            for (Purchase p : acquistati.values()) {
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) p.riconosci();
            }
        }
        posta(() -> responseListener.onAcknowledgePurchaseResponse(ok()));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        synchronized (BillingClient.class) {
            acquistati.values().removeIf(p -> p.getPurchaseToken().equals(params.getPurchaseToken()));
        }
        posta(() -> responseListener.onConsumeResponse(ok(), params.getPurchaseToken()));
    }

    public static class Builder {
        private Builder() {}

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
