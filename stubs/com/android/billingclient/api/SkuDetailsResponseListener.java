// Stand-in for Google Play Billing Library (v4 names), which no public registry serves; only what the project calls. Billing answers unpaid.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
