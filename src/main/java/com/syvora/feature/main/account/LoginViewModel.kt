package com.syvora.feature.main.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.GetUserRemoteUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val getAppInfoUseCase: GetAppInfoUseCase,
    private val updateAppInfoUseCase: UpdateAppInfoUseCase,
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val updateUserLocalUseCase: UpdateUserLocalUseCase,
    private val getUserRemoteUseCase: GetUserRemoteUseCase,
    private val updateUserRemoteUseCase: UpdateUserRemoteUseCase
) : ViewModel() {

    /**
     * Holds a default User() until a login completes, and again after resetUser.
     */
    private val _user: MutableStateFlow<User> = MutableStateFlow(User())
    val user: StateFlow<User> = _user

    fun loginUser(uid: String, email: String) {
        viewModelScope.launch {
            // Reads one snapshot of app info; the isSignUp flag set by SignUpViewModel decides
            // which branch runs.
            val appInfo = getAppInfoUseCase().first()
            val isSignUp = appInfo.isSignUp
            if (!isSignUp) {
                // Existing account: load the profile from the remote store and cache it locally
                val user = getUserRemoteUseCase(uid).first()
                updateUserLocalUseCase(user)
                _user.value = user
            } else {
                // Fresh sign-up: attach the account ids to the local profile, upload it and clear the sign-up flag
                val user = getUserLocalUseCase().first().copy(uid = uid, email = email)
                updateUserRemoteUseCase(user)
                updateUserLocalUseCase(user)
                // Cleared last, so if the remote or local write throws, isSignUp stays true and
                // the next login retries the upload.
                updateAppInfoUseCase(appInfo.copy(isSignUp = false))
                _user.value = user
            }
        }
    }

    fun resetUser() {
        viewModelScope.launch {
            // Only the in-memory state is reset; the local cache and app info stay as they are.
            _user.value = User()
        }
    }
}
