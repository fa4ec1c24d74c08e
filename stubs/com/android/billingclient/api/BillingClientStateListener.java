// Stand-in for Google Play Billing Library (v4 names), which no public registry serves; only what the project calls. Billing answers unpaid.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
