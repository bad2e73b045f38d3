// Stand-in for Google Play Billing Library 5.x: com.android.billingclient.api.QueryPurchasesParams.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private String productType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        /**
         * Unlike the library, build never requires a product type.
         */
        public QueryPurchasesParams build() {
            return params;
        }
    }
}
