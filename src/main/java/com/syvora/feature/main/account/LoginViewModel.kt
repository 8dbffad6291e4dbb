package com.syvora.feature.main.account

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.FirebaseUser
import com.syvora.domain.model.AppInfo
import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.GetUserRemoteUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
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

    /**
     * Email sign-in: checks the fields, signs in with Firebase Auth, then loginUser.
     */
    fun login(
        textSet: Map<String, String>,
        email: MutableState<String>,
        emailError: MutableState<String>,
        password: MutableState<String>,
        passwordError: MutableState<String>,
    ) = EmailSignInAction(textSet, email, emailError, password, passwordError, this).invoke()

    /**
     * Google sign-in: the Firebase user signed in with the Google token is logged in.
     */
    fun loginWithGoogleUser(user: FirebaseUser) = GoogleSignInSuccessHandler(viewModelScope, this).invoke(user)

    fun loginUser(uid: String, email: String) {
        viewModelScope.launch {
            // Reads one snapshot of app info; the isSignUp flag set by SignUpViewModel decides
            // which branch runs.
            val appInfo = getAppInfoUseCase().first() ?: AppInfo()
            if (!appInfo.isSignUp) {
                // Existing account: load the profile from the remote store and cache it locally.
                // The account's ids are kept, so an account with no stored profile yet (a first
                // Google login reads an empty user) starts as a new user with its uid.
                val user = (getUserRemoteUseCase(uid).first() ?: User()).copy(uid = uid, email = email)
                updateUserLocalUseCase(user)
                _user.value = user
            } else {
                // Fresh sign-up: attach the account ids to the local profile, upload it and clear the sign-up flag
                val user = (getUserLocalUseCase().first() ?: User()).copy(uid = uid, email = email)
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
