/*
 * Loads the stored app info once, when the view model is created, and publishes its tutorial flag
 * through a nullable StateFlow. The flow starts at null, so the splash screen can tell an
 * undecided state apart from either answer.
 */
package com.syvora.feature.main.splash

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvora.domain.model.AppInfo
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
open class SplashViewModel @Inject constructor(
    private val getAppInfoUseCase: GetAppInfoUseCase,
    private val updateAppInfoUseCase: UpdateAppInfoUseCase
) : ViewModel() {
    private val _isTutorial = MutableStateFlow<Boolean?>(null)
    val isTutorial = _isTutorial.asStateFlow()

    init {
        viewModelScope.launch {
            // Only the first emission is used; when it is null, a default AppInfo still provides a
            // flag.
            val appInfo = getAppInfoUseCase().first() ?: AppInfo()
            Log.d("스플래쉬", "앱 인포: $appInfo")
            // Holds the splash on screen for at least one second before the flag is published.
            delay(1000)
            _isTutorial.emit(appInfo.isTutorial)
        }
    }
}
