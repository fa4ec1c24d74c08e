/*
 * Connects to Play Billing and runs a chain of asynchronous steps. Connect starts the client or
 * reuses it, caricaProdotti asks the store for the codes flagged true in skuList, and
 * caricaAcquisti matches the owned purchases against the details the store returned. Those details
 * are kept in listaProdotti and shared by the later steps, so owned purchases are handled only for
 * products the store returned. A failing step reports errorInFlow and the chain stops there. A
 * consumable is granted only after its consumption succeeds; a permanent product is granted at
 * once and acknowledged in the background.
 */
package com.talbeto.aodancientegypt;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * In-app store over Play Billing. Connect() reads the product list (gotItemsFromStore), then the
 * owned products (grantPurchaseHistory for the permanent ones); a purchase not yet delivered is
 * consumed or acknowledged and granted (grantPurchase). xp_* and chest_* are consumable.
 */
public class GPlayStore {

    public interface GPlaystoreListener {
        void gotItemsFromStore(List<SkuDetails> inAppItemList);

        void errorInFlow(int responseCode, String debug_message);

        void errorConnection();

        void okConnection();

        void grantPurchase(String product_code);

        /**
         * Called once per permanent product in the store list, with acquistato true when a
         * PURCHASED purchase contains its code.
         */
        void grantPurchaseHistory(SkuDetails inAppItem, boolean acquistato);
    }

    private final Context appContext;
    /**
     * Maps each product code to a flag; only codes mapped to true are queried from the store.
     */
    private final HashMap<String, Boolean> skuList;
    GPlaystoreListener listener;
    /**
     * Built on the first Connect and kept afterwards; the private steps expect Connect to have
     * created it.
     */
    private BillingClient billingClient = null;
    /**
     * Starts empty, so before the first successful query caricaAcquisti and gestisciAcquisto find
     * no products to match.
     */
    private List<SkuDetails> listaProdotti = new ArrayList<>();

    // activity, stringa_standard (licence key) and package_inapp are not used: no purchase flow
    // starts from here and purchases are not verified on the device.
    public GPlayStore(Context appContext, Activity activity, HashMap<String, Boolean> skuList, String stringa_standard, String package_inapp, GPlaystoreListener listener) {
        this.appContext = appContext;
        this.skuList = skuList;
        this.listener = listener;
    }

    public void Connect() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(appContext).enablePendingPurchases().build();
        }
        // A client that is already connected goes straight to loading and does not call
        // okConnection again.
        if (billingClient.isReady()) {
            caricaProdotti();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    listener.okConnection();
                    caricaProdotti();
                } else {
                    listener.errorConnection();
                }
            }
        });
    }

    public void Disconnect() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    private void caricaProdotti() {
        ArrayList<String> codici = new ArrayList<>();
        for (String codice : skuList.keySet()) {
            // With skuList {xp_100=true, palazzo=false}, only xp_100 is sent to the store.
            if (skuList.get(codice)) codici.add(codice);
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(codici).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (result, lista) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.errorInFlow(result.getResponseCode(), result.getDebugMessage());
                return;
            }
            // A null answer becomes an empty list, so the later loops over listaProdotti still
            // run.
            listaProdotti = (lista == null) ? new ArrayList<>() : lista;
            listener.gotItemsFromStore(listaProdotti);
            caricaAcquisti();
        });
    }

    private void caricaAcquisti() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, acquisti) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.errorInFlow(result.getResponseCode(), result.getDebugMessage());
                return;
            }
            for (SkuDetails sd : listaProdotti) {
                Purchase posseduto = null;
                for (Purchase p : acquisti) {
                    // Pending purchases are skipped, and when several purchases contain the code
                    // the last one in the list is kept.
                    if (p.getSkus().contains(sd.getSku()) && p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) posseduto = p;
                }
                if (isConsumabile(sd.getSku())) {
                    // bought but never delivered
                    if (posseduto != null) gestisciAcquisto(posseduto);
                } else {
                    // Ownership is reported whatever the outcome of the acknowledgement, because
                    // riconosci runs asynchronously.
                    if (posseduto != null && !posseduto.isAcknowledged()) riconosci(posseduto);
                    listener.grantPurchaseHistory(sd, posseduto != null);
                }
            }
        });
    }

    private void gestisciAcquisto(Purchase p) {
        if (p.getPurchaseState() != Purchase.PurchaseState.PURCHASED) return;
        MyApplication mApp = (MyApplication) appContext.getApplicationContext();
        // When this check returns false, nothing is logged, consumed or granted.
        if (!mApp.verifyAndLogPurchaseAppsFlyer(p.getOriginalJson(), this, p, listaProdotti, new HashMap<String, String>())) return;

        for (String sku : p.getSkus()) {
            for (SkuDetails sd : listaProdotti) {
                if (sd.getSku().equals(sku)) mApp.logManuallyPurchaseFacebook(sd);
            }
            if (isConsumabile(sku)) {
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(p.getPurchaseToken()).build();
                billingClient.consumeAsync(params, (result, token) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The grant waits for a successful consumption; on failure the purchase
                        // stays owned and caricaAcquisti finds it again at the next Connect.
                        listener.grantPurchase(sku);
                    } else {
                        listener.errorInFlow(result.getResponseCode(), result.getDebugMessage());
                    }
                });
            } else {
                if (!p.isAcknowledged()) riconosci(p);
                // Granted without waiting for riconosci; an acknowledgement error is only reported
                // through errorInFlow.
                listener.grantPurchase(sku);
            }
        }
    }

    private void riconosci(Purchase p) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(p.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, result -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.errorInFlow(result.getResponseCode(), result.getDebugMessage());
            }
        });
    }

    private boolean isConsumabile(String sku) {
        // Case-sensitive prefix test: xp_500 and chest_gold count as consumable, XP_500 does not.
        return sku.startsWith("xp_") || sku.startsWith("chest_");
    }
}
