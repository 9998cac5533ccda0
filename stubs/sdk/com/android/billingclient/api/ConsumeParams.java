// Stand-in for Play Billing 3.x (not served at 3.x): the purchase token BillingClient.consumeAsync consumes.
package com.android.billingclient.api;

public final class ConsumeParams {
    private String purchaseToken;

    private ConsumeParams() {
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ConsumeParams params = new ConsumeParams();

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Unlike the library's build(), which throws IllegalArgumentException when no token is
         * set, this one returns params with a null token.
         */
        public ConsumeParams build() {
            return params;
        }
    }
}
