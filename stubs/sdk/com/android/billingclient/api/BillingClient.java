// Stand-in for Play Billing 3.x (com.android.billingclient:billing, not served at 3.x): a billing
// client over a local store that answers unpaid. Only a test's own call seeds products and
// purchases or chooses a billing flow's outcome (the static hooks at the bottom).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";

        private FeatureType() {
        }
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // The callback runs at once on the caller's thread with OK, unlike Play Billing, which
        // binds to the Play Store service and reports setup later; onBillingServiceDisconnected is
        // never called here.
        ready = true;
        stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) return disconnected();
        // Only the subscriptions feature answers OK here, whatever the device; Play Billing asks
        // the Play Store.
        return FeatureType.SUBSCRIPTIONS.equals(feature)
                ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.FEATURE_NOT_SUPPORTED, feature);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        synchronized (STORE) {
            for (String sku : params.getSkusList()) {
                SkuDetails details = skuDetails.get(sku);
                if (details != null && details.getType().equals(params.getSkuType())) found.add(details);
            }
        }
        // The listener is called on the calling thread before this method returns, whereas Play
        // Billing answers asynchronously.
        responseListener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), found);
    }

    /** Reports to the listener the outcome a test chose with {@link #setNextBillingFlowResult}; without one the user cancels. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            listener.onPurchasesUpdated(disconnected(), null);
            return disconnected();
        }
        BillingResult result;
        List<Purchase> purchases;
        synchronized (STORE) {
            result = nextFlowResult;
            purchases = nextFlowPurchases;
            nextFlowResult = null;
            nextFlowPurchases = null;
            if (result == null) {
                result = BillingResult.of(BillingResponseCode.USER_CANCELED, "no purchase made");
            } else if (result.getResponseCode() == BillingResponseCode.OK && purchases != null) {
                owned(params.getSkuDetails().getType()).addAll(purchases);
            }
        }
        // No purchase screen is shown: the listener hears the outcome before this method returns,
        // while Play Billing starts the purchase UI and reports through the listener later.
        listener.onPurchasesUpdated(result, purchases);
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(disconnected(), null);
        synchronized (STORE) {
            return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.OK, ""),
                    new ArrayList<>(owned(skuType)));
        }
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        if (!ready) {
            responseListener.onConsumeResponse(disconnected(), params.getPurchaseToken());
            return;
        }
        boolean consumed = false;
        synchronized (STORE) {
            for (List<Purchase> purchases : ownedByType.values()) {
                for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
                    if (it.next().getPurchaseToken().equals(params.getPurchaseToken())) {
                        it.remove();
                        consumed = true;
                    }
                }
            }
        }
        responseListener.onConsumeResponse(BillingResult.of(
                consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""),
                params.getPurchaseToken());
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * This does nothing, and build requires neither it nor a Context, unlike Play Billing 3.x,
         * whose build throws IllegalArgumentException without them.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("A PurchasesUpdatedListener is required");
            return new BillingClient(listener);
        }
    }

    // The store behind every client: empty until a test seeds it.
    private static final Object STORE = new Object();
    private static final Map<String, SkuDetails> skuDetails = new LinkedHashMap<>();
    private static final Map<String, List<Purchase>> ownedByType = new LinkedHashMap<>();
    private static BillingResult nextFlowResult;
    private static List<Purchase> nextFlowPurchases;

    private static List<Purchase> owned(String skuType) {
        List<Purchase> purchases = ownedByType.get(skuType);
        if (purchases == null) {
            purchases = new ArrayList<>();
            ownedByType.put(skuType, purchases);
        }
        return purchases;
    }

    /** Test hook: products the store knows, by their productId. */
    public static void seedSkuDetails(SkuDetails... details) {
        synchronized (STORE) {
            for (SkuDetails d : details) skuDetails.put(d.getSku(), d);
        }
    }

    /** Test hook: a purchase the account already owns. */
    public static void seedPurchase(String skuType, Purchase purchase) {
        synchronized (STORE) {
            owned(skuType).add(purchase);
        }
    }

    /** Test hook: what the next billing flow reports; an OK result's purchases become owned. */
    public static void setNextBillingFlowResult(BillingResult result, List<Purchase> purchases) {
        synchronized (STORE) {
            nextFlowResult = result;
            nextFlowPurchases = purchases;
        }
    }

    /** Test hook: empties the store. */
    public static void resetStandIn() {
        synchronized (STORE) {
            skuDetails.clear();
            ownedByType.clear();
            nextFlowResult = null;
            nextFlowPurchases = null;
        }
    }
}
