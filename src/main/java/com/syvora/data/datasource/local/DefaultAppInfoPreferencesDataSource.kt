/*
 * Stores one AppInfo as a JSON string in a Preferences DataStore and reads it back as a Flow. A
 * write through updateAppInfo makes the flow from getAppInfo emit again.
 */
package com.syvora.data.datasource.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.syvora.domain.model.AppInfo
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Keeps the app info as JSON under one key; with nothing stored, getAppInfo emits a default AppInfo().
 */
class DefaultAppInfoPreferencesDataSource @Inject constructor(
    @Named("AppInfo") private val dataStore: DataStore<Preferences>,
) : AppInfoPreferencesDataSource {
    /**
     * Each new preferences snapshot is decoded again. An absent key yields AppInfo(), and
     * malformed JSON makes decodeFromString throw inside the flow.
     */
    override suspend fun getAppInfo(): Flow<AppInfo> =
        dataStore.data.map { preferences -> preferences[APP_INFO]?.let { Json.decodeFromString<AppInfo>(it) } ?: AppInfo() }

    override suspend fun updateAppInfo(appInfo: AppInfo) {
        // edit runs as one atomic transaction and replaces the whole stored string.
        dataStore.edit { it[APP_INFO] = Json.encodeToString(appInfo) }
    }

    private companion object {
        val APP_INFO = stringPreferencesKey("appInfo")
    }
}
