package com.syvora.feature.main.profile

import android.os.Looper
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.model.User
import com.syvora.feature.main.account.AccountFixture
import com.syvora.feature.main.account.AccountFixture.localUser
import com.syvora.feature.main.account.AccountFixture.remoteUser
import com.syvora.feature.main.account.AccountFixture.settle
import com.syvora.util.TextSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Profile jobs through ProfileViewModel over the Auth/Firestore stand-ins and DataStore. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val top = FashionShopEntity("nyang_item_1", price = 100, type = "top")

    private fun signedIn(email: String): User {
        val result = Firebase.auth.createUserWithEmailAndPassword(email, "secret1!")
        shadowOf(Looper.getMainLooper()).idle()
        val user = User(uid = result.result.user.uid, email = email, petName = "Bori", pet = "Nyang", fashionItem = listOf(top))
        localUser = user
        AccountFixture.putRemoteUser(user)
        return user
    }

    @Test
    fun wearingAnOwnedItemPutsItOnAndTakesItOff() {
        val user = signedIn("wear@profile.test")
        val model = AccountFixture.profileViewModel()
        model.onFashionItemClick(top)
        settle { localUser.wearingItems == mapOf("top" to "nyang_item_1") }
        assertEquals(mapOf("top" to "nyang_item_1"), remoteUser(user.uid).wearingItems)
        model.onFashionItemClick(top)
        settle { localUser.wearingItems.isEmpty() }
        assertEquals(emptyMap<String, String>(), remoteUser(user.uid).wearingItems)
    }

    @Test
    fun logOutSignsOutAndResetsOnlyTheLocalUser() {
        val user = signedIn("logout@profile.test")
        AccountFixture.appInfo = AccountFixture.appInfo.copy(isSignUp = true)
        AccountFixture.profileViewModel().logout(user)
        assertNull(Firebase.auth.currentUser)
        settle { localUser == User() }
        assertFalse(AccountFixture.appInfo.isSignUp)
        assertEquals(user, remoteUser(user.uid))
    }

    @Test
    fun deleteAccountRemovesTheRemoteUserAndTheAuthAccount() {
        val user = signedIn("delete@profile.test")
        val textSet = TextSet.get("en")
        AccountFixture.profileViewModel().deleteUser(RuntimeEnvironment.getApplication(), user, textSet)
        settle { localUser == User() }
        assertEquals(User(), remoteUser(user.uid))
        assertNull(Firebase.auth.currentUser)
        assertEquals(TextSet.value(textSet, "MEMBERSHIP_WITHDRAWAL"), ShadowToast.getTextOfLatestToast())
        val again = Firebase.auth.signInWithEmailAndPassword(user.email, "secret1!")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(again.exception)
    }
}
