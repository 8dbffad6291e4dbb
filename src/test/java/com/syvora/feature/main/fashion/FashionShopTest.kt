/*
 * Builds the real FashionShopViewModel over a FirestoreApi-backed shop repository and a user
 * repository whose local side is DataStore, then drives FashionShopScreen. The screen gets the
 * user as Compose state, so after a purchase the test re-reads the user from DataStore and assigns
 * it back. Clicks and toasts go through ShopWindows, which reads the semantics of every window
 * because the buy dialog opens its own. The test checks that one purchase deducts the price and
 * records the item, and that a repeat buy or one beyond the balance leaves the stored user as it
 * was.
 */
package com.syvora.feature.main.fashion

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.syvora.data.api.FirestoreApi
import com.syvora.data.datasource.local.DefaultUserPreferencesDataSource
import com.syvora.data.datasource.remote.DefaultFashionShopDataSource
import com.syvora.data.datasource.remote.DefaultUnitRemoteDataSource
import com.syvora.data.datasource.remote.DefaultUserRemoteDataSource
import com.syvora.data.di.DataStoreModule
import com.syvora.data.repository.DefaultFashionShopRepository
import com.syvora.data.repository.DefaultUserRepository
import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetFashionLookBookUseCase
import com.syvora.domain.usecase.GetFashionShopUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase
import com.syvora.feature.main.fashion.ShopWindows.click
import com.syvora.feature.main.fashion.ShopWindows.idle
import com.syvora.feature.main.fashion.ShopWindows.nodes
import com.syvora.feature.main.fashion.ShopWindows.texts
import com.syvora.feature.main.fashion.ShopWindows.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The fashion shop screen and its view model over the seeded store (Nyang items 100/150/200) and DataStore. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FashionShopTest {
    /**
     * One API instance is shared by the user and shop remote sources.
     */
    private val api = FirestoreApi()
    /**
     * The same DataStore the test reads back with getUser after each purchase.
     */
    private val local = DefaultUserPreferencesDataSource(DataStoreModule.providesUserDataSource(RuntimeEnvironment.getApplication()))
    private val users = DefaultUserRepository(DefaultUnitRemoteDataSource(api), DefaultUserRemoteDataSource(api), local)
    private val shop = DefaultFashionShopRepository(DefaultFashionShopDataSource(api))
    private val model = FashionShopViewModel(UpdateUserLocalUseCase(users), UpdateUserRemoteUseCase(users),
        GetFashionShopUseCase(shop), GetFashionLookBookUseCase(shop))

    @Test
    fun itemIsBoughtWithDiamondsOnceAndNotBeyondTheBalance() {
        // 120 diamonds buys the 100 item and leaves 20, below any other item's price.
        var user by mutableStateOf(User(uid = "shopper", pet = "Nyang", diamond = 120))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { FashionShopScreen(user, {}, model) }
        // Sixty 16 ms frames let the shop and look-book lists load before the first click.
        idle(60)

        // A look-book tile opens its detail; the only NEW item tile (the 100-diamond top) opens the buy dialog.
        click { "Look 2" in it }
        assertEquals(2, nodes().count { "Nyang look book 2" in it.texts() })
        click { it == listOf("NEW") }
        // Tapping the price button in the dialog buys the item; the toast it shows is captured.
        assertEquals("Purchase completed!", toast { click { it == listOf("100") } })
        // Assigning the stored user recomposes the screen with the new balance and items.
        user = runBlocking { local.getUser().first() }
        // 120 - 100 = 20.
        assertEquals(20, user.diamond)
        assertEquals(listOf(model.fashionShop.value[0]), user.fashionItem)

        // Called directly on the view model: a second buy of an owned item is refused.
        assertEquals("You already have the item.", toast { model.buyFashionShopItem(user, model.fashionShop.value[0]) })
        // The third item costs more than the 20 left.
        assertEquals("Diamond is not enough", toast { model.buyFashionShopItem(user, model.fashionShop.value[2]) })
        // Neither refusal changed the stored user.
        assertEquals(user, runBlocking { local.getUser().first() })
    }
}
