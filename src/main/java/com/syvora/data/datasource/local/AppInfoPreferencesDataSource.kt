/*
 * Contract for locally stored app info: a flow to read it and a suspending update.
 */
package com.syvora.data.datasource.local

import com.syvora.domain.model.AppInfo
import kotlinx.coroutines.flow.Flow

interface AppInfoPreferencesDataSource {
    suspend fun getAppInfo(): Flow<AppInfo>
    suspend fun updateAppInfo(appInfo: AppInfo)
}
