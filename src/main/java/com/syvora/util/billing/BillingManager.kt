/*
 * Shared billing helper over Play Billing, and initBillingClient must run first. That call stores
 * the client and product type and connects. When the connection succeeds, it queries the single
 * product and passes the details to onProducts. checkSubscription and purchaseProduct reuse the
 * stored client and billingType. Purchase results arrive at the activity's
 * PurchasesUpdatedListener, not here.
 */
package com.syvora.util.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

object BillingManager {
    // Monthly ad-free subscription
    private const val PRODUCT_ID = "remove_ads_month"

    /**
     * Set only by initBillingClient. Any method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Picks the product type for both the product query and the purchase query. It stays IN_APP
     * until initBillingClient sets it.
     */
    private var billingType = BillingType.IN_APP

    // The activity passed in (MainActivity) receives the purchase updates.
    fun initBillingClient(context: Activity, billingType: BillingType, onProducts: (List<ProductDetails>) -> Unit) {
        this.billingType = billingType
        // The cast throws ClassCastException unless the activity implements
        // PurchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(context)
            .setListener(context as PurchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On any other response code, onProducts is never called.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    queryProducts(onProducts)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    fun getBillingClient(): BillingClient = billingClient

    private fun queryProducts(onProducts: (List<ProductDetails>) -> Unit) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PRODUCT_ID)
            .setProductType(billingType.productType)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()

        // A non-OK result is dropped, so the caller gets no call at all, not an empty list.
        billingClient.queryProductDetailsAsync(params) { result, productDetailsList ->
            if (result.responseCode == BillingResponseCode.OK) {
                onProducts(productDetailsList)
            }
        }
    }

    // 0: may buy; 1: already owned, or the store could not tell
    fun checkSubscription(callback: (Int) -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(billingType.productType).build()

        billingClient.queryPurchasesAsync(params) { result, purchases ->
            val owned = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            // For example, OK with one PURCHASED purchase gives 1, and OK with only pending
            // purchases gives 0. Any error code gives 1, even with no purchases.
            callback(if (result.responseCode == BillingResponseCode.OK && !owned) 0 else 1)
        }
    }

    fun purchaseProduct(activity: Activity, productDetails: ProductDetails) {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()

        // Opens the store's purchase sheet. Its outcome reaches the activity's listener.
        billingClient.launchBillingFlow(activity, params)
    }
}
