// Stand-in for Play Billing's BillingResult (com.android.billingclient:billing), which is not served here.
package com.android.billingclient.api

class BillingResult private constructor(val responseCode: Int) {

    class Builder internal constructor() {
        private var responseCode = BillingClient.BillingResponseCode.ERROR

        fun setResponseCode(responseCode: Int): Builder = apply { this.responseCode = responseCode }

        fun build(): BillingResult = BillingResult(responseCode)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
