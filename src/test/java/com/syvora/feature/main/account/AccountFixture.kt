/*
 * Builds the account screens' view models with the repository wiring the data module uses. It also
 * lets tests read and write the local user, app info and remote users synchronously. Each helper
 * builds fresh repositories over one FirestoreApi and the DataStores, and runs its suspend call
 * through await, which pumps the main looper until the call completes. settle instead polls a
 * condition while letting both looper time and wall time pass, for work done on DataStore's IO
 * thread.
 */
package com.syvora.feature.main.account

import android.os.Looper
import com.syvora.data.api.FirestoreApi
import com.syvora.data.datasource.local.DefaultAppInfoPreferencesDataSource
import com.syvora.data.datasource.local.DefaultUserPreferencesDataSource
import com.syvora.data.datasource.remote.DefaultUnitRemoteDataSource
import com.syvora.data.datasource.remote.DefaultUserRemoteDataSource
import com.syvora.data.di.DataStoreModule
import com.syvora.data.repository.DefaultAppInfoRepository
import com.syvora.data.repository.DefaultUserRepository
import com.syvora.domain.model.AppInfo
import com.syvora.domain.model.User
import com.syvora.domain.usecase.DeleteUserRemoteUseCase
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.GetUserRemoteUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase
import com.syvora.feature.main.pet.PetViewModel
import com.syvora.feature.main.profile.ProfileViewModel
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account view models built as the data module wires them: Firestore/Auth stand-ins and DataStore. */
object AccountFixture {
    /**
     * Shared by every repository the fixture builds.
     */
    private val api = FirestoreApi()
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A new repository on each call; what it stores lives in the DataStore, not in the instance.
     */
    private fun users() = DefaultUserRepository(
        DefaultUnitRemoteDataSource(api), DefaultUserRemoteDataSource(api),
        DefaultUserPreferencesDataSource(DataStoreModule.providesUserDataSource(context)),
    )
    private fun appInfos() = DefaultAppInfoRepository(
        DefaultAppInfoPreferencesDataSource(DataStoreModule.providesAppInfoDataSource(context)))

    /**
     * Each use case gets its own repository instance, all over the same stores.
     */
    fun loginViewModel() = LoginViewModel(
        GetAppInfoUseCase(appInfos()), UpdateAppInfoUseCase(appInfos()), GetUserLocalUseCase(users()),
        UpdateUserLocalUseCase(users()), GetUserRemoteUseCase(users()), UpdateUserRemoteUseCase(users()))
    fun signUpViewModel() = SignUpViewModel(GetAppInfoUseCase(appInfos()), UpdateAppInfoUseCase(appInfos()))
    fun petViewModel() = PetViewModel(GetUserLocalUseCase(users()), UpdateUserLocalUseCase(users()), UpdateUserRemoteUseCase(users()))
    fun profileViewModel() = ProfileViewModel(
        GetAppInfoUseCase(appInfos()), UpdateAppInfoUseCase(appInfos()), GetUserLocalUseCase(users()),
        UpdateUserLocalUseCase(users()), UpdateUserRemoteUseCase(users()), DeleteUserRemoteUseCase(users()))

    /**
     * The getter throws if no user is stored. The setter returns once the write has completed.
     */
    var localUser: User
        get() = await { GetUserLocalUseCase(users())().first()!! }
        set(value) = await { UpdateUserLocalUseCase(users())(value) }
    var appInfo: AppInfo
        get() = await { GetAppInfoUseCase(appInfos())().first()!! }
        set(value) = await { UpdateAppInfoUseCase(appInfos())(value) }
    /**
     * Throws if the remote read emits null.
     */
    fun remoteUser(uid: String): User = await { GetUserRemoteUseCase(users())(uid).first() }!!
    /**
     * Returns the first value the update emits.
     */
    fun putRemoteUser(user: User) = await { UpdateUserRemoteUseCase(users())(user).first() }

    /** Runs a call whose Task listeners are posted to the main looper, idling it until done. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        // Starts on the calling thread and resumes wherever the Task listener fires, which is the
        // main looper.
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        // Loops until the block completes; there is no bound.
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        return result.getCompleted()
    }

    /** Lets the main looper (view-model scope, Task listeners) and DataStore's IO thread run until [done]. */
    fun settle(done: () -> Boolean) {
        // At most 200 rounds of 50 ms of looper time (10 s in all) plus a 10 ms real sleep each,
        // which gives the IO thread time to run.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Checked after each idle and before the sleep, so a condition that already holds
            // costs a single round.
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("not settled")
    }
}
