/*
 * Exercises the coin bank and the subscribe page under Robolectric. The bank test seeds a user
 * into the user DataStore and builds MainViewModel over it. It then composes CoinScreen and clicks
 * through an exchange, and replays on the model what the diamond callback received, checking the
 * stored coins and diamonds. The subscribe test composes SubscribeScreen in an activity that
 * implements PurchasesUpdatedListener, so the purchase outcome is recorded on it, then asks
 * BillingManager about the subscription. Clicks, idling and waits come from ShopWindows.
 */
package com.syvora.feature.main.screen

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.syvora.data.api.FirestoreApi
import com.syvora.data.datasource.local.DefaultAppInfoPreferencesDataSource
import com.syvora.data.datasource.local.DefaultUserPreferencesDataSource
import com.syvora.data.datasource.remote.DefaultUnitRemoteDataSource
import com.syvora.data.datasource.remote.DefaultUserRemoteDataSource
import com.syvora.data.di.DataStoreModule
import com.syvora.data.repository.DefaultAppInfoRepository
import com.syvora.data.repository.DefaultUnitRepository
import com.syvora.data.repository.DefaultUserRepository
import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetUnitUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase
import com.syvora.feature.main.MainViewModel
import com.syvora.feature.main.fashion.ShopWindows.click
import com.syvora.feature.main.fashion.ShopWindows.idle
import com.syvora.feature.main.fashion.ShopWindows.waitUntil
import com.syvora.util.TextSet
import com.syvora.util.billing.BillingManager
import com.syvora.util.billing.DiamondType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The bank (CoinScreen with MainViewModel over DataStore) and the subscribe page over the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ShopsTest {
    // Stands where MainActivity (the app's PurchasesUpdatedListener) stands.
    class BuyerActivity : ComponentActivity(), PurchasesUpdatedListener {
        /**
         * Each purchase callback as its response code and purchase list, keeping a null list, so
         * the test can check exactly what arrived.
         */
        val updates = mutableListOf<Pair<Int, List<Purchase>?>>()
        override fun onPurchasesUpdated(result: BillingResult, purchaseList: List<Purchase>?) {
            updates += result.responseCode to purchaseList
        }
    }

    /**
     * The labels clicked below are matched as rendered with the English table.
     */
    private val textSet = TextSet.get("en")

    @Test
    fun coinsAreExchangedForADiamondPackWhileTheyLast() {
        val context = RuntimeEnvironment.getApplication()
        val api = FirestoreApi()
        val local = DefaultUserPreferencesDataSource(DataStoreModule.providesUserDataSource(context))
        val users = DefaultUserRepository(DefaultUnitRemoteDataSource(api), DefaultUserRemoteDataSource(api), local)
        val appInfo = DefaultAppInfoRepository(DefaultAppInfoPreferencesDataSource(DataStoreModule.providesAppInfoDataSource(context)))
        // 60,000 coins and 1 diamond: enough for one 50,000-coin pack but not two.
        runBlocking { local.updateUser(User(uid = "banker", pet = "Nyang", coin = 60_000, diamond = 1)) }
        val model = MainViewModel(context, GetUnitUseCase(DefaultUnitRepository(DefaultUnitRemoteDataSource(api))),
            UpdateUserRemoteUseCase(users), UpdateUserLocalUseCase(users), GetUserLocalUseCase(users),
            UpdateAppInfoUseCase(appInfo), GetAppInfoUseCase(appInfo))
        val chosen = mutableListOf<DiamondType>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // CoinScreen gets the user value when composed; the last callback collects each pack it
        // reports.
        activity.setContent { CoinScreen(model.user.value, textSet, {}, {}, { chosen += it }) }
        idle(60)
        // The model loads the seeded user asynchronously, and isBuyDiamond and updateDiamond below
        // read it.
        waitUntil { model.user.value.uid == "banker" }

        // The 49-diamond pack's button (50,000 coins), then the alert's confirm.
        click { it == listOf("50,000") }
        click { it == listOf("확인") }
        assertEquals(listOf(DiamondType.DIAMOND_49), chosen)
        // What MainScreen's diamond listener does with it.
        assertTrue(model.isBuyDiamond(chosen[0]))
        // updateDiamond writes through to the local store, so stored is polled until it moves off
        // the seeded pair.
        model.updateDiamond(chosen[0])
        val stored = { runBlocking { local.getUser().first() }.let { it.coin to it.diamond } }
        waitUntil { stored() != 60_000 to 1 }
        // 60,000 − 50,000 = 10,000 coins, and 1 + 49 = 50 diamonds.
        assertEquals(10_000 to 50, stored())
        // The 10,000 coins left no longer cover the 50,000-coin pack.
        assertFalse(model.isBuyDiamond(DiamondType.DIAMOND_49))
    }

    @Test
    fun subscribeButtonEndsUnpaid() {
        val activity = Robolectric.buildActivity(BuyerActivity::class.java).setup().get()
        activity.setContent { SubscribeScreen(textSet) {} }
        idle(60)

        // Clicking the price starts a purchase on this activity; the billing client answers
        // USER_CANCELED with no purchase list.
        click { it == listOf("$4.99/Month") }

        assertEquals(listOf(BillingResponseCode.USER_CANCELED to null), activity.updates)
        // A value of -1 means the callback never ran; 0 is the answer with no subscription owned.
        var check = -1
        BillingManager.checkSubscription { check = it }
        assertEquals(0, check)
    }
}
