/*
 * Stores a chosen pet and pet name on the user record. savePet reads the locally stored user once
 * and copies it with the two new fields. It writes the copy locally and then remotely, inside the
 * view model's scope, so the work outlives the caller's scope.
 */
package com.syvora.feature.main.pet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class PetViewModel @Inject constructor(
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val updateUserLocalUseCase: UpdateUserLocalUseCase,
    private val updateUserRemoteUseCase: UpdateUserRemoteUseCase
) : ViewModel() {

    fun savePet(pet: String, petName: String) {
        viewModelScope.launch {
            // first() takes only the current emission, so nothing keeps observing the user. A
            // missing stored user falls back to a default User.
            val user = (getUserLocalUseCase.invoke().first() ?: User()).copy(
                pet = pet,
                petName = petName
            )

            updateUserLocalUseCase.invoke(user)
            // This runs only after the local update returns. If the local update throws, the
            // remote update is skipped.
            updateUserRemoteUseCase.invoke(user)
        }
    }
}
