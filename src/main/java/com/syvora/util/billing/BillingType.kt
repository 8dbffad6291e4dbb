package com.syvora.util.billing

import com.android.billingclient.api.BillingClient

/**
 * Kind of product the billing client asks the store for.
 */
enum class BillingType(val productType: String) {
    IN_APP(BillingClient.ProductType.INAPP),
    SUBS(BillingClient.ProductType.SUBS)
}
