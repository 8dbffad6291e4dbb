/*
 * Exercises ProfileViewModel and ProfileScreen from AccountFixture over a Firebase Auth account
 * whose User record signedIn stores both locally and remotely. The wearing test calls the view
 * model directly, while log-out and delete go through the screen's confirmation dialog via
 * confirm. The tests check that wearing toggles an item in both stores, that log-out clears only
 * the session and local user, and that delete also empties the remote record and removes the auth
 * account.
 */
package com.syvora.feature.main.profile

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.syvora.ComposeTree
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Profile jobs through ProfileScreen and ProfileViewModel over the Auth/Firestore stand-ins and DataStore. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ProfileTest {
    private val textSet = TextSet.get("en")
    /**
     * An item the user owns; wearing it maps its type to its id.
     */
    private val top = FashionShopEntity("nyang_item_1", price = 100, type = "top")

    /**
     * Creating the account signs it in; idling the main looper completes the task so its result
     * can be read.
     */
    private fun signedIn(email: String): User {
        val result = Firebase.auth.createUserWithEmailAndPassword(email, "secret1!")
        shadowOf(Looper.getMainLooper()).idle()
        // The user owns top but wears nothing, so the first click puts it on.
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
        // Local and remote are written separately, so both are awaited.
        settle { localUser.wearingItems == mapOf("top" to "nyang_item_1") && remoteUser(user.uid).wearingItems.isNotEmpty() }
        assertEquals(mapOf("top" to "nyang_item_1"), remoteUser(user.uid).wearingItems)
        // Clicking the worn item again takes it off, leaving an empty map in both stores.
        model.onFashionItemClick(top)
        settle { localUser.wearingItems.isEmpty() && remoteUser(user.uid).wearingItems.isEmpty() }
        assertEquals(emptyMap<String, String>(), remoteUser(user.uid).wearingItems)
    }

    /** Opens the profile and confirms the dialog that the button with [label] opens. */
    private fun confirm(user: User, label: String) {
        // Set by the screen's close callback, which must already have run once the confirm tap
        // returns.
        var closed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProfileScreen(user, { closed = true }, AccountFixture.profileViewModel()) }
        ComposeTree.idle()
        ComposeTree.tap(activity, TextSet.value(textSet, label))
        ComposeTree.tap(activity, TextSet.value(textSet, "CONFIRM"))
        assertTrue(closed)
    }

    @Test
    fun logOutSignsOutAndResetsOnlyTheLocalUser() {
        val user = signedIn("logout@profile.test")
        // Set beforehand so the test shows that log-out clears it.
        AccountFixture.appInfo = AccountFixture.appInfo.copy(isSignUp = true)
        confirm(user, "LOG_OUT_TITLE")
        assertNull(Firebase.auth.currentUser)
        settle { localUser == User() }
        assertFalse(AccountFixture.appInfo.isSignUp)
        // Log-out leaves the remote record untouched.
        assertEquals(user, remoteUser(user.uid))
    }

    @Test
    fun deleteAccountRemovesTheRemoteUserAndTheAuthAccount() {
        val user = signedIn("delete@profile.test")
        confirm(user, "DELETE_BUTTON")
        settle { localUser == User() }
        // Deleting resets the remote record to an empty User.
        assertEquals(User(), remoteUser(user.uid))
        assertNull(Firebase.auth.currentUser)
        assertEquals(TextSet.value(textSet, "MEMBERSHIP_WITHDRAWAL"), ShadowToast.getTextOfLatestToast())
        // Signing in with the same credentials must fail, proving the auth account is gone and not
        // just signed out.
        val again = Firebase.auth.signInWithEmailAndPassword(user.email, "secret1!")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(again.exception)
    }
}
