/*
 * Exposes the app info flow; the return type widens it to nullable AppInfo, so callers must handle
 * null even though the repository declares non-null.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.AppInfo
import com.syvora.domain.repository.AppInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAppInfoUseCase @Inject constructor(
    private val repository: AppInfoRepository,
) {
    suspend operator fun invoke(): Flow<AppInfo?> = repository.getAppInfo()
}
