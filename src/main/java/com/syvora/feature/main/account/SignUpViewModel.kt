/*
 * Sets the stored isSignUp flag so that the next LoginViewModel.loginUser uploads the local
 * profile instead of loading a remote one, then clears the flag.
 */
package com.syvora.feature.main.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvora.domain.model.AppInfo
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val getAppInfoUseCase: GetAppInfoUseCase,
    private val updateAppInfoUseCase: UpdateAppInfoUseCase
) : ViewModel() {

    fun signUpUser() {
        viewModelScope.launch {
            // With no stored app info, a default AppInfo is written.
            val appInfo = getAppInfoUseCase().first() ?: AppInfo()
            // copy keeps every other stored field unchanged.
            updateAppInfoUseCase(appInfo.copy(isSignUp = true))
        }
    }
}
