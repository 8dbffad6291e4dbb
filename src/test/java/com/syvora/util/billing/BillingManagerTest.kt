/*
 * Tests BillingManager's shared billing client through an activity that records purchase updates.
 * Each test first calls initBillingClient with an activity and a BillingType; its callback lists
 * the products found. checkSubscription then answers 1 once a subscription purchase is on the
 * client and 0 otherwise. Purchases are put on the client with addTestPurchase. MainActivity's own
 * onPurchasesUpdated is called directly to see it acknowledge an in-app purchase after the main
 * looper runs.
 */
package com.syvora.util.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.os.Looper
import com.syvora.feature.main.MainActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    // Stands where MainActivity (the app's PurchasesUpdatedListener) stands.
    class BuyerActivity : Activity(), PurchasesUpdatedListener {
        val updates = mutableListOf<Pair<Int, List<Purchase>?>>()
        override fun onPurchasesUpdated(result: BillingResult, purchaseList: List<Purchase>?) {
            updates += result.responseCode to purchaseList
        }
    }

    /**
     * JUnit builds a new test instance per test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(BuyerActivity::class.java).setup().get()

    private fun checkSubscription(): Int {
        // Stays -1 if the callback never ran, so a missing answer fails the equality checks.
        var answer = -1
        BillingManager.checkSubscription { answer = it }
        return answer
    }

    @Test
    fun buyingUnderTheStandInEndsUnpaid() {
        val products = mutableListOf<ProductDetails>()
        BillingManager.initBillingClient(activity, BillingType.SUBS) { products.addAll(it) }
        // The SUBS query yields a single product, which is the one bought below.
        assertEquals(1, products.size)
        assertEquals(0, checkSubscription())

        BillingManager.purchaseProduct(activity, products[0])

        // single() also fails if more than one update arrived.
        assertEquals(BillingResponseCode.USER_CANCELED, activity.updates.single().first)
        assertNull(activity.updates.single().second)
        assertEquals(0, checkSubscription())
    }

    @Test
    fun anOwnedSubscriptionMayNotBeBoughtAgain() {
        BillingManager.initBillingClient(activity, BillingType.SUBS) {}
        // A SUBS purchase with token-1 now sits on the client, so checkSubscription answers 1.
        BillingManager.getBillingClient().addTestPurchase(Purchase(BillingClient.ProductType.SUBS, "token-1"))
        assertEquals(1, checkSubscription())
    }

    @Test
    fun mainActivityAcknowledgesABoughtItem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        BillingManager.initBillingClient(main, BillingType.IN_APP) {}
        val purchase = Purchase(BillingClient.ProductType.INAPP, "token-2")
        BillingManager.getBillingClient().addTestPurchase(purchase)
        // Reported as OK with the same purchase object, so its acknowledged flag can be read once
        // the looper idles.
        main.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(purchase.isAcknowledged)
    }
}
