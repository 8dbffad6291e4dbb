// Stand-in for Play Billing's ProductDetails (com.android.billingclient:billing), which is not served here.
package com.android.billingclient.api

class ProductDetails internal constructor(val productId: String)
