// Stand-ins for Google Play Billing's value classes (results, products, purchases and the
// parameters of each request), with the members the app calls.
package com.android.billingclient.api

class BillingResult private constructor(val responseCode: Int) {
    class Builder internal constructor() {
        private var code = 0
        fun setResponseCode(code: Int) = apply { this.code = code }
        /**
         * The message is dropped here, while Play Billing's result keeps it and returns it from
         * getDebugMessage.
         */
        fun setDebugMessage(message: String) = this
        fun build() = BillingResult(code)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts() = this
        fun build() = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val products: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id = ""
            private var type = ""
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = apply { this.type = type }
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var products = emptyList<Product>()
        fun setProductList(products: List<Product>) = apply { this.products = products }
        fun build() = QueryProductDetailsParams(products)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type = ""
        fun setProductType(type: String) = apply { this.type = type }
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val obfuscatedAccountId: String?,
) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            /**
             * The offer token is dropped here, though Play Billing keeps it to pick the offer that
             * is bought.
             */
            fun setOfferToken(token: String) = this
            fun build() = ProductDetailsParams(details!!)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = emptyList<ProductDetailsParams>()
        private var accountId: String? = null
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun setObfuscatedAccountId(id: String) = apply { accountId = id }
        /**
         * The profile ID is dropped here, while in Play Billing it comes back in the purchase's
         * AccountIdentifiers.
         */
        fun setObfuscatedProfileId(id: String) = this
        fun build() = BillingFlowParams(list, accountId)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

/** A subscription product as the stand-in store lists it: one monthly base plan, no offers. */
class ProductDetails private constructor(
    val productId: String,
    val name: String,
    val description: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    object RecurrenceMode {
        const val INFINITE_RECURRING = 1
    }

    class PricingPhase(val formattedPrice: String, val billingPeriod: String, val recurrenceMode: Int)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class SubscriptionOfferDetails(val offerId: String?, val offerToken: String, val pricingPhases: PricingPhases)

    companion object {
        internal fun monthly(productId: String) = ProductDetails(
            productId, productId, "",
            listOf(
                SubscriptionOfferDetails(
                    null, "$productId:monthly",
                    PricingPhases(listOf(PricingPhase("99,00 kr", "P1M", RecurrenceMode.INFINITE_RECURRING))),
                ),
            ),
        )
    }
}

class AccountIdentifiers(val obfuscatedAccountId: String?)

class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int = PurchaseState.PURCHASED,
    val accountIdentifiers: AccountIdentifiers? = null,
) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}
