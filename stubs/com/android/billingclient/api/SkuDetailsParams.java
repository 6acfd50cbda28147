// Stand-in for Play Billing com.android.billingclient.api.SkuDetailsParams: the SKUs and the type
// to look up.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    final List<String> skus;
    final String type;

    private SkuDetailsParams(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> skus;
        private String type;

        public Builder setSkusList(List<String> skusList) {
            this.skus = skusList;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            // A null type or SKU list is kept, while Play Billing's build throws
            // IllegalArgumentException.
            return new SkuDetailsParams(skus, type);
        }
    }
}
