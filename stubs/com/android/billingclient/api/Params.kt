// Stand-in for Play Billing's request parameters (com.android.billingclient:billing), which is not served here:
// QueryProductDetailsParams, QueryPurchasesParams, BillingFlowParams, AcknowledgePurchaseParams.
package com.android.billingclient.api

class QueryProductDetailsParams private constructor(val productList: List<Product>) {

    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""

            fun setProductId(productId: String): Builder = apply { this.productId = productId }

            fun setProductType(productType: String): Builder = apply { this.productType = productType }

            /**
             * An unset id or type builds here as an empty string, whereas Play Billing's build()
             * throws IllegalArgumentException.
             */
            fun build(): Product = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList = emptyList<Product>()

        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList }

        /**
         * An empty product list builds here, though Play Billing's build() rejects it.
         */
        fun build(): QueryProductDetailsParams = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {

    class Builder internal constructor() {
        private var productType = ""

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        /**
         * An unset product type stays empty here instead of throwing as in Play Billing.
         */
        fun build(): QueryPurchasesParams = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {

    class ProductDetailsParams private constructor(val productDetails: ProductDetails) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null

            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }

            fun build(): ProductDetailsParams = ProductDetailsParams(requireNotNull(productDetails))
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productDetailsParamsList = emptyList<ProductDetailsParams>()

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder =
            apply { productDetailsParamsList = list }

        fun build(): BillingFlowParams = BillingFlowParams(productDetailsParamsList)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {

    class Builder internal constructor() {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }

        /**
         * An unset token stays empty here instead of throwing as in Play Billing.
         */
        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
