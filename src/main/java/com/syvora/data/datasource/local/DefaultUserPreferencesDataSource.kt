/*
 * Persists one User as a JSON string in a Preferences DataStore. The flow from getUser re-emits
 * after each updateUser or clearUser write.
 */
package com.syvora.data.datasource.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.syvora.domain.model.User
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Keeps the user as JSON under one key; with nothing stored, getUser emits a default User().
 */
class DefaultUserPreferencesDataSource @Inject constructor(
    @Named("User") private val dataStore: DataStore<Preferences>,
) : UserPreferencesDataSource {
    /**
     * Unlike the write methods, this is not suspend: the flow is built at once and reads only when
     * collected.
     */
    override fun getUser(): Flow<User> =
        dataStore.data.map { preferences -> preferences[USER]?.let { Json.decodeFromString<User>(it) } ?: User() }

    override suspend fun updateUser(user: User) {
        dataStore.edit { it[USER] = Json.encodeToString(user) }
    }

    override suspend fun clearUser() {
        // After the key is removed, collectors of getUser next receive a default User(), not null.
        dataStore.edit { it.remove(USER) }
    }

    private companion object {
        val USER = stringPreferencesKey("user")
    }
}
