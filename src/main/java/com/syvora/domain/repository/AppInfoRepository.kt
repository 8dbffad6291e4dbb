/*
 * Declares reading app info as a flow and writing it back through a suspending update.
 */
package com.syvora.domain.repository

import com.syvora.domain.model.AppInfo
import kotlinx.coroutines.flow.Flow

interface AppInfoRepository {
    suspend fun getAppInfo(): Flow<AppInfo>
    suspend fun updateAppInfo(appInfo: AppInfo)
}
