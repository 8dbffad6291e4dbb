/*
 * Holds intro screen state: the locally stored user and the current intro step, both exposed as
 * read-only state flows. Creation starts collecting the stored user, replacing it on each emission
 * and using a default user for null. Language changes edit the in-memory user, then persist it.
 * Marking the tutorial reads app info once and writes it back flagged.
 */
package com.syvora.feature.main.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvora.domain.model.AppInfo
import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class IntroViewModel @Inject constructor(
    private val getAppInfoUseCase: GetAppInfoUseCase,
    private val updateAppInfoUseCase: UpdateAppInfoUseCase,
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val updateUserLocalUseCase: UpdateUserLocalUseCase
) : ViewModel() {

    private val _user = MutableStateFlow(User())
    val user: StateFlow<User> = _user.asStateFlow()

    private val _introState = MutableStateFlow(IntroState.MAIN)
    val introState: StateFlow<IntroState> = _introState.asStateFlow()

    init {
        loadUser()
    }

    private fun loadUser() {
        viewModelScope.launch {
            // collectLatest keeps this coroutine running for the view model's lifetime, so each
            // later value from local storage overwrites _user.
            getUserLocalUseCase().collectLatest {
                _user.value = it ?: User()
            }
        }
    }

    fun updateIntroState(state: IntroState) {
        viewModelScope.launch {
            _introState.value = state
        }
    }

    fun updateLanguage(language: String) {
        viewModelScope.launch {
            // copy changes only the language and keeps the other fields from the latest loaded
            // user.
            _user.value = _user.value.copy(
                language = language
            )
            updateUserLocalUseCase(_user.value)
        }
    }

    fun updateTutorial() {
        viewModelScope.launch {
            // first() takes a single snapshot instead of observing, and a null snapshot falls back
            // to a default AppInfo.
            val info: AppInfo = getAppInfoUseCase().first() ?: AppInfo()
            updateAppInfoUseCase(
                info.copy(
                    isTutorial = true
                )
            )
        }
    }
}
