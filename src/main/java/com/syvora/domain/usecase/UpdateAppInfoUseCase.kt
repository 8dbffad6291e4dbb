/*
 * Hands an AppInfo to the repository to persist and returns whatever the suspending update
 * returns, which is Unit.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.AppInfo
import com.syvora.domain.repository.AppInfoRepository
import javax.inject.Inject

class UpdateAppInfoUseCase @Inject constructor(
    private val repository: AppInfoRepository,
) {
    suspend operator fun invoke(appInfo: AppInfo) = repository.updateAppInfo(appInfo)
}
