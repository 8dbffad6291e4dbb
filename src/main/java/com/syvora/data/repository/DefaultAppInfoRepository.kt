/*
 * Forwards app-info reads and writes unchanged to AppInfoPreferencesDataSource, with no caching or
 * mapping of its own.
 */
package com.syvora.data.repository

import com.syvora.data.datasource.local.AppInfoPreferencesDataSource
import com.syvora.domain.model.AppInfo
import com.syvora.domain.repository.AppInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DefaultAppInfoRepository @Inject constructor(
    private val appInfoPreferencesDataSource: AppInfoPreferencesDataSource,
) : AppInfoRepository {

    /**
     * The suspend call only obtains the flow; nothing is read until the caller collects it.
     */
    override suspend fun getAppInfo(): Flow<AppInfo> = appInfoPreferencesDataSource.getAppInfo()

    override suspend fun updateAppInfo(appInfo: AppInfo) {
        appInfoPreferencesDataSource.updateAppInfo(appInfo = appInfo)
    }
}
