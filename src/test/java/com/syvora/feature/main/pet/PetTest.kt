/*
 * Drives PetScreen with AccountFixture's pet view model: keeps the pager's pet, types a name,
 * starts and confirms. It then waits until the close callback has run and the local user holds the
 * name, and checks the remote record equals the local one.
 */
package com.syvora.feature.main.pet

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.syvora.ComposeTree
import com.syvora.domain.model.User
import com.syvora.feature.main.account.AccountFixture
import com.syvora.feature.main.account.AccountFixture.localUser
import com.syvora.feature.main.account.AccountFixture.remoteUser
import com.syvora.feature.main.account.AccountFixture.settle
import com.syvora.util.TextSet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PetTest {
    @Test
    fun choosingAndNamingAPetSavesItLocallyAndRemotely() {
        // The uid, email and coin must be kept when the pet fields are added.
        localUser = User(uid = "pet-uid", email = "pet@pet.test", coin = 321)
        val textSet = TextSet.get("en")
        var closed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PetScreen(textSet, { closed = true }, AccountFixture.petViewModel()) }
        ComposeTree.idle()
        // The taps follow the screen's steps: choose the pet, name it, start, then confirm.
        ComposeTree.tap(activity, TextSet.value(textSet, "PLAY_WITH_THIS_PET"))
        ComposeTree.type(activity, "Bori")
        ComposeTree.tap(activity, TextSet.value(textSet, "START"))
        ComposeTree.tap(activity, TextSet.value(textSet, "YES"))
        // Both conditions are needed because closing and saving the local user can finish in
        // either order.
        settle { closed && localUser.petName == "Bori" }
        // The pager starts on the first pet.
        assertEquals(User(uid = "pet-uid", email = "pet@pet.test", coin = 321, pet = "Hodori", petName = "Bori"), localUser)
        // The remote record is written under the same uid with the same fields.
        assertEquals(localUser, remoteUser("pet-uid"))
    }
}
