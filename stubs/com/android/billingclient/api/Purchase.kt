// Stand-in for Play Billing's Purchase (com.android.billingclient:billing), which is not served here.
// The stand-in never makes one; a test builds one and hands it to BillingClient.addTestPurchase.
package com.android.billingclient.api

class Purchase(
    val productType: String,
    val purchaseToken: String,
    val purchaseState: Int = PurchaseState.PURCHASED,
    val isAutoRenewing: Boolean = false,
) {
    var isAcknowledged: Boolean = false
        internal set

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
