/*
 * Hosts the main Compose navigation graph and handles Play Billing purchase updates. onCreate
 * builds a remembered nav controller and passes it, with the MainViewModel, to MainNavHost.
 * onPurchasesUpdated walks the reported purchases and acknowledges each purchased, not yet
 * acknowledged one through the client from BillingManager.
 */
package com.syvora.feature.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.rememberNavController
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.syvora.feature.main.navigator.MainNavHost
import com.syvora.util.billing.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity(), PurchasesUpdatedListener {

    /**
     * Scoped to this activity, so it survives configuration changes; this same instance is handed
     * to MainNavHost.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // rememberNavController keeps one controller across recompositions, so the back stack
            // is not reset when the content recomposes.
            val navController = rememberNavController()
            MainNavHost(
                navController,
                viewModel
            )
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchaseList: List<Purchase>?) {
        // Any response code other than OK, including a user cancellation, falls through with no
        // action.
        if (result.responseCode == BillingResponseCode.OK) {
            // 결제 성공
            if (purchaseList.isNullOrEmpty()) {
                // 결제 정보 없음
                return
            } else {
                for (purchase in purchaseList) {
                    // Pending purchases are skipped, because only the PURCHASED state can be
                    // acknowledged.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // An acknowledged subscription ends the whole update handling
                        if (purchase.isAutoRenewing && purchase.isAcknowledged) {
                            return
                        }
                        // For example, a one-time product with isAcknowledged false gets a request
                        // carrying only its purchase token; the callback only logs the outcome and
                        // does not retry.
                        if (!purchase.isAcknowledged) {
                            val params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()

                            BillingManager.getBillingClient()
                                .acknowledgePurchase(params) { ackPurchase ->
                                    if (ackPurchase.responseCode == BillingResponseCode.OK) {
                                        // 승인 완료
                                        Timber.d("ok")
                                    } else {
                                        // 승인 실패
                                        Timber.d("fail")
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

}
