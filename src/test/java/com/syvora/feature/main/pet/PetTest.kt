package com.syvora.feature.main.pet

import com.syvora.domain.model.User
import com.syvora.feature.main.account.AccountFixture
import com.syvora.feature.main.account.AccountFixture.localUser
import com.syvora.feature.main.account.AccountFixture.remoteUser
import com.syvora.feature.main.account.AccountFixture.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PetTest {
    @Test
    fun savingAPetWritesItLocallyAndRemotely() {
        localUser = User(uid = "pet-uid", email = "pet@pet.test", coin = 321)
        AccountFixture.petViewModel().savePet("Nyang", "Bori")
        settle { localUser.petName == "Bori" }
        assertEquals(User(uid = "pet-uid", email = "pet@pet.test", coin = 321, pet = "Nyang", petName = "Bori"), localUser)
        assertEquals(localUser, remoteUser("pet-uid"))
    }
}
