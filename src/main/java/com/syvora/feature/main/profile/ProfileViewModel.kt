package com.syvora.feature.main.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.model.User
import com.syvora.domain.usecase.DeleteUserRemoteUseCase
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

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
            // App info is read before the remote delete, so the flag2 update writes back this
            // earlier snapshot.
            val appInfo = getAppInfoUseCase().first()
            if(isDelete){
                deleteUserRemoteUseCase(user)
            }
            // Local state is reset 200 ms after the delete call returns, never before it.
            delay(200L)
            updateAppInfoUseCase(appInfo.copy(flag2 = false))
            // Replaces the stored user with a default User(), clearing profile data locally.
            updateUserLocalUseCase(User())
        }
    }
    fun wearingItem(entity: FashionShopEntity){
        viewModelScope.launch {
            val user = getUserLocalUseCase().first()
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
