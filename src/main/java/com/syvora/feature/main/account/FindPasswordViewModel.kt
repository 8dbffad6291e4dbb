/*
 * Exposes the locally stored User as a StateFlow, holding a default User() until getUser loads
 * one.
 */
package com.syvora.feature.main.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetUserLocalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class FindPasswordViewModel @Inject constructor(
    private val getUserLocalUseCase: GetUserLocalUseCase
) : ViewModel() {

    private val _user = MutableStateFlow(User())
    val user: StateFlow<User> = _user.asStateFlow()

    fun getUser() {
        viewModelScope.launch {
            // Each call starts another collector in viewModelScope, which runs until the ViewModel
            // is cleared; a null emission resets user to a default User().
            getUserLocalUseCase().collectLatest {
                _user.value = it ?: User()
            }
        }
    }
}
