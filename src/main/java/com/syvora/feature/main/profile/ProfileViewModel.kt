package com.syvora.feature.main.profile

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.syvora.domain.model.AppInfo
import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.model.User
import com.syvora.domain.usecase.DeleteUserRemoteUseCase
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase
import com.syvora.feature.main.account.AccountManager
import com.syvora.util.TextSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val getAppInfoUseCase: GetAppInfoUseCase,
    private val updateAppInfoUseCase : UpdateAppInfoUseCase,

    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val updateUserLocalUseCase: UpdateUserLocalUseCase,
    private val updateUserRemoteUseCase: UpdateUserRemoteUseCase,
    private val deleteUserRemoteUseCase: DeleteUserRemoteUseCase
) : ViewModel() {

    /**
     * With isDelete false only local state is reset and the remote record is kept.
     */
    fun resetUserLocal(user: User, isDelete:Boolean) {
        viewModelScope.launch {
            // App info is read before the remote delete, so the isSignUp update writes back this
            // earlier snapshot.
            val appInfo = getAppInfoUseCase().first() ?: AppInfo()
            if(isDelete){
                deleteUserRemoteUseCase(user)
            }
            // Local state is reset 200 ms after the delete call returns, never before it.
            delay(200L)
            updateAppInfoUseCase(appInfo.copy(isSignUp = false))
            // Replaces the stored user with a default User(), clearing profile data locally.
            updateUserLocalUseCase(User())
        }
    }
    // Signs out of Firebase Auth and resets the local user; the remote record is kept.
    fun logout(user: User) {
        Firebase.auth.signOut()
        resetUserLocal(user, false)
    }

    // Deletes the Firebase Auth account; only then the remote and local user are reset.
    fun deleteUser(context: Context, user: User, textSet: Map<String, String>) {
        AccountManager.firebaseDeleteAccount(
            {
                resetUserLocal(user = user, isDelete = true)
                Toast.makeText(context, TextSet.value(textSet, "MEMBERSHIP_WITHDRAWAL"), Toast.LENGTH_SHORT).show()
            },
            { exception: Exception ->
                Toast.makeText(context, exception.message, Toast.LENGTH_SHORT).show()
            },
        )
    }

    // A tap on an owned clothing item puts it on or takes it off.
    fun onFashionItemClick(entity: FashionShopEntity) = wearingItem(entity)

    fun wearingItem(entity: FashionShopEntity){
        viewModelScope.launch {
            val user = getUserLocalUseCase().first() ?: User()
            // Copies the map so the snapshot read from local storage is not mutated.
            val wearingItems = user.wearingItems.toMutableMap()
            // Takes the item off if it is already worn, otherwise puts it on
            if (wearingItems[entity.type] == entity.imgName) {
                wearingItems.remove(entity.type)
            } else {
                wearingItems[entity.type] = entity.imgName
            }
            // Local and remote get the same copy, built from the single snapshot read above.
            updateUserLocalUseCase(user.copy(wearingItems = wearingItems))
            updateUserRemoteUseCase(user.copy(wearingItems = wearingItems))
        }
    }
}
