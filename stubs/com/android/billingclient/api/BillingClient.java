// Stand-in for Google Play Billing Library (v4 names), which no public registry serves; only what the project calls. Billing answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers on the main looper. Product details for every id asked for; no owned purchase unless a
 * test marked one with segnaAcquistato; a purchase flow always ends unpaid (user canceled).
 */
public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Owned purchases by sku; filled only by tests through segnaAcquistato. */
    private static final Map<String, Purchase> acquistati = new LinkedHashMap<>();

    private final String packageName;
    private final PurchasesUpdatedListener listener;
    private boolean pronto = false;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.packageName = context.getPackageName();
        this.listener = listener;
    }

    /** For tests only: marks a product as bought (purchased, not yet acknowledged). */
    public static synchronized void segnaAcquistato(String sku) {
        acquistati.put(sku, new Purchase(sku, "stand-in"));
    }

    /** For tests only: forgets every purchase marked by segnaAcquistato. */
    public static synchronized void azzeraAcquisti() {
        acquistati.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static void posta(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static BillingResult esito(int codice, String messaggio) {
        return new BillingResult(codice, messaggio);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        pronto = true;
        posta(() -> stateListener.onBillingSetupFinished(esito(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        pronto = false;
    }

    public boolean isReady() {
        return pronto;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> dettagli = new ArrayList<>();
        for (String sku : params.getSkusList()) dettagli.add(new SkuDetails(sku, params.getSkuType()));
        posta(() -> responseListener.onSkuDetailsResponse(esito(BillingResponseCode.OK, ""), dettagli));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> posseduti;
        synchronized (BillingClient.class) {
            posseduti = new ArrayList<>();
            for (Purchase p : acquistati.values()) posseduti.add(p.conPacchetto(packageName));
        }
        posta(() -> responseListener.onQueryPurchasesResponse(esito(BillingResponseCode.OK, ""), posseduti));
    }

    /** The flow "launches" (OK) and then ends unpaid through the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean giaPosseduto;
        synchronized (BillingClient.class) {
            giaPosseduto = acquistati.containsKey(params.getSkuDetails().getSku());
        }
        final BillingResult fine = giaPosseduto
                ? esito(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned (stand-in)")
                : esito(BillingResponseCode.USER_CANCELED, "User canceled (stand-in: no payment here)");
        if (listener != null) posta(() -> listener.onPurchasesUpdated(fine, null));
        return esito(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        synchronized (BillingClient.class) {
            for (Purchase p : acquistati.values()) {
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) p.riconosci();
            }
        }
        posta(() -> responseListener.onAcknowledgePurchaseResponse(esito(BillingResponseCode.OK, "")));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        synchronized (BillingClient.class) {
            acquistati.values().removeIf(p -> p.getPurchaseToken().equals(params.getPurchaseToken()));
        }
        posta(() -> responseListener.onConsumeResponse(esito(BillingResponseCode.OK, ""), params.getPurchaseToken()));
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
