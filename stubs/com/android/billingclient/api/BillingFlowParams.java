// Stand-in for Google Play Billing Library 5.x: com.android.billingclient.api.BillingFlowParams
// (the SkuDetails-based form, with a subscription update).
package com.android.billingclient.api;

public class BillingFlowParams {
    private SkuDetails skuDetails;
    private SubscriptionUpdateParams subscriptionUpdateParams;

    SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams subscriptionUpdateParams) {
            params.subscriptionUpdateParams = subscriptionUpdateParams;
            return this;
        }

        /**
         * Unlike the library, build accepts a missing SkuDetails; the subscription update is
         * stored but never read.
         */
        public BillingFlowParams build() {
            return params;
        }
    }

    public static class SubscriptionUpdateParams {
        private String oldSkuPurchaseToken;
        private int replaceSkusProrationMode;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private final SubscriptionUpdateParams params = new SubscriptionUpdateParams();

            public Builder setOldSkuPurchaseToken(String purchaseToken) {
                params.oldSkuPurchaseToken = purchaseToken;
                return this;
            }

            public Builder setReplaceSkusProrationMode(int replaceSkusProrationMode) {
                params.replaceSkusProrationMode = replaceSkusProrationMode;
                return this;
            }

            /**
             * Unlike the library, a missing old purchase token is accepted.
             */
            public SubscriptionUpdateParams build() {
                return params;
            }
        }
    }

    public @interface ProrationMode {
        int IMMEDIATE_WITH_TIME_PRORATION = 1;
    }
}
